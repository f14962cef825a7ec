/*
 * Binds HomeInterviewFragment's views for ButterKnife. bind finds seven required views in the
 * inflated layout by id and stores them in the fragment's fields. It attaches debounced click
 * listeners to the history text, the wallet banner and the banner's close icon, and all three
 * forward to target.onClick, which branches on the view id. unbind nulls the seven fields.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class HomeInterviewFragment$$ViewBinder<T extends HomeInterviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'img_close'");
    target.img_close = finder.castView(view, R.id.img_close, "field 'img_close'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // A click that closely follows another is dropped here; toHistory also applies its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.rl_open_wallet_server, "field 'rl_open_wallet_server' and method 'onClick'");
    target.rl_open_wallet_server = finder.castView(view, R.id.rl_open_wallet_server, "field 'rl_open_wallet_server'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // iv_item_close has no field on the target. It is still required, so the layout must contain
    // it, but only its click listener is kept.
    view = finder.findRequiredView(source, R.id.iv_item_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs when the fragment's onDestroyView calls ButterKnife.unbind. The nulled banner field makes
   * open and close skip it after that point.
   */
  @Override public void unbind(T target) {
    target.img_close = null;
    target.tv_title = null;
    target.tv_save = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.rl_open_wallet_server = null;
    target.tv_money = null;
  }
}
