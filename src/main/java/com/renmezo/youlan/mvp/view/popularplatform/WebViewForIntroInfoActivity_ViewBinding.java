/*
 * Binds WebViewForIntroInfoActivity's views into its fields and sends clicks on six of those views
 * to the activity's single onClick method through debouncing listeners. The constructor that takes
 * only the activity uses the window's decor view as the search root. Each clickable view is also
 * kept in a private field so that unbind can detach its listener after the activity's fields have
 * been cleared. Calling unbind releases the activity reference, and a second call throws.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class WebViewForIntroInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private WebViewForIntroInfoActivity target;

    private View viewTvClose;
    private View viewTvGoto;
    private View viewTvFindjob;
    private View viewImgService;
    private View viewTvRight;
    /**
     * rl_back has no field on the activity, so this reference is the only handle unbind has for
     * removing its listener.
     */
    private View viewRlBack;

    public WebViewForIntroInfoActivity_ViewBinding(WebViewForIntroInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewForIntroInfoActivity_ViewBinding(final WebViewForIntroInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
        target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
        viewTvClose = view;
        // The debouncing listener filters rapid repeat clicks, and every click is forwarded with
        // the clicked view so onClick can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_goto, "field 'tv_goto' and method 'onClick'");
        target.tv_goto = Utils.castView(view, R.id.tv_goto, "field 'tv_goto'", TextView.class);
        viewTvGoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_findjob, "field 'tv_findjob' and method 'onClick'");
        target.tv_findjob = Utils.castView(view, R.id.tv_findjob, "field 'tv_findjob'", TextView.class);
        viewTvFindjob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGoToLayout = Utils.findRequiredViewAsType(source, R.id.goto_layout, "field 'mGoToLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_service, "field 'img_service' and method 'onClick'");
        target.img_service = Utils.castView(view, R.id.img_service, "field 'img_service'", ImageView.class);
        viewImgService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is looked up only for its click handler and is never assigned to an activity
        // field.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewForIntroInfoActivity target = this.target;
        // Clearing target first makes any later unbind call fail fast instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClose = null;
        target.mTvToolbarTitle = null;
        target.pb = null;
        target.webview = null;
        target.tv_goto = null;
        target.tv_findjob = null;
        target.mGoToLayout = null;
        target.img_service = null;
        target.tv_right = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // handlers that point at the activity.
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewTvGoto.setOnClickListener(null);
        viewTvGoto = null;
        viewTvFindjob.setOnClickListener(null);
        viewTvFindjob = null;
        viewImgService.setOnClickListener(null);
        viewImgService = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
