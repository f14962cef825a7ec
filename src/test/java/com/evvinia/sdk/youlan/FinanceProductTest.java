/*
 * Runs the wallet's finance products end to end under Robolectric, driving screens through
 * WalletRun's helpers and the Screens waits. Each test starts from a registered or seeded user's
 * finance home and reaches a product through its row in the finance list, found by product code
 * with position. Each next screen is taken from the screen that started it, and confirm dialogs
 * and pay password popups are answered as they appear. Web pages and the risk test are checked by
 * fetching, with http, the URL a web screen loaded. Holdings are checked on the product screens
 * and under 我的理财 after each transfer or purchase.
 */
package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.digmoney.BYBProductDetailActivity;
import com.evvinia.sdk.youlan.activity.digmoney.BYBTransferInOutActivity;
import com.evvinia.sdk.youlan.activity.digmoney.DJSProductConfirmActivity;
import com.evvinia.sdk.youlan.activity.digmoney.DJSProductDetailActivity;
import com.evvinia.sdk.youlan.activity.digmoney.DJSPurchaseResultActivity;
import com.evvinia.sdk.youlan.activity.digmoney.DJSTransListActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBBindCardActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBFinanceInfoActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBTransferInOutActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBHomeActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBMyFinanceActivity;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.renmezo.youlan.Screens;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A new user opens LCB (理财宝) from the finance home: with no card the wallet asks for one and binds it, then
 * opens the account on it; transfers in (above the card's single limit refused), opens the product and transfers
 * part out, its holding following each transfer. The seeded Y1004 (13800000004, pay password 369258, 5,000.00 in
 * LCB) buys 稳盈90天 (DJS) from LCB after the risk test its purchase asks for (held, it lists under 我的理财),
 * transfers LCB money into 半月宝 (BYB: below the starting amount refused, the account opened once; 转出 offers 全部转出;
 * a new user with a card but no LCB is asked to open LCB first), and opens its salary account (XLB, 2,250.50 moved
 * in three days before): its income as the home and 收益明细 count it, its history and 收益账户.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FinanceProductTest {

  @Test
  public void opensLcbOnANewCardAndTransfersInAndOut() throws Exception {
    // The new user has a pay password but no card yet, so the first LCB tap meets the bind-card
    // prompt.
    YouLanHomeActivity home = WalletRun.setPayPassword(WalletRun.register("13900000003", "周敏", "440305199208152347"), "470315");
    ListView list = WalletRun.financeList(home);
    // The adapter index counts the header rows, so it can be passed straight to getView.
    int lcb = position(list, "LCB");

    // The open button is tapped on a row that the adapter builds fresh for that index.
    list.getAdapter().getView(lcb, null, list).findViewById(R.id.tv_lcb_open).performClick();
    assertTrue(WalletRun.confirm().contains("您尚未绑卡"));
    // Confirming the prompt has the home start the card screen.
    AddCardActivity add = WalletRun.opened(home);
    WalletRun.bindCard(add, "周敏", "6228480000000000035", "", "13900000003");
    // The card screen finishes once the card is bound.
    Screens.idleUntil(add::isFinishing, 10_000);

    // With a card now bound, the same tap opens the LCB opening screen instead of the prompt.
    list.getAdapter().getView(lcb, null, list).findViewById(R.id.tv_lcb_open).performClick();
    LCBBindCardActivity open = WalletRun.opened(home);
    // The label carries the card's last four digits, 0035.
    WalletRun.assertText("农业银行(0035)储蓄卡", open, R.id.tv_bank_name);
    View next = open.findViewById(R.id.btn_next_step);
    assertFalse(next.isEnabled()); // 下一步 waits for the agreement box
    Screens.png(open, "target/run/wallet-lcb-open.png");
    open.findViewById(R.id.cb_agree).performClick();
    assertTrue(next.isEnabled());
    // Unticking disables the button again, so it follows the box both ways; the third tap leaves
    // the box ticked.
    open.findViewById(R.id.cb_agree).performClick();
    assertFalse(next.isEnabled());
    open.findViewById(R.id.cb_agree).performClick();
    next.performClick();
    // The confirm dialog makes this card LCB's only bound card before the transfer screen opens.
    assertTrue(WalletRun.confirm().contains("设为理财宝唯一绑定银行卡"));

    LCBTransferInOutActivity in = WalletRun.opened(open);
    // The transfer button turns enabled once the screen's data has loaded.
    Screens.idleUntil(() -> in.findViewById(R.id.btn_transfer_out).isEnabled(), 10_000);
    WalletRun.assertText("单笔限额2万元  单日限额5万元", in, R.id.tv_transfer_bank_account);
    // 30000 exceeds the 20,000 single limit shown, so paying leads to the limit dialog and no
    // transfer. The 500 that follows passes.
    transfer(in, "30000", "470315");
    assertTrue(WalletRun.confirm().contains("超过银行卡单笔限额"));
    transfer(in, "500", "470315");
    Activity result = WalletRun.opened(in);
    WalletRun.assertText("转入提交成功", result, R.id.tv_transfer_state);

    // The row is tapped by list position; with one header view, lcb - 1 + 1 gives lcb itself.
    list.performItemClick(null, lcb - list.getHeaderViewsCount() + 1, 0);
    LCBFinanceInfoActivity info = WalletRun.opened(home);
    Screens.idleUntil(() -> info.findViewById(R.id.btn_redeem).isEnabled(), 10_000);
    // The 500 transferred in is the whole holding.
    WalletRun.assertText("500.00", info, R.id.tv_total_fund);
    info.findViewById(R.id.btn_redeem).performClick();
    LCBTransferInOutActivity out = WalletRun.opened(info);
    // The transfer-out field's hint carries the amount available, so it mentions 500.00 once
    // loaded.
    Screens.idleUntil(() -> ((EditText) out.findViewById(R.id.etv_transfer_out_amount)).getHint().toString().contains("500.00"), 10_000);
    // each option's words once, then its arrival date
    assertTrue(WalletRun.texts(out.findViewById(R.id.ll_trans_out)), WalletRun.texts(out.findViewById(R.id.ll_trans_out)).matches("快速转出（实时到账） 普通转出 \\d{8} "));
    Screens.png(out, "target/run/wallet-lcb-out.png");
    // Moving 200 out of 500 leaves 300.00, which the reopened LCB screen must show.
    transfer(out, "200", "470315");
    WalletRun.assertText("转出提交成功", WalletRun.opened(out), R.id.tv_transfer_state);

    list.performItemClick(null, lcb - list.getHeaderViewsCount() + 1, 0);
    LCBFinanceInfoActivity again = WalletRun.opened(home);
    Screens.idleUntil(() -> again.findViewById(R.id.btn_redeem).isEnabled(), 10_000);
    WalletRun.assertText("300.00", again, R.id.tv_total_fund);
    Screens.png(again, "target/run/wallet-lcb.png");
  }

  @Test
  public void buysDjsFromLcbAfterTheRiskTest() throws Exception {
    // The seeded user has money in LCB and a pay password.
    YouLanHomeActivity home = seeded();
    ListView list = WalletRun.financeList(home);
    View group = null;
    // The first row whose FinanceProductVo has a non-empty finance list is the product group, and
    // the loop stops once it is found.
    for (int i = 0; i < list.getAdapter().getCount() && group == null; i++) {
      Object row = list.getAdapter().getItem(i);
      if (row instanceof FinanceProductVo && ((FinanceProductVo) row).getFinanceList() != null && !((FinanceProductVo) row).getFinanceList().isEmpty())
        group = list.getAdapter().getView(i, null, list);
    }
    java.util.ArrayList<View> more = new java.util.ArrayList<>();
    // findViewsWithText collects every view in the group whose text is the 查看更多 label.
    group.findViewsWithText(more, "查看更多", View.FIND_VIEWS_WITH_TEXT);
    ((View) more.get(more.size() - 1).getParent()).performClick(); // 查看更多 (on the third 稳盈): every 稳盈 product
    ListView djs = ((Activity) WalletRun.opened(home)).findViewById(R.id.ll_finance_list_all);
    // The full list loads asynchronously, and four rows are the products expected.
    Screens.idleUntil(() -> djs.getAdapter().getCount() == 4, 10_000);
    assertTrue(WalletRun.rows(djs), WalletRun.rows(djs).contains("稳盈30天 4.60 % 到期还本付息 预期年化收益率(%) 30天  1000元起投 已  售  罄"));
    // The group's child item opens the first product's detail.
    group.findViewById(R.id.ll_child_item).performClick();
    DJSProductDetailActivity detail = WalletRun.opened(home);
    Screens.idleUntil(() -> detail.findViewById(R.id.btn_purchase).isEnabled(), 10_000);
    Screens.png(detail, "target/run/wallet-djs.png");
    detail.findViewById(R.id.rl_project_introduce).performClick();
    assertTrue(page(WalletRun.opened(detail)).contains("稳盈项目介绍"));
    // With native graphics the layout is measured, so a positive height means the FAQ row is laid
    // out.
    assertTrue(detail.findViewById(R.id.rl_faq).getHeight() > 0);
    detail.findViewById(R.id.rl_risk_introduce).performClick();
    assertTrue(page(WalletRun.opened(detail)).contains("稳盈风险提示"));

    detail.findViewById(R.id.btn_purchase).performClick();
    // The first purchase asks the user to redo the risk test, which opens as a web screen.
    assertTrue(WalletRun.confirm().contains("请重新进行测评"));
    AgreementH5Activity exam = WalletRun.opened(detail);
    // The shadow WebView records the URL it was asked to load, and the page is fetched from that
    // URL directly.
    String url = shadowOf((WebView) exam.findViewById(R.id.pwv_merchant_web)).getLastLoadedUrl();
    assertTrue(http(url, null).contains("您的投资经验"));
    // Posting the four answers to the same URL submits the test, and the reply states the
    // resulting level.
    assertTrue(http(url, "q0=4&q1=4&q2=3&q3=4").contains("风险承受能力等级为 4 级"));

    // After the risk test, the purchase button opens the confirm screen instead of the prompt.
    detail.findViewById(R.id.btn_purchase).performClick();
    DJSProductConfirmActivity confirm = WalletRun.opened(detail);
    Screens.idleUntil(() -> ((TextView) confirm.findViewById(R.id.tv_confirm_bank_limit)).getText().toString().startsWith("理财宝可用"), 10_000);
    // Everything except digits and dots is stripped, so a label reading 理财宝可用5,000.00元 parses as
    // 5000.0.
    double lcbBefore = Double.parseDouble(((TextView) confirm.findViewById(R.id.tv_confirm_bank_limit)).getText().toString().replaceAll("[^\\d.]", ""));
    WalletRun.enter(confirm, R.id.etv_invest_amount, "."); // a decimal point alone, on the way to an amount
    // A lone decimal point shows an estimate of 0.
    WalletRun.assertText("0", confirm, R.id.tv_estimate_interest);
    WalletRun.enter(confirm, R.id.etv_invest_amount, "1000");
    confirm.findViewById(R.id.cb_agreement).performClick();
    confirm.findViewById(R.id.btn_confrim_purchase).performClick();
    // The purchase is paid from LCB with the seeded pay password.
    WalletRun.pay("369258");
    Activity result = WalletRun.opened(confirm);
    assertEquals(DJSPurchaseResultActivity.class, result.getClass());
    assertTrue(WalletRun.texts(result.getWindow().getDecorView()).contains("购买成功"));
    Screens.png(result, "target/run/wallet-djs-result.png");
    // The purchase comes out of LCB, so 5000.00 before leaves 4000.00. The value is read from a
    // freshly opened LCB screen.
    WalletRun.assertText(String.format("%.2f", lcbBefore - 1000), lcb(home, list), R.id.tv_total_fund);

    XLBMyFinanceActivity.startActivity(result); // 我的理财, as the transfer results open it: the 稳盈 held under 定期理财
    XLBMyFinanceActivity mine = WalletRun.opened(result);
    ListView assets = mine.findViewById(R.id.lv_my_finance);
    // The rows load asynchronously, and more than two rows means the holdings have arrived.
    Screens.idleUntil(() -> assets.getAdapter().getCount() > 2, 10_000);
    Screens.png(mine, "target/run/wallet-my-finance.png");
    StringBuilder rows = new StringBuilder();
    // Each row's texts are joined and closed with '|', so a row can be found by its whole text.
    for (int i = 0; i < assets.getAdapter().getCount(); i++) rows.append(WalletRun.texts(assets.getAdapter().getView(i, null, assets))).append('|');
    assertTrue(rows.toString(), rows.toString().contains("定期理财 1000.00 |"));
    // its row opens the 稳盈 held, 当前 and 历史 side by side, and a transaction's detail: each value under its label
    assets.performItemClick(null, java.util.Arrays.asList(rows.toString().split("\\|")).indexOf("定期理财 1000.00 "), 0);
    DJSTransListActivity held = WalletRun.opened(mine);
    // The pull-to-refresh wrapper holds the ListView whose adapter and clicks are used.
    ListView trans = ((PullToRefreshListView) held.findViewById(R.id.lv_cur_trans)).getRefreshableView();
    // More than one row means a transaction has loaded besides the first row.
    Screens.idleUntil(() -> trans.getAdapter().getCount() > 1, 10_000);
    // Equal tops put the current and history titles on one line.
    assertEquals(held.findViewById(R.id.tv_cur_title).getTop(), held.findViewById(R.id.tv_history_title).getTop());
    assertTrue(WalletRun.texts(trans).contains("投资金额（元） "));
    Screens.png(held, "target/run/wallet-djs-held.png");
    // Position 1 is the transaction row tapped to open its detail.
    trans.performItemClick(null, 1, 0);
    Activity trade = WalletRun.opened(held);
    // The detail loads asynchronously, and a filled invested amount marks it as loaded.
    Screens.idleUntil(() -> ((TextView) trade.findViewById(R.id.tv_invested_amount)).length() > 0, 10_000);
    String shown = WalletRun.texts(trade.getWindow().getDecorView());
    assertTrue(shown, shown.contains("投资金额（元） 1000.00 "));
    assertEquals(java.time.LocalDate.now() + " " + ((TextView) result.findViewById(R.id.tv_end_date)).getText(), // bought today, due when the result says
        ((TextView) trade.findViewById(R.id.tv_invennue_start)).getText() + " " + ((TextView) trade.findViewById(R.id.tv_invennue_end)).getText());
    assertEquals(((TextView) detail.findViewById(R.id.tv_capital_date)).getText(), ((TextView) trade.findViewById(R.id.tv_capital_return)).getText()); // paid back on the product's 本息到账日
    Screens.png(trade, "target/run/wallet-djs-detail.png");
  }

  @Test
  public void bybOpensOnceAndTakesLcbMoney() throws Exception {
    YouLanHomeActivity home = seeded();
    ListView list = WalletRun.financeList(home);
    // BYB14 is the product's code in the finance list.
    list.performItemClick(null, position(list, "BYB14") - list.getHeaderViewsCount() + 1, 0);
    BYBProductDetailActivity detail = WalletRun.opened(home);
    // The rate text fills in once the product detail has loaded.
    Screens.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_product_rate)).getText().length() > 0, 10_000);
    Screens.png(detail, "target/run/wallet-byb.png");
    assertTrue(WalletRun.texts(detail.getWindow().getDecorView()), // not yet held: its header's three figures are nil
        WalletRun.texts(detail.getWindow().getDecorView()).contains("昨日收益(元) 0.00 持有资产(元) 0.00 在途资金(元) 0.00 "));
    assertFalse(detail.findViewById(R.id.btn_byb_redeem).isEnabled()); // nothing held: no 赎回
    detail.findViewById(R.id.btn_byb_charge).performClick();
    BYBTransferInOutActivity in = WalletRun.opened(detail);
    // The available-balance line fills in once the payment source has loaded.
    Screens.idleUntil(() -> ((TextView) in.findViewById(R.id.tv_payment_remain_amount)).getText().toString().startsWith("可用余额"), 10_000);
    // not yet open: the agreement in its holder, each tag by its value, no 全部转出
    assertEquals("我已阅读并同意 《服务协议》 《风险提示》 《开户协议》 ", WalletRun.texts(in.findViewById(R.id.ll_checkbox)));
    // The regex accepts any amount written with digits, dots and commas, such as 可用余额5,000.00元.
    assertTrue(WalletRun.texts((View) in.findViewById(R.id.tv_payment_tag).getParent()).matches("支付方式 理财宝 可用余额[\\d.,]+元 立即充值 "));
    // 全部转出 belongs only to the transfer-out form.
    assertFalse(in.findViewById(R.id.tv_total_out).isShown());
    Screens.png(in, "target/run/byb-in.png");
    in.findViewById(R.id.cb_byb_agreement).performClick();
    WalletRun.enter(in, R.id.etv_transfer_money_amount, "500");
    in.findViewById(R.id.btn_transfer_inout).performClick();
    // 500 is below the starting amount, so the dialog names 1,000 and no pay popup follows.
    assertTrue(WalletRun.confirm().contains("1,000"));
    WalletRun.enter(in, R.id.etv_transfer_money_amount, "1000");
    in.findViewById(R.id.btn_transfer_inout).performClick();
    // 1000 meets the starting amount and is paid with the seeded pay password.
    WalletRun.pay("369258");
    Activity result = WalletRun.opened(in);
    Screens.png(result, "target/run/wallet-byb-result.png");
    assertTrue(WalletRun.texts(result.getWindow().getDecorView()), WalletRun.texts(result.getWindow().getDecorView()).contains("成功"));
    WalletRun.assertText("半月宝", result, R.id.tv_fund_name); // the product transferred into
    XLBMyFinanceActivity.startActivity(result); // 我的理财: the 半月宝 held shows under 短期理财
    ListView assets = ((XLBMyFinanceActivity) WalletRun.opened(result)).findViewById(R.id.lv_my_finance);
    Screens.idleUntil(() -> assets.getAdapter().getCount() > 2, 10_000);
    // The 1000 transferred in shows as the short-term holding.
    assertTrue(WalletRun.rows(assets), WalletRun.rows(assets).contains("短期理财 1000.00"));
    list.performItemClick(null, position(list, "BYB14") - list.getHeaderViewsCount() + 1, 0); // held now: 赎回 offered
    BYBProductDetailActivity held = WalletRun.opened(home);
    Screens.idleUntil(() -> held.findViewById(R.id.btn_byb_redeem).isEnabled(), 10_000);
    assertTrue(held.findViewById(R.id.btn_byb_redeem).isEnabled());
    Screens.png(held, "target/run/wallet-byb-held.png");
    held.findViewById(R.id.btn_byb_redeem).performClick(); // 转出: 全部转出 and the two amounts, no agreement
    BYBTransferInOutActivity out = WalletRun.opened(held);
    // The amount that can be moved out fills in once the holding has loaded.
    Screens.idleUntil(() -> ((TextView) out.findViewById(R.id.tv_kzc_amount)).length() > 0, 10_000);
    assertEquals("转出金额 全部转出 ", WalletRun.texts((View) out.findViewById(R.id.tv_transfer_money_tag).getParent()));
    // The hint shows the amount that can be moved out and the locked amount, each as a formatted
    // number.
    assertTrue(WalletRun.texts(out.findViewById(R.id.ll_redeem_hint)), WalletRun.texts(out.findViewById(R.id.ll_redeem_hint)).matches("可转出金额：[\\d.,]+元 锁定金额：[\\d.,]+元 "));
    // The expected arrival date is written as eight digits.
    assertTrue(WalletRun.texts((View) out.findViewById(R.id.tv_byb_time_tag).getParent()).matches("预计到账时间 \\d{8} "));
    assertFalse(out.findViewById(R.id.cb_byb_agreement).isShown());
    // The screenshot below is taken after 全部转出 is tapped.
    out.findViewById(R.id.tv_total_out).performClick();
    Screens.png(out, "target/run/byb-out.png");

    // a new user with a card but no 理财宝: 确认转入 asks to open it first, and 去开通 opens it on that card
    YouLanHomeActivity other = WalletRun.setPayPassword(WalletRun.register("13900000007", "陈静", "330106199507150026"), "581472");
    ListView products = WalletRun.financeList(other);
    products.performItemClick(null, position(products, "BYB14") - products.getHeaderViewsCount() + 1, 0);
    BYBProductDetailActivity his = WalletRun.opened(other);
    Screens.idleUntil(() -> ((TextView) his.findViewById(R.id.tv_product_rate)).getText().length() > 0, 10_000);
    his.findViewById(R.id.btn_byb_charge).performClick();
    // With no card, the charge button first asks the user to bind one.
    assertTrue(WalletRun.confirm().contains("请先完成绑卡"));
    AddCardActivity add = WalletRun.opened(his);
    WalletRun.bindCard(add, "陈静", "6228480000000000068", "", "13900000007");
    Screens.idleUntil(add::isFinishing, 10_000);
    // With a card bound, the charge button now opens the transfer screen.
    his.findViewById(R.id.btn_byb_charge).performClick();
    BYBTransferInOutActivity open = WalletRun.opened(his);
    // Without LCB the payment source offers 立即开通, and that label marks the screen as loaded.
    Screens.idleUntil(() -> "立即开通".contentEquals(((TextView) open.findViewById(R.id.btn_payment_recharge)).getText()), 10_000);
    open.findViewById(R.id.cb_byb_agreement).performClick();
    WalletRun.enter(open, R.id.etv_transfer_money_amount, "1000");
    open.findViewById(R.id.btn_transfer_inout).performClick();
    // BYB takes only LCB balance, so the transfer is stopped with a prompt to open LCB.
    assertTrue(WalletRun.confirm().contains("本产品仅支持理财宝余额支付，请先开通理财宝并充值 去开通"));
    // The prompt's 去开通 has the transfer screen start LCB's opening screen on the card just bound,
    // which ends in 0068.
    WalletRun.assertText("农业银行(0068)储蓄卡", WalletRun.opened(open), R.id.tv_bank_name);
  }

  @Test
  public void salaryAccountOpensItsHome() throws Exception {
    YouLanHomeActivity home = seeded();
    ListView list = WalletRun.financeList(home);
    Screens.idleUntil(() -> false, 2_000); // the banner's image arrives
    Screens.png(home, "target/run/wallet-finance-home.png");
    // getItem at the header count is the first row after the headers, and that row must be the
    // banner.
    FinanceProductVo banner = (FinanceProductVo) list.getAdapter().getItem(list.getHeaderViewsCount());
    assertEquals(FinanceProductVo.BANNER, banner.getType());
    // writeObject throws NotSerializableException if the banner or any cell it holds cannot be
    // serialized.
    new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(banner); // with its cells, as a serializable extra takes it
    // XLB is the salary account's product code.
    list.performItemClick(null, position(list, "XLB") - list.getHeaderViewsCount() + 1, 0);
    XLBHomeActivity xlb = WalletRun.opened(home);
    Screens.idleUntil(() -> ((TextView) xlb.findViewById(R.id.tv_qr)).getText().length() > 0, 10_000);
    // The salary account's rate shows with three decimals.
    WalletRun.assertText("2.600%", xlb, R.id.tv_qr);
    Screens.idleUntil(() -> ((TextView) xlb.findViewById(R.id.tv_added_in)).length() > 0, 10_000);
    Screens.png(xlb, "target/run/wallet-xlb.png");
    // 2,250.50 moved in three days ago earns from the next day, as the transfer result says: two days so far
    assertEquals("0.16 0.32", ((TextView) xlb.findViewById(R.id.tv_yesterday_in)).getText() + " " + ((TextView) xlb.findViewById(R.id.tv_added_in)).getText());
    xlb.findViewById(R.id.tv_added_in).performClick();
    Activity income = WalletRun.opened(xlb);
    ListView days = ((PullToRefreshListView) income.findViewById(R.id.lv_yesterday_income)).getRefreshableView();
    // More than one row means the daily income rows have loaded.
    Screens.idleUntil(() -> days.getAdapter().getCount() > 1, 10_000);
    assertEquals("0.32", ((TextView) income.findViewById(R.id.tv_accumulated_amount)).getText().toString());
    // The list ends with yesterday's row and the row dated two days ago, each +0.16, which add up
    // to the 0.32 total.
    assertTrue(WalletRun.rows(days), WalletRun.rows(days).endsWith("昨日收益 +0.16 | " + java.time.LocalDate.now().minusDays(2) + " +0.16 | "));
    Screens.png(income, "target/run/wallet-xlb-income.png");

    xlb.findViewById(R.id.ll_total_fund).performClick();
    Activity history = WalletRun.opened(xlb);
    // The history list shows once it has loaded.
    Screens.idleUntil(() -> history.findViewById(R.id.prlv_fund_history).isShown(), 10_000);
    // This label opens the income account screen.
    history.findViewById(R.id.tv_shyhzh).performClick();
    Activity account = WalletRun.opened(history);
    Screens.idleUntil(() -> ((TextView) account.findViewById(R.id.tv_bank_name)).length() > 0, 10_000);
    // The account number is shown next to its copy action.
    assertTrue(WalletRun.texts(account.getWindow().getDecorView()).contains("收益账户账号 E801 复制 "));
    Screens.png(account, "target/run/wallet-xlb-account.png");
    account.findViewById(R.id.btn_change_bind_card).performClick(); // money still in it: move it out first
    Activity hint = WalletRun.opened(account);
    // The 2250.50 moved in is still held, so changing the bound card is refused with this hint.
    WalletRun.assertText("福利通尚有2250.50元，请全部转出后再更换绑定银行卡", hint, R.id.tv_hint);
    Screens.png(hint, "target/run/wallet-xlb-change-card.png");
  }

  /** The seeded Y1004's finance home, its list filled. */
  static YouLanHomeActivity seeded() throws Exception {
    // WalletRun.start signs the seeded user in and opens the home.
    YouLanHomeActivity home = WalletRun.start("13800000004", "孙悦");
    // financeList may be null before the list exists, and more than two rows means the products
    // have loaded.
    Screens.idleUntil(() -> WalletRun.financeList(home) != null && WalletRun.financeList(home).getCount() > 2, 10_000);
    return home;
  }

  /** LCB's own screen, opened from its row, once loaded. */
  static LCBFinanceInfoActivity lcb(YouLanHomeActivity home, ListView list) throws Exception {
    // Uses the same tap arithmetic as the tests, and treats the redeem button turning enabled as
    // the sign of loading.
    list.performItemClick(null, position(list, "LCB") - list.getHeaderViewsCount() + 1, 0);
    LCBFinanceInfoActivity info = WalletRun.opened(home);
    Screens.idleUntil(() -> info.findViewById(R.id.btn_redeem).isEnabled(), 10_000);
    return info;
  }

  /** The page a wallet web screen loaded. */
  static String page(Activity web) throws Exception {
    // The page is fetched over HTTP from the URL the shadow WebView last loaded.
    return http(shadowOf((WebView) web.findViewById(R.id.pwv_merchant_web)).getLastLoadedUrl(), null);
  }

  /** GET a page, or POST a form to it. */
  static String http(String url, String form) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    // A form switches the request to POST, because HttpURLConnection sends a POST once output is
    // enabled and written.
    if (form != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
    }
    // Any status other than 200 fails the test before the body is read.
    assertEquals(200, c.getResponseCode());
    try (InputStream in = c.getInputStream()) {
      // The whole body is read and decoded as UTF-8.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** The list position (with the list's header) of a product's row. */
  static int position(ListView list, String code) {
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object row = list.getAdapter().getItem(i);
      // Rows are matched by product code, and the index returned counts the header rows.
      if (row instanceof FinanceProductVo && code.equals(((FinanceProductVo) row).getCPDM())) return i;
    }
    // A missing product fails the test with its code.
    throw new AssertionError("no row " + code);
  }

  /** Types an amount, confirms and gives the pay password in the wallet's password popup. */
  static void transfer(LCBTransferInOutActivity screen, String yuan, String password) throws Exception {
    // The amount goes into the same field on both the transfer-in and transfer-out screens, and
    // the same button submits both, so one helper serves both directions.
    WalletRun.enter(screen, R.id.etv_transfer_out_amount, yuan);
    screen.findViewById(R.id.btn_transfer_out).performClick();
    WalletRun.pay(password);
  }
}
