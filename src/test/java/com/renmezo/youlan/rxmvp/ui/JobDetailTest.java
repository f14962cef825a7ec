package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The job detail (router type 55) loads the job through HomeJobDetailPresenter and signs the user up; the
 * sign-up shows under my applications. On a 360x640 dp phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobDetailTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void detailShowsTheJobAndSignUpGoesThrough() throws Exception {
    Activity activity = Route.open(55, Route.extras("jobId", "301", "branchId", ""));
    Route.shows(activity, R.id.tv_job_name, "手机装配普工");
    // the nearby stores, each with its address
    Route.rows(activity, R.id.rv_shops);
    RecyclerView shops = activity.findViewById(R.id.rv_shops);
    Route.until(() -> shops.getChildCount() == 3); // every store is laid out below the detail, not only what fits the screen
    assertTrue(((TextView) shops.getChildAt(0).findViewById(R.id.tv_content)).getText().toString().contains("路"));
    Route.click(activity, R.id.btn_sign_up);
    Route.shows(activity, R.id.btn_sign_up, "已报名");
    assertFalse(((Button) activity.findViewById(R.id.btn_sign_up)).isEnabled());

    // the sign-up shows under my applications (type 90, from the "me" tab's applications sent)
    Route.rows(Route.open(90, Route.extras("from", 1)), R.id.rv_message);
  }
}
