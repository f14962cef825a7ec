/*
 * Shows a web page in a WebView under a toolbar whose title, buttons and analytics page name come
 * from launch extras or saved state. Callers start it through a newIntance overload that puts the
 * URL, title, event name and optionally the show flag into the Intent. onCreate reads these back,
 * preferring the saved Bundle. initView then wires the toolbar, clients and script bridge and
 * starts loading, and init_WebView applies the settings. The page client shows a loading popup at
 * each page start, hides it at finish and adjusts toolbar buttons by URL and title, while page
 * scripts can open a support chat or set the title.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.rxmvp.ui.activity.ChatActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.PopupWindowHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 找活动商圈的界面
 */

public class CampaignActivity extends BaseActivity {

    /**
     * 动态加载一个loading的pop
     **/
    private PopupWindowHelper popupWindowHelper;

    private String title;
    private String titleEvent;
    private String weburl;

    /**
     * Keys shared by the launch Intent extras and the saved-state Bundle, so a recreated activity
     * reads the same names it was started with.
     */
    private static final String TITLE = "TITLE";
    private static final String TITLEEVENT = "TITLEEVENT";
    private static final String WEBURL = "WEBURL";
    private LinearLayout mLinContent;
    private ImageView img_load;
    private LinearLayout lin_show_pop_parent;
    private RelativeLayout rl_more_detail;
    private TextView tv_toolbar_title;
    private RelativeLayout rl_job_search;
    /**
     * Loading layout inflated once and reused as the content of every new loading popup; img_load
     * inside it shows the animated image.
     */
    private View popViews;
    private WebView web_events_wv;
    private ProgressBar pb;
    private RelativeLayout mRlBack;
    private RelativeLayout rl_gold_detail;

