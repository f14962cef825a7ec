/*
 * Feeds a FragmentPagerAdapter from a caller-supplied list: page i is mFragments.get(i), and the
 * page count is the list's size.
 */
package com.renmezo.youlan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 借款首页各页签的 Fragment 适配器
 */
public class HomeActivityFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference and never copied.
     */
    private List<Fragment> mFragments;

    public HomeActivityFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
