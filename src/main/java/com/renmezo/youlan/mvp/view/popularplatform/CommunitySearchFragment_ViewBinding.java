/*
 * Wires the search screen's views into a CommunitySearchFragment and sends taps on five of them to
 * its onClick. The constructor looks up each id in the root view, writes the typed views into the
 * fragment's fields, attaches debouncing listeners and keeps the clickable views locally. unbind
 * reverses all of this once and rejects a second call.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import zhouyou.flexbox.widget.TagFlowLayout;

public class CommunitySearchFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it is checked so that a repeated unbind throws.
   */
  private CommunitySearchFragment target;

  private View tvSearchLeftView;

  private View tvSearchRightView;

  private View ivSearchClearView;

  private View tvCancleView;

  private View flCloseView;

  public CommunitySearchFragment_ViewBinding(final CommunitySearchFragment target, View source) {
    this.target = target;

    // Each clickable view is found as a plain View, cast into the fragment's field, kept in a
    // local field for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tv_search_left' and method 'onClick'");
    target.tv_search_left = Utils.castView(view, R.id.tv_search_left, "field 'tv_search_left'", TextView.class);
    tvSearchLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the tapped view to the single onClick, which must tell the
        // sources apart from that argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_right, "field 'tv_search_right' and method 'onClick'");
    target.tv_search_right = Utils.castView(view, R.id.tv_search_right, "field 'tv_search_right'", TextView.class);
    tvSearchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text and the loading, history, result and container views take no clicks, so each
    // is bound with one typed lookup. A missing id or a wrong class throws IllegalStateException
    // during construction.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onClick'");
    target.iv_search_clear = Utils.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'", ImageView.class);
    ivSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_loading_select_search = Utils.findRequiredViewAsType(source, R.id.ll_loading_select_search, "field 'll_loading_select_search'", LoadingLayout.class);
    target.flow_layout_history = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'flow_layout_history'", TagFlowLayout.class);
    target.refreshLayout_result = Utils.findRequiredViewAsType(source, R.id.refreshLayout_result, "field 'refreshLayout_result'", TwinklingRefreshLayout.class);
    target.ll_loading_result = Utils.findRequiredViewAsType(source, R.id.ll_loading_result, "field 'll_loading_result'", LoadingLayout.class);
    target.recycler_result = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'recycler_result'", RecyclerView.class);
    target.ll_search_result = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'll_search_result'", LinearLayout.class);
    // tv_cancle and fl_close are bound only for clicks. No fragment field receives them, so these
    // local fields hold the only references needed to detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind checks and nulls target first, so a second call throws instead of repeating the
   * clearing. It then nulls the ten fragment fields and detaches all five listeners. Those
   * listeners captured the fragment and would otherwise keep it reachable from the views.
   */
  @Override
  public void unbind() {
    CommunitySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_left = null;
    target.tv_search_right = null;
    target.et_search = null;
    target.iv_search_clear = null;
    target.ll_loading_select_search = null;
    target.flow_layout_history = null;
    target.refreshLayout_result = null;
    target.ll_loading_result = null;
    target.recycler_result = null;
    target.ll_search_result = null;

    tvSearchLeftView.setOnClickListener(null);
    tvSearchLeftView = null;
    tvSearchRightView.setOnClickListener(null);
    tvSearchRightView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
