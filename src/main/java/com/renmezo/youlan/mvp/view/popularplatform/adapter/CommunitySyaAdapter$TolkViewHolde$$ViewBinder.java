/*
 * Connects the twenty views of a discussion-list row to the matching fields of a TolkViewHolde,
 * and lets them go again. bind looks up each view by its resource id inside the given source and
 * casts it to the field's declared type. unbind clears the same twenty fields. A holder must go
 * through bind before its fields are read, and through unbind once it should stop holding the
 * row's views.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

/**
 * The bound on T lets one binder serve TolkViewHolde and any subclass of it, because only the
 * fields declared in TolkViewHolde are assigned.
 */
public class CommunitySyaAdapter$TolkViewHolde$$ViewBinder<T extends CommunitySyaAdapter.TolkViewHolde> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails if the id is absent from source, and the quoted field text goes
   * into that error so the missing field can be named. castView then converts the found View to
   * the field's type, so a layout widget of another class fails here, not later when the field is
   * used.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.imgUserAvatar = finder.castView((View) finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'"), R.id.img_user_avatar, "field 'imgUserAvatar'");
    target.tvUsername = finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    // The field imgTolkContent is bound from the id ing_tolk_content. Both spellings must stay in
    // step with the layout and with the holder's annotation.
    target.imgTolkContent = finder.castView((View) finder.findRequiredView(source, R.id.ing_tolk_content, "field 'imgTolkContent'"), R.id.ing_tolk_content, "field 'imgTolkContent'");
    target.tvCircleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName'"), R.id.tv_circle_name, "field 'tvCircleName'");
    target.imgDoPrise = finder.castView((View) finder.findRequiredView(source, R.id.img_do_prise, "field 'imgDoPrise'"), R.id.img_do_prise, "field 'imgDoPrise'");
    target.tvDoPrise = finder.castView((View) finder.findRequiredView(source, R.id.tv_do_prise, "field 'tvDoPrise'"), R.id.tv_do_prise, "field 'tvDoPrise'");
    target.linDoPrise = finder.castView((View) finder.findRequiredView(source, R.id.lin_do_prise, "field 'linDoPrise'"), R.id.lin_do_prise, "field 'linDoPrise'");
    target.tvRePeply = finder.castView((View) finder.findRequiredView(source, R.id.tv_re_peply, "field 'tvRePeply'"), R.id.tv_re_peply, "field 'tvRePeply'");
    target.linReply = finder.castView((View) finder.findRequiredView(source, R.id.lin_reply, "field 'linReply'"), R.id.lin_reply, "field 'linReply'");
    target.tvHfContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_hf_content, "field 'tvHfContent'"), R.id.tv_hf_content, "field 'tvHfContent'");
    target.tvHfContent1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_hf_content1, "field 'tvHfContent1'"), R.id.tv_hf_content1, "field 'tvHfContent1'");
    target.rlaHf = finder.castView((View) finder.findRequiredView(source, R.id.rla_hf, "field 'rlaHf'"), R.id.rla_hf, "field 'rlaHf'");
    // The id lin_parent is also bound by the message-row binder. That works only because the two
    // holders inflate different layouts.
    target.linParent = finder.castView((View) finder.findRequiredView(source, R.id.lin_parent, "field 'linParent'"), R.id.lin_parent, "field 'linParent'");
    target.mTvLookMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'"), R.id.tv_look_more, "field 'mTvLookMore'");
    target.linActivity = finder.castView((View) finder.findRequiredView(source, R.id.lin_activity, "field 'linActivity'"), R.id.lin_activity, "field 'linActivity'");
    target.ImgActivityAvatar = finder.castView((View) finder.findRequiredView(source, R.id.img_activity_avatar, "field 'ImgActivityAvatar'"), R.id.img_activity_avatar, "field 'ImgActivityAvatar'");
    target.tvActivityTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'"), R.id.tv_activity_title, "field 'tvActivityTitle'");
    target.tvActivityContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_content, "field 'tvActivityContent'"), R.id.tv_activity_content, "field 'tvActivityContent'");
  }

  /**
   * Every field bound above is set back to null. After this the holder keeps no reference to the
   * row's views, and any field read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.imgUserAvatar = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgTolkContent = null;
    target.tvCircleName = null;
    target.imgDoPrise = null;
    target.tvDoPrise = null;
    target.linDoPrise = null;
    target.tvRePeply = null;
    target.linReply = null;
    target.tvHfContent = null;
    target.tvHfContent1 = null;
    target.rlaHf = null;
    target.linParent = null;
    target.mTvLookMore = null;
    target.linActivity = null;
    target.ImgActivityAvatar = null;
    target.tvActivityTitle = null;
    target.tvActivityContent = null;
  }
}
