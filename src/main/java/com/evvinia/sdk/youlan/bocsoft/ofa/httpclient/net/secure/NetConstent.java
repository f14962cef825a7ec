package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure;

/**
 * 钱包服务器地址等网络设置。
 */
public class NetConstent {

	/** 请求头 X-APPLanguage 的值，null 时不填 */
	public static String LANGUAGE = null;

	/** 图片（文件）上传服务的端口 */
	public static int IMAGE_SERVICE_POST = 8100;

	private static String SERVICE_URL = "https://qianbao.evvinia.com/ets/gateway";

	private static String IMAGE_SERVICE_URL = "qianbao.evvinia.com";

	/** 接口服务地址（HttpClients 的 post 发往这里） */
	public static String getSERVICE_URL() {
		return SERVICE_URL;
	}

	/** 文件上传服务的主机名 */
	public static String getIMAGE_SERVICE_URL() {
		return IMAGE_SERVICE_URL;
	}
}
