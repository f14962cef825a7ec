/*
 * Serves a fixed list of fragments as pager pages and registers each one with the JazzyViewPager
 * under its position. Pages that leave the pager are hidden, not removed, and are shown again when
 * they come back.
 */
package com.renmezo.youlan.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmezo.youlan.witgets.JazzyViewPager;

import java.util.List;

public class LoginAdapter extends FragmentPagerAdapter {
    public FragmentManager fm;
    SwipeRefreshLayout sd;
    private List<Fragment> mTabs;
    private JazzyViewPager mJazzyViewPager;

    public LoginAdapter(FragmentManager fm, List<Fragment> tab, JazzyViewPager jazzyViewPager) {
        super(fm);
        this.fm = fm;
        this.mTabs = tab;
        this.mJazzyViewPager = jazzyViewPager;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mTabs.get(position);
        // The base adapter calls getItem only when it finds no fragment tagged for this position,
        // so registration happens once per position.
        mJazzyViewPager.setObjectForPosition(fragment, position);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Showing here undoes the hide done by destroyItem.
        fm.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base method is not called, so the fragment stays attached and is only hidden; it is
        // looked up by position rather than taken from object.
        Fragment fragment = mTabs.get(position);
        fm.beginTransaction().hide(fragment).commit();
    }
}
