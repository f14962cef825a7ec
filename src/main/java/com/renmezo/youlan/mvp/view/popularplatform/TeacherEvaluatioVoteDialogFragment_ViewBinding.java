/*
 * Connects the voting dialog's layout to its fields and click handler. The constructor looks up
 * each required view by id, stores it in the fragment, and routes clicks on the close, vote and
 * gold views to the fragment's onClick through debouncing listeners. unbind reverses this by
 * clearing the fragment's view fields and the listeners, and it may run only once.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class TeacherEvaluatioVoteDialogFragment_ViewBinding implements Unbinder {
  private TeacherEvaluatioVoteDialogFragment target;

  private View viewImgClose;

  private View viewBtVote;

  private View viewGoGold;

  public TeacherEvaluatioVoteDialogFragment_ViewBinding(
      final TeacherEvaluatioVoteDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.today_intro = Utils.findRequiredViewAsType(source, R.id.today_intro, "field 'today_intro'", TextView.class);
    target.info_intro = Utils.findRequiredViewAsType(source, R.id.info_intro, "field 'info_intro'", TextView.class);
    // The vote button is both a field and a click target, so it is looked up untyped first and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.bt_vote, "field 'bt_vote' and method 'onClick'");
    target.bt_vote = Utils.castView(view, R.id.bt_vote, "field 'bt_vote'", Button.class);
    viewBtVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_gold, "method 'onClick'");
    viewGoGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherEvaluatioVoteDialogFragment target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_intro = null;
    target.today_intro = null;
    target.info_intro = null;
    target.bt_vote = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back to the fragment.
    viewBtVote.setOnClickListener(null);
    viewBtVote = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewGoGold.setOnClickListener(null);
    viewGoGold = null;
  }
}
