/*
 * Binds the vote button and two text views of AssociationEvalutionVoteDialogFragment, and routes
 * taps on the vote button and the close image to its onClick.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class AssociationEvalutionVoteDialogFragment_ViewBinding implements Unbinder {
  private AssociationEvalutionVoteDialogFragment target;

  private View view_bt_vote;

  private View view_img_close;

  public AssociationEvalutionVoteDialogFragment_ViewBinding(final AssociationEvalutionVoteDialogFragment target, View source) {
    this.target = target;

    View view;
    // bt_vote is both a field and a click source, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_vote, "field 'bt_vote' and method 'onClick'");
    target.bt_vote = Utils.castView(view, R.id.bt_vote, "field 'bt_vote'", Button.class);
    view_bt_vote = view;
    // Debouncing stops a fast double tap on vote from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.today_intro = Utils.findRequiredViewAsType(source, R.id.today_intro, "field 'today_intro'", TextView.class);
    // The close image has no field; it is kept only in view_img_close for unbind.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view_img_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssociationEvalutionVoteDialogFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_vote = null;
    target.tv_intro = null;
    target.today_intro = null;

    // Detaching the listeners breaks the link from the old views back to the fragment.
    view_bt_vote.setOnClickListener(null);
    view_bt_vote = null;
    view_img_close.setOnClickListener(null);
    view_img_close = null;
  }
}
