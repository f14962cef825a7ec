/*
 * Contract with one map-based Presenter request, a View callback taking UserRecordList, and a
 * no-argument stopRefresh.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;

import java.util.Map;

public interface FullSkySalarySignRecodDetailedContract {
    interface Presenter{
        void getSignRecordDetail(Map<String, String> params);
    }

    interface View extends IView{
        void refreshSignRecordDetail(UserRecordList result);
        void stopRefresh();
    }
}
