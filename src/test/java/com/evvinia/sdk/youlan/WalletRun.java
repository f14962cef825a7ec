package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.account.RegisterActivity;
import com.evvinia.sdk.youlan.activity.more.SetPayPasswordActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper for the wallet on the stand-in gateway ({@link StandIn}): the host's token and the public start
 * (YouLanHomeActivity.jump2YouLanHomeActivity) for the seeded user (13800000001) or a new one, through registering
 * and setting the pay password up to the finance home; the screens the wallet opens, its number keyboard, its
 * dialogs, and the SMS codes the gateway "sent".
 */
final class WalletRun {

  static final String MERCHANT = "YL0001";
  static final int[] KEYS = {R.id.qs_number_keyboard_000, R.id.qs_number_keyboard_001, R.id.qs_number_keyboard_002,
      R.id.qs_number_keyboard_003, R.id.qs_number_keyboard_004, R.id.qs_number_keyboard_005, R.id.qs_number_keyboard_006,
      R.id.qs_number_keyboard_007, R.id.qs_number_keyboard_008, R.id.qs_number_keyboard_009};

  private WalletRun() {
  }

  /** The merchant's token from the gateway, as the host asks for it before the public call. */
  static String token() throws InterruptedException {
    StandIn.start();
    JSONObject[] got = new JSONObject[1];
    JSONObject ask = new JSONObject();
    ask.put("SHHYID", MERCHANT);
    HttpReqs.doGetToken(RuntimeEnvironment.getApplication(), ask, new HResHandlers(new IHttpHandler() {
      @Override public void onActionCompleted(JSONObject reVal, String action) { got[0] = reVal; }
      @Override public void onActionFailed(JSONObject errorVal, String action) { got[0] = errorVal; }
      @Override public void onStartReq() { }
      @Override public void onFinishReq() { }
      @Override public void onActionCancel(String action) { }
    }, "token"));
    Screens.idleUntil(() -> got[0] != null, 10_000);
    return got[0].optString("TOKE");
  }

