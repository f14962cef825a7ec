/*
 * Shows the spending limits for the user's current verification level and, when there is one, the
 * next level, built from a JSON string passed in the launching intent's extras. init binds the
 * panel views and parses the extra. initData picks the level labels from currentSafetyLevel.
 * setLinearLayout then fills each panel, sending every limit entry to a row by its sub-business
 * number. Row text comes from setLimitsDetail, except for the online mall row, where setMinumValue
 * merges several entries. The IHttpHandler callbacks show a loading dialog around requests and
 * report their results.
 */
package com.evvinia.sdk.youlan.activity.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.digmoney.HLCSupportCardListActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.LimitsDetailInfo;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

public class CheckLimitsDetailActivity extends BaseActivity implements IHttpHandler {
    /** 当前认证等级 */
    private TextView tv_level_I;
    /** 下一个认证等级 */
    private TextView tv_level_II;

    private LinearLayout llRealNameCurr;
    private LinearLayout llRealNameNext;
    /**
     * setLinearLayout rebinds these row TextView and LinearLayout fields on every call, so after
     * the next-level panel is filled they point into that panel rather than the current one.
     */
    private TextView tvPhonePayDetail;
    private TextView tvFlowPayDetail;
    private TextView tvWeigouDetail;
    private TextView tvUtilityDetail;
    private TextView tvEducationDetail;
    private TextView tvOnlineMallDetail;
    private TextView tvQrcodePayDetail;
    private LinearLayout ll_limits_health_detail;                // 健康信息
    private LinearLayout ll_limits_jifen_detail;                // 积分提现
    private LinearLayout ll_limits_pingan_detail;                // 平安账户
    private LinearLayout llPhonePayDetail;
    private LinearLayout llFlowPayDetail;
    private LinearLayout llWeigouDetail;
    private LinearLayout llUtilityDetail;
    private LinearLayout llEducationDetail;
    private LinearLayout llOnlineMallDetail;
    private LinearLayout llQrcodePayDetail;
    private TextView tv_limits_health_detail;
    private TextView tv_limits_jifen_detail;
    private TextView tv_limits_pingan_detail;

    /**
     * Looked up only inside the current-level panel, and made visible once the level labels are
     * set.
     */
    private ImageView iv_level = null;

