/*
 * Declares the app's HTTP API as Retrofit endpoint methods, each returning an RxJava 2 Observable
 * of a model type that the response body is converted into. Nearly every method takes its input in
 * one of two ways: a @QueryMap whose entries go into the URL query string, even on POST requests,
 * or a @Body RequestBody sent as is. The exceptions are uploadFile (multipart parts), getTopBanner
 * (a full URL from the caller) and a few methods that take no arguments. Paths starting with "/"
 * resolve against the root of the base URL's host, while paths without it are appended to the base
 * URL's path. Both the base URL and the converter for the model types come from the Retrofit
 * instance that builds this interface, so that instance has to register an RxJava 2 call adapter
 * for these return types. No request is sent until the returned Observable is subscribed to, and
 * each new subscription sends the request again.
 */
package com.renmezo.youlan.rxmvp.request;

import com.renmezo.youlan.mvp.model.enties.AddWorkExperienceSaveBean;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.AdviserInfo;
import com.renmezo.youlan.mvp.model.enties.BankTypeBean;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.PushBean;
import com.renmezo.youlan.mvp.model.enties.ResumeCheckBean;
import com.renmezo.youlan.mvp.model.enties.SaveApplyIntetionBean;
import com.renmezo.youlan.mvp.model.enties.UserApplyIntentionBean;
import com.renmezo.youlan.mvp.model.enties.WelfareExchangeUrlData;
import com.renmezo.youlan.mvp.model.enties.platform.AutoDefaultResumeBean;
import com.renmezo.youlan.mvp.model.enties.platform.CitySeletedModel;
import com.renmezo.youlan.mvp.model.enties.platform.EmpSaveLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpInfo;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewSubmitBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploSaveEntryBean;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.GifTicketList;
import com.renmezo.youlan.mvp.model.enties.platform.GoodJobDetail;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.JobNotivicationData;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.mvp.model.enties.platform.RedPacketTask;
import com.renmezo.youlan.mvp.model.enties.platform.SaveResultBean;
import com.renmezo.youlan.mvp.model.enties.platform.ScheduleModelData;
import com.renmezo.youlan.mvp.model.enties.platform.SearchCompanyIdBean;
import com.renmezo.youlan.mvp.model.enties.platform.SearchingResult;
import com.renmezo.youlan.mvp.model.enties.platform.ShareGetGoldBean;
import com.renmezo.youlan.mvp.model.enties.platform.SignUpInfo;
import com.renmezo.youlan.mvp.model.enties.platform.ToMoneyList;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.mvp.model.enties.platform.VaultIncomeModel;
import com.renmezo.youlan.mvp.model.enties.platform.VaultOutHistoryModel;
import com.renmezo.youlan.mvp.model.enties.platform.WorkInfoData;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenterList;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.AccessTokenOfWx;
import com.renmezo.youlan.rxmvp.data.model.AgentCenterModel;
import com.renmezo.youlan.rxmvp.data.model.AgentIdModel;
import com.renmezo.youlan.rxmvp.data.model.AgentTelModel;
import com.renmezo.youlan.rxmvp.data.model.AppActivityConfigBean;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.rxmvp.data.model.CompanyDataModel;
import com.renmezo.youlan.rxmvp.data.model.CurrencyModel;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountAeeival;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountDetail;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalarySignRecodList;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryUserWorkTimeList;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordMapList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryDataList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignList;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.renmezo.youlan.rxmvp.data.model.InterViewData;
import com.renmezo.youlan.rxmvp.data.model.IssueWorkDetailModel;
import com.renmezo.youlan.rxmvp.data.model.JobDetailCommentData;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.LanBeiVaultOutData;
import com.renmezo.youlan.rxmvp.data.model.ManageWorkModel;
import com.renmezo.youlan.rxmvp.data.model.MemberInfoModel;
import com.renmezo.youlan.rxmvp.data.model.MessageData;
import com.renmezo.youlan.rxmvp.data.model.MessageUnreadData;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.data.model.ResumeIntegrityModel;
import com.renmezo.youlan.rxmvp.data.model.SaveBankInfoResult;
import com.renmezo.youlan.rxmvp.data.model.SearchStrListDataModel;
import com.renmezo.youlan.rxmvp.data.model.SecrectPhoneModel;
import com.renmezo.youlan.rxmvp.data.model.SendPersonModel;
import com.renmezo.youlan.rxmvp.data.model.TencentMapBean;
import com.renmezo.youlan.rxmvp.data.model.UserAuthData;
import com.renmezo.youlan.rxmvp.data.model.UserCompanyAddres;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.rxmvp.data.model.UserInfoOfWx;
import com.renmezo.youlan.rxmvp.data.model.UserProfile;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.UserSignInfoModel;
import com.renmezo.youlan.rxmvp.data.model.UserWorkCardInfo;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.mvp.model.enties.AddCollectDetail;
import com.renmezo.youlan.mvp.model.enties.platform.YanlanShopList2;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList.YoulanshopData;
import com.renmezo.youlan.rxmvp.data.model.HomeMessageData;
import com.tellerel.type2.JobDataModel2;
import com.tellerel.type4and5.JobDataModel4;
import com.tellerel.type7.JobDataModel7;
import com.player.AutoDefaultResumeBean2;
import com.player.newRecycler.newActivityTry.NewTryAutoDefaultResumeBean2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each method name is bound to one endpoint, but two pairs are overloaded and Java picks the
 * endpoint by argument type. getJobList(RequestBody) posts to cClientJob/queryListPage, while
 * getJobList(Map) gets /rest/job/v4/findJobList; likewise getHomeBanner() posts a path with a
 * fixed appType=1 query, while getHomeBanner(Map) gets /rest/v2/adv/getHomeBottomBanner. Some
 * distinct methods share one request: getUserWorkerMonery and isCheckSalaryPasswordSet post to the
 * same path, and emploEntryInfo and emploEntryInterviewInfo get the same path. Retrofit rejects a
 * null QueryMap, or a null key or value in one, with an IllegalArgumentException.
 */
