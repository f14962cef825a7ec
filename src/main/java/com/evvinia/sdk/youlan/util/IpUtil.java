/*
 * Scans the network interfaces in order and returns the first non-loopback IPv4 address as text,
 * or an empty string when none exists or the scan throws.
 */
package com.evvinia.sdk.youlan.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 本机地址
 */
public class IpUtil {

	/**
	 * 本机的 IPv4 地址（第一个非回环地址），没有时为空串
	 */
	public static String getLocalAddress(Context context) {
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
			while (nis != null && nis.hasMoreElements()) {
				Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses();
				while (addrs.hasMoreElements()) {
					InetAddress addr = addrs.nextElement();
					// IPv6 addresses are skipped, so a device with only IPv6 connectivity yields
					// an empty string.
					if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// 取不到时按空处理
		}
		return "";
	}
}
