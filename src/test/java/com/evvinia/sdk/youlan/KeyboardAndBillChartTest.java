package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.account.BillCountActivity;
import com.evvinia.sdk.youlan.activity.account.CloudBillActivity;
import com.evvinia.sdk.youlan.activity.account.PayPasswordActivity;
import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * B4 (the pay password typed on the wallet's own number keyboard) and B7 (the bills' month header opening the
 * monthly pie chart), as the wallet opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardAndBillChartTest {

  private final WalletServer server = new WalletServer();

  public KeyboardAndBillChartTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void newPayPasswordIsTypedOnTheNumberKeyboard() throws Exception {
    WalletServer.signIn();
    // What the SMS reset screen hands on once its code is typed.
    Bundle sent = new Bundle();
    sent.putString("toGoActivity", PayPasswordActivity.class.getName());
    sent.putString("type", "0x002");
    sent.putString("code", "654321");
    sent.putString("FSLS", "F1");
    sent.putString("action", "sms");
    Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.renmezo.youlan", PayPasswordActivity.class.getName()).putExtras(sent);
    PayPasswordActivity pwd = Robolectric.buildActivity(PayPasswordActivity.class, intent).setup().get();

    pwd.findViewById(R.id.password_001).performClick();
    View keyboard = keyboard(pwd);
    for (int key : new int[] {R.id.qs_number_keyboard_001, R.id.qs_number_keyboard_003, R.id.qs_number_keyboard_005,
        R.id.qs_number_keyboard_007, R.id.qs_number_keyboard_009, R.id.qs_number_keyboard_000}) {
      keyboard.findViewById(key).performClick();
    }
    Intent again = shadowOf(pwd).getNextStartedActivity();
    assertEquals("0x003 135790", again.getStringExtra("type") + " " + again.getStringExtra("new_pay_password"));
  }

  @Test
  public void monthHeaderOpensTheMonthlyPieChart() throws Exception {
    WalletServer.signIn();
    Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.renmezo.youlan", BillCountActivity.class.getName())
        .putExtra("filter", new BillSelectInfoVo(9, "理财", "#ffb400"));
    BillCountActivity bills = Robolectric.buildActivity(BillCountActivity.class, intent).setup().get();
    server.take().reply("{\"SRLB\":[{\"TIME\":\"202403\",\"ZSR\":100,\"FLLB\":[{\"MC\":\"收益\",\"JE\":100,\"YS\":\"#ffb400\"}]}],"
        + "\"ZCLB\":[{\"TIME\":\"202403\",\"ZZC\":50,\"FLLB\":[{\"MC\":\"理财\",\"JE\":50,\"YS\":\"#3d96ff\"}]}]}");
    server.take().reply("{\"returnValue\":{\"DDLB\":[]}}");

    bills.findViewById(R.id.rl_first_month_info).performClick();
    Intent chart = shadowOf(bills).getNextStartedActivity();
    assertEquals(CloudBillActivity.class.getName(), chart.getComponent().getClassName());
    Activity month = Robolectric.buildActivity(CloudBillActivity.class, chart).setup().get();
    assertEquals("03月 -0.50", ((TextView) month.findViewById(R.id.tv_select_month)).getText() + " "
        + ((TextView) month.findViewById(R.id.tv_total_pay)).getText());
  }

  /** The number keyboard's popup window over this screen. */
  private static View keyboard(Activity activity) {
    for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
      if (window.findViewById(R.id.qs_number_keyboard_001) != null) return window;
    }
    throw new AssertionError("no number keyboard is showing");
  }
}
