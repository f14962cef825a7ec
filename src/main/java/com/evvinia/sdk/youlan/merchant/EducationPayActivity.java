/*
 * Shows a tuition or membership-fee payment portal in four stacked WebViews, picking the URL set
 * from the "funcationType" extra. init attaches one shared WebViewClient and one shared
 * WebChromeClient to every view, puts a JavaScript bridge on the home view only, and sends a
 * joint-login request. When that request succeeds, onActionCompleted appends the returned sign and
 * decoded req to the page URLs and loads the home page. Bridge calls from the page create an
 * external order, then either open the combined pay screen (its result comes back in
 * onActivityResult) or show a password popup that confirms the order directly. Payment and
 * card-binding results go back to the page as javascript: URLs, some held in msg and mBindStatus
 * until onResume.
 */
package com.evvinia.sdk.youlan.merchant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.account.BillCountActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.PhoneUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.evvinia.sdk.youlan.pay.QrStateActivity;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.HexString;
import com.evvinia.sdk.youlan.web.WebViewInitInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;

/**
 * 缴费金字招牌
 */
public class EducationPayActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {

	private final static String TAG = EducationPayActivity.class.getSimpleName();

	/**
	 * The two values expected in the "funcationType" extra. Any other value matches neither branch
	 * of the joint-login handler, so no page loads, while the tab clicks fall back to the
	 * education URLs.
	 */
	public final static int EDUCATION_PAY = 1002;
	public final static int COMMUNIST_PARTY_PAY = 1003;
	private int mFuncationType = EDUCATION_PAY;

	/**
	 * All four views share one screen area; onClick hides all of them and shows one, and
	 * onBackPressed sends back-navigation to whichever view is visible.
	 */
	private WebView pwvEducationHome;
	private WebView pwvEducationInfo;
	private WebView pwvEducationDetail;
	private WebView pwvEducationOut;

	private ProgressBar pb_web;
	private TextView tvEducationHome, tvEducationInfo,
			tvEducationDetail, tvEducationOut;

	// 缴费首页地址
	private String EDUCATION_HOME_URL = Constant.ENVIRONMENT.IS_TEST ? "http://test1.eduportal.example:33803/ZHZFEdu2/Home/index"
			: "https://edu.payportal.example/mobileWeb/Home/index";
	// 缴费登录页
	private String EDUCATION_INFO_URL = Constant.ENVIRONMENT.IS_TEST ? "http://test1.eduportal.example:33803/ZHZFEdu2/Student/Index"
			: "https://edu.payportal.example/mobileWeb/Student/Index";
	// 缴费交易页
	private String EDUCATION_DETAIL_URL = Constant.ENVIRONMENT.IS_TEST ? "http://test1.eduportal.example:33803/ZHZFEdu2/Transaction/transactionlist"
			: "https://edu.payportal.example/mobileWeb/Transaction/transactionlist";
			
	// 缴纳会费首页地址
	private String PARTY_HOME_URL = Constant.ENVIRONMENT.IS_TEST ? "http://test1.eduportal.example:33803/Party/Home/index"
			: "https://edu.payportal.example/mobileWeb/Party/Home/index";
	// 缴纳会费登录页
	private String PARTY_INFO_URL = Constant.ENVIRONMENT.IS_TEST ? "http://test1.eduportal.example:33803/Party/Student/Index"
			: "https://edu.payportal.example/mobileWeb/Party/Student/Index";
	// 缴纳会费交易页
	private String PARTY_DETAIL_URL = Constant.ENVIRONMENT.IS_TEST ? "http://test1.eduportal.example:33803/Party/Transaction/transactionlist"
			: "https://edu.payportal.example/mobileWeb/Party/Transaction/transactionlist";

	/**
	 * Kept so init can add the appId/openId suffix to each view's user agent.
	 */
	private WebSettings mSetHome;
	private WebSettings mSetInfo;
	private WebSettings mSetDetail;
	private WebSettings mSetOut;

	private CookieManager mCookieManager;

	private final String ENCODE_TYPE = "utf-8";

