/*
 * Checks the messages tab and the screens it leads to. The first test adds one unread interview
 * notice to the store, opens Home's fourth tab and waits for that row's newest title and unread
 * count. It then taps each of the three rows, checks that the started Intent targets the mvp
 * router with the expected type, opens that list and waits for rows, and finally expects notice
 * 9001 marked read by user 1001 with the badge hidden. The other tests open the schedule after a
 * sign-up and the older messages page straight on the router.
 */
package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The messages from Home's fourth tab: the three rows show their newest message and unread count, each row opens its list
 * on the mvp router (interview invitations 89, system 91, interactions 92) and reports its kind read, so the
 * badge goes. A sign-up shows in my schedule (type 58, from the notifications page).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
  /**
   * The mvp-package router, started by class name; it is not the rxmvp router that Route.open
   * uses.
   */
  private static final String ROUTER = "com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity";

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void messagesTabOpensEachListAndReadsIt() throws Exception {
    // The notice is addressed to the signed-in user 1001 and starts with an empty, mutable readBy
    // list, which read() later searches for "1001".
    Route.add("notices", "id", "9001", "noticeType", "1", "type", "19", "userId", "1001", "title", "面试邀请", "content", "请明天九点到苏州顺达物流面试",
        "createTime", "2025-06-05 09:00:00", "msgSource", "报名", "msgCenterBlock", "1", "companyName", "苏州顺达物流有限公司",
        "positionName", "仓库分拣员", "readBy", new ArrayList<>());
    Activity home = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity"));
    Route.until(() -> home.findViewById(R.id.bottombar) != null);
    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(3).performClick();
    View tab = home.findViewById(R.id.fl_message_container);
    // The tab fills in after its data arrives, so both texts are polled through Route.until, which
    // idles the main looper for up to 20 s.
    Route.until(() -> text(tab, R.id.tv_server_tips).equals("面试邀请") && text(tab, R.id.tv_unred).equals("1"));
    assertEquals("06-05", text(tab, R.id.tv_time));
    assertEquals("蓝友2002有人赞了你的评论", text(tab, R.id.tv_hudong_tips));

    int[][] rows = {{R.id.rl_server, 89}, {R.id.rl_system, 91}, {R.id.rl_hudong, 92}};
    for (int[] row : rows) {
      // Screens drop a tap that follows another within half a second, so each row's tap waits
      // first.
      Thread.sleep(600);
      tab.findViewById(row[0]).performClick();
      // getNextStartedActivity removes the Intent it returns, so each pass sees only what this
      // row's tap started.
      Intent next = shadowOf(home).getNextStartedActivity();
      assertEquals(ROUTER, next.getComponent().getClassName());
      assertEquals(row[1], next.getIntExtra("type", 0));
      Route.rows(Route.start(next), R.id.rv_message);
    }
    // Checked only after all three lists have opened: notice 9001's readBy holds "1001" and
    // tv_unred is GONE.
    Route.until(() -> read("9001") && tab.findViewById(R.id.tv_unred).getVisibility() == View.GONE);
  }

  @Test
  public void signUpShowsInScheduleAndItsDetail() throws Exception {
    Activity detail = Route.open(55, Route.extras("jobId", "301", "branchId", ""));
    Route.shows(detail, R.id.tv_job_name, "手机装配普工");
    Route.click(detail, R.id.btn_sign_up);
    Route.shows(detail, R.id.btn_sign_up, "已报名");

    // The schedule is opened directly on the router with type 58 and formtype 1, not by tapping
    // through the notifications page.
    Activity schedule = Route.start(new Intent().setClassName(Route.context(), ROUTER).putExtra("type", 58).putExtra("formtype", 1));
    Route.rows(schedule, R.id.recyclerView);
    Route.shows(schedule, R.id.tv_name, "手机装配普工");
  }

  /** The older messages page (type 6) opens with its notice and activity rows above the chats. */
  @Test
  public void olderMessagesPageShowsItsNoticeAndActivityRows() throws Exception {
    Activity messages = Route.start(new Intent().setClassName(Route.context(), ROUTER).putExtra("type", 6));
    Route.shows(messages, R.id.tv_message_content, "暂无通知");
    Route.shows(messages, R.id.tv_govement_message, "暂无消息");
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @SuppressWarnings("unchecked")
  private static boolean read(String noticeId) {
    // Takes the same lock on the store map that Route.add takes.
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      for (Object n : (List<Object>) db.get("notices"))
        if (noticeId.equals(((Map<String, Object>) n).get("id"))) return ((List<Object>) ((Map<String, Object>) n).get("readBy")).contains("1001");
    }
    // False when no notice has that id.
    return false;
  }
}
