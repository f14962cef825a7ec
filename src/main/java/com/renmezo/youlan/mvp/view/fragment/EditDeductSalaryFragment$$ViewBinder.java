/*
 * Looks up each view of the deduction-item edit screen by its resource id and stores it in the
 * matching field of the fragment. It also sends clicks on the save button, the type row and the
 * back button to the fragment's single onViewClicked handler, which tells them apart by view id.
 * bind must run after the layout is inflated, because it reads views out of source. unbind only
 * clears the stored fields.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class EditDeductSalaryFragment$$ViewBinder<T extends EditDeductSalaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description if the layout has no such
    // id, so a renamed or removed view shows up when the screen is bound rather than as a later
    // null.
    view = finder.findRequiredView(source, R.id.save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.save, "field 'btSave'");
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the first
    // has been handled, and only then calls doClick. The fragment adds its own fast-double-click
    // check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_content, "field 'tvBarContent'");
    target.tvBarContent = finder.castView(view, R.id.toolbar_content, "field 'tvBarContent'");
    view = finder.findRequiredView(source, R.id.intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.percent_tip, "field 'tvpercent'");
    target.tvpercent = finder.castView(view, R.id.percent_tip, "field 'tvpercent'");
    view = finder.findRequiredView(source, R.id.percent_edit, "field 'edPercent'");
    target.edPercent = finder.castView(view, R.id.percent_edit, "field 'edPercent'");
    view = finder.findRequiredView(source, R.id.auto_tip, "field 'tvAuto'");
    target.tvAuto = finder.castView(view, R.id.auto_tip, "field 'tvAuto'");
    view = finder.findRequiredView(source, R.id.time_tip, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tip, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.time_edit, "field 'edTime'");
    target.edTime = finder.castView(view, R.id.time_edit, "field 'edTime'");
    view = finder.findRequiredView(source, R.id.type_layout, "field 'typelayout' and method 'onViewClicked'");
    target.typelayout = finder.castView(view, R.id.type_layout, "field 'typelayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timelayout'");
    target.timelayout = finder.castView(view, R.id.time_layout, "field 'timelayout'");
    view = finder.findRequiredView(source, R.id.auto_layout, "field 'autolayout'");
    target.autolayout = finder.castView(view, R.id.auto_layout, "field 'autolayout'");
    view = finder.findRequiredView(source, R.id.percent_layout, "field 'percentlayout'");
    target.percentlayout = finder.castView(view, R.id.percent_layout, "field 'percentlayout'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    // The back view only gets a listener and is not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the view is destroyed means the fragment does not hold views it no
    // longer shows, and any later use of them fails at once.
    target.btSave = null;
    target.tvBarContent = null;
    target.tvIntro = null;
    target.tvType = null;
    target.tvpercent = null;
    target.edPercent = null;
    target.tvAuto = null;
    target.tvTime = null;
    target.edTime = null;
    target.typelayout = null;
    target.timelayout = null;
    target.autolayout = null;
    target.percentlayout = null;
    target.switchButton = null;
  }
}
