/*
 * Hosts the camera preview and on-screen prompts for a liveness check, and relays its outcome.
 * newInstance validates inputs and sets up the pair-verification client. It also writes camera
 * selection and preview options into the host activity's intent, and maps the parameter's
 * pair-verification mode to a type and a range count. onAttach starts a camera handler thread,
 * onCreateView builds the views and starts the photo module, and onResume starts a background
 * thread that builds a VerificationManager and routes preview frames to it on that handler thread.
 * The manager then calls back through the listener methods here for prompts, audio, dialogs,
 * collected frames and the final result. The result is translated into failure codes for the
 * handler and uploaded, and prepareResource must run before onResume because it is the only place
 * the native action verifier is created.
 */
package com.zaltevio.face.yitufaceverificationsdk.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zaltevio.camerasdk.PhotoModule;
import com.zaltevio.face.nativecode.facial_action.NativeFacialActionVerifier;
import com.zaltevio.face.utilities.backend.ServiceURLs;
import com.zaltevio.face.utilities.configs.ApplicationParameters;
import com.zaltevio.face.utilities.configs.FacialActionType;
import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.datatype.ActionResult;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.utilities.utils.FileUtil;
import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.utilities.utils.ResourceGetter;
import com.zaltevio.face.utilities.utils.ZipUtil;
import com.zaltevio.face.yitufaceverificationsdk.activities.FacialVerificationListener;
import com.zaltevio.face.yitufaceverificationsdk.activities.VerificationProgressListener;
import com.zaltevio.face.yitufaceverificationsdk.backend.FacePairVerifierClientIf;
import com.zaltevio.face.yitufaceverificationsdk.backend.SdkServiceInitializer;
import com.zaltevio.face.yitufaceverificationsdk.backend.SdkSessionInitializer;
import com.zaltevio.face.yitufaceverificationsdk.backend.VerificationResultUploader;
import com.zaltevio.face.yitufaceverificationsdk.controller.VerificationManager;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;
import com.zaltevio.face.yitufaceverificationsdk.datatype.LivenessDetectionParameter;
import com.zaltevio.face.yitufaceverificationsdk.datatype.PairVerificationConfig;
import com.zaltevio.face.yitufaceverificationsdk.handler.LivenessVerificationHandlerIf;
import com.zaltevio.face.yitufaceverificationsdk.liveness_detection.facial_action_verifier.FacialActionVerifier;
import com.zaltevio.face.yitufaceverificationsdk.views.InstructionView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Implements both listener interfaces itself, so the VerificationManager it creates reports
 * progress, prompts and results straight back to this instance.
 */
