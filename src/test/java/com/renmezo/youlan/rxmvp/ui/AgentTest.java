package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My agent (router type 87) lists the agent from the server, the stores screen (type 4) the nearby stores with their
 * addresses; a store's page says so when 导航 finds no map app.
 */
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
    ((RecyclerView) stores.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
    android.app.Activity store = Route.start(shadowOf(stores).getNextStartedActivity());
    Route.click(store, R.id.rl_more_detail);
    assertEquals("未找到地图应用", ShadowToast.getTextOfLatestToast());
  }

  /** A store found by the search box opens its own page, not the page of the store that the full list has at that row. */
  @Test
  public void aStoreFoundBySearchOpensItsOwnPage() throws Exception {
    android.app.Activity stores = Route.open(4, Route.extras("fromType", 1));
    Route.rows(stores, R.id.recycler);
    ((EditText) stores.findViewById(R.id.edt_search)).setText("西湖");
    RecyclerView list = stores.findViewById(R.id.recycler);
    Route.until(() -> list.getAdapter().getItemCount() == 1);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    YanlanShopList.YoulanshopData shop = (YanlanShopList.YoulanshopData) shadowOf(stores).getNextStartedActivity().getSerializableExtra("SHOPDATA");
    assertEquals("优蓝西湖门店", shop.getStoreName());
  }
}
