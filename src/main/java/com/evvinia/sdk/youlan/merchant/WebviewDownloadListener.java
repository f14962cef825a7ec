package com.evvinia.sdk.youlan.merchant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页里的下载交给系统（浏览器）处理
 */
public class WebviewDownloadListener implements DownloadListener {

	private final Activity mActivity;

	public WebviewDownloadListener(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
			mActivity.startActivity(intent);
		}
	}
}
