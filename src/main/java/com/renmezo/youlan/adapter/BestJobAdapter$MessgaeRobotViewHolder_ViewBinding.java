/*
 * Finds the ten views of the robot-message row by id, casts each one to its field's type and
 * stores it on the holder. unbind then forgets the holder and nulls those same fields. Field names
 * and ids differ here: mLayout takes the view with id tagcontainerLayout and mFlTag the one with
 * id ft_tag_dta.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.dropmenu.library.FlowTagLayout;
import com.renmezo.youlan.util.tagview.TagContainerLayout;

public class BestJobAdapter$MessgaeRobotViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it serves as the already-cleared marker.
   */
  private BestJobAdapter.MessgaeRobotViewHolder target;

  public BestJobAdapter$MessgaeRobotViewHolder_ViewBinding(BestJobAdapter.MessgaeRobotViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs its id present in the row with a matching view type, or binding throws and
    // the holder cannot be built.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImgRobortAvart = Utils.findRequiredViewAsType(source, R.id.img_robort_avart, "field 'mImgRobortAvart'", ImageView.class);
    target.mTvChatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'mTvChatcontent'", TextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvJobCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_company, "field 'mTvJobCompany'", TextView.class);
    target.mTvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'mTvJobSalary'", TextView.class);
    // The nested list that the adapter later fills with the answer options.
    target.mRvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'mRvAnswer'", RecyclerView.class);
    target.mLinJobdetail = Utils.findRequiredViewAsType(source, R.id.lin_job_detail, "field 'mLinJobdetail'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout, "field 'mLayout'", TagContainerLayout.class);
    target.mFlTag = Utils.findRequiredViewAsType(source, R.id.ft_tag_dta, "field 'mFlTag'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    BestJobAdapter.MessgaeRobotViewHolder target = this.target;
    // Guard so that unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mImgRobortAvart = null;
    target.mTvChatcontent = null;
    target.mTvJobName = null;
    target.mTvJobCompany = null;
    target.mTvJobSalary = null;
    target.mRvAnswer = null;
    target.mLinJobdetail = null;
    target.mLayout = null;
    target.mFlTag = null;
  }
}
