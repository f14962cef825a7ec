/*
 * Connects layout views to the fields of UserExpectJobWithoutLoginFragment and releases them
 * again. The constructor looks up each view by id in the given root and casts it to the field's
 * type. unbind clears the same ten fields, so the fragment stops holding views after they are
 * gone. No click listeners are registered here, so any taps must be wired up in the fragment
 * itself.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import zhouyou.flexbox.widget.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserExpectJobWithoutLoginFragment_ViewBinding implements Unbinder {
  private UserExpectJobWithoutLoginFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type. The
   * quoted field name appears only in that error message.
   */
  public UserExpectJobWithoutLoginFragment_ViewBinding(final UserExpectJobWithoutLoginFragment target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgColose = Utils.findRequiredViewAsType(source, R.id.img_colose, "field 'imgColose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.linNomor = Utils.findRequiredViewAsType(source, R.id.lin_nomor, "field 'linNomor'", LinearLayout.class);
    target.tvTitleExp = Utils.findRequiredViewAsType(source, R.id.tv_title_exp, "field 'tvTitleExp'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserExpectJobWithoutLoginFragment target = this.target;
    // A second unbind call fails here rather than passing silently, because the first call nulls
    // this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgColose = null;
    target.tvTitle = null;
    target.flowLayout = null;
    target.tvNext = null;
    target.linNomor = null;
    target.tvTitleExp = null;
    target.toolbar = null;
    target.imgSave = null;
    target.tvToolbarTitle = null;
  }
}
