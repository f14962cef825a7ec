/*
 * Wires the three views of a YLifeJobServiceAdapter.ViewHolder in Butter Knife's binding style and
 * clears them again on unbind. The constructor looks each view up by id in the row and assigns it
 * to the holder's package-visible fields; unbind nulls those fields and drops the target.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class YLifeJobServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YLifeJobServiceAdapter.ViewHolder target;

  public YLifeJobServiceAdapter$ViewHolder_ViewBinding(YLifeJobServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvContent'", TextView.class);
    target.mLinJob = Utils.findRequiredViewAsType(source, R.id.lin_job, "field 'mLinJob'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YLifeJobServiceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgContent = null;
    target.mTvContent = null;
    target.mLinJob = null;
  }
}
