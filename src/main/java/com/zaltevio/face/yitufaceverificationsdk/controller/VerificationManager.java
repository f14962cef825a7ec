/*
 * Runs one face liveness session from camera preview frames. start draws a random order of facial
 * actions, and onPreviewFrame passes each frame to the action verifier and times the current
 * action. actionFinished records each outcome, sends a pair of face images for comparison on
 * success, and then either begins the next action or ends the session. The counters and the state
 * field tie these steps together, and state lets frames through only while the session is running.
 * livenessPassed reads the comparison outcome, and finish reports one result code to the listener
 * together with the collected action results.
 */
package com.zaltevio.face.yitufaceverificationsdk.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.widget.TextView;

import com.zaltevio.face.utilities.algorithms.HexConverter;
import com.zaltevio.face.utilities.configs.ApplicationParameters;
import com.zaltevio.face.utilities.configs.FacialActionType;
import com.zaltevio.face.utilities.datatype.ActionResult;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.utilities.utils.FileUtil;
import com.zaltevio.face.utilities.utils.ImageUtil;
import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.yitufaceverificationsdk.activities.FacialVerificationListener;
import com.zaltevio.face.yitufaceverificationsdk.activities.VerificationProgressListener;
import com.zaltevio.face.yitufaceverificationsdk.backend.FacePairVerifierClientIf;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;
import com.zaltevio.face.yitufaceverificationsdk.fragment.ProgressStatus;
import com.zaltevio.face.yitufaceverificationsdk.liveness_detection.facial_action_verifier.FacialActionVerifier;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 活体检测的总控制: 随机给出动作序列, 逐帧交给动作检测引擎; 动作通过后把人脸图片送去比对;
 * 通过minPass个动作即活体通过, 失败超过maxFail个即不通过。最终结果码:
 * 0 通过, 1 活体检测失败, 2 不是用户本人, 3 网络出错, 4 服务器出错, 8 超时(未出现人脸)
 */
public class VerificationManager implements Camera.PreviewCallback {
    private static final String TAG = "VerificationManager";
    /**
     * Per-action limit in milliseconds; the same value is passed to the UI as the countdown and
     * used as the duration of the waiting toast.
     */
    private static final long ACTION_TIME_OUT = 8000;

    /**
     * state moves from IDLE to RUNNING in start and to FINISHED when the session ends; it is never
     * set back to IDLE, so one instance runs one session.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_FINISHED = 2;

    private final FacialVerificationListener listener;
    private final FacialActionVerifier actionVerifier;
    private final FacePairVerifierClientIf pairVerifierClient;
    private final boolean useBackCamera;
    /**
     * Caps how many passed actions send images to pairVerify; zero or less turns comparison off,
     * and the session then ends with result 0 on liveness alone.
     */
    private final int pairVerificationNum;
    private final boolean livenessDetectionOn;
    /**
     * Liveness passes once minPass actions pass and fails once failures exceed maxFail; in start,
     * the sum of the two caps how many actions are drawn.
     */
    private final int minPass;
    private final int maxFail;

    private UserInfo userInfo;
    private TextView frameRateText;
    private VerificationProgressListener progressListener;

    /**
     * volatile so that reads outside the lock see the writes made by start, stop, finish and
     * livenessPassed.
     */
    private volatile int state = STATE_IDLE;
    private int[] actions;
    private int actionIndex;
    private int passCount;
    private int failCount;
    private int verifiedCount;
    private long actionStartTime;
    /**
     * First face image seen during the current action; beginAction clears it.
     */
    private byte[] referenceImage;
    private boolean faceSeen;
    private long lastFrameTime;
    /**
     * One entry per finished action, whether it passed or failed; the whole list goes to the
     * listener in finish.
     */
    private final List<ActionResult> actionResults = new ArrayList<>();

