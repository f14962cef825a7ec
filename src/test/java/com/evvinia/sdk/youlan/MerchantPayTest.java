package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.evvinia.sdk.youlan.activity.account.QRmerchantActivity;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B8: pay a merchant's QR code: pay limits, the merchant, an order for the amount, then checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MerchantPayTest {

  private final WalletServer server = new WalletServer();

  public MerchantPayTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void merchantOrderOpensCheckout() throws Exception {
    WalletServer.signIn();
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    QRmerchantActivity.startActivity(host, "M9", "0002", null);
    QRmerchantActivity qr = WalletServer.opened(host);

    WalletServer.Req risk = server.take();
    assertEquals("1006_0005_01 9999901 0526", risk.code() + " " + risk.body().optString("ZFFS") + " " + risk.body().optString("YWZL"));
    risk.reply("{\"DRXC\":5,\"DBXE\":-1}");
    WalletServer.Req merchant = server.take();
    assertEquals("1006_0001_20 M9 0002", merchant.code() + " " + merchant.body().optString("SHBH") + " " + merchant.body().optString("MDBH"));
    merchant.reply("{\"SHMC\":\"便利店\"}");

    ((EditText) qr.findViewById(R.id.et_money)).setText("12.5");
    qr.findViewById(R.id.btn_merchant_pay).performClick();
    WalletServer.Req order = server.take();
    assertEquals("1006_0004_02", order.code());
    assertEquals("1250 M9 0002", order.body().optString("DDJE") + " " + order.body().optString("SHBH") + " " + order.body().optString("SDBH"));
    order.reply("{\"DDBH\":\"T77\",\"SPBH\":\"SP7\"}");

    Intent checkout = shadowOf(qr).getNextStartedActivityForResult().intent;
    assertEquals(PayCombinationActivity.class.getName(), checkout.getComponent().getClassName());
    assertEquals("T77 1250", checkout.getStringExtra("orderNo") + " " + checkout.getLongExtra("payAmount", 0));
  }
}
