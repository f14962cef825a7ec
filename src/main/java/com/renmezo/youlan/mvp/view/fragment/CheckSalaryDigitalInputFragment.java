/*
 * Shows a password entry screen for the salary query. The next button checks the entry locally and
 * makes sure the user is logged in with a bound phone. It then posts the password to the server
 * and, on a success status, opens the returned details page in a web view activity. A
 * forgot-password link hands off to PlatformForFragmentActivity and closes this activity. The
 * fragment registers on the EventBus in onCreateView and unregisters in onDestroyView, and the
 * request is tagged "checkSalaryPassword" so the same teardown can name it.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工资查询：输入设好的六位数字密码，通过后打开工资详情；忘记密码时重新认证并设置
 */
public class CheckSalaryDigitalInputFragment extends BaseFragment {

    /** 登录、绑定手机后回到本页的 EventBus 值 */
    private static final int mLoginApp = 474610;
    /**
     * Both codes are passed to the login check and compared in refreshData. Any RefreshUrl event
     * carrying one of these values triggers this page's reaction, so they must stay distinct from
     * the codes other pages use.
     */
    private static final int mBindApp = 474611;

    /**
     * Bound in onCreateView, read by the next button, and emptied by refreshData.
     */
    private EditText ed_input;

    public static CheckSalaryDigitalInputFragment newInstance() {
        Bundle args = new Bundle();
        CheckSalaryDigitalInputFragment fragment = new CheckSalaryDigitalInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checksalary_digital_input, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.check_salary_title);
        ed_input = (EditText) view.findViewById(R.id.ed_input);
        view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        ((Button) view.findViewById(R.id.digitalcipher_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that comes too soon after the previous one, so one press cannot
                // send two checks.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                String password = ed_input.getText().toString().trim();
                // Only emptiness and length are checked locally. A trimmed "12345" is refused with
                // a toast, while any entry of six or more characters moves on to the login check.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    ToastUtil("请输入六位数字密码！");
                } else if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginApp, mBindApp)) {
                    checkSalaryPassword(password);
                }
            }
        });
        view.findViewById(R.id.tv_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bundle carries only the type value for PlatformForFragmentActivity. This
                // activity is finished after the hand-off, so going back does not return to this
                // page.
                bundle.putInt("type", 36);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                _mActivity.finish();
            }
        });
        // Registered here and unregistered in onDestroyView, so refreshData receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 校验数字密码, 通过时服务端给出工资详情页地址
     */
    private void checkSalaryPassword(String password) {
        // The login values and the password are appended as query parameters to the URL of a POST
        // request.
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/v8.1/account/salaryquery/checkSalaryPWD").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("login_name", ParamUtils.getMobilePhone());
        builder.appendQueryParameter("password", password);
        TaskHelper<LanBeiSalaryUrl, String> taskHelper = new TaskHelper<>();
        // The tag "checkSalaryPassword" is the same string onDestroyView passes to
        // MyVolley.cancleQueue, so the two must stay identical.
        taskHelper.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "checkSalaryPassword", Request.Method.POST, LanBeiSalaryUrl.class));
        taskHelper.setCallback(new Callback<LanBeiSalaryUrl, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, true, true, null);
            }

            @Override
            public void onProgressUpdate(int percent, long currentSize, long total, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiSalaryUrl result, String extra) {
                // The loading dialog is stopped before any branch, so it closes on failure as well
                // as on success.
                CommonProgressDialog.stopLoading();
                // A non-success code or a null body is reported as a network error. Only a parsed
                // body whose status equals "success" opens the details page; any other status is
                // shown as a wrong password.
                if (code != Code.SUCESS || result == null) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                } else if ("success".equals(result.getStatus())) {
                    Bundle bundle = new Bundle();
                    // The details page address comes from the server response and is passed on as
                    // the web view's URL.
                    bundle.putString("weburl", result.getDetailsUrl());
                    bundle.putString("title", "工资详情");
                    bundle.putInt("type", 17);
                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                } else {
                    ToastUtil("数字密码错误");
                }
            }
        });
        taskHelper.execute();
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Returning from login or binding only empties the field, so the user has to type the
        // password and tap next again.
        if (refreshUrl.getmValue() == mLoginApp || refreshUrl.getmValue() == mBindApp) {
            ed_input.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Passes the same tag that was used when the check request was created.
        MyVolley.cancleQueue("checkSalaryPassword");
    }
}
