/*
 * Binds the views of UserResumeHighEducationFragment's layout into its fields and sends clicks on
 * five of them to its onClick, following ButterKnife's Unbinder contract. The constructor looks up
 * each view by id in source, casts it, and assigns it to the target. Each clickable view is also
 * kept in a field of its own so that unbind can detach its listener later. unbind is meant to be
 * called once after construction; it clears the target's fields and the listeners, and a second
 * call throws.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserResumeHighEducationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private UserResumeHighEducationFragment target;

  /**
   * Each view* field holds a clickable view apart from the target's field, so unbind can still
   * remove that view's listener after the target's fields are nulled.
   */
  private View viewUserEducationLever;

  private View viewTvOne;

  private View viewTvTwo;

  private View viewImgUserColose;

  private View viewImgSaveInfo;

  public UserResumeHighEducationFragment_ViewBinding(final UserResumeHighEducationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if source has no view with the id; castView
    // fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_user_education_lever, "field 'tvUserEducationLever' and method 'onClick'");
    target.tvUserEducationLever = Utils.castView(view, R.id.tv_user_education_lever, "field 'tvUserEducationLever'", TextView.class);
    viewUserEducationLever = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before doClick forwards
    // to target.onClick. All five views share that one handler, so it must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditText fields get no listener, so they need no matching view* field.
    target.editUserUniversity = Utils.findRequiredViewAsType(source, R.id.edit_user_university, "field 'editUserUniversity'", EditText.class);
    target.editUserSkill = Utils.findRequiredViewAsType(source, R.id.edit_user_skill, "field 'editUserSkill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    viewTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_colose, "field 'mImgUserColose' and method 'onClick'");
    target.mImgUserColose = Utils.castView(view, R.id.img_user_colose, "field 'mImgUserColose'", ImageView.class);
    viewImgUserColose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_save_info, "field 'mImgSaveInfo' and method 'onClick'");
    target.mImgSaveInfo = Utils.castView(view, R.id.img_save_info, "field 'mImgSaveInfo'", ImageView.class);
    viewImgSaveInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserResumeHighEducationFragment target = this.target;
    // Because this.target is nulled before anything else is cleared, a second unbind call fails
    // fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserEducationLever = null;
    target.editUserUniversity = null;
    target.editUserSkill = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.mImgUserColose = null;
    target.mImgSaveInfo = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // fragment after unbinding.
    viewUserEducationLever.setOnClickListener(null);
    viewUserEducationLever = null;
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;
    viewImgUserColose.setOnClickListener(null);
    viewImgUserColose = null;
    viewImgSaveInfo.setOnClickListener(null);
    viewImgSaveInfo = null;
  }
}
