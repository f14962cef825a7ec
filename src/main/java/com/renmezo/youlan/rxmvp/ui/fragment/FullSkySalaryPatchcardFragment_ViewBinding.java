/*
 * Attaches the patch-card fragment's fields to views in the given root by id. Most are plain
 * lookups checked against their expected type. Nine views also get a DebouncingOnClickListener
 * that calls the fragment's single onViewClicked with the clicked view, and each of those nine is
 * kept in its own field so unbind can detach its listener. unbind clears 31 view fields and the
 * nine listener references, and throws IllegalStateException if called again after target is null.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class FullSkySalaryPatchcardFragment_ViewBinding implements Unbinder {
  private FullSkySalaryPatchcardFragment target;

  /**
   * One reference per clickable id, held until unbind, which needs it to call
   * setOnClickListener(null).
   */
  private View flCloseView;

  private View flSaveView;

  private View imgGoView;

  private View imgNextView;

  private View rlChooseYeView;

  private View btnSumbitView;

  private View rlUpTimeView;

  private View rlDownTimeView;

  private View imgWarringView;

  /**
   * Must run before the fragment reads any bound field. A missing id or a view of another type
   * makes the lookup throw, so layout and field types must agree.
   */
  public FullSkySalaryPatchcardFragment_ViewBinding(final FullSkySalaryPatchcardFragment target,
      View source) {
    this.target = target;

    View view;
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    // fl_close is both a field and a click target, so it is fetched once with findRequiredView,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view p0 to the same onViewClicked, so the fragment
        // tells the nine sources apart by the view, not by the method.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mImgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'mImgSave'", ImageView.class);
    // Same field-plus-listener pattern for fl_save; the image and text fields just before it are
    // lookups only.
    view = Utils.findRequiredView(source, R.id.fl_save, "field 'mFlSave' and method 'onViewClicked'");
    target.mFlSave = Utils.castView(view, R.id.fl_save, "field 'mFlSave'", FrameLayout.class);
    flSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_go, "field 'mImgGo' and method 'onViewClicked'");
    // castView requires img_go to be a RelativeLayout in the layout, and any other type throws.
    // The same check applies to img_next below.
    target.mImgGo = Utils.castView(view, R.id.img_go, "field 'mImgGo'", RelativeLayout.class);
    imgGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDetaYear = Utils.findRequiredViewAsType(source, R.id.tv_deta_year, "field 'mTvDetaYear'", TextView.class);
    target.mTvDeta = Utils.findRequiredViewAsType(source, R.id.tv_deta, "field 'mTvDeta'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClicked'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", RelativeLayout.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSurplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_surplus_number, "field 'mTvSurplusNumber'", TextView.class);
    // The calendar view and its layout get no click listener in this class.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    // The field name tvTitleScrow differs from the id tv_title_scrollow, so a rename on either
    // side must update this line.
    target.tvTitleScrow = Utils.findRequiredViewAsType(source, R.id.tv_title_scrollow, "field 'tvTitleScrow'", TextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    target.mTvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'mTvYe'", TextView.class);
    target.mTvUpTimeH = Utils.findRequiredViewAsType(source, R.id.tv_up_time_h, "field 'mTvUpTimeH'", TextView.class);
    target.mTvDownTimeH = Utils.findRequiredViewAsType(source, R.id.tv_down_time_h, "field 'mTvDownTimeH'", TextView.class);
    target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_ye, "field 'mRlChooseYe' and method 'onViewClicked'");
    target.mRlChooseYe = Utils.castView(view, R.id.rl_choose_ye, "field 'mRlChooseYe'", RelativeLayout.class);
    rlChooseYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.mTvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'mTvUpTime'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.mTvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'mTvDownTime'", TextView.class);
    // btn_sumbit is cast to Button, and a different widget type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'mBtnSumbit' and method 'onViewClicked'");
    target.mBtnSumbit = Utils.castView(view, R.id.btn_sumbit, "field 'mBtnSumbit'", Button.class);
    btnSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    // rl_up_time and rl_down_time keep the id spelling as their field names; both are click
    // targets passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_up_time, "field 'rl_up_time' and method 'onViewClicked'");
    target.rl_up_time = Utils.castView(view, R.id.rl_up_time, "field 'rl_up_time'", RelativeLayout.class);
    rlUpTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_down_time, "field 'rl_down_time' and method 'onViewClicked'");
    target.rl_down_time = Utils.castView(view, R.id.rl_down_time, "field 'rl_down_time'", RelativeLayout.class);
    rlDownTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_warring has no field: only its listener is installed, and imgWarringView holds the view
    // solely so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.img_warring, "method 'onViewClicked'");
    imgWarringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners are removed through the stored view references because the fragment's fields are
   * already null when that step runs. img_warring can only be reached this way.
   */
  @Override
  public void unbind() {
    FullSkySalaryPatchcardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields sees null.
    target.mImgClose = null;
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mTvTips = null;
    target.mTvSave = null;
    target.mImgSave = null;
    target.mFlSave = null;
    target.mImgGo = null;
    target.mTvDetaYear = null;
    target.mTvDeta = null;
    target.mImgNext = null;
    target.mTvSurplusNumber = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.tvTitleScrow = null;
    target.mImgArrow = null;
    target.mTvYe = null;
    target.mTvUpTimeH = null;
    target.mTvDownTimeH = null;
    target.mImgOne = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mRlChooseYe = null;
    target.tvOne = null;
    target.mTvUpTime = null;
    target.tvTwo = null;
    target.mTvDownTime = null;
    target.mBtnSumbit = null;
    target.rlContent = null;
    target.rl_up_time = null;
    target.rl_down_time = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // hold a callback into the fragment.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    flSaveView.setOnClickListener(null);
    flSaveView = null;
    imgGoView.setOnClickListener(null);
    imgGoView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    rlChooseYeView.setOnClickListener(null);
    rlChooseYeView = null;
    btnSumbitView.setOnClickListener(null);
    btnSumbitView = null;
    rlUpTimeView.setOnClickListener(null);
    rlUpTimeView = null;
    rlDownTimeView.setOnClickListener(null);
    rlDownTimeView = null;
    imgWarringView.setOnClickListener(null);
    imgWarringView = null;
  }
}
