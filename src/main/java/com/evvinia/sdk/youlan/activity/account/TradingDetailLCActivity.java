/*
 * Shows the details of one order. The order number from the intent is sent with the current
 * account id, and the response is mapped into a BillCountDetailVo. That object's fields fill the
 * status, amount, progress steps, payment accounts, order number and time. TZZT decides which
 * sections appear and how the amount is signed. A failed request shows the server message and
 * closes the screen once confirmed.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.BillCountDetailVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

/**
 * 理财交易详情
 */

public class TradingDetailLCActivity extends BaseActivity implements IHttpHandler {

    private ImageView iv_status = null;
    private TextView tv_status = null;
    private TextView tv_pay_money = null;
    private TextView tv_goods_info = null;
    private ImageView iv_status_one = null;
    private ImageView iv_status_two = null;
    private ImageView iv_status_three = null;
    private TextView tv_status_one = null;
    private TextView tv_status_two = null;
    private TextView tv_status_three = null;
    private TextView tv_time_one = null;
    private TextView tv_time_two = null;
    private TextView tv_close_reason = null;
    private TextView tv_time_three = null;
    private TextView tv_trans_tag = null;
    private TextView tv_order_no = null;
    private TextView tv_order_time = null;
    private LinearLayout ll_close_reason = null;
    /**
     * Three-step progress timeline, shown only for some TZZT values.
     */
    private LinearLayout ll_trans_loading = null;
    /**
     * Payment account section. It also receives the dividers placed between payment entries.
     */
    private LinearLayout ll_trans_account = null;
    /**
     * Receives one inflated row per payment entry.
     */
    private LinearLayout ll_pay_info = null;

