/*
 * Binds the views of the interview-registration layout to fields of an
 * EmploInterviewRegiterFragment and sends clicks on them to that fragment. The constructor looks
 * up each required id under the given root and casts it to the field's declared type. It also
 * keeps its own private reference to each view and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind undoes this once: it clears the fragment's fields, then detaches
 * and drops each listener it attached. The binding needs the inflated layout at construction and
 * allows a single unbind.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renmezo.youlan.witgets.EmployeeItemView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class EmploInterviewRegiterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the binding as released,
   * which is how a second unbind is detected.
   */
  private EmploInterviewRegiterFragment target;

  /**
   * Private copies of the bound views, kept so unbind can still remove the listeners after the
   * fragment's own fields have been nulled.
   */
  private View view_img_back;

  private View view_tv_title;

  private View view_company_logo;

  private View view_interview_phone;

  private View view_view_lin;

  private View view_interview_idendity_car;

  private View view_interview_username;

  private View view_interview_sex;

  private View view_interview_company;

  private View view_interview_job;

  private View view_ok_submit;

  /**
   * source must be the inflated root holding all eleven ids. findRequiredView fails on a missing
   * id and castView fails on a view of the wrong class, so a layout change breaks binding here
   * rather than later at a click.
   */
  public EmploInterviewRegiterFragment_ViewBinding(final EmploInterviewRegiterFragment target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for every id; each result is copied into its view_ field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", RelativeLayout.class);
    view_img_back = view;
    // All eleven listeners call the same onViewClicked, so the fragment has to tell sources apart
    // by the view it receives. The debouncing listener ignores further clicks until the re-enable
    // it posts after a click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view_tv_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_lin, "field 'viewLin' and method 'onViewClicked'");
    target.viewLin = Utils.castView(view, R.id.view_lin, "field 'viewLin'", TextView.class);
    view_view_lin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_phone, "field 'interviewPhone' and method 'onViewClicked'");
    // The six rows from interview_phone to interview_job must be EmployeeItemView in the layout,
    // or castView fails at this point.
    target.interviewPhone = Utils.castView(view, R.id.interview_phone, "field 'interviewPhone'", EmployeeItemView.class);
    view_interview_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_idendity_car, "field 'interviewIdendityCar' and method 'onViewClicked'");
    target.interviewIdendityCar = Utils.castView(view, R.id.interview_idendity_car, "field 'interviewIdendityCar'", EmployeeItemView.class);
    view_interview_idendity_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_username, "field 'interviewUsername' and method 'onViewClicked'");
    target.interviewUsername = Utils.castView(view, R.id.interview_username, "field 'interviewUsername'", EmployeeItemView.class);
    view_interview_username = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_sex, "field 'interviewSex' and method 'onViewClicked'");
    target.interviewSex = Utils.castView(view, R.id.interview_sex, "field 'interviewSex'", EmployeeItemView.class);
    view_interview_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_company, "field 'interviewCompany' and method 'onViewClicked'");
    target.interviewCompany = Utils.castView(view, R.id.interview_company, "field 'interviewCompany'", EmployeeItemView.class);
    view_interview_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_job, "field 'interviewJob' and method 'onViewClicked'");
    target.interviewJob = Utils.castView(view, R.id.interview_job, "field 'interviewJob'", EmployeeItemView.class);
    view_interview_job = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_submit, "field 'okSubmit' and method 'onViewClicked'");
    // ok_submit must be a Button; its clicks go to the same onViewClicked as the form rows.
    target.okSubmit = Utils.castView(view, R.id.ok_submit, "field 'okSubmit'", Button.class);
    view_ok_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last although its field is declared third; the order of lookups does not matter
    // because each uses its own id.
    view = Utils.findRequiredView(source, R.id.company_logo, "field 'companyLogo' and method 'onViewClicked'");
    target.companyLogo = Utils.castView(view, R.id.company_logo, "field 'companyLogo'", TextView.class);
    view_company_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmploInterviewRegiterFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the binding counts as released from here on.
    this.target = null;

    // Only the fragment's references are dropped; the views stay in their layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.viewLin = null;
    target.interviewPhone = null;
    target.interviewIdendityCar = null;
    target.interviewUsername = null;
    target.interviewSex = null;
    target.interviewCompany = null;
    target.interviewJob = null;
    target.okSubmit = null;
    target.companyLogo = null;

    // Listeners are removed through the private copies because the fragment's fields were just
    // nulled. The anonymous listeners hold the fragment, so removing them stops clicks from
    // reaching it after teardown.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_tv_title.setOnClickListener(null);
    view_tv_title = null;
    view_company_logo.setOnClickListener(null);
    view_company_logo = null;
    view_interview_phone.setOnClickListener(null);
    view_interview_phone = null;
    view_view_lin.setOnClickListener(null);
    view_view_lin = null;
    view_interview_idendity_car.setOnClickListener(null);
    view_interview_idendity_car = null;
    view_interview_username.setOnClickListener(null);
    view_interview_username = null;
    view_interview_sex.setOnClickListener(null);
    view_interview_sex = null;
    view_interview_company.setOnClickListener(null);
    view_interview_company = null;
    view_interview_job.setOnClickListener(null);
    view_interview_job = null;
    view_ok_submit.setOnClickListener(null);
    view_ok_submit = null;
  }
}
