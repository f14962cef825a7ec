/*
 * Declares the contract for a salary sign-in and clock-record screen. The presenter takes either
 * string parameter maps or request bodies, and the view gets one refresh callback per kind of
 * result, plus hideView and loadView hooks.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.CurrencyModel;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.data.model.UserSignInfoModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface FullSkySalarySignContract {

    interface View extends IView {

        void hideView();

        void loadView();

        void refreshUserSignStatus(CurrencyModel data);

        void reFreshUserSignWoekInfo(UserSignInfoModel data);

        void refreshDayClockRecordList(FullskyClockRecordList data);

        void refreshUserSignStatue(BaseModel result);

        void refreshUserPreSignStatue(BaseModel result);

        void refreshNewUserSignInfo(FullskySalarySignData data);

    }

    interface Presenter {

        void getUserSignInfo(Map<String, String> params);

        void userSign(@Body RequestBody body);

        void userPreSign(@Body RequestBody body);

        void upDataUserSign(Map<String, String> parms);

        void getClockDayRecordList(@Body RequestBody body);

        void getNewUserSignInfo(@QueryMap Map<String, String> params);

    }
}
