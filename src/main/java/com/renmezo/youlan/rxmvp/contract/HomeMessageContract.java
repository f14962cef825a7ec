/*
 * Links message screens to a presenter that lists messages, marks read state, fetches and checks
 * interviews, sends SMS and counts unread messages. Most View callbacks are default no-ops, so
 * each screen overrides only the ones it uses. requestMessageFinally is the one abstract method,
 * so every implementing screen must provide it.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.HomeMessageData;
import com.renmezo.youlan.rxmvp.data.model.InterViewData;
import com.renmezo.youlan.rxmvp.data.model.MessageData;
import com.renmezo.youlan.rxmvp.data.model.MessageUnreadData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface HomeMessageContract {
    /**
     * 消息首页与互动消息页只用refreHomeMessage一组回调, 列表页只用其余回调: 页面不用的回调默认留空
     */
    interface View extends IView {
        default void refreHomeMessage(HomeMessageData data) {
        }

        default void refreshReadStatus() {
        }

        default void refreshMessageData(MessageData homeJobDataModel) {
        }

        default void refreshInterView(InterViewData data) {
        }


        default void refreshInterViewStatus(BaseModel data) {
        }

        /**
         * Overloads the no-argument refreshReadStatus and takes an int status, the same type as
         * the state argument of sendMessageStatus.
         */
        default void refreshReadStatus(int status) {
        }

        default void refreshSendSmsStatus(BaseModel data) {
        }

        void requestMessageFinally();

        default void requestMessageException() {
        }

        default void requestSendSmsFinally() {
        }

        default void refreshUnreadMsgCount(MessageUnreadData unreadData) {
        }
    }

    interface Presenter {
        void getUserMessageList(RequestBody body);

        /**
         * state is passed as a separate int rather than inside the body.
         */
        void sendMessageStatus(RequestBody body,int state);

        void getUserInterViewInfo(@QueryMap Map<String, String> data);

        void checkInterView(@Body RequestBody requestBody);

        void sendSmsForAllScence(@QueryMap Map<String, String> data);
        void requestUnreadMsgCount(@Body RequestBody requestBody);
    }
}
