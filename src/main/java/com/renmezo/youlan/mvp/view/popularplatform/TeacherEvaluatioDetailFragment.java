/*
 * Shows one course entry of a teacher video vote, lets the user play its video, share it to gather
 * votes, and cast a vote. After lazy init, a detail request fills the views and stores the teacher
 * id, teacher name and video url that the play, share, vote and dialog paths read later. Share and
 * vote taps first pass a login-and-phone-binding check; when that check cannot pass at once, a
 * RefreshUrl event carrying the matching request code resumes the same action. Voting asks the
 * server for the remaining free votes and coins, then either opens a confirmation dialog or votes
 * directly. A successful vote is posted on EventBus as a VotePlus and caught back here to bump the
 * shown count, and a reported share calls the share endpoint to award coins.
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

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.VotePlus;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotes;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotesShare;
import com.renmezo.youlan.mvp.model.enties.platform.TeacherEvaluatioDetailData;
import com.renmezo.youlan.mvp.model.enties.platform.TeacherEvalutionShareResultListener;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.CustomShareBoard;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives events on the default EventBus from the moment its view is created until the view is
 * destroyed, so the handlers marked with Subscribe only run while the bound views exist.
 */
public class TeacherEvaluatioDetailFragment extends BaseFragment {

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.img_pause)
    ImageView img_pause;

    @BindView(R.id.img_teacher)
    ImageView img_teacher;

    @BindView(R.id.rl_teacher)
    RelativeLayout rl_teacher;

    @BindView(R.id.course_name)
    TextView course_name;

    @BindView(R.id.tv_ranking)
    TextView tv_ranking;

    @BindView(R.id.tv_votenum)
    TextView tv_votenum;

    @BindView(R.id.tv_vote)
    TextView tv_vote;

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

    @BindView(R.id.img_video)
    ImageView img_video;

    @BindView(R.id.tv_videotype)
    TextView tv_videotype;

    /**
     * Read from the arguments in onCreate; sent to the detail, vote and share endpoints and passed
     * on to the vote dialog.
     */
    private String courseId;

    /**
     * Filled only by a successful detail response, so it stays null if voting or the dialog opens
     * before that response arrives.
     */
    private String teacherId;
    /**
     * Also from the detail response; formatted into the share title and handed to the vote dialog.
     */
    private String teacherName;

    /**
     * Opened by the play button; null until the detail request succeeds.
     */
    private String videoUrl;

    /**
     * Codes run in sequence from 65011: share-login is 65012, share-bind 65013, vote-login 65014
     * and vote-bind 65015. They must stay final with constant initializers, because refreshUrl
     * uses them as switch case labels, which need compile-time constants.
     */
    private final int mToShareIndex = 65011;//分享
    private final int mShareLogin = mToShareIndex+1;//分享
    private final int mShareBind = mShareLogin+1;//分享
    private final int mVoteLogin = mShareBind+1;//投票
    private final int mVoteBind = mVoteLogin+1;//投票


    /**
     * Builds the fragment with the course id in its arguments, so onCreate can read it back even
     * when the system re-creates the fragment.
     */
    public static TeacherEvaluatioDetailFragment newInstance(String courseId) {
        TeacherEvaluatioDetailFragment fragment = new TeacherEvaluatioDetailFragment();
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_teacher_evaluation_detail, container, false);
        ButterKnife.bind(this, rootView);

        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        requestTeacherEvaluatioDetailInfo();
    }

    private void initView() {
        // Turns the right-hand title bar button into the vote-gathering button, and its tap is
        // handled as tv_save in onClick.
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText("拉票");
        tv_title.setText("360教学视频评比");
    }

    @OnClick({R.id.img_close,R.id.img_pause,R.id.tv_save,R.id.tv_vote})
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close: //关闭
                _mActivity.onBackPressed();
                break;
            case R.id.img_pause: //播放
                WebViewWithTitleActivity.newIntance(_mActivity, videoUrl, "教育培训", "");
                break;
            case R.id.tv_save: //拉票
                // When the user is already logged in with a bound phone, the share starts now.
                // Otherwise the helper receives the share request codes, and refreshUrl later
                // resumes the share when an event carries one of them.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mShareLogin, mShareBind)) {
                    toShare();
                }
                break;
            case R.id.tv_vote: //投票
                // Same gate for voting, using the vote request codes, so after login or binding
                // finishes refreshUrl calls actionBeforeVote.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mVoteLogin, mVoteBind)) {
                    actionBeforeVote();
                }
                break;
        }
    }

    @Subscribe
    public void refreshUrl(RefreshUrl message) {
        switch (message.getmValue()) {
            case mShareLogin:
            case mShareBind:
                toShare();
                break;
            case mVoteLogin:
            case mVoteBind:
                actionBeforeVote();
                break;
        }
    }

    private void toShare() {
        // The share link carries the course id, and the title fills the teacher name from the
        // detail response into the format string.
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", "https://ad.vote-app.example/act/360Teacher/personal.html?courseId=" + courseId);
        bundle.putString("title", String.format("【有人@你】快来跟我一起为%s老师投票吧", teacherName));
        bundle.putString("content", "很多人赞赏了这个教学视频，加入我们一起为老师助力加油！");
        bundle.putString("imageUrl", "");
        bundle.putSerializable("OnShareResultListener", onShareResultListener);
        CustomShareBoard.share(getContext(), bundle);
        // Records the same value that wxShareRefresh compares against, which is how a WeChat share
        // result is matched to this screen.
        MyApplication.setOtherIndex(mToShareIndex);
    }

    /**
     * Handles results that come back through the listener placed in the share bundle. A success
     * inside the too-fast-repeat window is dropped, so one share reports to the server only once,
     * and a failure is only logged.
     */
    private TeacherEvalutionShareResultListener onShareResultListener = new TeacherEvalutionShareResultListener() {
        @Override
        public void success(int type) {
            Log.d("TAG", "QQ分享回调ok");
            if (CommonUtil.isTooFastDoubleShare()) {
                return;
            }
            shareSuccess();
        }

        @Override
        public void failure(String err) {
            Log.d("TAG", "QQ分享回调failuer");
        }
    };

    @Subscribe
    public void wxShareRefresh(WxShareType wxShareRefresh) {
        if (wxShareRefresh.getIndex() == mToShareIndex) {
            Log.d("TAG", "微信分享回调ok");
            shareSuccess();
        }
    }

    /**
     * Fetches the course detail with courseId as a query parameter and fills every bound view. It
     * uses the tag requestTeacherEvaluatioDetailInfo, which onDestroyView cancels.
     */
    private void requestTeacherEvaluatioDetailInfo() {
        Uri.Builder uriBuilder = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/getCourseDetail").buildUpon();
        uriBuilder.appendQueryParameter("courseId", courseId);
        TaskHelper<TeacherEvaluatioDetailData, String> taskHelper =
                new TaskHelper<TeacherEvaluatioDetailData, String>();
        Log.d("alex builder=",uriBuilder.toString());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, uriBuilder, "requestTeacherEvaluatioDetailInfo",
                Request.Method.POST, TeacherEvaluatioDetailData.class));
        taskHelper.setCallback(new Callback<TeacherEvaluatioDetailData, String>() {
            @Override
            public void onPreExecute() {
                // Shows a cancelable loading dialog. Cancelling it only closes the dialog, and the
                // request keeps running.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                    }
                });
            }

            @Override
            public void onProgressUpdate(int index, long count, long countL, Object data) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvaluatioDetailData result, String data) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (result != null) {
                            // A transport success still needs a server code of 0 and a non-null
                            // data block; otherwise the views keep their layout defaults and no
                            // message is shown.
                            if (result.getCode() == 0 && result.getData() != null) {
                                teacherId = result.getData().getTeacherInfoId();
                                teacherName = result.getData().getTeacherName();
                                videoUrl = result.getData().getVideoUrl();
                                Glide.with(_mActivity).load(result.getData().getVideoImg())
                                        .placeholder(R.mipmap.bg_home_banner_default)
                                        .error(R.mipmap.bg_home_banner_default).into(img_video);
                                tv_videotype.setText(result.getData().getType());
                                course_name.setText(result.getData().getName());
                                tv_ranking.setText(result.getData().getRank());
                                // An empty vote count is shown as "0", so the text always holds a
                                // number that votePlus can parse and increment.
                                if (TextUtils.isEmpty(result.getData().getVoteCount())) {
                                    tv_votenum.setText("0");
                                } else {
                                    tv_votenum.setText(result.getData().getVoteCount());
                                }
                                Glide.with(_mActivity).load(result.getData().getTeacherImg())
                                        .placeholder(R.mipmap.icon_avatar)
                                        .error(R.mipmap.icon_avatar).into(img_teacher);
                                teacher_name.setText(result.getData().getTeacherName());
                                teacher_school.setText(result.getData().getSchoolName());
                                // INVISIBLE rather than GONE keeps the line's space, so the layout
                                // does not shift when the major is missing.
                                if (TextUtils.isEmpty(result.getData().getMajor())) {
                                    teacher_major.setVisibility(View.INVISIBLE);
                                } else {
                                    teacher_major.setVisibility(View.VISIBLE);
                                }
                                // Runs on both branches, so a missing major leaves the label text
                                // in place while it is hidden.
                                teacher_major.setText("专业："+result.getData().getMajor());
                                // With an empty introduction the whole intro block is hidden but
                                // keeps its space, and with text it is shown.
                                if (TextUtils.isEmpty(result.getData().getTeacherIntroduce())) {
                                    intro_content.setText(result.getData().getTeacherIntroduce());
                                    ll_intro.setVisibility(View.INVISIBLE);
                                } else {
                                    ll_intro.setVisibility(View.VISIBLE);
                                    intro_content.setText(result.getData().getTeacherIntroduce());
                                }
                            }
                        }
                        break;
                    // Transport exceptions and failures show the same network-failure toast, and
                    // any other code is ignored silently.
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Checks how many free votes and coins the current user has left before voting. The dialog's
     * cancel listener also cancels the request by its tag, so a cancelled check never reaches the
     * branch below.
     */
    private void actionBeforeVote() {
        Uri.Builder uriBuilder = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/getSurplusVotes").buildUpon();
        uriBuilder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==",uriBuilder.toString());
        TaskHelper<SurplusVotes, String> taskHelper =
                new TaskHelper<SurplusVotes, String>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, uriBuilder, "actionBeforeVote",
                Request.Method.GET, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int index, long count, long countL, Object data) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String data) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (result==null) {
                            return;
                        }
                        // A non-zero server code shows the server's own message and stops, and
                        // nothing further is called.
                        if (result.code!=0) {
                            ToastUtil(result.msg);
                            return;
                        }
                        if (result.data==null) {
                            return;
                        }
                        // Exactly one free vote opens the confirmation dialog. Two or more vote at
                        // once, for example freeVotes 3 goes straight to actionToVote.
                        if (result.data.freeVotes==1) { //显示投票dialog
                            showVoteDialog();
                        } else if (result.data.freeVotes>1){ //直接投票
                            actionToVote();
                        } else {
                            // With no free votes, zero or one coin opens the dialog, and any other
                            // coin count votes directly; for example freeVotes 0 and surplusCoin 5
                            // calls actionToVote.
                            if (result.data.surplusCoin==1|| result.data.surplusCoin==0) {  //显示投票dialog
                                showVoteDialog();
                            } else {  //直接投票
                                actionToVote();
                            }
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Sends the vote for the current user, teacher and course. It reads teacherId from the detail
     * response, so the detail request must have succeeded first.
     */
    private void actionToVote() {
        Uri.Builder uriBuilder = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/videoVote").buildUpon();
        uriBuilder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        uriBuilder.appendQueryParameter("teacherId", teacherId);
        uriBuilder.appendQueryParameter("courseId", courseId);
        Log.d("url==",uriBuilder.toString());
        TaskHelper<SurplusVotes, String> taskHelper =
                new TaskHelper<SurplusVotes, String>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, uriBuilder, "actionToVote",
                Request.Method.POST, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int index, long count, long countL, Object data) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String data) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (result==null) {
                            return;
                        }
                            // The server message is toasted whatever the result code is, and the
                            // count only changes when the code is 0.
                            ToastUtil(result.msg);
                        if (result.code==0) { //投票成功
                            // On success it posts on the default bus instead of updating the view
                            // directly, so votePlus here and any other registered subscriber
                            // receive the same VotePlus carrying type 0 and this course id.
                            EventBus.getDefault().post(new VotePlus(0, courseId));
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Subscribe
    public void votePlus(VotePlus votePlus) {
        if (votePlus.getType()==0) {
            if (TextUtils.isEmpty(votePlus.getVoteId())) {
                return;
            }
            String num = tv_votenum.getText().toString().trim();
            int votecount = Integer.valueOf(num).intValue();
            tv_votenum.setText(String.valueOf(votecount+1));
        }
    }

    /**
     * Reports a completed share for the current user without a loading dialog. The toast appears
     * only when the server returns code 0 with data 1, and every other result, including transport
     * failures, is silent.
     */
    private void shareSuccess() {
        Uri.Builder uriBuilder = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/share").buildUpon();
        uriBuilder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==",uriBuilder.toString());
        TaskHelper<SurplusVotesShare, String> taskHelper =
                new TaskHelper<SurplusVotesShare, String>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, uriBuilder, "shareSuccess",
                Request.Method.GET, SurplusVotesShare.class));
        taskHelper.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int index, long count, long countL, Object data) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotesShare result, String data) {
                switch (code) {
                    case SUCESS:
                        if (result==null) {
                            return;
                        }
                        if (result.code==0&&result.data==1) {
                            ToastUtil("分享成功，金币+2");
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 显示投票dialog
     */
    private void showVoteDialog() {
        // Passes the stored teacher and course values to the dialog; all of them are null until
        // the detail request has succeeded.
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", teacherId);
        bundle.putString("teacherName", teacherName);
        bundle.putString("courseId", courseId);
        TeacherEvaluatioVoteDialogFragment fragment = TeacherEvaluatioVoteDialogFragment.newInstance(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        // Shown on the fragment manager returned by getFragmentManager under a fixed tag.
        fragment.show(fragmentManager, "TeacherEvaluatioVoteDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        MyVolley.cancleQueue("requestTeacherEvaluatioDetailInfo");
        MyVolley.cancleQueue("shareSuccess");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
