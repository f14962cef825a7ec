/*
 * A home screen for a wealth product account that reloads the user's assets on every resume. From
 * the asset list it keeps the entry whose LCBK is "B" in mAssets, shows its balances, and then
 * requests product info, which fills the seven-day rate, mLJDZ and mProduct. Click handlers use
 * mAssets, and for most actions its isSFJH flag, to choose between opening a feature screen and
 * showing the open-account dialog. All network results arrive in onActionCompleted or
 * onActionFailed, told apart by transkey strings.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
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

public class XLBHomeActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {
	private static final String TAG = XLBHomeActivity.class.getSimpleName();

	private TextView tv_yesterday_in; //昨日收益
	private TextView tv_added_in; //累计收益
	private TextView tv_total; //总资产
	private TextView tv_qr;
	private LinearLayout ll_total_fund;
	private LinearLayout ll_qrsy;

	private RelativeLayout rl_salary_auto_in; //定投
	private RelativeLayout rl_inout_rule; //转入转出规则
	private RelativeLayout rl_e_account; //收益账户
	private RelativeLayout rl_common_faq; //常见问题

	private Button btn_out; //转出
	private Button btn_in; //转入

	/**
	 * Null until an asset response contains an LCBK "B" entry; a later response with no such entry
	 * keeps the previous value.
	 */
	private PersonalAssetsVo mAssets = null;
	/**
	 * Raw JSON text of the last product-info response, passed on to the product-info and regular
	 * transfer screens; empty before the first response.
	 */
	private String mProduct = "";
	/**
	 * Null until product info arrives; passed to the rules page.
	 */
	private String mLJDZ;
	/**
	 * The DSLB list from the latest regular-records query.
	 */
	private JSONArray DSLB;

	@Override
	public void init() {
		getTitlebarView().setTitle("上海银行理财");

		tv_yesterday_in = (TextView) findViewById(R.id.tv_yesterday_in);
		tv_yesterday_in.setOnClickListener(this);
		tv_added_in = (TextView) findViewById(R.id.tv_added_in);
		tv_added_in.setOnClickListener(this);
		tv_total = (TextView) findViewById(R.id.tv_total);

		tv_qr = (TextView) findViewById(R.id.tv_qr); //七日年化数值
		ll_total_fund = (LinearLayout) findViewById(R.id.ll_total_fund);
		ll_total_fund.setOnClickListener(this);
		ll_qrsy = (LinearLayout) findViewById(R.id.ll_qrsy);
		ll_qrsy.setOnClickListener(this);

		rl_salary_auto_in = (RelativeLayout) findViewById(R.id.rl_salary_auto_in);
		rl_salary_auto_in.setOnClickListener(this);
		rl_inout_rule = (RelativeLayout) findViewById(R.id.rl_inout_rule);
		rl_inout_rule.setOnClickListener(this);
		rl_e_account = (RelativeLayout) findViewById(R.id.rl_e_account);
		rl_e_account.setOnClickListener(this);
		rl_common_faq = (RelativeLayout) findViewById(R.id.rl_common_faq);
		rl_common_faq.setOnClickListener(this);

		btn_out = (Button) findViewById(R.id.btn_out);
		btn_out.setOnClickListener(this);
		btn_in = (Button) findViewById(R.id.btn_in);
		btn_in.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume means balances are fresh again after returning from the
		// transfer screens.
		xzbAssetsInfo();
	}

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_xlb_home, 3);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int i = v.getId();
		if (i == R.id.btn_out) { //转出
			XLBTransferInOutActivity.startActivity(mActivity, true);

		} else if (i == R.id.btn_in) { //转入
			// Transfer in requires an activated account, while transfer out above opens without
			// any check.
			if (mAssets != null && mAssets.isSFJH()) {
				XLBTransferInOutActivity.startActivity(mActivity, false);
			} else {
				showOpenAccountDialog();
			}

		} else if (i == R.id.rl_salary_auto_in) { //定时转入转出
			if (mAssets != null && mAssets.isSFJH()) {
				doQueryXLBRegularRecords();
			} else {
				showOpenAccountDialog();
			}

		} else if (i == R.id.rl_inout_rule) { //转入转出规则
			// Passes whatever mLJDZ holds at that moment, which is null before the first
			// product-info response.
			AgreementH5Activity.startActivity(mActivity, 10010, mLJDZ);

		} else if (i == R.id.rl_e_account) { //收益账户
			if (mAssets != null && mAssets.isSFJH()) {
				XLBSHBankActivity.startAcitivyt(mActivity, mAssets.getLCZH(), mAssets.getZHYE(), mAssets.getKYJJFE(), mAssets.getKYYE(), mAssets.getLCSH());
			} else {
				showOpenAccountDialog();
			}

		} else if (i == R.id.rl_common_faq) { //常见问题
			AgreementH5Activity.startActivity(mActivity, 10018);

		} else if (v.getId() == R.id.tv_yesterday_in | v.getId() == R.id.tv_added_in) { //收益明细
			// Without an activated account these detail rows do nothing, with no dialog.
			if (mAssets != null && mAssets.isSFJH()) {
				XLBYesterdayIncomeActivity.startActivity(mActivity);
			}

		} else if (v.getId() == R.id.ll_total_fund) { //转入转出明细
			if (mAssets != null && mAssets.isSFJH()) {
				XLBTransHistoryActivity.startActivity(mActivity, mAssets);
			}

		} else if (v.getId() == R.id.ll_qrsy) { //万份七日
			// This row needs only a loaded mAssets, not an activated account.
			if (mAssets != null) {
				XLBProductInfoActivity.startActivity(mActivity, XLBHomeActivity.class.getSimpleName(), "上海银行理财", mAssets.getZSY() + "",
						mAssets.getZRSY() + "", mProduct);
			}
		}
	}

	/** 未开户 */
	private void showOpenAccountDialog() {
		// The confirm button opens activation only when mAssets is loaded; cancel does nothing.
		CustomDialog ad = new CustomDialog(mActivity);
		ad.doubleBtnDialog("您尚未开户，请先完成上海银行开户", "取消", "确认", new CustomDialog.DoubleBtnListener() {
			@Override
			public void onRightBtnListener() {
				if (mAssets != null) {
					XLBActivateRealTimeActivity.startActivity(mActivity, mAssets.getLCSH());
				}
			}

			@Override
			public void onLeftBtnListener() {
			}
		});
	}

	private void xzbAssetsInfo() {
		JSONObject param = new JSONObject();
		param.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		HttpReqs.doXzbAssetsInfo(mActivity, param, new HResHandlers(this, "xzbAssetsInfo"));
	}

	/** 理财信息查询 */
	private void doXzbProductInfo() {
		JSONObject param = new JSONObject();
		// Query date is the current date offset by -1 in DATE_FORMAT_MODE_PC format.
		param.put("CXRQ", DateFormat.getCurDateNextN(DateFormat.DATE_FORMAT_MODE_PC, -1));
		// Dereferences mAssets; its only caller checks mAssets first.
		param.put("CPLX", mAssets.getCPLX());
		param.put("CPDM", mAssets.getCPDM());
		param.put("CPMC", "易理财货币基金");
		param.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		HttpReqs.doXzbProductInfo(mActivity, param, new HResHandlers(this, "xzbProductInfo"));
	}

	/**
	 * 零钱宝定期转入转出明细查询（上海行）
	 */
	private void doQueryXLBRegularRecords() {
		JSONObject param = new JSONObject();
		param.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		param.put("DSLX", "0");// 定时类型
		param.put("FLAG", "1");
		param.put("ZFMM", "");
		// The result comes back under "doXLBTransferRegular", which picks the next screen.
		HttpReqs.doXLBTransferAutoInOut(mActivity, "", param, new HResHandlers(this, "doXLBTransferRegular"));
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
	public void onActionCompleted(JSONObject reVal, String transkey) {
		if ("xzbAssetsInfo".equals(transkey)) { //总资产（昨日收益、累计收益）
			// Each matching entry replaces mAssets, so if several have LCBK "B" the last one wins.
			JSONArray CPDMS = reVal.optJSONArray("CPDM");
			if (!StringUtil.isNull(CPDMS) && CPDMS.length() > 0) {
				for (int i = 0; i < CPDMS.length(); i++) {
					JSONObject CPDM = CPDMS.optJSONObject(i);
					if (CPDM != null && "B".equals(CPDM.optString("LCBK"))) {
						mAssets = new PersonalAssetsVo(2, CPDM, true);
					}
				}
				// Balances are written only for activated accounts; otherwise the views keep their
				// layout values.
				if (mAssets != null) {
					if (mAssets.isSFJH()) {
						tv_total.setText(MoneyFormat.formatMoney(mAssets.getKYYE() + ""));
						tv_yesterday_in.setText(MoneyFormat.formatMoney(mAssets.getZRSY() + ""));
						tv_added_in.setText(MoneyFormat.formatMoney(mAssets.getZSY() + ""));
						// Transfer out is disabled exactly when the available balance KYYE is 0.
						if (mAssets.getKYYE() == 0) {
							btn_out.setEnabled(false);
						} else {
							btn_out.setEnabled(true);
						}
					}
				}

				// Product info is requested after every non-empty asset response once assets are
				// known, so each onResume also refreshes the seven-day rate, mLJDZ and mProduct.
				if (mAssets != null) {
					doXzbProductInfo();
				}
			} else {
				// A missing or empty CPDM list closes the screen after a toast.
				showLongToast("获取福利通信息为空");
				finish();
			}

		} else if ("xzbProductInfo".equals(transkey)) { //七日年化
			mLJDZ = reVal.optString("LJDZ");
			mProduct = reVal.toString();
			JSONArray tempArray = reVal.optJSONArray("QTSYL");
			if (!StringUtil.isNull(tempArray) && tempArray.length() > 0) {
				// Uses the last QTSYL entry; SYL defaults to 0, is multiplied by 100 and rounded
				// half-up to three decimals, so 0.0235 shows as "2.350%".
				JSONObject jObject = tempArray.optJSONObject(tempArray.length() - 1);
				if (!StringUtil.isNull(jObject)) {
					tv_qr.setText(DoubleFormat.doubleFormat(jObject.optDouble("SYL", 0) * 100,
							"0.000", 3, RoundingMode.HALF_UP)
							+ "%");
				}
			}

		} else if ("doXLBTransferRegular".equals(transkey)) { //定投查询
			DSLB = reVal.optJSONArray("DSLB");
			// Existing records open the record list; an empty or missing list opens the setup page
			// with no record.
			if (DSLB != null && DSLB.length() != 0) { //有记录，走定投记录页
				XLBRegularInOutRecordActivity.startActivity(mActivity, false, mProduct, mAssets);
			} else { //无记录，直接走定投设置页
				XLBRegularInOutActivity.startActivity(mActivity, null, false, mProduct, mAssets);
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject reVal, String transkey) {
		// Every failed request shows only the server message, with no state reset.
		CustomDialog.showOnlyDialog(mActivity, reVal.optString("message"));
	}

	@Override
	public void onActionCancel(String transkey) {
		showShortToast(R.string.cancel);
	}

	/**
	 * Needs no extras, because the screen loads all of its data on resume.
	 */
	public static void startActivity(Activity activity) {
		activity.startActivity(new Intent(activity, XLBHomeActivity.class));
	}

}
