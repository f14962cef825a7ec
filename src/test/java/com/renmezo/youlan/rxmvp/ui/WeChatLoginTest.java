package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * WeChat login: WeChat hands its auth code to the app's callback page, which passes it to the open login
 * screen; the screen trades it for a token and the WeChat profile, and signs in the user linked to it, or has a new
 * WeChat user bind a phone, the account then named by their WeChat nickname.
 * (Its own class: the bus is static, and a login screen left by another test would take the code too; each test
 * closes its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

  private ActivityController<LoginWithThirdActivity> login;

  @After
  public void closeLogin() {
    if (login != null) login.pause().stop().destroy();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void authCodeLogsInTheLinkedUser() throws Exception {
    Route.started();
    wechat("wx-code-1", "wx-token-1", "1", "蓝友"); // what WeChat holds for user 1001's linked account
    synchronized (StandIn.store()) {
      for (Map<String, Object> u : (List<Map<String, Object>>) StandIn.store().get("users")) {
        if ("1001".equals(u.get("ylUserId"))) u.put("unionId", "wx-union-1");
      }
    }
    Activity login = logIn("wx-code-1");
    Route.until(() -> !AbSharedUtil.getString(login, "token").isEmpty());
    assertEquals("1001", AbSharedUtil.getString(login, "ylUserId"));
  }

  /** A WeChat user with no account binds a phone: Me and 设置's 微信 row read their Chinese nickname whole; no name or ID is on file, so Me reads 未实名 (its row opens the 实名 check) and 设置 未认证. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aNewWeChatUserKeepsTheirNickname() throws Exception {
    Route.started();
    wechat("wx-code-2", "wx-token-2", "2", "阳光小蓝");
    Activity login = logIn("wx-code-2");
    Route.until(() -> shadowOf(login).peekNextStartedActivity() != null); // no account linked: bind a phone
    Activity bind = Route.start(shadowOf(login).getNextStartedActivity());
    ((EditText) bind.findViewById(R.id.edt_input_phone_number)).setText("13900000021");
    Route.click(bind, R.id.tv_get_code);
    Route.until(() -> StandIn.smsCode("13900000021") != null);
    ((EditText) bind.findViewById(R.id.edt_input_code)).setText(StandIn.smsCode("13900000021"));
    Route.click(bind, R.id.btn_complete);
    Route.until(() -> !AbSharedUtil.getString(bind, "token").isEmpty());

    Activity home = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity"));
    Route.until(() -> home.findViewById(R.id.bottombar) != null);
    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(4).performClick();
    View me = home.findViewById(R.id.tv_send_num);
    while (((View) me.getParent()).getId() != R.id.fl_tab_container) me = (View) me.getParent();
    TextView name = me.findViewById(R.id.tv_username);
    Route.until(() -> name.getText().toString().equals("阳光小蓝"));
    View badge = me.findViewById(R.id.ll_true_id);
    Route.until(() -> badge.getBackground() != null); // the 实名 answer is in: the badge takes its frame
    assertEquals("未实名", ((TextView) me.findViewById(R.id.tv_true_id)).getText().toString());
    assertTrue(badge.isEnabled());
    Screens.png(home, "target/run/wechat-me.png");
    Activity settings = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys"));
    Route.shows(settings, R.id.tv_setting_wechat, "阳光小蓝");
    Screens.idleUntil(() -> false, 1000); // the 实名 answer is in
    assertEquals("未认证", ((TextView) settings.findViewById(R.id.tv_idcard)).getText().toString());
    Screens.png(settings, "target/run/wechat-settings.png");
  }

  /** What WeChat holds for one of its users: the code it hands out, and the profile behind its token. */
  @SuppressWarnings("unchecked")
  private static void wechat(String code, String token, String n, String nickname) {
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      ((Map<String, Object>) db.computeIfAbsent("wxCodes", k -> new LinkedHashMap<>()))
          .put(code, new LinkedHashMap<>(Map.of("access_token", token, "openid", "wx-open-" + n, "unionid", "wx-union-" + n)));
      ((Map<String, Object>) db.computeIfAbsent("wxUsers", k -> new LinkedHashMap<>()))
          .put(token, new LinkedHashMap<>(Map.of("openid", "wx-open-" + n, "unionid", "wx-union-" + n, "nickname", nickname)));
    }
  }

  /** Opens the login screen and has WeChat hand the code to the app's callback page. */
  private Activity logIn(String code) {
    login = Robolectric.buildActivity(LoginWithThirdActivity.class).setup();
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = BaseResp.ErrCode.ERR_OK;
    resp.code = code;
    Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    return login.get();
  }
}
