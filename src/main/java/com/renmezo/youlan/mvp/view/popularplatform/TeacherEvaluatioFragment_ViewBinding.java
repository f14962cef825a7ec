/*
 * Binds TeacherEvaluatioFragment's layout. The constructor stores fourteen required views on the
 * fragment's fields, from the title and save icon to the app bar, refresh layout, tab layout and
 * the vote and rank lists. It then attaches click handlers to the close, vote rule, search and
 * save views, each calling the fragment's one onClick. Those four clickable views have no field on
 * the fragment and are kept only here so unbind can detach them. unbind is allowed once and clears
 * both the fragment's fields and the listeners.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TeacherEvaluatioFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets this to null, which makes any later unbind throw.
   */
  private TeacherEvaluatioFragment target;

  /**
   * Held only for unbind, since the fragment keeps no reference to these four clickable views.
   */
  private View flCloseView;

  private View tvTeacherVoteRuleView;

  private View llTeacherSearchView;

  private View flSaveView;

  public TeacherEvaluatioFragment_ViewBinding(final TeacherEvaluatioFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class, so a layout lacking any of these ids fails during binding.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", ImageView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tv_teacher_deadline = Utils.findRequiredViewAsType(source, R.id.tv_teacher_deadline, "field 'tv_teacher_deadline'", TextView.class);
    target.tv_teacher_day_01 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_day_01, "field 'tv_teacher_day_01'", TextView.class);
    target.tv_teacher_day_02 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_day_02, "field 'tv_teacher_day_02'", TextView.class);
    target.tv_teacher_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_teacher_vote_num, "field 'tv_teacher_vote_num'", TextView.class);
    target.ll_vote_bg = Utils.findRequiredViewAsType(source, R.id.ll_vote_bg, "field 'll_vote_bg'", LinearLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.ll_list_vote = Utils.findRequiredViewAsType(source, R.id.ll_list_vote, "field 'll_list_vote'", LinearLayout.class);
    target.ll_list_rank = Utils.findRequiredViewAsType(source, R.id.ll_list_rank, "field 'll_list_rank'", LinearLayout.class);
    target.recycler_view_vote = Utils.findRequiredViewAsType(source, R.id.recycler_view_vote, "field 'recycler_view_vote'", RecyclerView.class);
    target.recycler_view_rank = Utils.findRequiredViewAsType(source, R.id.recycler_view_rank, "field 'recycler_view_rank'", RecyclerView.class);
    // This view is bound by method alone, so the description names only onClick and the view is
    // not cast to a type.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    flCloseView = view;
    // Debounced like the other three: a second tap before the main thread re-enables clicks is
    // dropped, and onClick receives the clicked view, which distinguishes the four sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_vote_rule, "method 'onClick'");
    tvTeacherVoteRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teacher_search, "method 'onClick'");
    llTeacherSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_save, "method 'onClick'");
    flSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherEvaluatioFragment target = this.target;
    // Checking and clearing target first means a repeated unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen field-bound views are nulled here; the four click-only views are handled
    // below.
    target.tv_title = null;
    target.img_save = null;
    target.appbarlayout = null;
    target.refreshLayout = null;
    target.tv_teacher_deadline = null;
    target.tv_teacher_day_01 = null;
    target.tv_teacher_day_02 = null;
    target.tv_teacher_vote_num = null;
    target.ll_vote_bg = null;
    target.tab_layout = null;
    target.ll_list_vote = null;
    target.ll_list_rank = null;
    target.recycler_view_vote = null;
    target.recycler_view_rank = null;

    // Removing the listeners stops the views, which may outlive this binding, from holding the
    // fragment through the click closures.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    tvTeacherVoteRuleView.setOnClickListener(null);
    tvTeacherVoteRuleView = null;
    llTeacherSearchView.setOnClickListener(null);
    llTeacherSearchView = null;
    flSaveView.setOnClickListener(null);
    flSaveView = null;
  }
}
