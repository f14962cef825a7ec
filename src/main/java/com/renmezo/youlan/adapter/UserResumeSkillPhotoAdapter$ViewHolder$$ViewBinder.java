/*
 * Looks up the img_user_avatar view in the source and stores it as the target holder's
 * mImgUserAvatar, clearing that field again on unbind.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class UserResumeSkillPhotoAdapter$ViewHolder$$ViewBinder<T extends UserResumeSkillPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'mImgUserAvatar'");
    target.mImgUserAvatar = (ImageView) finder.castView(view, R.id.img_user_avatar, "field 'mImgUserAvatar'");
  }

  /**
   * Setting the field to null drops the holder's reference to the view, so reading it before the
   * next bind gives null.
   */
  @Override public void unbind(T target) {
    target.mImgUserAvatar = null;
  }
}