public interface ApiService {


    /**
     * 发送带图形验证码的短信
     */
    @POST("appLogin/sendSmsWithCaptcha")
    Observable<BaseModel> sendSmsWithCaptcha(@QueryMap Map<String, String> options);

    /**
     * 发送验证码（通用场景）
     */
    @POST("appLogin/sendSmsForAllScence")
    Observable<BaseModel> sendSmsForAllScence(@QueryMap Map<String, String> options);

    //判断用户简历是否完善
    @POST("appLogin/valiteResumeInfo")
    Observable<ResumeCheckBean> valiteResumeInfo(@QueryMap Map<String, String> options);


    //绑定微信号
    @POST("appLogin/bindWeChat")
    Observable<UserInfo> bindWeChat(@QueryMap Map<String, String> options, @Body RequestBody body);


    /**
     * 发送验证码
     */
    @POST("appLogin/sendSms")
    Observable<BaseModel> sendSms(@QueryMap Map<String, String> options);

    /**
     * 一键登录
     */
    @POST("appLogin/decodeUserInfo")
    Observable<UserInfo> onKeyLogin(@QueryMap Map<String, String> options);

    /**
     * 短信验证码登录
     */
    @POST("appLogin/smsLogin")
    Observable<UserInfo> loginHuiPai(@QueryMap Map<String, String> options);

    /**
     * 微信登录
     */
    @POST("appLogin/appJointLogin")
    Observable<UserInfo> wechatLogin(@Body RequestBody body);


    /**
     * 微信登录绑定手机号
     */
    @POST("appLogin/appJointLoginBindMobile")
    Observable<UserInfo> wechatAndPhone(@Body RequestBody body);

    /**
     * 获取微信access_token
     */
    @GET("sns/oauth2/access_token")
    Observable<AccessTokenOfWx> getWechatToken(@QueryMap Map<String, String> options);

    /**
     * 获取微信用户信息
     */
    @GET("sns/userinfo")
    Observable<UserInfoOfWx> getWechatUserInfo(@QueryMap Map<String, String> options);


    /**
     * 获取招聘者名片
     */
    @POST("appLogin/getRecruiterCard")
    Observable<RecruiterCardModel> getRecruiterCard(@Body RequestBody body);

    /**
     * 更新招聘者名片
     */
    @POST("appLogin/saveRecruiterCard")
    Observable<BaseModel> saveRecruiterCard(@Body RequestBody body);

    /**
     * 上传图片视频
     */
    @Multipart
    @POST("appUpload/uploadFile")
    Observable<BaseModel> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * 首页banner，地址由调用方传入
     */
    @GET
    Observable<AdvResourcePubRecordList> getTopBanner(@Url String url);


    /**
     * 首页热门岗位
     */
    @POST("cClientJob/getTop5JobTypeReturnListMap")
    Observable<JobTypeDataModel> getTop5JobType();


    /**
     * 查询是否有门店
     */
    @GET("/rest/v1/storeInfo/hasStore")
    Observable<YanlanShopList> getStore(@QueryMap Map<String, String> options);

    /**
     * 查询附近及其他门店
     */
    @POST("miniResumeStore/queryNearbyAndOtherStores")
    Observable<YanlanShopList> requestShops(@Body RequestBody body);


    /**
     * 获取薪资账户详情
     */
    @POST("miniClock/queryClockApplyListPageReturnList")
    Observable<FullSkySalaryAccountDetail> getAccountDetail(@Body RequestBody body);

    /**
     * 提交佣金到账
     */
    @POST("miniClock/sendClockApply")
    Observable<BaseModel> getHro(@Body RequestBody body);

