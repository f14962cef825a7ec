/*
 * Binds `ChatActivity`'s six view fields and routes clicks on the back area, send button and
 * send-resume text to `onViewClicked`. The three clickable views are kept so that `unbind` can
 * remove their listeners. After `unbind`, `target` is null, so a second call throws.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view_rl_back;

  private View view_btn_send;

  private View view_tv_send_resume;

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description if the layout lacks the id. All three click handlers
    // go through debouncing listeners, so rapid repeat taps are suppressed.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    view_rl_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only assigned; they get no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_chat_message, "field 'mListView'", ListView.class);
    target.et_sendmessage = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'et_sendmessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onViewClicked'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    view_btn_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_resume, "field 'tv_send_resume' and method 'onViewClicked'");
    target.tv_send_resume = Utils.castView(view, R.id.tv_send_resume, "field 'tv_send_resume'", TextView.class);
    view_tv_send_resume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Clearing `target` first makes a repeated `unbind` fail at this check instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.tv_title = null;
    target.mListView = null;
    target.et_sendmessage = null;
    target.btn_send = null;
    target.tv_send_resume = null;

    // Removes the click listeners so the kept views no longer call into the activity, then drops
    // the view references.
    view_rl_back.setOnClickListener(null);
    view_rl_back = null;
    view_btn_send.setOnClickListener(null);
    view_btn_send = null;
    view_tv_send_resume.setOnClickListener(null);
    view_tv_send_resume = null;
  }
}
