/*
 * Contract with two body-based Presenter requests; the View receives a typed ToMoneyList for the
 * list and an untyped BaseModel for the conversion status.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.ToMoneyList;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface GoldToMoneyContract {
    interface Presenter {
        void requestToMoneyList(@Body RequestBody body);

        void goldToMoney(@Body RequestBody body);
    }

    interface View extends IView {
        void refreshToMoneyList(ToMoneyList mModel);

        void refreshStatue(BaseModel mModel);
    }
}
