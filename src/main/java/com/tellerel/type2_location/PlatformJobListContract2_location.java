/*
 * Declares both sides of the location-picking home list: each Presenter method starts one request
 * or timer, and View methods receive the outcome. Most request methods have a refresh counterpart
 * that takes their result. stopResfrshAndLoadMore and the inherited showToast serve failures, and
 * openWechat answers delayToweChat.
 */
package com.tellerel.type2_location;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.tellerel.type2.JobDataModel2;

import java.util.Map;

/**
 * Contract between the location-picking home list screen (type 4182) and its presenter. Each refresh method receives
 * the result of the presenter call with the matching name.
 */
public interface PlatformJobListContract2_location {
    /**
     * Implemented by the screen. It extends IView, which supplies the showToast the presenter uses
     * for every failure message.
     */
    interface View extends IView {
        void refreshBottomBanner(AdvResourcePubRecordList model);

        void refreshShopData(YanlanShopList model);

        void refreshJobList(JobDataModel model);

        void refreshHomeJY(JobDataModel2 model);

        /**
         * Only a successful getHomeJY_Location with a non-null model reaches this method.
         */
        void refreshLocationCity(JobDataModel2_Location model);

        /**
         * The presenter calls this only after getJobList or getHomeJY fails.
         */
        void stopResfrshAndLoadMore();

        void refreshSalaryPasswordSet(LanBeiUrlData model);

        void refreshShandianGameUrl(GamesInfoData model);

        /**
         * The flag is the isShowDialog passed to getUserInfo, returned unchanged.
         */
        void freshaUserInfo(PersonalCenterInfo model, boolean isShowDialog);

        void refreshWeChatNum(HomeWeChatNum model);

        /**
         * Called when delayToweChat's delay ends, whether its timer completes or fails.
         */
        void openWechat();

        void refreshUnbindTelNum(BaseModel model);

    }

    /**
     * Each method takes its request parameters as a map, which the implementation passes to the
     * API call unchanged.
     */
    interface Presenter {
        void getBottomBanner(Map<String, String> map);

        void getShopData(Map<String, String> map);

        void getJobList(Map<String, String> map);

        void getHomeJY(Map<String, String> map);

        void getHomeJY_Location(Map<String, String> map);

        void getCheckSalaryPasswordSet(Map<String, String> map);

        void getrequestShanDianGamesUrl(Map<String, String> map);

        void getUserInfo(Map<String, String> map, boolean isShowDialog);

        void requestWeChatNum(Map<String, String> map);

        void requestUnbindTelNum(Map<String, String> map);

        /**
         * delayTime is in milliseconds.
         */
        void delayToweChat(long delayTime);
    }
}
