/*
 * Binds the two image views of a gallery item holder by resource id, failing with a message that
 * names the field when a view is missing, and clears both references on unbind so the holder no
 * longer holds the views.
 */
package com.renmezo.youlan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class PIcGllaryAdpter$PicGllaryViewHolder$$ViewBinder<T extends PIcGllaryAdpter.PicGllaryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
        target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    }

    @Override
    public void unbind(T target) {
        target.imgPic = null;
        target.imgDelete = null;
    }
}
