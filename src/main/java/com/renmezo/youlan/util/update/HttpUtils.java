/*
 * Performs a blocking HTTP GET and returns the response body as one string. It returns null if any
 * exception occurs, such as a malformed URL or an I/O failure. The reader, stream and connection
 * are released in finally on every path.
 */
package com.renmezo.youlan.util.update;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http请求工具
 */
public class HttpUtils {

	/**
	 * 请求URL
	 * 
	 * @param url
	 * @return 响应体的内容
	 */
	public static String get(String url) {
		Log.d("jinru", "onLazyInitView: HttpUtils  get");
		URL httpurl = null;
		String res = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		BufferedReader br = null;
		try {
			httpurl = new URL(url);
			conn = (HttpURLConnection) httpurl.openConnection();
			conn.setRequestMethod("GET");
			is = conn.getInputStream();
			br = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			res = sb.toString();
		} catch (Exception e) {
			Log.d("jinru", "onLazyInitView: http post error");
			Log.e("UpdateChecker", "http post error");
		} finally {
			// Each close has its own try, so a failure closing the reader does not prevent the
			// stream close or the disconnect.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return res;
	}

}
