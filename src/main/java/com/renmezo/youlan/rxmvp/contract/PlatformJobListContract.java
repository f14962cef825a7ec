package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.AppActivityConfigBean;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.SearchStrListDataModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

/**
 * Contract for the main job list screen, including banner, job types, search words, danmu, WeChat
 * link and activity state.
 */
public interface PlatformJobListContract {
    interface View extends IView {
        /**
         * Ends both the refresh and load-more states. Data arrives separately in refreshJobList.
         */
        void stopResfrshAndLoadMore();

        void refreshJobList(HomeJobDataModel data);

        void refreshJobType();

        void refreshJobTypeList(JobTypeDataModel data);

        void refreshTopBanner(AppConfigBean data);

        /**
         * Both overloads carry a list position, so the result can be tied to the row that asked
         * for it.
         */
        void refreshBasicResumeInfo(UserResume userResume, int position);

        void refreshBasicResumeInfo(int position);

        void refreshSearchStrData(SearchStrListDataModel data);

        void finshSearchStrData();

        void refreshDanMu(DanMuModel data);

        void refreshSpringActivityStatues();

        /**
         * The position given to getWechatLink comes back here, so keep both signatures in step.
         */
        void refreshWechatLink(WechatLinkData data,int position);
        /**
         * An overload of the no-argument refreshSpringActivityStatues. Implementations must handle
         * both forms.
         */
        void refreshSpringActivityStatues(AppActivityConfigBean data);
        void refreshSaveBasicInfo(BaseModel baseModel);
        void openWechat();
        void refreshTaskState(BaseModel baseModel);
    }

    interface Presenter {
        void getJobList(@Body RequestBody requestBody);

        void getTop5JobType();

        void getTopBanner(@Body RequestBody requestBody);

        /**
         * The position travels with the request so the matching refreshBasicResumeInfo can carry
         * it.
         */
        void showUserBasicInfo(@Body RequestBody requestBody, int position);

        void getSearchStrList(Map<String, String> data);

        void requestHomeDanmu(@QueryMap Map<String, String> data);

        void saveUserWorkExpress( @Body RequestBody requestBody);

        void getSpringActivityStatues();
        void getWechatLink(Map<String, String> params,int position);
        /**
         * Takes a delay as a long, and openWechat is the View call that goes with it.
         */
        void delayToweChat(long second);
        void submitTask( @Body RequestBody body);
    }
}
