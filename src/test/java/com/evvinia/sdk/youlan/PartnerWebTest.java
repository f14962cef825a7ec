package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B9: a partner page (as the finance home opens a join link) calls the wallet's JS bridge to order and pay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerWebTest {

  private final WalletServer server = new WalletServer();

  public PartnerWebTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void bridgeOrderOpensCheckout() throws Exception {
    WalletServer.signIn();
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    MerchantWebActivity.startActivity(host, "http://127.0.0.1:1/partner.html");
    MerchantWebActivity web = WalletServer.opened(host);

    WebView page = web.findViewById(R.id.pwv_merchant_web);
    Object bridge = shadowOf(page).getJavascriptInterface("allinpaywallet");
    Method pay = bridge.getClass().getMethod("awJYHPay", String.class, String.class, String.class, String.class, String.class);
    pay.setAccessible(true);
    pay.invoke(bridge, "18", "张三", "13800000000", "1", "30");
    WalletServer.Req order = server.take();
    assertEquals("1006_0004_02", order.code());
    assertEquals("09 0901 1999", order.body().optString("YWLX") + " " + order.body().optString("YWZL") + " " + order.body().optString("DDJE"));
    assertEquals("13800000000", new JSONObject(order.body().optString("JYBZ")).optString("phoneNo"));
    order.reply("{\"DDBH\":\"T88\"}");

    Intent checkout = shadowOf(web).getNextStartedActivityForResult().intent;
    assertEquals(PayCombinationActivity.class.getName(), checkout.getComponent().getClassName());
    assertEquals("T88 09 0901", checkout.getStringExtra("orderNo") + " " + checkout.getStringExtra("tradeType") + " " + checkout.getStringExtra("subTrageType"));
  }
}
