/*
 * Fills the image field and the relative-layout field of a ViewHolderTwo from its inflated row,
 * and drops both references on unbind after clearing its own target.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HomeUserLifeAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private HomeUserLifeAdapter.ViewHolderTwo target;

  public HomeUserLifeAdapter$ViewHolderTwo_ViewBinding(HomeUserLifeAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
    target.mRlYlshopping = Utils.findRequiredViewAsType(source, R.id.rl_ylshopping, "field 'mRlYlshopping'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeUserLifeAdapter.ViewHolderTwo target = this.target;
    // The target is null after the first unbind, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgContent = null;
    target.mRlYlshopping = null;
  }
}
