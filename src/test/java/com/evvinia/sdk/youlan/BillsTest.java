/*
 * Drives the wallet's bill screens end to end under Robolectric, with StandIn's store holding the
 * wallet data. allBills builds the bill list the way my finance starts it. It then swaps the
 * finance filter for the last filter option by handing the filter screen's result back by hand.
 * detail expands one month group and opens an order's detail, and refund posts the shop-side
 * refund form. The single test opens the seeded payment and refunds it, then rebuilds the bill
 * list to follow the refund row into its detail, its refund lines and the month chart.
 */
package com.evvinia.sdk.youlan;

import static com.evvinia.sdk.youlan.CheckoutTest.opened;
import static com.evvinia.sdk.youlan.CheckoutTest.signIn;
import static com.evvinia.sdk.youlan.CheckoutTest.text;
import static com.evvinia.sdk.youlan.CheckoutTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.evvinia.sdk.youlan.activity.account.BillCountActivity;
import com.evvinia.sdk.youlan.activity.account.BillCountSelectActivity;
import com.evvinia.sdk.youlan.activity.account.CloudBillActivity;
import com.evvinia.sdk.youlan.activity.account.TradingParticularRefundActivity;
import com.evvinia.sdk.youlan.activity.account.TradingParticularsDetailActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBMyFinanceActivity;
import com.evvinia.sdk.youlan.adapter.bean.BillListDataVo;
import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;
import com.evvinia.sdk.youlan.chart.PieChart;
import com.renmezo.youlan.Screens;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bills as my finance opens them (its finance filter, then all bills through the filter screen): a shop
 * payment's detail; the shop refunds it (from its own system), and the refund shows in the bills with its detail
 * and refund lines, and in the month chart's income. Y1002's earlier orders are seeded (the payment two days ago).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillsTest {

  @Test
  public void paymentDetailThenRefundInBillsAndMonthChart() throws Exception {
    signIn("13800000002");
    String before = (String) user("Y1002").get("balance");
    BillCountActivity bills = allBills();
    // The months between the payment's month and now serve as the group index. On the 15th, two
    // days back is the same month and gives 0; on the 1st or 2nd it falls in the previous month
    // and gives 1.
    int month = (int) ChronoUnit.MONTHS.between(YearMonth.from(LocalDate.now().minusDays(2)), YearMonth.now());
    TradingParticularsDetailActivity payment = detail(bills, month, "D000001");
    assertEquals("交易成功 -23.50 蓝湾便利店", text(payment, R.id.tv_general_state) + " " + text(payment, R.id.tv_final_payment_account)
        + " " + text(payment, R.id.tv_merchant_name));

    // Only the response code is checked; 200 means the shop-side refund was accepted before the
    // balance is read again.
    assertEquals(200, refund("D000001", "M0002"));
    // The refund adds back the 23.50 paid, so a balance of 100.00 before must read 123.50 after.
    assertEquals(String.format("%.2f", Double.parseDouble(before) + 23.5), user("Y1002").get("balance"));
    // A fresh bill list is built, because the earlier one was loaded before the refund existed.
    bills = allBills();
    // Child 0 of group 0 is the newest order of the current month, which is where the refund must
    // land.
    BillListDataVo row = (BillListDataVo) ((ExpandableListView) bills.findViewById(R.id.elv_order_list))
        .getExpandableListAdapter().getChild(0, 0);
    // The row keeps the amount as 2350, while the detail screen shows it as +23.50.
    assertEquals("退款-蓝湾便利店 2350", row.getOrderName() + " " + row.getOrderMoney());
    TradingParticularsDetailActivity refund = detail(bills, 0, row.getOrderNo());
    assertEquals("已退款 +23.50", text(refund, R.id.tv_general_state) + " " + text(refund, R.id.tv_final_payment_account));
    refund.findViewById(R.id.rl_refund_info).performClick();
    TradingParticularRefundActivity lines = opened(refund);
    // The refund lines load after the screen opens, so the wait polls for the sum before the
    // assertion reads it.
    Screens.idleUntil(() -> text(lines, R.id.tv_sum_refund).equals("+23.50"), 10_000);
    assertEquals("+23.50", text(lines, R.id.tv_sum_refund));

    bills.findViewById(R.id.rl_first_month_info).performClick();
    CloudBillActivity chart = opened(bills);
    // Three seconds of main looper time let the chart screen's loading finish before the income
    // tab is tapped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    chart.findViewById(R.id.ll_total_income).performClick();
    // After the income tap, the pie chart's labels must include the refund category.
    assertTrue(((PieChart) chart.findViewById(R.id.pc_parbar_view)).getData().getXVals().contains("退款"));
    // The chart opens on the current month, shown with two digits, for example 03月.
    assertEquals(String.format("%02d月", LocalDate.now().getMonthValue()), text(chart, R.id.tv_select_month));
  }

  /** My finance's bills (its finance filter), then "全部" on the filter screen. */
  private static BillCountActivity allBills() throws Exception {
    Activity finance = Robolectric.buildActivity(Activity.class).setup().get();
    // The filter extra and the caller's simple class name are what my finance passes, so the
    // screen opens filtered to finance bills.
    Intent intent = new Intent(finance, BillCountActivity.class).putExtra("filter", new BillSelectInfoVo(9, "理财", "#ffb400"))
        .putExtra("fromActivity", XLBMyFinanceActivity.class.getSimpleName());
    BillCountActivity bills = Robolectric.buildActivity(BillCountActivity.class, intent).setup().get();
    ExpandableListView list = bills.findViewById(R.id.elv_order_list);
    // The list counts as ready once its first group has been expanded.
    Screens.idleUntil(() -> list.isGroupExpanded(0), 10_000);
    bills.findViewById(R.id.btn_right).performClick();
    // The intent is peeked before opened consumes it, because receiveResult needs the very intent
    // the bill list used to start the filter screen.
    Intent pick = shadowOf(bills).peekNextStartedActivity();
    BillCountSelectActivity filters = opened(bills);
    GridView grid = filters.findViewById(R.id.gv_select);
    // The last grid cell is the all-bills option.
    grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
    // Robolectric does not deliver results between activities built separately, so the filter
    // screen's result code and intent are passed back to the bill list here.
    shadowOf(bills).receiveResult(pick, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
    // The reload counts as done when group 0 is expanded again, its title no longer ends with the
    // finance label, and it holds at least one order.
    Screens.idleUntil(() -> list.isGroupExpanded(0) && !month(list).endsWith("理财") && list.getExpandableListAdapter().getChildrenCount(0) > 0, 10_000);
    return bills;
  }

  /** The first month's title as its group row shows it. */
  private static String month(ExpandableListView list) {
    // getGroupView builds a fresh row for group 0, and its first child is read as the title text.
    return ((android.widget.TextView) ((android.view.ViewGroup) list.getExpandableListAdapter().getGroupView(0, true, null, list))
        .getChildAt(0)).getText().toString();
  }

  /** Opens the month's group and taps the order's row. */
  private static TradingParticularsDetailActivity detail(BillCountActivity bills, int month, String orderNo) throws Exception {
    ExpandableListView list = bills.findViewById(R.id.elv_order_list);
    // Tapping a collapsed group's flat position expands it. An already expanded group is left
    // alone, since a second tap would collapse it.
    if (!list.isGroupExpanded(month)) {
      list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(month)), month);
      Screens.idleUntil(() -> list.isGroupExpanded(month), 10_000);
    }
    // Orders are matched by number within that month only; if none matches, the loop ends and the
    // AssertionError names the order and the month.
    for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(month); i++) {
      if (orderNo.equals(((BillListDataVo) list.getExpandableListAdapter().getChild(month, i)).getOrderNo())) {
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(month, i)), i);
        TradingParticularsDetailActivity d = opened(bills);
        // The detail fills in asynchronously, and a non-empty serial number marks it as loaded.
        Screens.idleUntil(() -> !text(d, R.id.tv_order_serial_no).isEmpty(), 10_000);
        return d;
      }
    }
    throw new AssertionError(orderNo + " not in month " + month);
  }

  /** The shop's system refunds a paid order through the stand-in's merchant side. */
  private static int refund(String orderNo, String shop) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL("https://qianbao.evvinia.com/ets/merchant/refund").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      // The body is the form with the order number and the shop code, encoded as UTF-8.
      out.write(("DDBH=" + orderNo + "&SHBH=" + shop).getBytes(StandardCharsets.UTF_8));
    }
    // getResponseCode sends the request and waits for the answer; the body is not read.
    return c.getResponseCode();
  }
}
