/*
 * Shows a full-width voting dialog pinned to the bottom of the screen for one teacher and course,
 * taking the ids and the name from the fragment arguments. Once the activity is created, it
 * fetches the user's remaining votes and coins. It fills three highlighted text lines from that
 * data, and it enables the vote button only when there is something left to spend. Pressing vote
 * sends the vote request; on success it posts a VotePlus event, opens the result dialog with the
 * same arguments and closes itself. The EventBus registration in onCreateView is paired with
 * unregistering, and with cancelling both tagged requests, in onDestroyView.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.VotePlus;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotes;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.UserGoldDetailActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherEvaluatioVoteDialogFragment extends DialogFragment {
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.today_intro)
    TextView today_intro;
    @BindView(R.id.info_intro)
    TextView info_intro;
    @BindView(R.id.bt_vote)
    Button bt_vote;

    /**
     * Filled from the arguments in onCreate with an empty-string default, then sent unchanged in
     * the vote request and in the result dialog's arguments.
     */
    private String teacherId;
    private String teacherName;
    private String courseId;

    /**
     * Request codes handed to the login/bind check for the gold button; a RefreshUrl event
     * carrying either value routes to the gold detail screen and dismisses this dialog.
     */
    private final int mToLoginUserGold = 33001;
    private final int mToBindUserGold = 33002;

    /**
     * The bundle is read in onCreate under the keys teacherId, teacherName and courseId; any
     * missing key becomes an empty string.
     */
    public static TeacherEvaluatioVoteDialogFragment newInstance(Bundle bundle) {
        TeacherEvaluatioVoteDialogFragment fragment = new TeacherEvaluatioVoteDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when the dialog is built,
        // which happens after this point.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Vote_Dialog_Fullscreen);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            teacherId = bundle.getString("teacherId","");
            teacherName = bundle.getString("teacherName","");
            courseId = bundle.getString("courseId","");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout params are edited in place, and setAttributes below is what pushes the
        // changes to the window.
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        //设置dialog在屏幕底部
        lp.gravity = Gravity.BOTTOM;
        //设置dialog宽度为手机屏幕的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置dialog的进出动画
        lp.windowAnimations = R.style.dialog_bottom_in_out_anim;
        dialogWindow.setAttributes(lp);
        // Back presses and outside touches cannot close the dialog, so it ends only through the
        // close button, a successful vote or the gold detail route.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_teacber_evalution_vote, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so RefreshUrl events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * Voting stays disabled until refreshView finds free votes or coins, so no vote can be sent
     * before the balance has loaded.
     */
    private void initView() {
        bt_vote.setEnabled(false);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }
        // Only the two gold request codes are handled; any other value falls through with no
        // effect.
        switch (refreshUrl.getmValue()) {
            case mToLoginUserGold:
            case mToBindUserGold:
                UserGoldDetailActivity.newInstance(getContext(), "0", ParamUtils.getUserId());
                TeacherEvaluatioVoteDialogFragment.this.dismiss();
                break;
        }
    }

    @OnClick({R.id.img_close, R.id.go_gold, R.id.bt_vote})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // When CommonUtils reports a fast repeat click, the tap is dropped before any branch runs.
        if(CommonUtils.isFastDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                TeacherEvaluatioVoteDialogFragment.this.dismiss();
                break;
            case R.id.bt_vote:
                actionToVote();
                break;
            case R.id.go_gold:
                // The gold detail opens at once only when the login/bind check passes; otherwise
                // the check receives the two request codes, and refreshData does the same
                // navigation when a RefreshUrl event with either code arrives.
                if (IsLoginAndBindPhone.isLoginOrBind(true, getContext(), mToLoginUserGold, mToBindUserGold)) {
                    UserGoldDetailActivity.newInstance(getContext(), "0", ParamUtils.getUserId());
                    TeacherEvaluatioVoteDialogFragment.this.dismiss();
                }
                break;
        }
    }

    /**
     * Sends the vote for the current user, teacher and course under the queue tag actionToVote;
     * both the loading dialog's cancel and onDestroyView use that tag to cancel it.
     */
    private void actionToVote() {
        Uri.Builder uriBuild = Uri.parse("https://c-appapi.example/api/v1/vote/videoVote").buildUpon();
        uriBuild.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        uriBuild.appendQueryParameter("teacherId", teacherId);
        uriBuild.appendQueryParameter("courseId", courseId);

        Log.d("url==", uriBuild.toString());
        TaskHelper<SurplusVotes, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask(getContext(), uriBuild, "actionToVote", 1, SurplusVotes.class));
        task.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(getActivity(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) { CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes surplusVotes, String s) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // A success result with no body or a nonzero code ends silently: no event,
                        // no toast, and the dialog stays open.
                        if ( surplusVotes == null || surplusVotes.code != 0) { return ; }
                        //发送投票事件,并弹窗显示结果
                        EventBus.getDefault().post(new VotePlus(0, courseId));
                        Bundle bundle = new Bundle();
                        bundle.putString("teacherId", teacherId);
                        bundle.putString("teacherName", teacherName);
                        bundle.putString("courseId", courseId);
                        // The result dialog gets the same three arguments; it is shown through
                        // this fragment's FragmentManager before this dialog dismisses itself.
                        TeacherEvaluatioVoteResultDialogFragment newFragment = TeacherEvaluatioVoteResultDialogFragment.newInstance(bundle);
                        FragmentManager fragmentManager = getFragmentManager();
                        newFragment.show(fragmentManager,"TeacherEvaluatioVoteResultDialogFragment");
                        VdsAgent.showDialogFragment(newFragment, fragmentManager, "TeacherEvaluatioVoteResultDialogFragment");
                        TeacherEvaluatioVoteDialogFragment.this.dismiss();
                        break;
                    // A failure and an exception both show the same network-failure toast and
                    // leave the dialog open, so the user can press vote again.
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(getContext(), getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {

            }
        });
        task.execute();
    }

    /**
     * Loads the remaining votes and coins for the current user under the tag actionBeforeVote; it
     * is called from onActivityCreated, so the bound views already exist when refreshView runs.
     */
    private void actionBeforeVote() {
        Uri.Builder uriBuild = Uri.parse("https://c-appapi.example/api/v1/vote/getSurplusVotes").buildUpon();
        uriBuild.appendQueryParameter("ylUserId", ParamUtils.getUserId());

        Log.d("url==", uriBuild.toString());
        TaskHelper<SurplusVotes, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask(getContext(), uriBuild, "actionBeforeVote", 0, SurplusVotes.class));
        task.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(getActivity(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) { CommonProgressDialog.stopLoading(); }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes surplusVotes, String s) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // A missing body or data section leaves the intro texts unchanged and the
                        // vote button disabled.
                        if (surplusVotes == null ){ return; }
                        if ( surplusVotes.data == null ) {
                            return;
                        }
                        refreshView(surplusVotes);
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(getContext(), getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {

            }
        });
        task.execute();
    }

    /**
     * Each number is formatted into its string resource and then located in the result by its
     * decimal text so it can be colored; for example, allFreeVotes 3 and coinToVote 10 put spans
     * over the first "3" and the last "10" in the intro.
     */
    private void refreshView(SurplusVotes surplusVotes) {
        // Enables voting when either a free vote or any coin remains; nothing here disables the
        // button again, so it only goes from disabled to enabled.
        if (surplusVotes.data.freeVotes > 0 || surplusVotes.data.surplusCoin > 0) { bt_vote.setEnabled(true); }
        String stringIntro = String.format(getString(R.string.vote_dialog_intro), String.valueOf(surplusVotes.data.allFreeVotes),String.valueOf(surplusVotes.data.coinToVote));
        int firstStart = stringIntro.indexOf(String.valueOf(surplusVotes.data.allFreeVotes));
        int firstEnd = firstStart + String.valueOf(surplusVotes.data.allFreeVotes).length();
        SpannableString spannable = new SpannableString(stringIntro);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#6bad7a"));
        spannable.setSpan(span, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf is used for the second number, so when both values print the same, for
        // example 5 and 5, the second span lands on a later occurrence than the first.
        int lastStart = stringIntro.lastIndexOf(String.valueOf(surplusVotes.data.coinToVote));
        int lastEnd = lastStart + String.valueOf(surplusVotes.data.coinToVote).length();
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#6bad7a")), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_intro.setText(spannable);

        // A negative free-vote count is shown as 0, and the same clamped value is used both for
        // formatting and for finding the span, so the two match.
        String todayIntro = String.format(getString(R.string.vote_today_tip), String.valueOf(surplusVotes.data.freeVotes >=0 ? surplusVotes.data.freeVotes : 0));
        int todayStart = todayIntro.indexOf(String.valueOf(surplusVotes.data.freeVotes >=0 ? surplusVotes.data.freeVotes : 0));
        int todayEnd = todayStart + String.valueOf(surplusVotes.data.freeVotes >=0 ? surplusVotes.data.freeVotes : 0).length();
        SpannableString spannableToday = new SpannableString(todayIntro);
        ForegroundColorSpan spanToady = new ForegroundColorSpan(Color.parseColor("#6bad7a"));
        spannableToday.setSpan(spanToady, todayStart, todayEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        today_intro.setText(spannableToday);

        // The second number is the integer quotient of coins over the price per vote; for example,
        // surplusCoin 25 and coinToVote 10 show 25 and 2, because the fraction is dropped.
        String infoIntro = String.format(getString(R.string.vote_userinfo_tip), String.valueOf(surplusVotes.data.surplusCoin),String.valueOf(surplusVotes.data.surplusCoin / surplusVotes.data.coinToVote));
        int firstInfoStart = infoIntro.indexOf(String.valueOf(surplusVotes.data.surplusCoin));
        int firstInfoEnd = firstInfoStart + String.valueOf(surplusVotes.data.surplusCoin).length();
        SpannableString spannableInfo = new SpannableString(infoIntro);
        ForegroundColorSpan spanInfo = new ForegroundColorSpan(Color.parseColor("#6bad7a"));
        spannableInfo.setSpan(spanInfo, firstInfoStart, firstInfoEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int lastInfoStart = infoIntro.lastIndexOf(String.valueOf(surplusVotes.data.surplusCoin / surplusVotes.data.coinToVote));
        int lastInfoEnd = lastInfoStart + String.valueOf(surplusVotes.data.surplusCoin / surplusVotes.data.coinToVote).length();
        spannableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#6bad7a")), lastInfoStart, lastInfoEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        info_intro.setText(spannableInfo);
    }

    /**
     * The balance request starts here rather than in onCreate, so the views bound in onCreateView
     * are available to refreshView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        actionBeforeVote();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Unregistering matches the register call in onCreateView, and both requests are cancelled by
     * the same tags used when they were sent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
    }
}
