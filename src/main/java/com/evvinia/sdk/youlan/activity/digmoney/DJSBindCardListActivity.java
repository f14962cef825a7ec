/*
 * Lists the bank cards bound for the merchant number passed in as SHBH, and hands the tapped card
 * back to the caller as the activity result. The list is fetched on every onResume, so coming back
 * from AddCardActivity (opened by the right titlebar button) reloads it. Requests report back
 * through the IHttpHandler callbacks: start and finish toggle the loading dialog, and completion
 * fills mList, which is shared with the adapter.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.DJSCardListItemAdapter;
import com.evvinia.sdk.youlan.adapter.bean.DJSCardItem;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 短金所绑定卡列表
 * 
 */
public class DJSBindCardListActivity extends BaseActivity implements
		IHttpHandler, AdapterView.OnItemClickListener, View.OnClickListener {
	private ListView lv_djs_card_list;
	/**
	 * The same list instance is handed to the adapter, so it must be changed in place and followed
	 * by notifyDataSetChanged, never reassigned.
	 */
	private List<DJSCardItem> mList = new ArrayList<DJSCardItem>();
	private DJSCardListItemAdapter mAdapter;
	/**
	 * Stays empty when no extras arrive; it is sent as SHBH in the query and as CJF_SHBH to the
	 * add-card page.
	 */
	private String mSHBH = "";

	@Override
	public void setLayout() {

		setContentView(R.layout.activity_djs_bind_card_list, 3);

	}

	@Override
	public void init() {

		getTitlebarView().setTitle("银行卡");

		if (getIntent().getExtras() != null) {
			mSHBH = getIntent().getStringExtra("SHBH");
		}

		Button rightBtn = getTitlebarView().getRightBtn();
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setBackgroundResource(R.drawable.btn_add_img);
		rightBtn.setOnClickListener(this);

		lv_djs_card_list = (ListView) findViewById(R.id.lv_djs_card_list);

		mAdapter = new DJSCardListItemAdapter(mActivity, mList);
		lv_djs_card_list.setAdapter(mAdapter);
		lv_djs_card_list.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in init makes the list refresh whenever the page returns to
		// the foreground, including after a card is added.
		doGetDJSSupportBankList();
	}

	/**
	 * 获取短金所支持的银行列表信息 //短金所-查询绑定银行卡查询
	 * 
	 */
	private void doGetDJSSupportBankList() {
		// The request body holds the merchant number, a fixed XYLX value, and the user id from the
		// static account info on YouLanHomeActivity.
		JSONObject jo = new JSONObject();
		jo.put("SHBH", mSHBH);
		jo.put("XYLX", "02");
		jo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		// This action name must equal the string that onActionCompleted checks, or the response is
		// ignored.
		HttpReqs.doQueryQuickPayCardList(mActivity, jo, new HResHandlers(this,
				"doQueryQuickPayCardList"));
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		if ("doQueryQuickPayCardList".equals(actionName)) {
			int size = 0;
			JSONArray CARD_LST = reVal.optJSONArray("CARD");

			// If the CARD array is missing, the old cards stay on screen; otherwise the list is
			// replaced entirely, so an empty array clears it.
			if (!StringUtil.isNull(CARD_LST)) {
				mList.clear();
				size = CARD_LST.length();
				for (int i = 0; i < size; i++) {
					DJSCardItem item = new DJSCardItem(CARD_LST.optJSONObject(i));
					mList.add(item);
				}
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Every failed request shows the server's "message" field in a dialog, whatever the
		// action.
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		/**
		 * 返回上个界面携带选中项目
		 */
		Intent intent = new Intent();
		// putExtra accepts a DJSCardItem, so the class is Serializable or Parcelable; a caller
		// that started this page for a result reads the card under "item".
		intent.putExtra("item",mList.get(position));
		setResult(Activity.RESULT_OK,intent);
		finish();
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);

		int viewId = v.getId();
		// Only the right titlebar button is handled; it passes the phone number, the merchant
		// number and this class name as toBackActivity.
		if (viewId == R.id.btn_right) {
			Bundle bundle = new Bundle();
			bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
			bundle.putString("CJF_SHBH", mSHBH);
			bundle.putString("toBackActivity",DJSBindCardListActivity.class.getName());
			toActivity(AddCardActivity.class, bundle, false);
		}

	}

	public static void startActivity(Activity context,String shbh) {
		Intent intent = new Intent(context,DJSBindCardListActivity.class);
		intent.putExtra("SHBH",shbh);
		context.startActivity(intent);
	}

}
