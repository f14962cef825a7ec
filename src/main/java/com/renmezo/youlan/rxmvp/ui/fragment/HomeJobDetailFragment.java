/*
 * Shows one job and runs the actions on it. onLazyInitView starts four independent steps: detail,
 * the first page of comments, nearby shops and an optional timed task. Each reply lands in its own
 * refresh callback, which fills one part of the screen. Every action except back waits for
 * mDetail, which only refreshJobDetailInfo sets. Sign-up, favourite and calling the agent first
 * pass a login and phone-binding check, and a RefreshUrl event with the matching code resumes them
 * later. Sign-up is a chain: an optional schedule choice, a resume lookup, then either the sign-up
 * post or the basic-info page.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.TaskData;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.mvp.model.enties.platform.GoodJobDetail;
import com.renmezo.youlan.mvp.model.enties.platform.ShareGetGoldBean;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.HomeJobDetailContract;
import com.renmezo.youlan.rxmvp.data.model.AgentTelModel;
import com.renmezo.youlan.rxmvp.data.model.JobDetailCommentData;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.presenter.HomeJobDetailPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.CustomShareBoard;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.dialog.ScheduleDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 职位详情: 详情, 报名(选面试时间), 收藏, 评论, 联系经纪人, 分享, 附近门店; 从任务列表进入时停留满时长后完成任务
 */
public class HomeJobDetailFragment extends BaseMvpFragment<HomeJobDetailPresenter> implements HomeJobDetailContract.View, View.OnClickListener {

    private TextView mTvTitle, mTvJobName, mTvSalary, mTvCompanyName, mTvAddress, mTvWelfare, mTvJobContent, mTvCommentEmpty;
    private ImageView mImgCollect;
    private Button mBtnSignUp;
    private LinearLayout mLinEmptyView, mLinContent;
    private RecyclerView mRvComment, mRvShops;
    private JoneBaseAdapter<JobDetailCommentData.CommentModel> mCommentAdapter;
    private JoneBaseAdapter<YanlanShopList.YoulanshopData> mShopAdapter;

    private String jobId, branchId, fromWhere, agentId;
    private TaskData mTaskData;
    private GoodJobDetail.Data mDetail;
    /**
     * Empty until a schedule is picked in the dialog; once set, later sign-ups skip the dialog and
     * send this id.
     */
    private String mScheduleId = "";
    /**
     * Mirrors the favourite state from the detail reply and flips only on a successful add or
     * cancel reply.
     */
    private boolean isCollect;
    /**
     * Main-thread handler for the task timer; onDestroyView clears it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 登录/绑定手机号完成后由RefreshUrl带回, 据此继续原来的操作
     */
    private static final int toLoginSignUp = 55001, toBindSignUp = 55002;
    /**
     * The six codes must stay distinct, because refreshData picks the action to resume by
     * comparing against them.
     */
    private static final int toLoginCollect = 55003, toBindCollect = 55004;
    private static final int toLoginCall = 55005, toBindCall = 55006;

    public static HomeJobDetailFragment newInstance(String jobId, String branchId, String fromWhere, String agentId) {
        // With no task data, startTask returns at once and no timer is set.
        return newInstance(jobId, branchId, fromWhere, agentId, null);
    }

    public static HomeJobDetailFragment newInstance(String jobId, String branchId, String fromWhere, String agentId, TaskData taskData) {
        Bundle args = new Bundle();
        args.putString("jobId", jobId);
        args.putString("branchId", branchId);
        args.putString("fromWhere", fromWhere);
        args.putString("agentId", agentId);
        args.putSerializable("taskdata", taskData);
        HomeJobDetailFragment fragment = new HomeJobDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobId = getArguments().getString("jobId");
        branchId = getArguments().getString("branchId");
        // The "" defaults keep these two non-null in request maps; jobId and branchId get no
        // default and may be null.
        fromWhere = getArguments().getString("fromWhere", "");
        agentId = getArguments().getString("agentId", "");
        // Null unless the five-argument factory was given task data.
        mTaskData = (TaskData) getArguments().getSerializable("taskdata");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_job_detail;
    }

