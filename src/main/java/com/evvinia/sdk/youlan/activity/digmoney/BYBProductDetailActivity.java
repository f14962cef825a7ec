/*
 * Detail screen for a short-term finance product. It reads the product identifiers from the
 * launching intent, and onResume requests the product detail each time the screen comes back. The
 * response builds mProduct and fills the amount, rate, term and date views. onClick dispatches by
 * view id to the transaction list, yield info, rule or risk documents, transfer in or out,
 * in-transit records and FAQ. Transfer-in for a user without an opened account first looks up the
 * latest bound card. That result either prompts card binding or opens the transfer screen. Both
 * requests return through onActionCompleted, which tells them apart by the action name given to
 * HResHandlers.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.quick.ScanningResultActivity;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.DoubleFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;
import java.util.HashMap;

/**半月宝产品详情
 */
public class BYBProductDetailActivity extends BaseActivity implements IHttpHandler, View.OnClickListener{

	private static final String TAG = BYBProductDetailActivity.class.getSimpleName();

	private String mSHBH;
	private String mJGID;
	private String mCPDM;
	private String mCPLX;
	private String mCPMC;
	private FinanceProductVo mLcb_finance;

	private TextView tv_product_revenue;
	private TextView tv_hold_amount;
	private TextView tv_pending_amount;

	private TextView tv_product_rate;
	private TextView tv_lock_period;
	private TextView tv_start_amount;
	private TextView tv_increase_unit;
	private TextView tv_pay_method;
	
	private TextView tv_collect_start;//转入日期
	private TextView tv_collect_end;//起息日期
	private TextView tv_value_start;//首笔收益到账日期
	private TextView tv_value_end;//可自由转出日期

	private RelativeLayout rl_finance_rule;//收益规则
	private RelativeLayout rl_product_manual;//计算说明
	private RelativeLayout rl_risk_introduce;//风险说明
	private LinearLayout ll_onway;//在途详情
	private RelativeLayout rl_faq;//常见问题

	private Button btn_byb_redeem;
	private Button btn_byb_charge;//转入

