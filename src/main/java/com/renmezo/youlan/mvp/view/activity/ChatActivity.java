/*
 * Shows a support chat and sends text messages to one user. `initViewAndData` reads the partner
 * id, title and source-page text, loads the stored conversation into `messages`, and registers a
 * listener that reloads it on every message event. After the login and binding check, the
 * presenter fetches the resume; its reply controls whether the send-resume button appears. Tapping
 * that button asks the presenter whether the profile and job intention are complete. The answer
 * either sends a one-line resume summary or opens resume editing. The listener is removed in
 * `onDestroy`.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.ResumeCheckBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.ChatContract;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.presenter.ChatPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 在线客服会话：列出与客服的消息，发文字；发简历前先查简历和求职意向是否完善。
 * 来源页给 toUserName、userId、nickName、userLogo、toUserLogo，content 为用户所在页面，首条消息带上。
 */
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements ChatContract.View {

    /** 登录、绑定手机后回到本页的 EventBus 值 */
    private static final int mLoginValue = 6730031;
    private static final int mBindValue = 6730032;

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_chat_message)
    ListView mListView;
    @BindView(R.id.et_sendmessage)
    EditText et_sendmessage;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.tv_send_resume)
    TextView tv_send_resume;

    private String toChatUserId;
    /**
     * Source-page text, appended only to a message sent while the conversation is empty.
     */
    private String content;
    /**
     * Set by `refreshUserResume` and read when sending the resume; while it is null, no summary is
     * sent.
     */
    private UserResume mUserResume;
    /**
     * Backing list for `MessageAdapter`, rebuilt in full by `showMessages`.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_kefu;
    }

    @Override
    protected ChatPresenter getPresenter() {
        return new ChatPresenter(this, this);
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        // Accepts the partner id under "userId" or, if that is empty, "userid".
        toChatUserId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(toChatUserId)) {
            toChatUserId = getIntent().getStringExtra("userid");
        }
        content = getIntent().getStringExtra("content");
        tv_title.setText(getIntent().getStringExtra("toUserName"));
        adapter = new MessageAdapter();
        mListView.setAdapter(adapter);
        // Must come after the adapter is set, because `showMessages` notifies it.
        showMessages();
        ChatManager.getInstance().addMessageListener(messageListener);
        if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
            getUserResume();
        }
    }

    /** 会话里与对方的全部消息，收到、发出或状态变了都重新读 */
    private void showMessages() {
        // Reloads the whole conversation rather than appending. A partner with no conversation yet
        // leaves the list empty.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(toChatUserId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message, the last in the list.
        mListView.setSelection(messages.size() - 1);
    }

    private final ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {
        @Override
        public void onMessage(List<Message> list) {
            // The received list is not read; the page re-reads the conversation on the main
            // thread, where the list view and adapter may be touched.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessages();
                }
            });
        }

        @Override
        public void onCmdMessage(List<Message> list) {
        }

        @Override
        public void onMessageSent() {
            // Sent-message and status changes reuse the same reload, passing null since the list
            // argument is ignored.
            onMessage(null);
        }

        @Override
        public void onMessageStatusUpdate() {
            onMessage(null);
        }
    };

    /** 默认简历：有简历才能发给客服 */
    private void getUserResume() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("client_id", UserUtils.getDeviceIds(this));
        mParams.put("token", AbSharedUtil.getString(this, "token"));
        // The token and device id are sent as a UTF-8 JSON body, unlike the resume check, which
        // sends the token as "appToken" in a map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(mParams).toString());
        mPresenter.getUserResume(body);
    }

    @OnClick({R.id.rl_back, R.id.btn_send, R.id.tv_send_resume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_send:
                // Text is trimmed, so blank or whitespace-only input sends nothing and leaves the
                // field as is.
                String text = et_sendmessage.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // 会话里的第一条消息带上用户进来的页面
                    sendText(messages.isEmpty() && !TextUtils.isEmpty(content) ? text + "\n" + content : text);
                    et_sendmessage.setText("");
                }
                break;
            case R.id.tv_send_resume:
                // Repeated fast taps and users not logged in or not bound are filtered out before
                // the presenter is asked.
                if (!CommonUtils.isFastDoubleClick() && IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
                    Map<String, String> mapBody = new HashMap<>();
                    mapBody.put("appToken", AbSharedUtil.getString(this, "token"));
                    mapBody.put("client_id", UserUtils.getDeviceIds(this));
                    mPresenter.isCheckPersonInfoAndApplyIntention(mapBody);
                }
                break;
        }
    }

    /** 消息带上会话列表和通知读的 userNickName、userId、userLogo */
    private void sendText(String text) {
        // The stored "ylUserId" is both the sender and the userId attribute. The receiver is the
        // partner id from the intent.
        Message message = new Message(EMMessage.Type.TXT, EMMessage.Direct.SEND,
                AbSharedUtil.getString(this, "ylUserId"), toChatUserId, new EMTextMessageBody(text));
        message.setAttribute("userNickName", getIntent().getStringExtra("nickName"));
        message.setAttribute("userId", AbSharedUtil.getString(this, "ylUserId"));
        message.setAttribute("userLogo", getIntent().getStringExtra("userLogo"));
        // Delivery and status changes come back through `messageListener`, which redraws the list.
        ChatManager.getInstance().sendMessage(message);
    }

    @Override
    public void refreshUserResume(UserResume result) {
        mUserResume = result;
        // The button shows only for a successful reply with data; any other reply hides it.
        tv_send_resume.setVisibility(result.isSuccess() && result.getData() != null ? View.VISIBLE : View.GONE);
    }

    /** 简历和求职意向都完善才发简历，否则去完善简历 */
    @Override
    public void refreshCheckPersonInfoAndApplyIntention(ResumeCheckBean result) {
        // An unsuccessful reply or missing data only shows the server message.
        if (!result.isSuccess() || result.getData() == null) {
            showToast(result.getMessage());
            return;
        }
        if ("1".equals(result.getData().getIsCompleteBasic()) && "1".equals(result.getData().getIsCompleteIntention())) {
            // Both flags must be "1". The summary joins name, expected job, work years and
            // education with single spaces; if no resume info is cached, nothing is sent and no
            // message is shown.
            UserResume.ResumeInfo resume = mUserResume != null && mUserResume.getData() != null ? mUserResume.getData().getSaasResumeInfoResult() : null;
            if (resume != null) {
                sendText(resume.getName() + " " + resume.getExpectJob() + " " + resume.getWorkYear() + " " + resume.getEducation());
            }
        } else {
            Bundle bundle = new Bundle();
            // Otherwise the resume-editing screen opens with these fixed extras.
            bundle.putInt("type", 31);
            bundle.putString("baseType", "directbaseresume");
            PlatformForFragmentActivity.newInstance(this, bundle);
        }
    }

    @Subscribe
    public void refreshdata(RefreshUrl refreshUrl) {
        // Only events with this page's login or binding values trigger a resume reload after the
        // check passes again.
        if (refreshUrl.getmValue() == mLoginValue || refreshUrl.getmValue() == mBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
                getUserResume();
            }
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtilMsg.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // Pairs with `addMessageListener` in `initViewAndData`, so no reloads reach this page
        // after it is destroyed.
        ChatManager.getInstance().removeMessageListener(messageListener);
        super.onDestroy();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = convertView != null ? (TextView) convertView
                    : (TextView) LayoutInflater.from(ChatActivity.this).inflate(android.R.layout.simple_list_item_1, parent, false);
            EMMessage message = getItem(position);
            // Each row is a single `TextView`, reused when possible. Sent messages align to the
            // end and received ones to the start; bodies that are not text show as empty.
            textView.setGravity(message.direct() == EMMessage.Direct.SEND ? android.view.Gravity.END : android.view.Gravity.START);
            textView.setText(message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            return textView;
        }
    }
}
