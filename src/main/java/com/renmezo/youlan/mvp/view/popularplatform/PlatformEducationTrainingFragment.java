/*
 * Shows the training web page in a WebView, with the app key, token, client id, stored phone
 * number and location placed in the URL. The page loads on the first lazy init if the
 * login-and-bind check passes. Otherwise it waits for a RefreshUrl event carrying one of this
 * fragment's two codes. The progress bar follows WebChromeClient progress, and the back key steps
 * through the WebView history before leaving the fragment.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 教育培训（培训班 h5 页）：页面带着用户的 token，所以要先登录并绑定手机；
 * 登录回来（RefreshUrl）再载入页面。上面的进度条跟着页面加载走。
 */
public class PlatformEducationTrainingFragment extends BaseFragment {

    /**
     * Request codes passed to the login-and-bind check and matched again in refreshUrl; EventBus
     * hands each RefreshUrl to every registered subscriber, so these values must differ from codes
     * other screens react to.
     */
    private static final int mToLoginEducation = 3100001;
    private static final int mToBindEducation = 3100002;

    @BindView(R.id.pb_free_education)
    ProgressBar pb_free_education;
    @BindView(R.id.webview_free_education)
    WebView webview_free_education;

    private Unbinder unbinder;

    public static PlatformEducationTrainingFragment newInstance() {
        return new PlatformEducationTrainingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_education_training, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with the view and unregistered in onDestroyView, so a login result is handled
        // here only while the view exists.
        EventBus.getDefault().register(this);
        webview_free_education.getSettings().setJavaScriptEnabled(true);
        webview_free_education.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview_free_education.setWebViewClient(new WebViewClient());
        webview_free_education.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_free_education.setProgress(newProgress);
                // Progress runs from 0 to 100. At 40 the bar is shown at 40%; at 100 it is hidden.
                pb_free_education.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // If the check returns false, nothing loads now and refreshUrl loads the page later with
        // one of the two codes passed here.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginEducation, mToBindEducation)) {
            loadPage();
        }
    }

    private void loadPage() {
        // Values are joined as they are, with no encoding, and they sit after the '#', so they
        // belong to the fragment read by the page's script.
        String url = "https://training.example/#/?"
                + "appkey=" + ParamUtils.getAppKey()
                + "&appSource=android"
                + "&token=" + ParamUtils.getToken()
                + "&clientId=" + ParamUtils.getClientId()
                + "&phone=" + AbSharedUtil.getString("PHONENUMBER")
                + "&longitude=" + ParamUtils.getLongitude()
                + "&latitude=" + ParamUtils.getLatitude();
        webview_free_education.loadUrl(url);
    }

    @Override
    public boolean onBackPressedSupport() {
        // 页面里能后退时先在页面里后退
        if (webview_free_education != null && webview_free_education.canGoBack()) {
            webview_free_education.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Codes other than this fragment's two fall through the switch and are ignored.
        switch (refreshUrl.getmValue()) {
            case mToLoginEducation:
            case mToBindEducation:
                loadPage();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        webview_free_education.destroy();
        unbinder.unbind();
    }
}
