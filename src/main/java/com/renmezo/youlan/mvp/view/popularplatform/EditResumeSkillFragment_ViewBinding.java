/*
 * Binds the edit-skill fragment's views from a root view into the fragment's fields and routes
 * clicks on five of them to the fragment's single onViewClicked handler. The constructor does all
 * lookups at once, so the layout passed as source must contain every listed id. The class keeps
 * the target and the clickable views until unbind clears them. Unbind must be called at most once,
 * after which the fragment's view fields are null.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class EditResumeSkillFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it and uses that null to reject a second call.
   */
  private EditResumeSkillFragment target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners later.
   */
  private View imgColoseView;

  private View imgSaveView;

  private View tvSkillObtainTimeView;

  private View imgEditResumeView;

  private View buttonDeleteSkillExprenceView;

  public EditResumeSkillFragment_ViewBinding(final EditResumeSkillFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.img_colose, "field 'mImgColose' and method 'onViewClicked'");
    // castView fails with the same kind of message if the found view is not an ImageView.
    target.mImgColose = Utils.castView(view, R.id.img_colose, "field 'mImgColose'", ImageView.class);
    imgColoseView = view;
    // Every click listener here calls the same onViewClicked, so the fragment must tell the close,
    // save, time, edit and delete views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_save, "field 'mImgSave' and method 'onViewClicked'");
    target.mImgSave = Utils.castView(view, R.id.img_save, "field 'mImgSave'", ImageView.class);
    imgSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar, name field and photo list get no listener, so no View reference is kept for them.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSkillCertificateName = Utils.findRequiredViewAsType(source, R.id.et_skill_certificate_name, "field 'mEtSkillCertificateName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_obtain_time, "field 'mTvSkillObtainTime' and method 'onViewClicked'");
    target.mTvSkillObtainTime = Utils.castView(view, R.id.tv_skill_obtain_time, "field 'mTvSkillObtainTime'", TextView.class);
    tvSkillObtainTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_resume, "field 'mImgEditResume' and method 'onViewClicked'");
    target.mImgEditResume = Utils.castView(view, R.id.img_edit_resume, "field 'mImgEditResume'", ImageView.class);
    imgEditResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvAddPhotos = Utils.findRequiredViewAsType(source, R.id.rv_add_photos, "field 'mRvAddPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_delete_skill_exprence, "field 'mButtonDeleteSkillExprence' and method 'onViewClicked'");
    target.mButtonDeleteSkillExprence = Utils.castView(view, R.id.button_delete_skill_exprence, "field 'mButtonDeleteSkillExprence'", Button.class);
    buttonDeleteSkillExprenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local before nulling the field lets the rest of the method clear the fragment
    // that was bound.
    EditResumeSkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgColose = null;
    target.mImgSave = null;
    target.mToolbar = null;
    target.mEtSkillCertificateName = null;
    target.mTvSkillObtainTime = null;
    target.mImgEditResume = null;
    target.mRvAddPhotos = null;
    target.mButtonDeleteSkillExprence = null;

    // Listeners are detached through this object's own saved views, since the fragment's fields
    // were nulled above.
    imgColoseView.setOnClickListener(null);
    imgColoseView = null;
    imgSaveView.setOnClickListener(null);
    imgSaveView = null;
    tvSkillObtainTimeView.setOnClickListener(null);
    tvSkillObtainTimeView = null;
    imgEditResumeView.setOnClickListener(null);
    imgEditResumeView = null;
    buttonDeleteSkillExprenceView.setOnClickListener(null);
    buttonDeleteSkillExprenceView = null;
  }
}
