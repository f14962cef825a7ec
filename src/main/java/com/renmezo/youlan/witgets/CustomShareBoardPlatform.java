/*
 * Shows a full-screen share popup and sends a page link, title, description and thumbnail to QQ,
 * Qzone or WeChat. The static share method builds the popup from a Bundle keyed by the constants
 * below. The constructor copies those values into fields, and initView wires the platform and
 * cancel buttons back to onClick. QQ and Qzone go through goToShareContent and a Umeng
 * ShareAction. WeChat friends and timeline build a SendMessageToWX request directly; when imageUrl
 * is set they first fetch it with DownloadImage and send from its callback, and bmpToByteArray
 * turns the chosen bitmap into the thumbnail bytes.
 */
package com.renmezo.youlan.witgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CustomShareBoardPlatform extends PopupWindow implements
		View.OnClickListener {
	private Activity mActivity;
	private Button buttonCancle;
	/**
	 * Read with default -1; only the value 1 changes the layout, hiding the ll_bg_wx_friend and
	 * ll_bg_qq_zone views in initView.
	 */
	private  int function;
	/**
	 * Read from the literal "befrom" key with default 0; 1 selects invite_friends as the fallback
	 * thumbnail, and any other value selects make_friend_share.
	 */
	private int mBeFrom;
	private String type;
	private String title;
	private String content;
	private String targetUrl;
	private String imageUrl;
	/**
	 * Bundle keys read by the constructor; callers of share fill the Bundle with these plus the
	 * literal "befrom".
	 */
	public static final String FUNCTION="function";
	public static final String TITLE="title";
	public static final String CONTENT="content";
	public static final String TARGETURL="targetUrl";
	public static final String IMAGEURL="imageUrl";
	public static final String TYPE="type";
	/**
	 * Callback for DownloadImage: sucess receives the decoded bitmap, and failue runs when no
	 * bitmap came back.
	 */
	public interface getSucess{
		void sucess(Bitmap bitmap);
		void failue();
	}
	/**
	 * The context must be an Activity, because both this cast and the constructor's cast throw
	 * ClassCastException otherwise. The popup is centered on the activity's decor view. Animation
	 * and the white background are set after it is shown, so update() is called to apply them to
	 * the visible window.
	 */
	public static void share(Context context,Bundle bundle){
		CustomShareBoardPlatform customShareBoardPlatform=new CustomShareBoardPlatform(context,bundle);
		View rootView = ((Activity) context).getWindow().getDecorView();
		customShareBoardPlatform.showAtLocation(rootView, Gravity.CENTER, 0,0);
		VdsAgent.showAtLocation(customShareBoardPlatform, rootView, Gravity.CENTER, 0, 0);
		customShareBoardPlatform.setAnimationStyle(R.style.popupAnimation);
		customShareBoardPlatform.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		customShareBoardPlatform.update();
	}
	public CustomShareBoardPlatform(Context context,Bundle bundle) {
		super(context);
		this.mActivity = (Activity) context;
		type=bundle.getString(TYPE);
		title = bundle.getString(TITLE);
		content = bundle.getString(CONTENT);
		targetUrl = bundle.getString(TARGETURL);
		imageUrl = bundle.getString(IMAGEURL);
		// Absent keys leave the string fields null, function at -1 and mBeFrom at 0.
		function=bundle.getInt(FUNCTION,-1);
		mBeFrom=bundle.getInt("befrom",0);
		// initView reads function, so the fields must be assigned before this call.
		initView(mActivity);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view=inflater.inflate(R.layout.custom_board, null);
		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.wechat_circle).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		view.findViewById(R.id.qzone).setOnClickListener(this);
		view.findViewById(R.id.sms).setOnClickListener(this);
		view.findViewById(R.id.button_cancle).setOnClickListener(this);
		// With function 1 the two views are removed from layout entirely (GONE), not just made
		// invisible.
		if (function==1){
			View wxFriendView = view.findViewById(R.id.ll_bg_wx_friend);
			wxFriendView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(wxFriendView, View.GONE);
			View qqZoneView = view.findViewById(R.id.ll_bg_qq_zone);
			qqZoneView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(qqZoneView, View.GONE);
		}
		// A tap on rv_main closes the popup.
		view.findViewById(R.id.rv_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				dismiss();
			}
		});
		setContentView(view);
		// 设置宽度
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置高度
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow可获得焦点
		this.setFocusable(true);
		// 设置PopupWindow的背景
		this.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow是否能响应点击事件
		this.setTouchable(true);
	}

	/**
	 * Shared Umeng callback for the QQ and Qzone shares; each outcome shows a long toast on
	 * mActivity, and onError appends the throwable's message.
	 */
	private UMShareListener shareListener = new UMShareListener() {
		/**
		 * 分享开始的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
			LogJoneUtil.d("<performShare>onStart");
		}


		/**
		 * 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast toast = Toast.makeText(mActivity,"成功了",Toast.LENGTH_LONG);
			toast.show();
			VdsAgent.showToast(toast);
		}

		/**
		 * 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast toast = Toast.makeText(mActivity,"失败"+t.getMessage(),Toast.LENGTH_LONG);
			toast.show();
			VdsAgent.showToast(toast);
		}

		/**
		 * 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast toast = Toast.makeText(mActivity,"取消了",Toast.LENGTH_LONG);
			toast.show();
			VdsAgent.showToast(toast);
		}
	};

	/**
	 * Defaults are written back into the fields, so a later WeChat share from the same popup sends
	 * them too. title is replaced only when null, while targetUrl and content are also replaced
	 * when empty.
	 */
	private void goToShareContent(SHARE_MEDIA shareMedia) {
		if (title==null) title = "示例网";
		if (TextUtils.isEmpty(targetUrl))  targetUrl = "http://www.shareportal.example";
		if (TextUtils.isEmpty(content)) content=Res.getString(R.string.happylife);
		UMWeb web = new UMWeb(targetUrl);
		web.setTitle(title);
		// Thumbnail priority: the remote imageUrl, else invite_friends when mBeFrom is 1, else
		// make_friend_share.
		if (!TextUtils.isEmpty(imageUrl)){
			web.setThumb(new UMImage(mActivity,imageUrl));
		}else if (mBeFrom==1){
			web.setThumb(new UMImage(MyApplication.getContext(),R.mipmap.invite_friends));
		}else {
			web.setThumb(new UMImage(MyApplication.getContext(),R.mipmap.make_friend_share));
		}
		web.setDescription(content);
		new ShareAction(mActivity)
				.setPlatform(shareMedia)
				.withMedia(web)
				.setCallback(shareListener)
				.share();
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Each share and cancel branch is guarded by CommonUtil.isFastDoubleClick, so a tap it
		// reports as a fast repeat is ignored.
		switch (v.getId()) {
		case R.id.button_cancle:// 取消
			if (!CommonUtil.isFastDoubleClick()) {
				dismiss();
			}
			break;
		case R.id.qq:
			if (!CommonUtil.isFastDoubleClick()) {
				goToShareContent(SHARE_MEDIA.QQ);
			}
			break;
		case R.id.qzone:
			if (!CommonUtil.isFastDoubleClick()) {
				goToShareContent(SHARE_MEDIA.QZONE);
			}
			break;
		case R.id.wechat:
			if (!CommonUtil.isFastDoubleClick()) {
				shareToWeiXinFriends(mActivity,targetUrl,content,title,imageUrl);
			}
			break;
		case R.id.wechat_circle:
			if (!CommonUtil.isFastDoubleClick()) {
				shareToWeiXinCircle(mActivity,targetUrl,content,title,imageUrl);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Returns early with a short toast when WeChat is not installed; otherwise it registers the
	 * app id, dismisses the popup and sends a webpage message to a chat session. The thumbnail
	 * comes from the imageUrl field. With a URL, the request is sent from the DownloadImage
	 * callback after the download finishes; without one, a bundled image is used and the request
	 * goes out at once. Any exception is printed and swallowed.
	 */
	public void shareToWeiXinFriends(final Context context, final String url, final String content, final String title, String imageurl) {
		try {
			final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
			if (!finalWeixin.isWXAppInstalled()) {
				Toast toast = Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT);
				toast.show();
				VdsAgent.showToast(toast);
				return;
			}

			finalWeixin.registerApp("YOUR_WECHAT_APP_ID");
			CustomShareBoardPlatform.this.dismiss();

			final WXWebpageObject webpage = new WXWebpageObject(url);

			final WXTextObject textObj = new WXTextObject();
			textObj.text = content;//此处将需要分享的内容放在text的字段当中。

			final WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = webpage;
			msg.title = title;//此处是分享页面的标题
			msg.description = content;//分享页面的内容
			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds, as a string, serves as the request's transaction
			// id.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			final DownloadImage downloadImage=new DownloadImage(new getSucess() {
				@Override
				public void sucess(Bitmap bitmap) {
					// Each thumbnail is scaled to 90x90 before PNG encoding, so the bytes set as
					// thumbData stay small.
					Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
					msg.thumbData = bmpToByteArray(bmp, false);
					finalWeixin.sendReq(req);
				}

				@Override
				public void failue() {
					// No bitmap came back from the download or decode, so the same bundled image
					// chosen for an empty imageUrl is used instead.
					Bitmap bmp;
					if (mBeFrom==1){
						bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.invite_friends), 90, 90, true);
					}else {
						bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.make_friend_share), 90, 90, true);
					}
					msg.thumbData = bmpToByteArray(bmp, false);
					finalWeixin.sendReq(req);
				}
			});
			if (!TextUtils.isEmpty(imageUrl)){
				downloadImage.execute(imageUrl);
			}else {
				Bitmap bmp;
				if (mBeFrom==1){
					bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.invite_friends), 90, 90, true);
				}else {
					bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.make_friend_share), 90, 90, true);
				}
				msg.thumbData = bmpToByteArray(bmp, false);
				finalWeixin.sendReq(req);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将app信息分享到微信朋友圈
	 * @param context
	 * @param url
	 * @param content
	 * @param title
	 * @param imageurl
	 */
	public void shareToWeiXinCircle(final Context context, final String url, final String content, final String title, String imageurl) {
		// Same flow as shareToWeiXinFriends, except that the scene is WXSceneTimeline, which posts
		// to WeChat Moments instead of a chat.
		try {
			final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
			if (!finalWeixin.isWXAppInstalled()) {
				Toast toast = Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT);
				toast.show();
				VdsAgent.showToast(toast);
				return;
			}

			finalWeixin.registerApp("YOUR_WECHAT_APP_ID");
			CustomShareBoardPlatform.this.dismiss();

			final WXWebpageObject webpage = new WXWebpageObject(url);

			final WXTextObject textObj = new WXTextObject();
			textObj.text = content;//此处将需要分享的内容放在text的字段当中。

			final WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = webpage;
			msg.title = title;//此处是分享页面的标题
			msg.description = content;//分享页面的内容
			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			final DownloadImage downloadImage=new DownloadImage(new getSucess() {
				@Override
				public void sucess(Bitmap bitmap) {
					Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
					msg.thumbData = bmpToByteArray(bmp, false);
					finalWeixin.sendReq(req);
				}

				@Override
				public void failue() {
					Bitmap bmp;
					if (mBeFrom==1){
						bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.invite_friends), 90, 90, true);
					}else {
						bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.make_friend_share), 90, 90, true);
					}
					msg.thumbData = bmpToByteArray(bmp, false);
					finalWeixin.sendReq(req);
				}
			});
			if (!TextUtils.isEmpty(imageUrl)){
				downloadImage.execute(imageUrl);
			}else {
				Bitmap bmp;
				if (mBeFrom==1){
					bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.invite_friends), 90, 90, true);
				}else {
					bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.make_friend_share), 90, 90, true);
				}
				msg.thumbData = bmpToByteArray(bmp, false);
				finalWeixin.sendReq(req);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * doInBackground fetches and decodes params[0] off the main thread. onPostExecute then runs on
	 * the main thread and calls sucess only when both the bitmap and the callback are non-null.
	 */
	class DownloadImage extends AsyncTask<String, Void, Bitmap> {
		getSucess getSucess;
		public DownloadImage(getSucess getSucess) {
			this.getSucess=getSucess;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return this.getBitmapStream(params[0]);
		}

		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			if (bitmap != null&&getSucess!=null) {
				getSucess.sucess(bitmap);
			}else {
				getSucess.failue();
			}
		}

		/**
		 * Makes two GET requests to the same URI. The first stream is read only for dimensions
		 * (inJustDecodeBounds) and is consumed by that pass, so a fresh response is needed for the
		 * real decode at the computed sample size. Any exception leaves mBitmap null, which
		 * onPostExecute turns into failue. Once a client exists, its connection manager is shut
		 * down on every path.
		 */
		public Bitmap getBitmapStream(String uri) {
			HttpGet httpget = new HttpGet(uri);
			Bitmap mBitmap = null;
			HttpClient httpclient = null;
			HttpResponse httpResponse = null;
			try {
				httpclient = new DefaultHttpClient();
				httpResponse = httpclient.execute(httpget);
				InputStream stream = httpResponse.getEntity().getContent();
				BitmapFactory.Options options = new BitmapFactory.Options();
				// 先只读取尺寸，计算采样率后再重新请求并解码
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(stream, null, options);
				stream.close();
				options.inSampleSize = calculateInSampleSize(options, 200, 100);
				options.inJustDecodeBounds = false;
				stream = httpclient.execute(httpget).getEntity().getContent();
				mBitmap = BitmapFactory.decodeStream(stream, null, options);
				stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			return mBitmap;
		}

		/**
		 * Halves the image's half-size until either half-size, divided by the sample size, no
		 * longer exceeds the limit. Example with the 200x100 limits used above: a 1600x800 image
		 * gives ratios 800 and 400. At size 1, 400>100 and 800>200, so it doubles to 2. At 2,
		 * 200>100 and 400>200, so it doubles to 4. At 4, 100>100 fails, so it returns 4 and the
		 * decode is 400x200. A 300x90 image gives a height ratio of 45, which is not above 100, so
		 * it stays at 1.
		 */
		public int calculateInSampleSize(BitmapFactory.Options options,
										 int reqWidth, int reqHeight) {
			int height = options.outHeight;
			int width = options.outWidth;
			int inSampleSize = 1;
			if (height > reqHeight || width > reqWidth) {
				int heightRatio = (height / 2);
				int widthRatio = (width / 2);
				while (((heightRatio / inSampleSize) > reqHeight)
						&& ((widthRatio / inSampleSize) > reqWidth)) {
					inSampleSize *= 2;
				}
			}
			return inSampleSize;
		}
	}
	/**
	 * Encodes as PNG, which is lossless, so the quality argument 90 has no effect. With
	 * needRecycle true, bmp is freed after encoding and must not be used afterward; both WeChat
	 * paths pass false.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp,
										final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 90, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
