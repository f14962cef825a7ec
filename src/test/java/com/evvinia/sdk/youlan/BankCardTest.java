/*
 * Drives wallet screens under Robolectric with native graphics on a fixed 360x640 dp xhdpi screen.
 * The first test signs in and sets a pay password, then binds a debit card through both add-card
 * steps and the SMS code, checks the card list, deletes the card and opens the add-account rows.
 * The second test shows that the agreement view set for one bank's card is hidden again when
 * another bank's card is entered. Screenshots are written under target/run.
 */
package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddAccountActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.account.AddShitongCardActivity;
import com.evvinia.sdk.youlan.activity.healthcard.AddHealthCardActivity;
import com.evvinia.sdk.youlan.activity.account.FaceVerificationActivity;
import com.evvinia.sdk.youlan.activity.account.MyCardDetailsActivity;
import com.evvinia.sdk.youlan.activity.more.SetPayPasswordActivity;
import com.renmezo.youlan.Screens;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The seeded user (not yet real-named) adds a debit card from the card list: an unknown card number is refused, a
 * credit card's step 2 names it 信用卡,
 * the card's bank is found (with its icon), the SMS code binds it (a wrong one refused) and names the user; the face
 * check opens; back on the list the card shows and is deleted. From the add-account screen, each row opens what it names: the city
 * card form, and the health card issued to the user's ID number, which binds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class BankCardTest {

  @Test
  public void bindsCardWithSmsCodeThenUnbindsIt() throws Exception {
    // Start, open and setPayPassword are chained; the set-password screen must be the one opened,
    // given the cast, and the home activity comes back.
    YouLanHomeActivity home = WalletRun.setPayPassword((SetPayPasswordActivity) WalletRun.opened(WalletRun.start("13800000001", "王小蓝")), "258036");
    // An empty accInfos list starts the card list with no cards, so one row appears later only
    // after binding.
    ActivityController<MyCardDetailsActivity> list = Robolectric.buildActivity(MyCardDetailsActivity.class,
        new Intent(home, MyCardDetailsActivity.class).putExtra("accInfos", new ArrayList<>())).setup();
    // The title bar's right button starts the add-card screen, and opened returns that started
    // activity.
    list.get().getTitlebarView().getRightBtn().performClick();
    AddCardActivity add = WalletRun.opened(list.get());

    WalletRun.enter(add, R.id.add_card_name, "王小蓝");
    WalletRun.enter(add, R.id.add_card_card, "6011000000000004");
    add.findViewById(R.id.btn).performClick();
    // An unrecognized card number gets a confirmation text with this message and shows the inline
    // error view.
    assertTrue(WalletRun.confirm().contains("无法识别该银行卡"));
    assertEquals(View.VISIBLE, add.findViewById(R.id.add_card_error).getVisibility());

    WalletRun.enter(add, R.id.add_card_card, "6253300000000000"); // a credit card: step 2 names its kind, and 返回 goes back to step 1
    add.findViewById(R.id.btn).performClick();
    // Step 2 appears only after the card lookup, so the test waits for its view instead of
    // asserting at once.
    Screens.idleUntil(() -> add.findViewById(R.id.add_card_002).getVisibility() == View.VISIBLE, 10_000);
    WalletRun.assertText("信用卡", add, R.id.ime_add_card_01_t_002);
    Screens.png(add, "target/run/wallet-add-credit-card.png");
    add.onBackPressed();
    Screens.idleUntil(() -> add.findViewById(R.id.add_card_001).getVisibility() == View.VISIBLE, 10_000);

    WalletRun.enter(add, R.id.add_card_card, "6222020000000000012");
    add.findViewById(R.id.btn).performClick();
    Screens.idleUntil(() -> add.findViewById(R.id.add_card_002).getVisibility() == View.VISIBLE, 10_000);
    WalletRun.assertText("工商银行", add, R.id.ime_add_card_01_t_001);
    WalletRun.assertText("储蓄卡", add, R.id.ime_add_card_01_t_002);
    // The bank icon is checked by the resource id the drawable was created from.
    assertEquals(R.drawable.bank_icon_icbc, shadowOf(((ImageView) add.findViewById(R.id.ime_add_card_01_img_001)).getDrawable()).getCreatedFromResId());
    WalletRun.enter(add, R.id.add_card_idcard, "310101199805010026");
    WalletRun.enter(add, R.id.add_card_phone, "13800000001");
    // The agreement box is ticked before the SMS code is requested.
    add.findViewById(R.id.cb_agree).performClick();
    add.findViewById(R.id.btn_to_sms).performClick();
    Screens.idleUntil(() -> WalletRun.sms("13800000001") != null, 10_000);
    String code = WalletRun.sms("13800000001");
    // Always enters a wrong code: if the sent code is 000000 it types 111111, otherwise 000000.
    WalletRun.enter(add, R.id.ime_sms_verify_et, code.equals("000000") ? "111111" : "000000");
    // The confirm button enables only after a code is entered, so the test waits before clicking.
    Screens.idleUntil(() -> add.findViewById(R.id.last_confirm).isEnabled(), 10_000);
    add.findViewById(R.id.last_confirm).performClick();
    assertTrue(WalletRun.confirm().contains("短信验证码不正确"));

    add.findViewById(R.id.ime_sms_verify_btn).performClick();
    // After resending, the test waits for a code different from the first, so the one it types is
    // the new one.
    Screens.idleUntil(() -> !code.equals(WalletRun.sms("13800000001")), 10_000);
    WalletRun.enter(add, R.id.ime_sms_verify_et, WalletRun.sms("13800000001"));
    Screens.idleUntil(() -> add.findViewById(R.id.last_confirm).isEnabled(), 10_000);
    add.findViewById(R.id.last_confirm).performClick();
    // A correct code starts the face verification screen and sets isIdentityChecked on the static
    // account info.
    Screens.idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null, 10_000);
    assertEquals(FaceVerificationActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    assertTrue(YouLanHomeActivity.mAccountInfo.isIdentityChecked);

    // Pausing and resuming the list makes it show the new card, whose row holds the bank name and
    // the card's last four digits.
    list.pause().resume();
    ListView cards = list.get().findViewById(R.id.lv_bank_card);
    Screens.idleUntil(() -> cards.getAdapter().getCount() == 1, 10_000);
    assertTrue(WalletRun.rows(cards), WalletRun.rows(cards).contains("工商银行") && WalletRun.rows(cards).contains("0012"));
    Screens.png(list.get(), "target/run/wallet-cards.png");

    // The delete button comes from a row view built by the adapter; after confirming, the list
    // closes and a toast reports the deletion.
    cards.getAdapter().getView(0, null, cards).findViewById(R.id.btn_delete_card).performClick();
    assertTrue(WalletRun.confirm().contains("继续删除"));
    Screens.idleUntil(() -> list.get().isFinishing(), 10_000);
    assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

    AddAccountActivity.startActivity(home, null);
    AddAccountActivity accounts = WalletRun.opened(home);
    Screens.png(accounts, "target/run/wallet-add-account.png");
    accounts.findViewById(R.id.add_account_003).performClick();
    AddShitongCardActivity city = WalletRun.opened(accounts);
    Screens.png(city, "target/run/wallet-city-card.png");
    assertTrue(WalletRun.texts(city.getWindow().getDecorView()).contains("添加市民卡 "));
    // Submitting the city card form empty shows a toast asking for the card number.
    city.findViewById(R.id.btn_add_stcard).performClick(); // nothing typed
    assertEquals("请输入市民卡号", ShadowToast.getTextOfLatestToast());
    // The add-account screen is reused for the health card row after the city card screen was
    // opened from it.
    accounts.findViewById(R.id.add_account_004).performClick();
    AddHealthCardActivity health = WalletRun.opened(accounts);
    // The health card number goes into this field, and binding it reports success in the
    // confirmation text.
    WalletRun.enter(health, R.id.et_add_health_card_pwd, "5800100019980501");
    health.findViewById(R.id.btn_add_health_card).performClick();
    assertTrue(WalletRun.confirm().contains("健康卡添加成功"));
  }

  @Test
  public void anotherBanksCardHidesTheFirstBanksAgreement() throws Exception {
    // A second user is registered with an ID number and a pay password before the add-card screen
    // is built directly.
    WalletRun.setPayPassword(WalletRun.register("13900000031", "孙丽", "110105198804120032"), "369147");
    AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
    WalletRun.enter(add, R.id.add_card_name, "孙丽");
    WalletRun.enter(add, R.id.add_card_card, "6217000000000000047"); // 建设银行: its agreement shows
    add.findViewById(R.id.btn).performClick();
    Screens.idleUntil(() -> add.findViewById(R.id.add_card_002).getVisibility() == View.VISIBLE, 10_000);
    // The first bank's card shows its agreement view.
    assertEquals(View.VISIBLE, add.findViewById(R.id.tv_jsyh_agreement).getVisibility());
    add.onBackPressed();
    Screens.idleUntil(() -> add.findViewById(R.id.add_card_001).getVisibility() == View.VISIBLE, 10_000);

    WalletRun.enter(add, R.id.add_card_card, "6222020000000000012");
    add.findViewById(R.id.btn).performClick();
    Screens.idleUntil(() -> add.findViewById(R.id.add_card_002).getVisibility() == View.VISIBLE, 10_000);
    WalletRun.assertText("工商银行", add, R.id.ime_add_card_01_t_001);
    // After going back and entering another bank's card, that agreement view is GONE again.
    assertEquals(View.GONE, add.findViewById(R.id.tv_jsyh_agreement).getVisibility());
  }
}
