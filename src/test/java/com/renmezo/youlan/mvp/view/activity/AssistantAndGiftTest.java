package com.renmezo.youlan.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A24 (the AI job assistant's chat rows; an expired login opens the login) and A17 (a redeemed gift's success page and the gift it opens): each opened as the program
 * opens it, on the stand-in server, and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantAndGiftTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        StandIn.start();
        StandIn.signIn(context);
    }

    @Test
    public void jobAssistantShowsTheRobotsQuestionAndTheChosenAnswer() throws Exception {
        Activity chat = start(new Intent(context, BestJobActivity.class));
        RecyclerView rows = chat.findViewById(R.id.rv_best_job);
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() > 0, 20000);
        View robot = row(rows, 0);
        assertEquals("您好，我是求职助手。您想找哪一类工作？", text(robot, R.id.tv_chatcontent));
        RecyclerView answers = robot.findViewById(R.id.rv_answer);
        assertEquals("物流仓储", text(answers.getChildAt(1), R.id.tv_item));

        answers.getChildAt(1).performClick();
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() >= 3, 20000);
        assertEquals("物流仓储", text(row(rows, 1), R.id.tv_chatcontent));
        assertEquals("想在哪个城市工作？", text(row(rows, 2), R.id.tv_chatcontent));
    }

    @Test
    public void jobAssistantWithAnExpiredLoginOpensTheLogin() throws Exception {
        com.renmezo.youlan.util.AbSharedUtil.putString(context, "token", "a-login-the-server-no-longer-takes");
        Activity chat = start(new Intent(context, BestJobActivity.class));
        Screens.idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals("登录已失效，请重新登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(chat).getNextStartedActivity().getComponent().getClassName().endsWith("LoginWithThirdActivity"));
    }

    @Test
    public void goodCodeOpensTheSuccessPageWhichOpensTheGift() throws Exception {
        Activity redeem = start(new Intent(context, UseRedemptionCodeActivity.class));
        ((EditText) redeem.findViewById(R.id.ed_code)).setText("ylnew100");
        redeem.findViewById(R.id.bt_use_code).performClick();
        Screens.idleUntil(() -> shadowOf(redeem).peekNextStartedActivity() != null, 20000);

        Activity success = start(shadowOf(redeem).getNextStartedActivity());
        assertEquals("新人礼包", ((TextView) success.findViewById(R.id.tv_content)).getText().toString());
        success.findViewById(R.id.tv_look_gift).performClick();
        Intent open = shadowOf(success).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(success.isFinishing());
        Activity gift = start(open); // the package's validity: from today to the code's expiry
        assertEquals("有效期：" + java.time.LocalDate.now() + "至2099-12-31", ((TextView) gift.findViewById(R.id.tv_validity)).getText().toString());

        // the redeemed package lists under my gift tickets (router type 97)
        Activity tickets = start(new Intent().setClassName(context, "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 97));
        Screens.idleUntil(() -> tickets.findViewById(R.id.tv_ticket_name) != null, 20000);
        assertEquals("新人礼包", ((TextView) tickets.findViewById(R.id.tv_ticket_name)).getText().toString());
        // its 查看详情: the rule in a dialog whose one control, 确定, closes it
        tickets.findViewById(R.id.tv_see_detail).performClick();
        android.app.Dialog rule = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("使用规则", ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) rule.findViewById(R.id.et_content)).getText().length() > 0);
        assertTrue(rule.findViewById(R.id.btn_ticket_go) == null && rule.findViewById(R.id.rl_back) == null);
        rule.findViewById(R.id.btn_sum).performClick();
        assertTrue(!rule.isShowing());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The laid-out row at this position of a 1080x1920 list. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