    /**
     * 获取佣金列表
     */
    @POST("miniClock/getClockApplyAmount")
    Observable<FullskySalaryDataList> getSalaryInfo(@Body RequestBody body);

    /**
     * 获取我的经纪人信息
     */
    @POST("miniResumeInfo/getMyManagerForApp")
    Observable<AgentCenterModel> requestAgentCenter(@Body RequestBody body);

    /**
     * 获取代理人ID
     */
    @GET("rest/v1/agent/getAgentId")
    Observable<AgentIdModel> requestAgentId(@QueryMap Map<String, String> options);


    /**
     * 获取banner
     */
    @POST("miniCorp/queryAppConfigDetailForApp?appType=1")
    Observable<AppConfigBean> getHomeBanner();

    /**
     * 获取活动配置
     */
    @POST("miniActivity/querySpringActivityUrl")
    Observable<AppActivityConfigBean> getSpringActivityStatues();

    //Work搜索
    @GET("/rest/job/v5/inputSearchSpecialAreaByZebra")
    Observable<JobDataModel> requestWeekSearch(@QueryMap Map<String, String> options);


    /**
     * 搜索岗位
     */
    @GET("/rest/job/v5/inputSearchHomePageByZebra")
    Observable<SearchingResult> requestSearchResult(@QueryMap Map<String, String> options);

    /**
     * 获取当前城市热门搜索岗位
     */
    @POST("cClientJob/getLocationCityTopOrHotJob")
    Observable<SearchStrListDataModel> getSearchStrList(@QueryMap Map<String, String> options);

    /**
     * 获取周结
     */
    @GET("/rest/job/v5/findWeeklySalaryJobListByZebra")
    Observable<JobDataModel> requestWeekSalayJobList(@QueryMap Map<String, String> options);

    /**
     * 获取时结
     */
    @GET("/rest/job/v5/findHourlyworkersJobListByZebra")
    Observable<JobDataModel> requestStudentHourJobList(@QueryMap Map<String, String> options);

    /**
     * save银行卡
     */
    @POST("rest/v1/resumeInfo/saveBankCardInfo")
    Observable<SaveBankInfoResult> saveBankInfo(@QueryMap Map<String, String> options);

    /**
     * save身份证
     */
    @POST("rest/v1/resumeInfo/saveIdCardsInfo")
    Observable<SaveResultBean> saveNameAndIdCard(@QueryMap Map<String, String> options);

    /**
     * 查询身份证认证信息
     */
    @GET("rest/v1/idCard/authentication/findCardAuthentication")
    Observable<UserReallyIdcardBean> rellayIdcardInfo(@QueryMap Map<String, String> options);

    /**
     * 补贴岗位列表
     */
    @GET("/rest/job/v5/findsubsidyJobListByZebra")
    Observable<JobDataModel> requestHighReturnJobList(@QueryMap Map<String, String> options);


    /**
     * 公司列表
     */
    @POST("cClientCompany/queryListPage")
    Observable<CompanyDataModel> requestCompanys(@Body RequestBody body);


    /**
     * 岗位详情
     */
    @GET("/rest/job/v5/getJobDetailsByZebra")
    Observable<GoodJobDetail> requestJobDetailInfo(@QueryMap Map<String, String> options);

    /**
     * 岗位详情
     */
    @POST("miniJobBaseInfo/getMiniJobDetail")
    Observable<GoodJobDetail> requestNewJobDetailInfo(@Body RequestBody body);

    /**
     * 获取城市列表
     */
    @GET("/rest/job/v5/findRecommendCityBytype")
    Observable<CitySeletedModel> requestRegionCity(@QueryMap Map<String, String> options);

    /**
     * 获取用户信息
     */
    @GET("/api/agent/v1/resume/profile")
    Observable<UserInfo> getUserInfo(@QueryMap Map<String, String> options);

    /**
     * 退出登录
     */
    @POST("appLogin/loginOut")
    Observable<BaseModel> exitAccount(@Body RequestBody body);


    /**
     * 保存用户基本信息
     */
    @POST("appLogin/defaultResumeUpdate")
    Observable<BaseModel> saveUserBasicInfo(@Body RequestBody body);

    /**
     * 获取用户资料
     */
    @GET("appLogin/profile")
    Observable<UserProfile> getUserProfile(@QueryMap Map<String, String> options);

    /**
     * 获取默认简历
     */
    @POST("appLogin/defaultResume")
    Observable<UserResume> getUserResume(@Body RequestBody body);

    /**
     * 获取求职意向
     */
    @GET("/rest/v2/resumeInfo/getResumeInfoIntention")
    Observable<UserApplyIntentionBean> applyIntention(@QueryMap Map<String, String> options);

    /**
     * 保存求职意向
     */
    @POST("/rest/v2/resumeInfo/saveResumeInfoIntention")
    Observable<SaveApplyIntetionBean> saveapplyIntention(@QueryMap Map<String, String> options);

