/*
 * Shows a list of fixed-term finance products fetched from the server. The request is made only
 * when the page was opened with extras; otherwise the page closes at once. Tapping a product opens
 * its external link in MerchantWebActivity when isSFJR is false, and otherwise opens
 * DJSProductDetailActivity with the product's name, code, type, institution and SH field.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.DJSFinanceListAdapter;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 短金所定期理财list
 * 
 */
public class DJSFinanceListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, IHttpHandler {

	private ListView ll_finance_list;
	private DJSFinanceListAdapter mAdapter;
	/**
	 * Shared with the adapter, so it is refilled in place and followed by notifyDataSetChanged.
	 */
	private List<FinanceProductVo> mFinances = new ArrayList<FinanceProductVo>();
	private FinanceProductVo mFinance;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_djs_finance_list, 3);
	}

	@Override
	public void init() {

		getTitlebarView().setTitle("定期理财");

		ll_finance_list = (ListView) findViewById(R.id.ll_finance_list_all);
		mAdapter = new DJSFinanceListAdapter(mActivity, mFinances, R.layout.item_djs_finance_list);
		ll_finance_list.setAdapter(mAdapter);
		ll_finance_list.setOnItemClickListener(this);

		// startActivity always puts "finance", so extras are present on that path and the request
		// goes out.
		if (getIntent().getExtras() != null) {
			mFinance = (FinanceProductVo) getIntent().getSerializableExtra("finance");
			doGetDJSFinanceList();
		} else {
			finish();
		}

	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		FinanceProductVo finances = mFinances.get(position);
		// A product with isSFJR false only opens getBJRDZ in the web page and returns before
		// reaching the detail page.
		if (!finances.isSFJR()) {// 外链
			MerchantWebActivity.startActivity(mActivity, finances.getBJRDZ());
			return;
		}
		// 跳转到对应的理财产品信息页面
		DJSProductDetailActivity.startActivity(mActivity, mFinances.get(position).getCPMC(), mFinances.get(position).getCPDM(), mFinances.get(position).getCPLX(), mFinances.get(position).getLCJG(), mFinances.get(position).getLCSH());
	}

	/**
	 * <p>
	 * Description: 获取理财产品信息里表
	 * </p>
	 */
	private void doGetDJSFinanceList() {
		JSONObject params = new JSONObject();
		// Sends an empty JSON body; this is the page's only request, so onActionCompleted does not
		// check the action name.
		HttpReqs.doGetDJSFinanceList(mActivity, params, new HResHandlers(this, "doGetDJSFinanceList"));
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

		JSONArray LC = reVal.optJSONArray("LCCP");// 理财
		// A non-empty LCCP array replaces the whole list; a missing or empty one leaves the
		// previous products and shows "返回数据为空".
		if (!StringUtil.isNull(LC)
				&& LC.length() > 0) {
			mFinances.clear();
			for (int i = 0; i < LC.length(); i++) {
				// Each entry is wrapped with the constructor's first argument fixed at 2.
				mFinances.add(new FinanceProductVo(
						2, LC
								.optJSONObject(i)));
			}

			mAdapter.notifyDataSetChanged();
		} else {
			CustomDialog.showOnlyDialog(mActivity, "返回数据为空");
		}

	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Failures show the server's "message" field in a dialog.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	public static void startActivity(Activity context, FinanceProductVo finance) {
		Intent intent = new Intent(context, DJSFinanceListActivity.class);
		intent.putExtra("finance", finance);
		context.startActivity(intent);
	}

}
