/*
 * Pairs the callbacks the job-list screen implements with the requests that feed them. Each
 * Presenter request ends in one View callback; getJobList and getHomeJY_SEARCH_SY also call
 * stopResfrshAndLoadMore on failure, and delayToweChat ends in openWechat.
 */
package com.tellerel.type4and5;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;

import java.util.Map;

public interface PlatformJobListContract4 {

    /**
     * Implemented by the screen. showToast, which the presenter uses for errors, is not declared
     * here and comes from IView.
     */
    interface View extends IView {


        void refreshBottomBanner(AdvResourcePubRecordList list);

        void refreshShopData(YanlanShopList list);

        void refreshJobList(JobDataModel jobDataModel);

        void refreshJobList_SEARCH_SY(JobDataModel4 jobDataModel4);

        void refreshSalaryPasswordSet(LanBeiUrlData normalModel);

        void refreshShandianGameUrl(GamesInfoData gamesInfoData);

        void freshaUserInfo(PersonalCenterInfo personalCenterInfo, boolean isShowDialog);

        /**
         * The presenter calls this only when getJobList or getHomeJY_SEARCH_SY fails.
         */
        void stopResfrshAndLoadMore();

        void openWechat();

        void refreshWeChatNum(HomeWeChatNum homeWeChatNum);

        void refreshUnbindTelNum(BaseModel homeUnbindTelNum);
    }

    interface Presenter {

        void getBottomBanner(Map<String,String> map);

        void getShopData(Map<String,String> map);

        void getJobList(Map<String,String> map);

        void getHomeJY_SEARCH_SY(Map<String,String> map);

        void getCheckSalaryPasswordSet(Map<String,String> map);

        void getrequestShanDianGamesUrl(Map<String,String> map);

        /**
         * isShowDialog is not sent with the request; it comes back unchanged as the second
         * argument of freshaUserInfo.
         */
        void getUserInfo(Map<String,String> map, boolean isShowDialog);

        void requestWeChatNum(Map<String,String> map);

        void requestUnbindTelNum(Map<String,String> map);

        /**
         * The delay is in milliseconds, and openWechat follows once it has passed.
         */
        void delayToweChat(long delay);
    }
}
