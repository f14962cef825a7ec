/*
 * Lists the transaction records of one product in two tabs, one for current records and one for
 * history. The product comes from a PersonalAssetsVo extra. The current tab queries status "1|2|3"
 * and the history tab queries "4". Each tab has its own list, adapter and page number. Every
 * request carries one of the action names "cur_up", "cur_down", "history_up" or "history_down",
 * and onActionCompleted routes the reply by that name. An "up" reply replaces the tab's list,
 * while a "down" reply appends a page to it. Tapping a row opens DJSPurchaseResultDetailActivity
 * with that record's TLDD.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.DJSTransListAdapter;
import com.evvinia.sdk.youlan.adapter.bean.DJSTransInfoVo;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase.Mode;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class DJSTransListActivity extends BaseActivity implements View.OnClickListener, 
			AdapterView.OnItemClickListener, IHttpHandler {

	private TextView						tv_cur_title;		// 当前交易
	private TextView						tv_history_title;	// 历史交易
	private View							v_cur_line;			// 当前交易小细线
	private View							v_history_lin;		// 历史交易小细线
	private PullToRefreshListView			lv_cur_trans;		// 记录集合view
	private PullToRefreshListView			lv_history_trans;	// 记录集合view
	private LinearLayout					ll_empty_data;		// 缺省页
	private RelativeLayout					rl_bouns_info;		// 当前资产、预期收益信息
	private TextView						tv_total_money;		// 当前资产
	private TextView						tv_yqsy;			// 预期收益

	/**
	 * The adapter below wraps this same list instance, so records cleared or added here appear
	 * once notifyDataSetChanged runs.
	 */
	private List<DJSTransInfoVo>			mCurTrans		= new ArrayList<DJSTransInfoVo>();
	private DJSTransListAdapter				mCurAdapter;
	private List<DJSTransInfoVo>			mHistoryTrans	= new ArrayList<DJSTransInfoVo>();
	private DJSTransListAdapter				mHistoryAdapter;

	private PersonalAssetsVo		mAssets;			// 选中的账户

	/**
	 * Page size, sent as MYBS on every request.
	 */
	private int								pageSize		= 50;
	/**
	 * One-based page numbers, sent as YEMA. A pull-down resets the page to 1, a pull-up raises it
	 * before sending, and a failed load-more lowers it again.
	 */
	private int								curIndex		= 1;
	private int								historyIndex	= 1;

	/**
	 * Status filters sent as DQZT: the current tab asks for states 1, 2 and 3, and the history tab
	 * asks for state 4.
	 */
	private String							curState		= "1|2|3";
	private String							historyState	= "4";

	@Override
	public void setLayout() {
		this.setContentView(R.layout.youlan_activity_djs_trans_list, 3);
	}

	@Override
	public void init() {
		this.getTitlebarView().setTitle("定期理财");
		this.tv_cur_title = (TextView) this.findViewById(R.id.tv_cur_title);
		this.tv_history_title = (TextView) this.findViewById(R.id.tv_history_title);
		this.v_cur_line = this.findViewById(R.id.v_cur_line);
		this.v_history_lin = this.findViewById(R.id.v_history_lin);
		this.lv_cur_trans = (PullToRefreshListView) this.findViewById(R.id.lv_cur_trans);
		this.lv_history_trans = (PullToRefreshListView) this.findViewById(R.id.lv_history_trans);
		this.ll_empty_data = (LinearLayout) this.findViewById(R.id.ll_empty_data);
		this.rl_bouns_info = (RelativeLayout) this.findViewById(R.id.rl_bouns_info);
		this.tv_total_money = (TextView) this.findViewById(R.id.tv_total_money);
		this.tv_yqsy = (TextView) this.findViewById(R.id.tv_yqsy);
		
		this.tv_cur_title.setOnClickListener(this);
		this.tv_history_title.setOnClickListener(this);
		
		this.mCurAdapter = new DJSTransListAdapter(mActivity, mCurTrans);
		this.lv_cur_trans.setAdapter(this.mCurAdapter);
		this.lv_cur_trans.setOnItemClickListener(this);
		this.mHistoryAdapter = new DJSTransListAdapter(mActivity, mHistoryTrans);
		this.lv_history_trans.setAdapter(this.mHistoryAdapter);
		this.lv_history_trans.setOnItemClickListener(this);

		// A PersonalAssetsVo extra is required, because every request reads its CPDM. Without the
		// extra the screen closes at once.
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getSerializableExtra("assets") instanceof PersonalAssetsVo) {
			this.mAssets = (PersonalAssetsVo) this.getIntent().getSerializableExtra("assets");
			// 刷新监听
			this.lv_cur_trans.setShowIndicator(false);
			// Both lists start with pull-up only. After each reply onActionCompleted sets the mode
			// from the total record count.
			this.lv_cur_trans.setMode(Mode.PULL_FROM_END);
			this.lv_cur_trans.setOnRefreshListener(this.curRefreshListener);
			this.lv_history_trans.setShowIndicator(false);
			this.lv_history_trans.setMode(Mode.PULL_FROM_END);
			this.lv_history_trans.setOnRefreshListener(this.historyRefreshListener);
			// 请求记录
			this.doApplyTransList(this.curState, this.curIndex, "cur_up");
		} else {
			this.finish();
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int viewId = v.getId();
		// Switching tabs recolours both titles and underlines. If the chosen tab has no records
		// yet, the empty page shows and that tab's query is sent; otherwise the tab's list is
		// shown at once without a new request. The summary bar shows only on the current tab.
		if (viewId == R.id.tv_cur_title) {
			this.tv_cur_title.setTextColor(this.getResources().getColor(R.color.ime_text_color0));
			this.v_cur_line.setBackgroundResource(R.color.ime_text_color0);
			this.tv_history_title.setTextColor(this.getResources().getColor(R.color.ime_text_color));
			this.v_history_lin.setBackgroundResource(R.color.ime_text_color);
			if (this.mCurTrans.isEmpty()) {
				this.emptyDataShow();
				//请求记录
				this.doApplyTransList(this.curState, this.curIndex, "cur_up");
			} else {
				this.ll_empty_data.setVisibility(View.GONE);
				this.lv_cur_trans.setVisibility(View.VISIBLE);
				this.lv_history_trans.setVisibility(View.GONE);
				this.rl_bouns_info.setVisibility(View.VISIBLE);
			}
		} else if (viewId == R.id.tv_history_title) {
			this.tv_cur_title.setTextColor(this.getResources().getColor(R.color.ime_text_color));
			this.v_cur_line.setBackgroundResource(R.color.ime_text_color);
			this.tv_history_title.setTextColor(this.getResources().getColor(R.color.ime_text_color0));
			this.v_history_lin.setBackgroundResource(R.color.ime_text_color0);
			if (this.mHistoryTrans.isEmpty()) {
				this.emptyDataShow();
				this.doApplyTransList(this.historyState, this.historyIndex, "history_up");
			} else {
				this.ll_empty_data.setVisibility(View.GONE);
				this.lv_cur_trans.setVisibility(View.GONE);
				this.lv_history_trans.setVisibility(View.VISIBLE);
				this.rl_bouns_info.setVisibility(View.GONE);
			}
		}
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// The visible list decides which record list is read. Tapping position 1 opens the record
		// at index 0.
		if (this.lv_cur_trans.isShown()) {
			DJSPurchaseResultDetailActivity.startActivity(mActivity, this.mCurTrans.get(position-1).getTLDD());
		} else {
			DJSPurchaseResultDetailActivity.startActivity(mActivity, this.mHistoryTrans.get(position-1).getTLDD());
		}
	}

	PullToRefreshBase.OnRefreshListener2<ListView>	curRefreshListener		= new PullToRefreshBase.OnRefreshListener2<ListView>() {

																						@Override
																						public void onPullDownToRefresh(
																								PullToRefreshBase<ListView> refreshView) {
																							// A pull-down asks for page 1 with an "up" action,
																							// so the reply replaces the current list.
																							curIndex = 1;
																							doApplyTransList(
																									curState,
																									curIndex,
																									"cur_up");
																						}

																						@Override
																						public void onPullUpToRefresh(
																								PullToRefreshBase<ListView> refreshView) {
																							// A pull-up asks for the next page with a "down"
																							// action, so the reply is appended.
																							curIndex++;
																							doApplyTransList(
																									curState,
																									curIndex,
																									"cur_down");
																						}
																					};

	PullToRefreshBase.OnRefreshListener2<ListView>	historyRefreshListener	= new PullToRefreshBase.OnRefreshListener2<ListView>() {

																						@Override
																						public void onPullDownToRefresh(
																								PullToRefreshBase<ListView> refreshView) {
																							historyIndex = 1;
																							doApplyTransList(
																									historyState,
																									historyIndex,
																									"history_up");
																						}

																						@Override
																						public void onPullUpToRefresh(
																								PullToRefreshBase<ListView> refreshView) {
																							historyIndex++;
																							doApplyTransList(
																									historyState,
																									historyIndex,
																									"history_down");
																						}
																					};

	/**
	 * 查询定期理财交易记录
	 */
	private void doApplyTransList(String DQZT, int YEMA, String option) {
		JSONObject params = new JSONObject();
		// The user key sent here is the account id, together with the product code, status filter,
		// page number and page size.
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("CPDM", this.mAssets.getCPDM());
		params.put("DQZT", DQZT);
		params.put("YEMA", YEMA);
		params.put("MYBS", this.pageSize);
		HttpReqs.doApplyTransList(mActivity, params, new HResHandlers(this, option));
	}

	@Override
	public void onStartReq() {
		this.showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		this.dismissLoadingDialog();
		// Both lists end their refresh animation, because this callback does not know which list
		// started the request.
		this.lv_cur_trans.onRefreshComplete();
		this.lv_history_trans.onRefreshComplete();
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		// Routing is by substring. "cur_up" and "cur_down" contain "cur", and neither history name
		// does. An "up" reply clears the list before the new rows are added.
		if (actionName.contains("cur")) {
			if (actionName.contains("up")) {
				this.mCurTrans.clear();
			}
			int ZJL = reVal.optInt("ZJL");
			JSONArray curs = reVal.optJSONArray("GMJL");
			// Only a reply with at least one row brings this list forward. An empty or missing
			// GMJL array adds nothing and leaves the view as it was.
			if (!StringUtil.isNull(curs) && curs.length() > 0) {
				this.lv_cur_trans.setVisibility(View.VISIBLE);
				this.lv_history_trans.setVisibility(View.GONE);
				this.ll_empty_data.setVisibility(View.GONE);
				for (int i = 0; i < curs.length(); i++) {
					this.mCurTrans.add(new DJSTransInfoVo(curs.optJSONObject(i)));
				}
			}
			// If the list is still empty after the reply, the empty page is shown instead.
			if (this.mCurTrans.isEmpty()) {
				this.emptyDataShow();
			} else {
				this.mCurAdapter.notifyDataSetChanged();
				// The summary bar is refilled only on "up" replies, with DQZJE as current assets
				// and YJZSY as expected earnings. Load-more replies keep the figures from the
				// first page.
				if (actionName.contains("up")) {
					this.rl_bouns_info.setVisibility(View.VISIBLE);
					this.tv_total_money.setText("当前资产（元）"
							+ MoneyFormat.formatMoney(reVal.optString("DQZJE")));
					this.tv_yqsy.setText(MoneyFormat.formatMoney(reVal.optString("YJZSY")));
				}

				// ZJL is the total record count. For example, with ZJL 120 and 50 rows per page,
				// pages 1 and 2 leave 50 and then 100 rows, so both pull directions stay on. Page
				// 3 reaches 120, so only pull-down remains.
				if (this.mCurTrans.size() >= ZJL) {
					this.lv_cur_trans.setMode(Mode.PULL_FROM_START);
				} else {
					this.lv_cur_trans.setMode(Mode.BOTH);
				}
			}
		} else if (actionName.contains("history")) {
			if (actionName.contains("up")) {
				this.mHistoryTrans.clear();
			}
			int ZJL = reVal.optInt("ZJL");
			JSONArray curs = reVal.optJSONArray("GMJL");
			// History replies follow the same steps as current ones but never show the summary
			// bar.
			if (!StringUtil.isNull(curs) && curs.length() > 0) {
				this.lv_cur_trans.setVisibility(View.GONE);
				this.lv_history_trans.setVisibility(View.VISIBLE);
				this.ll_empty_data.setVisibility(View.GONE);
				for (int i = 0; i < curs.length(); i++) {
					this.mHistoryTrans.add(new DJSTransInfoVo(curs.optJSONObject(i)));
				}
			}
			if (this.mHistoryTrans.isEmpty()) {
				this.emptyDataShow();
			} else {
				this.mHistoryAdapter.notifyDataSetChanged();
				if (this.mHistoryTrans.size() >= ZJL) {
					this.lv_history_trans.setMode(Mode.PULL_FROM_START);
				} else {
					this.lv_history_trans.setMode(Mode.BOTH);
				}
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// A failed load-more takes its page back, so the next pull-up asks for it again.
		if ("cur_down".equals(actionName) && curIndex > 1) {
			curIndex--;
		} else if ("history_down".equals(actionName) && historyIndex > 1) {
			historyIndex--;
		}
		// Every failure, including a first-page load, shows the reply's "message" text in a
		// dialog.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		this.showShortToast(R.string.cancel);
	}
	
	/**
	 * Hides both lists and the summary bar and shows the empty page, used whenever the active tab
	 * has no records.
	 */
	private void emptyDataShow() {
		this.lv_cur_trans.setVisibility(View.GONE);
		this.lv_history_trans.setVisibility(View.GONE);
		this.rl_bouns_info.setVisibility(View.GONE);
		this.ll_empty_data.setVisibility(View.VISIBLE);
	}

	/**
	 * 跳转定期理财交易记录页
	 */
	public static void startActivity(Activity context, PersonalAssetsVo assets) {
		// Entry point for this screen: it passes the selected asset under "assets", which init
		// requires.
		Intent intent = new Intent(context, DJSTransListActivity.class);
		intent.putExtra("assets", assets);
		context.startActivity(intent);
	}
}
