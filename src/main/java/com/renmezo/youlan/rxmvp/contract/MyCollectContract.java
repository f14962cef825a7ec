/*
 * Requests a page of collected jobs with a RequestBody and returns them as HomeJobDataModel, plus
 * a data-free hook to end refresh and load-more.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface MyCollectContract {
    interface View extends IView {
        void stopResfrshAndLoadMore();

        void refreshMyCollctData(HomeJobDataModel homeJobDataModel);
    }

    interface Presenter {
        void getMyCollctList( @Body RequestBody requestBody);
    }
}
