/*
 * Inflates a guide screen holding a progress bar and a web view. initView looks up both views,
 * init_WebView sets the web view's script, storage, cache, zoom and layout options, and
 * WebViewClients copies page-load progress into the bar, hiding it when loading finishes.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;

public class LendMoneyGuideFragment extends Fragment {

    private WebView mWebView;
    private ProgressBar mPb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lend_money_guide, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads views through getView, so it must run after onCreateView has built the layout.
     */
    private void initView(){
        mPb = (ProgressBar) getView().findViewById(R.id.pb);
        mWebView= (WebView) getView().findViewById(R.id.web_circle_activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init_WebView() {
        WebSettings htmlSetting = mWebView.getSettings();
        htmlSetting.setJavaScriptEnabled(true); // 支持js
        htmlSetting.setAllowFileAccess(true);
        htmlSetting.setSupportZoom(false);
        htmlSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        htmlSetting.setUseWideViewPort(true);
        htmlSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        htmlSetting.setBuiltInZoomControls(true); // 设置显示the on-screen zoom
        htmlSetting.setDefaultFontSize(20);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load fetch from the network and not from the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    private class WebViewClients extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which the bar shows directly.
            mPb.setProgress(newProgress);// 设置进度值
            // The bar is hidden at 100 and shown again while a later load runs.
            if (newProgress == 100) {
                mPb.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
