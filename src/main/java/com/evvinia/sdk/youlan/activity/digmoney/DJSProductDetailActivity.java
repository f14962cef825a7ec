/*
 * Shows the detail page of one fixed-term finance product and gates its purchase. The product keys
 * arrive as Intent extras, and init() binds the views and sends the detail query. Each HTTP reply
 * comes back through onActionCompleted, which picks its branch by the action name given to
 * HResHandlers when the request was built. Tapping purchase first queries the user's risk
 * assessment. That reply either asks the user to re-take the assessment, offers other products, or
 * opens the confirm page. The static refreshData flag is set before leaving for the assessment
 * page, and onResume clears it and queries the product again.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.quick.ScanningResultActivity;
import com.evvinia.sdk.youlan.adapter.bean.DJSProductDetailVo;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.DoubleFormat;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;
import java.util.Date;

/**
 * 定期理财产品详情
 */
public class DJSProductDetailActivity extends BaseActivity implements IHttpHandler, View.OnClickListener {
    private static final String TAG = DJSProductDetailActivity.class.getSimpleName();

    //打开风险评测返回标志
    public static boolean refreshData = false;
    /**
     * 产品详情
     */
    private DJSProductDetailVo mProduct;
    //产品名称
    private String mCPMC;
    //产品代码
    private String mCPDM;
    //产品类型
    private String mCPLX;
    //金融机构ID
    private String mJGID;
    //商户编号
    private String mSHBH;
    //产品风险等级
    private String CPFXDJ;

    //标题栏的右侧按钮
    private Button rightBtn;
    //定期理财产品详情的名称
    private TextView tv_product_name;
    //定期理财产品预期的收益率
    private TextView tv_product_rate;
    //定期理财产品详情的起始金额
    private TextView tv_start_money;
    //定期理财产品详情的产品期限
    private TextView tv_product_period;
    //定期理财产品风险等级的图片
    private ImageView iv_risk_icon;
    //定期理财风险等级评分的第一颗星
    private ImageView iv_start_I;
    //定期理财风险等级评分的第二颗星
    private ImageView iv_start_II;
    //定期理财风险等级评分的第三颗星
    private ImageView iv_start_III;
    //定期理财风险等级评分的第四颗星
    private ImageView iv_start_IV;
    //定期理财风险等级评分的第五颗星
    private ImageView iv_start_V;
    //募集、起息、到期等产品信息
    private TextView tv_collect_start;
    private TextView tv_collect_end;
    private TextView tv_value_start;
    private TextView tv_value_end;
    private TextView tv_invest_max;
    private TextView tv_capital_date;
    private TextView tv_interest_date;
    /**
     * Enabled only when the status CPZT is "1"; statuses 2 to 4 disable it, and any other status
     * leaves whatever the layout set. Its caption is the separate tv_purchase view.
     */
    private Button btn_purchase;
    private RelativeLayout rl_project_introduce;//项目介绍
    private RelativeLayout rl_support_bank;//支持银行
    private RelativeLayout rl_risk_introduce;//风险提示
    private RelativeLayout rl_investor_promise;//投资者承诺
    private RelativeLayout rl_product_points;//产品亮点
    private RelativeLayout rl_faq;//常见问题
    /**
     * Caption and colour of the purchase area, rewritten on every detail reply to match the
     * product status.
     */
    private TextView tv_purchase;
    /**
     * Made visible only for status "2", where it shows the expected start of fundraising.
     */
    private TextView tv_begin_hint;

    @Override
    public void setLayout() {
        // The second argument 3 goes to the BaseActivity overload as given; its meaning is defined
        // there.
        setContentView(R.layout.activity_djs_product_detail, 3);
    }