    /**
     * 保存工作经历
     */
    @POST("rest/v2/resumeInfo/saveSkillWorkExp")
    Observable<AddWorkExperienceSaveBean> saveAddWorkExpresstion(@QueryMap Map<String, String> options);

    /**
     * 删除工作经历
     */
    @POST("v7/resume/skill/removeSkillWorkExp")
    Observable<AddWorkExperienceSaveBean> deleteExpresstion(@QueryMap Map<String, String> options);

    /**
     * 删除简历图片信息
     */
    @POST("platform/v1/ResumeRelated/removeSkillWorkExp")
    Observable<BasicRequestResult> deletePictureResumeInfo(@QueryMap Map<String, String> options);

    /**
     * 更新简历图片信息
     */
    @POST("platform/v1/ResumeRelated/insertSkill")
    Observable<BasicRequestResult> updatePictureResumeInfo(@QueryMap Map<String, String> options);

    /**
     * 修改头像
     */
    @POST("v7/resume/modifyResumeAvatarByWeb")
    Observable<BasicRequestResult> updateHeadImageInfo(@QueryMap Map<String, String> options);

    /**
     * 获取消息列表
     */
    @POST("appNotice/getMyNotice")
    Observable<MessageData> requestMessage(@Body RequestBody body);

    /**
     * 更新消息已读状态
     */
    @POST("appNotice/updateNoticeReadStatus")
    Observable<PushBean> sendMessageStatus(@Body RequestBody body);


    /**
     * 获取工牌信息
     */
    @GET("/rest/v1/realNameBadge/findBadge")
    Observable<UserWorkCardInfo> getUserWorkerCardInfo(@QueryMap Map<String, String> options);

    /**
     * 保存工牌信息
     */
    @POST("/rest/v1/realNameBadge/saveBadge")
    Observable<CurrencyModel> saveUserWorkCardInfo(@QueryMap Map<String, String> options);

    /**
     * Work获取获取用户个人中心信息
     */
    @GET("rest/v2/resumeInfo/personalCenterInfoByZebra")
    Observable<PersonalCenterInfo> getUserPersonal(@QueryMap Map<String, String> options);

    /**
     * 岗位评论
     */
    @POST("miniJobBaseInfo/doJobComment")
    Observable<BaseModel> postComment(@Body RequestBody body);

    /**
     * 获取岗位评论列表
     */
    @POST("miniJobBaseInfo/getJobComment")
    Observable<JobDetailCommentData> requestComments(@QueryMap Map<String, String> options);


    /**
     * 一键报名岗位
     */
    @POST("api/platform/v6/signUp")
    Observable<SignUpInfo> postSignUp(@QueryMap Map<String, String> options);

    /**
     * 新的日结周结一键报名
     */
    @POST("miniJobApplyInfo/addJobApplyFromMini")
    Observable<BaseModel> postNewSignUp(@Body RequestBody body);

    /**
     * 获取我的报名列表
     */
    @POST("miniJobApplyInfo/queryListPage")
    Observable<MyOrderList> getMyOrderList(@Body RequestBody body);

    /**
     * 模糊搜索派遣公司
     */
    @POST("rest/v1/company/findDispatchCompanyByLike")
    Observable<SearchCompanyIdBean> searchCommonCompany(@QueryMap Map<String, String> options);

    /**
     * 模糊搜索满天星公司
     */
    @GET("rest/v1/workPlaceConfig/findManTianXinCompanyByLike")
    Observable<SearchCompanyIdBean> searchMTXCompany(@QueryMap Map<String, String> options);

    /**
     * 获取公司打卡地址
     */
    @GET("/rest/v1/workPlaceConfig/findWorkPlaceConfigByCompanyId")
    Observable<UserCompanyAddres> getCompanyAddress(@QueryMap Map<String, String> options);

    /**
     * 获取顾问信息
     */
    @POST("platform/v2/customer/getInnovateCustomerInfo")
    Observable<AdviserInfo> goBindUseradviserInfo(@QueryMap Map<String, String> options);

    /**
     * 记录拨打电话日志
     */
    @POST("rest/v1/utmlog/addjobDialMobileUtmLog")
    Observable<BasicRequestResult> postTelPhoneLog(@QueryMap Map<String, String> options);

    /**
     * 查询公司视频
     */
    @GET("/rest/v1/company/video/findWhichCompanyVideo")
    Observable<NewTryAutoDefaultResumeBean2> findBySearch(@QueryMap Map<String, String> options);

    /**
     * 获取厂商信息列表
     */
    @POST("/rest/v1/company/video/findCompanyVideoList")
    Observable<AutoDefaultResumeBean2> getAutoCompany2(@QueryMap Map<String, String> options);

