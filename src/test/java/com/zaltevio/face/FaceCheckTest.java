/*
 * Runs the face SDKs under Robolectric, polling the main looper with short sleeps wherever an SDK
 * finishes on another thread. The liveness test goes from init through the fragment's first
 * instruction to an action prompt. The capture test recreates the host activity and checks that
 * the rebuilt fragment keeps its capture side. The upload tests send JPEGs built by the jpeg
 * helper and read back either the stored status or the failure code, and the retry test reuses one
 * verification client across two sessions.
 */
package com.zaltevio.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.renmezo.youlan.StandIn;
import com.zaltevio.face.databaseimagesdk.fanpaizhao.CaptureDatabaseImageFragment;
import com.zaltevio.face.databaseimagesdk.fanpaizhao.RegisterListenerAdapter;
import com.zaltevio.face.databaseimagesdk.fanpaizhao.UserImageRegistrationHandlerIf;
import com.zaltevio.face.databaseimagesdk.upload.DatabaseImageSDK;
import com.zaltevio.face.utilities.algorithms.DetectedRect;
import com.zaltevio.face.utilities.backend.ServiceURLs;
import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;
import com.zaltevio.face.yitufaceverificationsdk.fragment.LivenessDetectionFragment;
import com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification.FaceImageVerificationClientImpl2;
import com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification.FaceImageVerificationParameter;
import com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection.VerificationResultListenerMock;
import com.zaltevio.face.yitulivenessdetectionsdk.sdk.LivenessDetectionSDK;
import com.zaltevio.face.yitulivenessdetectionsdk.sdk.OnInitializeFinishEventListener;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The liveness check from the SDK's init to its fragment's first action; the ID card capture, built again with its
 * activity; the reference-photo upload, signed with the seeded access key, against the stand-in (face-api.example
 * resolves to it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceCheckTest {
  /**
   * The access info that every request in these tests is signed with.
   */
  private static final AccessInfo ACCESS = new AccessInfo("youlan-face", "00112233445566778899aabbccddeeff");
  /**
   * Most tests use this user; the retry test builds a second user instead of reusing it.
   */
  private static final UserInfo USER = new UserInfo(ACCESS, "1001", "310101199805010026", "王小蓝");

  @Test
  @Config(instrumentedPackages = "com.zaltevio.face.yitufaceverificationsdk.fragment") // its native library: a no-op load
  public void livenessInitGivesFragmentThatAsksForAnAction() throws Exception {
    Camera.CameraInfo front = new Camera.CameraInfo();
    front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    // Camera 0 is the only camera registered, and it faces front.
    ShadowCamera.addCameraInfo(0, front);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the spoken prompts
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    LivenessDetectionSDK sdk = LivenessDetectionSDK.getInstance();
    sdk.setVerificationResultListener(new VerificationResultListenerMock());
    // A one-element array lets the anonymous listener set a flag the loop below can read, since
    // captured locals must be effectively final.
    final boolean[] ready = new boolean[1];
    sdk.init(host, USER, new OnInitializeFinishEventListener() {
      @Override public void onFinish() { ready[0] = true; }
      // Any init failure ends the test at once with the exception's text.
      @Override public void onFail(Exception e) { fail(e.toString()); }
    }, true);
    // At most 200 rounds of idle plus a 10 ms sleep, about 2 s, stopping as soon as onFinish has
    // run.
    for (int i = 0; i < 200 && !ready[0]; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
    assertTrue(ready[0]);

    LivenessDetectionFragment fragment = sdk.getLivenessDetectionFragment(host);
    // commitNow adds the fragment synchronously, so its view exists on the next line.
    host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    TextView instruction = fragment.getView().findViewById(com.renmezo.youlan.R.id.instroInstruct);
    assertEquals("请将脸部放入框内，准备开始", instruction.getText().toString());
    // the manager starts on its own thread and names the first action; 700 ms later it shows with a countdown
    String action = "请(眨眨眼|张张嘴|向左转头|向右转头|低头|抬头).*";
    // Up to 300 rounds, about 3 s, which leaves room for the 700 ms delay before the action text
    // appears.
    for (int i = 0; i < 300 && !instruction.getText().toString().matches(action); i++) {
      shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10);
    }
    // The current text is the failure message, so a timeout shows what was on screen.
    assertTrue(instruction.getText().toString(), instruction.getText().toString().matches(action));
    // The fragment is released first, then the SDK taken from getInstance is shut down.
    sdk.recycleFragment(fragment, host);
    sdk.shutdown();
  }

  @Test
  public void idCardCaptureRecreatedWithItsActivityShowsTheSameSide() throws Exception {
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    // This time camera 0 faces back.
    ShadowCamera.addCameraInfo(0, back);
    // The controller is kept so the activity can be recreated below.
    ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
    // Tagged "capture" so the rebuilt fragment can be found after recreate; the capture callback
    // does nothing.
    host.get().getFragmentManager().beginTransaction().add(android.R.id.content, CaptureDatabaseImageFragment.newInstance(host.get(),
        ACCESS, (image, face) -> { }, CaptureDatabaseImageFragment.CAPTURE_MODE_IDCARD_BACK), "capture").commitNow();
    host.recreate(); // e.g. turned: the system builds the fragment again through its empty constructor
    // Looked up again by tag, because recreate replaces the activity, its fragment manager and the
    // fragment.
    TextView hint = host.get().getFragmentManager().findFragmentByTag("capture").getView().findViewById(com.renmezo.youlan.R.id.yitu_face_hintTextView);
    assertEquals("请将身份证国徽面放入框内拍摄", hint.getText().toString());
  }

  @Test
  public void referencePhotoUploadShowsInTheUsersStatus() throws Exception {
    StandIn.start();
    // A 120x150 black image, since TYPE_INT_RGB pixels start at zero.
    BufferedImage face = new BufferedImage(120, 150, BufferedImage.TYPE_INT_RGB);
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ImageIO.write(face, "jpg", jpeg);
    DatabaseImageSDK sdk = new DatabaseImageSDK(Robolectric.buildActivity(Activity.class).setup().get());
    sdk.uploadDatabaseImage(USER, 2, jpeg.toByteArray());
    // The status must list back exactly the 2 that the upload was sent under.
    assertEquals(List.of(2), sdk.checkDatabaseImageStatus(USER));
  }

  @Test
  public void referencePhotoTheServerRejectsIsReportedAsRejected() throws Exception {
    StandIn.start();
    // Only the first 20 bytes of a full black JPEG, so the image is cut short.
    byte[] cutShort = Arrays.copyOf(jpeg(0x000000), 20); // the stand-in cannot read it: rtn -6
    final String[] outcome = new String[1];
    DatabaseImageSDK sdk = new DatabaseImageSDK(Robolectric.buildActivity(Activity.class).setup().get());
    // The adapter reports through a handler on the main looper, which is why the loop below idles
    // that looper.
    new RegisterListenerAdapter(sdk, USER, 3, new UserImageRegistrationHandlerIf() {
      @Override public void onImageTaken(byte[] image) { }
      @Override public void onImageUploadSuccess() { outcome[0] = "uploaded"; }
      @Override public void onImageUploadFail(int errorCode, String errorMessage) { outcome[0] = "failed " + errorCode; }
    }, new Handler(Looper.getMainLooper())).OnDatabaseImageCaptured(cutShort, new DetectedRect());
    // Polls until either upload callback writes outcome, for about 3 s at most.
    for (int i = 0; i < 300 && outcome[0] == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
    assertEquals("failed 1", outcome[0]); // 1: picture rejected (UserImageRegistrationHandlerIf)
  }

  @Test
  public void retryAfterAFailedCheckIsComparedAgain() throws Exception {
    StandIn.start();
    // A second user, so this test's reference photo is not uploaded for USER.
    UserInfo user = new UserInfo(ACCESS, "1002", "310101199001010011", "李小明");
    // The black image is the reference face, and the white one is a different face.
    byte[] face = jpeg(0x000000), someoneElse = jpeg(0xffffff);
    new DatabaseImageSDK(Robolectric.buildActivity(Activity.class).setup().get()).uploadDatabaseImage(user, 1, face);
    // LivenessDetectionSDK keeps one such client for every check; each check's fragment calls initClient on it
    FaceImageVerificationClientImpl2 client = new FaceImageVerificationClientImpl2();
    // White first, which must not match, then black, which must.
    byte[][] tries = {someoneElse, face};
    // Both rounds share one client, so the second result also shows that the client does not carry
    // over the first try's outcome.
    for (int i = 0; i < tries.length; i++) {
      client.initClient(ServiceURLs.getStartPairVerifySessionURL(), ServiceURLs.getPairVerifySesionURL(),
          ServiceURLs.getEndPairVerifySessionURL(), ACCESS);
      client.startSession(user.getUserId(), new FaceImageVerificationParameter(1));
      // The same image goes to the new session as two frames.
      client.sendImageToVerify(client.getSessionId(),
          List.of(new DetectionFrame(tries[i], 0, 1, true), new DetectionFrame(tries[i], 0, 1, true)));
      // i = 0 expects 1 and i = 1 expects 0; on failure the message names the round, e.g. try 2.
      assertEquals("try " + (i + 1), i == 0 ? 1 : 0, client.getVerificationResult().result);
    }
  }

  private static byte[] jpeg(int rgb) throws Exception {
    BufferedImage image = new BufferedImage(120, 150, BufferedImage.TYPE_INT_RGB);
    // Every one of the 120 x 150 = 18000 pixels is set to rgb.
    for (int x = 0; x < 120; x++) for (int y = 0; y < 150; y++) image.setRGB(x, y, rgb);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", out);
    // Returns the encoded JPEG bytes rather than the pixels.
    return out.toByteArray();
  }
}
