/*
 * Serves the job-list screens: the home list and the task page list share one View, and each
 * screen overrides only the default no-op callbacks it needs. Presenter calls cover paging jobs,
 * top job types, banners, resume lookup and save, search suggestions, danmu, spring activity
 * status, WeChat links with a delayed jump, and task submission. Only stopResfrshAndLoadMore and
 * openWechat are abstract, so every implementing screen must provide those two.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.AddCollectDetail;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.AppActivityConfigBean;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.SearchStrListDataModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface PlatformJobListContract {
    interface View extends IView {
        void stopResfrshAndLoadMore();

        /**
         * Overloaded by a JobDataModel version further down. A bare null argument is ambiguous and
         * will not compile without a cast.
         */
        default void refreshJobList(HomeJobDataModel data) {
        }

        default void refreshJobType() {
        }

        default void refreshJobTypeList(JobTypeDataModel data) {
        }

        default void refreshTopBanner(AppConfigBean data) {
        }

        /**
         * position matches the int passed to showUserBasicInfo, so a resume reply can be tied to
         * the row that asked for it. The single-int overload carries only that position.
         */
        default void refreshBasicResumeInfo(UserResume userResume, int position) {
        }

        default void refreshBasicResumeInfo(int position) {
        }

        default void refreshSearchStrData(SearchStrListDataModel data) {
        }

        default void finshSearchStrData() {
        }

        /**
         * Separate from refreshDanMu(DanMuModel, int). A screen that overrides one still gets the
         * no-op for the other.
         */
        default void refreshDanMu(DanMuModel data) {
        }

        default void refreshSpringActivityStatues() {
        }

        /**
         * position mirrors the int given to getWechatLink, so a link reply can be matched to its
         * row.
         */
        default void refreshWechatLink(WechatLinkData data,int position) {
        }
        default void refreshSpringActivityStatues(AppActivityConfigBean data) {
        }
        default void refreshSaveBasicInfo(BaseModel baseModel) {
        }
        /**
         * Abstract, unlike nearly all of its neighbours, so every implementing screen must supply
         * it.
         */
        void openWechat();

        /**
         * 任务页(type 98)的岗位列表用的回调: 底部banner, 门店, 薪资密码, 游戏, 个人中心, 收藏, 弹幕,
         * 隐私号解绑, 微信号. 首页不用的回调与任务页不用的回调都默认留空
         */
        default void refreshJobList(JobDataModel data) {
        }

        default void refreshBottomBanner(AdvResourcePubRecordList data) {
        }

        default void refreshShopData(YanlanShopList data) {
        }

        default void refreshSalaryPasswordSet(LanBeiUrlData data) {
        }

        default void refreshShandianGameUrl(GamesInfoData data) {
        }

        /**
         * The boolean arrives alongside the data, so the same callback can serve more than one
         * kind of load.
         */
        default void freshaUserInfo(PersonalCenterInfo data, boolean isRefresh) {
        }

        default void refreshAddCollect(AddCollectDetail data) {
        }

        default void refreshDanMu(DanMuModel data, int type) {
        }

        default void refreshUnbindTelNum(BaseModel data) {
        }

        default void refreshWeChatNum(HomeWeChatNum data) {
        }
        default void refreshTaskState(BaseModel baseModel) {
        }
    }

    interface Presenter {
        /**
         * Each Presenter method returns void, and the matching data comes back through View
         * callbacks.
         */
        void getJobList(@Body RequestBody requestBody);

        void getTop5JobType();

        void getTopBanner(@Body RequestBody requestBody);

        void showUserBasicInfo(@Body RequestBody requestBody, int position);

        void getSearchStrList(Map<String, String> data);

        void requestHomeDanmu(@QueryMap Map<String, String> data);

        void saveUserWorkExpress( @Body RequestBody requestBody);

        void getSpringActivityStatues();
        void getWechatLink(Map<String, String> params,int position);
        void delayToweChat(long second);
        void submitTask( @Body RequestBody body);
    }
}
