/*
 * Connects the fragment's annotated fields and its onViewClicked handler to the views of the
 * layout it is built from. The constructor looks up each view by id, casts the bound ones into the
 * fragment's fields, and gives thirteen clickable views a listener that forwards to onViewClicked.
 * It keeps each of those clickable views in a field of its own. unbind can run once; it clears the
 * fragment's view fields and detaches every listener the constructor set.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * Holds the fragment and each clickable view, so that unbind can undo exactly what the constructor
 * set.
 */
public class CompanyIssueJobAddFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterwards marks the binding as released.
   */
  private CompanyIssueJobAddFragment target;

  /**
   * Each view field below keeps one clickable view only so that its listener can be removed in
   * unbind.
   */
  private View view2131364100;

  private View view2131365462;

  private View view2131365461;

  private View view2131365463;

  private View view2131365413;

  private View view2131365416;

  private View view2131365410;

  private View view2131365411;

  private View view2131365414;

  private View view2131365412;

  private View view2131365415;

  private View view2131363560;

  private View view2131363615;

  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain every
   * view listed here.
   */
  public CompanyIssueJobAddFragment_ViewBinding(final CompanyIssueJobAddFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_settle_month, "field 'tv_settle_month' and method 'onViewClicked'");
    target.tv_settle_month = Utils.castView(view, R.id.tv_settle_month, "field 'tv_settle_month'", TextView.class);
    view2131365462 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another
    // debounced click, in addition to the fragment's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the week cycle; onViewClicked tells the views apart by their id.
    view = Utils.findRequiredView(source, R.id.tv_settle_week, "field 'tv_settle_week' and method 'onViewClicked'");
    target.tv_settle_week = Utils.castView(view, R.id.tv_settle_week, "field 'tv_settle_week'", TextView.class);
    view2131365463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle_day, "field 'tv_settle_day' and method 'onViewClicked'");
    target.tv_settle_day = Utils.castView(view, R.id.tv_settle_day, "field 'tv_settle_day'", TextView.class);
    view2131365461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The salary box has no click binding, so it is only looked up and cast.
    target.et_salary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'et_salary'", EditText.class);
    // Each salary unit view forwards to onViewClicked, which turns it into a unit value through
    // switchTextSelected.
    view = Utils.findRequiredView(source, R.id.tv_salary_month, "field 'tv_salary_month' and method 'onViewClicked'");
    target.tv_salary_month = Utils.castView(view, R.id.tv_salary_month, "field 'tv_salary_month'", TextView.class);
    view2131365413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_week, "field 'tv_salary_week' and method 'onViewClicked'");
    target.tv_salary_week = Utils.castView(view, R.id.tv_salary_week, "field 'tv_salary_week'", TextView.class);
    view2131365416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_day, "field 'tv_salary_day' and method 'onViewClicked'");
    target.tv_salary_day = Utils.castView(view, R.id.tv_salary_day, "field 'tv_salary_day'", TextView.class);
    view2131365410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_hour, "field 'tv_salary_hour' and method 'onViewClicked'");
    target.tv_salary_hour = Utils.castView(view, R.id.tv_salary_hour, "field 'tv_salary_hour'", TextView.class);
    view2131365411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_piece, "field 'tv_salary_piece' and method 'onViewClicked'");
    target.tv_salary_piece = Utils.castView(view, R.id.tv_salary_piece, "field 'tv_salary_piece'", TextView.class);
    view2131365414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_metric, "field 'tv_salary_metric' and method 'onViewClicked'");
    target.tv_salary_metric = Utils.castView(view, R.id.tv_salary_metric, "field 'tv_salary_metric'", TextView.class);
    view2131365412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_project, "field 'tv_salary_project' and method 'onViewClicked'");
    target.tv_salary_project = Utils.castView(view, R.id.tv_salary_project, "field 'tv_salary_project'", TextView.class);
    view2131365415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag grid is bound by type only; its selection is handled by the listener the fragment
    // sets on its adapter.
    target.grid_features = Utils.findRequiredViewAsType(source, R.id.grid_features, "field 'grid_features'", TagFlowLayout.class);
    // Back, next and save are click-only: they get no fragment field, only a stored reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131364100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next also forwards to onViewClicked, which goes straight to the recruiter card request.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    view2131363560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save forwards like the others; the login check and the request happen inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    view2131363615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyIssueJobAddFragment target = this.target;
    // A second call finds target null and throws, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so that any later call hits the check above.
    this.target = null;

    // Nulls the fragment's view fields so that it holds no views after unbinding.
    target.tv_settle_month = null;
    target.tv_settle_week = null;
    target.tv_settle_day = null;
    target.et_salary = null;
    target.tv_salary_month = null;
    target.tv_salary_week = null;
    target.tv_salary_day = null;
    target.tv_salary_hour = null;
    target.tv_salary_piece = null;
    target.tv_salary_metric = null;
    target.tv_salary_project = null;
    target.grid_features = null;

    // Removes each listener set in the constructor so the views stop forwarding clicks to the
    // fragment, then drops the reference.
    view2131365462.setOnClickListener(null);
    view2131365462 = null;
    view2131365463.setOnClickListener(null);
    view2131365463 = null;
    view2131365461.setOnClickListener(null);
    view2131365461 = null;
    view2131365413.setOnClickListener(null);
    view2131365413 = null;
    view2131365416.setOnClickListener(null);
    view2131365416 = null;
    view2131365410.setOnClickListener(null);
    view2131365410 = null;
    view2131365411.setOnClickListener(null);
    view2131365411 = null;
    view2131365414.setOnClickListener(null);
    view2131365414 = null;
    view2131365412.setOnClickListener(null);
    view2131365412 = null;
    view2131365415.setOnClickListener(null);
    view2131365415 = null;
    view2131364100.setOnClickListener(null);
    view2131364100 = null;
    view2131363560.setOnClickListener(null);
    view2131363560 = null;
    view2131363615.setOnClickListener(null);
    view2131363615 = null;
  }
}
