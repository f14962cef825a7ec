/*
 * Butter Knife binding for FullSkySalarySettingFragment: the constructor finds the fragment's
 * views in the inflated source view, assigns them to the fragment's fields and sends clicks on
 * five views to the fragment's onViewClicked. It keeps its own references to those five clickable
 * views so that unbind can remove their listeners later. unbind may run only once per binding, and
 * it clears both the fragment's fields and the stored views.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class FullSkySalarySettingFragment_ViewBinding implements Unbinder {
  private FullSkySalarySettingFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; rlWeekView and
   * flSaveView have no matching fragment field.
   */
  private View flCloseView;

  private View rlUpTimeView;

  private View rlDownTimeView;

  private View rlWeekView;

  private View flSaveView;

  /**
   * Each lookup throws an exception carrying the quoted description when the id is missing from
   * source, so the layout must contain every id used here. Clicks go through
   * DebouncingOnClickListener, which drops a click that follows another too closely.
   */
  public FullSkySalarySettingFragment_ViewBinding(final FullSkySalarySettingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'mImgSave'", ImageView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'mTvUpTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_up_time, "field 'mRlUpTime' and method 'onViewClicked'");
    target.mRlUpTime = Utils.castView(view, R.id.rl_up_time, "field 'mRlUpTime'", RelativeLayout.class);
    rlUpTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'mTvDownTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_down_time, "field 'mRlDownTime' and method 'onViewClicked'");
    target.mRlDownTime = Utils.castView(view, R.id.rl_down_time, "field 'mRlDownTime'", RelativeLayout.class);
    rlDownTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_week and fl_save are bound only for clicks, with no fragment field, so the fragment
    // reaches them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_week, "method 'onViewClicked'");
    rlWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_save, "method 'onViewClicked'");
    flSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullSkySalarySettingFragment target = this.target;
    // target is set to null before anything is cleared, so a second unbind throws instead of
    // running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClose = null;
    target.mImgSave = null;
    target.mTvSave = null;
    target.mTvTitle = null;
    target.mTvWeek = null;
    target.mTvUpTime = null;
    target.mRlUpTime = null;
    target.mTvDownTime = null;
    target.mRlDownTime = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the fragment.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    rlUpTimeView.setOnClickListener(null);
    rlUpTimeView = null;
    rlDownTimeView.setOnClickListener(null);
    rlDownTimeView = null;
    rlWeekView.setOnClickListener(null);
    rlWeekView = null;
    flSaveView.setOnClickListener(null);
    flSaveView = null;
  }
}
