package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;

import com.evvinia.sdk.youlan.activity.account.PayPasswordActivity;
import com.evvinia.sdk.youlan.activity.more.ResettingBySecuritySmsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B4: reset the pay password by SMS (as the pay password popup opens it): code, new password twice, reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPasswordTest {

  private final WalletServer server = new WalletServer();

  public PayPasswordTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void resetBySmsSendsCodeAndNewPassword() throws Exception {
    WalletServer.signIn();
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    Bundle sent = new Bundle();
    sent.putString("FSLS", "F1");
    ResettingBySecuritySmsActivity.startActivity(host, sent);
    ResettingBySecuritySmsActivity sms = WalletServer.opened(host);
    ((EditText) sms.findViewById(R.id.et_short_message_identification)).setText("654321");
    sms.findViewById(R.id.btn_confirm_security_question).performClick();

    PayPasswordActivity newPwd = WalletServer.opened(sms);
    WalletServer.typePassword(newPwd.findViewById(R.id.pay_password_001), "135790");
    PayPasswordActivity again = WalletServer.opened(newPwd);
    WalletServer.typePassword(again.findViewById(R.id.pay_password_001), "135790");

    WalletServer.Req reset = server.take();
    assertEquals("1006_0001_03", reset.code());
    assertEquals("Y100 2 654321 F1", reset.body().optString("YHBH") + " " + reset.body().optString("ZHFS") + " "
        + reset.body().optString("DXMA") + " " + reset.body().optString("FSLS"));
    assertTrue(reset.body().optString("ZFMM").startsWith("_CKB2_"));
    reset.reply("{}");
    assertTrue(again.isFinishing());
  }
}
