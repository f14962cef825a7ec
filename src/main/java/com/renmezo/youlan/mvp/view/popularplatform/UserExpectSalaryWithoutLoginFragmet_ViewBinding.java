/*
 * Looks up the close icon, the salary list and the save text of
 * UserExpectSalaryWithoutLoginFragmet by id and stores them in its fields. unbind sets all three
 * back to null, and no listeners are attached.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserExpectSalaryWithoutLoginFragmet_ViewBinding implements Unbinder {
  private UserExpectSalaryWithoutLoginFragmet target;

  public UserExpectSalaryWithoutLoginFragmet_ViewBinding(final UserExpectSalaryWithoutLoginFragmet target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes construction throw and names the quoted
    // field.
    target.imgColose = Utils.findRequiredViewAsType(source, R.id.img_colose, "field 'imgColose'", ImageView.class);
    target.rvUserExpMoney = Utils.findRequiredViewAsType(source, R.id.rv_user_exp_money, "field 'rvUserExpMoney'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    UserExpectSalaryWithoutLoginFragmet target = this.target;
    // Calling unbind twice throws, since this.target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgColose = null;
    target.rvUserExpMoney = null;
    target.tvSave = null;
  }
}
