package com.renmezo.youlan.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.fragment.HomeMainHXMessageFragment;
import com.renmezo.youlan.rxmvp.ui.activity.ChatActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.SmileUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.applib.model.UserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Shows one row per chat conversation, with its name and avatar taken from a local UserInfo cache
 * keyed by the IM name in "_userideamosb". Rows are bound from copyConversationList, but the item
 * count comes from conversationList.
 */
public class HomeUserMessageAdapter extends HFAdapter {
    private Context context;
    private String url = "";
    private List<EMConversation> conversationList;
    private List<EMConversation> copyConversationList;
    private LayoutInflater inflater;
    private ConversationFilter conversationFilter;
    private boolean notiyfyByFilter;
    private String fromuserId;
    private LiteOrm liteOrm;
    private HomeMainHXMessageFragment mainHXMessageFragment;

    /**
     * The copy is a snapshot taken here. Later edits to the caller's list reach it only through
     * notifyDatasetChanged or removeData.
     */
    public HomeUserMessageAdapter(Context context, List<EMConversation> conversationList, LiteOrm liteOrm, HomeMainHXMessageFragment mainHXMessageFragment) {
        this.mainHXMessageFragment = mainHXMessageFragment;
        this.context = context;
        this.conversationList = conversationList;
        copyConversationList = new ArrayList<EMConversation>();
        copyConversationList.addAll(conversationList);
        inflater = LayoutInflater.from(context);
        this.liteOrm = liteOrm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_user_mesage, parent, false);
        return new HomeUserMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final HomeUserMessageViewHolder mHolder = (HomeUserMessageViewHolder) holder;
        // The position indexes the copy list, so that list must hold at least getItemCountHF()
        // entries whenever the adapter is notified.
        final EMConversation conversation = copyConversationList.get(position);
        String username = conversation.getLastMessage().getUserName();
        conversation.getAllMessages();
        EMMessage lastMessage = conversation.getLastMessage();
        // When username equals this sender, the peer sent the last message. Later branches depend
        // on that test.
        final String userNames = lastMessage.getFrom();
        lastMessage.getTo();
        // Used as the display name when the message carries no "userNickName" attribute.
        String userNickName = lastMessage.getStringAttribute("userNickName", Res.getString(R.string.youlanfrindes));
        String userId = lastMessage.getStringAttribute("userId", "");
        String userLogo = lastMessage.getStringAttribute("userLogo", "");
        // Looks up cached rows for this conversation name. Only the first row returned is used.
        QueryBuilder<UserInfo> qb = new QueryBuilder<UserInfo>(UserInfo.class)
                .columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"}).appendOrderAscBy
                        ("_userideamosb").appendOrderAscBy("_userid").appendOrderAscBy("_userlogo").appendOrderAscBy
                        ("_usernickname").appendOrderDescBy("_id").distinct(true).where(WhereBuilder.create(UserInfo
                        .class).equals("_userideamosb", username));
        List<UserInfo> congresslist = new ArrayList<>();

