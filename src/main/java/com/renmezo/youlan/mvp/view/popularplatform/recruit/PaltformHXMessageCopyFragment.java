/*
 * Shows the Hyphenate chat conversations as a pull-to-refresh list, newest first, under a title
 * bar whose right-hand button opens the user blacklist. On the first lazy init it sets the title,
 * builds the adapter over conversationList, configures the refresh layout and registers a chat
 * message listener, in that order. A user pull and each incoming message both rebuild
 * conversationList in place from loadConversationsWithRecentChat and then notify the adapter, so
 * the fragment and the adapter share one list object. The listener is removed again in
 * onDestroyView.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.view.activity.UserBlackListActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.PlatformHXMessageCopyAdapter;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.applib.controller.HXSDKHelper;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

/**
 * @Description 环信消息
 */

public class PaltformHXMessageCopyFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;


    @BindView(R.id.recycler)
    RecyclerView recUserMessage;


    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;

    /**
     * Kept so that onDestroyView can unregister this exact instance; it is null before lazy init
     * and after the view is destroyed.
     */
    private ChatManager.MessageListener mMessageListener;

    private PlatformHXMessageCopyAdapter homeUserMessageAdapter;

    /**
     * This same list object is handed to the adapter in initRecycleView, and this class only
     * clears and refills it, so the adapter sees each reload without being given a new list.
     */
    private List<EMConversation> conversationList = new ArrayList<EMConversation>();


    public static PaltformHXMessageCopyFragment newInstance() {
        Bundle args = new Bundle();
        PaltformHXMessageCopyFragment fragment = new PaltformHXMessageCopyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_platform_hx_friend_message, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * 只初始化一次数据
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The order matters: initRecycleView creates the adapter before initRefresh calls
        // startRefresh to begin the first load, and the message listener is added only after the
        // list is ready to be rebuilt.
        initLiteOrm();
        initView();
        initRecycleView();
        initRefresh();
        initHXListener();
    }


    /**
     * 初始化view
     */
    private void initView() {

        tv_title.setText(Res.getString(R.string.hx_friend_message));

        tv_save.setText(Res.getString(R.string.black_item));
        tv_save.setTextColor(Res.getColor(R.color.color_999999));
        tv_save.setVisibility(View.VISIBLE);

    }

    /**
     * fl_close leaves through the activity's back handling; fl_save sits behind the label that
     * initView sets to the blacklist text, and it opens UserBlackListActivity.
     */
    @OnClick({R.id.fl_close, R.id.fl_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.fl_save:
                startActivity(new Intent(_mActivity, UserBlackListActivity.class));
                break;
        }
    }

    private void initHXListener() {

        // onMessage posts the rebuild through runOnUiThread because the rebuild touches views and
        // the adapter. It posts one rebuild per message, so a batch of three messages queues three
        // full reloads. The notifier is called only while APPConfig reports that the app is in the
        // background.
        mMessageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> list) {
                for (final Message message : list) {
                    if (APPConfig.isBackground(_mActivity)) {
                        HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                    }

                    LogJoneUtil.d("theade<>" + Thread.currentThread().getName());
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshOnListenter();
                        }
                    });
                }
            }

            @Override
            public void onCmdMessage(List<Message> list) {
                // SDK收到CMD透传消息时，会回调此接口。
            }

            @Override
            public void onMessageStatusUpdate() {
            }

            @Override
            public void onMessageSent() {
            }
        };

        // This registers on the ChatManager singleton, so the registration must be paired with the
        // removal in onDestroyView.
        ChatManager.getInstance().addMessageListener(mMessageListener);

    }


    private void initRecycleView() {
        homeUserMessageAdapter = new PlatformHXMessageCopyAdapter(_mActivity, conversationList, liteOrm, PaltformHXMessageCopyFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recUserMessage.setLayoutManager(layoutManager);
        recUserMessage.setAdapter(homeUserMessageAdapter);
    }

    /**
     * 用户列表刷新
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        // Load-more is switched off, so only the pull-down path (onRefresh, then refresh) does any
        // work.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setHeaderHeight(100);
        mRefresh.setMaxHeadHeight(120);
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        mRefresh.setTargetView(recUserMessage);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refresh();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        // Starts a refresh as soon as setup is done, so the first list load takes the same
        // onRefresh path as a user pull.
        mRefresh.startRefresh();
    }

    private void initLiteOrm() {
        getPhoneData();
    }

    /**
     * Called for incoming messages. It does the same rebuild as refresh(), but it checks mRefresh
     * for null before ending the refresh animation.
     */
    public void refreshOnListenter() {
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        if (conversationList.isEmpty()) {
            if (loading_layout != null) {
                // 空数据
                loading_layout.setStatus(1);
            }
            if (homeUserMessageAdapter != null) {
                homeUserMessageAdapter.notifyDatasetChanged();
            }
        } else {
            if (loading_layout != null) {
                // 加载成功
                loading_layout.setStatus(0);
            }
            // With an empty list the adapter is also notified, and the empty state of
            // loading_layout is shown.
            if (homeUserMessageAdapter != null) {
                homeUserMessageAdapter.notifyDatasetChanged();
            }

        }
        if (mRefresh != null) {
            mRefresh.finishRefreshing();
        }
    }

    /**
     * Called from the pull-to-refresh listener. It reloads the list, sets loading_layout to empty
     * (1) or loaded (0), notifies the adapter and then ends the refresh animation.
     */
    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        if (conversationList.isEmpty()) {
            if (loading_layout != null) {
                // 空数据
                loading_layout.setStatus(1);
            }
            if (homeUserMessageAdapter != null) {
                homeUserMessageAdapter.notifyDatasetChanged();
            }
        } else {
            if (loading_layout != null) {
                // 加载成功
                loading_layout.setStatus(0);
            }

            if (homeUserMessageAdapter != null) {
                homeUserMessageAdapter.notifyDatasetChanged();
            }
        }
        mRefresh.finishRefreshing();
    }

    /**
     * 获取会话列表
     */
    private List<EMConversation> loadConversationsWithRecentChat() {
        // 获取所有会话
        Hashtable<String, EMConversation> conversations = (Hashtable<String, EMConversation>) EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages size为0的conversation，并记下最后一条消息的时间
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Locking the Hashtable, which synchronizes its own methods on itself, keeps other threads
        // from changing it while its values are being read in this loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no loaded messages are skipped, so getLastMessage is only
                // called on a conversation that has at least one message.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A failure while sorting is only printed; the list is still returned in whatever order it
        // is in at that point.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unwraps the pairs in sorted order; the timestamps were needed only for sorting.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        Log.d("listsize=====", "" + list.size());
        return list;
    }

    /**
     * 获取消息摘要
     */
    private String getMessageDigest(EMMessage message, Context context) {
        // Maps a message to a short preview: IMAGE and VOICE give fixed resource strings, TXT
        // gives its text, and any other type prints an error and returns an empty string.
        String digest = "";
        switch (message.getType()) {
            case IMAGE: // 图片消息
                EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
                digest = Res.getString(R.string.picture);
                break;
            case TXT: // 文本消息
                // A text message flagged is_voice_call leaves digest as the empty string instead
                // of showing its body.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }

                break;
            case VOICE: // 语音消息
                digest = Res.getString(R.string.voice);
                break;
            default:
                System.err.println("error, unknow type");
                return "";
        }
        return digest;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts in descending order of last-message time. For times 100 and 200, con2 (200) is
        // greater than con1 (100), so compare returns 1 and 200 is placed first.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // equals compares the boxed Long values; == would compare object references
                // instead.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops later messages from triggering rebuilds on this fragment after its
        // view is gone; nulling the field makes a repeated call skip the removal.
        if (mMessageListener != null) {
            ChatManager.getInstance().removeMessageListener(mMessageListener);
            mMessageListener = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same constant, so the analytics page time
        // covers only the span while the fragment is resumed.
        MobclickAgent.onPageStart(MobEventConstant.shequ_haoyou); //统计页面
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_haoyou);
    }
}
