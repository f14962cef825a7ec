/*
 * Fragment that only inflates its layout and holds an EventBus registration lasting from
 * onCreateView to onDestroyView.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我关注的企业：UserCollectionListActivity2 的第二个标签页。
 */
public class UserAttarchCompany extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_user_attarch_company, container, false);
    }

    @Subscribe
    public void refreshdatas(RefreshUrl refreshUrl) {
        // No request of this page waits on a login or bind result.
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
