/*
 * Looks up five views from YLLifeActivity's layout by id, stores them in the activity's fields,
 * and clears them again in unbind. No listeners are attached, so unbinding only nulls the fields.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class YLLifeActivity_ViewBinding implements Unbinder {
  private YLLifeActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public YLLifeActivity_ViewBinding(YLLifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YLLifeActivity_ViewBinding(YLLifeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebCircleActivity = Utils.findRequiredViewAsType(source, R.id.web_circle_activity, "field 'mWebCircleActivity'", WebView.class);
    target.mTvColose = Utils.findRequiredViewAsType(source, R.id.tv_colose, "field 'mTvColose'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YLLifeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mToolbar = null;
    target.mWebCircleActivity = null;
    target.mTvColose = null;
    target.mPb = null;
  }
}
