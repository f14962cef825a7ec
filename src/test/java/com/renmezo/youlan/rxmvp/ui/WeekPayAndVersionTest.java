package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A3 (the weekly-pay job list, router type 71) and A20 (the version the app reports: the manifest's,
 * the one the stand-in's config calls current), on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekPayAndVersionTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void weekPayListShowsTheWeeklyJob() throws Exception {
    Activity list = Route.open(71, null);
    Route.rows(list, R.id.recyclerView);
    Route.shows(list, R.id.tv_money, "22-25元/时");
  }

  @Test
  public void aboutPageShowsTheManifestVersion() throws Exception {
    Activity about = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.AboutYolanActivity"));
    assertEquals("V3.2.1", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
  }
}
