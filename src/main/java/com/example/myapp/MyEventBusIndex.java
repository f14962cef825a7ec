/*
 * Maps subscriber classes to the EventBus handler methods they declare, so that EventBus can find
 * each class's handlers without scanning it by reflection. A static initializer builds every entry
 * once, when the class is loaded. Each entry pairs a subscriber class with an array of method-name
 * and event-type pairs, and putIndex files it under that class. When an EventBus instance built
 * with this index registers an object, it calls getSubscriberInfo with the object's class and
 * resolves each named method on that class. The map is only written during class initialization;
 * after that the index only reads from it.
 */
package com.example.myapp;

import com.renmezo.youlan.mvp.data.AddWorkChangeBean;
import com.renmezo.youlan.mvp.data.ChageNumber;
import com.renmezo.youlan.mvp.data.ChangeBtnColor;
import com.renmezo.youlan.mvp.data.ChangeDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeDataHomePageOpen;
import com.renmezo.youlan.mvp.data.ChangeJobWafreDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.data.ChangeWeekSalaryDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeWorkTypeDataHomePage;
import com.renmezo.youlan.mvp.data.CompanyData;
import com.renmezo.youlan.mvp.data.EmploEditInfoBean;
import com.renmezo.youlan.mvp.data.FinishActivity;
import com.renmezo.youlan.mvp.data.HidView;
import com.renmezo.youlan.mvp.data.PageInterViewRefresh;
import com.renmezo.youlan.mvp.data.RedPacketData;
import com.renmezo.youlan.mvp.data.RedShowHide;
import com.renmezo.youlan.mvp.data.RefreshJonCircleData;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.RefreshUserStatusData;
import com.renmezo.youlan.mvp.data.RefreshUserTopic;
import com.renmezo.youlan.mvp.data.SelectCommunityView;
import com.renmezo.youlan.mvp.data.SetValue;
import com.renmezo.youlan.mvp.data.StartBrotherEvent;
import com.renmezo.youlan.mvp.data.StartBrotherEventResume;
import com.renmezo.youlan.mvp.data.UpDataUserTopic;
import com.renmezo.youlan.mvp.data.UpdateFollowStatus;
import com.renmezo.youlan.mvp.data.VotePlus;
import com.renmezo.youlan.mvp.data.WxLoginType;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.CropViewData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.ChannelEntity;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.CreditRefreshData;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.SaveWorkTimeStatus;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.ToHomePage;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.UserSaveStatus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the EventBus SubscriberInfoIndex contract. That contract has one lookup method, which
 * returns a description of a subscriber class, or null when this index has no entry for that
 * class.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object of the subscriber. The lookup matches the runtime class
     * passed in, not its supertypes, so each class needs its own entry to be indexed.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Filled only by the putIndex calls below, all of which run inside this static block,
        // before any caller can reach getSubscriberInfo.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry passes three things to SimpleSubscriberInfo: the subscriber class, true as
        // its shouldCheckSuperclass flag, and the handler list. Each SubscriberMethodInfo built
        // with only a name and an event type uses the library defaults, so it is delivered on the
        // posting thread, has priority 0 and is not sticky. The name string must match a method on
        // that class exactly, including case, and that method must take the listed event type as
        // its only parameter.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.PlatformJobSearchingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Same shape as the entry above. A single RefreshUrl post reaches this fragment and every
        // other registered subscriber that lists a RefreshUrl handler, with no filtering by class.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.PlatformUserCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // RefreshUrl entries can appear in any package of the app. This class sits under the
        // recruit package but shares the refreshData handler name and event type with the rxmvp
        // fragments.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformRecommendJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // The method name refreshData is only a string here. Renaming the method in the fragment
        // without changing this string leaves EventBus unable to resolve it at registration.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunityFourEditionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunitySearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Same single RefreshUrl subscription. The index holds no instance, so delivery happens
        // only while an instance of this fragment is registered with the bus.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.MyCollectJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Subscribes to StartBrotherEventResume rather than RefreshUrl. EmploHelperActivity and
        // UserResumeActivity list the same method name with the same event type.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.activity.MyResumeBaseInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", StartBrotherEventResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeOneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Two handlers with different event types. A RefreshUrl post calls refreshData only, and
        // an UpdateFollowStatus post calls followStatus only, because dispatch is chosen by the
        // posted object's type.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.RecommendFriendCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("followStatus", UpdateFollowStatus.class),
        }));

        // Handler for EmploEditInfoBean. FullSkySalarySetWorkPhotoFragment and
        // EmploIntoCompanyFragment list the same name and type, so one post of that bean reaches
        // all three when they are registered.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.AutoIntoCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeEmploInfo", EmploEditInfoBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.RecruitmentSpecialFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.CompanyIssueJobAddFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // The handler here is named refreshUrl, not refreshData. The string must match this
        // activity's own method name, whatever other classes call their RefreshUrl handlers.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.WebViewForIntroInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalarySetWorkPhotoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeEmploInfo", EmploEditInfoBean.class),
        }));

        // Named updateResumeUserEducation but bound to AddWorkChangeBean. The event type, not the
        // name, decides which posts invoke it.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.MyResumeBaseInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateResumeUserEducation", AddWorkChangeBean.class),
        }));

        // The method name is spelled finishActivty as it stands in the subscriber. Changing the
        // spelling only here or only in the activity breaks the method lookup.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.LenderUserInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishActivty", FinishActivity.class),
        }));

        // Handles RefreshUrl and UpDataUserTopic. HomeUserSayFragment and CommunitySayFragment
        // declare the same pair of handler names and types.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.MineCommunitySayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("chageData", UpDataUserTopic.class),
        }));

        // Three handlers on three different event types. A VotePlus post, for example, reaches
        // votePlus here and in the other evaluation and search fragments that list VotePlus.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.AssociationEvaluationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
            new SubscriberMethodInfo("votePlus", VotePlus.class),
        }));

        // ChangeBtnColor is also handled by CommunityRecommendFragment and UserGoldDetailActivity,
        // always under the name changeButtonColor.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.PlatformCommunityHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeButtonColor", ChangeBtnColor.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TeacherEvaluatioVoteDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeUserSayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("chageData", UpDataUserTopic.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Lists WxShareType before RefreshUrl. Order in this array does not choose which handler
        // runs for a post, because each handler is picked by matching the posted object's type.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
            new SubscriberMethodInfo("refreshUrls", RefreshUrl.class),
        }));

        // changeCityd takes the changeCity type, whose class name starts with a lowercase letter
        // as it is declared. AlljobListFragment, PlatformHomeJobListFragment and
        // HomeGoodJobFragment share this handler.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformInterviewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeCityd", changeCity.class),
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunityHomeDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Named needDestroyFragment and bound to ChangeUserResume. Any ChangeUserResume post
        // reaches it together with the other ChangeUserResume handlers, such as changeUserResume
        // and changeResumeUserEducation.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.UserExpectCityFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("needDestroyFragment", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.HomeMessageChildFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Also named refreshData, but its parameter is CompanyData. A RefreshUrl post does not
        // reach it, since the method is resolved by name together with this parameter type.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.EmployeeServicesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", CompanyData.class),
        }));

        // Two handlers: reFreshData, with a capital F, for RefreshUrl, and onBindWxResult for
        // WxLoginType. LoginWithThirdActivity also listens for WxLoginType.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
            new SubscriberMethodInfo("onBindWxResult", WxLoginType.class),
        }));

        // A RefreshUrl handler under the name applyIntent. This shows that handler names for the
        // same event type vary from class to class.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.ApplyIntentionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("applyIntent", RefreshUrl.class),
        }));

        // Subscribes to Object. When event inheritance is enabled, which is EventBus's default,
        // every posted event is delivered to refreshObject, because Object is a supertype of every
        // event type.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.base.BaseMvpFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshObject", Object.class),
        }));

        // UserSaveStatus comes from the rxmvp Intermediatekey package. This is its only subscriber
        // in the index.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryClockListFrament.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUserSaveStatus", UserSaveStatus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.OverseasWorkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Same changeUserResume handler on ChangeUserResume as several resume fragments. One post
        // of that type refreshes every one of them that is registered.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.EditResumeSkillFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.AssociationEvalutionVoteDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Only listens for WxShareType. A RefreshUrl post, which most entries handle, never
        // reaches this dialog fragment.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.AssociationEvaluatioVoteResultDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.AutoIntoCompanyEditInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.EditUserResumeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        // Same two handlers as RecommendFriendCircleFragment, so a single UpdateFollowStatus post
        // updates both fragments if both are registered.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.RecommendWorkCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("followStatus", UpdateFollowStatus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.AssociationEvalutionDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
            new SubscriberMethodInfo("votePlus", VotePlus.class),
        }));

        // refresData on RefreshJonCircleData, spelled as the subscriber declares it.
        // YLAllCircleFragment shares this exact name and type.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.JoinCircleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresData", RefreshJonCircleData.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunityTalkTopicFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.CheckSalarySettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.YoulanShopSigninFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunityCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        // finishThis on FinishActivity. LoanApplicationActivity and JobInfoActivity use the same
        // name, while LenderUserInfoActivity handles the same type under finishActivty.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.ContactPeopleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishThis", FinishActivity.class),
        }));

        // Two handlers on different types. A RedShowHide post calls changStatus, spelled as it
        // stands, and a RefreshUrl post calls toAttrachCompnay.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeUserAttachCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
            new SubscriberMethodInfo("toAttrachCompnay", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.SigndActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // refreshData and refreshUrls both take RefreshUrl. EventBus keeps both methods because
        // their names differ, so one RefreshUrl post invokes each of them once on this activity.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.CircledoingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
            new SubscriberMethodInfo("refreshUrls", RefreshUrl.class),
        }));

        // Mirrors the BaseMvpFragment entry for activities. refreshObject on Object receives every
        // event type when event inheritance is on.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.base.BaseMvpActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshObject", Object.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.EmploHelperActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", StartBrotherEventResume.class),
        }));

        // RedPacketData has only this subscriber in the index, alongside the usual RefreshUrl
        // handler.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.EveryDayRedPacketFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("refreshRedPacket", RedPacketData.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.RecommendAgentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunityThirdEditionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Handler name reFreshUrls, with a capital F and a plural. The exact string is what the
        // library looks up on this class.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.CompnayHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshUrls", RefreshUrl.class),
        }));

        // doPriseData is bound to RefreshUrl, so any RefreshUrl post triggers it, not only posts
        // sent from this screen.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.CircleFindTpoicDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("doPriseData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.CheckSalaryNoSalaryInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // The method name ends in the digit 1. The string is matched exactly, so refreshData
        // without the 1 would not be found on this activity.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.activity.LoginVerifyCodeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData1", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.NewPersonTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.AutoIntoCompanySearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TrainingHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshUrl", RefreshUrl.class),
        }));

        // Seven handlers on seven distinct event types. Some names start with an uppercase letter,
        // such as ChangeWeekSalaryDataHomePage and ToHomePage, and must match the declared methods
        // in that case. ChangeDataHomePageOpen goes to changeData here, while the separate
        // ChangeDataHomePage type goes to PlatformHomeJobListFragment.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.PopularPlatformHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeData", ChangeDataHomePageOpen.class),
            new SubscriberMethodInfo("changeJobWafreDataHomePage", ChangeJobWafreDataHomePage.class),
            new SubscriberMethodInfo("ChangeWeekSalaryDataHomePage", ChangeWeekSalaryDataHomePage.class),
            new SubscriberMethodInfo("ChangeWorkTypeDataHomePage", ChangeWorkTypeDataHomePage.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("setTovalue", SetValue.class),
            new SubscriberMethodInfo("ToHomePage", ToHomePage.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.SignInFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.CompanyIssueJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformRecommendJobByResumeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Handles both FinishActivity and RefreshUrl. The two types dispatch to separate methods
        // and never to each other.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.LoanApplicationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishThis", FinishActivity.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.UserGoldDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeButtonColor", ChangeBtnColor.class),
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        // statBFragment takes StartBrotherEvent, a different type from StartBrotherEventResume
        // used elsewhere. ChangeMessageStatus takes ChageNumber, spelled as the class is declared.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeMessageMianFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("statBFragment", StartBrotherEvent.class),
            new SubscriberMethodInfo("ChangeMessageStatus", ChageNumber.class),
        }));

        // SelectCommunityView is handled only by setTabView on this activity.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.CommunityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setTabView", SelectCommunityView.class),
        }));

        // refeshTopic takes RefreshUserTopic, a separate type from UpDataUserTopic, so posts of
        // one type do not trigger handlers of the other.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.UserHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refeshTopic", RefreshUserTopic.class),
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        // Another refreshData handler, bound to CreditRefreshData. It is separate from the
        // RefreshUrl handlers of the same name in other classes.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.CreditFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", CreditRefreshData.class),
        }));

        // setemptyView takes ChannelEntity from the sticky-header list model package, so posting a
        // ChannelEntity object reaches this fragment.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeJobClassificationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("setemptyView", ChannelEntity.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TopicCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.WebviewForPaltformActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrls", RefreshUrl.class),
        }));

        // Handler named refresh on RefreshUrl. PlatformCommunityFragment and
        // DeliveryRecruitHistoryFragment use the same short name.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TopicDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresh", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TeacherEvaluatioFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
            new SubscriberMethodInfo("votePlus", VotePlus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.WeekSalaryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Search variant with refreshUrl and votePlus but without wxShareRefresh, so WxShareType
        // posts do not reach it.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TeacherEvaluatioSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
            new SubscriberMethodInfo("votePlus", VotePlus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.EmployeeServiceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.AlljobListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeCityd", changeCity.class),
        }));

        // Three handlers: changeCityd, refreshData and changeHomePageData, the last being the only
        // handler listed for ChangeDataHomePage.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeJobListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeCityd", changeCity.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeHomePageData", ChangeDataHomePage.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.InterviewScheduleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.CheckSalaryBaseInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunityRecommendFourFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeFullskySalaryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
        }));

        // changeUserUnReadMessage also takes ChageNumber. A ChageNumber post reaches this
        // fragment, HomeMessageMianFragment and MessageActivity, each under its own method name.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeTwoFtagment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserUnReadMessage", ChageNumber.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.HomeJobDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.UserResumeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", StartBrotherEventResume.class),
        }));

        // changeResumeUserEducation on ChangeUserResume. UserResumeFragment and
        // UserExpectJobFragment list the same name and type.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.AutoIntoCompanySkillFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeResumeUserEducation", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.YLAllCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresData", RefreshJonCircleData.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.HomeCircleWebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Same pair of event types as HomeJobAllCompanyFragment, listed in the opposite order.
        // Order does not affect which handler a post reaches.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeUserLifefragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.PlatformEducationTrainingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.CheckSalaryDigitalInputFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.HomeGoodJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeCityd", changeCity.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.SaveIdCardAndName.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TeacherEvaluatioDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
            new SubscriberMethodInfo("votePlus", VotePlus.class),
        }));

        // Named changeUserResume but bound to AddWorkChangeBean, not ChangeUserResume. A
        // ChangeUserResume post does not call this method.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.AddWorkExperienceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", AddWorkChangeBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunityRecommendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeButtonColor", ChangeBtnColor.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.AssociationEvalutionSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
            new SubscriberMethodInfo("votePlus", VotePlus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.UserResumeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeResumeUserEducation", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.HomeJobFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunitySayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("chageData", UpDataUserTopic.class),
        }));

        // Lowercase refreshdata. Because lookup is case-sensitive, it differs from refreshData in
        // other classes.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.activity.ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshdata", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.UserSkillFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.UserBasicResumeInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        // refreshData on CropViewData from the mvp model package, the only CropViewData subscriber
        // in the index.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.PublishCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", CropViewData.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.EmploHelperFragement.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.WebViewWithTitleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrls", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.BaseInfoInputFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.PlatformCompanySearchingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.BestJobActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.SortableTopicsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeShopFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.CommunityAskFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TrainingDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TeacherEvaluatioVoteResultDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("wxShareRefresh", WxShareType.class),
        }));

        // getAccessTokenWithCode runs for each WxLoginType post while this activity is registered,
        // just as onBindWxResult does in SystemSettingsActivitys.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getAccessTokenWithCode", WxLoginType.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.HourlyWorkerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.MakeFriendsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Three handlers. HidView is handled only here, by hidView, next to the RedShowHide and
        // RefreshUrl handlers.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeFindJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
            new SubscriberMethodInfo("hidView", HidView.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.UserExpectJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeResumeUserEducation", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.MyUserBasicResumeInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.EmploHelperFragement2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.FamousEnterpriseRecruitFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.JobInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishThis", FinishActivity.class),
        }));

        // RefreshUserStatusData goes only to refreshUserstatus here, with a lowercase s as
        // declared.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.MyOderListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("refreshUserstatus", RefreshUserStatusData.class),
        }));

        // refreshdatas, all lowercase with a plural, must match the method as it is declared on
        // this activity.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.UserAttarchCompany.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshdatas", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.PlatformCommunityFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresh", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.HomeJobAllCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.recruit.DeliveryRecruitHistoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresh", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.HomeSystemMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // SaveWorkTimeStatus has this fragment's refreshEditWorkTime as its only handler in the
        // index.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryUserWorkTimeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshEditWorkTime", SaveWorkTimeStatus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.TrainingCourseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.WeekSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // ResfreshPage takes PageInterViewRefresh, and both spellings are used as they stand.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.PagerChildFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ResfreshPage", PageInterViewRefresh.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.popularplatform.EnterpriseCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.fragment.EmploIntoCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeEmploInfo", EmploEditInfoBean.class),
        }));

        // setCompanyName and ReFreshData both take RefreshUrl, so each RefreshUrl post calls both
        // methods on this activity. changeMessage handles ChageNumber.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.mvp.view.activity.MessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setCompanyName", RefreshUrl.class),
            new SubscriberMethodInfo("ReFreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeMessage", ChageNumber.class),
        }));

        // Last entry. Adding a subscriber means adding a putIndex call in this block, since the
        // map is never written anywhere else.
        putIndex(new SimpleSubscriberInfo(com.renmezo.youlan.rxmvp.ui.fragment.MyInviteCardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));
    }

    /**
     * Files an entry under the class that the info object itself reports, so the key always
     * matches the class given to SimpleSubscriberInfo.
     */
    private static void putIndex(SubscriberInfo info) {
        // HashMap.put replaces any earlier value for the same key. If two entries named the same
        // class, only the later call would take effect.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus once for each class it looks up while registering a subscriber. For a
     * class this index knows, the listed methods are resolved by name and parameter type instead
     * of by scanning the class.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup. Passing a subclass of an indexed class, for example, finds nothing
        // unless that subclass has its own entry.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the map's result: the stored info for an indexed class.
        if (info != null) {
            return info;
        } else {
            // Null tells EventBus this index has no entry for the class, so the library falls back
            // to its own lookup, such as reflection, depending on how the bus was configured.
            return null;
        }
    }
}