    @Override
    public void init() {
        // The extras are read with the same keys that the static startActivity below writes, so a
        // caller using that helper always reaches this block. If the extras are missing, no view
        // is bound and no query is sent.
        if (getIntent().getExtras() != null) {
            mCPMC = getIntent().getStringExtra("CPMC");
            mCPDM = getIntent().getStringExtra("CPDM");
            mCPLX = getIntent().getStringExtra("CPLX");
            mJGID = getIntent().getStringExtra("JGID");
            mSHBH = getIntent().getStringExtra("SHBH");

            getTitlebarView().setTitle("定期理财");
            // The right title-bar button is given a 40 dp square size and an icon, then set to
            // GONE at the end of this block; the detail reply can only hide it, never show it.
            rightBtn = getTitlebarView().getRightBtn();
            rightBtn.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightBtn.getLayoutParams();
            lp.width = IMEUtil.dip2px(mActivity, 40);
            lp.height = IMEUtil.dip2px(mActivity, 40);
            rightBtn.setBackgroundResource(R.drawable.ios_hxf_share);
            rightBtn.setVisibility(View.GONE);

            tv_product_name = (TextView) findViewById(R.id.tv_product_name);
            tv_product_rate = (TextView) findViewById(R.id.tv_product_rate);
            tv_start_money = (TextView) findViewById(R.id.tv_start_money);
            tv_product_period = (TextView) findViewById(R.id.tv_product_period);

            iv_risk_icon = (ImageView) findViewById(R.id.iv_risk_icon);
            // The risk icon and the document rows all share this activity's onClick, which tells
            // them apart by view id.
            iv_risk_icon.setOnClickListener(this);
            iv_start_I = (ImageView) findViewById(R.id.iv_start_I);
            iv_start_II = (ImageView) findViewById(R.id.iv_start_II);
            iv_start_III = (ImageView) findViewById(R.id.iv_start_III);
            iv_start_IV = (ImageView) findViewById(R.id.iv_start_IV);
            iv_start_V = (ImageView) findViewById(R.id.iv_start_V);

            tv_collect_start = (TextView) findViewById(R.id.tv_collect_start);
            tv_collect_end = (TextView) findViewById(R.id.tv_collect_end);
            tv_value_start = (TextView) findViewById(R.id.tv_value_start);
            tv_value_end = (TextView) findViewById(R.id.tv_value_end);
            tv_invest_max = (TextView) findViewById(R.id.tv_invest_max);
            tv_capital_date = (TextView) findViewById(R.id.tv_capital_date);
            tv_interest_date = (TextView) findViewById(R.id.tv_interest_date);
            tv_begin_hint = (TextView) findViewById(R.id.tv_begin_hint);

            tv_purchase = (TextView) findViewById(R.id.tv_purchase);

            rl_project_introduce = (RelativeLayout) findViewById(R.id.rl_project_introduce);//项目介绍
            btn_purchase = (Button) findViewById(R.id.btn_purchase);//立即购买
            btn_purchase.setOnClickListener(this);
            rl_project_introduce.setOnClickListener(this);
            rl_support_bank = (RelativeLayout) findViewById(R.id.rl_support_bank);//支持银行
            rl_support_bank.setOnClickListener(this);
            rl_risk_introduce = (RelativeLayout) findViewById(R.id.rl_risk_introduce);//风险提示
            rl_risk_introduce.setOnClickListener(this);
            rl_investor_promise = (RelativeLayout) findViewById(R.id.rl_investor_promise);//投资者承诺
            rl_investor_promise.setOnClickListener(this);
            rl_product_points = (RelativeLayout) findViewById(R.id.rl_product_points);//产品亮点
            rl_product_points.setOnClickListener(this);
            rl_faq = (RelativeLayout) findViewById(R.id.rl_faq);//常见问题
            rl_faq.setOnClickListener(this);
            //查询定期理财产品详情
            doQueryDJSProductDetail();
        }
    }

    @Override
    protected void onResume() {
        //从风险测评返回后再查询一次本界面数据
        if (refreshData) {
            // Cleared before the query so that one return from the assessment page causes exactly
            // one refresh. super.onResume is still called on both paths.
            refreshData = false;
            //查询定期理财产品详情
            doQueryDJSProductDetail();
        }

        super.onResume();
    }

    /**
     * 查询定期理财产品详情
     */
    private void doQueryDJSProductDetail() {
        JSONObject params = new JSONObject();
        // YouLanHomeActivity.mAccountInfo is a static account record that must be filled in before
        // this page opens; its userId is sent as YHBH.
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        //产品代码
        params.put("CPDM", mCPDM);
        //产品类型
        params.put("CPLX", mCPLX);
        //查询日期
        params.put("CXRQ", DateFormat.getCurDateNextN(DateFormat.DATE_FORMAT_MODE_PC, -1));
        //金融机构ID
        params.put("JGID", mJGID);
        params.put("SHBH", mSHBH);
        params.put("CPMC", mCPMC);

        // The string "doQueryDJSProductDetail" is the tag that onActionCompleted matches, so
        // renaming it on only one side would silently drop the reply.
        HttpReqs.doQueryDJSProductDetail(mActivity, params, new HResHandlers(this, "doQueryDJSProductDetail"));
    }

