package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.RegisterActivity;
import com.evvinia.sdk.youlan.activity.more.SetPayPasswordActivity;
import com.renmezo.youlan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The wallet's public start on the stand-in gateway: the seeded user (registered, no pay password yet) sets one
 * and reaches the finance home with its products; a new number registers with the SMS code and an ID number. The
 * wallet needs nothing from its host's Application, so a plain one hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WalletStartTest {

  @Test
  public void seededUserSetsPayPasswordAndSeesProducts() throws Exception {
    // The seeded number is registered but has no pay password, so the home goes on to the pay
    // password screen, which opened picks up and builds.
    YouLanHomeActivity home = WalletRun.start("13800000001", "王小蓝");
    SetPayPasswordActivity set = WalletRun.opened(home);
    YouLanHomeActivity finance = WalletRun.setPayPassword(set, "258036");

    // Waits up to two seconds for the list's drawn text to hold this product phrase before the
    // screenshot is taken.
    Screens.idleUntil(() -> WalletRun.texts(WalletRun.financeList(finance)).contains("转入当日确认份额"), 2_000);
    Screens.png(finance, "target/run/wallet-finance.png");
    String rows = WalletRun.rows(WalletRun.financeList(finance));
    // texts() follows each visible TextView's text with one space, and rows ends each row with "|
    // ". A phrase such as the first one, which has no "|", therefore matches only when those
    // values appear in that order within one row.
    assertTrue(rows, rows.contains("理财宝 2.85 七日年化收益率(%) 随存随取 开通") && rows.contains("短期理财") && rows.contains("稳盈90天 剩余64%"));
  }

  @Test
  public void newNumberRegistersOnlyWithTheSentCode() throws Exception {
    YouLanHomeActivity home = WalletRun.start("13900000002", "李新");
    home.findViewById(R.id.btn_open_hui_service).performClick();
    RegisterActivity register = WalletRun.opened(home);
    Screens.idleUntil(() -> WalletRun.sms("13900000002") != null, 10_000);
    String code = WalletRun.sms("13900000002");
    // Enters a code that is sure to differ from the sent one: 111111 if the gateway sent 000000,
    // otherwise 000000.
    WalletRun.enter(register, R.id.register_verification_et, code.equals("000000") ? "111111" : "000000");
    WalletRun.enter(register, R.id.edit_input_id_card_number, "110105199003071239");
    register.findViewById(R.id.register_next_btn).performClick();
    // confirm waits for the wallet's dialog, taps its right-hand button and returns its text,
    // which must be the wrong-code message.
    assertTrue(WalletRun.confirm().contains("短信验证码不正确"));

    // Only the code is replaced; the ID number typed before stays in its field.
    WalletRun.enter(register, R.id.register_verification_et, code);
    register.findViewById(R.id.register_next_btn).performClick();
    YouLanHomeActivity finance = WalletRun.setPayPassword(WalletRun.opened(register), "135790");
    assertTrue(WalletRun.rows(WalletRun.financeList(finance)).contains("稳盈90天"));
  }

  @Test
  public void nextWithNoFieldFocusedGoesOn() throws Exception {
    YouLanHomeActivity home = WalletRun.start("13900000032", "周七");
    home.findViewById(R.id.btn_open_hui_service).performClick();
    RegisterActivity register = WalletRun.opened(home);
    Screens.idleUntil(() -> WalletRun.sms("13900000032") != null, 10_000);
    WalletRun.enter(register, R.id.register_verification_et, WalletRun.sms("13900000032"));
    WalletRun.enter(register, R.id.edit_input_id_card_number, "110105199108230048");
    // enter set the activity's current focus to the ID field; clearing it makes next run with no
    // field focused, and it must still open the pay password screen.
    shadowOf(register).setCurrentFocus(null);
    register.findViewById(R.id.register_next_btn).performClick();
    assertTrue(WalletRun.opened(register) instanceof SetPayPasswordActivity);
  }

  @Test
  public void confirmationThatDiffersSetsNoPayPassword() throws Exception {
    // register leaves the new user on the pay password screen, with nothing typed yet.
    SetPayPasswordActivity set = WalletRun.register("13900000061", "孙立", "110105199003071239");
    WalletRun.type(set.findViewById(R.id.pay_password_001), "258036");
    set.findViewById(R.id.pay_password_btn).performClick();
    Screens.idleUntil(() -> set.findViewById(R.id.pay_password_ll_02).getVisibility() == View.VISIBLE, 10_000);
    // Lets one second of fake time pass once the second row shows, as setPayPassword does, before
    // the confirmation is typed.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    WalletRun.type(set.findViewById(R.id.pay_password_002), "258037");
    set.findViewById(R.id.pay_password_complete_btn).performClick();
    // Allows up to three seconds for a screen to start. The confirmation differs from the first
    // entry in its last digit, so none should start, and the assertion checks this.
    Screens.idleUntil(() -> shadowOf(set).peekNextStartedActivity() != null, 3_000);
    assertNull(shadowOf(set).peekNextStartedActivity());
  }

  @Test
  public void screensOpenWhereTheSystemChecksWhoCanReachTheirReceivers() throws Exception {
    // as Android 14 does for an app targeting it: a receiver of the app's own broadcasts must say whether others reach it
    System.setProperty("robolectric.validateReceiverExportFlags", "true");
    try {
      YouLanHomeActivity home = WalletRun.start("13900000071", "钱八");
      home.findViewById(R.id.btn_open_hui_service).performClick();
      assertTrue(WalletRun.opened(home) instanceof RegisterActivity);
    } finally {
      // Cleared even when the test fails, so later tests in the same run do not get the stricter
      // check.
      System.clearProperty("robolectric.validateReceiverExportFlags");
    }
  }
}
