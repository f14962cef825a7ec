/*
 * Binds twelve views of WebviewForPaltformActivity into its fields. Only rl_gold_detail gets a
 * click handler, which forwards the click to the activity's onClick after debouncing. The
 * one-argument constructor searches the activity's decor view. unbind clears every field and
 * detaches that single listener, and a second call throws.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class WebviewForPaltformActivity_ViewBinding implements Unbinder {
    private WebviewForPaltformActivity target;

    /**
     * Kept so unbind can remove the click listener; it is the only view here with a handler.
     */
    private View viewRlGoldDetail;

    public WebviewForPaltformActivity_ViewBinding(WebviewForPaltformActivity target) {
        // The decor view is the root, so every required id must be somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public WebviewForPaltformActivity_ViewBinding(final WebviewForPaltformActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the requested type, so the
        // layout must contain all twelve views.
        target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
        target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mRlKf = Utils.findRequiredViewAsType(source, R.id.rl_kf, "field 'mRlKf'", RelativeLayout.class);
        // This view is both stored in a field and wired for clicks, which is why it goes through
        // findRequiredView and castView in two steps.
        view = Utils.findRequiredView(source, R.id.rl_gold_detail, "field 'mRlGoldDetail' and method 'onClick'");
        target.mRlGoldDetail = Utils.castView(view, R.id.rl_gold_detail, "field 'mRlGoldDetail'", RelativeLayout.class);
        viewRlGoldDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
        target.mRlMoreDetail = Utils.findRequiredViewAsType(source, R.id.rl_more_detail, "field 'mRlMoreDetail'", RelativeLayout.class);
        target.mRlJobSearch = Utils.findRequiredViewAsType(source, R.id.rl_job_search, "field 'mRlJobSearch'", RelativeLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.mLlPlatformWebview = Utils.findRequiredViewAsType(source, R.id.ll_platform_webview, "field 'mLlPlatformWebview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebviewForPaltformActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClose = null;
        target.mRlBack = null;
        target.mTvToolbarTitle = null;
        target.mRlKf = null;
        target.mRlGoldDetail = null;
        target.mTvSave = null;
        target.mImgMore = null;
        target.mRlMoreDetail = null;
        target.mRlJobSearch = null;
        target.pb = null;
        target.webview = null;
        target.mLlPlatformWebview = null;

        // Detaching the listener keeps the view from holding a handler that refers to the
        // activity.
        viewRlGoldDetail.setOnClickListener(null);
        viewRlGoldDetail = null;
    }
}
