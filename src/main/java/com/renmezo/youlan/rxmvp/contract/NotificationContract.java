/*
 * Declares the view callbacks and presenter requests for job notifications and real-name ID data;
 * every presenter request takes a string parameter map.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.JobNotivicationData;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface NotificationContract {

    interface View extends IView {

        void refreshJobNotificatin(JobNotivicationData data);

        /**
         * Completion and failure hooks, kept separate from refreshJobNotificatin's data callback.
         */
        void requestJobNotificatinFinally();

        void requestJobNotificatinException();

        void refreshRellaynfo(UserReallyIdcardBean data);

    }

    interface Presenter {

        void requestJobNotificationMessage(Map<String, String> map);

        void requestJobNotification(Map<String, String> map);

        void requestRellayName(Map<String, String> params);

    }

}
