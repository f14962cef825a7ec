package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface ShopsContract {
    interface View extends IView {
        /**
         * Data and completion arrive separately, so the view can end loading even when no shop
         * list arrives.
         */
        void refreshShops(YanlanShopList data);

        void requestShopsFinally();
    }

    interface Presenter {
        void requestShops(@Body RequestBody data);
    }
}
