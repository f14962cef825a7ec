/*
 * Contract with a single map-based save request whose View callback receives a BasicRequestResult.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface FullSkySalaryRecordWorkTimeContract {
    interface Presenter{
        void saveWorkTime(Map<String, String> params);
    }

    interface View extends IView{
        void refreshStatus(BasicRequestResult result);
    }
}
