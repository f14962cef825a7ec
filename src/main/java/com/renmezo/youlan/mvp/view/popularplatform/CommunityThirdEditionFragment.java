package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区3.0：搜索栏、我的社区入口，下面“推荐 / 说说 / 话题 / 问答”四个标签页。
 * 我的社区要登录并绑定手机，登录回来由 refreshData 接着打开。
 */
public class CommunityThirdEditionFragment extends BaseFragment implements View.OnClickListener {

    private static final int mToLoginMine = 3050001;
    private static final int mToBindMine = 3050002;

    private SmartTabLayout mViewpagertab;
    private ViewPager mViewpager;

    public static CommunityThirdEditionFragment newInstance() {
        return new CommunityThirdEditionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_third_edition, container, false);
        mViewpagertab = view.findViewById(R.id.viewpagertab);
        mViewpager = view.findViewById(R.id.viewpager);
        view.findViewById(R.id.lin_serch).setOnClickListener(this);
        view.findViewById(R.id.iv_mine_community).setOnClickListener(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        FragmentPagerItems pages = FragmentPagerItems.with(_mActivity)
                .add(FragmentPagerItem.of(getString(R.string.community_tab_recommend), CommunityRecommendFragment.class))
                .add(FragmentPagerItem.of(getString(R.string.community_tab_say), CommunitySayFragment.class))
                .add(FragmentPagerItem.of(getString(R.string.community_tab_topic), CommunityTalkTopicFragment.class))
                .add(FragmentPagerItem.of(getString(R.string.community_tab_ask), CommunityAskFragment.class))
                .create();
        mViewpager.setAdapter(new FragmentPagerItemAdapter(getChildFragmentManager(), pages));
        mViewpager.setOffscreenPageLimit(3);
        mViewpagertab.setViewPager(mViewpager);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_serch:
                start(CommunitySearchFragment.newInstance());
                break;
            case R.id.iv_mine_community:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMine, mToBindMine)) {
                    start(MineCommunityFragment.newInstance());
                }
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginMine:
            case mToBindMine:
                start(MineCommunityFragment.newInstance());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
