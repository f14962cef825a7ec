/*
 * Shows a pull-to-refresh list of banner, notice and finance product entries and forwards clicks
 * on them to the activity's ThreeFragment. A load is a chain of two requests: the banner and
 * notification response clears mFinanceLC, adds any banner and notice entries, then sends the
 * product request, whose response appends the products and redraws the list. Both responses come
 * back through the IHttpHandler callbacks, told apart by the action name given to each
 * HResHandlers.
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/** 
 * 类说明 ： 理财界面
 */
public class ThreeLCFragment extends BaseSDKFragment implements AdapterView.OnItemClickListener,IHttpHandler{
	
	private PullToRefreshListView prlv_lc;
	private FinanceAdapter mAdapterLC;
	/**
	 * Handed to the adapter in init; only the response handlers change it, and each change ends
	 * with notifyDataSetChanged.
	 */
	private List<FinanceProductVo> mFinanceLC = new ArrayList<FinanceProductVo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return obtainContentView(R.layout.youlan_item_hlc_info, null);
	}
	
	@Override
	public void init() {
		prlv_lc = (PullToRefreshListView) findViewById(R.id.prlv_info);
		prlv_lc.setShowIndicator(false);
		// Only a pull from the top triggers a refresh, so the pull-up callback below has no work.
		prlv_lc.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		prlv_lc.setOnRefreshListener(refreshListener);
		prlv_lc.setOnItemClickListener(this);

		mAdapterLC = new FinanceAdapter(getActivity(), mFinanceLC);
		mAdapterLC.setOnCellClick(cellOnClick);
		prlv_lc.setAdapter(mAdapterLC);
		// The loading dialog stays up across both chained requests; it is dismissed only by the
		// product response, a failure or a cancel.
		showLoadingDialog();
		getBannerAndNotification();
	}
	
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
					// whose LCBK is "C": a tag of 1 forwards that entry's second child.
					if(R.id.ll_child_item == resid && v.getTag() instanceof Integer){
						int pos = (Integer) v.getTag();
						for(FinanceProductVo vo : mFinanceLC){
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
		// The list position runs one ahead of mFinanceLC, so position 1 selects element 0.
		pos = pos - 1;
		
		List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
		for(Fragment fragment: fragmentList){
			if (fragment instanceof ThreeFragment) {
				((ThreeFragment) fragment).onItemClick(mFinanceLC.get(pos));
				break;
			}
		}
	}
	
	/**
	 * 广告轮播和公告查询
	 */
	private void getBannerAndNotification() {
		JSONObject reqInfo = new JSONObject();
		// YouLanHomeActivity.mAccountInfo must be set before this request is built.
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		if(Constant.COMPANY_CODE != null){
			reqInfo.put("JGDM", Constant.COMPANY_CODE);
		}
		reqInfo.put("YMLX", "LC");
		HttpReqs.getBannerAndNotification(getActivity(), reqInfo, new HResHandlers(this, "getBannerLC"));
	}
	
	/**
	 * 请求理财产品
	 */
	private void doFinanceProduct(){
		JSONObject reqInfo = new JSONObject();
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		reqInfo.put("BKLX", "0");
		if(Constant.COMPANY_CODE != null){
			reqInfo.put("JGDM", Constant.COMPANY_CODE);
		}
		HttpReqs.doFinanceProduct(getActivity(), reqInfo, new HResHandlers(this, "doFinanceProductLC"));
	}

	@Override
	public void onStartReq() {
		
	}

	@Override
	public void onFinishReq() {
		
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		// Clearing in the banner step rather than the product step keeps the banner and notice
		// entries ahead of the products.
		if("getBannerLC".equals(actionName)){
			mFinanceLC.clear();
			
			JSONArray BKLB = reVal.optJSONArray("BKLB");
			if (!StringUtil.isNull(BKLB) && BKLB.length() > 0) {
				mFinanceLC.add(new FinanceProductVo(3,BKLB));	// 广告轮播
			}
			
			JSONArray GGLB = reVal.optJSONArray("GGLB");
			if (!StringUtil.isNull(GGLB) && GGLB.length() > 0) {
				mFinanceLC.add(new FinanceProductVo(4,GGLB));	// 最新公告
			}
			// Products are requested only after the banner response succeeds; if the banner
			// request fails, none are requested.
			doFinanceProduct();
		}else if("doFinanceProductLC".equals(actionName)){
			prlv_lc.onRefreshComplete();
			dismissLoadingDialog();
			JSONArray LC = reVal.optJSONArray("LCCP");
			if (!StringUtil.isNull(LC) && LC.length() > 0) {
				
				// One container collects every product whose LCBK is "C". It takes the place and
				// DBBQ of the first such product, so products A(C), B, D(C) give the container
				// holding A and D, then B.
				FinanceProductVo DQLC = new FinanceProductVo(2);
				boolean isAddDQLC = false;
				
				
				for (int i = 0; i < LC.length(); i++) {
					FinanceProductVo finance = new FinanceProductVo(2, LC.optJSONObject(i));
					if("C".equalsIgnoreCase(finance.getLCBK())){
						if(!isAddDQLC){
							isAddDQLC = true;
							DQLC.setDBBQ(finance.getDBBQ());
							mFinanceLC.add(DQLC);
						}
						if(DQLC.getFinanceList() != null){
							DQLC.getFinanceList().add(finance);
						}
					}else{
						mFinanceLC.add(finance);
						// The product matching Constant.LCB_CPDM stores its LCJG and LCSH in
						// static Constant fields.
						if(finance.getCPDM().equals(Constant.LCB_CPDM)){
							Constant.LCB_JGBH = finance.getLCJG();
							Constant.LCB_SHBH = finance.getLCSH();
						}
					}
				}
			}
			// Runs even when LCCP is missing or empty, so the banner and notice entries are still
			// drawn.
			mAdapterLC.notifyDataSetChanged();
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// A failure in either step ends the refresh and redraws whatever the banner step left in
		// the list, then shows the error's "message" field.
		prlv_lc.onRefreshComplete();
		dismissLoadingDialog();
		mAdapterLC.notifyDataSetChanged();
		CustomDialog.showOnlyDialog(getActivity(), errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		prlv_lc.onRefreshComplete();
		dismissLoadingDialog();
	}
}
