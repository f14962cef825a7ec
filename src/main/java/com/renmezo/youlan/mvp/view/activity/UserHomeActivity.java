/*
 * Opens the UserHomeViewActivity page under this subclass, putting the user id and the possibly
 * null UserInfo into the intent. Both event handlers only delegate to the parent, so behaviour
 * stays there.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.RefreshUserTopic;
import com.renmezo.youlan.mvp.model.enties.UserInfo;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用户主页（社区里点头像进入）：与 UserHomeViewActivity 是同一页面，帖子列表与资料相同。
 * 事件订阅在本类声明一遍，按本类查找订阅方法的事件索引才能找到。
 */
public class UserHomeActivity extends UserHomeViewActivity {

    /**
     * info 可为 null，进入后按 userId 取用户资料
     */
    public static void newIntance(Context context, UserInfo info, String userId) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra("USERID", userId);
        intent.putExtra("USERINFO", info);
        context.startActivity(intent);
    }

    /**
     * The annotation on the override is what makes this method a subscriber; the body adds
     * nothing.
     */
    @Subscribe
    @Override
    public void refeshTopic(RefreshUserTopic refreshUserTopic) {
        super.refeshTopic(refreshUserTopic);
    }

    @Subscribe
    @Override
    public void reFreshData(RefreshUrl refreshUrl) {
        super.reFreshData(refreshUrl);
    }
}
