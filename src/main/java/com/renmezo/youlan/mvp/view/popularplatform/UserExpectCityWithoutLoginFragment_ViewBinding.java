/*
 * Connects UserExpectCityWithoutLoginFragment to its inflated layout and releases it again. Each
 * required view is looked up by id and cast to its field type. The back, close and save icons are
 * also kept here and given listeners that forward to target.onClick, which tells them apart by id.
 * unbind nulls the fields, detaches the three listeners and throws if called a second time.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class UserExpectCityWithoutLoginFragment_ViewBinding implements Unbinder {
  private UserExpectCityWithoutLoginFragment target;

  /**
   * These views are kept so unbind can remove their listeners.
   */
  private View view7f0802b2;

  private View view7f0800dc;

  private View view7f080104;

  @UiThread
  public UserExpectCityWithoutLoginFragment_ViewBinding(
      final UserExpectCityWithoutLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each icon is both a field and a click source, so it is found once and then cast. The string
    // names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0802b2 = view;
    // Debouncing listeners drop further clicks until their posted re-enable runs, ahead of the
    // fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_colose, "field 'img_colose' and method 'onClick'");
    target.img_colose = Utils.castView(view, R.id.img_colose, "field 'img_colose'", ImageView.class);
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_save, "field 'img_save' and method 'onClick'");
    target.img_save = Utils.castView(view, R.id.img_save, "field 'img_save'", ImageView.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_expect_city = Utils.findRequiredViewAsType(source, R.id.ll_expect_city, "field 'll_expect_city'", LinearLayout.class);
    target.tv_select_province = Utils.findRequiredViewAsType(source, R.id.tv_select_province, "field 'tv_select_province'", TextView.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserExpectCityWithoutLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a repeat call fails at the check
    // above.
    this.target = null;

    target.img_back = null;
    target.img_colose = null;
    target.tv_toolbar_title = null;
    target.img_save = null;
    target.tv_desc = null;
    target.ll_expect_city = null;
    target.tv_select_province = null;
    target.flow_layout = null;

    // Detaching the listeners removes the path from the icons back to the fragment.
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
  }
}
