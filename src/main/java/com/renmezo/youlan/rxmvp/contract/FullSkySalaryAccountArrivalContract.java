/*
 * Contract whose Presenter takes a string map for one request and a raw OkHttp body for the other,
 * with a typed View callback for each and a no-argument stopRefresh.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountAeeival;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountDetail;

import java.util.Map;

import okhttp3.RequestBody;

public interface FullSkySalaryAccountArrivalContract {
    interface Presenter {
        void getAccountArrival(Map<String, String> params);
        void getAccountDetail(RequestBody body);
    }

    interface View extends IView {
        void refreshAccountArrival(FullSkySalaryAccountAeeival mMission);
        void refreshAccountDetail(FullSkySalaryAccountDetail mMission);
        void stopRefresh();
    }
}
