/*
 * Hosts the home message screen. It inflates a title bar, places HomeMessageFragment in the
 * content area once, and listens on the EventBus from onCreate to onDestroy. Through the bus,
 * nested pages can push a fragment and the unread job-message badge can be updated. View bindings
 * exist only between onCreateView and onDestroyView, while the bus registration spans the whole
 * fragment lifetime.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChageNumber;
import com.renmezo.youlan.mvp.data.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页消息：会话、通知、活动消息列表（HomeMessageFragment），子页面经 StartBrotherEvent 压栈，未读数随 ChageNumber 更新
 */
public class HomeMessageMianFragment extends BaseFragment {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_unread_number)
    TextView tv_unread_number;

    /**
     * Always sets an empty argument Bundle, so getArguments() is non-null for this fragment.
     */
    public static HomeMessageMianFragment newInstance() {
        HomeMessageMianFragment fragment = new HomeMessageMianFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_message_mian, container, false);
        ButterKnife.bind(this, view);
        tv_title.setText(R.string.message_home_title);
        // On recreation the child fragment manager restores the existing list fragment itself;
        // adding it again would stack a second copy in the same container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_message_content, HomeMessageFragment.newInstance("", ""))
                    .commit();
        }
        return view;
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        _mActivity.onBackPressed();
    }

    /**
     * Lets a nested fragment open a page on this fragment's own stack rather than inside the child
     * container.
     */
    @Subscribe
    public void statBFragment(StartBrotherEvent event) {
        start(event.targetFragment);
    }

    /** 未读的求职消息数，0 时不显示 */
    @Subscribe
    public void ChangeMessageStatus(ChageNumber chageNumber) {
        int number = chageNumber.getmUnReadJobMessage();
        // Example: 3 shows the badge reading "3"; 0 or a negative count hides it, though the text
        // is still set.
        tv_unread_number.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        tv_unread_number.setText(String.valueOf(number));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
