/*
 * Connects the camera fragment to its layout: bind looks up each view by resource id in the
 * source, casts it and stores it in the matching target field. It also makes the confirm button,
 * the restart text and the camera icon pass their clicks to the target's onViewClicked. unbind
 * clears the seven view fields again, so the fragment can only use them between bind and unbind.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class CustomCameraFragment$$ViewBinder<T extends CustomCameraFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is not in the source, and the description string names
    // the field in that error; castView then assigns the view to the field's declared type.
    target.surfaceView = finder.castView((View) finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView'"), R.id.surfaceView, "field 'surfaceView'");
    target.tv_camera_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_camera_time, "field 'tv_camera_time'"), R.id.tv_camera_time, "field 'tv_camera_time'");
    target.tv_camera_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_camera_date, "field 'tv_camera_date'"), R.id.tv_camera_date, "field 'tv_camera_date'");
    target.tv_camera_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_camera_address, "field 'tv_camera_address'"), R.id.tv_camera_address, "field 'tv_camera_address'");
    target.tv_camera_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_camera_name, "field 'tv_camera_name'"), R.id.tv_camera_name, "field 'tv_camera_name'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_camera_sure, "field 'btn_camera_sure' and method 'onViewClicked'");
    target.btn_camera_sure = finder.castView(view, R.id.btn_camera_sure, "field 'btn_camera_sure'");
    // The debouncing listener drops clicks that come in quick succession before onViewClicked sees
    // them; the fragment still applies its own fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_camera_restart, "field 'tv_camera_restart' and method 'onViewClicked'");
    target.tv_camera_restart = finder.castView(view, R.id.tv_camera_restart, "field 'tv_camera_restart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The camera icon is wired for clicks only; it has no field, so unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.img_camera_camera, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.surfaceView = null;
    target.tv_camera_time = null;
    target.tv_camera_date = null;
    target.tv_camera_address = null;
    target.tv_camera_name = null;
    target.btn_camera_sure = null;
    target.tv_camera_restart = null;
  }
}
