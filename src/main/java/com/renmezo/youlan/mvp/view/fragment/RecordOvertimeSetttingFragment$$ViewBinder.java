/*
 * Wires the fragment's layout to its fields and to its single click handler. bind looks up six
 * views by id and casts each into the matching field of the target. It then attaches a debouncing
 * listener to five clickable ids, and all five forward to onViewClicked, which tells them apart by
 * id. unbind clears only the six fields, so the listeners stay attached to the views.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.switchbutton.SwitchButton;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RecordOvertimeSetttingFragment$$ViewBinder<T extends com.renmezo.youlan.mvp.view.fragment.RecordOvertimeSetttingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.time, "field 'tv_alerttime'");
    target.tv_alerttime = finder.castView(view, R.id.time, "field 'tv_alerttime'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_top, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.alllayout, "field 'alllayout'");
    target.alllayout = finder.castView(view, R.id.alllayout, "field 'alllayout'");
    view = finder.findRequiredView(source, R.id.myinfo_perfect, "field 'tv_infoperfect'");
    target.tv_infoperfect = finder.castView(view, R.id.myinfo_perfect, "field 'tv_infoperfect'");
    // All five click ids share one handler, so onViewClicked must switch on the view's id. Adding
    // a clickable view here also means adding a case there.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener suppresses repeated clicks arriving in quick
    // succession. The fragment's own fast-click checks run on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.salarysetting_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deduct_salarysetting_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The fragment's callback checks mRefreshLayout for null to detect
   * that this has already run.
   */
  @Override
  public void unbind(T target) {
    target.tv_alerttime = null;
    target.switchButton = null;
    target.toolbar = null;
    target.mRefreshLayout = null;
    target.alllayout = null;
    target.tv_infoperfect = null;
  }
}
