/*
 * Connects an AutoIntoCompanyFragment to its inflated layout. The constructor looks up seventeen
 * views in source, stores sixteen of them in the fragment's fields, and gives every one a
 * debounced click listener that forwards to target.onViewClicked. Each looked-up view is also kept
 * in its own view_ field, so unbind can detach the listeners after the fragment's fields are
 * cleared. unbind may run only once; the cleared target reference is what makes a second call
 * throw.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import com.renmezo.youlan.witgets.SettingItemView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class AutoIntoCompanyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared first thing in unbind, so a
   * null value marks bindings that have already been released.
   */
  private AutoIntoCompanyFragment target;

  /**
   * Each view_ field holds the same view the constructor found, separate from the fragment's
   * fields. This lets unbind still reach the view to remove its listener after those fields are
   * nulled.
   */
  private View view_entercompany_button;

  private View view_img_back;

  private View view_into_company_name;

  private View view_into_time;

  private View view_into_job_position;

  private View view_into_work_experience;

  private View view_into_marry_state;

  private View view_into_nation;

  private View view_into_qq;

  private View view_into_wx;

  private View view_into_bank_card;

  private View view_into_bank_name;

  private View view_into_gjj_state;

  private View view_into_gjj_card;

  private View view_into_sb_state;

  private View view_into_sb_card;

  private View view_into_over_school;

  /**
   * source is the root under which the ids are searched. The first lookup that fails throws, so
   * later views in this order are never bound or given listeners.
   */
  public AutoIntoCompanyFragment_ViewBinding(final AutoIntoCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent from source. A layout missing this id therefore fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.into_company_name, "field 'into_company_name' and method 'onViewClicked'");
    // castView checks the found view against SettingItemView and throws if the layout declares a
    // different type for this id.
    target.into_company_name = Utils.castView(view, R.id.into_company_name, "field 'into_company_name'", SettingItemView.class);
    view_into_company_name = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable step has
    // run on the main thread, so a quick double tap reaches onViewClicked once. Every listener
    // below forwards to this same target method, which has to tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_time, "field 'into_time' and method 'onViewClicked'");
    target.into_time = Utils.castView(view, R.id.into_time, "field 'into_time'", SettingItemView.class);
    view_into_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_job_position, "field 'into_job_position' and method 'onViewClicked'");
    target.into_job_position = Utils.castView(view, R.id.into_job_position, "field 'into_job_position'", SettingItemView.class);
    view_into_job_position = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_work_experience, "field 'into_work_experience' and method 'onViewClicked'");
    target.into_work_experience = Utils.castView(view, R.id.into_work_experience, "field 'into_work_experience'", SettingItemView.class);
    view_into_work_experience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_marry_state, "field 'into_marry_state' and method 'onViewClicked'");
    target.into_marry_state = Utils.castView(view, R.id.into_marry_state, "field 'into_marry_state'", SettingItemView.class);
    view_into_marry_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_nation, "field 'into_nation' and method 'onViewClicked'");
    target.into_nation = Utils.castView(view, R.id.into_nation, "field 'into_nation'", SettingItemView.class);
    view_into_nation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_qq, "field 'into_qq' and method 'onViewClicked'");
    target.into_qq = Utils.castView(view, R.id.into_qq, "field 'into_qq'", SettingItemView.class);
    view_into_qq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_wx, "field 'into_wx' and method 'onViewClicked'");
    target.into_wx = Utils.castView(view, R.id.into_wx, "field 'into_wx'", SettingItemView.class);
    view_into_wx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_bank_name, "field 'into_bank_name' and method 'onViewClicked'");
    target.into_bank_name = Utils.castView(view, R.id.into_bank_name, "field 'into_bank_name'", SettingItemView.class);
    view_into_bank_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_bank_card, "field 'into_bank_card' and method 'onViewClicked'");
    target.into_bank_card = Utils.castView(view, R.id.into_bank_card, "field 'into_bank_card'", SettingItemView.class);
    view_into_bank_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is into_gjj while the id is into_gjj_state. The description strings name the
    // field, so a failure here reports into_gjj.
    view = Utils.findRequiredView(source, R.id.into_gjj_state, "field 'into_gjj' and method 'onViewClicked'");
    target.into_gjj = Utils.castView(view, R.id.into_gjj_state, "field 'into_gjj'", SettingItemView.class);
    view_into_gjj_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_gjj_card, "field 'into_gjj_card' and method 'onViewClicked'");
    target.into_gjj_card = Utils.castView(view, R.id.into_gjj_card, "field 'into_gjj_card'", SettingItemView.class);
    view_into_gjj_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_sb_state, "field 'into_sb_state' and method 'onViewClicked'");
    target.into_sb_state = Utils.castView(view, R.id.into_sb_state, "field 'into_sb_state'", SettingItemView.class);
    view_into_sb_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_sb_card, "field 'into_sb_card' and method 'onViewClicked'");
    target.into_sb_card = Utils.castView(view, R.id.into_sb_card, "field 'into_sb_card'", SettingItemView.class);
    view_into_sb_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_over_school, "field 'into_over_school' and method 'onViewClicked'");
    target.into_over_school = Utils.castView(view, R.id.into_over_school, "field 'into_over_school'", SettingItemView.class);
    view_into_over_school = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit control is the only view cast to Button rather than SettingItemView.
    view = Utils.findRequiredView(source, R.id.entercompany_button, "field 'entercompany_button' and method 'onViewClicked'");
    target.entercompany_button = Utils.castView(view, R.id.entercompany_button, "field 'entercompany_button'", Button.class);
    view_entercompany_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view only receives a listener and is assigned to no fragment field, so its
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases in two passes. First the fragment's fields are nulled, then each stored view loses
   * its listener and its stored reference, so neither the fragment nor this binding still holds
   * the views through these fields.
   */
  @Override
  public void unbind() {
    AutoIntoCompanyFragment target = this.target;
    // A second call finds target already null and throws, instead of clearing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sixteen fields are nulled here, matching those the constructor assigned; the back view has
    // no field.
    target.into_company_name = null;
    target.into_time = null;
    target.into_job_position = null;
    target.into_work_experience = null;
    target.into_marry_state = null;
    target.into_nation = null;
    target.into_qq = null;
    target.into_wx = null;
    target.into_bank_name = null;
    target.into_bank_card = null;
    target.into_gjj = null;
    target.into_gjj_card = null;
    target.into_sb_state = null;
    target.into_sb_card = null;
    target.into_over_school = null;
    target.entercompany_button = null;

    // Listeners are removed through the stored view_ references, so this still works after the
    // fragment's fields are null. The order among these removals does not matter.
    view_entercompany_button.setOnClickListener(null);
    view_entercompany_button = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_into_company_name.setOnClickListener(null);
    view_into_company_name = null;
    view_into_time.setOnClickListener(null);
    view_into_time = null;
    view_into_job_position.setOnClickListener(null);
    view_into_job_position = null;
    view_into_work_experience.setOnClickListener(null);
    view_into_work_experience = null;
    view_into_marry_state.setOnClickListener(null);
    view_into_marry_state = null;
    view_into_nation.setOnClickListener(null);
    view_into_nation = null;
    view_into_qq.setOnClickListener(null);
    view_into_qq = null;
    view_into_wx.setOnClickListener(null);
    view_into_wx = null;
    view_into_bank_card.setOnClickListener(null);
    view_into_bank_card = null;
    view_into_bank_name.setOnClickListener(null);
    view_into_bank_name = null;
    view_into_gjj_state.setOnClickListener(null);
    view_into_gjj_state = null;
    view_into_gjj_card.setOnClickListener(null);
    view_into_gjj_card = null;
    view_into_sb_state.setOnClickListener(null);
    view_into_sb_state = null;
    view_into_sb_card.setOnClickListener(null);
    view_into_sb_card = null;
    view_into_over_school.setOnClickListener(null);
    view_into_over_school = null;
  }
}
