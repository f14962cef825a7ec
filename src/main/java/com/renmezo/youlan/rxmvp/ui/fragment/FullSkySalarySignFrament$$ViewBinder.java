/*
 * Connects the daily-wage punch screen's layout to its fragment. bind looks up each required view
 * in the source by id, casts it to the type of the matching fragment field, and assigns it
 * directly, so those fields must stay non-private. Six clickable ids get a debouncing listener
 * that passes the tapped view to the fragment's single onViewClicked dispatcher. unbind reverses
 * the field assignments, so bind must have run on the same target before unbind is called.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

/**
 * The generic bound T lets every assignment below reach FullSkySalarySignFrament's package-private
 * fields without a cast. Any subclass target gets the same bindings.
 */
public class FullSkySalarySignFrament$$ViewBinder<T extends FullSkySalarySignFrament> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is the text findRequiredView reports if the id is absent from the
    // inflated layout. Binding therefore fails at once rather than leaving a null field. This id
    // feeds both a field and the click handler, so the same view is reused for the listener below.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    // castView converts the view to the field's declared type. If the layout's widget for this id
    // has a different class, bind fails here.
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // All six listeners forward to the same onViewClicked, which switches on view.getId(). A newly
    // wired clickable id also needs a case there, or its taps do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, plain fields are bound: lookup, then cast, with no listener.
    view = finder.findRequiredView(source, R.id.img_headicon, "field 'mImgHeadIcon'");
    target.mImgHeadIcon = finder.castView(view, R.id.img_headicon, "field 'mImgHeadIcon'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_punch_card_notice, "field 'mTvPunchNotice' and method 'onViewClicked'");
    target.mTvPunchNotice = finder.castView(view, R.id.tv_punch_card_notice, "field 'mTvPunchNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
    target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
    view = finder.findRequiredView(source, R.id.ll_onwork, "field 'mLlOnWork'");
    target.mLlOnWork = finder.castView(view, R.id.ll_onwork, "field 'mLlOnWork'");
    view = finder.findRequiredView(source, R.id.tv_onwork, "field 'mTvOnWork'");
    target.mTvOnWork = finder.castView(view, R.id.tv_onwork, "field 'mTvOnWork'");
    view = finder.findRequiredView(source, R.id.img_on_iscard, "field 'mImgOnIsCard'");
    target.mImgOnIsCard = finder.castView(view, R.id.img_on_iscard, "field 'mImgOnIsCard'");
    view = finder.findRequiredView(source, R.id.tv_on_card_statue, "field 'mTvOnCardStatue'");
    target.mTvOnCardStatue = finder.castView(view, R.id.tv_on_card_statue, "field 'mTvOnCardStatue'");
    view = finder.findRequiredView(source, R.id.ll_foodwork, "field 'mLlFoodWork'");
    target.mLlFoodWork = finder.castView(view, R.id.ll_foodwork, "field 'mLlFoodWork'");
    view = finder.findRequiredView(source, R.id.tv_foodwork, "field 'mTvFoodWork'");
    target.mTvFoodWork = finder.castView(view, R.id.tv_foodwork, "field 'mTvFoodWork'");
    view = finder.findRequiredView(source, R.id.img_food_iscard, "field 'mImgFoodIsCard'");
    target.mImgFoodIsCard = finder.castView(view, R.id.img_food_iscard, "field 'mImgFoodIsCard'");
    view = finder.findRequiredView(source, R.id.tv_food_card_statue, "field 'mTvFoodCardStatue'");
    target.mTvFoodCardStatue = finder.castView(view, R.id.tv_food_card_statue, "field 'mTvFoodCardStatue'");
    view = finder.findRequiredView(source, R.id.ll_offwork, "field 'mLlOffWork'");
    target.mLlOffWork = finder.castView(view, R.id.ll_offwork, "field 'mLlOffWork'");
    view = finder.findRequiredView(source, R.id.tv_offwork, "field 'mTvOffWork'");
    target.mTvOffWork = finder.castView(view, R.id.tv_offwork, "field 'mTvOffWork'");
    view = finder.findRequiredView(source, R.id.img_off_iscard, "field 'mImgOffIsCard'");
    target.mImgOffIsCard = finder.castView(view, R.id.img_off_iscard, "field 'mImgOffIsCard'");
    view = finder.findRequiredView(source, R.id.tv_off_card_statue, "field 'mTvOffCardStatue'");
    target.mTvOffCardStatue = finder.castView(view, R.id.tv_off_card_statue, "field 'mTvOffCardStatue'");
    view = finder.findRequiredView(source, R.id.ll_punchcard, "field 'mLlPunchcard' and method 'onViewClicked'");
    target.mLlPunchcard = finder.castView(view, R.id.ll_punchcard, "field 'mLlPunchcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'mTvCardTitle'");
    target.mTvCardTitle = finder.castView(view, R.id.tv_card_title, "field 'mTvCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    // The field name is used exactly as declared, so renaming it means changing this assignment
    // and the matching line in unbind.
    view = finder.findRequiredView(source, R.id.img_addr_is_ok, "field 'img_addr_is_ok'");
    target.img_addr_is_ok = finder.castView(view, R.id.img_addr_is_ok, "field 'img_addr_is_ok'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_reset_location, "field 'mTvResetLocation' and method 'onViewClicked'");
    target.mTvResetLocation = finder.castView(view, R.id.tv_reset_location, "field 'mTvResetLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_location_permission, "field 'mLlPermission'");
    target.mLlPermission = finder.castView(view, R.id.ll_location_permission, "field 'mLlPermission'");
    // rl_record_list and tv_to_location only get a listener and have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_record_list, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_location, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls every field bind assigned, 27 in all, so the fragment stops holding views after
   * its layout is torn down. The listeners remain attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mImgHeadIcon = null;
    target.mTvNickname = null;
    target.mTvCompanyName = null;
    target.mTvPunchNotice = null;
    target.mTvYear = null;
    target.mTvWeek = null;
    target.mLlOnWork = null;
    target.mTvOnWork = null;
    target.mImgOnIsCard = null;
    target.mTvOnCardStatue = null;
    target.mLlFoodWork = null;
    target.mTvFoodWork = null;
    target.mImgFoodIsCard = null;
    target.mTvFoodCardStatue = null;
    target.mLlOffWork = null;
    target.mTvOffWork = null;
    target.mImgOffIsCard = null;
    target.mTvOffCardStatue = null;
    target.mLlPunchcard = null;
    target.mTvCardTitle = null;
    target.mTvTime = null;
    target.mLlAddress = null;
    target.img_addr_is_ok = null;
    target.mTvAddress = null;
    target.mTvResetLocation = null;
    target.mLlPermission = null;
  }
}
