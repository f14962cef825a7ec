/*
 * Posts a comment as a RequestBody and reports the outcome through a single BaseModel callback.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface PostCommentContract {
    interface View extends IView {
        void refreshPostStatus(BaseModel data);
    }

    interface Presenter {
        void postComment(@Body RequestBody body);
    }
}
