package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.account.FaceVerificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B3: bind a debit card: card BIN, SMS apply, bind with the code; then the face check opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BankCardTest {

  private final WalletServer server = new WalletServer();

  public BankCardTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void bindsCardWithSmsThenOpensFaceCheck() throws Exception {
    WalletServer.signIn();
    YouLanHomeActivity.mAccountInfo.isIdentityChecked = true;
    FaceVerificationActivity.FaceCheck = true;
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    AddCardActivity.startActivity(host);
    AddCardActivity add = WalletServer.opened(host);

    ((EditText) add.findViewById(R.id.add_card_card)).setText("6222021234567890123");
    add.findViewById(R.id.btn).performClick();
    WalletServer.Req bin = server.take();
    assertEquals("1000_0000_15", bin.code());
    assertEquals("Y100 6222021234567890123", bin.body().optString("YHBH") + " " + bin.body().optString("YHKH"));
    bin.reply("{\"YXBD\":\"0\",\"YHKZ\":\"01\",\"SYMC\":\"工商银行\",\"YHID\":\"0102\"}");

    ((EditText) add.findViewById(R.id.add_card_phone)).setText("13800000000");
    ((CheckBox) add.findViewById(R.id.cb_agree)).setChecked(true);
    add.findViewById(R.id.btn_to_sms).performClick();
    WalletServer.Req apply = server.take();
    assertEquals("1002_0100_01", apply.code());
    assertEquals("6222021234567890123 13800000000 张三 1", apply.body().optString("QYKH") + " " + apply.body().optString("SJHM")
        + " " + apply.body().optString("KHMC") + " " + apply.body().optString("SFSM"));
    apply.reply("{\"QYLS\":\"Q1\"}");

    ((EditText) add.findViewById(R.id.ime_sms_verify_et)).setText("123456");
    add.findViewById(R.id.last_confirm).performClick();
    WalletServer.Req bind = server.take();
    assertEquals("1002_0100_03", bind.code());
    assertEquals("Q1 123456", bind.body().optString("QYLS") + " " + bind.body().optString("QYDX"));
    bind.reply("{\"SFXYK\":\"0\"}");
    assertEquals(FaceVerificationActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
  }
}
