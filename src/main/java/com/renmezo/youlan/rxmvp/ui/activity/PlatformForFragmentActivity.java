/*
 * Hosts one screen of the app inside a single activity by picking a root fragment from an integer
 * "type" extra. Callers start it through newInstance with a Bundle, and onCreate reads that Bundle
 * once to decide which fragment to build and which extras to pass on. Each branch of the switch
 * reads its own set of keys, so a caller must use the type value and key names of the branch it
 * wants. The activity also gives fragment transitions a horizontal animation, calls MobclickAgent
 * in onResume and onPause, and passes every activity result on to the fragments it holds.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.TaskData;
import com.renmezo.youlan.mvp.model.enties.platform.ShopSignupJudge;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryBaseInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryDigitalInputFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalaryNoSalaryInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.CheckSalarySettingFragment;
import com.renmezo.youlan.mvp.view.fragment.ConfirmCheckSalaryFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeContractFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeEntryinfoFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeServiceFragment;
import com.renmezo.youlan.mvp.view.fragment.EmployeeSocialSecurityInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeMessageMianFragment;
import com.renmezo.youlan.mvp.view.fragment.UserBasicResumeInfoFragment;
import com.renmezo.youlan.mvp.view.fragment.UserResumeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.AssociationEvaluationFragment;
import com.renmezo.youlan.mvp.view.popularplatform.BaseInfoInputFragment;
import com.renmezo.youlan.mvp.view.popularplatform.BlueCoinsFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityCommentFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityHomeDetailsFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunitySearchFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CompanyActivityFragment;
import com.renmezo.youlan.mvp.view.popularplatform.ConsumeHomeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.EveryDayRedPacketFragment;
import com.renmezo.youlan.mvp.view.popularplatform.FamousEnterpriseRecruitFragment;
import com.renmezo.youlan.mvp.view.popularplatform.GoldToMoneyFragment;
import com.renmezo.youlan.mvp.view.popularplatform.HomeGoodJobFragment;
import com.renmezo.youlan.mvp.view.popularplatform.HomeJobFilterFragment;
import com.renmezo.youlan.mvp.view.popularplatform.MakeFriendsFragment;
import com.renmezo.youlan.mvp.view.popularplatform.MineCommunityCareFragment;
import com.renmezo.youlan.mvp.view.popularplatform.MineCommunityFragment;
import com.renmezo.youlan.mvp.view.popularplatform.MineCommunityNoticeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.MyJobAdviserFragment;
import com.renmezo.youlan.mvp.view.popularplatform.MyScheduleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.MyVaultFragment;
import com.renmezo.youlan.mvp.view.popularplatform.NewsConsultantsFragment;
import com.renmezo.youlan.mvp.view.popularplatform.OverseasWorkFragment;
import com.renmezo.youlan.mvp.view.popularplatform.RecommendFriendCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.RecommendWorkCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.RecruitmentSpecialFragment;
import com.renmezo.youlan.mvp.view.popularplatform.SaveIdCardAndName;
import com.renmezo.youlan.mvp.view.popularplatform.SkillSchoolFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TalentLiveFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TeacherEvaluatioFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TopicCircleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TopicDetailFragment;
import com.renmezo.youlan.mvp.view.popularplatform.TrainingHomeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.UserExpectCityWithoutLoginFragment;
import com.renmezo.youlan.mvp.view.popularplatform.UserExpectJobWithoutLoginFragment;
import com.renmezo.youlan.mvp.view.popularplatform.UserExpectSalaryWithoutLoginFragmet;
import com.renmezo.youlan.mvp.view.popularplatform.VaultOutFragment2;
import com.renmezo.youlan.mvp.view.popularplatform.WebViewWithTitleFragment;
import com.renmezo.youlan.mvp.view.popularplatform.WeekSalaryFragment;
import com.renmezo.youlan.mvp.view.popularplatform.YoulanShopSigninFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.DeliveryRecruitHistoryFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.InterviewOverHistoryFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PaltformHXMessageCopyFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformRecommendJobByResumeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformRecommendJobFragment;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryNoticeList;
import com.renmezo.youlan.rxmvp.data.model.IssueWorkDetailModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.ui.fragment.AgentFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.ApplyIntentionFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.BlankFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.CompanyIssueJobAddFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.CompanyIssueJobFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.CompanyWorkFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.CustomCameraFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.ExpectJobPickerFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryAccountArrivalFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryClockListFrament;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryPatchcardFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalarySetWorkPhotoFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalaryUserWorkTimeFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullskySalaryNoticeFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeJobDetailFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeMessageChildFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeSystemMessageFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HourlyWorkerFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.JobBrowserHistoryFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.ManageIssueWorkFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.MyCollectJobFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.MyInviteCardFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.MyOderListFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.MyUserBasicResumeInfoFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PerfectBankInfoFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformCompanySearchingFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeFullskySalaryFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeJobListFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeShopFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformJobSearchingFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.RecommendAgentFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.SearchMoreResultFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.SendWorkPeopleFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.UserGifTicketFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.VaultHistoryFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.VaultOutHistoryFragment;
import com.renmezo.youlan.util.Res;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class PlatformForFragmentActivity extends BaseActivity {

    /**
     * Set from the "type" extra in onCreate and used only to choose the root fragment; it is -1
     * when the caller put no "type" in the Bundle.
     */
    private int indexType;

    /**
     * Read in onCreate with fixed fallback strings, so each one is non-null when the key is
     * missing; the code shown here only writes them to the log.
     */
    private String indexTypeStr, schoolIdStr, majorIdStr;
    /**
     * Filled only by the type 85 branch from the Serializable stored under "bundle"; for every
     * other type it stays null.
     */
    private List<FullskySalaryNoticeList> mList;
    /**
     * Builds the launch Intent from the caller's Bundle and starts the activity from any Context.
     * The Bundle must not be null, because it is read for "isNewTask" before the start. It should
     * hold "type" plus whatever keys the chosen branch of onCreate reads.
     */
    public static void newInstance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PlatformForFragmentActivity.class);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is always set. Android needs it when the caller is not an
        // Activity, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "isNewTask" flag is optional and defaults to false, so callers that leave it out get
        // only the new-task flag.
        if(bundle.getBoolean("isNewTask",false)){
            // setFlags replaces the earlier value rather than adding to it, so both flags are
            // listed again here. CLEAR_TOP closes any activities above an existing instance of
            // this activity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain fl_platform_content, because every branch below loads its
        // fragment into that container id.
        setContentView(R.layout.activity_platform_for_fragment);
        // Assumes the launch Intent carries extras, as newInstance always puts the caller's Bundle
        // in. Launching the activity with no extras would make the getInt call below fail on a
        // null Bundle.
        Bundle bundle = getIntent().getExtras();
        // The -1 fallback matches no case, so an Intent without "type" leaves the container empty.
        indexType = bundle.getInt("type", -1);
        indexTypeStr = bundle.getString("typeStr", "上海交大");
        schoolIdStr = bundle.getString("schoolId", "1");
        majorIdStr = bundle.getString("majorId", "1");

        Log.d("edittexthaha","PFFActivity接收到的内容 indexTypeStr---"+indexTypeStr);
        Log.d("edittexthaha","PFFActivity接收到的内容 schoolIdStr---"+schoolIdStr);
        Log.d("edittexthaha","PFFActivity接收到的内容 majorIdStr---"+majorIdStr);

        // A type with no matching case loads no fragment and the screen stays blank. That covers
        // 11, 23, 29, 60 and 92, any value above 107 other than 801, and any negative value.
        switch (indexType) {
            case 0:
                // getIntent().getExtras() returns its own copy of the extras each time it is
                // called, so this fragment gets the full launch Bundle, including "type".
                loadRootFragment(R.id.fl_platform_content,
                        ConsumeHomeFragment.newInstance(getIntent().getExtras()));
                break;
            case 1:
                // getStringArrayList returns null when "list" is missing, and that null is handed
                // on unchanged. Cases 26, 27, 35 and 53 read the same key in the same way.
                loadRootFragment(R.id.fl_platform_content,
                        HomeGoodJobFragment.newInstance(bundle.getStringArrayList("list")));
                break;
            case 2:
                // The first argument selects a variant of the same fragment. This case passes 0,
                // case 25 passes 1 and case 56 passes 2, all with the same "list" extra.
                loadRootFragment(R.id.fl_platform_content,
                        RecruitmentSpecialFragment.newInstance(0, bundle.getStringArrayList("list")));
                break;
            case 3:
                // Builds the same fragment with the same extras as case 28, so types 3 and 28 open
                // identical screens.
                loadRootFragment(R.id.fl_platform_content,
                        HourlyWorkerFragment.newInstance(getIntent().getExtras()));
                break;
            case 4:
                // getInt returns 0 when "fromType" is absent, so callers that leave it out get the
                // fragment's 0 variant.
                loadRootFragment(R.id.fl_platform_content,
                        PlatformHomeShopFragment.newInstance(getIntent().getExtras().getInt("fromType")));
                break;
            case 5:
                loadRootFragment(R.id.fl_platform_content,
                        FamousEnterpriseRecruitFragment.newInstance());
                break;
            case 6:
                loadRootFragment(R.id.fl_platform_content,
                        HomeMessageMianFragment.newInstance());
                break;
            case 7:
                // A missing "befrom" arrives as null and a missing "updateresume" as 0. Case 20
                // builds this same fragment from the same two keys.
                loadRootFragment(R.id.fl_platform_content,
                        UserBasicResumeInfoFragment.newInstance(getIntent().getExtras().getString("befrom"),getIntent().getExtras().getInt("updateresume")));
                break;
            case 8:
                loadRootFragment(R.id.fl_platform_content,
                        UserResumeFragment.newInstance(getIntent().getExtras().getString("befrom"),getIntent().getExtras().getInt("updateresume")));
                break;
            case 9:
                loadRootFragment(R.id.fl_platform_content,
                        YoulanShopSigninFragment.newInstance(getIntent().getExtras().getString("befrom"),getIntent().getExtras().getString("store_id"),
                                (ShopSignupJudge) getIntent().getExtras().getSerializable("youlanshopsignup")));
                break;
            case 10:
                loadRootFragment(R.id.fl_platform_content,
                        MineCommunityFragment.newInstance());
                break;
            case 12:
                loadRootFragment(R.id.fl_platform_content,
                        TrainingHomeFragment.newInstance());
                break;
            case 13:
                loadRootFragment(R.id.fl_platform_content,
                        BlueCoinsFragment.newInstance(bundle.getString("blueCoinsCount")));
                break;
            case 14:
                loadRootFragment(R.id.fl_platform_content,
                        TalentLiveFragment.newInstance());
                break;
            case 15:
                loadRootFragment(R.id.fl_platform_content,
                        MineCommunityNoticeFragment.newInstance());
                break;
            case 16:
                loadRootFragment(R.id.fl_platform_content,
                        CommunityCommentFragment.newInstance());
                break;
            case 17:
                loadRootFragment(R.id.fl_platform_content,
                        CompanyActivityFragment.newInstance());
                break;
            case 18:
                loadRootFragment(R.id.fl_platform_content,
                        TopicCircleFragment.newInstance());
                break;
            case 19:
                loadRootFragment(R.id.fl_platform_content,
                        OverseasWorkFragment.newInstance());
                break;
            case 20:
                loadRootFragment(R.id.fl_platform_content,
                        UserBasicResumeInfoFragment.newInstance(getIntent().getExtras().getString("befrom"),getIntent().getExtras().getInt("updateresume")));
                break;
            case 21:

                loadRootFragment(R.id.fl_platform_content,
                        CommunityHomeDetailsFragment.newInstance(bundle.getString("article_id"),bundle.getInt("to_praise"),bundle.getInt("to_comment")));
                break;

            case 22:
                loadRootFragment(R.id.fl_platform_content,
                        MakeFriendsFragment.newInstance());
                break;
            case 24:
                loadRootFragment(R.id.fl_platform_content,
                        ConfirmCheckSalaryFragment.newInstance("个人资料"));
                break;
            case 25:
                loadRootFragment(R.id.fl_platform_content,
                        RecruitmentSpecialFragment.newInstance(1, bundle.getStringArrayList("list")));
                break;
            case 26:
                loadRootFragment(R.id.fl_platform_content,
                        HomeGoodJobFragment.newInstance2(bundle.getStringArrayList("list"), "包住", "包吃"));
                break;

            case 27:
                loadRootFragment(R.id.fl_platform_content,
                        HomeGoodJobFragment.newInstance(
                                bundle.getString("type_english_name"),bundle.getString("type_value"),bundle.getString("type_id"),bundle.getStringArrayList("list")));
                break;
            case 28:
                loadRootFragment(R.id.fl_platform_content,
                        HourlyWorkerFragment.newInstance(getIntent().getExtras()));
                break;
            case 30:
                //话题圈
                loadRootFragment(R.id.fl_platform_content,
                        TopicDetailFragment.newInstance(bundle.getString("circle_id")));
                break;

            case 31:
                //我的简历-基础信息
                loadRootFragment(R.id.fl_platform_content,
                        MyUserBasicResumeInfoFragment.newInstance(bundle.getString("baseType"),0,bundle.getString("job_agent_id","")));
                break;

            case 32:
                //我的面试-已结束
                loadRootFragment(R.id.fl_platform_content,
                        InterviewOverHistoryFragment.newInstance());
                break;

            case 33:
                //我的投递历史
                loadRootFragment(R.id.fl_platform_content,
                        DeliveryRecruitHistoryFragment.newInstance());
                break;

            case 34:
                loadRootFragment(R.id.fl_platform_content,
                        PaltformHXMessageCopyFragment.newInstance());
                break;
            case 35:
                loadRootFragment(R.id.fl_platform_content,
                        PlatformRecommendJobFragment.newInstance(bundle.getStringArrayList("list")));

                break;
            case 36:
                loadRootFragment(R.id.fl_platform_content,
                        CheckSalarySettingFragment.newInstance());
                break;
            case 37:
                loadRootFragment(R.id.fl_platform_content,
                        CheckSalaryDigitalInputFragment.newInstance());
                break;
            case 38:
                loadRootFragment(R.id.fl_platform_content,
                        CheckSalaryBaseInfoFragment.newInstance());
                break;
            case 39:
                loadRootFragment(R.id.fl_platform_content,
                        CheckSalaryNoSalaryInfoFragment.newInstance());
            break;
            case 40:
                loadRootFragment(R.id.fl_platform_content,
                        UserExpectCityWithoutLoginFragment.newInstance(Res.getString(R.string.title_expect_city), "", null,0));
                break;
            case 41:
                loadRootFragment(R.id.fl_platform_content,
                        UserExpectJobWithoutLoginFragment.newInstance());
                break;
            case 42:
                loadRootFragment(R.id.fl_platform_content,
                        UserExpectSalaryWithoutLoginFragmet.newInstance());
                break;
            case 43://简历推荐

                loadRootFragment(R.id.fl_platform_content,
                        PlatformRecommendJobByResumeFragment.newInstance());
                break;
            case 44:
                //简历推荐
                loadRootFragment(R.id.fl_platform_content,
                        PlatformRecommendJobByResumeFragment.newInstance(1));
                break;

            case 45://评论
                loadRootFragment(R.id.fl_platform_content,
                        CommunityCommentFragment.newInstance("community_home"));
                break;
            case 46://职位搜索
                loadRootFragment(R.id.fl_platform_content,
                        PlatformJobSearchingFragment.newInstance(bundle.getString("searchStr")));
                break;
            case 47://发现-推荐工作圈

                loadRootFragment(R.id.fl_platform_content,
                        RecommendWorkCircleFragment.newInstance());
                break;
            case 48://发现-推荐朋友圈
                loadRootFragment(R.id.fl_platform_content,
                        RecommendFriendCircleFragment.newInstance());
                break;
            case 49://我的关注
                // The argument is the fixed string "1"; no extra is read.
                loadRootFragment(R.id.fl_platform_content,
                        MineCommunityCareFragment.newInstance("1"));
                break;
            case 50://员工服务
                loadRootFragment(R.id.fl_platform_content,
                        EmployeeServiceFragment.newInstance());
                break;
            case 51://工圈练兵场
                loadRootFragment(R.id.fl_platform_content,
                        SkillSchoolFragment.newInstance());
                break;
            case 52://教师评价
                loadRootFragment(R.id.fl_platform_content,
                        TeacherEvaluatioFragment.newInstance());
                break;

            case 53://头部分类条形式
                loadRootFragment(R.id.fl_platform_content,
                        HomeGoodJobFragment.newInstance(bundle.getString("branch_id"),
                                bundle.getStringArrayList("list"),bundle.getString("CityName","")));
                break;

            case 54:
                //我的求职顾问
                loadRootFragment(R.id.fl_platform_content,
                        MyJobAdviserFragment.newInstance(bundle));
                break;
            case 55:
                //职位详情
                TaskData task = (TaskData) getIntent().getSerializableExtra("taskdata");
                if(null != task){
                    loadRootFragment(R.id.fl_platform_content,
                            HomeJobDetailFragment.newInstance(bundle.getString("jobId"), bundle.getString("branchId"),
                                    bundle.getString("fromWhere",""),bundle.getString("agentId",""),task));
                }else {
                    loadRootFragment(R.id.fl_platform_content,
                            HomeJobDetailFragment.newInstance(bundle.getString("jobId"), bundle.getString("branchId"),
                                    bundle.getString("fromWhere",""),bundle.getString("agentId","")));
                }
                break;
            case 56:
                //专场
                loadRootFragment(R.id.fl_platform_content,
                        RecruitmentSpecialFragment.newInstance(2, bundle.getStringArrayList("list")));
                break;
            case 57:
                //招聘顾问
                loadRootFragment(R.id.fl_platform_content,
                        NewsConsultantsFragment.newInstance());
                break;
            case 58:
                //我的日程
                loadRootFragment(R.id.fl_platform_content,
                        MyScheduleFragment.newInstance(bundle.getInt("formtype",1)));
                break;
            case 59:
                //评价分院
                loadRootFragment(R.id.fl_platform_content,
                        AssociationEvaluationFragment.newInstance());
                break;
            case 61:
                loadRootFragment(R.id.fl_platform_content,
                        EmployeeEntryinfoFragment.newInstance());
                break;
            case 62:
                loadRootFragment(R.id.fl_platform_content,
                        EmployeeSocialSecurityInfoFragment.newInstance());
                break;

            case 63:
                loadRootFragment(R.id.fl_platform_content,
                        EmployeeContractFragment.newInstance());
                break;

            case 64:
                //优蓝培训班外部
                loadRootFragment(R.id.fl_platform_content,
                        WebViewWithTitleFragment.newIntance(this,bundle.getString("url"),
                                "优蓝培训班",bundle.getBoolean("isBackShow",false))
                );

                break;
            case 65:
                //我的收藏工作
                loadRootFragment(R.id.fl_platform_content,MyCollectJobFragment.newInstance());
                break;

            case 66:
                //发薪-差异化兼职-兼职按周结算
                loadRootFragment(R.id.fl_platform_content, WeekSalaryFragment.newInstance(2));
                break;
            case 67:
                //签约后-兼职按周结算
                loadRootFragment(R.id.fl_platform_content, WeekSalaryFragment.newInstance(1));
                break;
            case 68:
                //全职招聘
                loadRootFragment(R.id.fl_platform_content, HomeJobFilterFragment.newInstance(0));
                break;
            case 69:
                //我的钥匙
                loadRootFragment(R.id.fl_platform_content,MyVaultFragment.newInstance());
                break;
            case 70:
                //每日红包界面
                loadRootFragment(R.id.fl_platform_content, EveryDayRedPacketFragment.newInstance());
                break;
            case 71:
                //发薪-差异化兼职-兼职按日结算
                loadRootFragment(R.id.fl_platform_content, WeekSalaryFragment.newInstance(3));
                break;
            case 72:
                //用户信息输入页
                loadRootFragment(R.id.fl_platform_content, BaseInfoInputFragment.newInstance(bundle.getInt("formType",-1),bundle.getString("resumeId","")));
                break;
            case 73:
                //我的浏览历史
                loadRootFragment(R.id.fl_platform_content, JobBrowserHistoryFragment.newInstance());
                    break;
            case 74:
                //全天候易招人
                loadRootFragment(R.id.fl_platform_content, PlatformHomeFullskySalaryFragment.newInstance());
                break;
            case 75:
                //立即应聘,意向的选择和公司全名
                loadRootFragment(R.id.fl_platform_content,ApplyIntentionFragment.newInstance(bundle.getString("resumeid"),bundle.getString("applyType")));
                break;

            case 76:
                //全天候招聘拍照发薪签到
                loadRootFragment(R.id.fl_platform_content,FullSkySalarySetWorkPhotoFragment.newInstance());
                break;
            case 77:
                //保存身份证号码和姓名
                loadRootFragment(R.id.fl_platform_content, SaveIdCardAndName.newInstance(bundle.getInt("formType",-1),bundle.getString("resumeId","")));
                break;
            case 78:
                //完善银行卡信息
                loadRootFragment(R.id.fl_platform_content, PerfectBankInfoFragment.newInstance());
                break;
            case 79:
                //空Fragment
                loadRootFragment(R.id.fl_platform_content, BlankFragment.newInstance(bundle.getString("msg",""),bundle.getString("content","")));
                break;
            case 80:
                //全日薪打卡记录
                loadRootFragment(R.id.fl_platform_content,FullSkySalaryClockListFrament.newInstance(bundle.getString("companyName")));
                break;

            case 81:
                //设置性别和头像
                loadRootFragment(R.id.fl_platform_content,BaseInfoInputFragment.newInstance(5,""));
                break;
            case 82:
                //全日薪到账时间
                loadRootFragment(R.id.fl_platform_content,FullSkySalaryUserWorkTimeFragment.newInstance());
                break;
            case 83:
                //全日薪到账
                loadRootFragment(R.id.fl_platform_content,FullSkySalaryAccountArrivalFragment.newInstance());
                break;
            case 84:
                //全日薪补卡列表
                loadRootFragment(R.id.fl_platform_content,FullSkySalaryPatchcardFragment.newInstance());
                break;
            case 85:
                //全日薪通知
                mList = (List<FullskySalaryNoticeList>) bundle.getSerializable("bundle");
                loadRootFragment(R.id.fl_platform_content,FullskySalaryNoticeFragment.newInstance(mList));
                break;
            case 86:
                //搜索更多结果
                loadRootFragment(R.id.fl_platform_content, SearchMoreResultFragment.newInstance(bundle.getString("search_param",""),bundle.getString("search_type","")));
                break;
            case 87:
                //解决方案-代理
                loadRootFragment(R.id.fl_platform_content,AgentFragment.newInstance());
                break;
            case 88:
                //推荐经纪人界面
                loadRootFragment(R.id.fl_platform_content,RecommendAgentFragment.newInatance(bundle.getSerializable("agentModelList")));
                break;
            case 89:
                loadRootFragment(R.id.fl_platform_content, HomeMessageChildFragment.newInstance());
                break;
            case 90:
                //我的工单
                loadRootFragment(R.id.fl_platform_content,MyOderListFragment.newInstance(getIntent().getExtras()));
                break;
            case 91:
                //系统消息
                loadRootFragment(R.id.fl_platform_content,HomeSystemMessageFragment.newInstance(getIntent().getExtras()));
                break;
            case 93:
                //圈子搜索
                loadRootFragment(R.id.fl_platform_content, CommunitySearchFragment.newInstance());
                break;
            case 94:
                //我的保险柜（新）
                loadRootFragment(R.id.fl_platform_content, VaultOutFragment2.newInstance());
                break;
            case 95:
                //保险柜提现历史
                loadRootFragment(R.id.fl_platform_content, VaultOutHistoryFragment.newInstance());
                break;
            case 96:
                //保险柜明细
                loadRootFragment(R.id.fl_platform_content,VaultHistoryFragment.newInstance());
                break;
            case 97:
                //我的优票
                loadRootFragment(R.id.fl_platform_content,UserGifTicketFragment.newInstance());
                break;
            case 98:
                //任务列表
                TaskData taskData = (TaskData) getIntent().getSerializableExtra("taskdata");
                // Unlike case 55, there is no null check and no other factory: a missing
                // "taskdata" reaches the fragment as null.
                loadRootFragment(R.id.fl_platform_content,PlatformHomeJobListFragment.newInstance(taskData));
                break;
            case 99:
                //元转钱
                loadRootFragment(R.id.fl_platform_content,GoldToMoneyFragment.newInstance());
                break;
            case 100:
                //期望职位设置
                Intent intent = getIntent();
                UserResume.ResumeInfo userResume = (UserResume.ResumeInfo) intent.getSerializableExtra("userResume");
                // The list is taken as a raw ArrayList, so its element type is not checked here.
                ArrayList mSelectTag = (ArrayList) intent.getSerializableExtra("mSelectTag");
                String fromPage = intent.getStringExtra("fromPage");
                loadRootFragment(R.id.fl_platform_content,ExpectJobPickerFragment.newInstance(userResume,mSelectTag,fromPage) );
                break;
            case 101:
                //企业工作
                loadRootFragment(R.id.fl_platform_content, CompanyWorkFragment.newInstance(getIntent().getExtras()));
                break;
            case 102:
                //企业发布的工作
                loadRootFragment(R.id.fl_platform_content, CompanyIssueJobFragment.newInstance(getIntent().getStringExtra("workId")));
                break;
            case 103:
                //公司搜索
                loadRootFragment(R.id.fl_platform_content, PlatformCompanySearchingFragment.newInstance(bundle.getString("searchStr")));
                break;
            case 104:
                //企业发布、修改工作
                loadRootFragment(R.id.fl_platform_content, CompanyIssueJobAddFragment.newInstance(bundle.getString("workId"),(IssueWorkDetailModel.DataBean) bundle.getSerializable("databean")));
                break;
            case 105:
                //企业我的邀请
                loadRootFragment(R.id.fl_platform_content, MyInviteCardFragment.newInstance(bundle.getString("frompage")));
                break;
            case 106:
                //企业工作管理
                loadRootFragment(R.id.fl_platform_content, ManageIssueWorkFragment.newInstance());
                break;
            case 107:
                //邀请面试
                loadRootFragment(R.id.fl_platform_content, SendWorkPeopleFragment.newInstance(bundle.getString("jobId")));
                break;
            case 801:
                //极速入职--打开相机
                loadRootFragment(R.id.fl_platform_content, CustomCameraFragment.newInstance());
                break;

        }

    }

    /**
     * Called by the fragment library's base activity; the DefaultHorizontalAnimator it returns
     * gives every fragment transition in this activity a horizontal animation.
     */
    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    /**
     * MobclickAgent.onResume is paired with MobclickAgent.onPause in onPause, so the agent sees
     * each visible period of this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    long prePressed = 0;
    long lastPressed = 0;

    /**
     * Hands every result that reaches the activity to each fragment held by the support
     * FragmentManager, with the same codes and data. Fragments added to a child manager are not in
     * this list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null and size checks skip the loop when no fragment is attached, which is the case
        // for types that match no branch.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            //fragment回调
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Every fragment gets every result, so each fragment must check requestCode itself
                // and ignore codes it did not start.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
