/*
 * Declares a view and presenter pair for a search taking a string-keyed map. The view receives a
 * JobDataModel, or an exception callback, followed by a finally callback.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface WeekSearchContract {
    interface View extends IView{

        void  refreshWeekSearch(JobDataModel data);
        void  searchResultException();
        void  doSearchResultFinally();
    }

    interface Presenter{
        void  requestWeekSearch(Map<String,String> map);
    }
}
