/*
 * Wires WeekSalaryFragment to its layout: sixteen views go into fragment fields, and eight views
 * get click listeners that all call the fragment's onViewClicked. That method has to branch on the
 * clicked view's id. Five of the clickable views are also fields, found once and then cast; the
 * other three are click-only and exist only as references held here. Every clickable view is
 * remembered here because unbind must remove each listener before dropping it, and unbind may run
 * only once.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.renmezo.youlan.witgets.DanMuView;
import com.renmezo.youlan.witgets.LoadingLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class WeekSalaryFragment_ViewBinding implements Unbinder {
  private WeekSalaryFragment target;

  /**
   * One reference per clickable view, whether or not the fragment also has a field for it; unbind
   * uses these to clear the listeners.
   */
  private View view_et_search;

  private View view_fl_banner;

  private View view_img_banner;

  private View view_img_back;

  private View view_tv_city;

  private View view_tv_gojob_home;

  private View view_img_daka;

  private View view_ll_show_return;

  /**
   * Any required id that is missing, or that has a view of the wrong type, throws during
   * construction, with the quoted text naming the field or method.
   */
  public WeekSalaryFragment_ViewBinding(final WeekSalaryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView_city = Utils.findRequiredViewAsType(source, R.id.recyclerView_city, "field 'recyclerView_city'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.fliteView = Utils.findRequiredViewAsType(source, R.id.flite_view, "field 'fliteView'", FilterHomeHourTypeView.class);
    // Views that are both a field and a click target are found once and then cast, so the same
    // View object is stored and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_gojob_home, "field 'tv_gojob_home' and method 'onViewClicked'");
    target.tv_gojob_home = Utils.castView(view, R.id.tv_gojob_home, "field 'tv_gojob_home'", TextView.class);
    view_tv_gojob_home = view;
    // Debounced, so a second tap arriving before the first is handled is ignored and onViewClicked
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'img_banner' and method 'onViewClicked'");
    target.img_banner = Utils.castView(view, R.id.img_banner, "field 'img_banner'", ImageView.class);
    view_img_banner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are fetched and cast in one step.
    target.view_danmu = Utils.findRequiredViewAsType(source, R.id.view_danmu, "field 'view_danmu'", DanMuView.class);
    view = Utils.findRequiredView(source, R.id.img_daka, "field 'img_daka' and method 'onViewClicked'");
    target.img_daka = Utils.castView(view, R.id.img_daka, "field 'img_daka'", ImageView.class);
    view_img_daka = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view_tv_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_return, "field 'll_show_return' and method 'onViewClicked'");
    target.ll_show_return = Utils.castView(view, R.id.ll_show_return, "field 'll_show_return'", LinearLayout.class);
    view_ll_show_return = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_show_return = Utils.findRequiredViewAsType(source, R.id.tv_show_return, "field 'tv_show_return'", TextView.class);
    target.ll_hour_layout = Utils.findRequiredViewAsType(source, R.id.ll_hour_layout, "field 'll_hour_layout'", LinearLayout.class);
    target.ll_otherlayout = Utils.findRequiredViewAsType(source, R.id.ll_otherlayout, "field 'll_otherlayout'", LinearLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LoadingLayout.class);
    target.empty_tip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'empty_tip'", TextView.class);
    // et_search, fl_banner and img_back are clickable only; the fragment has no field for them, so
    // these references are the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
    view_et_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_banner, "method 'onViewClicked'");
    view_fl_banner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeekSalaryFragment target = this.target;
    // A repeat unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment stops pointing at views from a destroyed layout.
    target.recyclerView_city = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.fliteView = null;
    target.tv_gojob_home = null;
    target.img_banner = null;
    target.view_danmu = null;
    target.img_daka = null;
    target.appbar = null;
    target.tv_city = null;
    target.ll_show_return = null;
    target.tv_show_return = null;
    target.ll_hour_layout = null;
    target.ll_otherlayout = null;
    target.ll_loading = null;
    target.empty_tip = null;

    // Each listener captures target, so removing it breaks the link from the views back to the
    // fragment.
    view_et_search.setOnClickListener(null);
    view_et_search = null;
    view_fl_banner.setOnClickListener(null);
    view_fl_banner = null;
    view_img_banner.setOnClickListener(null);
    view_img_banner = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_tv_city.setOnClickListener(null);
    view_tv_city = null;
    view_tv_gojob_home.setOnClickListener(null);
    view_tv_gojob_home = null;
    view_img_daka.setOnClickListener(null);
    view_img_daka = null;
    view_ll_show_return.setOnClickListener(null);
    view_ll_show_return = null;
  }
}
