/*
 * Hosts a four-tab list of interview notices. onCreate binds the views, registers with the default
 * EventBus and sets the toolbar back icon to finish. It then builds one NotificationFragment page
 * per title, each given its index as the "type" argument, and links the tab strip to the pager.
 * onDestroy undoes the registration and the binding.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.popularplatform.NotificationFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 面试日程（网页的 toInterView 打开）：标题栏、标签和页面由 InterviewScheduleActivity$$ViewBinder 绑定；
 * 标签下是与 PlatformNotificationFragment 相同的四页面试通知（全部、待面试、待入职、已结束）。
 */
public class InterviewScheduleActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.tv_singe)
    TextView mTvsinge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_schedule);
        // Binding must run before the toolbar, pager and tab fields are used below, because they
        // are null until then.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String[] titles = {"全部", "待面试", "待入职", "已结束"};
        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            // The page index is the type: 0 for 全部 through 3 for 已结束. Reordering titles therefore
            // changes which type each tab shows.
            bundle.putInt("type", i);
            pages.add(FragmentPagerItem.of(titles[i], NotificationFragment.class, bundle));
        }
        mViewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        // With four pages, a limit of 3 on either side keeps every tab's fragment alive once it
        // has been created.
        mViewPager.setOffscreenPageLimit(3);
        // Tabs take their labels from the adapter's page titles, so the pager needs its adapter
        // before this call.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // No request of this screen waits on a login or bind result.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
