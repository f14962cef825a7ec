/*
 * Connects the views of WebviewForRecruitmentActivity's layout to its fields and routes clicks on
 * the save and close images to target.onClick. bind must run after the content view is set,
 * because every lookup is required and fails when the id is absent. unbind clears the four view
 * fields again.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class WebviewForRecruitmentActivity$$ViewBinder<T extends WebviewForRecruitmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only labels the field in the error raised when the view is
        // missing.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.img_save, "field 'img_save' and method 'onClick'");
        target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view, so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        // The close image is bound only for its click, with no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references held by the activity.
        target.tv_title = null;
        target.img_save = null;
        target.pb = null;
        target.webview = null;
    }
}
