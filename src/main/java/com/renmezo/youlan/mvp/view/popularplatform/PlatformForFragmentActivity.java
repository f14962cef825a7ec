/*
 * Hosts one root fragment picked by an integer "type" extra, so a single activity serves as the
 * container for many pages. Callers start it through newInstance with a Bundle. onCreate reads
 * that Bundle once and copies three string extras into fields. It then switches on the type,
 * builds one fragment from further extras, and loads it into the fl_platform_content container.
 * Fragment transitions use a horizontal slide, MobclickAgent is told of each resume and pause, and
 * activity results are passed on to every fragment in the support fragment manager.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.TaskData;
import com.renmezo.youlan.mvp.model.enties.platform.ShopSignupJudge;
import com.renmezo.youlan.mvp.view.fragment.ApplyIntentionFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryBaseInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryDigitalInputFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryNoSalaryInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalarySettingFragment;
import com.renmezo.youlan.mvp.view.fragment.ConfirmCheckSalaryFragment;
import com.renmezo.youlan.mvp.view.fragment.CustomCameraFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeContractFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeEntryinfoFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeServiceFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeSocialSecurityInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeMessageMianFragment;
import com.renmezo.youlan.mvp.view.fragment.MyUserBasicResumeInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.UserBasicResumeInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.UserResumeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.DeliveryRecruitHistoryFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.InterviewOverHistoryFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PaltformHXMessageCopyFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformRecommendJobByResumeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformRecommendJobFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformSearchingFragment;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryNoticeList;
import com.renmezo.youlan.rxmvp.ui.fragment.AgentFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.BlankFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.JobBrowserHistoryFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.VaultHistoryFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.VaultOutHistoryFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryAccountArrivalFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryPatchcardFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalarySetWorkPhotoFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalarySignFrament;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryUserWorkTimeFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullskySalaryNewFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullskySalaryNoticeFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeInteractionFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeJobDetailFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeMessageChildFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeSystemMessageFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.MyOderListFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PerfectBankInfoFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeJobListFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.RecommendAgentFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.SearchMoreResultFragment;
import com.renmezo.youlan.util.Res;
import com.umeng.analytics.MobclickAgent;
import com.tellerel.type2.PlatformHomeJobListFragment7_Banner;
import com.tellerel.type2.PlatformHomeJobListFragment_two;
import com.tellerel.type2_location.PlatformHomeJobListFragment2_location;
import com.tellerel.type3.PlatformHomeJobListFragment3;
import com.tellerel.type4and5.PlatformHomeJobListFragment4;
import com.tellerel.type4and5.PlatformHomeJobListFragment5;
import com.tellerel.type6_YX.PlatformHomeJobListFragment6_YX;
import com.tellerel.type7.PlatformHomeJobListFragment7;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Extends BaseActivity, whose loadRootFragment and onCreateFragmentAnimator hooks are used below;
 * the activity keeps no reference of its own to the fragment it loads.
 */
public class PlatformForFragmentActivity extends BaseActivity{

    /**
     * Value of the "type" extra, or -1 when absent; -1 and any number without a case in the switch
     * load no fragment, leaving the container empty.
     */
    private int indexType;
    /**
     * Read from "typeStr" with a fixed text default; only type 4162 uses it, passing it to
     * PlatformHomeJobListFragment5.
     */
    private String indexTypeStr;
    /**
     * From "schoolId", default "1"; read only by type 41621.
     */
    private String schoolIdStr;
    /**
     * From "majorId", default "1"; shared by types 41622 and 41623, so both of those list
     * fragments get the same id.
     */
    private String majorIdStr;

