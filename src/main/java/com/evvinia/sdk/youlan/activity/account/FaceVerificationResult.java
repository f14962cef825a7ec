/*
 * Shows the outcome of a face-verification attempt. On launch it plays a scan animation and asks
 * the server for an upload token and file URL. It then uploads the local face image named in the
 * intent and submits that URL for identification, showing success, failure or a pending state.
 * onActionCompleted chains these steps by action name, so each request starts only after the
 * previous one has answered. The animation field acts as a busy flag: while it is non-null the
 * confirm button is disabled and back is ignored, and isTry and isReRequest decide what the
 * confirm button does after a failure.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.authentication.CheckAllLimitsActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file.FileManager;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file.UploadClientListener;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpClients;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

public class FaceVerificationResult extends BaseActivity implements View.OnClickListener,IHttpHandler{
	
	private final String TAG = FaceVerificationResult.class.getSimpleName();
	
	/** 背景扫描动画图层 **/
	private ImageView iv_head_icon_layer;
	
	/** 扫描动画 **/
    private Animation animation;
	
	private Button btn_true,btn_left;
	private ImageView iv_head_icon;
	private TextView tv_face_verification_hint;
	private RelativeLayout rl_face_verification_apply;
	
	private LinearLayout ll_face_verification_fail,ll_face_fail_num;
	private TextView tv_face_status_tag,tv_face_fail_num,tv_face_fail_info;
	
	
	/** 待上传的图片名 **/
	private String imgName;
	
	/**
	 * True only after an identification failure whose SFRZ is "1"; the confirm button then reopens
	 * face capture instead of resubmitting.
	 */
	private boolean isTry = false;
	
	/** 标记图片上传失败后的再次请求 **/
	private boolean isReRequest = false;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_face_verification_result, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("实名认证");
		btn_left = (Button) this.findViewById(R.id.btn_left);
		btn_left.setOnClickListener(this);	
		rl_face_verification_apply = (RelativeLayout) this.findViewById(R.id.rl_face_verification_apply);
		iv_head_icon = (ImageView) this.findViewById(R.id.iv_head_icon);
		iv_head_icon_layer = (ImageView) this.findViewById(R.id.iv_head_icon_layer);
		tv_face_verification_hint = (TextView) this.findViewById(R.id.tv_face_verification_hint);
		btn_true = (Button) this.findViewById(R.id.btn_true);
		btn_true.setOnClickListener(this);
		
		//初始化标题右侧按钮
		Button btn_right = getTitlebarView().getRightBtn();
		// The cast requires the title bar's right button to carry RelativeLayout parameters; the
		// button is stretched to the bar's full height and sized to its text.
		RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) btn_right.getLayoutParams();
		rllp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		rllp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		
		btn_right.setLayoutParams(rllp);
		btn_right.setText("我的额度");
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setOnClickListener(this);
		getTitlebarView().getLeftBtn().setOnClickListener(this);
		
		if (getIntent() != null) {
			
			// File name under FileManager's currentDir that uploadFace reads; starting the
			// animation before the token request keeps the confirm button disabled and back
			// blocked until a result or failure arrives.
			imgName = getIntent().getStringExtra("imgName");
			
			/** 启动加载动画 **/
			startAnim();
			
			/** 获取图片上传token **/
			doGetImagePath();
			
			// 认证失败视图
			ll_face_verification_fail = (LinearLayout) this.findViewById(R.id.ll_face_verification_fail);
			ll_face_fail_num = (LinearLayout) this.findViewById(R.id.ll_face_fail_num);
			
			tv_face_status_tag = (TextView) this.findViewById(R.id.tv_face_status_tag);
			tv_face_fail_num = (TextView) this.findViewById(R.id.tv_face_fail_num);
			tv_face_fail_info = (TextView) this.findViewById(R.id.tv_face_fail_info);
			
		}
	}

	/**
	 * 获取图片上传路径
	 */
	private void doGetImagePath(){
		// Requests a single jpg upload token bound to the current session; the response's token
		// and fileUrl feed uploadFace.
		JSONObject param = new JSONObject();
		String type = "reqtoken";
		param.put("reqType",type);
		param.put("platform", "00004");
		param.put("fileFormat", "jpg");
		param.put("msgType", "02"); // 图片消息类型
		String sessionId = HttpClients.getInstance().getSessionId();
		param.put("sessionId", sessionId); // 会话标识
		param.put("msgNums", "1"); // 请求获取token 的数量
		HttpReqs.doGetImagePath(mActivity, param, new HResHandlers(this,
							"doGetImagePath"));
	}
	
	/**
	 * 图片上传
	 * @param token
	 * @param path
	 */
	private void uploadFace(String token,final String path){
		// The local source is currentDir joined with imgName, while path is the server fileUrl,
		// which is passed to faceIdentification on success so the server identifies the uploaded
		// copy.
		final FileManager fileM = FileManager.instance(mActivity);
		fileM.uploadFaceImg(fileM.currentDir + File.separator + imgName , path, token, HttpClients.getInstance().getSessionId(), new UploadClientListener() {
			
			@Override
			public void onUploadSuccess() {
				faceIdentification(path);
			}
			
			@Override
			public void onUploadFail(String reCode, String rspMsg) {
				
				// The UI changes are posted with runOnUiThread, so views are touched on the main
				// thread whichever thread reports the failure.
				FaceVerificationResult.this.runOnUiThread(new Runnable(){

					@Override
					public void run() {
						
						/** 停止加载动画 **/
						stopAnim();
						
						// Lets the confirm button, relabelled "重新提交", restart the token request
						// and upload rather than close the screen.
						isReRequest = true;
						
						rl_face_verification_apply.setVisibility(View.GONE);
						ll_face_verification_fail.setVisibility(View.VISIBLE);
						tv_face_status_tag.setText("信息提交失败");
						ll_face_fail_num.setVisibility(View.GONE);
						tv_face_fail_info.setText("网络状态不佳，认证信息提交失败，建议在WIFI下进行操作");
						
						btn_true.setText("重新提交");
						
					}
					
				});
				
			}
			
			@Override
			public void onUploading(final long currentPercent, final long totalPercent) {
			}
			
			@Override
			public void onUploadBegin(final long totalSize, long startPercent) {
			}
		});
	}
	
	
	/**
	 * 人脸识别上传图片至服务器
	 */
	private void faceIdentification(String faceImg){
		JSONObject param = new JSONObject();
		// Account fields come from the static YouLanHomeActivity.mAccountInfo, which must already
		// be populated; ZMLJ carries the server file URL from the token response.
		param.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		param.put("SHBH", YouLanHomeActivity.mAccountInfo.RLRZ_SH);
		param.put("SHDD", HttpReqs.getJRLS());
		param.put("ZMLJ", faceImg);
		param.put("ZDLX", 4);
		param.put("ZJLX", "01");
		param.put("LYLX", "08");
		
		HttpReqs.doFaceIdentification(mActivity, param,
							new HResHandlers(this, "faceIdentification"));
	}

	@Override
	public void onStartReq() {
		
	}
	
	@Override
	public void onFinishReq() {
		
	}
	
	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		// Dispatch uses the action name given to each HResHandlers, so these strings must match
		// the ones used when the requests are sent.
		if("faceIdentification".equals(actionName)){
			
			/** 停止加载动画 **/
			stopAnim();
			
			// Cleared so that a later failure view's confirm button does not restart the upload.
			isReRequest = false;
			
			// A missing SBZT reads as -1 and lands in the pending branch; only 0 counts as success
			// and only 2 as failure.
			long acStatus = reVal.optLong("SBZT",-1);
			if(acStatus == 0){
				
				iv_head_icon.setVisibility(View.VISIBLE);
				iv_head_icon.setImageResource(R.drawable.face_verification_succ);
				tv_face_verification_hint.setText("恭喜您人脸识别认证成功");
				
			}else if(acStatus == 2){

				rl_face_verification_apply.setVisibility(View.GONE);
				ll_face_verification_fail.setVisibility(View.VISIBLE);
				tv_face_status_tag.setText("人脸识别失败");
				
				// SFRZ "1" allows another capture attempt; any other value steers the user to
				// ID-card registration instead.
				isTry = "1".equals(reVal.optString("SFRZ"));
				
				if(isTry){
					ll_face_fail_num.setVisibility(View.VISIBLE);
					// Remaining attempts are SBZS minus SBCS, for example SBZS 3 and SBCS 1
					// display "2".
					tv_face_fail_num.setText((reVal.optLong("SBZS") - reVal.optLong("SBCS")) + "");
					tv_face_fail_info.setText(getResources().getString(R.string.face_verification_fail_hint_info));
					
					btn_true.setText("重试");
				}else{
					ll_face_fail_num.setVisibility(View.GONE);
					tv_face_fail_info.setText(getResources().getString(R.string.face_verification_fail_hint_info1));
					btn_true.setText("身份证登记");
				}
			}else{
				
				iv_head_icon.setVisibility(View.VISIBLE);
				iv_head_icon.setImageResource(R.drawable.face_verification_ing);
				tv_face_verification_hint.setText("当前等待人数较多，认证结果将稍后反馈");
			}
			
			
		}else if("doGetImagePath".equals(actionName)){
			
			// The animation keeps running across this step, so the button stays disabled through
			// the upload and the identification request.
			uploadFace(reVal.optString("token"), reVal.optString("fileUrl"));
			
		}else if("getAllRiskLimits".equals(actionName)){
			// Pairs with the showLoadingDialog call made in onClick before getAllRiskLimits.
			dismissLoadingDialog();
			Bundle data = new Bundle();
			data.putString("allLevelInfo", reVal.toString());
			data.putLong("currentLevel", YouLanHomeActivity.mAccountInfo.safetyLevel);
			toActivity(CheckAllLimitsActivity.class,data,false);
		}
	}
	
	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		
		// The two chain requests use the scan animation rather than the loading dialog, so their
		// failure stops the animation and re-enables the button and back. The failure view is not
		// shown here, so a later confirm press simply closes the screen.
		if("faceIdentification".equals(actionName) || "doGetImagePath".equals(actionName)){
			/** 停止加载动画 **/
			stopAnim();
		}else{
			dismissLoadingDialog();
		}
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
		
	}
	
	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	
	/**
	 * 开始人脸扫描动画
	 */
	private void startAnim(){
		
	    iv_head_icon_layer.setVisibility(View.VISIBLE);
	    
        animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_scan_face);
        iv_head_icon_layer.startAnimation(animation);
		
		//添加动画时，禁用按钮
		btn_true.setEnabled(false);
		
	}
	
	/**
	 * 结束人脸扫面动画
	 */
	private void stopAnim(){
	    
		iv_head_icon_layer.clearAnimation();
	    animation.cancel();
	    animation = null;
	    
	    iv_head_icon_layer.setVisibility(View.GONE);
		
		//移除动画时，启用按钮
		btn_true.setEnabled(true);
		
	}
	
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int viewId = v.getId();
		if (viewId == R.id.btn_right) {
			// 查看风险额度控制
			showLoadingDialog();
			getAllRiskLimits();
		} else if (viewId == R.id.btn_true) {
		
			// While the apply layout is visible (success or pending), the failure view is not
			// shown and the press falls through to finish.
			if(ll_face_verification_fail.isShown()){ //只有人脸认证失败之后的按钮才有效
				if(isTry){
					
					// Opens capture, passing this class's simple name, then falls through to
					// finish so this result screen closes.
					FaceVerificationActivity.startActivity(mActivity, FaceVerificationResult.class.getSimpleName());
				
				}else if(isReRequest){
					
					startAnim();
					doGetImagePath();
					return;
				
				}
			
			}
			
			// The screen closes on every btn_true press except a resubmit, which stays to show its result.
			finish();
			
		} else if (viewId == R.id.btn_left) {
			onBackPressed();
		}
	}
	
	private void getAllRiskLimits(){
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		HttpReqs.doGetPayRiskLimits(mActivity, params, new HResHandlers(this, "getAllRiskLimits"));
		
	}
	
	@Override
	public void onBackPressed() {
		// animation is null only after stopAnim, so back is ignored while a chain request is in
		// flight.
		if(animation == null){ // 加载动画进行中时，点击“返回键”不能退出本类
			super.onBackPressed();
		}
	}
	
	/**
	 * imgName must name a file already saved under FileManager's currentDir, since uploadFace
	 * reads it from there.
	 */
	public static void startActivity(Activity context, String imgName) {

		Intent intent = new Intent(context, FaceVerificationResult.class);
		intent.putExtra("imgName", imgName);
		context.startActivity(intent);
	}

}
