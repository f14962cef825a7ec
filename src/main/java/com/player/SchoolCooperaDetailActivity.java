/*
 * Full-screen web page for a live broadcast. onCreate binds the views, enables JavaScript and DOM
 * storage, links a progress bar to load progress, and loads the URL from the "liveBroadcastPath"
 * extra. The on-screen back button and the hardware back key both step back through the page
 * history first and leave the activity only when no history remains.
 */
package com.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;

import com.renmezo.youlan.R;

/**
 * 直播页: 在网页中打开视频墙传来的直播地址 "liveBroadcastPath"
 */
public class SchoolCooperaDetailActivity extends AppCompatActivity {

    @Bind(R.id.web_detail)
    WebView mWebDetail;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_coopera_detail);
        // Binding must happen after setContentView and before mWebDetail is used, or the @Bind
        // fields are still null.
        ButterKnife.bind(this);
        WebSettings settings = mWebDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        progressBar.setMax(100);
        mWebDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides only at exactly 100 and reappears as soon as a new load reports
                // lower progress.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        // 直播页内的链接留在本页打开
        mWebDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the load is handled here, so it does not also
                // process the URL itself.
                view.loadUrl(url);
                return true;
            }
        });
        mWebDetail.loadUrl(getIntent().getStringExtra("liveBroadcastPath"));
    }

    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        if (mWebDetail.canGoBack()) {
            mWebDetail.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebDetail.canGoBack()) {
            mWebDetail.goBack();
            return true;
        }
        // Other keys, and back with no history left, fall through to the default handling, which
        // finishes the activity on back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate, which clears the bound view fields.
        ButterKnife.unbind(this);
    }
}
