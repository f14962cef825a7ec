package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBBindCardActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBFinanceInfoActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBTransferInOutActivity;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.renmezo.youlan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * B2: a new user opens LCB (理财宝) from the finance home: with no card the wallet asks for one and binds it, then
 * opens the account on it; transfers in (above the card's single limit refused), opens the product and transfers
 * part out, its holding following each transfer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FinanceProductTest {

  @Test
  public void opensLcbOnANewCardAndTransfersInAndOut() throws Exception {
    YouLanHomeActivity home = WalletRun.setPayPassword(WalletRun.register("13900000003", "周敏", "440305199208152347"), "470315");
    ListView list = WalletRun.financeList(home);
    int lcb = position(list, "LCB");

    list.getAdapter().getView(lcb, null, list).findViewById(R.id.tv_lcb_open).performClick();
    assertTrue(WalletRun.confirm().contains("您尚未绑卡"));
    AddCardActivity add = WalletRun.opened(home);
    WalletRun.bindCard(add, "周敏", "6228480000000000035", "", "13900000003");
    Screens.idleUntil(add::isFinishing, 10_000);

    list.getAdapter().getView(lcb, null, list).findViewById(R.id.tv_lcb_open).performClick();
    LCBBindCardActivity open = WalletRun.opened(home);
    WalletRun.assertText("农业银行(0035)储蓄卡", open, R.id.tv_bank_name);
    open.findViewById(R.id.cb_agree).performClick();
    open.findViewById(R.id.btn_next_step).performClick();
    assertTrue(WalletRun.confirm().contains("设为理财宝唯一绑定银行卡"));

    LCBTransferInOutActivity in = WalletRun.opened(open);
    Screens.idleUntil(() -> in.findViewById(R.id.btn_transfer_out).isEnabled(), 10_000);
    WalletRun.assertText("单笔限额2万元  单日限额5万元", in, R.id.tv_transfer_bank_account);
    transfer(in, "30000", "470315");
    assertTrue(WalletRun.confirm().contains("超过银行卡单笔限额"));
    transfer(in, "500", "470315");
    Activity result = WalletRun.opened(in);
    WalletRun.assertText("转入提交成功", result, R.id.tv_transfer_state);

    list.performItemClick(null, lcb - list.getHeaderViewsCount() + 1, 0);
    LCBFinanceInfoActivity info = WalletRun.opened(home);
    Screens.idleUntil(() -> info.findViewById(R.id.btn_redeem).isEnabled(), 10_000);
    WalletRun.assertText("500.00", info, R.id.tv_total_fund);
    info.findViewById(R.id.btn_redeem).performClick();
    LCBTransferInOutActivity out = WalletRun.opened(info);
    Screens.idleUntil(() -> ((EditText) out.findViewById(R.id.etv_transfer_out_amount)).getHint().toString().contains("500.00"), 10_000);
    transfer(out, "200", "470315");
    WalletRun.assertText("转出提交成功", WalletRun.opened(out), R.id.tv_transfer_state);

    list.performItemClick(null, lcb - list.getHeaderViewsCount() + 1, 0);
    LCBFinanceInfoActivity again = WalletRun.opened(home);
    Screens.idleUntil(() -> again.findViewById(R.id.btn_redeem).isEnabled(), 10_000);
    WalletRun.assertText("300.00", again, R.id.tv_total_fund);
    Screens.png(again, "target/run/wallet-lcb.png");
  }

  /** The list position (with the list's header) of a product's row. */
  static int position(ListView list, String code) {
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object row = list.getAdapter().getItem(i);
      if (row instanceof FinanceProductVo && code.equals(((FinanceProductVo) row).getCPDM())) return i;
    }
    throw new AssertionError("no row " + code);
  }

  /** Types an amount, confirms and gives the pay password in the wallet's password popup. */
  static void transfer(LCBTransferInOutActivity screen, String yuan, String password) throws Exception {
    WalletRun.enter(screen, R.id.etv_transfer_out_amount, yuan);
    screen.findViewById(R.id.btn_transfer_out).performClick();
    WalletRun.pay(password);
  }
}
