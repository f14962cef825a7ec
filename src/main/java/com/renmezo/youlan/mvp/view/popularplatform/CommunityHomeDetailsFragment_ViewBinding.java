/*
 * Generated ButterKnife binder for CommunityHomeDetailsFragment. The constructor resolves every
 * required view from the inflated layout into the fragment's fields and throws if an id is missing
 * or has the wrong type. Six views get debounced click listeners that all forward to
 * target.onViewClicked, which must tell them apart by view id. Five of those six also fill a
 * field; fl_close gets only a listener. The six listener views are stored here so unbind can
 * detach them and drop every reference.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommunityHomeDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings are already
   * gone.
   */
  private CommunityHomeDetailsFragment target;

  /**
   * These six fields exist only for unbind, which needs each view that received a listener.
   */
  private View ivHomeTopView;

  private View llLikeView;

  private View llCommentView;

  private View llShareView;

  private View btnSendView;

  private View flCloseView;

  /**
   * Plain lookups and lookups that also get a listener are interleaved. If a required id is
   * missing, Utils throws, and every field after that point stays unset.
   */
  public CommunityHomeDetailsFragment_ViewBinding(final CommunityHomeDetailsFragment target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    View view;
    // findRequiredView followed by castView is used where a field also gets a listener, so one
    // view object serves both.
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
    target.mIvLikeSelected = Utils.findRequiredViewAsType(source, R.id.iv_like_selected, "field 'mIvLikeSelected'", ImageView.class);
    target.mIvLikeNormal = Utils.findRequiredViewAsType(source, R.id.iv_like_normal, "field 'mIvLikeNormal'", ImageView.class);
    target.mFlLike = Utils.findRequiredViewAsType(source, R.id.fl_like, "field 'mFlLike'", FrameLayout.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike' and method 'onViewClicked'");
    target.mLlLike = Utils.castView(view, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtSendContent = Utils.findRequiredViewAsType(source, R.id.edt_send_content, "field 'mEdtSendContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSendComment = Utils.findRequiredViewAsType(source, R.id.ll_send_comment, "field 'mLlSendComment'", LinearLayout.class);
    target.mLlMoreType = Utils.findRequiredViewAsType(source, R.id.ll_more_type, "field 'mLlMoreType'", LinearLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // The close view has no field, so keeping it in flCloseView is the only way unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws IllegalStateException. After one call, the fragment's eighteen
   * view fields are null, so fragment code that touches them later must check for null.
   */
  @Override
  public void unbind() {
    CommunityHomeDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mAppbar = null;
    target.mRvDetails = null;
    target.mRefreshLayout = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mIvLikeSelected = null;
    target.mIvLikeNormal = null;
    target.mFlLike = null;
    target.mTvLikeCount = null;
    target.mLlLike = null;
    target.mLlComment = null;
    target.mLlShare = null;
    target.mEdtSendContent = null;
    target.mBtnSend = null;
    target.mLlSendComment = null;
    target.mLlMoreType = null;
    target.mTvComment = null;

    // Listeners are removed so the views no longer hold listener objects that reference the
    // fragment.
    ivHomeTopView.setOnClickListener(null);
    ivHomeTopView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
