/*
 * Shows a purchase-confirmation screen for the fixed-term product passed in the Intent, validates
 * the entered amount against the product's minimum, remaining share and step, and pays only from
 * the 理财宝 balance. init fetches the finance product list to find the 理财宝 product, which triggers
 * an asset query; its SFKH, QRFE and ZHZT answers decide whether confirm prompts to open the
 * account, asks for a recharge or creates an order. Every request carries an action name through
 * HResHandlers, and onActionCompleted dispatches on it, chaining an order into either the PayUtil
 * dialog or payApply followed by pay. A successful payment opens DJSPurchaseResultActivity and
 * finishes this screen.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.quick.ScanningResultActivity;
import com.evvinia.sdk.youlan.adapter.ProtocolListAdapter;
import com.evvinia.sdk.youlan.adapter.bean.DJSCardItem;
import com.evvinia.sdk.youlan.adapter.bean.DJSProductDetailVo;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.adapter.bean.LastBindBankCardInfoVo;
import com.evvinia.sdk.youlan.adapter.bean.ProtocolVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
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
import com.evvinia.sdk.youlan.util.DoubleFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.TKeyBoardLCBHelper;
import com.evvinia.sdk.youlan.util.TKeyboardUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定期理财新购详情Activity
 */
public class DJSProductConfirmActivity extends BaseActivity implements IHttpHandler, View.OnClickListener, TextWatcher, TKeyBoardLCBHelper.OnLCBChargeStateListener {

    private static final String TAG = DJSProductConfirmActivity.class.getSimpleName();
    /**
     * Read when the balance is short: if true, the next confirm clears it, shows a waiting toast
     * and re-queries the balance after three seconds instead of offering a recharge; being static
     * it outlives any one instance of this screen.
     */
    public static boolean isRecharged = false;
    private TextView tv_confirm_name;
    private TextView tv_remain_share;
    private EditText etv_invest_amount;
    private TextView tv_estimate_interest;
    private TextView tv_confirm_bank_name;
    private TextView tv_confirm_bank_limit;
    private ImageView iv_bank_icon;
    private TextView tv_service_agreement;
    private RelativeLayout rl_change_bank;
    private RelativeLayout rl_cb_agreement;
    private Button btn_confrim_purchase;
    private Button btn_open_lcb;
    private CheckBox cb_agreement;
    private DJSProductDetailVo mProduct;
    private PopupWindow popWin;
    private ProtocolListAdapter mProtocolAdapter;
    private String mJGID;
    private String mSHBH;
    /**
     * Account status from the asset query: "1" lets a purchase go ahead, "2" shows the
     * frozen-account message, anything else a busy message.
     */
    private String mZHZT;
    /**
     * True only when the asset query returned SFKH "1"; it stays false until that answer arrives,
     * so an early confirm leads to the open-account prompt.
     */
    private boolean mSFKH;
    /**
     * Available 理财宝 balance from QRFE (0 when absent), compared directly with inputMoney on
     * confirm.
     */
    private long mQRFE;
    private View view;
    private LinearLayout ll_upper_limit;
    private TextView tv_upper_limit;
    /**
     * Name of the payment source passed to PayUtil and the result screen; onActivityResult
     * replaces it with bank name, last four card digits and card type.
     */
    private String mCompleteName = "理财宝";//绑定的卡名称
    private LCBUserAssetVo mAssets;
    private FinanceProductVo mLcb_finance;
    /**
     * Password and random value handed over by a successful recharge; doPay sends them, so they
     * are null until OnLCBChargeSucceed runs.
     */
    private String mPayPwd;
    private String mRandom;
    /**
     * Display text of the purchase step, used in the input hint and in the wrong-step error
     * message.
     */
    private String increaseAmount;
    /**
     * Amount parsed on confirm; order creation, payment and the result screen all read it, so they
     * rely on confirm having run first.
     */
    private long inputMoney;
    /**
     * Request code matched in onActivityResult for a returned card choice.
     */
    private final static int CHANGE_CODE = 1;
    private String mCardNo = "";
    private String mTLXY = "";
    private String mOrderNo = "";
    /**
     * Product protocols followed by one extra cancel row, so the last index always means cancel.
     */
    private List<ProtocolVo> mProtocolist = new ArrayList<ProtocolVo>();

