/*
 * Declares a view and presenter pair for notice details, where each presenter request takes a
 * string-keyed parameter map. The view receives the notice list or real-name data, and gets
 * separate exception and finally callbacks for the notification request.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenterList;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface UserMessageDetailsContract {
    interface View extends IView{
        void requestJobNotificatinFinally();
        void requestJobNotificatinException();
        void refreshJobNotificatin(UserNoticeCenterList data);

        void refreshRellaynfo(UserReallyIdcardBean data);
    }

    interface Presenter{
        void requestJobNotification(Map<String,String> map);

        void requestRellayName(Map<String,String> map);
    }
}