	/**
	 * Set once in doGeneralSign and reused by jointLink, so the timestamp in the page URLs matches
	 * the one sent in the signed login body.
	 */
	private String mTimestamp = "";

	/**
	 * Merchant sysid from the launching intent; it goes into the joint-login body and every joined
	 * URL, unlike mPaySysid, which the page supplies per payment.
	 */
	private String mOutSysid;

	/**
	 * Filled from TLDD in an order-creation response and read by onSHJFOrderTrue when the password
	 * is confirmed.
	 */
	private String mOrderNo;
	/**
	 * orderMoney from the page's req, set before any order request is sent; onActivityResult
	 * unboxes it in mAmount - bonusAmount.
	 */
	private Long mAmount;


	/**
	 * sysid the page passed for the current payment; it is forwarded to PayCombinationActivity.
	 */
	private String mPaySysid = "";
	/**
	 * YWZL is subBusinessType; YWLX is updated only when YWZL has more than two characters, so
	 * otherwise it keeps its earlier value (null at first, which then defaults to "03").
	 */
	private String YWZL;
	private String YWLX;

	/**
	 * Time of the last "press again" toast; webGoBack finishes only if the next back press comes
	 * within 2000 ms of it.
	 */
	private long mExitTime;

	/**
	 * While true, onJsConfirm maps the left button to confirm and the right button to cancel;
	 * false swaps them.
	 */
	private boolean isDialogBtnFlip = true; // 弹出框按钮对调标识

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_education_web);
	}

	@Override
	public void init() {

		AndroidBug5497Workaround.assistActivity(EducationPayActivity.this);

		isTranslucentStatus = false;

		pwvEducationHome = (WebView) findViewById(R.id.pwv_education_home);
		pwvEducationInfo = (WebView) findViewById(R.id.pwv_education_info);
		pwvEducationDetail = (WebView) findViewById(R.id.pwv_education_detail);
		pwvEducationOut = (WebView) findViewById(R.id.pwv_education_out);

		pb_web = (ProgressBar) findViewById(R.id.pb_web);

		// The clients are set after initCustom, so these are the clients in effect whatever
		// initCustom installs.
		WebViewInitInfo.initCustom(mActivity, pwvEducationHome);
		WebViewInitInfo.initCustom(mActivity, pwvEducationInfo);
		WebViewInitInfo.initCustom(mActivity, pwvEducationDetail);
		WebViewInitInfo.initCustom(mActivity, pwvEducationOut);

		tvEducationHome = (TextView) findViewById(R.id.tv_education_home);
		tvEducationInfo = (TextView) findViewById(R.id.tv_education_info);
		tvEducationDetail = (TextView) findViewById(R.id.tv_education_detail);
		tvEducationOut = (TextView) findViewById(R.id.tv_education_out);

		// One client instance handles URL routing for all four views.
		pwvEducationHome.setWebViewClient(mWebViewClient);
		pwvEducationInfo.setWebViewClient(mWebViewClient);
		pwvEducationDetail.setWebViewClient(mWebViewClient);
		pwvEducationOut.setWebViewClient(mWebViewClient);

		// All views share chromeClient, so progress from any view, even a hidden one, drives the
		// single pb_web bar.
		VdsAgent.setWebChromeClient(pwvEducationHome, chromeClient);
		VdsAgent.setWebChromeClient(pwvEducationInfo, chromeClient);
		VdsAgent.setWebChromeClient(pwvEducationDetail, chromeClient);
		VdsAgent.setWebChromeClient(pwvEducationOut, chromeClient);

		// 加入安全联盟支付的js调用
		pwvEducationHome.getSettings().setJavaScriptEnabled(true);
		// Only the home view gets the "allinpaywallet" bridge, so pay and bind-card calls work
		// only from pages loaded there, and every result is sent back to this view.
		pwvEducationHome.addJavascriptInterface(new InJavaScript(), "allinpaywallet");

		mSetHome = pwvEducationHome.getSettings();
		mSetInfo = pwvEducationInfo.getSettings();
		mSetDetail = pwvEducationDetail.getSettings();
		mSetOut = pwvEducationOut.getSettings();

		// CookieManager is process-wide, so a session cookie set by one view is seen by all four.
		CookieSyncManager.createInstance(mActivity);
		mCookieManager = CookieManager.getInstance();

		mCookieManager.setAcceptCookie(true);
		
		tvEducationHome.setOnClickListener(this);
		tvEducationInfo.setOnClickListener(this);
		tvEducationDetail.setOnClickListener(this);
		tvEducationOut.setOnClickListener(this);

		// Read before doGeneralSign, because both the login body and the joined URLs need it.
		mOutSysid = getIntent().getStringExtra("sysid");
		// 接收外部商户传递过来的业务功能类型
		mFuncationType = getIntent().getIntExtra("funcationType", EDUCATION_PAY);

		// 联合登录
		doGeneralSign();
		
		// 在UA中添加appId和openId
		mSetHome.setUserAgentString(mSetHome.getUserAgentString() + "/appId/YOUR_APP_ID/openId/" + YouLanHomeActivity.mAccountInfo.userId);
		// The same suffix goes on every view, so each page sees the userId as openId whichever tab
		// loaded it.
		mSetInfo.setUserAgentString(mSetInfo.getUserAgentString() + "/appId/YOUR_APP_ID/openId/" + YouLanHomeActivity.mAccountInfo.userId);
		mSetDetail.setUserAgentString(mSetDetail.getUserAgentString() + "/appId/YOUR_APP_ID/openId/" + YouLanHomeActivity.mAccountInfo.userId);
		mSetOut.setUserAgentString(mSetOut.getUserAgentString() + "/appId/YOUR_APP_ID/openId/" + YouLanHomeActivity.mAccountInfo.userId);
		
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Hiding all views first leaves only the chosen one visible; the Out tab finishes the
		// activity instead of showing its view.
		pwvEducationHome.setVisibility(View.GONE);
		pwvEducationInfo.setVisibility(View.GONE);
		pwvEducationDetail.setVisibility(View.GONE);
		pwvEducationOut.setVisibility(View.GONE);

		int viewId = v.getId();
		if (viewId == R.id.tv_education_home) {
			// 缴费首页
			pwvEducationHome.setVisibility(View.VISIBLE);
			// Until joint login succeeds, these fields hold the bare URLs without the
			// sysid/sign/req query.
			pwvEducationHome.loadUrl(mFuncationType == COMMUNIST_PARTY_PAY ? PARTY_HOME_URL : EDUCATION_HOME_URL);
		} else if (viewId == R.id.tv_education_info) {
			// 我的缴费信息
			pwvEducationInfo.setVisibility(View.VISIBLE);
			pwvEducationInfo.loadUrl(mFuncationType == COMMUNIST_PARTY_PAY ? PARTY_INFO_URL : EDUCATION_INFO_URL);
		} else if (viewId == R.id.tv_education_detail) {
			// 我的交易记录
			pwvEducationDetail.setVisibility(View.VISIBLE);
			pwvEducationDetail.loadUrl(mFuncationType == COMMUNIST_PARTY_PAY ? PARTY_DETAIL_URL : EDUCATION_DETAIL_URL);
		} else if (viewId == R.id.tv_education_out) {
			// 退出缴费
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// The Out view is not checked, so when none of the other three is visible, back closes the
		// activity.
		if (pwvEducationHome.isShown()) {
			webGoBack(pwvEducationHome);
		} else if (pwvEducationInfo.isShown()) {
			webGoBack(pwvEducationInfo);
		} else if (pwvEducationDetail.isShown()) {
			webGoBack(pwvEducationDetail);
		} else {
			finish();
		}
	}

	// ===================================== 缴费 ============================
	// ===================================== 添加联合登录需要的环境 ==========================

	/**
	 * WebViewClient主要帮助WebView处理各种通知、请求事件的
	 */
	WebViewClient mWebViewClient = new WebViewClient() {

		/**
		 * 下载链接和appay链接交给系统打开，返回链接关闭页面，其余交给默认处理
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Routes special links away from the WebView; the download link and the appay scheme
			// go to an external handler, the back link closes the screen, and everything else is
			// handled by the default.
			Log.i(TAG, "shouldOverrideUrlLoading--->url = " + url);
			Log.i(TAG, "cookie is ---> " + (mCookieManager.getCookie(url) != null ? "present" : "none"));
			// Starts as true, so the download, appay and back branches all stop the WebView from
			// loading the URL; only the last branch returns the default result.
			boolean consumed = true;
			
			String url_;
			// The download prefix differs between the test and production environments.
			if (Constant.ENVIRONMENT.IS_TEST) {
				url_ = "http://192.168.101.19:8080/apmp/download";
			} else {
				url_ = "http://apmp.payportal.example/mpm/download";
			}
			if (!StringUtil.isNull(url)
					&& url.startsWith(url_)) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else if (!StringUtil.isNull(url) && url.startsWith("appay://appayservice")) {
				// Wrapped so that a device with no app for the appay scheme shows a toast instead
				// of throwing ActivityNotFoundException.
				try {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e) {
					showShortToast("未找到可处理该支付的应用");
				}
			} else if (!StringUtil.isNull(url) && url.startsWith("http://evvinia_wallet_back")) {
				// The page signals "go back to the wallet" by navigating to this pseudo-URL.
				finish();
			} else {
				consumed = super.shouldOverrideUrlLoading(view, url);
			}
			
			return consumed;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Log.i(TAG, "onReceivedError--->errorCode = " + errorCode + "\ndescription = " + description + "\nfailingUrl = " + failingUrl);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		// Any certificate error cancels the load without asking the user, so the page stays blank.
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 证书有误时取消加载
			handler.cancel();
			Log.i(TAG, "onReceivedSslError--->拒绝证书有误的https连接");
		}
	};

	WebChromeClient chromeClient = new WebChromeClient() {
		/**
		 * 显示网页加载的进度
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			// 100 hides the bar; any lower value shows it if hidden and sets its progress.
			if (newProgress == 100) {
				pb_web.setVisibility(View.GONE);
			} else {
				if (pb_web.getVisibility() == View.GONE) {
					pb_web.setVisibility(View.VISIBLE);
				}
				pb_web.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		};

		/**
		 * 用自定义弹出框显示alert
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			// Returning true stops WebView showing its own alert, and the page's alert() stays
			// blocked until result.confirm() runs from the dialog button.
			Log.i(TAG, "jsAlert message = " + message);
			//弹出框
			CustomDialog dialog = new CustomDialog(mActivity);
			dialog.onlyBtnListener("", "", message, "确定", new CustomDialog.OnlyBtnListener() {
				@Override
				public void onOkListener() {
					result.confirm();
				}
			});
			return true;
		}

		// Same pattern as onJsAlert: the page's confirm() gets true or false only when one of the
		// two dialog buttons calls confirm or cancel.
		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
			Log.i(TAG, "onJsConfirm message = " + message);
			//弹出框
			CustomDialog dialog = new CustomDialog(mActivity);
			dialog.doubleBtnDialog("", "", message, "确定", "取消", new CustomDialog.DoubleBtnListener() {
				@Override
				public void onRightBtnListener() {
					if (isDialogBtnFlip) {
						result.cancel();
					} else {
						result.confirm();
					}
				}

				@Override
				public void onLeftBtnListener() {
					if (isDialogBtnFlip) {
						result.confirm();
					} else {
						result.cancel();
					}
				}
			});
			return true;
		}
	};

	/**
	 * 联合登录
	 */
	private void doGeneralSign() {

		// Builds the joint-login request: param holds account fields, req wraps param, and body
		// adds sysid, the timestamp and version 1.0. The response is dispatched under the action
		// name "doGeneralSign".
		mTimestamp = DateFormat.getCurDate(DateFormat.DATE_TIME_FORMAT_MODE_USER);

		JSONObject param = new JSONObject();
		param.put("uuid", YouLanHomeActivity.mAccountInfo.accountId);
		param.put("nickName", YouLanHomeActivity.mAccountInfo.userName);
		param.put("headIconUrl", "");
		param.put("targetUrl", "");
		param.put("timeStamp", mTimestamp);
		param.put("mobileNo", YouLanHomeActivity.mAccountInfo.phoneNum);
		param.put("deviceInfo", PhoneUtil.getDeviceId(mActivity));
		// extMap carries the userId string, the same id that init puts in the user agent.
		param.put("extMap", YouLanHomeActivity.mAccountInfo.userId);

		JSONObject req = new JSONObject();
		req.put("service", "");
		req.put("method", "");
		req.put("param", param);

		JSONObject body = new JSONObject();
		body.put("sysid", mOutSysid);
		body.put("timestamp", mTimestamp);
		body.put("v", "1.0");
		body.put("req", req);

		HttpReqs.doGeneralSign(mActivity, body, new HResHandlers(this, "doGeneralSign"));
	}

	// ======================================== 联合登录 ============================

	// ========================== 创建外部订单 start =====================

	@Override
	public void onStartReq() {
		// Shown and dismissed around every request made through HResHandlers.
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	/**
	 * Dispatches on the action name given to HResHandlers when each request was sent.
	 */
	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {

		if ("createExternalOrder".equals(actionName)) {

			BillCountActivity.doRefresh = true;
			Log.i(TAG, "创建外部订单号为--->" + reVal);
			// TLDD is the order number and SPBH is passed through unchanged; request code 1001 is
			// the value onActivityResult checks.
			mOrderNo = reVal.optString("TLDD");

			// Empty YWLX or YWZL fall back to "03" and "0304"; for example, subBusinessType "0512"
			// gives YWLX "05".
			PayCombinationActivity.startForResultCombination(mActivity, "2",
					mOrderNo, StringUtil.isNull(YWLX) ? "03" : YWLX,
					StringUtil.isNull(YWZL) ? "0304" : YWZL, mAmount,
					mPaySysid, reVal.optString("SPBH"), 1001, EducationPayActivity.class.getSimpleName());
			
			
		} else if ("doGeneralSign".equals(actionName)) {
			// 发送联合登录
			dismissLoadingDialog();
			// mac becomes the sign parameter; req arrives as hex and is turned back into a string
			// with the platform default charset, unlike payFinish, which decodes GBK.
			String mac = reVal.optString("mac");
			String req = reVal.optString("req");
			String req1 = new String(HexString.hexStringToBytes(req));

			// Only the home page loads now; the info and detail fields are rewritten so later tab
			// clicks load them with the login query.
			if (mFuncationType == EDUCATION_PAY) {// 学费

				EDUCATION_HOME_URL = jointLink(EDUCATION_HOME_URL, mac, req1);
				pwvEducationHome.loadUrl(EDUCATION_HOME_URL);
				EDUCATION_INFO_URL = jointLink(EDUCATION_INFO_URL, mac, req1);
				EDUCATION_DETAIL_URL = jointLink(EDUCATION_DETAIL_URL, mac, req1);
				Log.i(TAG, "联合登录进入该缴学费页的三个地址--->" + EDUCATION_HOME_URL + "\n" + EDUCATION_INFO_URL + "\n" + EDUCATION_DETAIL_URL);
				
			} else if (mFuncationType == COMMUNIST_PARTY_PAY) {// 缴纳党费
				PARTY_HOME_URL = jointLink(PARTY_HOME_URL, mac, req1);
				pwvEducationHome.loadUrl(PARTY_HOME_URL);
				PARTY_INFO_URL = jointLink(PARTY_INFO_URL, mac, req1);
				PARTY_DETAIL_URL = jointLink(PARTY_DETAIL_URL, mac, req1);
				Log.i(TAG, "联合登录进入缴纳党费页的三个地址--->" + PARTY_HOME_URL + "\n" + PARTY_INFO_URL + "\n" + PARTY_DETAIL_URL);
			}
		} else if ("createExternalOrderSHJF".equals(actionName)) {
			// 首汇集富创建订单
			mOrderNo = reVal.optString("TLDD");
			// 支付接口
			PayUtil pay = new PayUtil(this);
			// The popup collects the payment password for mAmount; onPayPwd sends the confirm
			// request, and its result goes to the page through payFinish.
			pay.showPayPwdPopu(mAmount, "", 0L, "", new PayUtil.PayPwd() {

				@Override
				public void onPayPwd(String pwd, String random) {
					// 首汇集富支付确定
					onSHJFOrderTrue(pwd, random);
				}
			});

		} else if ("onSHJFOrderTrue".equals(actionName)) {
			// 首汇集富支付结果回调给网页
			pwvEducationHome.loadUrl(payFinish(reVal.toString()));
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Every failed action, joint login included, shows the server's message field; after a
		// failed login no page is loaded.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	/**
	 * 拼接联合登录需要拼接的地址和参数
	 */
	private String jointLink(String url, String sign, String req) {
		// Uses '&' if the URL already has a query, else '?'. Example: ".../Home/index" becomes
		// ".../Home/index?sysid=S&sign=M&timestamp=T&v=1.0&req=R&appversion=1".
		StringBuffer sbStr = new StringBuffer();
		if (url.contains("?")) {
			sbStr.append(url).append("&");
		} else {
			sbStr.append(url).append("?");
		}
		sbStr.append("sysid=")
				.append(mOutSysid).append("&")
				.append("sign=").append(sign).append("&")
				.append("timestamp=").append(mTimestamp).append("&")
				.append("v=").append("1.0").append("&")
				.append("req=").append(req).append("&")
				.append("appversion=1");

		return sbStr.toString();
	}
	
	/**
	 * Runs before onResume, so the home page reload here is issued before onResume sends any
	 * stored result to the page.
	 */
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		Log.i("EducationPayActivity", "支付结果返回");
		// Only request 1001 with data is parsed; any other result, including a cancel with no
		// data, reloads all three pages. Parse errors are swallowed, and the home page still
		// reloads.
		if (requestCode == 1001 && data != null) {
			// message
			long bonusAmount = 0;
			
			// Cleared first and set only in the non-99 branch, so onResume calls the page only for
			// that case.
			msg = "";
			String payChannel = "";
			try {
				JSONObject reVal = new JSONObject(data.getStringExtra("msg"));
				// optLong gives 0 when orderState is missing, so only an explicit 99 takes this
				// branch, which shows a state screen and does not report to the page.
				Long order_state = reVal.optLong("orderState");
				if (!StringUtil.isNull(order_state)
						&& order_state.equals(99L)) {
					Long tradeMoney = reVal.optLong("tradeMoney");
					String bankName = reVal.optString("bankName");
					String accountNo = reVal.optString("accountNo");
					// For example, bankName "B" and an account formatted by cardFormatTail4 to
					// "1234" give "B(1234)".
					String payWay = bankName + "(" + CardFormat.cardFormatTail4(accountNo) + ")";
					// The success screen opens only when the returned code is "0000".
					if ("0000".equals(data.getStringExtra("code"))) {
						QrStateActivity.startActivity(mActivity, "10007", "3",
								"示例支付", 0, tradeMoney, false, "", "", payWay, 0);
					}
				} else {
					boolean isReduce = reVal.optBoolean("isReduce");

					// Stored raw so onResume can pass it to the page through payFinish.
					msg = data.getStringExtra("msg"); // 支付结果，回到页面时交给网页
					String payTime = reVal.optString("ZFSJ");
					long userFee = reVal.optLong("userFee");
					boolean hasRandomBonus = reVal.optBoolean("hasRandomBonus");
					long randomBonusType = reVal.optLong("randomBonusType");
					long randomBonusAmount = reVal.optLong("randomBonusAmount");
					boolean hasFixedBonus = reVal.optBoolean("hasFixedBonus");
					long fixedBonusType = reVal.optLong("fixedBonusType");
					long fixedBonusAmount = reVal.optLong("fixedBonusAmount");
					boolean hasOrderBonus = reVal.optBoolean("hasOrderBonus");
					long orderBonusType = reVal.optLong("orderBonusType");
					long orderBonusAmount = reVal.optLong("orderBonusAmount");
					// 是否有减免活动
					YouLanHomeActivity.mAccountInfo.isReduce = isReduce;
					// 支付成功信息
					if ("0000".equals(data.getStringExtra("code"))) {
						// bonusAmount is always 0 here, so the amount shown is mAmount, and
						// payChannel is empty.
						QrStateActivity.startActivityWithBonus(mActivity, "10007",
								"1", "示例支付", bonusAmount, mAmount - bonusAmount, isReduce,
								reVal.optString("message"), payTime, payChannel, userFee,
								hasRandomBonus, randomBonusType, randomBonusAmount,
								hasFixedBonus, fixedBonusType, fixedBonusAmount,
								hasOrderBonus, orderBonusType, orderBonusAmount);
					}
				}
				
			} catch (Exception e) {
			}
			
			// 支付返回，重新加载首页
			pwvEducationHome.loadUrl(mFuncationType == COMMUNIST_PARTY_PAY ? PARTY_HOME_URL : EDUCATION_HOME_URL);
		} else {
			// 重新加载所有页面
			pwvEducationHome.loadUrl(mFuncationType == COMMUNIST_PARTY_PAY ? PARTY_HOME_URL : EDUCATION_HOME_URL);
			pwvEducationInfo.loadUrl(mFuncationType == COMMUNIST_PARTY_PAY ? PARTY_INFO_URL : EDUCATION_INFO_URL);
			pwvEducationDetail.loadUrl(mFuncationType == COMMUNIST_PARTY_PAY ? PARTY_DETAIL_URL : EDUCATION_DETAIL_URL);
		}
	}
	
	// =================================== 安全联盟需要的请求 ============================
	class InJavaScript {
		/**
		 * Creates the order under "createExternalOrder", so success opens the combined pay screen.
		 */
		@JavascriptInterface
		public void awPay(String sysid, String timestamp, String v, String req, String sign){
			// 安全联盟支付
			doPinganGameCreateOrder(sysid, timestamp, v, req, sign, "createExternalOrder");
		}
		
		/**
		 * Same order creation, but "createExternalOrderSHJF" routes success to the password popup.
		 */
		@JavascriptInterface
		public void awPaySHJF(String sysid, String timestamp, String v, String req, String sign) {
			// 首汇集富支付
			doPinganGameCreateOrder(sysid, timestamp, v, req, sign, "createExternalOrderSHJF");
		}

		/**
		 * Both ids must be non-empty; mBindStatus 3 makes the next onResume report the binding to
		 * the page.
		 */
		@JavascriptInterface
		public void awBindBankCard(String sysid, String merberCode) {
			// 安联绑卡
			if (!StringUtil.isNull(sysid)
					&& !StringUtil.isNull(merberCode)) {
				AddCardActivity.startActivity(mActivity, sysid, merberCode);
				mBindStatus = 3;
			} else {
				showShortToast("商户号或者场景编号不能为空");
			}
		}
	}

	/**
	 * 创建外部支付订单
	 */
	private void doPinganGameCreateOrder(String sysid, String timestamp, String v, String req, String sign, String actionName) {
		// Validates the page's req JSON, records the amount and business type, then sends the
		// order request whose action name decides the follow-up. Malformed JSON or an encoding
		// failure shows the exception message.
		try {
			JSONObject order = new JSONObject(req);
			if (StringUtil.isNull(order)) {
				showShortToast("传入支付信息为空");
				return;
			}

			// 所需支付订单信息
			mPaySysid = sysid;
			// 支付基本信息
			JSONObject param = order.optJSONObject("param");
			if (param == null) {
				showShortToast("传入支付信息为空");
				return;
			}
			// 获取交易金额
			mAmount = param.optLong("orderMoney", 0);
			// 获取所属支付业务系统
			YWZL = param.optString("subBusinessType");
			// The default of 0 when orderMoney is missing is caught by the amount check below.
			if (!StringUtil.isNull(YWZL) && YWZL.length() > 2) {
				YWLX = YWZL.substring(0, 2);
			}

			// 0支付金额不为0
			if (mAmount <= 0) {
				showShortToast("支付金额不能小于等于0元");
				return;
			}

			// 服务器参数
			JSONObject params = new JSONObject();
			params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
			params.put("SYSID", sysid);
			params.put("TIME", timestamp);
			params.put("SIGN", sign);
			// REQ is the hex of the req string's GBK bytes; payFinish reverses the same encoding
			// for RPS.
			params.put("REQ", HexString.bytesToHexString(req.getBytes("GBK")));
			params.put("V", v);

			HttpReqs.doCreateExternalOrder(mActivity, params,
					new HResHandlers(this, actionName));

		} catch (UnsupportedEncodingException e) {
			showShortToast(e.getMessage());
			e.printStackTrace();
		} catch (JSONException e) {
			showShortToast(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 提交首汇集富支付确认
	 */
	private void onSHJFOrderTrue(String pwd, String random) {
		// Uses the order number from the last creation response, with the password (ZFMM) from the
		// popup; random is sent separately.
		JSONObject params = new JSONObject();
		params.put("TLDD", mOrderNo);
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("ZFMM", pwd);

		HttpReqs.onSHJFOrderTrue(mActivity,random,params,
				new HResHandlers(this, "onSHJFOrderTrue"));
	}
	
	/**
	 * Pending payment result for the page; empty means nothing to send.
	 */
	private String msg = "";
	/**
	 * Static, so another screen can set it; onResume forwards only 1, 2 or 3, and this file sets
	 * only 3.
	 */
	public static int mBindStatus = 0;
	@Override
	protected void onResume () {
		super.onResume();
		// Sent once, then cleared so returning to the screen again does not repeat it.
		if (!StringUtil.isNull(msg)) {
			pwvEducationHome.loadUrl(payFinish(msg));
			msg = "";
		}
		if (mBindStatus == 1 || mBindStatus == 2 || mBindStatus == 3) {
			// For example, status 3 produces "javascript:awBindBankCardResult('3')".
			pwvEducationHome.loadUrl("javascript:awBindBankCardResult" + "('" + mBindStatus + "')");
			mBindStatus = 0;
		}
	}

	/**
	 * 安联支付完之后，给到网页的内容
	 */
	private String payFinish(String status) {
		// Builds the page callback. A parsable result gives "javascript:awPayFinish('SYSID',
		// 'TIME', 'V', rps, 'SIGN')", with RPS hex-decoded as GBK, while an empty status or any
		// exception gives awPayCancel().
		String result;
		if (!StringUtil.isNull(status)) {
			try {
				JSONObject reVal = new JSONObject(status);
				StringBuffer sb = new StringBuffer();
				String rps = reVal.optString("RPS");
				String rps1 = new String(HexString.hexStringToBytes(rps), "GBK");

				sb.append("javascript:awPayFinish").append("('")
						.append(reVal.optString("SYSID")).append("', '")
						.append(reVal.optString("TIME")).append("', '")
						.append(reVal.optString("V")).append("', '")
						.append(rps1).append("', '")
						.append(reVal.optString("SIGN")).append("')");

				result = sb.toString();
				
			} catch (Exception e) {
				result = "javascript:awPayCancel()";
			}
		} else {
			result = "javascript:awPayCancel()";
		}
		return result;
	}

	/**
	 * web中返回上一层
	 */
	private void webGoBack (WebView webview) {
		// History comes first; at the root, two presses within 2000 ms finish. Example: mExitTime
		// 0, press at 10000 gives a toast and mExitTime 10000; a press at 11500 (1500 ms later)
		// finishes.
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast toast = Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT);
				VdsAgent.showToast(toast);
				mExitTime = System.currentTimeMillis();

			} else {
				finish();
			}
		}
	}

	/**
	 * 外部启动缴费首页
	 */
	public static void startActivity(Context context, int funcationType, String sysid) {
		// The extra keys here must match the ones init reads; sysid becomes mOutSysid.
		Intent intent = new Intent(context, EducationPayActivity.class);
		intent.putExtra("funcationType", funcationType);
		intent.putExtra("sysid", sysid);
		context.startActivity(intent);
	}
}