    /**
     * -1 means unchecked, 1 checked; the CheckBox is set from this flag so taps on the box and on
     * its row stay in step.
     */
    private int checkedSign = -1;
    private String mPhoneNum;
    /**
     * Set after a recharge succeeds from the keyboard; confirm then creates the order on the path
     * that pays directly with the stored password.
     */
    private boolean isLCBCharged = false;

    /**
     * Refreshes the balance every time the screen comes back once the 理财宝 product is known, so
     * recharges or account opening done elsewhere show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtil.isNull(mLcb_finance)) {
            doQueryLCBMyAsset();
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_djs_product_confirm,
                3);
    }

    /**
     * Reads the identifiers and product from the Intent, binds views and listeners, fills the
     * header texts, then builds the protocol popup and starts the product query; all of it runs
     * only when the Intent carries extras.
     */
    @Override
    public void init() {
        getTitlebarView().setTitle("定期理财");
        if (getIntent().getExtras() != null) {
            mSHBH = getIntent().getStringExtra("SHBH");
            mJGID = getIntent().getStringExtra("JGID");
            mLcb_finance = (FinanceProductVo) getIntent().getSerializableExtra("lcb_finance");
            mProduct = (DJSProductDetailVo) getIntent().getSerializableExtra("PRODUCT");
            tv_confirm_name = (TextView) findViewById(R.id.tv_confirm_name);
            tv_remain_share = (TextView) findViewById(R.id.tv_remain_share);
            etv_invest_amount = (EditText) findViewById(R.id.etv_invest_amount);
            tv_estimate_interest = (TextView) findViewById(R.id.tv_estimate_interest);
            tv_confirm_bank_name = (TextView) findViewById(R.id.tv_confirm_bank_name);
            tv_confirm_bank_limit = (TextView) findViewById(R.id.tv_confirm_bank_limit);
            tv_service_agreement = (TextView) findViewById(R.id.tv_service_agreement);
            iv_bank_icon = (ImageView) findViewById(R.id.iv_bank_icon);
            cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
            cb_agreement.setOnClickListener(this);
            btn_confrim_purchase = (Button) findViewById(R.id.btn_confrim_purchase);
            btn_open_lcb = (Button) findViewById(R.id.btn_open_lcb);
            btn_open_lcb.setOnClickListener(this);
            rl_change_bank = (RelativeLayout) findViewById(R.id.rl_change_bank);
            rl_cb_agreement = (RelativeLayout) findViewById(R.id.rl_cb_agreement);
            rl_cb_agreement.setOnClickListener(this);
            tv_service_agreement.setOnClickListener(this);
            btn_confrim_purchase.setOnClickListener(this);
            rl_change_bank.setOnClickListener(this);
            etv_invest_amount.addTextChangedListener(this);
            tv_upper_limit = (TextView) findViewById(R.id.tv_upper_limit);
            ll_upper_limit = (LinearLayout) findViewById(R.id.ll_upper_limit);
            tv_confirm_name.setText(mProduct.getCPMC());
            tv_remain_share.setText("剩余可投：" + MoneyFormat.formatMoney(mProduct.getSYFE()) + "元");
            // Step text comes from DZJE, falls back to "1" when formatting gives nothing, and is
            // replaced by QSJE when DZJE itself is empty, matching the step equal to the minimum
            // used on confirm.
            increaseAmount = (MoneyFormat.formatMoneyMax2Decimal(mProduct.getDZJE(), false));
            if (StringUtil.isNull(increaseAmount)) {
                increaseAmount = "1";
            }
            increaseAmount = StringUtil.isNull(mProduct.getDZJE()) ? MoneyFormat.formatMoneyMax2Decimal(mProduct.getQSJE(), false) : increaseAmount;
            etv_invest_amount.setHint(MoneyFormat.formatMoneyMax2Decimal(mProduct.getQSJE(), false) + "元起购，" + increaseAmount+ "元递增");
            // A GRED of zero or more shows the personal upper-limit row; a negative value hides
            // it.
            if (mProduct.getGRED() >= 0) {
                ll_upper_limit.setVisibility(View.VISIBLE);
                tv_upper_limit.setText(MoneyFormat.formatMoney(mProduct.getGRED() + ""));
            } else {
                ll_upper_limit.setVisibility(View.GONE);
            }
            // initPopWindow reads mProduct, so it must follow the product being loaded above.
            initPopWindow();
            doFinanceProduct();
        }
    }

