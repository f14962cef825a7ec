/*
 * Binds PostcommentActivity's annotated view fields to views found in a layout and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument form accepts any source view. Each lookup goes through
 * Utils.findRequiredViewAsType with the field name as the error description, so a missing or
 * wrongly typed view fails during construction.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class PostcommentActivity_ViewBinding implements Unbinder {
  private PostcommentActivity target;

  public PostcommentActivity_ViewBinding(PostcommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored first so unbind can reach it later; the fields set here are exactly the
   * ones unbind clears.
   */
  public PostcommentActivity_ViewBinding(PostcommentActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.rbOnePj = Utils.findRequiredViewAsType(source, R.id.rb_one_pj, "field 'rbOnePj'", RatingBar.class);
    target.tvOneHj = Utils.findRequiredViewAsType(source, R.id.tv_one_hj, "field 'tvOneHj'", TextView.class);
    target.rbTwoDy = Utils.findRequiredViewAsType(source, R.id.rb_two_dy, "field 'rbTwoDy'", RatingBar.class);
    target.tvTwoDy = Utils.findRequiredViewAsType(source, R.id.tv_two_dy, "field 'tvTwoDy'", TextView.class);
    target.rbThreeFl = Utils.findRequiredViewAsType(source, R.id.rb_three_fl, "field 'rbThreeFl'", RatingBar.class);
    target.tvThreeFl = Utils.findRequiredViewAsType(source, R.id.tv_three_fl, "field 'tvThreeFl'", TextView.class);
    target.rvGllaryPic = Utils.findRequiredViewAsType(source, R.id.rv_gllary_pic, "field 'rvGllaryPic'", RecyclerView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.ckIsNm = Utils.findRequiredViewAsType(source, R.id.ck_is_nm, "field 'ckIsNm'", CheckBox.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
  }

  @Override
  public void unbind() {
    PostcommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null; nulling the fields drops
    // the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvComplete = null;
    target.rbOnePj = null;
    target.tvOneHj = null;
    target.rbTwoDy = null;
    target.tvTwoDy = null;
    target.rbThreeFl = null;
    target.tvThreeFl = null;
    target.rvGllaryPic = null;
    target.mRlBack = null;
    target.edtContent = null;
    target.tvSy = null;
    target.ckIsNm = null;
    target.tv_publish = null;
  }
}
