/*
 * Shows the broker commission rules as a web page in a WebView. The view is looked up in
 * onCreateView, then configured and loaded in onLazyInitView. onDestroyView destroys it, so after
 * that the WebView must not be touched.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;

/**
 * 佣金须知：经纪人佣金的规则说明页（H5）
 */
public class CommissionNoticeFragment extends BaseFragment {

    private static final String NOTICE_URL = "https://app.m.broker-app.example/app/agent/commissionNotice.html?appSource=android";

    private WebView mWebView;

    public static CommissionNoticeFragment newInstance() {
        Bundle args = new Bundle();
        CommissionNoticeFragment fragment = new CommissionNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_notice, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("佣金须知");
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        mWebView = (WebView) view.findViewById(R.id.web_commission_notice);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled before loadUrl, so the page's scripts and storage
        // work from the first load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient, links the page opens load inside this WebView instead of
        // going to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(NOTICE_URL);
    }

    @Override
    public void onDestroyView() {
        // destroy runs before super.onDestroyView; mWebView is unusable afterwards.
        mWebView.destroy();
        super.onDestroyView();
    }
}
