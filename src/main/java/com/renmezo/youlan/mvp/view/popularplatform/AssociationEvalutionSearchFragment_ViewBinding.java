/*
 * Binds the search fragment's views from the inflated layout into the fragment's fields, and
 * routes taps on the clear icon, the close frame and the cancel text to the fragment's one onClick
 * method. The constructor does every lookup in a single pass, and unbind undoes it. A second
 * unbind finds the target already cleared and throws. The three clickable views are kept in fields
 * here only so that unbind can detach their listeners.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AssociationEvalutionSearchFragment_ViewBinding implements Unbinder {
  private AssociationEvalutionSearchFragment target;

  private View ivSearchClearView;

  private View flCloseView;

  private View tvCancleView;

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field or method, when the
   * id is missing from source. A layout that drops one of these ids therefore fails at bind time
   * instead of leaving a null field.
   */
  public AssociationEvalutionSearchFragment_ViewBinding(final AssociationEvalutionSearchFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The clear icon is both a field and a click source. It is looked up once as a plain View,
    // cast to ImageView for the field, and that same instance is kept for removing the listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onClick'");
    target.iv_search_clear = Utils.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'", ImageView.class);
    ivSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_loading_vague_search = Utils.findRequiredViewAsType(source, R.id.ll_loading_vague_search, "field 'll_loading_vague_search'", LoadingLayout.class);
    target.recycler_teacher_vague_search = Utils.findRequiredViewAsType(source, R.id.recycler_teacher_vague_search, "field 'recycler_teacher_vague_search'", RecyclerView.class);
    target.refreshLayout_result = Utils.findRequiredViewAsType(source, R.id.refreshLayout_result, "field 'refreshLayout_result'", TwinklingRefreshLayout.class);
    target.recycler_result = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'recycler_result'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssociationEvalutionSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.iv_search_clear = null;
    target.ll_loading_vague_search = null;
    target.recycler_teacher_vague_search = null;
    target.refreshLayout_result = null;
    target.recycler_result = null;

    // Listeners are detached before the references are dropped because each anonymous listener
    // holds the fragment captured from the constructor, and the views would otherwise keep it
    // reachable.
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
