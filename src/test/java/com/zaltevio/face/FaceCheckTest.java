package com.zaltevio.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zaltevio.face.databaseimagesdk.upload.DatabaseImageSDK;
import com.zaltevio.face.utilities.algorithms.CipherHelper;
import com.zaltevio.face.utilities.algorithms.HexConverter;
import com.zaltevio.face.utilities.backend.ServiceURLs;
import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.yitufaceverificationsdk.fragment.LivenessDetectionFragment;
import com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection.VerificationResultListenerMock;
import com.zaltevio.face.yitulivenessdetectionsdk.sdk.LivenessDetectionSDK;
import com.zaltevio.face.yitulivenessdetectionsdk.sdk.OnInitializeFinishEventListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/** C1: the liveness check from the SDK's init to its fragment's first action; the reference-photo upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceCheckTest {
  private static final AccessInfo ACCESS = new AccessInfo("acc-1", "00112233445566778899aabbccddeeff");
  private static final UserInfo USER = new UserInfo(ACCESS, "u1", "110101199001011234", "张三");

  @Test
  @Config(instrumentedPackages = "com.zaltevio.face.yitufaceverificationsdk.fragment") // its native library: a no-op load
  public void livenessInitGivesFragmentThatAsksForAnAction() throws Exception {
    Camera.CameraInfo front = new Camera.CameraInfo();
    front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    ShadowCamera.addCameraInfo(0, front);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the spoken prompts
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    LivenessDetectionSDK sdk = LivenessDetectionSDK.getInstance();
    sdk.setVerificationResultListener(new VerificationResultListenerMock());
    final boolean[] ready = new boolean[1];
    sdk.init(host, USER, new OnInitializeFinishEventListener() {
      @Override public void onFinish() { ready[0] = true; }
      @Override public void onFail(Exception e) { fail(e.toString()); }
    }, true);
    for (int i = 0; i < 200 && !ready[0]; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
    assertTrue(ready[0]);

    LivenessDetectionFragment fragment = sdk.getLivenessDetectionFragment(host);
    host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    TextView instruction = fragment.getView().findViewById(com.renmezo.youlan.R.id.instroInstruct);
    assertEquals("请将脸部放入框内，准备开始", instruction.getText().toString());
    // the manager starts on its own thread and names the first action; 700 ms later it shows with a countdown
    String action = "请(眨眨眼|张张嘴|向左转头|向右转头|低头|抬头).*";
    for (int i = 0; i < 300 && !instruction.getText().toString().matches(action); i++) {
      shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10);
    }
    assertTrue(instruction.getText().toString(), instruction.getText().toString().matches(action));
    sdk.recycleFragment(fragment, host);
    sdk.shutdown();
  }

  @Test
  public void referencePhotoUploadIsSignedAndARejectionIsAnError() throws Exception {
    BlockingQueue<String[]> requests = new ArrayBlockingQueue<>(2);
    java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      InputStream in = exchange.getRequestBody();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      in.transferTo(body);
      requests.add(new String[] {exchange.getRequestHeaders().getFirst("x-signature"),
          exchange.getRequestHeaders().getFirst("x-timestamp"), body.toString("UTF-8")});
      byte[] reply = (count.incrementAndGet() == 1 ? "{\"rtn\":0}" : "{\"rtn\":-7,\"message\":\"bad photo\"}").getBytes("UTF-8");
      exchange.sendResponseHeaders(200, reply.length);
      exchange.getResponseBody().write(reply);
      exchange.close();
    });
    server.start();
    try {
      ServiceURLs.setUserImageUploadServiceUrl("http://localhost:" + server.getAddress().getPort() + "/upload");
      Activity host = Robolectric.buildActivity(Activity.class).setup().get();
      DatabaseImageSDK sdk = new DatabaseImageSDK(host);
      sdk.uploadDatabaseImage(USER, 2, new byte[] {1, 2, 3});

      String[] sent = requests.poll(5, TimeUnit.SECONDS);
      assertNotNull(sent);
      JSONObject body = new JSONObject(sent[2]);
      assertEquals("u1", body.getString("user_id"));
      assertEquals("acc-1", body.getString("access_id"));
      assertEquals("AQID", body.getString("database_image_content"));
      assertEquals(2, body.getInt("database_image_type"));
      String signed = new String(CipherHelper.decryptAES128CBC(HexConverter.hexToBytes(sent[0]),
          HexConverter.hexToBytes(ACCESS.getAccessKey())), "UTF-8");
      String md5 = HexConverter.bytesToHex(java.security.MessageDigest.getInstance("MD5").digest(sent[2].getBytes("UTF-8")));
      assertTrue(signed, signed.startsWith("acc-1\n") && signed.endsWith("\n" + sent[1] + "\n" + md5));

      try {
        sdk.uploadDatabaseImage(USER, 2, new byte[] {1});
        fail("a rejected photo must not pass as uploaded");
      } catch (RuntimeException expected) {
        assertTrue(expected.getMessage().contains("-7"));
      }
    } finally {
      server.stop(0);
    }
  }
}
