/*
 * Follows an interview review from its launch to the stored comment and on to the job detail that
 * lists it, against the StandIn server, which is started and signed in before each test. The
 * review screen is found by name and opened through its static newIntance, whose intent is read
 * off a plain host activity's shadow. The photo step calls onActivityResult by reflection with a
 * file written by photo. The publish tap then sends the comment, and the test polls StandIn's
 * store until it appears before reading the job detail through the router.
 */
package com.renmezo.youlan.mvp.view.activity;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.util.MyVolley;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The review after an interview (stars, text and a photo go to the server as one comment) and the messages
 * home that the router's type 6 opens (with its notice list request), on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpJobsTest {

    /**
     * Package prefix used to look screens up by their simple name.
     */
    private static final String PKG = "com.renmezo.youlan.mvp.view.activity.";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StandIn.start();
        StandIn.signIn(context);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reviewSendsStarsTextAndPhotoAsOneComment() throws Exception {
        // HomeCircleWebActivity and the interview list open the review this way.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Class<? extends Activity> screen = Class.forName(PKG + "PostcommentActivity").asSubclass(Activity.class);
        // newIntance is static, so invoke gets null as its target. The intent it starts from the
        // host is recorded on the host's shadow.
        screen.getMethod("newIntance", Context.class, String.class, String.class, String.class, String.class, String.class)
                .invoke(null, host, "201", "普工", "301", "", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The review is built from that recorded intent, so it keeps the extras.
        Activity review = Robolectric.buildActivity(screen, intent).setup().get();
        ((RatingBar) review.findViewById(R.id.rb_one_pj)).setRating(4);
        ((RatingBar) review.findViewById(R.id.rb_two_dy)).setRating(5);
        ((RatingBar) review.findViewById(R.id.rb_three_fl)).setRating(3);
        ((EditText) review.findViewById(R.id.edt_content)).setText("面试流程清楚，环境干净，工资按时发放");
        // the gallery hands back one picked photo; it is uploaded and its path joins the comment
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo());
        // onActivityResult is protected on Activity, so it is fetched there and opened with
        // setAccessible. invoke still dispatches to the review screen's override.
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // The picked path travels as a string list under the extra named data, with the result OK.
        result.invoke(review,
                10607, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", picked));
        // Idling runs the work the result started before publish is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        review.findViewById(R.id.tv_publish).performClick();

        Map<String, Object> db = StandIn.store();
        // Polls the store, under its lock, until a comment with the typed text arrives.
        idleUntil(() -> {
            synchronized (db) {
                return ((List<Map<String, Object>>) db.get("comments")).stream()
                        .anyMatch(c -> "面试流程清楚，环境干净，工资按时发放".equals(c.get("content")));
            }
        });
        synchronized (db) {
            // The first stored comment is read as this review.
            Map<String, Object> c = ((List<Map<String, Object>>) db.get("comments")).get(0);
            // The ratings are stored as floats, so a rating of 4 prints as 4.0.
            assertEquals("4.0", String.valueOf(c.get("evaluationExt1")));
            assertEquals("5.0", String.valueOf(c.get("evaluationExt2")));
            assertEquals("3.0", String.valueOf(c.get("evaluationExt3")));
            assertNotNull(c.get("imgPath1"));
        }
        // the job's detail lists it first, under its reviewer and with the stars given
        Class<? extends Activity> router = Class.forName("com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").asSubclass(Activity.class);
        // Router type 55 with jobId 301 opens the detail of the job the review named.
        Activity detail = Robolectric.buildActivity(router,
                new Intent(context, router).putExtra("type", 55).putExtra("jobId", "301").putExtra("branchId", "")).setup().get();
        android.view.ViewGroup comments = detail.findViewById(R.id.rv_comment);
        idleUntil(() -> comments.getChildCount() > 0);
        android.view.ViewGroup row = (android.view.ViewGroup) comments.getChildAt(0);
        StringBuilder words = new StringBuilder();
        // Each child of the first row is taken as a TextView, and the texts are joined with a bar,
        // so the row reads as reviewer, then stars, then text, each followed by a bar.
        for (int i = 0; i < row.getChildCount(); i++) words.append(((TextView) row.getChildAt(i)).getText()).append('|');
        // Stars print filled first and then empty, out of five: 4 gives ★★★★☆, 5 gives ★★★★★ and 3
        // gives ★★★☆☆. The joined text doubles as the failure message.
        assertTrue(words.toString(), words.toString().startsWith("小蓝|面试环境★★★★☆ 薪资待遇★★★★★ 公司福利★★★☆☆|面试流程清楚"));
    }

    private String photo() throws Exception {
        // The picked photo is a 40 by 40 bitmap written as a JPEG at quality 90 to picked.jpg in
        // the cache directory, and it is overwritten on each call.
        java.io.File file = new java.io.File(context.getCacheDir(), "picked.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