@Instrumented
public class LivenessDetectionFragment extends Fragment implements FacialVerificationListener,
        VerificationProgressListener {
    /**
     * Serves as both the lock and the flag that keeps initVerification from starting a second run.
     * The shown code sets it to true and never back to false, so a second onResume on the same
     * instance reports result 7 instead of starting again.
     */
    private Boolean isRunning = false;
    public static final String TAG = LivenessDetectionFragment.class.getSimpleName();
    private RelativeLayout faceSkeletonLayout;///< 人脸骨架图像布局
    private PairVerificationConfig pairVerificationConfig; ///< 比对配置
    private HandlerThread handlerThread;///< 处理线程
    private Handler cameraHandler;///< 摄像头Handler
    private UserInfo userInfo;///< 用户信息
    private Activity activity;///< Activity
    private String packageName;///< 包名
    private View rootView;///< 根
    private VerificationManager verificationManager;///< 总管理
    private LivenessVerificationHandlerIf verificationHandler;///< 回调
    private AccessInfo accessInfo;///< 权限信息
    private String androidId;///< Android ID
    private PhotoModule photoModule;///< 拍照
    private MediaPlayer mediaPlayer;///< 播放器
    private ProgressDialog waitDialog;///< 等待信息显示
    private Handler uiHandler;///< UI Handler
    private boolean useBackCamera = false;///< 是否使用后置摄像头
    /**
     * Derived in newInstance from the pair-verification mode: 0 for mode 0 and for unknown modes,
     * 3 for modes 1 and 3, and 1 for modes 2 and 4.
     */
    private int pairVerificationType = 0;///< 比对类型
    private FacialActionVerifier actionVerifier;///< 动作检测
    private LivenessDetectionParameter livenessParameter;///< 配置
    private FacePairVerifierClientIf pairVerifierClient;///< 比对
    /**
     * Filled by onPairVerificationImg and handed to the result handler, then set to null once the
     * result has been delivered.
     */
    private List<DetectionFrame> detectionFrames;///< 动作帧信息列表
    private TextView frameRateText;///< 帧率显示
    /**
     * Overwritten by each onPairVerificationImg call, so the result handler receives the one from
     * the last call.
     */
    private String signature;///< 比对图像的签名
    /**
     * When false, initVerification builds the manager without starting it, and the caller must
     * call start() afterwards.
     */
    private boolean startImmediately = true; ///< 初始化完成后立即开始比对
    private Animation slideInAnimation; ///< 动画
    private Animation slideOutAnimation; ///< 动画
    private Animation flashBackAnimation; ///< 动画
    private Animation flashOutAnimation; ///< 动画
    /**
     * Holds two entries: index 0 is the visible prompt, and index 1 is the spare one that
     * nextAction slides in while the first is updated.
     */
    private ArrayList<InstructionView> instructionViews; ///< 动作提示图像显示
    private ViewFlipper instructionView; ///< 动作提示图像显示

    static {
        // Loaded when the class initializes; if the native library is absent from the app, class
        // loading fails with UnsatisfiedLinkError before any instance exists.
        System.loadLibrary("facial_action");
    }

    /**
     * 回收Fragment中的资源
     */
    public void destory(){
        // Can run after onCreateView failed, when instructionViews is still null. The resulting
        // NullPointerException is swallowed, and the finally block still clears the references and
        // releases the media player.
        try{
            activity = null;
            for (int i = 0; i < instructionViews.size(); i++) {
                instructionViews.get(i).release();
            }
            System.gc();
        }catch (NullPointerException e){
        }finally {
            instructionViews = null;
            detectionFrames = null;
            verificationHandler = null;
            verificationManager = null;
            uiHandler = null;
            instructionView = null;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            rootView = null;
        }
    }

    /**
     * 工厂函数
     *
     * @param activity                    CurrentActivity
     * @param userInfo                    用户信息
     * @param livenessDetectionParameter  配置信息
     * @param livenessDetectionHandlerIf  结果处理接口类
     * @param facePairVerifierClient      比对客户端
     * @return Liveness detection Fragment
     * @throws IllegalArgumentException 输入参数为null时抛出该异常。
     */
    public static LivenessDetectionFragment newInstance(Activity activity,
                                                        UserInfo userInfo,
                                                        LivenessDetectionParameter livenessDetectionParameter,
                                                        LivenessVerificationHandlerIf livenessDetectionHandlerIf,
                                                        FacePairVerifierClientIf facePairVerifierClient,
                                                        boolean startImmediately) throws IllegalArgumentException {
        // Only the activity, user info and parameter are checked. A null result handler is
        // accepted, and onFacialVerificationFinish then just logs; the client, however, is used
        // right away by initClient.
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        if (userInfo == null) {
            throw new IllegalArgumentException("userInfo is null");
        }
        if (livenessDetectionParameter == null) {
            throw new IllegalArgumentException("livenessDetectionParameter is null");
        }
        LivenessDetectionFragment fragment = new LivenessDetectionFragment();
        fragment.accessInfo = userInfo.getAccessInfo();
        fragment.activity = activity;
        fragment.userInfo = userInfo;
        fragment.verificationHandler = livenessDetectionHandlerIf;
        fragment.livenessParameter = livenessDetectionParameter;
        fragment.photoModule = new PhotoModule();
        fragment.packageName = activity.getPackageName();
        // The device ID read here is later passed to VerificationResultUploader with each result
        // upload.
        fragment.androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        fragment.startImmediately = startImmediately;
        new Date();
        // One player is created per fragment and reused by playAudio and reset by onPause; destory
        // releases it.
        fragment.mediaPlayer = new MediaPlayer();
        fragment.pairVerifierClient = facePairVerifierClient;
        fragment.pairVerifierClient.initClient(
                ServiceURLs.getStartPairVerifySessionURL(),
                ServiceURLs.getPairVerifySesionURL(),
                ServiceURLs.getEndPairVerifySessionURL(),
                fragment.accessInfo);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        fragment.useBackCamera = livenessDetectionParameter.useBackCamera();
        int cameraType = fragment.useBackCamera ?
                Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;

        // Set the camera id, width and aspect ratio for camera plane
        for (int index = 0; index < numberOfCameras; index++) {
            Camera.getCameraInfo(index, cameraInfo);
            // Every camera with the requested facing overwrites the same extras, so with two
            // matching cameras the higher index wins. If none matches, no camera id or preview
            // size extras are written at all.
            if (cameraInfo.facing == cameraType) {
                activity.getIntent().putExtra("android.intent.extras.CAMERA_FACING", index);
                activity.getIntent().putExtra(
                        "max-preview-width",
                        livenessDetectionParameter.getMaxPreviewWidth());
                activity.getIntent().putExtra(
                        "target-preview-ratio",
                        livenessDetectionParameter.getAspectRatio());
            }
        }

        // The flip flags are written whether or not a matching camera was found.
        activity.getIntent().putExtra("preview-horizontal-flip",
                livenessDetectionParameter.isPreviewHorizontalFlip());
        activity.getIntent().putExtra("preview-vertical-flip",
                livenessDetectionParameter.isPreviewVerticalFlip());

        // 比对配置
        int highDynamicRangeNum = 1;
        // Modes map to (type, range count) as follows: 0 gives (0,1), 1 gives (3,1), 2 gives
        // (1,1), 3 gives (3,2) and 4 gives (1,2). Any other value is logged and keeps (0,1); for
        // example, mode 4 yields type 1 with a range count of 2.
        fragment.pairVerificationType = 0;
        switch (fragment.livenessParameter.getPairVerificationMode()) {
            case 0:
                break;
            case 1:
                fragment.pairVerificationType = 3;
                break;
            case 2:
                fragment.pairVerificationType = 1;
                break;
            case 3:
                fragment.pairVerificationType = 3;
                highDynamicRangeNum = 2;
                break;
            case 4:
                fragment.pairVerificationType = 1;
                highDynamicRangeNum = 2;
                break;
            default:
                LogUtil.e(TAG, "invalid pair verification mode: " +
                        fragment.livenessParameter.getPairVerificationMode());
                break;
        }
        // The config built here is what startPairVerificationSession sends with the user's
        // details; its third argument is left null.
        fragment.pairVerificationConfig = new PairVerificationConfig(
                fragment.pairVerificationType, highDynamicRangeNum, null);
        // Both initializers run on every newInstance call, before the fragment is returned.
        SdkSessionInitializer.initialize();
        SdkServiceInitializer.initialize();
        // Starts empty so that onPairVerificationImg can append frames to it.
        fragment.detectionFrames = new ArrayList<>();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try{
            // Resources are looked up by name in the host package at runtime, so the layout, view
            // ids, strings and animations must exist under these exact names in the app.
            rootView = inflater.inflate(ResourceGetter.getResourceIdByName(packageName, "layout",
                    "yitu_face_activity_verification"), container, false);
            // uiHandler runs on the main looper. updateUI, nextAction and setDebugSpeedText post
            // to it, and onStop clears and nulls it.
            uiHandler = new Handler(rootView.getContext().getMainLooper());
            // The photo module is bound to the preview view and started here; onResume, onPause
            // and onStop then drive it through the rest of its lifecycle.
            photoModule.init(activity, rootView.findViewById(ResourceGetter.getResourceIdByName(packageName, "id", "cameraPreviewView")));
            photoModule.setPlaneMode(false, false);
            photoModule.onStart();
            faceSkeletonLayout = (RelativeLayout) rootView.findViewById(ResourceGetter.getResourceIdByName(packageName,
                    "id", "faceSkeletonImageLayout"));
            instructionView = (ViewFlipper) rootView.findViewById(ResourceGetter.getResourceIdByName(packageName,
                    "id", "instructionView"));
            instructionViews = new ArrayList<>();
            // The order of these two adds matters, because nextAction treats index 0 as the
            // current prompt and index 1 as the spare.
            instructionViews.add(new InstructionView(activity, uiHandler,
                    instructionView.findViewById(ResourceGetter.getResourceIdByName(packageName, "id", "instroInstruct"))));
            instructionViews.add(new InstructionView(activity, uiHandler,
                    instructionView.findViewById(ResourceGetter.getResourceIdByName(packageName, "id", "dummyInstruct"))));
            InstructionView instructionView1 = instructionViews.get(0);
            // The first prompt shows the focus-and-start hint with its animation before any action
            // is requested.
            instructionView1.setInstructionText(getString(ResourceGetter.getResourceIdByName(packageName, "string", "yitu_face_hint_focus_and_start")));
            instructionView1.show();
            instructionView1.startAnimation();

            // prepare animations
            slideInAnimation = AnimationUtils.loadAnimation(activity, ResourceGetter.getResourceIdByName(packageName,
                    "anim", "yitu_face_slide_in"));
            slideOutAnimation = AnimationUtils.loadAnimation(activity, ResourceGetter.getResourceIdByName(packageName,
                    "anim", "yitu_face_slide_out"));
            flashBackAnimation = AnimationUtils.loadAnimation(activity, ResourceGetter.getResourceIdByName(packageName,
                    "anim", "yitu_face_flash_back"));
            flashOutAnimation = AnimationUtils.loadAnimation(activity, ResourceGetter.getResourceIdByName(packageName,
                    "anim", "yitu_face_flash_out"));

            // 帧率显示
            frameRateText = (TextView) rootView.findViewById(ResourceGetter.getResourceIdByName(packageName, "id", "frameRateText"));
        }catch (Exception e){
            // Any failure, such as the host activity having been destroyed, leaves later fields
            // unset and can return a null rootView; the error is only logged.
            LogUtil.e(TAG, "Activity被销毁, 无法重建活体检测Fragment. " +
                    "请确认APP销毁前已经调用recycleFragment()。在Activity重建后重新初始化活体检测SDK。" +
                    "否则会导致界面Crash!!!", e);
        }
        return rootView;
    }

    /**
     * 初始化，包括摄像头预览、动作检测模块、相关参数配置
     */
    private void initVerification() {
        // If a run was already started on this instance, the attempt is reported as result 7.
        // onFacialVerificationFinish maps that to failure code 32, and because the client passed
        // is null, nothing is uploaded.
        synchronized (isRunning) {
            if (isRunning) {
                LogUtil.w(TAG, "活体检测过程被中断，请用户重新进行验证");
                this.onFacialVerificationFinish(7,
                        0.0f,
                        "活体检测过程被中断",
                        null,
                        null,
                        null);
                return;
            }
            isRunning = true;
        }
        // The manager is built off the main thread; only the preview callback registration is
        // posted back to the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Liveness detection is switched on for any detection mode other than 0, and
                    // minPass and maxFail are passed from the parameter unchanged.
                    verificationManager = new VerificationManager(LivenessDetectionFragment.this,
                            actionVerifier,
                            pairVerifierClient,
                            useBackCamera,
                            pairVerificationType,
                            livenessParameter.getLivenessDetectionMode() != 0,
                            livenessParameter.getMinPass(), livenessParameter.getMaxFail());
                    verificationManager.setUserInfo(userInfo);
                    verificationManager.setFrameRateText(frameRateText);
                    verificationManager.setProgressListener(LivenessDetectionFragment.this);
                    LogUtil.e(TAG, "mVerificationManager" + verificationManager);
                    if (startImmediately) {
                        verificationManager.start();
                    }
                    else {
                        LogUtil.w(TAG, "[注意] 比对尚未开始，需要在Fragment的onResume被调用后，再调用SDK的start()方法启动比对");
                    }
                    // The preview callback is wired last, after the manager is configured, so
                    // frames reach it only once it is set up. Frames are delivered on
                    // cameraHandler, which onStop sets to null and only onAttach recreates.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                photoModule.setPreviewDataCallback(verificationManager, cameraHandler);
                            }
                            catch (NullPointerException e) {
                                LogUtil.e(TAG, "Photo module set callback", e);
                            }
                        }
                    });
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "Verification manager init", e);
                }
            }
        });
        thread.setName("LivenessDetectionFragmentInit");
        thread.start();
    }

    /*
     * 手动启动比对。当startImmediately为false时，需要在Fragment的onResume()
     * 被调用后，由用户手动调用该函数，才可以进行比对流程。
     */
    public void start() {
        // verificationManager is assigned on the init thread started by onResume and cleared in
        // onStop. This must therefore be called after that thread has built it and before the
        // fragment stops.
        verificationManager.start();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // photoModule is set only by newInstance, so a fragment instance created any other way
        // skips both the camera and the verification start here.
        if (photoModule != null) {
            photoModule.onResume();
            initVerification();
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        if (photoModule != null) {
            photoModule.onPause();
        }
        // Failures from the dialog and the player are ignored so pausing always completes. reset
        // returns the player to its idle state, ready for the next playAudio.
        try {
            if (waitDialog != null && waitDialog.isShowing()){
                waitDialog.dismiss();
            }
        } catch ( NullPointerException e ) {

        }
        try {
            mediaPlayer.reset();
        } catch ( NullPointerException e ) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Quitting the looper stops preview frames from being handled on this thread. Only
        // onAttach recreates it, so a later resume hands a null cameraHandler to
        // setPreviewDataCallback.
        if (handlerThread != null) {
            handlerThread.getLooper().quit();
            handlerThread = null;
            cameraHandler = null;
        }
        try {
            if (photoModule != null) {
                photoModule.onStop();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "停止摄像头模块出错(如果是用户切回应用后再出错，可以忽略)", e);
        }
        try {
            // Pending prompt posts, including the delayed second step of nextAction, are dropped
            // before the manager is stopped.
            if (uiHandler != null) {
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler = null;
            }
            if (verificationManager != null) {
                verificationManager.stop();
                verificationManager = null;
            }
        } catch ( Exception e ) {
            LogUtil.e(TAG, "停止处理线程失败", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases views, the player and references through destory after the platform's own
        // teardown.
        destory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new camera thread is created on each attach. Its handler is what the init thread later
        // hands to the photo module for preview callbacks.
        handlerThread = new HandlerThread("CameraPreviewHandler");
        handlerThread.start();
        cameraHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void prepareResource() throws IOException {
        try {
            // If the configured storage path is not a writable directory, both global paths are
            // redirected. STORAGE_PATH becomes the external storage root, and the old prefix
            // inside MODEL_PATH is replaced with it; for example, a MODEL_PATH of the old storage
            // path plus /model moves under external storage. These are static fields, so every
            // later reader sees the change.
            File file = new File(ApplicationParameters.STORAGE_PATH);
            if(!file.isDirectory() || !file.canWrite()) {
                ApplicationParameters.STORAGE_PATH = String.valueOf(Environment.getExternalStorageDirectory());
                ApplicationParameters.MODEL_PATH = ApplicationParameters.MODEL_PATH.replace(String.valueOf(file),
                        ApplicationParameters.STORAGE_PATH);
            }
            String modelZipPath = ApplicationParameters.STORAGE_PATH + "/yitu_face_model2.zip";
            String modelPath = ApplicationParameters.MODEL_PATH;
            String packageName = activity.getPackageName();

            int resourceId = ResourceGetter.getResourceIdByName(packageName, "raw", "yitu_face_model2");
            // The model archive is copied from a raw resource, overwriting any earlier copy
            // because append is false, and is then unpacked into the model path.
            FileUtil.copy(activity.getResources().openRawResource(resourceId),
                    new FileOutputStream(new File(modelZipPath), false));
            ZipUtil.extractFolder(modelZipPath, modelPath);

        } catch (IOException e) {
            // The error is logged and rethrown, so actionVerifier stays unset when copying or
            // extraction fails.
            LogUtil.e(TAG, "无法加载资源文件，请检查sdcard是否有读写权限", e);
            throw e;
        }

        // actionVerifier is assigned only here, and it must exist before onResume builds the
        // VerificationManager.
        actionVerifier = new NativeFacialActionVerifier();
        actionVerifier.initialize();
    }

    public void startPairVerificationSession() throws IOException, JSONException {
        // Sends the user's id, citizen id and name with the config from newInstance. A null or
        // empty session id afterwards is turned into an IOException, so callers handle it like a
        // network failure.
        pairVerifierClient.startSession(userInfo.getUserId(), // 用户ID
                userInfo.getCitizenId(),// 身份证号
                userInfo.getUserName(), // 姓名
                pairVerificationConfig); // 比对相关配置信息
        if (pairVerifierClient.getSessionId() == null || pairVerifierClient.getSessionId().isEmpty()) {
            throw new IOException("无法启动比对会话, 请检查手机是否可以连接到网络");
        }
    }

    @Override
    public void updateUI(int i, final String hintText, final String stepHintText) {
        try {
            // Hints are applied 500 ms later on the main thread, and a null text skips that line.
            // If onStop has already nulled uiHandler, the NullPointerException is swallowed and
            // the update is dropped.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (hintText != null) {
                            showHint(hintText);
                        }
                        if (stepHintText != null) {
                            showStepHint(stepHintText);
                        }
                    } catch ( NullPointerException e ) {
                        LogUtil.e(TAG, "updateUI", e);
                    }catch (IllegalStateException e) {
                        LogUtil.e(TAG, "updateUI", e);
                    }
                }
            }, 500);
        } catch ( NullPointerException e ) {

        }
    }

    @Override
    public void updateTimeOut(long l) {

    }
    @Override
    public void updateProgress(final int progress, final ProgressStatus status) {

    }


    private void showHint(String hint) {

    }

    private void showStepHint(String stepHint) {

    }

    /**
     * 校验结果返回
     * @param verificationResult 校验结果码
     * @param pairVerificationScore 对比分数
     * @param score_info 分数信息
     * @param actionResults 活体动作序列结果
     * @param userInfo 用户信息
     * @param pairVerifierClient 比对类
     */
    @Override
    public void onFacialVerificationFinish(final int verificationResult,
                                           final float pairVerificationScore,
                                           final String score_info,
                                           final List<ActionResult> actionResults,
                                           final UserInfo userInfo,
                                           final FacePairVerifierClientIf pairVerifierClient) {
        // Without a handler there is no one to notify, so neither the callbacks nor the upload
        // run.
        if (verificationHandler == null) {
            LogUtil.e(TAG, "未设置结果响应回调，返回");
            return;
        }
        // The parameter here shadows the field. A null client, as in initVerification's interrupt
        // report, gives the session id "invalid" and skips the upload.
        final String sessionId = pairVerifierClient != null ?
                pairVerifierClient.getSessionId() : "invalid";
        // The current frame list is captured before the callback thread can null the field, so the
        // upload below still receives it.
        final List<DetectionFrame> frames = detectionFrames;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Result codes become failure codes for the handler: 1 gives 16, 2 gives 4, 8
                    // stays 8, 3 and 6 give 64, 5 gives 128, 4 gives 256 and 7 gives 32. Only 0 is
                    // reported as success, and any other code is logged without a success or
                    // failure call.
                    if (verificationResult == 0) {
                        verificationHandler.onVerificationSuccess(pairVerificationScore, score_info);
                    }
                    else if (verificationResult == 1) {
                        verificationHandler.onVerificationFail(
                                16, pairVerificationScore, score_info);
                    }
                    else if (verificationResult == 2) {
                        verificationHandler.onVerificationFail(
                                4, pairVerificationScore, score_info);
                    }
                    else if (verificationResult == 8) {
                        verificationHandler.onVerificationFail(
                                8, pairVerificationScore, score_info);
                    }
                    else if (verificationResult == 3
                            || verificationResult == 6) {
                        verificationHandler.onVerificationFail(
                                64, pairVerificationScore, score_info);
                    }
                    else if (verificationResult == 5) {
                        verificationHandler.onVerificationFail(
                                128, pairVerificationScore, score_info);
                    }

                    else if (verificationResult == 4) {
                        verificationHandler.onVerificationFail(
                                256,
                                pairVerificationScore,
                                score_info);
                    }
                    else if (verificationResult == 7) {
                        verificationHandler.onVerificationFail(
                                32,
                                pairVerificationScore,
                                score_info);
                    }
                    else {
                        LogUtil.e(TAG, "错误的比对结果: " + verificationResult);
                    }
                    // Frames and the signature are delivered even when the result code was
                    // unknown. Afterwards the list and handler are nulled, so later
                    // onPairVerificationImg calls are dropped and a repeated finish returns early.
                    verificationHandler.onPairVerificationImg(detectionFrames, sessionId, signature);
                    detectionFrames = null;
                    verificationHandler = null;
                } catch (Exception e) {
                    LogUtil.e(TAG,"无法调用结果处理回调函数: ", e);
                }
            }
        })).start();

        // The upload is started from the calling thread, alongside the callback thread, and uses
        // the captured frame list.
        if (pairVerifierClient != null) {
            (new VerificationResultUploader(accessInfo, androidId)).
                    upload(activity, actionResults,
                            verificationResult, pairVerificationScore, frames,
                            userInfo, pairVerifierClient.getSessionId());
        }
    }

    @Override
    public void playAudio(final int audioType) {
        // An unmapped type yields a null Uri. Any IOException, NullPointerException or
        // IllegalStateException from the player is logged, and that sound is skipped.
        Uri audioUri = getAudioUri(audioType);
        try {
            // Stopping and resetting first lets a new prompt cut off one that is still playing,
            // and reset puts the player back in the idle state that setDataSource requires.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(activity, audioUri);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            LogUtil.e(TAG, "fail to set data source for audio player", e);
        } catch ( NullPointerException e ) {
            LogUtil.e(TAG, "", e);
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, "fail to play audio type: " + audioType, e);
        }
    }

    @Override
    public void finalize() {
        System.gc();
    }

    private Uri getAudioUri(int audioType) {
        // Maps audio types to raw resources in the host package, built as an android.resource URI
        // from the resource id. The mapping is 1 eye close, 2 mouth open, 3 head left, 4 head
        // down, 5 head up, 6 head right, 7 failure, 8 pass, 9 next action, 10 get ready, 11 not
        // the user and 12 time out. A lookup exception returns null.
        switch (audioType){
            case 2:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_mouth_open_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 1:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_eye_close_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 5:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_head_up_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 4:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_head_down_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 3:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_head_left_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 6:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_head_right_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 10:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_get_ready_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 9:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_next_action_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 11:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_not_user_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 12:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_time_out_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 8:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_verification_pass_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }
            case 7:
                try {
                    return Uri.parse("android.resource://" + packageName + "/" +
                            ResourceGetter.getResourceIdByName(
                                    packageName, "raw", "yitu_verification_fail_audio"));
                } catch ( NullPointerException e ) {
                    LogUtil.e(TAG, "", e);
                    return null;
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, "", e);
                    return null;
                }

        }
        // Reached for any type without a case, such as 0 or 13.
        return null;
    }

    @Override
    public void playSampleVideo(int facialActionType) {

    }

    @Override
    public void stopSampleVideo() {

    }

    /**
     * 等待，显示对话框
     * @param waitTime 等待时间
     * @param suggest 动作提示
     */
    @Override
    public void popWaitToast(final long waitTime, final String suggest) {
        // Once destory has cleared activity, wait requests are ignored.
        if (activity == null) {
            return;
        }
        try {
            // An existing dialog is dismissed from the calling thread before a new one is created
            // on the UI thread. The new dialog is indeterminate and shows the suggestion as its
            // message.
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            (activity).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    waitDialog = ProgressDialog.show(activity, "请稍候", suggest, true);
                }
            });
        } catch (NullPointerException e) {
            LogUtil.e(TAG, "mActivity is null");
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, "Cannot popWaitToast");
        }
    }

    @Override
    public void withDrawToast() {
        if (waitDialog != null) {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (waitDialog) {
                            if (waitDialog.isShowing()) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        waitDialog.dismiss();
                                    }
                                });
                            }
                        }
                    } catch ( NullPointerException e ) {

                    } catch (IllegalStateException e) {
                        LogUtil.e(TAG, "Cannot withDrawToast");
                    }
                }
            })).start();
        }
    }

    @Override
    public void readyVideo(int facialActionType) {

    }

    @Override
    public void updateReadyNotification(boolean ready) {

    }

    @Override
    public void onPairVerificationImg(final List<DetectionFrame> actionImages,
                                      final String signature) {
        // Frames are collected only while a result handler is set. After
        // onFacialVerificationFinish has delivered them, both the handler and the list are null,
        // so incoming frames are logged and dropped; the latest signature replaces any earlier
        // one.
        if (verificationHandler != null){
            try {
                this.signature = signature;
                detectionFrames.addAll(actionImages);
            } catch ( NullPointerException e ) {
                LogUtil.e(TAG, e.toString());
            }
        } else {
            LogUtil.w(TAG, "mLivenessDetectionHandlerIf is null");
        }
    }

    @Override
    public void nextAction(final int facialActionType, final long timeOutInMilliSec) {
        // Runs two steps on the main thread. First the spare prompt at index 1 receives the new
        // action text and slides in over the current one, which is reset to action type 0 and
        // given the same text. 700 ms later the flipper flashes back to the current prompt, now
        // carrying the action type and timeout, and its countdown starts; both posts go to the
        // same handler, so they keep this order.
        final InstructionView currentInstructionView = instructionViews.get(0);
        final InstructionView nextInstructionView = instructionViews.get(1);
        // The text is computed and set on the spare view from the caller's thread, before the
        // first post runs.
        final String instructionText = FacialActionType.FacialActionTypeToString(
                facialActionType);
        nextInstructionView.setInstructionText(instructionText);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    nextInstructionView.show(); // 显示隐藏的虚拟TextView

                    currentInstructionView.stopAnimation();

                    // 动画
                    instructionView.setInAnimation(slideInAnimation);
                    instructionView.setOutAnimation(slideOutAnimation);

                    currentInstructionView.setActionType(0);

                    // showNext moves to index 1 with the slide animations just set, so the current
                    // view's text is changed while it is hidden.
                    instructionView.showNext();

                    // 设置下一个句子
                    currentInstructionView.setInstructionText(instructionText);
                } catch (Exception e) {
                    LogUtil.e(TAG, "动作提示动画被取消", e);
                }
            }
        });
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    instructionView.setInAnimation(flashBackAnimation);
                    instructionView.setOutAnimation(flashOutAnimation);
                    // The timeout is set first and startCountDown comes last, once the prompt is
                    // back in front with its action type.
                    currentInstructionView.setTimeOut(timeOutInMilliSec);
                    currentInstructionView.show(); // 动作提示可见
                    currentInstructionView.setActionType(facialActionType);
                    instructionView.showPrevious();
                    currentInstructionView.startCountDown();
                } catch (Exception e) {
                    LogUtil.e(TAG, "动作提示动画被取消", e);
                }
            }
        }, 700);
    }

    @Override
    public void setDebugSpeedText(final String debugText) {
        try {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Visibility is reread from the global SHOW_DEBUG_TEXT on every post, so a
                        // change takes effect at the next update; the text is set even while
                        // hidden.
                        frameRateText.setVisibility(ApplicationParameters.SHOW_DEBUG_TEXT ?
                                View.VISIBLE : View.INVISIBLE);
                        frameRateText.setText(debugText);
                    }catch (Exception ex) {
                        LogUtil.e(TAG, "无法设置调试文字", ex);
                    }
                }
            });
        } catch ( NullPointerException e ) {

        } catch (IllegalStateException e) {
            LogUtil.e(TAG, "Cannot set Debug speed test");
        }
    }

    public long getAverageRTT() {
        // Delegates to the pair-verification client supplied to newInstance.
        return pairVerifierClient.getAverageRTT();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // VdsAgent is informed after the platform handles the change, as is done in onResume and
        // onPause.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Like onHiddenChanged, this forwards the new visibility to VdsAgent after the platform's
        // handling.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
