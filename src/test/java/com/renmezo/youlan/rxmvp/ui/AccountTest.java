package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.util.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

/** A2: log in with an SMS code (the login screen, then the code screen), and log out from the settings. */
@RunWith(RobolectricTestRunner.class)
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
    ((EditText) code.findViewById(R.id.et_verifycode)).setText(StandIn.smsCode("13800000001"));
    Route.until(() -> !AbSharedUtil.getString(code, "token").isEmpty());
    assertEquals("1001", AbSharedUtil.getString(code, "ylUserId"));
  }

  @Test
  public void logOutClearsTheSession() throws Exception {
    Route.signIn();
    Activity settings = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys"));
    Route.click(settings, R.id.tv_exit_login);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Route.until(() -> AbSharedUtil.getString(settings, "token").isEmpty());
    assertTrue(shadowOf(settings).getNextStartedActivity().getComponent().getClassName().endsWith("HomeAlexLazzyActivity"));
  }
}
