/*
 * Fills the six view fields of UserResumeDialogFragment from a root view and clears them again in
 * unbind; no click listeners are set.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserResumeDialogFragment_ViewBinding implements Unbinder {
  private UserResumeDialogFragment target;

  /**
   * Each lookup throws, with a message naming the field, if the id is absent or has another view
   * type, so the layout must contain all six.
   */
  public UserResumeDialogFragment_ViewBinding(final UserResumeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.imgColose = Utils.findRequiredViewAsType(source, R.id.img_colose, "field 'imgColose'", ImageView.class);
    target.imgResumeAvatar = Utils.findRequiredViewAsType(source, R.id.img_resume_avatar, "field 'imgResumeAvatar'", ImageView.class);
    target.btnEditResume = Utils.findRequiredViewAsType(source, R.id.btn_edit_resume, "field 'btnEditResume'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    UserResumeDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.rl_background = null;
    target.imgColose = null;
    target.imgResumeAvatar = null;
    target.btnEditResume = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
