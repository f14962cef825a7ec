package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.disc.naming;

/**
 * 磁盘缓存文件按地址的摘要命名（Glide 的磁盘缓存即如此）
 */
public class Md5FileNameGenerator {
}
