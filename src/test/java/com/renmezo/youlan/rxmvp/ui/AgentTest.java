package com.renmezo.youlan.rxmvp.ui;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A15: my agent (router type 87) lists the agent from the server, the stores screen (type 4) the nearby stores with their addresses. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void agentAndStoresShow() throws Exception {
    Route.shows(Route.open(87, null), R.id.tv_mineagent_name, "李经纪");
    android.app.Activity stores = Route.open(4, Route.extras("fromType", 1));
    Route.rows(stores, R.id.recycler);
    Route.shows(stores, R.id.tv_store_address, "上海市松江区九亭镇沪亭北路200号");
  }
}
