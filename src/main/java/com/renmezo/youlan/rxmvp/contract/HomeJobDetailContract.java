/*
 * Links a job-detail screen to its presenter. The screen calls Presenter methods, which return
 * void, and data comes back through View callbacks typed by what each request yields:
 * GoodJobDetail, UserResume, comments, agent phone, shops, share reward and WeChat link. Detail
 * loading and sign-up each have a start hook and a finally hook beside their result callback.
 * Every View method is abstract, so an implementing screen must supply all of them.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.GoodJobDetail;
import com.renmezo.youlan.mvp.model.enties.platform.ShareGetGoldBean;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.AgentTelModel;
import com.renmezo.youlan.rxmvp.data.model.JobDetailCommentData;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface HomeJobDetailContract {
     interface View extends IView {
          void refreshJobDetailInfo(GoodJobDetail goodJobDetail);

          void refreshBasicResumeInfo(UserResume userResume);

          /**
           * A no-argument variant of the resume callback, for a signal that carries no UserResume.
           */
          void refreshBasicResumeInfo();

          void doRequestJobDetailFinally();

          void doRequestJobDetaiException();

          void doRequestJobDetailStart();

          void refreshNewSignUp(BaseModel baseModel);

          void doSignUpStart();

          void doSignUpFinally();

          void refreshAddCollect(BaseModel baseModel);

          void refreshCancelCollect(BaseModel baseModel);

          void refreshComments(JobDetailCommentData data);

          void refreshRealTelNum(AgentTelModel jobDataModel);

          void refreshTaskState(BaseModel baseModel);

          void refreshShops(YanlanShopList data);

          void requestShopsFinally();

          void refreshShareSuccess(ShareGetGoldBean shareGetGoldBean);

          void refreshWechatLink(WechatLinkData data);
     }

     interface Presenter {


          /**
           * The Retrofit annotations are only metadata on this ordinary interface. Whether a
           * caller passes a body or a key-value map is decided by the parameter type alone.
           */
          void requestNewJobDetailInfo(@Body RequestBody requestBody);

          void showUserBasicInfo(@Body RequestBody requestBody);
          void postNewSignUp(@Body RequestBody requestBody);
          void addCollectRequest(@QueryMap Map<String, String> data);
          void cancelCollectRequest(@QueryMap Map<String, String> data);
          void requestComments(@QueryMap Map<String, String> data);
          /**
           * No View method takes a result for postTelPhoneLog. The AgentTelModel callback is the
           * only phone-related reply.
           */
          void postTelPhoneLog(Map<String, String> data);
          void requestRealTelNum(Map<String, String> data);
          void submitTask( @Body RequestBody body);
          void requestShops(@Body RequestBody requestBody);
          void shareSuccess(Map<String, String> data);
          void getWechatLink(Map<String, String> param);
     }

}
