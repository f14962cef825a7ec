/*
 * Runs the second step of changing the bound bank card: it loads the user's cards, lets the user
 * pick a replacement and submits the change. init parses the current asset passed as JSON and
 * wires the views. onResume fires the card-list request while the static refreshData flag is set.
 * Responses come back through onActionCompleted and are routed by action name. onItemClick stores
 * the chosen card in mXKKH and mXKXY, which onClick checks before doLCBApplyChangeCard sends the
 * old and new card together. On success the start screen is reopened and this one closes.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.DJSCardListItemAdapter;
import com.evvinia.sdk.youlan.adapter.bean.DJSCardItem;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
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
 * 理财暖通->换卡(第二步)
 */
public class LCBChangeCardSecondActivity extends BaseActivity implements View.OnClickListener, IHttpHandler, AdapterView.OnItemClickListener{

	/**
	 * Backing list shared with mAdapter; it is cleared and refilled in place, so the adapter keeps
	 * the same reference.
	 */
	private List<DJSCardItem> mList = new ArrayList<DJSCardItem>();
	private ListView lv_added_cards;
	private DJSCardListItemAdapter mAdapter;
	private LinearLayout ll_bind_new_card;
	private Button btn_change_next;
	private LCBUserAssetVo mLCBUserAsset;
	private String lCBUserAsset;
	/**
	 * Stays "" only when the intent carries no extras at all; if extras exist but lack the key,
	 * getStringExtra gives null instead.
	 */
	private String mSHBH = "";
	private String mJGBH;
	private String mXKKH;
	private String mXKXY;
	/**
	 * Static, so it outlives this instance; onResume loads the list only while it is true and then
	 * clears it, so a reload after returning from another screen happens only if something sets it
	 * true again.
	 */
	public static boolean refreshData = true;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_lcb_change_card_second, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("更换绑定银行卡");
		if(getIntent().getExtras() != null){
			mSHBH = getIntent().getStringExtra("SHBH");
			mJGBH = getIntent().getStringExtra("JGBH");
		}
		lCBUserAsset = getIntent().getStringExtra("LCBUserAsset");
		// Views are bound only when an asset string was passed; a JSON error shows a toast and
		// carries on, leaving mLCBUserAsset null.
		if(!StringUtil.isNull(lCBUserAsset)) {
			try {
				mLCBUserAsset = new LCBUserAssetVo(new JSONObject(lCBUserAsset));
			} catch (JSONException e) {
				showShortToast("解析数据有误");
			}
			lv_added_cards = (ListView) findViewById(R.id.lv_added_cards);
			lv_added_cards.setOnItemClickListener(this);
			ll_bind_new_card = (LinearLayout) findViewById(R.id.ll_bind_new_card);
			ll_bind_new_card.setOnClickListener(this);
			btn_change_next = (Button) findViewById(R.id.btn_change_next);
			btn_change_next.setOnClickListener(this);
			mAdapter = new DJSCardListItemAdapter(mActivity, mList);
			lv_added_cards.setAdapter(mAdapter);
			// Makes the first onResume after init load the list even if an earlier instance had
			// cleared the shared flag.
			refreshData = true;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(refreshData){
			// Cleared before the request so later resumes don't fetch again.
			refreshData = false;
			doGetLCBSupportBankList();
		}
	}
	
	/**
	 * 获取理财暖通银行卡页面
	 */
	private void doGetLCBSupportBankList() {
		JSONObject params = new JSONObject();
		params.put("SHBH", mSHBH);
		params.put("XYLX", "02");
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		// The action name given to HResHandlers must equal the string tested in onActionCompleted,
		// or the response is ignored.
		HttpReqs.doQueryQuickPayCardList(mActivity, params, new HResHandlers(this, "doQueryQuickPayCardList"));
	}
	
