/*
 * Binds the detail activity's web view and progress bar fields from its layout and routes clicks
 * on the back view to the activity's onClick handler.
 */
package com.player;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class SchoolCooperaDetailActivity$$ViewBinder<T extends com.player.SchoolCooperaDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web_detail, "field 'mWebDetail'");
        target.mWebDetail = (WebView) finder.castView(view, R.id.web_detail, "field 'mWebDetail'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
        // The click goes through ButterKnife's debouncing listener, so a second tap in quick
        // succession is dropped before it reaches onClick.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    }

    /**
     * Only the two fields are cleared; the listener set on the back view stays attached to that
     * view.
     */
    @Override public void unbind(T target) {
        target.mWebDetail = null;
        target.progressBar = null;
    }
}
