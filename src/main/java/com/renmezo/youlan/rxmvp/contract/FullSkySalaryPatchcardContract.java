/*
 * Contract with two map-based Presenter requests; the View gets a FullskySalarySignList for the
 * fetch and a BasicRequestResult for the submission.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignList;

import java.util.Map;

public interface FullSkySalaryPatchcardContract {
    interface Presenter{
        void getUserSignInfo(Map<String, String> params);
        void sumbitBUKa(Map<String, String> params);
    }

    interface View extends IView{
        void refreshUserSignInfo(FullskySalarySignList result);
        void refreshBuKaStatus(BasicRequestResult result);

    }
}
