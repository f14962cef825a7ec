/*
 * Drives the employee assistant activity and the platform router through Robolectric, loading each
 * activity by its class name and checking what it shows or which intent it starts. Before each
 * test the server is started and the test user signed in, so the screens' requests are answered
 * from the map StandIn.store() returns. A test that needs data seeds that map under its lock
 * before building the screen. Answers arrive asynchronously, so checks poll with idleUntil instead
 * of idling the main looper once.
 */
package com.renmezo.youlan.mvp.view.fragment;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.util.AbSharedUtil;

import java.util.LinkedHashMap;
import java.util.Map;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The employee assistant (the salary query, month picked, the salary page opened with the server's detail link) and
 * the resume (the router's basic-resume screen fetching it), on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeAndResumeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, since each screen sends its requests during setup and needs the
     * server up and the user signed in by then.
     */
    @Before
    public void server() {
        StandIn.start();
        StandIn.signIn(context);
    }

    @Test
    public void salaryQueryOpensTheSalaryPageTheServerNames() throws Exception {
        // The user centre opens the assistant with a bare intent.
        FragmentActivity helper = (FragmentActivity) Robolectric.buildActivity(
                Class.forName("com.renmezo.youlan.mvp.view.activity.EmploHelperActivity").asSubclass(Activity.class),
                new Intent()).setup().get();
        // Runs the main looper's queued tasks so the menu adapter's posted work is done before the
        // list is read.
        idle();
        RecyclerView menu = helper.findViewById(R.id.employee_recyview);
        // Measuring and laying out by hand at 1080 by 1920 creates the view holders; without a
        // layout findViewHolderForAdapterPosition has no holder to return.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick(); // 查工资
        idle();
        // The tap opened a date picker, the latest dialog shown; pressing its positive button
        // accepts the month it opened on.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The salary link comes in a server answer, so the start happens later;
        // peekNextStartedActivity leaves the intent queued for the getNextStartedActivity call
        // that follows.
        idleUntil(() -> shadowOf(helper).peekNextStartedActivity() != null);
        Intent page = shadowOf(helper).getNextStartedActivity();
        assertEquals("工资详情", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("weburl").startsWith("http"));
    }

    /** After an entry registration the assistant shows the company and the registration's day. */
    @Test
    @SuppressWarnings("unchecked")
    public void assistantShowsTheRegisteredCompanySince() throws Exception {
        // This is the same map the server reads, and writing under its monitor keeps the server
        // from seeing a half-written entry; the key 1001 is the test user's id, as in the userid
        // of the applications other tests seed.
        Map<String, Object> db = StandIn.store();
        synchronized (db) {
            ((Map<String, Object>) db.computeIfAbsent("forms", k -> new LinkedHashMap<>())).put("1001",
                    new LinkedHashMap<>(Map.of("entry", Map.of("companyId", "202", "jobId", "303", "updateTime", "2026-12-01 09:49:34"))));
        }
        FragmentActivity helper = (FragmentActivity) Robolectric.buildActivity(
                Class.forName("com.renmezo.youlan.mvp.view.activity.EmploHelperActivity").asSubclass(Activity.class),
                new Intent()).setup().get();
        // The assistant shows the date part of the entry's updateTime followed by -至今, so the poll
        // waits for that exact text.
        idleUntil(() -> ((TextView) helper.findViewById(R.id.post_time)).getText().toString().equals("2026-12-01-至今"));
        // The company name is shown with a trailing space, so the expected text includes it.
        assertEquals("苏州顺达物流有限公司 ", ((TextView) helper.findViewById(R.id.beloong_company)).getText().toString());
    }

    /** The assistant's 福利兑换 page (its extras as the assistant gives them) closes without a crash. */
    @Test
    public void welfareExchangePageCloses() throws Exception {
        // No assertion follows: the test passes as long as setup and destroy throw nothing with
        // these extras.
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://app.m.jobsite.example/welfare");
        bundle.putString("title", "福利兑换");
        bundle.putInt("type", 15);
        Robolectric.buildActivity(Class.forName("com.renmezo.youlan.mvp.view.popularplatform.WebviewForPaltformActivity")
                .asSubclass(Activity.class), new Intent().putExtras(bundle)).setup().destroy();
    }

    @Test
    public void basicResumeFromTheRouterFetchesTheResume() throws Exception {
        // Clearing resume_id first means the later poll can only pass once the resume fetch stores
        // a new non-empty id.
        AbSharedUtil.putString(context, "resume_id", "");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 7);
        bundle.putString("befrom", "");
        bundle.putInt("updateresume", 0);
        Intent intent = new Intent(context, Class.forName("com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity"))
                .putExtras(bundle);
        // The class is taken from the intent's own component, so the activity built is exactly the
        // one the intent names.
        FragmentActivity router = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        // The router hosts its page in fl_platform_content, so the fragment is looked up by that
        // container id.
        Fragment resume = router.getSupportFragmentManager().findFragmentById(R.id.fl_platform_content);
        assertEquals("UserBasicResumeInfoFragment", resume.getClass().getSimpleName());
        idleUntil(() -> !AbSharedUtil.getString(context, "resume_id").isEmpty());
        assertTrue(AbSharedUtil.getString(context, "resume_id").length() > 0);
    }

    /**
     * Runs only tasks already queued on the main looper; work on other threads is not waited for.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
