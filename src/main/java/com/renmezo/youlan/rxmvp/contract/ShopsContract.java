/*
 * Requests shops from a RequestBody. The View takes two result shapes, YanlanShopList or a plain
 * list of YoulanshopData, plus a nearby-shops variant with its own finally hook. Only
 * requestShopsFinally is abstract.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.YanlanShopList2;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList.YoulanshopData;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface ShopsContract {
    interface View extends IView {
        default void refreshShops(YanlanShopList data) {
        }

        void requestShopsFinally();

        /**
         * 门店列表页(全部门店与附近门店)用的回调, 其他页面留空
         */
        default void refreshShops(List<YoulanshopData> data) {
        }

        default void refreshNearByShops(YanlanShopList2 data) {
        }

        default void requestNearByShopsFinally() {
        }
    }

    interface Presenter {
        void requestShops(@Body RequestBody data);
    }
}
