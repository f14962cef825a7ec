/*
 * Runs a search from a String map and returns a SearchingResult, plus a separate finally hook that
 * carries no data.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.SearchingResult;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface SearchMoreResultContract {
    interface View extends IView {
        void refreshSearchResult(SearchingResult learningList);

        void requestSearchResultFinally();

    }

    interface Presenter {
        void getSearchingResult(Map<String,String> map);
    }
}
