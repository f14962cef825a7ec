/*
 * Sends GET or POST requests through HttpURLConnection on a shared thread pool and reports back to
 * a TextHttpResponseHandler on the main thread. The handler gets onStart before the request, then
 * onSuccess for a 2xx status with no exception or onFailure otherwise, then onFinish. A url
 * without a port gets the http or https port given to the constructor. The handler's charset
 * encodes the body and decodes the response.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 异步 http 客户端：请求在线程池里发出，回调在主线程执行。
 */
public class AsyncHttpClient {

	public static final int DEFAULT_SOCKET_TIMEOUT = 10 * 1000;

	/**
	 * Static, so every client shares one pool; threads are created as needed and reused when idle.
	 */
	private static final ExecutorService threadPool = Executors.newCachedThreadPool();

	/**
	 * Bound to the main looper, so posted callbacks run on the UI thread whichever pool thread
	 * executes the request.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private final int httpPort;
	private final int httpsPort;
	private int timeout = DEFAULT_SOCKET_TIMEOUT;

	/**
	 * @param fixNoHttpResponseException 不使用（证书不做放宽处理）
	 * @param httpPort  url 未写端口时 http 用的端口
	 * @param httpsPort url 未写端口时 https 用的端口
	 */
	public AsyncHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
		this.httpPort = httpPort;
		this.httpsPort = httpsPort;
	}

	public void setTimeout(int timeout) {
		// Values under 1000 ms fall back to 10 s: 500 becomes 10000 while 3000 stays 3000. The
		// value is used for both connect and read timeouts.
		this.timeout = timeout < 1000 ? DEFAULT_SOCKET_TIMEOUT : timeout;
	}

	/**
	 * POST 字符串请求体
	 */
	public RequestHandle post(Context context, String url, Header[] headers, String body,
			String contentType, TextHttpResponseHandler handler) throws UnsupportedEncodingException {
		// A null body becomes an empty array, so the POST still writes a zero-length body.
		byte[] data = body == null ? new byte[0] : body.getBytes(handler.getCharset());
		return send(url, "POST", headers, data, contentType, handler);
	}

	/**
	 * GET 请求，参数已拼在 url 上
	 */
	public RequestHandle get(Context context, String url, Header[] headers, TextHttpResponseHandler handler) {
		// Null data means no body is written and doOutput stays off.
		return send(url, "GET", headers, null, null, handler);
	}

	private RequestHandle send(final String url, final String method, final Header[] headers,
			final byte[] data, final String contentType, final TextHttpResponseHandler handler) {
		// The handle wraps the Future of the pooled task.
		return new RequestHandle(threadPool.submit(new Runnable() {
			@Override
			public void run() {
				execute(url, method, headers, data, contentType, handler);
			}
		}));
	}

	private void execute(String url, String method, Header[] headers, byte[] data,
			String contentType, final TextHttpResponseHandler handler) {
		// onStart is posted before the connection opens, so on the main thread it runs ahead of
		// the result callback posted later from this same thread.
		runOnMain(new Runnable() {
			@Override
			public void run() {
				handler.onStart();
			}
		});
		HttpURLConnection conn = null;
		int status = 0;
		Header[] resHeaders = null;
		String text = null;
		Throwable error = null;
		try {
			conn = (HttpURLConnection) withDefaultPort(new URL(url)).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method);
			conn.setUseCaches(false);
			if (headers != null) {
				for (Header h : headers) {
					conn.setRequestProperty(h.getName(), h.getValue() == null ? "" : h.getValue());
				}
			}
			if (contentType != null) {
				conn.setRequestProperty("Content-Type", contentType);
			}
			if (data != null) {
				conn.setDoOutput(true);
				// Fixed-length mode sends the exact byte count as Content-Length instead of
				// buffering or chunking the body.
				conn.setFixedLengthStreamingMode(data.length);
				OutputStream out = conn.getOutputStream();
				out.write(data);
				out.close();
			}
			status = conn.getResponseCode();
			List<Header> list = new ArrayList<Header>();
			for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
				// HttpURLConnection reports the status line under a null key; skipping it keeps
				// only named headers.
				if (e.getKey() == null) {
					continue;
				}
				for (String v : e.getValue()) {
					list.add(new BasicHeader(e.getKey(), v));
				}
			}
			resHeaders = list.toArray(new Header[list.size()]);
			// Statuses of 400 and above carry their body on the error stream, where getInputStream
			// would throw.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			text = in == null ? null : read(in, handler.getCharset());
		} catch (Throwable t) {
			// Catching Throwable routes any failure, including a malformed url, to onFailure, with
			// status still 0 if no response arrived.
			error = t;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		final int fStatus = status;
		final Header[] fHeaders = resHeaders;
		final String fText = text;
		final Throwable fError = error;
		runOnMain(new Runnable() {
			@Override
			public void run() {
				// A 3xx or 4xx status without an exception goes to onFailure with a new
				// IOException naming the status, for example "http status 404".
				if (fError == null && fStatus >= 200 && fStatus < 300) {
					handler.onSuccess(fStatus, fHeaders, fText);
				} else {
					handler.onFailure(fStatus, fHeaders, fText,
							fError != null ? fError : new IOException("http status " + fStatus));
				}
				// onFinish runs after either outcome.
				handler.onFinish();
			}
		});
	}

	private URL withDefaultPort(URL url) throws IOException {
		if (url.getPort() != -1) {
			return url;
		}
		int port = "https".equalsIgnoreCase(url.getProtocol()) ? httpsPort : httpPort;
		return new URL(url.getProtocol(), url.getHost(), port, url.getFile());
	}

	private static String read(InputStream in, String charset) throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bos.write(buf, 0, n);
			}
			return bos.toString(charset);
		} finally {
			in.close();
		}
	}

	private void runOnMain(Runnable r) {
		// Runs inline when already on the main thread, so the callback order holds there too.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			mainHandler.post(r);
		}
	}
}
