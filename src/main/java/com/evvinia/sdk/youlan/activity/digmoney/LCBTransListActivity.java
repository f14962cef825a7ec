/*
 * Shows a paged, pull-to-refresh list of transaction records for the current account, fetched by
 * one of two server queries depending on whether a CPDM code was passed in. startActivity packs
 * JGBH and CPDM into the intent, and init reads them back, binds the adapter to mData and fires
 * the first query. Pull-down resets to page 1 and pull-up advances the page; the success callback
 * clears mData only for page 1, appends the returned rows and decides whether further paging stays
 * enabled. A failed request rolls the page number back, and onFinishReq swaps the list for a hint
 * text whenever mData is empty.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.LCBTransListAdapter;
import com.evvinia.sdk.youlan.adapter.bean.LCBTransListVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财宝交易明细
 * */
public class LCBTransListActivity extends BaseActivity implements
		IHttpHandler, AdapterView.OnItemClickListener {

	private PullToRefreshListView  lv_trans_list;
	private TextView              tv_no_trans_hint;
	private LCBTransListAdapter          mAdapter;
	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged rather than being replaced.
	 */
	private List<LCBTransListVo> mData = new ArrayList<LCBTransListVo>();
	private String                     JGBH = "";
	private String                     CPDM = "";

	private String                 pageSize = "20";
	/**
	 * One-based page number sent as YEMA; it is changed before each request and restored by
	 * onActionFailed when a request fails.
	 */
	private int                   pageIndex = 1;

	public static void startActivity(Activity context, String JGBH, String CPDM) {
		Intent it = new Intent(context, LCBTransListActivity.class);
		it.putExtra("JGBH", JGBH);
		it.putExtra("CPDM", CPDM);
		context.startActivity(it);
	}
	
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_lcb_trans_list, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("明细");

		lv_trans_list = (PullToRefreshListView) findViewById(R.id.lv_trans_list);
		tv_no_trans_hint = (TextView) findViewById(R.id.tv_no_trans_hint);
		
		lv_trans_list.setShowIndicator(false);
		lv_trans_list.setOnItemClickListener(this);
		lv_trans_list.setOnRefreshListener(refreshListener);

		mAdapter = new LCBTransListAdapter(mActivity, mData);
		lv_trans_list.setAdapter(mAdapter);

		// Without extras both codes stay empty strings, so the query takes the branch without
		// CPDM.
		if (getIntent().getExtras() != null) {
			JGBH = getIntent().getStringExtra("JGBH");
			CPDM = getIntent().getStringExtra("CPDM");
		}

		doQueryLCBTransList();
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// The list header takes position 0, so tapping position 1 opens mData.get(0).
		LCBTransDetailActivity.startActivity(mActivity, mData.get(position-1));//减一是因为head占了一个位置

	}

    PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageIndex = 1;
            doQueryLCBTransList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Incremented before the request, so a failure has to undo it.
            pageIndex++;
            doQueryLCBTransList();
        }
    };

	private void doQueryLCBTransList() {
		JSONObject reqInfo = new JSONObject();
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		reqInfo.put("JGBH", JGBH);
		reqInfo.put("YEMA", "" + pageIndex);
        reqInfo.put("MYTS", pageSize);

		// A non-empty CPDM switches to the product-detail query and adds CPDM to the request;
		// otherwise the plain list query is used.
		if (!StringUtil.isNull(CPDM)) {
			reqInfo.put("CPDM", CPDM);
			HttpReqs.doQueryMyFlexibleFinanceDetail(mActivity, reqInfo,
					new HResHandlers(LCBTransListActivity.this, "doQueryLCBTransList"));
		} else {
			HttpReqs.doQueryLCBTransList(mActivity, reqInfo,
					new HResHandlers(LCBTransListActivity.this, "doQueryLCBTransList"));
		}
	}

	@Override
	public void onStartReq() {
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();

        // Runs after every request, so the empty hint reflects mData whether or not that request
        // succeeded.
        if(mData.isEmpty()){
            lv_trans_list.setVisibility(View.GONE);
            tv_no_trans_hint.setVisibility(View.VISIBLE);
        } else {
            lv_trans_list.setVisibility(View.VISIBLE);
            tv_no_trans_hint.setVisibility(View.GONE);
        }
	}

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        lv_trans_list.onRefreshComplete();
         
        // Page 1 replaces the list while later pages append, so pull-down never duplicates rows.
        if(pageIndex == 1) mData.clear();
        
        JSONArray TXN = reVal.optJSONArray("TXN");
        // When TXN is missing or empty, the refresh mode and the adapter are left as they were.
        if (!StringUtil.isNull(TXN)&& TXN.length()>0) {
            for(int i=0; i<TXN.length(); i++){
                mData.add(new LCBTransListVo(TXN.optJSONObject(i)));
            }

            // Paging continues only while fewer rows than ZTS are loaded and SFJS is "1". For
            // example, with ZTS 45, two pages give 40 rows and keep both directions, and a third
            // page reaching 45 leaves pull-down only. A missing ZTS defaults to Integer.MAX_VALUE,
            // and a missing SFJS defaults to "1".
            if (mData.size() < reVal.optLong("ZTS", Integer.MAX_VALUE) && "1".equals(reVal.optString("SFJS", "1"))) {
                lv_trans_list.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                lv_trans_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            
            mAdapter.notifyDataSetChanged();
        }
    }

	@Override
	public void onActionCancel(String actionName) {

	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
        lv_trans_list.onRefreshComplete();
        // Undoes the pull-up increment, so a failed move from page 2 to page 3 returns to 2 and
        // the next pull-up asks for page 3 again.
        if (pageIndex > 1) pageIndex--;
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}
}