    public VerificationManager(FacialVerificationListener listener, FacialActionVerifier actionVerifier,
                               FacePairVerifierClientIf pairVerifierClient, boolean useBackCamera,
                               int pairVerificationNum, boolean livenessDetectionOn, int minPass, int maxFail) {
        this.listener = listener;
        this.actionVerifier = actionVerifier;
        this.pairVerifierClient = pairVerifierClient;
        this.useBackCamera = useBackCamera;
        this.pairVerificationNum = pairVerificationNum;
        this.livenessDetectionOn = livenessDetectionOn;
        this.minPass = minPass;
        this.maxFail = maxFail;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setFrameRateText(TextView frameRateText) {
        this.frameRateText = frameRateText;
    }

    public void setProgressListener(VerificationProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Runs only from IDLE, so a second call is ignored with a warning.
     */
    public synchronized void start() {
        if (state != STATE_IDLE) {
            LogUtil.w(TAG, "verification already started");
            return;
        }
        // Without an action verifier the session ends at once with result 5 and never reaches
        // RUNNING.
        if (actionVerifier == null) {
            LogUtil.e(TAG, "facial action verifier not prepared");
            finish(5, 0f, "动作检测模块未初始化");
            return;
        }
        List<Integer> shuffled = new ArrayList<>();
        for (int action : FacialActionType.ACTIONS) {
            shuffled.add(action);
        }
        Collections.shuffle(shuffled, new Random());
        // Example: with liveness on, minPass 2, maxFail 1 and five action types, the first three
        // shuffled actions are used; with liveness off the list is a single NONE action.
        int count = livenessDetectionOn ? Math.min(minPass + maxFail, shuffled.size()) : 1;
        actions = new int[count];
        for (int i = 0; i < count; i++) {
            actions[i] = livenessDetectionOn ? shuffled.get(i) : FacialActionType.NONE;
        }
        state = STATE_RUNNING;
        listener.playAudio(10);
        listener.updateUI(0, "请正对屏幕", null);
        beginAction(0);
    }

    /**
     * Marks the session finished only if it is running, then releases the verifier; no result
     * reaches the listener from here.
     */
    public synchronized void stop() {
        if (state == STATE_RUNNING) {
            state = STATE_FINISHED;
        }
        if (actionVerifier != null) {
            actionVerifier.release();
        }
    }

    /**
     * Resets the timer and the per-action capture state, then arms the verifier. Because faceSeen
     * restarts with every action, the end-of-session timeout check sees only the last action.
     */
    private void beginAction(int index) {
        actionIndex = index;
        actionStartTime = System.currentTimeMillis();
        referenceImage = null;
        faceSeen = false;
        int action = actions[index];
        actionVerifier.startAction(action);
        if (action != FacialActionType.NONE) {
            listener.nextAction(action, ACTION_TIME_OUT);
            listener.playAudio(action);
        }
        if (progressListener != null) {
            // Example: passCount 1 with minPass 2 gives 50; Math.max keeps a minPass of 0 from
            // dividing by zero.
            progressListener.updateProgress(passCount * 100 / Math.max(minPass, 1), ProgressStatus.WAITING_FACE);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Only the state check holds the lock; the frame itself is processed outside it.
        synchronized (this) {
            if (state != STATE_RUNNING) {
                return;
            }
        }
        long now = System.currentTimeMillis();
        // Example: frames 40 ms apart show 25.0 fps. The first frame and intervals that do not
        // increase are skipped, and frameRateText only gates the display, whose text goes through
        // the listener.
        if (frameRateText != null && lastFrameTime > 0 && now > lastFrameTime) {
            listener.setDebugSpeedText(String.format("%.1f fps", 1000.0 / (now - lastFrameTime)));
        }
        lastFrameTime = now;

        Camera.Size size = camera.getParameters().getPreviewSize();
        int status = actionVerifier.verifyFrame(data, size.width, size.height, ApplicationParameters.PRE_ROTATION_DEGREE);
        int action = actions[actionIndex];
        if (status != FacialActionVerifier.FRAME_NO_FACE) {
            faceSeen = true;
            // Kept once per action, taken from the first frame with a face.
            if (referenceImage == null) {
                referenceImage = toFaceImage(data, size.width, size.height);
            }
        }
        // A NONE action needs only a face in view; any other action needs the verifier's done
        // status.
        boolean done = status == FacialActionVerifier.FRAME_ACTION_DONE
                || (action == FacialActionType.NONE && status == FacialActionVerifier.FRAME_FACE);
        long elapsed = now - actionStartTime;
        if (done) {
            actionFinished(true, toFaceImage(data, size.width, size.height));
        } else if (elapsed > ACTION_TIME_OUT) {
            actionFinished(false, referenceImage);
        } else if (progressListener != null) {
            // Example: 3000 ms elapsed leaves 5000 ms on the countdown.
            progressListener.updateTimeOut(ACTION_TIME_OUT - elapsed);
        }
    }

    /**
     * Called once per action. It records the outcome, updates the counters and chooses the next
     * step.
     */
    private void actionFinished(boolean success, byte[] actionImage) {
        int action = actions[actionIndex];
        ActionResult result = new ActionResult();
        result.actionOrder = actionIndex;
        result.actionType = action;
        result.actionResult = success ? 0 : 1;
        actionResults.add(result);
        if (success) {
            passCount++;
            List<DetectionFrame> frames = new ArrayList<>();
            // On success two frames are built: the first face image of the action and the
            // completion image. Without a reference image, the completion image fills both.
            frames.add(new DetectionFrame(referenceImage != null ? referenceImage : actionImage, actionIndex, action, true));
            frames.add(new DetectionFrame(actionImage, actionIndex, action, true));
            // Only the first pairVerificationNum passed actions are sent for comparison; later
            // passes still produce images and a signature.
            if (pairVerificationNum > 0 && verifiedCount < pairVerificationNum) {
                verifiedCount++;
                pairVerifierClient.pairVerify(userInfo.getUserId(), userInfo.getCitizenId(),
                        userInfo.getUserName(), frames, "99.99");
            }
            listener.onPairVerificationImg(frames, signature(frames));
        } else {
            failCount++;
        }
        if (progressListener != null) {
            progressListener.updateProgress(passCount * 100 / Math.max(minPass, 1),
                    success ? ProgressStatus.ACTION_PASSED : ProgressStatus.ACTION_FAILED);
        }

        // Passing is checked before failing, and with liveness off one successful NONE action
        // passes. Example with minPass 2 and maxFail 1: outcomes pass, fail, fail end the session
        // when failCount reaches 2, while pass, fail, pass reach passCount 2 and pass.
        if (passCount >= minPass || (!livenessDetectionOn && success)) {
            livenessPassed();
        } else if (failCount > maxFail || actionIndex + 1 >= actions.length) {
            // 整个动作期间没有出现人脸记为超时, 否则为动作未完成
            finish(faceSeen ? 1 : 8, 0f, faceSeen ? "活体检测未通过" : "检测超时");
        } else {
            listener.playAudio(9);
            beginAction(actionIndex + 1);
        }
    }

    /**
     * Sets FINISHED first so that frames arriving during the comparison are ignored, then maps the
     * client's outcome. Status 3 gives result 3 and status 2 gives result 4. Otherwise a
     * comparison result of 0 gives 0, 1 gives 2, and anything else gives 4; the similarity is
     * passed in every case.
     */
    private void livenessPassed() {
        state = STATE_FINISHED;
        // With comparison off, liveness alone yields result 0 with score 0.
        if (pairVerificationNum <= 0) {
            finish(0, 0f, "活体检测通过");
            return;
        }
        if (progressListener != null) {
            progressListener.updateProgress(100, ProgressStatus.VERIFYING);
        }
        listener.popWaitToast(ACTION_TIME_OUT, "正在进行身份比对");
        pairVerifierClient.endPairVerificationSession(0);
        listener.withDrawToast();
        // Status, similarity and result are read right after endPairVerificationSession returns,
        // with no further wait in this method.
        int status = pairVerifierClient.getPairVerificationStatus();
        float similarity = pairVerifierClient.getPairVerificationSimilarity();
        if (status == 3) {
            finish(3, similarity, "网络出错");
        } else if (status == 2) {
            finish(4, similarity, "服务器出错");
        } else {
            int pairResult = pairVerifierClient.getPairVerificationResult();
            if (pairResult == 0) {
                finish(0, similarity, "比对通过");
            } else if (pairResult == 1) {
                finish(2, similarity, "比对未通过");
            } else {
                finish(4, similarity, "无比对结果");
            }
        }
    }

    private void finish(int result, float score, String scoreInfo) {
        state = STATE_FINISHED;
        // Maps the result to a playAudio argument: 0 plays 8, 2 plays 11, 8 plays 12, and any
        // other result plays 7.
        listener.playAudio(result == 0 ? 8 : result == 2 ? 11 : result == 8 ? 12 : 7);
        // The listener also receives the comparison client itself, together with the full
        // actionResults list.
        listener.onFacialVerificationFinish(result, score, scoreInfo, actionResults, userInfo, pairVerifierClient);
    }

    /**
     * 预览帧转为比对用的人脸图片: 预先旋转/翻转, 按比例剪裁, 缩放到输出尺寸
     */
    private byte[] toFaceImage(byte[] nv21, int width, int height) {
        // Compresses the NV21 frame to a full-frame JPEG at quality 95 and decodes it back to a
        // Bitmap; if decoding fails, that uncropped JPEG is returned.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 95, out);
        byte[] jpeg = out.toByteArray();
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (frame == null) {
            return jpeg;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(ApplicationParameters.PRE_ROTATION_DEGREE);
        // Mirrors when the flip setting and useBackCamera differ: flip on with the front camera
        // mirrors, flip on with the back camera does not, and flip off mirrors only the back
        // camera.
        if (ApplicationParameters.FACE_IMAGE_SHOULD_FLIP != useBackCamera) {
            matrix.postScale(-1, 1);
        }
        Bitmap rotated = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        // Example: a 480x640 rotated frame with width fraction 0.8 gives cropWidth 384; for an
        // output of 300x400, cropHeight is 384*400/300 = 512. Then left is (480-384)/2 = 48 and
        // top is min(640*0.1 = 64, 640-512 = 128) = 64.
        int cropWidth = (int) (rotated.getWidth() * ApplicationParameters.FACE_CROP_WIDTH_PERCENT);
        int cropHeight = Math.min(rotated.getHeight(),
                cropWidth * ApplicationParameters.FACE_IMAGE_CROP_HEIGHT / ApplicationParameters.FACE_IMAGE_CROP_WIDTH);
        int left = (rotated.getWidth() - cropWidth) / 2;
        int top = Math.min((int) (rotated.getHeight() * ApplicationParameters.FACE_VERTICAL_TOP_PERCENT),
                rotated.getHeight() - cropHeight);
        Bitmap face = Bitmap.createScaledBitmap(Bitmap.createBitmap(rotated, left, top, cropWidth, cropHeight),
                ApplicationParameters.FACE_IMAGE_CROP_WIDTH, ApplicationParameters.FACE_IMAGE_CROP_HEIGHT, true);
        if (ApplicationParameters.SAVE_IMAGE) {
            FileUtil.saveBitmap(face);
        }
        // The scaled crop is re-encoded at quality 90.
        return ImageUtil.convertBitmapToJPEGByteArray(face, 90);
    }

    /**
     * 比对图片的签名: 各图片依次做SHA-256摘要
     */
    private static String signature(List<DetectionFrame> frames) {
        // Feeds each non-null image into one SHA-256 digest in list order and returns the digest
        // as hex; if that fails, it returns an empty string.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (DetectionFrame frame : frames) {
                if (frame.image != null) {
                    digest.update(frame.image);
                }
            }
            return HexConverter.bytesToHex(digest.digest());
        } catch (Exception e) {
            LogUtil.e(TAG, "cannot sign images", e);
            return "";
        }
    }
}
