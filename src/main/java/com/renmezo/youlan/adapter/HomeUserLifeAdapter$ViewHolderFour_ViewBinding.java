/*
 * Looks up the shopping list view by id in the inflated row and stores it on the ViewHolderFour,
 * then clears that field on unbind so the holder stops holding the view.
 */
package com.renmezo.youlan.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HomeUserLifeAdapter$ViewHolderFour_ViewBinding implements Unbinder {
  private HomeUserLifeAdapter.ViewHolderFour target;

  public HomeUserLifeAdapter$ViewHolderFour_ViewBinding(HomeUserLifeAdapter.ViewHolderFour target,
      View source) {
    this.target = target;

    target.mRvShoppingList = Utils.findRequiredViewAsType(source, R.id.rv_shopping_list, "field 'mRvShoppingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeUserLifeAdapter.ViewHolderFour target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShoppingList = null;
  }
}
