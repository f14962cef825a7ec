/*
 * Container page that holds PlatformNotificationFragment inside fl_delivery_content. Its own
 * layout is only inflated, and the child is created on lazy init.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformNotificationFragment;

/**
 * 投递记录与面试通知（我的 -> 消息通知）：全部、待面试、待入职、已结束 的通知页
 */
public class DeliveryRecruitHistoryFragment extends BaseFragment {

    public static DeliveryRecruitHistoryFragment newInstance() {
        return new DeliveryRecruitHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_recruit_history, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the child only when none is present, so a repeated lazy init or a restored state
        // does not stack a second notification fragment.
        if (findChildFragment(PlatformNotificationFragment.class) == null) {
            loadRootFragment(R.id.fl_delivery_content, PlatformNotificationFragment.newInstance());
        }
    }

}
