/*
 * Contract with one map-based request, a View callback receiving FullSkySalarySignRecodList, and a
 * no-argument stopRefresh.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalarySignRecodList;

import java.util.Map;

public interface FullSkySalarySignRecodListContract {
    interface Presenter{
        void getSignRecordList(Map<String, String> params);
    }
    interface View extends IView{
        void refreshSignRecordList(FullSkySalarySignRecodList result);
        void stopRefresh();
    }
}
