/*
 * Connects ApplyIntentionFragment to its layout. Three text views (salary, start and post) and the
 * apply button are each stored in a fragment field and also given a click listener. The back view
 * gets only a listener. All five listeners call the same onViewClicked, so the fragment must tell
 * them apart by view id. unbind clears the four fields and all five listeners, and it may be
 * called only once.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class ApplyIntentionFragment_ViewBinding implements Unbinder {
  private ApplyIntentionFragment target;

  /**
   * These View references are kept separately from the typed fragment fields so that unbind can
   * detach listeners even after it has nulled those fields.
   */
  private View viewJobSalaryTv;

  private View viewJobStatrTv;

  private View viewJobPostTv;

  private View viewApplyIntentionButton;

  private View viewRlBack;

  public ApplyIntentionFragment_ViewBinding(final ApplyIntentionFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps, so one View reference serves both the typed
    // field and the listener, and the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.job_salary_tv, "field 'job_salary_tv' and method 'onViewClicked'");
    target.job_salary_tv = Utils.castView(view, R.id.job_salary_tv, "field 'job_salary_tv'", TextView.class);
    viewJobSalaryTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_statr_tv, "field 'job_statr_tv' and method 'onViewClicked'");
    target.job_statr_tv = Utils.castView(view, R.id.job_statr_tv, "field 'job_statr_tv'", TextView.class);
    viewJobStatrTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_post_tv, "field 'job_post_tv' and method 'onViewClicked'");
    target.job_post_tv = Utils.castView(view, R.id.job_post_tv, "field 'job_post_tv'", TextView.class);
    viewJobPostTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_intention_button, "field 'apply_intention_button' and method 'onViewClicked'");
    target.apply_intention_button = Utils.castView(view, R.id.apply_intention_button, "field 'apply_intention_button'", Button.class);
    viewApplyIntentionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back is bound only for clicks and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyIntentionFragment target = this.target;
    // Calling unbind a second time on this binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled before the listeners are removed, and both steps use the
    // local copy of target taken above.
    target.job_salary_tv = null;
    target.job_statr_tv = null;
    target.job_post_tv = null;
    target.apply_intention_button = null;

    // Each listener keeps a reference to target, so detaching all five releases the fragment from
    // its views.
    viewJobSalaryTv.setOnClickListener(null);
    viewJobSalaryTv = null;
    viewJobStatrTv.setOnClickListener(null);
    viewJobStatrTv = null;
    viewJobPostTv.setOnClickListener(null);
    viewJobPostTv = null;
    viewApplyIntentionButton.setOnClickListener(null);
    viewApplyIntentionButton = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
