/*
 * Lets the user pick one of their usable bank cards, either to recharge (type "1") or as the
 * withdrawal card (type "2"). init reads amount and type, sets up the pinned-section list, and
 * fetches the account's cards. The response fills mItems with one pinned header row followed by
 * one row per qualifying card. Tapping a card in recharge mode marks it selected, creates an
 * order, and on that order's response opens the payment sheet with the chosen card. In withdrawal
 * mode the card is handed back to the caller as the activity result. Returning from the add-card
 * screen through onNewIntent reloads the cards.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.chart.utils.CardFormat;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.list.PinnedSectionListView;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.evvinia.sdk.youlan.pay.StateActivity;
import com.evvinia.sdk.youlan.util.FontHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardModeActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, IHttpHandler, View.OnClickListener {
	private PinnedSectionListView mPinnedSectionListView = null;
	/**
	 * Shared by reference with ModeAdapter. Row vType 1 is a pinned header and vType 0 is a
	 * selectable card.
	 */
	private List<AccountsInfoVo> mItems = new ArrayList<AccountsInfoVo>();
	private ModeAdapter modeAdapter = null;
	/**
	 * Set on each click and read again when the createOrder response arrives, so it must still be
	 * the card that started that order.
	 */
	private AccountsInfoVo mItem;
	private String type = null;
	private Long amount;
	private String orderNo = null;
	private String bankid = null;
	private String bankXY = null;

	/**
	 * Maps each listed card's ZH account number to its SJH phone number; it is rebuilt on every
	 * card reload.
	 */
	private Map<String, String> phoneMap = new HashMap<String, String>();

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_pinned_section_listview, 3);
	}

	@Override
	public void init() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing amount becomes 0, and that value is sent as the order amount.
			amount = bundle.getLong("amount", 0);
			type = bundle.getString("type");
			// Any type other than "1" or "2" leaves the title empty.
			getTitlebarView().setTitle(
					"1".equals(type) ? "选择充值方式" : "2".equals(type) ? "选择提现卡"
							: "");
			getTitlebarView().getRightBtn().setOnClickListener(this);
			getTitlebarView().getRightBtn().setBackgroundResource(
					R.drawable.btn_add_img);

			mPinnedSectionListView = (PinnedSectionListView) findViewById(R.id.ime_pinned_section_listview);
			mPinnedSectionListView.setAdapter(modeAdapter = new ModeAdapter(
					this, mItems));
			mPinnedSectionListView.setOnItemClickListener(this);

			doGetTradeRule();
		} else {
			showShortToast("获取参数错误");
			finish();
		}

	}

	private void doGetTradeRule() {
		JSONObject reqBody = new JSONObject();
		reqBody.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户编号
		reqBody.put("SHBH", YouLanHomeActivity.mAccountInfo.merchantNo);// 商户编号

		// Every type other than "1", including a missing one, requests the withdrawal codes.
		if ("1".equals(type)) {
			reqBody.put("DDLX", "1");// 订单来源
			reqBody.put("YWLX", "10");// 业务类型
		} else {// 提现零钱
			reqBody.put("DDLX", "5");// 订单来源
			reqBody.put("YWLX", "50");// 业务类型
			reqBody.put("YWZL", "5001");// 友览提现
		}
		HttpReqs.doGetTradeRule(mActivity, reqBody,
				new HResHandlers(this, "getTradeRule"));
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> arg0, View arg1, int posion,
			long arg3) {
		VdsAgent.onItemClick(this, arg0, arg1, posion, arg3);
		mItem = mItems.get(posion);
		// Header rows (vType 1) ignore clicks.
		if (mItem.getvType() == 0) {
			if ("1".equals(type)) {
				// Clearing every row before marking the tapped one keeps at most one check mark
				// visible.
				for (int i = 0; i < mItems.size(); i++) {
					AccountsInfoVo item = mItems.get(i);
					item.setSelected(false);
				}
				mItem.setSelected(true);
				modeAdapter.notifyDataSetChanged();
				// The account and contract numbers are kept for the payment channel built once the
				// order comes back.
				bankid = mItem.getAccountNo();
				bankXY = mItem.getContractNo();
				doCreateOrder();
			} else if ("2".equals(type)) {
				Intent intent = new Intent();
				intent.putExtra("item", mItem);
				setResult(RESULT_OK, intent);
				finish();
			}

		}
	}

	/**
	 * Creates the order whose DDBH number the createOrder branch then pays. DDJE carries the
	 * amount taken from the launch extras.
	 */
	private void doCreateOrder() {
		JSONObject reBody = new JSONObject();
		reBody.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户编号
		if ("1".equals(type)) {
			reBody.put("YWLX", "10");// 业务逻辑类型
			reBody.put("DDLX", "1");// 订单逻辑类型
		} else {
			reBody.put("YWLX", "50");// 业务逻辑类型
			reBody.put("DDLX", "5");// 订单逻辑类型
			reBody.put("DDLX", "5001");// 订单逻辑类型
		}
		reBody.put("DDJE", amount);// 订单金额
		HttpReqs.doCreateOrder(mActivity, reBody,
				new HResHandlers(this, "createOrder"));
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		if ("getTradeRule".equals(actionName)) {
			// Both collections are cleared first, so reloading after adding a card does not
			// duplicate rows.
			mItems.clear();
			phoneMap.clear();
			JSONObject ZHXX = reVal.optJSONObject("ZHXX");
			if (StringUtil.isNull(ZHXX)) {
				showShortToast("返回账户为空");
			} else {
				// One header row always comes first, even when no card passes the filter below.
				AccountsInfoVo item = new AccountsInfoVo(1,
						"快捷银行卡");
				mItems.add(item);
				JSONArray arr = ZHXX.optJSONArray("BANKCARD");
				for (int i = 0; arr != null && i < arr.length(); i++) {
					JSONObject obj = arr.optJSONObject(i);
					// Only cards whose KLX is "01" and whose KYZT is "1" are listed; any other
					// entry is skipped.
					if (!StringUtil.isNull(obj)
							&& "01".equals(obj.optString("KLX"))
							&& "1".equals(obj.optString("KYZT"))) {
						AccountsInfoVo item1 = new AccountsInfoVo(
								0,
								obj.optString("YHMC"));
						item1.setBankcard(obj);
						mItems.add(item1);
						phoneMap.put(obj.optString("ZH"), obj.optString("SJH"));
					}
				}
				modeAdapter.notifyDataSetChanged();
			}
		} else if ("createOrder".equals(actionName)) {
			// Sets BillCountActivity's refresh flag as soon as an order exists, before the payment
			// outcome is known.
			BillCountActivity.doRefresh = true;
			orderNo = reVal.optString("DDBH");
			JSONObject paychannel = new JSONObject();
			paychannel.put("YHKH", bankid);
			paychannel.put("TLXY", bankXY);
			paychannel.put("YHJE", amount);
			PayUtil payUtil = new PayUtil(this);
			payUtil.setPayListener(payListener);
			// Example label: the bank name, a space, the type name from Constant.getCardTypeName,
			// then "(" plus the CardFormat.cardFormatTail4 form of the account number and ")".
			String credit = Constant.getCardTypeName(mItem.getCardType());
			String bankMsg = mItem.getBankName() + " " + credit + "("
					+ CardFormat.cardFormatTail4(mItem.getAccountNo()) + ")";
			payUtil.showPayUtil(orderNo, amount, 0L, "", paychannel, bankMsg);

		}

	}

	/**
	 * Payment callbacks. On success the shared account info is marked for refresh and the result
	 * page opens; on failure only the message is shown.
	 */
	PayUtil.PayListener payListener = new PayUtil.PayListener() {
		@Override
		public void onPaySuccess(String respCode, String respMessage) {
			YouLanHomeActivity.mAccountInfo.isRefresh = true;
			Bundle bundle = new Bundle();
			// The amount is passed as text, so an amount of 5000 arrives as "5000".
			bundle.putString("amount", amount + "");
			bundle.putString("state", "1"); // state 0失败1成功
			bundle.putString("type", "1"); // type 1充值2提现
			toActivity(StateActivity.class, bundle, true);

		}

		@Override
		public void onPayFail(String respCode, String respMessage) {
			showShortToast(respMessage);
		}
	};

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Every failed request, whether loading cards or creating the order, shows the server's
		// message in a dialog.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(getString(R.string.cancel));
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (v.getId() == R.id.btn_right) {
			// Opens the add-card screen. Coming back to this activity goes through onNewIntent,
			// which reloads the cards.
			toActivity(AddCardActivity.class, false);
		}
	}

	// 添加账户后, 重新刷信息
	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		setIntent(intent);

		doGetTradeRule();
	}

	@Override
	public void onBackPressed() {
		// Backing out always reports result code 5 to the caller.
		setResult(5);
		finish();
	}

	/**
	 * 列表的adpter
	 * 
	 */
	class ModeAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
		/**
		 * This is the same list object as mItems, so changes to mItems followed by
		 * notifyDataSetChanged show up here.
		 */
		private List<AccountsInfoVo> mList = null;
		private Context mContext = null;

		public ModeAdapter(Context context, List<AccountsInfoVo> list) {
			mContext = context;
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int posion) {
			return mList.get(posion);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public boolean isItemViewTypePinned(int viewType) {
			// Only header rows stay pinned at the top while scrolling.
			return viewType == 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			// Inflated views are cached in a ViewHolder through the view tag, so each recycled row
			// skips the findViewById calls.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_list_line_pinned, null);
				FontHelper.applyFont(mContext, convertView,
						"font/scyahei.ttf");

				mHolder.ime_list_pinned_001 = (LinearLayout) convertView
						.findViewById(R.id.ime_list_pinned_001);
				mHolder.ime_list_pinned_t_001 = (TextView) convertView
						.findViewById(R.id.ime_list_pinned_t_001);
				mHolder.ime_list_pinned_002 = (LinearLayout) convertView
						.findViewById(R.id.ime_list_pinned_002);
				mHolder.ime_list_pinned_003 = (RelativeLayout) convertView
						.findViewById(R.id.ime_list_pinned_003);
				mHolder.ime_list_pinned_004 = (LinearLayout) convertView
						.findViewById(R.id.ime_list_pinned_004);
				mHolder.ime_list_pinned_img_001 = (ImageView) convertView
						.findViewById(R.id.ime_list_pinned_img_001);
				mHolder.ime_list_pinned_t_002 = (TextView) convertView
						.findViewById(R.id.ime_list_pinned_t_002);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			AccountsInfoVo item = (AccountsInfoVo) getItem(position);

			// Each branch sets the visibility of every section because a recycled view may still
			// carry the other row type's layout.
			if (item.getvType() == 1) {
				mHolder.ime_list_pinned_t_001.setText(item.getLable());

				mHolder.ime_list_pinned_002.setVisibility(View.GONE);
				mHolder.ime_list_pinned_003.setVisibility(View.GONE);
				mHolder.ime_list_pinned_004.setVisibility(View.GONE);

				mHolder.ime_list_pinned_001.setVisibility(View.VISIBLE);

			} else if (item.getvType() == 0) {

				mHolder.ime_list_pinned_t_002.setText(item.getLable() + " 储蓄卡  ("
						+ CardFormat.cardFormatTail4(item.getAccountNo()) + ")");

				mHolder.ime_list_pinned_002.setVisibility(View.VISIBLE);
				mHolder.ime_list_pinned_003.setVisibility(View.VISIBLE);
				mHolder.ime_list_pinned_004.setVisibility(View.GONE);

				mHolder.ime_list_pinned_001.setVisibility(View.GONE);

				// The check image is hidden on unselected rows explicitly; otherwise a recycled
				// row could keep a previous row's check mark.
				boolean state = item.isSelected();
				if (!state) {
					// 未选中的卡不显示勾选
					mHolder.ime_list_pinned_img_001.setVisibility(View.GONE);
				} else {
					mHolder.ime_list_pinned_img_001.setVisibility(View.VISIBLE);
					mHolder.ime_list_pinned_img_001
							.setImageResource(R.drawable.com_iconcheck_nor);
				}

			}

			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			// Three view types cover the two vType values 0 and 1 returned by getItemViewType.
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			// The row's vType serves directly as the view type, so it must stay below 3.
			return ((AccountsInfoVo) getItem(position)).getvType();
		}

		class ViewHolder {
			LinearLayout ime_list_pinned_001;
			TextView ime_list_pinned_t_001;
			LinearLayout ime_list_pinned_002;
			RelativeLayout ime_list_pinned_003;
			LinearLayout ime_list_pinned_004;
			ImageView ime_list_pinned_img_001;
			TextView ime_list_pinned_t_002;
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

}
