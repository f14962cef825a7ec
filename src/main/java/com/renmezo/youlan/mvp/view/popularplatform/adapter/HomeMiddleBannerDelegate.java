/*
 * Turns BGABanner's item-click callback into an abstract onBannerClick that subclasses implement,
 * passing the banner, item view, model and position through unchanged.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

public abstract class HomeMiddleBannerDelegate<V extends View, M> implements BGABanner.Delegate<V, M> {

    @Override
    public void onBannerItemClick(BGABanner banner, V itemView, M model, int position) {
        onBannerClick(banner, itemView, model, position);
    }

    protected abstract void onBannerClick(BGABanner banner, V itemView, M model, int position);
}
