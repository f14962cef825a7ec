/*
 * Hosts two tabs: the user's followed circles and community messages. It reuses the generic
 * title-and-container layout, hiding the single content frame and showing a tab strip with a
 * ViewPager instead. Both tab fragments are children of this fragment, so they run without their
 * own title bars.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;

/**
 * 我的社区（我的 -> 社区）：“我的关注”和“消息”两个标签页。
 */
public class MineCommunityFragment extends BaseFragment {

    public static MineCommunityFragment newInstance() {
        return new MineCommunityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_title_container, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_community_title);
        view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        SmartTabLayout viewpagertab = view.findViewById(R.id.viewpagertab);
        ViewPager viewpager = view.findViewById(R.id.viewpager);
        // The shared layout holds both a plain content frame and a pager. Only the pager pair is
        // used here.
        view.findViewById(R.id.fl_title_content).setVisibility(View.GONE);
        viewpagertab.setVisibility(View.VISIBLE);
        viewpager.setVisibility(View.VISIBLE);
        Bundle care = new Bundle();
        // Passes the circle type explicitly, so the care tab does not rely on the default in
        // appendParams.
        care.putString(MineCommunityCareFragment.TYPE, "1");
        // Tab order sets the page index: the followed-circles tab is page 0 and messages is page
        // 1. The titles come from the same strings the pages use as their own titles.
        FragmentPagerItems pages = FragmentPagerItems.with(_mActivity)
                .add(FragmentPagerItem.of(getString(R.string.mine_community_care), MineCommunityCareFragment.class, care))
                .add(FragmentPagerItem.of(getString(R.string.mine_community_notice), MineCommunityNoticeFragment.class))
                .create();
        // 子页面跟着本页的生命周期
        viewpager.setAdapter(new FragmentPagerItemAdapter(getChildFragmentManager(), pages));
        // The strip reads its tab titles from the pager's adapter, so the adapter must be set
        // first.
        viewpagertab.setViewPager(viewpager);
        return view;
    }
}
