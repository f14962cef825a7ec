package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.util.AbSharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user who logged in with an SMS code (the login screen, then the code screen; seeded user 1001, 王小蓝, nickname
 * 小蓝, no WeChat): the day-pay selfie (router type 801) and clock list (type 80) greet them by name, and the
 * settings show WeChat as not bound.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsUserTest {

  @Before
  public void logInWithSmsCode() throws Exception {
    Route.started();
    Activity login = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity"));
    ((EditText) login.findViewById(R.id.login_editText_phone)).setText("13800000001");
    ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
    Route.click(login, R.id.login_obtain_msg);
    Route.until(() -> shadowOf(login).peekNextStartedActivity() != null);
    Activity code = Route.start(shadowOf(login).getNextStartedActivity());
    ((EditText) code.findViewById(R.id.et_verifycode)).setText(StandIn.smsCode("13800000001"));
    Route.until(() -> !AbSharedUtil.getString(code, "token").isEmpty());
  }

  @Test
  public void selfieAndClockListShowTheUsersName() throws Exception {
    Route.add("applications", "userid", "1001", "jobid", "303", "status", "1");
    Route.shows(Route.open(801, null), R.id.tv_camera_name, "王小蓝");
    Route.shows(Route.open(80, Route.extras("companyName", "苏州顺达物流有限公司")), R.id.tv_nickname, "王小蓝");
  }

  @Test
  public void settingsShowWeChatUnbound() throws Exception {
    Activity settings = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys"));
    assertEquals("138****0001", ((TextView) settings.findViewById(R.id.tv_setting_phone)).getText().toString());
    assertEquals("未绑定", ((TextView) settings.findViewById(R.id.tv_setting_wechat)).getText().toString());
  }
}