    /**
     * 获取厂商信息列表信息
     */
    @GET("/rest/v1/entryDimissionInfo/getEntryInfo")
    Observable<AutoDefaultResumeBean> getAutoCompany(@QueryMap Map<String, String> options);

    /**
     * 厂商信息列表保存信息
     */
    @POST("/rest/v1/entryDimissionInfo/saveEntryInfo")
    Observable<EmploLeaveBean> saveAutoCompany(@QueryMap Map<String, String> options);


    /**
     * 离职信息列表保存信息
     */
    @POST("rest/v1/entryDimissionInfo/saveDimissionInfo")
    Observable<EmploLeaveBean> autoLeaveOfficeInfo(@QueryMap Map<String, String> options);

    /**
     * 获取申请时间记录
     */
    @GET("/rest/v2/clockRecord/replenishClockRecord")
    Observable<UserRecordList> getReplenishClokRecord(@QueryMap Map<String, String> options);

    /**
     * 获取签到记录
     */
    @GET("/rest/v2/clockRecord/getClockRecord")
    Observable<UserRecordList> getSignRecordDetail(@QueryMap Map<String, String> options);

    /**
     * 获取签到记录列表
     */
    @GET("/rest/v2/clockRecord/intoClockRecord")
    Observable<FullSkySalarySignRecodList> getSignRecordList(@QueryMap Map<String, String> options);

    /**
     * 按日期获取签到信息
     */
    @GET("/rest/v3/clockRecord/getRecordByDate")
    Observable<FullskySalarySignList> getUserSignInfo(@QueryMap Map<String, String> options);

    /**
     * 点击打卡
     */
    @POST("/rest/v3/clockRecord/clickClock")
    Observable<UserSignInfoModel> getUserSignWorkInfo(@QueryMap Map<String, String> options);

    /**
     * 提交打卡
     */
    @POST("/rest/v3/clockRecord/clock")
    Observable<CurrencyModel> upDataUserSignStatu(@QueryMap Map<String, String> options);

    /**
     * 获取到账记录
     */
    @GET("/rest/v1/clockGrantRecord/getRecordByUid")
    Observable<FullSkySalaryAccountAeeival> getAccountArrival(@QueryMap Map<String, String> options);

    /**
     * 按日期获取发放记录
     */
    @GET("/rest/v1/clockGrantRecord/getRecordByDate")
    Observable<UserRecordList> getUserMTXRecord(@QueryMap Map<String, String> options);

    /**
     * 提交工时
     */
    @POST("/rest/v2/clockRecord/recordWorkHour")
    Observable<BasicRequestResult> editRecordWorkHour(@QueryMap Map<String, String> options);

    /**
     * 员工服务首页
     */
    @GET("/api/hro/employeeserver/employeeServerHome")
    Observable<WorkInfoData> employeeServerHome(@QueryMap Map<String, String> options);

    /**
     * 获取工资详情
     */
    @GET("api/v8.1/account/salaryquery/getSalaryDetails")
    Observable<LanBeiSalaryUrl> findGongZi(@QueryMap Map<String, String> options);

    /**
     * 银行卡类型查询接口
     */
    @POST("rest/v1/staffAssistant/findbankCardName")
    Observable<BankTypeBean> bankTypecardInfo(@QueryMap Map<String, String> options);

    /**
     * 获取工时记录
     */
    @GET("/rest/v2/clockRecord/getRecordWorkHour")
    Observable<FullSkySalaryUserWorkTimeList> getRecordWorkHour(@QueryMap Map<String, String> options);

    /**
     * 查看员工请假离职信息
     */
    @POST("/rest/v2/entryDimissionInfo/findDimissionInfoByAppUserId")
    Observable<EmploHelpLeaveBean> emploLeaveComnpanyInfo(@QueryMap Map<String, String> options);

    /**
     * 保存员工离职信息
     */
    @POST("/rest/v2/entryDimissionInfo/saveDimissionInfo")
    Observable<EmpSaveLeaveBean> emplosubmitLeaveComnpanyInfo(@QueryMap Map<String, String> options);

    //获取入职信息
    @GET("/rest/v2/entryDimissionInfo/getEntryInfo")
    Observable<EmploEntryInfoBean> emploEntryInfo(@QueryMap Map<String, String> options);

    /**
     * 一键面试登记进入页
     */
    @GET("/rest/v1/staffAssistant/enterInterviewRegistration")
    Observable<EmploInterviewBean> emploInterviewInfo(@QueryMap Map<String, String> options);

    /**
     * 一键面试进入保存
     */
    @POST("/rest/v1/staffAssistant/saveInterviewRegistration")
    Observable<EmploInterviewSubmitBean> emploSaveInterviewInfo(@QueryMap Map<String, String> options);


    /**
     * 面试进场页
     */
    @GET("/rest/v2/entryDimissionInfo/getEntryInfo")
    Observable<EmploEntryInfoBean> emploEntryInterviewInfo(@QueryMap Map<String, String> options);

