/*
 * Turns a function code into a screen to open. doMapping sends the code, and an optional sub-code,
 * to the server. The reply arrives in onActionCompleted, which wraps it in FunctionMappingParams,
 * puts the code name back and calls functionMapping. If no account ID is known yet,
 * functionMapping first runs a login request, and that reply stores the ID and replays the same
 * params. Otherwise it opens a web page for web-type entries or a native screen chosen by resource
 * ID. Request start and finish show and hide the host activity's loading dialog.
 */
package com.evvinia.sdk.youlan.activity.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBMyFinanceActivity;
import com.evvinia.sdk.youlan.adapter.bean.FunctionMappingParams;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.PhoneUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.HResHandler;
import com.evvinia.sdk.youlan.http.netcore.HttpReq;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.util.IpUtil;
import com.evvinia.sdk.youlan.util.PhoneInfo;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.HashMap;
import java.util.Map;

public class FunctionCode implements IHttpHandler {
    private BaseActivity mContext;
    /**
     * Last code name passed in. It is copied onto the params built from the server reply, because
     * that reply object is created without it.
     */
    private String GNMC = "";
    private String ZGNBH = "";
    /**
     * Static, so it is shared by every instance and overwritten by each functionMapping call. The
     * login reply replays whatever is stored here.
     */
    public static FunctionMappingParams mParams;


    public FunctionCode(BaseActivity context) {
        mContext = context;
    }


    /**
     * 不经服务器映射，直接按功能码跳转
     *
     * @param function
     * @param sysid
     * @param ext
     */

    public void doMappingOld(String function, String sysid, String ext) {
        // An empty code shows a long toast on the host and sends nothing.
        if (StringUtil.isNull(function)) {
            Toast toast = Toast.makeText(mContext, "功能码不能为空", Toast.LENGTH_LONG);
            VdsAgent.showToast(toast);
        } else {

            GNMC = function;

            FunctionMappingParams params = new FunctionMappingParams();
            params.setGNMC(function);

            //扫一扫参数
            if (!StringUtil.isNull(sysid)) {
                params.setSHBH(sysid);
            }

            if (!StringUtil.isNull(ext)) {
                params.setExt(ext);
            }

            // Skips the server and maps directly with locally built params.
            functionMapping(params);

        }

    }


    //调用功能码不需要传入参数
    public void doMapping(String function) {
        doMapping(function, null);
    }

    public void doMapping(String function, String ZGNBH) {
        if (StringUtil.isNull(function)) {
            Toast toast = Toast.makeText(mContext, "功能码不能为空", Toast.LENGTH_LONG);
            VdsAgent.showToast(toast);
        } else {

            GNMC = function;
            this.ZGNBH = ZGNBH;

            JSONObject reqInfo = new JSONObject();
            // The user ID comes from the static account info on YouLanHomeActivity. Any sub-code
            // is added only when it is not empty.
            reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
            reqInfo.put("GNBH", function);
            if (!StringUtil.isNull(ZGNBH)) {
                reqInfo.put("ZGNBH", ZGNBH);
            }

            // The act name passed here is the key that routes the reply in onActionCompleted and
            // onActionFailed.
            HttpReqs.doFunctionMappingParams(mContext, reqInfo, new HResHandlers(this, "doFunctionMappingParams"));
        }

    }

    //调用功能码不需要传入参数
    public void doMapping(int functionId) {

        FunctionMappingParams params = new FunctionMappingParams();
        params.setFunctionId(functionId);

        functionMapping(params);
    }

    public void functionMapping(FunctionMappingParams params) {
        // Stored before the account check so the login reply can replay these params.
        mParams = params;
        int functionId = -1;

        //参数传过来
        if (params.getFunctionId() == -1) { //id为-1时按功能名称查找资源id
            functionId = mContext.getResources()
                    .getIdentifier(
                            params.getGNMC(),
                            "id",
                            "com.evvinia.tonglianqianbao");//获取到资源的id R.id
        } else {
            functionId = params.getFunctionId();
        }
        // Without an account ID, a login is started and the mapping continues in onActionCompleted
        // under "browseLogin".
        if (StringUtil.isNull(YouLanHomeActivity.mAccountInfo.accountId)) {
            loginApp();

        } else {
            // BJRLX "1" or "2" marks a web entry. A non-empty BJRTZ is opened in
            // MerchantWebActivity; otherwise a dialog says this version does not support the
            // feature. Either way, ID dispatch is skipped.
            if ("1".equals(mParams.getBJRLX()) || "2".equals(mParams.getBJRLX())) {
                if (mParams.getBJRTZ() != null && mParams.getBJRTZ().length() > 0) {
                    MerchantWebActivity.startActivity(mContext, mParams.getBJRTZ());
                } else {
                    CustomDialog.showOnlyDialog(mContext, "对不起，当前版本不支持该功能");
                }
                return;
            }

            if (functionId == R.id.tv_my_finance) {//我的理财
                XLBMyFinanceActivity.startActivity(mContext);
                return;
            }

            // Identity fields are added only when the account's identity has been checked;
            // otherwise only channel, UID and partner fields are set.
            if (functionId == R.id.LIFE0036) {
                JSONObject visainfo = new JSONObject();
                visainfo.put("channel", "evviniaZA");
                visainfo.put("UID", YouLanHomeActivity.mAccountInfo.uuId);
                visainfo.put("partnerNo", "YOUR_PARTNER_NO");
                if (YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
                    visainfo.put("userName", YouLanHomeActivity.mAccountInfo.name);
                    visainfo.put("userPhone", YouLanHomeActivity.mAccountInfo.phoneNum);
                    visainfo.put("certNo", YouLanHomeActivity.mAccountInfo.identityCardNo);
                    visainfo.put("certType", "1");
                }
                return;
            }
        }
    }

