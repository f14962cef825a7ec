/*
 * Sends a search job-list request as a RequestBody and returns a HomeJobDataModel page, plus a
 * data-free hook to end refresh and load-more.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface PlatformSearchJobListContract {
    interface View extends IView {
        void stopResfrshAndLoadMore();

        void refreshJobList(HomeJobDataModel data);
    }

    interface Presenter {
        void getJobList( @Body RequestBody requestBody);
    }
}