    /**
     * 面试保存
     */
    @POST("/rest/v2/entryDimissionInfo/saveEntryInfo")
    Observable<EmploSaveEntryBean> emploSaveEntryInterviewInfo(@QueryMap Map<String, String> options);

    /**
     * 一键帮助
     */
    @GET("/rest/v1/staffAssistant/enterStaffAssistant")
    Observable<EmploHelpInfo> emploHelpInfo(@QueryMap Map<String, String> options);

    /**
     * 添加dialog点击量
     */
    @GET("cClientJobApply/addUserConcatCount")
    Observable<BaseModel> addUserConcatCount(@QueryMap Map<String, String> options);

    /**
     * 获取流量池广告
     */
    @GET("rest/v2/adv/getDailyActivityBanner")
    Observable<AdvResourcePubRecordList> getRedPacketTopBanner(@QueryMap Map<String, String> options);

    /**
     * 获取每日任务列表
     */
    @GET("rest/v2/userTask/dailyTaskList")
    Observable<RedPacketTask> getRedPacketTask(@QueryMap Map<String, String> options);

    /**
     * 日常活动
     */
    @GET("/rest/v2/adv/getAdsByCode")
    Observable<AdvResourcePubRecordList> getActivity(@QueryMap Map<String, String> options);

    /**
     * 获取接口地址解析
     */
    @GET("ws/geocoder/v1/")
    Observable<TencentMapBean> getAddressAnalysis(@QueryMap Map<String, String> options);


    /**
     * 收藏岗位
     */
    @POST("miniJobBaseInfo/consumerCollectJob")
    Observable<BaseModel> addCollectRequest(@QueryMap Map<String, String> options);

    /**
     * 取消收藏岗位
     */
    @POST("miniJobBaseInfo/cancelCollectJob")
    Observable<BaseModel> cancelCollectRequest(@QueryMap Map<String, String> options);

    /**
     * 获取连续签到次数
     */
    @GET("/api/v1/sign/continuousSignCount")
    Observable<BasicRequestResult> sign(@QueryMap Map<String, String> options);

    /**
     * 分享岗位获取工币
     */
    @GET("rest/job/v1/jobDetailShare")
    Observable<ShareGetGoldBean> jobShareSuccess(@QueryMap Map<String, String> options);

    /**
     * 是否显示积分商城
     */
    @GET("/api/platform/v6/showIntegral/isShowIntegral")
    Observable<BasicRequestResult> isShowIntegral(@QueryMap Map<String, String> options);

    /**
     * 积分商城图片地址
     */
    @GET("/api/platform/v6/index/findCompanyWelfareBanner")
    Observable<WelfareExchangeUrlData> findCompanyWelfareBanner(@QueryMap Map<String, String> options);

    /**
     * 积分商城免登录地址
     */
    @GET("/api/v2/duiba/integral/duibaMallAutoLoginUrl")
    Observable<BasicRequestResult> duibaMallAutoLoginUrl(@QueryMap Map<String, String> options);


    /**
     * 获取简历完整度
     */
    @GET("rest/v2/resumeInfo/getIntegrity")
    Observable<ResumeIntegrityModel> requestResumeIntegrity(@QueryMap Map<String, String> options);

    /**
     * 提交补卡
     */
    @POST("/rest/v3/clockRecord/replenishClock")
    Observable<BasicRequestResult> sumbitBuka(@QueryMap Map<String, String> options);


    /**
     * 兼职工作高额奖励弹幕
     */
    @GET("rest/v2/adv/hourBarrage")
    Observable<DanMuModel> requestHourSalaryDanmu();

    /**
     * 周结工作高额奖励弹幕
     */
    @GET("rest/v2/adv/babysbreath")
    Observable<DanMuModel> requestWeekSalaryDanmu();

    /**
     * 返费岗位高额奖励弹幕
     */
    @GET("rest/v2/adv/returnFeeBarrage")
    Observable<DanMuModel> requestHighReturnDanmu();

    /**
     * 首页弹幕
     */
    @POST("miniJobBaseInfo/hourWorkBarrage")
    Observable<DanMuModel> requestHomeDanmu(@QueryMap Map<String, String> options);


    /**
     * 请求兰贝跳转url
     */
    @POST("/api/v1/account/salaryquery/lanbei/getSalaryUrl")
    Observable<LanBeiUrlData> getUserWorkerMonery(@QueryMap Map<String, String> options);

    /**
     * 判断用户是否设置密码
     */
    @POST("/api/v1/account/salaryquery/lanbei/getSalaryUrl")
    Observable<LanBeiUrlData> isCheckSalaryPasswordSet(@QueryMap Map<String, String> options);

