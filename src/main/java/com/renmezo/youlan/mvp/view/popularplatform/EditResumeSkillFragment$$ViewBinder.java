/*
 * Connects EditResumeSkillFragment's annotated fields to the views in its inflated layout and
 * routes their clicks to its onViewClicked method. bind finds each required view by id in source
 * and casts it into the matching target field. For the close, save, obtain-time, edit and delete
 * views, bind also attaches a debouncing listener that passes the clicked view to onViewClicked.
 * unbind clears all eight fields. bind must run before the fragment uses any of those fields.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class EditResumeSkillFragment$$ViewBinder<T extends EditResumeSkillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in source, so every
    // view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_colose, "field 'mImgColose' and method 'onViewClicked'");
    target.mImgColose = finder.castView(view, R.id.img_colose, "field 'mImgColose'");
    // The debouncing listener drops rapid repeat clicks before reaching onViewClicked, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_save, "field 'mImgSave' and method 'onViewClicked'");
    target.mImgSave = finder.castView(view, R.id.img_save, "field 'mImgSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, the name field and the photo list get no click listener; they are only stored
    // in the target.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_skill_certificate_name, "field 'mEtSkillCertificateName'");
    target.mEtSkillCertificateName = finder.castView(view, R.id.et_skill_certificate_name, "field 'mEtSkillCertificateName'");
    view = finder.findRequiredView(source, R.id.tv_skill_obtain_time, "field 'mTvSkillObtainTime' and method 'onViewClicked'");
    target.mTvSkillObtainTime = finder.castView(view, R.id.tv_skill_obtain_time, "field 'mTvSkillObtainTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_edit_resume, "field 'mImgEditResume' and method 'onViewClicked'");
    target.mImgEditResume = finder.castView(view, R.id.img_edit_resume, "field 'mImgEditResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_add_photos, "field 'mRvAddPhotos'");
    target.mRvAddPhotos = finder.castView(view, R.id.rv_add_photos, "field 'mRvAddPhotos'");
    view = finder.findRequiredView(source, R.id.button_delete_skill_exprence, "field 'mButtonDeleteSkillExprence' and method 'onViewClicked'");
    target.mButtonDeleteSkillExprence = finder.castView(view, R.id.button_delete_skill_exprence, "field 'mButtonDeleteSkillExprence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field that bind sets is cleared here, so a field added to bind needs a matching line
    // here.
    target.mImgColose = null;
    target.mImgSave = null;
    target.mToolbar = null;
    target.mEtSkillCertificateName = null;
    target.mTvSkillObtainTime = null;
    target.mImgEditResume = null;
    target.mRvAddPhotos = null;
    target.mButtonDeleteSkillExprence = null;
  }
}
