package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.decode;

/**
 * 一次解码所需的信息
 */
public class ImageDecodingInfo {
}
