/*
 * Binds the fragment to its layout. The constructor finds each required view in the given root,
 * assigns it to the matching fragment field, and attaches click listeners that send the back, both
 * arrow and calendar-toggle taps to onViewClicked. unbind undoes all of this once: it nulls the
 * fragment fields and removes the listeners, and a second call throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class FullSkySalaryClockListFrament_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there, which is how unbind detects a repeated call.
   */
  private FullSkySalaryClockListFrament target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View viewRlBack;

  private View viewImgGo;

  private View viewImgNext;

  private View viewLinScrollow;

  public FullSkySalaryClockListFrament_ViewBinding(final FullSkySalaryClockListFrament target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The string names
    // the field in that error.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvDetaYear = Utils.findRequiredViewAsType(source, R.id.tv_deta_year, "field 'mTvDetaYear'", TextView.class);
    target.mTvDeta = Utils.findRequiredViewAsType(source, R.id.tv_deta, "field 'mTvDeta'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    target.card_recyclerview = Utils.findRequiredViewAsType(source, R.id.card_recyclerview, "field 'card_recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, in addition to the fragment's own
    // double-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_go, "method 'onViewClicked'");
    viewImgGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'onViewClicked'");
    viewImgNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_scrollow, "method 'onViewClicked'");
    viewLinScrollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullSkySalaryClockListFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after unbinding.
    target.mTvNickname = null;
    target.mTvCompanyName = null;
    target.mTvDetaYear = null;
    target.mTvDeta = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.mImgArrow = null;
    target.card_recyclerview = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewImgGo.setOnClickListener(null);
    viewImgGo = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
    viewLinScrollow.setOnClickListener(null);
    viewLinScrollow = null;
  }
}
