/*
 * Contract for two body-based Presenter requests with matching typed View callbacks, plus
 * requestCompanysFinally and stopResfrshAndLoadMore, which take no arguments and carry no result.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.CompanyDataModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface CompanyContract {
    interface Presenter{
        void requestCompanys(@Body RequestBody body);

        void getJobList(@Body RequestBody body);
    }

    interface View extends IView{
        void refreshCompanys(CompanyDataModel model);

        void requestCompanysFinally();

        void refreshJobList(HomeJobDataModel result);

        void stopResfrshAndLoadMore();
    }
}
