/*
 * Shows the banks that support quick payment for a merchant, with their single-payment and daily
 * limits, split into a debit-card list and a credit-card list. init reads the merchant number and
 * the credit-tab flag from the intent, binds the debit adapter and requests the debit list.
 * Tapping a tab swaps the ListView's adapter and fetches that card type again. Both requests
 * report back through onActionCompleted, which tells them apart by the action name passed to
 * HResHandlers. Each adapter holds the same list instance that the response handler refills in
 * place.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.CardItem;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.FontHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持银行列表
 */
public class HLCSupportCardListActivity extends BaseActivity implements IHttpHandler, View.OnClickListener {
	/**
	 * Backing lists owned by the activity; the adapters keep references to these exact instances,
	 * so responses must clear and refill them rather than replace them.
	 */
	private List<CardItem> mDepositList = new ArrayList<CardItem>();
	private List<CardItem> mCreditList = new ArrayList<CardItem>();
	/**
	 * Merchant number sent as SHBH in both list requests; empty until init fills it from the
	 * intent or the logged-in account.
	 */
	private String mSHBH = "";
	/**
	 * When false, the tab bar stays hidden and only the debit list is ever loaded.
	 */
	private boolean mCreditShow = false;
	// 储蓄卡
	private TextView tv_deposit_card;
	private View v_deposit_card;
	// 信用卡
	private TextView tv_credit_card;
	private View v_credit_card;

	private LinearLayout ll_title_tab;
	private ListView lv_hlc_support_card;
	private HLCSupportCardAdapter mDepositAdapter;
	private HLCSupportCardAdapter mCreditAdapter;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_hlc_support_card_list, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("支持银行列表");
		if (getIntent().getExtras() != null) {
			// getStringExtra can return null here, which the StringUtil.isNull check below also
			// covers.
			mSHBH = getIntent().getStringExtra("SHBH");
			mCreditShow = getIntent().getBooleanExtra("isCredit", false);
		}
		if (StringUtil.isNull(mSHBH)){
			// 未传入商户编号时使用登录帐户的商户号
			mSHBH = YouLanHomeActivity.mAccountInfo.merchantNo;
		}

		tv_deposit_card = (TextView) findViewById(R.id.tv_deposit_card);
		tv_deposit_card.setOnClickListener(this);
		tv_credit_card = (TextView) findViewById(R.id.tv_credit_card);
		tv_credit_card.setOnClickListener(this);
		v_deposit_card = findViewById(R.id.v_deposit_card);
		v_credit_card = findViewById(R.id.v_credit_card);
		ll_title_tab = (LinearLayout) findViewById(R.id.ll_title_tab);
		lv_hlc_support_card = (ListView) findViewById(R.id.lv_hlc_support_card);

		if (mCreditShow)
			ll_title_tab.setVisibility(View.VISIBLE);
		else
			ll_title_tab.setVisibility(View.GONE);

		// Two adapters over separate lists let the tabs switch by swapping adapters, without
		// rebuilding rows.
		mDepositAdapter = new HLCSupportCardAdapter(mActivity, mDepositList);
		mCreditAdapter = new HLCSupportCardAdapter(mActivity, mCreditList);
		lv_hlc_support_card.setAdapter(mDepositAdapter);

