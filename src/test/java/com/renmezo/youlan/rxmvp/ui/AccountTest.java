package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.util.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with an SMS code (the login screen, then the code screen, where a wrong code is refused), what the login
 * stored as the user shows, and log out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

  @Test
  public void smsCodeLogsIn() throws Exception {
    Route.started();
    Activity login = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity"));
    ((EditText) login.findViewById(R.id.login_editText_phone)).setText("13800000001");
    ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
    Route.click(login, R.id.login_obtain_msg);
    Route.until(() -> shadowOf(login).peekNextStartedActivity() != null);

    Activity code = Route.start(shadowOf(login).getNextStartedActivity());
    Route.shows(code, R.id.tv_verifyphone, "13800000001");
    String sms = StandIn.smsCode("13800000001");
    ((EditText) code.findViewById(R.id.et_verifycode)).setText(sms.equals("000000") ? "111111" : "000000");
    Route.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(AbSharedUtil.getString(code, "token").isEmpty());
    ((EditText) code.findViewById(R.id.et_verifycode)).setText("");
    ((EditText) code.findViewById(R.id.et_verifycode)).setText(sms);
    Route.until(() -> !AbSharedUtil.getString(code, "token").isEmpty());
    assertEquals("1001", AbSharedUtil.getString(code, "ylUserId"));

    // the profile the login stored: the day-pay selfie (type 801) and clock list (type 80) greet the user by name,
    // and the settings show the phone, WeChat (an SMS login, none) and the rest, each value on its labelled row
    Route.add("applications", "userid", "1001", "jobid", "303", "status", "1");
    Route.shows(Route.open(801, null), R.id.tv_camera_name, "王小蓝");
    Route.shows(Route.open(80, Route.extras("companyName", "苏州顺达物流有限公司")), R.id.tv_nickname, "王小蓝");
    Activity settings = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys"));
    ViewGroup rows = settings.findViewById(R.id.ll_phone_wx_qq_layout);
    Route.until(() -> settings.findViewById(R.id.tv_title).getHeight() > 0);
    StringBuilder shown = new StringBuilder();
    for (int i = 0; i < rows.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) rows.getChildAt(i);
      assertEquals(row.getChildAt(0).getTop() + row.getChildAt(0).getBottom(), row.getChildAt(1).getTop() + row.getChildAt(1).getBottom(), 2); // centred alike
      shown.append(((TextView) row.getChildAt(0)).getText()).append(' ').append(((TextView) row.getChildAt(1)).getText()).append(" | ");
    }
    assertEquals("手机号 138****0001 | 微信 未绑定 | QQ 未绑定 | 实名认证 未认证 | ", shown.toString());
    Screens.png(settings, "target/run/settings.png");

    // the 实名 form (type 77) puts 张伟's name and ID on file: 实名认证 then reads 已认证 and Me's badge 已实名, also once signed in again
    Activity form = Route.open(77, Route.extras("formType", 4));
    ((EditText) form.findViewById(R.id.et_name)).setText("张伟");
    ((EditText) form.findViewById(R.id.et_cardnum)).setText("32050319880512341X");
    Route.click(form, R.id.tv_next);
    Route.until(form::isFinishing);
    Activity verified = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys"));
    Route.shows(verified, R.id.tv_idcard, "已认证");
    Route.click(verified, R.id.tv_exit_login);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Route.until(() -> AbSharedUtil.getString(verified, "token").isEmpty());
    Route.signIn();
    Activity again = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys"));
    Route.shows(again, R.id.tv_idcard, "已认证");
    Screens.png(again, "target/run/settings-verified.png");
    Activity home = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity"));
    Route.until(() -> home.findViewById(R.id.bottombar) != null);
    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(4).performClick();
    Route.shows(home, R.id.tv_true_id, "已实名");
    Screens.png(home, "target/run/me-verified.png");
  }

  /** Log out clears the session, also when the server answers that the login has expired (EX999); signed out, the settings show no account rows. */
  @Test
  public void logOutClearsTheSession() throws Exception {
    for (boolean expired : new boolean[] {false, true}) {
      Route.signIn();
      if (expired) AbSharedUtil.putString(Route.context(), "token", "a-login-the-server-no-longer-takes");
      Activity settings = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys"));
      Route.click(settings, R.id.tv_exit_login);
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Route.until(() -> AbSharedUtil.getString(settings, "token").isEmpty() && AbSharedUtil.getString(settings, "ylUserId").isEmpty());
      assertTrue(shadowOf(settings).getNextStartedActivity().getComponent().getClassName().endsWith("HomeAlexLazzyActivity"));
    }
    Activity out = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys"));
    Route.until(() -> out.findViewById(R.id.tv_title).getHeight() > 0); // signed out: no account rows
    for (int id : new int[] {R.id.tv_setting_phone, R.id.tv_setting_wechat, R.id.tv_setting_qq, R.id.tv_idcard}) assertFalse(out.findViewById(id).isShown());
    Screens.png(out, "target/run/settings-signed-out.png");
  }
}
