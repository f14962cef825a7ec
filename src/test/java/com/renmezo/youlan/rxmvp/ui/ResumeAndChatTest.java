/*
 * Opens basic resume info on the rxmvp router (type 31, baseType "user_center") and waits for the
 * stored name and birth year. The second test finds the resume fragment and checks that back
 * passes through unchanged. It then moves the picker dialog's first wheel down one, confirms, and
 * expects back to be held so the user is asked before leaving.
 */
package com.renmezo.youlan.rxmvp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My resume's basic info (router type 31) shows the resume from the server. (The customer-service chat is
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

  /** Back asks before leaving only once the birth year differs from the stored "1998-05-01". */
  @Test
  public void changedBirthYearAsksBeforeLeaving() throws Exception {
    FragmentActivity activity = (FragmentActivity) Route.open(31, Route.extras("baseType", "user_center"));
    Route.shows(activity, R.id.birth_year_month_tv, "1998");
    // The resume is the fragment hosted in fl_platform_content.
    SupportFragment resume = (SupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_platform_content);
    // False means back is not intercepted while nothing has changed.
    assertFalse(resume.onBackPressedSupport());
    Route.click(activity, R.id.birth_year_month);
    Dialog picker = ShadowDialog.getLatestDialog();
    NumberPicker wheel = wheel(picker.getWindow().getDecorView());
    // The first NumberPicker found is taken as the year wheel, so one step down turns 1998 into
    // 1997.
    wheel.setValue(wheel.getValue() - 1);
    picker.findViewById(R.id.tv_finish).performClick();
    Route.shows(activity, R.id.birth_year_month_tv, "1997");
    assertTrue(resume.onBackPressedSupport());
  }

  private static NumberPicker wheel(android.view.View v) {
    if (v instanceof NumberPicker) return (NumberPicker) v;
    // Searches depth-first in child order and returns the first NumberPicker, or null if the tree
    // has none.
    for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
      NumberPicker found = wheel(((android.view.ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }
}
