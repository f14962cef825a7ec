/*
 * Connects AssociationEvaluationFragment to its layout. Fourteen view fields are filled by id.
 * Four views without a field (the close, save, search and vote-rule areas) get debounced listeners
 * that all call the fragment's single onClick. unbind reverses this by clearing the fields,
 * removing the listeners and dropping the stored views, and it may run only once.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class AssociationEvaluationFragment_ViewBinding implements Unbinder {
  private AssociationEvaluationFragment target;

  /**
   * Click-only views are kept in these fields because the fragment has no field for them, and
   * unbind needs them to detach the listeners.
   */
  private View view_fl_close;

  private View view_fl_save;

  private View view_ll_teacher_search;

  private View view_tv_teacher_vote_rule;

  /**
   * Every lookup is required: an absent id or a wrong view type throws, and the quoted text names
   * the field or method in the message.
   */
  public AssociationEvaluationFragment_ViewBinding(final AssociationEvaluationFragment target, View source) {
    this.target = target;

    View view;
    target.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.ll_list_vote = Utils.findRequiredViewAsType(source, R.id.ll_list_vote, "field 'll_list_vote'", LinearLayout.class);
    target.recycler_view_vote = Utils.findRequiredViewAsType(source, R.id.recycler_view_vote, "field 'recycler_view_vote'", RecyclerView.class);
    target.tv_teacher_deadline = Utils.findRequiredViewAsType(source, R.id.tv_teacher_deadline, "field 'tv_teacher_deadline'", TextView.class);
    target.tv_teacher_day_01 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_day_01, "field 'tv_teacher_day_01'", TextView.class);
    target.tv_teacher_day_02 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_day_02, "field 'tv_teacher_day_02'", TextView.class);
    target.tv_teacher_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_teacher_vote_num, "field 'tv_teacher_vote_num'", TextView.class);
    target.ll_list_rank = Utils.findRequiredViewAsType(source, R.id.ll_list_rank, "field 'll_list_rank'", LinearLayout.class);
    target.recycler_view_rank = Utils.findRequiredViewAsType(source, R.id.recycler_view_rank, "field 'recycler_view_rank'", RecyclerView.class);
    target.ll_vote_bg = Utils.findRequiredViewAsType(source, R.id.ll_vote_bg, "field 'll_vote_bg'", LinearLayout.class);
    // The description names only the method, since this id binds a click and no field.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view_fl_close = view;
    // Debouncing drops a fast repeat tap, so a double tap on close runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click sources call this same method with the clicked view, so the fragment's
        // onClick must tell them apart by that view.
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
    view = Utils.findRequiredView(source, R.id.ll_teacher_search, "method 'onClick'");
    view_ll_teacher_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_vote_rule, "method 'onClick'");
    view_tv_teacher_vote_rule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssociationEvaluationFragment target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so a repeat throws
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.img_save = null;
    target.tv_title = null;
    target.tab_layout = null;
    target.appbarlayout = null;
    target.refreshLayout = null;
    target.ll_list_vote = null;
    target.recycler_view_vote = null;
    target.tv_teacher_deadline = null;
    target.tv_teacher_day_01 = null;
    target.tv_teacher_day_02 = null;
    target.tv_teacher_vote_num = null;
    target.ll_list_rank = null;
    target.recycler_view_rank = null;
    target.ll_vote_bg = null;

    // Listeners are removed before the stored views are dropped, so the old views no longer point
    // back to the fragment through them.
    view_fl_close.setOnClickListener(null);
    view_fl_close = null;
    view_fl_save.setOnClickListener(null);
    view_fl_save = null;
    view_ll_teacher_search.setOnClickListener(null);
    view_ll_teacher_search = null;
    view_tv_teacher_vote_rule.setOnClickListener(null);
    view_tv_teacher_vote_rule = null;
  }
}
