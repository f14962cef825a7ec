/*
 * Binds the enterprise-circle fragment's views into its fields and sends clicks on four of them to
 * one onViewClicked handler. Lookups happen once in the constructor against the given source view,
 * and a missing id or a view of the wrong type fails there. The binding holds the target and the
 * clickable views until unbind releases them. Unbind clears the fragment's fields, detaches the
 * listeners and refuses a repeat call.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EnterpriseCircleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EnterpriseCircleFragment target;

  /**
   * References to the four clickable views, held for detaching their listeners on unbind.
   */
  private View tvChoiceView;

  private View tvNewestView;

  private View ivHomeTopView;

  private View llPublishTalkView;

  public EnterpriseCircleFragment_ViewBinding(final EnterpriseCircleFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_choice is missing from source, quoting the field and handler in the message.
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'mTvChoice' and method 'onViewClicked'");
    target.mTvChoice = Utils.castView(view, R.id.tv_choice, "field 'mTvChoice'", TextView.class);
    tvChoiceView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onViewClicked'");
    target.mTvNewest = Utils.castView(view, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    tvNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The topic list, refresh layout, sort bar and bottom float area are only assigned, with no
    // click handling.
    target.mRvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'mRvTopics'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = Utils.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    ivHomeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlSelectSort = Utils.findRequiredViewAsType(source, R.id.rl_select_sort, "field 'mRlSelectSort'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_publish_talk, "field 'mLlPublishTalk' and method 'onViewClicked'");
    target.mLlPublishTalk = Utils.castView(view, R.id.ll_publish_talk, "field 'mLlPublishTalk'", LinearLayout.class);
    llPublishTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomFloatContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds null here and throws instead of clearing twice.
    EnterpriseCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoice = null;
    target.mTvNewest = null;
    target.mRvTopics = null;
    target.mRefreshLayout = null;
    target.mIvHomeTop = null;
    target.mRlSelectSort = null;
    target.mLlPublishTalk = null;
    target.mLlBottomFloatContent = null;

    // Each saved view loses its listener and reference so the binding no longer reaches the
    // fragment's views.
    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;
    tvNewestView.setOnClickListener(null);
    tvNewestView = null;
    ivHomeTopView.setOnClickListener(null);
    ivHomeTopView = null;
    llPublishTalkView.setOnClickListener(null);
    llPublishTalkView = null;
  }
}
