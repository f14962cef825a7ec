/*
 * Drives the job assistant's chat, the redemption flow and the coin and gift-ticket pages under
 * Robolectric against the StandIn server. Each test starts with the server started and signed in
 * by signIn. A test may then edit StandIn's store or the saved token and ylUserId, and it opens
 * screens through start, which builds an activity from an intent's component. Intents that an
 * activity fires are read back from its shadow and started in turn, so a flow is followed page by
 * page. Lists are read through row, which lays a list out at a fixed size first, and text, which
 * reads a TextView by id.
 */
package com.renmezo.youlan.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The AI job assistant's chat rows (an expired login opens the login) and the coin pages (a redeemed gift's success page and the gift it opens, the coin log): each opened as the program
 * opens it, on the stand-in server, and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantAndGiftTest {

    /**
     * The application context is where the login values are saved, and it is the package for the
     * intents built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Runs before every test. Tests that need another user overwrite token and ylUserId after
        // this, so their own values win.
        StandIn.start();
        StandIn.signIn(context);
    }

    @Test
    public void jobAssistantShowsTheRobotsQuestionAndTheChosenAnswer() throws Exception {
        Activity chat = start(new Intent(context, BestJobActivity.class));
        RecyclerView rows = chat.findViewById(R.id.rv_best_job);
        // The chat's first row comes from a server reply, so the test idles until the adapter
        // holds one, with 20000 passed as the wait bound.
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() > 0, 20000);
        View robot = row(rows, 0);
        assertEquals("您好，我是求职助手。您想找哪一类工作？", text(robot, R.id.tv_chatcontent));
        RecyclerView answers = robot.findViewById(R.id.rv_answer);
        // Child 1 of the nested answer list is the second answer offered.
        assertEquals("物流仓储", text(answers.getChildAt(1), R.id.tv_item));

        answers.getChildAt(1).performClick();
        // The tap adds two rows: the chosen answer echoed at position 1 and the next question at
        // position 2, so the count reaches 3.
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() >= 3, 20000);
        assertEquals("物流仓储", text(row(rows, 1), R.id.tv_chatcontent));
        assertEquals("想在哪个城市工作？", text(row(rows, 2), R.id.tv_chatcontent));
    }

    /** A job offered with one answer only (报名): its other-answer text, though shown, sends nothing. */
    @Test
    @SuppressWarnings("unchecked")
    public void jobOfferedWithOneAnswerKeepsItsOtherAnswerQuiet() throws Exception {
        Map<String, Object> db = StandIn.store();
        // Question 3's options are cut to a single answer before the chat opens, so the server
        // serves the changed list. The store is edited under its own lock, as every access to it
        // in these tests is.
        synchronized (db) {
            for (Object q : (List<Object>) db.get("robotQuestions")) {
                if ("3".equals(((Map<String, Object>) q).get("id"))) ((Map<String, Object>) q).put("options", List.of(Map.of("id", "apply", "text", "报名")));
            }
        }
        Activity chat = start(new Intent(context, BestJobActivity.class));
        RecyclerView rows = chat.findViewById(R.id.rv_best_job);
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() > 0, 20000);
        ((RecyclerView) row(rows, 0).findViewById(R.id.rv_answer)).getChildAt(3).performClick(); // 都可以
        // After the first answer the rows are question, answer, question, so the second question
        // sits at position 2.
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() >= 3, 20000);
        ((RecyclerView) row(rows, 2).findViewById(R.id.rv_answer)).getChildAt(3).performClick(); // 都可以
        // Two answers give five rows, and position 4 is the job row that carries the one answer as
        // its signup button.
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() >= 5, 20000);
        View job = row(rows, 4);
        // btn_signup can be read with text because text only needs a TextView, and a button is
        // one.
        assertEquals("报名", text(job, R.id.btn_signup));
        job.findViewById(R.id.tv_other_answer).performClick();
        // Idling the main looper runs whatever the tap posted. The count staying at 5 shows that
        // no row was added.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void jobAssistantWithAnExpiredLoginOpensTheLogin() throws Exception {
        // A token the server does not hold makes its reply a login failure.
        com.renmezo.youlan.util.AbSharedUtil.putString(context, "token", "a-login-the-server-no-longer-takes");
        Activity chat = start(new Intent(context, BestJobActivity.class));
        // peek leaves the started intent queued, so getNextStartedActivity below still returns it.
        Screens.idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals("登录已失效，请重新登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(chat).getNextStartedActivity().getComponent().getClassName().endsWith("LoginWithThirdActivity"));
    }

    @Test
    public void goodCodeOpensTheSuccessPageWhichOpensTheGift() throws Exception {
        Activity redeem = start(new Intent(context, UseRedemptionCodeActivity.class));
        ((EditText) redeem.findViewById(R.id.ed_code)).setText("ylnew100");
        redeem.findViewById(R.id.bt_use_code).performClick();
        // The typed code is one the server redeems, and the success page is the next activity the
        // redeem screen starts.
        Screens.idleUntil(() -> shadowOf(redeem).peekNextStartedActivity() != null, 20000);

        // The success page is built from that very intent, so it keeps its extras.
        Activity success = start(shadowOf(redeem).getNextStartedActivity());
        assertEquals("新人礼包", ((TextView) success.findViewById(R.id.tv_content)).getText().toString());
        success.findViewById(R.id.tv_look_gift).performClick();
        Intent open = shadowOf(success).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), open.getComponent().getClassName());
        // Opening the gift also finishes the success page.
        assertTrue(success.isFinishing());
        Activity gift = start(open); // the package's validity: from today to the code's expiry
        // LocalDate.now() prints as a four-digit year, month and day joined by hyphens, the same
        // form as the end date, so the line reads from today to the code's end.
        assertEquals("有效期：" + java.time.LocalDate.now() + "至2099-12-31", ((TextView) gift.findViewById(R.id.tv_validity)).getText().toString());

        // the redeemed package lists under my gift tickets (router type 97)
        Activity tickets = start(new Intent().setClassName(context, "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 97));
        // The ticket list lives in a fragment whose views may not exist right after setup, so the
        // test waits for the name view to appear.
        Screens.idleUntil(() -> tickets.findViewById(R.id.tv_ticket_name) != null, 20000);
        assertEquals("新人礼包", ((TextView) tickets.findViewById(R.id.tv_ticket_name)).getText().toString());
        // its 查看详情: the rule in a dialog whose one control, 确定, closes it
        tickets.findViewById(R.id.tv_see_detail).performClick();
        // getLatestDialog returns the most recently shown dialog, here the rule dialog opened by
        // the tap.
        android.app.Dialog rule = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("使用规则", ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) rule.findViewById(R.id.et_content)).getText().length() > 0);
        // The ticket's go button and back row are both absent from this dialog.
        assertTrue(rule.findViewById(R.id.btn_ticket_go) == null && rule.findViewById(R.id.rl_back) == null);
        rule.findViewById(R.id.btn_sum).performClick();
        assertTrue(!rule.isShowing());
    }

    /** 我的工币 → 收支明细 of a new user: with none it says so; with twelve it shows ten, and the last two once scrolled to the end. */
    @Test
    @SuppressWarnings("unchecked")
    public void coinLogSaysWhenEmptyAndLoadsItsNextPageAtTheEnd() throws Exception {
        Map<String, Object> db = StandIn.store();
        // User 9301 is added with 120 coins and a token mapping. The saved token and ylUserId then
        // make that user the signed-in one.
        synchronized (db) {
            ((List<Object>) db.get("users")).add(new HashMap<>(Map.of("ylUserId", "9301", "mobile", "13800009301", "integral", 120)));
            ((Map<String, Object>) db.get("tokens")).put("token-of-9301", "9301");
        }
        com.renmezo.youlan.util.AbSharedUtil.putString(context, "token", "token-of-9301");
        com.renmezo.youlan.util.AbSharedUtil.putString(context, "ylUserId", "9301");
        Activity empty = coinLog();
        // With no log entries yet for 9301 the page shows its empty text, which is looked for in
        // the text Screens.tree gathers from the window.
        Screens.idleUntil(() -> Screens.tree(empty.getWindow().getDecorView()).contains("暂无内容"));

        synchronized (db) {
            // Twelve entries are added: ten of 每日签到, then 首次报名奖励 as the eleventh and 注册奖励 as the
            // twelfth, so the second page's two rows can be told apart by description.
            for (int i = 1; i <= 12; i++) {
                ((List<Object>) db.get("integralLogs")).add(new HashMap<>(Map.of("ylUserId", "9301", "value", "+10",
                        "description", i == 11 ? "首次报名奖励" : i == 12 ? "注册奖励" : "每日签到", "logDate", String.valueOf(System.currentTimeMillis()))));
            }
        }
        // A fresh log page is opened so that it loads all twelve entries, of which the first page
        // holds ten.
        Activity log = coinLog();
        Screens.idleUntil(() -> log.findViewById(R.id.rec_gold_list) != null && ((RecyclerView) log.findViewById(R.id.rec_gold_list)).getAdapter().getItemCount() == 10);
        RecyclerView rows = log.findViewById(R.id.rec_gold_list); // in place of the loading view
        // Up to five swipes are made, stopping as soon as the count leaves 10, since one swipe may
        // not reach the end.
        for (int i = 0; i < 5 && rows.getAdapter().getItemCount() == 10; i++) {
            swipeUp(rows); // to the end of the list
        }
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() == 12);
        // Only the first line of tv_mission is compared: the text is split on the newline and
        // index 0 is taken.
        assertEquals("首次报名奖励", text(row(rows, 10), R.id.tv_mission).split("\n")[0]);
        assertEquals("注册奖励", text(row(rows, 11), R.id.tv_mission).split("\n")[0]);
    }

    /** 金币兑现 (router type 99): a count too long for a number is refused with the prompt, the page stays. */
    @Test
    public void goldExchangeRefusesACountTooLongForANumber() throws Exception {
        Activity exchange = start(new Intent().setClassName(context, "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 99));
        Screens.idleUntil(() -> exchange.findViewById(R.id.tv_submit) != null);
        ((EditText) exchange.findViewById(R.id.et_gold)).setText("99999999999999999999");
        // Twenty nines are more than a long can hold, since a long's maximum has nineteen digits.
        // The page answers by asking for the count again.
        exchange.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入要兑现的金币数", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** My gift tickets of a user who has none: the empty panel, and no network-error toast, since the list came. */
    @Test
    @SuppressWarnings("unchecked")
    public void giftTicketsOfAUserWithNoneSayNoNetworkError() throws Exception {
        // User 9302 has no integral field and no tickets in the store.
        Map<String, Object> db = StandIn.store();
        synchronized (db) {
            ((List<Object>) db.get("users")).add(new HashMap<>(Map.of("ylUserId", "9302", "mobile", "13800009302")));
            ((Map<String, Object>) db.get("tokens")).put("token-of-9302", "9302");
        }
        com.renmezo.youlan.util.AbSharedUtil.putString(context, "token", "token-of-9302");
        com.renmezo.youlan.util.AbSharedUtil.putString(context, "ylUserId", "9302");
        Activity tickets = start(new Intent().setClassName(context, "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 97));
        // The data panel going GONE shows that the list reply was handled.
        Screens.idleUntil(() -> tickets.findViewById(R.id.rl_ticket_data) != null && tickets.findViewById(R.id.rl_ticket_data).getVisibility() == View.GONE);
        // The condition never holds, so this call only lets queued work, such as a late toast, run
        // for the bound of 500 before the checks.
        Screens.idleUntil(() -> false, 500);
        assertTrue(tickets.findViewById(R.id.ll_ticket_no_data).getVisibility() == View.VISIBLE);
        // The toast is matched against the app's own network-error text, the string resource
        // nrtwork_erro.
        assertTrue(!org.robolectric.shadows.ShadowToast.showedToast(context.getString(R.string.nrtwork_erro)));
    }

    /** 我的工币 (UserGoldDetailActivity), then its 收支明细. */
    private Activity coinLog() throws Exception {
        // A bare Activity serves only as the launcher. Robolectric records the intent that
        // newInstance starts on the host's shadow instead of opening it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // These values match user 9301 of the coin-log test, which is the only caller.
        UserGoldDetailActivity.newInstance(host, "120", "9301");
        Activity coins = start(shadowOf(host).getNextStartedActivity());
        // lin_gold_sz opens the log as the coin page's next started activity.
        coins.findViewById(R.id.lin_gold_sz).performClick();
        return start(shadowOf(coins).getNextStartedActivity());
    }

    /** A finger drawn up the list and held before it is lifted, so the list stops where it was let go. */
    private static void swipeUp(View list) {
        // All events share one down time. The moves are 50 apart and the lift comes at 1500, long
        // after the last move at 500, so the fling speed is near zero. For a list 1000 high, from
        // is 990 and each move rises 98, ending at 10, where the finger lifts.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, from = list.getHeight() - 10f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, from - i * (from - 10f) / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, 10f, 0));
        // Idling runs whatever the scroll posted to the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, since its class name is resolved by reflection and
        // checked to be an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and becoming visible, so its
        // views and first requests exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The laid-out row at this position of a 1080x1920 list. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed size makes the list bind its holders now. A position
        // that gets no holder makes findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
