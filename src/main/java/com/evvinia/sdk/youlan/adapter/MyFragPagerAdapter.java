/*
 * Serves a fixed array of BaseFragment pages to a ViewPager. The page count is the array length,
 * and page i is always the same instance, mFrag[i].
 */
package com.evvinia.sdk.youlan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvinia.sdk.youlan.bocsoft.ofa.fragment.BaseFragment;

public class MyFragPagerAdapter extends FragmentPagerAdapter {
    private BaseFragment[] mFrag;

    public MyFragPagerAdapter(FragmentManager fm, BaseFragment[] frag) {
        super(fm);
        this.mFrag = frag;
    }

    @Override
    public Fragment getItem(int position) {
        return mFrag[position];
    }

    @Override
    public int getCount() {
        return mFrag.length;
    }
}
