package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.imageaware;

/**
 * 显示图片的目标
 */
public interface ImageAware {
}
