/*
 * Drives one LCB top-up from start to finish: it queries the user's LCB account, takes an amount
 * and a pay password, runs a pre-trade check, optionally collects an SMS code, submits the
 * transfer, waits, and then polls the order status once. Every network call goes through HttpReqs
 * with an HResHandlers tagged by an action name, and all responses come back to onActionCompleted
 * or onActionFailed, which branch on that tag. State such as the password, random value, amount,
 * SMS code and send serial is held in fields between these asynchronous steps.
 * doQueryUserAccountInfo must succeed first, because the transfer request reads product fields
 * from mAssets.
 */
package com.evvinia.sdk.youlan.util;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.evvinia.sdk.youlan.pay.PayUtilSmsPopu;

import java.util.Timer;
import java.util.TimerTask;

public class TKeyBoardLCBHelper implements IHttpHandler {

    /**
     * Activity used for the loading dialog, toasts, popups, network calls and posting work back to
     * the UI thread.
     */
    private BaseActivity mContext;

    private PayUtilSmsPopu mPayUtilsms;

    /**
     * Product whose LCJG, LCSH and CPDM values go into the query and check requests; it is fixed
     * at construction.
     */
    private FinanceProductVo mLcb_finance;

    /**
     * Set only by the product-detail response; doLCBTransferInOrOut reads CPMC and CPDM from it,
     * so a transfer needs a successful query first.
     */
    private LCBUserAssetVo mAssets;

    // 发送生效流水
    private String mApplyFSLS = "";
    // 支付密码
    private String mPayPwd;
    // 随机因子
    private String mRandom;
    // 接口请求参数
    private String mApplyMoney = "";
    // 短信验证码
    private String mApplyCode = "";

    /**
     * Called from onActionCompleted and onActionFailed without a null check, so it must be set
     * before the query response arrives.
     */
    private OnReqActionListener reqListener;

    public interface OnReqActionListener {
        public void onReqActionCompleted(LCBUserAssetVo assets);

        public void onReqActionFailed();
    }

    /**
     * Notified only from the OK button of the final order-status dialog; no null check is made.
     */
    private OnLCBChargeStateListener stateListener;

    public interface OnLCBChargeStateListener {
        public void OnLCBChargeSucceed(String pwd, String random);

        public void OnLCBChargeFailed();

        public void OnLCBChargePended();
    }

    public void setReqListener(OnReqActionListener reqListener) {
        this.reqListener = reqListener;
    }

