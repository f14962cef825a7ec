/*
 * Shows the user's saved items in two swipeable tabs, one for jobs and one for companies, with the
 * tab strip kept in step with the pager. Views are bound in onCreate before the tabs are built.
 * The activity stays registered on the default EventBus until onDestroy and acts on RefreshUrl
 * values: it switches to the company tab, opens the follow-topic page after a login or bind check,
 * or closes itself. Analytics page start and end are reported as the screen resumes and pauses.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.popularplatform.FavoriteJobFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MobEventConstant;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** 用户的收藏列表 */
public class UserCollectionListActivity2 extends BaseActivity {
    /**
     * These are event values matched against RefreshUrl in refreshData. The underscores are only
     * digit separators, so 90_89_098 is 9089098 and 214_142_34 is 21414234.
     */
    private final static int mLoginAttarchZWValue = 1234234234;
    private final static int mLoginZWValue = 90_89_098;
    private static final int mBindZWValue = 214_142_34;
    private final static int mToLoginFollowTopic = 1234234235;
    private final static int mToBindFollowTopic = 1234234236;
    /**
     * Public so that code outside this class can post this value to close the screen.
     */
    public static final int mFinishUserCollectionListActivity = 1234234237;

    /**
     * Left non-private because the view binder assigns these fields directly.
     */
    SmartTabLayout mViewpagertab;
    ViewPager mViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection_list2);
        // Must run before initTabLayout, which dereferences both bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTabLayout();
    }

    private void initTabLayout() {
        List<String> stringList = new ArrayList<>();
        stringList.add("职位");
        stringList.add("企业");
        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (int i = 0; i < stringList.size(); i++) {
            String title = stringList.get(i);
            // The index picks the fragment: 0 gets the job list and 1 the company list, each
            // titled from the list above.
            if (i == 0) {
                pages.add(FragmentPagerItem.of(title, FavoriteJobFragment.class));
            } else if (i == 1) {
                pages.add(FragmentPagerItem.of(title, UserAttarchCompany.class));
            }
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewpager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        mViewpager.setOffscreenPageLimit(2);
        mViewpagertab.setViewPager(mViewpager);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void onClick(View view) {
        // Rapid repeat taps return early, so finish is not triggered twice.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mLoginAttarchZWValue:
                // Switches to the company tab only when isLoginOrBind returns true.
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginAttarchZWValue, 0)) {
                    mViewpager.setCurrentItem(1);
                }
                break;
            // Both follow-topic values run the same check with the same pair of codes and, when it
            // returns true, open PlatformForFragmentActivity with type 49.
            case mToBindFollowTopic:
                //绑定关注话题
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginFollowTopic, mToBindFollowTopic)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 49);
                    PlatformForFragmentActivity.newInstance(this, bundle);
                }
                break;
            case mToLoginFollowTopic:
                //登录关注话题
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginFollowTopic, mToBindFollowTopic)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 49);
                    PlatformForFragmentActivity.newInstance(this, bundle);
                }
                break;
            case mFinishUserCollectionListActivity:
                // Closes the screen when any code posts this value.
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page key, so time on this page is
        // counted between resume and pause.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_shoucang);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_shoucang);
        MobclickAgent.onPause(this);
    }
}
