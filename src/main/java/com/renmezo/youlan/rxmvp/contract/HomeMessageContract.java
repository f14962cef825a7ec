package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.InterViewData;
import com.renmezo.youlan.rxmvp.data.model.MessageData;
import com.renmezo.youlan.rxmvp.data.model.MessageUnreadData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

/**
 * Contract between the message screen and its presenter.
 */
public interface HomeMessageContract {
    interface View extends IView {
        void refreshMessageData(MessageData homeJobDataModel);

        void refreshInterView(InterViewData data);


        void refreshInterViewStatus(BaseModel data);

        /**
         * Receives a bare int, not a model. sendMessageStatus likewise takes its state as a
         * separate int.
         */
        void refreshReadStatus(int status);

        void refreshSendSmsStatus(BaseModel data);

        void requestMessageFinally();

        /**
         * The error and completion signals are separate from refreshMessageData, which carries the
         * list.
         */
        void requestMessageException();

        void requestSendSmsFinally();

        void refreshUnreadMsgCount(MessageUnreadData unreadData);
    }

    interface Presenter {
        void getUserMessageList(RequestBody body);

        /**
         * The int state travels beside the body rather than inside it.
         */
        void sendMessageStatus(RequestBody body,int state);

        void getUserInterViewInfo(@QueryMap Map<String, String> data);

        void checkInterView(@Body RequestBody requestBody);

        void sendSmsForAllScence(@QueryMap Map<String, String> data);
        void requestUnreadMsgCount(@Body RequestBody requestBody);
    }
}
