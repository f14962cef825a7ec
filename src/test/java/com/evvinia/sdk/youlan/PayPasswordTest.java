/*
 * Runs the pay password flows end to end through the WalletRun helpers: changing the password on
 * the password screen, and resetting it from the check popup's "forgot" by SMS code or by ID
 * number and card. Every flow also tries a wrong input and checks the refusal text, which
 * WalletRun.confirm returns from the dialog. The outcome is proved with assertChecked, which opens
 * the real PayUtil check popup and types a password. That check passes only if the server accepts
 * that password.
 */
package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.account.PayPasswordActivity;
import com.evvinia.sdk.youlan.activity.account.ResettingBySafetyVerificationActivity;
import com.evvinia.sdk.youlan.activity.more.ResettingBySecuritySmsActivity;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.renmezo.youlan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay password on the stand-in: changed on the password screen (a wrong current one refused), and reset from
 * the pay password popup's "forgot" by the SMS code (a wrong code refused) or, for a real-named user with a card, by
 * ID number and card (a wrong ID number refused); each new password then passes the popup's check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PayPasswordTest {

  @Test
  public void changeChecksTheCurrentPassword() throws Exception {
    YouLanHomeActivity home = WalletRun.setPayPassword(WalletRun.register("13900000004", "赵一", "110105199003071239"), "147258");
    // Type "0x001" with the password screen as "toGoActivity" makes the screen ask for the current
    // password before it chains to the new-password screens.
    PayPasswordActivity current = Robolectric.buildActivity(PayPasswordActivity.class, new Intent(home, PayPasswordActivity.class)
        .putExtra("type", "0x001").putExtra("toGoActivity", PayPasswordActivity.class.getName())).setup().get();
    WalletRun.assertText("请输入当前支付密码", current, R.id.pay_password_label);
    WalletRun.type(current.findViewById(R.id.pay_password_001), "741852");
    // A wrong current password is refused in a dialog, and the same screen takes the next attempt.
    assertTrue(WalletRun.confirm().contains("支付密码错误"));
    WalletRun.type(current.findViewById(R.id.pay_password_001), "147258");
    // The correct current password opens a screen for the new one, and that screen opens a second
    // one to repeat it.
    PayPasswordActivity fresh = WalletRun.opened(current);
    WalletRun.type(fresh.findViewById(R.id.pay_password_001), "369258");
    PayPasswordActivity again = WalletRun.opened(fresh);
    WalletRun.type(again.findViewById(R.id.pay_password_001), "369258");
    Screens.idleUntil(again::isFinishing, 10_000);
    assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    assertChecked(home, "369258");
  }

  @Test
  public void resetBySmsCode() throws Exception {
    YouLanHomeActivity home = WalletRun.setPayPassword(WalletRun.opened(WalletRun.start("13800000001", "王小蓝")), "258036");
    // The popup's OK button leads to the SMS reset screen.
    popup(home).findViewById(R.id.alert_ok_btn).performClick();
    ResettingBySecuritySmsActivity sms = WalletRun.opened(home);
    String code = WalletRun.sms("13800000001");
    // Whatever code was really sent, the one entered differs from it: "111111" if the real code is
    // "000000", otherwise "000000".
    PayPasswordActivity fresh = newPassword(sms, code.equals("000000") ? "111111" : "000000", "520131");
    assertTrue(WalletRun.confirm().contains("短信验证码不正确"));

    // After the refusal the reset starts again from the popup with the code actually sent.
    popup(home).findViewById(R.id.alert_ok_btn).performClick();
    newPassword(WalletRun.opened(home), WalletRun.sms("13800000001"), "520131");
    assertEquals("重置手机支付密码成功", ShadowToast.getTextOfLatestToast());
    assertChecked(home, "520131");
  }

  @Test
  public void resetByIdNumberAndCard() throws Exception {
    WalletRun.setPayPassword(WalletRun.register("13900000005", "钱二", "440305199208152347"), "802461");
    // The card is bound so this user qualifies for the ID-and-card reset.
    WalletRun.bindCard(Robolectric.buildActivity(AddCardActivity.class).setup().get(), "钱二", "6217000000000000047", "", "13900000005");
    YouLanHomeActivity home = WalletRun.start("13900000005", "钱二");
    popup(home).findViewById(R.id.alert_ok_btn).performClick();
    ResettingBySafetyVerificationActivity verify = WalletRun.opened(home);
    // The name is shown masked, with only its last character visible.
    WalletRun.assertText("*二", verify, R.id.et_username);
    // This ID number is the one registered for a different user, so it does not match this user's
    // real-name record.
    WalletRun.enter(verify, R.id.et_id_number, "110105199003071239");
    WalletRun.enter(verify, R.id.et_bank_card_info, "6217000000000000047");
    verify.findViewById(R.id.btn_next_safety_verification).performClick();
    // The SMS code is sent asynchronously after the first step, so the test waits until one is
    // recorded for the phone.
    Screens.idleUntil(() -> WalletRun.sms("13900000005") != null, 10_000);
    WalletRun.enter(verify, R.id.et_short_message_identification2, WalletRun.sms("13900000005"));
    verify.findViewById(R.id.btn_next_safety_verification_finish).performClick();
    PayPasswordActivity fresh = WalletRun.opened(verify);
    WalletRun.type(fresh.findViewById(R.id.pay_password_001), "135246");
    WalletRun.type(((PayPasswordActivity) WalletRun.opened(fresh)).findViewById(R.id.pay_password_001), "135246");
    // The wrong ID number is refused only at the very end, after the SMS code and both password
    // entries.
    assertTrue(WalletRun.confirm().contains("身份证号与实名信息不符"));
    // Because the reset was refused, the password set at registration must still pass.
    assertChecked(home, "802461");
  }

  /** The pay password popup as the wallet's screens open it (PayUtil's check before a transfer). */
  static View popup(YouLanHomeActivity home) {
    // The amount and the empty callback do not matter here; only the popup's "forgot" path is
    // used.
    new PayUtil(home).showPayPwdPopuCheck(10000L, "请输入支付密码", 0, "", (pwd, random) -> { });
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
  }

  /** The popup accepts the password: its check passes. */
  static void assertChecked(YouLanHomeActivity home, String password) throws Exception {
    // A one-element array lets the callback lambda record that the check passed.
    boolean[] checked = new boolean[1];
    new PayUtil(home).showPayPwdPopuCheck(10000L, "请输入支付密码", 0, "", (pwd, random) -> checked[0] = true);
    // The password is typed into the open popup. The callback runs only if the server accepts it,
    // so a wrong password makes the wait time out.
    WalletRun.pay(password);
    Screens.idleUntil(() -> checked[0], 10_000);
    assertTrue(checked[0]);
  }

  /** On the SMS reset screen: the code, then the new password twice. */
  static PayPasswordActivity newPassword(ResettingBySecuritySmsActivity sms, String code, String password) throws Exception {
    WalletRun.enter(sms, R.id.et_short_message_identification, code);
    sms.findViewById(R.id.btn_confirm_security_question).performClick();
    PayPasswordActivity fresh = WalletRun.opened(sms);
    WalletRun.type(fresh.findViewById(R.id.pay_password_001), password);
    PayPasswordActivity again = WalletRun.opened(fresh);
    WalletRun.type(again.findViewById(R.id.pay_password_001), password);
    return again;
  }
}
