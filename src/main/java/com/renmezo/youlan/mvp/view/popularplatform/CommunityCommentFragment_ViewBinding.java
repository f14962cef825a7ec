/*
 * Generated ButterKnife binder that fills CommunityCommentFragment's view fields from an inflated
 * layout and sets up click handling. The constructor looks up each required view and throws if the
 * layout lacks one. It installs debounced listeners on three views, and all three forward to
 * target.onClick; rl_back gets only a listener, with no field. The three listener views are kept
 * so unbind can detach them.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.google.android.material.appbar.AppBarLayout;

public class CommunityCommentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind clears it first, so a second call fails.
   */
  private CommunityCommentFragment target;

  private View llBottomFloatCommentView;

  private View notNetLinView;

  private View rlBackView;

  /**
   * Fields and listeners are set in one pass. castView checks that each found view has the
   * declared type.
   */
  public CommunityCommentFragment_ViewBinding(final CommunityCommentFragment target, View source) {
    this.target = target;

    target.web_community_comment = Utils.findRequiredViewAsType(source, R.id.web_community_comment, "field 'web_community_comment'", WebView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mIvPublishComment = Utils.findRequiredViewAsType(source, R.id.iv_publish_comment, "field 'mIvPublishComment'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_bottom_float_comment, "field 'mLlBottomFloatComment' and method 'onClick'");
    target.mLlBottomFloatComment = Utils.castView(view, R.id.ll_bottom_float_comment, "field 'mLlBottomFloatComment'", LinearLayout.class);
    llBottomFloatCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_net_lin, "field 'not_net_lin' and method 'onClick'");
    target.not_net_lin = Utils.castView(view, R.id.not_net_lin, "field 'not_net_lin'", LinearLayout.class);
    notNetLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. It nulls the target's view fields and removes the three
   * listeners, so the fragment no longer holds the views.
   */
  @Override
  public void unbind() {
    CommunityCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_community_comment = null;
    target.mAppbar = null;
    target.mIvPublishComment = null;
    target.mLlBottomFloatComment = null;
    target.not_net_lin = null;

    llBottomFloatCommentView.setOnClickListener(null);
    llBottomFloatCommentView = null;
    notNetLinView.setOnClickListener(null);
    notNetLinView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
