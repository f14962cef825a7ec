/*
 * Binds the eleven views of the job-question chat row to its holder's fields and clears them
 * again. The constructor finds each view by id in the inflated row and casts it to the field's
 * type. unbind first drops the holder reference and then nulls every field, so the holder no
 * longer keeps the row's views. ButterKnife.bind, called in the holder's constructor, is what
 * creates this object.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.dropmenu.library.FlowTagLayout;
import com.renmezo.youlan.util.tagview.TagContainerLayout;

public class BestJobAdapter$MessageJobQuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private BestJobAdapter.MessageJobQuestionViewHolder target;

  public BestJobAdapter$MessageJobQuestionViewHolder_ViewBinding(
      BestJobAdapter.MessageJobQuestionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if the id is missing from the
    // row or the view has another type. The layout must therefore hold all eleven views.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImgRobortAvart = Utils.findRequiredViewAsType(source, R.id.img_robort_avart, "field 'mImgRobortAvart'", ImageView.class);
    target.mTvChatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'mTvChatcontent'", TextView.class);
    target.mTagcontainerLayout = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout, "field 'mTagcontainerLayout'", TagContainerLayout.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'mTvJobSalary'", TextView.class);
    target.mTvJobCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_company, "field 'mTvJobCompany'", TextView.class);
    target.mTTagDta = Utils.findRequiredViewAsType(source, R.id.ft_tag_dta, "field 'mTTagDta'", FlowTagLayout.class);
    target.mBtnSignup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'mBtnSignup'", Button.class);
    target.mLinJobDetail = Utils.findRequiredViewAsType(source, R.id.lin_job_detail, "field 'mLinJobDetail'", LinearLayout.class);
    target.mTvOtherAnswer = Utils.findRequiredViewAsType(source, R.id.tv_other_answer, "field 'mTvOtherAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    BestJobAdapter.MessageJobQuestionViewHolder target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's fields are null, so using them after unbind throws
    // NullPointerException.
    target.mTvTime = null;
    target.mImgRobortAvart = null;
    target.mTvChatcontent = null;
    target.mTagcontainerLayout = null;
    target.mTvJobName = null;
    target.mTvJobSalary = null;
    target.mTvJobCompany = null;
    target.mTTagDta = null;
    target.mBtnSignup = null;
    target.mLinJobDetail = null;
    target.mTvOtherAnswer = null;
  }
}
