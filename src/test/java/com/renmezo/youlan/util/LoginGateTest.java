/*
 * Calls IsLoginAndBindPhone.isLoginOrBind on a bare Activity, then checks both the boolean it
 * returns and which screen it starts. The result depends on the token and securityMobile saved
 * through AbSharedUtil. The first argument says whether a phone is required, and the two ints are
 * passed on as the mLoginValue or mToLogin extra.
 */
package com.renmezo.youlan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login gate (IsLoginAndBindPhone) that login and every signed-in action rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

  /**
   * JUnit builds a new instance for each test, so each test gets its own screen to inspect.
   */
  private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void withoutTokenOpensLoginCarryingTheValue() {
    // A phone without a token still leads to login, so the token decides first.
    AbSharedUtil.putString(screen, "securityMobile", "13800000001");
    assertFalse(IsLoginAndBindPhone.isLoginOrBind(false, screen, 17, 18));
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(LoginWithThirdActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(17, next.getIntExtra("mLoginValue", 0));
  }

  @Test
  public void signedInWithoutPhoneOpensBindingOnlyWhenAPhoneIsRequired() {
    AbSharedUtil.putString(screen, "token", "t1");
    // A token alone passes when no phone is required, and nothing is started.
    assertTrue(IsLoginAndBindPhone.isLoginOrBind(false, screen, 17, 18));
    assertNull(shadowOf(screen).getNextStartedActivity());

    assertFalse(IsLoginAndBindPhone.isLoginOrBind(true, screen, 17, 18));
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(18, next.getIntExtra("mToLogin", 0));
  }

  @Test
  public void signedInWithPhonePasses() {
    AbSharedUtil.putString(screen, "token", "t1");
    AbSharedUtil.putString(screen, "securityMobile", "13800000001");
    // With both a token and a phone, even the phone-required call passes without starting
    // anything.
    assertTrue(IsLoginAndBindPhone.isLoginOrBind(true, screen, 17, 18));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
