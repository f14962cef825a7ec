package com.renmezo.youlan.rxmvp.ui;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A15: my agent (router type 87) lists the agent from the server, the stores screen (type 4) the nearby stores. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void agentAndStoresShow() throws Exception {
    Route.shows(Route.open(87, null), R.id.tv_mineagent_name, "李经纪");
    Route.rows(Route.open(4, Route.extras("fromType", 1)), R.id.recycler);
  }
}
