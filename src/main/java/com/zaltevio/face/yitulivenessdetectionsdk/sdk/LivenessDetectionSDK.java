/*
 * Holds the configuration for one liveness-detection session, converts it into the parameter,
 * listener and client objects of YituFaceVerificationSDK, and builds a LivenessDetectionFragment
 * from them. init() records the activity and user, marks the state as initialized, and then works
 * on the UI thread: it maps the pair-verification count to a step code, packs the parameters and
 * creates the fragment. A background thread then opens a pair-verification session if the count is
 * above zero, prepares resources, and reports the result to the listener on the UI thread. start()
 * starts the fragment, and recycleFragment() removes it and resets the state. The setters replace
 * configuration only while the fragment is absent or not added, and several methods write
 * process-wide static flags in ApplicationParameters and LogUtil.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.sdk;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Resources;

import com.zaltevio.camerasdk.utils.CameraUtil;
import com.zaltevio.face.utilities.backend.RequestWithSignatureHelper;
import com.zaltevio.face.utilities.configs.ApplicationParameters;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.utilities.utils.Metric;
import com.zaltevio.face.utilities.utils.ResourceGetter;
import com.zaltevio.face.yitufaceverificationsdk.YituFaceVerificationSDK;
import com.zaltevio.face.yitufaceverificationsdk.fragment.LivenessDetectionFragment;
import com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification.FaceImageVerificationClientAdapter;
import com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification.FaceImageVerificationClientIf;
import com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification.FaceImageVerificationClientImpl2;
import com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification.FaceImageVerificationParameter;
import com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection.ActionGeneratorIf;
import com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection.LivenessDetectionParameter;
import com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection.VerificationResultListener;
import com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection.VerificationResultListenerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * One shared object tracks the session in mSdkState: UNINITED to INITED in init, INITED to STARTED
 * in start, and back to UNINITED in recycleFragment or when the UI-thread part of init throws.
 */
public class LivenessDetectionSDK {
    private static final String TAG = "LivenessDetectionSDK";

    /**
     * Set by init. Used to post the build step and every listener callback to the UI thread; null
     * until init runs.
     */
    private Activity mActivity;

    private ActionGeneratorIf mActionGenerator;

    /**
     * Passed unchanged to the fragment built in init.
     */
    private UserInfo mUserInfo;

    /******** 被调控的参数 开始 *******/
    // 身份验证接口对象
    private FaceImageVerificationClientIf mFaceImageVerificationClient;

    /**
     * Its pair-verification count sets the step code given to the fragment and decides whether
     * init opens a pair-verification session.
     */
    private FaceImageVerificationParameter mFaceImageVerificationParameter;

    // 验证结果的Listener
    private VerificationResultListener mVerificationResultListener;

    // 用于照相的预备参数
    private CameraPreviewParameter mCameraPreviewParameter;

    // 用于进行action匹配的参数
    private LivenessDetectionParameter mLivenessDetectionParameter;

    // 图片处理参数
    private ImageProcessParameter mImageProcessParameter;
    /******** 被调控的参数 结束 *******/
    private YituFaceVerificationSDK mOldFaceVerificationSDK;

    /**
     * Values for mSdkState. Any other value only reaches the "state abnormal" log branches in
     * init, start and recycleFragment.
     */
    private static final int STATE_UNINITED = 0;
    private static final int STATE_INITED = 1;
    private static final int STATE_STARTED = 2;
    private int mSdkState;

    /**
     * Created lazily by getInstance and cleared by shutdown, after which the next getInstance
     * builds a fresh object with default parameters.
     */
    private static LivenessDetectionSDK instance = null;
    private static final Object lock = new Object();

    /**
     * Checks once without the lock and again inside it, so threads that both see null on the first
     * call don't each create an object.
     */
    public static LivenessDetectionSDK getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LivenessDetectionSDK();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("ConstantConditions")
    protected LivenessDetectionSDK() {
        this.mSdkState = STATE_UNINITED;

        // 默认提前旋转为90度,后续可以设置
        this.mImageProcessParameter = new ImageProcessParameter(false, 0.9F, 0.0F, 90);

        this.mCameraPreviewParameter = new CameraPreviewParameter();
        // A count of 3 maps to step code 1 in init, and because it is above zero the init thread
        // opens a pair-verification session.
        this.mFaceImageVerificationParameter = new FaceImageVerificationParameter(3);
        // The default client, used unless setFaceImageVerificationClient replaces it before init
        // builds the fragment.
        this.mFaceImageVerificationClient = new FaceImageVerificationClientImpl2();
        this.mLivenessDetectionParameter = new LivenessDetectionParameter(3, 0);
    }

