/*
 * Fragment that shows a web page under its own title bar, built from three arguments: the address,
 * the title and whether the back area is shown. onCreateView reads the arguments, looks up its
 * views, sets up the WebView and loads the address. The WebView callbacks then keep the progress
 * bar, the title and the close text current. Clicks, system back and analytics page timing are
 * handled by the methods below, and the WebView is destroyed together with the fragment's view.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 带标题栏的H5页面（fragment 版，如优蓝培训班）。isBackShow 为 false 时不显示返回键。
 */
public class WebViewWithTitleFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys shared by args and onCreateView; changing one side alone loses the value.
     */
    private static final String WEBURL = "WEBURL";
    private static final String TITLE = "TITLE";
    private static final String ISBACKSHOW = "ISBACKSHOW";

    private View mRlBack;
    private TextView mTvColose;
    private TextView mTvTitle;
    private ProgressBar pb;
    private WebView webview;

    /**
     * Set in onCreateView. title also decides whether the page's own title may replace the
     * heading, and which page name analytics records.
     */
    private String weburl;
    private String title;

    /**
     * Stores the values as fragment arguments, which survive the system recreating the fragment,
     * unlike constructor parameters.
     */
    public static WebViewWithTitleFragment newIntance(Context context, String url, String title, boolean isBackShow) {
        WebViewWithTitleFragment fragment = new WebViewWithTitleFragment();
        fragment.setArguments(args(url, title, isBackShow));
        return fragment;
    }

    /** 本包里固定页面的H5屏也用这组参数 */
    static Bundle args(String url, String title, boolean isBackShow) {
        // A missing ISBACKSHOW is read as false in onCreateView, which hides the back area.
        Bundle args = new Bundle();
        args.putString(WEBURL, url);
        args.putString(TITLE, title);
        args.putBoolean(ISBACKSHOW, isBackShow);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_with_title, container, false);
        mRlBack = view.findViewById(R.id.rl_back);
        mTvColose = view.findViewById(R.id.tv_colose);
        mTvTitle = view.findViewById(R.id.tv_title);
        pb = view.findViewById(R.id.pb);
        webview = view.findViewById(R.id.webview);
        // getArguments must not be null here, so the fragment has to be created through newIntance
        // or be given args beforehand.
        weburl = getArguments().getString(WEBURL);
        title = getArguments().getString(TITLE);
        mTvTitle.setText(title);
        mRlBack.setVisibility(getArguments().getBoolean(ISBACKSHOW, false) ? View.VISIBLE : View.GONE);
        mRlBack.setOnClickListener(this);
        mTvColose.setOnClickListener(this);
        initWebView();
        if (!TextUtils.isEmpty(weburl)) {
            webview.loadUrl(weburl);
        }
        return view;
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes pages that declare a wider layout open
        // zoomed out to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        pb.setMax(100);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                // 没给标题时用页面自己的标题
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(webTitle)) {
                    mTvTitle.setText(webTitle);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps every link inside this handler: tel: links open the
                // dialler, http and https addresses load in this same WebView, and any other
                // scheme is not loaded at all.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close text appears only once there is history, offering a direct exit when
                // back would just step through pages.
                mTvColose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that follows the previous one too quickly, as decided by CommonUtils.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    // With no page history left, back is passed to the host activity's own back
                    // handling.
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.tv_colose:
                // Close finishes the whole host activity, not just this fragment.
                _mActivity.finish();
                break;
        }
    }

    /** 网页能后退时返回键先退网页 */
    @Override
    public boolean onBackPressedSupport() {
        // webview is null until onCreateView runs, hence the check. Returning true tells the
        // caller that back was used up here.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name falls back to webview when no title was given, so onPageStart and the matching
        // onPageEnd use the same name.
        MobclickAgent.onPageStart(TextUtils.isEmpty(title) ? "webview" : title);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TextUtils.isEmpty(title) ? "webview" : title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed with the view; a later onCreateView inflates and configures a
        // new one.
        webview.destroy();
    }
}
