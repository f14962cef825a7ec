/*
 * Contract whose Presenter uses two request styles, an OkHttp body for the resume fetch and a
 * string map for the check, with one typed View callback for each.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.ResumeCheckBean;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.UserResume;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface ChatContract {
    interface Presenter{
        void getUserResume(@Body RequestBody body);
        void isCheckPersonInfoAndApplyIntention(Map<String, String> params);
    }
    interface View extends IView{
        void refreshUserResume(UserResume result);
        void refreshCheckPersonInfoAndApplyIntention(ResumeCheckBean result);
    }
}
