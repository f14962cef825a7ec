/*
 * Looks up the fragment's widgets in the source by resource id, stores them in the fragment's
 * fields and sends clicks from four views to the fragment's one onViewClicked handler. bind must
 * run once the layout exists, because each lookup uses findRequiredView and fails if an id is
 * absent. The handler receives the clicked view, so it can tell the login row, the reset and
 * confirm buttons and the login text apart by id. unbind later clears every field that bind set.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.BottomBar;

import zhouyou.flexbox.widget.TagFlowLayout;

public class PopularPlatformHomeFragment$$ViewBinder<T extends PopularPlatformHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is not found in the
    // source.
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'onViewClicked'");
    // castView converts the found view to the type of the target field, reporting the field name
    // if the types don't match.
    target.rl_login = finder.castView(view, R.id.rl_login, "field 'rl_login'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click method, such as the bottom bar, drawer and tag flow layouts, are only
    // found and cast.
    target.mBottombar = finder.castView((View) finder.findRequiredView(source, R.id.bottombar, "field 'mBottombar'"), R.id.bottombar, "field 'mBottombar'");
    target.lin_drawlayout = finder.castView((View) finder.findRequiredView(source, R.id.dl_left, "field 'lin_drawlayout'"), R.id.dl_left, "field 'lin_drawlayout'");
    target.flow_jobs = finder.castView((View) finder.findRequiredView(source, R.id.flow_jobs, "field 'flow_jobs'"), R.id.flow_jobs, "field 'flow_jobs'");
    target.flow_basic_welfare = finder.castView((View) finder.findRequiredView(source, R.id.flow_basic_welfare, "field 'flow_basic_welfare'"), R.id.flow_basic_welfare, "field 'flow_basic_welfare'");
    target.flow_academic_requirements = finder.castView((View) finder.findRequiredView(source, R.id.flow_academic_requirements, "field 'flow_academic_requirements'"), R.id.flow_academic_requirements, "field 'flow_academic_requirements'");
    target.flow_settlement_method = finder.castView((View) finder.findRequiredView(source, R.id.flow_settlement_method, "field 'flow_settlement_method'"), R.id.flow_settlement_method, "field 'flow_settlement_method'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onViewClicked'");
    target.btn_reset = finder.castView(view, R.id.btn_reset, "field 'btn_reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flow_salary_hour = finder.castView((View) finder.findRequiredView(source, R.id.flow_salary_hour, "field 'flow_salary_hour'"), R.id.flow_salary_hour, "field 'flow_salary_hour'");
    target.flow_salary_day = finder.castView((View) finder.findRequiredView(source, R.id.flow_salary_day, "field 'flow_salary_day'"), R.id.flow_salary_day, "field 'flow_salary_day'");
    target.flow_salary_range = finder.castView((View) finder.findRequiredView(source, R.id.flow_salary_range, "field 'flow_salary_range'"), R.id.flow_salary_range, "field 'flow_salary_range'");
    // tv_login gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rl_login = null;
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
    // After these assignments the fragment no longer references any of the bound views.
    target.flow_salary_range = null;
  }
}
