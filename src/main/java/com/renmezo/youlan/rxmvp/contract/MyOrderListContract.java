/*
 * Fetches an order list from a RequestBody and reports back through three callbacks: the
 * MyOrderList result, an exception hook and a finally hook.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;

import okhttp3.RequestBody;

public interface MyOrderListContract {
    interface View extends IView {
        void refreshMyOrderList(MyOrderList data);

        void requestMyOrderListFinally();

        void requestMyOrderListException();

    }

    interface Presenter {
        void getMyOrderList( RequestBody requestBody);

    }
}
