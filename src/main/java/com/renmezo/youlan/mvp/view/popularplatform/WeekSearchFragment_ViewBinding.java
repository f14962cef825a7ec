/*
 * Connects WeekSearchFragment's annotated fields to views found in the source layout. It sends
 * clicks on the clear, header and back views to onViewClicked through debouncing listeners. The
 * constructor must run before the fragment touches its views. unbind clears every field and
 * listener and works only once, since a second call finds target null and throws.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WeekSearchFragment_ViewBinding implements Unbinder {
  private WeekSearchFragment target;

  /**
   * These three views are kept so that unbind can detach the click listeners installed on them.
   */
  private View view7f0a04f9;

  private View view7f0a0ca5;

  private View view7f0a0364;

  public WeekSearchFragment_ViewBinding(final WeekSearchFragment target, View source) {
    this.target = target;

    View view;
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onViewClicked'");
    target.iv_search_clear = Utils.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'", ImageView.class);
    view7f0a04f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gojob_home, "field 'tv_gojob_home' and method 'onViewClicked'");
    target.tv_gojob_home = Utils.castView(view, R.id.tv_gojob_home, "field 'tv_gojob_home'", TextView.class);
    view7f0a0ca5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the fragment, so only its listener is set and the view kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0a0364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeekSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's null checks on mRefreshLayout and
    // ll_loading skip presenter replies that arrive late.
    target.ll_loading = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.et_search = null;
    target.iv_search_clear = null;
    target.tv_gojob_home = null;

    view7f0a04f9.setOnClickListener(null);
    view7f0a04f9 = null;
    view7f0a0ca5.setOnClickListener(null);
    view7f0a0ca5 = null;
    view7f0a0364.setOnClickListener(null);
    view7f0a0364 = null;
  }
}
