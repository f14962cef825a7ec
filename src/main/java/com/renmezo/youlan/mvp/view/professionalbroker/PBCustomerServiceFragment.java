/*
 * Runs a text chat with one peer, the customer-service account support_agent unless a userId or
 * userid argument names another. onCreate reads the arguments and registers for EventBus,
 * onCreateView wires the title, back and send buttons, and onLazyInitView loads stored messages of
 * the peer's conversation, builds the adapter and starts listening for incoming messages. The
 * messages list is shared by the history load, the listener, sendText and the adapter. Text typed
 * before login or phone binding waits in mPendingText until a RefreshUrl event carrying the login
 * or bind value arrives; onDestroy removes the listener and the EventBus registration.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.Res;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人客服（智能秘书）会话：与 support_agent 的消息列表，发文字需先登录并绑定手机号。
 * 参数与聊天页相同：toUserName、userId、nickName、userLogo、toUserLogo；不给时是经纪人客服。
 */
public class PBCustomerServiceFragment extends BaseFragment {

    private static final String SUPPORT_AGENT = "support_agent";
    /** 去登录、去绑定手机号后回到本页的值 */
    private static final int mLoginValue = 6740031;
    private static final int mBindValue = 6740032;

    /**
     * Peer account id; it stays support_agent unless the arguments give a non-empty userId or
     * userid.
     */
    private String toChatUserId = SUPPORT_AGENT;
    private String toUserName;
    private String nickName;
    private String userLogo;
    /** 登录前输入、登录后要发的文字 */
    private String mPendingText;
    /**
     * Rows in display order: stored history first, then incoming and sent messages appended as
     * they happen; the adapter reads it by position.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView mListView;
    private EditText et_sendmessage;

    public static PBCustomerServiceFragment newInstance(Bundle args) {
        PBCustomerServiceFragment fragment = new PBCustomerServiceFragment();
        // A null bundle becomes an empty one, so every lookup in onCreate finds no value and the
        // defaults apply.
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // userId wins over userid when both are set; an empty string counts as absent.
            if (!TextUtils.isEmpty(args.getString("userId"))) {
                toChatUserId = args.getString("userId");
            } else if (!TextUtils.isEmpty(args.getString("userid"))) {
                toChatUserId = args.getString("userid");
            }
            toUserName = args.getString("toUserName");
            nickName = args.getString("nickName");
            userLogo = args.getString("userLogo");
        }
        // An empty or missing title falls back to the broker service string resource.
        if (TextUtils.isEmpty(toUserName)) {
            toUserName = Res.getString(R.string.broker_server);
        }
        // Only null triggers the fallback; an empty nickName passed in the arguments is kept as it
        // is.
        if (nickName == null) {
            nickName = AbSharedUtil.getString(getContext(), "USERNAME");
        }
        // Registered here and unregistered in onDestroy, so login and bind results reach
        // refreshdata for as long as the fragment exists, even without its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pb_customer_service, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(toUserName);
        mListView = (ListView) view.findViewById(R.id.lv_chat_message);
        et_sendmessage = (EditText) view.findViewById(R.id.et_sendmessage);
        View rl_back = view.findViewById(R.id.rl_back);
        // 在经纪人首页做页签时没有上一页
        rl_back.setVisibility(_mActivity instanceof JuniorSecretaryActivity ? View.VISIBLE : View.GONE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text; blank input returns early and leaves the field as typed.
                String text = et_sendmessage.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The field is cleared before the login check, so text from a user who cannot send
                // yet survives only in mPendingText, and a second unsent attempt overwrites the
                // first.
                et_sendmessage.setText("");
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginValue, mBindValue)) {
                    sendText(text);
                } else {
                    mPendingText = text;
                }
            }
        });
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The conversation is looked up by the peer id; with no stored conversation the list
        // starts empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(toChatUserId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter = new MessageAdapter();
        mListView.setAdapter(adapter);
        // Added only after the adapter exists, so incoming messages have somewhere to show; it is
        // removed in onDestroy.
        ChatManager.getInstance().addMessageListener(messageListener);
    }

    private final ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {
        @Override
        public void onMessage(final List<Message> list) {
            // A callback that arrives when no activity is attached has nothing to post to and is
            // dropped.
            if (_mActivity == null) return;
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (Message message : list) {
                        // Only messages whose sender is the current peer are shown; messages from
                        // any other sender are skipped, though the adapter is still notified.
                        if (TextUtils.equals(message.from(), toChatUserId)) {
                            messages.add(message);
                        }
                    }
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onCmdMessage(List<Message> list) {
        }

        @Override
        public void onMessageSent() {
        }

        @Override
        public void onMessageStatusUpdate() {
        }
    };

    private void sendText(String text) {
        // The sender is the stored ylUserId and the receiver is the peer; the nickName and
        // userLogo attributes travel with the message.
        EMMessage message = new Message(EMMessage.Type.TXT, EMMessage.Direct.SEND,
                AbSharedUtil.getString(_mActivity, "ylUserId"), toChatUserId, new EMTextMessageBody(text));
        message.setAttribute("nickName", nickName);
        message.setAttribute("userLogo", userLogo);
        ChatManager.getInstance().sendMessage((Message) message);
        // The message is appended and shown at once, without waiting for the send result.
        messages.add(message);
        adapter.notifyDataSetChanged();
        // Scrolls to the new last row, e.g. index 9 after the tenth message.
        mListView.setSelection(messages.size() - 1);
    }

    @Subscribe
    public void refreshdata(RefreshUrl refreshUrl) {
        // Only the two values this fragment passes to the login check matter; any other RefreshUrl
        // event is ignored.
        if (refreshUrl.getmValue() == mLoginValue || refreshUrl.getmValue() == mBindValue) {
            // Sends only when text is waiting, the list is built and the check now passes;
            // clearing the text afterwards stops a later event from sending it twice.
            if (!TextUtils.isEmpty(mPendingText) && adapter != null
                    && IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginValue, mBindValue)) {
                sendText(mPendingText);
                mPendingText = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatManager.getInstance().removeMessageListener(messageListener);
        EventBus.getDefault().unregister(this);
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
            // Rows use the platform one-line item layout, whose root is a TextView, so a recycled
            // row is cast and reused directly.
            TextView textView = convertView != null ? (TextView) convertView
                    : (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            EMMessage message = getItem(position);
            // Sent messages align to the end and received ones to the start; a message without a
            // text body shows an empty row.
            textView.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            textView.setText(message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            return textView;
        }
    }
}
