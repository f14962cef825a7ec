/*
 * Binds the search fragment's view fields to views found in a source layout and sends clicks on
 * nine of those views to the fragment's single onClick method. The constructor looks up each view
 * by id, casts it to the field's type and assigns it to the fragment. For each clickable view it
 * also keeps its own reference, so that unbind can later detach the listener. unbind is meant to
 * be called once: it nulls the fragment's fields, removes every listener and drops its references,
 * and a second call throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

public class MyUserBasicResumeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null here as proof that bindings
   * were already cleared.
   */
  private MyUserBasicResumeInfoFragment target;

  /**
   * These click-target fields exist only so unbind can remove the listeners; they are never read
   * for anything else.
   */
  private View sriCircleAvatorClickTarget;

  private View workTimeClickTarget;

  private View highEducatClickTarget;

  private View birthYearMonthClickTarget;

  private View hopeMoneyTvClickTarget;

  private View manTvClickTarget;

  private View womanTvClickTarget;

  private View userHeadTipClickTarget;

  private View btnSaveUserInfoClickTarget;

  public MyUserBasicResumeInfoFragment_ViewBinding(final MyUserBasicResumeInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the quoted description in its message, when the layout has no
    // view with this id. This keeps a missing view from surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.sri_circle_avator, "field 'sri_circle_avator' and method 'onClick'");
    target.sri_circle_avator = Utils.castView(view, R.id.sri_circle_avator, "field 'sri_circle_avator'", SelectableRoundedImageView.class);
    sriCircleAvatorClickTarget = view;
    // The debouncing listener ignores a click that arrives right after another one. It then passes
    // the clicked view to target.onClick, so the fragment must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For views without a click handler, the lookup and the cast happen in one call.
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    target.hint_tv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hint_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_time, "field 'work_time' and method 'onClick'");
    target.work_time = Utils.castView(view, R.id.work_time, "field 'work_time'", LinearLayout.class);
    workTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_educat, "field 'high_educat' and method 'onClick'");
    target.high_educat = Utils.castView(view, R.id.high_educat, "field 'high_educat'", LinearLayout.class);
    highEducatClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_year_month, "field 'birth_year_month' and method 'onClick'");
    target.birth_year_month = Utils.castView(view, R.id.birth_year_month, "field 'birth_year_month'", LinearLayout.class);
    birthYearMonthClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.choose_educat_tv = Utils.findRequiredViewAsType(source, R.id.choose_educat_tv, "field 'choose_educat_tv'", TextView.class);
    target.birth_year_month_tv = Utils.findRequiredViewAsType(source, R.id.birth_year_month_tv, "field 'birth_year_month_tv'", TextView.class);
    target.work_year_tv = Utils.findRequiredViewAsType(source, R.id.work_year_tv, "field 'work_year_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hope_money_tv, "field 'hope_money_tv' and method 'onClick'");
    target.hope_money_tv = Utils.castView(view, R.id.hope_money_tv, "field 'hope_money_tv'", TextView.class);
    hopeMoneyTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.man_tv, "field 'man_tv' and method 'onClick'");
    target.man_tv = Utils.castView(view, R.id.man_tv, "field 'man_tv'", TextView.class);
    manTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman_tv, "field 'woman_tv' and method 'onClick'");
    target.woman_tv = Utils.castView(view, R.id.woman_tv, "field 'woman_tv'", TextView.class);
    womanTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.space_content_tv = Utils.findRequiredViewAsType(source, R.id.space_content_tv, "field 'space_content_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_head_tip, "field 'user_head_tip' and method 'onClick'");
    target.user_head_tip = Utils.castView(view, R.id.user_head_tip, "field 'user_head_tip'", TextView.class);
    userHeadTipClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The save button is bound only for its click; the fragment gets no field for it, so its view
    // is held here alone.
    view = Utils.findRequiredView(source, R.id.btn_save_userInfo, "method 'onClick'");
    btnSaveUserInfoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared first, which makes any later call hit the
    // check below.
    MyUserBasicResumeInfoFragment target = this.target;
    // A repeated unbind fails loudly instead of dereferencing the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be released while the fragment
    // object lives on.
    target.sri_circle_avator = null;
    target.editUserName = null;
    target.mFlClose = null;
    target.hint_tv = null;
    target.work_time = null;
    target.high_educat = null;
    target.birth_year_month = null;
    target.choose_educat_tv = null;
    target.birth_year_month_tv = null;
    target.work_year_tv = null;
    target.hope_money_tv = null;
    target.man_tv = null;
    target.woman_tv = null;
    target.space_content_tv = null;
    target.user_head_tip = null;
    target.mTitle = null;

    // Each anonymous listener captures target, so the listener is removed before the view
    // reference is dropped. Otherwise a surviving view would keep the fragment reachable.
    sriCircleAvatorClickTarget.setOnClickListener(null);
    sriCircleAvatorClickTarget = null;
    workTimeClickTarget.setOnClickListener(null);
    workTimeClickTarget = null;
    highEducatClickTarget.setOnClickListener(null);
    highEducatClickTarget = null;
    birthYearMonthClickTarget.setOnClickListener(null);
    birthYearMonthClickTarget = null;
    hopeMoneyTvClickTarget.setOnClickListener(null);
    hopeMoneyTvClickTarget = null;
    manTvClickTarget.setOnClickListener(null);
    manTvClickTarget = null;
    womanTvClickTarget.setOnClickListener(null);
    womanTvClickTarget = null;
    userHeadTipClickTarget.setOnClickListener(null);
    userHeadTipClickTarget = null;
    btnSaveUserInfoClickTarget.setOnClickListener(null);
    btnSaveUserInfoClickTarget = null;
  }
}
