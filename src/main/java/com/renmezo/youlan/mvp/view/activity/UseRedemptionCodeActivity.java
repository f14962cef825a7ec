/*
 * Redeems a gift code. The back button closes the page, and the use button sends the trimmed code
 * with token and client id as a POST request. A reply whose status is "success" opens
 * GiftReceiveSuccessActivity with the parsed result and closes this page. A rejected code, a
 * failure or a network error only shows a toast and leaves the page open for another try.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.UseWelfarePackageCode;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;

/**
 * 使用兑换码领礼包，领到后去领取成功页
 */
public class UseRedemptionCodeActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.ed_code)
    EditText ed_code;
    @Bind(R.id.bt_use_code)
    Button bt_use_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_redemption_code);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.bt_use_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_use_code:
                String code = ed_code.getText().toString().trim();
                // Empty input is caught before the double-click check, so a blank tap always shows
                // its toast. Only a non-empty code goes through that check and then on to the
                // request.
                if (TextUtils.isEmpty(code)) {
                    ToastUtilMsg.showToast(this, getString(R.string.redemption_code_empty));
                } else if (!CommonUtils.isFastDoubleClick()) {
                    useCode(code);
                }
                break;
        }
    }

    private void useCode(String code) {
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/welfare/useWelfareCode").buildUpon();
        builder.appendQueryParameter("code", code);
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        TaskHelper<UseWelfarePackageCode, String> taskHelper = new TaskHelper<>();
        // onDestroy cancels by the "useWelfareCode" tag, so the two strings must stay equal.
        taskHelper.setTask(new JoneBaseRequestTask<>(this, builder, "useWelfareCode", Request.Method.POST, UseWelfarePackageCode.class));
        taskHelper.setCallback(new Callback<UseWelfarePackageCode, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, UseWelfarePackageCode result, String fail) {
                // Only SUCESS, FAIL and EXCEPTION have cases; a Code value without a case leads to
                // no reaction.
                switch (code) {
                    case SUCESS:
                        // A result with any status other than "success" is shown as its msg text,
                        // and handling ends there with the page still open.
                        if (result != null && !"success".equals(result.status)) {
                            ToastUtilMsg.showToast(UseRedemptionCodeActivity.this, result.msg);
                            break;
                        }
                        // Calling finish after starting the next page means going back from the
                        // success page skips this one.
                        GiftReceiveSuccessActivity.newIntance(UseRedemptionCodeActivity.this, result);
                        finish();
                        break;
                    case FAIL:
                        ToastUtilMsg.showToast(UseRedemptionCodeActivity.this, fail);
                        break;
                    case EXCEPTION:
                        ToastUtilMsg.showToast(UseRedemptionCodeActivity.this, getString(R.string.networkfailure));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long total, long speed, Object msg) {
            }
        });
        taskHelper.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests under the tag used in useCode.
        MyVolley.cancleQueue("useWelfareCode");
        ButterKnife.unbind(this);
    }
}
