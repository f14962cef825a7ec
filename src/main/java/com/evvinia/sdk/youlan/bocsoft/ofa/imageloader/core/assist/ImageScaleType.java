package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.assist;

/**
 * 图片解码时的缩放方式
 */
public enum ImageScaleType {
	/** 不缩放 */
	NONE,
	/** 按控件大小缩放，可以放大拉伸 */
	EXACTLY_STRETCHED
}
