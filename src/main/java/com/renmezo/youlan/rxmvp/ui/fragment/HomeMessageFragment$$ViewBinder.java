package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * This binds the fourteen fields and the three row click handlers of HomeMessageFragment to views
 * inside source. unbind sets the fields back to null, which is why the fragment checks
 * mRefreshLayout before using it.
 */
public class HomeMessageFragment$$ViewBinder<T extends HomeMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the layout lacks the id. So every id below
    // must exist in fragment_message.
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lin_content, "field 'linContent'");
    target.linContent = (LinearLayout) finder.castView(view, R.id.lin_content, "field 'linContent'");
    view = finder.findRequiredView(source, R.id.tv_server_tips, "field 'tvServerTips'");
    target.tvServerTips = (TextView) finder.castView(view, R.id.tv_server_tips, "field 'tvServerTips'");
    view = finder.findRequiredView(source, R.id.tv_server_content, "field 'tvServerContent'");
    target.tvServerContent = (TextView) finder.castView(view, R.id.tv_server_content, "field 'tvServerContent'");
    view = finder.findRequiredView(source, R.id.tv_system_tips, "field 'tvSystemTitle'");
    target.tvSystemTitle = (TextView) finder.castView(view, R.id.tv_system_tips, "field 'tvSystemTitle'");
    view = finder.findRequiredView(source, R.id.tv_system_content, "field 'tvSustemContent'");
    target.tvSustemContent = (TextView) finder.castView(view, R.id.tv_system_content, "field 'tvSustemContent'");
    view = finder.findRequiredView(source, R.id.tv_hudong_tips, "field 'tvHudongTips'");
    target.tvHudongTips = (TextView) finder.castView(view, R.id.tv_hudong_tips, "field 'tvHudongTips'");
    view = finder.findRequiredView(source, R.id.tv_hudong_content, "field 'tvHudongContent'");
    target.tvHudongContent = (TextView) finder.castView(view, R.id.tv_hudong_content, "field 'tvHudongContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = (TextView) finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3'");
    target.tvTime3 = (TextView) finder.castView(view, R.id.tv_time3, "field 'tvTime3'");
    view = finder.findRequiredView(source, R.id.tv_unred, "field 'tvUnred'");
    target.tvUnred = (TextView) finder.castView(view, R.id.tv_unred, "field 'tvUnred'");
    view = finder.findRequiredView(source, R.id.tv_unred2, "field 'tvUnred2'");
    target.tvUnred2 = (TextView) finder.castView(view, R.id.tv_unred2, "field 'tvUnred2'");
    view = finder.findRequiredView(source, R.id.tv_unred3, "field 'tvUnred3'");
    target.tvUnred3 = (TextView) finder.castView(view, R.id.tv_unred3, "field 'tvUnred3'");
    // All three rows share onViewClicked. The method tells the rows apart by the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.rl_server, "method 'onViewClicked'");
    // A DebouncingOnClickListener ignores clicks until its pending reset runs on the main thread.
    // So a quick double tap sends one read report and opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_system, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hudong, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.linContent = null;
    target.tvServerTips = null;
    target.tvServerContent = null;
    target.tvSystemTitle = null;
    target.tvSustemContent = null;
    target.tvHudongTips = null;
    target.tvHudongContent = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvUnred = null;
    target.tvUnred2 = null;
    target.tvUnred3 = null;
  }
}
