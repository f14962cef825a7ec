/*
 * Shows the user's flexible finance holdings and their totals. Each onResume sends a query with
 * the account id, page 1 and 10 rows per page. onActionCompleted fills three totals from the
 * response and turns the GMJL array into FlexibleProductVo rows in mList, which the adapter holds
 * by reference, so notifyDataSetChanged shows them. A row tap opens either product detail,
 * finishing this screen, or the row's web address. The action name passed to HResHandlers is the
 * one onActionCompleted checks.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.FlexibleProductVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活期理财
 */
public class MyFlexibleFinanceActivity extends BaseActivity implements
		IHttpHandler, AdapterView.OnItemClickListener {

	/**
	 * 最新收益
	 */
	private TextView tv_latest_income;

	/**
	 * 持有资产
	 */
	private TextView tv_hold_fund;

	/**
	 * 累计收益
	 */
	private TextView tv_addup_revenue;

	/**
	 * 无理财记录
	 */
	private TextView tv_no_record;

	/**
	 * 活期理财列表
	 */
	private ListView lv_flexible_list;

	/**
	 * The adapter keeps this same list object, so it must be changed in place; assigning a new
	 * list would leave the adapter on the old one.
	 */
	private List<FlexibleProductVo> mList = new ArrayList<FlexibleProductVo>();
	private FlexibleProductAdapter mAdapter;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_my_flexible_finance, 3);
	}

	@Override
	public void init() {

		getTitlebarView().setTitle("短期理财");

		tv_latest_income = (TextView) findViewById(R.id.tv_latest_income);
		tv_hold_fund = (TextView) findViewById(R.id.tv_hold_fund);
		tv_addup_revenue = (TextView) findViewById(R.id.tv_addup_revenue);
		tv_no_record = (TextView) findViewById(R.id.tv_no_record);
		lv_flexible_list = (ListView) findViewById(R.id.lv_flexible_list);

		mAdapter = new FlexibleProductAdapter(mActivity, mList);
		lv_flexible_list.setAdapter(mAdapter);
		lv_flexible_list.setOnItemClickListener(this);
		setAddReceiverAction(MyFlexibleFinanceActivity.class.getSimpleName());
	}

	@Override
	protected void onResume() {
		// Querying on every resume reloads the data when the user comes back from a web page
		// opened from a row.
		super.onResume();
		// 查询我的活期理财信息
		doQueryMyFlexibleFinance();
	}

	/**
	 * 查询我的活期理财信息
	 */
	private void doQueryMyFlexibleFinance() {
		JSONObject reqInfo = new JSONObject();
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		reqInfo.put("YEMA", 1);
		// Only the first page is requested, so at most 10 rows are expected in GMJL.
		reqInfo.put("MYTS", 10);// 每页条数，前端写死为10
		HttpReqs.doQueryMyFlexibleFinance(mActivity, reqInfo,
				new HResHandlers(this, "doQueryMyFlexibleFinance"));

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
		// Responses for other action names, or a null result, leave the screen unchanged.
		if ("doQueryMyFlexibleFinance".equals(actionName)
				&& !StringUtil.isNull(reVal)) {
			// 持有资产
			tv_hold_fund.setText(MoneyFormat
					.formatMoney(reVal.optString("CYZC")));
			tv_latest_income.setText(MoneyFormat.formatMoney(reVal
					.optString("ZXSY")));
			tv_addup_revenue.setText(MoneyFormat.formatMoney(reVal
					.optString("LJSY")));
			JSONArray GMJL = reVal.optJSONArray("GMJL");
			// When GMJL is absent, the visibility and the existing rows stay as they were; an
			// empty array hides the list and shows the no-record text without clearing mList.
			if (GMJL != null) {// 若购买记录为空，显示对应的UI
				if (GMJL.length() == 0) {

					lv_flexible_list.setVisibility(View.GONE);
					tv_no_record.setVisibility(View.VISIBLE);
				} else {

					lv_flexible_list.setVisibility(View.VISIBLE);
					tv_no_record.setVisibility(View.GONE);
					// Clearing first keeps repeated queries from each resume from adding duplicate
					// rows.
					mList.clear();// 清空原有的数据，重新加载
					// 遍历購買记录
					for (int i = 0; i < GMJL.length(); i++) {
						FlexibleProductVo product = new FlexibleProductVo(
								GMJL.optJSONObject(i));
						mList.add(product);
					}
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// The dialog shows the error's "message" field; an absent field gives optString's empty
		// string.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {

	}

	class FlexibleProductAdapter extends BaseAdapter {
		private Context mContext;
		private List<FlexibleProductVo> mData;

		public FlexibleProductAdapter(Context context,
				List<FlexibleProductVo> mList) {
			mContext = context;
			mData = mList;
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
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			// Reuses a recycled row's holder from its tag, so findViewById runs once per inflated
			// row.
			ViewHolder hold = null;
			if (convertView == null) {
				hold = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_my_flexible_finance, null);
				hold.tv_item_name = (TextView) convertView
						.findViewById(R.id.tv_item_name);
				hold.tv_item_hold = (TextView) convertView
						.findViewById(R.id.tv_item_hold);
				hold.tv_item_latest = (TextView) convertView
						.findViewById(R.id.tv_item_latest);
				hold.tv_item_addup = (TextView) convertView
						.findViewById(R.id.tv_item_addup);

				convertView.setTag(hold);
			} else {
				hold = (ViewHolder) convertView.getTag();
			}

			FlexibleProductVo data = mData.get(position);

			hold.tv_item_name.setText(data.getCPMC());
			// The "" concatenation turns whatever the getter returns into a string for
			// formatMoney.
			hold.tv_item_hold.setText(MoneyFormat.formatMoney(""
					+ data.getCYZC())
					+ "元");
			hold.tv_item_latest.setText(MoneyFormat.formatMoney(""
					+ data.getZTZJ())
					+ "元");
			hold.tv_item_addup.setText(MoneyFormat.formatMoney(""
					+ data.getLJSY())
					+ "元");
			return convertView;
		}

	}

	class ViewHolder {
		TextView tv_item_name;
		TextView tv_item_hold;
		TextView tv_item_latest;
		TextView tv_item_addup;
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 统计代码
		VdsAgent.onItemClick(this, parent, view, position, id);
		// 本地产品或无跳转地址时进入产品详情，否则打开对应的h5 地址

		FlexibleProductVo vo = mList.get(position);
		// Opens product detail when isSFJR is true or BJRDZ is empty, and finishes this screen
		// only in that case; the web page path keeps it on the back stack.
		if (vo.isSFJR() || StringUtil.isNull(vo.getBJRDZ())) {
			BYBProductDetailActivity.startActivity(mActivity, vo.getCPMC(),
					vo.getCPDM(), "", vo.getLCJG(), vo.getLCSH());
			finish();
		} else {// 跳转到该h5 地址
			MerchantWebActivity.startActivity(mActivity, vo.getBJRDZ());
		}
	}

}
