package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.evvinia.sdk.youlan.activity.account.InviteFriendRecordsActivity;
import com.evvinia.sdk.youlan.activity.account.LocalCitySelectActivity;
import com.evvinia.sdk.youlan.adapter.bean.MerchantCityVo;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B10: invite records (friends and bonus, then one bonus's detail); the city picker returns the city tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteRecordsTest {

  private final WalletServer server = new WalletServer();

  public InviteRecordsTest() throws Exception {
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void recordsThenBonusDetail() throws Exception {
    WalletServer.signIn();
    InviteFriendRecordsActivity records = Robolectric.buildActivity(InviteFriendRecordsActivity.class).setup().get();
    List<String> asked = new ArrayList<>();
    WalletServer.Req bonus = null;
    for (int i = 0; i < 2; i++) {
      WalletServer.Req r = server.take();
      asked.add(r.code());
      if (r.code().equals("1006_0001_24")) bonus = r; else r.reply("{\"totalCount\":\"0\"}");
    }
    asked.sort(null);
    assertEquals("[1006_0001_24, R1008_1006_04]", asked.toString());
    assertEquals("Y100 1 20", bonus.body().optString("YHBH") + " " + bonus.body().optString("YEMA") + " " + bonus.body().optString("MYTS"));
    bonus.reply("{\"LJJL\":\"8\",\"YQLB\":[{\"SJHM\":\"139****0000\",\"JLJF\":\"8\",\"SJHM_MD5\":\"md5a\"}]}");

    ListView list = ((PullToRefreshListView) records.findViewById(R.id.lv_invite_bonus)).getRefreshableView();
    list.performItemClick(null, 1, 1);
    WalletServer.opened(records);
    WalletServer.Req detail = server.take();
    assertEquals("1006_0001_29 md5a", detail.code() + " " + detail.body().optString("SJHM_MD5"));
  }

  @Test
  public void cityPickerReturnsTappedCity() throws Exception {
    LocalCitySelectActivity picker = Robolectric.buildActivity(LocalCitySelectActivity.class).setup().get();
    ExpandableListView provinces = picker.findViewById(R.id.elv_city_list);
    provinces.expandGroup(33);
    provinces.performItemClick(null, 34, 0);
    MerchantCityVo city = (MerchantCityVo) shadowOf(picker).getResultIntent().getSerializableExtra("selectCity");
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    assertEquals("澳门 澳门市", city.getProvince() + " " + city.getCity());
  }
}
