package com.renmezo.youlan.rxmvp.ui;

import android.app.Activity;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A11: my resume's basic info (router type 31) shows the resume from the server. (A19, the customer-service chat, is
 * in HomeChatAndHabitsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeAndChatTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void resumeShowsTheName() throws Exception {
    Activity activity = Route.open(31, Route.extras("baseType", "user_center"));
    Route.shows(activity, R.id.edit_user_name, "王小蓝");
  }
}
