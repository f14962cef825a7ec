/*
 * Shows one scheduled transfer-in or scheduled redemption plan and pages through its execution
 * records. init reads the plan and mode flag from the launching Intent, fills the summary views,
 * then requests page 1, while pull-down and pull-up on the list re-request page 1 or the next
 * page. Responses come back through the IHttpHandler callbacks, keyed by an action name that
 * carries the pull direction, and are merged into mList, which the inner adapter reads directly.
 * After each page the list's pull mode is switched so that pulling up is offered only while fewer
 * records are loaded than the server total.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.XLBRegularInfo;
import com.evvinia.sdk.youlan.adapter.bean.XLBTransRecord;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

public class XLBRegularInOutRecordDetailActivity extends BaseActivity implements IHttpHandler {

	private TextView tv_bank_account, tv_regular_time, tv_regular_amount, tv_next_date, tv_next_money;
	private TextView tv_transfered_times, tv_transfered_amount;
	private ImageView iv_no_records;

	private TextView tv_transfer_tag, tv_regular_time_tag, tv_regular_amount_tag, tv_next_transfer_tag, tv_next_money_tag, tv_transfer_record_tag,
			tv_succ_times_tag, tv_added_amount_tag;

	private PullToRefreshListView plv_transferd_records;

	private XLBRegularRecordsAdapter mAdapter;
	/**
	 * Backing list shared by reference with mAdapter; the response handlers clear it or append to
	 * it and then notify the adapter.
	 */
	private List<XLBTransRecord> mList = new ArrayList<XLBTransRecord>();
	private XLBRegularInfo mRegularInfo;

	/**
	 * 1-based page number sent as YEMA; pull-up advances it before the request, and the failure
	 * and cancel callbacks roll it back.
	 */
	private int mPageNo = 1;
	/**
	 * Chooses the label set, the DSLX value sent to the server and the state wording used in
	 * setState.
	 */
	private boolean isRegularOut = false;// 定时赎回：true

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_xlb_transfer_in_regular_record_detail, 3);
	}

	@Override
	public void init() {

		tv_bank_account = (TextView) findViewById(R.id.tv_bank_account);
		tv_regular_time = (TextView) findViewById(R.id.tv_regular_time);
		tv_regular_amount = (TextView) findViewById(R.id.tv_regular_amount);
		tv_next_date = (TextView) findViewById(R.id.tv_next_date);
		tv_next_money = (TextView) findViewById(R.id.tv_next_money);
		tv_transfered_times = (TextView) findViewById(R.id.tv_transfered_times);
		tv_transfered_amount = (TextView) findViewById(R.id.tv_transfered_amount);
		iv_no_records = (ImageView) findViewById(R.id.iv_no_records);
		tv_transfer_tag = (TextView) findViewById(R.id.tv_transfer_tag);
		tv_regular_time_tag = (TextView) findViewById(R.id.tv_regular_time_tag);
		tv_regular_amount_tag = (TextView) findViewById(R.id.tv_regular_amount_tag);
		tv_next_transfer_tag = (TextView) findViewById(R.id.tv_next_transfer_tag);
		tv_next_money_tag = (TextView) findViewById(R.id.tv_next_money_tag);
		tv_transfer_record_tag = (TextView) findViewById(R.id.tv_transfer_record_tag);
		tv_succ_times_tag = (TextView) findViewById(R.id.tv_succ_times_tag);
		tv_added_amount_tag = (TextView) findViewById(R.id.tv_added_amount_tag);

		plv_transferd_records = (PullToRefreshListView) findViewById(R.id.plv_transferd_records);

		mAdapter = new XLBRegularRecordsAdapter(mActivity, mList);
		plv_transferd_records.setAdapter(mAdapter);

		// The extras are written by startActivity below, so the keys here must match the ones used
		// there.
		if (getIntent().getExtras() != null) {
			mRegularInfo = (XLBRegularInfo) getIntent().getSerializableExtra("RegularInfo");
			isRegularOut = getIntent().getBooleanExtra("isRegularOut", false);
		}

		// Labels are set before the summary values so the title and tags match the mode.
		initLayout();

		String yhkh = mRegularInfo.getYHKH();
		// Only the last four digits of the card number are shown, so a number ending in 5678
		// becomes the bank name followed by (5678); a shorter number leaves the view untouched.
		if(yhkh.length() >= 4){
			tv_bank_account.setText(mRegularInfo.getYHMC() + "(" + yhkh.substring(yhkh.length() - 4) + ")");
		}
		tv_regular_amount.setText(MoneyFormat.formatMoney(mRegularInfo.getJYJE()));
		tv_regular_time.setText("每月" + mRegularInfo.getDSRQ() + "日");

		// DSRQ is the day of month held as a string; Integer.parseInt throws NumberFormatException
		// if it is not a plain decimal number.
		tv_next_date.setText(DateFormat.getFirstTransMonth(Integer.parseInt(mRegularInfo.getDSRQ())) + "月" + mRegularInfo.getDSRQ() + "日");
		tv_next_money.setText(MoneyFormat.formatMoney(mRegularInfo.getJYJE()) + "元");

		// Pull-down restarts at page 1 and replaces the list; pull-up asks for the next page and
		// appends to the list.
		plv_transferd_records.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPageNo = 1;
				doQueryXLBRegularRecordsList("PullDown");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPageNo++;
				doQueryXLBRegularRecordsList("PullUp");
			}

		});

		// The first load takes the pull-down path, so the list is replaced and the summary
		// counters are filled.
		doQueryXLBRegularRecordsList("PullDown");
	}

	private void initLayout() {
		if (isRegularOut) {
			getTitlebarView().setTitle("定时赎回");
			tv_transfer_tag.setText("定时赎回");
			tv_regular_amount_tag.setText("赎回金额");
			tv_regular_time_tag.setText("赎回日期");
			tv_next_transfer_tag.setText("下一个赎回时间");
			tv_next_money_tag.setText("赎回金额");
			tv_transfer_record_tag.setText("赎回记录");
			tv_succ_times_tag.setText("成功赎回次数");
			tv_added_amount_tag.setText("累计赎回金额");
		} else {
			getTitlebarView().setTitle("定时转入");
			tv_transfer_tag.setText("定时转入");
			tv_regular_amount_tag.setText("转入金额");
			tv_regular_time_tag.setText("转入日期");
			tv_next_transfer_tag.setText("下一个转入时间");
			tv_next_money_tag.setText("转入金额");
			tv_transfer_record_tag.setText("转入记录");
			tv_succ_times_tag.setText("成功转入次数");
			tv_added_amount_tag.setText("累计转入金额");
		}
	}

	/**
	 * 查询定时转入/赎回记录明细
	 */
	private void doQueryXLBRegularRecordsList(String type) {
		// DSLX is 1 for redemption and 0 for transfer-in, YEMA is the current page and MYBS fixes
		// 20 rows per page. The action name given to HResHandlers is doQueryXLBRegularRecordsList_
		// plus the type, and onActionCompleted branches on exactly that string.
		JSONObject reqInfo = new JSONObject();
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		reqInfo.put("DSLX", isRegularOut ? "1" : "0");
		reqInfo.put("XHAO", mRegularInfo.getXHAO());
		reqInfo.put("YEMA", mPageNo);
		reqInfo.put("MYBS", 20);// 每页多少行数据
		HttpReqs.doXLBTransferAutoRecordDetail(mActivity, reqInfo, new HResHandlers(this, "doQueryXLBRegularRecordsList_" + type));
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
		// Pull-down response: replaces mList with this page and refreshes the success count and
		// amount.
		if ("doQueryXLBRegularRecordsList_PullDown".equals(actionName)) {
			plv_transferd_records.onRefreshComplete();
			// 记录总数
			long LBZS = reVal.optLong("LBZS");
			// 成功笔数
			long CGBS = reVal.optLong("CGBS");
			// 成功金额
			String CGJE = reVal.optString("CGJE");

			tv_transfered_amount.setText(MoneyFormat.formatMoney(CGJE));
			// The count view shows CGBS; LBZS is the total used below to stop paging.
			tv_transfered_times.setText(CGBS + "");

			JSONArray JYLB = reVal.optJSONArray("JLLB");

			// The list is cleared before adding so a refresh does not duplicate earlier rows; if
			// JLLB is absent the list stays empty and the placeholder image is shown.
			mList.clear();
			if (JYLB != null) {
				for (int i = 0; i < JYLB.length(); i++) {
					XLBTransRecord info = new XLBTransRecord(JYLB.optJSONObject(i));
					mList.add(info);
				}
				mAdapter.notifyDataSetChanged();
			}

			if (mList.size() == 0) {
				plv_transferd_records.setVisibility(View.GONE);
				iv_no_records.setVisibility(View.VISIBLE);
			} else {
				plv_transferd_records.setVisibility(View.VISIBLE);
				iv_no_records.setVisibility(View.GONE);
			}
			// With 20 rows per page and LBZS 45, pages 1 and 2 give 40 < 45, so the mode stays
			// BOTH and pull-up remains available; page 3 adds 5, making 45 >= 45, so only
			// pull-down is left. If LBZS reads as 0, any list size passes this check.
			if (mList.size() >= LBZS) {
				plv_transferd_records.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				plv_transferd_records.setMode(PullToRefreshBase.Mode.BOTH);
			}

		} else if ("doQueryXLBRegularRecordsList_PullUp".equals(actionName)) {
			// Pull-up response: handled like pull-down, except the new page is appended to mList
			// instead of replacing it.
			plv_transferd_records.onRefreshComplete();
			// 记录总数
			long LBZS = reVal.optLong("LBZS");
			// 成功笔数
			long CGBS = reVal.optLong("CGBS");
			// 成功金额
			String CGJE = reVal.optString("CGJE");

			tv_transfered_amount.setText(MoneyFormat.formatMoney(CGJE));
			tv_transfered_times.setText(CGBS + "");

			JSONArray JYLB = reVal.optJSONArray("JLLB");

			if (JYLB != null) {
				for (int i = 0; i < JYLB.length(); i++) {
					XLBTransRecord info = new XLBTransRecord(JYLB.optJSONObject(i));
					mList.add(info);
				}
				mAdapter.notifyDataSetChanged();
			}

			if (mList.size() == 0) {
				plv_transferd_records.setVisibility(View.GONE);
				iv_no_records.setVisibility(View.VISIBLE);
			} else {
				plv_transferd_records.setVisibility(View.VISIBLE);
				iv_no_records.setVisibility(View.GONE);
			}

			if (mList.size() >= LBZS) {
				plv_transferd_records.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				plv_transferd_records.setMode(PullToRefreshBase.Mode.BOTH);
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// The pull animation is ended whichever action failed.
		plv_transferd_records.onRefreshComplete();
		// Undoes the increment from onPullUpToRefresh so the next pull-up asks for the same page
		// again; a failed request for page 3 leaves mPageNo at 2, and the > 1 guard keeps it at or
		// above 1.
		if ("doQueryXLBRegularRecordsList_PullUp".equals(actionName) && mPageNo > 1) {
			mPageNo--;
		}
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		plv_transferd_records.onRefreshComplete();
		// Same page roll-back as in onActionFailed.
		if ("doQueryXLBRegularRecordsList_PullUp".equals(actionName) && mPageNo > 1) {
			mPageNo--;
		}
		showShortToast(R.string.cancel);
	}

	/**
	 * Adapter over the activity's own mList; it keeps no copy, so changes made by the response
	 * handlers appear after notifyDataSetChanged.
	 */
	class XLBRegularRecordsAdapter extends BaseAdapter {

		private Context mContext;
		private List<XLBTransRecord> mData;

		XLBRegularRecordsAdapter(Context context, List<XLBTransRecord> list) {
			this.mContext = context;
			this.mData = list;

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

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			View moneyRecord = convertView;
			// A new row view is inflated once and its child views are cached in a ViewHolder
			// stored as the tag; recycled rows read the tag back and skip findViewById.
			if (moneyRecord == null) {
				mHolder = new ViewHolder();
				moneyRecord = LayoutInflater.from(mContext).inflate(R.layout.item_xlb_trans_record, null);
				mHolder.tv_trans_date = (TextView) moneyRecord.findViewById(R.id.tv_trans_date);
				mHolder.tv_trans_amount = (TextView) moneyRecord.findViewById(R.id.tv_trans_amount);
				mHolder.tv_trans_state = (TextView) moneyRecord.findViewById(R.id.tv_trans_state);

				moneyRecord.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) moneyRecord.getTag();
			}

			XLBTransRecord info = mData.get(position);
			if (info != null) {
				// JYRQ is reformatted by DateFormat from the DATE_TIME_FORMAT_MODE_PC layout to
				// the DATE_TIME_FORMAT_MODE_USER layout.
				mHolder.tv_trans_date.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, DateFormat.DATE_TIME_FORMAT_MODE_USER,
						info.getJYRQ()));
				mHolder.tv_trans_amount.setText(MoneyFormat.formatMoney(info.getJYJE()));

				setState(info.getJYZT(), mHolder.tv_trans_state);
			}

			return moneyRecord;
		}
	}

	/**
	 * 内部类，用于缓存列表项控件
	 */
	class ViewHolder {
		private TextView tv_trans_date, tv_trans_amount, tv_trans_state;
	}

	/**
	 * 按交易状态设置状态文字及颜色
	 * 
	 * @param jyzt
	 * @param tv
	 */
	private void setState(String jyzt, TextView tv) {
		// Case-insensitive match on the JYZT code: S, F and A each get their own text and color,
		// with the wording chosen by isRegularOut; any other code, or null, leaves the view's
		// current text and color as they were.
		if ("S".equalsIgnoreCase(jyzt)) {
			tv.setText(isRegularOut ? "赎回成功" : "转入成功");
			tv.setTextColor(getResources().getColor(R.color.ime_text_color0));
		} else if ("F".equalsIgnoreCase(jyzt)) {
			tv.setText(isRegularOut ? "赎回失败" : "转入失败");
			tv.setTextColor(getResources().getColor(R.color.txt_red));
		} else if ("A".equalsIgnoreCase(jyzt)) {
			tv.setText(isRegularOut ? "赎回处理中" : "转入处理中");
			tv.setTextColor(getResources().getColor(R.color.ime_text_color));
		}
	}

	/**
	 * Entry point for callers; the plan object and mode flag written here are the two extras that
	 * init reads back.
	 */
	public static void startActivity(Activity context, XLBRegularInfo regularInfo, boolean isRegularOut) {
		Intent intent = new Intent(context, XLBRegularInOutRecordDetailActivity.class);
		intent.putExtra("RegularInfo", regularInfo);
		intent.putExtra("isRegularOut", isRegularOut);
		context.startActivity(intent);
	}
}
