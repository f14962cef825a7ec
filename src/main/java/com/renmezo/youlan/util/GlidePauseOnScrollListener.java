/*
 * Passes GalleryFinal's pause-on-scroll and pause-on-fling flags straight to its parent listener,
 * adding no behavior of its own.
 */
package com.renmezo.youlan.util;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * 图库列表滚动时是否暂停加载图片（Glide）
 */
public class GlidePauseOnScrollListener extends PauseOnScrollListener {

    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }
}
