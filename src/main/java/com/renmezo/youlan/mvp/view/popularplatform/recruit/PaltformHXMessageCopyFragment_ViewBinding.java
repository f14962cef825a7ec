/*
 * Binding class in ButterKnife's generated form. The constructor looks up five views and stores
 * them on the fragment, then routes clicks on fl_close and fl_save to the fragment's onClick.
 * unbind clears all of these, and can run only once per instance.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.witgets.LoadingLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

/**
 * Holds the fragment and the two clickable views so unbind can clear exactly what the constructor
 * set.
 */
public class PaltformHXMessageCopyFragment_ViewBinding implements Unbinder {
  private PaltformHXMessageCopyFragment target;

  private View view_fl_close;

  private View view_fl_save;

  public PaltformHXMessageCopyFragment_ViewBinding(final PaltformHXMessageCopyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    // A bad layout therefore fails at bind time rather than on first use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
    target.recUserMessage = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recUserMessage'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view_fl_close = view;
    // Both click handlers use DebouncingOnClickListener, which drops a second click arriving in
    // the same frame, even across the two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_save, "method 'onClick'");
    view_fl_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaltformHXMessageCopyFragment target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_save = null;
    target.loading_layout = null;
    target.recUserMessage = null;
    target.mRefresh = null;

    // Removing the listeners drops their references to the fragment, since each anonymous listener
    // captures target.
    view_fl_close.setOnClickListener(null);
    view_fl_close = null;
    view_fl_save.setOnClickListener(null);
    view_fl_save = null;
  }
}