    /**
     *
     * @param activity 参与比对的activity
     * @param userInfo 要比对的用户信息
     * @param listener 初始化完成的监听器
     * @param livenessDetectionStartImmediately 初始化后是否立刻进行活体检测
     * @throws Exception SDK被重复初始化
     */
    @SuppressWarnings("ConstantConditions")
    public void init(final Activity activity,
                              UserInfo userInfo,
                              final OnInitializeFinishEventListener listener,
                              boolean livenessDetectionStartImmediately) throws Exception{
        // A second call in the same session throws before any field changes. Only recycleFragment,
        // or a failure inside the UI-thread step, returns the state to UNINITED and allows init
        // again.
        switch(mSdkState) {
            case STATE_UNINITED:
                break;
            case STATE_INITED:
            case STATE_STARTED:
                LogUtil.e(TAG, "SDK已初始化");
                throw new Exception("SDK init()函数不允许在同一个session中调用两次");
            // An unknown state is only logged, and init then proceeds as if uninitialized.
            default:
                LogUtil.e(TAG, "SDK状态异常");
                break;
        }

        // Attached to the background init thread, so a Throwable that escapes its catch of
        // Exception, such as an Error, is logged by this handler; in that case the listener gets
        // neither callback.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogUtil.e(TAG, "初始化SDK时出现异常", e);
            }
        };
        this.mActivity = activity;
        this.mUserInfo = userInfo;

        // Setters only take effect if called before this step runs, because the parameters,
        // listener and client are read here. Later setter calls change the fields but not the
        // fragment already built.
        // The state becomes INITED before the UI-thread step is queued. If init is called off
        // the UI thread, the fragment is assigned only once that step runs, so start() in between
        // finds no fragment. If that step fails, the state goes back to UNINITED.
        this.mSdkState = STATE_INITED;
        // runOnUiThread runs the block at once when init is already on the UI thread, and
        // otherwise queues it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 初始化SDK时(fragment创建前), 对性能测试模块进行重置
                    Metric.reset();
                    // 参数转制
                    int pairVerificationStepByTypeCode;
                    // Maps the count to the older SDK's step code: 1 gives 2, 3 gives 1, and 0
                    // gives 0. Any other count, for example 2, is logged and treated as 3, which
                    // gives code 1.
                    switch (mFaceImageVerificationParameter.getPairVerificationNum()) {
                        case 1:
                            pairVerificationStepByTypeCode = 2;
                            break;
                        case 3:
                            pairVerificationStepByTypeCode = 1;
                            break;
                        case 0:
                            pairVerificationStepByTypeCode = 0;
                            break;
                        default:
                            pairVerificationStepByTypeCode = 1;
                            LogUtil.w(TAG, "错误的步骤数目, 将模式设置为比对3次");
                            break;
                    }
                    // 参数打包
                    com.zaltevio.face.yitufaceverificationsdk.datatype.LivenessDetectionParameter mOldLivenessDetectionParameter =
                            new com.zaltevio.face.yitufaceverificationsdk.datatype.LivenessDetectionParameter(pairVerificationStepByTypeCode,
                            1, mLivenessDetectionParameter.getMinPass(),
                            mLivenessDetectionParameter.getMaxFail());

                    // The crop size comes from the ApplicationParameters constants, and the
                    // percentages, rotation and flip come from mImageProcessParameter. All of them
                    // are read once, here.
                    mOldLivenessDetectionParameter.setImageProcessParameter(ApplicationParameters.FACE_IMAGE_CROP_WIDTH,
                            ApplicationParameters.FACE_IMAGE_CROP_HEIGHT,
                            mImageProcessParameter.getCropWidthPercent(),
                            mImageProcessParameter.getVerticalOffsetPercent(),
                            mImageProcessParameter.getPreRotationDegree(),
                            mImageProcessParameter.isShouldFlip());

                    mOldLivenessDetectionParameter.setUseBackCamera(mCameraPreviewParameter.isUseBackCamera());
                    mOldLivenessDetectionParameter.setAspectRatio(mCameraPreviewParameter.getPreviewAspectRatio());
                    mOldLivenessDetectionParameter.setMaxPreviewWidth(mCameraPreviewParameter.getMaxPreviewWidth());

                    // mVerificationResultListener has no default, so it is null here unless
                    // setVerificationResultListener ran before this step.
                    VerificationResultListenerAdapter mOldVerificationResultListener = new VerificationResultListenerAdapter(
                        mActivity, mVerificationResultListener);

                    // Wraps whichever client the field holds at this moment, so the older SDK
                    // calls it through the adapter.
                    FaceImageVerificationClientAdapter mOldFaceImageVerificationClient = new FaceImageVerificationClientAdapter(
                            LivenessDetectionSDK.this.mFaceImageVerificationClient);

                    //创建fragment
                    mOldFaceVerificationSDK = new YituFaceVerificationSDK();
                    // Assigns the field that start() and the setters check. Until this runs,
                    // start() in state INITED dereferences null and throws its recycle-hint
                    // Exception.
                    mLivenessDetectionFragment = mOldFaceVerificationSDK.getLivenessDetectionFragment(
                            mActivity, mUserInfo, mOldLivenessDetectionParameter, mOldVerificationResultListener,
                            mOldFaceImageVerificationClient, livenessDetectionStartImmediately);

                    // 子线程中开始初始化, 准备资源
                    Thread initThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // 需要比对时, 先开启比对会话
                                if (mFaceImageVerificationParameter.getPairVerificationNum() > 0) {
                                    mLivenessDetectionFragment.startPairVerificationSession();
                                }
                                //初始化资源
                                mLivenessDetectionFragment.prepareResource();
                                // onFinish is posted only after both steps return. The state stays
                                // INITED either way: a failure here does not reset it, unlike the
                                // outer catch, so a second init still throws until recycleFragment
                                // runs.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFinish();
                                    }
                                });
                            }catch (final Exception e) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFail(e);
                                    }
                                });
                            }
                        }
                    }, "SDKInitThread");
                    initThread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                    initThread.start();
                } catch (Exception e) {
                    LogUtil.e(TAG, "初始化SDK时出现异常", e);
                    mSdkState = STATE_UNINITED;
                    listener.onFail(e);
                }
            }
        });

    }

    // fragment资源
    private LivenessDetectionFragment mLivenessDetectionFragment;

    /**
     * 启动活体检测
     */
    public void start() throws Exception{
        // UNINITED only logs and returns without an error, and an unknown state logs and falls
        // through to the INITED branch. Any NullPointerException from the fragment call, such as a
        // still-null field, is rethrown as a checked Exception and leaves the state unchanged.
        switch (mSdkState) {
            case STATE_UNINITED:
                LogUtil.e(TAG, "SDK尚未初始化");
                // 前面初始化没有完成可不允许启动
                break;
            default:
                LogUtil.e(TAG, "SDK状态异常");
                // fall through
            case STATE_INITED:
                try {
                    mLivenessDetectionFragment.start();
                } catch (NullPointerException e) {
                    throw new Exception("Start()函数可能在recycleFragment之后被调用了，请检查集成方案或做相应处理", e);
                }
                // Set only after the fragment starts without throwing, so a second start() just
                // logs and does nothing.
                this.mSdkState = STATE_STARTED;
                break;
            case STATE_STARTED:
                LogUtil.e(TAG, "SDK已start, 不再启动");
                break;
        }
    }

    /**
     * Only drops the static reference. This object's state, fragment and activity are untouched,
     * and callers still holding it can keep using it.
     */
    public void shutdown() {
        instance = null;
    }

    /*** 图片预处理的比例 */
    @SuppressWarnings("ConstantConditions")
    public void setImageProcessParameter(ImageProcessParameter imageProcessParameter) throws NullPointerException{
        if(imageProcessParameter == null) {
            String errorMessage = "输入的参数不允许为null: setImageProcessParameter";
            LogUtil.e(TAG, errorMessage);
            throw new NullPointerException(errorMessage);
        }

        // Every setter has this guard: once the fragment exists and is added, the new value is
        // logged and dropped without throwing, so the caller is not told. Before init, or after
        // the fragment has been removed, the field is replaced.
        if (this.mLivenessDetectionFragment != null && this.isFragmentAdded(mLivenessDetectionFragment, mActivity)) {
            LogUtil.e(TAG, "启动后无法更新参数: setImageProcessParameter");
        } else {
            this.mImageProcessParameter = imageProcessParameter;
        }
    }

    public ImageProcessParameter getImageProcessParameter() {
        return this.mImageProcessParameter;
    }

    /**
     * 未实现, 调用时抛出异常
     */
    public void setActionGenerator(ActionGeneratorIf actionGenerator) throws NullPointerException, IllegalStateException{
        throw new IllegalArgumentException("本接口未实现");
    }


    // 设置身份验证接口对象
    @SuppressWarnings("ConstantConditions")
    public void setFaceImageVerificationClient(FaceImageVerificationClientIf faceImageVerifierClientIf)
            throws NullPointerException{
        if(faceImageVerifierClientIf == null) {
            String errorMessage = "输入的参数不允许为null";
            LogUtil.e(TAG, errorMessage);
            throw new NullPointerException(errorMessage + ": setFaceImageVerificationClient");
        }

        if (this.mLivenessDetectionFragment != null && this.isFragmentAdded(mLivenessDetectionFragment, mActivity)) {
            LogUtil.e(TAG, "启动后无法更新参数: setFaceImageVerificationClient");
        } else {
            this.mFaceImageVerificationClient = faceImageVerifierClientIf;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void setFaceImageVerificationParameter(FaceImageVerificationParameter faceImageVerificationParameter)
            throws NullPointerException {
        if(faceImageVerificationParameter == null) {
            String errorMessage = "输入的参数不允许为null";
            LogUtil.e(TAG, errorMessage);
            throw new NullPointerException(errorMessage + ": setFaceImageVerificationParameter");
        }

        if (this.mLivenessDetectionFragment != null && this.isFragmentAdded(mLivenessDetectionFragment, mActivity)) {
            LogUtil.e(TAG, "启动后无法更新参数: setFaceImageVerificationParameter");
        } else {
            // This field is read twice: on the UI thread for the step code, and later on the init
            // thread to decide whether to open a pair session. A replacement that lands in
            // between, while the fragment is not yet added, can make the two reads disagree.
            this.mFaceImageVerificationParameter = faceImageVerificationParameter;
        }
    }

    // 设置结果监听器
    @SuppressWarnings("ConstantConditions")
    public void setVerificationResultListener(VerificationResultListener verificationResultListener)
            throws NullPointerException{
        if(verificationResultListener == null) {
            String errorMessage = "输入的参数不允许为null";
            LogUtil.e(TAG, errorMessage + ": setVerificationResultListener");
            throw new NullPointerException(errorMessage + ": setVerificationResultListener");
        }

        if (this.mLivenessDetectionFragment != null && this.isFragmentAdded(mLivenessDetectionFragment, mActivity)) {
            LogUtil.e(TAG, "启动后无法更新参数: setVerificationResultListener");
        } else {
            this.mVerificationResultListener = verificationResultListener;
        }
    }

    // 设置摄像头预设参数, 只能在摄像头启动前调用
    @SuppressWarnings("ConstantConditions")
    public void setCameraPreviewParameter(CameraPreviewParameter cameraPreviewParameter) throws NullPointerException{
        if (cameraPreviewParameter == null) {
            String errorMessage = "输入的参数不允许为null";
            LogUtil.e(TAG, errorMessage + ": setCameraPreviewParameter");
            throw new NullPointerException(errorMessage + ": setCameraPreviewParameter");
        }

        if (this.mLivenessDetectionFragment != null && this.isFragmentAdded(mLivenessDetectionFragment, mActivity)) {
            LogUtil.e(TAG, "启动后无法更新参数: setCameraPreviewParameter");
        } else {
            this.mCameraPreviewParameter = cameraPreviewParameter;
        }
    }


    /**
     * 取出进行检测的fragment
     * @return
     */
    @SuppressWarnings("ConstantConditions")
    public LivenessDetectionFragment getLivenessDetectionFragment(Activity activity) throws  NullPointerException, IllegalArgumentException {
        // Ignores activity and returns the field as it is, which is null before the UI-thread step
        // of init has run.
        return this.mLivenessDetectionFragment;
    }

    /**
     * 未实现, 调用时抛出异常
     * @param activity
     */
    public void attachFragmentToActivity(LivenessDetectionFragment fragment, Activity activity) throws NullPointerException, IllegalArgumentException{
        throw new RuntimeException("未实现");
    }

    // UI层主动调用
    @SuppressWarnings("ConstantConditions")
    public void recycleFragment(LivenessDetectionFragment fragment, Activity activity) throws NullPointerException{
        // The state is reset before removal, so a later init is allowed even if removal throws. In
        // UNINITED the method returns at once without touching the fragment. The argument, not the
        // stored field, is the fragment removed, and the field keeps its reference.
        switch (mSdkState) {
            case STATE_INITED:
            case STATE_STARTED:
                // 回收资源
                this.mSdkState = STATE_UNINITED;
                break;
            case STATE_UNINITED:
                LogUtil.w(TAG, "无Fragment资源可回收");
                return;
            default:
                LogUtil.e(TAG, "SDK状态异常");
                break;
        }
        // commitAllowingStateLoss lets the removal go ahead after the activity has saved its
        // state, where commit would throw; the removal is applied asynchronously.
        if (fragment.isAdded()) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
        // Activity不保留
        CameraUtil.sContext = null;
    }

    /**
     * Only asks the fragment; activity is unused. A null fragment throws NullPointerException,
     * which is why the setters check the field for null first.
     */
    public boolean isFragmentAdded(LivenessDetectionFragment fragment, Activity activity) throws NullPointerException {
        return fragment.isAdded();
    }

    /**
     * Writes process-wide static flags, so the effect outlives this instance and shutdown. On sets
     * image saving and minimum log level 0; off clears image saving and raises the minimum level
     * to 3, with logging still enabled.
     */
    public void setDebugMode(boolean isDebug) {
        if (isDebug) {
            ApplicationParameters.SAVE_IMAGE = true;
            LogUtil.MIN_LOG_LEVEL = 0;
            LogUtil.ENABLE_LOG = true;
            LogUtil.w(TAG, "注意: 调试模式已经打开. 请不要发布的APK中打开调试模式.\n" +
                    " 算法处理的图片会被存储在手机的/sdcard/appdata/目录, 可以用`adb pull /sdcard/appdata/ appdata`第三方手机工具将数据复制到开发机上");
        } else {
            LogUtil.w(TAG, "注意: 调试模式已经关闭. ");
            ApplicationParameters.SAVE_IMAGE = false;
            LogUtil.ENABLE_LOG = true;
            LogUtil.MIN_LOG_LEVEL = 3;
        }
    }

    /**
     * Types 3 and 4 go to the global VERIFY_TYPE and leave the pair count alone. Type 0 leaves
     * VERIFY_TYPE unchanged and sets a pair count of 0, so init uses step code 0 and opens no
     * session. Because type 0 goes through setFaceImageVerificationParameter, it is dropped
     * silently once the fragment is added.
     */
    public void setVerifyType(int verificationType) {
        if (verificationType == 3) {
            ApplicationParameters.VERIFY_TYPE = verificationType;
        } else if (verificationType == 4) {
            ApplicationParameters.VERIFY_TYPE = verificationType;
        } else if (verificationType == 0){
            FaceImageVerificationParameter mFaceImageVerificationParameter = new FaceImageVerificationParameter(0);
            setFaceImageVerificationParameter(mFaceImageVerificationParameter);
        } else {
            throw new IllegalArgumentException("verifyType只能是0(仅活体检测) 3(身份验证) 4(交叉比对)");
        }
    }

    public void setDebugTextHint(boolean isShown) {
        ApplicationParameters.SHOW_DEBUG_TEXT = isShown;
    }

    @SuppressWarnings("ConstantConditions")
    public static void setUpHTTPS(Activity activity) throws CertificateException, NoSuchAlgorithmException,
            KeyStoreException, KeyManagementException, IOException {
        // Looks up a raw resource named yitutest in the host app's package. If it is missing, the
        // method logs and returns without configuring anything, so no exception reaches the
        // caller.
        String packageName = activity.getPackageName();
        InputStream caInput = null;
        try {
            caInput = activity.getResources().openRawResource(
                    ResourceGetter.getResourceIdByName(packageName, "raw", "yitutest")
            );
        } catch (Resources.NotFoundException e) {
            LogUtil.w(TAG, "cannot found cert yitutest, skip");
            return;
        }

        // The stream is passed on to setupCA; this method does not close it itself.
        RequestWithSignatureHelper.setupCA(caInput, "yitutest");
    }
}
