package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

/**
 * Fills the holder's image view from the item view and clears it again on unbind.
 */
public class UserResumeSkillPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserResumeSkillPhotosAdapter.ViewHolder target;

  @UiThread
  public UserResumeSkillPhotosAdapter$ViewHolder_ViewBinding(
      UserResumeSkillPhotosAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the item view has no ImageView with this id. The text names the field in the error
    // message.
    target.imgUserSkill = Utils.findRequiredViewAsType(source, R.id.img_user_skill, "field 'imgUserSkill'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserResumeSkillPhotosAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserSkill = null;
  }
}
