/*
 * Builds pager pages from an array of MainTab, each of which supplies its fragment, and registers
 * each fragment with the JazzyViewPager by position. Leaving pages are hidden instead of detached,
 * so they keep their place in the FragmentManager.
 */
package com.renmezo.youlan.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmezo.youlan.witgets.JazzyViewPager;
import com.renmezo.youlan.witgets.MainTab;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public FragmentManager fm;
    SwipeRefreshLayout sd;
    private MainTab[] mTabs;
    private JazzyViewPager mJazzyViewPager;

    public MainPagerAdapter(FragmentManager fm, MainTab[] tab, JazzyViewPager jazzyViewPager) {
        super(fm);
        this.fm = fm;
        this.mJazzyViewPager = jazzyViewPager;
        this.mTabs = tab;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie from zero to mTabs.length minus one; getItem runs only when no
        // fragment is yet tagged for it.
        Fragment fragment = mTabs[position].getFragment();
        mJazzyViewPager.setObjectForPosition(fragment, position);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabs.length;
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Reverses the hide from destroyItem when the page returns.
        fm.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment comes from the tab again rather than from object, and the base method is
        // not called, so nothing is detached.
        Fragment fragment = mTabs[position].getFragment();
        fm.beginTransaction().hide(fragment).commit();
    }
}
