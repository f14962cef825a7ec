/*
 * Binds WebViewWithTitleActivity's view fields by id and routes clicks on back, close and share to
 * target.onClick through DebouncingOnClickListener. findRequiredView throws for a missing id,
 * naming the field in its message. unbind nulls each bound field.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class WebViewWithTitleActivity$$ViewBinder<T extends WebViewWithTitleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        // The debouncing listener drops a click that follows another before the next frame, in
        // addition to onClick's own isFastDoubleClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_colose, "field 'mTvColose' and method 'onClick'");
        target.mTvColose = finder.castView(view, R.id.tv_colose, "field 'mTvColose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
        target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The progress bar and WebView are bound as fields only, with no click handling.
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        // After unbind each of these fields is null, so any later use of them must be guarded.
        target.mRlBack = null;
        target.tv_title = null;
        target.mTvColose = null;
        target.img_share = null;
        target.pb = null;
        target.webview = null;
    }
}
