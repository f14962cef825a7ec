/*
 * Wires CropViewActivity's views for ButterKnife. bind finds four required views in the source by
 * id and casts each into the matching target field. It gives the cancel and confirm icons
 * debounced click listeners, and both forward to target.onViewClicked. unbind clears the four
 * fields again.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.cropview.CropImageView;

public class CropViewActivity$$ViewBinder<T extends CropViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing, so the layout must
    // hold every bound id.
    view = finder.findRequiredView(source, R.id.cropImageView, "field 'mCropImageView'");
    target.mCropImageView = finder.castView(view, R.id.cropImageView, "field 'mCropImageView'");
    view = finder.findRequiredView(source, R.id.iv_cropfragment_cancel, "field 'mIvCropfragmentCancel' and method 'onViewClicked'");
    target.mIvCropfragmentCancel = finder.castView(view, R.id.iv_cropfragment_cancel, "field 'mIvCropfragmentCancel'");
    // The debouncing listener drops a click that closely follows an earlier one, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cropfragment_sure, "field 'mIvCropfragmentSure' and method 'onViewClicked'");
    target.mIvCropfragmentSure = finder.castView(view, R.id.iv_cropfragment_sure, "field 'mIvCropfragmentSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mCropImageView = null;
    target.mIvCropfragmentCancel = null;
    target.mIvCropfragmentSure = null;
    target.mToolbar = null;
  }
}