  /** The public start for a mobile: the screen it opens, once it has gone on (registering, pay password or finance home). */
  static YouLanHomeActivity start(String mobile, String name) throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    YouLanHomeActivity.jump2YouLanHomeActivity(host, mobile, "1001", token(), MERCHANT, name, null);
    YouLanHomeActivity home = opened(host);
    Screens.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null
        || home.findViewById(R.id.has_net_layout).getVisibility() == View.VISIBLE || financeList(home) != null, 10_000);
    return home;
  }

  /** A new user: the public start, "open" (开通), the SMS code and ID number, then the pay password screen. */
  static SetPayPasswordActivity register(String mobile, String name, String idNo) throws Exception {
    YouLanHomeActivity home = start(mobile, name);
    home.findViewById(R.id.btn_open_hui_service).performClick();
    RegisterActivity register = opened(home);
    Screens.idleUntil(() -> sms(mobile) != null, 10_000);
    enter(register, R.id.register_verification_et, sms(mobile));
    enter(register, R.id.edit_input_id_card_number, idNo);
    register.findViewById(R.id.register_next_btn).performClick();
    return opened(register);
  }

  /** Sets the pay password (twice) on its screen and returns the finance home it goes on to, with its list filled. */
  static YouLanHomeActivity setPayPassword(SetPayPasswordActivity set, String password) throws Exception {
    type(set.findViewById(R.id.pay_password_001), password);
    set.findViewById(R.id.pay_password_btn).performClick();
    Screens.idleUntil(() -> set.findViewById(R.id.pay_password_ll_02).getVisibility() == View.VISIBLE, 10_000);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    type(set.findViewById(R.id.pay_password_002), password);
    set.findViewById(R.id.pay_password_complete_btn).performClick();
    YouLanHomeActivity home = opened(set);
    Screens.idleUntil(() -> financeList(home) != null && financeList(home).getCount() > 2, 10_000);
    return home;
  }

  /** The finance home's list (ThreeLCFragment's pull-to-refresh list), once it is there. */
  static ListView financeList(Activity home) {
    View list = home.findViewById(R.id.prlv_info);
    return list == null ? null : ((com.evvinia.sdk.youlan.list.pull.PullToRefreshListView) list).getRefreshableView();
  }

  /** Binds a debit card on the add-card screen: the number, then ID and mobile (when asked), the SMS code. */
  static AddCardActivity bindCard(AddCardActivity add, String holder, String cardNo, String idNo, String mobile) throws Exception {
    if (((EditText) add.findViewById(R.id.add_card_name)).getText().length() == 0) enter(add, R.id.add_card_name, holder);
    enter(add, R.id.add_card_card, cardNo);
    add.findViewById(R.id.btn).performClick();
    Screens.idleUntil(() -> add.findViewById(R.id.add_card_002).getVisibility() == View.VISIBLE, 10_000);
    if (add.findViewById(R.id.add_card_01_001_rl_001).getVisibility() == View.VISIBLE) enter(add, R.id.add_card_idcard, idNo);
    enter(add, R.id.add_card_phone, mobile);
    add.findViewById(R.id.cb_agree).performClick();
    add.findViewById(R.id.btn_to_sms).performClick();
    Screens.idleUntil(() -> sms(mobile) != null, 10_000);
    enter(add, R.id.ime_sms_verify_et, sms(mobile));
    Screens.idleUntil(() -> add.findViewById(R.id.last_confirm).isEnabled(), 10_000);
    add.findViewById(R.id.last_confirm).performClick();
    return add;
  }

  /** The screen {@code from} started last (waiting for it), built and shown. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T opened(Activity from) throws Exception {
    Screens.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10_000);
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
    return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
  }

  /** Focuses a field (Robolectric's activity keeps its own current focus) and types into it. */
  static void enter(Activity screen, int id, String text) {
    EditText field = screen.findViewById(id);
    field.requestFocus();
    shadowOf(screen).setCurrentFocus(field);
    field.setText(text);
  }

  /** Taps a password box (when given) and digits on the wallet's number keyboard that it opens. */
  static void type(View grid, String digits) {
    if (grid != null) grid.findViewById(R.id.password_001).performClick();
    for (char d : digits.toCharArray()) {
      PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      keyboard.getContentView().findViewById(KEYS[d - '0']).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Gives the pay password in the wallet's password popup (PayUtil's): its boxes open the keyboard on their own. */
  static void pay(String password) throws InterruptedException {
    Screens.idleUntil(() -> {
      PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      return p != null && p.isShowing() && p.getContentView().findViewById(KEYS[0]) != null;
    }, 10_000);
    type(null, password);
  }

  /** The text of the wallet's dialog (CustomDialog, one at a time) once one shows; taps its right-hand button. */
  static String confirm() throws InterruptedException {
    Dialog[] shown = new Dialog[1];
    Screens.idleUntil(() -> {
      for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.alert_ok_btn) != null) shown[0] = d;
      return shown[0] != null;
    }, 10_000);
    Dialog dialog = shown[0];
    assertNotNull("no dialog", dialog);
    String text = texts(dialog.getWindow().getDecorView());
    dialog.findViewById(R.id.alert_ok_btn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return text;
  }

  /** The texts of every row of a list, as its adapter draws each. */
  static String rows(ListView list) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(texts(list.getAdapter().getView(i, null, list))).append("| ");
    return sb.toString();
  }

  static String texts(View v) {
    if (v.getVisibility() != View.VISIBLE) return "";
    if (v instanceof TextView) return ((TextView) v).getText() + " ";
    StringBuilder sb = new StringBuilder();
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
    return sb.toString();
  }

  /** The code the gateway last sent by SMS to a mobile, or null. */
  @SuppressWarnings("unchecked")
  static String sms(String mobile) {
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      Map<String, Object> sent = (Map<String, Object>) db.get("walletSms");
      sent = sent == null ? null : (Map<String, Object>) sent.get(mobile);
      return sent == null ? null : (String) sent.get("code");
    }
  }

  static void assertText(String expected, Activity screen, int id) {
    assertEquals(expected, ((TextView) screen.findViewById(id)).getText().toString());
  }
}
