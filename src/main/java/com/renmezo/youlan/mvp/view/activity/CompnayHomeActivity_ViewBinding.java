/*
 * Looks up ten views of a CompnayHomeActivity by id and assigns them to its fields. Construction
 * fails when any id is missing from the source or its view has a different type. unbind clears the
 * same fields and the stored target, and a second call throws IllegalStateException, so it must
 * run only once per binding.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class CompnayHomeActivity_ViewBinding implements Unbinder {
  private CompnayHomeActivity target;

  public CompnayHomeActivity_ViewBinding(final CompnayHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field, so the error for a missing or mistyped view points at that
    // field.
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webCompnayHome = Utils.findRequiredViewAsType(source, R.id.web_compnay_home, "field 'webCompnayHome'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRlDetail = Utils.findRequiredViewAsType(source, R.id.rl_more_detail, "field 'mRlDetail'", RelativeLayout.class);
    target.mKefu = Utils.findRequiredViewAsType(source, R.id.rl_kf, "field 'mKefu'", RelativeLayout.class);
    target.iconMessage = Utils.findRequiredViewAsType(source, R.id.icon_message, "field 'iconMessage'", ImageView.class);
    target.rlCompanyHome = Utils.findRequiredViewAsType(source, R.id.rl_company_home, "field 'rlCompanyHome'", RelativeLayout.class);
    target.rlColose = Utils.findRequiredViewAsType(source, R.id.rl_colose, "field 'rlColose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompnayHomeActivity target = this.target;
    // The stored target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdd = null;
    target.pb = null;
    target.toolbar = null;
    target.webCompnayHome = null;
    target.tvTitle = null;
    target.mRlDetail = null;
    target.mKefu = null;
    target.iconMessage = null;
    target.rlCompanyHome = null;
    target.rlColose = null;
  }
}
