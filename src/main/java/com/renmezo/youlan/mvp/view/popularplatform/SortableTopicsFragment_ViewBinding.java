/*
 * Binds eight views of a SortableTopicsFragment layout to the fragment's fields and forwards
 * clicks on four of them to target.onViewClicked. The constructor finds each view in source by id
 * and casts it to the field's type. For each clickable view it also saves the view in a private
 * field and attaches a DebouncingOnClickListener. unbind clears the target reference, then the
 * fragment's fields, then the saved views' listeners, and it throws IllegalStateException if it is
 * called again.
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

public class SortableTopicsFragment_ViewBinding implements Unbinder {
  private SortableTopicsFragment target;

  /**
   * Only views that were given a listener are tracked here, so unbind can detach exactly those
   * four.
   */
  private View tvChoiceClickView;
  private View tvNewestClickView;
  private View ivHomeTopClickView;
  private View llPublishTalkClickView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public SortableTopicsFragment_ViewBinding(final SortableTopicsFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so the same reference can serve both the typed field and
    // the listener setup.
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'mTvChoice' and method 'onViewClicked'");
    target.mTvChoice = Utils.castView(view, R.id.tv_choice, "field 'mTvChoice'", TextView.class);
    tvChoiceClickView = view;
    // Every listener calls the single onViewClicked, which has to branch on the clicked view to
    // know which of the four was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onViewClicked'");
    target.mTvNewest = Utils.castView(view, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    tvNewestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler go straight through findRequiredViewAsType, which does the
    // lookup and the type check in one call.
    target.mRvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'mRvTopics'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = Utils.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    ivHomeTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound between two clickable ones, but it receives no listener and so has no
    // saved view field.
    target.mRlSelectSort = Utils.findRequiredViewAsType(source, R.id.rl_select_sort, "field 'mRlSelectSort'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_publish_talk, "field 'mLlPublishTalk' and method 'onViewClicked'");
    target.mLlPublishTalk = Utils.castView(view, R.id.ll_publish_talk, "field 'mLlPublishTalk'", LinearLayout.class);
    llPublishTalkClickView = view;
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
    SortableTopicsFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws here instead of
    // touching fields that were already cleared.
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

    // Each saved view received a listener in the constructor, so these fields are non-null on the
    // first unbind. Setting them to null afterwards drops this object's own references to the
    // views.
    tvChoiceClickView.setOnClickListener(null);
    tvChoiceClickView = null;
    tvNewestClickView.setOnClickListener(null);
    tvNewestClickView = null;
    ivHomeTopClickView.setOnClickListener(null);
    ivHomeTopClickView = null;
    llPublishTalkClickView.setOnClickListener(null);
    llPublishTalkClickView = null;
  }
}
