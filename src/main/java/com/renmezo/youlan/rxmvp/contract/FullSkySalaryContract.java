/*
 * Largest contract here: seven Presenter requests, six taking OkHttp bodies and one a
 * Retrofit-style query map, and a View with typed callbacks, three BaseModel status callbacks and
 * loadView/hideView. Since View extends IView, implementations also carry IView's members.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordMapList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryDataList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface FullSkySalaryContract {
    interface Presenter {
        void getJobList(@Body RequestBody body);
        void getSalaryInfo(@Body RequestBody body);
        void getNewUserSignInfo(@QueryMap Map<String, String> params);
        /**
         * getClockDayRecordList also appears with the same signature in
         * FullSkySalaryClockListContract, so one class can implement both Presenter interfaces
         * without a method conflict.
         */
        void getClockDayRecordList(@Body RequestBody body);
        void getHro(@Body RequestBody body);
        void userPreSign(@Body RequestBody body);
        void userSign(@Body RequestBody body);
    }

    interface View extends IView {
        void refreshJobList(HomeJobDataModel mMission);
        void refreshClockRecordList(FullskyClockRecordMapList mMission);
        void refreshSalaryInfo(FullskySalaryDataList mMission);
        void refreshNewUserSignInfo(FullskySalarySignData mMission);
        void loadView();
        void hideView();
        void refreshDayClockRecordList(FullskyClockRecordList mMields);
        /**
         * The three status callbacks all take the untyped BaseModel, so a reply is told apart only
         * by which method is called.
         */
        void refreshHro(BaseModel mBaseModel);
        void refreshUserPreSignStatue(BaseModel mBaseModel);
        void refreshUserSignStatue(BaseModel mBaseModel);
    }
}
