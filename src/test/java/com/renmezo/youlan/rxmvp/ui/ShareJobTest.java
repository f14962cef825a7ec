package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.PopupWindow;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The job detail's share button opens the share board, whose link opens the job's page; WeChat, not installed
 * here, is named to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void shareBoardOpensAndWeChatIsAskedFor() throws Exception {
    Activity activity = Route.open(55, Route.extras("jobId", "301", "branchId", ""));
    Route.shows(activity, R.id.tv_job_name, "手机装配普工");
    Route.click(activity, R.id.img_share);
    PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertNotNull(board);
    String page = Route.page(Route.shared()); // the link it hands on: the job's page
    assertTrue(page, page.contains("<h1>手机装配普工</h1>") && page.contains("公司：上海精密电子有限公司"));
    Thread.sleep(600);
    board.getContentView().findViewById(R.id.wechat).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
  }
}
