package com.renmezo.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/**
 * A2 through the app's LoginPresenter and Retrofit stack: the stand-in sends an SMS code, refuses a wrong one, logs
 * in with it.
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
