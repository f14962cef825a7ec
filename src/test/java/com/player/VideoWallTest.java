package com.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The company video wall (TikTokListFragment2, in a host screen) lists the companies' videos; a tapped tile
 * opens the vertical player on that tile's company; in the ViewPager2 mode a tile opens the demand search, which
 * ends its refresh with an empty view where no video is found.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWallTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void tappedTilePlaysItsCompanysVideo() throws Exception {
    StandIn.start();
    // The router screen is named by its class and built from this same intent, so it receives the
    // type 58 extra; the cast below needs it to be a SupportActivity.
    Intent router = new Intent().setClassName(context, "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 58);
    Activity host = Robolectric.buildActivity(Class.forName(router.getComponent().getClassName()).asSubclass(Activity.class), router).setup().get();
    ((SupportActivity) host).start(TikTokListFragment2.newInstance());
    // Waits up to 20 seconds for the wall view and exactly three laid-out tiles; the tests below
    // index tiles 1 and 2 among them.
    Screens.idleUntil(() -> host.findViewById(R.id.rv_tiktok) != null && ((RecyclerView) host.findViewById(R.id.rv_tiktok)).getChildCount() == 3, 20000);
    RecyclerView wall = host.findViewById(R.id.rv_tiktok);
    assertEquals("苏州顺达物流有限公司", ((TextView) wall.getChildAt(1).findViewById(R.id.tv_titlet)).getText().toString());

    // Under Robolectric the tap only records the started intent; building an activity from that
    // intent is what runs the player.
    wall.getChildAt(1).performClick();
    Intent play = shadowOf(host).getNextStartedActivity();
    Activity player = Robolectric.buildActivity(Class.forName(play.getComponent().getClassName()).asSubclass(Activity.class), play).setup().get();
    // The company name in tt1 fills in after the player is built, so this waits for non-empty
    // text.
    Screens.idleUntil(() -> player.findViewById(R.id.tt1) != null && ((TextView) player.findViewById(R.id.tt1)).length() > 0, 20000);
    assertEquals("苏州顺达物流有限公司", ((TextView) player.findViewById(R.id.tt1)).getText().toString());
  }

  @Test
  public void inViewPager2ModeTheLastTileOpensItsDemandSearch() throws Exception {
    StandIn.start();
    Intent router = new Intent().setClassName(context, "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 58);
    Activity host = Robolectric.buildActivity(Class.forName(router.getComponent().getClassName()).asSubclass(Activity.class), router).setup().get();
    ((SupportActivity) host).start(TikTokListFragment2.newInstance());
    Screens.idleUntil(() -> host.findViewById(R.id.rv_tiktok) != null && ((RecyclerView) host.findViewById(R.id.rv_tiktok)).getChildCount() == 3, 20000);
    // The mode button opens a popup; idling the main looper lets it show before it is looked up.
    host.findViewById(R.id.btn_switch_impl).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    // The popup's content is either the list itself or a group whose first child is the list.
    ListView items = modes.getContentView() instanceof ListView ? (ListView) modes.getContentView()
        : (ListView) ((ViewGroup) modes.getContentView()).getChildAt(0);
    assertEquals("ViewPager2", ((MenuItem) items.getAdapter().getItem(1)).getTitle().toString());
    // Clicks item 1 as a tap would, passing the view drawn for that row, its position and its id.
    items.performItemClick(items.getAdapter().getView(1, null, items), 1, items.getAdapter().getItemId(1));
    assertEquals("ViewPager2", ((TextView) host.findViewById(R.id.btn_switch_impl)).getText().toString());
    // Zeroing the guard's static time lets the tile tap below count as a new tap rather than a
    // repeat.
    java.lang.reflect.Field last = Class.forName("com.renmezo.youlan.util.CommonUtils").getDeclaredField("lastClickTime");
    last.setAccessible(true);
    last.setLong(null, 0L); // the double-tap guard's last tap outlives a test

    ((RecyclerView) host.findViewById(R.id.rv_tiktok)).getChildAt(2).performClick();
    Intent search = shadowOf(host).getNextStartedActivity();
    assertEquals(3, search.getIntExtra("indexstr", 0)); // as the player's mode: the last tile passes its own id
    // Built from the recorded intent, so the search receives indexstr 3 and the rest of the tile's
    // extras.
    Activity demand = Robolectric.buildActivity(Class.forName(search.getComponent().getClassName()).asSubclass(Activity.class), search).setup().get();
    RecyclerView jobs = demand.findViewById(R.id.rv_search_data);
    Screens.idleUntil(() -> jobs.getAdapter().getItemCount() > 0, 20000);
    assertEquals("苏州顺达物流有限公司", ((TextView) demand.findViewById(R.id.searchTxtTitle)).getText().toString());

    // a demand with no video before it: the refresh ends and the empty view shows
    Activity none = Robolectric.buildActivity(demand.getClass(), new Intent(search).putExtra("indexstr", 1)).setup().get();
    // Waits up to 20 seconds for the empty view of the search built for id 1.
    Screens.idleUntil(() -> none.findViewById(R.id.lin_empty_view).getVisibility() == View.VISIBLE, 20000);
    assertEquals(View.VISIBLE, none.findViewById(R.id.lin_empty_view).getVisibility());
    // A translationY of zero shows that the list is left with no offset once the refresh has
    // ended.
    assertEquals(0f, none.findViewById(R.id.rv_search_data).getTranslationY(), 0f);
    // The latest toast Robolectric recorded must say that there are no more videos.
    assertEquals("没有更多视频了", ShadowToast.getTextOfLatestToast());
  }
}
