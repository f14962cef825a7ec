/*
 * Binds the job-row views of HomeJobADVAdapter.ViewHolder and later releases them. The constructor
 * looks up eight views in the inflated row by resource id and stores each, cast to its declared
 * type, in the holder's package-private fields. unbind() reverses this by nulling those fields and
 * dropping the holder reference, and it may run only once per binding.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.haozhang.lib.SlantedTextView;

public class HomeJobADVAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and cleared; it stays set until unbind() runs, and null
   * afterwards marks the binding as spent.
   */
  private HomeJobADVAdapter.ViewHolder target;

  public HomeJobADVAdapter$ViewHolder_ViewBinding(HomeJobADVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; a missing or mistyped view
    // makes it fail, and the quoted field name goes into that error, so a layout without any of
    // these eight ids cannot be bound.
    target.mImgJobAvatar = Utils.findRequiredViewAsType(source, R.id.img_job_avatar, "field 'mImgJobAvatar'", ImageView.class);
    target.mTvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'mTvJobType'", SlantedTextView.class);
    target.mRlImgAvatar = Utils.findRequiredViewAsType(source, R.id.rl_img_avatar, "field 'mRlImgAvatar'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'mTvJobSalary'", TextView.class);
    target.mTvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'mTvJobAddress'", TextView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeJobADVAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of silently nulling fields of a holder that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // keeps the holder alive.
    this.target = null;

    target.mImgJobAvatar = null;
    target.mTvJobType = null;
    target.mRlImgAvatar = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvJobSalary = null;
    target.mTvJobAddress = null;
    target.mRlParent = null;
  }
}
