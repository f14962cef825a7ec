/*
 * Contract for two body-based requests with typed View callbacks, plus loadView and hideView,
 * which take no arguments and carry no result.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordMapList;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface FullSkySalaryClockListContract {
    interface Presenter {
        void getClockRecordList(@Body RequestBody body);
        void getClockDayRecordList(@Body RequestBody body);
    }

    interface View extends IView {
        void refreshClockRecordList(FullskyClockRecordMapList mMission);
        void loadView();
        void hideView();
        /**
         * Takes the single-list model FullskyClockRecordList, unlike refreshClockRecordList, which
         * takes the map-style list model.
         */
        void refreshDayClockRecordList(FullskyClockRecordList mMields);
    }
}
