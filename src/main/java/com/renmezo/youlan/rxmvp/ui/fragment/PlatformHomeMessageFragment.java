/*
 * Hosts the message list as a child fragment in R.id.fl_message_container and reloads it when the
 * tab is shown again or a matching RefreshUrl event arrives. Both paths go through getUnreadCount,
 * which forwards to the child's refreshReadStatus.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.base.IPresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页第四个标签"消息": 承载HomeMessageFragment(服务、系统、互动三类消息).
 * 未读总数由HomeMessageFragment每次刷新后以RefreshUrl(10009921, 总数)发出, 首页据此显示角标.
 */
public class PlatformHomeMessageFragment extends BaseMvpFragment<IPresenter> {

    private HomeMessageFragment mMessageFragment;

    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static PlatformHomeMessageFragment newInstance() {
        Bundle args = new Bundle();
        PlatformHomeMessageFragment fragment = new PlatformHomeMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_home_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reusing a child found by class keeps a recreated fragment from loading a second
        // HomeMessageFragment into the same container.
        mMessageFragment = findChildFragment(HomeMessageFragment.class);
        if (mMessageFragment == null) {
            mMessageFragment = HomeMessageFragment.newInstance();
            loadRootFragment(R.id.fl_message_container, mMessageFragment);
        }
    }

    /**
     * 重新拉取消息, 刷新后未读总数随RefreshUrl(10009921)发给首页角标
     */
    public void getUnreadCount() {
        // mMessageFragment is null until onViewCreated runs, so an event or hidden change that
        // arrives earlier does nothing.
        if (mMessageFragment != null) {
            mMessageFragment.refreshReadStatus();
        }
    }

    /**
     * 切回消息标签时刷新, 以带上在其他页面已读的消息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUnreadCount();
        }
    }

    /**
     * 从消息标签去登录或绑定手机后(99892/99891), 用新账号重新拉取消息
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == 99892 || refreshUrl.getmValue() == 99891) {
            getUnreadCount();
        }
    }
}
