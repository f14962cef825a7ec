package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;

import com.evvinia.sdk.youlan.pay.PayCombinationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B6: checkout (as merchant QR pay opens it): pay rule, pick the wallet balance, pay password, pay apply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckoutTest {

  private final WalletServer server = new WalletServer();

  public CheckoutTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void paysOrderFromBalanceWithPassword() throws Exception {
    WalletServer.signIn();
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    PayCombinationActivity.startForResultCombination(host, "2", "T100", "05", "0526", 1200L, "SH9", "SP1", 1010);
    PayCombinationActivity pay = WalletServer.opened(host);

    WalletServer.Req rule = server.take();
    assertEquals("1006_0004_05", rule.code());
    assertEquals("T100 05 0526 SH9 SP1", rule.body().optString("TLDD") + " " + rule.body().optString("YWLX") + " "
        + rule.body().optString("YWZL") + " " + rule.body().optString("SHBH") + " " + rule.body().optString("SPBH"));
    rule.reply("{\"ZHXX\":{\"CASH\":{\"ZH\":\"C1\",\"KYYE\":5000,\"DJJE\":0,\"SYED\":100000,\"DRXE\":100000}}}");
    server.take().reply("{\"HYDJ\":3,\"QDLJ\":3}");

    ListView accounts = pay.findViewById(R.id.pcl_pinned_section_listview);
    accounts.performItemClick(null, 1, 1);
    pay.findViewById(R.id.pcl_confirm_tv_confirm).performClick();
    WalletServer.typePassword(shadowOf(pay.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.pay_password_alert_001), "123456");
    server.take().reply("{}");

    WalletServer.Req apply = server.take();
    assertEquals("1006_0005_03", apply.code());
    assertEquals("T100 SH9 1200", apply.body().optString("TLDD") + " " + apply.body().optString("SHBH") + " "
        + apply.body().optJSONObject("ZFXXLB").optString("YEJE"));
  }
}