        // If the lookup fails or no ORM is set, the result is empty, as if nothing were cached.
        try {
            if (liteOrm != null) {
                congresslist = liteOrm.query(qb);
            }
        } catch (Exception e) {
            congresslist = new ArrayList<>();
        }
        UserInfo userInfo = null;
        // On a cache miss, the row is seeded from the message attributes only when the peer sent
        // the last message. Otherwise userInfo stays null and the else branch further down handles
        // it.
        if (congresslist.size() == 0) {
            if (username.equals(userNames)) {
                saveUserData(userId, userLogo, username, userNickName);
                UserUtils.setYlanAvatars(context, userLogo, mHolder.img_user_message_avatar);
                mHolder.tv_user_name.setText(userNickName);
                QueryBuilder<UserInfo> q = new QueryBuilder<UserInfo>(UserInfo.class)
                        .columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"}).appendOrderAscBy
                                ("_userideamosb").appendOrderAscBy("_userid").appendOrderAscBy("_userlogo").appendOrderAscBy
                                ("_usernickname").appendOrderDescBy("_id").distinct(true).where(WhereBuilder.create(UserInfo
                                .class).equals("_userideamosb", username));
                // Reads back the row just saved, so the code below works with cached values.
                userInfo = liteOrm.query(q).get(0);

            }

        } else {
            userInfo = congresslist.get(0);
        }
        if (userInfo != null) {
            if (!TextUtils.isEmpty(username)) {
                // A peer-sent message refreshes the cache. If the cached logo or nickname differs
                // from the message attributes, all rows for this name are deleted and one new row
                // is saved.
                if (username.equals(userNames) && !username.equals("youlankefu")) {
                    Log.d(HomeUserMessageAdapter.class.getSimpleName(), userInfo.getUserNickName());
                    Log.d(HomeUserMessageAdapter.class.getSimpleName(), userNickName);
                    if (userInfo.getUserLogo().equals(userLogo) && userInfo.getUserNickName().equals(userNickName)) {
                        UserUtils.setYlanAvatars(context, userInfo.getUserLogo(), mHolder.img_user_message_avatar);
                        mHolder.tv_user_name.setText(userInfo.getUserNickName());
                    } else {
                        liteOrm.delete(UserInfo.class, WhereBuilder.create(UserInfo.class).equals("_userideamosb",
                                username));
                        // An empty logo in the message keeps the cached logo rather than blanking
                        // it.
                        if (TextUtils.isEmpty(userLogo)) {
                            userLogo = userInfo.getUserLogo();
                        }

                        QueryBuilder<UserInfo> q = new QueryBuilder<UserInfo>(UserInfo.class).columns(new String[]{
                                "_userideamosb", "_userid",
                                "_userlogo", "_usernickname"}).appendOrderAscBy("_userideamosb").appendOrderAscBy
                                ("_userid").appendOrderAscBy("_userlogo").appendOrderAscBy("_usernickname")
                                .appendOrderDescBy("_id").distinct(true).where(WhereBuilder.create(UserInfo.class)
                                        .equals("_userideamosb", username));
                        liteOrm.query(q);
                        saveUserData(userId, userLogo, username, userNickName);
                        UserUtils.setYlanAvatars(context, userLogo, mHolder.img_user_message_avatar);
                        mHolder.tv_user_name.setText(userNickName);
                    }

                } else if (username.equals(userNames) && username.equals("youlankefu") || !username.equals(userNames)
                        && username.equals("youlankefu")) {
                    String url1 = "";
                    if (lastMessage.direct() != EMMessage.Direct.SEND) {
                        try {
                            url1 = lastMessage.getJSONObjectAttribute("weichat").getJSONObject("agent").getString
                                    ("avatar");
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("url=====", url);
                    // The literal text "null" counts as no avatar.
                    if (!TextUtils.isEmpty(url1) && !url1.equals("null")) {
                        String url2 = "http:" + url1;
                        if (url2.equals(userInfo.getUserLogo())) {
                            UserUtils.setYlanAvatars(context, url2, mHolder.img_user_message_avatar);
                            Log.d("url=====", url2);

                        } else if (!url2.equals(userInfo.getUserLogo())) {
                            saveUserData("youlankefu", url2, "youlankefu", Res.getString(R.string.ylkf));
                            UserUtils.setYlanAvatars(context, url2, mHolder.img_user_message_avatar);
                            Log.d("url=====zhengjia", url2);
                        } else {
                            UserUtils.setYlanAvatars(context, userInfo.getUserLogo(), mHolder.img_user_message_avatar);
                            LogJoneUtil.d("url=====", userInfo.getUserLogo());
                        }
                    } else {
                        UserUtils.setYlanAvatars(context, userInfo.getUserLogo(), mHolder.img_user_message_avatar);
                        LogJoneUtil.d("url=====", userInfo.getUserLogo());
                    }
                    // The service account always shows the fixed resource name, whatever is
                    // cached.
                    mHolder.tv_user_name.setText(Res.getString(R.string.ylkf));
                } else if (username.equals(userNames) || !username.equals("youlankefu")) {
                    if (!username.equals(userNames) && !username.equals("youlankefu")) {
                        UserUtils.setYlanAvatars(context, userInfo.getUserLogo(), mHolder.img_user_message_avatar);
                        mHolder.tv_user_name.setText(userInfo.getUserNickName());
                        LogJoneUtil.d("url=====infos.getUserLogo()", userInfo.getUserLogo());
                    }
                }

            } else {
                // A cached row with an empty conversation name drops the last message. Any error
                // is ignored.
                try {
                    conversation.removeMessage(lastMessage.getMsgId());
                } catch (Exception e) {

                }
            }
        } else {
            // No cache row and the service account: the avatar is read from the message if it was
            // received. Otherwise url1 stays empty.
            if (!TextUtils.isEmpty(username) && username.equals("youlankefu")) {

                String url1 = "";
                if (lastMessage.direct() != EMMessage.Direct.SEND) {
                    LogJoneUtil.d("username", username);
                    try {
                        url1 = lastMessage.getJSONObjectAttribute("weichat").getJSONObject("agent").getString("avatar");
                        if (!TextUtils.isEmpty(url1) && !url1.equals("null")) {
                            url1 = "http:" + url1;
                            LogJoneUtil.d("url======yser", url1);
                            saveUserData(userId, url1, username, userNickName);
                        }
                        saveUserData(userId, url1, username, userNickName);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                LogJoneUtil.d("url=====didd", url1);
                UserUtils.setYlanAvatars(context, url1, mHolder.img_user_message_avatar);
                mHolder.tv_user_name.setText(Res.getString(R.string.ylkf));
            } else if (!TextUtils.isEmpty(username) && username.equals(userNames)) {
                saveUserData(userId, userLogo, username, userNickName);
                UserUtils.setYlanAvatars(context, userLogo, mHolder.img_user_message_avatar);
                mHolder.tv_user_name.setText(userNickName);
            } else {
                // No cache row, not the service account, and the last message was not from the
                // peer: the last message is removed, and the name and avatar views are not set
                // here.
                try {
                    conversation.removeMessage(lastMessage.getMsgId());
                } catch (Exception e) {

                }
            }

        }

        // INVISIBLE rather than GONE keeps the badge's space in the layout. Each visibility change
        // is also reported to VdsAgent.
        if (conversation.getUnreadMsgCount() > 0) {
            mHolder.unread_msg_number.setText(String.valueOf(conversation.getUnreadMsgCount()));
            mHolder.unread_msg_number.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHolder.unread_msg_number, View.VISIBLE);
        } else {
            mHolder.unread_msg_number.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mHolder.unread_msg_number, View.INVISIBLE);
        }

        mHolder.tv_time_usermessage.setText(CommonUtils.getStandardDate("" + lastMessage.getMsgTime()));
        // The failure marker applies only to outgoing messages whose send failed.
        if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
            mHolder.img_msg_state.setVisibility(View.VISIBLE);
        } else {
            mHolder.img_msg_state.setVisibility(View.GONE);
        }

        mHolder.tv_user_message.setText(SmileUtils.getSmiledText(context, (getMessageDigest(lastMessage, context))), TextView
                .BufferType
                .SPANNABLE);
        mHolder.rl_go_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The cache is read again at click time, so it reflects any refresh made during
                // binding.
                UserInfo userInfo = getUserInfo(username);

                Intent intent = new Intent(context, ChatActivity.class);
                if (userInfo != null) {
                    if ("youlankefu".equals(userInfo.getUserEamosb())) {
                        intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                    } else {
                        intent.putExtra("toUserName", userInfo.getUserNickName());

                    }

                    // "userid" carries the cached IM name and "userId" carries the conversation
                    // name.
                    intent.putExtra("userid", userInfo.getUserEamosb());
                    intent.putExtra("userId", username);
                    intent.putExtra("nickName", userInfo.getUserNickName());
                    intent.putExtra("fromUserid", userInfo.getUserId());
                    intent.putExtra("toUserLogo", userInfo.getUserLogo());
                    context.startActivity(intent);
                    refreshHost();

                } else {

                    // With no cached row, only the service account opens a chat. Any other
                    // conversation ignores the click.
                    if ("youlankefu".equals(username)) {
                        intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                        intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                        intent.putExtra("userId", "youlankefu");
                        intent.putExtra("userid", "youlankefu");
                        intent.putExtra("fromUserid", "youlankefu");
                        intent.putExtra("nickName", AbSharedUtil.getString(context, "USERNAME"));
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(context, "USERIMGPATH"))) {
                            intent.putExtra("userLogo", AbSharedUtil.getString(context, "USERIMGPATH"));
                        }

                        intent.putExtra("toUserLogo", "");


                        context.startActivity(intent);
                        refreshHost();
                    }
                }


            }
        });
        mHolder.rl_go_chat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle(Res.getString(R.string.prompt));
                alertDialog.setMessage(Res.getString(R.string.candeletelist));
                alertDialog.setPositiveButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Passes false as the SDK's delete-messages flag. The row is then dropped
                        // from both lists.
                        EMClient.getInstance().chatManager().deleteConversation(username, false);
                        removeData(conversation);
                    }
                });
                alertDialog.setNegativeButton(Res.getString(R.string.cancel), null);
                AlertDialog alert = alertDialog.create();
                alert.show();
                VdsAgent.showDialog(alert);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Removes the item from both lists, which keeps them the same size for binding and counting.
     */
    public void removeData(EMConversation conversation) {
        copyConversationList.remove(conversation);
        conversationList.remove(conversation);
        this.notifyDataSetChanged();

    }

    public class HomeUserMessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_user_message_avatar, img_msg_state;//用户
        public TextView tv_user_name, tv_user_message, unread_msg_number, tv_time_usermessage;//用户名 用户消息 时间
        public LinearLayout lin_go_chat;
        public RelativeLayout rl_go_chat;

        public HomeUserMessageViewHolder(View itemView) {
            super(itemView);
            img_user_message_avatar = (ImageView) itemView.findViewById(R.id.img_user_massgse_avatar);
            img_msg_state = (ImageView) itemView.findViewById(R.id.img_msg_state);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_user_message = (TextView) itemView.findViewById(R.id.tv_user_message);
            unread_msg_number = (TextView) itemView.findViewById(R.id.unread_msg_number);
            tv_time_usermessage = (TextView) itemView.findViewById(R.id.tv_time_usermessage);
            lin_go_chat = (LinearLayout) itemView.findViewById(R.id.lin_go_chat);
            rl_go_chat = (RelativeLayout) itemView.findViewById(R.id.rl_go_chat);
        }

    }

    private void saveUserData(String userId, String userLogo, String userEasemosb, String usernickname) {

        UserInfo userInfo = new UserInfo();
        userInfo.setUserEamosb(userEasemosb);
        userInfo.setUserId(userId);
        // Spaces are stripped from the stored nickname. A nickname attribute containing a space
        // therefore never equals the cached value at bind time, and the cache row is rewritten on
        // each bind.
        userInfo.setUserNickName(usernickname.replace(" ", ""));
        userInfo.setUserLogo(userLogo);
        liteOrm.save(userInfo);


    }

    @Override
    public int getItemCountHF() {
        return conversationList.size();
    }

    /**
     * 打开聊天后让所在页面刷新会话列表
     */
    protected void refreshHost() {
        mainHXMessageFragment.refresh();
    }

    /**
     * Notifies first, then resyncs the copy list from conversationList unless the change came from
     * the filter. After a filter publish, the copy keeps the unfiltered items.
     */
    public void notifyDatasetChanged() {
        notifyDataSetChanged();

        // 刷新copyConversationList
        if (!notiyfyByFilter) {
            copyConversationList.clear();
            copyConversationList.addAll(conversationList);
            notiyfyByFilter = false;
        }

    }

    /**
     * Matches conversations against a typed prefix, using the group name for group chats.
     */
    private class ConversationFilter extends Filter {
        List<EMConversation> mOriginalValues = null;

        public ConversationFilter(List<EMConversation> mList) {
            mOriginalValues = mList;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<EMConversation>();
            }
            // An empty or null prefix returns the copy list itself, not a new list.
            if (prefix == null || prefix.length() == 0) {
                results.values = copyConversationList;
                results.count = copyConversationList.size();
            } else {
                String prefixString = prefix.toString();
                final int count = mOriginalValues.size();
                final ArrayList<EMConversation> newValues = new ArrayList<EMConversation>();

                for (int i = 0; i < count; i++) {
                    final EMConversation value = mOriginalValues.get(i);
                    String username = value.getLastMessage().getUserName();

                    // 查询用户、群聊时，联想群聊名称
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
                    if (group != null) {
                        username = group.getGroupName();
                    }

                    // First match against the whole ,non-splitted value
                    if (username.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        final String[] words = username.split(" ");
                        final int wordCount = words.length;

                        // Start at index 0, in case username starts with space(s)
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // conversationList is replaced even when nothing matched. The adapter is notified only
            // for a non-empty result.
            conversationList.clear();
            conversationList.addAll((List<EMConversation>) results.values);
            if (results.count > 0) {
                notiyfyByFilter = true;
                notifyDatasetChanged();

            }
        }

    }

    /**
     * Builds the one-line preview. Voice-call text messages and unknown types give an empty
     * string.
     */
    private String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case IMAGE: // 图片消息
                EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
                digest = getStrng(context, R.string.picture);
                break;
            case TXT:
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }
                break;

            case VOICE:// 语音消息
                digest = getStrng(context, R.string.voice);
                break;
            default:
                System.err.println("error, unknow type");
                return "";
        }

        return digest;
    }

    String getStrng(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Returns the first cached row for this IM name, or null when there is none.
     */
    private UserInfo getUserInfo(String username) {
        QueryBuilder<UserInfo> qc = new QueryBuilder<UserInfo>(UserInfo.class)
                .columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"}).appendOrderAscBy
                        ("_userideamosb").appendOrderAscBy("_userid").appendOrderAscBy("_userlogo").appendOrderAscBy
                        ("_usernickname").appendOrderDescBy("_id").distinct(true).where(WhereBuilder.create(UserInfo
                        .class).equals("_userideamosb", username));
        List<UserInfo> congresslist = liteOrm.query(qc);


        if (congresslist.size() > 0) {
            return congresslist.get(0);

        } else {

            return null;
        }

    }
}
