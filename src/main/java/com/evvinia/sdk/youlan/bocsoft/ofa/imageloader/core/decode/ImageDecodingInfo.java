package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.decode;

import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.assist.ImageScaleType;

/**
 * 一次解码所需的信息
 */
public class ImageDecodingInfo {

	private final String imageUri;
	private final ImageScaleType imageScaleType;

	public ImageDecodingInfo(String imageUri, ImageScaleType imageScaleType) {
		this.imageUri = imageUri;
		this.imageScaleType = imageScaleType;
	}

	public String getImageUri() {
		return imageUri;
	}

	public ImageScaleType getImageScaleType() {
		return imageScaleType;
	}
}
