/*
 * Contract pairing a Presenter whose two methods take prebuilt OkHttp request bodies with a View
 * whose two callbacks each receive a generic BaseModel rather than a typed result.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface AddWorkExpressContract {
    interface Presenter {
        void saveUserWorkExpress(@Body RequestBody mBody);
        void deleteInfo(@Body RequestBody mBody);
    }

    interface View extends IView {
        void refreshUserWorkerInfo(BaseModel mModel);
        void refreshDeleteInfo(BaseModel mModel);
    }
}
