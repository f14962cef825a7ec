/*
 * Registers a user after SMS verification by checking digits of their ID number. jump2Activity
 * packs the phone number, app id, SMS code and SMS send serial into the intent. A four-cell
 * password grid collects the digits, and checkUser sends them together with those extras as a
 * registration request. On the success code, the shared account info is marked as identity-checked
 * and given the returned account id. The user then goes home or to pay-password setup, depending
 * on whether a pay password is already set.
 */
package com.evvinia.sdk.youlan.activity.more;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomAnimation;
import com.evvinia.sdk.youlan.common.password.GridPasswordFor4NumberView;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.TKeyboardUtil;

public class CheckIDLast4NumberActivity extends BaseActivity implements IHttpHandler {

    private GridPasswordFor4NumberView pay_password_001;
    private TextView pay_password_label;

    @Override
    public void setLayout() {
        setContentView(R.layout.youlan_activity_check_id_last_4_number, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("验证身份证");

        pay_password_label = (TextView) findViewById(R.id.pay_password_label);

        pay_password_001 = (GridPasswordFor4NumberView) findViewById(R.id.pay_password_001);
        pay_password_001.setActivity(this);

        // The grid fires the OK action when it accepts the entry. The error action only shakes the
        // label and shows a toast, so the user can type again.
        pay_password_001.setListener(new GridPasswordFor4NumberView.OnPasswordViewActionListener() {

            @Override
            public void onPasswordOKAction() {
                // The keyboard is hidden before the request starts, so it does not stay over the
                // loading dialog.
                TKeyboardUtil.hideAtLocation();
                checkUser();
            }

            @Override
            public void onPasswordErrorAction() {
                CustomAnimation.animShake(mActivity, pay_password_label);
                showShortToast(getString(R.string.password_error));
            }

        });
    }

    /**
     * 校验身份证并注册用户
     */
    private void checkUser() {
        if(getIntent()!=null) {

            try {
                // The grid's content is sent as the ID number SFZH. The other four values come
                // from the extras that jump2Activity sets, and any extra that is absent is read as
                // null.
                String userId = pay_password_001.getPassword();
                String phone = getIntent().getStringExtra("phone");
                String appid = getIntent().getStringExtra("appid");
                String smscode = getIntent().getStringExtra("smscode");
                String fsls = getIntent().getStringExtra("fsls");
                final JSONObject reqInfo = new JSONObject();
                reqInfo.put("SJHM", phone);//手机号码
                reqInfo.put("SFZH", userId);//身份证号
                reqInfo.put("DXMA", smscode);//短信验证码
                reqInfo.put("FSLS", fsls);//短信发送流水
                reqInfo.put("SHHYID", appid);//APPID
                HttpReqs.doRegisterUser(this, reqInfo, new HResHandlers(this, "registerUser"));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the entry point that supplies the four extras checkUser reads.
     */
    public static void jump2Activity(Context context,String phoneNumber,String appid,String smscode,String fsls) {
        Intent intent = new Intent(context,CheckIDLast4NumberActivity.class);
        intent.putExtra("phone",phoneNumber);
        intent.putExtra("appid",appid);
        intent.putExtra("smscode",smscode);
        intent.putExtra("fsls",fsls);
        context.startActivity(intent);
    }

    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reval, String actionName) {
        if("registerUser".equals(actionName)) { //注册用户
            // JYJG "0000" means the transaction succeeded. Any other code leaves the user on this
            // screen with no feedback, and the account info is not changed.
            if("0000".equals(reval.optString("JYJG"))) {//交易成功，正常保存数据
                YouLanHomeActivity.mAccountInfo.isIdentityChecked = true;
                YouLanHomeActivity.mAccountInfo.setAccountId(reval.optString("YHBH"));//用户编号
                // Whether a pay password already exists decides the next screen: home when it is
                // set, the pay-password setup screen otherwise.
                if(YouLanHomeActivity.mAccountInfo.isSetPayPwd) {
                    toActivity(YouLanHomeActivity.class, true);
                } else {
                    toActivity(SetPayPasswordActivity.class, true);
                }
            }
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
    }

    @Override
    public void onActionCancel(String actionName) {

    }

}
