package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.evvinia.sdk.youlan.activity.account.BillCountActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBMyFinanceActivity;
import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B7: the bills of the finance filter (as my finance opens them): months, the month's orders, an order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillsTest {

  private final WalletServer server = new WalletServer();

  public BillsTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void monthsThenOrdersThenDetail() throws Exception {
    WalletServer.signIn();
    Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.renmezo.youlan", BillCountActivity.class.getName())
        .putExtra("filter", new BillSelectInfoVo(9, "理财", "#ffb400"))
        .putExtra("fromActivity", XLBMyFinanceActivity.class.getSimpleName());
    BillCountActivity bills = Robolectric.buildActivity(BillCountActivity.class, intent).setup().get();

    WalletServer.Req months = server.take();
    assertEquals("1006_0004_12 Y100 9", months.code() + " " + months.body().optString("YHBH") + " " + months.body().optString("SXDM"));
    months.reply("{\"SRLB\":[{\"TIME\":\"202403\",\"ZSR\":100}],\"ZCLB\":[{\"TIME\":\"202403\",\"ZZC\":50}]}");

    WalletServer.Req orders = server.take();
    assertEquals("B1006_0004_06", orders.code());
    assertEquals("20240301 20240331 9", orders.body().optString("QSRQ") + " " + orders.body().optString("JZRQ") + " "
        + orders.body().optString("SXDM"));
    orders.reply("{\"returnValue\":{\"DDLB\":[{\"DDBH\":\"D1\",\"DDJE\":50,\"DDLX\":\"05\",\"SCRQ\":\"20240302\"}]}}");

    ExpandableListView list = bills.findViewById(R.id.elv_order_list);
    list.performItemClick(null, 1, 0);
    WalletServer.opened(bills);
    WalletServer.Req detail = server.take();
    assertEquals("1006_0004_04 D1", detail.code() + " " + detail.body().optString("DDBH"));
  }
}
