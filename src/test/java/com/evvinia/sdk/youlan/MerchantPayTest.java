/*
 * Tops up Y1002's balance from a bound card and transfers to another wallet user found by mobile
 * number, paying each time with the pay password. Before each test, Y1002 is signed in and a card
 * record is added to the StandIn store's "walletCards" list unless Y1002 already has one. Each
 * test reads the stored balance first, walks the screens (amount, card or payee, pay password,
 * result) and then checks both the result screen and the stored balance. Balances are strings, so
 * they are compared after formatting to two decimals.
 */
package com.evvinia.sdk.youlan;

import static com.evvinia.sdk.youlan.CheckoutTest.opened;
import static com.evvinia.sdk.youlan.CheckoutTest.signIn;
import static com.evvinia.sdk.youlan.CheckoutTest.text;
import static com.evvinia.sdk.youlan.CheckoutTest.typePin;
import static com.evvinia.sdk.youlan.CheckoutTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;

import com.evvinia.sdk.youlan.activity.account.CardModeActivity;
import com.evvinia.sdk.youlan.activity.quick.RechargeActivity;
import com.evvinia.sdk.youlan.activity.trans.TransAccountResultActivity;
import com.evvinia.sdk.youlan.activity.trans.TransToAccountActivity;
import com.evvinia.sdk.youlan.pay.StateActivity;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The merchant QR pay is CheckoutTest's; here: top up the balance from a bound card, and transfer to another wallet
 * user found by mobile number, each paid with the pay password. Y1002 has bound a card (binding is BankCardTest's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MerchantPayTest {

  @Before
  @SuppressWarnings("unchecked")
  public void boundCard() throws Exception {
    signIn("13800000002");
    Map<String, Object> db = StandIn.store();
    // Holds the store map's monitor so that the check for an existing card and the add happen as
    // one step for any other code that locks the same map.
    synchronized (db) {
      List<Map<String, Object>> cards = (List<Map<String, Object>>) db.computeIfAbsent("walletCards", k -> new java.util.ArrayList<>());
      // Adds the card only when no record has YHBH Y1002, so repeated runs of this step still
      // leave exactly one card for the user.
      if (cards.stream().noneMatch(c -> "Y1002".equals(c.get("YHBH")))) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("YHBH", "Y1002");
        card.put("YHKH", "6222020200112233445");
        card.put("YHMC", "工商银行");
        card.put("KALX", "01");
        card.put("TLXY", "XY1002001");
        card.put("SJHM", "13800000002");
        card.put("Id", 2L);
        cards.add(card);
      }
    }
  }

  @Test
  public void topUpFromBoundCard() throws Exception {
    String before = (String) user("Y1002").get("balance");
    // RechargeActivity.startActivity needs an activity to launch from, so a bare Activity serves
    // as host and opened(host) builds the started screen.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    RechargeActivity.startActivity(host);
    RechargeActivity recharge = opened(host);
    ((EditText) recharge.findViewById(R.id.recharge_ed_account)).setText("50");
    recharge.findViewById(R.id.recharge_btn).performClick();
    // The card choice opens only after the recharge request answers, so the test polls for the
    // next started activity.
    Screens.idleUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null, 10_000);
    CardModeActivity cards = opened(recharge);
    ListView list = cards.findViewById(R.id.ime_pinned_section_listview);
    // Waits until the card list holds exactly two items, then taps position 1.
    Screens.idleUntil(() -> list.getAdapter().getCount() == 2, 10_000);
    list.performItemClick(null, 1, 1);
    typePin("258036");
    Screens.idleUntil(() -> shadowOf(cards).peekNextStartedActivity() != null, 10_000);
    StateActivity done = opened(cards);
    assertEquals("充值成功 50.00", text(done, R.id.tv_exce_result) + " " + text(done, R.id.ime_state_amount));
    // The expected balance is the old one plus 50 at two decimals: a stored "100.00" must become
    // "150.00".
    assertEquals(String.format("%.2f", Double.parseDouble(before) + 50), user("Y1002").get("balance"));
  }

  @Test
  public void transfersToAnotherWalletUser() throws Exception {
    String before = (String) user("Y1003").get("balance");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    host.startActivity(new android.content.Intent(host, TransToAccountActivity.class));
    TransToAccountActivity transfer = opened(host);
    // Waits for the remaining limit text, which shows that the limits request has answered before
    // anything is typed.
    Screens.idleUntil(() -> text(transfer, R.id.tv_remain_limit_value).length() > 0, 10_000);
    Screens.png(transfer, "target/run/wallet-transfer.png");
    ((EditText) transfer.findViewById(R.id.et_account_no)).setText("13800000003");
    // The payee's name arrives masked after a lookup by mobile number; its leading '*' shows that
    // the lookup has answered.
    Screens.idleUntil(() -> text(transfer, R.id.tv_check_name).startsWith("*"), 10_000);
    assertEquals("**禾", text(transfer, R.id.tv_check_name));
    ((EditText) transfer.findViewById(R.id.et_account_amount)).setText("20.00");
    ((EditText) transfer.findViewById(R.id.et_remart)).setText("午饭");
    transfer.findViewById(R.id.btn_next_tep).performClick();
    typePin("258036");
    Screens.idleUntil(() -> shadowOf(transfer).peekNextStartedActivity() != null, 10_000);
    TransAccountResultActivity done = opened(transfer);
    assertEquals("**禾 138****0003 20.00元", text(done, R.id.tv_trans_name) + " " + text(done, R.id.tv_account) + " " + text(done, R.id.tv_amount));
    // The recipient's stored balance must rise by exactly the 20.00 sent, compared at two
    // decimals.
    assertEquals(String.format("%.2f", Double.parseDouble(before) + 20), user("Y1003").get("balance"));
  }
}
