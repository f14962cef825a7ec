/*
 * Hosts the company review list as a web page, together with a floating button that leads to
 * writing a review, which requires login and a bound phone. Network state decides whether the page
 * loads or a no-network panel shows, and a tap on that panel retries. When the login or binding
 * step is needed, the fragment waits for a RefreshUrl event carrying one of its own codes, then
 * reloads the page and retries the write action. The back key first walks back through the web
 * history before it leaves the screen.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.NetworkUtils;
import com.renmezo.youlan.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 点评：企业点评的H5列表；底部按钮去“已结束的面试”里写点评（需登录并绑定手机）。
 * from 为 "community_home" 时从首页打开，显示返回键。
 */
public class CommunityCommentFragment extends BaseFragment {

    private static final String FROM = "from";
    /** 登录、绑定手机后继续去写点评 */
    private static final int mToLoginComment = 4516001;
    private static final int mToBindComment = 4516002;

    WebView web_community_comment;
    AppBarLayout mAppbar;
    ImageView mIvPublishComment;
    LinearLayout mLlBottomFloatComment;
    LinearLayout not_net_lin;

    private Unbinder unbinder;
    private String mFrom;

    public static CommunityCommentFragment newInstance() {
        return newInstance("");
    }

    public static CommunityCommentFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString(FROM, from);
        CommunityCommentFragment fragment = new CommunityCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration is matched by the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        mFrom = getArguments() == null ? "" : getArguments().getString(FROM, "");
        // The top bar with the back key shows only when the screen is opened from community home;
        // an empty from hides it.
        mAppbar.setVisibility(TextUtils.equals(mFrom, "community_home") ? View.VISIBLE : View.GONE);
        initWebView();
        loadPage();
        return view;
    }

    private String getUrl() {
        // The address is rebuilt on every load rather than stored, so each reload asks
        // getWaparameters again.
        return UserUtils.getWaparameters(_mActivity, APPConfig.H5_HOST + "app/community/comment", true);
    }

    private void initWebView() {
        WebSettings webSettings = web_community_comment.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        web_community_comment.setWebChromeClient(new WebChromeClient());
        web_community_comment.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load inside this view; any other scheme is swallowed, because
                // returning true stops the WebView from handling it.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error shows the no-network panel over the page, and loadPage hides it
                // again on retry.
                not_net_lin.setVisibility(View.VISIBLE);
            }
        });
    }

    /** 没有网络时显示无网络提示，点它重试 */
    private void loadPage() {
        if (!NetworkUtils.isNetConnected(_mActivity)) {
            not_net_lin.setVisibility(View.VISIBLE);
            return;
        }
        not_net_lin.setVisibility(View.GONE);
        web_community_comment.loadUrl(getUrl());
    }

    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.not_net_lin:
                loadPage();
                break;
            case R.id.ll_bottom_float_comment:
                toPublishComment();
                break;
        }
    }

    /** 点评写在已结束的面试上 */
    private void toPublishComment() {
        // Continues only when isLoginOrBind reports the user ready; otherwise nothing happens
        // here, and the two codes later come back through refreshUrl.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginComment, mToBindComment)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 32);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginComment:
            case mToBindComment:
                // 登录后带上新 token 重新打开点评页
                loadPage();
                // Retries the write action so the user lands where they meant to go once login is
                // done.
                toPublishComment();
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // web_community_comment is null after unbind, so this check keeps a late back press from
        // failing.
        if (web_community_comment != null && web_community_comment.canGoBack()) {
            web_community_comment.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The WebView is destroyed before unbind, because unbind clears the field.
        web_community_comment.destroy();
        unbinder.unbind();
    }
}
