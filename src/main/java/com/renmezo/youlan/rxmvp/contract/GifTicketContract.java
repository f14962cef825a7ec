/*
 * Contract with one body-based request, a typed View callback receiving GifTicketList, and
 * requestGifTicketFinally, which takes no arguments.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.GifTicketList;
import com.renmezo.youlan.rxmvp.base.IView;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface GifTicketContract {
    interface Presenter{
        void requestGifTicket(@Body RequestBody body);
    }

    interface View extends IView{
        void requestGifTicketFinally();
        void refreshGifTicket(GifTicketList result);
    }
}
