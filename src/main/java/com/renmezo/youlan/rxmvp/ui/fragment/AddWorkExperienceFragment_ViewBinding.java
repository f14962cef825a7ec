/*
 * Connects the fragment's layout views to its fields and routes four clickable views to the
 * fragment's single onClick handler. The constructor looks up each view in source by resource id,
 * stores it on the target and, for clickable views, keeps its own reference so unbind can later
 * detach the listener. unbind clears the target's fields and detaches the listeners, and it may
 * run only once per binding.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class AddWorkExperienceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private AddWorkExperienceFragment target;

  /**
   * This and the next three View fields keep the clickable views only so unbind can remove their
   * click listeners.
   */
  private View view7f0a01b7;

  private View view7f0a0e44;

  private View view7f0a0e45;

  private View view7f0a0904;

  public AddWorkExperienceFragment_ViewBinding(final AddWorkExperienceFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is absent or the view is not a RecyclerView;
    // the quoted text names the field in that error.
    target.rvAddPhotos = Utils.findRequiredViewAsType(source, R.id.rv_add_photos, "field 'rvAddPhotos'", RecyclerView.class);
    // Fetched once as a plain View because it serves both as a field and as a click target: it is
    // cast for the field and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    view7f0a01b7 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so quick taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtConpanyName = Utils.findRequiredViewAsType(source, R.id.edt_conpany_name, "field 'edtConpanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_worketime_one, "field 'tvSelectWorketimeOne' and method 'onClick'");
    target.tvSelectWorketimeOne = Utils.castView(view, R.id.tv_select_worketime_one, "field 'tvSelectWorketimeOne'", TextView.class);
    view7f0a0e44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_worketime_two, "field 'tvSelectWorketimeTwo' and method 'onClick'");
    target.tvSelectWorketimeTwo = Utils.castView(view, R.id.tv_select_worketime_two, "field 'tvSelectWorketimeTwo'", TextView.class);
    view7f0a0e45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", TextView.class);
    // rl_back has no field on the target; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f0a0904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkExperienceFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddPhotos = null;
    target.delete_tv = null;
    target.edtConpanyName = null;
    target.tvSelectWorketimeOne = null;
    target.tvSelectWorketimeTwo = null;
    target.img_save = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment held by
    // views that may outlive it.
    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a0e44.setOnClickListener(null);
    view7f0a0e44 = null;
    view7f0a0e45.setOnClickListener(null);
    view7f0a0e45 = null;
    view7f0a0904.setOnClickListener(null);
    view7f0a0904 = null;
  }
}