	private LCBUserAssetVo mProduct;
	
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_byb_product_detail, 3);
	}

	@Override
	public void init() {
		// Views and click listeners are bound only when the intent carries extras.
		if (this.getIntent().getExtras() != null) {
			mCPMC = this.getIntent().getStringExtra("CPMC");//产品名称
			mCPDM = this.getIntent().getStringExtra("CPDM");//产品代码
			mCPLX = this.getIntent().getStringExtra("CPLX");//产品类型
			mJGID = this.getIntent().getStringExtra("JGID");//机构ID
			mSHBH = this.getIntent().getStringExtra("SHBH");//商户编号
			mLcb_finance = (FinanceProductVo) this.getIntent().getSerializableExtra("lcb_finance");

			getTitlebarView().setTitle("短期理财");
			// The title bar's right button is stretched to full bar height with wrap width and
			// labelled 明细; onClick sends it to the transaction list.
			Button btnRight = getTitlebarView().getRightBtn();
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
			layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			btnRight.setLayoutParams(layoutParams);
			btnRight.setText("明细");	
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setOnClickListener(this);

			tv_product_revenue = (TextView) this.findViewById(R.id.tv_product_revenue);
			tv_product_revenue.setOnClickListener(this);
			tv_hold_amount = (TextView) this.findViewById(R.id.tv_hold_amount);
			tv_hold_amount.setOnClickListener(this);
			tv_pending_amount = (TextView) this.findViewById(R.id.tv_pending_amount);
			
			tv_product_rate = (TextView) this.findViewById(R.id.tv_product_rate);
			tv_product_rate.setOnClickListener(this);
			tv_lock_period = (TextView) this.findViewById(R.id.tv_lock_period);
			tv_start_amount = (TextView) this.findViewById(R.id.tv_start_amount);
			tv_increase_unit= (TextView) this.findViewById(R.id.tv_increase_unit);
			tv_pay_method = (TextView) this.findViewById(R.id.tv_pay_method);
			
			tv_collect_start = (TextView) this.findViewById(R.id.tv_collect_start);
			tv_collect_end = (TextView) this.findViewById(R.id.tv_collect_end);
			tv_value_start = (TextView) this.findViewById(R.id.tv_value_start);
			tv_value_end = (TextView) this.findViewById(R.id.tv_value_end);
			
			rl_finance_rule = (RelativeLayout) this.findViewById(R.id.rl_finance_rule);
			rl_finance_rule.setOnClickListener(this);
			rl_product_manual= (RelativeLayout) this.findViewById(R.id.rl_product_manual);
			rl_product_manual.setOnClickListener(this);
			rl_risk_introduce = (RelativeLayout) this.findViewById(R.id.rl_risk_introduce);
			rl_risk_introduce.setOnClickListener(this);
			rl_faq = (RelativeLayout) this.findViewById(R.id.rl_faq);
			rl_faq.setOnClickListener(this);
			btn_byb_redeem = (Button) this.findViewById(R.id.btn_byb_redeem);
			btn_byb_redeem.setOnClickListener(this);
			btn_byb_charge = (Button) this.findViewById(R.id.btn_byb_charge);
			btn_byb_charge.setOnClickListener(this);
			ll_onway = (LinearLayout) this.findViewById(R.id.ll_onway);
			ll_onway.setOnClickListener(this);
		}
	}

	/**
	 * The query runs on every resume, so amounts reload after returning from the transfer or
	 * card-binding screens.
	 */
	@Override
	protected void onResume() {
		//每次回到页面时刷新产品详情
		doQueryBYBProductDetail();
		super.onResume();
	}

	/**
	 * 半月宝产品详情
	 */

	private void doQueryBYBProductDetail() {
		JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);//用户编号
		params.put("SHBH", mSHBH);
		params.put("JGBH", mJGID);
		// CXRQ is today's date in DATE_FORMAT_MODE_PC form.
		params.put("CXRQ", DateFormat.getCurDate(DateFormat.DATE_FORMAT_MODE_PC));
		params.put("CPDM", mCPDM);
		params.put("CPLX", mCPLX);
		params.put("CPMC", mCPMC);
        // This action name must equal the string checked in onActionCompleted, or the response is
        // ignored.
        HttpReqs.doQueryLCBDetail(mActivity, params, new HResHandlers(this, "doQueryBYBProductDetail"));	
	}
	
	/***
	 * 获取最近绑卡
	 */
	private void doQueryLatestBindBankCard() {
			JSONObject payMeted = new JSONObject();
			payMeted.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);//用户编号
			payMeted.put("SHBH", mSHBH);
			// The response arrives under "doQueryLatestBindBankCard" and decides between binding a
			// card and opening transfer-in.
			HttpReqs.doQueryLatestBindBankCard(mActivity, payMeted,
					new HResHandlers(this, "doQueryLatestBindBankCard"));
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
		if ("doQueryBYBProductDetail".equals(actionName)) {
			mProduct = new LCBUserAssetVo(reVal);
			if(mProduct == null)
				showShortToast("获取半月宝产品信息为空");
			else
			{
				// Amounts and the redeem button are updated only when isSFKH is true; otherwise
				// those views keep their previous state.
				if(mProduct.isSFKH())//用户是否可以操作 是否开户
				{
					tv_product_revenue.setText(MoneyFormat.formatMoney(""+mProduct.getZYSY()));
					tv_hold_amount.setText(MoneyFormat.formatMoney(""+mProduct.getCYZC()));
					tv_pending_amount.setText(MoneyFormat.formatMoney(""+mProduct.getZTZJ()));
					btn_byb_redeem.setEnabled(true);
				}
				
				//获取7日年化收益....
				double rateLong = mProduct.getQTSYL().optJSONObject(6) == null ? 0
						: mProduct.getQTSYL().optJSONObject(6).optDouble("SYL", 0);
				// rateLong is the SYL field of the seventh QTSYL entry (index 6), or 0 when that
				// entry or field is absent.
				if(StringUtil.isNull(rateLong))
					showShortToast("产品最近收益率未返回");
				else
				{
					// SYL is a fraction: 0.032156 × 100 = 3.2156, rounded half-up to three
					// decimals gives "3.216%".
					tv_product_rate.setText(DoubleFormat.doubleFormat(rateLong*100, "0.000", 3, RoundingMode.HALF_UP) + "%");
					// SDRQ is shown as a count of days.
					tv_lock_period.setText(""  + mProduct.getSDRQ() + "天");
					tv_start_amount.setText(MoneyFormat.formatMoney(""+mProduct.getQSJE()) + "元");
					tv_increase_unit.setText(MoneyFormat.formatMoney(""+mProduct.getDZJE()) + "元");
					//理财宝份额转换
					tv_pay_method.setText( "理财宝份额转换");
					//转入日期
					tv_collect_start.setText("转入\n" + DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getZRRQ()));
					//起息日期
					tv_collect_end.setText("起息\n" + DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getQXRQ()));
					// Each date is converted from PC format to user format and placed on a second
					// line under its label.
					tv_value_start.setText("首笔收益到账\n" + DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getSYRQ()));
					tv_value_end.setText("可自由转出\n" + DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mProduct.getZCRQ()));
				}
			}
		} 
		else if("doQueryLatestBindBankCard".equals(actionName))
		{
			// An empty or missing YHKH means no usable bound card.
			String cardNo = reVal.optString("YHKH");
			if(StringUtil.isNull(cardNo))
			{
				final CustomDialog dialog = new CustomDialog(mActivity);
				// Confirming opens AddCardActivity with the phone number, merchant number and this
				// class's simple name as toBackActivity.
				dialog.onlyBtnListener("","","您尚未绑卡或者绑定的卡不支持，请先完成绑卡", "确认",
					new CustomDialog.OnlyBtnListener() {
						@Override
						public void onOkListener() {
							Bundle bundle = new Bundle();
							bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);//添加账户
							bundle.putString("CJF_SHBH", mSHBH);//冲正方商户编号
							bundle.putString("toBackActivity", BYBProductDetailActivity.class.getSimpleName());
							toActivity(AddCardActivity.class, bundle, false); // 绑卡
						}
					});
			}
			else
			{
				// A card exists, so the transfer screen opens in transfer-in mode; the second
				// argument is true here and false for redeem.
				BYBTransferInOutActivity.startActivity(mActivity, true, mJGID, mSHBH, mCPDM, false);
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Shows the server's message field for a failure of either request.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Both the held-amount text and the title bar's right button open the transaction list for
		// this institution and product.
		if (v.getId() == R.id.tv_hold_amount |v.getId() == R.id.btn_right) {
			//半月宝交易明细
			LCBTransListActivity.startActivity(mActivity, mJGID, mCPDM);
		}else if(v.getId()==R.id.tv_product_rate|v.getId()==R.id.tv_product_revenue){ //最新年化收益率 和 收益明细

			// Before the detail response arrives, tapping the rate or revenue does nothing.
			if (mProduct!=null){

				JSONObject products = new JSONObject();
				products.put("WFSY", mProduct.getWFSY());
				products.put("QTSYL", mProduct.getQTSYL());
				// WFSY and QTSYL are packed into one JSON string and passed with the cumulative
				// (LJSY) and ZYSY figures.
				XLBProductInfoActivity.startActivity(mActivity, BYBProductDetailActivity.class.getSimpleName(), "短期理财", ""+mProduct.getLJSY(),""+mProduct.getZYSY(), products.toString());
			}
		
		}
		else if (v.getId() == R.id.rl_product_manual && mProduct != null) {// 计算说明
			//计算说明是链接时用H5打开，否则以文本显示
			if (mProduct.getCPSM().startsWith("http")) {
				// CPSM is opened as an H5 page when it starts with http; any other text goes to
				// ScanningResultActivity.
				AgreementH5Activity.startActivity(mActivity, 10010,mProduct.getCPSM());
			} else {
				// isDJS is a static flag on the target, so it is set again before each launch.
				ScanningResultActivity.isDJS = true;
				Bundle bundle = new Bundle();
				bundle.putString("result", "     " + mProduct.getCPSM());// 加五个空格，达到首行缩进效果
				toActivity(ScanningResultActivity.class, bundle, false);
			}
		}
		else if (v.getId() == R.id.rl_finance_rule && mProduct != null) {// 收益规则
			//收益规则是pdf文件的时候，点击收益规则后，跳转到浏览器打开文件。
			if (mProduct.getSYGZ().trim().endsWith(".pdf")) { 
				// The .pdf check runs first, so a PDF address that also starts with http goes to
				// an external ACTION_VIEW viewer rather than the H5 page.
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");    
				Uri content_url = Uri.parse(mProduct.getSYGZ().trim());   
				intent.setData(content_url);  
				startActivity(intent);
			} else if (mProduct.getSYGZ().trim().startsWith("http")) {//收益规则是链接时用H5打开
				AgreementH5Activity.startActivity(mActivity, 10010,mProduct.getSYGZ());
			}else {//否则以文本显示
				ScanningResultActivity.isDJS = true;
				Bundle bundle = new Bundle();
				bundle.putString("result", "     " + mProduct.getSYGZ()); // 加五个空格，达到首行缩进效果
				toActivity(ScanningResultActivity.class, bundle, false);
			}
		}
		else if (v.getId() == R.id.rl_risk_introduce && mProduct != null) {//风险说明
			// Same dispatch order as the yield rules: a PDF goes to an external viewer, then http
			// goes to H5, and anything else is shown as text.
			if (mProduct.getFXTS().trim().endsWith(".pdf")) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");    
				Uri content_url = Uri.parse(mProduct.getFXTS().trim());   
				intent.setData(content_url);  
				startActivity(intent);
			} else if (mProduct.getFXTS().trim().startsWith("http")) {//风险提示是链接时用H5打开
				AgreementH5Activity.startActivity(mActivity, 10010,mProduct.getFXTS());
			}else {
				ScanningResultActivity.isDJS = true;
				Bundle bundle = new Bundle();
				bundle.putString("result", "     " + mProduct.getFXTS()); // 加五个空格，达到首行缩进效果
				toActivity(ScanningResultActivity.class, bundle, false);
			}
		}
		else if (v.getId() == R.id.btn_byb_charge) {
			// With an opened account the transfer screen opens directly; otherwise, including
			// before the detail has loaded, the bound-card lookup decides.
			if (mProduct != null && mProduct.isSFKH()  ) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("local", "半月宝转入");
				
				BYBTransferInOutActivity.startActivity(mActivity, true, mJGID, mSHBH, mCPDM, false);
			} else {
				doQueryLatestBindBankCard();
			}
		}
		else if (v.getId() == R.id.btn_byb_redeem) {//赎回
			// false opens the transfer screen in redeem mode.
			BYBTransferInOutActivity.startActivity(mActivity, false, mJGID, mSHBH, mCPDM, false);
		}
		else if (v.getId() == R.id.ll_onway) {//在途详情
			// true selects in-transit records; mJGID is passed as that screen's JGBH.
			BYBLockRecordActivity.startActivity(mActivity, true, mJGID, mCPDM);
		}
		else if (v.getId() == R.id.rl_faq) {//常见问题
			AgreementH5Activity.startActivity(mActivity, 10026);
		}
	}

	/**
	 * 启动此Activity
	 */
	public static void startActivity(Activity ac, String cpmc, String cpdm,String cplx,String jgid,String shbh) {
		// Extra keys match those read in init; lcb_finance is not set here, so mLcb_finance stays
		// null for screens started this way.
		Intent intent = new Intent(ac, BYBProductDetailActivity.class);
		intent.putExtra("CPMC", cpmc);
		intent.putExtra("CPDM", cpdm);
		intent.putExtra("CPLX", cplx);
		intent.putExtra("JGID", jgid);
		intent.putExtra("SHBH", shbh);
		ac.startActivity(intent);
	}
}
