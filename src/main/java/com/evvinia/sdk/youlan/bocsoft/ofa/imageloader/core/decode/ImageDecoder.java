package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.decode;

import android.graphics.Bitmap;

import java.io.IOException;

/** Decodes image from some source to {@link Bitmap} */
public interface ImageDecoder {

	/**
	 * Decodes image to {@link Bitmap}
	 * 
	 * @param imageDecodingInfo target image information for decoding
	 * @return Decoded bitmap
	 * @throws IOException if some I/O exception occurs during image reading
	 */
	Bitmap decode(ImageDecodingInfo imageDecodingInfo) throws IOException;
}
