package com.renmezo.youlan.rxmvp.ui.activity;

/**
 * 在线客服会话：与 mvp.view.activity.ChatActivity 相同，这里的调用方（我的、消息通知、活动页）打开的是这个类名
 */
public class ChatActivity extends com.renmezo.youlan.mvp.view.activity.ChatActivity {
}
