/*
 * Binds the views of a company-search fragment layout onto that fragment's fields and routes three
 * clickable views to its single onClick method. The constructor looks up each view in the given
 * root and casts it to the field's type. It keeps the clickable views in private fields so unbind
 * can later detach their listeners. unbind clears the fragment's view fields and those listeners,
 * and it works only once, because a second call finds the target already null.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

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

public class PlatformCompanySearchingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the bindings are live.
   */
  private PlatformCompanySearchingFragment target;

  private View view7f090687;

  private View view7f09008a;

  private View view7f080230;

  public PlatformCompanySearchingFragment_ViewBinding(
      final PlatformCompanySearchingFragment target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // This view is both assigned to a field and given a click listener, so it is found untyped
    // first and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onClick'");
    target.iv_search_clear = Utils.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'", ImageView.class);
    view7f090687 = view;
    // The debouncing listener filters rapid repeated taps before it passes the view to the
    // fragment's onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_job = Utils.findRequiredViewAsType(source, R.id.tv_select_job, "field 'tv_select_job'", TextView.class);
    target.ll_loading_select_search = Utils.findRequiredViewAsType(source, R.id.ll_loading_select_search, "field 'll_loading_select_search'", LoadingLayout.class);
    target.refreshLayout_result = Utils.findRequiredViewAsType(source, R.id.refreshLayout_result, "field 'refreshLayout_result'", TwinklingRefreshLayout.class);
    target.ll_loading_result = Utils.findRequiredViewAsType(source, R.id.ll_loading_result, "field 'll_loading_result'", LoadingLayout.class);
    target.recycler_result_company = Utils.findRequiredViewAsType(source, R.id.recycler_result_company, "field 'recycler_result_company'", RecyclerView.class);
    target.ll_company_result = Utils.findRequiredViewAsType(source, R.id.ll_company_result, "field 'll_company_result'", LinearLayout.class);
    // This is a listener-only view: no fragment field is set, and the view is kept here only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformCompanySearchingFragment target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.iv_search_clear = null;
    target.tv_select_job = null;
    target.ll_loading_select_search = null;
    target.refreshLayout_result = null;
    target.ll_loading_result = null;
    target.recycler_result_company = null;
    target.ll_company_result = null;

    // Each listener captures the fragment, so removing them stops these views from keeping the
    // fragment reachable.
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
  }
}
