package com.renmezo.youlan.mvp.view.popularplatform;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.witgets.dialog.VaultBindIntroDialog;
import com.renmezo.youlan.witgets.dialog.VaultOutIntroDialog;

import java.util.List;
import java.util.Map;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My cash and the daily red packet as the program opens them, against the stand-in server with user 1001 signed in: the router
 * with extra type 69 (my cash: the balance, then withdraw, type 94, and a withdrawal) and type 70 (the daily red
 * packet's tasks).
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

    /** 去绑定's dialog closes with 稍后绑定; once WeChat is bound, a withdrawal shows its dialog, whose 查看零钱 leaves the screen. */
    @Test
    @SuppressWarnings("unchecked")
    public void withdrawalShowsItsDialogAndItsButtonGoesBack() throws Exception {
        // ButterKnife's click guard is a static that the looper re-enables; a runnable left by an earlier test is dropped.
        java.lang.reflect.Field guard = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        Activity unbound = open(94);
        idleUntil(() -> "58.50".equals(((TextView) unbound.findViewById(id("tv_money"))).getText().toString()));
        unbound.findViewById(id("tv_bind_wechat")).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VaultBindIntroDialog);
        Dialog bind = ShadowDialog.getLatestDialog();
        bind.findViewById(id("tv_later_bind")).performClick();
        assertFalse(bind.isShowing());

        Map<String, Object> db = StandIn.store();
        Map<String, Object> user;
        synchronized (db) {
            user = ((List<Map<String, Object>>) db.get("users")).get(0);
            user.put("openId", "wx-1001"); // bound in WeChat, outside the app
        }
        Object balance = user.get("cashBalance");
        try {
            Activity activity = open(94);
            idleUntil(() -> !activity.findViewById(id("tv_bind_wechat")).isShown()
                    && "58.50".equals(((TextView) activity.findViewById(id("tv_money"))).getText().toString()));
            ((CheckBox) activity.findViewById(id("checkbox"))).setChecked(true);
            activity.findViewById(id("tv_vault_out")).performClick();
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VaultOutIntroDialog);
            ShadowDialog.getLatestDialog().findViewById(id("tv_goback_packet")).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            synchronized (db) {
                user.put("cashBalance", balance);
                user.remove("openId");
            }
        }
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
