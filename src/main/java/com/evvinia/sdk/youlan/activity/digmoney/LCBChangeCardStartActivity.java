/*
 * Shows the status of a pending bound-card change and lets the user continue, retry or cancel it.
 * init binds the views and, when an asset string was passed, queries the change result for the
 * user and JGID. onActionCompleted caches the returned fields, and initStateLayout shows one of
 * four panels according to SQZT. The buttons open the second step, send a cancel request using the
 * SLLS from the last result, or close the screen. A successful cancel and a failed result query
 * both finish the activity.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 理财暖通换卡
 *
 */
public class LCBChangeCardStartActivity extends BaseActivity implements View.OnClickListener,IHttpHandler{

	private LinearLayout ll_change_card_layout_01;
	private LinearLayout ll_change_card_layout_02;
	private LinearLayout ll_change_card_layout_03;
	private ImageView iv_verify_bank_icon;
	private TextView tv_verify_bank_name;
	private TextView tv_verify_bank_type;
	private TextView tv_verify_bank_account;
	private Button btn_go_change;
	/**
	 * Read from the "JGID" extra and sent as JGBH in both requests.
	 */
	private String mJGID;
	private String mSHBH;
	private Button btn_cancel_verify;
	private Button btn_retry_upload;
	private Button btn_cancel_operation;
	/**
	 * Raw asset JSON, passed on unchanged to the second step, which parses it again.
	 */
	private String LCBUserAsset;
	private LCBUserAssetVo mLCBUserAsset;
	private String mSQZT;
	private String mZTMS;
	private Button btn_upload_cancel;
	private Button btn_upload_known;
	private LinearLayout ll_change_card_layout_04;
	private TextView tv_verify_failed_reason;
	/**
	 * Serial taken from the last result query and sent by doLCBCancelChangeCard, so it is null
	 * until that query succeeds.
	 */
	private String mSLLS;
	private String mXKKH;
	private String mYHDM;
	private TextView tv_call_center;
	private String mYHMC;
	private String mKALX;
	private WebView web_change_card;

	
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_lcb_change_card_start, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("更换绑定银行卡");
		ll_change_card_layout_01 = (LinearLayout) findViewById(R.id.ll_change_card_layout_01);
		ll_change_card_layout_02 = (LinearLayout) findViewById(R.id.ll_change_card_layout_02);
		ll_change_card_layout_03 = (LinearLayout) findViewById(R.id.ll_change_card_layout_03);
		ll_change_card_layout_04 = (LinearLayout) findViewById(R.id.ll_change_card_layout_04);
		iv_verify_bank_icon = (ImageView) findViewById(R.id.iv_verify_bank_icon);
		tv_verify_bank_name = (TextView) findViewById(R.id.tv_verify_bank_name);
		tv_verify_bank_type = (TextView) findViewById(R.id.tv_verify_bank_type);
		tv_verify_bank_account = (TextView) findViewById(R.id.tv_verify_bank_account);
		tv_verify_failed_reason = (TextView) findViewById(R.id.tv_verify_failed_reason);
		tv_call_center = (TextView) findViewById(R.id.tv_call_center);
		tv_call_center.setOnClickListener(this);
		web_change_card = (WebView) findViewById(R.id.web_change_card);
		web_change_card.setWebViewClient(mWebViewClient);
		btn_go_change = (Button) findViewById(R.id.btn_go_change);
		btn_go_change.setOnClickListener(this);
		btn_cancel_verify = (Button) findViewById(R.id.btn_cancel_verify);
		btn_cancel_verify.setOnClickListener(this);
		btn_retry_upload = (Button) findViewById(R.id.btn_retry_upload);
		btn_retry_upload.setOnClickListener(this);
		btn_cancel_operation = (Button) findViewById(R.id.btn_cancel_operation);
		btn_cancel_operation.setOnClickListener(this);
		btn_upload_cancel = (Button) findViewById(R.id.btn_upload_cancel);
		btn_upload_cancel.setOnClickListener(this);
		btn_upload_known = (Button) findViewById(R.id.btn_upload_known);
		btn_upload_known.setOnClickListener(this);
		// Without extras or without an asset string no query is sent, initStateLayout never runs,
		// and the panels keep their layout-defined visibility.
		if(getIntent().getExtras() != null){
			mJGID = getIntent().getStringExtra("JGID");
			mSHBH = getIntent().getStringExtra("SHBH");
			LCBUserAsset = getIntent().getStringExtra("LCBUserAsset");
			if(!StringUtil.isNull(LCBUserAsset)){
				try {
					mLCBUserAsset = new LCBUserAssetVo(new JSONObject(LCBUserAsset));
				} catch (JSONException e) {
					showShortToast("解析数据有误");
				}
				// Runs even after a JSON parse error, because the query needs only the user id and
				// JGID.
				doLCBChangeCardResult();
			}
		}
	}
	
	/** 加载webview */
	WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			// A title longer than ten characters (for example eleven) switches the title text to
			// size 14; the size is not restored when a later page has a shorter title.
			if (view.getTitle() != null && view.getTitle().length() > 10) {// 如果网页的标题长度过大则用小字体显示标题
				getTitlebarView().getTitleView().setTextSize(14.0F);
			}
			// A title that StringUtil.isNull treats as empty is shown as an empty string.
			getTitlebarView().setTitle(StringUtil.isNull(view.getTitle()) ? "" : view.getTitle());
		}
	};

	/**
	 * 理财_换卡结果查询
	 */
	private void doLCBChangeCardResult() {
		JSONObject reqInfo = new JSONObject();
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		reqInfo.put("JGBH", mJGID);
		HttpReqs.doLCBChangeCardResult(mActivity, reqInfo, new HResHandlers(this, "doLCBChangeCardResult"));
	}
	
	/**
	 * 更换绑定银行卡-取消换卡操作
	 */
	protected void doLCBCancelChangeCard() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		params.put("JGBH", mJGID);
		params.put("SLLS", mSLLS);
		HttpReqs.doLCBCancelChangeCard(mActivity, params, new HResHandlers(this, "doLCBCancelChangeCard"));
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int viewId = v.getId();
		// Opens the second step but keeps this screen, unlike btn_retry_upload, which finishes it.
		if (viewId == R.id.btn_go_change) {
			LCBChangeCardSecondActivity.startActivity(mActivity, mSHBH, mJGID, LCBUserAsset);
		} else if (viewId == R.id.btn_cancel_verify) {//取消换卡操作
			// Three buttons on different panels all send the same cancel request; the screen
			// closes only after that request succeeds.
			doLCBCancelChangeCard();
		} else if (viewId == R.id.btn_retry_upload) {
			LCBChangeCardSecondActivity.startActivity(mActivity, mSHBH, mJGID, LCBUserAsset);
			finish();
		} else if (viewId == R.id.btn_cancel_operation) {//取消换卡操作
			doLCBCancelChangeCard();
		} else if (viewId == R.id.btn_upload_cancel) {//取消换卡操作
			doLCBCancelChangeCard();
		} else if (viewId == R.id.btn_upload_known) {//我知道了
			finish();
		} else if (viewId == R.id.tv_call_center) {
			IMEUtil.showDialPop(mActivity, tv_call_center);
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
		if("doLCBChangeCardResult".equals(actionName)){
			// All fields are cached: initStateLayout reads YHDM, YHMC, KALX, XKKH and ZTMS, and
			// the cancel request reads SLLS.
			mSQZT = jsonObject.optString("SQZT");
			mZTMS = jsonObject.optString("ZTMS");
			mSLLS = jsonObject.optString("SLLS");//流水号
			mXKKH = jsonObject.optString("XKKH");
			mYHDM = jsonObject.optString("YHDM");
			mYHMC = jsonObject.optString("YHMC");
			mKALX = jsonObject.optString("KALX");
			initStateLayout(mSQZT);
		}else if("doLCBCancelChangeCard".equals(actionName)){
			finish();
		}
	}

	private void initStateLayout(String mSQZT) {
		// SQZT must be numeric, since Integer.parseInt throws NumberFormatException otherwise. For
		// values 1 to 5 exactly one of the four panels is visible, and any other value changes
		// nothing.
		switch (Integer.parseInt(mSQZT)) {
		// Statuses 1 and 4 share the first panel.
		case 1:
		case 4:
			ll_change_card_layout_01.setVisibility(View.VISIBLE);
			ll_change_card_layout_02.setVisibility(View.GONE);
			ll_change_card_layout_03.setVisibility(View.GONE);
			ll_change_card_layout_04.setVisibility(View.GONE);
		    break;
		case 2:
			ll_change_card_layout_01.setVisibility(View.GONE);
			ll_change_card_layout_02.setVisibility(View.VISIBLE);
			// Panel 02 also loads Constant.LCB_CHANGE_CARD into the WebView, whose client then
			// replaces the screen title with the page title.
			web_change_card.loadUrl(Constant.LCB_CHANGE_CARD);
			ll_change_card_layout_03.setVisibility(View.GONE);
			ll_change_card_layout_04.setVisibility(View.GONE);
			break;
		case 3:
			ll_change_card_layout_01.setVisibility(View.GONE);
			ll_change_card_layout_02.setVisibility(View.GONE);
			ll_change_card_layout_03.setVisibility(View.VISIBLE);
			ll_change_card_layout_04.setVisibility(View.GONE);
			// The bank icon is set only when YHDM is non-empty and bankImgs holds a non-empty
			// entry for it; otherwise the layout's image stays.
			if(!StringUtil.isNull(mYHDM) && !StringUtil.isNull(Constant.bankImgs.get(mYHDM))){
				iv_verify_bank_icon.setImageResource(Constant.bankImgs.get(mYHDM));
			}
			tv_verify_bank_name.setText(mYHMC);
			tv_verify_bank_type.setText(Constant.getCardTypeName(mKALX));
			tv_verify_bank_account.setText(mXKKH);
			break;
		case 5:
			//换卡失败
			ll_change_card_layout_01.setVisibility(View.GONE);
			ll_change_card_layout_02.setVisibility(View.GONE);
			ll_change_card_layout_03.setVisibility(View.GONE);
			ll_change_card_layout_04.setVisibility(View.VISIBLE);
			// ZTMS from the result is shown as the failure reason.
			tv_verify_failed_reason.setText("换卡失败原因："+mZTMS);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActionFailed(JSONObject jsonObject, String actionName) {
		// A failed result query closes the screen without any message, while other failures show
		// the server's message.
		if("doLCBChangeCardResult".equals(actionName)){
			
			finish();
		}else {
			CustomDialog.showOnlyDialog(mActivity, jsonObject.optString("message"));
		}
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}
	
	/**
	 * The parameter order is JGID then SHBH, the reverse of
	 * LCBChangeCardSecondActivity.startActivity, and the extra key is "JGID", matching init.
	 */
	public static void startActivity(Activity mActivity,String jgbh,String shbh,String lCBUserAsset) {
		Intent intent = new Intent(mActivity,LCBChangeCardStartActivity.class);
		intent.putExtra("JGID",jgbh);
		intent.putExtra("SHBH",shbh);
		intent.putExtra("LCBUserAsset",lCBUserAsset);
		mActivity.startActivity(intent);
	}
}
