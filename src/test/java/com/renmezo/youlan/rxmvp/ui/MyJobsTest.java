package com.renmezo.youlan.rxmvp.ui;

import android.app.Activity;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A12 and A13 from the job detail (type 55): a sign-up shows under my applications (type 90, from the "me" tab's
 * applications sent), a saved job under saved jobs (type 65).
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void signedUpJobShowsUnderMyApplications() throws Exception {
    Activity detail = Route.open(55, Route.extras("jobId", "302", "branchId", ""));
    Route.shows(detail, R.id.tv_job_name, "电子厂操作工");
    Route.click(detail, R.id.btn_sign_up);
    Route.shows(detail, R.id.btn_sign_up, "已报名");

    Route.rows(Route.open(90, Route.extras("from", 1)), R.id.rv_message);
  }

  @Test
  public void savedJobShowsUnderSavedJobs() throws Exception {
    Activity detail = Route.open(55, Route.extras("jobId", "304", "branchId", ""));
    Route.shows(detail, R.id.tv_job_name, "快递派送员");
    Route.click(detail, R.id.img_save);
    Route.until(() -> detail.findViewById(R.id.img_save).isSelected());

    Route.rows(Route.open(65, null), R.id.recyclerView);
  }
}