		doGetSupportDepositCard();
	}

	/**
	 * Requests the debit-card bank list (KZLB 01); the action name given to HResHandlers must
	 * match the string checked in onActionCompleted.
	 */
	private void doGetSupportDepositCard() {
		JSONObject params = new JSONObject();
		// (必填)商户编号
		params.put("SHBH", mSHBH);
		// (必填)支付方式 12快捷支付
		params.put("ZFFS", "12");
		// (必填)卡种类别：00信用卡01借记卡
		params.put("KZLB", "01");
		HttpReqs.doGetSupportBankList(mActivity, params, new HResHandlers(this, "doGetSupportDepositCard"));
	}

	/**
	 * Same request as the debit one except KZLB 00, tagged with its own action name so the
	 * response fills mCreditList.
	 */
	private void doGetSupportCreditCard() {
		JSONObject params = new JSONObject();
		// (必填)商户编码
		params.put("SHBH", mSHBH);
		// (必填)支付方式 12快捷支付
		params.put("ZFFS", "12");
		// (必填)卡种类别：00信用卡01借记卡
		params.put("KZLB", "00");
		HttpReqs.doGetSupportBankList(mActivity, params, new HResHandlers(this, "doGetSupportCreditCard"));
	}

	/**
	 * Caches the three row TextViews on the recycled row view so getView skips findViewById on
	 * reuse.
	 */
	class ViewHolder {
		TextView tv_support_bank_name;
		TextView tv_support_singlelimit;
		TextView tv_support_daylimit;
	}

	class HLCSupportCardAdapter extends BaseAdapter {
		private Context mContext = null;
		private List<CardItem> mData;

		public HLCSupportCardAdapter(Context context, List<CardItem> list) {
			this.mContext = context;
			this.mData = list;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int posion) {
			return mData.get(posion);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when the ListView supplies one and inflates and styles a new row only
		 * when it does not.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hlc_support_card_list, null);
				FontHelper.applyFont(mContext, convertView, "font/scyahei.ttf");
				mHolder.tv_support_bank_name = (TextView) convertView.findViewById(R.id.tv_support_bank_name);
				mHolder.tv_support_singlelimit = (TextView) convertView.findViewById(R.id.tv_support_singlelimit);
				mHolder.tv_support_daylimit = (TextView) convertView.findViewById(R.id.tv_support_daylimit);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			CardItem item = mData.get(position);
			mHolder.tv_support_bank_name.setText(item.getYHMC());
			// Limit values map as follows: -1 shows as unlimited, values of at least 1000000 are
			// divided by 1000000 and shown in 万元, and all others are divided by 100 and shown in
			// 元. For example, 5000000 shows as 5万元 and 50000 as 500元, and both divisions truncate.
			String dbxe = "";
			if (-1L == item.getDBXE()) {
				dbxe = "不限额度";
			} else if (item.getDBXE() >= 1000000) {
				dbxe = item.getDBXE() / 1000000 + "万元";
			} else {
				dbxe = item.getDBXE() / 100 + "元";
			}
			mHolder.tv_support_singlelimit.setText(dbxe);
			// Daily limit uses the same three-way mapping as the single-payment limit above.
			String mrxe = "";
			if (-1L == item.getMRXE()) {
				mrxe = "不限额度";
			} else if (item.getMRXE() >= 1000000) {
				mrxe = item.getMRXE() / 1000000 + "万元";
			} else {
				mrxe = item.getMRXE() / 100 + "元";
			}
			mHolder.tv_support_daylimit.setText(mrxe);
			return convertView;
		}

	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		if ("doGetSupportDepositCard".equals(actionName)) {
			// Banks arrive under YHLB; if that field is missing the old list is left as it was.
			JSONArray CARD_LST = reVal.optJSONArray("YHLB");

			if (!StringUtil.isNull(CARD_LST)) {
				// Clearing first keeps a repeated tab tap from appending duplicates of the same
				// banks.
				mDepositList.clear();
				for (int i = 0; i < CARD_LST.length(); i++) {
					CardItem item = new CardItem(CARD_LST.optJSONObject(i));
					mDepositList.add(item);
				}
				mDepositAdapter.notifyDataSetChanged();
			}
		} else if ("doGetSupportCreditCard".equals(actionName)) {
			JSONArray CARD_LST = reVal.optJSONArray("YHLB");

			if (!StringUtil.isNull(CARD_LST)) {
				mCreditList.clear();
				for (int i = 0; i < CARD_LST.length(); i++) {
					CardItem item = new CardItem(CARD_LST.optJSONObject(i));
					mCreditList.add(item);
				}
				mCreditAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Shows the server's message field for either request.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));

	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(getString(R.string.cancel));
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
	@Instrumented
	public void onClick(View view) {
		// Analytics hook for the click.
		VdsAgent.onClick(this, view);
		int viewId = view.getId();
		// Highlights the chosen tab, greys the other, swaps in its adapter and fetches again on
		// every tap, so the list shows its previous contents until the response arrives.
		if (viewId == R.id.tv_deposit_card) {
			tv_deposit_card.setTextColor(getResources().getColor(R.color.ime_text_color0));
			v_deposit_card.setBackgroundResource(R.color.ime_text_color0);

			tv_credit_card.setTextColor(getResources().getColor(R.color.ime_text_color));
			v_credit_card.setBackgroundResource(R.color.ime_gray_line);
			lv_hlc_support_card.setAdapter(mDepositAdapter);
			doGetSupportDepositCard();
		} else if (viewId == R.id.tv_credit_card) {
			tv_credit_card.setTextColor(getResources().getColor(R.color.ime_text_color0));
			v_credit_card.setBackgroundResource(R.color.ime_text_color0);

			tv_deposit_card.setTextColor(getResources().getColor(R.color.ime_text_color));
			v_deposit_card.setBackgroundResource(R.color.ime_gray_line);
			lv_hlc_support_card.setAdapter(mCreditAdapter);
			doGetSupportCreditCard();
		}

	}

	/**
	 * Entry point. An empty or null shbh falls back to the account's merchant number, and isCredit
	 * controls whether the credit tab is offered.
	 */
	public static void startActivity(Context context, String shbh, boolean isCredit) {
		Intent intent = new Intent(context, HLCSupportCardListActivity.class);
		intent.putExtra("SHBH", shbh);
		intent.putExtra("isCredit", isCredit);
		context.startActivity(intent);
	}
}
