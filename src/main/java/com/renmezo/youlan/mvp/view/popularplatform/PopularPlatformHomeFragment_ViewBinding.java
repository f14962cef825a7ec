/*
 * Binds the popular platform home fragment's bottom bar, left drawer, seven tag flow layouts and
 * two buttons to its fields, and routes taps on the reset and OK buttons to one onViewClicked
 * handler. The constructor resolves each id against the given root and fails fast on any missing
 * or mistyped view. A layout change that drops one of these ids therefore shows up at bind time
 * rather than as a null field later. unbind must be called once; after it the fragment holds no
 * view references and the buttons hold no listener.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.BottomBar;

import zhouyou.flexbox.widget.TagFlowLayout;

public class PopularPlatformHomeFragment_ViewBinding implements Unbinder {
  private PopularPlatformHomeFragment target;

  private View btnResetView;

  private View btnOkView;

  public PopularPlatformHomeFragment_ViewBinding(final PopularPlatformHomeFragment target,
      View source) {
    this.target = target;

    target.mBottombar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'mBottombar'", BottomBar.class);
    // The field name differs from the id: lin_drawlayout is filled from dl_left, and the type
    // check requires a DrawerLayout.
    target.lin_drawlayout = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'lin_drawlayout'", DrawerLayout.class);
    target.flow_jobs = Utils.findRequiredViewAsType(source, R.id.flow_jobs, "field 'flow_jobs'", TagFlowLayout.class);
    target.flow_basic_welfare = Utils.findRequiredViewAsType(source, R.id.flow_basic_welfare, "field 'flow_basic_welfare'", TagFlowLayout.class);
    target.flow_academic_requirements = Utils.findRequiredViewAsType(source, R.id.flow_academic_requirements, "field 'flow_academic_requirements'", TagFlowLayout.class);
    target.flow_settlement_method = Utils.findRequiredViewAsType(source, R.id.flow_settlement_method, "field 'flow_settlement_method'", TagFlowLayout.class);
    View view;
    // Reset and OK share the handler, so the tapped view p0 is the only thing onViewClicked
    // receives to tell which was pressed.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onViewClicked'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flow_salary_hour = Utils.findRequiredViewAsType(source, R.id.flow_salary_hour, "field 'flow_salary_hour'", TagFlowLayout.class);
    target.flow_salary_day = Utils.findRequiredViewAsType(source, R.id.flow_salary_day, "field 'flow_salary_day'", TagFlowLayout.class);
    target.flow_salary_range = Utils.findRequiredViewAsType(source, R.id.flow_salary_range, "field 'flow_salary_range'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    PopularPlatformHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottombar = null;
    target.lin_drawlayout = null;
    target.flow_jobs = null;
    target.flow_basic_welfare = null;
    target.flow_academic_requirements = null;
    target.flow_settlement_method = null;
    target.btn_reset = null;
    target.btn_ok = null;
    target.flow_salary_hour = null;
    target.flow_salary_day = null;
    target.flow_salary_range = null;

    // Listener removal comes after nulling the fragment fields but uses the binding's own copies,
    // which are still set at this point.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
