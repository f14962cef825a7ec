package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages come from a prebuilt view array, so mPhotoViews must hold at least as many views as mList
 * has items.
 */
class DragPhotoActivity$3 extends PagerAdapter {
    final DragPhotoActivity activity;

    DragPhotoActivity$3(DragPhotoActivity dragphotoactivity) {
        activity = dragphotoactivity;
    }

    public int getCount() {
        return activity.mList.size();
    }

    public Object instantiateItem(ViewGroup viewgroup, int i) {
        viewgroup.addView(activity.mPhotoViews[i]);
        return activity.mPhotoViews[i];
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        // Removes the same prebuilt view that instantiateItem added, because views are reused and
        // never recreated.
        viewgroup.removeView(activity.mPhotoViews[i]);
    }

    public boolean isViewFromObject(View view, Object obj) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == obj;
    }
}
