/*
 * Connects the detail fragment's annotated fields and its click handler to the inflated layout.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * target, then gives each clickable view a debouncing listener that forwards to the single
 * target.onClick. unbind clears only the view fields again, so the fragment calls bind right after
 * inflating and unbind once its views are torn down.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * The type parameter lets one binder serve BrokerJobDetailFragment or any subclass, since it only
 * touches the fields and the onClick method declared there.
 */
public class BrokerJobDetailFragment$$ViewBinder<T extends BrokerJobDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in layout order, and the first id missing from source stops binding with an error
   * that quotes the description string, so every field after it stays null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // castView checks the found view against the field's declared type and, on a mismatch, reports
    // the same described error instead of a bare cast failure.
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // img_save is both a field and a click target, so the view kept from this lookup gets its
    // listener right after the field is set.
    view = finder.findRequiredView(source, R.id.img_save, "field 'img_save' and method 'onClick'");
    target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");
    // The debouncing base class runs doClick only when no earlier click from any such listener is
    // still waiting to be re-enabled on the main thread, so rapid taps spread across these views
    // fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, and the fragment tells the sources apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commission_policy_bg, "field 'll_commission_policy_bg'");
    target.ll_commission_policy_bg = finder.castView(view, R.id.ll_commission_policy_bg, "field 'll_commission_policy_bg'");
    view = finder.findRequiredView(source, R.id.ll_bg_commission_reward, "field 'll_bg_commission_reward'");
    target.ll_bg_commission_reward = finder.castView(view, R.id.ll_bg_commission_reward, "field 'll_bg_commission_reward'");
    view = finder.findRequiredView(source, R.id.tv_commission_reward, "field 'tv_commission_reward'");
    target.tv_commission_reward = finder.castView(view, R.id.tv_commission_reward, "field 'tv_commission_reward'");
    view = finder.findRequiredView(source, R.id.tv_commission_reward_cycle, "field 'tv_commission_reward_cycle'");
    target.tv_commission_reward_cycle = finder.castView(view, R.id.tv_commission_reward_cycle, "field 'tv_commission_reward_cycle'");
    view = finder.findRequiredView(source, R.id.rv_reward, "field 'rv_reward'");
    target.rv_reward = finder.castView(view, R.id.rv_reward, "field 'rv_reward'");
    view = finder.findRequiredView(source, R.id.tv_station, "field 'tv_station'");
    target.tv_station = finder.castView(view, R.id.tv_station, "field 'tv_station'");
    view = finder.findRequiredView(source, R.id.tv_salary, "field 'tv_salary'");
    target.tv_salary = finder.castView(view, R.id.tv_salary, "field 'tv_salary'");
    view = finder.findRequiredView(source, R.id.tv_base_salary, "field 'tv_base_salary'");
    target.tv_base_salary = finder.castView(view, R.id.tv_base_salary, "field 'tv_base_salary'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'");
    target.tv_company_name = finder.castView(view, R.id.tv_company_name, "field 'tv_company_name'");
    view = finder.findRequiredView(source, R.id.tv_work_place, "field 'tv_work_place'");
    target.tv_work_place = finder.castView(view, R.id.tv_work_place, "field 'tv_work_place'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_gender_confine, "field 'tv_gender_confine'");
    target.tv_gender_confine = finder.castView(view, R.id.tv_gender_confine, "field 'tv_gender_confine'");
    view = finder.findRequiredView(source, R.id.tv_age_confine, "field 'tv_age_confine'");
    target.tv_age_confine = finder.castView(view, R.id.tv_age_confine, "field 'tv_age_confine'");
    view = finder.findRequiredView(source, R.id.tv_edu_confine, "field 'tv_edu_confine'");
    target.tv_edu_confine = finder.castView(view, R.id.tv_edu_confine, "field 'tv_edu_confine'");
    view = finder.findRequiredView(source, R.id.tv_experience_confine, "field 'tv_experience_confine'");
    target.tv_experience_confine = finder.castView(view, R.id.tv_experience_confine, "field 'tv_experience_confine'");
    view = finder.findRequiredView(source, R.id.tv_broker_reware_read, "field 'tv_broker_reware_read'");
    target.tv_broker_reware_read = finder.castView(view, R.id.tv_broker_reware_read, "field 'tv_broker_reware_read'");
    view = finder.findRequiredView(source, R.id.ll_bg_mine_card, "field 'll_bg_mine_card'");
    target.ll_bg_mine_card = finder.castView(view, R.id.ll_bg_mine_card, "field 'll_bg_mine_card'");
    // ll_mine_card is both a field and a click target: the fragment animates its margin through
    // the field and also handles taps on it.
    view = finder.findRequiredView(source, R.id.ll_mine_card, "field 'll_mine_card' and method 'onClick'");
    target.ll_mine_card = finder.castView(view, R.id.ll_mine_card, "field 'll_mine_card'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.ll_comment, "field 'll_comment'");
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'rv_comment'");
    target.rv_comment = finder.castView(view, R.id.rv_comment, "field 'rv_comment'");
    // Views that are bound only for their click method get no field, which is why unbind has
    // nothing to clear for img_close and the five views after it.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recruitment_brochure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help_sign_up, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_mine_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commission_introduce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 22 field references so the fragment stops holding views after they are
   * destroyed; click listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.img_save = null;
    target.ll_commission_policy_bg = null;
    target.ll_bg_commission_reward = null;
    target.tv_commission_reward = null;
    target.tv_commission_reward_cycle = null;
    target.rv_reward = null;
    target.tv_station = null;
    target.tv_salary = null;
    target.tv_base_salary = null;
    target.tv_company_name = null;
    target.tv_work_place = null;
    target.tv_number = null;
    target.tv_gender_confine = null;
    target.tv_age_confine = null;
    target.tv_edu_confine = null;
    target.tv_experience_confine = null;
    target.tv_broker_reware_read = null;
    target.ll_bg_mine_card = null;
    target.ll_mine_card = null;
    target.ll_comment = null;
    target.rv_comment = null;
  }
}
