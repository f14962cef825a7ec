/*
 * Shows a bottom-anchored voting dialog for one teacher and course, fetches the user's remaining
 * free votes and, after a successful vote, hands off to a result dialog. onCreate reads the ids
 * from the arguments. onCreateView styles the window, binds the views, registers with EventBus and
 * disables the vote button. onActivityCreated then sends the GET for remaining votes, and its
 * reply fills both intro texts and enables voting only when free votes remain. onDestroyView
 * unregisters and cancels both requests by the action names they were tagged with.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.android.volley.Request;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.VotePlus;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotes;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssociationEvalutionVoteDialogFragment extends DialogFragment {

    /**
     * Starts disabled in initView and is enabled only by refreshView when freeVotes is above zero;
     * no code here disables it again.
     */
    @BindView(R.id.bt_vote)
    Button bt_vote;

    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.today_intro)
    TextView today_intro;

    //老师id
    private String teacherId;

    //老师name
    private String teacherName;

    /**
     * Sent with the vote request, posted in VotePlus and passed on to the result dialog.
     */
    private String courseId;

    /**
     * Callers supply teacherId, teacherName and courseId under these keys; the vote success path
     * repacks the same keys for the result dialog.
     */
    public static AssociationEvalutionVoteDialogFragment newInstance(Bundle args) {
        AssociationEvalutionVoteDialogFragment fragment = new AssociationEvalutionVoteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启用no title模式，取消头部空间
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Vote_Dialog_Fullscreen);
        // With no arguments at all, the three ids stay null rather than empty, since the empty
        // defaults are applied only inside this branch.
        if (getArguments() != null) {
            Bundle args = getArguments();
            teacherId = args.getString("teacherId", "");
            teacherName = args.getString("teacherName", "");
            courseId = args.getString("courseId","");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is expected to be non-null here, which holds when the fragment is shown as a
        // dialog, because the dialog is created before the view is inflated.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setBackgroundDrawableResource(R.color.transparent);//自定义背景色,如有
        windowParams.gravity = Gravity.BOTTOM;//显示在底部
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;//不是全屏,如果window的背景上面的布局内的控件是全屏的话,显示出来还是全屏的效果(宽);
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//不是全屏,如果window的背景上面的布局内的控件是全屏的话,显示出来还是全屏的效果(高);
        windowParams.windowAnimations = R.style.dialog_bottom_in_out_anim; //动画弹出位置,用style的方式来定义
        window.setAttributes(windowParams);
        dialog.setCancelable(false);//点击window内或者外面,不消失
        dialog.setCanceledOnTouchOutside(false);//点击window外面不消失

        View view = inflater.inflate(R.layout.dialog_association_evalution_vote, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus rejects a second register of the
        // same subscriber, so the two must stay balanced.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The remaining-votes request runs only after the view exists, because its callback writes
        // into the bound views.
        actionBeforeVote();
    }

    @OnClick({R.id.bt_vote, R.id.img_close})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A tap that CommonUtils reports as a quick repeat returns here, so a double tap on the
        // vote button cannot send two vote requests.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_vote:
                actionToVote();
                break;
            case R.id.img_close:
                this.dismiss();
                break;
        }
    }


    private void initView() {
        bt_vote.setEnabled(false);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null)
            return;
        refreshUrl.getmValue();

    }

    /**
     * 执行投票
     */
    private void actionToVote() {
        // The same string is passed to MyVolley.cancleQueue by the progress dialog's cancel
        // listener and by onDestroyView.
        final String actionName = "actionToVote";
        String url="https://api.vote-service.example/api/v1/vote/videoVote";
        Uri.Builder builder = Uri.parse(url).buildUpon();

        // The user, teacher and course ids travel as query parameters even though the request is a
        // POST.
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", teacherId);
        builder.appendQueryParameter("courseId", courseId);
        Log.d("url==", builder.toString());

        TaskHelper<SurplusVotes, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(getContext(), builder, actionName, Request.Method.POST, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the progress dialog both hides it and cancels this request by its
                // action name.
                CommonProgressDialog.showLoading(getActivity(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue(actionName);
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String exraData) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    // FAIL and EXCEPTION share the network failure toast; the exception itself is
                    // not inspected.
                    case FAIL:
                    case EXCEPTION:
                        Toast toast=Toast.makeText(getContext(), getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // A null body returns without any message, and a nonzero result.code falls
                        // through with the dialog still open and no toast.
                        if (result == null)
                            return;
                        if (result.code == 0) {
                            // On code 0, VotePlus(0, courseId) is posted first, then the result
                            // dialog is shown through the same fragment manager, and only then
                            // does this dialog dismiss itself.
                            EventBus.getDefault().post(new VotePlus(0, courseId));
                            Bundle args = new Bundle();
                            args.putString("teacherId", teacherId);
                            args.putString("teacherName", teacherName);
                            args.putString("courseId", courseId);
                            AssociationEvaluatioVoteResultDialogFragment newFragment = AssociationEvaluatioVoteResultDialogFragment.newInstance(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            newFragment.show(fragmentManager,"AssociationEvaluatioVoteResultDialogFragment");
                            VdsAgent.showDialogFragment(newFragment,fragmentManager,"AssociationEvaluatioVoteResultDialogFragment");
                            AssociationEvalutionVoteDialogFragment.this.dismiss();
                        }




                        break;
                }
            }
        });
        taskHelper.execute();

    }

    private void actionBeforeVote()
    {
        // Unlike the vote request, cancelling this progress dialog only hides it. The request
        // under this name is cancelled in onDestroyView.
        final String actionName = "actionBeforeVote";
        String url="https://api.vote-service.example/api/v1/vote/getSurplusVotes";
        Uri.Builder builder = Uri.parse(url).buildUpon();

        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());

        TaskHelper<SurplusVotes, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(getContext(), builder, actionName, Request.Method.GET, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(getActivity(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String exraData) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast=Toast.makeText(getContext(), getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:

                        if (result == null)
                            return;
                        // A null body or a null data block leaves the button disabled and both
                        // texts unset.
                        if (result.data == null)
                            return;
                        refreshView(result);
                        break;
                }
            }
        });
        taskHelper.execute();

    }


    private void refreshView(SurplusVotes result)
    {
        // Requires a strictly positive count: zero or negative freeVotes keeps voting off.
        if(result.data.freeVotes>0)
        {
            bt_vote.setEnabled(true);
        }



        // allFreeVotes fills the daily allowance text in tv_intro, while freeVotes fills today's
        // remaining count below.
        String allFreeVotes= String.valueOf(result.data.allFreeVotes);
        String introText = "每天可免费投"+allFreeVotes+"票";

        String introUpToCount="每天可免费投"+allFreeVotes;
        // The span starts at 6, the length of the fixed prefix, and ends after the digits. With
        // allFreeVotes 10, introUpToCount has length 8, so characters 6 to 8, "10", are coloured.
        int countEnd = introUpToCount.length();
        SpannableString ss = new SpannableString(introText);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#BA36AB"));
        ss.setSpan(span, 6, countEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_intro.setText(ss);


        // Negative freeVotes is shown as 0; for example, -1 yields todayremainder 0, while 3
        // yields 3.
        int todayremainder=0;
        if (result.data.freeVotes >= 0) {
            todayremainder = result.data.freeVotes;
        }
        //当日还可免费投N票
        String s=getString(R.string.today_free_vote);
        // The resource string is formatted with the count as its only argument. With
        // todayremainder 3, start is the first index of "3" in the result and end is start plus 1,
        // so only that digit is coloured.
        String todayValue=String.format(s,String.valueOf(todayremainder));
        int start=todayValue.indexOf(String.valueOf(todayremainder));
        int end=start+String.valueOf(todayremainder).length();
        SpannableString free_ss = new SpannableString(todayValue);
        ForegroundColorSpan free_span = new ForegroundColorSpan(Color.parseColor("#BA36AB"));
        free_ss.setSpan(free_span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        today_intro.setText(free_ss);

    }

    /**
     * Returns the default dialog; its window is styled later in onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here lets a recreated view register again in onCreateView. The two cancels
        // use the same names that actionBeforeVote and actionToVote tag their requests with.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
    }
}
