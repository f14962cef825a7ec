package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evvinia.sdk.youlan.activity.digmoney.LCBFinanceInfoActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBTransferInOutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

/** B2: a finance product (LCB) as the finance home opens it: its detail, then transfer in up to the pay password check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinanceProductTest {

  private final WalletServer server = new WalletServer();

  public FinanceProductTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void transferInAsksDetailThenChecksPayPassword() throws Exception {
    WalletServer.signIn();
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    LCBFinanceInfoActivity.startActivity(host, "JG1", "SH1", "CP1");
    LCBFinanceInfoActivity info = WalletServer.opened(host);

    WalletServer.Req detail = server.take();
    assertEquals("1007_0001_27", detail.code());
    assertEquals("Y100|SH1|JG1|CP1", detail.body().optString("YHBH") + "|" + detail.body().optString("SHBH")
        + "|" + detail.body().optString("JGBH") + "|" + detail.body().optString("CPDM"));
    detail.reply("{\"SFKH\":\"1\",\"CYZC\":50000,\"CPMC\":\"理财宝\",\"CPDM\":\"CP1\",\"DR_SYZCJE\":100000}");
    info.findViewById(R.id.btn_apply_fund).performClick();

    LCBTransferInOutActivity transfer = WalletServer.opened(info);
    WalletServer.Req asset = server.take();
    assertEquals("1007_0001_27", asset.code());
    assertEquals("SH1|JG1|CP1", asset.body().optString("SHBH") + "|" + asset.body().optString("JGBH") + "|" + asset.body().optString("CPDM"));
    asset.reply("{\"SFKH\":\"1\",\"CYZC\":50000,\"CPMC\":\"理财宝\",\"CPDM\":\"CP1\",\"DR_SYZCJE\":100000}");
    ((EditText) transfer.findViewById(R.id.etv_transfer_out_amount)).setText("200");
    transfer.findViewById(R.id.btn_transfer_out).performClick();

    PopupWindow popup = shadowOf(transfer.getApplication()).getLatestPopupWindow();
    WalletServer.typePassword(popup.getContentView().findViewById(R.id.pay_password_alert_001), "123456");
    WalletServer.Req check = server.take();
    assertEquals("1006_0001_04", check.code());
    assertEquals(true, check.headers.get("x-apciperkey").length() > 0);
    assertEquals("Y100", check.body().optString("YHBH"));
    assertEquals(true, check.body().optString("ZFMM").startsWith("_CKB2_"));
  }
}
