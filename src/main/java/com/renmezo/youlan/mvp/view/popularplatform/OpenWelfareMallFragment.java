/*
 * Shows a full-screen dialog that cannot be cancelled and asks for a real name and an ID number to
 * activate a welfare account. Tapping the activation button hides the keyboard and validates both
 * fields in order. Only if both pass does it send them, with the user id, as query parameters
 * through a TaskHelper request whose callback shows and then clears a loading dialog. The caller
 * learns the outcome through the OnClickActiveListener given to setOnClickActiveListener: cancel
 * on close, success with the balance, or fail with the entered name and ID. Every path that
 * reports to the listener skips the call when it is null.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.WelFareActiveData;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.IdcardValidator;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class OpenWelfareMallFragment extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.ll_close)
    LinearLayout mLlClose;
    @BindView(R.id.tv_activation_welfare)
    TextView mTvActivationWelfare;
    @BindView(R.id.et_activation_name)
    EditText mEtActivationName;
    @BindView(R.id.et_activation_id)
    EditText mEtActivationId;
    public OnClickActiveListener mOnClickActiveListener;
    /**
     * Created in onCreate, so it exists before the view and its click handler do.
     */
    private IdcardValidator mIdcardValidator;
    private InputMethodManager mImm;
    /**
     * The last submitted values are kept in fields so that the asynchronous fail callback can hand
     * them to the listener.
     */
    private String mName;
    private String mId;

    public static OpenWelfareMallFragment newInstance() {
        return new OpenWelfareMallFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIdcardValidator = new IdcardValidator();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is non-null only while the fragment is shown as a dialog, so this method
        // depends on being shown that way.
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        //设置window背景、默认的是有背景颜色的、这里把他设置成透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Match-parent in both directions, on a transparent window, lets the inflated layout cover
        // the whole screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        //把属性设置给窗体
        window.setAttributes(params);
        // With both flags off, neither the back key nor an outside touch closes the dialog; only
        // the close view or a result reported to the listener does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_open_welfare_mall, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        if (mImm == null) {
            mImm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    /**
     * Needs the fragment to be shown as a dialog, because getDialog() is dereferenced. The keyboard is
     * hidden before any toast or loading dialog appears.
     */
    private void hideSoftInput() {
        if (getDialog().getWindow().getDecorView() != null) {
            // Re-running initData makes sure mImm is set before it is used.
            initData();
            mImm.hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_activation_welfare, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activation_welfare:
                //激活
                hideSoftInput();
                welfareActive();
                break;
            case R.id.ll_close:
                // The listener hears cancel before the dialog goes away.
                if (mOnClickActiveListener != null) {
                    mOnClickActiveListener.cancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    private void welfareActive() {
        mName = mEtActivationName.getText().toString();
        mId = mEtActivationId.getText().toString();
        // The name is checked first, so when both fields are wrong only the name toast shows. For
        // example, a valid name with an empty ID reaches the second branch, and no request is
        // sent.
        if (TextUtils.isEmpty(mName) || !StringUtils.verifyRealName(mName)) {
            //姓名为空或格式错误，弹框提示输入正确的姓名
            Toast toast = Toast.makeText(MyApplication.getContext(), "请填写正确的姓名", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else if (TextUtils.isEmpty(mId) || !mIdcardValidator.isValidatedAllIdcard(mId)) {
            //身份id字段为空，或者格式错误，弹框提示输入合理id number
            Toast toast = Toast.makeText(MyApplication.getContext(), "请填写正确的身份证号", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/platform/v1/welfareAccount/activate").buildUpon();
            builder.appendQueryParameter("user_id", ParamUtils.getUserId());
            builder.appendQueryParameter("name", mName);
            builder.appendQueryParameter("id_card", mId);
            // getPath leaves out the query, so the logged line holds only the endpoint path and
            // not the name or ID.
            Log.d("builder==", builder.build().getPath());
            TaskHelper taskHelper = new TaskHelper<>();
            // WelFareActiveData is given as the result class, matching the callback's first type
            // argument, which onPostExecute receives as result.
            taskHelper.setTask(new JoneBaseRequestTask(MyApplication.getContext(), builder, "activewelfare", 1, WelFareActiveData.class));
            taskHelper.setCallback(new Callback<WelFareActiveData, String>() {
                @Override
                public void onPreExecute() {
                    CustomProgressDialog.showLoading(MyApplication.getContext(), false);
                }

                @Override
                public void onProgressUpdate(int percent, long current, long total, Object exraData) {

                }

                @Override
                public void onPostExecute(Code code, Exception e, WelFareActiveData result, String exraData) {
                    // Stopped before the switch, so the loading dialog clears on every outcome,
                    // including codes the switch does not list.
                    CustomProgressDialog.stopLoading();
                    switch (code) {
                        case FAIL:
                        case EXCEPTION:
                            Toast toast = Toast.makeText(MyApplication.getContext(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            break;
                        case SUCESS:
                            // TextUtils.equals treats a null status as unequal, so a missing
                            // status goes to the fail branch.
                            if (TextUtils.equals(result.getStatus(), "success")) {
                                if (mOnClickActiveListener != null) {
                                    // Dismissal happens only when a listener is set; with none,
                                    // the dialog stays open after the request.
                                    dismiss();
                                    mOnClickActiveListener.success(String.valueOf(result.getBalance()));
                                }
                            } else {
                                if (mOnClickActiveListener != null) {
                                    dismiss();
                                    // The name and ID come from the fields stored when this
                                    // submission was clicked.
                                    mOnClickActiveListener.fail(mName, mId);
                                }
                            }
                            break;
                    }
                }
            });
            taskHelper.execute();
        }
    }

    public void setOnClickActiveListener(OnClickActiveListener onClickActiveListener) {
        this.mOnClickActiveListener = onClickActiveListener;
    }

    /**
     * Callbacks for the three ways the dialog ends. success and fail are called only after a
     * SUCESS code; FAIL or EXCEPTION instead leaves the dialog open and shows a toast.
     */
    public interface OnClickActiveListener {
        void cancel();

        void success(String balance);

        void fail(String name, String id);
    }
}
