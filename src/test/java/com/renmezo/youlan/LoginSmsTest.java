package com.renmezo.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.NetConstent;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.contract.LoginContract;
import com.renmezo.youlan.rxmvp.data.model.AccessTokenOfWx;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.rxmvp.data.model.UserInfoOfWx;
import com.renmezo.youlan.rxmvp.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A2 through the app's LoginPresenter and Retrofit stack: the stand-in sends an SMS code, refuses a wrong one, logs
 * in with it. The wallet's sign-in through its own client (HttpReqs, SecureEngine envelope): the session the key
 * exchange opens carries the check-user sign-in to the login info, and logout ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsTest {

  @Test
  public void smsCodeIsSentThenChecked() throws Exception {
    StandIn.start();
    View view = new View();
    LoginPresenter presenter = new LoginPresenter(Robolectric.buildActivity(Activity.class).setup().get(), view);
    Map<String, String> send = new HashMap<>();
    send.put("mobile", "13800000001");
    send.put("type", "4");
    presenter.getMsCode(send);
    Screens.idleUntil(() -> view.sent != null, 10_000);
    assertTrue(view.sent.isSuccess());
    String code = StandIn.smsCode("13800000001");

    Map<String, String> login = new HashMap<>();
    login.put("login_name", "13800000001");
    login.put("type", "4");
    login.put("valicode", code.equals("000000") ? "111111" : "000000");
    presenter.LoginHuiPai(login);
    Screens.idleUntil(() -> view.user != null, 10_000);
    assertFalse(view.user.isSuccess());

    view.user = null;
    login.put("valicode", code);
    presenter.LoginHuiPai(login);
    Screens.idleUntil(() -> view.user != null, 10_000);
    assertTrue(view.user.getMessage(), view.user.isSuccess());
    assertEquals("1001", view.user.getData().getYlUserId());
    assertNotNull(view.user.getData().getCode());
  }

  @Test
  public void walletSessionSignsInAndOut() throws Exception {
    StandIn.start();
    NetConstent.setSERVICE_URL("https://qianbao.evvinia.com/ets/gateway");
    Wallet w = new Wallet();
    JSONObject ask = new JSONObject();
    ask.put("SHHYID", "YL0001");
    HttpReqs.doGetToken(RuntimeEnvironment.getApplication(), ask, w.handler("token"));
    String token = w.await("token").optString("TOKE");

    JSONObject check = new JSONObject();
    check.put("SJHM", "13800000001");
    check.put("TOKE", token);
    check.put("SHHYID", "YL0001");
    HttpReqs.doCheckUser(RuntimeEnvironment.getApplication(), check, w.handler("check"));
    assertEquals("Y1001", w.await("check").optString("YHBH"));

    JSONObject info = new JSONObject();
    info.put("userId", "Y1001");
    HttpReqs.doGetLoginInfo(RuntimeEnvironment.getApplication(), info, w.handler("info"));
    assertEquals("王小蓝", w.await("info").optString("MC"));

    HttpReqs.doLogout(RuntimeEnvironment.getApplication(), w.handler("logout"));
    w.await("logout");
    HttpReqs.doGetLoginInfo(RuntimeEnvironment.getApplication(), info, w.handler("again"));
    assertEquals("5380", w.await("again").optString("errorCode"));
  }

  /** Collects the wallet client's answers by action name. */
  private static final class Wallet implements IHttpHandler {
    final Map<String, JSONObject> got = new HashMap<>();

    HResHandlers handler(String action) { return new HResHandlers(this, action); }

    JSONObject await(String action) throws InterruptedException {
      Screens.idleUntil(() -> got.containsKey(action), 10_000);
      assertNotNull(action, got.get(action));
      return got.get(action);
    }

    @Override public void onActionCompleted(JSONObject reVal, String action) { got.put(action, reVal); }
    @Override public void onActionFailed(JSONObject errorVal, String action) { got.put(action, errorVal); }
    @Override public void onStartReq() { }
    @Override public void onFinishReq() { }
    @Override public void onActionCancel(String action) { }
  }

  private static final class View implements LoginContract.View {
    BaseModel sent;
    UserInfo user;

    @Override public void refreshUserGetCodeStatus(BaseModel model) { sent = model; }
    @Override public void refreshUserLoginStatus(UserInfo info) { user = info; }
    @Override public void showToast(String message) { throw new AssertionError(message); }
    @Override public void refreshSendStatus() { }
    @Override public void refreshUserInfoWX(UserInfoOfWx info) { }
    @Override public void refreshWechatLogin(AccessTokenOfWx token) { }
    @Override public void refreshExitAccountStatus(BaseModel model) { }
    @Override public void refreshCancelAccountStatus(BaseModel model) { }
  }
}
