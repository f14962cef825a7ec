/*
 * Opens the salary account for a fresh user and exercises it through WalletRun and Screens
 * helpers. The single test runs one account through opening, deposit, redemption, history and
 * monthly schedules in sequence, and each step relies on the state the one before left. Helpers
 * return screens only once their asynchronous data is shown. pickDay sends a real press and
 * release, so a tap that needs two presses to open the picker fails. Screenshots are written at
 * fixed screen qualifiers.
 */
package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBActivateRealTimeActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBHomeActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBTransferInOutActivity;
import com.renmezo.youlan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user opens the salary account (福利通, XLB) from its home on a debit card (one whose bank does not serve
 * it refused), moves money in (below 100 yuan refused) and out (quick redemption), sees both in its history, sets a
 * monthly transfer in on the day picked (one tap on 转入日期 opens the picker; 《服务协议》 opens the service agreement) and
 * finds it in the schedules (管理 shows its 修改 and 删除), changes its day there and finds it in its detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SalaryAccountTest {

  @Test
  public void opensXlbAndMovesMoneyInAndOut() throws Exception {
    YouLanHomeActivity home = WalletRun.setPayPassword(WalletRun.register("13900000048", "郑晓", "420106199407164828"), "482915");
    XLBHomeActivity xlb = xlbHome(home);
    // Transferring in before opening an account brings up a "not opened" dialog, and confirming it
    // starts the activation screen.
    xlb.findViewById(R.id.btn_in).performClick();
    assertTrue(WalletRun.confirm().contains("您尚未开户"));
    XLBActivateRealTimeActivity open = WalletRun.opened(xlb);
    // The form fields are used only once the card's phone row is shown.
    Screens.idleUntil(() -> open.findViewById(R.id.ll_bank_phone).isShown(), 10_000);
    WalletRun.enter(open, R.id.et_bank_no, "6214850000000000048");
    WalletRun.enter(open, R.id.et_bank_phone, "13900000048");
    WalletRun.enter(open, R.id.et_real_name_02, "郑晓");
    open.findViewById(R.id.cb_agree).performClick();
    // The first card's bank does not serve the account, so opening is refused and the form stays
    // for another card.
    open.findViewById(R.id.btn_confirm_02).performClick();
    String said = WalletRun.confirm();
    assertTrue(said, said.contains("该银行卡不支持"));
    WalletRun.enter(open, R.id.et_bank_no, "6222020000000000048");
    open.findViewById(R.id.btn_confirm_02).performClick();
    assertTrue(WalletRun.confirm().contains("开户成功"));

    // Account opening ends on a screen that leads back to the account's home, where the in button
    // is pressed.
    XLBTransferInOutActivity in = transfer(WalletRun.opened(open), R.id.btn_in);
    // The bank name is shown with the card's last four digits, 0048.
    WalletRun.assertText("工商银行(0048)", in, R.id.tv_transfer_bankname);
    WalletRun.enter(in, R.id.etv_transfer_inout_amount, "50");
    in.findViewById(R.id.btn_trans).performClick();
    // 50 is below the 100 yuan minimum deposit, so the transfer is refused before any password is
    // asked.
    assertTrue(WalletRun.confirm().contains("100元起购"));
    WalletRun.enter(in, R.id.etv_transfer_inout_amount, "1000");
    in.findViewById(R.id.btn_trans).performClick();
    WalletRun.pay("482915");
    WalletRun.assertText("转入提交成功", WalletRun.opened(in), R.id.tv_transfer_state);

    // A fresh account home is opened for the redemption so its balance and buttons are current.
    XLBTransferInOutActivity out = transfer(xlbHome(home), R.id.btn_out);
    WalletRun.enter(out, R.id.etv_transfer_inout_amount, "300");
    out.findViewById(R.id.btn_trans).performClick();
    WalletRun.pay("482915");
    WalletRun.assertText("赎回提交成功", WalletRun.opened(out), R.id.tv_transfer_state);

    XLBHomeActivity after = xlbHome(home);
    // The balance is the deposit less the redemption: 1000.00 - 300.00 = 700.00.
    WalletRun.assertText("700.00", after, R.id.tv_total);
    after.findViewById(R.id.ll_total_fund).performClick();
    Activity history = WalletRun.opened(after);
    ListView trades = ((com.evvinia.sdk.youlan.list.pull.PullToRefreshListView) history.findViewById(R.id.prlv_fund_history)).getRefreshableView();
    // The history must show more than two rows, enough for both trades.
    Screens.idleUntil(() -> trades.getAdapter().getCount() > 2, 10_000);
    String rows = WalletRun.rows(trades);
    assertTrue(rows, rows.contains("福利通快速赎回") && rows.contains("-300.00元") && rows.contains("福利通转入") && rows.contains("1000.00元"));
    Screens.png(history, "target/run/wallet-xlb-history.png");

    after.findViewById(R.id.rl_salary_auto_in).performClick();
    Activity plan = WalletRun.opened(after);
    plan.findViewById(R.id.tv_service_agreement).performClick();
    // 《服务协议》 opens the agreement screen with the service agreement type.
    assertEquals(AgreementH5Activity.XZB_SERVICE_AGREE, WalletRun.opened(plan).getIntent().getIntExtra("agreementType", 0));
    WalletRun.enter(plan, R.id.etv_transfer_amount, "500");
    // Only the day is shown in the field's text: month 5 and day 10 give 每月10日.
    assertEquals("每月10日", pickDay(plan, 5, 10));
    assertFalse(plan.findViewById(R.id.btn_transfer).isEnabled()); // the agreement not yet accepted
    plan.findViewById(R.id.cb_agreement).performClick();
    assertTrue(plan.findViewById(R.id.btn_transfer).isEnabled());
    Screens.png(plan, "target/run/wallet-xlb-plan-new.png");
    plan.findViewById(R.id.btn_transfer).performClick();
    WalletRun.pay("482915");
    // The result screen started after paying is taken off before the plan list is opened again.
    WalletRun.opened(plan);
    after.findViewById(R.id.rl_salary_auto_in).performClick();
    Activity plans = WalletRun.opened(after);
    ListView list = plans.findViewById(R.id.lv_regular_records);
    Screens.idleUntil(() -> list.getAdapter().getCount() == 1, 10_000);
    // Before 管理 is pressed, the row shows only the plan, without 修改.
    assertTrue(WalletRun.rows(list), WalletRun.rows(list).contains("定时转入 工商银行(0048) 转入金额 500.00/月 转入日期 每月10日") && !WalletRun.rows(list).contains("修改"));
    plans.findViewById(R.id.btn_right).performClick(); // 管理: each row's 修改 and 删除
    Screens.idleUntil(() -> WalletRun.texts(list).contains("修改 删除"));
    Screens.png(plans, "target/run/wallet-xlb-plans.png");
    list.getChildAt(0).findViewById(R.id.tv_modify).performClick();
    Activity edit = WalletRun.opened(plans);
    assertEquals("每月25日", pickDay(edit, 1, 25));
    // The agreement must be ticked again for the edit to be saved.
    edit.findViewById(R.id.cb_agreement).performClick();
    edit.findViewById(R.id.btn_transfer).performClick();
    WalletRun.pay("482915");
    WalletRun.opened(edit);
    after.findViewById(R.id.rl_salary_auto_in).performClick();
    Activity changed = WalletRun.opened(after);
    ListView kept = changed.findViewById(R.id.lv_regular_records);
    // A count still at one with the new day shows the plan was changed in place, not added.
    Screens.idleUntil(() -> kept.getAdapter().getCount() == 1 && WalletRun.rows(kept).contains("每月25日"), 10_000);
    kept.performItemClick(null, 0, 0);
    Activity detail = WalletRun.opened(changed);
    // The detail fills in asynchronously; the transfer count appears once it is loaded.
    Screens.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_transfered_times)).length() > 0, 10_000);
    assertTrue(WalletRun.texts(detail.getWindow().getDecorView()), WalletRun.texts(detail.getWindow().getDecorView()).contains("转入日期 每月25日 转入金额 500.00 "));
    Screens.png(detail, "target/run/wallet-xlb-plan.png");
  }

  /**
   * One tap (press and release) on 转入日期, then in the picker it opens the month wheel turned to {@code month}
   * and the day wheel to {@code day}, 确定: the field's text.
   */
  static String pickDay(Activity form, int month, int day) throws Exception {
    View field = form.findViewById(R.id.etv_transfer_date);
    // The field must be laid out so the touch at 20, 20 falls inside it.
    Screens.idleUntil(() -> field.getWidth() > 0, 10_000);
    // A press and a release are sent instead of performClick, to prove that one real tap opens the
    // picker.
    field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
    field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));
    Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 2_000);
    assertTrue("one tap opened no picker", ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    // The picker's custom view holds the wheels in its first child, with the month wheel first and
    // the day wheel second.
    ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
    ((NumberPicker) wheels.getChildAt(0)).setValue(month);
    ((NumberPicker) wheels.getChildAt(1)).setValue(day);
    Screens.png(picker.getWindow().getDecorView(), "target/run/wallet-xlb-plan-picker.png");
    picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The field's text is read only after the dialog closes, once 确定 has written it.
    Screens.idleUntil(() -> !picker.isShowing(), 2_000);
    return ((TextView) field).getText().toString();
  }

  /** XLB's home, opened from its row on the finance home, once its rate is there. */
  static XLBHomeActivity xlbHome(YouLanHomeActivity home) throws Exception {
    ListView list = WalletRun.financeList(home);
    // The list position clicked is the row position() finds, less the header count, plus one.
    list.performItemClick(null, FinanceProductTest.position(list, "XLB") - list.getHeaderViewsCount() + 1, 0);
    XLBHomeActivity xlb = WalletRun.opened(home);
    // The home's rate text fills in asynchronously, and it is used here as the sign the screen has
    // loaded.
    Screens.idleUntil(() -> ((TextView) xlb.findViewById(R.id.tv_qr)).getText().length() > 0, 10_000);
    return xlb;
  }

  /** The transfer screen a home's button opens, once its card is shown. */
  static XLBTransferInOutActivity transfer(XLBHomeActivity xlb, int button) throws Exception {
    // The button is pressed only once it is enabled and the rate has loaded.
    Screens.idleUntil(() -> xlb.findViewById(button).isEnabled() && ((TextView) xlb.findViewById(R.id.tv_qr)).getText().length() > 0, 10_000);
    xlb.findViewById(button).performClick();
    XLBTransferInOutActivity screen = WalletRun.opened(xlb);
    // The screen is returned only once it shows the card's bank name.
    Screens.idleUntil(() -> ((TextView) screen.findViewById(R.id.tv_transfer_bankname)).getText().length() > 0, 10_000);
    return screen;
  }
}
