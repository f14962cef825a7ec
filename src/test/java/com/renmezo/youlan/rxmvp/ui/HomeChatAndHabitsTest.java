package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserSearchingHabitsUtil;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Home's first tab lists the stand-in's jobs by itself. A web page's goChat opens
 * the customer-service chat, whose message goes into the chat SDK's conversation and shows again when the chat is
 * opened anew. With storage granted, the local habit tables keep a company search and a picked city. A
 * one-tap login that the device cannot do sends the user to the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeChatAndHabitsTest {

  private static final String HOME = "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity";

  @Test
  @SuppressWarnings("unchecked")
  public void homeFirstTabListsTheJobsWithoutATap() throws Exception {
    Route.started();
    Map<String, Object> db = StandIn.store();
    int jobs;
    synchronized (db) {
      jobs = ((List<Object>) db.get("jobs")).size();
    }
    Activity home = Route.start(new Intent().setClassName(Route.context(), HOME));
    assertEquals(jobs, Route.rows(home, R.id.job_recyclerView));
    Screens.png(home, "target/run/home-jobs.png");
  }

  @Test
  public void chatMessageStaysInTheConversationAndShowsOnReopening() throws Exception {
    Route.signIn();
    // what the login does with the chat account the server gives user 1001
    MyApplication.getInstance().loginHX("yl1001", "pw1001");
    Activity host = Route.start(new Intent().setClassName(Route.context(), HOME));
    WebViewWithTitleActivity.newIntance(host, "https://api.jobs.example/activity.html", "活动", "event");
    Activity web = Route.start(shadowOf(host).getNextStartedActivity());
    Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("control");
    Method goChat = bridge.getClass().getMethod("goChat");
    goChat.setAccessible(true);
    goChat.invoke(bridge);
    Intent open = shadowOf(web).getNextStartedActivity();
    assertEquals("supportagent", open.getStringExtra("userId"));

    Activity chat = Route.start(open);
    ListView list = chat.findViewById(R.id.lv_chat_message);
    Route.click(chat, R.id.btn_send); // nothing typed: nothing sent
    assertEquals(0, list.getAdapter().getCount());
    ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好，想找普工");
    Route.click(chat, R.id.btn_send);
    assertEquals(1, list.getAdapter().getCount());
    Screens.png(chat, "target/run/chat.png");
    chat.finish();

    // the Me tab opens the same conversation through the rxmvp class
    Activity again = Route.start(new Intent(open).setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.ChatActivity"));
    ListView shown = again.findViewById(R.id.lv_chat_message);
    assertEquals(1, shown.getAdapter().getCount());
    List<EMMessage> kept = EMClient.getInstance().chatManager().getAllConversations().get("supportagent").getAllMessages();
    assertEquals("你好，想找普工", ((EMTextMessageBody) kept.get(0).getBody()).getMessage());
  }

  /** With storage granted (the company search opens the local tables) the search and the picked city are kept. */
  @Test
  public void cityPickAndCompanySearchAreKeptWithStorageGranted() throws Exception {
    Route.signIn();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity home = Route.start(new Intent().setClassName(Route.context(), HOME));
    Route.until(() -> home.findViewById(R.id.bottombar) != null);
    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(1).performClick();
    Route.click(home, R.id.tv_search_company);
    Activity search = Route.start(shadowOf(home).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idle();
    EditText box = search.findViewById(R.id.et_search);
    box.setText("顺达");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals(1, Route.rows(search, R.id.recycler_result_company));
    assertEquals("顺达", UserSearchingHabitsUtil.getAllDataLimit(5).get(0).getSearchName());

    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(0).performClick();
    Route.click(home, R.id.home_xsg);
    Activity hourly = Route.start(shadowOf(home).getNextStartedActivity());
    Route.click(hourly, R.id.tv_address);
    Activity picker = Route.start(shadowOf(hourly).getNextStartedActivity());
    ((EditText) picker.findViewById(R.id.et_search)).setText("苏州");
    ((ListView) picker.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
    assertEquals(1, UserBehaviorHabitsUtil.getCitys(5).size());
    assertTrue(picker.isFinishing());
  }

  /** The older screens open the one login screen (through the mvp class); one-tap login is not had here. */
  @Test
  public void oneTapLoginThatIsNotAvailableLeadsToTheSmsCode() throws Exception {
    Route.started();
    Activity host = Route.start(new Intent().setClassName(Route.context(), HOME));
    com.renmezo.youlan.mvp.view.activity.LoginWithThirdActivity.newIntent(host, 0);
    Intent open = shadowOf(host).getNextStartedActivity();
    assertEquals("com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity", open.getComponent().getClassName());
    Activity login = Route.start(open);
    ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
    Route.click(login, R.id.login_onekey);
    Route.until(() -> "一键登录不可用，请使用验证码登录".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(login.findViewById(R.id.login_editText_phone).hasFocus());
    assertEquals("", AbSharedUtil.getString(login, "token"));
  }
}
