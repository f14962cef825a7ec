/*
 * Screen for moving money into or out of a product account, where transfers in are paid from a
 * second linked account's balance. `init` reads the mode and product ids from the intent, and each
 * `onResume` starts a chain of requests whose replies all come back through `onActionCompleted`,
 * keyed by action name. For transfers in, the chain is: product detail, then the finance product
 * list (to find the linked account), then that account's status and balance, stored in `mSFKH`,
 * `mQRFE` and `mZHZT`. The confirm button is enabled by `checkBtnStatus`, and a press runs
 * `verifyOrderElements`. It then submits either with a freshly entered payment password or with
 * the one captured by the keyboard recharge callback. Transfers in wait for an order-status query
 * before the result screen opens; transfers out open it at once.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.adapter.bean.LastBindBankCardInfoVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.TKeyBoardLCBHelper;
import com.evvinia.sdk.youlan.util.TKeyboardUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 文件描述：半月宝转入转出
 */
public class BYBTransferInOutActivity extends BaseActivity implements View.OnClickListener, IHttpHandler,
        TextWatcher, TKeyBoardLCBHelper.OnLCBChargeStateListener {
    private TextView tv_payment_name, tv_payment_remain_amount, tv_payment_tag, tv_transfer_money_tag;
    private TextView tv_receive_time, tv_total_out;
    private TextView tv_service_agreement_01, tv_service_agreement_02, tv_service_agreement_03;
    private EditText etv_transfer_money_amount;
    private Button btn_transfer_inout;
    private Button btn_payment_recharge;
    private TextView tv_transfer_time_tag;
    private TextView tv_kzc_amount, tv_sd_amount;
    /**
     * Set only by the product-detail reply. `onClick` ignores every click while it is null.
     */
    private LCBUserAssetVo mBYBProduct = null;//半月宝用户资产
    private FinanceProductVo mLCBProduct = null;//理财宝信息
    private LinearLayout ll_checkbox, ll_redeem_hint;
    private CheckBox cb_agreement;
    /**
     * Whether the linked account is open: true only when the asset reply's SFKH is "1". This is
     * separate from `mBYBProduct.isSFKH()`, which `onClick` uses to decide whether to open the
     * product account first.
     */
    private boolean mSFKH = false;
    private boolean isTransferIn = true;//true：转入  false：转出
    private String mJGBH;
    private String mSHBH;
    private String mCPDM;
    /**
     * Compared directly against `inputMoney` in `verifyOrderElements`, so both must use the same
     * unit. It stays 0 until the asset reply arrives.
     */
    private long mQRFE;//确认份额
    /**
     * Null until the asset reply arrives. `verifyOrderElements` reads it only once `mSFKH` is
     * true, and both come from that same reply.
     */
    private String mZHZT;//账户状态（1正常）
    private TextView tv_upper_limit;//金额上限 - 仅转入时显示
    private LinearLayout ll_upper_limit;//金额上限 - 仅转入时显示

    /**
     * Static, so it is shared across instances and outlives this screen. When true,
     * `verifyOrderElements` clears it and schedules a delayed balance re-query instead of offering
     * a recharge.
     */
    public static boolean isRecharged = false;//当前界面是否因为充值而出现
    /**
     * Set by `verifyOrderElements` from the amount field. It is later used as the amount shown in
     * the password popup and recorded as `mSLJE` for the result screen.
     */
    private long inputMoney;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_byb_transfer_inout, 3);
    }

    @Override
    public void init() {
        etv_transfer_money_amount = (EditText) findViewById(R.id.etv_transfer_money_amount);
        etv_transfer_money_amount.addTextChangedListener(this);
        tv_payment_name = (TextView) findViewById(R.id.tv_payment_name);
        tv_payment_remain_amount = (TextView) findViewById(R.id.tv_payment_remain_amount);
        tv_payment_tag = (TextView) findViewById(R.id.tv_payment_tag);
        tv_transfer_money_tag = (TextView) findViewById(R.id.tv_transfer_money_tag);
        tv_receive_time = (TextView) findViewById(R.id.tv_receiv_time);
        tv_total_out = (TextView) findViewById(R.id.tv_total_out);
        tv_total_out.setOnClickListener(this);
        tv_kzc_amount = (TextView) findViewById(R.id.tv_kzc_amount);
        tv_sd_amount = (TextView) findViewById(R.id.tv_sd_amount);
        btn_transfer_inout = (Button) findViewById(R.id.btn_transfer_inout);
        btn_transfer_inout.setOnClickListener(this);
        btn_payment_recharge = (Button) findViewById(R.id.btn_payment_recharge);
        btn_payment_recharge.setOnClickListener(this);
        tv_transfer_time_tag = (TextView) findViewById(R.id.tv_byb_time_tag);
        tv_transfer_money_tag = (TextView) findViewById(R.id.tv_transfer_money_tag);
        ll_checkbox = (LinearLayout) findViewById(R.id.ll_checkbox);
        ll_redeem_hint = (LinearLayout) findViewById(R.id.ll_redeem_hint);
        cb_agreement = (CheckBox) findViewById(R.id.cb_byb_agreement);
        cb_agreement.setOnClickListener(this);
        //服务协议
        tv_service_agreement_01 = (TextView) findViewById(R.id.tv_service_agreement_01);
        tv_service_agreement_01.setOnClickListener(this);
        tv_service_agreement_02 = (TextView) findViewById(R.id.tv_service_agreement_02);
        tv_service_agreement_02.setOnClickListener(this);
        tv_service_agreement_03 = (TextView) findViewById(R.id.tv_service_agreement_03);
        tv_service_agreement_03.setOnClickListener(this);
        ll_upper_limit = (LinearLayout) findViewById(R.id.ll_upper_limit);
        tv_upper_limit = (TextView) findViewById(R.id.tv_upper_limit);
        // Without extras the screen shows a toast and closes, so the ids and mode fields are never
        // filled.
        if (getIntent().getExtras() == null) {
            showShortToast("请传入正确数据");
            finish();
        } else {
            // Falls back to transfer in when the flag is absent.
            isTransferIn = getIntent().getBooleanExtra("isTransferIn", true);
            initLayoutView();
            mCPDM = getIntent().getStringExtra("CPDM");
            mJGBH = getIntent().getStringExtra("JGBH");
            mSHBH = getIntent().getStringExtra("SHBH");
            // Runs before any reply has arrived. For transfer in, `mLCBProduct` is still null; for
            // transfer out, the field is empty. In both cases an early condition disables the
            // button before the null `mBYBProduct` is dereferenced.
            checkBtnStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every resume, so coming back from the recharge, add-card or bind-card
        // screens reloads balances. The loading dialog is dismissed by the matching reply or by
        // `onActionFailed`.
        showLoadingDialog();
        doQueryUserAccountInfo();
    }

    /**
     * Sets only the static labels for the chosen mode. Amounts, hints and the recharge button's
     * final text are filled in later by the replies.
     */
    private void initLayoutView() {
        if (isTransferIn) {
            getTitlebarView().setTitle("转入");
            tv_payment_tag.setText("支付方式");
            tv_payment_name.setText("理财宝");
            tv_transfer_money_tag.setText("转入金额");
            btn_transfer_inout.setText("确认转入");
            tv_transfer_time_tag.setText("预计收益到账时间");
            btn_payment_recharge.setVisibility(View.VISIBLE);
        } else {
            getTitlebarView().setTitle("转出");
            tv_payment_tag.setText("转出到");
            tv_payment_name.setText("理财宝");
            tv_payment_remain_amount.setText("赎回资金继续享受理财收益");
            tv_transfer_money_tag.setText("转出金额");
            tv_total_out.setVisibility(View.VISIBLE);
            btn_transfer_inout.setText("确认转出");
            tv_transfer_time_tag.setText("预计到账时间");
            btn_payment_recharge.setVisibility(View.GONE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Until product detail has loaded, every click (including the checkbox and the agreement
        // links) is dropped.
        if (StringUtil.isNull(mBYBProduct)) return;
        int viewId = v.getId();
        if (viewId == R.id.cb_byb_agreement) {
            checkBtnStatus();
        } else if (viewId == R.id.tv_service_agreement_01) {
            // Each agreement link opens the text or address the product detail supplied, passing
            // 10010 through as the request code.
            AgreementH5Activity.startActivity(mActivity, 10010, mBYBProduct.getFXTS());
        } else if (viewId == R.id.tv_service_agreement_02) {
            AgreementH5Activity.startActivity(mActivity, 10010, mBYBProduct.getRGXY());
        } else if (viewId == R.id.tv_service_agreement_03) {
            AgreementH5Activity.startActivity(mActivity, 10010, mBYBProduct.getTZCN());
        } else if (viewId == R.id.btn_transfer_inout) {
            // If the product account is not yet open, the open-account request goes first. Its
            // success reply validates again and continues with the password path.
            if (!mBYBProduct.isSFKH()) {//是否开户 :true - 开通、false - 未开通
                doBYBOpenAccount();
            } else {
                if (verifyOrderElements()) {
                    // `isLCBCharged` means the user already entered a payment password during a
                    // keyboard recharge. In that case the stored `mPayPwd` and `mRandom` are
                    // reused and no new password is asked for.
                    if (isLCBCharged) {
                        doBYBTransferInOutNoPwd();
                    } else {
                        doBYBTransferInOut();
                    }
                }
            }
        } else if (viewId == R.id.btn_right) {
            AgreementH5Activity.startActivity(mActivity, 10010, mBYBProduct.getSYGZ());
        } else if (viewId == R.id.tv_total_out) {//转出全部金额
            // Fills the full transferable amount. `afterTextChanged` then re-runs
            // `checkBtnStatus`.
            etv_transfer_money_amount.setText(MoneyFormat.formatMoneyMax2Decimal("" + mBYBProduct.getKZCJE(), false));
        } else if (viewId == R.id.btn_payment_recharge) {
            if (mLCBProduct != null) {
                // The button text carries the account state: the asset reply sets the "open now"
                // label when `mSFKH` is false, and the recharge label otherwise.
                if ("立即开通".equals(btn_payment_recharge.getText().toString())) {
                    doQueryLatestBindBankCard();
                } else {
                    // The static flag on the result activity is set before launching the recharge
                    // screen.
                    LCBTransferInOutResultActivity.isBackToDJS = true;
                    LCBTransferInOutActivity.startActivity(mActivity, true, mLCBProduct.getLCJG(), mLCBProduct.getLCSH(),
                            mLCBProduct.getCPDM(), true);
                }
            }
        } else if (viewId == R.id.tv_sd_amount) {//查看锁定份额
            // Reachable only when a locked amount exists, because the listener is attached only
            // when SDJE is greater than 0.
            BYBLockRecordActivity.startActivity(mActivity, false, mJGBH, mCPDM);
        }
    }

    /**
     * 校验输入合法性
     */
    private boolean verifyOrderElements() {
        // Returns true only in two cases. For transfer in: the linked account is open, its balance
        // covers the amount, and its status is "1". For transfer out: the amount is within KZCJE.
        // Every other path shows a dialog or starts a follow-up action and returns false.
        String money = etv_transfer_money_amount.getText().toString().trim();
        if (StringUtil.isNull(money)) {
            CustomDialog.showOnlyDialog(mActivity, "请输入金额");
            return false;
        } else {
            // The text is normalised by `MoneyFormat.formatMoneyStr` before parsing, so "0", or
            // any input that formats to zero, is rejected as an invalid amount.
            inputMoney = Long.parseLong(MoneyFormat.formatMoneyStr(money));
            if (inputMoney == 0) {
                CustomDialog.showOnlyDialog(mActivity, "请输入正确的金额");
                return false;
            } else {
                if (isTransferIn) {
                    if (StringUtil.isNull(mBYBProduct) || StringUtil.isNull(mLCBProduct)) {
                        CustomDialog.showOnlyDialog(mActivity, "获取半月宝/理财宝信息有误，请稍后再试");
                    } else if (inputMoney < mBYBProduct.getQSJE()) {//起购金额不足
                        CustomDialog.showOnlyDialog(mActivity, "起购金额"
                                + MoneyFormat.formatMoneyMax2Decimal("" + mBYBProduct.getQSJE(), false) + "元");
                    } else if (mBYBProduct.getDZJE() != 0 && (inputMoney - mBYBProduct.getQSJE()) % mBYBProduct.getDZJE() != 0) {//递增金额不足
                        CustomDialog.showOnlyDialog(mActivity, "起购金额"
                                + MoneyFormat.formatMoneyMax2Decimal("" + mBYBProduct.getQSJE(), false) + "元,"
                                + MoneyFormat.formatMoneyMax2Decimal("" + mBYBProduct.getDZJE(), false) + "元递增");
                    } else {
                        final CustomDialog dialog = new CustomDialog(mActivity);
                        // Linked account not open: the dialog button starts the bind-card lookup
                        // that leads to opening it.
                        if (!mSFKH) {//没开户先跳去开通
                            dialog.onlyBtnListener("本产品仅支持理财宝余额支付，请先开通理财宝并充值", "去开通", new CustomDialog.OnlyBtnListener() {
                                @Override
                                public void onOkListener() {
                                    doQueryLatestBindBankCard();
                                }
                            });
                        } else if (!mSFKH || (mSFKH && mQRFE >= inputMoney)) {//开户成功且可用份额可以支付
                            // Status "1" lets the order proceed, "2" shows the frozen-account
                            // dialog, and any other value shows the busy message.
                            if (mZHZT.equals("1")) {//正常状态：
                                return true;
                            } else if (mZHZT.equals("2")) {
                                CustomDialog.showOnlyDialog(mActivity, "您的账户已冻结，请联系客服（00000）解冻后重新操作");
                            } else {
                                CustomDialog.showOnlyDialog(mActivity, "系统繁忙，请稍后重试");
                            }
                        } else {
                            // Not enough balance. The first time, the user is offered a recharge
                            // through the custom keyboard. After a recharge (`isRecharged`), the
                            // flag is cleared and the balance is re-queried after 3000 ms on a
                            // `Timer` thread; the user then has to press confirm again.
                            if (!isRecharged) {
                                dialog.doubleBtnDialog("本产品仅支持理财宝余额支付，请先为理财宝充值足够金额", "取消", "立即充值",
                                        new CustomDialog.DoubleBtnListener() {
                                            @Override
                                            public void onLeftBtnListener() {

                                            }

                                            @Override
                                            public void onRightBtnListener() {
                                                // Focus is cleared before the recharge keyboard
                                                // opens over the current amount. This activity is
                                                // passed as the listener that receives the
                                                // `OnLCBCharge*` callbacks.
                                                etv_transfer_money_amount.clearFocus();
                                                TKeyboardUtil.showLCBSoftInput((BaseActivity) mActivity, etv_transfer_money_amount.getText().toString(),
                                                        mLCBProduct, BYBTransferInOutActivity.this);
                                            }
                                        });
                            } else {
                                isRecharged = false;
                                showShortToast("充值结果在路上，请耐心等待");
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        doQueryLCBMyAsset();
                                    }
                                }, 3000);
                            }
                        }
                    }
                } else {
                    if (StringUtil.isNull(mBYBProduct)) {
                        CustomDialog.showOnlyDialog(mActivity, "获取半月宝信息有误，请稍后再试");
                    } else if (inputMoney > mBYBProduct.getKZCJE()) {//转出金额超出可转出金额
                        CustomDialog.showOnlyDialog(mActivity, "请输入正确的金额");
                    } else {
                        return true;
                    }
                }
            }
        }
        // Every branch that does not return true falls through to here.
        return false;
    }

    /**
     * 查询用户基金产品持仓信息
     */
    private void doQueryUserAccountInfo() {
        // Its reply is handled as "doLCBQueryProductDetail", which creates `mBYBProduct` and, for
        // transfers in, continues the request chain.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("SHBH", mSHBH);
        reqInfo.put("JGBH", mJGBH);
        reqInfo.put("CPDM", mCPDM);
        HttpReqs.doQueryLCBDetail(mActivity, reqInfo, new HResHandlers(this, "doLCBQueryProductDetail"));
    }

    /**
     * 选择半月宝产品进行申购之前，如果没有开户，先进行预开户，然后再进行认购申请
     */
    private void doBYBOpenAccount() {
        // Sends the same four ids as the detail query.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("SHBH", mSHBH);
        reqInfo.put("JGBH", mJGBH);
        reqInfo.put("CPDM", mCPDM);
        HttpReqs.doLCBOpenAccount(mActivity, reqInfo, new HResHandlers(this, "doBYBOpenAccount"));
    }

    /**
     * 理财宝查询资产信息接口,主要为了查询用户的理财宝账户以及可用余额信息
     */
    private void doQueryLCBMyAsset() {
        // Needs `mLCBProduct` to be non-null. It is called after the product-list reply has
        // matched one, from the keyboard recharge callbacks, and from the delayed re-query in
        // `verifyOrderElements`.
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        params.put("JGBH", mLCBProduct.getLCJG());
        HttpReqs.doQueryLCBMyAsset(mActivity, params, new HResHandlers(this, "doQueryLCBMyAsset"));
    }

    /**
     * 半月宝转入转出接口，短密码支付接口
     */
    private String mPayPwd, mRandom;

    /**
     * Submits the order with the password and random value captured in `OnLCBChargeSucceed`. KHCZ
     * is always "CH" here. The reply follows the transfer-in path: wait, check order status, then
     * open the result screen.
     */
    private void doBYBTransferInOutNoPwd() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("JGBH", mJGBH);
        // A new serial is taken from `HttpReqs.getJRLS` for every submission.
        reqInfo.put("SHDD", HttpReqs.getJRLS());
        reqInfo.put("CPMS", mBYBProduct.getCPMC());
        reqInfo.put("CPBH", mBYBProduct.getCPDM());
        // The amount is re-read from the field, not taken from `inputMoney`; both come from
        // `formatMoneyStr` applied to the same text.
        reqInfo.put("DDJE", MoneyFormat.formatMoneyStr(etv_transfer_money_amount.getText().toString()));
        reqInfo.put("DDLX", "2");//订单类型，转入转出均传2
        reqInfo.put("YWLX", "08");
        reqInfo.put("YWZL", "0814");
        reqInfo.put("ZFMM", mPayPwd);
        reqInfo.put("KHCZ", "CH");//快速/常规赎回 - 固定为CH
        showLoadingDialog();
        HttpReqs.doLCBTransferInOrOut(mActivity, mRandom, reqInfo, new HResHandlers(this, "doBYBTransferInOutNoPwd"));
    }

    /**
     * 理财宝产品查询
     */
    private void doFinanceProduct() {
        JSONObject reqInfo = new JSONObject();
        // Uses `accountId` rather than `userId`, and queries by today's date.
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("CXRQ", DateFormat.getCurDate(DateFormat.DATE_FORMAT_MODE_PC));
        HttpReqs.doFinanceProduct(mActivity, reqInfo, new HResHandlers(this, "doFinanceProduct"));
    }

    /**
     * 查询上一次绑卡银行卡
     */
    private void doQueryLatestBindBankCard() {
        JSONObject reqInfo = new JSONObject();
        // Needs `mLCBProduct`. The click path checks it first, and `verifyOrderElements` reaches
        // this only after its own null check on both products.
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("SHBH", mLCBProduct.getLCSH());
        reqInfo.put("BDKZ", "01");
        HttpReqs.doQueryLatestBindBankCard(mActivity, reqInfo, new HResHandlers(this, "doQueryLatestBindBankCard"));
    }

    /**
     * 半月宝产品类型申购和赎回请求申请接口，需要支付密码
     */
    String mTLDD = "", mSLJE = "", mSLSJ = "", mTime2 = "", mTime3 = "";

    /**
     * Shows the password popup. The request is built only inside the check callback, so no
     * password means no request. Unlike the no-password path, KHCZ here is "CH" for transfer in
     * and "WH" for transfer out.
     */
    private void doBYBTransferInOut() {
        PayUtil pay = new PayUtil(this);
        // `inputMoney` must already have been set by `verifyOrderElements`. Every caller validates
        // before calling this.
        pay.showPayPwdPopuCheck(inputMoney, "请输入支付密码", 0, "", new PayUtil.PayPwdChecked() {
            @Override
            public void onPayPwdChecked(String data, String random) {
                JSONObject reqInfo = new JSONObject();
                reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
                reqInfo.put("JGBH", mJGBH);
                reqInfo.put("SHDD", HttpReqs.getJRLS());
                reqInfo.put("CPMS", mBYBProduct.getCPMC());
                reqInfo.put("CPBH", mBYBProduct.getCPDM());
                reqInfo.put("DDJE", MoneyFormat.formatMoneyStr(etv_transfer_money_amount.getText().toString()));
                reqInfo.put("DDLX", "2");//订单类型，转入转出均传2
                reqInfo.put("YWLX", "08");
                reqInfo.put("YWZL", "0814");
                reqInfo.put("ZFMM", data);
                if (isTransferIn) {
                    reqInfo.put("KHCZ", "CH");//快速/常规赎回
                } else {
                    reqInfo.put("KHCZ", "WH");
                }
                showLoadingDialog();
                HttpReqs.doLCBTransferInOrOut(mActivity, random, reqInfo, new HResHandlers(BYBTransferInOutActivity.this, "doBYBTransferInOut"));
            }
        });
    }

    /**
     * 半月宝订单状态查询
     */
    private void doBYBOrderStatus(String TLDD) {
        // The TLDD comes from the preceding transfer reply. Its reply carries the DDZT order
        // status passed on to the result screen.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("TLDD", TLDD);
        HttpReqs.doLCBOrderStatus(mActivity, reqInfo, new HResHandlers(this, "doBYBOrderStatus"));
    }

    @Override
    public void onStartReq() {

    }

    @Override
    public void onFinishReq() {

    }

    /**
     * Replies are routed by the action name given to each `HResHandlers`.
     */
    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("doBYBOpenAccount".equals(actionName)) {
            dismissLoadingDialog();
            // After the account opens, the amount is validated again. In transfer in, this may
            // still stop at the balance or status checks.
            if (verifyOrderElements()) {
                doBYBTransferInOut();
            }
        } else if ("doLCBQueryProductDetail".equals(actionName)) {
            dismissLoadingDialog();
            mBYBProduct = new LCBUserAssetVo(reVal);//半月宝用户资产
            if (mBYBProduct == null) {
                CustomDialog.showOnlyDialog(mActivity, "查询该产品信息为空");
                return;
            }
            // Transfer in shows the minimum and step rules as the hint, then continues the chain
            // with the finance product list.
            if (isTransferIn) {//要转入：请求理财宝接口
                etv_transfer_money_amount.setHint("起购金额"
                        + MoneyFormat.formatMoneyMax2Decimal("" + mBYBProduct.getQSJE(), false) + "元,"
                        + MoneyFormat.formatMoneyMax2Decimal("" + mBYBProduct.getDZJE(), false) + "元递增");
                tv_receive_time.setText(mBYBProduct.getSYDZ());
                ll_redeem_hint.setVisibility(View.GONE);
                //金额上限
                if (mBYBProduct.getGRED() >= 0) {
                    ll_upper_limit.setVisibility(View.VISIBLE);
                    tv_upper_limit.setText("" + mBYBProduct.getGRED());
                } else {
                    ll_upper_limit.setVisibility(View.GONE);
                }
                showLoadingDialog();
                doFinanceProduct();
            } else {//转出：
                tv_payment_remain_amount.setText("赎回资金继续享受理财宝收益");
                etv_transfer_money_amount.setHint("最多可转出"
                        + MoneyFormat.formatMoneyMax2Decimal("" + mBYBProduct.getKZCJE(), false) + "元");
                ll_redeem_hint.setVisibility(View.VISIBLE);
                tv_kzc_amount.setText(Html.fromHtml("可转出金额：<font color='#ff7000'>" + MoneyFormat.formatMoneyMax2Decimal(""
                        + mBYBProduct.getKZCJE(), false) + "</font>元"));
                // Only a positive locked amount gets a different colour and a click-through to the
                // lock records.
                if (mBYBProduct.getSDJE() > 0) {
                    tv_sd_amount.setText(Html.fromHtml("锁定金额：<font color='#0380d8'>" + MoneyFormat.formatMoneyMax2Decimal(""
                            + mBYBProduct.getSDJE(), false) + "</font>元"));
                    tv_sd_amount.setOnClickListener(this);
                } else {
                    tv_sd_amount.setText(Html.fromHtml("锁定金额：<font color='#ff7000'>" + MoneyFormat.formatMoneyMax2Decimal(""
                            + mBYBProduct.getSDJE(), false) + "</font>元"));
                }
                tv_receive_time.setText(mBYBProduct.getZJDZ());
            }
            // The agreement checkbox appears only for transfer in when the product account is not
            // open. `checkBtnStatus` then requires it to be checked.
            if (!mBYBProduct.isSFKH() && isTransferIn) {//如果未开户，需要显示服务协议部分
                ll_checkbox.setVisibility(View.VISIBLE);
            } else {
                ll_checkbox.setVisibility(View.GONE);
            }
        } else if ("doQueryLatestBindBankCard".equals(actionName)) {
            LastBindBankCardInfoVo cardInfo = new LastBindBankCardInfoVo(reVal);
            // No card number returned: go to add a card, passing the linked product and this
            // screen's name as the return target. Otherwise open the bind-card screen with the
            // card found.
            if (StringUtil.isNull(cardInfo.getYHKH())) {//没绑卡跳去绑卡
                Bundle bundle = new Bundle();
                bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
                bundle.putString("CJF_SHBH", mLCBProduct.getLCSH());
                bundle.putString("merberCode", "LCB");
                bundle.putSerializable("lcb_finance", mLCBProduct);
                bundle.putString("toBackActivity", BYBTransferInOutActivity.class.getSimpleName());
                toActivity(AddCardActivity.class, bundle, false);
            } else {//已绑过卡
                LCBTransferInOutResultActivity.isBackToDJS = true;
                LCBBindCardActivity.startActivity(mActivity, cardInfo, mLCBProduct.getLCJG(), mLCBProduct.getLCSH(), mLCBProduct.getCPDM());
            }
        } else if ("doFinanceProduct".equals(actionName)) {
            dismissLoadingDialog();
            // If LCCP is missing or empty, nothing beyond dismissing the dialog happens.
            JSONArray LC = reVal.optJSONArray("LCCP");//理财产品
            if (!StringUtil.isNull(LC) && LC.length() > 0) {
                for (int i = 0; i < LC.length(); i++) {
                    FinanceProductVo finance = new FinanceProductVo(2, LC.optJSONObject(i));
                    // Keeps an entry whose LCBK is "F" (case ignored) and whose CPDM equals
                    // `Constant.LCB_CPDM`. If several match, the last one wins.
                    if ("F".equalsIgnoreCase(finance.getLCBK()) && Constant.LCB_CPDM.equals(finance.getCPDM())) {
                        mLCBProduct = finance;
                    }
                }
                if (mLCBProduct == null) {
                    CustomDialog.showOnlyDialog(mActivity, "查询理财宝信息为空");
                } else {
                    doQueryLCBMyAsset();
                }
            }
        } else if ("doQueryLCBMyAsset".equals(actionName)) {
            // If SFKH is missing, `optString` gives a value that does not equal "1", so the
            // account counts as not open.
            mSFKH = reVal.optString("SFKH").equals("1");//是否开户 :1 - 开通
            mQRFE = reVal.optLong("QRFE", 0);//确认份额
            mZHZT = reVal.optString("ZHZT");//账户状态（1正常）
            btn_payment_recharge.setVisibility(View.VISIBLE);
            if (mSFKH) {//已开通
                btn_payment_recharge.setText("立即充值");
                tv_payment_remain_amount.setText("可用余额" + MoneyFormat.formatMoneyMax2Decimal("" + mQRFE, false)
                        + "元");
            } else {
                tv_payment_remain_amount.setText("暂未开通");
                btn_payment_recharge.setText("立即开通");
            }
            // Runs again now that `mLCBProduct` is set, because the transfer-in button depends on
            // it.
            checkBtnStatus();
        } else if ("doBYBTransferInOut".equals(actionName)) {
            // Sets `XLBMyFinanceActivity.refreshData` to true after any successful submission.
            XLBMyFinanceActivity.refreshData = true;
            mTLDD = reVal.optString("TLDD");
            mSLJE = inputMoney + "";
            mSLSJ = reVal.optString("SLSJ");
            // Transfer in waits 4000 ms, then queries the order status, and the result screen
            // opens from that reply. Transfer out opens the result screen immediately with status
            // "S" and closes this one.
            if (isTransferIn) {
                mTime2 = reVal.optString("JSSY");
                mTime3 = reVal.optString("SYDZ");
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        doBYBOrderStatus(mTLDD);
                    }
                }, 4000);
            } else {
                mTime2 = reVal.optString("ZCQR");
                mTime3 = reVal.optString("ZJDZ");
                BYBTransferInOutResultActivity.startActivity(mActivity, isTransferIn, mBYBProduct.getCPMC(), mTLDD, mSLJE, mSLSJ,
                        mTime2, mTime3, "S");
                finish();
            }
        } else if ("doBYBOrderStatus".equals(actionName)) {//转入下单之后 查询订单状态完了之后 进入Result页面
            // The status string is passed through to the result screen unchanged.
            String DDZT = reVal.optString("DDZT");
            BYBTransferInOutResultActivity.startActivity(mActivity, isTransferIn, mBYBProduct.getCPMC(), mTLDD, mSLJE, mSLSJ,
                    mTime2, mTime3, DDZT);
            finish();
        } else if ("doBYBTransferInOutNoPwd".equals(actionName)) {
            XLBMyFinanceActivity.refreshData = true;
            mTLDD = reVal.optString("TLDD");
            mSLJE = inputMoney + "";
            mSLSJ = reVal.optString("SLSJ");
            mTime2 = reVal.optString("JSSY");
            mTime3 = reVal.optString("SYDZ");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    doBYBOrderStatus(mTLDD);
                }
            }, 4000);
        }

    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Every failure dismisses the loading dialog. A failed open-account request gets a fixed
        // message; any other failure shows the server's message field.
        dismissLoadingDialog();
        if ("doBYBOpenAccount".equals(actionName)) {
            CustomDialog.showOnlyDialog(mActivity, "您的账户存在异常，请联系客服00000");
        } else {
            CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
        }
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(R.string.cancel);
    }

    /**
     * Enables the confirm button. Transfer in needs a non-empty amount, a matched `mLCBProduct`,
     * and either an open product account or a checked agreement. Transfer out needs a non-empty
     * amount, loaded detail, and a nonzero CYZC.
     */
    private void checkBtnStatus() {
        if (isTransferIn) {
            if (StringUtil.isNull(etv_transfer_money_amount.getText()) || StringUtil.isNull(mLCBProduct)) {
                btn_transfer_inout.setEnabled(false);
            } else if (mBYBProduct.isSFKH() || cb_agreement.isChecked()) {//转入时有条件：没开户就要选择 上边的协议
                btn_transfer_inout.setEnabled(true);
            } else {
                btn_transfer_inout.setEnabled(false);
            }
        } else {
            // The null check on `mBYBProduct` short-circuits before `getCYZC`, which covers edits
            // made before the detail reply arrives.
            if (StringUtil.isNull(etv_transfer_money_amount.getText()) || StringUtil.isNull(mBYBProduct)
                    || mBYBProduct.getCYZC() == 0) {
                btn_transfer_inout.setEnabled(false);
            } else {
                btn_transfer_inout.setEnabled(true);
            }
        }
    }

    /**
     * @param isTransferIn true 转入  false 转出
     * @param JGBH         机构编号
     */
    public static void startActivity(Activity context, boolean isTransferIn, String JGBH, String SHBH, String CPDM,
                                     boolean isRecharged) {
        // `init` reads these extras back under the same keys.
        Intent intent = new Intent(context, BYBTransferInOutActivity.class);
        intent.putExtra("isTransferIn", isTransferIn);
        intent.putExtra("JGBH", JGBH);
        intent.putExtra("SHBH", SHBH);
        intent.putExtra("CPDM", CPDM);
        intent.putExtra("isRecharged", isRecharged);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit to the amount re-evaluates the button.
        checkBtnStatus();
    }

    @Override
    public void OnLCBChargeSucceed(String pwd, String random) {
        mPayPwd = pwd;
        mRandom = random;
        isLCBCharged = true;
        doQueryLCBMyAsset();
    }

    @Override
    public void OnLCBChargeFailed() {
        // A failed or pending recharge only refreshes the displayed balance. The flag and stored
        // password stay unchanged.
        doQueryLCBMyAsset();
    }

    @Override
    public void OnLCBChargePended() {
        doQueryLCBMyAsset();
    }

    /**
     * 当从充值页面返回后 是否从软键盘输入过支付密码
     */
    private boolean isLCBCharged = false;
}
