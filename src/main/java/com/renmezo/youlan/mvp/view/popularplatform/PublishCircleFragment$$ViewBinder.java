/*
 * Connects the views of a publish-circle layout to fields of a PublishCircleFragment and sends
 * their clicks to the fragment's single onClick method. bind looks up each view by resource id in
 * the given source, casts it and stores it on the target. Five of the nine views also get a click
 * listener. unbind clears the same nine fields, so the fragment may use them only between the two
 * calls.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class PublishCircleFragment$$ViewBinder<T extends PublishCircleFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using the description string to name the
    // field, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.publish, "field 'tvPublish'");
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the first, so a quick double tap on publish calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one expression. The cast throws if the view
    // is not the field's declared type.
    target.edTitle = finder.castView(finder.findRequiredView(source, R.id.circle_title, "field 'edTitle'"), R.id.circle_title, "field 'edTitle'");
    target.edIntro = finder.castView(finder.findRequiredView(source, R.id.circle_intro, "field 'edIntro'"), R.id.circle_intro, "field 'edIntro'");
    target.tvPublishTo = finder.castView(finder.findRequiredView(source, R.id.publish_toname, "field 'tvPublishTo'"), R.id.publish_toname, "field 'tvPublishTo'");
    view = finder.findRequiredView(source, R.id.addlayout, "field 'addPhotoLayout' and method 'onClick'");
    target.addPhotoLayout = finder.castView(view, R.id.addlayout, "field 'addPhotoLayout'");
    // Every listener forwards to the same target.onClick, which must tell the views apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_img, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = finder.castView(view, R.id.circle_img, "field 'imgAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'addTipLayout' and method 'onClick'");
    target.addTipLayout = finder.castView(view, R.id.tip_layout, "field 'addTipLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
    view = finder.findRequiredView(source, R.id.publishto_layout, "field 'publishtoLayout' and method 'onClick'");
    target.publishtoLayout = finder.castView(view, R.id.publishto_layout, "field 'publishtoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on the views and still refer to
   * the target.
   */
  @Override public void unbind(T target) {
    target.tvPublish = null;
    target.edTitle = null;
    target.edIntro = null;
    target.tvPublishTo = null;
    target.addPhotoLayout = null;
    target.imgAdd = null;
    target.addTipLayout = null;
    target.mRlBack = null;
    target.publishtoLayout = null;
  }
}
