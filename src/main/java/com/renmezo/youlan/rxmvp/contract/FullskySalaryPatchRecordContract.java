/*
 * Contract with one map-based request, a View callback taking UserRecordList, and a no-argument
 * stopRefresh.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;

import java.util.Map;

public interface FullskySalaryPatchRecordContract {
    interface Presenter{
        void getRecordList(Map<String, String> params);
    }

    interface View extends IView{
        void refreshRecordList(UserRecordList result);
        void stopRefresh();
    }
}
