/*
 * Gates entry to the face check and shows a hint with a button that opens TakePhotosActivity for a
 * front-camera shot. It then caches the returned photo under a time-based name and hands that name
 * to FaceVerificationResult. The photo travels through the static TakePhotosActivity.faceImg,
 * which this screen recycles and clears once the photo is cached.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file.FileManager;

/**
 * 人脸认证的拍照页：说明之后拍一张正面照，存入 FileManager 的目录，交给 FaceVerificationResult
 * 上传并认证。
 * <p>绑卡之后（从 AddCardActivity 进入）只有在 {@link #FaceCheck} 被置上时才做人脸认证，
 * 即用户从"我的认证""添加账户""卡详情"发起的绑卡；进入后复位。</p>
 */
public class FaceVerificationActivity extends BaseActivity {

	/** 本次绑卡之后需要人脸认证 */
	public static boolean FaceCheck = false;

	private static final int REQ_TAKE_PHOTO = 1;

	public static void startActivity(Context context, String fromActivity) {
		// Coming from AddCardActivity with the flag unset returns without opening anything. Any
		// other caller opens the page whatever the flag holds.
		if (AddCardActivity.class.getSimpleName().equals(fromActivity) && !FaceCheck) {
			return;
		}
		// Any call that gets past the check uses up the flag, so a later bind from AddCardActivity
		// is skipped until someone sets it again.
		FaceCheck = false;
		Intent intent = new Intent(context, FaceVerificationActivity.class);
		intent.putExtra("fromActivity", fromActivity);
		context.startActivity(intent);
	}

	@Override
	public void setLayout() {
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView hint = new TextView(this);
		hint.setText("请将面部正对屏幕，保持光线充足，拍摄一张清晰的正面照片");
		hint.setGravity(Gravity.CENTER);
		int pad = (int) (24 * getResources().getDisplayMetrics().density);
		hint.setPadding(pad, pad, pad, pad);
		content.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Button start = new Button(this);
		start.setText("开始拍照");
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cleared so that TakePhotosActivity picks the front camera. That activity reads
				// the flag once in onCreate and resets it itself.
				TakePhotosActivity.isForSXJ = false;
				startActivityForResult(new Intent(mActivity, TakePhotosActivity.class), REQ_TAKE_PHOTO);
			}
		});
		content.addView(start, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(content, FLAG_TITLE_LINEARLAYOUT);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("人脸识别");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled shot, another request, or an image that would not decode leaves this page
		// open, so the user can try again.
		if (requestCode != REQ_TAKE_PHOTO || resultCode != Activity.RESULT_OK || TakePhotosActivity.faceImg == null) {
			return;
		}
		// The millisecond time keeps names from separate shots apart within the cache directory.
		String imgName = "face_" + System.currentTimeMillis() + ".jpg";
		FileManager.instance(mActivity).cacheDef(TakePhotosActivity.faceImg, imgName);
		// Recycled only after cacheDef has used it. Nulling the static field stops a later result
		// from picking up a spent bitmap.
		TakePhotosActivity.faceImg.recycle();
		TakePhotosActivity.faceImg = null;
		FaceVerificationResult.startActivity(mActivity, imgName);
		// Finishing here means Back from the result page does not return to the photo hint.
		finish();
	}
}
