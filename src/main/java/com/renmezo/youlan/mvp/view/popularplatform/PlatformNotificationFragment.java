/*
 * Shows a back button, a trip icon and four tabs of NotificationFragment pages in a ViewPager
 * under a SmartTabLayout header. The binder fills the view fields and routes clicks to
 * onViewClicked, and the pager is built lazily in onLazyInitView from those fields.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.witgets.BottomBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

public class PlatformNotificationFragment extends BaseMvpFragment {

    /**
     * These fields are package-private so the binder class in the same package can assign them
     * directly.
     */
    SmartTabLayout viewpagertab;
    ImageView img_trip;
    ViewPager view_pager;
    /**
     * The field is static, so the bar passed to setBaseBottomBar is shared by every instance of
     * this fragment.
     */
    private static BottomBar mBottomBar;
    FragmentPagerItemAdapter myViewPageAdapter;


    public static PlatformNotificationFragment newInstance() {
        PlatformNotificationFragment fragment = new PlatformNotificationFragment();
        return fragment;
    }

    /**
     * Receives clicks from the binder's listeners for img_trip and rl_back; any id without a case
     * is ignored.
     */
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.img_trip:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 58);
                bundle.putInt("formtype",1);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_notification;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    private void initView() {
        // The tab titles read All, Pending interview, Pending onboarding and Ended, and each
        // page's type argument is its index, so the Ended tab gets type 3.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待面试");
        titles.add("待入职");
        titles.add("已结束");
        FragmentPagerItems pages = new FragmentPagerItems(_mActivity);
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            pages.add(FragmentPagerItem.of(title, NotificationFragment.class, bundle));
        }
        // Uses the child fragment manager so the pages are nested under this fragment.
        myViewPageAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);
        view_pager.setAdapter(myViewPageAdapter);
        // With four pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not rebuild a NotificationFragment.
        view_pager.setOffscreenPageLimit(3);
        // This must come after setAdapter, because the tab layout builds its tabs from the pager's
        // adapter.
        viewpagertab.setViewPager(view_pager);
    }

    public static void setBaseBottomBar(BottomBar bottomBar) {
        mBottomBar = bottomBar;
    }

}
