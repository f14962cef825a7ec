/*
 * Shows the result of a fixed-term purchase: the amount, the expected income, the due date and the
 * payment method, all read from the extras that startActivity writes. The share icon is hidden
 * when the product's isSFFX is false. The check-detail button opens
 * DJSPurchaseResultDetailActivity with the payment order and closes this page. Without extras,
 * none of the fields are filled in.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.DJSProductDetailVo;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 购买结果页面
 * 
 */
public class DJSPurchaseResultActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = DJSPurchaseResultActivity.class
			.getSimpleName();

	private ImageView iv_djs_share;
	private TextView tv_invest_amount;
	private TextView tv_estimate_invennue;
	private TextView tv_end_date;
	private TextView tv_pay_channel;
	private Button btn_check_detail;
	private String mInvestMoney;
	private String mInvestInvennue;
	private String mInvestPeriod;
	private String mInvestPay;
	private String mOrder;
	private String mSHBH;
	private String mJGID;
	private DJSProductDetailVo mProduct;

	@Override
	public void setLayout() {

		setContentView(R.layout.activity_djs_purchase_result, 3);
	}

	@Override
	public void init() {

		getTitlebarView().setTitle("定期理财");
		if (getIntent().getExtras() != null) {
			// These keys must match those written in startActivity.
			mInvestMoney = getIntent().getStringExtra("DDJE");
			mInvestInvennue = getIntent().getStringExtra("YQSY");
			mInvestPeriod = getIntent().getStringExtra("DQSJ");
			mInvestPay = getIntent().getStringExtra("ZFFS");
			mOrder = getIntent().getStringExtra("ZFDD");
			// 控制是否分享
			mSHBH = getIntent().getStringExtra("SHBH");//科目编号
			mJGID = getIntent().getStringExtra("JGID");
			iv_djs_share = (ImageView) findViewById(R.id.iv_djs_share);//分享按钮
			mProduct = (DJSProductDetailVo) getIntent().getSerializableExtra("PRODUCT");
			// isSFFX is called on the product without a null check, so callers must pass a
			// non-null product.
			if(!mProduct.isSFFX()){
				iv_djs_share.setVisibility(View.GONE);
			}
			iv_djs_share = (ImageView) findViewById(R.id.iv_djs_share);
			iv_djs_share.setOnClickListener(this);
			tv_invest_amount = (TextView) findViewById(R.id.tv_invest_amount);
			tv_estimate_invennue = (TextView) findViewById(R.id.tv_estimate_invennue);
			tv_end_date = (TextView) findViewById(R.id.tv_end_date);
			tv_pay_channel = (TextView) findViewById(R.id.tv_pay_channel);
			btn_check_detail = (Button) findViewById(R.id.btn_check_detail);
			btn_check_detail.setOnClickListener(this);

			// The amount goes through MoneyFormat, while the expected income is shown exactly as
			// received, with only "元" appended.
			tv_invest_amount.setText(MoneyFormat.formatMoney(mInvestMoney) + "元");
			tv_estimate_invennue.setText(mInvestInvennue + "元");
			// Uses the date-only patterns, converting the due date from the PC date format into
			// the user-facing date format.
			tv_end_date.setText(DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, mInvestPeriod));
			tv_pay_channel.setText(mInvestPay);

		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int viewId = v.getId();
		if (viewId == R.id.btn_check_detail) {
			// 跳转到交易详情
			DJSPurchaseResultDetailActivity.startActivity(mActivity, mOrder);
			finish();
		} else if (viewId == R.id.iv_djs_share) {
		}

	}

	/**
	 * 
	 * @param context 
	 * @param money 产品金额
	 * @param invennue 预期收益
	 * @param date 到期时间
	 * @param payMethod 支付方式
	 * @param order 支付订单
	 * @param shbh 科目
	 * @param jgid 产品ID
	 * @param product 产品信息实体DJSProductDetailVo
	 */
	public static void startActivity(Activity context,String money,String invennue,
			String date,String payMethod,String order,String shbh,String jgid,DJSProductDetailVo product) {
		// Every argument is stored under its own key; the product travels as a serializable extra
		// under "PRODUCT".
		Intent intent = new Intent(context,DJSPurchaseResultActivity.class);
		intent.putExtra("DDJE",money);
		intent.putExtra("YQSY",invennue);
		intent.putExtra("DQSJ",date);
		intent.putExtra("ZFFS",payMethod);
		intent.putExtra("ZFDD",order);
		intent.putExtra("SHBH",shbh);
		intent.putExtra("JGID",jgid);
		intent.putExtra("PRODUCT",product);
		context.startActivity(intent);
	}

}
