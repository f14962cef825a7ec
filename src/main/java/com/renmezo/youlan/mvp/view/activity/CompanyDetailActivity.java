/*
 * Shows one protocol page, chosen by a type string, under a title the caller supplies. newInatance
 * carries both as extras. onCreate binds the views with ButterKnife and loads a fixed base address
 * with the type as a query parameter, and the back button only finishes.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;

/**
 * 协议与说明页：用户协议(2)、金币说明(3)、隐私政策(8)、全天候工资协议(9)等，按类型打开对应的H5
 */
public class CompanyDetailActivity extends BaseActivity {

    /** 协议页地址, 以type区分是哪一份 */
    private static final String PROTOCOL_URL = "https://h5.company.example/platProtocol/html/protocol.html";

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.web_company_detail)
    WebView mWebView;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
     */
    public static void newInatance(Context context, String title, String type) {
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        // Must follow setContentView so the ids exist. It fills mRlBack, mTvTitle and mWebView and
        // wires rl_back to onClick.
        ButterKnife.bind(this);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links clicked in the page inside this WebView instead of
        // handing them to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // For example, type "5" loads the base address with ?type=5, and a missing type appends
        // the text null.
        mWebView.loadUrl(PROTOCOL_URL + "?type=" + getIntent().getStringExtra("type"));
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
