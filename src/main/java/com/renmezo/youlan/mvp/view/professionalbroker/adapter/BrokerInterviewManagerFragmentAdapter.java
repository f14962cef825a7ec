/*
 * Feeds a pager of interview lists: page n holds the list fragment created with index n, and the
 * page count and titles come from the caller's array, whose reference is kept rather than copied,
 * so edits to that array show after a refresh.
 */
package com.renmezo.youlan.mvp.view.professionalbroker.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renmezo.youlan.mvp.view.professionalbroker.ProkerInterviewChildFragment;

/**
 * 面试管理的页签：每页是按页签序号取数的面试列表，标题取自调用方的标题数组（数目变了改数组再刷新）
 */
public class BrokerInterviewManagerFragmentAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;

    public BrokerInterviewManagerFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only at positions that have none yet, so each
        // page keeps its first instance.
        return ProkerInterviewChildFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
