/*
 * Binds the service list view of a ViewholderThree by id when constructed and nulls it on unbind.
 */
package com.renmezo.youlan.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HomeUserLifeAdapter$ViewholderThree_ViewBinding implements Unbinder {
  private HomeUserLifeAdapter.ViewholderThree target;

  public HomeUserLifeAdapter$ViewholderThree_ViewBinding(HomeUserLifeAdapter.ViewholderThree target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message thrown when the id is missing or of
    // another type.
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_yl_service, "field 'mRvService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeUserLifeAdapter.ViewholderThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvService = null;
  }
}