    /**
     * Holds the day limits of every online mall entry seen so far in the panel being filled.
     * setMinumValue sorts this list and may drop -1 and 0 values from it, so its contents change
     * between calls.
     */
    private LinkedList<Long> shopPerdayList = new LinkedList<>();
    /**
     * Month limits gathered alongside shopPerdayList. The two lists are filtered separately, so
     * their positions need not line up after the first filtering.
     */
    private LinkedList<Long> shopPermonthList = new LinkedList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_check_limits_detail, 3);
    }

    @Override
    public void init() {
        // 填充可用标题栏
        getTitlebarView().setTitle(R.string.all_limits_title);

        // These lookups run against the content view set in setLayout; the row views inside each
        // panel are bound later, in setLinearLayout.
        tv_level_I = (TextView) findViewById(R.id.tv_level_I);
        tv_level_II = (TextView) findViewById(R.id.tv_level_II);
        llRealNameCurr = (LinearLayout) findViewById(R.id.ll_real_name_I);
        llRealNameNext = (LinearLayout) findViewById(R.id.ll_real_name_II);

        iv_level = (ImageView) llRealNameCurr.findViewById(R.id.iv_level);

        if (getIntent() == null) {
            showShortToast("请求数据为空");
            finish();
        }

        JSONObject reVal =null;

        // If the extra is not valid JSON, only a toast appears and initData never runs, so both
        // panels keep their layout defaults and no level labels are set.
        try {
            reVal = new JSONObject(getIntent().getExtras().getString("LimitsDetailInfo"));
        } catch (JSONException e) {
            showShortToast(e.getMessage());
            return;
        }

        // 解析数据
        initData(reVal);
    }

    /** 解析数据 */
    private void initData(JSONObject reVal) {
        JSONArray currentdetail = reVal.optJSONArray("currentdetail");
        // The level decides both labels and whether nextdetail is read. A value outside 1 to 4
        // sets no labels and leaves nextdetail null, so only the current panel is filled.
        Long currentSafetyLevel = reVal.optLong("currentSafetyLevel");
        JSONArray nextdetail = null;

        switch (currentSafetyLevel.intValue()){
            case 1:
                // 下一级：初级认证
                nextdetail = reVal.optJSONArray("nextdetail");
                tv_level_I.setText("未认证用户");
                tv_level_II.setText("初级认证用户");
                break;

            case 2:
                // 下一级：中级认证
                nextdetail = reVal.optJSONArray("nextdetail");
                tv_level_I.setText("初级认证用户");
                tv_level_II.setText("中级认证用户");
                break;

            case 3:
                // 下一级：高级认证
                nextdetail = reVal.optJSONArray("nextdetail");
                tv_level_I.setText("中级认证用户");
                tv_level_II.setText("高级认证用户");
                break;

            case 4:
                // 最高级别
                llRealNameNext.setVisibility(View.GONE);
                tv_level_I.setText("高级认证用户");
                break;
        }

        // Each fill rebinds the row fields and clears the online mall lists, so entries from the
        // current and next panels are never mixed.
        iv_level.setVisibility(View.VISIBLE);

        // 设置当前认证限额
        setLinearLayout(llRealNameCurr, currentdetail, 0);

        // 设置下一级别认证限额
        if (!StringUtil.isNull(nextdetail))
            setLinearLayout(llRealNameNext, nextdetail, 1);
    }

    /**
     * 设置限额数据
     * @param l1 当前/下级 linearLayout
     * @param cashLevel 限额信息条目
     * @param levelCodeNum 当前设置级别 0 当前级别 1 下一级别
     */
    private void setLinearLayout(LinearLayout l1, JSONArray cashLevel, int levelCodeNum) {
        // Both panels use the same row layout, with ids ending in _two in the next-level panel, so
        // levelCodeNum only selects which id set is looked up.
        if (levelCodeNum == 0) {
            // 话费缴费
            tvPhonePayDetail = (TextView) l1.findViewById(R.id.tv_limits_phonepay_detail);

            // 流量缴费
            tvFlowPayDetail = (TextView) l1.findViewById(R.id.tv_limits_flowpay_detail);

            // 微购
            tvWeigouDetail = (TextView) l1.findViewById(R.id.tv_limits_weigou_detail);

            // 生活缴费
            tvUtilityDetail = (TextView) l1.findViewById(R.id.tv_limits_utility_detail);

            // 教育缴费
            tvEducationDetail = (TextView) l1.findViewById(R.id.tv_limits_education_detail);

            // 全平台商城
            tvOnlineMallDetail = (TextView) l1.findViewById(R.id.tv_limits_b2cmall_detail);

            // 二维码付款
            tvQrcodePayDetail = (TextView) l1.findViewById(R.id.tv_limits_qrcodepay_detail);

            tv_limits_pingan_detail = (TextView) l1.findViewById(R.id.tv_limits_pingan_detail); // 平安账户
            tv_limits_jifen_detail = (TextView) l1.findViewById(R.id.tv_limits_jifen_detail);   // 积分提现
            tv_limits_health_detail = (TextView) l1.findViewById(R.id.tv_limits_health_detail); // 健康信息

            llPhonePayDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_phonepay_detail);
            llFlowPayDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_flowpay_detail);
            llWeigouDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_weigou_detail);
            llUtilityDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_utility_detail);
            llEducationDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_education_detail);
            llOnlineMallDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_b2cmall_detail);
            llQrcodePayDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_qrcodepay_detail);
            ll_limits_pingan_detail = (LinearLayout) l1.findViewById(R.id.ll_limits_pingan_detail); // 平安账户
            ll_limits_jifen_detail = (LinearLayout) l1.findViewById(R.id.ll_limits_jifen_detail);   // 积分提现
            ll_limits_health_detail = (LinearLayout) l1.findViewById(R.id.ll_limits_health_detail); // 健康信息
        } else {
            // 话费缴费
            tvPhonePayDetail = (TextView) l1.findViewById(R.id.tv_limits_phonepay_detail_two);

            // 流量缴费
            tvFlowPayDetail = (TextView) l1.findViewById(R.id.tv_limits_flowpay_detail_two);

            // 微购
            tvWeigouDetail = (TextView) l1.findViewById(R.id.tv_limits_weigou_detail_two);

            // 生活缴费
            tvUtilityDetail = (TextView) l1.findViewById(R.id.tv_limits_utility_detail_two);

            // 教育缴费
            tvEducationDetail = (TextView) l1.findViewById(R.id.tv_limits_education_detail_two);

            // 全平台商城
            tvOnlineMallDetail = (TextView) l1.findViewById(R.id.tv_limits_b2cmall_detail_two);

            // 二维码付款
            tvQrcodePayDetail = (TextView) l1.findViewById(R.id.tv_limits_qrcodepay_detail_two);

            tv_limits_pingan_detail = (TextView) l1.findViewById(R.id.tv_limits_pingan_detail_two); // 平安账户
            tv_limits_jifen_detail = (TextView) l1.findViewById(R.id.tv_limits_jifen_detail_two);   // 积分提现
            tv_limits_health_detail = (TextView) l1.findViewById(R.id.tv_limits_health_detail_two); // 健康信息

            llPhonePayDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_phonepay_detail_two);
            llFlowPayDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_flowpay_detail_two);
            llWeigouDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_weigou_detail_two);
            llUtilityDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_utility_detail_two);
            llEducationDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_education_detail_two);
            llOnlineMallDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_b2cmall_detail_two);
            llQrcodePayDetail = (LinearLayout) l1.findViewById(R.id.ll_limits_qrcodepay_detail_two);
            ll_limits_pingan_detail = (LinearLayout) l1.findViewById(R.id.ll_limits_pingan_detail_two); // 平安账户
            ll_limits_jifen_detail = (LinearLayout) l1.findViewById(R.id.ll_limits_jifen_detail_two);   // 积分提现
            ll_limits_health_detail = (LinearLayout) l1.findViewById(R.id.ll_limits_health_detail_two); // 健康信息
        }

        // Each counter lets only the first entry with its sub-business number fill its row; later
        // duplicates fall through the chain and are ignored, as are entries whose number matches
        // nothing. Rows that receive no entry keep the visibility the layout gives them.
        int phonepayCount = 0;
        int flowpayCount = 0;
        int weigouCount = 0;
        int utilityCount = 0;
        int educationCount = 0;
        int qrcodepayCount = 0;
        int pinganCount = 0;    // 平安账户
        int healthCount = 0;    // 健康信息
        // Clearing here keeps current-level entries out of the next-level online mall minimum.
        shopPerdayList.clear();
        shopPermonthList.clear();
        // Entries are read by index, and each object is wrapped in LimitsDetailInfo, which
        // supplies the sub-business number, the day and month limits and the content text.
        for (int i = 0; i < cashLevel.length(); i++) {
            LimitsDetailInfo data = new LimitsDetailInfo(cashLevel.optJSONObject(i));

            if (data.getSubBusinessNo().equals("0103") && phonepayCount == 0){
                llPhonePayDetail.setVisibility(View.VISIBLE);
                setLimitsDetail(tvPhonePayDetail, data);

                phonepayCount++;
            }else if (data.getSubBusinessNo().equals("0104") && flowpayCount == 0){
                llFlowPayDetail.setVisibility(View.VISIBLE);
                setLimitsDetail(tvFlowPayDetail, data);

                flowpayCount++;
            }else if (data.getSubBusinessNo().equals("0203") && weigouCount == 0){
                llWeigouDetail.setVisibility(View.VISIBLE);
                setLimitsDetail(tvWeigouDetail, data);

                weigouCount++;
            }else if (data.getSubBusinessNo().equals("0307") && utilityCount == 0){
                llUtilityDetail.setVisibility(View.VISIBLE);
                setLimitsDetail(tvUtilityDetail, data);

                utilityCount++;
            }else if (data.getSubBusinessNo().equals("0304") && educationCount == 0){
                llEducationDetail.setVisibility(View.VISIBLE);
                setLimitsDetail(tvEducationDetail, data);

                educationCount++;
            }else if (data.getSubBusinessNo().equals("0404") || data.getSubBusinessNo().equals("0409") || data.getSubBusinessNo().equals("0410")){
                llOnlineMallDetail.setVisibility(View.VISIBLE);

                shopPerdayList.add(data.getDayLimit());
                shopPermonthList.add(data.getMonthLimit());

                setMinumValue(shopPerdayList,shopPermonthList,tvOnlineMallDetail,data);

            } else if (data.getSubBusinessNo().equals("0526") && qrcodepayCount == 0) {
                llQrcodePayDetail.setVisibility(View.VISIBLE);
                setLimitsDetail(tvQrcodePayDetail, data);

                qrcodepayCount++;
            }
            // 平安账户
            else if (data.getSubBusinessNo().equals("0204") && pinganCount == 0) {
                ll_limits_pingan_detail.setVisibility(View.VISIBLE);
                setLimitsDetail(tv_limits_pingan_detail, data);

                pinganCount++;
            }
            // 健康信息
            else if (data.getSubBusinessNo().equals("0901") && healthCount == 0) {
                ll_limits_health_detail.setVisibility(View.VISIBLE);
                setLimitsDetail(tv_limits_health_detail, data);

                healthCount++;
            }

        }
    }

    /**
     * 设置全平台商城的最小值
     * @param dayList：单日额度集合
     * @param monthList：单月额度集合
     */

    private void setMinumValue(LinkedList<Long> dayList, LinkedList<Long> monthList, TextView tvDetail, LimitsDetailInfo data) {
        Collections.sort(dayList);
        Collections.sort(monthList);

        // Neither list is empty here, because the caller has just added to both, so max and min
        // cannot throw. The comparisons against -1 and 0 below unbox the Long values, so they
        // compare numbers, not references.
        Long maxDayLimit = Collections.max(dayList);
        Long minDayLimit = Collections.min(dayList);

        Long maxMonthlimit = Collections.max(monthList);
        Long minMonthlimit = Collections.min(monthList);

        // The server uses -1 for "see bank limits" and 0 for "not enabled". Only when every online
        // mall entry so far is -1 does the text become a link, and only when all are 0 does it
        // read "not enabled". Any other mix drops the -1 and 0 values and shows the smallest day
        // and month limits that remain, or this entry's own row text if no day or month limit
        // remains. For example, day limits [-1, 5000, 2000] display as 2000.
        if (maxDayLimit == -1 && minDayLimit == -1 && maxMonthlimit == -1 && minMonthlimit == -1){
            tvDetail.setText("参看银行限额");

            tvDetail.setTextColor(getResources().getColor(R.color.ime_text_color0));

            // Clicking the link opens the supported card list.
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    HLCSupportCardListActivity.startActivity(mActivity,"",true);
                }
            });
        }else if (maxDayLimit == 0 && minDayLimit == 0 && maxMonthlimit == 0 && minMonthlimit == 0){
            tvDetail.setText("未开启");
        }else {
            // 去掉 -1（参看银行限额）和 0（未开启）的额度
            for (Iterator<Long> it = dayList.iterator(); it.hasNext(); ) {
                Long i = it.next();
                if (i == -1 || i == 0) {
                    it.remove();
                }
            }

            for (Iterator<Long> it = monthList.iterator(); it.hasNext(); ) {
                Long j = it.next();
                if (j == -1 || j == 0) {
                    it.remove();
                }
            }

            // Both lists must keep a positive value. For example, day [5000] with month [-1]
            // leaves the month list empty, so the row falls back to this entry's own text through
            // setLimitsDetail.
            if (dayList.isEmpty() || monthList.isEmpty()) {
                setLimitsDetail(tvDetail, data);
                return;
            }

            // For day limits [-1, 5000, 2000] and month limits [0, 100000, 50000], the minimums
            // 2000 and 50000 are passed through MoneyFormat.formatMoneyInt and fill the two
            // placeholders of online_business_limit.
            Long minDayLimit1 = Collections.min(dayList);
            Long minMonthlimit1 = Collections.min(monthList);

            String amountHint = getResources().getString(R.string.online_business_limit);

            tvDetail.setText(String.format(amountHint, MoneyFormat.formatMoneyInt("" + minDayLimit1),
                    MoneyFormat.formatMoneyInt("" + minMonthlimit1)));
        }
    }

    /**
     * 根据数据信息设置指定控件状态
     * @param tvDetail
     * @param data
     */
    private void setLimitsDetail(TextView tvDetail, LimitsDetailInfo data) {
        // A limit counts as set when StringUtil.isNull rejects it and it is not zero; the row
        // reads as not enabled only when neither limit is set. When both are -1 the row shows the
        // bank limits link. Any other set combination, such as day -1 with month 3000, shows the
        // server's content text.
        if ((!StringUtil.isNull(data.getDayLimit()) && data.getDayLimit() != 0)
                || (!StringUtil.isNull(data.getMonthLimit()) && data.getMonthLimit() != 0)) {
            if (data.getDayLimit() == -1 && data.getMonthLimit() == -1) {
                // 参看银行限额
                tvDetail.setText("参看银行限额");

                tvDetail.setTextColor(getResources().getColor(R.color.ime_text_color0));

                // Same link as the online mall row: clicking opens the supported card list.
                tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        HLCSupportCardListActivity.startActivity(mActivity,"",true);
                    }
                });
            } else {
                // 限额描述
                tvDetail.setText(data.getContent());
            }
        } else {
            // 未开启
            tvDetail.setText("未开启");
        }
    }

    // ----------------网络请求回调------------------
    @Override
    public void onStartReq() {
        // Shown when a request starts and dismissed in onFinishReq.
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Opens another instance of this screen, with the whole response serialized into the
        // bundle under allLevelInfo.
        Bundle bundle = new Bundle();
        bundle.putString("allLevelInfo", reVal.toString());
        toActivity(CheckLimitsDetailActivity.class, bundle, false);
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Shows the message field of the error response in a dialog.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        // A cancelled request only shows a cancel toast; the screen keeps its current content.
        showShortToast(R.string.cancel);
    }
}
