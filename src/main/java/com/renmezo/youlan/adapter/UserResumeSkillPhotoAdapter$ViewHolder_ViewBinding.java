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
public class UserResumeSkillPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserResumeSkillPhotoAdapter.ViewHolder target;

  @UiThread
  public UserResumeSkillPhotoAdapter$ViewHolder_ViewBinding(
      UserResumeSkillPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the item view has no ImageView with this id. The text names the field in the error
    // message.
    target.mImgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'mImgUserAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserResumeSkillPhotoAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserAvatar = null;
  }
}
