/*
 * Links a login screen to a presenter for SMS codes (plain and with captcha), phone login, WeChat
 * token and user-info lookups, WeChat login, a WeChat-plus-phone call, one-key login, sign-out and
 * account cancellation. Each reply comes back through a typed View callback: UserInfo for login,
 * UserInfoOfWx and AccessTokenOfWx for the WeChat steps, and BaseModel for codes, sign-out and
 * cancellation.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.AccessTokenOfWx;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.rxmvp.data.model.UserInfoOfWx;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface LoginContract {
    interface View extends IView {
        /**
         * The only callback here that carries no reply data.
         */
        void refreshSendStatus();

        void refreshUserLoginStatus(UserInfo userInfo);

        void refreshUserGetCodeStatus(BaseModel baseModel);

        void refreshUserInfoWX(UserInfoOfWx baseModel);

        void refreshWechatLogin(AccessTokenOfWx baseModel);

        void refreshExitAccountStatus(BaseModel baseModel);

        void refreshCancelAccountStatus(BaseModel baseModel);
    }


    interface Presenter {
        void getMsCode(Map<String, String> param);

        void LoginHuiPai(Map<String, String> param);

        void getMsCodeWithCaptch(Map<String, String> param);

        void getWechatToken(Map<String, String> param);

        void getWechatUserInfo(Map<String, String> param);

        void wechatLogin(@Body RequestBody requestBody);

        void wechatAndPhone(@Body RequestBody requestBody);
        void oneKeyLogin(@QueryMap Map<String, String> data);
        void exitAccount(@Body RequestBody body);
        void cancelAccount(@Body RequestBody body);
    }
}