    /**
     * 查询理财风险测评结果
     */
    private void doQueryLCFXExamResult() {
        JSONObject params = new JSONObject();
        // Sends both user id and phone number; the reply fields SYPCCS, LCFGLX and PCYXQZ drive
        // the purchase decision in onActionCompleted.
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        params.put("SHJ", YouLanHomeActivity.mAccountInfo.phoneNum);
        HttpReqs.doQueryLCFXExamResult(mActivity, params, new HResHandlers(this, "doQueryLCFXExamResult"));
    }

    /**
     * 查询用户绑卡信息
     */
    private void doQueryLatestBindBankCard() {
        JSONObject params = new JSONObject();
        // Asks for the user's latest bound card under this product's merchant SHBH; the reply is
        // handled by the "doQueryLatestBindBankCard" branch.
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        params.put("SHBH", mSHBH);
        HttpReqs.doQueryLatestBindBankCard(mActivity, params, new HResHandlers(this, "doQueryLatestBindBankCard"));
    }

    @Override
    public void onStartReq() {
        // Called for every request started through HResHandlers, so each query shows the shared
        // loading dialog until onFinishReq dismisses it.
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Each reply is routed by the action-name tag set when the request was built. Any other
        // tag falls through every branch and is ignored.
        if ("doQueryDJSProductDetail".equals(actionName)) {
            // Every detail reply builds a fresh product object, so a refresh after the risk
            // assessment replaces the whole object and the UI is redrawn from it.
            mProduct = new DJSProductDetailVo(reVal);

            if (!mProduct.isSFFX()) {
                rightBtn.setVisibility(View.GONE);
            }

            //安全等级
            CPFXDJ = mProduct.getCPFXDJ();
            // A missing risk level defaults to "5". That shows one star and, in the purchase
            // check, blocks any user whose level is below 5.
            CPFXDJ = StringUtil.isNull(CPFXDJ) ? "5" : CPFXDJ;

            tv_product_name.setText(mProduct.getCPMC());

            // If the rate CPLL is empty, everything below is skipped: only the product name is
            // shown, and status, stars and dates keep their layout defaults.
            if (!StringUtil.isNull(mProduct.getCPLL())) {
                //产品状态(1-在售，2-待售，3-售罄，4-募集结束）
                if (mProduct.getCPZT().equals("1")) {
                    btn_purchase.setEnabled(true);
                    tv_purchase.setText("立即购买");
                    tv_purchase.setTextColor(ContextCompat.getColor(mActivity, R.color.general_state_title));
                } else if (mProduct.getCPZT().equals("2")) {
                    btn_purchase.setEnabled(false);
                    tv_purchase.setText("即将开始");
                    tv_purchase.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    String formode;
                    //预计开始时间为14位时包含时分秒，否则只有年月日
                    if (mProduct.getMJQSR().length() == 14) {
                        formode = DateFormat.DATE_TIME_FORMAT_MODE_USER;
                    } else {
                        formode = DateFormat.DATE_FORMAT_MODE_USER;
                    }
                    tv_begin_hint.setText("预计于" + DateFormat.defulatFromatDateSTS(formode, mProduct.getMJQSR()) + "开始");
                    tv_begin_hint.setVisibility(View.VISIBLE);
                } else if (mProduct.getCPZT().equals("3")) {
                    btn_purchase.setEnabled(false);
                    tv_purchase.setText("已售罄");
                    tv_purchase.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                } else if (mProduct.getCPZT().equals("4")) {
                    btn_purchase.setEnabled(false);
                    tv_purchase.setText("募集已结束");
                    tv_purchase.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                }

                // The investor-promise and highlights rows are shown only when their text exists;
                // the click handlers check the same fields, so a row hidden here could not open
                // anything anyway.
                if (!StringUtil.isNull(mProduct.getTZCN())) {
                    rl_investor_promise.setVisibility(View.VISIBLE);
                } else {
                    rl_investor_promise.setVisibility(View.GONE);
                }

                if (!StringUtil.isNull(mProduct.getCPYS())) {
                    rl_product_points.setVisibility(View.VISIBLE);
                } else {
                    rl_product_points.setVisibility(View.GONE);
                }

                double rate = Double.parseDouble(mProduct.getCPLL());
                // The annual rate is shown with two decimals, rounded half-up.
                tv_product_rate.setText(DoubleFormat.doubleFormat(rate, "0.00", 2, RoundingMode.HALF_UP));
                tv_start_money.setText(MoneyFormat.formatMoney(mProduct.getQSJE()) + "元");
                tv_product_period.setText(mProduct.getZCQX() + "天");

                //安全等级：数值越小，星级越高
                if ("5".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starempty);
                } else if ("4.5".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starhalf);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starempty);
                } else if ("4".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starempty);
                } else if ("3.5".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starhalf);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starempty);
                } else if ("3".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starempty);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starempty);
                } else if ("2.5".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starhalf);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starempty);
                } else if ("2".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starempty);
                } else if ("1.5".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starhalf);
                } else if ("1".equals(CPFXDJ)) {
                    iv_start_I.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_II.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_III.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_IV.setImageResource(R.drawable.hlc_icon_starone);
                    iv_start_V.setImageResource(R.drawable.hlc_icon_starone);
                }
                // The four fundraising and interest dates are converted from the PC pattern to the
                // user pattern through fromatDateBegin8. The income arrival date SYSHRQ uses
                // fromatDateSTS instead.
                tv_collect_start.setText("募集开始\n" + DateFormat.fromatDateBegin8(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getMJQSR()));
                tv_collect_end.setText("募集结束\n" + DateFormat.fromatDateBegin8(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getMJJZR()));
                tv_value_start.setText("起息日\n" + DateFormat.fromatDateBegin8(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getQXRQ()));
                tv_value_end.setText("到期日\n" + DateFormat.fromatDateBegin8(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getDQRQ()));
                tv_invest_max.setText(mProduct.getTZRSX() + "人");
                tv_capital_date.setText(DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getSYSHRQ()));
                tv_interest_date.setText(mProduct.getHKFS());
            }
        } else if ("doQueryLCFXExamResult".equals(actionName)) {
            // Missing fields take defaults: remaining attempts SYPCCS "3" and user risk type
            // LCFGLX "1".
            String SYPCCS = reVal.optString("SYPCCS");
            SYPCCS = StringUtil.isNull(SYPCCS) ? "3" : SYPCCS;
            String LCFGLX = reVal.optString("LCFGLX");
            LCFGLX = StringUtil.isNull(LCFGLX) ? "1" : LCFGLX;
            String PCYXQZ = reVal.optString("PCYXQZ");
            // An expiry date PCYXQZ in the past makes the user re-take the assessment before
            // anything else. The return skips the level comparison, so an expired result never
            // leads to the confirm page. An empty PCYXQZ skips this check.
            if (!StringUtil.isNull(PCYXQZ)) {
                Date yxq = DateFormat.defulatFromatDateSTD(DateFormat.DATE_FORMAT_MODE_PC, PCYXQZ);
                Date cur = new Date();
                if (yxq.before(cur)) {
                    CustomDialog sindlog = new CustomDialog(mActivity);
                    sindlog.onlyBtnListener("", "", "您的风险测评结果已经过期，请重新测评", "去测评", new CustomDialog.OnlyBtnListener() {
                        @Override
                        public void onOkListener() {
                            // Set before opening the assessment page so that onResume reloads the
                            // product when the user comes back.
                            refreshData = true;
                            AgreementH5Activity.startActivity(mActivity, 10010, Constant.FinanceRiskExamUrl + "/" + YouLanHomeActivity.mAccountInfo.userId + "/" + YouLanHomeActivity.mAccountInfo.phoneNum);
                        }
                    });
                    return;
                }
            }

            //剩余测评次数
            int urn = Integer.parseInt(SYPCCS);
            //用户风险承受等级
            int ulvl = Integer.parseInt(LCFGLX);
            //产品风险等级，可能带半级
            double clvl = Double.parseDouble(CPFXDJ);

            // ulvl is an integer and clvl may be a half level. For example, user "3" with product
            // "3.5" gives 3 < 3.5, a mismatch; user "4" with the same product passes and goes
            // straight to the confirm page.
            CustomDialog dlog = new CustomDialog(mActivity);
            if (ulvl < clvl) {
                // With no attempts left (SYPCCS "0"), only the single-button dialog is offered,
                // leading to other products. With attempts left, the two-button dialog also allows
                // re-taking the assessment.
                if (urn == 0) {
                    //已无测评次数，只能选择其他产品
                    CustomDialog sindlog = new CustomDialog(mActivity);
                    // Both level names come from Constant.mFinanceLevel, looked up by the raw
                    // strings CPFXDJ and LCFGLX, so the map keys must use the same spelling as the
                    // server, for example "3.5".
                    sindlog.onlyBtnListener("", "", "该理财产品适合" + Constant.mFinanceLevel.get(CPFXDJ) + "用户购买，您的风险承受能力测评为" + Constant.mFinanceLevel.get(LCFGLX) + ",请选择其他产品", "选择其他产品", new CustomDialog.OnlyBtnListener() {
                        @Override
                        public void onOkListener() {
                            // Opens the product list filtered by this product's merchant and
                            // institution (LCSH, LCJG), with type 2 as used elsewhere for
                            // fixed-term lists. It then finishes this page so Back does not return
                            // to a product the user may not buy.
                            JSONObject json = new JSONObject();
                            json.put("LCSH", mSHBH);
                            json.put("LCJG", mJGID);
                            FinanceProductVo finance = new FinanceProductVo(2, json);
                            DJSFinanceListActivity.startActivity(mActivity, finance);
                            finish();
                        }
                    });
                } else {
                    //可重新测评或选择其他产品
                    dlog.doubleBtnDialog("", "", "该理财产品适合" + Constant.mFinanceLevel.get(CPFXDJ) + "用户购买，您的风险承受能力测评为" + Constant.mFinanceLevel.get(LCFGLX) + ",请重新进行测评或者选择其他产品", "选择其他产品", "重新测评", new CustomDialog.DoubleBtnListener() {
                        @Override
                        public void onRightBtnListener() {
                            // Same path as for an expired assessment: the flag makes onResume
                            // re-query the product after the assessment page closes.
                            refreshData = true;
                            AgreementH5Activity.startActivity(mActivity, 10010, Constant.FinanceRiskExamUrl + "/" + YouLanHomeActivity.mAccountInfo.userId + "/" + YouLanHomeActivity.mAccountInfo.phoneNum);
                        }

                        @Override
                        public void onLeftBtnListener() {
                            JSONObject json = new JSONObject();
                            json.put("LCSH", mSHBH);
                            json.put("LCJG", mJGID);
                            FinanceProductVo finance = new FinanceProductVo(2, json);
                            DJSFinanceListActivity.startActivity(mActivity, finance);
                            finish();
                        }
                    });


                }
            } else {
                // Levels match: the confirm page gets the merchant, the institution and the full
                // product object from the latest detail reply.
                DJSProductConfirmActivity.startActivity(mActivity, mSHBH, mJGID, mProduct);
            }
        } else if ("doQueryLatestBindBankCard".equals(actionName)) {
            String cardNo = reVal.optString("YHKH");
            // An empty card number YHKH means no usable card. The dialog leads to AddCardActivity,
            // and toBackActivity carries this class's simple name so the card flow knows which
            // page to return to.
            if (StringUtil.isNull(cardNo)) {
                CustomDialog dialog = new CustomDialog(mActivity);
                dialog.onlyBtnListener("", "", "您尚未绑卡或者绑定的卡不支持，请先完成绑卡", "确认", new CustomDialog.OnlyBtnListener() {
                    @Override
                    public void onOkListener() {
                        Bundle bundle = new Bundle();
                        bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
                        bundle.putString("CJF_SHBH", mSHBH);
                        bundle.putString("toBackActivity", DJSProductDetailActivity.class.getSimpleName());
                        toActivity(AddCardActivity.class, bundle, false);
                    }
                });
            } else {
                // With a card on file, the flow continues to the same confirm page as the
                // risk-check success path.
                DJSProductConfirmActivity.startActivity(mActivity, mSHBH, mJGID, mProduct);
            }
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Every failed action, whatever its name, shows only the server's "message" text in a
        // one-button dialog.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        // A cancelled request just shows a short toast; the page state is left unchanged.
        showShortToast(R.string.cancel);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is notified before the click is handled.
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        if (viewId == R.id.iv_risk_icon) {
            // The risk icon opens the link in the product's AQDJ field, and only once the detail
            // has loaded and that field is not empty.
            if (!StringUtil.isNull(mProduct) && !StringUtil.isNull(mProduct.getAQDJ())) {
                AgreementH5Activity.startActivity(mActivity, 10010, mProduct.getAQDJ());
            }
        } else if (viewId == R.id.rl_project_introduce) {//项目介绍
            if (!StringUtil.isNull(mProduct) && !StringUtil.isNull(mProduct.getXMJS())) {
                //项目介绍
                if (mProduct.getXMJS().trim().endsWith(".pdf")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mProduct.getXMJS().trim());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    //链接跳转到H5界面，否则跳转到文本样式界面
                    if (mProduct.getXMJS().trim().startsWith("http")) {
                        AgreementH5Activity.startActivity(mActivity, 10010, mProduct.getXMJS());
                    } else {
                        // ScanningResultActivity.isDJS is a static flag set just before the
                        // plain-text page opens. The text is prefixed with five spaces when passed
                        // as "result".
                        ScanningResultActivity.isDJS = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("result", "     " + mProduct.getXMJS());
                        toActivity(ScanningResultActivity.class, bundle, false);
                    }
                }
            }
        } else if (viewId == R.id.btn_purchase) {//立即购买
            //先查询风险测评结果
            if (!StringUtil.isNull(mProduct)) {
                doQueryLCFXExamResult();
            }
        } else if (viewId == R.id.rl_support_bank) {//支持银行
            // The supported-bank list needs only the merchant number SHBH, so it works even before
            // the detail reply arrives.
            HLCSupportCardListActivity.startActivity(mActivity, mSHBH, false);
        } else if (viewId == R.id.rl_risk_introduce) {//风险提示
            if (!StringUtil.isNull(mProduct) && !StringUtil.isNull(mProduct.getFXTS())) {
                //风险提示
                if (mProduct.getFXTS().trim().endsWith(".pdf")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mProduct.getFXTS().trim());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    //链接跳转到H5界面，否则跳转到文本样式界面
                    if (mProduct.getFXTS().trim().startsWith("http")) {
                        AgreementH5Activity.startActivity(mActivity, 10010, mProduct.getFXTS());
                    } else {
                        ScanningResultActivity.isDJS = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("result", "     " + mProduct.getFXTS());
                        toActivity(ScanningResultActivity.class, bundle, false);
                    }
                }
            }
        } else if (viewId == R.id.rl_product_points) {//产品亮点（产品优势）
            if (!StringUtil.isNull(mProduct) && !StringUtil.isNull(mProduct.getCPYS())) {
                //产品亮点
                if (mProduct.getCPYS().trim().endsWith(".pdf")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mProduct.getCPYS().trim());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    //链接跳转到H5界面，否则跳转到文本样式界面
                    if (mProduct.getCPYS().trim().startsWith("http")) {
                        AgreementH5Activity.startActivity(mActivity, 10010, mProduct.getCPYS());
                    } else {
                        ScanningResultActivity.isDJS = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("result", "     " + mProduct.getCPYS());
                        toActivity(ScanningResultActivity.class, bundle, false);
                    }
                }
            }
        } else if (viewId == R.id.rl_investor_promise) {//投资者承诺
            if (!StringUtil.isNull(mProduct) && !StringUtil.isNull(mProduct.getTZCN())) {
                //投资者承诺
                if (mProduct.getTZCN().trim().endsWith(".pdf")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mProduct.getTZCN().trim());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    //链接跳转到H5界面，否则跳转到文本样式界面
                    if (mProduct.getTZCN().trim().startsWith("http")) {
                        AgreementH5Activity.startActivity(mActivity, 10010, mProduct.getTZCN());
                    } else {
                        ScanningResultActivity.isDJS = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("result", "     " + mProduct.getTZCN());
                        toActivity(ScanningResultActivity.class, bundle, false);
                    }
                }
            }
        } else if (viewId == R.id.rl_faq) {//常见问题
            // The FAQ opens the H5 page by the fixed code 10025 alone, with no product data, so it
            // works before the detail loads.
            AgreementH5Activity.startActivity(mActivity, 10025);
        } else if (viewId == R.id.btn_right) {
        }
    }

    /**
     * Entry point for other pages. The extra keys must match the getStringExtra keys read in init.
     * CPMC, CPDM, CPLX, JGID and SHBH are also sent back to the server in the detail query.
     */
    public static void startActivity(Activity context, String cpmc, String cpdm, String cplx, String jgid, String shbh) {
        Intent intent = new Intent(context, DJSProductDetailActivity.class);
        intent.putExtra("CPMC", cpmc);
        intent.putExtra("CPDM", cpdm);
        intent.putExtra("CPLX", cplx);
        intent.putExtra("JGID", jgid);
        intent.putExtra("SHBH", shbh);
        context.startActivity(intent);
    }
}
