/*
 * Bottom dialog shown after a vote. onCreate reads teacher and course from the arguments, and
 * onCreateView sizes the window and wires the close and share buttons. Share opens the share board
 * for the course's vote page. Success comes back either through the listener carried in the bundle
 * or as a WxShareType event on EventBus, and both paths end in shareSuccess. shareSuccess reports
 * the share for the current user and shows the coin toast when the server answers data == 1.
 * EventBus registration in onCreateView is paired with unregistration and request cancellation in
 * onDestroyView.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotesShare;
import com.renmezo.youlan.mvp.model.enties.platform.TeacherEvalutionShareResultListener;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.witgets.CustomShareBoard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 投票成功后的底部弹窗：告诉用户已为谁投出一票，可以分享拉票；分享成功上报后送金币。
 * 参数与投票弹窗相同：teacherId、teacherName、courseId。
 */
public class TeacherEvaluatioVoteResultDialogFragment extends DialogFragment implements View.OnClickListener {

    /** 微信分享回调（WxShareType）里用来认出是这个弹窗发起的分享 */
    private final int mToShareIndex = 52091;

    protected String teacherId;
    protected String teacherName;
    protected String courseId;

    public static TeacherEvaluatioVoteResultDialogFragment newInstance(Bundle bundle) {
        TeacherEvaluatioVoteResultDialogFragment fragment = new TeacherEvaluatioVoteResultDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Vote_Dialog_Fullscreen);
        // Without arguments all three fields stay null. With arguments, a missing key gives an
        // empty string, so the share title then carries an empty teacher name.
        if (getArguments() != null) {
            teacherId = getArguments().getString("teacherId", "");
            teacherName = getArguments().getString("teacherName", "");
            courseId = getArguments().getString("courseId", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(R.color.transparent);
        //底部弹出，宽度铺满
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.dialog_bottom_in_out_anim;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_evalution_vote_result, container, false);
        ((TextView) view.findViewById(R.id.tv_vote_result)).setText(getString(R.string.vote_result_success, teacherName));
        view.findViewById(R.id.img_close).setOnClickListener(this);
        view.findViewById(R.id.bt_vote_share).setOnClickListener(this);
        // Registered here and unregistered in onDestroyView, so WxShareType events arrive only
        // while the view exists. EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A second tap inside CommonUtils' fast-click window is ignored, so one press cannot
        // dismiss twice or open two share boards.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.bt_vote_share:
                toShare();
                break;
        }
    }

    /** 分享出去的是该课程的投票页 */
    protected void toShare() {
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", "https://ad.vote-app.example/act/360Teacher/personal.html?courseId=" + courseId);
        bundle.putString("title", String.format("【有人@你】快来跟我一起为%s老师投票吧", teacherName));
        bundle.putString("content", "很多人赞赏了这个教学视频，加入我们一起为老师助力加油！");
        bundle.putString("imageUrl", "");
        // The share board receives the listener inside the bundle as a Serializable, and its
        // success callback leads to shareSuccess.
        bundle.putSerializable("OnShareResultListener", onShareResultListener);
        CustomShareBoard.share(getContext(), bundle);
        // shareIndex() is the value wxShareRefresh later compares an event's index against.
        MyApplication.setOtherIndex(shareIndex());
    }

    /**
     * Protected hooks, together with shareUrl, let a subclass reuse the whole share-and-report
     * flow with another index and endpoint.
     */
    protected int shareIndex() {
        return mToShareIndex;
    }

    /** 上报分享的地址 */
    protected String shareUrl() {
        return "https://c-appapi.vote-app.example/api/v1/vote/share";
    }

    private TeacherEvalutionShareResultListener onShareResultListener = new TeacherEvalutionShareResultListener() {
        @Override
        public void success(int type) {
            // QQ 回调可能连着来两次，只上报一次
            if (CommonUtil.isTooFastDoubleShare()) {
                return;
            }
            shareSuccess();
        }
    };

    //微信分享回调
    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        // Events carrying any other index belong to other screens and are ignored here.
        if (wxShareType.getIndex() == shareIndex()) {
            shareSuccess();
        }
    }

    protected void shareSuccess() {
        Uri.Builder builder = Uri.parse(shareUrl()).buildUpon();
        // The report carries only the user id from ParamUtils, as ylUserId.
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotesShare, String> task = new TaskHelper<>();
        // The tag "voteResultShare" is what onDestroyView cancels through MyVolley.cancleQueue.
        task.setTask(new JoneBaseRequestTask<>(getContext(), builder, "voteResultShare", 0, SurplusVotesShare.class));
        task.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotesShare result, String s) {
                // The toast appears only when the transport succeeded and the parsed body has code
                // 0 and data 1. For example, data 0 stays silent. getContext() is checked because
                // the reply can arrive after the dialog is detached.
                if (code == Code.SUCESS && result != null && result.code == 0 && result.data == 1 && getContext() != null) {
                    Toast.makeText(getContext(), "分享成功，金币+2", Toast.LENGTH_SHORT).show();
                }
            }
        });
        task.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("voteResultShare");
    }
}
