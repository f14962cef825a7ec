/*
 * Adds only a factory to the inherited conversation list; all behaviour comes from
 * PaltformHXMessageCopyFragment.
 */
package com.renmezo.youlan.mvp.view.fragment;

import com.renmezo.youlan.mvp.view.popularplatform.recruit.PaltformHXMessageCopyFragment;

/**
 * 首页消息标签里的会话列表：与平台消息页的会话列表同一屏，HomeUserMessageAdapter 打开聊天后刷新的是它
 */
public class HomeMainHXMessageFragment extends PaltformHXMessageCopyFragment {

    public static HomeMainHXMessageFragment newInstance() {
        return new HomeMainHXMessageFragment();
    }
}
