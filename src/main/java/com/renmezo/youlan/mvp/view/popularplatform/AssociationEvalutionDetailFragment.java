/*
 * Shows the detail of one vote entry, loaded by course id, and lets a signed-in user share it or
 * vote for it. The course id comes from the arguments in onCreate. After the enter animation, the
 * detail request fills the views and stores teacherId, teacherName and videoUrl, which the vote,
 * dialog and video paths read later. Voting takes two requests: a remaining-votes check chooses
 * between the vote dialog and a direct vote, and a successful vote posts a VotePlus event that
 * this fragment also receives to raise the shown count. EventBus registration made in onCreateView
 * is undone in onDestroyView, which also cancels each tagged request.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.VotePlus;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotes;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotesShare;
import com.renmezo.youlan.mvp.model.enties.platform.TeacherEvaluatioDetailData;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment whose bound views are filled from a single detail response; the plain fields below the
 * views carry state between the asynchronous callbacks.
 */
public class AssociationEvalutionDetailFragment extends BaseFragment {

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.img_video)
    ImageView img_video;

    @BindView(R.id.img_pause)
    ImageView img_pause;

    @BindView(R.id.tv_videotype)
    TextView tv_videotype;

    @BindView(R.id.course_name)
    TextView course_name;

    @BindView(R.id.tv_vote)
    TextView tv_vote;

    @BindView(R.id.tv_ranking)
    TextView tv_ranking;

    @BindView(R.id.tv_votenum)
    TextView tv_votenum;

    @BindView(R.id.img_teacher)
    ImageView img_teacher;

    @BindView(R.id.teacher_name)
    TextView teacher_name;

    @BindView(R.id.teacher_school)
    TextView teacher_school;

    @BindView(R.id.teacher_major)
    TextView teacher_major;

    @BindView(R.id.intro_content)
    TextView intro_content;

    @BindView(R.id.ll_intro)
    LinearLayout ll_intro;

    @BindView(R.id.rl_teacher)
    RelativeLayout rl_teacher;

    /**
     * videoUrl, teacherId and teacherName stay null until a detail response with code 0 arrives,
     * so tapping play or vote earlier passes null onward.
     */
    private String videoUrl;
    /**
     * Read from the arguments in onCreate and sent with the detail and vote requests and to the
     * vote dialog.
     */
    private String courseId;
    private String teacherId;
    private String teacherName;
    /**
     * Tag stored through MyApplication.setOtherIndex before a share; wxShareRefresh reacts only to
     * a WxShareType whose index equals it.
     */
    private final int mToShareIndex = 75011;

    /**
     * Codes passed to isLoginOrBind and matched against the RefreshUrl value in refreshUrl to
     * resume the share or vote; they must stay distinct because each is a case label in one
     * switch.
     */
    private final int mShareLogin = 75012;
    private final int mShareBind = 75013;
    private final int mVoteLogin = 75014;
    private final int mVoteBind = 75015;

    /**
     * Stores the course id under the "courseId" key, the same key onCreate reads back.
     */
    public static AssociationEvalutionDetailFragment newInstance(String courseId) {
        AssociationEvalutionDetailFragment fragment = new AssociationEvalutionDetailFragment();
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor the framework uses to recreate the fragment; state travels in
     * the arguments instead.
     */
    public AssociationEvalutionDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments courseId stays null.
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_association_evaluation_detail, container, false);
        // Binding must come before anything touches the annotated view fields.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so the subscribers below receive events only
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only sets the toolbar texts; the data fields are filled later by the detail request.
        initView();
    }

    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // The detail request starts after the enter transition ends, not at view creation.
        requestTeacherEvaluatioDetailInfo();
    }

    private void initView() {
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText("拉票");
        tv_title.setText("十佳魅力社团评比");
    }

    @OnClick({R.id.img_close, R.id.tv_save, R.id.img_pause, R.id.tv_vote})
    public void onClick(View view) {

        // Rapid repeat taps are dropped before any branch runs.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close://返回
                _mActivity.onBackPressed();

                break;
            case R.id.tv_save://保存，拉票
                // When isLoginOrBind returns false nothing more happens here; refreshUrl handles
                // mShareLogin or mShareBind later.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mShareLogin, mShareBind)) {
                    toShare();
                }
                break;
            case R.id.img_pause://跳转到直播
                // Passes videoUrl, which is still null if the detail has not loaded.
                TalentLiveWebviewActivity.newIntance(_mActivity, videoUrl, "社团评比");
                break;
            case R.id.tv_vote:
                // Same pattern as sharing, with mVoteLogin and mVoteBind leading refreshUrl to
                // actionBeforeVote.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mVoteLogin, mVoteBind)) {
                    actionBeforeVote();
                }
                break;
        }
    }

    //绑定成功或登录成功之后在顶部刷新事件
    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Each code resumes the action that passed it to isLoginOrBind: share codes call toShare,
        // vote codes call actionBeforeVote.
        switch (refreshUrl.getmValue()) {
            case mShareLogin://微信分享
            case mShareBind:
                toShare();
                break;
            case mVoteLogin://拉票
            case mVoteBind:
                actionBeforeVote();
            default:
                break;
        }
    }

    private void toShare() {
        // Only records the share tag; the later WxShareType event is matched against it.
        MyApplication.setOtherIndex(mToShareIndex);
    }

    //微信分享回调
    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        // Events whose index differs from mToShareIndex are ignored.
        if (wxShareType.getIndex() == mToShareIndex) {
            //分享成功
            Log.d("TAG", "微信分享回调ok");
        }
    }


    //社团头部信息
    private void requestTeacherEvaluatioDetailInfo() {
        String url = "https://life-api.uat.vendor.example/api/v1/vote/getCourseDetail";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // courseId is the only query parameter; the label given to JoneBaseRequestTask is the same
        // tag onDestroyView cancels.
        builder.appendQueryParameter("courseId", courseId);

        TaskHelper<TeacherEvaluatioDetailData, String> task = new TaskHelper<>();
        Log.d("alex builder=", builder.toString());
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "requestTeacherEvaluatioDetailInfo", Request.Method.POST, TeacherEvaluatioDetailData.class));
        task.setCallback(new Callback<TeacherEvaluatioDetailData, String>() {
            @Override
            public void onPreExecute() {
                // The cancel listener only closes the dialog and, unlike the vote requests, does
                // not cancel the request, so a late response still fills the views.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long completedSize, long totalSize, Object userTag) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, TeacherEvaluatioDetailData dto, String extra) {
                CommonProgressDialog.stopLoading();
                // Codes other than SUCESS, FAIL and EXCEPTION do nothing.
                switch (code) {
                    case SUCESS:
                        if (dto == null) {
                            return;
                        }
                        // Views are filled only when the body code is 0 and data is present;
                        // otherwise the screen keeps its placeholders with no message.
                        if (dto != null && (dto.getCode() == 0) && dto.getData() != null) {

                            // These three values feed the vote, dialog and video paths.
                            teacherId = dto.getData().getTeacherInfoId();
                            teacherName = dto.getData().getTeacherName();
                            videoUrl = dto.getData().getVideoUrl();

                            Glide.with(_mActivity).load(dto.getData().getVideoImg()).placeholder(R.mipmap.association_default_img).error(R.mipmap.association_default_img).into(img_video);
                            tv_videotype.setText(dto.getData().getType());//类型标签
                            course_name.setText(dto.getData().getName());//标题

                            tv_ranking.setText(dto.getData().getRank());//排名

                            // An empty vote count is shown as 0, which keeps the text numeric for
                            // votePlus to parse and increment.
                            if (TextUtils.isEmpty(dto.getData().getVoteCount()))
                                tv_votenum.setText("0");
                            else
                                tv_votenum.setText(dto.getData().getVoteCount());//票数

                            Glide.with(_mActivity).load(dto.getData().getTeacherImg()).placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar).into(img_teacher);//老师头像
                            teacher_name.setText(dto.getData().getTeacherName());//老师名字
                            teacher_school.setText(dto.getData().getSchoolName());//学校名字
                            // An empty major makes the view INVISIBLE rather than GONE, so it
                            // still keeps its layout space.
                            if (TextUtils.isEmpty(dto.getData().getMajor())) {
                                teacher_major.setVisibility(View.INVISIBLE);
                                teacher_major.setText(dto.getData().getMajor());//老师专业
                            } else {
                                teacher_major.setVisibility(View.VISIBLE);
                                teacher_major.setText(dto.getData().getMajor());//老师专业
                            }
                            // The intro block follows the same rule: empty text hides ll_intro as
                            // INVISIBLE.
                            if (TextUtils.isEmpty(dto.getData().getTeacherIntroduce())) {
                                intro_content.setText(dto.getData().getTeacherIntroduce());//老师介绍
                                ll_intro.setVisibility(View.INVISIBLE);
                            } else {
                                ll_intro.setVisibility(View.VISIBLE);
                                intro_content.setText(dto.getData().getTeacherIntroduce());//老师介绍
                            }

                        }
                        break;
                    case FAIL:
                    case EXCEPTION:

                        // FAIL and EXCEPTION both end in the same network-failure toast.
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        task.execute();
    }

    /**
     * 投票前判断
     */
    private void actionBeforeVote() {
        // Asks for the user's remaining votes; only the user id is sent.
        String url = "https://life-api.uat.vendor.example/api/v1/vote/getSurplusVotes";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "actionBeforeVote", Request.Method.GET, SurplusVotes.class));
        task.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the dialog also cancels the request by its tag, so no vote follows.
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");//取消请求
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long completedSize, long totalSize, Object userTag) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, SurplusVotes dto, String extra) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (dto == null) {
                            return;
                        }
                        // A nonzero body code shows the server message and stops before any vote.
                        if (dto.code != 0) {
                            ToastUtil(dto.msg);
                            return;
                        }
                        if (dto.data == null) {
                            return;
                        }
                        // freeVotes of 0 or 1 opens the vote dialog, and 2 or more votes directly;
                        // for example 1 goes to showVoteDialog and 3 goes to actionToVote.
                        if (dto.data.freeVotes <= 1) {
                            showVoteDialog();
                        } else if (dto.data.freeVotes > 1) {
                            actionToVote();
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        task.execute();
    }

    /**
     * 开始投票
     */
    private void actionToVote() {
        // Posts one vote with the user, teacher and course ids; teacherId comes from the detail
        // response.
        String url = "https://life-api.uat.vendor.example/api/v1/vote/videoVote";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", teacherId);
        builder.appendQueryParameter("courseId", courseId);
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "actionToVote", Request.Method.POST, SurplusVotes.class));
        task.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");//取消请求
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long completedSize, long totalSize, Object userTag) {
            }

            @Override
            public void onPostExecute(Code code, Exception exception, SurplusVotes dto, String extra) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (dto == null) {
                            return;
                        }
                        // The server message is shown whether or not the vote succeeded.
                        ToastUtil(dto.msg);
                        if (dto.code == 0) {
                            // Type 0 with a non-empty course id is what votePlus checks before
                            // raising the count on this screen.
                            EventBus.getDefault().post(new VotePlus(0, courseId));//投票成功,票数+1
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        task.execute();
    }

    //弹框之后票数+1
    @Subscribe
    public void votePlus(VotePlus votePlus) {
        // Only type 0 events with a non-empty id change the count; the id is not compared with
        // courseId.
        if (votePlus.getType() == 0) {
            if (!TextUtils.isEmpty(votePlus.getVoteId())) {
                //投票数量刷新
                String num = tv_votenum.getText().toString().trim();
                // Parses the shown count and adds one, so "12" becomes "13".
                num = String.valueOf(Integer.valueOf(num) + 1);
                tv_votenum.setText(num);
            }
        }

    }

    /**
     * 上报分享成功
     */
    private void shareSuccess() {
        // Sends a share report with the user id; the toast appears only when the body code is 0
        // and data equals 1.
        String url = "https://c-appapi.vendor.example/api/v1/vote/share";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotesShare, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "shareSuccess", Request.Method.GET, SurplusVotesShare.class));
        task.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int progress, long completedSize, long totalSize, Object userTag) {
            }

            @Override
            public void onPostExecute(Code code, Exception exception, SurplusVotesShare dto, String extra) {

                // Failures here produce no message.
                switch (code) {
                    case SUCESS:

                        if (dto == null) {
                            return;
                        }
                        if (dto.code == 0 && dto.data == 1) {
                            ToastUtil("分享成功，金币+2");
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        break;
                }
            }
        });
        task.execute();
    }

    /**
     * Hands the dialog the ids and teacher name stored by the detail request.
     */
    private void showVoteDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", teacherId);
        bundle.putString("teacherName", teacherName);
        bundle.putString("courseId", courseId);
        AssociationEvalutionVoteDialogFragment mDialog = AssociationEvalutionVoteDialogFragment.newInstance(bundle);
        FragmentManager fm = getFragmentManager();

        // Shown through this fragment's FragmentManager, using the dialog's class name as the tag.
        mDialog.show(fm, "AssociationEvalutionVoteDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView; each cancel uses the tag its request was
        // created with.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("actionBeforeVote");//取消请求
        MyVolley.cancleQueue("actionToVote");//取消请求
        MyVolley.cancleQueue("requestTeacherEvaluatioDetailInfo");//取消请求
        MyVolley.cancleQueue("shareSuccess");//取消请求
    }
}