    private void errorMsg(String msg) {
        // A failure message starting with "http" is opened as a page in AgreementH5Activity with
        // request code 10010. Any other message, including an empty one, is shown in a dialog.
        if (!StringUtil.isNull(msg) && msg.startsWith("http")) {
            AgreementH5Activity.startActivity(mContext, 10010, msg);
        } else {
            CustomDialog.showOnlyDialog(mContext, msg);
        }
    }

    private void getServerTime(String act) {
        JSONObject jsonreq = new JSONObject();
        HttpReqs.doGetServerTime(mContext, jsonreq, new HResHandlers(this, act));

    }

    private void queryJiaofeiHistory() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", YouLanHomeActivity.mAccountInfo.uuId);
        // Uses the map-based HttpReq and HResHandler pair rather than HttpReqs. Its reply act is
        // ignored in onActionCompleted.
        HttpReq.doGetTagsById(mContext, map, new HResHandler(this, "doGetTagsById"));
    }

    private void doResetpassbank() {
        JSONObject jsonreq = new JSONObject();
        jsonreq.put("USER_ID", YouLanHomeActivity.mAccountInfo.accountId);
        HttpReqs.doGetPwdBankCard(mContext, jsonreq, new HResHandlers(this, "getPwdBankCard"));
    }

    private void doSendsms() {
        JSONObject jsonreq = new JSONObject();
        jsonreq.put("SJHM", YouLanHomeActivity.mAccountInfo.phoneNum);
        jsonreq.put("DXLX", "qb24");
        jsonreq.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        HttpReqs.doSendMsg(mContext, jsonreq, new HResHandlers(this, "sendSM"));
    }

    private void loginApp() {

        JSONObject infoJson = new JSONObject();
        // Device details for the login request. The root state is converted to text by string
        // concatenation.
        infoJson.put("deviceId", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));//设备的ANDROID_ID
        infoJson.put("loginAccountType", "1");
        infoJson.put("osType", "1");
        infoJson.put("osVersion", PhoneUtil.getSystemVersion());
        infoJson.put("brand", android.os.Build.BRAND);
        infoJson.put("phoneModel", android.os.Build.MODEL);
        infoJson.put("imei", PhoneUtil.getDeviceId(mContext));
        infoJson.put("imsi", PhoneInfo.getImsi(mContext));
        infoJson.put("mac", PhoneUtil.getMacInfo(mContext));
        infoJson.put("isRoot", PhoneInfo.getRootSystemState() + "");
        infoJson.put("terminalType", "00");
        infoJson.put("loginIp", IpUtil.getLocalAddress(mContext));
        HttpReqs.doGetBrowseUI(mContext, infoJson, new HResHandlers(this, "browseLogin"));

    }

    @Override
    public void onStartReq() {
        // Every request made with this handler toggles the host activity's loading dialog.
        mContext.showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        mContext.dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject t, String act) {
        // Dispatch by act. Acts not listed here, such as the bank-password and SMS replies, are
        // received and nothing is done.
        if ("getServerTime".equals(act) || "doGetTagsById".equals(act)) {
            // 这些请求的结果无需处理
        } else if ("doFunctionMappingParams".equals(act)) {
            FunctionMappingParams mparams = new FunctionMappingParams(t);
            mparams.setGNMC(GNMC);
            functionMapping(mparams);
        } else if ("browseLogin".equals(act)) {
            // The returned userId is written to both userId and accountId. The stored params are
            // then replayed, and they now pass the account check in functionMapping.
            YouLanHomeActivity.mAccountInfo.userId = t.optString("userId");
            YouLanHomeActivity.mAccountInfo.accountId = t.optString("userId");
            functionMapping(mParams);
        }

    }

    @Override
    public void onActionFailed(JSONObject t, String act) {

        // Only mapping failures can open a URL message as a page; every other failure shows the
        // server message in a dialog.
        if (("doFunctionMappingParams").equals(act)) {
            errorMsg(t.optString("message"));
        } else {
            CustomDialog.showOnlyDialog(mContext, t.optString("message"));
        }
    }

    @Override
    public void onActionCancel(String act) {

    }

    /**
     * Start another Activity now.
     *
     * @param cls         The component class that is to be used for the intent.
     */
    protected void toActivity(Class<?> cls) {
        toActivity(cls, false);
    }

    /**
     * @param cls       The component class that is to be used for the intent.
     * @param isFinsish Is the current Activity closed
     */
    protected void toActivity(final Class<?> cls, final boolean isFinsish) {
        // Same navigation as BaseActivity.toActivity, but it starts and finishes the host
        // activity.
        mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(mContext, cls);
                mContext.startActivity(intent);
                if (isFinsish) {
                    mContext.finish();
                }
            }
        });
    }

    private void toActivity(final Class<?> cls, final Bundle bundle, final boolean isFinsish) {
        mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(mContext, cls);
                if (bundle != null)
                    intent.putExtras(bundle);
                mContext.startActivity(intent);
                if (isFinsish) {
                    mContext.finish();
                }
            }
        });
    }


}
