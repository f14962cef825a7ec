/*
 * Contract with one map-based Presenter request and one View callback receiving a UserRecordList.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;

import java.util.Map;

public interface FullSkySalaryRecordContract {
    interface Presenter {
        void getUserRecordList(Map<String, String> params);
    }
    interface View extends IView{
        void refreshUserReceiveRecord(UserRecordList result);
    }
}
