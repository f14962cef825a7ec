/*
 * Binds the zoomable image, the back button and the delete text of
 * UserResumeSkillPhotoDetailFragment, sends both clicks to the fragment's single onClick, and
 * undoes all of it in unbind.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.renmezo.youlan.witgets.TouchImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserResumeSkillPhotoDetailFragment_ViewBinding implements Unbinder {
  private UserResumeSkillPhotoDetailFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment
   * fields are nulled.
   */
  private View view_tv_delete;

  private View view_img_back;

  public UserResumeSkillPhotoDetailFragment_ViewBinding(final UserResumeSkillPhotoDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ivPager = Utils.findRequiredViewAsType(source, R.id.iv_pager, "field 'ivPager'", TouchImageView.class);
    // The view is looked up once, then cast to the field type and also used as the click source.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view_img_back = view;
    // The debouncing listener drops a quick repeat click, so one double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view_tv_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserResumeSkillPhotoDetailFragment target = this.target;
    // Throws on a second call because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPager = null;
    target.imgBack = null;
    target.tvDelete = null;

    view_tv_delete.setOnClickListener(null);
    view_tv_delete = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
