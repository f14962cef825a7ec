/*
 * Runs the wallet's merchant checkout under Robolectric and holds the helpers the other wallet
 * tests import. signIn sends the wallet's start requests in order, each waiting for the answer the
 * next one needs, and loads the results into the home screen's shared account info. checkout opens
 * the shop's QR pay screen, enters the amount and opens the checkout on the balance row. It keeps
 * the QR screen and its outgoing intent in fields so a test can return the checkout's result.
 * opened, typePin, dialogText and user let tests step between screens, enter passwords, read
 * dialogs and check balances in StandIn's store.
 */
package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.PayPasswordActivity;
import com.evvinia.sdk.youlan.activity.account.QRmerchantActivity;
import com.evvinia.sdk.youlan.activity.more.FreeAmountActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;
import com.evvinia.sdk.youlan.pay.QrStateActivity;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkout as merchant QR pay opens it (the shop's name and limits, an order for the amount typed), paid
 * from the balance with the pay password, then the result screen; a wrong password and too little balance are
 * refused. The user is the seeded Y1002 (13800000002, pay password 258036, balance 100.00). Within the password-free
 * amount Y1004 (13800000004, 369258) sets, the pay is confirmed by the SMS code the gateway sends instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class CheckoutTest {

  @Test
  public void paysMerchantOrderFromBalanceWithPassword() throws Exception {
    PayCombinationActivity pay = checkout("12.50");
    // The balance is read after checkout has signed in and before paying, so the later check
    // compares against this value.
    Object balance = user("Y1002").get("balance");
    Screens.idleUntil(() -> pay.findViewById(R.id.pcl_confirm_tv_confirm).isShown(), 10_000);
    Screens.png(pay, "target/run/wallet-checkout.png");
    assertEquals("确认支付 12.50元", text(pay, R.id.pcl_confirm_tv_confirm));
    pay.findViewById(R.id.pcl_confirm_tv_confirm).performClick();
    typePin("258036");
    // The checkout reports by setting its result, so a non-null result intent marks the payment as
    // finished.
    Screens.idleUntil(() -> shadowOf(pay).getResultIntent() != null, 10_000);

    // The checkout was started by the QR screen for a result, and Robolectric does not deliver
    // that result. The saved intent, code and data are therefore handed to the QR screen, which
    // then starts the result screen.
    shadowOf(qr).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    QrStateActivity result = opened(qr);
    assertEquals("支付成功 蓝湾便利店（湖滨店） 12.50元", text(result, R.id.tv_exce_result) + " " + text(result, R.id.tv_merchant_name) + " "
        + text(result, R.id.tv_pay_money));
    // The balance drops by the amount paid, so 100.00 before gives 87.50.
    assertEquals(String.format("%.2f", Double.parseDouble((String) balance) - 12.5), user("Y1002").get("balance"));
  }

  @Test
  public void wrongPasswordIsRefused() throws Exception {
    PayCombinationActivity pay = checkout("12.50");
    // The balance is read before the attempt so the test can show that the refusal leaves it
    // unchanged.
    Object balance = user("Y1002").get("balance");
    Screens.idleUntil(() -> pay.findViewById(R.id.pcl_confirm_tv_confirm).isShown(), 10_000);
    pay.findViewById(R.id.pcl_confirm_tv_confirm).performClick();
    typePin("111111");
    // The refusal shows only as a toast, so the test polls the latest toast text.
    Screens.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
    assertEquals(balance, user("Y1002").get("balance"));
  }

  @Test
  public void tooLittleBalanceAsksForMoreAccounts() throws Exception {
    // 150.00 is above the 100.00 balance, so picking the balance row brings up the wallet's dialog
    // instead of the confirm button.
    PayCombinationActivity pay = checkout("150.00");
    assertEquals("当前账户余额不足\n请添加更多账户", dialogText(pay));
    // GONE means the confirm button takes no space at all while the balance is short.
    assertEquals(View.GONE, pay.findViewById(R.id.pcl_confirm_tv_confirm).getVisibility());
  }

  @Test
  public void paysWithinThePasswordFreeAmountBySmsCode() throws Exception {
    // user() also locks on the store map, so this write and the later reads share one monitor. A
    // value of 50000 shows on the free-amount screen as 500.00.
    synchronized (StandIn.store()) {
      user("Y1004").put("MMED", 50000L);
    }
    signIn("13800000004");
    Activity start = Robolectric.buildActivity(Activity.class).setup().get();
    // toGoActivity tells the password screen which screen to open once the password checks out.
    start.startActivity(new Intent(start, PayPasswordActivity.class).putExtra("toGoActivity", FreeAmountActivity.class.getName()));
    PayPasswordActivity check = opened(start);
    WalletRun.type(check.findViewById(R.id.pay_password_001), "369258");
    Screens.idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null, 10_000);
    FreeAmountActivity free = opened(check);
    ListView amounts = free.findViewById(R.id.free_rl_001);
    // The free-amount choices load asynchronously, and three rows mark them as loaded.
    Screens.idleUntil(() -> amounts.getAdapter().getCount() == 3, 10_000);
    Screens.png(free, "target/run/wallet-free.png");
    assertTrue(WalletRun.rows(amounts), WalletRun.rows(amounts).contains("200.00元以下免密码支付"));
    assertEquals("500.00", ((TextView) free.findViewById(R.id.free_amount_001)).getText().toString());
    // Row 0 is the 200.00 choice: after OK the user holds SFMM 1 and MMED 20000. The amount is
    // kept in hundredths, just as 50000 showed as 500.00.
    amounts.performItemClick(null, 0, 0);
    free.findViewById(R.id.free_btn_ok).performClick();
    // The screen finishes once the new amount is saved, so finishing marks the request as done.
    Screens.idleUntil(free::isFinishing, 10_000);
    assertEquals("1 20000", user("Y1004").get("SFMM") + " " + user("Y1004").get("MMED"));

    // checkout signs in again, so the password-free setting just saved is reloaded before paying.
    // The 12.50 paid is under the 200.00 limit.
    PayCombinationActivity pay = checkout("13800000004", "12.50");
    Object balance = user("Y1004").get("balance");
    Screens.idleUntil(() -> pay.findViewById(R.id.pcl_confirm_tv_confirm).isShown(), 10_000);
    pay.findViewById(R.id.pcl_confirm_tv_confirm).performClick();
    // Within the limit no pay password is asked. The gateway sends an SMS code instead, and the
    // wait ends once a code is recorded for this number.
    Screens.idleUntil(() -> WalletRun.sms("13800000004") != null, 10_000);
    // A one-cell array lets the polling lambda hand back the code field it found.
    EditText[] code = {null};
    Screens.idleUntil(() -> {
      PopupWindow alert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      // A popup counts only while it is showing and only if it holds the code field.
      code[0] = alert == null || !alert.isShowing() ? null : alert.getContentView().findViewById(R.id.moblie_verifvcode_002);
      return code[0] != null;
    }, 10_000);
    Screens.png(pay, "target/run/wallet-checkout-sms.png");
    code[0].setText(WalletRun.sms("13800000004"));
    // IME_ACTION_DONE on the code field submits it, as the keyboard's done key would.
    code[0].onEditorAction(EditorInfo.IME_ACTION_DONE);
    Screens.idleUntil(() -> shadowOf(pay).getResultIntent() != null, 10_000);
    // The same balance rule as the password path applies: 12.50 comes off.
    assertEquals(String.format("%.2f", Double.parseDouble((String) balance) - 12.5), user("Y1004").get("balance"));
  }

  @Test
  public void orderBonusShowsItsScratchCard() throws Exception {
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // The result screen is started directly with a bonus, with no payment before it.
    QrStateActivity.startActivityWithBonus(from, "10007", "1", "蓝湾实验学校", 0, 3000, false, "", "", "", 0, false, 0, 0, false, 0, 0, true, 2, 50);
    QrStateActivity result = opened(from);
    assertEquals(View.VISIBLE, result.findViewById(R.id.rl_guaguale_award).getVisibility());
  }

  /**
   * Set by checkout and read by the tests afterwards; each checkout call replaces both fields.
   */
  private QRmerchantActivity qr;
  /**
   * Kept from a peek before opened consumes it, so a test can pass it to receiveResult.
   */
  private Intent toPay;

  /** Signs Y1002 in, opens the shop's QR pay screen as a scan does, types the amount and opens the checkout; taps the balance. */
  private PayCombinationActivity checkout(String amount) throws Exception {
    return checkout("13800000002", amount);
  }

  private PayCombinationActivity checkout(String mobile, String amount) throws Exception {
    signIn(mobile);
    Activity start = Robolectric.buildActivity(Activity.class).setup().get();
    // Starts the QR pay screen as a scan of shop M0002 would.
    QRmerchantActivity.startActivity(start, "M0002", "0001", null);
    qr = opened(start);
    // The shop's name arrives from a request, so an empty name means the screen has not loaded
    // yet.
    Screens.idleUntil(() -> !text(qr, R.id.tv_merchant_name).isEmpty(), 10_000);
    ((EditText) qr.findViewById(R.id.et_money)).setText(amount);
    qr.findViewById(R.id.btn_merchant_pay).performClick();
    Screens.idleUntil(() -> shadowOf(qr).peekNextStartedActivity() != null, 10_000);
    // The peek leaves the intent in place for opened to take on the next line.
    toPay = shadowOf(qr).peekNextStartedActivity();
    PayCombinationActivity pay = opened(qr);
    ListView accounts = pay.findViewById(R.id.pcl_pinned_section_listview);
    // The account rows load asynchronously, and row returns -1 until the balance row exists.
    Screens.idleUntil(() -> row(accounts, "钱包余额") >= 0, 10_000);
    accounts.performItemClick(null, row(accounts, "钱包余额"), 0);
    return pay;
  }

  private static int row(ListView list, String label) {
    // The adapter may still be null while the list loads; the loop then finds nothing and -1 comes
    // back.
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
      if (label.equals(((AccountsInfoVo) list.getAdapter().getItem(i)).getLable())) return i;
    }
    return -1;
  }

  // ---------------------------------------------------------------- shared by the wallet tests

  /**
   * Signs a wallet user in with the requests the wallet's start sends (a token for the host's merchant, check user,
   * login info) and keeps the login info as its home does, with the password-free info as the card screen keeps it; the screens below are opened by their own start methods.
   */
  static void signIn(String mobile) throws Exception {
    // StandIn.start comes first so that the requests below get answers.
    StandIn.start();
    Map<String, JSONObject> got = new HashMap<>();
    // Answers are filed under the tag each HResHandlers carries, and a failed request throws an
    // AssertionError naming its tag.
    IHttpHandler answers = new IHttpHandler() {
      @Override public void onActionCompleted(JSONObject reVal, String action) { got.put(action, reVal); }
      @Override public void onActionFailed(JSONObject errorVal, String action) { throw new AssertionError(action + " " + errorVal); }
      @Override public void onStartReq() { }
      @Override public void onFinishReq() { }
      @Override public void onActionCancel(String action) { }
    };
    Context app = RuntimeEnvironment.getApplication();
    JSONObject ask = new JSONObject();
    ask.put("SHHYID", "YL0001");
    HttpReqs.doGetToken(app, ask, new HResHandlers(answers, "token"));
    // Each wait is needed because the next request uses a field of this answer. The token feeds
    // the user check, and the check's YHBH feeds the login info and free info requests.
    Screens.idleUntil(() -> got.containsKey("token"), 10_000);
    JSONObject check = new JSONObject();
    check.put("SJHM", mobile);
    check.put("TOKE", got.get("token").optString("TOKE"));
    check.put("SHHYID", "YL0001");
    HttpReqs.doCheckUser(app, check, new HResHandlers(answers, "check"));
    Screens.idleUntil(() -> got.containsKey("check"), 10_000);
    JSONObject info = new JSONObject();
    info.put("userId", got.get("check").optString("YHBH"));
    HttpReqs.doGetLoginInfo(app, info, new HResHandlers(answers, "info"));
    Screens.idleUntil(() -> got.containsKey("info"), 10_000);
    // The shared account info is cleared before the new user's login info is set, so each sign-in
    // starts from an empty record.
    YouLanHomeActivity.mAccountInfo.clearAccountInfo();
    YouLanHomeActivity.mAccountInfo.setAccountInfo(true, got.get("info"));
    JSONObject free = new JSONObject();
    free.put("YHBH", got.get("check").optString("YHBH"));
    HttpReqs.doQueryFreeInfo(app, free, new HResHandlers(answers, "free"));
    Screens.idleUntil(() -> got.containsKey("free"), 10_000);
    // The password-free info is stored on the same shared account info as the login info.
    YouLanHomeActivity.mAccountInfo.setFreeInfo(true, got.get("free"));
  }

  /** Builds and shows the screen that {@code from} started last. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T opened(Activity from) throws ClassNotFoundException {
    // getNextStartedActivity removes the intent from the queue. A second call on the same screen
    // gets the next started screen, or fails when there is none.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertTrue(from.getClass().getSimpleName() + " started no screen", intent != null);
    // The class comes from the intent's component name, and the screen is created, started and
    // resumed with that intent. The cast is unchecked, so a wrong declared type fails only where
    // the result is used.
    return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
  }

  /** Types digits on the wallet's number keyboard as it pops up for the pay password. */
  static void typePin(String digits) throws InterruptedException {
    // keys is indexed by digit, so keys[c - '0'] maps '2' to index 2, and "258036" taps 2, 5, 8,
    // 0, 3, 6.
    int[] keys = {R.id.qs_number_keyboard_000, R.id.qs_number_keyboard_001, R.id.qs_number_keyboard_002, R.id.qs_number_keyboard_003,
        R.id.qs_number_keyboard_004, R.id.qs_number_keyboard_005, R.id.qs_number_keyboard_006, R.id.qs_number_keyboard_007,
        R.id.qs_number_keyboard_008, R.id.qs_number_keyboard_009};
    View[] keyboard = {null};
    Screens.idleUntil(() -> {
      PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      // A popup counts as the keyboard only if it is showing and contains a number key.
      keyboard[0] = p != null && p.isShowing() && p.getContentView().findViewById(R.id.qs_number_keyboard_001) != null ? p.getContentView() : null;
      return keyboard[0] != null;
    }, 10_000);
    for (char c : digits.toCharArray()) keyboard[0].findViewById(keys[c - '0']).performClick();
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The message of the wallet's dialog showing over this screen. */
  static String dialogText(Activity on) throws InterruptedException {
    Dialog[] shown = {null};
    Screens.idleUntil(() -> {
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        // A dialog's context may wrap its activity. Wrappers are peeled off until an activity or a
        // non-wrapper is reached, and that context is compared with on.
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        // Later matches overwrite earlier ones, so the last matching dialog shown is used.
        if (c == on && d.isShowing() && d.findViewById(R.id.toast_tv_hint) != null) shown[0] = d;
      }
      return shown[0] != null;
    }, 10_000);
    return ((TextView) shown[0].findViewById(R.id.toast_tv_hint)).getText().toString();
  }

  /** The stand-in's wallet user (the balance a payment changed). */
  @SuppressWarnings("unchecked")
  static Map<String, Object> user(String id) {
    // walletUsers is searched with the store locked. The map found is returned itself, so tests
    // can read the user and change it through it.
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      for (Map<String, Object> u : (List<Map<String, Object>>) db.get("walletUsers")) if (id.equals(u.get("YHBH"))) return u;
    }
    // Returns null when no user has that YHBH.
    return null;
  }
}
