/*
 * Shows the outcome of a payment: amount, merchant, time, channel and fee, plus optional bonus
 * sections. The two static starters pack values into intent extras and init reads them back under
 * the same keys. init calls initView first, so the content view from setLayout must already exist,
 * and then sets texts and visibility from the extras. A fixed bonus drops in with an animation,
 * order or random bonuses reveal a scratch card area, and onClick closes the screen or hides parts
 * of the bonus UI.
 */
package com.evvinia.sdk.youlan.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.view.GuaGuaKa;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class QrStateActivity extends BaseActivity implements
        android.view.View.OnClickListener {
    private TextView tvExceResult;
    /**
     * The string fields start empty, but getStringExtra returns null for a missing key, so after
     * init they may be null; the checks below compare literals with equals or go through
     * StringUtil.isNull.
     */
    private String payType = "";
    private String payState = "";
    private ImageButton ibGetBonus;
    private Button btnRight;
    /**
     * init hides the before panel when there is no fixed bonus and shows the after panel when
     * there is one; the close button hides the after panel again.
     */
    private LinearLayout llGetBonusBfo, llGetBonusAft;
    private ImageButton ibClose;
    private RelativeLayout rlOrderMoney;
    private String merchantName = "";
    private long bonus = 0;
    private long payMoney = 0;
    private TextView tvMerchantName, tvPayMoney, tvOrderMoney, tvBounsAmount,tv_pay_user_fee;
    private boolean hasBonus = false;
    private String bonusHint = "";
    private LinearLayout llBonusHint;
    private TextView tv_bonus_hint_msg;
    private RelativeLayout rl_pay_time;
    private TextView tv_pay_time, tv_pay_channel;
    private RelativeLayout rl_pay_channel;
    private String mPayTime = "";
    private String mPayChannel = "";
    private long mUserFee = 0;


    /**
     * Set only from the "isKPAllowed" extra, which neither starter in this class puts, so launches
     * through them leave the kp button hidden.
     */
    private boolean mIsKpAllowed = false;
    private String mKpMerchantId = "";


    private TextView tvBonusHint, tv_fixed_amount, tv_fixed_amount_cell, tv_fixed_amount_unit, tv_money;
    private ImageView ivGetBonusAgain;

    private TextView tv_exce_result_hint;
    private TextView tv_pay_money_title;


    private Button btn_share_friends;

    private Button btn_start_gua;


    //通联积分、现金红包（包括固定红包和随机红包）
    private boolean mHasRandomBonus = false;
    private long mRandomBonusType = 0;
    private long mRandomBonusAmount = 0;
    private boolean mHasFixedBonus = false;
    private long mFixedBonusType = 0;
    private long mFixedBonusAmount = 0;
    private boolean mHasOrderBonus = false;
    private long mOrderBonusType = 0;
    private long mOrderBonusAmount = 0;

    private RelativeLayout rl_guaguale_award;

    private ImageView iv_guaguale_hint;

    //刮刮乐
    private GuaGuaKa view_guaguale;


    private Button btn_goto_kp;

    /**
     * Must take effect before init, because initView finds every view by id in this layout.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_qrstate, 3);
    }

    /**
     * Works in a fixed order: views, extras, title bar, amounts, bonus sections, then result text.
     * The random bonus block must stay after the order bonus block because it overrides their
     * shared scratch card views.
     */
    @Override
    public void init() {
        initView();
        Intent intent = getIntent();
        // With no intent every field keeps its initializer, so the screen shows zero amounts and
        // the failure text.
        if (intent != null) {
            payType = intent.getStringExtra("payType");
            payState = intent.getStringExtra("payState");
            merchantName = intent.getStringExtra("merchantName");
            bonus = intent.getLongExtra("bonus", 0);
            payMoney = intent.getLongExtra("payMoney", 0);
            hasBonus = intent.getBooleanExtra("hasBonus", false);
            bonusHint = intent.getStringExtra("bonusHint");

            mPayTime = intent.getStringExtra("payTime");
            mPayChannel = intent.getStringExtra("payChannel");
            mUserFee = intent.getLongExtra("userFee", 0);

            mHasRandomBonus = intent.getBooleanExtra("hasRandomBonus", false);
            mRandomBonusType = intent.getLongExtra("randomBonusType", 0);
            mRandomBonusAmount = intent.getLongExtra("randomBonusAmount", 0);
            mHasFixedBonus = intent.getBooleanExtra("hasFixedBonus", false);
            mFixedBonusType = intent.getLongExtra("fixedBonusType", 0);
            mFixedBonusAmount = intent.getLongExtra("fixedBonusAmount", 0);
            mHasOrderBonus = intent.getBooleanExtra("hasOrderBonus", false);
            mOrderBonusType = intent.getLongExtra("orderBonusType", 0);
            mOrderBonusAmount = intent.getLongExtra("orderBonusAmount", 0);


            //开平参数
            mIsKpAllowed = intent.getBooleanExtra("isKPAllowed", false);
            mKpMerchantId = intent.getStringExtra("merchantId");

        }

        String title = "";
        // Only payType "10007" gets the 支付结果 title; any other value, null included, leaves the
        // title empty.
        if ("10007".equals(payType)) {
            title = "支付结果";
        }
        getTitlebarView().setTitle(title);
        btnRight = getTitlebarView().getRightBtn();

        //编辑按钮放大距离
        RelativeLayout.LayoutParams mRelParams = (RelativeLayout.LayoutParams) btnRight
                .getLayoutParams();
        mRelParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mRelParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        btnRight.setLayoutParams(mRelParams);

        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(this);
        btnRight.setText("完成");
        tvMerchantName.setText(merchantName);
        // A bonus of zero or less hides both the order total row and the bonus hint.
        if (bonus <= 0) {
            rlOrderMoney.setVisibility(View.GONE);
            llBonusHint.setVisibility(View.GONE);
        } else {
            rlOrderMoney.setVisibility(View.VISIBLE);
            llBonusHint.setVisibility(View.VISIBLE);
            // The hint is replaced only when the extra holds text; otherwise the layout's own
            // message stays.
            if (!StringUtil.isNull(bonusHint))
                tv_bonus_hint_msg.setText(bonusHint);

            tvBounsAmount.setText(MoneyFormat.formatMoney("" + bonus));
            // The order total adds the bonus back onto what was paid: payMoney 900 and bonus 100
            // give formatMoney("1000") followed by 元.
            tvOrderMoney.setText(MoneyFormat.formatMoney(""
                    + (payMoney + bonus)) + "元");
        }
        tvPayMoney.setText(MoneyFormat.formatMoney("" + payMoney) + "元");

        if (!StringUtil.isNull(mPayTime)) {
            rl_pay_time.setVisibility(View.VISIBLE);
            tv_pay_time.setText(DateFormat.defulatFromatDateSTS(
                    DateFormat.DATE_TIME_FORMAT_MODE_USER, mPayTime));
        } else {
            rl_pay_time.setVisibility(View.GONE);
        }

        if (!StringUtil.isNull(mPayChannel)) {
            rl_pay_channel.setVisibility(View.VISIBLE);
            tv_pay_channel.setText(mPayChannel);
        } else {
            rl_pay_channel.setVisibility(View.GONE);
        }
        //显示手续费
        if(mUserFee != 0){
            // Only a non-zero fee reaches here; with no else branch, a zero fee leaves the view's
            // visibility as the layout set it. A fee of 50 shows 手续费 with formatMoney("50") and 元
            // inside parentheses.
            tv_pay_user_fee.setVisibility(View.VISIBLE);
            tv_pay_user_fee.setText("(手续费" + MoneyFormat.formatMoney(""
                    + (mUserFee)) + "元)");
        }


        // 添加通联积分，现金红包
    /*
     * 			红包类型 = (1:现金; 2:通联积分)
     * 
     * 			boolean hasFixedBonus = 是否有固定红包
     * 			long fixedBonusType = 红包类型
     * 			long fixedBonusAmount = 红包或积分金额
     * 			
     * 			boolean hasOrderBonus = 是否有订单红包
     * 			long orderBonusType = 红包类型
     * 			long orderBonusAmount = 红包或积分金额
     * 
     * 			boolean hasRandomBonus = 是否有随机红包
     * 			long randomBonusType = 随机红包类型
     * 			long randomBonusAmount = 红包或积分金额
     */

        //孩子上大学固定红包
        if (mHasFixedBonus) {

            //下落弹起动画，播放结束显示红包信息
            Animation mAnimation = new TranslateAnimation(0.0f, 0.0f, -2000.0f, 0.0f);
            // Moves the image from 2000 pixels above its place down to its place over 1.5 seconds,
            // bouncing at the end.
            mAnimation.setDuration(1500);

            // * AccelerateDecelerateInterpolator 在动画开始与结束的地方速率改变比较慢，在中间的时候加速
            // * AccelerateInterpolator 在动画开始的地方速率改变比较慢，然后开始加速
            // * BounceInterpolator 动画结束的时候弹起
            // * DecelerateInterpolator 动画开始的地方快然后慢
            // * LinearInterpolator 以常量速率改变
            mAnimation.setInterpolator(new BounceInterpolator());//设置插值器

            ivGetBonusAgain.startAnimation(mAnimation);
            //设置动画执行完成的回调函数
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The amount views become visible only when the drop finishes, so the amount
                    // appears after the image lands.
                    tv_fixed_amount.setVisibility(View.VISIBLE);
                    tv_fixed_amount_unit.setVisibility(View.VISIBLE);
                    tv_fixed_amount_cell.setVisibility(View.VISIBLE);
                    //孩子上大学固定红包
                    if (mFixedBonusType == 1) {
                        //现金
                        SP.setBooleanDataIntoSP("educationCashKey", true);

                        // Cash goes through MoneyFormat like the payment amounts, while points
                        // below show the plain number. A type other than 1 or 2 sets no preference
                        // flag and leaves the layout's texts.
                        tv_fixed_amount.setText(MoneyFormat.formatMoney("" + mFixedBonusAmount));
                        tv_fixed_amount_cell.setText("元");
                        tv_fixed_amount_unit.setText("现金");
                    } else if (mFixedBonusType == 2) {
                        //通联积分
                        SP.setBooleanDataIntoSP("educationBonusKey", true);

                        tv_fixed_amount.setText(mFixedBonusAmount + "");
                        tv_fixed_amount_cell.setText("点");
                        tv_fixed_amount_unit.setText("通联积分");
                    }

                }
            });

            // The after panel is shown at once, while the animation is still running.
            llGetBonusAft.setVisibility(View.VISIBLE);


        } else {
            // With a fixed bonus this line is skipped and the before panel keeps its layout
            // visibility.
            llGetBonusBfo.setVisibility(View.GONE);
        }


        //订单刮刮乐
        if (mHasOrderBonus) {
            // A cash order bonus only stores the flag and tv_money keeps its layout text; only a
            // points bonus writes the amount.
            if (mOrderBonusType == 1) {
                SP.setBooleanDataIntoSP("educationCashKey", true);
            } else if (mOrderBonusType == 2) {
                SP.setBooleanDataIntoSP("educationBonusKey", true);
                tv_money.setText(mOrderBonusAmount + "");
            }

            rl_guaguale_award.setVisibility(View.VISIBLE);
        } else {
            rl_guaguale_award.setVisibility(View.GONE);
        }


        if (mIsKpAllowed) {
            btn_goto_kp.setVisibility(View.VISIBLE);
        } else {
            btn_goto_kp.setVisibility(View.GONE);
        }


        //随机红包或刮刮乐
        if (mHasRandomBonus) {
            if (mRandomBonusType == 1) {
                SP.setBooleanDataIntoSP("educationCashKey", true);
            } else if (mRandomBonusType == 2) {
                SP.setBooleanDataIntoSP("educationBonusKey", true);
                // Because this runs after the order block, a points random bonus overwrites
                // tv_money: order points 30 and random points 50 leave "50" on screen.
                tv_money.setText(mRandomBonusAmount + "");
            }

            rl_guaguale_award.setVisibility(View.VISIBLE);
        } else if (!mHasOrderBonus) {
            // Reached only when neither a random nor an order bonus exists, so an area shown by
            // the order block is never hidden again here.
            rl_guaguale_award.setVisibility(View.GONE);
        }


        // Comparing the literal first sends a null payState to the failure branch. State 3 shows
        // the pending hint and relabels the amount as the order amount.
        if ("1".equals(payState)) {
            tvExceResult.setText("支付成功");
        } else if ("3".equals(payState)) {
            tvExceResult.setText("银行处理中...");
            tv_exce_result_hint.setVisibility(View.VISIBLE);
            tv_pay_money_title.setText("订单金额：");
        } else {
            tvExceResult.setText("支付失败");
        }

    }

    /**
     * Every click listener registered here is this activity, so all taps route through onClick.
     */
    private void initView() {
        tvExceResult = (TextView) findViewById(R.id.tv_exce_result);
        tv_exce_result_hint = (TextView) findViewById(R.id.tv_exce_result_hint);
        tv_pay_money_title = (TextView) findViewById(R.id.tv_pay_money_title);
        llBonusHint = (LinearLayout) findViewById(R.id.ll_bonus_hint);
        tv_bonus_hint_msg = (TextView) findViewById(R.id.tv_bonus_hint_msg);
        rl_pay_channel = (RelativeLayout) findViewById(R.id.rl_pay_channel);
        tvBounsAmount = (TextView) findViewById(R.id.tv_bouns_amount);
        tvMerchantName = (TextView) findViewById(R.id.tv_merchant_name);
        rlOrderMoney = (RelativeLayout) findViewById(R.id.rl_order_money);
        tvOrderMoney = (TextView) findViewById(R.id.tv_order_money);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        tv_pay_user_fee = (TextView) findViewById(R.id.tv_pay_user_fee);
        tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);
        tv_pay_channel = (TextView) findViewById(R.id.tv_pay_channel);

        rl_pay_time = (RelativeLayout) findViewById(R.id.rl_pay_time);


        ibGetBonus = (ImageButton) findViewById(R.id.ib_get_bonus);
        llGetBonusBfo = (LinearLayout) findViewById(R.id.ll_get_bonus_bfo);
        llGetBonusAft = (LinearLayout) findViewById(R.id.ll_get_bonus_aft);
        ibClose = (ImageButton) findViewById(R.id.ibn_close);
        tvBonusHint = (TextView) findViewById(R.id.tv_bonus_hint);
        ibGetBonus.setOnClickListener(this);
        ibClose.setOnClickListener(this);

        ivGetBonusAgain = (ImageView) findViewById(R.id.iv_get_bonus_again);
        tv_fixed_amount = (TextView) findViewById(R.id.tv_fixed_amount);
        tv_fixed_amount_cell = (TextView) findViewById(R.id.tv_fixed_amount_cell);
        tv_fixed_amount_unit = (TextView) findViewById(R.id.tv_fixed_amount_unit);
        rl_guaguale_award = (RelativeLayout) findViewById(R.id.rl_guaguale_award);

        view_guaguale = (GuaGuaKa) findViewById(R.id.view_guaguale);

        iv_guaguale_hint = (ImageView) findViewById(R.id.iv_guaguale_hint);
        btn_start_gua = (Button) findViewById(R.id.btn_start_gua);
        btn_start_gua.setOnClickListener(this);
        tv_money = (TextView) findViewById(R.id.tv_money);

        btn_share_friends = (Button) findViewById(R.id.btn_share_friends);
        btn_share_friends.setOnClickListener(this);
        btn_goto_kp = (Button) findViewById(R.id.btn_goto_kp);
        btn_goto_kp.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Dispatches on the clicked view's id; an id with no branch is ignored.
        int resID = v.getId();
        if (resID == R.id.btn_right) {
            finish();
        } else if (resID == R.id.ibn_close) {
            llGetBonusAft.setVisibility(View.GONE);
        } else if (resID == R.id.btn_start_gua) {
            // Starting the scratch only hides the start button and its hint image; no other state
            // changes.
            btn_start_gua.setVisibility(View.GONE);
            iv_guaguale_hint.setVisibility(View.GONE);

        } else if (resID == R.id.btn_share_friends) {
            //分享给朋友
        }
    }

    /**
     * Launches without bonus extras, so init falls back to false and 0 for every bonus field and
     * hides the before panel and the scratch card area. No FLAG_ACTIVITY_NEW_TASK is added, so the
     * context should be an Activity, since Android may refuse such a start from other contexts.
     */
    public static void startActivity(Context context, String payType, String payState, String merchantName, long bonus, long payMoney, boolean hasBonus, String bonusHint, String payTime, String payChannel,long userFee) {
        Intent intent = new Intent(context, QrStateActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("payState", payState);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("bonus", bonus);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("hasBonus", hasBonus);
        intent.putExtra("bonusHint", bonusHint);
        intent.putExtra("payTime", payTime);
        intent.putExtra("payChannel", payChannel);
        intent.putExtra("userFee", userFee);
        context.startActivity(intent);
    }

    /**
     * Puts the same ten extras as startActivity plus nine for the random, fixed and order bonuses.
     * Each key must match the one init reads, or that value falls back to its default.
     */
    public static void startActivityWithBonus(
            Context context,
            String payType,
            String payState,
            String merchantName,
            long bonus,
            long payMoney,
            boolean hasBonus,
            String bonusHint,
            String payTime,
            String payChannel,
            long userFee,
            boolean hasRandomBonus, long randomBonusType,
            long randomBonusAmount, boolean hasFixedBonus,
            long fixedBonusType, long fixedBonusAmount,
            boolean hasOrderBonus, long orderBonusType,
            long orderBonusAmount) {
        Intent intent = new Intent(context, QrStateActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("payState", payState);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("bonus", bonus);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("hasBonus", hasBonus);
        intent.putExtra("bonusHint", bonusHint);
        intent.putExtra("payTime", payTime);
        intent.putExtra("payChannel", payChannel);
        intent.putExtra("userFee", userFee);

        intent.putExtra("hasRandomBonus", hasRandomBonus);
        intent.putExtra("randomBonusType", randomBonusType);
        intent.putExtra("randomBonusAmount", randomBonusAmount);
        intent.putExtra("hasFixedBonus", hasFixedBonus);
        intent.putExtra("fixedBonusType", fixedBonusType);
        intent.putExtra("fixedBonusAmount", fixedBonusAmount);
        intent.putExtra("hasOrderBonus", hasOrderBonus);
        intent.putExtra("orderBonusType", orderBonusType);
        intent.putExtra("orderBonusAmount", orderBonusAmount);

        context.startActivity(intent);
    }
}
