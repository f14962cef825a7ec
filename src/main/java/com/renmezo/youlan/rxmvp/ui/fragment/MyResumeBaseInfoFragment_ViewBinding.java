/*
 * Connects MyResumeBaseInfoFragment's view fields to views in its layout by id and routes clicks
 * from seven views to the fragment's single onClick(View), which has to tell them apart by the
 * view it receives. Each click view is kept in its own field so unbind can detach its listener.
 * Two of them, ll_user_base_resume and rl_back, are bound only for clicks and have no field on the
 * fragment. unbind reverses the work: it clears the fragment's fields, removes the listeners and
 * drops the stored views.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

public class MyResumeBaseInfoFragment_ViewBinding implements Unbinder {
  private MyResumeBaseInfoFragment target;

  /**
   * These views hold click listeners and are kept only so unbind can remove those listeners; views
   * without a listener need no field here.
   */
  private View jobStatrTvClickView;
  private View jobPostTvClickView;
  private View jobSalaryTvClickView;
  private View applyIntentionAddTvClickView;
  private View applyIntentionAlertTvClickView;
  private View llUserBaseResumeClickView;
  private View rlBackClickView;

  public MyResumeBaseInfoFragment_ViewBinding(final MyResumeBaseInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast into the fragment's field
    // where one exists, stored for unbind and given a listener.
    View view;
    target.birth_lin = Utils.findRequiredViewAsType(source, R.id.birth_lin, "field 'birth_lin'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id satisfies it.
    target.work_experience_tv_line = Utils.findRequiredView(source, R.id.work_experience_tv_line, "field 'work_experience_tv_line'");
    // The description names both the field and the method, so the error raised on a missing id
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.job_statr_tv, "field 'job_statr_tv' and method 'onClick'");
    target.job_statr_tv = Utils.castView(view, R.id.job_statr_tv, "field 'job_statr_tv'", TextView.class);
    jobStatrTvClickView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_post_tv, "field 'job_post_tv' and method 'onClick'");
    target.job_post_tv = Utils.castView(view, R.id.job_post_tv, "field 'job_post_tv'", TextView.class);
    jobPostTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_salary_tv, "field 'job_salary_tv' and method 'onClick'");
    target.job_salary_tv = Utils.castView(view, R.id.job_salary_tv, "field 'job_salary_tv'", TextView.class);
    jobSalaryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id sri_circle_avator it is bound to, and the cast requires
    // that view to be a SelectableRoundedImageView.
    target.sriUserAvator = Utils.findRequiredViewAsType(source, R.id.sri_circle_avator, "field 'sriUserAvator'", SelectableRoundedImageView.class);
    target.tvRealUserName = Utils.findRequiredViewAsType(source, R.id.tv_real_user_name, "field 'tvRealUserName'", TextView.class);
    target.tvRealUserAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_user_amount, "field 'tvRealUserAmount'", TextView.class);
    target.person_data_lin = Utils.findRequiredViewAsType(source, R.id.person_data_lin, "field 'person_data_lin'", LinearLayout.class);
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", TextView.class);
    target.birthday_date_tv = Utils.findRequiredViewAsType(source, R.id.birthday_date_tv, "field 'birthday_date_tv'", TextView.class);
    target.education_high_tv = Utils.findRequiredViewAsType(source, R.id.education_high_tv, "field 'education_high_tv'", TextView.class);
    target.work_time_tv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'work_time_tv'", TextView.class);
    target.phone_info_tv = Utils.findRequiredViewAsType(source, R.id.phone_info_tv, "field 'phone_info_tv'", TextView.class);
    target.user_info_no = Utils.findRequiredViewAsType(source, R.id.user_info_no, "field 'user_info_no'", TextView.class);
    target.apply_intention_lin = Utils.findRequiredViewAsType(source, R.id.apply_intention_lin, "field 'apply_intention_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_intention_add_tv, "field 'apply_intention_add_tv' and method 'onClick'");
    target.apply_intention_add_tv = Utils.castView(view, R.id.apply_intention_add_tv, "field 'apply_intention_add_tv'", TextView.class);
    applyIntentionAddTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.intent_city_tv = Utils.findRequiredViewAsType(source, R.id.intent_city_tv, "field 'intent_city_tv'", TextView.class);
    target.job_label_tv = Utils.findRequiredViewAsType(source, R.id.job_label_tv, "field 'job_label_tv'", TextView.class);
    target.sal_tv = Utils.findRequiredViewAsType(source, R.id.sal_tv, "field 'sal_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_intention_alert_tv, "field 'apply_intention_alert_tv' and method 'onClick'");
    target.apply_intention_alert_tv = Utils.castView(view, R.id.apply_intention_alert_tv, "field 'apply_intention_alert_tv'", TextView.class);
    applyIntentionAlertTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name_sex_tv = Utils.findRequiredViewAsType(source, R.id.name_sex_tv, "field 'name_sex_tv'", TextView.class);
    target.rvUserExpreience = Utils.findRequiredViewAsType(source, R.id.rv_user_expreience, "field 'rvUserExpreience'", RecyclerView.class);
    // No fragment field receives this view; it exists here only as a click target, like rl_back
    // below.
    view = Utils.findRequiredView(source, R.id.ll_user_base_resume, "method 'onClick'");
    llUserBaseResumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws because target is cleared on the first call.
    MyResumeBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birth_lin = null;
    target.work_experience_tv_line = null;
    target.job_statr_tv = null;
    target.job_post_tv = null;
    target.job_salary_tv = null;
    target.sriUserAvator = null;
    target.tvRealUserName = null;
    target.tvRealUserAmount = null;
    target.person_data_lin = null;
    target.user_sex = null;
    target.birthday_date_tv = null;
    target.education_high_tv = null;
    target.work_time_tv = null;
    target.phone_info_tv = null;
    target.user_info_no = null;
    target.apply_intention_lin = null;
    target.apply_intention_add_tv = null;
    target.intent_city_tv = null;
    target.job_label_tv = null;
    target.sal_tv = null;
    target.apply_intention_alert_tv = null;
    target.name_sex_tv = null;
    target.rvUserExpreience = null;

    // Each listener reaches the fragment through target, so removing the listeners drops the
    // views' references to it.
    jobStatrTvClickView.setOnClickListener(null);
    jobStatrTvClickView = null;
    jobPostTvClickView.setOnClickListener(null);
    jobPostTvClickView = null;
    jobSalaryTvClickView.setOnClickListener(null);
    jobSalaryTvClickView = null;
    applyIntentionAddTvClickView.setOnClickListener(null);
    applyIntentionAddTvClickView = null;
    applyIntentionAlertTvClickView.setOnClickListener(null);
    applyIntentionAlertTvClickView = null;
    llUserBaseResumeClickView.setOnClickListener(null);
    llUserBaseResumeClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
