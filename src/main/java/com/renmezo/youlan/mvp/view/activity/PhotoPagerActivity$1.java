package com.renmezo.youlan.mvp.view.activity;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PhotoPagerActivity$1 implements ViewPager.OnPageChangeListener {
    final PhotoPagerActivity activity;

    PhotoPagerActivity$1(PhotoPagerActivity activity) {
        this.activity = activity;
    }

    /**
     * The title is refreshed on every scroll frame rather than on page selection, so it changes
     * during a drag. onPageSelected only reports to instrumentation.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.activity.updateActionBarTitle();
    }

    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    public void onPageScrollStateChanged(int state) {
    }
}