    public void setStateListener(OnLCBChargeStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public TKeyBoardLCBHelper(BaseActivity context, FinanceProductVo lcb_finance) {
        this.mContext = context;
        this.mLcb_finance = lcb_finance;
    }

    /**
     * Shows the loading dialog, which the response branch dismisses; the reply is routed back
     * under the tag "doLCBQueryProductDetail".
     */
    public void doQueryUserAccountInfo() {
        mContext.showLoadingDialog();

        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("SHBH", mLcb_finance.getLCSH());
        reqInfo.put("JGBH", mLcb_finance.getLCJG());
        reqInfo.put("CPDM", mLcb_finance.getCPDM());

        HttpReqs.doQueryLCBDetail(mContext, reqInfo,
                new HResHandlers(this, "doLCBQueryProductDetail"));
    }

    /**
     * @Title: doLCBTransferIn
     * @Description:理财宝充值
     * @return void 返回类型
     */
    public void doLCBTransferIn(String chargeAmount, final FinanceProductVo mLcb_finance) {

        // An empty amount stops here with a toast, before any parsing.
        if (StringUtil.isNull(chargeAmount)) {
            mContext.showShortToast("请输入金额");
            return;
        }
        String chargeMoney = MoneyFormat.formatMoneyStr(chargeAmount);
        // The threshold is 100 in the integer form that formatMoneyStr returns: a result of 99 is
        // refused as too small, 100 passes, and 0 gets its own message.
        long inputCharge = Long.parseLong(chargeMoney);
        if (inputCharge == 0) {
            mContext.showShortToast("请输入正确的金额");
            return;
        } else if (inputCharge < 100) {
            mContext.showShortToast("充值金额过小，1元起购");
            return;
        }
        // Closes the shared popup, such as the keyboard, before the password popup appears.
        TPopupUtil.hideAtLocation();

        PayUtil pay = new PayUtil(mContext);
        // 暂存申购金额
        mApplyMoney = chargeAmount;
        // The formatted integer amount is passed for display and checking. On success the callback
        // keeps pwd and random for the transfer request and for OnLCBChargeSucceed, then starts
        // the pre-trade check.
        pay.showPayPwdPopuCheck(inputCharge, "请输入支付密码", 0, "", new PayUtil.PayPwdChecked() {

            @Override
            public void onPayPwdChecked(String pwd, String random) {
                mPayPwd = pwd;
                mRandom = random;

                mContext.showLoadingDialog();

                // 理财宝终端指令
                newTerminalCheck();
            }
        });
    }

    /**
     * @Title: newTerminalCheck
     * @Description:理财产品新的终端指令
     * @return void 返回类型
     */
    private void newTerminalCheck() {
        // Sent both after the password step and again when the user asks to retry the SMS. Each
        // response runs the "newTerminalCheck" branch again, which decides afresh whether an SMS
        // code is needed.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("JGBH", mLcb_finance.getLCJG());
        reqInfo.put("DDJE", MoneyFormat.formatMoneyStr(mApplyMoney));
        
        HttpReqs.newTerminalCheck(mContext, reqInfo, new HResHandlers(this, "newTerminalCheck"));
    }

    /**
     * @Title: doLCBTransferInOrOut
     * @Description:理财账户转入或转出
     * @return void 返回类型
     */
    private void doLCBTransferInOrOut() {
        // The handler tag is "doLCBTransferIn", not this method's name, and onActionCompleted
        // matches on that exact string, so both must change together.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("JGBH", mLcb_finance.getLCJG());
        reqInfo.put("SHDD", HttpReqs.getJRLS());
        reqInfo.put("CPMS", mAssets.getCPMC());
        reqInfo.put("CPBH", mAssets.getCPDM());
        reqInfo.put("DDJE", MoneyFormat.formatMoneyStr(mApplyMoney));
        reqInfo.put("DDLX", "2");// 订单类型
        reqInfo.put("YWLX", "08"); // 业务类型代码
        reqInfo.put("YWZL", "0813");
        reqInfo.put("ZFMM", mPayPwd);
        reqInfo.put("KHCZ", "CH");

        // The SMS code and send serial are sent only when the check returned a serial. The no-SMS
        // branch clears both fields, so values from an earlier round are not resent.
        if (!StringUtil.isNull(mApplyFSLS)) {
            reqInfo.put("DXYZ", mApplyCode);
            reqInfo.put("FSLS", mApplyFSLS);
        }

        // mRandom goes to HttpReqs as its own argument, next to the request body that carries the
        // password.
        HttpReqs.doLCBTransferInOrOut(mContext, mRandom, reqInfo,
                new HResHandlers(this, "doLCBTransferIn"));
    }

    /**
     * @Title: doLCBOrderStatus
     * @Description:理财宝订单状态查询
     * @return void 返回类型
     */
    private void doLCBOrderStatus(String TLDD) {
        // Polls once for the order number taken from the transfer response; the reply is handled
        // under "doLCBOrderStatus".
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("TLDD", TLDD);
        HttpReqs.doLCBOrderStatus(mContext, reqInfo,
                new HResHandlers(this, "doLCBOrderStatus"));
    }

    @Override
    public void onStartReq() {
    }

    @Override
    public void onFinishReq() {
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // The tags passed to HResHandlers select the branch; a tag with no branch here is ignored.
        if ("newTerminalCheck".equals(actionName)) {
            // 理财宝每日赎回/申购额度校验/终端风控
            mContext.dismissLoadingDialog();
            // Any value other than "0", including an empty or absent field, takes the SMS path.
            if (!"0".equals(reVal.optString("SFYZDX"))) { // 取值范围为0和1 ,是否需要验证短信，0不需要，1需要
                mPayUtilsms = new PayUtilSmsPopu(mContext);
                mPayUtilsms.setmListener(new PayUtilSmsPopu.BtnClickListener() {

                    @Override
                    public void onOkkey(String code) {
                        // The entered code is kept in a field because doLCBTransferInOrOut reads
                        // it from there, not from a parameter.
                        mApplyCode = code;

                        mContext.showLoadingDialog();

                        doLCBTransferInOrOut();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRetry() {
                        // Running the check again makes the server return a new send serial, which
                        // replaces mApplyFSLS.
                        mContext.showLoadingDialog();

                        // 重新调用交易前每日交易限额检查
                        newTerminalCheck();
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                // 短信发送流水
                mApplyFSLS = reVal.optString("FSLS");
                // The popup is shown with the phone number from the response; the transfer starts
                // only from onOkkey.
                mPayUtilsms.showMobileVerifyCodeAlert(reVal.optString("SJHM"));
            } else {
                // No SMS is needed, so the stale code and serial are cleared and the transfer is
                // submitted at once.
                mApplyFSLS = "";
                mApplyCode = "";
                mContext.showLoadingDialog();

                doLCBTransferInOrOut();
            }
        } else if ("doLCBQueryProductDetail".equals(actionName)) {
            mContext.dismissLoadingDialog();
            // Builds the asset object from the raw response and hands it to the caller, who builds
            // the keyboard from it.
            mAssets = new LCBUserAssetVo(reVal);

            if (mAssets != null) {
                reqListener.onReqActionCompleted(mAssets);
            }
        } else if ("doLCBTransferIn".equals(actionName)) {
            // Closes the SMS popup if this round used one; in the no-SMS path it is null unless
            // left over from an earlier round.
            if (mPayUtilsms != null) {
                mPayUtilsms.onDismissPopu();
            }

            final String mTLDD = reVal.optString("TLDD");

            // The status query runs 4000 ms after the transfer succeeds, and the loading dialog
            // stays up until then.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // Cancelling ends the timer's own thread. The work is then posted to the UI
                    // thread because the dialog and the request need it.
                    timer.cancel();
                    mContext.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mContext.dismissLoadingDialog();
                            // 查询理财充值订单状态
                            doLCBOrderStatus(mTLDD);
                        }
                    });
                }
            }, 4000);
        } else if ("doLCBOrderStatus".equals(actionName)) {
            mContext.dismissLoadingDialog();
            String DDZT = reVal.optString("DDZT");// 订单状态，S:成功，P:处理中，F:失败
            final CustomDialog dialog = new CustomDialog(mContext);
            // S, P and F each show a dialog whose OK button notifies stateListener. Any other
            // status shows nothing and notifies no one.
            if (DDZT.equalsIgnoreCase("S")) {
                dialog.onlyBtnListener("理财宝充值成功，请继续完成申购", "确定", new CustomDialog.OnlyBtnListener() {
                    @Override
                    public void onOkListener() {
                        stateListener.OnLCBChargeSucceed(mPayPwd, mRandom);
                    }
                });
            } else if (DDZT.equalsIgnoreCase("P")) {
                dialog.onlyBtnListener("理财宝充值处理中，请确认成功后继续购买", "确定", new CustomDialog.OnlyBtnListener() {
                    @Override
                    public void onOkListener() {
                        stateListener.OnLCBChargePended();
                    }
                });
            } else if (DDZT.equalsIgnoreCase("F")) {
                dialog.onlyBtnListener("理财宝充值交易失败，请重新充值", "确定", new CustomDialog.OnlyBtnListener() {
                    @Override
                    public void onOkListener() {
                        stateListener.OnLCBChargeFailed();
                    }
                });
            }
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Each failed action clears the loading dialog; only a failed account query also tells
        // reqListener.
        mContext.dismissLoadingDialog();

        if ("doLCBQueryProductDetail".equals(actionName)) {
            reqListener.onReqActionFailed();
        }

        // The server's "message" text is shown for every failed action.
        CustomDialog.showOnlyDialog(mContext, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        // A cancelled request only shows the cancel toast; the loading dialog is left as it is.
        mContext.showShortToast(R.string.cancel);
    }

}
