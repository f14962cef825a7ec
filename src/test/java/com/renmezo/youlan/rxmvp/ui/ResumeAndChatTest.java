package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A11: my resume's basic info (router type 31) shows the resume from the server. A19: the customer-service chat,
 * opened as the "me" tab opens it, shows a sent message.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeAndChatTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void resumeShowsTheName() throws Exception {
    Activity activity = Route.open(31, Route.extras("baseType", "user_center"));
    Route.shows(activity, R.id.edit_user_name, "王小蓝");
  }

  @Test
  public void chatShowsTheSentMessage() throws Exception {
    Intent intent = new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.ChatActivity")
        .putExtra("toUserName", "优蓝客服").putExtra("userId", "supportagent").putExtra("nickName", "小蓝");
    Activity chat = Route.start(intent);
    ((EditText) chat.findViewById(R.id.et_message)).setText("你好，想找普工");
    Route.click(chat, R.id.btn_send);
    assertEquals(1, Route.rows(chat, R.id.rv_message));
    assertEquals("你好，想找普工", ((TextView) chat.findViewById(R.id.rv_message).findViewById(R.id.tv_content)).getText().toString());
  }
}
