package com.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

/**
 * C3: the company video wall (TikTokListFragment2, in a host screen) lists the companies' videos; a tapped tile
 * opens the vertical player on that tile's company.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWallTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void tappedTilePlaysItsCompanysVideo() throws Exception {
    StandIn.start();
    Intent router = new Intent().setClassName(context, "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 58);
    Activity host = Robolectric.buildActivity(Class.forName(router.getComponent().getClassName()).asSubclass(Activity.class), router).setup().get();
    ((SupportActivity) host).start(TikTokListFragment2.newInstance());
    Screens.idleUntil(() -> host.findViewById(R.id.rv_tiktok) != null && ((RecyclerView) host.findViewById(R.id.rv_tiktok)).getChildCount() == 3, 20000);
    RecyclerView wall = host.findViewById(R.id.rv_tiktok);
    assertEquals("苏州顺达物流有限公司", ((TextView) wall.getChildAt(1).findViewById(R.id.tv_titlet)).getText().toString());

    wall.getChildAt(1).performClick();
    Intent play = shadowOf(host).getNextStartedActivity();
    Activity player = Robolectric.buildActivity(Class.forName(play.getComponent().getClassName()).asSubclass(Activity.class), play).setup().get();
    Screens.idleUntil(() -> player.findViewById(R.id.tt1) != null && ((TextView) player.findViewById(R.id.tt1)).length() > 0, 20000);
    assertEquals("苏州顺达物流有限公司", ((TextView) player.findViewById(R.id.tt1)).getText().toString());
  }
}
