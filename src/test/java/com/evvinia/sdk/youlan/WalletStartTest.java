package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.fragment.ThreeLCFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * B1: the wallet's public start checks the user (78, encrypted under the work key it exchanges in the
 * same request), fetches the login info of a registered user and opens the finance home, which asks
 * for its banners. The wallet needs nothing from its host's Application, so a plain one hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletStartTest {

  private final WalletServer server = new WalletServer();

  public WalletStartTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void startChecksUserAndOpensFinanceHome() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    YouLanHomeActivity.jump2YouLanHomeActivity(host, "13800000000", "u1", "tok-1", "M001", "张三", null);
    Intent started = shadowOf(host).getNextStartedActivity();
    YouLanHomeActivity home = Robolectric.buildActivity(YouLanHomeActivity.class, started).setup().get();

    WalletServer.Req check = server.take();
    assertEquals("member", check.route());
    assertTrue(check.headers.get("x-apsignature").length() > 0);
    assertEquals("member/login", check.sent.optString("action"));
    assertEquals("78", check.sent.getJSONObject("INFO").optString("CZMA"));
    assertEquals("13800000000", check.body().optString("SJHM"));
    assertEquals("tok-1", check.body().optString("TOKE"));
    assertEquals("M001", check.body().optString("SHHYID"));
    check.reply("{\"JYJG\":\"0000\",\"YHBH\":\"Y100\",\"ZFMM\":\"1\"}");

    WalletServer.Req login = server.take();
    assertEquals("R1008_1004_09", login.code());
    assertEquals("Y100", login.body().optString("userId"));
    login.reply("{\"YHBH\":\"Y100\",\"SJHM\":\"13800000000\",\"MC\":\"张三\"}");

    WalletServer.Req banners = server.take();
    assertEquals("1007_0000_01", banners.code());
    assertEquals("Y100", banners.body().optString("YHBH"));
    assertEquals("LC", banners.body().optString("YMLX"));
    assertTrue(home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager() != null);
  }
}
