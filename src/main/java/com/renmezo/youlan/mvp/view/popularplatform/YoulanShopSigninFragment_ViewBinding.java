/*
 * Binds the sign-in fragment's layout views into its fields and sends clicks on three of them to
 * the fragment's onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view by id inside source, casts it to the field's type and assigns it to target. The three
 * clickable views are also held in this object's own fields, so unbind can remove their listeners.
 * unbind may run only once, because it clears target before anything else and a second call
 * throws.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class YoulanShopSigninFragment_ViewBinding implements Unbinder {
  private YoulanShopSigninFragment target;

  /**
   * Held only so unbind can remove the click listener from this view, because the matching field
   * on target is set to null first.
   */
  private View viewLlSigninReason;

  private View viewLlReceptionistName;

  private View viewTvSave;

  public YoulanShopSigninFragment_ViewBinding(final YoulanShopSigninFragment target, View source) {
    this.target = target;

    View view;
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
    // Uses findRequiredView rather than findRequiredViewAsType because the raw view is needed
    // twice: once cast for the field and once for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.ll_signin_reason, "field 'mLlSigninReason' and method 'onViewClicked'");
    target.mLlSigninReason = Utils.castView(view, R.id.ll_signin_reason, "field 'mLlSigninReason'", LinearLayout.class);
    viewLlSigninReason = view;
    // All three listeners call the same onViewClicked, so the fragment must tell them apart by the
    // id of the view it receives. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReceptionistName = Utils.findRequiredViewAsType(source, R.id.tv_receptionist_name, "field 'mTvReceptionistName'", TextView.class);
    target.mRvAddPhotos = Utils.findRequiredViewAsType(source, R.id.rv_add_photos, "field 'mRvAddPhotos'", RecyclerView.class);
    target.mTvArriveReason = Utils.findRequiredViewAsType(source, R.id.tv_arrive_reason, "field 'mTvArriveReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receptionist_name, "field 'mLlReceptionistName' and method 'onViewClicked'");
    target.mLlReceptionistName = Utils.castView(view, R.id.ll_receptionist_name, "field 'mLlReceptionistName'", LinearLayout.class);
    viewLlReceptionistName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YoulanShopSigninFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject later calls.
    this.target = null;

    target.mRlBack = null;
    target.mEtName = null;
    target.mImageView11 = null;
    target.mLlSigninReason = null;
    target.mTvReceptionistName = null;
    target.mRvAddPhotos = null;
    target.mTvArriveReason = null;
    target.mLlReceptionistName = null;
    target.mTvSave = null;

    // Removing the listeners drops the anonymous classes that still capture target.
    viewLlSigninReason.setOnClickListener(null);
    viewLlSigninReason = null;
    viewLlReceptionistName.setOnClickListener(null);
    viewLlReceptionistName = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
