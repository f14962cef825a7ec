/*
 * Reads text lines byte by byte from a pushback stream.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PushbackInputStream;

/**
 * 流读取
 */
public class StreamTool {

	/**
	 * 读一行（以 \n、\r 或 \r\n 结束，不含行尾），流已结束且未读到内容时返回 null
	 */
	public static String readLine(PushbackInputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int c;
		boolean any = false;
		while ((c = in.read()) != -1) {
			any = true;
			if (c == '\n') {
				break;
			}
			if (c == '\r') {
				int next = in.read();
				// After a lone \r, one byte is read ahead and pushed back unless it is \n, so
				// "a\rb" yields "a" and then "b"; the stream needs a pushback buffer of at least
				// one byte.
				if (next != '\n' && next != -1) {
					in.unread(next);
				}
				break;
			}
			bos.write(c);
		}
		// An empty line returns "" and end of stream returns null; the bytes are decoded as UTF-8.
		return any ? bos.toString("UTF-8") : null;
	}
}
