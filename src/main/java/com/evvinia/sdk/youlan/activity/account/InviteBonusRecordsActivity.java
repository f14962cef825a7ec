/*
 * Lists invitation reward records page by page for the account and a hashed phone value taken from
 * the intent. index holds the page last requested: pull-down resets it to 1 and replaces the list,
 * pull-up increments it and appends, and a failure rolls the increment back. The server's SFJS
 * flag decides whether pull-up stays available, and every response also refreshes the phone number
 * and total-bonus header.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.InviteBonusRecordsAdapter;
import com.evvinia.sdk.youlan.adapter.bean.InviteBonusDetail;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InviteBonusRecordsActivity extends BaseActivity implements IHttpHandler{
	
	private PullToRefreshListView lv_invite_bonus_records;
	private InviteBonusRecordsAdapter mAdapter;
	private List<InviteBonusDetail> mData = new ArrayList<InviteBonusDetail>();
			
	private TextView tv_phoneno,tv_total_bonus;
	
	/** 当前显示页码 **/
	private int index = 1;
	/** 每页默认展示数量 **/
	private int pageSize = 30;
	/**
	 * Passed through unchanged from the intent into every request.
	 */
	private String SJHM_MD5 = "";
	
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_invite_bouns_records, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("邀请记录");
		SJHM_MD5 = getIntent().getStringExtra("SJHM_MD5");
		 
		tv_phoneno = (TextView) findViewById(R.id.tv_phoneno);
		tv_total_bonus = (TextView) findViewById(R.id.tv_total_bonus);
		
		lv_invite_bonus_records = (PullToRefreshListView) findViewById(R.id.lv_invite_bonus_records);

		mAdapter = new InviteBonusRecordsAdapter(this, mData);
		lv_invite_bonus_records.setAdapter(mAdapter);
		lv_invite_bonus_records.setShowIndicator(false);
		lv_invite_bonus_records.setOnRefreshListener(refreshListener);
		getInvitedBonusDetail();
	}
	
	/**
	 * 获取邀请奖励明细
	 */
	private void getInvitedBonusDetail() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("SJHM_MD5", SJHM_MD5);
		// YEMA is the 1-based page number and MYTS the page size, fixed at 30.
		params.put("YEMA", index);
		params.put("MYTS", pageSize);
		HttpReqs.getInvitedBonusDetail(mActivity, params, 
				new HResHandlers(this, "getInvitedBonusDetail"));
	}

	@Override
	public void onStartReq() {
		showLoadingDialog();
	}
	
	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
		lv_invite_bonus_records.onRefreshComplete();
	}
	
	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		// The header is rewritten from every page's response, not only the first.
		tv_phoneno.setText(reVal.optString("SJHM",""));
		tv_total_bonus.setText(reVal.optString("LJJL",""));
		
		JSONArray JLLB = reVal.optJSONArray("JLLB");
		// Page 1 replaces the list, and later pages append to it; a page-1 response without JLLB
		// still empties the list.
		if (index == 1) {
			//刷新mData
			mData.clear();
		}
		for (int i = 0; JLLB != null && i<JLLB.length(); i++) {
			mData.add(new InviteBonusDetail(JLLB.optJSONObject(i)));
		}
		//添加分页逻辑
		if("1".equals(reVal.optString("SFJS"))){
			lv_invite_bonus_records.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}else{
			lv_invite_bonus_records.setMode(PullToRefreshBase.Mode.BOTH);
		}
		mAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Undoes the pull-up increment, so the next pull-up requests the same page again; for
		// example a failed page 3 leaves index at 2. A failed page 1 stays at 1.
		if (index > 1) {
			index--;
		}
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}
	@Override
	public void onActionCancel(String actionName) {
		
	}
	
	
	
	PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			showLoadingDialog();
			index = 1;
			getInvitedBonusDetail();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			
			// index is advanced before the request; onActionFailed rolls it back if the request
			// fails.
			index++;
			getInvitedBonusDetail();
			
		}
	};
	
	public static void startActivity(Activity context, String SJHM_MD5) {

		Intent intent = new Intent(context, InviteBonusRecordsActivity.class);
		intent.putExtra("SJHM_MD5", SJHM_MD5);
		context.startActivity(intent);
	}
}
