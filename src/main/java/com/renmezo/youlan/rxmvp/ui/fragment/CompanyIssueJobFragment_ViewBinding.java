/*
 * Fills the view fields of a CompanyIssueJobFragment from its inflated layout and sends clicks on
 * twelve of those views to the fragment's single onViewClicked(View) handler. The constructor
 * looks up each id under the given root view, casts it to the field's type and assigns it. It also
 * keeps each clickable view in its own field so that unbind can detach the listener later. unbind
 * is the only teardown path: it clears the fragment's fields, removes every listener and drops the
 * stored references, and calling it a second time throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class CompanyIssueJobFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, and that null is how a repeated unbind call is
   * detected.
   */
  private CompanyIssueJobFragment target;

  /**
   * This field and the eleven like it below keep the views that got a click listener, since unbind
   * needs the same instances to detach them.
   */
  private View view7f0a0ba3;

  private View view7f0a0cba;

  private View view7f0a0dca;

  private View view7f0a06cf;

  private View view7f0a0904;

  private View view7f0a0728;

  private View view7f0a0e42;

  private View view7f0a06e1;

  private View view7f0a0727;

  private View view7f0a0e3b;

  private View view7f0a0633;

  private View view7f0a06a5;

  /**
   * Every lookup is "required": if an id is missing from the source hierarchy, the library throws
   * with the quoted description, and binding stops at the first missing view.
   */
  public CompanyIssueJobFragment_ViewBinding(final CompanyIssueJobFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_work_nature = Utils.findRequiredViewAsType(source, R.id.ll_work_nature, "field 'll_work_nature'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once as a plain View and then
    // cast, so the field, the stored reference and the listener all share one instance.
    view = Utils.findRequiredView(source, R.id.tv_all_job, "field 'tv_all_job' and method 'onViewClicked'");
    target.tv_all_job = Utils.castView(view, R.id.tv_all_job, "field 'tv_all_job'", TextView.class);
    view7f0a0ba3 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onViewClicked has to tell the
        // sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_half_job, "field 'tv_half_job' and method 'onViewClicked'");
    target.tv_half_job = Utils.castView(view, R.id.tv_half_job, "field 'tv_half_job'", TextView.class);
    view7f0a0cba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practise_job, "field 'tv_practise_job' and method 'onViewClicked'");
    target.tv_practise_job = Utils.castView(view, R.id.tv_practise_job, "field 'tv_practise_job'", TextView.class);
    view7f0a0dca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so unbind only nulls them.
    target.ll_work_type = Utils.findRequiredViewAsType(source, R.id.ll_work_type, "field 'll_work_type'", LinearLayout.class);
    target.tv_select_type_content = Utils.findRequiredViewAsType(source, R.id.tv_select_type_content, "field 'tv_select_type_content'", TextView.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.ll_work_address = Utils.findRequiredViewAsType(source, R.id.ll_work_address, "field 'll_work_address'", LinearLayout.class);
    target.tv_select_address_content = Utils.findRequiredViewAsType(source, R.id.tv_select_address_content, "field 'tv_select_address_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'onViewClicked'");
    target.ll_location = Utils.castView(view, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    view7f0a06cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_work_detail = Utils.findRequiredViewAsType(source, R.id.ll_work_detail, "field 'll_work_detail'", LinearLayout.class);
    target.et_work_detail = Utils.findRequiredViewAsType(source, R.id.et_work_detail, "field 'et_work_detail'", EditText.class);
    target.ll_botttomlayout = Utils.findRequiredViewAsType(source, R.id.ll_botttomlayout, "field 'll_botttomlayout'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // From here on, the views only get a listener and no fragment field, but the reference is
    // still kept so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0a0904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_work_type, "method 'onViewClicked'");
    view7f0a0728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_type, "method 'onViewClicked'");
    view7f0a0e42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_job_type, "method 'onViewClicked'");
    view7f0a06e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_work_address, "method 'onViewClicked'");
    view7f0a0727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "method 'onViewClicked'");
    view7f0a0e3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    view7f0a0633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    view7f0a06a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a second
    // unbind fails fast instead of touching views that were already released.
    CompanyIssueJobFragment target = this.target;
    // Calling unbind twice is a usage error and raises IllegalStateException rather than being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to the view hierarchy after it has
    // been torn down.
    target.scrollView = null;
    target.ll_work_nature = null;
    target.tv_all_job = null;
    target.tv_half_job = null;
    target.tv_practise_job = null;
    target.ll_work_type = null;
    target.tv_select_type_content = null;
    target.flow_layout = null;
    target.ll_work_address = null;
    target.tv_select_address_content = null;
    target.ll_location = null;
    target.tv_location = null;
    target.ll_work_detail = null;
    target.et_work_detail = null;
    target.ll_botttomlayout = null;
    target.tv_tip = null;

    // Each stored view is non-null here, because the constructor either assigned all twelve or
    // threw. Each listener is removed before its reference is dropped.
    view7f0a0ba3.setOnClickListener(null);
    view7f0a0ba3 = null;
    view7f0a0cba.setOnClickListener(null);
    view7f0a0cba = null;
    view7f0a0dca.setOnClickListener(null);
    view7f0a0dca = null;
    view7f0a06cf.setOnClickListener(null);
    view7f0a06cf = null;
    view7f0a0904.setOnClickListener(null);
    view7f0a0904 = null;
    view7f0a0728.setOnClickListener(null);
    view7f0a0728 = null;
    view7f0a0e42.setOnClickListener(null);
    view7f0a0e42 = null;
    view7f0a06e1.setOnClickListener(null);
    view7f0a06e1 = null;
    view7f0a0727.setOnClickListener(null);
    view7f0a0727 = null;
    view7f0a0e3b.setOnClickListener(null);
    view7f0a0e3b = null;
    view7f0a0633.setOnClickListener(null);
    view7f0a0633 = null;
    view7f0a06a5.setOnClickListener(null);
    view7f0a06a5 = null;
  }
}
