/*
 * Binds the banner header's pager, index container and banner layout from an inflated view onto
 * its fields, and clears them again on unbind. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HeaderBannerView_ViewBinding implements Unbinder {
  private HeaderBannerView target;

  public HeaderBannerView_ViewBinding(HeaderBannerView target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another type, so a layout
    // missing any of the three ids fails during construction.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.llIndexContainer = Utils.findRequiredViewAsType(source, R.id.ll_index_container, "field 'llIndexContainer'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HeaderBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.llIndexContainer = null;
    target.rlBanner = null;
  }
}
