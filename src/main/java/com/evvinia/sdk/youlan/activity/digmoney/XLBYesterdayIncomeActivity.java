/*
 * Lists a user's daily income records page by page in a pull-to-refresh list, with the accumulated
 * total above it. Pulling down resets to page 1 and replaces the rows, while pulling up asks for
 * the next page and appends. Both call doQueryYesterDayIncome, which tags each request with an
 * action name ending in the pull type so the callbacks can tell the two apart. The adapter holds
 * the same list object the callbacks fill, so each notifyDataSetChanged redraws from it. When a
 * pull-up fails or is cancelled, the page number steps back so the next pull-up asks for that page
 * again.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.XLBIncomeVo;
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

/**
 * 描述：昨日收益
 */
public class XLBYesterdayIncomeActivity extends BaseActivity implements IHttpHandler {

	private TextView tv_accumulated_amount;// 累计收益
	private PullToRefreshListView lv_yesterday_income;
	private XLBIncomeAdapter mAdapter;
	/**
	 * Shared with the adapter by reference and never reassigned; callbacks only clear it or add to
	 * it.
	 */
	private List<XLBIncomeVo> mList = new ArrayList<XLBIncomeVo>();

	/**
	 * Page number starting at 1; it is incremented before a pull-up request and decremented again
	 * if that request fails or is cancelled.
	 */
	private int mPageNo = 1;// 当前页数
	private long total = 0;

	public void setLayout() {
		setContentView(R.layout.activity_xlb_yesterday_income, 3);
	}

	public void init() {
		getTitlebarView().setTitle("上海银行理财");

		tv_accumulated_amount = (TextView) findViewById(R.id.tv_accumulated_amount);
		lv_yesterday_income = (PullToRefreshListView) findViewById(R.id.lv_yesterday_income);
		mAdapter = new XLBIncomeAdapter(mActivity, mList);
		lv_yesterday_income.setAdapter(mAdapter);

		lv_yesterday_income.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPageNo = 1;
				doQueryYesterDayIncome("PullDown");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPageNo++;
				doQueryYesterDayIncome("PullUp");
			}
		});

		// The first load takes the pull-down path, so it clears the list, shows the total and sets
		// the list mode.
		doQueryYesterDayIncome("PullDown");

	}

	/**
	 * YHBH is the account id from YouLanHomeActivity's static account info, YEMA the page number
	 * and MYBS a fixed page size of 20 sent as text; a type of PullDown gives the action name
	 * doQueryYesterdayIncome_PullDown.
	 */
	private void doQueryYesterDayIncome(String type) {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("YEMA", mPageNo);
		params.put("MYBS", "20");
		HttpReqs.doQueryYesterdayIncome(mActivity, params, new HResHandlers(this, "doQueryYesterdayIncome" + "_" + type));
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
	public void onActionCompleted(JSONObject reVals, String actionName) {
		if ("doQueryYesterdayIncome_PullDown".equals(actionName)) {
			lv_yesterday_income.onRefreshComplete();
			// The list is cleared before parsing, so old rows vanish even if the response has no
			// list.
			mList.clear();

			JSONArray SYLB = reVals.optJSONArray("SYLB");// 收益列表
			long LBZS = reVals.optLong("LBZS");// 收益总数
			this.total = reVals.optLong("ZSY");// 总收益

			// The total comes from ZSY read as a whole number and is shown even when no records
			// came back.
			tv_accumulated_amount.setText(MoneyFormat.formatMoney(this.total + ""));

			if (SYLB == null) {
				// Redrawing here shows the now-empty list.
				mAdapter.notifyDataSetChanged();
				showShortToast("暂无查询信息");
				return;
			} else {
				for (int i = 0; i < SYLB.length(); i++) {
					mList.add(new XLBIncomeVo(SYLB.optJSONObject(i)));
				}
				// Pull-up stays on only while fewer rows are loaded than LBZS reports. For
				// example, with LBZS 45, page one gives 20 rows and mode BOTH; after page three
				// there are 45 rows, leaving only pull-down.
				if (mList.size() >= LBZS) {
					lv_yesterday_income.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					lv_yesterday_income.setMode(PullToRefreshBase.Mode.BOTH);
				}
				mAdapter.notifyDataSetChanged();
			}

		} else if ("doQueryYesterdayIncome_PullUp".equals(actionName)) {
			lv_yesterday_income.onRefreshComplete();

			JSONArray SYLB = reVals.optJSONArray("SYLB");// 收益列表
			long LBZS = reVals.optLong("LBZS");// 收益总数

			// With no records on a pull-up, existing rows and the list mode stay as they were.
			if (SYLB == null) {
				showShortToast("暂无查询信息");
				return;
			} else {
				for (int i = 0; i < SYLB.length(); i++) {
					mList.add(new XLBIncomeVo(SYLB.optJSONObject(i)));
				}
				if (mList.size() >= LBZS) {
					lv_yesterday_income.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					lv_yesterday_income.setMode(PullToRefreshBase.Mode.BOTH);
				}
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// The refresh indicator is stopped for both pull kinds.
		lv_yesterday_income.onRefreshComplete();
		if ("doQueryYesterdayIncome_PullUp".equals(actionName)) {
			mPageNo--;
		}
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		lv_yesterday_income.onRefreshComplete();
		if ("doQueryYesterdayIncome_PullUp".equals(actionName)) {
			mPageNo--;
		}
		showShortToast(R.string.cancel);
	}

	public static void startActivity(Activity context) {
		Intent intent = new Intent(context, XLBYesterdayIncomeActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Reads straight from the activity's list, with no copy, so it always reflects its current
	 * contents.
	 */
	class XLBIncomeAdapter extends BaseAdapter {
		private List<XLBIncomeVo> mData;
		private Context mContext;

		public XLBIncomeAdapter(Context context, List<XLBIncomeVo> mList) {
			this.mContext = context;
			this.mData = mList;
		}

		@Override
		public int getCount() {
			return this.mData.size();
		}

		@Override
		public Object getItem(int position) {
			return this.mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id, so ids are not stable across a refresh.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// A new row inflates the layout and caches its text views in a ViewHolder tag; a
			// recycled row reuses the cached views.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xlb_yesterday_income, null);
				holder.tv_income_date = (TextView) convertView.findViewById(R.id.tv_income_date);
				holder.tv_income_amount = (TextView) convertView.findViewById(R.id.tv_income_amount);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			XLBIncomeVo data = mData.get(position);

			String date = data.getSYSJ();
			String amount = data.getSYJE();// 收益金额

			// The top row is labelled 昨日收益 in place of its date; every other row shows its SYSJ
			// date in the user date format.
			if (position == 0) {
				holder.tv_income_date.setText("昨日收益");
			} else {
				holder.tv_income_date.setText(DateFormat.defulatFromatDateSTS(DateFormat.DATE_FORMAT_MODE_USER, date));
			}
			// Amounts always get a leading plus sign, because each row is income.
			holder.tv_income_amount.setText("+" + MoneyFormat.formatMoney(amount));
			return convertView;
		}

	}

	/**
	 * Holds one row's text views so getView can skip findViewById on reuse.
	 */
	class ViewHolder {
		TextView tv_income_date;// 收益日期
		TextView tv_income_amount;// 收益金额
	}

}
