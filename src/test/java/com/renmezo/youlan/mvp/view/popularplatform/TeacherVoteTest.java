package com.renmezo.youlan.mvp.view.popularplatform;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.StandIn;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Voting (router type 52) where the program routes to it: the home grid's entry opens the router with type 52, the
 * teacher evaluation lists the courses, a course's vote button opens the vote dialog (one free vote left), and the
 * vote swaps it for the result dialog while the course's count goes up. User 1001 is signed in on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherVoteTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws ReflectiveOperationException {
        StandIn.start();
        // The app's double-tap guard keeps the last tap's time in a static that outlives a test (the fake clock restarts).
        java.lang.reflect.Field last = Class.forName("com.renmezo.youlan.util.CommonUtils").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        StandIn.signIn(context);
    }

    @Test
    public void voteOnACourseShowsTheResultAndCountsIt() throws Exception {
        FragmentActivity activity = open(52);
        RecyclerView courses = activity.findViewById(id("recycler_view_vote"));
        idleUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0 && courses.getChildCount() > 0);
        View first = courses.getChildAt(0);
        TextView count = first.findViewById(id("tv_vote_count"));
        String teacher = ((TextView) first.findViewById(id("tv_vote_name"))).getText().toString();
        int before = Integer.parseInt(count.getText().toString());

        first.findViewById(id("tv_vote_vote")).performClick();
        idleUntil(() -> dialog(activity, "TeacherEvaluatioVoteDialogFragment") != null
                && dialog(activity, "TeacherEvaluatioVoteDialogFragment").getView().findViewById(id("bt_vote")).isEnabled());
        dialog(activity, "TeacherEvaluatioVoteDialogFragment").getView().findViewById(id("bt_vote")).performClick();

        idleUntil(() -> dialog(activity, "TeacherEvaluatioVoteResultDialogFragment") != null);
        TextView result = dialog(activity, "TeacherEvaluatioVoteResultDialogFragment").getView().findViewById(id("tv_vote_result"));
        assertTrue(result.getText().toString().contains(teacher));
        idleUntil(() -> courses.getChildCount() > 0);
        assertEquals(String.valueOf(before + 1),
                ((TextView) courses.getChildAt(0).findViewById(id("tv_vote_count"))).getText().toString());
    }

    /** The router by name: it joins the build only once all the screens it names compile. */
    private FragmentActivity open(int type) throws ClassNotFoundException {
        Class<? extends FragmentActivity> router = Class.forName("com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity")
                .asSubclass(FragmentActivity.class);
        Intent intent = new Intent(context, router).putExtra("type", type);
        return Robolectric.buildActivity(router, intent).setup().get();
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getView() == null || !dialog.isAdded() ? null : dialog;
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
