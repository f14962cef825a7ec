/*
 * Reuses the parent conversation-list adapter and overrides only refreshHost, so the host refresh
 * goes to the given message fragment.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.litesuits.orm.LiteOrm;
import com.renmezo.youlan.adapter.HomeUserMessageAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PaltformHXMessageCopyFragment;

import java.util.List;

/**
 * 平台消息页的会话列表：行的显示与点击同 HomeUserMessageAdapter，打开聊天后刷新的是本页
 */
public class PlatformHXMessageCopyAdapter extends HomeUserMessageAdapter {

    /**
     * Fragment whose refresh is called from refreshHost.
     */
    private final PaltformHXMessageCopyFragment mFragment;

    public PlatformHXMessageCopyAdapter(Context context, List<EMConversation> conversationList, LiteOrm liteOrm, PaltformHXMessageCopyFragment fragment) {
        // Passes null as the parent's fourth argument and keeps the fragment here for refreshHost.
        super(context, conversationList, liteOrm, null);
        this.mFragment = fragment;
    }

    @Override
    protected void refreshHost() {
        mFragment.refresh();
    }
}