    /**
     * 兰贝余额查询
     */
    @POST("rest/v1/cashAccount/lanbei/getMemberInfo")
    Observable<MemberInfoModel> requestMemberInfo(@QueryMap Map<String, String> options);

    /**
     * 兰贝确认提现
     */
    @POST("/api/v8.1/account/salaryquery/lanbei/withdraw")
    Observable<LanBeiVaultOutData> requestLanBeiVaultOutUrl(@QueryMap Map<String, String> options);

    /**
     * 获取兼职岗位列表
     */
    @POST("cClientJob/cClientJobInfoList")
    Observable<ManageWorkModel> requestManageWork(@Body RequestBody body);

    /**
     * 关闭一个兼职岗位
     */
    @POST("cClientJob/closeClientJobInfo")
    Observable<BaseModel> closeWork(@QueryMap Map<String, String> options);

    /**
     * 发布兼职工作
     */
    @POST("cClientJob/cClientAddOrUpdateJobInfo")
    Observable<BaseModel> issueWork(@Body RequestBody body);

    /**
     * 获取待发布的兼职信息详情
     */
    @POST("cClientJob/clientJobDetail")
    Observable<IssueWorkDetailModel> getIssueWorkDetail(@QueryMap Map<String, String> options);

    /**
     * 获取招聘者工作首页, 待开始，进行中
     */
    @POST("cClientJob/queryListPage")
    Observable<HomeJobDataModel> getJobList(@Body RequestBody body);

    /**
     * 获取兼职报名人员列表
     */
    @POST("cClientJobApply/findClientJobApplyList")
    Observable<SendPersonModel> getSendPersonList(@Body RequestBody body);

    /**
     * 获取面试函详情
     */
    @POST("miniJobApplyInfo/getInterviewLetterDetailsByJobApplyId")
    Observable<InterViewData> getInterViewInfo(@QueryMap Map<String, String> options);

    /**
     * 确认面试
     */
    @POST("miniJobApplyInfo/interviewConfirm")
    Observable<BaseModel> interviewCheck(@Body RequestBody body);

    /**
     * 获取未读消息数
     */
    @POST("appNotice/getNoReadCount")
    Observable<MessageUnreadData> getMsgUnReadCount(@Body RequestBody body);

    /**
     * 获取签到信息
     */
    @POST("miniClock/getDailyApplyConfigByUserId")
    Observable<FullskySalarySignData> getNewUserSignInfo(@QueryMap Map<String, String> options);

    /**
     * 预签到
     */
    @POST("miniClock/preClock")
    Observable<BaseModel> userPreSign(@Body RequestBody body);

    /**
     * 提交签到信息
     */
    @POST("miniClock/clock")
    Observable<BaseModel> userSign(@Body RequestBody body);

    /**
     * 请求需要签到以提交的岗位列表
     */
    @POST("miniClock/queryListPageReturnList")
    Observable<FullskyClockRecordList> getClockRecordList(@Body RequestBody body);

    /**
     * 请求需要签到的岗位 和 打卡记录
     */
    @POST("miniClock/queryRecordListReturnMap")
    Observable<FullskyClockRecordMapList> getClockRecordMapList(@Body RequestBody body);

    /**
     * 获取微信好友
     */
    @GET("rest/v2/adv/getWxAccount")
    Observable<HomeWeChatNum> requestHomeWeChatNum(@QueryMap Map<String, String> options);

    /**
     * 获取企业微信会话链接
     */
    @POST("miniResumeInfo/getQWAcquisitionOrTemporarySessionLink")
    Observable<WechatLinkData> getWechatLink(@QueryMap Map<String, String> options);

    /**
     * 获取公司岗位列表
     */
    @GET("/rest/job/v5/findJobListByCompanyId")
    Observable<JobDataModel> getJobList2(@QueryMap Map<String, String> options);


    /**
     * 获取提现订单记录
     */
    @GET("rest/v1/cashAccount/cashOrderDetail")
    Observable<VaultOutHistoryModel> requestVaultOutHistory(@QueryMap Map<String, String> options);
    /**
     * 获取提现到账记录
     */
    @GET("rest/v1/cashAccount/cashIncomeDetail")
    Observable<VaultIncomeModel> requestValutHistory(@QueryMap Map<String, String> options);
    /**
     * 获取积分兑现记录
     */
    @POST("saasIntegralToCashRecord/queryListPageReturnList")
    Observable<ToMoneyList> requestToMoneyList(@Body RequestBody body);

    /**
     * 积分兑现
     */
    @POST("saasIntegralToCashRecord/add")
    Observable<BaseModel> goldToMoney(@Body RequestBody body);


    /**
     * 获取隐私号
     */
    @POST("appLogin/getPrivacyMobile")
    Observable<SecrectPhoneModel> getSerectPhone(@Body RequestBody body);

    /**
     * 获取顾问信息
     */
    @POST("/api/platform/v2/customer/getInnovateCustomerInfo")
    Observable<AdviserInfo> getInnovateCustomerInfo(@QueryMap Map<String, String> options);

