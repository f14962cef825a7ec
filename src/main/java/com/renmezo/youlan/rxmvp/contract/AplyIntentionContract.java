/*
 * Contract in which both Presenter methods take string-keyed parameter maps, and the View receives
 * one typed bean per request: the intention data for the fetch and a separate bean for the save.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.SaveApplyIntetionBean;
import com.renmezo.youlan.mvp.model.enties.UserApplyIntentionBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface AplyIntentionContract {
    interface Presenter{
        void getUserWorker(Map<String, String> params);
        void setApplyIntentionInfo(Map<String, String> params);
    }

    interface View extends IView{
        void refreshUserWorkerInfo(UserApplyIntentionBean model);
        void refreshSaveApplyInfo(SaveApplyIntetionBean model);
    }
}
