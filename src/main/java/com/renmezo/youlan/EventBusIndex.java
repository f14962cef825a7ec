/*
 * Builds, once at class load, a lookup table that tells the greenrobot EventBus library which
 * methods of each listed activity or fragment receive which event types, so the bus can find
 * subscriber methods from this table instead of scanning classes by reflection. The static block
 * fills one shared map through putIndex, one SimpleSubscriberInfo per subscriber class, each
 * holding pairs of a method name and an event type. getSubscriberInfo is the only read path, and
 * the library calls it when an object registers. The map is written only during class
 * initialization and only read after that. Any handler that is renamed, removed or retyped in a
 * subscriber class needs its entry here changed to match.
 */
package com.renmezo.youlan;

import com.renmezo.youlan.mvp.data.ChageNumber;
import com.renmezo.youlan.mvp.data.ChangeBtnColor;
import com.renmezo.youlan.mvp.data.ChangeHXMessage;
import com.renmezo.youlan.mvp.data.ChangeHomeTabVisalbe;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.data.CompanyData;
import com.renmezo.youlan.mvp.data.FinishActivity;
import com.renmezo.youlan.mvp.data.HidView;
import com.renmezo.youlan.mvp.data.JobData;
import com.renmezo.youlan.mvp.data.LoadMessage;
import com.renmezo.youlan.mvp.data.PageInterViewRefresh;
import com.renmezo.youlan.mvp.data.RedShowHide;
import com.renmezo.youlan.mvp.data.RefreshJonCircleData;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.RefreshUserTopic;
import com.renmezo.youlan.mvp.data.SelectCommunityView;
import com.renmezo.youlan.mvp.data.SelectView;
import com.renmezo.youlan.mvp.data.SetValue;
import com.renmezo.youlan.mvp.data.ShopSignupSuccess;
import com.renmezo.youlan.mvp.data.StartBrotherEvent;
import com.renmezo.youlan.mvp.data.StartBrotherEventResume;
import com.renmezo.youlan.mvp.data.TimeStart;
import com.renmezo.youlan.mvp.data.UpDataUserTopic;
import com.renmezo.youlan.mvp.data.UpdateFollowStatus;
import com.renmezo.youlan.mvp.data.WxLoginType;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.CropViewData;
import com.renmezo.youlan.mvp.model.enties.broker.ItemCountChange;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.ChannelEntity;
import com.renmezo.youlan.mvp.view.activity.AccountManagementActivity;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.BindMobileActivity;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.CommunityActivity;
import com.renmezo.youlan.mvp.view.activity.CompnayHomeActivity;
import com.renmezo.youlan.mvp.view.activity.ContactPeopleActivity;
import com.renmezo.youlan.mvp.view.activity.HomeCircleWebActivity;
import com.renmezo.youlan.mvp.view.activity.InterviewScheduleActivity;
import com.renmezo.youlan.mvp.view.activity.JobInfoActivity;
import com.renmezo.youlan.mvp.view.activity.JoinCircleActivity;
import com.renmezo.youlan.mvp.view.activity.LenderUserInfoActivity;
import com.renmezo.youlan.mvp.view.activity.LoanApplicationActivity;
import com.renmezo.youlan.mvp.view.activity.LoginActivity;
import com.renmezo.youlan.mvp.view.activity.LoginWithThirdActivity;
import com.renmezo.youlan.mvp.view.activity.MessageActivity;
import com.renmezo.youlan.mvp.view.activity.NewPersonTaskActivity;
import com.renmezo.youlan.mvp.view.activity.PersonInfoActivity;
import com.renmezo.youlan.mvp.view.activity.SigndActivity;
import com.renmezo.youlan.mvp.view.activity.SystemSettingsActivitys;
import com.renmezo.youlan.mvp.view.activity.UserAttarchCompany;
import com.renmezo.youlan.mvp.view.activity.UserCollectionListActivity;
import com.renmezo.youlan.mvp.view.activity.UserGoldDetailActivity;
import com.renmezo.youlan.mvp.view.activity.UserHomeActivity;
import com.renmezo.youlan.mvp.view.activity.UserHomeViewActivity;
import com.renmezo.youlan.mvp.view.activity.UserResumeActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.fragment.AlljobListFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryBaseInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryDigitalInputFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryNoSalaryInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalarySettingFragment;
import com.renmezo.youlan.mvp.view.fragment.EditUserResumeFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeServicesFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeALexLazzyFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeFindJobFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeFourFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeJobAllCompanyFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeJobClassificationFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeMessageMianFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeOneFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeThreeFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeTwoFtagment;
import com.renmezo.youlan.mvp.view.fragment.HomeUserAttachCompanyFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeUserLifefragment;
import com.renmezo.youlan.mvp.view.fragment.HomeUserSayFragment;
import com.renmezo.youlan.mvp.view.fragment.InputSecurityCodeFragment;
import com.renmezo.youlan.mvp.view.fragment.MyInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.PagerChildFragment;
import com.renmezo.youlan.mvp.view.fragment.SalarySettingFragment;
import com.renmezo.youlan.mvp.view.fragment.SignInFragment;
import com.renmezo.youlan.mvp.view.fragment.UserBasicResumeInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.UserExpectCityFragment;
import com.renmezo.youlan.mvp.view.fragment.UserExpectJobFragment;
import com.renmezo.youlan.mvp.view.fragment.UserResumeFragment;
import com.renmezo.youlan.mvp.view.fragment.UserSkillFragment;
import com.renmezo.youlan.mvp.view.fragment.YLAllCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityAskFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityCommentFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityHomeDetailsFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityRecommendFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunitySayFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityTalkTopicFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityThirdEditionFragment;
import com.renmezo.youlan.mvp.view.popularplatform.EditResumeSkillFragment;
import com.renmezo.youlan.mvp.view.popularplatform.EnterpriseCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.FamousEnterpriseRecruitFragment;
import com.renmezo.youlan.mvp.view.popularplatform.HomeGoodJobFragment;
import com.renmezo.youlan.mvp.view.popularplatform.HourlyWorkerFragment;
import com.renmezo.youlan.mvp.view.popularplatform.MineCommunitySayFragment;
import com.renmezo.youlan.mvp.view.popularplatform.OverseasWorkFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformCombinedServicesFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformCommunityFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformCommunityHomeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformEducationTrainingFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformHomeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformMeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PublishCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.RecommendFriendCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.RecommendWorkCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.RecruitmentSpecialFragment;
import com.renmezo.youlan.mvp.view.popularplatform.SortableTopicsFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TopicCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TopicDetailFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TrainingCourseFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TrainingDetailFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TrainingHomeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.renmezo.youlan.mvp.view.popularplatform.WebviewForPaltformActivity;
import com.renmezo.youlan.mvp.view.popularplatform.YoulanShopDetailsFragment;
import com.renmezo.youlan.mvp.view.popularplatform.YoulanShopDetailsNewFragment;
import com.renmezo.youlan.mvp.view.popularplatform.YoulanShopFragment;
import com.renmezo.youlan.mvp.view.popularplatform.YoulanShopSigninFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.DeliveryRecruitHistoryFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformInterviewFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformRecommendJobByResumeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformRecommendJobFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformSearchingFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.AgentInfoFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.BrokerJobDetailFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.ChangeMe;
import com.renmezo.youlan.mvp.view.professionalbroker.HomeInterviewFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.HomeJobFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.HomeMeFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.JuniorSecretaryActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.PBCustomerServiceFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.ProfessionalBrokerHomeFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.ProkerInterviewChildFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.WebviewForRecruitmentActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Takes effect only once it is added to an EventBus through the library's builder (addIndex). From
 * then on, each register call makes the bus ask getSubscriberInfo about the registering object's
 * class. A bus that was not given this index never reads the table.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class object. It is a plain HashMap with no locking. All
     * writes happen inside the static initializer, which the JVM completes before another thread
     * can use the class, and getSubscriberInfo only reads. Any write added outside the initializer
     * would need its own synchronization.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must run before the first putIndex call, because putIndex writes into this field. Moving
        // the entries above this assignment would throw a NullPointerException during class
        // initialization and make the whole class unusable.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument is SimpleSubscriberInfo's shouldCheckSuperclass flag, and every entry
        // in this block passes it. A SubscriberMethodInfo built from only a name and an event type
        // gets the library defaults: posting thread, priority 0, not sticky. For example, if a
        // TimeStart is posted from a background thread while this fragment is registered,
        // startTime runs on that same background thread.
        putIndex(new SimpleSubscriberInfo(InputSecurityCodeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startTime", TimeStart.class),
        }));

        // The library resolves the string "refreshUrl" on the subscriber class as a method taking
        // one parameter of exactly type RefreshUrl. The lookup is case-sensitive. If the method is
        // renamed or its parameter type changes without this string being edited, resolution fails
        // with a library exception at the moment the fragment registers, not when an event is
        // posted.
        putIndex(new SimpleSubscriberInfo(PlatformCombinedServicesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        // A subscriber may list several pairs, and each becomes its own subscription: reFreshData
        // receives RefreshUrl and onBindWxResult receives WxLoginType, independently of each
        // other. In this table WxLoginType is listed for this activity, LoginWithThirdActivity,
        // AccountManagementActivity and PersonInfoActivity. One posted WxLoginType reaches
        // whichever of these are registered at that moment.
        putIndex(new SimpleSubscriberInfo(SystemSettingsActivitys.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
            new SubscriberMethodInfo("onBindWxResult", WxLoginType.class),
        }));

        // RefreshUrl is the event type listed most often in this table. One posted RefreshUrl is
        // delivered to every registered object of every class whose entry lists it, here through
        // refreshUrls. A class that appears in the table but has no registered instance receives
        // nothing.
        putIndex(new SimpleSubscriberInfo(WebViewWithTitleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrls", RefreshUrl.class),
        }));

        // ChangeUserResume is handled under different method names in different classes, such as
        // needDestroyFragment here, changeUserResume in EditResumeSkillFragment and
        // changeResumeUserEducation in UserExpectJobFragment. Names are resolved per subscriber
        // class, so each string must match its own class.
        putIndex(new SimpleSubscriberInfo(UserExpectCityFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("needDestroyFragment", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(EditResumeSkillFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        // RedShowHide is listed for this fragment, HomeJobAllCompanyFragment,
        // HomeUserAttachCompanyFragment, HomeUserLifefragment and HomeThreeFragment, always under
        // changStatus. Posting one RedShowHide updates every registered one of them at once.
        putIndex(new SimpleSubscriberInfo(HomeFindJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
            new SubscriberMethodInfo("hidView", HidView.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // The method string "RefreshUrl" is spelled the same as the event class, but it names the
        // method and must match that method's exact case. ItemCountChange lives in a different
        // package from most event types here. The index only needs its Class object, so the
        // package makes no difference to delivery.
        putIndex(new SimpleSubscriberInfo(HomeInterviewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onItemCountChange", ItemCountChange.class),
            new SubscriberMethodInfo("RefreshUrl", RefreshUrl.class),
        }));

        // UpDataUserTopic is listed under chageData for this fragment, HomeUserSayFragment,
        // CommunitySayFragment and HomeThreeFragment. A single post refreshes all of them that are
        // registered.
        putIndex(new SimpleSubscriberInfo(MineCommunitySayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("chageData", UpDataUserTopic.class),
        }));

        putIndex(new SimpleSubscriberInfo(CommunityCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(CommunityAskFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(CircleHomeCircleListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(SigndActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomeUserSayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("chageData", UpDataUserTopic.class),
        }));

        // Four separate subscriptions for one fragment. StartBrotherEvent is also handled by
        // HomeMessageMianFragment under the same name statBFragment, and LoadMessage is also
        // handled by PlatformHomeFragment under LoadHXMesage. Each of those posts therefore
        // reaches both classes when both are registered.
        putIndex(new SimpleSubscriberInfo(HomeALexLazzyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showUnred", ChangeHomeTabVisalbe.class),
            new SubscriberMethodInfo("statBFragment", StartBrotherEvent.class),
            new SubscriberMethodInfo("setTovalue", SetValue.class),
            new SubscriberMethodInfo("LoadHXMesage", LoadMessage.class),
        }));

        // Any class can serve as an event type, including a list model such as ChannelEntity.
        // Posting a ChannelEntity instance calls setemptyView on a registered instance. Under the
        // library's default event inheritance, posting a subclass of ChannelEntity calls it as
        // well.
        putIndex(new SimpleSubscriberInfo(HomeJobClassificationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("setemptyView", ChannelEntity.class),
        }));

        // Only the method name and parameter type matter for resolution. A handler's name does not
        // have to match its event's name, as refreshdatas shows here.
        putIndex(new SimpleSubscriberInfo(UserAttarchCompany.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshdatas", RefreshUrl.class),
        }));

        // Two overloads share the name refreshData and are told apart only by event type. Each
        // pair is resolved to the overload with that parameter. A posted JobData calls only the
        // JobData overload, and a posted CompanyData calls only the other one. Removing either
        // overload breaks resolution of its own pair when the fragment registers.
        putIndex(new SimpleSubscriberInfo(MyInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", JobData.class),
            new SubscriberMethodInfo("refreshData", CompanyData.class),
        }));

        // UpdateFollowStatus is listed under followStatus here and in
        // RecommendFriendCircleFragment. One post updates both when both are registered.
        putIndex(new SimpleSubscriberInfo(RecommendWorkCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("followStatus", UpdateFollowStatus.class),
        }));

        putIndex(new SimpleSubscriberInfo(PlatformRecommendJobByResumeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(SignInFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        // StartBrotherEventResume is its own event class. Matching is by the posted object's class
        // and, with default event inheritance, its supertypes, never by similar class names.
        putIndex(new SimpleSubscriberInfo(UserResumeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", StartBrotherEventResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(BrokerJobDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        // The same WxLoginType event that drives onBindWxResult in the settings and account
        // screens is routed here to getAccessTokenWithCode, so a single post can trigger both
        // kinds of handler.
        putIndex(new SimpleSubscriberInfo(LoginWithThirdActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getAccessTokenWithCode", WxLoginType.class),
        }));

        putIndex(new SimpleSubscriberInfo(AccountManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBindWxResult", WxLoginType.class),
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        // The same name-and-type pair as HomeInterviewFragment's second entry. Each class resolves
        // its own method, so renaming the handler in one class requires editing only that class's
        // entry.
        putIndex(new SimpleSubscriberInfo(ProkerInterviewChildFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("RefreshUrl", RefreshUrl.class),
        }));

        // UserHomeActivity and UserHomeViewActivity list identical pairs. Both receive
        // RefreshUserTopic through refeshTopic and RefreshUrl through reFreshData.
        putIndex(new SimpleSubscriberInfo(UserHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refeshTopic", RefreshUserTopic.class),
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(CheckSalaryDigitalInputFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Activities and fragments from several view packages share one table. Where a class is
        // declared does not affect how it is looked up or what it receives.
        putIndex(new SimpleSubscriberInfo(WebviewForRecruitmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(TrainingCourseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(TrainingHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomeCircleWebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // PageInterViewRefresh is listed only for this fragment, so posting it reaches no other
        // class in the table.
        putIndex(new SimpleSubscriberInfo(PagerChildFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ResfreshPage", PageInterViewRefresh.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomeJobAllCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
        }));

        putIndex(new SimpleSubscriberInfo(UserExpectJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeResumeUserEducation", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(CheckSalaryBaseInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(OverseasWorkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(EditUserResumeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(BestJobActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(UserCollectionListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // SelectCommunityView is listed only here. With no CommunityActivity registered, posting
        // it reaches none of the classes in this table.
        putIndex(new SimpleSubscriberInfo(CommunityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setTabView", SelectCommunityView.class),
        }));

        putIndex(new SimpleSubscriberInfo(NewPersonTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(UserHomeViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refeshTopic", RefreshUserTopic.class),
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(CommunityThirdEditionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(CommunityHomeDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // SelectView is listed only for LoginActivity.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("selectView", SelectView.class),
        }));

        // ChangeBtnColor is listed under changeButtonColor for this activity,
        // CommunityRecommendFragment and PlatformCommunityHomeFragment.
        putIndex(new SimpleSubscriberInfo(UserGoldDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeButtonColor", ChangeBtnColor.class),
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(TrainingDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        // ChageNumber is handled under three different names: changeUserUnReadMessage here,
        // ChangeMessageStatus in HomeMessageMianFragment and changeMessage in MessageActivity.
        putIndex(new SimpleSubscriberInfo(HomeTwoFtagment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserUnReadMessage", ChageNumber.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(CommunityTalkTopicFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // The RefreshUrl handler here is toAttrachCompnay rather than a refresh-style name. The
        // index only cares that the named method exists with a RefreshUrl parameter.
        putIndex(new SimpleSubscriberInfo(HomeUserAttachCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
            new SubscriberMethodInfo("toAttrachCompnay", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(PlatformCommunityFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresh", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(CommunityRecommendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeButtonColor", ChangeBtnColor.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomeOneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Likewise, doPriseData is bound to RefreshUrl. It runs on every posted RefreshUrl while
        // this activity is registered.
        putIndex(new SimpleSubscriberInfo(CircleFindTpoicDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("doPriseData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(EnterpriseCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // FinishActivity is listed for this activity, LoanApplicationActivity,
        // LenderUserInfoActivity and JobInfoActivity. One post reaches all of those that are
        // registered at the same moment, not just the screen on top.
        putIndex(new SimpleSubscriberInfo(ContactPeopleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishThis", FinishActivity.class),
        }));

        putIndex(new SimpleSubscriberInfo(UserResumeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeResumeUserEducation", ChangeUserResume.class),
        }));

        // RefreshJonCircleData is listed under refresData for this fragment and
        // JoinCircleActivity.
        putIndex(new SimpleSubscriberInfo(YLAllCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresData", RefreshJonCircleData.class),
        }));

        putIndex(new SimpleSubscriberInfo(CircledoingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrls", RefreshUrl.class),
        }));

        // ChangeMe comes from a view package, yet it serves as an event type exactly like the
        // classes from the data package.
        putIndex(new SimpleSubscriberInfo(ProfessionalBrokerHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getUser", RefreshUrl.class),
            new SubscriberMethodInfo("changeTab", ChangeMe.class),
        }));

        putIndex(new SimpleSubscriberInfo(CheckSalaryNoSalaryInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(DeliveryRecruitHistoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresh", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(LoanApplicationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishThis", FinishActivity.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Three event types for one activity. CompanyData is also listed for MyInfoFragment,
        // HomeFourFragment, EmployeeServicesFragment and PlatformHomeFragment, so one CompanyData
        // post can reach all five classes.
        putIndex(new SimpleSubscriberInfo(PersonInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setCompanyName", CompanyData.class),
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
            new SubscriberMethodInfo("onBindWxResult", WxLoginType.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomeUserLifefragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
        }));

        putIndex(new SimpleSubscriberInfo(CheckSalarySettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(SortableTopicsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(JuniorSecretaryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshdata", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshdata", RefreshUrl.class),
        }));

        // The CompanyData handler here is refreshCompanyData, the same name PlatformHomeFragment
        // uses for that type.
        putIndex(new SimpleSubscriberInfo(HomeFourFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshCompanyData", CompanyData.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Both methods take RefreshUrl, so a single posted RefreshUrl makes two separate calls on
        // each registered instance, one to refreshUrl and one to refreshData.
        putIndex(new SimpleSubscriberInfo(HomeJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(WebViewForIntroInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        // ShopSignupSuccess is listed under showSuccess here and in YoulanShopDetailsNewFragment.
        // The two entries list identical pairs.
        putIndex(new SimpleSubscriberInfo(YoulanShopDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("showSuccess", ShopSignupSuccess.class),
        }));

        putIndex(new SimpleSubscriberInfo(CompnayHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshUrls", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(PlatformMeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(JoinCircleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresData", RefreshJonCircleData.class),
        }));

        // ChangeHXMessage is listed only for this fragment.
        putIndex(new SimpleSubscriberInfo(HomeMeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
            new SubscriberMethodInfo("changeHXMessage", ChangeHXMessage.class),
        }));

        // JobData is listed only here and in MyInfoFragment's refreshData overload.
        putIndex(new SimpleSubscriberInfo(SalarySettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", JobData.class),
        }));

        putIndex(new SimpleSubscriberInfo(FamousEnterpriseRecruitFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(CommunitySayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("chageData", UpDataUserTopic.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomeMessageMianFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("statBFragment", StartBrotherEvent.class),
            new SubscriberMethodInfo("ChangeMessageStatus", ChageNumber.class),
        }));

        // The event class changeCity is used as declared. It is listed under changeCityd here, in
        // HomeGoodJobFragment and in PlatformHomeFragment.
        putIndex(new SimpleSubscriberInfo(AlljobListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reFreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeCityd", changeCity.class),
        }));

        putIndex(new SimpleSubscriberInfo(InterviewScheduleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // As in HomeJobFragment, two handlers, setCompanyName and ReFreshData, both receive each
        // posted RefreshUrl. setCompanyName here takes RefreshUrl, whereas in PersonInfoActivity
        // the same name takes CompanyData. Names are resolved only within their own class.
        putIndex(new SimpleSubscriberInfo(MessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setCompanyName", RefreshUrl.class),
            new SubscriberMethodInfo("ReFreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeMessage", ChageNumber.class),
        }));

        putIndex(new SimpleSubscriberInfo(YoulanShopSigninFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomeGoodJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeCityd", changeCity.class),
        }));

        putIndex(new SimpleSubscriberInfo(UserSkillFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        // CropViewData is listed under refreshData here and in PublishCircleFragment.
        putIndex(new SimpleSubscriberInfo(AgentInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", CropViewData.class),
        }));

        // This class's FinishActivity handler is named finishActivty. The string must keep that
        // exact spelling as long as the method does.
        putIndex(new SimpleSubscriberInfo(LenderUserInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishActivty", FinishActivity.class),
        }));

        putIndex(new SimpleSubscriberInfo(PlatformEducationTrainingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(UserBasicResumeInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeUserResume", ChangeUserResume.class),
        }));

        putIndex(new SimpleSubscriberInfo(JobInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishThis", FinishActivity.class),
        }));

        putIndex(new SimpleSubscriberInfo(HourlyWorkerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // EmployeeServicesFragment's refreshData takes CompanyData, not RefreshUrl. A posted
        // RefreshUrl does not reach it.
        putIndex(new SimpleSubscriberInfo(EmployeeServicesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", CompanyData.class),
        }));

        putIndex(new SimpleSubscriberInfo(PBCustomerServiceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshdata", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(PlatformCommunityHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeButtonColor", ChangeBtnColor.class),
        }));

        // Identical pairs to YoulanShopDetailsFragment. The two fragments are still separate keys
        // and are looked up separately.
        putIndex(new SimpleSubscriberInfo(YoulanShopDetailsNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("showSuccess", ShopSignupSuccess.class),
        }));

        putIndex(new SimpleSubscriberInfo(RecruitmentSpecialFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // PublishCircleFragment receives CropViewData through refreshData, the same pair as
        // AgentInfoFragment.
        putIndex(new SimpleSubscriberInfo(PublishCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", CropViewData.class),
        }));

        putIndex(new SimpleSubscriberInfo(PlatformInterviewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrl", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(PlatformRecommendJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(TopicDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refresh", RefreshUrl.class),
        }));

        // Three pairs with three different event types. RedShowHide, RefreshUrl and
        // UpDataUserTopic each reach this fragment independently.
        putIndex(new SimpleSubscriberInfo(HomeThreeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changStatus", RedShowHide.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("chageData", UpDataUserTopic.class),
        }));

        putIndex(new SimpleSubscriberInfo(RecommendFriendCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("followStatus", UpdateFollowStatus.class),
        }));

        putIndex(new SimpleSubscriberInfo(YoulanShopFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // Four pairs, as many as HomeALexLazzyFragment lists. Each of the four event types has its
        // own subscription.
        putIndex(new SimpleSubscriberInfo(PlatformHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("LoadHXMesage", LoadMessage.class),
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
            new SubscriberMethodInfo("changeCityd", changeCity.class),
            new SubscriberMethodInfo("refreshCompanyData", CompanyData.class),
        }));

        putIndex(new SimpleSubscriberInfo(WebviewForPaltformActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshUrls", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(TopicCircleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        putIndex(new SimpleSubscriberInfo(BindMobileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

        // A subscriber class missing from this block gets null from getSubscriberInfo. With the
        // library's default settings, the bus then scans that class for @Subscribe methods by
        // reflection.
        putIndex(new SimpleSubscriberInfo(PlatformSearchingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", RefreshUrl.class),
        }));

    }

    /**
     * Keys each entry by the class that SimpleSubscriberInfo stores. A second call for the same
     * class would silently replace the first entry and drop its methods. It is called only from
     * the static block.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A single hash lookup on the exact registering class. Under the shouldCheckSuperclass
        // flag, the library makes separate calls for superclasses.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return exactly what get returned: the stored info for a listed class, or
        // null for any other class, including a null argument.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
