package com.renmezo.youlan.mvp.view.popularplatform;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.StandIn;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs A16 and A17 as the program opens them, against the stand-in server with user 1001 signed in: the router
 * with extra type 69 (my cash: the balance, then withdraw, type 94) and type 70 (the daily red packet's tasks).
 */
@RunWith(RobolectricTestRunner.class)
public class VaultAndRedPacketTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        StandIn.start();
        StandIn.signIn(context);
    }

    @Test
    public void myVaultShowsTheBalanceAndOpensWithdraw() throws Exception {
        Activity activity = open(69);
        TextView balance = activity.findViewById(id("tv_num"));
        idleUntil(() -> "58.50".equals(balance.getText().toString()));

        activity.findViewById(id("tv_wechat_out")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(94, next.getIntExtra("type", -1));
    }

    @Test
    public void redPacketListsTheDailyTasks() throws Exception {
        Activity activity = open(70);
        idleUntil(() -> {
            RecyclerView tasks = activity.findViewById(id("recyclerView"));
            return tasks != null && tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0;
        });
    }

    /** The router by name: it joins the build only once all the screens it names compile. */
    private Activity open(int type) throws ClassNotFoundException {
        Class<? extends Activity> router = Class.forName("com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").asSubclass(Activity.class);
        Intent intent = new Intent(context, router).putExtra("type", type);
        return Robolectric.buildActivity(router, intent).setup().get();
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
