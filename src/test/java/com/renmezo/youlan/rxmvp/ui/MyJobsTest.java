/*
 * Saves job 304 from its detail on the rxmvp router, waits until the save icon turns selected,
 * then opens saved jobs (type 65) and waits for its list to have at least one row.
 */
package com.renmezo.youlan.rxmvp.ui;

import android.app.Activity;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the job detail (type 55): a saved job shows under saved jobs (type 65). */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void savedJobShowsUnderSavedJobs() throws Exception {
    Activity detail = Route.open(55, Route.extras("jobId", "304", "branchId", ""));
    Route.shows(detail, R.id.tv_job_name, "快递派送员");
    Route.click(detail, R.id.img_save);
    // Polled because the selected state may change only after the click returns.
    Route.until(() -> detail.findViewById(R.id.img_save).isSelected());

    Route.rows(Route.open(65, null), R.id.recyclerView);
  }
}
