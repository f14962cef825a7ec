/*
 * Backs a user-center screen that gathers many requests in one place: profile, resume, WeChat link
 * with a delayed jump, interview and send lists, card authentication, salary data, Hro, browsing
 * history, collected jobs and a resume check. Each Presenter call returns void, and its data comes
 * back through a typed View callback. Unlike the job-list contract, every View method here is
 * abstract, so an implementing screen must write all of them.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.ResumeCheckBean;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryDataList;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;
import com.renmezo.youlan.rxmvp.data.model.UserAuthData;
import com.renmezo.youlan.rxmvp.data.model.UserProfile;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface PlatformUserCenterContract {

    interface View extends IView {
        void refreshUserProfile(UserProfile userProfile);

        void refreshUserResume(UserResume userResume);

        void refreshWechatLink(WechatLinkData data);

        void openWechat();

        /**
         * The interview and send lists share the MyOrderList type, so the screen tells them apart
         * only by which callback is called.
         */
        void refreshMyInterviewList(MyOrderList data);

        void refreshMySendList(MyOrderList data);

        void refreshUserAuthData(UserAuthData data);
        void refreshHro(BaseModel data);
        void refreshSalaryInfo(FullskySalaryDataList data);
        void refreshBrowserHistory(ArrayList<HomeJobDataModel.HomeJobModel> jobs);
        void refreshMyCollctData(HomeJobDataModel data);
        void refreshCheckPersonInfoAndApplyIntention(ResumeCheckBean resumeCheckBean);
    }

    interface Presenter {
        void getUserProfile(@QueryMap Map<String, String> requestBody);

        void getUserResume(@Body RequestBody body);

        void getWechatLink(Map<String, String> param);

        void delayToweChat(long second);

        void getMyInterViewList(RequestBody requestBody);

        void getMySendList(RequestBody requestBody);


        void getSiteUserCardAuth( @Body RequestBody body);
        void getSalaryInfo( @Body RequestBody body);
        void  getHro( @Body RequestBody body);

        /**
         * Same signatures as in JobBrowserHistoryContract and MyCollectContract.
         */
        void getJobBrowserHistory(String data);
        void getMyCollctList( @Body RequestBody requestBody);
        void isCheckPersonInfoAndApplyIntention(Map<String, String> param);
    }


}
