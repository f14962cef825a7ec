/*
 * Pairs the view callbacks that PlatformHomeJobListPresenter2 drives with the two requests it
 * implements, each taking a parameter map.
 */
package com.tellerel.type2;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface PlatformJobListContract2 {

    public interface View extends IView {
        void refreshBottomBanner(AdvResourcePubRecordList data);
        void refreshHomeJY(JobDataModel2 res);

        /**
         * Called by the presenter when getHomeJY fails.
         */
        void stopResfrshAndLoadMore();
    }

    interface Presenter{
        void getBottomBanner(Map<String, String> params);
        void getHomeJY(Map<String, String> params);
    }
}
