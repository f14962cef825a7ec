package com.renmezo.youlan.mvp.view.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs A16 and A17 as the program opens them: the router with extra type 69 (my cash, then withdraw, type 94) and
 * type 70 (daily red packet), each to its request going out.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultAndRedPacketTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void myVaultAsksForTheBalanceAndOpensWithdraw() throws Exception {
        need("com.renmezo.youlan.mvp.view.popularplatform.MyVaultFragment", "com.renmezo.youlan.util.MyVolley");
        List<String> urls = new CopyOnWriteArrayList<>();
        RequestQueue queue = (RequestQueue) Class.forName("com.renmezo.youlan.util.MyVolley").getMethod("getRequestQueue").invoke(null);
        queue.addRequestEventListener((Request<?> request, int event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) urls.add(request.getUrl());
        });
        Activity activity = open(69);
        idleUntil(() -> urls.stream().anyMatch(u -> u.contains("/rest/v1/cashAccount/cashDetail?clientId=")));

        activity.findViewById(id("tv_wechat_out")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(94, next.getIntExtra("type", -1));
    }

    @Test
    public void redPacketLoadsItsBannerAndHidesItWhenTheRequestFails() throws Exception {
        need("com.renmezo.youlan.mvp.view.popularplatform.EveryDayRedPacketFragment");
        Activity activity = open(70);
        idleUntil(() -> activity.findViewById(id("img_banner")) != null);
        // No server answers here: the banner request fails and the presenter's error path hides the banner.
        idleUntil(() -> activity.findViewById(id("img_banner")).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(id("img_banner")).getVisibility());
    }

    private Activity open(int type) throws Exception {
        Class<? extends Activity> router = Class.forName("com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").asSubclass(Activity.class);
        Intent intent = new Intent(context, router).putExtra("type", type);
        return Robolectric.buildActivity(router, intent).setup().get();
    }

    private static void need(String... classes) {
        for (String name : classes) {
            try {
                Class.forName(name);
                Class.forName("com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity");
            } catch (ClassNotFoundException e) {
                Assume.assumeNoException(name + " not in the build yet", e);
            }
        }
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        if (!done.getAsBoolean()) throw new AssertionError("condition not reached");
    }
}
