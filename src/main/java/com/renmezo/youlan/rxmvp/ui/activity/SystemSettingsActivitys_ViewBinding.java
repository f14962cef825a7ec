/*
 * Connects SystemSettingsActivitys fields to views in its layout. The constructor looks up ten
 * views by id under a root view and stores them in the activity's fields, and unbind clears those
 * fields again. The one-argument constructor uses the window's decor view as root, so it must run
 * after the content view is set. Each lookup throws if the id is missing or the view has a
 * different type, and the message names the affected field.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class SystemSettingsActivitys_ViewBinding implements Unbinder {
  private SystemSettingsActivitys target;

  public SystemSettingsActivitys_ViewBinding(SystemSettingsActivitys target) {
    // The decor view spans the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingsActivitys_ViewBinding(SystemSettingsActivitys target, View source) {
    this.target = target;

    target.mTvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'mTvSettingPhone'", TextView.class);
    target.mRlSettingPhone = Utils.findRequiredViewAsType(source, R.id.rl_setting_phone, "field 'mRlSettingPhone'", RelativeLayout.class);
    target.mTvSettingWechat = Utils.findRequiredViewAsType(source, R.id.tv_setting_wechat, "field 'mTvSettingWechat'", TextView.class);
    target.mLlSettingWechat = Utils.findRequiredViewAsType(source, R.id.ll_setting_wechat, "field 'mLlSettingWechat'", LinearLayout.class);
    target.mTvSettingQq = Utils.findRequiredViewAsType(source, R.id.tv_setting_qq, "field 'mTvSettingQq'", TextView.class);
    target.mLlSettingQq = Utils.findRequiredViewAsType(source, R.id.ll_setting_qq, "field 'mLlSettingQq'", LinearLayout.class);
    target.mLlPhoneWxQqLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_wx_qq_layout, "field 'mLlPhoneWxQqLayout'", LinearLayout.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mRlAccountManageMent = Utils.findRequiredViewAsType(source, R.id.rl_accountmangment, "field 'mRlAccountManageMent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SystemSettingsActivitys target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSettingPhone = null;
    target.mRlSettingPhone = null;
    target.mTvSettingWechat = null;
    target.mLlSettingWechat = null;
    target.mTvSettingQq = null;
    target.mLlSettingQq = null;
    target.mLlPhoneWxQqLayout = null;
    target.tv_idcard = null;
    target.mRlBack = null;
    target.mRlAccountManageMent = null;
  }
}