	/**
	 * 理财暖通-用户换卡申请
	 */
	private void doLCBApplyChangeCard() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		params.put("SHBH", mSHBH);
		params.put("JGBH", mJGBH);
		// LK fields describe the currently bound card taken from the asset; XK fields describe the
		// card picked in onItemClick, which onClick has checked are non-empty.
		params.put("LKXY", mLCBUserAsset.getTLXY());
		params.put("LKKH", mLCBUserAsset.getYHKH());
		params.put("XKXY", mXKXY);
		params.put("XKKH", mXKKH);
		HttpReqs.doLCBApplyChangeCard(mActivity, params, new HResHandlers(this, "doLCBApplyChangeCard"));
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int viewId = v.getId();
		if (viewId == R.id.btn_change_next) {
			// Both values are set only by tapping a card that isn't marked current.
			if(StringUtil.isNull(mXKKH) || StringUtil.isNull(mXKXY)){
				CustomDialog.showOnlyDialog(mActivity, "请选择一张可用的新卡");
			}else{
				doLCBApplyChangeCard();
			}
		} else if (viewId == R.id.ll_bind_new_card) {
			Bundle bundle = new Bundle();
			bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
			bundle.putString("CJF_SHBH", mSHBH);
			bundle.putString("JGID", mJGBH);
			bundle.putString("merberCode", "LCB");
			bundle.putString("toBackActivity", "LCBChangeCardSecondActivity");
			toActivity(AddCardActivity.class, bundle, false);
		}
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
	public void onActionCompleted(JSONObject jsonObject, String actionName) {
		if("doQueryQuickPayCardList".equals(actionName)){
			JSONArray CARD_LST = jsonObject.optJSONArray("CARD");
			// When StringUtil.isNull treats the array as empty, the previous list and selection
			// are kept unchanged.
			if(!StringUtil.isNull(CARD_LST)){
				mList.clear();
				for (int i = 0; i < CARD_LST.length(); i++) {
					DJSCardItem item = new DJSCardItem(CARD_LST.optJSONObject(i));
					// A card is marked current when its last four digits match the bound card's;
					// for example, bound 6222001234 and listed card ending 1234 give oldtail =
					// newtail = "1234". If either number is shorter than four characters the check
					// is skipped, and the item keeps whatever current flag DJSCardItem gives it.
					if (mLCBUserAsset.getYHKH().length() >= 4 && item.getYHKH().length() >= 4) {
						String oldtail = mLCBUserAsset.getYHKH().substring(mLCBUserAsset.getYHKH().length() - 4);
						String newtail = item.getYHKH().substring(item.getYHKH().length() - 4);
						item.setCurrent(false);
						if (oldtail.equals(newtail)) {
							item.setCurrent(true);
						}
					}
					mList.add(item);
				}
				mAdapter.notifyDataSetChanged();
			}
		}else if("doLCBApplyChangeCard".equals(actionName)){
			// The start screen's launcher takes JGBH before SHBH, the reverse order of this
			// class's startActivity.
			LCBChangeCardStartActivity.startActivity(mActivity, mJGBH, mSHBH, lCBUserAsset);
			finish();
		}
	}

	@Override
	public void onActionFailed(JSONObject jsonObject, String actionName) {
		CustomDialog.showOnlyDialog(mActivity, jsonObject.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}
	
	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// All highlights are cleared first, so at most one card ends up marked clicked.
		for (DJSCardItem item : mList) {
			item.setClicked(false);
		}
		DJSCardItem newItem = mList.get(position);
		// Tapping the current card selects nothing: mXKKH and mXKXY keep any earlier choice, and
		// the adapter is not told that the flags were cleared.
		if(!newItem.isCurrent()){
			newItem.setClicked(true);
			mXKKH = newItem.getYHKH();
			mXKXY = newItem.getTLXY();
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The extra keys written here must match those read in init.
	 */
	public static void startActivity(Activity mActivity, String shbh, String jgbh, String LCBUserAsset) {
		Intent intent = new Intent(mActivity,LCBChangeCardSecondActivity.class);
		intent.putExtra("SHBH",shbh);
		intent.putExtra("JGBH",jgbh);
		intent.putExtra("LCBUserAsset",LCBUserAsset);
		mActivity.startActivity(intent);
	}
}
