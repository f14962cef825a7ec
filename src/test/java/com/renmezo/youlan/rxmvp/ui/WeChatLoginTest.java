package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A2, WeChat login: WeChat hands its auth code to the app's callback page, which passes it to the open login
 * screen; the screen trades it for a token and the WeChat profile, and signs in the user linked to it.
 * (Its own class: the bus is static, and a login screen left by another test would take the code too.)
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

  @Test
  @SuppressWarnings("unchecked")
  public void authCodeLogsInTheLinkedUser() throws Exception {
    Route.started();
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      // what WeChat holds for user 1001's linked account: the code it hands out, and the profile behind its token
      ((Map<String, Object>) db.computeIfAbsent("wxCodes", k -> new LinkedHashMap<>()))
          .put("wx-code-1", new LinkedHashMap<>(Map.of("access_token", "wx-token-1", "openid", "wx-open-1", "unionid", "wx-union-1")));
      ((Map<String, Object>) db.computeIfAbsent("wxUsers", k -> new LinkedHashMap<>()))
          .put("wx-token-1", new LinkedHashMap<>(Map.of("openid", "wx-open-1", "unionid", "wx-union-1", "nickname", "蓝友")));
      for (Map<String, Object> u : (List<Map<String, Object>>) db.get("users")) {
        if ("1001".equals(u.get("ylUserId"))) u.put("unionId", "wx-union-1");
      }
    }
    Activity login = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity"));
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = BaseResp.ErrCode.ERR_OK;
    resp.code = "wx-code-1";
    Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    Route.until(() -> !AbSharedUtil.getString(login, "token").isEmpty());
    assertEquals("1001", AbSharedUtil.getString(login, "ylUserId"));
  }
}
