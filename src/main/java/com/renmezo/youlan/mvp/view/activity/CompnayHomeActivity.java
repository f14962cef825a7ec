/*
 * Shows a company web page inside a WebView and connects it to native screens for login, phone
 * binding, dialling, loans and customer-service chat. onCreate reads the start URL, title, circle
 * id and enterprise id from the launch intent or saved state. It then configures the WebView and
 * calls initView, which wires the toolbar, buttons, clients and a JavaScript bridge before loading
 * the page. The WebView itself loads only links on the start URL's host. After each page finishes,
 * a background thread reads share meta tags into volatile fields. Login and bind results arrive as
 * EventBus RefreshUrl events, which post Handler messages that rebuild the saved URL with fresh
 * credentials and reload it.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.ReportContentAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.JobListData;
import com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity;
import com.renmezo.youlan.rxmvp.ui.activity.ChatActivity;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.permission.AfterPermissionGranted;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.PopupWindowHelper;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 描述:    企业主页
 */
public class CompnayHomeActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * ButterKnife.bind in onCreate fills these views, so nothing may touch them before that call.
     */
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_compnay_home)
    WebView webCompnayHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_more_detail)
    RelativeLayout mRlDetail;
    @BindView(R.id.rl_kf)
    RelativeLayout mKefu;
    @BindView(R.id.icon_message)
    ImageView iconMessage;
    @BindView(R.id.rl_company_home)
    RelativeLayout rlCompanyHome;
    @BindView(R.id.rl_colose)
    RelativeLayout rlColose;
    /**
     * title, circleId and mEnterpriseid come from the intent or saved state; onCreate turns null
     * intent extras into "" but does not do so for restored values.
     */
    private String title = "";
    private String circleId;
    private String mEnterpriseid;
    /**
     * These keys are shared by newIntance, onCreate and onSaveInstanceState, so the intent extras
     * and the saved state use the same names.
     */
    private static final String TITLE = "TITLE";
    private static final String WEBURL = "WEBURL";
    private static final String CIRCLEID = "CIRCLEID";
    private static final String ENTERPRISEID = "ENTERPRISEID";
    private String weburl;
    private PopupWindowHelper popupWindowHelper;
    /**
     * Holds the number the page last asked to dial, so onPermissionsGranted can still dial it
     * after the permission prompt returns.
     */
    private String mPhomeNumber;
    private View popView;
    private AlertDialog alertDialog;
    private String[] repotConten;
    /**
     * The share fields are volatile because the Jsoup thread in onPageFinished writes them while
     * main-thread click handlers and goChat read them.
     */
    private volatile String mShareTitle = "";
    private volatile String mShareContent = "";
    private volatile String mShareLinkUrl = "";
    private volatile String mShareImgUrl = "";
    /**
     * mLocalUrl is the URL to reload after login or binding: message 0x1 captures it, and messages
     * 0x2 and 0x3 rewrite and load it.
     */
    private String mLocalUrl;
    /**
     * This request code is used for the CALL_PHONE request and is matched again in
     * onPermissionsGranted and on getPhoneData's annotation.
     */
    private static final int PHONE_STATE_PREM = 126;
    /**
     * These codes go to the login and bind screens, and reFreshUrls matches a RefreshUrl event's
     * value against them to choose how to reload the page.
     */
    public static int mLoginValue = 112212133;
    public static int mNeedBind = 324212132;
    public static int mToBindValue = 112123;
    public static int mRefreshLoginValue = 1122112;
    public static int mRefreshBindValue = 121213;
    /**
     * mLoginHX is passed to isLoginOrBind before opening chat; an event with this value opens the
     * chat again once the user is logged in.
     */
    private static int mLoginHX = 90218766;

    /**
     * Registers with EventBus, restores the launch arguments, and calls init_WebView before
     * initView so the settings are in place before initView's loadUrl.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compnay_home);
        ButterKnife.bind(this);
        // This registration is balanced by the unregister in onDestroy; without it reFreshUrls
        // would never receive login or bind results.
        EventBus.getDefault().register(this);
        // On a first launch the values come from the intent; after recreation the saved Bundle
        // takes priority and the intent is ignored.
        if (savedInstanceState == null) {
            weburl = getIntent().getStringExtra(WEBURL);
            // Turning null into "" lets later isEmpty and equals checks run without a null title,
            // circle id or enterprise id.
            title = getIntent().getStringExtra(TITLE) == null ? "" : getIntent().getStringExtra(TITLE);
            circleId = getIntent().getStringExtra(CIRCLEID) == null ? "" : getIntent().getStringExtra(CIRCLEID);
            mEnterpriseid = getIntent().getStringExtra(ENTERPRISEID) == null ? "" : getIntent().getStringExtra(ENTERPRISEID);
        } else {
            title = savedInstanceState.getString(TITLE);
            weburl = savedInstanceState.getString(WEBURL);
            circleId = savedInstanceState.getString(CIRCLEID);
            mEnterpriseid = savedInstanceState.getString(ENTERPRISEID);
        }
        // handleMessage reads this stored URL to decide whether a "schedule/branch_" page must be
        // rebuilt from weburl instead of from mLocalUrl.
        MyApplication.setmWebUrl(weburl);
        // With no circle id there is no circle list to open, so the entry button is hidden and its
        // listener cannot fire.
        if (TextUtils.isEmpty(circleId)) {
            rlCompanyHome.setVisibility(View.GONE);
        }
        init_WebView();
        initView();
    }

    /**
     * Saves the four launch values under the intent keys so onCreate can restore them when it
     * receives a non-null Bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, title);
        outState.putString(WEBURL, weburl);
        outState.putString(CIRCLEID, circleId);
        outState.putString(ENTERPRISEID, mEnterpriseid);
    }

    /**
     * Wires every view and client, then starts the first load last, so the first navigation
     * already passes through the URL filter and the JS bridge.
     */
    private void initView() {
        // This range matches the 0 to 100 progress that WebViewClients passes to the bar.
        pb.setMax(100);
        // The popup layout is inflated once here and reused by showPopView, which binds its items
        // to this activity's onClick.
        popView = LayoutInflater.from(this).inflate(R.layout.pop_company_view, null);
        // These report reasons fill the list in the report dialog opened from the popup.
        repotConten = getResources().getStringArray(R.array.company_erroy);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // the layout's own title shows, not the app name
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        // Navigation first steps back through WebView history and shows the close button, so a
        // user deep in history can leave in one tap; with no history left it finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webCompnayHome.canGoBack()) {
                    webCompnayHome.goBack();
                    rlColose.setVisibility(View.VISIBLE);
                } else {
                    rlColose.setVisibility(View.GONE);
                    finish();
                }
            }
        });
        // isLoginOrBind gates the chat; when it passes, chat opens with the current page reference
        // as its content.
        mKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLoginAndBindPhone.isLoginOrBind(false, CompnayHomeActivity.this, mLoginHX, 0)) {
                    Intent intent = new Intent(CompnayHomeActivity.this, ChatActivity.class);
                    intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                    intent.putExtra("userId", "servicedesk");
                    intent.putExtra("userid", "servicedesk");
                    intent.putExtra("fromUserid", "servicedesk");
                    intent.putExtra("content", content.split("\\&")[0]);
                    Log.d("userl", content);
                    intent.putExtra("nickName", AbSharedUtil.getString(CompnayHomeActivity.this, "USERNAME"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"))) {
                        intent.putExtra("userLogo", AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"));
                    }
                    intent.putExtra("toUserLogo", "");
                    startActivity(intent);
                }
            }
        });
        // onPageFinished replaces this listener with its own after each page loads.
        mRlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                }
            }
        });
        // Double-click filtering stops a fast double tap from opening the circle list twice.
        rlCompanyHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    CircleHomeCircleListActivity.newIntance(CompnayHomeActivity.this, circleId);
                }
            }
        });
        rlColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The chrome client drives the progress bar, and the bridge is reachable from page scripts
        // as window.control.
        webCompnayHome.setWebChromeClient(new WebViewClients());
        webCompnayHome.addJavascriptInterface(new Contact(), "control");
        webCompnayHome.setWebViewClient(new WebViewClient() {
            // Always returns true, so the WebView never navigates by itself. ".apk" links are
            // checked first and handed to an outside app. Other hosts go outside as well, and only
            // exact host matches are loaded here. Example: with weburl on "a.com", "a.com/x" loads
            // in place while "m.a.com/x" opens externally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains(".apk")) {
                    view.stopLoading();
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(weburl).getHost())) {
                    // Starting an outside viewer can throw when no app handles the URL; the error
                    // is logged and the page stays where it was.
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Log.d("urlerror", e.toString());
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    content = url + " " + view.getTitle();
                    Log.d("CircledoingActivity", url);
                } catch (Exception e) {
                    Log.d("errpers", e.toString());
                }
            }

            // Reads share metadata for the finished page, then installs the detail button's
            // listener.
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(url)) {
                    // Jsoup fetches the URL with its own HTTP GET rather than reading the
                    // WebView's DOM. Android forbids network access on the main thread, so this
                    // work runs on a new thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //在子线程中执行一些操作
                            try {
                                Document document = Jsoup.connect(url).get();
                                // get(0) throws IndexOutOfBoundsException when a tag is absent,
                                // and that is caught below. Because all four reads come before any
                                // assignment, the share fields change only when the page carries
                                // all four tags.
                                String shareTitle = document.select("meta[name=shareTitle]").get(0).attr("content");
                                String shareContent = document.select("meta[name=descContent]").get(0).attr("content");
                                String shareLinkUrl = document.select("meta[name=lineLink]").get(0).attr("content");
                                String shareUrl = document.select("meta[name=imgUrl]").get(0).attr("content");
                                mShareTitle = shareTitle;
                                mShareContent = shareContent;
                                mShareLinkUrl = shareLinkUrl;
                                mShareImgUrl = shareUrl;
                                Log.d("urlsss===", content);
                                mHandler.sendEmptyMessage(122);
                            } catch (NullPointerException e) {
                                Log.d("NullPointerException==", e.toString());
                            } catch (IndexOutOfBoundsException e) {
                                // 页面没有分享用的meta标签
                                Log.d("NullPointerException==", e.toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                mRlDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        Log.d("zhiwei", url);
                        if (mShareContent.isEmpty()) {
                            mShareContent = "";
                        }
                        if (mShareImgUrl.isEmpty()) {
                            mShareImgUrl = "";
                        }
                        if (mShareLinkUrl.isEmpty()) {
                            mShareLinkUrl = "";
                        }
                        if (mShareTitle.isEmpty()) {
                            mShareTitle = "";
                        }

                    }
                });
            }
        });
        try {
            // Loading starts only after both clients and the bridge are attached, so the first
            // page already goes through the host filter.
            webCompnayHome.loadUrl(weburl);
        } catch (Exception e) {
            Log.d("urlerror", e.toString());
        }

    }


    /**
     * Creates the popup helper lazily on first use, shows it under the detail button, and routes
     * both popup items to onClick.
     */
    private void showPopView() {
        if (popupWindowHelper == null) {
            popupWindowHelper = new PopupWindowHelper(popView);
        }
        popupWindowHelper.showAsDropDown(mRlDetail);
        popupWindowHelper.setCancelable(true);
        LinearLayout llTransmit = (LinearLayout) popView.findViewById(R.id.lin_person_detail);
        LinearLayout linAddBlack = (LinearLayout) popView.findViewById(R.id.lin_add_black);
        linAddBlack.setOnClickListener(this);
        llTransmit.setOnClickListener(this);
    }

    /**
     * 处理页面的点击事件
     */
    private final class Contact {
        /**
         * The WebView calls these bridge methods on its own background thread, not the main
         * thread.
         */
        @JavascriptInterface
        public void telPhone(String telPhone) {
            Log.d("userPhone==", telPhone);
            mPhomeNumber = telPhone;
            if (EasyPermissions.hasPermissions(CompnayHomeActivity.this, Manifest.permission.CALL_PHONE)) {
                if (UserUtils.hasSimCard()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone)); // the page names the number: the user confirms the call
                    startActivity(intent);
                } else {
                    Toast.makeText(CompnayHomeActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(CompnayHomeActivity.this, getString(R.string.phone_telpe),
                        PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
            }
        }

        /**
         * Value 1 opens phone binding when a token is stored and login otherwise. Value 2 opens
         * login. Other values open nothing, but the URL is still captured.
         */
        @JavascriptInterface
        public void toLogin(int loginValue) {
            switch (loginValue) {
                case 1:
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "token"))) {
                        BindMobileActivity.newInstance(CompnayHomeActivity.this, mToBindValue);
                        Log.d("user===", "我是验证手机号，需要绑定手机号");
                    } else {
                        LoginWithThirdActivity.newIntent(CompnayHomeActivity.this, mNeedBind);
                        Log.d("user===", "我是验证手机号，需要登录");
                    }
                    break;
                case 2:
                    Log.d("user===", "我是不需要验证手机号，需要登录");
                    LoginWithThirdActivity.newIntent(CompnayHomeActivity.this, mLoginValue);
                    break;
                default:
                    break;
            }
            // getUrl must run on the main thread, so the bridge posts 0x1 to the handler instead
            // of reading the URL here.
            mHandler.sendEmptyMessage(0x1);
        }

        @JavascriptInterface
        public void toNewPage(String title, String url) {
            if (title.equals("职位详情")) {
                CircledoingActivity.newIntance(CompnayHomeActivity.this, url, "", "h5" + title);
            } else {
                WebViewWithTitleActivity.newIntance(CompnayHomeActivity.this, url, title, "h5" + title, true);
            }
            Log.d("url------", url);
        }

        @JavascriptInterface
        public void toLoanPage() {
            startActivity(new Intent(CompnayHomeActivity.this, LoanApplicationActivity.class));
        }

        @JavascriptInterface
        public void goChat() {
            if (IsLoginAndBindPhone.isLoginOrBind(false, CompnayHomeActivity.this, mLoginHX, 0)) {
                if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"))) {
                    Intent intent = new Intent(CompnayHomeActivity.this, ChatActivity.class);
                    intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                    intent.putExtra("userId", "servicedesk");
                    intent.putExtra("userid", "servicedesk");
                    intent.putExtra("fromUserid", "servicedesk");
                    intent.putExtra("content", content.split("\\&")[0]);
                    Log.d("userl", content);
                    intent.putExtra("nickName", AbSharedUtil.getString(CompnayHomeActivity.this, "USERNAME"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"))) {
                        intent.putExtra("userLogo", AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"));
                    }
                    intent.putExtra("toUserLogo", "");
                    // Maps the share fields onto the job card: title to title, descContent to
                    // totalsalary, and imgUrl to jobLikeUrl. These are the values from the last
                    // page that carried all four tags, or "" if none has.
                    JobListData jobListData = new JobListData();
                    jobListData.setTitle(mShareTitle);
                    jobListData.setTotalsalary(mShareContent);
                    jobListData.setJobLikeUrl(mShareImgUrl);
                    intent.putExtra("JOBDETAIL", jobListData);
                    startActivity(intent);
                }
            }

        }
    }


    /**
     * 使WebView支持JS
     */
    private void init_WebView() {
        WebSettings settings = webCompnayHome.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);

        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultFontSize(20);

        webCompnayHome.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webCompnayHome.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webCompnayHome.getSettings().setDomStorageEnabled(true);
        webCompnayHome.getSettings().setDatabaseEnabled(true);
        //禁止回弹
        webCompnayHome.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Handles the two popup items that showPopView binds to this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the popup before acting so it does not stay over the next screen.
            case R.id.lin_person_detail:
                if (null != popupWindowHelper) {
                    popupWindowHelper.dismiss();
                }
                if (mShareContent.isEmpty()) {
                    mShareContent = "";
                }
                if (mShareImgUrl.isEmpty()) {
                    mShareImgUrl = "";
                }
                if (mShareLinkUrl.isEmpty()) {
                    mShareLinkUrl = "";
                }
                if (mShareTitle.isEmpty()) {
                    mShareTitle = "";
                }
                Bundle bundle = new Bundle();
                break;
            case R.id.lin_add_black:
                //举报
                if (!CommonUtil.isFastDoubleClick()) {
                    if (null != popupWindowHelper) {
                        popupWindowHelper.dismiss();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View layoutView = LayoutInflater.from(CompnayHomeActivity.this).inflate(R.layout.circle_tyoe_listview, null);
                    ListView listCircleType = (ListView) layoutView.findViewById(R.id.list_circle_type);
                    ReportContentAdapter adapter = new ReportContentAdapter(CompnayHomeActivity.this, repotConten);
                    listCircleType.setAdapter(adapter);
                    listCircleType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // alertDialog is assigned by builder.show() before the list becomes
                            // visible, so it is set by the time any item is tapped.
                            alertDialog.dismiss();
                        }
                    });
                    builder.setView(layoutView);
                    builder.create();
                    alertDialog = builder.show();
                    alertDialog.show();
                }
                break;


        }
    }

    /**
     * Back walks the WebView history first and leaves the activity only when there is no page to
     * return to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webCompnayHome.canGoBack()) {
            webCompnayHome.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The bar stays visible while progress is below 100 and hides once it reaches 100, so each new
     * navigation shows it again.
     */
    private class WebViewClients extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                pb.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * This Handler is created with the activity on the main thread, so its messages run there. The
     * bridge methods, the Jsoup thread and EventBus callbacks post here to reach the WebView
     * safely.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Log.d("userlog0===", msg.what + "企业主页");
            switch (msg.what) {
                // Message 0x1 captures the current page as the reload target. "/schedule/branch_"
                // start pages are skipped because 0x2 and 0x3 rebuild them from weburl.
                case 0x1:
                    if (!MyApplication.getmWebUrl().contains("/schedule/branch_")) {
                        mLocalUrl = webCompnayHome.getUrl();
                    }
                    Log.d("mLocaUrl1===", String.valueOf(mLocalUrl));
                    break;
                // Message 0x2 rebuilds mLocalUrl after a login or bind and reloads it.
                case 0x2:
                    // Branch pages keep only weburl's part before '?' and get fresh parameters
                    // from getWaparameters.
                    if (MyApplication.getmWebUrl().contains("schedule/branch_")) {
                        mLocalUrl = "";
                        //在后面拼接参数
                        mLocalUrl = UserUtils.getWaparameters(CompnayHomeActivity.this, weburl.split("[?]")[0] + "?", true);
                        Log.d("urk1====爱上的message ====2", mLocalUrl);
                    } else {
                        if (mLocalUrl.contains("token=")) {
                            String loadUrl = mLocalUrl.split("[?]")[0] + "?";
                            String token = "";
                            String[] split = mLocalUrl.split("[?]")[1].split("&");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].contains("token=")) {
                                    split[i] = "token=" + AbSharedUtil.getString(CompnayHomeActivity.this, "token");
                                } else if (split[i].contains("cilent_id=")) {
                                    split[i] = "cilent_id=" + UserUtils.getDeviceIds(CompnayHomeActivity.this);
                                }
                                // Joins the parts with '&' between them and none after the last,
                                // so the query keeps its original order and count.
                                if (i != split.length - 1)
                                    token += split[i] + "&";
                                else token += split[i];
                            }
                            mLocalUrl = loadUrl + token;
                        } else if (!TextUtils.isEmpty(mLocalUrl) && mLocalUrl.contains("zhaopin_")) {
                            mLocalUrl += "&client_id=" + UserUtils.getDeviceIds(CompnayHomeActivity.this) + "&token=" + AbSharedUtil.getString(CompnayHomeActivity.this, "token") + "&cc=" + MyApplication.getmAppQD();
                        }
                    }
                    webCompnayHome.loadUrl(mLocalUrl);
                    break;
                // Message 0x3 applies the same rebuild as 0x2, reloads, and then opens phone
                // binding with mToBindValue. The binding result then returns as a 0x2 event.
                case 0x3:
                    Log.d("3===", String.valueOf(mLocalUrl));

                    if (MyApplication.getmWebUrl().contains("schedule/branch_")) {
                        mLocalUrl = "";
                        //在后面拼接参数
                        mLocalUrl = UserUtils.getWaparameters(CompnayHomeActivity.this, weburl.split("[?]")[0] + "?", true);
                    } else {
                        if (mLocalUrl.contains("token=")) {
                            String loadUrl = mLocalUrl.split("[?]")[0] + "?";
                            String token = "";
                            String[] split = mLocalUrl.split("[?]")[1].split("&");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].contains("token=")) {
                                    split[i] = "token=" + AbSharedUtil.getString(CompnayHomeActivity.this, "token");
                                } else if (split[i].contains("cilent_id=")) {
                                    split[i] = "cilent_id=" + UserUtils.getDeviceIds(CompnayHomeActivity.this);
                                }
                                if (i != split.length - 1)
                                    token += split[i] + "&";
                                else token += split[i];
                            }
                            mLocalUrl = loadUrl + token;
                        } else if (mLocalUrl.contains("zhaopin_")) {
                            mLocalUrl += "&client_id=" + UserUtils.getDeviceIds(CompnayHomeActivity.this) + "&token="
                                    + AbSharedUtil.getString(CompnayHomeActivity.this, "token") + "&cc=" + MyApplication.getmAppQD();
                        }

                        Log.d("urk1====message==3", mLocalUrl);
                    }

                    webCompnayHome.loadUrl(mLocalUrl);
                    BindMobileActivity.newInstance(CompnayHomeActivity.this, mToBindValue);
                    break;
            }
        }
    };

    /**
     * Unregisters after super.onDestroy so no RefreshUrl event reaches this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry point for this screen. The four extras are read back in onCreate, where null title,
     * circle and enterprise values become "".
     */
    public static void newIntance(Context context, String weburl, String title, String circleId, String enterpriseId) {
        Intent intent = new Intent(context, CompnayHomeActivity.class);
        intent.putExtra(WEBURL, weburl);
        intent.putExtra(TITLE, title);
        intent.putExtra(CIRCLEID, circleId);
        intent.putExtra(ENTERPRISEID, enterpriseId);
        context.startActivity(intent);
    }

    /**
     * content is the "url title" pair from onPageStarted; chat screens receive its part before the
     * first '&'.
     */
    private String content;

    @Subscribe
    public void reFreshUrls(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mToBindValue || refreshUrl.getmValue() == mLoginValue) {
            // The runOnUiThread blocks only log; the reload itself goes through mHandler.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("user====", "我是绑定手机号" + mToBindValue);
                }
            });
            mHandler.sendEmptyMessage(0x2);
        } else if (refreshUrl.getmValue() == mNeedBind) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "securityMobile"))) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("user====", "我是绑定手机号");
                    }
                });
                mHandler.sendEmptyMessage(0x2);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("user====", "我是未绑定手机号");
                    }
                });
                mHandler.sendEmptyMessage(0x3);
            }
        } else if (refreshUrl.getmValue() == mLoginHX) {
            // The chat check runs again because the event only shows the login flow ended, not
            // that the user is now logged in.
            if (IsLoginAndBindPhone.isLoginOrBind(false, CompnayHomeActivity.this, mLoginHX, 0)) {
                Intent intent = new Intent(CompnayHomeActivity.this, ChatActivity.class);
                intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                intent.putExtra("userId", "servicedesk");
                intent.putExtra("userid", "servicedesk");
                intent.putExtra("fromUserid", "servicedesk");
                intent.putExtra("content", content.split("\\&")[0]);
                Log.d("userl", content);
                intent.putExtra("nickName", AbSharedUtil.getString(CompnayHomeActivity.this, "USERNAME"));
                if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"))) {
                    intent.putExtra("userLogo", AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"));
                }
                intent.putExtra("toUserLogo", "");
                startActivity(intent);
            }
        }
    }

    /**
     * Requests CALL_PHONE again while it is still not granted; it carries the same request code
     * that onPermissionsGranted matches.
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    @Override
    public void getPhoneData() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe),
                    PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        Log.d("SplashActivity", "haahahahahahah");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * After the permission is granted, dials the number stored by telPhone, or a fixed fallback
     * number when none was stored, provided a SIM is present.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PHONE_STATE_PREM) {
            if (UserUtils.hasSimCard()) {
                if (TextUtils.isEmpty(mPhomeNumber)) {
                    mPhomeNumber = "4000000000";
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhomeNumber));
                startActivity(intent);
            } else {
                Toast.makeText(CompnayHomeActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A denial still opens the dialer, because ACTION_DIAL only prefills the number and needs no
     * CALL_PHONE permission.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        goTelphone();

    }

    /**
     * Opens the dialer on the fixed service number when a SIM is present, and shows the no-SIM
     * toast otherwise.
     */
    private void goTelphone() {
        if (UserUtils.hasSimCard()) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            startActivity(intent);
        } else {
            Toast.makeText(CompnayHomeActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
        }
    }
}