    /**
     * 启动理财交易详情界面
     *
     * @param context
     */
    public static void startActivity(Activity context, String orderNo) {
        // A null or empty order number means the screen is not opened at all.
        if (!StringUtil.isNull(orderNo)) {
            Intent intent = new Intent(context, TradingDetailLCActivity.class);
            intent.putExtra("orderNo", orderNo);
            context.startActivity(intent);
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_trading_detail_lc, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("交易详情");
        iv_status = (ImageView) findViewById(R.id.iv_status);
        iv_status_one = (ImageView) findViewById(R.id.iv_status_one);
        iv_status_two = (ImageView) findViewById(R.id.iv_status_two);
        iv_status_three = (ImageView) findViewById(R.id.iv_status_three);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        tv_goods_info = (TextView) findViewById(R.id.tv_goods_info);
        tv_close_reason = (TextView) findViewById(R.id.tv_close_reason);
        tv_status_one = (TextView) findViewById(R.id.tv_status_one);
        tv_status_two = (TextView) findViewById(R.id.tv_status_two);
        tv_status_three = (TextView) findViewById(R.id.tv_status_three);
        tv_time_one = (TextView) findViewById(R.id.tv_time_one);
        tv_time_two = (TextView) findViewById(R.id.tv_time_two);
        tv_time_three = (TextView) findViewById(R.id.tv_time_three);
        tv_trans_tag = (TextView) findViewById(R.id.tv_trans_tag);
        tv_order_no = (TextView) findViewById(R.id.tv_order_no);
        tv_order_time = (TextView) findViewById(R.id.tv_order_time);
        ll_close_reason = (LinearLayout) findViewById(R.id.ll_close_reason);
        ll_trans_loading = (LinearLayout) findViewById(R.id.ll_trans_loading);
        ll_trans_account = (LinearLayout) findViewById(R.id.ll_trans_account);
        ll_pay_info = (LinearLayout) findViewById(R.id.ll_pay_info);
        // The request starts as soon as the views are found, since the response handler writes
        // into all of them.
        doTradedetails();
    }


    private void doTradedetails() {
        // Without an intent there is no order number to ask for, so the screen closes.
        if (getIntent() == null) {
            finish();
        } else {
            JSONObject params = new JSONObject();
            params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
            params.put("DDBH", getIntent().getStringExtra("orderNo"));
            HttpReqs.doGetOrderDetail(mActivity, params, new HResHandlers(this, "getOrderDetail"));
        }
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
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Every completed response is treated as the order detail, because getOrderDetail is the
        // only action issued here.
        BillCountDetailVo detailVo = new BillCountDetailVo(reVal);
        iv_status.setImageResource(detailVo.getTradStatusIcon());
        tv_status.setText(detailVo.getTradStatusName());
        // A negative total shows the absolute value of DDJE with no sign; for example, DDJE -50
        // shows 50. Otherwise, TZZT 8 puts a plus sign before total, and other states show total
        // as it is.
        if (detailVo.total < 0) {
            tv_pay_money.setText(MoneyFormat.formatMoney(Math.abs(detailVo.DDJE) + ""));
        } else {
            if ("8".equals(detailVo.TZZT)) {
                tv_pay_money.setText(MoneyFormat.formatMoney("+" + detailVo.total));
            } else {
                tv_pay_money.setText(MoneyFormat.formatMoney(detailVo.total + ""));
            }
        }
        // Falls back to DDMC when SPMC is empty.
        tv_goods_info.setText(StringUtil.isNull(detailVo.SPMC) ? detailVo.DDMC : detailVo.SPMC);

        // Only TZZT 1 or 5 shows the timeline, each step with its label and time from the detail.
        if ("1".equals(detailVo.TZZT) || "5".equals(detailVo.TZZT)) {
            ll_trans_loading.setVisibility(View.VISIBLE);
            tv_status_one.setText(detailVo.FKCG_WA);
            tv_status_two.setText(detailVo.JYCLZ_WA);
            tv_status_three.setText(detailVo.JYCG_WA);
            tv_time_one.setText(detailVo.FKCG);
            tv_time_two.setText(detailVo.JYCLZ);
            tv_time_three.setText(detailVo.JYCG);
        } else {
            ll_trans_loading.setVisibility(View.GONE);
        }
        // TZZT 3 or 7 shows payment accounts only when YWZL is 0812 and SBZT is 1. TZZT 0 never
        // shows them, and every other state always does.
        if ("3".equals(detailVo.TZZT) || "7".equals(detailVo.TZZT)) {
            if ("0812".equals(detailVo.YWZL) && "1".equals(detailVo.SBZT)) {//是否显示支付账户
                ll_trans_account.setVisibility(View.VISIBLE);
                tv_trans_tag.setText(detailVo.getPayAccountLable());
                addPayInfoView(detailVo.FKXX);
            } else {
                ll_trans_account.setVisibility(View.GONE);
            }
        } else if ("0".equals(detailVo.TZZT)) {
            ll_trans_account.setVisibility(View.GONE);
        } else {
            ll_trans_account.setVisibility(View.VISIBLE);
            tv_trans_tag.setText(detailVo.getPayAccountLable());
            addPayInfoView(detailVo.FKXX);
        }

        tv_order_no.setText(detailVo.DDBH);
        // Converts SCSJ from the PC date-time mode to the user display mode.
        tv_order_time.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, DateFormat.DATE_TIME_FORMAT_MODE_USER, detailVo.SCSJ));
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Confirming the dialog closes the screen, since there is no detail to show.
        CustomDialog customDialog = new CustomDialog(mActivity);
        customDialog.onlyBtnListener(errorVal.optString("message"), "确定", new CustomDialog.OnlyBtnListener() {
            @Override
            public void onOkListener() {
                finish();
            }
        });
    }

    @Override
    public void onActionCancel(String actionName) {

    }


    /**
     * Adds one row per payment entry, in list order. An empty list adds nothing.
     */
    private void addPayInfoView(List<BillCountDetailVo.FKXX> payInfos) {
        for (int i = 0; i < payInfos.size(); i++) {
            BillCountDetailVo.FKXX fkxx = payInfos.get(i);
            // Every entry after the first gets a 1 dp divider with 5 dp margins above and below,
            // added to ll_trans_account.
            if (i != 0) {
                View view = new View(mActivity);
                int viewMargin = IMEUtil.dip2px(mActivity, 1);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewMargin);
                layoutParams.setMargins(0, 5 * viewMargin, 0, 5 * viewMargin);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.color.global_bg);
                ll_trans_account.addView(view);
            }
            // Inflated with attachToRoot false so it takes ll_pay_info's layout params, then added
            // explicitly.
            View convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_trading_detail_lc_cell, ll_pay_info, false);
            ll_pay_info.addView(convertView);
            // Without a bank name, the row shows ZFMC. Otherwise it shows the bank name, the card
            // type name, and the card tail from cardFormatTail4 in parentheses. The amount is ZFJE
            // minus YHJE; for example, 100 minus 10 shows a formatted 90.
            if (StringUtil.isNull(fkxx.YHMC)) {
                ((TextView) convertView.findViewById(R.id.tv_trans_account)).setText(fkxx.ZFMC);
            } else {
                ((TextView) convertView.findViewById(R.id.tv_trans_account)).setText(fkxx.YHMC + Constant.getCardTypeName(fkxx.KALX) + "(" + CardFormat.cardFormatTail4(fkxx.ZFKH) + ")");
            }
            ((TextView) convertView.findViewById(R.id.tv_trans_amount)).setText(MoneyFormat.formatMoney(fkxx.ZFJE - fkxx.YHJE + ""));
        }

    }
}
