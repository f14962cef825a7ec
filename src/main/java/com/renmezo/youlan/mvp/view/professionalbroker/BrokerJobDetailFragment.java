/*
 * Shows one job's broker detail screen, with commission rules, job facts, comments and an optional
 * sliding card panel. onCreate reads the job id and display mode from the arguments, onCreateView
 * binds views and registers for events, and onLazyInitView prepares the lists and then fetches the
 * detail; a successful reply is stored in mBrokerJobDetail and copied into the views. Share and
 * sign-up pass through login, phone-binding and permission checks that may open another screen;
 * when a RefreshUrl event later carries one of this fragment's codes, a flag is set and the action
 * resumes the next time the fragment becomes visible. onDestroyView undoes the binding and the
 * registration and cancels the request by its tag.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.BrokerRewardAdapter;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobDetail;
import com.renmezo.youlan.mvp.model.enties.broker.CommissionRule;
import com.renmezo.youlan.mvp.model.enties.broker.JobDetail;
import com.renmezo.youlan.mvp.model.enties.platform.CommentsInfo;
import com.renmezo.youlan.mvp.model.task.GetBrokerIJobDetailTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.CustomShareBoard;
import com.renmezo.youlan.witgets.EvaluateStarView;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrokerJobDetailFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.ll_commission_policy_bg)
    LinearLayout ll_commission_policy_bg;  //分佣政策
    @Bind(R.id.ll_bg_commission_reward)
    LinearLayout ll_bg_commission_reward;

    @Bind(R.id.tv_commission_reward)
    TextView tv_commission_reward; //分佣收益
    @Bind(R.id.tv_commission_reward_cycle)
    TextView tv_commission_reward_cycle; //分佣收益 周期
    @Bind(R.id.rv_reward)
    RecyclerView rv_reward; //分佣收益
    /**
     * Same list object handed to rewardAdapter; setDetailInfo refills it in place with an empty
     * CommissionRule in front of the server rules.
     */
    private List<CommissionRule> mDatas = new ArrayList<>();
    private BrokerRewardAdapter rewardAdapter;

    @Bind(R.id.tv_station)
    TextView tv_station;
    @Bind(R.id.tv_salary)
    TextView tv_salary;//总工资
    @Bind(R.id.tv_base_salary)
    TextView tv_base_salary;//拆分工资
    @Bind(R.id.tv_company_name)
    TextView tv_company_name;//公司名

    @Bind(R.id.tv_work_place)
    TextView tv_work_place;//地址
    @Bind(R.id.tv_number)
    TextView tv_number;//人数

    @Bind(R.id.tv_gender_confine)
    TextView tv_gender_confine;//性别
    @Bind(R.id.tv_age_confine)
    TextView tv_age_confine;//年齡
    @Bind(R.id.tv_edu_confine)
    TextView tv_edu_confine;//學歷
    @Bind(R.id.tv_experience_confine)
    TextView tv_experience_confine;//工作經驗
    @Bind(R.id.tv_broker_reware_read)
    TextView tv_broker_reware_read;//佣金收益說明

    @Bind(R.id.ll_bg_mine_card)
    LinearLayout ll_bg_mine_card; //我的名片
    @Bind(R.id.ll_mine_card)
    LinearLayout ll_mine_card; //我的名片内容

    @Bind(R.id.ll_comment)
    LinearLayout ll_comment; //评论
    @Bind(R.id.rv_comment)
    RecyclerView rv_comment;
    /**
     * Created on the first non-empty comment list and reused afterwards.
     */
    private JoneBaseAdapter<CommentsInfo> mAdapter;
    private List<CommentsInfo> mComments = new ArrayList<>();

    /**
     * Job id from the arguments, used as the job_id query value and in the page paths; null when
     * no arguments were given.
     */
    private String positionId;
    /**
     * Null until a fetch succeeds; sign-up does nothing while it is null.
     */
    private BrokerJobDetail mBrokerJobDetail;
    private String addAddress; //地址
    /**
     * Holds 100dp converted to pixels, the distance the card slides; set only when typeFrom is 1
     * and zero otherwise.
     */
    private int dp_70; //我的名片折叠时的偏移量
    private int typeFrom = 0; //为1时显示我的名片

    /**
     * Request codes passed to the login, bind and permission checks and matched against RefreshUrl
     * values in refreshUrl; the first three resume sign-up, the second three resume sharing.
     */
    private int toLoginSignUp = 50009, toBindSignUp = 50010, toAuthorSignUp = 50011;
    private int toLoginShare = 50037, toBindShare = 50038, toAuthorShare = 50039;
    /**
     * Set by refreshUrl and cleared in onSupportVisible before the pending action runs again.
     */
    private boolean needShowDialog = false; //页面可见时是否继续帮报名
    private boolean needShowShareBoard = false; //页面可见时是否继续分享
    /**
     * True between start and end of a card animation, so a toggle tap during the 500 ms run is
     * ignored.
     */
    private boolean isAnimating; //是否正在动画
    /**
     * The very params object of ll_mine_card, mutated by both animators; it stays null unless
     * typeFrom is 1, which leaves the card toggle a no-op.
     */
    private LinearLayout.LayoutParams ll_mine_card_params;

    /**
     * Leaves typeFrom out of the arguments, so onCreate falls back to 0 and the card panel stays
     * hidden.
     */
    public static BrokerJobDetailFragment newInstance(String positionId) {
        BrokerJobDetailFragment fragment = new BrokerJobDetailFragment();
        Bundle args = new Bundle();
        args.putString("positionId", positionId);
        fragment.setArguments(args);
        return fragment;
    }

    //带typeFrom参数的
    public static BrokerJobDetailFragment newInstance(String positionId, int typeFrom) {
        BrokerJobDetailFragment fragment = new BrokerJobDetailFragment();
        Bundle args = new Bundle();
        args.putString("positionId", positionId);
        args.putInt("typeFrom", typeFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments positionId stays null and typeFrom keeps 0.
        if (getArguments() != null) {
            positionId = getArguments().getString("positionId");
            typeFrom = getArguments().getInt("typeFrom", 0);
        }
    }

    /**
     * Binding and EventBus registration happen here and are undone together in onDestroyView, so
     * the two stay paired for each created view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker_job_detail, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        getDetailById();
    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.broker_job_detail));
        img_save.setImageResource(R.mipmap.icon_share_whit_s);
        img_save.setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(_mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_reward.setLayoutManager(llm);
        rewardAdapter = new BrokerRewardAdapter(rv_reward);
        rv_reward.setAdapter(rewardAdapter);
        // Passing mDatas while it is still empty lets later refills of the same list reach the
        // adapter.
        rewardAdapter.setData(mDatas);
        // Only this branch fills dp_70 and ll_mine_card_params, which the toggle in onClick
        // requires.
        if (typeFrom == 1) {
            dp_70 = DensityUtil.dip2px(_mActivity, 100);
            ll_mine_card_params = (LinearLayout.LayoutParams) ll_mine_card.getLayoutParams();
            ll_bg_mine_card.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogJoneUtil.d("tag", "onSupportVisible");
        if (needShowDialog) {
            needShowDialog = false;
            toPageSignUp();
        }
        if (needShowShareBoard) {
            needShowShareBoard = false;
            toPageShare();
        }
    }

    /**
     * Runs on the posting thread and only records what to resume, leaving the work to
     * onSupportVisible; values outside both code triples are ignored.
     */
    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == toLoginSignUp || refreshUrl.getmValue() == toBindSignUp || refreshUrl.getmValue() == toAuthorSignUp) {
            needShowDialog = true;
        } else if (refreshUrl.getmValue() == toLoginShare || refreshUrl.getmValue() == toBindShare || refreshUrl.getmValue() == toAuthorShare) {
            needShowShareBoard = true;
        }
    }


    @OnClick({R.id.img_close, R.id.img_save, R.id.tv_recruitment_brochure, R.id.tv_help_sign_up, R.id.iv_open_mine_card, R.id.tv_bottom_share, R.id.tv_commission_introduce, R.id.ll_mine_card})
    @Instrumented
    public void onClick(View view) {
        // The analytics agent records the click before the fast-click filter, so ignored taps are
        // still reported.
        VdsAgent.onClick(this, view);
        if (!CommonUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.img_close:
                    _mActivity.onBackPressed();
                    break;
                // The toolbar icon and the bottom bar button start the same share flow.
                case R.id.img_save:
                case R.id.tv_bottom_share:
                    toPageShare();
                    break;
                case R.id.tv_recruitment_brochure:

                    String url = "http://app.m.recruit.example/app/job/agent/detailv2/" + positionId + ".html?appSource=android";
                    // mBrokerJobDetail is passed as it stands, which is null before the fetch has
                    // succeeded.
                    WebviewForRecruitmentActivity.newIntance(_mActivity, url, mBrokerJobDetail);
                    break;
                case R.id.tv_help_sign_up:
                    toPageSignUp();
                    break;
                case R.id.iv_open_mine_card: //展开或折叠我的名片
                    if (!isAnimating && ll_mine_card_params != null) {
                        // An open card sits at margin 0 and a folded one at -dp_70; with dp_70 =
                        // 300 px, margin 0 folds by animating 0 to -300, and margin -300 opens by
                        // animating back to 0.
                        if (ll_mine_card_params.leftMargin >= 0) {
                            closeMineCard();
                        } else {
                            openMineCard();
                        }
                    }
                    break;
                case R.id.tv_commission_introduce:
                    // This overload receives 0 as its third argument instead of the detail object.
                    WebviewForRecruitmentActivity.newIntance(_mActivity, "https://life-api.recruit.example/service-introduction/index.html", 0);
                    break;
                case R.id.ll_mine_card:
                    //点击名片跳到主页
                    AbSharedUtil.putString(_mActivity, "PROFESSIONABROKER", "alex_make_money");
                    AbSharedUtil.putBoolean(_mActivity, "delete_alex_make_money_status", true);
                    Intent intent = new Intent(_mActivity, HomeAlexLazzyActivity.class);
                    // NEW_TASK together with CLEAR_TASK replaces the whole task, and finish ends
                    // this activity as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清空任务栈
                    startActivity(intent);
                    _mActivity.finish();
                    break;
            }
        }
    }

    /**
     * 跳转到分享的页面
     */
    private void toPageShare() {
        // The && order means the permission check, with its own redirect, only runs after login
        // and binding have passed; each failing check uses its share code.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toLoginShare, toBindShare) &&
                IsLoginAndBindPhone.hasBrokerPermission(_mActivity, toAuthorShare)) {
            // The shared link adds a share flag and the broker id stored in preferences to the
            // same page path used for the brochure.
            String url = "http://app.m.recruit.example/app/job/agent/detailv2/" + positionId + ".html?appSource=android&isShare=yes&agentId=" + AbSharedUtil.getString(_mActivity, "broker_id");
            Bundle bundle = new Bundle();
            bundle.putString("targetUrl", url);
            bundle.putString("title", "好工作面试邀请");
            bundle.putString("content", "我觉得这个职位挺适合您的，特意推荐您参加面试");
            bundle.putString("imageUrl", "");
            bundle.putString("type", "2");
            CustomShareBoard.share(_mActivity, bundle);
        }
    }

    /**
     * 帮报名
     */
    private void toPageSignUp() {
        // Data checks come first, so no redirect happens while the detail or its interview
        // schedule is missing; then login or binding, then broker permission.
        if (mBrokerJobDetail != null && mBrokerJobDetail.interviewSchedule != null &&
                IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toLoginSignUp, toBindSignUp) &&
                hasPermissionForAgent(toAuthorSignUp)) {
            Bundle arguments = new Bundle();
            // The whole detail object goes to the sign-up fragment as a Serializable argument.
            arguments.putSerializable("data", mBrokerJobDetail);
            BrokerReplaceSignUpFragment fragment = BrokerReplaceSignUpFragment.newInstance(arguments);
            start(fragment);
        }
    }

    //判断是否有经纪人权限，没有则跳转到开通页面
    private boolean hasPermissionForAgent(int index) {
        // An empty stored value counts as no permission: the open-broker screen starts with the
        // caller's code as authorValue and false is returned.
        String alex_make_money_s = AbSharedUtil.getString(_mActivity, "alex_make_money_s");
        if (TextUtils.isEmpty(alex_make_money_s)) {
            Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
            intent.putExtra("authorValue", index);
            _mActivity.startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * Builds the detail request from the base URL with appkey and job_id appended as query
     * parameters, then runs it through TaskHelper with a callback that shows and hides the loading
     * dialog.
     */
    private void getDetailById() {
        TaskHelper<BrokerJobDetail, String> taskHelper = new TaskHelper<>();
        String url = "https://life-api.recruit.example/api/agent/v3/job/findJobDetail";
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("job_id", positionId);

        LogJoneUtil.d("tag", "uri==" + builder.toString());

        // The tag string must match the one cancelled in onDestroyView, or a request still in
        // flight would not be stopped.
        taskHelper.setTask(new GetBrokerIJobDetailTask(_mActivity, builder, "GetBrokerIJobDetailTask", 0));
        taskHelper.setCallback(new Callback<BrokerJobDetail, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception exp, BrokerJobDetail result, String tag) {
                // The dialog is closed first, whatever the outcome.
                CustomProgressDialog.stopLoading();
                // Code values other than these three only close the dialog and leave the screen
                // unchanged.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result != null) {
                            // Success is judged by comparing status with the text of
                            // R.string.sucess; any other status shows the server msg and leaves
                            // mBrokerJobDetail as it was.
                            if (TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                                mBrokerJobDetail = result;
                                setDetailInfo();
                            } else {
                                ToastUtil(result.msg);
                            }
                        } else {
                            ToastUtil(Res.getString(R.string.networkfailure));
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Fills each section from mBrokerJobDetail, skipping any part that is null so a partial reply
     * still renders the rest.
     */
    private void setDetailInfo() {
        //分佣收益
        if (mBrokerJobDetail.jobBase != null) {
            tv_commission_reward_cycle.setText("佣金有效期：" + mBrokerJobDetail.jobBase.getCreatetime() + "-" + mBrokerJobDetail.jobBase.getDeadline());
        }
        // A null or empty rule list hides the reward list without touching mDatas.
        if (mBrokerJobDetail.commissionRule == null || mBrokerJobDetail.commissionRule.size() <= 0) {
            rv_reward.setVisibility(View.GONE);
        } else {
            rv_reward.setVisibility(View.VISIBLE);
            mDatas.clear();
            // The empty rule is added first; three server rules give a list of four entries.
            mDatas.add(new CommissionRule());
            mDatas.addAll(mBrokerJobDetail.commissionRule);
            rewardAdapter.setData(mDatas);
        }

        //job详情
        if (mBrokerJobDetail.jobDetail != null) {
            JobDetail jobDetail = mBrokerJobDetail.jobDetail;
            tv_station.setText(jobDetail.getJobname());
            tv_salary.setText(jobDetail.totalsalary);
            tv_base_salary.setText(jobDetail.getJobLabel());
            tv_company_name.setText(jobDetail.name);
            // The four address parts are joined without separators and kept in addAddress as well
            // as shown.
            addAddress = jobDetail.getProvinceName() + jobDetail.getCityName() + jobDetail.getCountyName() + jobDetail.getAddress();
            tv_work_place.setText(addAddress);

            tv_number.setText(jobDetail.getRecruitcount());
            tv_gender_confine.setText(jobDetail.getGender());
            tv_age_confine.setText(jobDetail.getAgefrom() + jobDetail.getAgeto());
            tv_edu_confine.setText(jobDetail.getEducation());
            tv_experience_confine.setText(jobDetail.getWorkExpFrom() + jobDetail.getWorkExpTo());
        }

        // The comment section is shown only for a non-empty list, whose entries are copied into
        // mComments.
        if (mBrokerJobDetail.jobCommentList != null && mBrokerJobDetail.jobCommentList.size() > 0) {
            ll_comment.setVisibility(View.VISIBLE);
            mComments.clear();
            mComments.addAll(mBrokerJobDetail.jobCommentList);
            initCommentRecycleView();
        } else {
            ll_comment.setVisibility(View.GONE);
        }
    }

    private void initCommentRecycleView() {
        // The adapter and layout manager are set up once; later calls only hand it the refreshed
        // list.
        if (mAdapter == null) {
            mAdapter = new JoneBaseAdapter<CommentsInfo>(rv_comment, R.layout.adapter_broker_jobdetail_comment) {
                @Override
                public void fillItemData(BGAViewHolderHelper helper, int position, CommentsInfo model) {
                    setItemData(helper, model);
                }
            };
            mAdapter.setData(mComments);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
            rv_comment.setLayoutManager(mLayoutManager);
            rv_comment.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mComments);
        }
    }

    /**
     * Renders one comment. If imgPath1 is empty the whole image row is hidden; otherwise the run
     * of non-empty paths starting at imgPath1 decides how many images load, e.g. paths 1 and 2 set
     * with 3 empty shows two images and ignores imgPath4. Unused slots become INVISIBLE, not GONE,
     * so they keep their space and the shown images keep their size.
     */
    private void setItemData(BGAViewHolderHelper helper, CommentsInfo model) {
        if (model != null) {
            if (model.isAnonymous) {
                helper.setText(R.id.tv_comment_name, Res.getString(R.string.comment_anonymous));
            } else {
                helper.setText(R.id.tv_comment_name, model.commentUser.name);
            }
            EvaluateStarView esv_star_evaluate = helper.getView(R.id.esv_star_evaluate);
            // The star view receives the combined rating as a float.
            esv_star_evaluate.showStarRange(model.getComixEvaluationFloat());
            helper.setText(R.id.tv_comment_contents, model.getContent());
            if (TextUtils.isEmpty(model.imgPath1)) {
                helper.setVisibility(R.id.ll_image_bg, View.GONE);
            } else {
                helper.setVisibility(R.id.ll_image_bg, View.VISIBLE);
                if (TextUtils.isEmpty(model.imgPath2)) {
                    Glide.with(_mActivity).load(model.imgPath1).centerCrop().into(helper.getImageView(R.id.iv_image_01));
                    helper.setVisibility(R.id.iv_image_01, View.VISIBLE);
                    helper.setVisibility(R.id.iv_image_02, View.INVISIBLE);
                    helper.setVisibility(R.id.iv_image_03, View.INVISIBLE);
                    helper.setVisibility(R.id.iv_image_04, View.INVISIBLE);
                } else {
                    if (TextUtils.isEmpty(model.imgPath3)) {
                        Glide.with(_mActivity).load(model.imgPath1).centerCrop().into(helper.getImageView(R.id.iv_image_01));
                        Glide.with(_mActivity).load(model.imgPath2).centerCrop().into(helper.getImageView(R.id.iv_image_02));
                        helper.setVisibility(R.id.iv_image_01, View.VISIBLE);
                        helper.setVisibility(R.id.iv_image_02, View.VISIBLE);
                        helper.setVisibility(R.id.iv_image_03, View.INVISIBLE);
                        helper.setVisibility(R.id.iv_image_04, View.INVISIBLE);
                    } else {
                        if (TextUtils.isEmpty(model.imgPath4)) {
                            Glide.with(_mActivity).load(model.imgPath1).centerCrop().into(helper.getImageView(R.id.iv_image_01));
                            Glide.with(_mActivity).load(model.imgPath2).centerCrop().into(helper.getImageView(R.id.iv_image_02));
                            Glide.with(_mActivity).load(model.imgPath3).centerCrop().into(helper.getImageView(R.id.iv_image_03));
                            helper.setVisibility(R.id.iv_image_01, View.VISIBLE);
                            helper.setVisibility(R.id.iv_image_02, View.VISIBLE);
                            helper.setVisibility(R.id.iv_image_03, View.VISIBLE);
                            helper.setVisibility(R.id.iv_image_04, View.INVISIBLE);
                        } else {
                            Glide.with(_mActivity).load(model.imgPath1).centerCrop().into(helper.getImageView(R.id.iv_image_01));
                            Glide.with(_mActivity).load(model.imgPath2).centerCrop().into(helper.getImageView(R.id.iv_image_02));
                            Glide.with(_mActivity).load(model.imgPath3).centerCrop().into(helper.getImageView(R.id.iv_image_03));
                            Glide.with(_mActivity).load(model.imgPath4).centerCrop().into(helper.getImageView(R.id.iv_image_04));
                            helper.setVisibility(R.id.iv_image_01, View.VISIBLE);
                            helper.setVisibility(R.id.iv_image_02, View.VISIBLE);
                            helper.setVisibility(R.id.iv_image_03, View.VISIBLE);
                            helper.setVisibility(R.id.iv_image_04, View.VISIBLE);
                        }
                    }
                }
            }
            // The date is set whatever the image case.
            helper.setText(R.id.tv_comment_date, model.getCommentTimeForDetail());
        }
    }


    //展开我的名片
    private void openMineCard() {
        // Animates the card's left margin from -dp_70 to 0 over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(-dp_70, 0);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The null checks protect frames that arrive after onDestroyView has cleared the
                // bound views.
                if (ll_mine_card != null && ll_mine_card_params != null) {
                    int juli = (int) animation.getAnimatedValue();
                    ll_mine_card_params.leftMargin = juli;
                    // Changing the params object alone does not move the card; passing it back
                    // through setLayoutParams makes the view lay out again.
                    ll_mine_card.setLayoutParams(ll_mine_card_params);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Set here and cleared at the end so onClick ignores the toggle while the card
                // moves.
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    //折叠我的名片
    private void closeMineCard() {
        // The reverse slide, from margin 0 to -dp_70, over the same 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -dp_70);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ll_mine_card != null && ll_mine_card_params != null) {
                    int juli = (int) animation.getAnimatedValue();
                    ll_mine_card_params.leftMargin = juli;
                    ll_mine_card.setLayoutParams(ll_mine_card_params);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    @Override
    public void onDestroyView() {
        // Views are unbound, the subscriber is removed and any pending detail request is cancelled
        // by tag, so nothing writes into this fragment after its view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("GetBrokerIJobDetailTask");
    }
}
