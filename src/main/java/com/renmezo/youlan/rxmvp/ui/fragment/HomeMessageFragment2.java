package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.HomeMessageContract;
import com.renmezo.youlan.rxmvp.data.model.HomeMessageData;
import com.renmezo.youlan.rxmvp.presenter.HomeMessagePresenter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed variant with three child pages. All of its HomeMessageContract.View callbacks do nothing,
 * so presenter results never change this screen.
 */
public class HomeMessageFragment2 extends BaseMvpFragment<HomeMessagePresenter> implements HomeMessageContract.View {
    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    public static HomeMessageFragment2 newInstance() {
        Bundle args = new Bundle();
        HomeMessageFragment2 fragment = new HomeMessageFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomeMessagePresenter getPresenter() {
        return new HomeMessagePresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_third_edition;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initTabLayout();
    }

    @Override
    public void refreHomeMessage(HomeMessageData messageData) {

    }

    @Override
    public void refreshReadStatus() {

    }

    /**
     * List order sets the page index: 0 is system, 1 is service, 2 is interaction. The switch
     * below must use the same indices, or a title will pair with the wrong fragment.
     */
    private void initTabLayout() {
        List<String> titles = new ArrayList<>();
        titles.add("系统");
        titles.add("服务");
        titles.add("互动");
        FragmentPagerItems pages = new FragmentPagerItems(_mActivity);
        for (int i = 0; i < titles.size(); i++) {

            String title = titles.get(i);
            switch (i) {
                case 0:
                    pages.add(FragmentPagerItem.of(title, HomeSystemMessageFragment.class));
                    break;
                case 1:
                    pages.add(FragmentPagerItem.of(title, HomeMessageChildFragment.class));
                    break;
                case 2:
                    pages.add(FragmentPagerItem.of(title, HomeInteractionFragment.class));
                    break;
            }

        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        mViewpager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every page alive, so switching tabs never recreates
        // a page.
        mViewpager.setOffscreenPageLimit(2);
        mViewpagertab.setViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // This only reports page selection to NBS instrumentation. The enter and exit
                // calls come as a pair.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * 提示
     */
    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }


    @Override
    public void requestMessageFinally() {

    }

}
