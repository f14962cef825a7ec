/*
 * Connects the community home fragment's layout to its fields and routes clicks on three views
 * (the publish entry, the top image and the message-check image) to one onViewClicked handler,
 * passing it the clicked view. The toolbar, list, bottom float area, refresh layout and
 * unread-point text are bound as fields only. All lookups happen in the constructor. unbind nulls
 * every field and detaches the three listeners, and it may run only once.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformCommunityHomeFragment_ViewBinding implements Unbinder {
  private PlatformCommunityHomeFragment target;

  /**
   * These three references mirror the clickable views so unbind can clear their listeners without
   * going through the fragment.
   */
  private View llPublishTalkView;

  private View ivHomeTopView;

  private View ivCheckMessageView;

  public PlatformCommunityHomeFragment_ViewBinding(
      final PlatformCommunityHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a LinearLayout; the quoted description goes into that error message.
    view = Utils.findRequiredView(source, R.id.ll_publish_talk, "field 'mLlPublishTalk' and method 'onViewClicked'");
    target.mLlPublishTalk = Utils.castView(view, R.id.ll_publish_talk, "field 'mLlPublishTalk'", LinearLayout.class);
    llPublishTalkView = view;
    // Each listener captures the final target, so it must be removed in unbind or the view keeps
    // the fragment reachable; DebouncingOnClickListener also drops extra taps that arrive before
    // the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvCommunityHome = Utils.findRequiredViewAsType(source, R.id.rv_community_home, "field 'mRvCommunityHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = Utils.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    ivHomeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomFloatContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check_message, "field 'mIvCheckMessage' and method 'onViewClicked'");
    target.mIvCheckMessage = Utils.castView(view, R.id.iv_check_message, "field 'mIvCheckMessage'", ImageView.class);
    ivCheckMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUnredPoint = Utils.findRequiredViewAsType(source, R.id.tv_unred_point, "field 'mTvUnredPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    PlatformCommunityHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means a repeated unbind hits the check above
    // even if a later line throws.
    this.target = null;

    target.mLlPublishTalk = null;
    target.mToolbar = null;
    target.mRvCommunityHome = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mRefreshLayout = null;
    target.mIvCheckMessage = null;
    target.mTvUnredPoint = null;

    llPublishTalkView.setOnClickListener(null);
    llPublishTalkView = null;
    ivHomeTopView.setOnClickListener(null);
    ivHomeTopView = null;
    ivCheckMessageView.setOnClickListener(null);
    ivCheckMessageView = null;
  }
}
