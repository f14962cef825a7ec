/*
 * Binds the three views of an announcement row to the matching fields of SystemAnnounViewHolder
 * and clears them again. bind looks up each id in source, fails with the quoted field name if the
 * view is missing, and casts it to the field's type. unbind sets all three fields back to null.
 */
package com.renmezo.youlan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class SystemAnnouncementAdapters$SystemAnnounViewHolder$$ViewBinder<T extends SystemAnnouncementAdapters.SystemAnnounViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.lin_system_annount, "field 'lin_system_annount'");
    target.lin_system_annount = finder.castView(view, R.id.lin_system_annount, "field 'lin_system_annount'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
    target.img_avatar = finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
  }

  @Override
  public void unbind(T target) {
    target.tv_content = null;
    target.lin_system_annount = null;
    target.img_avatar = null;
  }
}