    /**
     * Last finished page URL joined to its title, set in onPageFinished and sent as the chat's
     * content extra by goChat; null until a page has finished.
     */
    private String content;
    /**
     * Boxed flag; when false, the more-detail button is hidden after pages outside the two checked
     * URL prefixes finish.
     */
    private Boolean isShow;
    private static String ISSHOW = "ISSHOW";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circledoing);

        // A non-null Bundle means the activity is being recreated, so saved values win over the
        // original Intent.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE);
            titleEvent = savedInstanceState.getString(TITLEEVENT);
            weburl = savedInstanceState.getString(WEBURL);
            isShow = savedInstanceState.getBoolean(ISSHOW);
        } else {
            title = getIntent().getStringExtra(TITLE);
            titleEvent = getIntent().getStringExtra(TITLEEVENT);
            // Callers using the four-argument newIntance put no ISSHOW extra, so the flag is false
            // for them.
            isShow = getIntent().getBooleanExtra(ISSHOW, false);
            weburl = getIntent().getStringExtra(WEBURL);
        }

        // initView must run first because init_WebView reads web_events_wv, which initView
        // assigns.
        initView();
        init_WebView();
    }

    /**
     * 界面UI初始化
     */
    private void initView() {
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setMax(100);
        // Inflated with no parent because it is only used as popup content, never added to this
        // layout.
        popViews = LayoutInflater.from(this).inflate(R.layout.fragment_loading, null);

        lin_show_pop_parent=(LinearLayout)findViewById(R.id.lin_show_pop_parent);

        img_load = (ImageView) popViews.findViewById(R.id.img_load);

        mLinContent = (LinearLayout) findViewById(R.id.lin_content);
        // 左侧返回
        mRlBack = (RelativeLayout) mLinContent.findViewById(R.id.rl_back);
        rl_more_detail = (RelativeLayout) mLinContent.findViewById(R.id.rl_more_detail);
        rl_gold_detail = (RelativeLayout) mLinContent.findViewById(R.id.rl_gold_detail);
        rl_job_search = (RelativeLayout) mLinContent.findViewById(R.id.rl_job_search);

        // 标题
        tv_toolbar_title = (TextView) mLinContent.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(title);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtils.isFastDoubleClick returns true the tap is dropped, so quick
                // repeat taps do not finish twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        // The gold button appears only when the title equals the localized shopping string; the
        // isEmpty check keeps a null title away from equals.
        if (!TextUtils.isEmpty(title) && title.equals(Res.getString(R.string.y_shopping))) {
            rl_gold_detail.setVisibility(View.VISIBLE);
        }

        rl_gold_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                CompanyDetailActivity.newInatance(CampaignActivity.this, Res.getString(R.string.tv_gold), "3");

            }
        });

        web_events_wv = (WebView) findViewById(R.id.web_circle_activity);
        web_events_wv.setWebChromeClient(new WebViewClients());     //进度条
        // Exposes Contact to page scripts under the name control, so page JavaScript can call
        // control.goChat() and control.getTitle(name).
        web_events_wv.addJavascriptInterface(new Contact(), "control");
        web_events_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // tel: links are never loaded; they open a confirm dialog whose negative button
                // places the call and whose positive button just closes it. Every other URL is
                // loaded in this same WebView, and returning true for all URLs keeps navigation
                // inside the activity.
                if (url.startsWith("tel:")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(CampaignActivity.this);
                    builder.setTitle(Res.getString(R.string.prompt));
                    builder.setTitle(Res.getString(R.string.call_s));
                    builder.setNegativeButton(Res.getString(R.string.call_phone), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The call is placed only when UserUtils.hasSimCard is true; otherwise
                            // a toast is shown and nothing is dialed.
                            if (UserUtils.hasSimCard()) {
                                MobclickAgent.onEvent(CampaignActivity.this, "ucenter_call400");
                                // ACTION_CALL dials straight away without the dialer's confirm
                                // step, and needs the CALL_PHONE permission at runtime.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                startActivity(intent);
                            } else {
                                Toast.makeText(CampaignActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    builder.setPositiveButton(Res.getString(R.string.cancel), null);
                    builder.create().show();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Each page start replaces the popup: the old one is dismissed and a fresh
                // non-cancelable helper is built over the same popViews, centred on
                // lin_show_pop_parent, so only one loading popup is up at a time. Any exception is
                // logged and the page keeps loading.
                try {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    popupWindowHelper = null;
                    popupWindowHelper = new PopupWindowHelper(popViews);
                    popupWindowHelper.showAtLocation(lin_show_pop_parent, Gravity.CENTER, 0, 0);
                    popupWindowHelper.setCancelable(false);

                    Glide.with(CampaignActivity.this).load(R.mipmap.icon_load_gif).into(img_load);

                } catch (Exception e) {
                    Log.d("failue", e.toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                try {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    // No separator is added: a URL "page" with title "Jobs" gives "pageJobs".
                    content = url + view.getTitle();
                    Log.d("CampaignActivity",url);
                    // Pages under either prefix hide the job search button and give more-detail a
                    // listener that does nothing, replacing any earlier listener.
                    if (url.startsWith("https://app.m.jobsite.example/app/zhaopin") || url.startsWith("https://app.m.jobsite.example/html/zhaopin_")) {
                        rl_job_search.setVisibility(View.GONE);
                        rl_more_detail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } else {

                        // When launched with the search title, the toolbar takes the page's own
                        // title and more-detail is hidden. Otherwise more-detail is hidden unless
                        // isShow is true. Nothing here makes it visible again, so once hidden it
                        // stays hidden for later pages.
                        if (!TextUtils.isEmpty(title) && title.equals(Res.getString(R.string.search))) {
                            tv_toolbar_title.setText(view.getTitle());
                            rl_more_detail.setVisibility(View.GONE);
                        } else if (!isShow) {
                            rl_more_detail.setVisibility(View.GONE);
                        }


                    }
                } catch (Exception ex) {
                    Log.d("errpers", ex.toString());
                }
            }


        });
        try {
            // Loading starts here, before init_WebView applies its settings in onCreate. With an
            // empty launch title, the toolbar takes whatever title the WebView reports right after
            // loadUrl; the search branch or the getTitle bridge may replace it later.
            web_events_wv.loadUrl(weburl);
            if (TextUtils.isEmpty(title)) {

                Log.d("titlre", web_events_wv.getTitle());
                tv_toolbar_title.setText(web_events_wv.getTitle());
            }
        } catch (Exception ex) {
            Log.d("urlerror", ex.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, title);
        outState.putString(TITLEEVENT, titleEvent);
        outState.putString(WEBURL, weburl);
        // A null isShow is stored as false, so a recreated activity always gets a definite flag.
        outState.putBoolean(ISSHOW, isShow != null && isShow);
    }

    public static void newIntance(Context context, String url, String title, String titleEvent) {
        Intent intent = new Intent(context, CampaignActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TITLEEVENT, titleEvent);
        context.startActivity(intent);
    }


    public static void newIntance(Context context, String url, String title, String titleEvent, boolean isShow) {
        Intent intent = new Intent(context, CampaignActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TITLEEVENT, titleEvent);
        intent.putExtra(ISSHOW, isShow);
        context.startActivity(intent);
    }


    private void init_WebView() {
        // Scripts and DOM storage are on because the page calls the control bridge. Wide viewport
        // with narrow-column layout fits the page to the screen width.
        WebSettings webSettings = web_events_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 设置支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultFontSize(20);
        web_events_wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置 缓存模式
        web_events_wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        web_events_wv.getSettings().setDomStorageEnabled(true);
        // 开启 database storage API 功能
        web_events_wv.getSettings().setDatabaseEnabled(true);
        //禁止过度滚动
        web_events_wv.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is no earlier page does default
        // handling run and close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_events_wv.canGoBack()) {
            web_events_wv.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The page name is titleEvent, or "webview" when it is empty. onPause picks the same name,
        // so each page start is paired with a matching end.
        if (!TextUtils.isEmpty(titleEvent)) {
            MobclickAgent.onPageStart(titleEvent);
        } else {
            MobclickAgent.onPageStart("webview");
        }

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (!TextUtils.isEmpty(titleEvent)) {
            MobclickAgent.onPageEnd(titleEvent);
        } else {
            MobclickAgent.onPageEnd("webview");
        }

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView so it stops loading pages and running scripts once the activity is
        // gone.
        web_events_wv.destroy();
    }
    /**
     * Methods called by page JavaScript through the control name. Such calls arrive on a WebView
     * thread, not the UI thread, so getTitle posts its view update to the UI thread.
     */
    private final class Contact {
        @JavascriptInterface
        public void goChat() {
            // Opens the chat with fixed support-agent ids. It passes the last finished page's URL
            // and title as content and the stored user name as nickName. userLogo is added only
            // when a stored image path exists.
            Intent intent = new Intent(CampaignActivity.this, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "support_agent");
            intent.putExtra("userid", "support_agent");
            intent.putExtra("fromUserid", "support_agent");
            intent.putExtra("content", content);
            intent.putExtra("nickName", AbSharedUtil.getString(CampaignActivity.this, "USERNAME"));

            if (!TextUtils.isEmpty(AbSharedUtil.getString(CampaignActivity.this, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(CampaignActivity.this, "USERIMGPATH"));
            }

            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }

        @JavascriptInterface
        public void getTitle(final String name) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_toolbar_title.setText(name);
                }
            });
        }
    }

    /**
     * Mirrors load progress on pb: the bar hides at exactly 100 and shows for any lower value, so
     * it reappears when the next page starts.
     */
    private class WebViewClients extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {        //载入进度改变而触发
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                pb.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
