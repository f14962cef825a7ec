/*
 * Shows the user's monthly scheduled plans, either transfer-in or redemption depending on a
 * boolean intent extra, and lets the user add, edit, delete or open each plan. init reads the
 * extras, sets up the title bar and list, then sends the query request. The response fills mList,
 * which the inner adapter reads directly, and notifyDataSetChanged redraws it. Deleting first asks
 * for the payment password, then sends a request; its success dialog runs the query again.
 * Responses are routed by the action-name strings given to HResHandlers and matched in
 * onActionCompleted.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
import com.evvinia.sdk.youlan.adapter.bean.XLBRegularInfo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class XLBRegularInOutRecordActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener, IHttpHandler {
	private ListView lv_regular_records;
	/**
	 * Same list instance the adapter holds as mData, so it is changed in place with clear and add
	 * and then redrawn with notifyDataSetChanged.
	 */
	private List<XLBRegularInfo> mList = new ArrayList<>();
	private LinearLayout ll_add;
	private XLBRegularTransferInAdapter mAdapter;
	private JSONObject mProduct;
	/**
	 * Raw product JSON string from the intent, passed unchanged to the add and edit screen.
	 */
	private String XLB_PRO;
	private PersonalAssetsVo mAsset;
	/**
	 * false means transfer-in and true means redemption; it selects the title, the row labels and
	 * the DSLX value of every request.
	 */
	private boolean isRegularOut = false;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_xlb_transfer_in_regular_record, 3);
	}

	@Override
	public void init() {
		if (getIntent().getExtras() != null) {
			isRegularOut = getIntent().getBooleanExtra("isRegularOut", false);
			XLB_PRO = getIntent().getStringExtra("XLB_PRO");
			mAsset = (PersonalAssetsVo) getIntent().getSerializableExtra("XLB_Asset");
			// If the product string is not valid JSON, init returns here before any view or
			// listener is set up and no query is sent.
			try {
				mProduct = new JSONObject(XLB_PRO);
			} catch (JSONException e) {
				return;
			}
		}
		// Also covers a launch with no extras: XLB_PRO and mAsset stay null and the screen is left
		// without a title, list adapter or request.
		if (StringUtil.isNull(XLB_PRO) || StringUtil.isNull(mAsset)) {
			return;
		}
		getTitlebarView().setTitle(isRegularOut ? "定时赎回" : "定时转入");
		// 设置标题右侧按钮为管理
		Button btnRight = getTitlebarView().getRightBtn();
		// The cast requires the title bar's right button to sit inside a RelativeLayout; the
		// button fills the bar's height and wraps its text.
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
		param.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		btnRight.setLayoutParams(param);
		btnRight.setText("管理");
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(this);
		lv_regular_records = (ListView) findViewById(R.id.lv_regular_records);
		lv_regular_records.setOnItemClickListener(this);
		mAdapter = new XLBRegularTransferInAdapter(mActivity, mList);
		lv_regular_records.setAdapter(mAdapter);
		ll_add = (LinearLayout) findViewById(R.id.ll_add);
		ll_add.setOnClickListener(this);
		// The query runs last, so the adapter already exists when the response arrives and calls
		// notifyDataSetChanged.
		doQueryXLBRegularRecords();
	}

	private void doQueryXLBRegularRecords() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo
				.userId);
		// DSLX is "1" for redemption and "0" for transfer-in. FLAG "1" is sent for this listing
		// request, while delete sends "4" on the same endpoint.
		params.put("DSLX", isRegularOut ? "1" : "0");
		params.put("FLAG", "1");
		// The second argument is empty here; the delete request passes the rand value from the
		// password check in its place.
		HttpReqs.doXLBTransferAutoInOut(mActivity, "", params,
				new HResHandlers(this, "doXLBTransferRegular"));
	}
	/**
	 * Non-static inner class, so rows read isRegularOut, XLB_PRO, mAsset and mActivity straight
	 * from the activity.
	 */
	class XLBRegularTransferInAdapter extends BaseAdapter {

		private Context mContext;
		private List<XLBRegularInfo> mData;

		XLBRegularTransferInAdapter(Context mContext, List<XLBRegularInfo> mData) {
			this.mContext = mContext;
			this.mData = mData;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			// Inflates and caches the child views only for a new row; recycled rows reuse the
			// ViewHolder stored in the tag.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xlb_transfer_in_regular_record, null);
				mHolder.tv_bank_account = (TextView) convertView.findViewById(R.id.tv_bank_account);
				mHolder.tv_regular_amount = (TextView) convertView.findViewById(R.id.tv_regular_amount);
				mHolder.tv_regular_time = (TextView) convertView.findViewById(R.id.tv_regular_time);
				mHolder.v_line_seperator = convertView.findViewById(R.id.v_line_seperat);
				mHolder.v_line_seperat_under = convertView.findViewById(R.id.v_line_seperat_under);
				mHolder.tv_modify = (TextView) convertView.findViewById(R.id.tv_modify);
				mHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
				mHolder.tv_regular_tag = (TextView) convertView.findViewById(R.id.tv_regular_tag);
				mHolder.tv_regular_amount_tag = (TextView) convertView.findViewById(R.id.tv_regular_amount_tag);
				mHolder.tv_regular_time_tag = (TextView) convertView.findViewById(R.id.tv_regular_time_tag);
				mHolder.ll_bottom_menu = (LinearLayout) convertView.findViewById(R.id.ll_bottom_manage);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			// Labels are set on every bind because a recycled row keeps whatever text it showed
			// before.
			if (isRegularOut) {
				mHolder.tv_regular_tag.setText("定时赎回");
				mHolder.tv_regular_amount_tag.setText("赎回金额");
				mHolder.tv_regular_time_tag.setText("赎回日期");
			} else {
				mHolder.tv_regular_tag.setText("定时转入");
				mHolder.tv_regular_amount_tag.setText("转入金额");
				mHolder.tv_regular_time_tag.setText("转入日期");
			}

			final XLBRegularInfo info = mData.get(position);
			// Both branches set all three views, since a recycled row may still have its menu
			// visible from an earlier item.
			if (info.isShowMenu()) {
				mHolder.v_line_seperator.setVisibility(View.VISIBLE);
				mHolder.ll_bottom_menu.setVisibility(View.VISIBLE);
				mHolder.v_line_seperat_under.setVisibility(View.VISIBLE);
			} else {
				mHolder.v_line_seperator.setVisibility(View.GONE);
				mHolder.ll_bottom_menu.setVisibility(View.GONE);
				mHolder.v_line_seperat_under.setVisibility(View.GONE);
			}

			String bankAccount = info.getYHKH();

			// Shows the bank name with the last four digits, e.g. YHKH "6222001234" gives
			// "(1234)". Numbers shorter than four characters leave the text as it was.
			if (bankAccount.length() >= 4) {
				mHolder.tv_bank_account.setText(info.getYHMC() + "(" + bankAccount.substring(bankAccount.length() - 4) + ")");
			}
			// Amounts are shown per month and the date as a day of the month, e.g. DSRQ "15" shows
			// as "每月15日".
			mHolder.tv_regular_amount.setText(MoneyFormat.formatMoney(info.getJYJE()) + "/月");
			mHolder.tv_regular_time.setText("每月" + info.getDSRQ() + "日");

			mHolder.tv_modify.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// A null record is never passed here; the edit screen receives the row's
					// record and this list screen finishes.
					XLBRegularInOutActivity.startActivity(mActivity, info, isRegularOut, XLB_PRO, mAsset);
					finish();
				}
			});

			mHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					deleteRegularInRecord(info);
				}
			});

			return convertView;
		}
	}

	/**
	 * Caches one row's child views so getView does not search the layout again on each bind.
	 */
	class ViewHolder {
		private TextView tv_bank_account;
		private TextView tv_regular_amount;
		private TextView tv_regular_time;
		private TextView tv_modify;
		private TextView tv_delete;
		private View v_line_seperator;
		private LinearLayout ll_bottom_menu;
		private TextView tv_regular_tag;
		private TextView tv_regular_amount_tag;
		private TextView tv_regular_time_tag;
		private View v_line_seperat_under;
	}

	/**
	 * The request goes out only after the password popup reports a check, passing the MD5 of the
	 * password and a rand value that becomes the request's second argument.
	 */
	private void deleteRegularInRecord(final XLBRegularInfo info) {
		PayUtil mPayUtil = new PayUtil(this);
		mPayUtil.showPayPwdPopuCheck(0L, "请输入支付密码", 0L, "", new PayUtil.PayPwdChecked() {
			@Override
			public void onPayPwdChecked(String payPwdMd5, String rand) {
				JSONObject params = new JSONObject();
				params.put("YHBH",
						YouLanHomeActivity.mAccountInfo.userId);
				params.put("DSLX", isRegularOut ? "1" : "0");
				params.put("DSRQ", info.getDSRQ());
				params.put("JYJE", info.getJYJE());
				params.put("FLAG", "4");
				// XHAO identifies which plan to remove; the date and amount of the same record are
				// sent with it.
				params.put("XHAO", info.getXHAO());
				params.put("ZFMM", payPwdMd5);
				HttpReqs.doXLBTransferAutoInOut(mActivity, rand, params,
						new HResHandlers(XLBRegularInOutRecordActivity.this, "deleteRegularInRecord"));
			}
		});
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int viewId = v.getId();
		if (viewId == R.id.ll_add) {
			// A null record tells the edit screen to create a new plan rather than change an
			// existing one.
			XLBRegularInOutActivity.startActivity(mActivity, null, isRegularOut, XLB_PRO, mAsset);
		} else if (viewId == R.id.btn_right) {
			// The manage button turns on the edit and delete menu of every current row. Nothing in
			// this screen turns it off, but a reload builds new records.
			for (XLBRegularInfo info : mList) {
				info.setShowMenu(true);
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	@Instrumented
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// The position is used directly as an index into mList, which matches the adapter because
		// the list has no header views added here.
		XLBRegularInOutRecordDetailActivity.startActivity(mActivity,
				mList.get(position), isRegularOut);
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
	public void onActionCompleted(JSONObject reVal, String sActionName) {
		if ("doXLBTransferRegular".equals(sActionName)) {
			// Bank name and card number come once at the top level and are copied into every
			// record built from the DSLB array.
			String YHMC = reVal.optString("YHMC");
			String YHKH = reVal.optString("YHKH");
			JSONArray DSLB = reVal.optJSONArray("DSLB");
			mList.clear();
			// A missing DSLB array leaves the list empty, and the redraw then shows no rows.
			if (DSLB != null) {
				for (int i = 0; i < DSLB.length(); i++) {
					XLBRegularInfo info = new XLBRegularInfo(DSLB.optJSONObject(i), YHMC, YHKH);
					mList.add(info);
				}
			}
			mAdapter.notifyDataSetChanged();
		} else if ("deleteRegularInRecord".equals(sActionName)) {
			// The list is reloaded only when the user confirms the success dialog, not as soon as
			// the delete succeeds.
			CustomDialog mDialog = new CustomDialog(mActivity);
			mDialog.onlyBtnListener("删除成功", "确认", new CustomDialog.OnlyBtnListener() {
				@Override
				public void onOkListener() {
					doQueryXLBRegularRecords();
				}
			});
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String sActionName) {
		// Every failed action, query or delete, shows the server's message in a one-button dialog.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String sActionName) {
		showShortToast(R.string.cancel);
	}

	/**
	 * Launcher for this screen; its extra keys must match the ones init reads.
	 */
	public static void startActivity(Activity mContext, boolean isRegularOut, String XLB_PRO, PersonalAssetsVo mAsset) {
		Intent mIntent = new Intent(mContext, XLBRegularInOutRecordActivity.class);
		mIntent.putExtra("isRegularOut", isRegularOut);
		mIntent.putExtra("XLB_PRO", XLB_PRO);
		mIntent.putExtra("XLB_Asset", mAsset);
		mContext.startActivity(mIntent);
	}
}
