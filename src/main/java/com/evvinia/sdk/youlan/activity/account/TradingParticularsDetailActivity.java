/*
 * Shows the detail of one order. init reads the order number from the launching intent, binds the
 * views and sends one order-detail request. onActionCompleted then maps the JSON reply onto the
 * status icon, amounts, discounts, fees, counterpart and payment rows. Rendering branches on the
 * order type DDLX, order state DDZT, trade type YWLX and sub-type YWZL; type "10" takes a path
 * that reads refund amounts (TKJE) and refund statuses from the FKXX array. Parsed values stay in
 * fields so the click handlers can reuse them to pay, open a merchant web page, start again or
 * view refund progress.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.NameFormat;
import com.evvinia.sdk.youlan.util.PhoneNumFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 交易详情页面
 * </p>
 * 
 */

public class TradingParticularsDetailActivity extends BaseActivity implements
        IHttpHandler, View.OnClickListener {

    private static final String TAG = TradingParticularsDetailActivity.class.getSimpleName();

    /**
     * Order number read from the launching intent; it is sent as DDBH in the request and passed to
     * the payment screen.
     */
    private String orderNo = "";
    private ImageView iv_general_state_icon;// 状态图标
    private TextView tv_general_state;// 交易状态
    private TextView tv_evvinia_reduce;// 通联减免
    private TextView tv_merchant_reduce;// 商户减免
    private TextView tv_merchandise_name;// 交易名称
    private TextView tv_merchandise_price;// 商品价格
    private TextView tv_merchant_name;// 商户名称
    private TextView tv_payment_channel;// 付款渠道
    private TextView tv_payment_account;// 付款账户
    private TextView tv_order_serial_no;// 订单流水号
    private TextView tv_order_create_time;// 订单创建时间
    private TextView tv_final_payment_account;// 最终支付金额
    private TextView tv_service_call;// 客服电话
    private TextView tv_recharge_phone;// 充值号码
    private TextView tv_failure;// 失败原因
    private TextView tv_failure_reason;
    private TextView tv_merchant_fee;// 商户手续费
    private TextView tv_recharge_no;// 充值号码/提现账户/转入账户
    private TextView tv_merchant;// 转账信息/商户信息
    private TextView tv_payment;// 入账信息/付款信息
    private TextView tv_transfer_memo;// 转账信息/乐生活缴费备注信息

    private Button btn_to_pay;// 立即付款
    private Button btn_order_detail;// 查看详情
    private ImageView btn_start_again;// 重新发起
    private View v_divide_line_youhui;// 优惠信息上虚线

    /**
     * Whole reply from the last successful request, kept so onClick can read SHBH and DDBH after
     * rendering.
     */
    private JSONObject orderDetail;
    private String tradeType;// 交易类型
    private String subTradeType;// 子交易类型
    private String orderType;// 订单类型
    private String orderState;// 订单状态
    private long orderMoney;// 订单金额
    private JSONArray payInfo;// 支付信息数据

    private String targetMemberId;// 对方会员编号
    /**
     * Amount handed to the payment screen by the pay button; set in onActionCompleted by the
     * final-amount step.
     */
    private Long totalTrade = 0L;// 总支付金额
    /**
     * Sum of the YHJE discount fields across payment entries; subtracted from totalTrade to get
     * the shown final amount.
     */
    private Long totalYHTrade = 0L;// 总优惠金额

    private RelativeLayout rl_refund_info;// 退款进度
    /**
     * Set to true only when the order type is "10".
     */
    private Boolean isRefund = false;// 退款标志
    private LinearLayout ll_reduce_discount_info;// 优惠信息总布局
    private RelativeLayout rl_recharge_phone;// 充值信息
    private RelativeLayout rl_failure_reason;// 失败原因
    private RelativeLayout rl_evvinia_reduce;// 通联优惠
    private RelativeLayout rl_merchant_reduce;// 商户优惠
    private RelativeLayout rl_merchandise_fee;// 商品手续费
    private RelativeLayout rl_merchant_offline;// 商户名称
    private RelativeLayout rl_fkxx;//付款信息

    /**
     * CJF_DDXQ, CJF_TZDZ and SHBH must all be non-empty before the detail button is shown or acts.
     */
    private String CJF_DDXQ;//直连订单详情URL
    private String CJF_TZDZ;//URL
    private String SHBH;// 商户编号

    private WindowManager mWindowManager;

    @Override
    public void setLayout() {
        // Inflates the detail layout through BaseActivity; the view lookups in initTransferView
        // depend on this layout.
        setContentView(R.layout.activity_trading_detail, 3);
    }

    @Override
    public void init() {
        // Sets the title, fetches the window service, takes the order number from the extras, then
        // binds views and starts the request in that order.
        this.getTitlebarView().setTitle(R.string.trading_particulars_title);
        mWindowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null when the "orderNo" key is absent, so orderNo can
            // become null here.
            orderNo = bundle.getString("orderNo");
        } else {
            Toast.makeText(mActivity, "传送数据为空", Toast.LENGTH_SHORT).show();
            // finish() only schedules the close; init keeps running, so views are still bound and
            // the request below is still sent.
            finish();
        }

        initTransferView();
        doTradedetails();
    }

    private void initTransferView() {
        // Binds every view used later; onActionCompleted and onClick assume these fields are
        // non-null, so this must run before the request callback.
        iv_general_state_icon = (ImageView) findViewById(R.id.iv_general_state_icon);
        v_divide_line_youhui = findViewById(R.id.v_divide_line_youhui);
        tv_general_state = (TextView) findViewById(R.id.tv_general_state);
        tv_evvinia_reduce = (TextView) findViewById(R.id.tv_evvinia_reduce);
        tv_merchant_reduce = (TextView) findViewById(R.id.tv_merchant_reduce);
        tv_merchandise_name = (TextView) findViewById(R.id.tv_merchandise_name);
        tv_merchandise_price = (TextView) findViewById(R.id.tv_merchandise_price);
        tv_merchant_name = (TextView) findViewById(R.id.tv_merchant_name);
        tv_payment_channel = (TextView) findViewById(R.id.tv_payment_channel);
        tv_payment_account = (TextView) findViewById(R.id.tv_payment_account);
        tv_order_serial_no = (TextView) findViewById(R.id.tv_order_serial_no);
        tv_order_create_time = (TextView) findViewById(R.id.tv_order_create_time);
        tv_final_payment_account = (TextView) findViewById(R.id.tv_final_payment_account);
        tv_service_call = (TextView) findViewById(R.id.tv_service_call);
        tv_recharge_phone = (TextView) findViewById(R.id.tv_recharge_phone);
        tv_failure = (TextView) findViewById(R.id.tv_failure);
        tv_failure_reason = (TextView) findViewById(R.id.tv_failure_reason);
        tv_merchant_fee = (TextView) findViewById(R.id.tv_merchant_fee);
        tv_recharge_no = (TextView) findViewById(R.id.tv_recharge_no);
        tv_merchant = (TextView) findViewById(R.id.tv_merchant);
        tv_payment = (TextView) findViewById(R.id.tv_payment);
        tv_transfer_memo = (TextView) findViewById(R.id.tv_transfer_memo);

        // Underlines the service-call text as a tap target; tapping it opens a dial popup in
        // onClick.
        tv_service_call.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_service_call.getPaint().setAntiAlias(true);
        tv_service_call.setOnClickListener(this);

        btn_to_pay = (Button) findViewById(R.id.btn_to_pay);
        btn_order_detail = (Button) findViewById(R.id.btn_order_detail);
        btn_start_again = (ImageView) findViewById(R.id.btn_start_again);

        // All four tap targets share this activity's onClick, which dispatches on the view id.
        btn_to_pay.setOnClickListener(this);
        btn_order_detail.setOnClickListener(this);
        btn_start_again.setOnClickListener(this);
        rl_refund_info = (RelativeLayout) findViewById(R.id.rl_refund_info);
        rl_refund_info.setOnClickListener(this);
        ll_reduce_discount_info = (LinearLayout) findViewById(R.id.ll_reduce_discount_info);
        rl_recharge_phone = (RelativeLayout) findViewById(R.id.rl_recharge_phone);
        rl_failure_reason = (RelativeLayout) findViewById(R.id.rl_failure_reason);
        rl_evvinia_reduce = (RelativeLayout) findViewById(R.id.rl_evvinia_reduce);
        rl_merchant_reduce = (RelativeLayout) findViewById(R.id.rl_merchant_reduce);
        rl_merchandise_fee = (RelativeLayout) findViewById(R.id.rl_merchandise_fee);
        rl_merchant_offline = (RelativeLayout) findViewById(R.id.rl_merchant_offline);
        rl_fkxx = (RelativeLayout) findViewById(R.id.rl_fkxx);
    }

    /**
     * 请求交易详情
     */
    private void doTradedetails() {
        // Builds the order-detail request from the user's member number (YHBH) and the order
        // number (DDBH).
        JSONObject params = new JSONObject();
        // Reads the static YouLanHomeActivity.mAccountInfo directly, so that object must be
        // populated before this screen opens.
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户会员编号
        params.put("DDBH", orderNo);// 订单编号

        // HResHandlers routes the outcome back to this IHttpHandler: onStartReq and onFinishReq
        // around the call, then onActionCompleted, onActionFailed or onActionCancel.
        HttpReqs.doGetOrderDetail(mActivity, params,
                new HResHandlers(this, "getOrderDetail"));

    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Renders the reply in a fixed order: status header, final amount, discounts, name and
        // price, fee, counterpart rows, failure reason, payment rows, then serial number and
        // creation time.
        orderDetail = reVal;
        // Cleared first so a re-render cannot keep payment entries from an earlier reply.
        payInfo = null;// 支付信息数据
        tradeType = reVal.optString("YWLX");
        subTradeType = reVal.optString("YWZL");

         orderType = reVal.optString("DDLX");
        orderState = reVal.optString("DDZT");
        orderMoney = reVal.optLong("DDJE", 0);
        targetMemberId = reVal.optString("DFHY");// 对方会员编号
        CJF_DDXQ = reVal.optString("CJF_DDXQ");//直连订单详情URL
        CJF_TZDZ = reVal.optString("CJF_TZDZ");//URL
        SHBH = reVal.optString("SHBH");// 商户编号

 // The detail button needs all three direct-link values and a state of S, T, P or R; onClick
 // checks the same three values again before opening the page.
 if(!StringUtil.isNull(CJF_DDXQ) && !StringUtil.isNull(CJF_TZDZ)&& !StringUtil.isNull(SHBH)) {
	 if("S".equals(orderState) || "T".equals(orderState) || "P".equals(orderState) || "R".equals(orderState)) {
		 btn_order_detail.setVisibility(View.VISIBLE);
	 }
 }
        // Both branches read FKXX; the only difference is that type "10" also sets isRefund.
        if ("10".equals(orderType)) {
            isRefund = true;
            payInfo = reVal.optJSONArray("FKXX");
        } else {
            payInfo = reVal.optJSONArray("FKXX");
        }
        if (!"10".equals(orderType)) {// 普通非退款单
            // Status header for non-"10" orders: state F shows "failed" for types 1, 5 and 3 and
            // "closed" for the rest; S, A, C, P and R/T each choose their own icon and text.
            if ("F".equals(orderState)) {// 交易失败
                if ("1".equals(orderType) || "5".equals(orderType)
                        || "3".equals(orderType)) {
                    tv_general_state.setText(getResources().getString(R.string.transaction_failed));// 充值，提现，转账显示交易实败
                } else {
                    tv_general_state.setText(getResources().getString(
                            R.string.transaction_closed));// 其他显示交易关闭
                }
                iv_general_state_icon
                        .setImageResource(R.drawable.com_icon_failure);
            } else if ("S".equals(orderState)) {// 交易成功
                iv_general_state_icon.setImageResource(R.drawable.com_icon_succ);
                String merchantNo = reVal.optString("SHBH");
                // A success on any of these three merchant numbers shows a variant text saying the
                // final credited amount governs.
                if (merchantNo.equals(Constant.WEIFOKE_SSID)
                        || merchantNo.equals(Constant.PINGAN_SYS_ID)
                        || merchantNo.equals(Constant.FARMING_PRODUCT_SSID)) {// 微扶贷
                                                                              // ||
                                                                              // 平安前海惠管家
                                                                              // ||
                                                                              // 农品汇
                    tv_general_state.setText(getResources().getString(
                            R.string.transaction_done_without_notice));// 交易成功(以最终到账金额为准)
                } else {
                    tv_general_state.setText(getResources().getString(
                            R.string.transaction_succeed));
                }
            } else if ("A".equals(orderState)) {// 待付款
                iv_general_state_icon
                        .setImageResource(R.drawable.com_icon_pendingpayments);
                tv_general_state.setText(getResources().getString(
                        R.string.need_to_pay));
                // Only sub-types 0103, 0104 and 0307 in state A get the pay button; every other
                // pending order hides it.
                if ("0103".equals(subTradeType)) {// 0103：充值缴费付款
                    btn_to_pay.setVisibility(View.VISIBLE);
                } else if ("0104".equals(subTradeType)) {// 0104：充值中心付款
                    btn_to_pay.setVisibility(View.VISIBLE);
                } else if ("0307".equals(subTradeType)) {// 0307：商户扫码付款
                    btn_to_pay.setVisibility(View.VISIBLE);
                } else {
                    btn_to_pay.setVisibility(View.GONE);
                }
            } else if ("C".equals(orderState)) {// 交易关闭
                iv_general_state_icon
                        .setImageResource(R.drawable.com_icon_failure);
                tv_general_state.setText(getResources().getString(
                        R.string.transaction_closed));
                // A closed order shows the SBYY reason row only when the reason is non-empty.
                if (!StringUtil.isNull(reVal.optString("SBYY"))) {// 失败原因
                    rl_failure_reason.setVisibility(View.VISIBLE);
                    tv_failure_reason.setText(reVal.optString("SBYY"));
                }
            } else if ("P".equals(orderState)) {// 处理中
                iv_general_state_icon
                        .setImageResource(R.drawable.com_icon_processed);
                tv_general_state.setText(getResources().getString(
                        R.string.transaction_inprocess));
            } else if ("R".equals(orderState) || "T".equals(orderState)) {// 已退款

                iv_general_state_icon.setImageResource(R.drawable.com_icon_succ);
                tv_general_state.setText("已退款");

            }
            // For sub-types 0901 and 0902, the JYBZ memo is itself a JSON string; its name,
            // phoneNo, gender and age are joined with spaces inside quotes.
            if ("0902".equals(subTradeType) || "0901".equals(subTradeType)) {// 0901：收款付款二维码付款0902：收款
                String tranSfInfo = reVal.optString("JYBZ");
                if (!StringUtil.isNull(tranSfInfo)) {
                    tv_transfer_memo.setVisibility(View.VISIBLE);
                    try {
                        JSONObject job = new JSONObject(tranSfInfo);
                        tv_transfer_memo.setText("\""
                                + job.optString("name") + " "
                                + job.optString("phoneNo") + " "
                                + job.optString("gender") + " "
                                + job.optString("age") + "\"");
                    } catch (JSONException e) {
                        // A memo that is not valid JSON shows the parser message and returns, so
                        // amounts, payment rows, serial number and time are never filled in.
                        showShortToast(e.getMessage());
                        return;
                    }
                }
            } else if ("3".equals(orderType)) {// 转账
                // Transfer orders show the plain JYBZ remark in quotes when it is non-empty.
                String remark = reVal.optString("JYBZ");
                if (!StringUtil.isNull(remark)) {
                    tv_transfer_memo.setVisibility(View.VISIBLE);// 转账备注
                    tv_transfer_memo.setText("\"" + remark + "\"");
                }
            }
        } else {// 退款单
            // Refund header: a present FKXX array is reduced to one status by getRefundStatus, and
            // the progress row is shown; with no array the header reads as failed.
            if (!StringUtil.isNull(payInfo)) {
                String refundStatus = getRefundStatus(payInfo);
                if (("退款失败").equals(refundStatus)) {
                    iv_general_state_icon
                            .setImageResource(R.drawable.com_icon_failure);
                    tv_general_state.setText(refundStatus);
                } else if ("已退款".equals(refundStatus)) {
                    iv_general_state_icon
                            .setImageResource(R.drawable.com_icon_succ);
                    tv_general_state.setText(refundStatus);
                } else {
                    iv_general_state_icon
                            .setImageResource(R.drawable.com_icon_processed);
                    tv_general_state.setText("退款处理中");
                }
                // Making this row visible enables the tap that opens
                // TradingParticularRefundActivity for this order.
                rl_refund_info.setVisibility(View.VISIBLE);
            } else {
                iv_general_state_icon
                        .setImageResource(R.drawable.com_icon_failure);
                tv_general_state.setText("退款失败");
            }
        }

        /** 最终支付金额 **/
        if ("10".equals(orderType)) {// 退款单

            // Refund orders with an empty FKXX show the order amount and store its negation in
            // totalTrade. For example, DDJE 1500 gives totalTrade -1500.
            if (payInfo.length() == 0) {
                tv_final_payment_account.setText(MoneyFormat
                        .formatMoneyToPlus(orderMoney + ""));
                totalTrade = 0 - orderMoney;
            } else {
                // Otherwise the refund total is the sum of the non-negative TKJE fields across all
                // entries.
                totalTrade = getTotalAmount(payInfo, "", "TKJE");
                if (!totalTrade.toString().contains("-")) {
                    tv_final_payment_account.setText(MoneyFormat
                            .formatMoneyToPlus(totalTrade + ""));
                }
            }
        } else {
            // Non-refund orders show |total paid - total discount|. For example, ZFJE 1000 and
            // YHJE 200 give 800, prefixed with "-" when DDJE is negative and formatted with the
            // plus formatter otherwise.
            if (!StringUtil.isNull(payInfo)) {
                totalTrade = getTotalAmount(payInfo, "", "ZFJE");
                totalYHTrade = getTotalAmount(payInfo, "", "YHJE");
                if (orderMoney < 0) {
                    tv_final_payment_account.setText("-"
                            + MoneyFormat.formatMoney(Math.abs(totalTrade
                                    - totalYHTrade) + ""));
                } else {
                    tv_final_payment_account.setText(MoneyFormat
                            .formatMoneyToPlus(Math.abs(totalTrade
                                    - totalYHTrade) + ""));
                }
            } else {
                // Without payment entries the order amount is shown and totalTrade becomes its
                // absolute value.
                tv_final_payment_account.setText(MoneyFormat
                        .formatMoneyToPlus(orderMoney + ""));
                totalTrade = Math.abs(orderMoney);
            }
        }

        // Discounts are split by the YHF field: entries marked "BAK" count as wallet reductions
        // and entries marked "Mer" as merchant reductions.
        long qianbaoReduce = getTotalAmount(payInfo, "BAK", "YHJE");// 钱包减免
        long merchantReduce = getTotalAmount(payInfo, "Mer", "YHJE");// 商户减免

        // With both sums zero the whole discount block is hidden. When exactly one is non-zero,
        // only that row is shown with a "-" amount and the divider is hidden.
        if (qianbaoReduce == 0 && merchantReduce == 0) {
            ll_reduce_discount_info.setVisibility(View.GONE);// 没有优惠信息
        } else {
            ll_reduce_discount_info.setVisibility(View.VISIBLE);
            if (qianbaoReduce == 0) {
                rl_evvinia_reduce.setVisibility(View.GONE);
                rl_merchant_reduce.setVisibility(View.VISIBLE);
                tv_merchant_reduce.setText("-"
                        + MoneyFormat.formatMoney(merchantReduce + ""));
                v_divide_line_youhui.setVisibility(View.GONE);
            }
            if (merchantReduce == 0) {
                rl_evvinia_reduce.setVisibility(View.VISIBLE);
                rl_merchant_reduce.setVisibility(View.GONE);
                tv_evvinia_reduce.setText("-"
                        + MoneyFormat.formatMoney(qianbaoReduce + ""));
                v_divide_line_youhui.setVisibility(View.GONE);
            }
        }

        String merchandiseName = "";
        // The product name SPMC takes priority; the order name DDMC is the fallback.
        if (StringUtil.isNull(reVal.optString("SPMC"))) {
            merchandiseName = reVal.optString("DDMC");
        } else {
            merchandiseName = reVal.optString("SPMC");
        }
        tv_merchandise_name.setText(StringUtil.isNull(merchandiseName) ? ""
                : merchandiseName);
        // The price always shows the absolute order amount, so refunds and negative orders show a
        // positive price.
        tv_merchandise_price
                .setText(MoneyFormat.formatMoney(Math.abs(orderMoney) + ""));

        // The fee row appears only when the summed SXF over all entries is non-zero.
        long userFee = getTotalAmount(payInfo, "", "SXF");
        if (userFee == 0) {
            rl_merchandise_fee.setVisibility(View.GONE);
        } else {
            rl_merchandise_fee.setVisibility(View.VISIBLE);
            tv_merchant_fee.setText(MoneyFormat.formatMoney(userFee + ""));
        }
        // The first matching case wins: recharge sub-types show CZHM, type 1 and type 5 show the
        // user's phone under recharge or withdrawal labels, trade type 05 shows the merchant name,
        // and type 3 shows transfer rows.
        if ("0103".equals(subTradeType) || "0104".equals(subTradeType)) {
            rl_recharge_phone.setVisibility(View.VISIBLE);
            tv_recharge_phone.setText(reVal.optString("CZHM"));
        } else if ("1".equals(orderType)) {
            rl_recharge_phone.setVisibility(View.VISIBLE);
            tv_recharge_no.setText("充值账户");
            tv_recharge_phone
                    .setText(YouLanHomeActivity.mAccountInfo.phoneNum);
        } else if ("5".equals(orderType)) {
            // The withdrawal account is the logged-in user's own phone number, not a value from
            // the reply.
            rl_recharge_phone.setVisibility(View.VISIBLE);
            tv_recharge_no.setText("提现账户");
            tv_recharge_phone
                    .setText(YouLanHomeActivity.mAccountInfo.phoneNum);
        } else if ("05".equals(tradeType)) {
            // Offline merchant orders show SHMC from the stored reply.
            rl_merchant_offline.setVisibility(View.VISIBLE);
            tv_merchant_name.setText(orderDetail.optString("SHMC"));
        } else if ("3".equals(orderType)) {
            // For transfers the receiving-account row reuses setPaymentChannelInfo, which writes
            // channel lines into tv_recharge_phone and amounts into tv_payment_account.
            if (!StringUtil.isNull(payInfo) && payInfo.length() != 0) {
                rl_recharge_phone.setVisibility(View.VISIBLE);
                tv_recharge_no.setText("转入账号");
                setPaymentChannelInfo(payInfo, tv_recharge_phone,
                        tv_payment_account);
            }
            // When the current user is the target member, the payment header becomes counterpart
            // info and shows the formatted SHMC; otherwise the merchant row is relabelled and
            // shows the formatted DFMC.
            if (YouLanHomeActivity.mAccountInfo.accountId
                    .equals(targetMemberId)) {
                tv_payment.setText("对方信息");
                tv_payment_account.setVisibility(View.GONE);
                tv_payment_channel.setText(NameFormat.formatName(reVal
                        .optString("SHMC")));
            } else {
                rl_merchant_offline.setVisibility(View.VISIBLE);
                tv_merchant.setText("转账信息");
                tv_merchant_name.setText(NameFormat.formatName(reVal
                        .optString("DFMC")));
            }
        }
        // Failed type "10" orders show SBYY and, for trade type 04, show the start-again image;
        // the button is offered only when a reason is present.
        if ("10".equals(orderType) && "F".equals(orderState)) {
            if (!StringUtil.isNull(reVal.optString("SBYY"))) {// 失败原因
                rl_failure_reason.setVisibility(View.VISIBLE);
                tv_failure_reason.setText(reVal.optString("SBYY"));

                if ("04".equals(tradeType)) {// 重新发起
                    btn_start_again.setImageResource(R.drawable.details_button_buyagain);
                    btn_start_again.setVisibility(View.VISIBLE);
                }
            }
        } else if (!"10".equals(orderType) && "F".equals(orderState)) {
            // Failed ordinary orders show SBYY when present, and recharge sub-types 0103 and 0104
            // get the start-again button even without a reason.
            if (!StringUtil.isNull(reVal.optString("SBYY"))) {// 失败原因
                rl_failure_reason.setVisibility(View.VISIBLE);
                tv_failure_reason.setText(reVal.optString("SBYY"));
            }
            if ("0103".equals(subTradeType) || "0104".equals(subTradeType)) {
                btn_start_again.setVisibility(View.VISIBLE);// 再次发起
            }
        }
        // Payment rows for transfers are filled only when the current user is not the target
        // member; the target side was already handled above.
        if ("3".equals(orderType)) {// 转账
            if (!YouLanHomeActivity.mAccountInfo.accountId
                    .equals(targetMemberId)) {
                // Trade type 31 shows the first entry's tradeAccountName and the absolute order
                // amount instead of the per-entry breakdown.
                if ("31".equals(tradeType)) {
                    if (payInfo.length() != 0 && !StringUtil.isNull(payInfo)) {
                        tv_payment_channel.setText(payInfo.optJSONObject(0)
                                .optString("tradeAccountName"));
                        tv_payment_account.setText(MoneyFormat.formatMoney(Math
                                .abs(orderMoney) + ""));
                    } else {
                        tv_payment_channel.setText(getResources().getString(
                                R.string.no_payInfo));
                    }
                } else {
                    setPaymentChannelInfo(payInfo, tv_payment_channel,
                            tv_payment_account);
                }
            }
        } else {
            // Withdrawals (type 5 and sub-types 0601 and 0602) relabel the payment header as
            // credit info.
            if ("5".equals(orderType) || "0602".equals(subTradeType)
                    || "0601".equals(subTradeType)) {// 0601 乐利宝提现 0602 乐点提现
                tv_payment.setText("入账信息");
            }

            // Sub-types 0601 and 0602 show the user's phone formatted by
            // PhoneNumFormat.phoneNumFormatMid; every other order lists its payment entries.
            if ("0602".equals(subTradeType) || "0601".equals(subTradeType)) {
                tv_payment_channel.setText(PhoneNumFormat
                        .phoneNumFormatMid(YouLanHomeActivity.mAccountInfo.phoneNum));
            } else {
                setPaymentChannelInfo(payInfo, tv_payment_channel,
                        tv_payment_account);
            }
        }

        // The serial number and the creation time SCSJ, formatted in the user date-time mode, are
        // set last, after every branch above.
        tv_order_serial_no.setText(reVal.optString("DDBH"));
        tv_order_create_time.setText(DateFormat.defulatFromatDateSTS(
                DateFormat.DATE_TIME_FORMAT_MODE_USER, reVal.optString("SCSJ")));
    }

    /**
     * 设置支付渠道业务处理方法
     * 
     * @param payinfo
     * @param tvChannel
     * @param tvAccount
     */
    private void setPaymentChannelInfo(JSONArray payinfo, TextView tvChannel,
            TextView tvAccount) {
        // Hides the payment-info row when StringUtil.isNull reports the array as null; otherwise
        // it builds one line per paying entry.
        if (StringUtil.isNull(payinfo)) {
			rl_fkxx.setVisibility(View.GONE);
		}else {
			rl_fkxx.setVisibility(View.VISIBLE);
            // sb collects channel lines and moneySb collects amount lines, so line n of each
            // belongs to the same entry.
            StringBuffer sb = new StringBuffer();
            StringBuffer moneySb = new StringBuffer();
            // Uses the platform line separator, with "\n" as the fallback.
            String lineSeparator = System.getProperty("line.separator", "\n");// 添加换行符
            // Counts only the entries that produced a line; it sizes both text views.
            int finalLines = 0;
            int payinfoLength = payinfo.length();
            if (payinfoLength != 0 && !StringUtil.isNull(payinfo)) {
                for (int i = 0; i < payinfoLength; i++) {
                    JSONObject job = payinfo.optJSONObject(i);
                    String s = job.optString("ZFMC");
                    // Entries whose ZFJE is not positive, such as discount-only entries, are
                    // skipped.
                    if (job.optLong("ZFJE") > 0) {
                        finalLines++;
                        String bankName = job.optString("YHMC");
                        String tradeAccountNo = job.optString("ZFKH");
                        String cardType = Constant.getCardTypeName(job
                                .optString("KALX"));
                        // Each line is the bank name plus card type, or ZFMC when YHMC is empty,
                        // followed by the last four card digits in parentheses when ZFKH is set;
                        // the separator is prepended only when i is not 0.
                        if (i == 0) {
                            sb.append(StringUtil.isNull(bankName) ? s : bankName
                                    + cardType)
                                    .append("")
                                    .append(StringUtil.isNull(tradeAccountNo) ? ""
                                            : "("
                                                    + CardFormat
                                                            .cardFormatTail4(tradeAccountNo)
                                                    + ")");
                            // The amount line is net of the discount. For example, ZFJE 1000 and
                            // YHJE 150 show the formatted 850.
                            moneySb.append(MoneyFormat.formatMoney((job
                                    .optLong("ZFJE") - job.optLong("YHJE")) + ""));
                        } else {
                            sb.append(lineSeparator)
                                    .append(StringUtil.isNull(bankName) ? s
                                            : bankName + cardType)
                                    .append("")
                                    .append(StringUtil.isNull(tradeAccountNo) ? ""
                                            : "("
                                                    + CardFormat
                                                            .cardFormatTail4(tradeAccountNo)
                                                    + ")");

                            moneySb.append(
                                    lineSeparator
                                            + MoneyFormat
                                                    .formatMoney((""
                                                            + (job.optLong("ZFJE") - job
                                                            .optLong("YHJE"))))).toString();
                        }
                    }
                }
                // The channel text goes to the passed view, but the 45dp-per-line height is always
                // applied to the tv_payment_channel field. For example, two paying entries give
                // 90dp.
                tvChannel.setText(sb.toString());
                ViewGroup.LayoutParams clp = tv_payment_channel.getLayoutParams();
                clp.height = IMEUtil.dip2px(mActivity, 45) * finalLines;
                tv_payment_channel.setLayoutParams(clp);

                // Amounts are right-aligned in the passed view, and the same per-line height is
                // applied to the tv_payment_account field.
                tvAccount.setText(moneySb.toString());
                ViewGroup.LayoutParams alp = tv_payment_account.getLayoutParams();
                alp.height = IMEUtil.dip2px(mActivity, 45) * finalLines;
                tvAccount.setGravity(Gravity.RIGHT);
                tv_payment_account.setLayoutParams(alp);
            } else {
                // An array with no entries shows the "no payment info" text.
                tvChannel.setText(getResources().getString(R.string.no_payInfo));
            }
		}
    }

    /**
     * 累加支付信息中各条目指定字段的非负金额
     * 
     * @param payInfo
     *            支付信息数据
     * @param key
     *            优惠方(YHF)筛选值，为空时不筛选
     * @param value
     *            要累加的金额字段名
     * @return 金额合计
     */
    private Long getTotalAmount(JSONArray payInfo, String key, String value) {
        // A missing array sums to 0, so callers can pass payInfo without their own null check.
        if (StringUtil.isNull(payInfo)) {
			return 0L;
		}
        // Sums the value field of each entry, skipping negative numbers. An empty key sums every
        // entry; otherwise only entries whose YHF equals the key count. For example, ZFJE 500,
        // -100 and 300 sum to 800.
        int length = payInfo.length();
        Long totalAmount = 0L;
        if (length != 0) {
            for (int i = 0; i < length; i++) {
                JSONObject job = payInfo.optJSONObject(i);
                long payNum = job.optLong(value);
                if (StringUtil.isNull(key)) {
                    if (payNum >= 0) {
						totalAmount += payNum;
					}
                } else {
                    if (payNum >= 0 && key.equals(job.optString("YHF"))) {
						totalAmount += payNum;
					}
                }
            }
        }
        return totalAmount;
    }

    /**
     * Collapses the per-entry TKZT codes into one label by precedence: any 1, 2 or 3 means
     * processing; otherwise any 4 means failed; otherwise refunded.
     */
    private String getRefundStatus(JSONArray payInfoRefund) {
        String shownStatus;
        List<Long> refundStatusList = new ArrayList<Long>();
        refundStatusList.clear();
        int length = payInfoRefund.length();
        for (int i = 0; i < length; i++) {
            JSONObject joborder = payInfoRefund.optJSONObject(i);
            Long refundStatus = joborder.optLong("TKZT");
            // A status reported as null becomes 5, which matches no case and so counts toward
            // refunded.
            if (StringUtil.isNull(refundStatus)) {
                refundStatus = 5L;
            }
            refundStatusList.add(refundStatus);
        }
        // For example, codes [4, 1] give processing because codes 1 to 3 are checked before 4. An
        // empty array produces an empty list and therefore "已退款".
        if (refundStatusList.contains(1L) || refundStatusList.contains(2L)
                || refundStatusList.contains(3L)) {
            shownStatus = "退款处理中";
        } else if (refundStatusList.contains(4L)) {
            shownStatus = "退款失败";
        } else {
            shownStatus = "已退款";
        }
        return shownStatus;
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Shows the server's "message" text in a single-button dialog; the screen stays open with
        // unfilled views.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(getString(R.string.cancel));
    }

    /**
     * Paired with onFinishReq, which dismisses the loading dialog that this method shows.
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
    public void onClick(View view) {
        int viewId = view.getId();
        // Dispatches on the tapped view id; every branch relies on fields filled by
        // onActionCompleted.
        if (viewId == R.id.tv_service_call) {//客服电话
            IMEUtil.showDialPop(mActivity, tv_service_call);
        } else if (viewId == R.id.btn_to_pay) {//立即付款
            // Starts payment with the stored order values and totalTrade under request code 1001,
            // which onActivityResult waits for.
            PayCombinationActivity.startForResultCombination(mActivity,
                    orderType, orderNo, tradeType, subTradeType, totalTrade, "",
                    "", 1001);
        } else if (viewId == R.id.btn_order_detail) {//查看详情--CJF
            	// Rechecks the three direct-link values, then opens the merchant web page for SHBH
            	// at CJF_TZDZ with CJF_DDXQ wrapped as jumpInfo.
            	if(!StringUtil.isNull(CJF_DDXQ) && !StringUtil.isNull(CJF_TZDZ)&& !StringUtil.isNull(SHBH)) {
            		JSONObject ext = new JSONObject();
            		ext.put("jumpInfo", CJF_DDXQ);
            		MerchantWebActivity.startActivity(mActivity, SHBH, CJF_TZDZ, ext.toString());
            	}
        } else if (viewId == R.id.btn_start_again) {//重新发起
            // For type "10" orders, start-again acts only when SHBH equals PINGAN_SYS_ID, opening
            // MerchantWebActivity with loading type 1001; any other merchant number does nothing
            // here.
            if ("10".equals(orderType)) {
                String orgNo = orderDetail.optString("SHBH");
                if (orgNo.equals(Constant.PINGAN_SYS_ID)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(MerchantWebActivity.WEBVIEW_LOADING_TYEP,1001);
                    toActivity(MerchantWebActivity.class, bundle, true);
                } else if (orgNo.equals(Constant.FARMING_PRODUCT_SSID)) {

                }
            } else {
                // For other orders start-again simply closes this screen.
                finish();
            }
        } else if (viewId == R.id.rl_refund_info) {
            // Opens refund progress with the order number taken from the reply's DDBH rather than
            // from the intent.
            Bundle bund = new Bundle();
            bund.putString("orderNo", orderDetail.optString("DDBH"));
            toActivity(TradingParticularRefundActivity.class, bund, false);
        }
    }

    /**
     * Launch helper: stores orderNo under the "orderNo" key that init reads, then starts this
     * screen for a result with the caller's request code.
     */
    public final static void startActivityForResult(Activity context,
            String orderNo, int reqCode) {
        Intent intent = new Intent(context,
                TradingParticularsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data to the pay request 1001 counts. It passes RESULT_OK
        // back to the caller, sets the static BillCountActivity.doRefresh flag and closes this
        // screen.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1001) {
                setResult(Activity.RESULT_OK);
                BillCountActivity.doRefresh = true;
                finish();
            }
        }
    }
}
