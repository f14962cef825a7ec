/*
 * Shows a pull-to-refresh list of banner, notice and product entries, loaded when the page becomes
 * visible while the list is empty, and forwards clicks to the activity's ThreeFragment. A load
 * chains two requests: the banner and notification response clears mFinanceXD, adds any banner and
 * notice entries and sends the product request, whose response appends each product as its own
 * entry and redraws the list. Responses arrive through the IHttpHandler callbacks, told apart by
 * action name.
 */
package com.evvinia.sdk.youlan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.adapter.FinanceAdapter;
import com.evvinia.sdk.youlan.adapter.bean.FinanceCellVo;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/** 
 * 类说明 ： 理财界面
 */
public class ThreeXDFragment extends BaseSDKFragment implements AdapterView.OnItemClickListener,IHttpHandler{
	
	private PullToRefreshListView prlv_xd;
	private FinanceAdapter mAdapterXD;
	/**
	 * Handed to the adapter in init; the response handlers change it and then call
	 * notifyDataSetChanged.
	 */
	private List<FinanceProductVo> mFinanceXD = new ArrayList<FinanceProductVo>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return obtainContentView(R.layout.youlan_item_hlc_info, null);
	}
	
	@Override
	public void init() {
		prlv_xd = (PullToRefreshListView) findViewById(R.id.prlv_info);
		prlv_xd.setShowIndicator(false);
		prlv_xd.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		prlv_xd.setOnRefreshListener(refreshListener);
		prlv_xd.setOnItemClickListener(this);

		mAdapterXD = new FinanceAdapter(getActivity(), mFinanceXD);
		mAdapterXD.setOnCellClick(cellOnClick);
		// No request is sent here; the first load waits for setUserVisibleHint.
		prlv_xd.setAdapter(mAdapterXD);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			// Only an empty list triggers a load, so returning to the page reuses the loaded
			// entries; a pull-down reloads them.
			if(mFinanceXD.isEmpty()){
				showLoadingDialog();
				getBannerAndNotification();
			}
		}
	}

	/**
	 * Pull-down restarts the two-step chain; pull-up does nothing.
	 */
	PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			showLoadingDialog();
			getBannerAndNotification();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		}
	};
	
	/**
	 * Routes a click inside a cell to the first ThreeFragment among the activity's fragments; if
	 * none is attached, the click is dropped.
	 */
	FinanceAdapter.CellInItemOnClick cellOnClick = new FinanceAdapter.CellInItemOnClick() {
		
		@Override
		public void onCellClick(View v) {
			//目的捕获，Tag并通过回调带给点击处理者。
			List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
			for(Fragment fragment: fragmentList){
				if (fragment instanceof ThreeFragment) {
					int resid = v.getId();
					// An Integer tag on ll_child_item indexes the children of the first entry
					// whose LCBK is "C": a tag of 0 forwards that entry's first child.
					if(R.id.ll_child_item == resid && v.getTag() instanceof Integer){
						int pos = (Integer) v.getTag();
						for(FinanceProductVo vo : mFinanceXD){
							if("C".equalsIgnoreCase(vo.getLCBK())){
								((ThreeFragment) fragment).onCellClick(resid , vo.getFinanceList().get(pos));
								break;
							}
						}
						break;
					}
					// Any other tag is forwarded by its type; a tag of another type is ignored.
					if(v.getTag() instanceof FinanceProductVo){
						((ThreeFragment) fragment).onCellClick(resid , (FinanceProductVo) v.getTag());
					}else if(v.getTag() instanceof FinanceCellVo){
						((ThreeFragment) fragment).onCellClick((FinanceCellVo) v.getTag());
					}
					break;
				}
			}
		}
	};
	
	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		VdsAgent.onItemClick(this, parent, view, pos, id);
		// The list position runs one ahead of mFinanceXD, so position 1 selects element 0.
		pos = pos - 1;
		List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
		for(Fragment fragment: fragmentList){
			if (fragment instanceof ThreeFragment) {
				((ThreeFragment) fragment).onItemClick(mFinanceXD.get(pos));
				break;
			}
		}
	}
	
	/**
	 * 广告轮播和公告查询
	 */
	private void getBannerAndNotification() {
		JSONObject reqInfo = new JSONObject();
		// YouLanHomeActivity.mAccountInfo must be set before this request is built; JGDM is added
		// only when a company code is configured.
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		if(Constant.COMPANY_CODE != null){
			reqInfo.put("JGDM", Constant.COMPANY_CODE);
		}
		reqInfo.put("YMLX", "WD");
		HttpReqs.getBannerAndNotification(getActivity(), reqInfo, new HResHandlers(this, "getBannerXD"));
	}
	
	
	
	/**
	 * 请求理财产品
	 */
	private void doFinanceProduct(){
		JSONObject reqInfo = new JSONObject();
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		// This product request sends the current date as CXRQ and BKLX "1", and carries no JGDM.
		reqInfo.put("CXRQ", DateFormat.getCurDate(DateFormat.DATE_FORMAT_MODE_PC));
		reqInfo.put("BKLX", "1");
		HttpReqs.doFinanceProduct(getActivity(), reqInfo, new HResHandlers(this, "doFinanceProductXD"));
	}



	@Override
	public void onStartReq() {
		
	}

	@Override
	public void onFinishReq() {
		
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		if("getBannerXD".equals(actionName)){
			// Clearing here rather than in the product step keeps the banner and notice entries
			// ahead of the products.
			mFinanceXD.clear();
			
			JSONArray BKLB = reVal.optJSONArray("BKLB");
			if (!StringUtil.isNull(BKLB) && BKLB.length() > 0) {
				mFinanceXD.add(new FinanceProductVo(3, BKLB));	// 广告轮播
			}
			
			JSONArray GGLB = reVal.optJSONArray("GGLB");
			if (!StringUtil.isNull(GGLB) && GGLB.length() > 0) {
				mFinanceXD.add(new FinanceProductVo(4, GGLB));	// 最新公告
			}
			// Products are requested only after the banner response succeeds.
			doFinanceProduct();
		}else if("doFinanceProductXD".equals(actionName)){
			prlv_xd.onRefreshComplete();
			dismissLoadingDialog();
			JSONArray LC = reVal.optJSONArray("LCCP");
			if (!StringUtil.isNull(LC) && LC.length() > 0) {
				// Every product becomes its own entry, with no grouping by LCBK.
				for (int i = 0; i < LC.length(); i++) {
					mFinanceXD.add(new FinanceProductVo(2, LC.optJSONObject(i)));
				}
			}
			// Runs even when LCCP is missing or empty, so the banner and notice entries are still
			// drawn.
			mAdapterXD.notifyDataSetChanged();
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// A failure in either step ends the refresh, redraws whatever the banner step left in the
		// list and shows the error's "message" field.
		prlv_xd.onRefreshComplete();
		dismissLoadingDialog();
		mAdapterXD.notifyDataSetChanged();
		CustomDialog.showOnlyDialog(getActivity(), errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		
	}
}
