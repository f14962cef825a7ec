/*
 * Shows one web page inside the app. The launcher passes a URL and an optional title as extras,
 * and onCreate wires the toolbar and the close button. A WebChromeClient drives the progress bar
 * and fills an empty title from the page. JavaScript and DOM storage are turned on so
 * script-driven pages work.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;

/**
 * 优蓝生活：生活服务的网页。返回键先在网页里后退，“关闭”直接关掉本页。
 */
public class YLLifeActivity extends BaseActivity {

    /**
     * Extra keys used by both newIntance and onCreate. The two must match, or onCreate reads null
     * for both values.
     */
    private static final String WEBURL = "WEBURL";
    private static final String TITLE = "TITLE";

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web_circle_activity)
    WebView mWebCircleActivity;
    @BindView(R.id.tv_colose)
    TextView mTvColose;
    @BindView(R.id.pb)
    ProgressBar mPb;

    private Unbinder unbinder;

    /**
     * Packs the URL and title into the Intent and starts this screen from the given context.
     * Either value may be null, and onCreate handles both cases.
     */
    public static void newIntance(Context context, String url, String title) {
        Intent intent = new Intent(context, YLLifeActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yllife);
        unbinder = ButterKnife.bind(this);
        String url = getIntent().getStringExtra(WEBURL);
        // A missing title leaves the toolbar text empty, and that is what lets onReceivedTitle
        // replace it with the page's own title.
        mTvToolbarTitle.setText(getIntent().getStringExtra(TITLE));
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        // Routes the toolbar arrow through onBackPressed, so the arrow steps back in web history
        // the same way the hardware key does.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = mWebCircleActivity.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to another app.
        mWebCircleActivity.setWebViewClient(new WebViewClient());
        mWebCircleActivity.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPb.setProgress(newProgress);
                // Example: progress 40 shows the bar at 40, and progress 100 hides it until the
                // next load reports a lower value.
                mPb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(mTvToolbarTitle.getText())) {
                    mTvToolbarTitle.setText(title);
                }
            }
        });
        // With no URL, the WebView is left blank rather than loading an empty address.
        if (!TextUtils.isEmpty(url)) {
            mWebCircleActivity.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebCircleActivity.canGoBack()) {
            mWebCircleActivity.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroy runs before unbind because ButterKnife's unbind nulls mWebCircleActivity. In the
        // reverse order this line would throw a NullPointerException.
        mWebCircleActivity.destroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
