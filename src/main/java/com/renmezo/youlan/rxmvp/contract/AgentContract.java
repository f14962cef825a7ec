/*
 * Contract pairing a Presenter that mixes request styles, two methods taking OkHttp bodies and one
 * a string map, with a View of typed result callbacks and a no-argument requestAgentsFinally.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.AgentCenterModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface AgentContract {
    interface Presenter{
        void requestAgents(@Body RequestBody body);
        /**
         * The int type has a counterpart parameter on the View callback
         * refreshBasicResumeInfo(UserResume, int), so the value has a slot to travel with the
         * result.
         */
        void showUserBasicInfo(@Body RequestBody body, int type);
        void getWechatLink(Map<String, String> params);
    }

    interface View extends IView{
        void refreshAgents(AgentCenterModel model);
        void requestAgentsFinally();
        void refreshBasicResumeInfo(UserResume model, int type);
        /**
         * Overload taking only an int index, so a call resolves to one refreshBasicResumeInfo form
         * or the other purely by its argument types.
         */
        void refreshBasicResumeInfo(int setMyResumeIndex);
        void refreshWechatLink(WechatLinkData model);
    }
}
