/*
 * Shows one page that either puts money into a wealth product or redeems it to the bound bank
 * card, chosen by the isTransferOut extra. Each onResume starts a chain of requests, and each step
 * runs from onActionCompleted: assets (xzbAssetsInfo), then product details (xzbProductInfo, which
 * builds the layout), then the bound-card account (doXlbAccountInfo). The transfer button checks
 * the amount first. A transfer-in then goes straight to a payment-password request. A redemption
 * first needs an authentication query, and a quick redemption also creates an order before its
 * password request. mAsset, mProduct, mAccountNo, mRedeemSign and mDDJE are shared across these
 * callbacks and must be filled in that order.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class XLBTransferInOutActivity extends BaseActivity implements
        View.OnClickListener, IHttpHandler, TextWatcher {

    private TextView tv_ecount_hint, tv_bank_name, tv_bank_limit;
    private EditText etv_transfer_amount;
    private Button btn_transfer;
    private ImageView iv_bank_icon;
    private Button btn_change_card;
    private TextView tv_payment_tag;
    private TextView tv_trans_tag;
    private TextView tv_ecount_tag;
    private LinearLayout ll_redeem_channel;
    private LinearLayout ll_cur_page;
    private LinearLayout ll_quick_redeem;
    private LinearLayout ll_normal_redeem;
    private CheckBox cb_quick_redeem;
    private CheckBox cb_normal_redeem;
    private TextView tv_quick_memo;
    private TextView tv_normal_memo;
    private TextView tv_redeem_rule;
    private TextView tv_profit_date, tv_upper_limit;
    private LinearLayout ll_trans_in_hint, ll_upper_limit;

    /**
     * Asset entry whose LCBK is "B", taken from the assets response; it supplies the balances
     * (KYYE, KYJJFE, ZHYE) and the ids used by later requests.
     */
    private PersonalAssetsVo mAsset;
    /**
     * Raw product-details response; initLayout and the rule and change-card taps read keys from
     * it, so it must arrive before they run.
     */
    private JSONObject mProduct;
    /**
     * Bound card number from the account response; while empty, checkBtnStatus keeps the transfer
     * button disabled.
     */
    private String mAccountNo = "";
    /**
     * Order number from the create-order response; the quick-redemption request sends it as TLDD.
     */
    private String mOrderNo = "";
    /**
     * Entered amount after MoneyFormat.formatMoneyStr at transfer time; the transfer responses
     * overwrite it with SHJE before it goes to the result page.
     */
    private String mDDJE = "";
    private String mCPMC = "";
    private String mTLDD = "";
    private String mDDSJ = "";
    /**
     * Second and third time values for the result page; which response keys fill them depends on
     * isTransferOut.
     */
    private String mTime2 = "";
    private String mTime3 = "";
    private boolean isTransferOut = false;// 是转入还是转出，true:转出
    private int checkedSign = -1;// 判断快速赎回和普通赎回的选中情况，默认均未选中,选中1，未选中-1,
    private int mRedeemSign = 1;// 赎回的标记 默认选快速赎回，普通赎回为-1，未选选择0
    /**
     * Parsed amount compared with the limits; the dialogs pair 10000 with 100 yuan and 5000000
     * with 50 thousand yuan, so it counts hundredths of a yuan.
     */
    private long inputMoney;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_xlb_transfer_in, 3);
    }

    @Override
    public void init() {
        // The title bar's left button shares onClick, where btn_left leads to onBackPressed.
        getTitlebarView().getLeftBtn().setOnClickListener(this);

        etv_transfer_amount = (EditText) findViewById(R.id.etv_transfer_inout_amount);
        etv_transfer_amount.addTextChangedListener(this);
        tv_ecount_hint = (TextView) findViewById(R.id.tv_ecount_hint);
        tv_bank_name = (TextView) findViewById(R.id.tv_transfer_bankname);
        tv_bank_limit = (TextView) findViewById(R.id.tv_transfer_banklimit);
        btn_transfer = (Button) findViewById(R.id.btn_trans);
        btn_transfer.setOnClickListener(this);
        iv_bank_icon = (ImageView) findViewById(R.id.iv_transfer_bankicon);
        btn_change_card = (Button) findViewById(R.id.btn_trans_changcard);
        btn_change_card.setOnClickListener(this);
        tv_payment_tag = (TextView) findViewById(R.id.tv_inpayment_tag);
        tv_trans_tag = (TextView) findViewById(R.id.tv_trans_tag);
        tv_ecount_tag = (TextView) findViewById(R.id.tv_ecount_tag);
        tv_redeem_rule = (TextView) findViewById(R.id.tv_redeem_rule);
        tv_redeem_rule.setOnClickListener(this);

        tv_quick_memo = (TextView) findViewById(R.id.tv_quick_memo);
        tv_normal_memo = (TextView) findViewById(R.id.tv_normal_memo);
        ll_redeem_channel = (LinearLayout) findViewById(R.id.ll_redeem_channel);
        ll_cur_page = (LinearLayout) findViewById(R.id.ll_cur_page);
        ll_quick_redeem = (LinearLayout) findViewById(R.id.ll_quick_redeem);
        ll_quick_redeem.setOnClickListener(this);
        ll_normal_redeem = (LinearLayout) findViewById(R.id.ll_normal_redeem);
        ll_normal_redeem.setOnClickListener(this);
        cb_quick_redeem = (CheckBox) findViewById(R.id.cb_quick_redeem);
        cb_normal_redeem = (CheckBox) findViewById(R.id.cb_normal_redeem);
        ll_trans_in_hint = (LinearLayout) findViewById(R.id.ll_trans_in_hint);
        ll_upper_limit = (LinearLayout) findViewById(R.id.ll_upper_limit);
        tv_profit_date = (TextView) findViewById(R.id.tv_profit_date);
        tv_upper_limit = (TextView) findViewById(R.id.tv_upper_limit);

        cb_quick_redeem.setOnClickListener(this);
        cb_normal_redeem.setOnClickListener(this);


        // Without extras the page keeps its default of transfer-in.
        if (getIntent().getExtras() != null) {
            isTransferOut = getIntent().getBooleanExtra("isTransferOut", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so returning from the card-change or agreement pages
        // refreshes balances and layout.
        xzbAssetsInfo();
    }

    /**
     * Called only after the product response arrives, because both branches read mProduct and the
     * redemption branch also reads mAsset.
     */
    private void initLayout() {
        ll_cur_page.setVisibility(View.VISIBLE);
        if (isTransferOut) {
            getTitlebarView().setTitle("赎回");
            tv_payment_tag.setText("赎回到银行卡");
            tv_trans_tag.setText("转出金额");
            ll_redeem_channel.setVisibility(View.VISIBLE);
            ll_trans_in_hint.setVisibility(View.GONE);
            btn_transfer.setText("确认赎回");
            String quickStr = "预计<font color='#ff7000'>5分钟</font>到账，单笔限<font color='#ff7000'>5</font>万,单日限额<font color='#ff7000'>100</font>万";
            tv_quick_memo.setText(Html.fromHtml(quickStr));
            // ZJDZ is read as a yyyyMMdd number; if parsing fails, a toast is shown and the method
            // returns, so the normal-redemption memo and the amount hint stay unset.
            long dz_time = mProduct.optLong("ZJDZ");//资金到账时间
            String dzTimeStr = dz_time + "";
            Calendar dz_calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date date;
            try {
                date = sdf.parse(dzTimeStr);
            } catch (ParseException e) {
                showShortToast("到账时间返回有误");
                return;
            }
            dz_calendar.setTime(date);
            // Steps back one day so that b is the last earning day; adding the day back below
            // gives c, the arrival day, and Calendar handles month rollover.
            dz_calendar.add(Calendar.DATE, -1);
            String lastDayStr = sdf.format(dz_calendar.getTime());
            long dzq_time = Long.parseLong(lastDayStr);//到帐前一天
            long dq_time = Long.parseLong(DateFormat.getCurDate(DateFormat.DATE_FORMAT_MODE_PC));
            if (dzTimeStr.length() >= 8) {
                int month_b = dz_calendar.get(Calendar.MONTH)+1;
                int date_b = dz_calendar.get(Calendar.DATE);
                dz_calendar.add(Calendar.DATE, 1);
                int month_c = dz_calendar.get(Calendar.MONTH)+1;
                int date_c = dz_calendar.get(Calendar.DATE);
                Calendar calender = Calendar.getInstance();
                int month_a = calender.get(Calendar.MONTH) + 1;
                int date_a = calender.get(Calendar.DATE);
                String normalStr;
                // If the last earning day is today or earlier, only that day is shown as earning;
                // otherwise the text shows a range from today to that day. For example, arrival on
                // day D with today before D-1 gives today through D-1.
                if (dzq_time <= dq_time) {
                    normalStr = "预计<font color='#ff7000'>" + month_c + "月" +date_c + "日" + "</font>到账,不限额度与次数,<font color='#ff7000'>" + month_b + "月" + date_b + "日" + "</font>仍有收益";
                }else{
                    normalStr =
                            "预计<font color='#ff7000'>" + month_c + "月" + date_c + "日" + "</font>到账," + "不限额度与次数,<font " + "color='#ff7000'>" + month_a + "月" + date_a + "日-" + month_b + "月" + date_b + "日" + "</font>仍有收益";
                }
                tv_normal_memo.setText(Html.fromHtml(normalStr));
            }
            // The hint shows the limit of the chosen option: KYYE for quick redemption
            // (mRedeemSign 1), KYJJFE otherwise.
            etv_transfer_amount.setHint("最多可转出" + MoneyFormat.formatMoney(mRedeemSign == 1 ? mAsset.getKYYE() + "" : mAsset.getKYJJFE() + "") + "元");
        } else {
            getTitlebarView().setTitle("转入");
            tv_payment_tag.setText("支付方式");
            tv_trans_tag.setText("转入金额");
            ll_redeem_channel.setVisibility(View.GONE);
            ll_upper_limit.setVisibility(View.GONE);
            btn_transfer.setText("确认转入");
            etv_transfer_amount.setHint("100元起购");
            tv_profit_date.setText(mProduct.optString("SYDZ"));
            // The upper-limit row is shown only when the product response contains GRED.
            if (mProduct.has("GRED")) {
                ll_upper_limit.setVisibility(View.VISIBLE);
                tv_upper_limit.setText(MoneyFormat.formatMoney(mProduct.optString("GRED")));
            }
        }
    }

    /**
     * 认证状态的校验
     */
    private void getAuthenticationStatusInfo() {
        // Used only on the redemption path; the response comes back as getAuthenticationStatus and
        // decides whether the redemption continues.
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId); // 用户标识
        HttpReqs.doAuthenticationQuery(mActivity, params, new HResHandlers(this, "getAuthenticationStatus"));
    }

    /**
     * 创建订单 快速赎回所需要使用的订单号
     */
    private void doCreateOrderForRedemption(String money) {
        // Used only for quick redemption; its DDBH result becomes mOrderNo for
        // doXLBTransferQuickOut.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("DDJE", money);
        reqInfo.put("JYBZ", "");
        reqInfo.put("DDLX", "2");//金额单位  2：元
        reqInfo.put("YWLX", "08");//08是赎回
        reqInfo.put("YWZL", "0810");//0810理财赎回
        reqInfo.put("SHFX", "C");
        reqInfo.put("YHKH", mAccountNo);
        reqInfo.put("YT", "福利通产品赎回");
        reqInfo.put("FJXX", "");
        reqInfo.put("CPMS", "上海银行理财");
        HttpReqs.doCreateOrder(mActivity, reqInfo, new HResHandlers(this, "doCreateOrderForRedemption"));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before it is handled.
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if (i == R.id.btn_left) {
            onBackPressed();

        } else if (i == R.id.btn_trans) {
            // The amount is checked in this order: empty, then zero or below the transfer-in
            // minimum, then over the chosen option's balance, then over the quick single-payment
            // limit.
            mDDJE = etv_transfer_amount.getText().toString().trim();
            if (StringUtil.isNull(mDDJE)) {
                CustomDialog.showOnlyDialog(mActivity, "请输入金额");
                return;
            } else {
                mDDJE = MoneyFormat.formatMoneyStr(mDDJE);
                inputMoney = Long.parseLong(mDDJE);
                if (inputMoney == 0 || (!isTransferOut && (inputMoney < 10000))) {
                    CustomDialog.showOnlyDialog(mActivity, "投资金额过小，100元起购");
                    return;
                }
            }
            // 最大赎回额度
            long kyuedze = 0; // 可用余额   快速赎回限额
            // Quick redemption is capped by KYYE and normal redemption by KYJJFE; the cap is
            // applied only when isTransferOut is true.
            if (mRedeemSign == 1) {
                kyuedze = mAsset.getKYYE();
            } else {
                kyuedze = mAsset.getKYJJFE();
            }
            if (isTransferOut && inputMoney > kyuedze) {
                CustomDialog.showOnlyDialog(mActivity, "请输入正确的金额");
                return;
            } else if (isTransferOut && (mRedeemSign == 1) && (inputMoney > 5000000)) {
                CustomDialog.showOnlyDialog(mActivity, "快速赎回单笔限额5万，您已超出限额，请选择普通赎回");
                return;
            } else if (!isTransferOut && inputMoney < 100) {
                CustomDialog.showOnlyDialog(mActivity, "投资金额过小，1元起购");
                return;
            }
            // Redemption waits for the authentication result before asking for a password;
            // transfer-in asks for the password at once.
            if (isTransferOut) {
                getAuthenticationStatusInfo();
            } else {
                doXLBTransferInOut();
            }
        }
        // 快速赎回 || cb_quick_redeem
        else if (R.id.ll_quick_redeem == v.getId() | R.id.cb_quick_redeem == v.getId()) {
            tv_ecount_hint.setVisibility(View.GONE);
            cb_quick_redeem.setChecked(false);
            cb_quick_redeem.setBackgroundResource(R.drawable.hlc_icon_choice_nor);
            cb_normal_redeem.setChecked(false);
            cb_normal_redeem.setBackgroundResource(R.drawable.hlc_icon_choice_nor);
            // checkedSign is shared by both options. A tap on either option while one is selected
            // clears both and sets mRedeemSign to 0, which disables the button; a second tap is
            // then needed to select.
            if (checkedSign == -1) {
                checkedSign = 1;
                cb_quick_redeem.setChecked(true);
                cb_quick_redeem.setBackgroundResource(R.drawable.hlc_icon_choice_clicked);
                mRedeemSign = 1;
                etv_transfer_amount.setHint("最多可转出" + MoneyFormat.formatMoney(mRedeemSign == 1 ? mAsset.getKYYE() + "" : mAsset.getKYJJFE() + "") + "元");
            } else {
                checkedSign = -1;
                cb_quick_redeem.setChecked(false);
                cb_quick_redeem.setBackgroundResource(R.drawable.hlc_icon_choice_nor);
                mRedeemSign = 0;
            }
            checkBtnStatus();
            // 普通赎回
        } else if (R.id.ll_normal_redeem == v.getId() | R.id.cb_normal_redeem == v.getId()) {
            cb_quick_redeem.setChecked(false);
            cb_quick_redeem.setBackgroundResource(R.drawable.hlc_icon_choice_nor);
            cb_normal_redeem.setChecked(false);
            cb_normal_redeem.setBackgroundResource(R.drawable.hlc_icon_choice_nor);
            if (checkedSign == -1) {
                checkedSign = 1;
                cb_normal_redeem.setChecked(true);
                cb_normal_redeem.setBackgroundResource(R.drawable.hlc_icon_choice_clicked);
                mRedeemSign = -1;
                etv_transfer_amount.setHint("最多可转出" + MoneyFormat.formatMoney(mRedeemSign == 1 ? mAsset.getKYYE() + "" : mAsset.getKYJJFE() + "") + "元");
                // When ZHYE is positive, a note about the electronic-account balance is shown; its
                // wording switches at 15:00 local time.
                if (mAsset.getZHYE() > 0) {
                    tv_ecount_hint.setVisibility(View.VISIBLE);
                    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 15) {
                        tv_ecount_hint.setText("电子账户余额:" + MoneyFormat.formatMoney(mAsset.getZHYE() + "") + "元,今天15点后可以赎回");
                    } else {
                        tv_ecount_hint.setText("电子账户余额:" + MoneyFormat.formatMoney(mAsset.getZHYE() + "") + "元,明天可以赎回");
                    }

                } else {
                    tv_ecount_hint.setVisibility(View.GONE);
                }
                // Compares the amount last stored in mDDJE with KYJJFE and clears the input when
                // it is over the normal-redemption limit.
                mDDJE = MoneyFormat.formatMoneyStr(mDDJE);
                long input = Long.parseLong(mDDJE);
                if (input > mAsset.getKYJJFE()) {
                    etv_transfer_amount.setText("");
                }
            } else {
                checkedSign = -1;
                cb_normal_redeem.setChecked(false);
                cb_normal_redeem.setBackgroundResource(R.drawable.hlc_icon_choice_nor);
                mRedeemSign = 0;
            }
            checkBtnStatus();
        } else if (R.id.tv_redeem_rule == v.getId()) {
            // Opens the redeem-rule page at the LJDZ address from the product response, with
            // request code 10010.
            AgreementH5Activity.startActivity(mActivity, 10010, mProduct.optString("LJDZ"));

            // 其他银行转入，更换银行卡
        } else if (R.id.btn_trans_changcard == v.getId()) {
            // A card change is offered only when both ZHYE and KYJJFE are zero; otherwise a hint
            // page opens with KYYE and this page closes.
            if (mAsset.getZHYE() == 0 && mAsset.getKYJJFE() == 0) {
                XLBChangeCardActivity.startActivity(mActivity, mProduct.optString("BDKH"), mProduct.optString("YHSJ"), mAsset.getLCSH());
            } else {
                XLBSHBankHintActivity.startActivity(mActivity, mAsset.getKYYE());
                finish();
            }
        }
    }

    /**
     * 从上海银行换/绑卡
     */
    @SuppressWarnings("unused")
    private void doVerifyBindCardFromSHBank() {
        // Sends CZBZ "1", which the inline note marks as binding a card; responses come back as
        // doVerifyBindCardFromSHBank, which onActionCompleted does not handle.
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户唯一标识
        params.put("CZBZ", "1");// 操作标志 0换卡 1绑卡
        HttpReqs.doChangeBankcard(mActivity, params, new HResHandlers(this, "doVerifyBindCardFromSHBank"));
    }

    @Override
    public void onStartReq() {
        // Every request made with an HResHandlers for this activity shows a loading dialog while
        // it runs.
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }


    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Dispatches on the action name given to each HResHandlers. Each request triggers its
        // follow-up from here, which keeps the load order assets, product, account.
        if ("doXlbAccountInfo".equals(actionName)) {
            String bankName = reVal.optString("YHMC");
            String bankCode = reVal.optString("YHDM");
            // The icon is set only when the bank code maps to a non-null entry in
            // Constant.bankImgs.
            if (!StringUtil.isNull(bankCode) && !StringUtil.isNull(Constant.bankImgs.get(bankCode))) {
                iv_bank_icon.setImageResource(Constant.bankImgs.get(bankCode));
            }
            String bankNo = reVal.optString("BDKH");
            // mAccountNo is stored even when the number has fewer than four digits, but the labels
            // are set only when it has at least four. checkBtnStatus is not called here, so the
            // button reflects the new number on the next text change or option tap.
            mAccountNo = bankNo;
            if (bankNo.length() >= 4) {
                if (isTransferOut) {
                    tv_bank_name.setText(bankName);
                    if (bankNo.length() >= 4) {
                        // Only the last four digits are shown; for example, "6222001234" is shown
                        // as "**** **** **** 1234".
                        tv_bank_limit.setText("**** **** **** " + bankNo.substring(bankNo.length() - 4));
                    }
                    tv_ecount_tag.setVisibility(View.VISIBLE);
                } else {
                    if (bankNo.length() >= 4) {
                        tv_bank_name.setText(reVal.optString("YHMC") + "(" + bankNo.substring(bankNo.length() - 4) + ")");
                    }
                    tv_bank_limit.setText("单笔" + MoneyFormat.formatMoneyLimit(reVal.optString("DBXE")) + "  单日" + MoneyFormat.formatMoneyLimit(reVal.optString("DRXE")));
                    tv_ecount_tag.setVisibility(View.VISIBLE);
                }
            }

        } else if ("xzbAssetsInfo".equals(actionName)) {
            JSONArray CPDMS = reVal.optJSONArray("CPDM");
            // If the list holds several entries with LCBK "B", the last one wins. With no entry,
            // or with SFJH false, the chain stops and the layout is never built.
            if (!StringUtil.isNull(CPDMS) && CPDMS.length() > 0) {
                for (int i = 0; i < CPDMS.length(); i++) {
                    JSONObject CPDM = CPDMS.optJSONObject(i);
                    if (CPDM != null && "B".equals(CPDM.optString("LCBK"))) {
                        mAsset = new PersonalAssetsVo(2, CPDM, true);
                    }
                }
                if (mAsset != null && mAsset.isSFJH()) {
                    doXzbProductInfo();
                }
            } else {
                // An empty product list closes the page.
                showLongToast("获取福利通信息为空");
                finish();
            }

        } else if ("xzbProductInfo".equals(actionName)) {
            mProduct = reVal;
            if (mProduct != null) {
                initLayout();
            }
            // The account request is sent even if the product response is null, but it reads
            // mAsset, which this branch does not check.
            doXlbAccountInfo();

        } else if ("doXLBTransfer".equals(actionName)) {
            // Ordinary transfer result: transfers in take JSSY and SYDZ as the later times, and
            // redemptions take ZCQR and ZJDZ.
            mTLDD = reVal.optString("ZFDD");
            mCPMC = "上海银行理财";
            mDDJE = reVal.optString("SHJE");
            mDDSJ = reVal.optString("SLSJ");
            if (isTransferOut) {
                mTime2 = reVal.optString("ZCQR");
                mTime3 = reVal.optString("ZJDZ");
            } else {
                mTime2 = reVal.optString("JSSY");
                mTime3 = reVal.optString("SYDZ");
            }
            XLBTransferInOutResultActivity.startActivity(mActivity, isTransferOut, mCPMC, mTLDD, mDDJE, mDDSJ, mTime2, mTime3);
            finish();

        } else if ("getAuthenticationStatus".equals(actionName)) {
            // A missing SHZT counts as 4. Statuses 2, 4 and 5 block the redemption with an
            // explanation dialog; any other value continues.
            long status = reVal.optLong("SHZT", 4);
            String hintStr = "";
            if (status == 2) {
                hintStr = "根据监管部门的要求，赎回需要完成身份证照片的登记。您的身份证照片信息审核失败，请尽快完成登记";
            } else if (status == 4) {
                hintStr = "根据监管部门的要求，赎回需要完成身份证照片的登记。您尚未完成登记，请尽快完成登记";
            } else if (status == 5) {
                hintStr = "根据监管部门的要求，赎回需要完成身份证照片的登记。您的身份证信息已过期，请尽快完成登记";
            }

            if (StringUtil.isNull(hintStr)) {
                // Normal redemption (-1) uses the ordinary transfer request. Any other sign
                // creates an order for quick redemption first, and sign 0 cannot reach here
                // because the button is disabled.
                if (mRedeemSign == -1) {
                    doXLBTransferInOut();
                } else {
                    doCreateOrderForRedemption(mDDJE);
                }
            } else {
                CustomDialog dialog = new CustomDialog(mActivity);
                dialog.onlyBtnListener(hintStr, "去登记", new CustomDialog.OnlyBtnListener() {
                    @Override
                    public void onOkListener() {
                    }
                });
            }

        } else if ("doCreateOrderForRedemption".equals(actionName)) {
            // The order number must be stored before the quick-redemption request, which sends it
            // as TLDD.
            mOrderNo = reVal.optString("DDBH");
            doXLBTransferQuickOut();

        } else if ("doXLBTransferQuickOut".equals(actionName)) {
            mTLDD = reVal.optString("ZFDD");
            mCPMC = "上海银行理财";
            mDDJE = reVal.optString("SHJE");
            mDDSJ = reVal.optString("SLSJ");
            // Quick redemption reports SLSJ in all three time slots of the result page.
            XLBTransferInOutResultActivity.startActivity(mActivity, isTransferOut, mCPMC, mTLDD, mDDJE, mDDSJ, mDDSJ, mDDSJ);
            finish();
        }
    }

    /**
     * 获取薪路宝账户详情
     */
    private void doXlbAccountInfo() {
        // Shows the loading dialog itself, in addition to the one from onStartReq.
        showLoadingDialog();
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);// 用户唯一标识
        // Needs mAsset from the assets response for the institution and merchant ids.
        reqInfo.put("LCJG", mAsset.getCPJG());// 理财机构
        reqInfo.put("SHBH", mAsset.getLCSH());
        HttpReqs.doXlbAccountInfo(mActivity, reqInfo, new HResHandlers(this, "doXlbAccountInfo"));
    }

    /**
     * 获取薪赚宝资产信息
     */
    private void xzbAssetsInfo() {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId); // 福利通账户编号
        HttpReqs.doXzbAssetsInfo(mActivity, params, new HResHandlers(this, "xzbAssetsInfo"));
    }

    /**
     * 获取薪赚宝产品详情 ,CPLX 产品类型 01-开放式基金
     */
    private void doXzbProductInfo() {
        JSONObject reqInfo = new JSONObject();
        // CXRQ is yesterday's date in the DATE_FORMAT_MODE_PC format.
        reqInfo.put("CXRQ", DateFormat.getCurDateNextN(DateFormat.DATE_FORMAT_MODE_PC, -1));
        reqInfo.put("CPLX", "01");
        reqInfo.put("CPDM", mAsset.getCPDM());
        reqInfo.put("CPMC", "易理财货币基金");
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        HttpReqs.doXzbProductInfo(mActivity, reqInfo, new HResHandlers(this, "xzbProductInfo"));
    }

    private void doXLBTransferInOut() {
        // After the password popup confirms, the request uses the pwd and random values it
        // returns. The popup gets the amount from mDDJE, while the request body sends inputMoney;
        // both come from the same input in onClick.
        final PayUtil pay = new PayUtil(this);
        pay.showPayPwdPopuCheck(Long.parseLong(mDDJE), "请输入支付密码", 0, "", new PayUtil.PayPwdChecked() {

            @Override
            public void onPayPwdChecked(String pwd, String random) {
                JSONObject reqInfo = new JSONObject();
                reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);// 用户唯一标识
                reqInfo.put("DDJE", inputMoney);// 订单金额
                // The KHCZ value depends only on the direction: "WH" for redemption and "CH" for
                // transfer-in.
                reqInfo.put("KHCZ", isTransferOut ? "WH" : "CH");// 开户操作
                // CH—
                // 理财开户
                // WH
                // 无

                reqInfo.put("ZFMM", pwd);
                HttpReqs.doXLBTransferInOut(mActivity, random, reqInfo, new HResHandlers(XLBTransferInOutActivity.this, "doXLBTransfer"));
            }
        });

    }

    private void doXLBTransferQuickOut() {
        // Runs only after doCreateOrderForRedemption has set mOrderNo; the request identifies the
        // redemption by that order number instead of an amount.
        final PayUtil pay = new PayUtil(this);
        pay.showPayPwdPopuCheck(Long.parseLong(mDDJE), "请输入支付密码", 0, "", new PayUtil.PayPwdChecked() {

            @Override
            public void onPayPwdChecked(String pwd, String random) {
                JSONObject reqInfo = new JSONObject();
                reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);// 用户唯一标识
                reqInfo.put("TLDD", mOrderNo);
                reqInfo.put("ZFMM", pwd);
                HttpReqs.doXlbRedemption(mActivity, random, reqInfo, new HResHandlers(XLBTransferInOutActivity.this, "doXLBTransferQuickOut"));
            }
        });


    }

    /**
     * 机构通联订单状态查询
     */
    @SuppressWarnings("unused")
    private void doLCBOrderStatus(String TLDD) {
        // Sends the order number as TLDD; responses come back as doLCBOrderStatus, which
        // onActionCompleted does not handle.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("TLDD", TLDD);
        HttpReqs.doLCBOrderStatus(mActivity, reqInfo, new HResHandlers(this, "doLCBOrderStatus"));
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Failures of any request show the server's message field in a dialog, with no retry; the
        // load chain stops at the failed step.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(R.string.cancel);
    }

    /**
     * 跳转到转入转出页面
     *
     * @param context
     */
    public static void startActivity(Activity context, boolean isTransferOut) {
        // The extra set here is read back in init; it is what decides between the transfer-in and
        // redemption layouts.
        Intent intent = new Intent(context, XLBTransferInOutActivity.class);
        intent.putExtra("isTransferOut", isTransferOut);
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
        // Re-checks the button state after every edit of the amount field.
        checkBtnStatus();
    }

    /**
     * The button is enabled only when the amount field and mAccountNo are non-empty; for
     * redemptions mRedeemSign must also not be 0.
     */
    private void checkBtnStatus() {
        if (isTransferOut) {
            if (mRedeemSign == 0 || StringUtil.isNull(etv_transfer_amount.getText()) || StringUtil.isNull(mAccountNo)) {
                btn_transfer.setEnabled(false);
            } else {
                btn_transfer.setEnabled(true);
            }
        } else {
            if (StringUtil.isNull(etv_transfer_amount.getText()) || StringUtil.isNull(mAccountNo)) {
                btn_transfer.setEnabled(false);
            } else {
                btn_transfer.setEnabled(true);
            }
        }
    }
}
