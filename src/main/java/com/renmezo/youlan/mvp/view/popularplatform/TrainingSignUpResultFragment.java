/*
 * Shows the outcome of a training sign-up in a dialog that fills the screen width and sizes to its
 * content. onCreate picks a no-title full-screen style, and onCreateView sets up the dialog
 * window, blocks closing by back key or outside touch, inflates the layout and binds the views
 * below. The close icon dismisses the dialog after a double-click guard. getSignUpResult sends a
 * request tagged "getSignUpResult", shows a loading dialog while it runs and reports a confirmed
 * success to onResultListener. onDestroyView cancels requests under that same tag.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.TrainingProfessional;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

//报名结果
public class TrainingSignUpResultFragment extends DialogFragment {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView and set back to null by
     * the binding's unbind, so they are usable only between the two.
     */
    @BindView(R.id.iv_result_failed)
    ImageView iv_result_failed;//faild Visibility
    @BindView(R.id.iv_result_success)
    ImageView iv_result_success;//sucessful Visibility
    @BindView(R.id.tv_result_title)
    TextView tv_result_title;//title ：success or failed
    @BindView(R.id.iv_result_avauter_01)
    ImageView iv_result_avauter_01;//headicon 1
    @BindView(R.id.iv_result_avauter_02)
    ImageView iv_result_avauter_02;//headicon 2
    @BindView(R.id.iv_result_avauter_03)
    ImageView iv_result_avauter_03;//headicon 3
    @BindView(R.id.tv_result_desc)
    TextView tv_result_desc;//desc
    @BindView(R.id.tv_result_failed)
    TextView tv_result_failed;//faild content
    @BindView(R.id.ll_result_success)
    LinearLayout ll_result_success;//sucessful content
    @BindView(R.id.tv_result_success_order)
    TextView tv_result_success_order;//order no
    @BindView(R.id.tv_result_success_company_position)
    TextView tv_result_success_company_position;//companyposition
    @BindView(R.id.tv_result_success_currentprices)
    TextView tv_result_success_currentprices;//prices
    @BindView(R.id.tv_result_success_oldprices)
    TextView tv_result_success_oldprices;//old prices
    @BindView(R.id.tv_result_success_address)
    TextView tv_result_success_address;//address
    @BindView(R.id.tv_result_success_phone)
    TextView tv_result_success_phone;//phone



    /**
     * Host callback set through setOnResultListener; it may stay null, so its use is guarded by a
     * null check.
     */
    private OnResultListener onResultListener;



    /**
     * The bundle becomes the fragment arguments, which initView reads back through getArguments.
     */
    public static TrainingSignUpResultFragment newInstance(Bundle argments) {
        TrainingSignUpResultFragment fragment = new TrainingSignUpResultFragment();
        fragment.setArguments(argments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is called in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog() is non-null here when the fragment is shown as a dialog, because the dialog
        // is created before onCreateView. Its window is then stretched to full width, wrapped to
        // content height and centered.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        // With both flags off, neither the back key nor a tap outside closes the dialog. The close
        // icon handled in onClick is the way out offered here.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.fragment_training_sign_up_result, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }


    @OnClick({R.id.iv_result_close})
    public void onClick(View v) {
        // The analytics hook records the click first. Repeated taps within the fast-double-click
        // window are then dropped before the dialog is dismissed.
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_result_close:
                dismiss();
                break;
        }

    }

    /**
     * Builds the request from query parameters, including the token read through AbSharedUtil and
     * the device ids as client_id. It runs the request through a TaskHelper whose callback handles
     * the result codes. The task name "getSignUpResult" is the same tag cancelled in
     * onDestroyView.
     */
    private void getSignUpResult(){
        TaskHelper<TrainingProfessional, String> mTaskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(getContext(), "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getContext()));
        LogJoneUtil.d("url==getSignUpResult>", builder.toString());
        mTaskHelper.setTask(new JoneBaseRequestTask<>(getContext(), builder, "getSignUpResult", 0, TrainingProfessional.class));
        mTaskHelper.setCallback(new Callback<TrainingProfessional, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(getContext());
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long speed, Object object) {

            }

            @Override
            public void onPostExecute(
                    Code code, Exception e, final TrainingProfessional result, String extraData) {
                // The loading dialog is stopped before the switch, so it closes on every result
                // code, including the early returns below.
                CustomProgressDialog.stopLoading();
                // EXCEPTION and FAIL share the same network-failure toast, and nothing is reported
                // to the listener for either.
                switch (code) {
                    //网络超时
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(getContext(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // A SUCESS code alone is not enough. A null result, or a status that
                        // differs from the success string, returns silently, and only a matching
                        // status reaches onResultListener.success(). TextUtils.equals also treats
                        // a null status as a mismatch.
                        if(result == null){
                            return;
                        }

                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.status)){
                            return;
                        }

                        if (onResultListener != null){
                            onResultListener.success();
                        }

                        break;
                }
            }
        });
        mTaskHelper.execute();
    }

    private void initView() {
        Bundle argments = getArguments();
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * Callbacks for the host; success() is called from getSignUpResult once a response is
     * confirmed.
     */
    public interface OnResultListener{
        void success();
        void failed();
        void close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same tag given to the request task in getSignUpResult, so the cancel targets
        // the request started there.
        MyVolley.cancleQueue("getSignUpResult");
    }
}
