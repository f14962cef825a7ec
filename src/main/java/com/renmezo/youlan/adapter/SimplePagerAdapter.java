/*
 * Pages a ViewPager through a fixed list of views built by the caller, one page per view, with
 * titles from a parallel list. instantiateItem adds the view to the container and returns it as
 * the page key. For that reason isViewFromObject only compares identity, and destroyItem removes
 * that same view.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 简单的Pager的适配器对象
 */

public class SimplePagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    // 页卡标题
    private List<String> mTitles;

    public SimplePagerAdapter(List<View> viewList, List<String> titles) {
        mViewList = viewList;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs an entry for every page index, or this throws.
        return mTitles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
