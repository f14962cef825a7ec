/*
 * Binds CreditFragment to its layout. bind finds five required views by id and casts each into the
 * matching field of the target. It gives tv_earn_integral and rl_back click listeners that both
 * call onViewClicked, which tells the two apart by view id. unbind nulls all five fields, so the
 * fragment must not use them after unbind until bind runs again.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class CreditFragment$$ViewBinder<T extends CreditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    // The same view object is cast into the field and then given the listener, so the field and
    // the click source are one object.
    view = finder.findRequiredView(source, R.id.tv_earn_integral, "field 'tv_earn_integral' and method 'onViewClicked'");
    target.tv_earn_integral = finder.castView(view, R.id.tv_earn_integral, "field 'tv_earn_integral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.tv_earn_integral = null;
    target.tv_share = null;
    target.tv_title = null;
    target.rl_back = null;
  }
}
