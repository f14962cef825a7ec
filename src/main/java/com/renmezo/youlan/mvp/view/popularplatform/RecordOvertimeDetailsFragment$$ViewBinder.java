/*
 * Connects the fragment's layout to its fields for ButterKnife. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. It also attaches a click listener
 * to the seven views that act as buttons, and every listener forwards to the single
 * target.onViewClicked, which tells them apart by id. unbind sets the same seventeen fields back
 * to null, so it belongs after bind and the fragment must not touch those fields once it has run.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.weigan.loopview.LoopView;

public class RecordOvertimeDetailsFragment$$ViewBinder<T extends com.renmezo.youlan.mvp.view.popularplatform.RecordOvertimeDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each click listener is attached to view before view is
    // reassigned to the next lookup, so the order of these pairs matters.
    View view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_attendance_times, "field 'mTvAttendanceTimes'");
    target.mTvAttendanceTimes = finder.castView(view, R.id.tv_attendance_times, "field 'mTvAttendanceTimes'");
    view = finder.findRequiredView(source, R.id.ll_other_date, "field 'mLlOtherDate' and method 'onViewClicked'");
    target.mLlOtherDate = finder.castView(view, R.id.ll_other_date, "field 'mLlOtherDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
    target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'mLlToday' and method 'onViewClicked'");
    target.mLlToday = finder.castView(view, R.id.ll_today, "field 'mLlToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other_date, "field 'mTvOtherDate'");
    target.mTvOtherDate = finder.castView(view, R.id.tv_other_date, "field 'mTvOtherDate'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    // The five wheel views are only stored here; their items, start positions and selection
    // listeners are set later by the fragment's initPv.
    view = finder.findRequiredView(source, R.id.loopView_duration, "field 'mLoopViewDuration'");
    target.mLoopViewDuration = finder.castView(view, R.id.loopView_duration, "field 'mLoopViewDuration'");
    view = finder.findRequiredView(source, R.id.loopView_hour, "field 'mLoopViewHour'");
    target.mLoopViewHour = finder.castView(view, R.id.loopView_hour, "field 'mLoopViewHour'");
    view = finder.findRequiredView(source, R.id.loopView_hour_unit, "field 'mLoopViewHourUnit'");
    target.mLoopViewHourUnit = finder.castView(view, R.id.loopView_hour_unit, "field 'mLoopViewHourUnit'");
    view = finder.findRequiredView(source, R.id.loopView_minute, "field 'mLoopViewMinute'");
    target.mLoopViewMinute = finder.castView(view, R.id.loopView_minute, "field 'mLoopViewMinute'");
    view = finder.findRequiredView(source, R.id.loopView_munite_unit, "field 'mLoopViewMuniteUnit'");
    target.mLoopViewMuniteUnit = finder.castView(view, R.id.loopView_munite_unit, "field 'mLoopViewMuniteUnit'");
    // The three picker rows share the same forwarding listener as the date tiles, delete text and
    // save button, so adding a clickable view also needs a matching case in onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_attendance_flight, "field 'mLlAttendanceFlight' and method 'onViewClicked'");
    target.mLlAttendanceFlight = finder.castView(view, R.id.ll_attendance_flight, "field 'mLlAttendanceFlight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_attendance_duration, "field 'mLlAttendanceDuration' and method 'onViewClicked'");
    target.mLlAttendanceDuration = finder.castView(view, R.id.ll_attendance_duration, "field 'mLlAttendanceDuration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_overtime_salary, "field 'mLlOvertimeSalary' and method 'onViewClicked'");
    target.mLlOvertimeSalary = finder.castView(view, R.id.ll_overtime_salary, "field 'mLlOvertimeSalary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvDelete = null;
    target.mToolbar = null;
    target.mTvAttendanceTimes = null;
    target.mLlOtherDate = null;
    target.mTvWeek = null;
    target.mLlToday = null;
    target.mBtnSave = null;
    target.mTvOtherDate = null;
    target.mTvToday = null;
    target.mLoopViewDuration = null;
    target.mLoopViewHour = null;
    target.mLoopViewHourUnit = null;
    target.mLoopViewMinute = null;
    target.mLoopViewMuniteUnit = null;
    target.mLlAttendanceFlight = null;
    target.mLlAttendanceDuration = null;
    target.mLlOvertimeSalary = null;
  }
}
