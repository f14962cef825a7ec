/*
 * Shows the signed-in user's paged order list for one merchant, whose order type comes from the
 * sysId extra, and opens an order's detail page when a row is tapped. init reads the launch
 * extras, builds a request envelope with device info from getSIMId, wires the pull-to-refresh list
 * to a shared mOrderList, and loads page 1. Pull-down resets mPageNo and reloads. Pull-up advances
 * mPageNo and appends. Both requests return through onActionCompleted, keyed by the action name
 * given to HResHandlers. The list mode is switched so pull-up is offered only while fewer rows are
 * held than the server's total.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.BolomeMovieOrderListAdapter;
import com.evvinia.sdk.youlan.adapter.bean.BolomeMovieOrderVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.PhoneUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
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
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.PhoneInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class BolomeMovieOrderListActivity extends BaseActivity implements
		IHttpHandler,
		PullToRefreshBase.OnRefreshListener2<ListView>,
		AdapterView.OnItemClickListener {

	private PullToRefreshListView plv_movie_order_list;// 订单列表
	private LinearLayout rl_no_bolome_list;// 无订单列表
	private BolomeMovieOrderListAdapter mAdapter;
	/**
	 * The adapter holds this same list, so it is only cleared and appended in place, never
	 * reassigned; notifyDataSetChanged then shows the new rows.
	 */
	private List<BolomeMovieOrderVo> mOrderList = new ArrayList<BolomeMovieOrderVo>();
	private JSONObject mReq;// 经济网络请求参数
	private String mSysid = "";// 商户号
	private String mService;// 标识业务
	private String mMethod;// 交易码
	private String mTimestamp = ""; // 报文时间戳
	private String mExtJson;// 请求参数
	/**
	 * Page numbers start at 1. Pull-down resets this, pull-up raises it before its request, and a
	 * failed load-more lowers it again.
	 */
	private long mPageNo = 1;// 当前页
	private int mIndex = 0;
	private String mOrderType = "";

	@Override
	public void setLayout() {
		this.setContentView(R.layout.activity_boluomi_movie, 3);
	}

	@Override
	public void init() {
		if (getIntent() == null) {
			this.finish();
		} else {
			mSysid = this.getIntent().getExtras().getString("sysId");
			// Maps the merchant number to the DDLX order-type code sent with every page request;
			// an unmatched sysId yields "", which is still sent.
			mOrderType = mSysid.equals(Constant.BOLOME_SYSID_MOVIE) ? "dianying"
					: mSysid.equals(Constant.BOLOME_SYSID_LVMAMA) ? "menpiao"
							: mSysid.equals(Constant.BOLOME_SYSID_TAKEOUT) ? "waimai"
									: mSysid.equals(Constant.BOLOME_SYSID_XISHIQU) ? "piaowu"
											: mSysid.equals(Constant.BOLOME_SYSID_ZHUANCHE) ? "zhuanche"
													: mSysid.equals(Constant.BOLOME_SYSID_EDAIJIA) ? "daijia"
															: "";
			mService = this.getIntent().getStringExtra("service");
			mMethod = this.getIntent().getStringExtra("method");
			// The timestamp is taken once here and reused by initReq, so it reflects when the
			// screen opened, not when a request is sent.
			mTimestamp = DateFormat.getCurDate("yyyy-MM-dd HH:mm:ss");
			mExtJson = this.getIntent().getStringExtra("extJson");
			initReq(mService, mMethod, "", mExtJson);

			getTitlebarView().setTitle("订单明细");

			this.rl_no_bolome_list = (LinearLayout) findViewById(R.id.rl_no_bolome_list);
			this.plv_movie_order_list = (PullToRefreshListView) findViewById(R.id.plv_movie_order_list);
			this.mAdapter = new BolomeMovieOrderListAdapter(getContext(),
					mOrderList);
			this.plv_movie_order_list.setAdapter(mAdapter);
			this.plv_movie_order_list.setOnItemClickListener(this);
			this.plv_movie_order_list.setOnRefreshListener(this);

			this.plv_movie_order_list.setShowIndicator(false);

			doGetBlmOrder();
		}

	}

	/**
	 * Returns the IMSI to report as device info, or "" when any check rejects the device. After
	 * the first run, the stored IMSI is returned as long as the stored virtual MAC still matches.
	 */
	private String getSIMId() {
		TelephonyManager phoneMgr = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		// 获取当前设备的SIM卡状态。
		boolean isHasSimCard = true;
		int simState = phoneMgr.getSimState();
		// States other than absent and ready leave isHasSimCard true, so they fall through to the
		// later checks.
		switch (simState) {
		case TelephonyManager.SIM_STATE_ABSENT:
			// 没有SIM卡
			isHasSimCard = false;

			break;
		case TelephonyManager.SIM_STATE_READY:
			// 良好
			isHasSimCard = true;
			break;

		}

		String imsi = phoneMgr.getSubscriberId();
		String imei = PhoneUtil.getDeviceId(mActivity);
		String macId = PhoneInfo.virtualMacId(mActivity);
		String serial = Build.SERIAL;
		String SPImsi = SP.getStringValueFromSP("imsiloogiew", "");
		String SPMacId = SP.getStringValueFromSP("camdloogiew", null);
		// The checks run in order: SIM present, the fixed device id, a non-empty IMSI, the IMSI
		// prefix, then the build serial. Only a device passing all of them reaches the
		// stored-value logic.
		if (!isHasSimCard) {
			return "";
		} else if ("000000000000000".equalsIgnoreCase(imei)) {
			return "";
			// 设备异常
		} else if (StringUtil.isNull(imsi)) {
			// imsi异常
			return "";
		} else if (imsi.startsWith("310260")) {
			return "";
			// 模拟器
		} else if (serial.contains("unknown")) {
			return "";
			// 模拟器认别
		} else {
			// First run: no MAC stored yet, so the current one is saved. The current IMSI is saved
			// only if none is stored; otherwise the stored one replaces it.
			if (SPMacId == null) {
				SP.setStringDataIntoSP("camdloogiew", macId);
				if (StringUtil.isNull(SPImsi) && !StringUtil.isNull(imsi)) {
					SP.setStringDataIntoSP("imsiloogiew", imsi);
				} else {
					imsi = SPImsi;
				}
			} else if (macId.equals(SPMacId)) {
				if (StringUtil.isNull(SPImsi) && !StringUtil.isNull(imsi)) {
					SP.setStringDataIntoSP("imsiloogiew", imsi);
				} else {
					imsi = SPImsi;
				}
			} else if (!macId.equals(SPMacId)) {
				return "";
			}
		}

		return imsi;

	}

	/**
	 * 请求参数
	 */
	private void initReq(String service, String method, String targetUrl,
			Object obj) {

		// Builds the envelope {service, method, param} in mReq. The user fields come from the
		// shared YouLanHomeActivity.mAccountInfo, which must already be populated before this
		// screen opens.
		JSONObject _mData = new JSONObject();
		// 用户身份标识
		_mData.put("uuid", YouLanHomeActivity.mAccountInfo.userId);
		// 会员昵称
		_mData.put("nickName", YouLanHomeActivity.mAccountInfo.userName);
		// 进入的目标页面
		_mData.put("targetUrl", targetUrl);
		// 报文时间戳
		_mData.put("timeStamp", mTimestamp);
		// 手机号码
		_mData.put("mobileNo", YouLanHomeActivity.mAccountInfo.phoneNum);
		// 设备信息
		_mData.put("deviceInfo", getSIMId());
		_mData.put("extMap", obj);
		mReq = new JSONObject();
		mReq.put("service", service);
		mReq.put("method", method);
		mReq.put("param", _mData);
	}

	/**
	 * Requests page mPageNo at 20 rows per page. The body matches doGetBlmOrderForMore; only the
	 * action name differs, and that is what makes onActionCompleted replace the list rather than
	 * append.
	 */
	private void doGetBlmOrder() {
		JSONObject reqBody = new JSONObject();
		reqBody.put("YHBH", YouLanHomeActivity.mAccountInfo.uuId);
		reqBody.put("DDLX", mOrderType);
		reqBody.put("YEMA", mPageNo);
		reqBody.put("MYBS", "20");
		HttpReqs.doBolomeOrderList(mActivity, reqBody, new HResHandlers(this,
				"doGetBlmOrder"));
	}

	private void doGetBlmOrderForMore() {
		JSONObject reqBody = new JSONObject();
		reqBody.put("YHBH", YouLanHomeActivity.mAccountInfo.uuId);
		reqBody.put("DDLX", mOrderType);
		reqBody.put("YEMA", mPageNo);
		reqBody.put("MYBS", "20");
		HttpReqs.doBolomeOrderList(mActivity, reqBody, new HResHandlers(this,
				"doGetBlmOrderForMore"));
	}

	/**
	 * 经济公共报文请求方法
	 * 
	 * @param req
	 *            :具体某一业务场景的报文
	 * @param sysid
	 *            :进入业务场景的商户号
	 * @param timestamp
	 *            :报文时间戳
	 * @param action
	 *            :回调
	 */
	private void sceneLoginSign(String req, String sysid, String timestamp,
			String action) {
		// Wraps an already serialised request with the merchant number, timestamp and version
		// "1.0" for the general signing call. The result comes back under the given action name.
		JSONObject _mData = new JSONObject();
		_mData.put("orgNo", sysid);
		_mData.put("timestamp", timestamp);
		_mData.put("v", "1.0");
		_mData.put("req", req);
		HttpReqs.doGeneralSign(mActivity, _mData, new HResHandlers(this, action));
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
		// First-page result: the rows replace the current list. The empty view is shown instead of
		// the list when no rows remain.
		if ("doGetBlmOrder".equals(actionName)) {
			plv_movie_order_list.onRefreshComplete();
			JSONArray arr = reVal.optJSONArray("DDLB");
			long total = reVal.optLong("total");
			// If the DDLB array is judged null by StringUtil.isNull, the previous rows stay and
			// only the visibility and mode are recomputed.
			if (!StringUtil.isNull(arr)) {
				mOrderList.clear();
				for (int i = 0; i < arr.length(); i++) {
					BolomeMovieOrderVo vo = new BolomeMovieOrderVo(
							arr.optJSONObject(i));
					mOrderList.add(vo);
				}
			}
			mAdapter.notifyDataSetChanged();
			if (mOrderList.size() == 0) {
				rl_no_bolome_list.setVisibility(View.VISIBLE);
				plv_movie_order_list.setVisibility(View.GONE);
			} else {
				rl_no_bolome_list.setVisibility(View.GONE);
				plv_movie_order_list.setVisibility(View.VISIBLE);
			}
			// Example with total 45 and pages of 20: after page 1 (20 rows) the mode is BOTH,
			// after page 2 (40) it stays BOTH, and after page 3 (45) it becomes PULL_FROM_START,
			// so no further load-more is offered.
			if (mOrderList.size() >= total) {
				plv_movie_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				plv_movie_order_list.setMode(PullToRefreshBase.Mode.BOTH);
			}
		} else if ("doGetBlmOrderForMore".equals(actionName)) {
			plv_movie_order_list.onRefreshComplete();
			JSONArray arr = reVal.optJSONArray("DDLB");
			long total = reVal.optLong("total");
			// Load-more result: rows are appended. A response without DDLB leaves the list, the
			// visibility and the mode unchanged.
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					BolomeMovieOrderVo vo = new BolomeMovieOrderVo(
							arr.optJSONObject(i));
					mOrderList.add(vo);
				}
				mAdapter.notifyDataSetChanged();
				if (mOrderList.size() == 0) {
					rl_no_bolome_list.setVisibility(View.VISIBLE);
					plv_movie_order_list.setVisibility(View.GONE);
				} else {
					rl_no_bolome_list.setVisibility(View.GONE);
					plv_movie_order_list.setVisibility(View.VISIBLE);
				}

				if (mOrderList.size() >= total) {
					plv_movie_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					plv_movie_order_list.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		plv_movie_order_list.onRefreshComplete();
		// A failed load-more undoes the page increment. Example: a failed request for page 3 sets
		// mPageNo back to 2, so the next pull-up asks for page 3 again. Page 1 is never lowered.
		if ("doGetBlmOrderForMore".equals(actionName) && mPageNo > 1) {
			mPageNo = mPageNo - 1;
		}
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	/**
	 * Launch helper. It puts the four extras under the exact keys that init reads back.
	 */
	public static final void startActivity(Activity context, String sysId,
			String service, String method, String extJson) {

		Intent intent = new Intent(context, BolomeMovieOrderListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("sysId", sysId);
		bundle.putString("service", service);
		bundle.putString("method", method);
		bundle.putString("extJson", extJson);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		VdsAgent.onItemClick(this, arg0, arg1, position, arg3);
		mIndex = position;
		// The clicked position minus one is used as the index into mOrderList. Each order's detail
		// URL opens in the merchant web page under the same sysId.
		MerchantWebActivity.startActivity(mActivity, mSysid,
				mOrderList.get(mIndex - 1).getDetailUrl(), "");

	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down always restarts from page 1 and replaces the list.
		mPageNo = 1;
		doGetBlmOrder();
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is advanced before the request, which is why onActionFailed has to roll it
		// back.
		mPageNo = mPageNo + 1;
		doGetBlmOrderForMore();
	}

}
