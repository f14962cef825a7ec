/*
 * Fills the image field and the three linear-layout fields of a ViewHolderOne from its inflated
 * row, and nulls all four on unbind.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HomeUserLifeAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private HomeUserLifeAdapter.ViewHolderOne target;

  public HomeUserLifeAdapter$ViewHolderOne_ViewBinding(HomeUserLifeAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a mismatched layout fails when the holder is created rather than at first use.
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
    target.mLinFuli = Utils.findRequiredViewAsType(source, R.id.lin_fuli, "field 'mLinFuli'", LinearLayout.class);
    target.mLinYjgz = Utils.findRequiredViewAsType(source, R.id.lin_yjgz, "field 'mLinYjgz'", LinearLayout.class);
    target.mLookGzlist = Utils.findRequiredViewAsType(source, R.id.look_gzlist, "field 'mLookGzlist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeUserLifeAdapter.ViewHolderOne target = this.target;
    // Unbinding twice throws, since the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgContent = null;
    target.mLinFuli = null;
    target.mLinYjgz = null;
    target.mLookGzlist = null;
  }
}
