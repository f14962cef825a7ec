package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notice page (router type 79) leads to the bank info (type 78), which shows the name and saves the card. */
@RunWith(RobolectricTestRunner.class)
public class BankInfoTest {

  @Test
  @SuppressWarnings("unchecked")
  public void bankCardIsSaved() throws Exception {
    Route.signIn();
    // The notice opens with an empty msg and a content line asking for the bank card details.
    Activity notice = Route.open(79, Route.extras("msg", "", "content", "请先完善银行卡信息"));
    Route.click(notice, R.id.tv_resumit);
    Intent next = shadowOf(notice).getNextStartedActivity();
    assertEquals(78, next.getIntExtra("type", -1));

    // The captured intent itself is started, so the bank screen gets exactly the extras the notice
    // sent.
    Activity bank = Route.start(next);
    Route.shows(bank, R.id.tv_name, "王小蓝");
    ((EditText) bank.findViewById(R.id.edt_bank_card)).setText("6222020200112233445");
    Route.click(bank, R.id.btn_save);
    Map<String, Object> db = StandIn.store();
    // The save is confirmed in the store, not on screen. The test polls under the store's lock
    // until the first user's bankCard equals the typed number.
    Route.until(() -> {
      synchronized (db) {
        return "6222020200112233445".equals(((List<Map<String, Object>>) db.get("users")).get(0).get("bankCard"));
      }
    });
  }
}