    /**
     * Starts this activity from any Context, with the caller's Bundle as its extras; the Bundle
     * should hold the "type" key that onCreate switches on. FLAG_ACTIVITY_NEW_TASK lets a Context
     * that is not an Activity start it.
     */
    public static void newInstance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PlatformForFragmentActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A missing "isNewTask" reads as false and keeps only NEW_TASK. setFlags replaces the
        // flags instead of adding to them, so this branch has to repeat NEW_TASK next to
        // CLEAR_TOP: isNewTask true gives CLEAR_TOP | NEW_TASK, and an existing instance in the
        // task then has the activities above it cleared.
        if (bundle.getBoolean("isNewTask", false)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras once and loads at most one root fragment; each case calls
     * loadRootFragment exactly once. Some cases read through mBundle and others through
     * getIntent().getExtras(), but both draw on the same Intent extras, so a key means the same in
     * either.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before any loadRootFragment call so that the
        // fl_platform_content container exists in the view hierarchy.
        setContentView(R.layout.activity_platform_for_fragment);
        Bundle mBundle = getIntent().getExtras();
        // The -1 default means a Bundle without "type" matches no case and the screen stays blank.
        indexType = mBundle.getInt("type", -1);
        indexTypeStr = mBundle.getString("typeStr", "上海交大");
        schoolIdStr = mBundle.getString("schoolId", "1");
        majorIdStr = mBundle.getString("majorId", "1");
        // The three values are logged under one debug tag so the received extras can be checked;
        // the logging does not change which fragment is built.
        Log.d("edittexthaha","PFFActivity接收到的内容 indexTypeStr---"+indexTypeStr);
        Log.d("edittexthaha","PFFActivity接收到的内容 schoolIdStr---"+schoolIdStr);
        Log.d("edittexthaha","PFFActivity接收到的内容 majorIdStr---"+majorIdStr);

        // "type" selects which root fragment this container shows
        switch (indexType) {
            // Type 0 hands the whole extras Bundle to ConsumeHomeFragment, so every key the caller
            // set is available to it.
            case 0:
                loadRootFragment(R.id.fl_platform_content, ConsumeHomeFragment.newInstance(getIntent().getExtras()));
                break;
            case 1:
                // HomeGoodJobFragment is reached from four types through different factories. Type
                // 1 passes only "list", 26 adds two fixed filter strings, 27 adds
                // type_english_name, type_value and type_id, and 53 adds branch_id and CityName,
                // which is empty when absent.
                loadRootFragment(R.id.fl_platform_content, HomeGoodJobFragment.newInstance(mBundle.getStringArrayList("list")));
                break;
            case 2:
                // RecruitmentSpecialFragment is shared by types 2, 25 and 56. They pass 0, 1 and 2
                // as its first argument, each with the same "list" extra.
                loadRootFragment(R.id.fl_platform_content, RecruitmentSpecialFragment.newInstance(0, mBundle.getStringArrayList("list")));
                break;
            case 3:
                // Type 3 passes 0 and type 28 passes 2 to the same HourlyWorkerFragment factory.
                loadRootFragment(R.id.fl_platform_content, HourlyWorkerFragment.newInstance(0));
                break;
            case 4:  // 优蓝小商家
                loadRootFragment(R.id.fl_platform_content,
                        YoulanShopFragment.newInstance());
                break;
            case 5:
                loadRootFragment(R.id.fl_platform_content,
                        FamousEnterpriseRecruitFragment.newInstance());
                break;
            case 6:   // 首页消息
                loadRootFragment(R.id.fl_platform_content,
                        HomeMessageMianFragment.newInstance());
                break;
            case 7: //跳转到用户简历页
                // Types 7 and 20 build identical UserBasicResumeInfoFragment instances from
                // "befrom" and "updateresume"; getInt reads a missing "updateresume" as 0.
                loadRootFragment(R.id.fl_platform_content,
                        UserBasicResumeInfoFragment.newInstance(
                                getIntent().getExtras().getString("befrom"),
                                getIntent().getExtras().getInt("updateresume")
                        ));
                break;
            case 8: //跳转到用户编辑简历页
                loadRootFragment(R.id.fl_platform_content,
                        UserResumeFragment.newInstance(
                                getIntent().getExtras().getString("befrom"),
                                getIntent().getExtras().getInt("updateresume")
                        ));
                break;
            case 9: //入驻优蓝小商店铺
                // The value stored under "youlanshopsignup" must be a ShopSignupJudge or null,
                // because any other Serializable fails the cast and onCreate throws.
                loadRootFragment(R.id.fl_platform_content,
                        YoulanShopSigninFragment.newInstance(
                                getIntent().getExtras().getString("befrom"),
                                getIntent().getExtras().getString("store_id"),
                                (ShopSignupJudge) getIntent().getExtras().getSerializable("youlanshopsignup")
                        ));
                break;
            case 10: //我的关注和粉丝
                loadRootFragment(R.id.fl_platform_content,
                        MineCommunityFragment.newInstance());
                break;
            case 12:
                loadRootFragment(R.id.fl_platform_content,
                        TrainingHomeFragment.newInstance());
                break;
            case 13:
                // The coin count is passed as the raw "blueCoinsCount" string, which is null if
                // the caller left it out.
                loadRootFragment(R.id.fl_platform_content,
                        BlueCoinsFragment.newInstance(mBundle.getString("blueCoinsCount")));
                break;
            case 14:
                loadRootFragment(R.id.fl_platform_content,
                        TalentLiveFragment.newInstance());
                break;
            case 15: //我的通知
                loadRootFragment(R.id.fl_platform_content,
                        MineCommunityNoticeFragment.newInstance());
                break;
            case 16:
                loadRootFragment(R.id.fl_platform_content,
                        CommunityCommentFragment.newInstance());
                break;
            case 17:  //宣讲会、面试会、招聘会
                loadRootFragment(R.id.fl_platform_content,
                        CompanyActivityFragment.newInstance());
                break;
            case 18:  //热门话题圈页
                loadRootFragment(R.id.fl_platform_content,
                        TopicCircleFragment.newInstance());
                break;
            case 19:  //出国务工
                loadRootFragment(R.id.fl_platform_content,
                        OverseasWorkFragment.newInstance());
                break;
            case 20:
                loadRootFragment(R.id.fl_platform_content,
                        UserBasicResumeInfoFragment.newInstance(
                                getIntent().getExtras().getString("befrom"),
                                getIntent().getExtras().getInt("updateresume")
                        ));
                break;

            case 21:
                // Article details take "article_id" plus the "to_praise" and "to_comment" ints,
                // each 0 when absent.
                loadRootFragment(R.id.fl_platform_content,CommunityHomeDetailsFragment.newInstance(mBundle.getString("article_id"),mBundle.getInt("to_praise"),mBundle.getInt("to_comment")));
                break;
            case 22:    // 交友
                loadRootFragment(R.id.fl_platform_content, MakeFriendsFragment.newInstance());
                break;
            case 24:     // 个人资料
                // ConfirmCheckSalaryFragment gets a fixed title string here, not a value from the
                // Bundle.
                loadRootFragment(R.id.fl_platform_content, ConfirmCheckSalaryFragment.newInstance("个人资料"));
                break;
            case 25:
                loadRootFragment(R.id.fl_platform_content, RecruitmentSpecialFragment.newInstance(1, mBundle.getStringArrayList("list")));
                break;
            case 26:
                loadRootFragment(R.id.fl_platform_content, HomeGoodJobFragment.newInstance2(mBundle.getStringArrayList("list"),"包住","包吃"));
                break;
            case 27:
                loadRootFragment(R.id.fl_platform_content,
                        HomeGoodJobFragment.newInstance(mBundle.getString("type_english_name"), mBundle.getString("type_value"),
                                mBundle.getString("type_id"), mBundle.getStringArrayList("list")));
                break;
            case 28:
                loadRootFragment(R.id.fl_platform_content, HourlyWorkerFragment.newInstance(2));
                break;
            case 30:
                loadRootFragment(R.id.fl_platform_content, TopicDetailFragment.newInstance(mBundle.getString("circle_id")));
                break;
            case 31:
                // The resume fragment gets "baseType", a fixed 0 and "job_agent_id", which
                // defaults to an empty string rather than null.
                loadRootFragment(R.id.fl_platform_content,MyUserBasicResumeInfoFragment.newInstance(mBundle.getString("baseType"),0,mBundle.getString("job_agent_id","")));
                break;
            case 32:
                loadRootFragment(R.id.fl_platform_content, InterviewOverHistoryFragment.newInstance());
                break;
            case 33:
                loadRootFragment(R.id.fl_platform_content, DeliveryRecruitHistoryFragment.newInstance());
                break;
            case 34:
                loadRootFragment(R.id.fl_platform_content, PaltformHXMessageCopyFragment.newInstance());
                break;
            case 35:
                loadRootFragment(R.id.fl_platform_content, PlatformRecommendJobFragment.newInstance(mBundle.getStringArrayList("list")));
                break;
            case 36:
                loadRootFragment(R.id.fl_platform_content, CheckSalarySettingFragment.newInstance());
                break;
            case 37:
                loadRootFragment(R.id.fl_platform_content, CheckSalaryDigitalInputFragment.newInstance());
                break;
            case 38:
                loadRootFragment(R.id.fl_platform_content, CheckSalaryBaseInfoFragment.newInstance());
                break;
            case 39:
                loadRootFragment(R.id.fl_platform_content, CheckSalaryNoSalaryInfoFragment.newInstance());
                break;
            case 40:
                // The expect-city fragment opens with a title looked up through Res, an empty
                // string, null and 0; none of these come from the Bundle.
                loadRootFragment(R.id.fl_platform_content,
                        UserExpectCityWithoutLoginFragment.newInstance(Res.getString(R.string.title_expect_city), "", null, 0));
                break;
            case 41:
                loadRootFragment(R.id.fl_platform_content, UserExpectJobWithoutLoginFragment.newInstance());
                break;
            case 42:
                loadRootFragment(R.id.fl_platform_content, UserExpectSalaryWithoutLoginFragmet.newInstance());
                break;
            case 43:
                loadRootFragment(R.id.fl_platform_content, PlatformRecommendJobByResumeFragment.newInstance());
                break;
            case 44:
                // Type 43 uses the no-argument factory and type 44 the one that takes 1, both for
                // PlatformRecommendJobByResumeFragment.
                loadRootFragment(R.id.fl_platform_content, PlatformRecommendJobByResumeFragment.newInstance(1));
                break;
            case 45:
                // Type 45 differs from type 16 only in passing the fixed "community_home" argument
                // to CommunityCommentFragment.
                loadRootFragment(R.id.fl_platform_content,
                        CommunityCommentFragment.newInstance("community_home"));
                break;
            case 46:
                loadRootFragment(R.id.fl_platform_content,
                        PlatformSearchingFragment.newInstance());
                break;
            case 47: // 推荐的圈子
                loadRootFragment(R.id.fl_platform_content,
                        RecommendWorkCircleFragment.newInstance());
                break;
            case 48: //推荐的朋友圈
                loadRootFragment(R.id.fl_platform_content,
                        RecommendFriendCircleFragment.newInstance());
                break;
            case 49: // 我的关注
                loadRootFragment(R.id.fl_platform_content,
                        MineCommunityCareFragment.newInstance("1"));
                break;
            case 50: // 雇员服务
                loadRootFragment(R.id.fl_platform_content,
                        EmployeeServiceFragment.newInstance());
                break;
            case 51: // 技能学校
                loadRootFragment(R.id.fl_platform_content,
                        SkillSchoolFragment.newInstance());
                break;
            case 52: // 教师评价
                loadRootFragment(R.id.fl_platform_content,
                        TeacherEvaluatioFragment.newInstance());
                break;
            case 53:
                loadRootFragment(R.id.fl_platform_content,
                        HomeGoodJobFragment.newInstance(mBundle.getString("branch_id"),mBundle.getStringArrayList("list") ,mBundle.getString("CityName", "")));
                break;
            case 54:
                // MyJobAdviserFragment receives mBundle itself, the same extras object read at the
                // top of onCreate.
                loadRootFragment(R.id.fl_platform_content,
                        MyJobAdviserFragment.newInstance(mBundle));
                break;
            case 55:
                // Type 55 picks between two HomeJobDetailFragment factories. When a TaskData was
                // put under "taskdata" it goes in as a fifth argument; otherwise the four-argument
                // form is used. fromWhere and agentId default to empty strings, while jobId and
                // branchId stay null if missing.
                TaskData mData = (TaskData)getIntent().getSerializableExtra("taskdata");
                if (mData != null) {
                    loadRootFragment(R.id.fl_platform_content, HomeJobDetailFragment.newInstance(mBundle.getString("jobId"),mBundle.getString("branchId"),mBundle.getString("fromWhere",""),mBundle.getString("agentId",""),mData));
                } else {
                    loadRootFragment(R.id.fl_platform_content, HomeJobDetailFragment.newInstance(mBundle.getString("jobId"),mBundle.getString("branchId"),mBundle.getString("fromWhere",""),mBundle.getString("agentId","")));
                }
                break;
            case 56:
                loadRootFragment(R.id.fl_platform_content,RecruitmentSpecialFragment.newInstance(2, mBundle.getStringArrayList("list")));
                break;

            case 57:
                loadRootFragment(R.id.fl_platform_content, NewsConsultantsFragment.newInstance());
                break;

            case 58:  //我的档期
                // This case reads the lower-case key "formtype" with default 1, while types 72 and
                // 77 read "formType" with default -1. Bundle keys are case-sensitive, so a caller
                // must match each spelling exactly or get the default.
                loadRootFragment(R.id.fl_platform_content,
                        MyScheduleFragment.newInstance(mBundle.getInt("formtype",1)));
                break;
            case 59:
                loadRootFragment(R.id.fl_platform_content, AssociationEvaluationFragment.newInstance());
                break;
            case 60:
                loadRootFragment(R.id.fl_platform_content, PlatformCombinedServicesFragment.newInstance());
                break;
            case 61:
                loadRootFragment(R.id.fl_platform_content, EmployeeEntryinfoFragment.newInstance());
                break;
            case 62:
                loadRootFragment(R.id.fl_platform_content, EmployeeSocialSecurityInfoFragment.newInstance());
                break;

            case 63:
                loadRootFragment(R.id.fl_platform_content, EmployeeContractFragment.newInstance());
                break;
            case 64:
                // The web view fragment gets this activity, the "url" extra, a fixed title, and
                // "isBackShow", which is false when absent.
                loadRootFragment(R.id.fl_platform_content,
                        WebViewWithTitleFragment.newIntance(this,mBundle.getString("url"), "优蓝培训班", mBundle.getBoolean("isBackShow",false)));
                break;
            case 65:
                loadRootFragment(R.id.fl_platform_content,FavoriteJobFragment.newInstance());
                break;
            // WeekSalaryFragment takes 2 for type 66, 1 for type 67 and 3 for type 71.
            case 66:
                loadRootFragment(R.id.fl_platform_content,WeekSalaryFragment.newInstance(2));
                break;
            case 67:
                loadRootFragment(R.id.fl_platform_content,WeekSalaryFragment.newInstance(1));
                break;
            case 68:
                loadRootFragment(R.id.fl_platform_content,HomeJobFilterFragment.newInstance(0));
                break;
            case 69:
                loadRootFragment(R.id.fl_platform_content,MyVaultFragment.newInstance());
                break;
            case 70:
                loadRootFragment(R.id.fl_platform_content,EveryDayRedPacketFragment.newInstance());
                break;
            case 71:
                loadRootFragment(R.id.fl_platform_content,WeekSalaryFragment.newInstance(3));
                break;
            // Types 72 and 81 open the same BaseInfoInputFragment. Type 72 reads formType (default
            // -1) and resumeId (default empty) from the Bundle, while type 81 fixes them to 5 and
            // an empty string.
            case 72:
                loadRootFragment(R.id.fl_platform_content,BaseInfoInputFragment.newInstance(mBundle.getInt("formType",-1),mBundle.getString("resumeId","")));
                break;
            case 73:
                loadRootFragment(R.id.fl_platform_content,JobBrowserHistoryFragment.newInstance());
                break;

            case 74:
                loadRootFragment(R.id.fl_platform_content,FullskySalaryNewFragment.newInstance());
                break;
            case 75:
                loadRootFragment(R.id.fl_platform_content, ApplyIntentionFragment.newInstance(mBundle.getString("resumeid"),mBundle.getString("applyType")));
                break;
            case 76:
                loadRootFragment(R.id.fl_platform_content,FullSkySalarySetWorkPhotoFragment.newInstance());
                break;
            // SaveIdCardAndName reads the same formType and resumeId keys, with the same defaults,
            // as type 72.
            case 77:
                loadRootFragment(R.id.fl_platform_content,SaveIdCardAndName.newInstance(mBundle.getInt("formType",-1),mBundle.getString("resumeId","")));
                break;
            case 78:
                loadRootFragment(R.id.fl_platform_content,PerfectBankInfoFragment.newInstance());
                break;
            // BlankFragment shows "msg" and "content", each an empty string when missing.
            case 79:
                loadRootFragment(R.id.fl_platform_content,BlankFragment.newInstance(mBundle.getString("msg",""),mBundle.getString("content","")));
                break;
            case 80:
                loadRootFragment(R.id.fl_platform_content,FullSkySalarySignFrament.newInstance());
                break;
            case 81:
                loadRootFragment(R.id.fl_platform_content,BaseInfoInputFragment.newInstance(5,""));
                break;
            case 82:
                loadRootFragment(R.id.fl_platform_content,FullSkySalaryUserWorkTimeFragment.newInstance());
                break;
            case 83:
                loadRootFragment(R.id.fl_platform_content,FullSkySalaryAccountArrivalFragment.newInstance());
                break;
            case 84:
                loadRootFragment(R.id.fl_platform_content,FullSkySalaryPatchcardFragment.newInstance());
                break;
            case 85:
                // The value under "bundle" must be a List of FullskySalaryNoticeList; it is kept
                // in the mList field and then handed to the notice fragment.
                mList = (List<FullskySalaryNoticeList>) mBundle.getSerializable("bundle");
                loadRootFragment(R.id.fl_platform_content,FullskySalaryNoticeFragment.newInstance(mList));
                break;
            case 86:
                // Search results take "search_param" and "search_type", both empty strings when
                // absent.
                loadRootFragment(R.id.fl_platform_content,SearchMoreResultFragment.newInstance(mBundle.getString("search_param",""),mBundle.getString("search_type","")));
                break;
            case 87:
                loadRootFragment(R.id.fl_platform_content,AgentFragment.newInstance());
                break;
            case 88:
                // The agent list is passed on as the raw Serializable stored under
                // "agentModelList", with no cast in this class.
                loadRootFragment(R.id.fl_platform_content,RecommendAgentFragment.newInatance(mBundle.getSerializable("agentModelList")));
                break;
            case 89:
                loadRootFragment(R.id.fl_platform_content,HomeMessageChildFragment.newInstance());
                break;
            case 90:
                // Types 90 to 92 each pass the full extras Bundle to their fragment, as type 0
                // does.
                loadRootFragment(R.id.fl_platform_content,
                        MyOderListFragment.newInstance(getIntent().getExtras()));
                break;
            case 91:
                loadRootFragment(R.id.fl_platform_content,
                        HomeSystemMessageFragment.newInstance(getIntent().getExtras()));
                break;
            case 92:
                loadRootFragment(R.id.fl_platform_content,
                        HomeInteractionFragment.newInstance(getIntent().getExtras()));
                break;
            case 93:
                loadRootFragment(R.id.fl_platform_content,
                        CommunitySearchFragment.newInstance());
                break;
            case 94:
                loadRootFragment(R.id.fl_platform_content,
                        VaultOutFragment2.newInstance());
                break;
            case 95:
                loadRootFragment(R.id.fl_platform_content,
                        VaultOutHistoryFragment.newInstance());
                break;
            case 96:
                loadRootFragment(R.id.fl_platform_content,
                        VaultHistoryFragment.newInstance());
                break;
            case 97:
                loadRootFragment(R.id.fl_platform_content,
                        UserGifTicketFragment.newInstance());
                break;
            case 98:
                // Unlike type 55, type 98 passes the "taskdata" extra straight through, so the
                // fragment receives null when the caller did not supply one.
                loadRootFragment(R.id.fl_platform_content,
                        PlatformHomeJobListFragment.newInstance((TaskData) getIntent().getSerializableExtra("taskdata")));
                break;
            case 99:
                loadRootFragment(R.id.fl_platform_content,
                        GoldToMoneyFragment.newInstance());
                break;
            // The large type numbers from here on select the job-list variants in the tellerel
            // packages. Of these, only 4162, 41621, 41622 and 41623 take an argument, drawn from
            // the typeStr, schoolId and majorId fields read at the top of onCreate.
            case 416:
                loadRootFragment(R.id.fl_platform_content,
                                PlatformHomeJobListFragment_two.newInstance());
                break;
            case 417:
                loadRootFragment(R.id.fl_platform_content,
                        PlatformHomeJobListFragment3.newInstance());
                break;
            case 418:
                loadRootFragment(R.id.fl_platform_content,
                        PlatformHomeJobListFragment4.newInstance());
                break;
            case 4162:
                loadRootFragment(R.id.fl_platform_content,
                        PlatformHomeJobListFragment5.newInstance(indexTypeStr));
                break;
            case 4182:
                loadRootFragment(R.id.fl_platform_content, PlatformHomeJobListFragment2_location.newInstance());
                break;
            case 801:
                loadRootFragment(R.id.fl_platform_content, CustomCameraFragment.newInstance());
                break;
            // With no "schoolId" extra, this list opens with the default "1".
            case 41621:
                loadRootFragment(R.id.fl_platform_content, PlatformHomeJobListFragment6_YX.newInstance(schoolIdStr));
                break;
            case 41622:
                // Types 41622 and 41623 both read majorIdStr, so a caller choosing either one only
                // needs to set "majorId".
                loadRootFragment(R.id.fl_platform_content, PlatformHomeJobListFragment7.newInstance(majorIdStr));
                break;
            case 41623:
                loadRootFragment(R.id.fl_platform_content, PlatformHomeJobListFragment7_Banner.newInstance(majorIdStr));
                break;
        }
    }

    /**
     * Gives every fragment transition in this activity the horizontal slide from the Fragmentation
     * library's DefaultHorizontalAnimator.
     */
    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
    long prePressed = 0;
    long lastPressed = 0;

    @Override
    protected void onResume() {
        // Paired with the MobclickAgent.onPause call in onPause, so each visible period of this
        // activity is reported to the analytics SDK as a start and an end.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支持Fragment中的onActivityResult，遍历所有的fragment，然后调用
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Holds the notice list only for type 85; it stays null for every other type and is not read
     * again after being passed to FullskySalaryNoticeFragment.
     */
    private List<FullskySalaryNoticeList> mList;


}
