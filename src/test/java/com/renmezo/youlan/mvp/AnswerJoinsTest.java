/*
 * Robolectric tests that a server answer reaches the page that reads it. An unknown user's home
 * closes with a toast, a login through the screens leads to an own home with edit shown and
 * messaging hidden, and the check-in row follows whichever user is signed in. Each page is built
 * by start from the intent the previous page started. Taps go through tap, which waits out the
 * screens' double-tap guard before clicking.
 */
package com.renmezo.youlan.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.view.activity.NewPersonTaskActivity;
import com.renmezo.youlan.mvp.view.activity.UserHomeActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A request's answer reaches the page that reads it: a refusal (status failure) its caller's own branch, the login's user id
 * the community pages, the check-in count and today's state (this user's, until logout) the 新人任务 row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerJoinsTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void unknownUsersHomeSaysSoAndCloses() throws Exception {
    StandIn.start();
    StandIn.signIn(context);
    // A plain activity exists only to start UserHomeActivity from, since its static starter takes
    // one.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    UserHomeActivity.newIntance(host, null, "9999");
    Activity home = start(shadowOf(host).getNextStartedActivity());
    // The one-argument idleUntil fails the test after 20 s if the page never finishes.
    Screens.idleUntil(home::isFinishing);
    assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void ownHomeAfterLoginOffersEditNotMessage() throws Exception {
    // Login goes through the screens instead of StandIn.signIn, with initSDK called directly, as
    // consent would call it.
    StandIn.start();
    ((MyApplication) context).initSDK();
    Activity login = start(new Intent().setClassName(context, "com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity"));
    ((EditText) login.findViewById(R.id.login_editText_phone)).setText("13800000001");
    ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
    tap(login.findViewById(R.id.login_obtain_msg));
    // peek leaves the intent queued so that the next line can take it.
    Screens.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    Activity code = start(shadowOf(login).getNextStartedActivity());
    ((EditText) code.findViewById(R.id.et_verifycode)).setText(StandIn.smsCode("13800000001"));
    // The login counts as done once the token preference is non-empty.
    Screens.idleUntil(() -> !AbSharedUtil.getString(context, "token").isEmpty());

    UserHomeActivity.newIntance(code, null, "1001");
    Activity home = start(shadowOf(code).getNextStartedActivity());
    // A filled name shows that the profile answer has been applied before the visibilities are
    // checked.
    Screens.idleUntil(() -> home.findViewById(R.id.tv_user_name) != null
        && ((TextView) home.findViewById(R.id.tv_user_name)).getText().length() > 0);
    Screens.png(home, "target/run/own-home.png");
    assertEquals(View.VISIBLE, home.findViewById(R.id.rl_userinfo_edtor).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.lin_sendmessage).getVisibility());
  }

  @Test
  public void newcomerSignRowHandsTheCountAndTodaysState() throws Exception {
    StandIn.start();
    StandIn.signIn(context);
    Activity tasks = start(new Intent(context, NewPersonTaskActivity.class));
    tap(tasks.findViewById(R.id.rl_continu_qd));
    Screens.idleUntil(() -> shadowOf(tasks).peekNextStartedActivity() != null);
    Activity sign = start(shadowOf(tasks).getNextStartedActivity());
    Screens.png(sign, "target/run/newcomer-sign.png");
    String days = ((TextView) sign.findViewById(R.id.tv_continu_days)).getText().toString();
    assertTrue(days, days.matches("已连续签到\\d+天"));
    tap(sign.findViewById(R.id.btn_qg));
    Screens.idleUntil(sign::isFinishing);
    // A second tap after the check-in must only toast and start nothing.
    tap(tasks.findViewById(R.id.rl_continu_qd));
    assertEquals("已签到", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(tasks).getNextStartedActivity());

    // another user on this phone, and the same user after 退出登录 (as 设置 does it), are offered the check-in again
    AbSharedUtil.putString(context, "ylUserId", "9101");
    tap(tasks.findViewById(R.id.rl_continu_qd));
    Screens.idleUntil(() -> shadowOf(tasks).peekNextStartedActivity() != null);
    assertEquals(sign.getClass().getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    // Clearing the user info and signing in again as the same user must offer the check-in again,
    // so today's state does not outlive a logout.
    AppUtils.deleteUserInfo(context);
    StandIn.signIn(context);
    tap(tasks.findViewById(R.id.rl_continu_qd));
    // Fails after 20 s if nothing starts.
    Screens.idleUntil(() -> shadowOf(tasks).peekNextStartedActivity() != null);
  }

  private static Activity start(Intent intent) throws Exception {
    // Builds whatever activity the intent names, with its extras, through create, start and
    // resume.
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** The screens drop a tap that follows another within half a second. */
  private static void tap(View view) throws InterruptedException {
    // 600 ms clears that half second, and the idle runs the work the click posted.
    Thread.sleep(600);
    view.performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }
}
