/*
 * Hosts the community screen: a toolbar and a tab strip over a ViewPager of five child pages, plus
 * search and post buttons. onCreateView inflates the layout, binds the views and registers this
 * fragment on the default EventBus, and onDestroyView undoes both. The toolbar and tabs are built
 * only on the first onLazyInitView call, guarded by isFirstInit. Clicks on the search and issue
 * rows reach onViewClicked, and each starts a new activity.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.witgets.BottomBar;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区4.0
 */
public class CommunityFourEditionFragment extends BaseFragment {
    public static final int mToMessageLogin = 4449500;
    public static final int mToMessageBind = 4449501;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.ll_issue)
    LinearLayout mIssue;
    /**
     * Static, so one value is shared by every instance of this fragment, and it is set only
     * through setBaseBottomBar.
     */
    private static BottomBar mBottomBar;

    /**
     * Starts true and is cleared on the first lazy init, so initToolbar and initTabLayout run once
     * per instance even if onLazyInitView is called again.
     */
    private boolean isFirstInit = true;

    public CommunityFourEditionFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so no options reach the new fragment.
     */
    public static CommunityFourEditionFragment newInstance() {
        CommunityFourEditionFragment fragment = new CommunityFourEditionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return  fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_four_edition, container, false);
        // Runs after inflation so the ids can be found in view. onDestroyView clears these fields
        // again.
        ButterKnife.bind(this, view);
        // Registration follows the view's lifetime. onDestroyView unregisters, so a later
        // onCreateView registers again without a duplicate.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        if (isFirstInit){
            isFirstInit=false;
            initToolbar();
            initTabLayout();
        }


    }

    /**
     * Builds the pages in title order, with the index i choosing each page class, so the titles
     * and the switch cases must stay in step. Indexes 2 and 3 both use EnterpriseCircleFragment
     * with the same empty arguments.
     */
    private void initTabLayout() {
        List<String> titles = new ArrayList<>();
        titles.add("关注");
        titles.add("推荐");
        titles.add("找工友");
        titles.add("企业");
        titles.add("工友圈");

        FragmentPagerItems pages = new FragmentPagerItems(_mActivity);

        for (int i = 0; i < titles.size(); i++) {
            String tabname = titles.get(i);
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    pages.add(FragmentPagerItem.of(tabname, CommunityCommentFragment.class));
                    break;
                case 1:
                    pages.add(FragmentPagerItem.of(tabname, CommunityRecommendFourFragment.class));
                    break;
                case 2:
                    pages.add(FragmentPagerItem.of(tabname, EnterpriseCircleFragment.class));
                    break;
                case 3:
                    pages.add(FragmentPagerItem.of(tabname, EnterpriseCircleFragment.class));
                    break;
                case 4:
                    pages.add(FragmentPagerItem.of(tabname, SortableTopicsFragment.class));
                    break;
            }
        }
        // Pages are managed by this fragment's child manager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);

        mViewpager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page alive once created. At page 0, pages 1 to
        // 4 all lie within 4, so switching tabs does not recreate a child fragment.
        mViewpager.setOffscreenPageLimit(4);
        // Opens on index 1, the second title, and this runs before setViewPager, so the strip
        // attaches to a pager already on that page.
        mViewpager.setCurrentItem(1);
        // Comes after setAdapter because the strip builds its tabs from the pager's adapter.
        mViewpagertab.setViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only reports the selected position to an instrumentation hook. A page change
                // runs no other logic here.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    private void initToolbar() {
        // Makes this fragment's toolbar the host activity's action bar.
        _mActivity.setSupportActionBar(mToolbar);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Gives the registered fragment a subscriber method for RefreshUrl events, but the body does
     * nothing with them.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so no code after this point may touch them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.lin_serch, R.id.ll_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_serch:
                // When CommonUtil.isFastDoubleClick reports true, the click is ignored and no
                // activity starts.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                // Sends an int under "type", while the issue branch sends a String under "TYPE".
                // Each receiver must read its own key with the matching type.
                intent.putExtra("type", 93);
                startActivity(intent);
                break;
            case R.id.ll_issue:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Intent i = new Intent(getActivity(), PostTopicActivity.class);
                // 2 + "" produces the String "2".
                i.putExtra("TYPE", 2 + "");
                startActivity(i);
                break;
            default:
                break;
        }
    }

    public static void setBaseBottomBar(BottomBar bottomBar) {
        // Replaces any earlier bar for all instances at once.
        mBottomBar = bottomBar;
    }
}
