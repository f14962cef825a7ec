/*
 * Pairs a search screen's view callbacks with a presenter's two requests, each taking a map of
 * string query parameters.
 */
package com.player.newRecycler.newActivityTry;

import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.player.newRecycler.IView;

import java.util.Map;

public interface DemandSearchContract {
    interface View extends IView {
        void refreshJobList(JobDataModel model);

        /**
         * The presenter calls this with the data of a search response whose code is 10000.
         */
        void refreshJobsList(NewTryAutoDefaultResumeBean2.DataBean data);

        void stopLoadData();

        void stopResfrshAndLoadMore();

        void toLogin();

    }

    interface Presenter {
        void getJobList(Map<String, String> parmas);

        void findBySearchData(Map<String, String> parmas);//搜索岗位
    }
}