    /**
     * 获取阿里云认证隐私号
     */
    @POST("rest/v1/aliAPI/bindAxn")
    Observable<AgentTelModel> requestAgentRealTelNum(@QueryMap Map<String, String> options);

    /**
     * 解绑阿里云隐私号
     */
    @POST("rest/v1/aliAPI/unbindSubscription")
    Observable<BaseModel> requestUnbindTelNum(@QueryMap Map<String, String> options);


    /**
     * 获取面试通知
     */
    @GET("api/platform/v7/interview/findInterviewInfoByUser")
    Observable<JobNotivicationData> requestJobNotificatin(@QueryMap Map<String, String> options);

    /**
     * 获取我的日程
     */
    @GET("api/platform/v6/interview/findScheduleByUid")
    Observable<ScheduleModelData> requestMySchedule(@QueryMap Map<String, String> options);

    /**
     * 获取我的收藏岗位
     */
    @POST("miniJobBaseInfo/queryCollectListPage")
    Observable<HomeJobDataModel> requestMyCollectJobList(@Body RequestBody body);


    /**
     * 获取报名面试详情
     */
    @GET("api/platform/v7/interview/findInterviewByApplyId")
    Observable<UserNoticeCenterList> requestJobOrderDatelis(@QueryMap Map<String, String> options);

    /**
     * 获取游戏url
     */
    @GET("/api/avoidLanding/game/getGameUrl")
    Observable<GamesInfoData> requestShanDianGamesUrl(@QueryMap Map<String, String> options);

    /**
     * 获取我的新游戏url
     */
    @GET("/api/employV2/index.html")
    Observable<GamesInfoData> requestGamesUrl(@QueryMap Map<String, String> options);

    /**
     * 获取我中奖的抽奖券
     */
    @POST("miniActivity/queryUserPrizeRecordListPage")
    Observable<GifTicketList> requestGifTickets(@Body RequestBody body);

    /**
     * 获取用户实名认证信息
     */
    @POST("miniActivity/getSiteUserCardAuth")
    Observable<UserAuthData> getSiteUserCardAuth(@Body RequestBody body);

    /**
     * 注销账号
     */
    @POST("appLogin/cancleAccount")
    Observable<BaseModel> cancleAccount(@Body RequestBody body);

    /**
     * 开始做任务的埋点
     */
    @POST("saasTaskCompleteRecords/add")
    Observable<BaseModel> submitTask(@Body RequestBody body);

    /**
     * 首页底部广告banner
     */
    @GET("/rest/v2/adv/getHomeBottomBanner")
    Observable<AdvResourcePubRecordList> getHomeBanner(@QueryMap Map<String, String> options);

    /**
     * 首页岗位列表(按条件筛选)
     */
    @GET("/rest/job/v4/findJobList")
    Observable<JobDataModel> getJobList(@QueryMap Map<String, String> options);

    /**
     * 收藏岗位, 返回收藏详情
     */
    @POST("/rest/v1/collect/addCollectJob")
    Observable<AddCollectDetail> addCollectJob(@QueryMap Map<String, String> options);

    /**
     * 首页教育: 学校列表
     */
    @GET("/api/edu/homeJY")
    Observable<JobDataModel2> getHomeJY(@QueryMap Map<String, String> options);

    /**
     * 首页教育: 搜索
     */
    @GET("/api/edu/homeJY/searchSY")
    Observable<JobDataModel4> getHomeJY_SEARCH_SY(@QueryMap Map<String, String> options);

    /**
     * 首页教育: ZYXQ列表
     */
    @GET("/api/edu/homeJY/zyxq")
    Observable<JobDataModel7> getHomeJY_ZYXQ(@QueryMap Map<String, String> options);

    /**
     * 首页教育: 城市列表
     */
    @GET("/api/edu/homeJY/city")
    Observable<com.tellerel.type2_location.JobDataModel2_Location> getHomeJY_Location(@QueryMap Map<String, String> options);

    /**
     * 消息首页: 服务、系统、互动三类消息与未读数
     */
    @GET("/rest/v2/message/findHomeMessage")
    Observable<HomeMessageData> getUserServserNotice(@QueryMap Map<String, String> options);

    /**
     * 按类别(type)把消息标为已读
     */
    @POST("/rest/v2/message/updateReadStatus")
    Observable<BaseModel> updateMessageReadStatus(@QueryMap Map<String, String> options);

    /**
     * 附近门店
     */
    @GET("/rest/v1/storeInfo/findNearbyStores")
    Observable<YanlanShopList2> requestNearByShops(@QueryMap Map<String, String> options);

    /**
     * 全部门店
     */
    @GET("/rest/v1/storeInfo/findStoreList")
    Observable<List<YoulanshopData>> requestAllShops();

}
