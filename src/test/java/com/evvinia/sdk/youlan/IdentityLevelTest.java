package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.authentication.CheckAllLimitsActivity;
import com.evvinia.sdk.youlan.activity.authentication.MyAuthenticationRevisionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B5: my identity level (as the pay flow opens it) asks the level, then the limits of every level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdentityLevelTest {

  private final WalletServer server = new WalletServer();

  public IdentityLevelTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void levelThenAllLimits() throws Exception {
    WalletServer.signIn();
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    MyAuthenticationRevisionActivity.startActivity(host);
    MyAuthenticationRevisionActivity mine = WalletServer.opened(host);

    WalletServer.Req level = server.take();
    assertEquals("1006_0001_08 Y100", level.code() + " " + level.body().optString("YHBH"));
    level.reply("{\"HYDJ\":2,\"SBZS\":3,\"SBCS\":0,\"SBZT\":0,\"SHZT\":0}");
    mine.findViewById(R.id.rl_check_my_rights).performClick();

    WalletServer.Req limits = server.take();
    assertEquals("1006_0001_12 Y100", limits.code() + " " + limits.body().optString("YHBH"));
    limits.reply("{\"ERJEDLB\":[{\"YWLX\":\"50\",\"DRXE\":500000}]}");
    CheckAllLimitsActivity all = WalletServer.opened(mine);
    assertEquals("单日限额5000元", ((TextView) all.findViewById(R.id.tv_limits_withdraw_detail_II)).getText().toString());
  }
}
