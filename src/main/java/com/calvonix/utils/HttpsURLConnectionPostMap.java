/*
 * Builds a URL-encoded form body from the map and posts it with 30-second connect and read
 * timeouts. It then reads the whole reply as UTF-8 text, taking the error stream for a status of
 * 400 and above.
 */
package com.calvonix.utils;

import com.calvonix.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a form to the check server and returns the reply body; an empty string when the call fails.
 */
public class HttpsURLConnectionPostMap {

	public static String SendHttpsPOST(String url, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// A null value is sent as an empty field (key=), so the key is still present.
				// Fields follow the map's own iteration order.
				body.append(URLEncoder.encode(e.getKey(), "utf-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "utf-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("utf-8"));
			out.close();
			// A status of 400 or higher still yields the server's error body rather than an
			// exception. getErrorStream can return null; the loop guard turns that into an empty
			// reply.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; in != null && (n = in.read(b)) != -1; ) {
				buf.write(b, 0, n);
			}
			return buf.toString("utf-8");
		} catch (Exception e) {
			LogUtils.e("SendHttpsPOST", String.valueOf(e));
			// Any failure, such as a bad URL or a timeout, gives the same empty string as an empty
			// reply body.
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