    @Override
    protected HomeJobDetailPresenter getPresenter() {
        return new HomeJobDetailPresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvJobName = rootView.findViewById(R.id.tv_job_name);
        mTvSalary = rootView.findViewById(R.id.tv_salary);
        mTvCompanyName = rootView.findViewById(R.id.tv_company_name);
        mTvAddress = rootView.findViewById(R.id.tv_work_place);
        mTvWelfare = rootView.findViewById(R.id.tv_welfare);
        mTvJobContent = rootView.findViewById(R.id.tv_job_content);
        mTvCommentEmpty = rootView.findViewById(R.id.tv_comment_empty);
        mImgCollect = rootView.findViewById(R.id.img_save);
        mBtnSignUp = rootView.findViewById(R.id.btn_sign_up);
        mLinEmptyView = rootView.findViewById(R.id.lin_empty_view);
        mLinContent = rootView.findViewById(R.id.lin_content);
        mRvComment = rootView.findViewById(R.id.rv_comment);
        mRvShops = rootView.findViewById(R.id.rv_shops);
        // All six clickable views share onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.rl_back, R.id.img_save, R.id.img_share, R.id.btn_sign_up, R.id.btn_call_agent, R.id.btn_wechat_consult}) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        mTvTitle.setText("职位详情");
        mRvComment.setLayoutManager(new LinearLayoutManager(_mActivity));
        mCommentAdapter = new JoneBaseAdapter<JobDetailCommentData.CommentModel>(mRvComment, R.layout.item_job_detail_comment) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDetailCommentData.CommentModel model) {
                // Shows the anonymous label when the comment is anonymous or has no user, so a
                // null user never reaches getName.
                helper.setText(R.id.tv_name, model.getIsAnonymous() || model.getCommentUser() == null
                        ? getString(R.string.comment_anonymous) : model.getCommentUser().getName());
                // The three evaluation getters are passed as method references so that stars can
                // catch any failure while reading them.
                helper.setText(R.id.tv_stars, getString(R.string.comment_stars,
                        stars(model::getEvaluationExt1), stars(model::getEvaluationExt2), stars(model::getEvaluationExt3)));
                helper.setText(R.id.tv_title, model.getContent());
                helper.setText(R.id.tv_content, model.getCommentTime());
            }
        };
        mRvComment.setAdapter(mCommentAdapter);
        mRvShops.setLayoutManager(new LinearLayoutManager(_mActivity));
        mShopAdapter = new JoneBaseAdapter<YanlanShopList.YoulanshopData>(mRvShops, R.layout.item_job_detail_line) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, YanlanShopList.YoulanshopData model) {
                helper.setText(R.id.tv_title, model.getStoreName());
                helper.setText(R.id.tv_content, model.getAddress());
            }
        };
        mRvShops.setAdapter(mShopAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // None of the four steps depends on another, so their replies can arrive in any order.
        requestDetail();
        requestComments();
        requestShops();
        startTask();
    }

    private void requestDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId);
        map.put("branchId", branchId);
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        map.put("client_id", ParamUtils.getClientId());
        map.put("agentId", agentId);
        // Detail and shops requests go as JSON bodies; the comment, favourite, call and link
        // requests pass the map itself.
        getPresenter().requestNewJobDetailInfo(body(map));
    }

    private void requestComments() {
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId);
        // Only the first ten comments are requested here.
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        getPresenter().requestComments(map);
    }

    private void requestShops() {
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId);
        // Coordinates come from ParamUtils as strings and are sent unchanged.
        map.put("latitude", ParamUtils.getLatitude());
        map.put("longitude", ParamUtils.getLongitude());
        getPresenter().requestShops(body(map));
    }

    /**
     * 任务列表带来的浏览任务: 停留满sec秒后记完成
     */
    private void startTask() {
        // With no task, or an empty task id, there is nothing to complete.
        if (mTaskData == null || TextUtils.isEmpty(mTaskData.getTaskid())) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timer can fire after the fragment has left its activity, so this check runs
                // before the presenter is used.
                if (mPresenter == null || !isAdded()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("taskId", mTaskData.getTaskid());
                map.put("taskType", mTaskData.getTasktype());
                map.put("ylUserId", ParamUtils.getUserId());
                map.put("jobId", jobId);
                getPresenter().submitTask(body(map));
            }
        }, mTaskData.getSec() * 1000L);
    }

    private RequestBody body(Map<String, String> map) {
        // Each map value becomes a JSON string field in a UTF-8 JSON body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Back is checked before mDetail, so it still works while the detail is loading or after
        // it failed.
        if (id == R.id.rl_back) {
            _mActivity.onBackPressed();
        } else if (mDetail == null) {
            return;
        } else if (id == R.id.btn_sign_up) {
            // signUp runs now only when isLoginOrBind returns true; the matching code is handled
            // later in refreshData.
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toLoginSignUp, toBindSignUp)) {
                signUp();
            }
        } else if (id == R.id.img_save) {
            if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, toLoginCollect, toBindCollect)) {
                collect();
            }
        } else if (id == R.id.btn_call_agent) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toLoginCall, toBindCall)) {
                callAgent();
            }
        } else if (id == R.id.img_share) {
            share();
        } else if (id == R.id.btn_wechat_consult) {
            // The consult link is fetched on each tap and opened in refreshWechatLink.
            Map<String, String> map = new HashMap<>();
            map.put("jobId", jobId);
            map.put("ylUserId", ParamUtils.getUserId());
            getPresenter().getWechatLink(map);
        }
    }

    /**
     * 有面试场次时先选场次, 再查简历, 有简历后报名
     */
    private void signUp() {
        List<GoodJobDetail.Schedule> schedules = mDetail.getScheduleList();
        // The dialog appears only when the job has schedules and none is chosen yet. A job without
        // schedules goes straight to the resume lookup with an empty scheduleId.
        if (schedules != null && schedules.size() > 0 && TextUtils.isEmpty(mScheduleId)) {
            // Copied into a final list so the click listener indexes the same items the dialog
            // shows.
            final List<GoodJobDetail.Schedule> list = new ArrayList<>(schedules);
            final ScheduleDialog dialog = new ScheduleDialog(_mActivity);
            dialog.show();
            dialog.setData(list);
            dialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    mScheduleId = list.get(position).getId();
                    dialog.dismiss();
                    // Re-entering signUp now that mScheduleId is set skips the dialog and
                    // continues to the resume lookup.
                    signUp();
                }
            });
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", ParamUtils.getToken());
        getPresenter().showUserBasicInfo(body(map));
    }

    @Override
    public void refreshBasicResumeInfo(UserResume userResume) {
        // A reply without resume data is treated like a user with no resume and opens the
        // basic-info page instead of signing up.
        if (userResume.getData() == null || userResume.getData().getSaasResumeInfoResult() == null) {
            refreshBasicResumeInfo();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId);
        map.put("resumeId", userResume.getData().getSaasResumeInfoResult().getId());
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        map.put("client_id", ParamUtils.getClientId());
        // "" when the job had no schedules.
        map.put("scheduleId", mScheduleId);
        map.put("agentId", agentId);
        map.put("fromWhere", fromWhere);
        getPresenter().postNewSignUp(body(map));
    }

    /**
     * 没有简历: 先去完善基本信息
     */
    @Override
    public void refreshBasicResumeInfo() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 31);
        bundle.putString("baseType", "job_detail");
        bundle.putString("job_agent_id", agentId);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    @Override
    public void doSignUpStart() {
        CustomProgressDialog.showLoading(_mActivity);
    }

    @Override
    public void doSignUpFinally() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void refreshNewSignUp(BaseModel baseModel) {
        if (baseModel.isSuccess()) {
            ToastUtil("报名成功");
            setApplied(true);
        } else {
            ToastUtil(baseModel.getMessage());
        }
    }

    private void setApplied(boolean applied) {
        // An applied job shows the applied text and a disabled button; a detail reply whose
        // isApply is not "1" turns it back on.
        mBtnSignUp.setText(applied ? "已报名" : "立即报名");
        mBtnSignUp.setEnabled(!applied);
    }

    private void collect() {
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId);
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        // The request depends on the current isCollect. The flag changes only in the reply
        // callbacks, so a failed reply keeps the old state.
        if (isCollect) {
            getPresenter().cancelCollectRequest(map);
        } else {
            getPresenter().addCollectRequest(map);
        }
    }

    @Override
    public void refreshAddCollect(BaseModel baseModel) {
        if (baseModel.isSuccess()) {
            setCollect(true);
            ToastUtil("收藏成功");
        } else {
            ToastUtil(baseModel.getMessage());
        }
    }

    @Override
    public void refreshCancelCollect(BaseModel baseModel) {
        if (baseModel.isSuccess()) {
            setCollect(false);
            ToastUtil("已取消收藏");
        } else {
            ToastUtil(baseModel.getMessage());
        }
    }

    private void setCollect(boolean collect) {
        isCollect = collect;
        mImgCollect.setSelected(collect);
    }

    /**
     * 取经纪人的隐私号后拨打, 并记下拨打日志
     */
    private void callAgent() {
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId);
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("mobile", ParamUtils.getMobilePhone());
        map.put("agentId", agentId);
        getPresenter().requestRealTelNum(map);
    }

    @Override
    public void refreshRealTelNum(AgentTelModel agentTelModel) {
        // Success needs a non-empty number; otherwise the server message is shown and nothing is
        // logged.
        if (agentTelModel.isSuccess() && !TextUtils.isEmpty(agentTelModel.getData())) {
            Map<String, String> map = new HashMap<>();
            map.put("jobId", jobId);
            map.put("ylUserId", ParamUtils.getUserId());
            map.put("mobile", agentTelModel.getData());
            // The call log is posted with the returned number before that number is handed to
            // handleClickTelLayout.
            getPresenter().postTelPhoneLog(map);
            handleClickTelLayout(agentTelModel.getData());
        } else {
            ToastUtil(agentTelModel.getMessage());
        }
    }

    private void share() {
        GoodJobDetail.Detail detail = mDetail.getDetail();
        Bundle bundle = new Bundle();
        bundle.putString(CustomShareBoard.TITLE, detail.getTitle());
        bundle.putString(CustomShareBoard.CONTENT, detail.getCompanyName());
        // With jobId "123" the link is H5_HOST followed by "job/detail.html?id=123".
        bundle.putString(CustomShareBoard.TARGETURL, APPConfig.H5_HOST + "job/detail.html?id=" + jobId);
        bundle.putString(CustomShareBoard.IMAGEURL, detail.getCompanyLogo());
        CustomShareBoard.share(_mActivity, bundle);
    }

    /**
     * 分享成功后领取分享奖励
     */
    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        // Any WxShareType event sends shareSuccess for this job while the page is subscribed;
        // without a token nothing is sent.
        if (mPresenter == null || TextUtils.isEmpty(ParamUtils.getToken())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId);
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        getPresenter().shareSuccess(map);
    }

    @Override
    public void refreshShareSuccess(ShareGetGoldBean shareGetGoldBean) {
        if (shareGetGoldBean.isSuccess()) {
            ToastUtil("分享成功");
        }
    }

    @Override
    public void refreshWechatLink(WechatLinkData data) {
        if (data.isSuccess() && data.getData() != null && !TextUtils.isEmpty(data.getData().getLinkUrl())) {
            // Opens the returned link with whichever app handles its scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getData().getLinkUrl())));
        } else {
            ToastUtil("暂时无法咨询，请稍后再试");
        }
    }

    /**
     * 登录或绑定手机号回来后继续原来的操作
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        int value = refreshUrl.getmValue();
        // Before the detail has loaded there is nothing to resume, so the event is dropped.
        if (mDetail == null || mPresenter == null) {
            return;
        }
        if (value == toLoginSignUp || value == toBindSignUp) {
            // The detail is requested again so its applied and favourite state is refreshed after
            // login, while signUp continues from the detail already held.
            requestDetail();
            signUp();
        } else if (value == toLoginCollect || value == toBindCollect) {
            collect();
        } else if (value == toLoginCall || value == toBindCall) {
            callAgent();
        }
    }

    @Override
    public void doRequestJobDetailStart() {
        CustomProgressDialog.showLoading(_mActivity);
    }

    @Override
    public void doRequestJobDetailFinally() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void doRequestJobDetaiException() {
        // Hides the content and shows the empty view; a later successful reply swaps them back.
        mLinEmptyView.setVisibility(View.VISIBLE);
        mLinContent.setVisibility(View.GONE);
    }

    @Override
    public void refreshJobDetailInfo(GoodJobDetail goodJobDetail) {
        // Failure, missing data or a missing detail all take the empty-view path and leave mDetail
        // as it was, null on first load, so actions stay blocked.
        if (!goodJobDetail.isSuccess() || goodJobDetail.getData() == null || goodJobDetail.getData().getDetail() == null) {
            doRequestJobDetaiException();
            ToastUtil(goodJobDetail.getMessage());
            return;
        }
        mLinEmptyView.setVisibility(View.GONE);
        mLinContent.setVisibility(View.VISIBLE);
        mDetail = goodJobDetail.getData();
        GoodJobDetail.Detail detail = mDetail.getDetail();
        mTvJobName.setText(detail.getTitle());
        // Joined without spaces: from 3000, to 5000 and a unit text U give "3000-5000U".
        mTvSalary.setText(detail.getSalaryfrom() + "-" + detail.getSalaryto() + detail.getSalaryStandardUnit());
        // The abbreviation is shown when present; otherwise the full company name.
        mTvCompanyName.setText(TextUtils.isEmpty(detail.getAbbreviation()) ? detail.getCompanyName() : detail.getAbbreviation());
        mTvAddress.setText(detail.getWorkCityText() + detail.getWorkDistText() + detail.getWorkAddress());
        StringBuilder welfare = new StringBuilder();
        if (mDetail.getWelfare() != null) {
            for (GoodJobDetail.DetailIntro intro : mDetail.getWelfare()) {
                // Each welfare item is followed by a space, and the final trim drops the last one:
                // items A and B give "A B".
                welfare.append(intro.getContent()).append(' ');
            }
        }
        mTvWelfare.setText(welfare.toString().trim());
        // When HTML text is present, it is rendered with Html.fromHtml and used instead of the
        // plain job content.
        mTvJobContent.setText(TextUtils.isEmpty(detail.getHtmlText()) ? detail.getJobContent() : Html.fromHtml(detail.getHtmlText()));
        setCollect(mDetail.isUserFavorite());
        // Only the exact string "1" counts as applied; TextUtils.equals also handles a null value.
        setApplied(TextUtils.equals(mDetail.getIsApply(), "1"));
    }

    @Override
    public void refreshComments(JobDetailCommentData data) {
        List<JobDetailCommentData.CommentModel> rows = data.getData() == null ? null : data.getData().getRows();
        boolean empty = rows == null || rows.isEmpty();
        mTvCommentEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        // An empty or missing list becomes a new empty list, so the adapter never gets null.
        mCommentAdapter.setData(empty ? new ArrayList<JobDetailCommentData.CommentModel>() : rows);
    }

    @Override
    public void refreshShops(YanlanShopList data) {
        List<YanlanShopList.YoulanshopData> shops = new ArrayList<>();
        if (data.isSuccess() && data.getData() != null) {
            if (data.getData().getNear() != null) {
                // Near shops are listed first, then the others; a failed reply yields an empty
                // list that clears the adapter.
                shops.addAll(data.getData().getNear());
            }
            if (data.getData().getOther() != null) {
                shops.addAll(data.getData().getOther());
            }
        }
        mShopAdapter.setData(shops);
    }

    @Override
    public void requestShopsFinally() {

    }

    @Override
    public void refreshTaskState(BaseModel baseModel) {
        if (baseModel.isSuccess()) {
            ToastUtil("任务完成");
        }
    }

    @Override
    public void showToast(String message) {
        // Also dismisses any loading dialog, so an error reported here does not leave it on
        // screen.
        CustomProgressDialog.stopLoading();
        ToastUtil(message);
    }

    /** A score as stars, from the word the model reads 1-5 as (差/一般/还不错/满意/推荐; it fails on a score never posted). */
    private static String stars(java.util.concurrent.Callable<String> score) {
        String word;
        try {
            word = score.call();
        } catch (Exception e) {
            // A getter that throws is treated like an unknown word.
            word = "";
        }
        // indexOf gives -1 for any word not in the list, so n ranges from 0 to 5: "满意" is index 3,
        // so n = 4.
        int n = java.util.Arrays.asList("差", "一般", "还不错", "满意", "推荐").indexOf(word) + 1;
        // Each star is a single char, so the substrings split cleanly: n = 4 gives "★★★★☆", and n
        // = 0, from an unknown word or a thrown exception, gives "☆☆☆☆☆".
        return "★★★★★".substring(0, n) + "☆☆☆☆☆".substring(n);
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending task timer so it cannot fire once the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