    /**
     * Builds the bottom protocol popup once; its list is filled only when the product carries
     * protocols, otherwise mProtocolist stays empty and the agreement link shows nothing.
     */
    private void initPopWindow() {
        // 创建显示的窗口
        ColorDrawable dw = new ColorDrawable(0x66000000);
        view = LayoutInflater.from(mActivity).inflate(
                R.layout.djs_multiple_protocol, null);
        popWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWin.setOutsideTouchable(true);
        popWin.setBackgroundDrawable(dw);
        popWin.setFocusable(true);
        popWin.update();
        ListView lv_multiple_protocol = (ListView) view
                .findViewById(R.id.lv_multiple_protocol);
        View rl_parent_shadow = view.findViewById(R.id.rl_parent_shadow);
        // Tapping the shaded area goes through onClick, which dismisses the popup.
        rl_parent_shadow.setOnClickListener(this);
        if (!StringUtil.isNull(mProduct.getXyList())) {
            mProtocolist.clear();
            mProtocolist.addAll(mProduct.getXyList());
            // Cancel row built from an empty JSONObject and added last; the click listener treats
            // the last position as cancel.
            ProtocolVo cancel = new ProtocolVo(new JSONObject());
            cancel.setXMMC("取消");
            mProtocolist.add(cancel);
            mProtocolAdapter = new ProtocolListAdapter(mActivity, mProtocolist);
            /**
             * 弹出窗点击事件的监听
             */
            mProtocolAdapter
                    .setPopItemClickListener(new ProtocolListAdapter.PopItemClickListener() {
                        @Override
                        public void listener(int position) {
                            if (position == mProtocolist.size() - 1) {
                                popWin.dismiss();
                            } else {
                                // Routes by the protocol text: a .pdf address opens in an external
                                // viewer, an http address opens in the in-app H5 page with request
                                // 10010, and anything else is shown as text in
                                // ScanningResultActivity with isDJS set and five leading spaces.
                                String xmxy = mProtocolist.get(position).getXMXY()
                                        .trim();
                                if (xmxy.endsWith(".pdf")) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(xmxy);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                } else if (xmxy.startsWith("http")){
                                    AgreementH5Activity.startActivity(mActivity, 10010, xmxy);
                                } else {
                                    ScanningResultActivity.isDJS = true;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("result", "     " + xmxy);
                                    toActivity(ScanningResultActivity.class, bundle,
                                            false);
                                }
                                popWin.dismiss();
                            }
                        }
                    });
            lv_multiple_protocol.setAdapter(mProtocolAdapter);
            // Once the list is set up the popup is made non-focusable.
            popWin.setFocusable(false);
            popWin.update();
        }
    }

    /**
     * 查询理财宝账户
     */
    private void doQueryLCBMyAsset() {
        if (mLcb_finance == null) {
            CustomDialog.showOnlyDialog(mActivity, "查询不到理财宝信息");
        } else {
            JSONObject params = new JSONObject();
            params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
            params.put("JGBH", mLcb_finance.getLCJG());
            HttpReqs.doQueryLCBMyAsset(mActivity, params, new HResHandlers(this, "doQueryLCBMyAsset"));
        }
    }

    /**
     * 购买定期理财(申请订单)
     */
    private void doCreateDJSPurchaseOrder() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("DDLX", "2");
        reqInfo.put("YWLX", "08");
        reqInfo.put("YWZL", "0812");
        reqInfo.put("SHBH", mSHBH);
        reqInfo.put("SHDD", HttpReqs.getJRLS());
        reqInfo.put("TJSJ", DateFormat.getCurDate(DateFormat.DATE_TIME_FORMAT_MODE_PC));
        reqInfo.put("CPMS", mProduct.getCPMC());
        reqInfo.put("CPBH", mProduct.getCPDM());
        reqInfo.put("DDJE", inputMoney + "");
        String cityCode = SP.getStringValueFromSP("localCoupCityId", "310100");
        reqInfo.put("DIMA", cityCode);
        HttpReqs.doCreateOrder(mActivity, reqInfo, new HResHandlers(this, "doCreateDJSPurchaseOrder"));
    }

    /**
     * 购买定期理财(申请订单)
     */
    private void doCreateDJSPurchaseOrderNoPwd() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("DDLX", "2");
        reqInfo.put("YWLX", "08");
        reqInfo.put("YWZL", "0812");
        reqInfo.put("SHBH", mSHBH);
        reqInfo.put("SHDD", HttpReqs.getJRLS());
        reqInfo.put("TJSJ", DateFormat.getCurDate(DateFormat.DATE_TIME_FORMAT_MODE_PC));
        reqInfo.put("CPMS", "买入-"+ mProduct.getCPMC());
        reqInfo.put("CPBH", mProduct.getCPDM());
        reqInfo.put("DDJE", inputMoney + "");
        String cityCode = SP.getStringValueFromSP("localCoupCityId", "310100");
        reqInfo.put("DIMA", cityCode);
        HttpReqs.doCreateOrder(mActivity, reqInfo, new HResHandlers(this, "doCreateDJSPurchaseOrderNoPwd"));
    }

    /**
     * 支付申请
     *
     * @param payinfo
     */
    private void doPayApply(JSONObject payinfo) {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("TLDD", mOrderNo);
        params.put("ZFXXLB", payinfo);
        params.put("SHBH", mSHBH);
        HttpReqs.doPayApply(mActivity, params, new HResHandlers(this, "payApply"));
    }

    /**
     * 支付
     */
    private void doPay(String code, String mTraceNum) {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("TLDD", mOrderNo);
        params.put("DXYZ", code);
        params.put("ZFDD", mTraceNum);
        params.put("ZQFS", 3);
        params.put("ZFMM", mPayPwd);
        HttpReqs.doPay(mActivity, mRandom, params, new HResHandlers(this, "pay"));
    }

    /**
     * 查询最近绑定的银行卡
     */
    private void doQueryLatestBindBankCard() {
        if (mLcb_finance == null) {
            CustomDialog.showOnlyDialog(mActivity, "查询不到理财宝信息");
            return;
        }
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("SHBH", mLcb_finance.getLCSH());
        reqInfo.put("BDKZ", "01");
        HttpReqs.doQueryLatestBindBankCard(mActivity, reqInfo, new HResHandlers(this, "doQueryLatestBindBankCard"));
    }

    /**
     * 查询理财产品
     */
    private void doFinanceProduct() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("CXRQ", DateFormat.getCurDate(DateFormat.DATE_FORMAT_MODE_PC));
        HttpReqs.doFinanceProduct(mActivity, reqInfo, new HResHandlers(this, "doFinanceProduct"));
    }

    /**
     * Every request started through HResHandlers shows the loading dialog, dismissed in
     * onFinishReq.
     */
    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("doFinanceProduct".equals(actionName)) {
            JSONArray LC = reVal.optJSONArray("LCCP");
            if (!StringUtil.isNull(LC) && LC.length() > 0) {
                // Keeps the last entry whose LCBK is "F" and whose CPDM equals Constant.LCB_CPDM;
                // if none matches, mLcb_finance keeps its Intent value and the asset query reports
                // it as missing when that is null.
                for (int i = 0; i < LC.length(); i++) {
                    // 理财产品类型，1：固定收益(定期)；2：保本浮动(活期)
                    FinanceProductVo finance = new FinanceProductVo(2, LC.optJSONObject(i));
                    if ("F".equalsIgnoreCase(finance.getLCBK()) && Constant.LCB_CPDM.equals(finance.getCPDM())) {
                        mLcb_finance = finance;
                    }
                }
                // The asset query runs only when the product list is non-empty.
                doQueryLCBMyAsset();
            }
// 理财宝账户查询
        } else if ("doQueryLCBMyAsset".equals(actionName)) {
            tv_confirm_bank_name.setText("理财宝");
            mSFKH = (reVal.optString("SFKH").equals("1") ? true : false);
            mQRFE = reVal.optLong("QRFE", 0);
            mZHZT = reVal.optString("ZHZT");
            // The button text also serves as state: onClick compares it with "立即开通" to choose
            // between opening and recharging.
            btn_open_lcb.setVisibility(View.VISIBLE);
            if (mSFKH) {
                btn_open_lcb.setText("立即充值");
                tv_confirm_bank_limit.setText("理财宝可用" + MoneyFormat.formatMoney(mQRFE + "") + "元");
            } else {
                tv_confirm_bank_limit.setText("暂未开通");
                btn_open_lcb.setText("立即开通");
            }
        } else if ("doCreateDJSPurchaseOrder".equals(actionName)) {
            // Keeps the order number for later payment calls and the result screen, then lets
            // PayUtil pay inputMoney from the 理财宝 amount in LCBJE, without the option to change
            // method.
            mOrderNo = reVal.optString("DDBH");
            JSONObject LCB = new JSONObject();
            LCB.put("LCBJE", inputMoney + "");
            PayUtil payUtil = new PayUtil(this);
            payUtil.setPayListener(payListener);
            payUtil.setShowChange(false);
            payUtil.showPayUtil(mSHBH, mOrderNo, inputMoney, 0l, "",
                    LCB, mCompleteName);
        } else if ("doCreateDJSPurchaseOrderNoPwd".equals(actionName)) {
            mOrderNo = reVal.optString("DDBH");
            JSONObject LCB = new JSONObject();
            LCB.put("LCBJE", inputMoney + "");
            doPayApply(LCB);
        } else if ("payApply".equals(actionName)) {
            // The ZFDD returned by payApply becomes the trace number for doPay.
            String mTraceNum = reVal.optString("ZFDD");
            doPay("", mTraceNum);
        } else if ("pay".equals(actionName)) {
            // Marks account data for refresh and passes the estimate exactly as displayed to the
            // result screen, mirroring payListener.onPaySuccess.
            YouLanHomeActivity.mAccountInfo.isRefresh = true;
            DJSPurchaseResultActivity.startActivity(mActivity, inputMoney + "",
                    tv_estimate_interest.getText().toString(), mProduct.getDQRQ(),
                    mCompleteName, mOrderNo, mSHBH, mJGID, mProduct);
            finish();
        } else if ("doQueryLatestBindBankCard".equals(actionName)) {
            LastBindBankCardInfoVo cardInfo = new LastBindBankCardInfoVo(reVal);
            // An empty YHKH means no bound card, so AddCardActivity opens with this screen as
            // toBackActivity; otherwise the found card goes to LCBBindCardActivity.
            if (StringUtil.isNull(cardInfo.getYHKH())) {
                Bundle bundle = new Bundle();
                bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
                bundle.putString("CJF_SHBH", mLcb_finance.getLCSH());
                bundle.putString("merberCode", "LCB");
                bundle.putSerializable("lcb_finance", mLcb_finance);
                bundle.putString("toBackActivity", DJSProductConfirmActivity.class.getSimpleName());
                toActivity(AddCardActivity.class, bundle, false);
            } else {
                LCBTransferInOutResultActivity.isBackToDJS = true;
                LCBBindCardActivity.startActivity(mActivity, cardInfo, mLcb_finance.getLCJG(), mLcb_finance.getLCSH(), mLcb_finance.getCPDM());
            }
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Any failed action shows the server's message field.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(R.string.cancel);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent before handling it.
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        // 定制协议
        if (viewId == R.id.tv_service_agreement) {
            // The popup opens only when the product supplied protocols.
            if (mProtocolist.size() > 0) {
                if (!(popWin instanceof PopupWindow)) {
                    popWin.showAtLocation(this.view, Gravity.BOTTOM, 0, 0);
                } else {
                    VdsAgent.showAtLocation(popWin, this.view, Gravity.BOTTOM, 0, 0);
                }
            }
        } else if (viewId == R.id.rl_cb_agreement || viewId == R.id.cb_agreement) {
            // Toggles from checkedSign rather than the box's own state, then re-evaluates the
            // confirm button.
            if (checkedSign == -1) {
                checkedSign = 1;
                cb_agreement.setChecked(true);
            } else {
                checkedSign = -1;
                cb_agreement.setChecked(false);
            }
            checkBtnStatus();
        } else if (viewId == R.id.btn_confrim_purchase) {
            if (StringUtil.isNull(etv_invest_amount.getText())) {
                CustomDialog.showOnlyDialog(mActivity, "信息不能为空");
            } else {
                if (!StringUtil.isNull(mProduct.getQSJE()) && !StringUtil.isNull(mProduct.getSYFE())) {
                    // Checks run in order: below QSJE, above SYFE, then step from the minimum;
                    // with QSJE 1000, DZJE 100 and SYFE 50000, an entry of 1250 gives
                    // (1250-1000)%100 = 50 and fails, while 1300 gives 0 and passes.
                    inputMoney = Long.parseLong(MoneyFormat.formatMoneyStr(etv_invest_amount.getText().toString()));
                    long minumMoney = Long.parseLong(mProduct.getQSJE());// 起购金额
                    long remainMoney = Long.parseLong(mProduct.getSYFE());
                    long increMoney;
                    // Without DZJE the step equals the minimum, so only whole multiples of QSJE
                    // are accepted.
                    if (StringUtil.isNull(mProduct.getDZJE())) {
                        increMoney = minumMoney;
                    } else {
                        increMoney = Long.parseLong(mProduct.getDZJE());// 递增金额
                    }
                    if (inputMoney < minumMoney) {
                        CustomDialog.showOnlyDialog(mActivity, "投资金额过小，" + MoneyFormat.formatMoney(mProduct.getQSJE()) + "元起购");
                    } else if (inputMoney > remainMoney) {
                        CustomDialog.showOnlyDialog(mActivity, "剩余可投金额不足");
                    } else if ((inputMoney - minumMoney) % increMoney != 0) {
                        CustomDialog.showOnlyDialog(mActivity, "投资金额不正确，投资" + increaseAmount + "元递增");
                    } else {
                        CustomDialog dialog = new CustomDialog(mActivity);
                        // Payment-source checks in order: not opened leads to opening, short
                        // balance to recharge, a status other than "1" to a message, and only then
                        // is an order created.
                        if (!mSFKH) {
                            dialog.onlyBtnListener("本产品仅支持理财宝余额支付，请先开通理财宝并充值", "去开通", new CustomDialog.OnlyBtnListener() {
                                @Override
                                public void onOkListener() {
                                    doQueryLatestBindBankCard();
                                }
                            });
                        } else if (mSFKH && mQRFE < inputMoney) {
                            if (!isRecharged) {
                                dialog.doubleBtnDialog("本产品仅支持理财宝余额支付，请先为理财宝充值足够金额", "取消", "立即充值", new CustomDialog.DoubleBtnListener() {
                                    @Override
                                    public void onRightBtnListener() {
                                        etv_invest_amount.clearFocus();
                                        // Opens the 理财宝 recharge keyboard with the current amount;
                                        // its result comes back through the OnLCBCharge callbacks
                                        // of this screen.
                                        TKeyboardUtil.showLCBSoftInput((BaseActivity) mActivity,
                                                etv_invest_amount.getText().toString(), mLcb_finance,
                                                DJSProductConfirmActivity.this);
                                    }

                                    @Override
                                    public void onLeftBtnListener() {
                                    }
                                });
                            } else {
                                // Clears the flag so the next short-balance confirm offers a
                                // recharge again; the timer fires once after 3000 ms, cancels
                                // itself and re-queries the balance.
                                isRecharged = false;
                                showShortToast("充值结果在路上，请耐心等待");
                                final Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        doQueryLCBMyAsset();
                                    }
                                }, 3000);

                            }

                        } else if (!mZHZT.equals("1")) {
                            if (mZHZT.equals("2")) {
                                CustomDialog.showOnlyDialog(mActivity, "您的账户已冻结，请联系客服（00000）解冻后重新操作");
                            } else {
                                CustomDialog.showOnlyDialog(mActivity, "系统繁忙，请稍后重试");
                            }
                        } else {
                            // After a keyboard recharge the order is paid directly with the stored
                            // password; otherwise payment goes through the PayUtil dialog.
                            if (isLCBCharged) {
                                doCreateDJSPurchaseOrderNoPwd();
                            } else {
                                doCreateDJSPurchaseOrder();
                            }

                        }
                    }
                } else {
                    CustomDialog.showOnlyDialog(mActivity, "产品信息不全");
                }
            }
        } else if (viewId == R.id.rl_parent_shadow) {
            popWin.dismiss();
        } else if (viewId == R.id.btn_open_lcb) {
            if ("立即开通".equals(btn_open_lcb.getText().toString())) {
                doQueryLatestBindBankCard();
            } else {
                // Sets isBackToDJS before opening the transfer screen in recharge mode.
                LCBTransferInOutResultActivity.isBackToDJS = true;
                LCBTransferInOutActivity.startActivity(mActivity, true,  mLcb_finance.getLCJG(), mLcb_finance.getLCSH(),
                        mLcb_finance.getCPDM(), true);
            }
        }
    }

    /**
     * Payment result from the PayUtil dialog; success mirrors the "pay" branch, failure shows the
     * message.
     */
    PayUtil.PayListener payListener = new PayUtil.PayListener() {

        @Override
        public void onPaySuccess(String tlORder, String signDatas) {
            YouLanHomeActivity.mAccountInfo.isRefresh = true;
            DJSPurchaseResultActivity.startActivity(mActivity, inputMoney + "",
                    tv_estimate_interest.getText().toString(),
                    mProduct.getDQRQ(), mCompleteName, mOrderNo, mSHBH, mJGID, mProduct);
            finish();
        }

        @Override
        public void onPayFail(String code, String message) {
            CustomDialog.showOnlyDialog(mActivity, message);
        }
    };

    /**
     * 银行卡选择返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles a card picked under CHANGE_CODE: shows bank name, last four digits and card type
        // ("01" is savings, anything else credit), the single and daily limits, and the bank icon
        // only when Constant.bankImgs has one for YHID.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CHANGE_CODE) {
                DJSCardItem cardItem = (DJSCardItem) data.getSerializableExtra("item");
                mCardNo = cardItem.getYHKH();
                mTLXY = cardItem.getTLXY();
                String s = "01".equals(cardItem.getQKLX()) ? "储蓄卡" : "信用卡";
                String dayLimit = cardItem.getMRXE() + "";
                String singleLimit = cardItem.getDBXE() + "";
                String bankIcon = cardItem.getYHID();
                String bankName = cardItem.getSYMC();
                if (!StringUtil.isNull(mCardNo)) {
                    mCompleteName = bankName + "(" + mCardNo.substring(mCardNo.length() - 4) + ")" + s;
                    tv_confirm_bank_name.setText(mCompleteName);
                    tv_confirm_bank_limit.setText("单笔" + MoneyFormat.formatMoneyLimit(singleLimit) + "  单日" + MoneyFormat.formatMoneyLimit(dayLimit));
                    if (!StringUtil.isNull(Constant.bankImgs.get(bankIcon))) {
                        iv_bank_icon.setImageResource(Constant.bankImgs.get(bankIcon));
                    }
                }
            }
        }
    }

    /**
     * Confirm is enabled only with the agreement checked and a non-empty amount.
     */
    private void checkBtnStatus() {
        if (cb_agreement.isChecked() && !StringUtil.isNull(etv_invest_amount.getText())) {
            btn_confrim_purchase.setEnabled(true);
        } else {
            btn_confrim_purchase.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        checkBtnStatus();
        if (!StringUtil.isNull(mProduct.getCPLL()) && !StringUtil.isNull(etv_invest_amount.getText().toString()) && !StringUtil.isNull(mProduct.getZCQX())) {
            float syl = Float.parseFloat(mProduct.getCPLL());
            if (TextUtils.isEmpty(etv_invest_amount.getText().toString())) {
                tv_estimate_interest.setText("0");
            } else {
                float ss;
                try {
                    ss = Float.parseFloat(etv_invest_amount.getText()
                            .toString());
                } catch (NumberFormatException e) {
                    // Text that is not a number shows 0 and leaves the estimate there.
                    tv_estimate_interest.setText("0");
                    return;
                }
                float qx = Float.parseFloat(mProduct.getZCQX());
                double sy = (syl * ss * qx / 100f) / 365;
                tv_estimate_interest.setText(DoubleFormat.doubleFormat(sy, "0.00", 2, RoundingMode.HALF_UP));
            }
        } else {
            tv_estimate_interest.setText("0");
        }
    }

    @Override
    public void OnLCBChargeSucceed(String pwd, String random) {
// 刷新界面
        doQueryLCBMyAsset();
        mPayPwd = pwd;
        mRandom = random;
        isLCBCharged = true;
    }

    @Override
    public void OnLCBChargeFailed() {
// 刷新界面
        doQueryLCBMyAsset();
    }

    @Override
    public void OnLCBChargePended() {
// 刷新界面
        doQueryLCBMyAsset();
    }

    /**
     * Launches this screen with SHBH, JGID and the product; no lcb_finance extra is added, so that
     * product comes from doFinanceProduct.
     */
    public static void startActivity(Activity context, String SHBH, String JGID, DJSProductDetailVo mProduct) {
        Intent intent = new Intent(context, DJSProductConfirmActivity.class);
        intent.putExtra("SHBH", SHBH);
        intent.putExtra("JGID", JGID);
        intent.putExtra("PRODUCT", mProduct);
        context.startActivity(intent);
    }

}
