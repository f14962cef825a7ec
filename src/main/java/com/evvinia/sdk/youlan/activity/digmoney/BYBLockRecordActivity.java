/*
 * Shows a paged list of amount records for one product: in-transit amounts when the isBYB extra is
 * true, locked amounts otherwise. init reads the extras, sets the title, binds an adapter to mData
 * and requests page 1. Pulling down resets index to 1 and pulling up advances it, and both call
 * getLockRecord. Each response appends its rows to mData, clearing it first for page 1. Pull-up
 * stays enabled only while fewer rows are held than the server's total ZTS. onFinishReq swaps the
 * list for an empty-state hint whenever mData is empty.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.BYBLockRecordAdapter;
import com.evvinia.sdk.youlan.adapter.bean.BYBLockRecordVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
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

public class BYBLockRecordActivity extends BaseActivity implements
		IHttpHandler {

	private PullToRefreshListView lv_record;
	private TextView tv_no_trans_hint;

	private List<BYBLockRecordVo> mData = new ArrayList<>();
	private BYBLockRecordAdapter mAdapter;

	/**
	 * 1-based page number of the latest request; the response handlers read it to decide whether
	 * to clear old rows or roll the page back.
	 */
	private int index = 1;
	/**
	 * Rows per page, sent as MYTS.
	 */
	private int size = 30;
	private boolean isBYB = false;//是否是半月宝 列表（否是理财星）
	private String CPDM;
	private String JGBH;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_lock_record, 3);
	}
	
	@Override
	public void init() {
		// With no launching intent there are no extras to read, so the screen closes before any
		// view is bound.
		if (this.getIntent() == null) {
			finish();
			return;
		}
		lv_record = (PullToRefreshListView)this.findViewById(R.id.lv_record);
		tv_no_trans_hint = (TextView)this.findViewById(R.id.tv_no_trans_hint);
		lv_record.setShowIndicator(false);
		lv_record.setOnRefreshListener(refreshListener);

		isBYB = this.getIntent().getBooleanExtra("isBYB", false);
		CPDM = this.getIntent().getStringExtra("CPDM");
		JGBH = this.getIntent().getStringExtra("JGBH");
		if(isBYB)
        {
			getTitlebarView().setTitle("在途金额明细");
        } else
        {
			getTitlebarView().setTitle("锁定金额明细");
        }
		// The adapter shares the mData list, so rows added or cleared here appear after
		// notifyDataSetChanged.
		mAdapter = new BYBLockRecordAdapter(mActivity, isBYB, mData);
		lv_record.setAdapter(mAdapter);
		getLockRecord(index);
	}
	
	PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			index = 1;
			getLockRecord(index);
		}
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			index++;
			getLockRecord(index);
		}
	};

	private void getLockRecord(int  start)
	{
        JSONObject infoReq = new JSONObject();
        infoReq.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		infoReq.put("JGBH", JGBH);
		infoReq.put("CPDM", CPDM);
		infoReq.put("ZJLX",  isBYB ? 2 : 1); //2在途 1锁定
		infoReq.put("YEMA",  start);//页码
		infoReq.put("MYTS",  size);//每页条数
        HttpReqs.doGetLockRecord(mActivity, infoReq,
				new HResHandlers(this, "doGetLockRecord"));
	}

	@Override
	public void onStartReq() {
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
		// Runs after success and failure alike, so a failed first load also ends on the
		// empty-state hint.
		if(mData.isEmpty())
		{
			lv_record.setVisibility(View.GONE);
			tv_no_trans_hint.setVisibility(View.VISIBLE);
			if(isBYB)
				tv_no_trans_hint.setText("暂无在途金额记录");
			else
				tv_no_trans_hint.setText("暂无锁定金额记录");
		}
		else
		{
			lv_record.setVisibility(View.VISIBLE);
			tv_no_trans_hint.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		// Stops the pull spinner whichever direction started the request.
		lv_record.onRefreshComplete();
		//第一页时清空旧数据
		if(1 == index) 
			mData.clear();

		JSONArray TXN = reVal.optJSONArray("TXN");
		if (!StringUtil.isNull(TXN)) {
			for (int i = 0; i < TXN.length(); i++)
				mData.add(new BYBLockRecordVo(TXN.optJSONObject(i)));
		}
		//已下载的总条数小于总条数  可以上拉刷新
		if (mData.size() < reVal.optInt("ZTS")) {
			lv_record.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			lv_record.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		lv_record.onRefreshComplete();
		//上拉加载失败时恢复页码，下次重试同一页
		if (index > 1)
			index--;
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
	}
	
	/**
	 * Extra keys must match those read in init; isBYB true selects the in-transit list.
	 */
	public static void startActivity(Activity ac, boolean isBYB, String JGBH, String CPDM)
    {
        Intent intent = new Intent(ac, BYBLockRecordActivity.class);
        intent.putExtra("isBYB", isBYB);
        intent.putExtra("JGBH", JGBH);
        intent.putExtra("CPDM", CPDM); 
        ac.startActivity(intent);
    }
}
