package com.renmezo.youlan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calvonix.entry.IDCardRZMsgResult;
import com.calvonix.net.ServerManagerImpl;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.SecureEngine;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.player.TikTokListFragment2;
import com.zaltevio.face.databaseimagesdk.upload.DatabaseImageSDK;
import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.yitufaceverificationsdk.fragment.LivenessDetectionFragment;
import com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection.VerificationResultListener;
import com.zaltevio.face.yitulivenessdetectionsdk.sdk.LivenessDetectionSDK;
import com.zaltevio.face.yitulivenessdetectionsdk.sdk.OnInitializeFinishEventListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import me.yokeyword.fragmentation.SupportActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * "Start the program": mvn -q test -Dtest=RunApp#launch; and one example per module as its host would use it
 * (#wallet, #face, #idcheck, #video). Not matched by Surefire's default includes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
  @Test
  public void launch() throws Exception {
    StandIn.start();
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // The controller is closed when the block ends, which is after the policy flow below has run.
    try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup()) {
      Activity activity = controller.get();
      // A condition that never holds makes the wait run its full 500 ms, letting the first screen
      // run before the screenshot.
      Screens.idleUntil(() -> false, 500);
      File png = Screens.png(activity, "target/run/screen.png");
      String tree = Screens.tree(activity.getWindow().getDecorView());
      Files.writeString(new File("target/run/views.txt").toPath(), tree);
      System.out.println("Launched " + launch.getComponent().flattenToShortString() + "; screenshot " + png + "\n" + tree);
      // The splash asks for the policy consent first: show it, agree, and follow the splash to the screen it opens.
      Dialog policy = ShadowDialog.getLatestDialog();
      // Goes on only while the latest dialog is showing; otherwise the method ends after the first
      // screenshot.
      if (policy != null && policy.isShowing()) {
        View window = policy.getWindow().getDecorView();
        System.out.println("Policy dialog; screenshot " + Screens.png(window, "target/run/policy.png") + "\n" + Screens.tree(window));
        // tv_ok is looked up by name through getIdentifier, which gives 0 for a name that does not
        // exist.
        policy.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName())).performClick();
        Intent[] next = new Intent[1];
        // The assignment keeps the intent, because getNextStartedActivity removes it from
        // Robolectric's queue. If none comes within 20 seconds, next[0] stays null and nothing
        // more runs.
        Screens.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 20000);
        if (next[0] != null) {
          Activity home = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
              .setup().get();
          // Home's first tab loads its job list by itself
          int jobs = context.getResources().getIdentifier("job_recyclerView", "id", context.getPackageName());
          // Waits up to 10 seconds for the job list to be a view group with more than one child.
          Screens.idleUntil(() -> home.findViewById(jobs) instanceof ViewGroup && ((ViewGroup) home.findViewById(jobs)).getChildCount() > 1, 10000);
          String homeTree = Screens.tree(home.getWindow().getDecorView());
          Files.writeString(new File("target/run/home-views.txt").toPath(), homeTree);
          System.out.println("Agreed; opened " + next[0].getComponent().flattenToShortString() + "; screenshot "
              + Screens.png(home, "target/run/home.png") + "\n" + homeTree);
        }
      }
    }
  }

  /**
   * The wallet as its host starts it: the merchant's token (HttpReqs.doGetToken for YL0001), then the wallet's home
   * for the seeded user 13800000001, which checks the user with that token. mvn -q test -Dtest=RunApp#wallet
   */
  @Test
  public void wallet() throws Exception {
    StandIn.start();
    SecureEngine.setServerPublicKey(walletKey()); // the gateway's RSA key: here the stand-in's
    // A bare activity stands for the host; it is both the token call's context and the screen the
    // wallet starts from.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    JSONObject ask = new JSONObject();
    ask.put("SHHYID", "YL0001");
    JSONObject[] token = new JSONObject[1];
    // The handler writes either the response or the error into token[0], and the wait below polls
    // for it.
    HttpReqs.doGetToken(host, ask, new HResHandlers(new IHttpHandler() {
      @Override public void onStartReq() { }
      @Override public void onFinishReq() { }
      @Override public void onActionCompleted(JSONObject reVal, String actionName) { token[0] = reVal; }
      @Override public void onActionFailed(JSONObject errorVal, String actionName) { token[0] = errorVal; }
      @Override public void onActionCancel(String actionName) { }
    }, "getToken"));
    Screens.idleUntil(() -> token[0] != null, 20000);
    System.out.println("Wallet token for YL0001: " + token[0]);
    // TOKE from the token response is passed on. The last argument is the callback the wallet uses
    // to ask its host to sign in; here it only prints.
    YouLanHomeActivity.jump2YouLanHomeActivity(host, "13800000001", "1001", token[0].optString("TOKE"), "YL0001", "王小蓝",
        () -> System.out.println("Wallet asks its host to sign in"));
    // The wallet's home is recorded as started from the host; building it from that intent is what
    // runs its user check.
    Intent started = shadowOf(host).getNextStartedActivity();
    Activity home = Robolectric.buildActivity(YouLanHomeActivity.class, started).setup().get();
    Intent[] next = new Intent[1];
    // Stops when the home starts another screen or is finishing, or after 20 seconds.
    Screens.idleUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null || home.isFinishing(), 20000);
    // Prints the account id and pay-password flag from the home's static mAccountInfo once the
    // check is done.
    System.out.println("Wallet user check: account " + YouLanHomeActivity.mAccountInfo.accountId + ", pay password set "
        + YouLanHomeActivity.mAccountInfo.isSetPayPwd + "; screenshot " + Screens.png(home, "target/run/wallet.png"));
    // Only a started screen is built, shown for half a second and printed; a home that just
    // finished leaves nothing more.
    if (next[0] != null) {
      Activity shown = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
          .setup().get();
      Screens.idleUntil(() -> false, 500);
      System.out.println("Wallet opened " + next[0].getComponent().getShortClassName() + "; screenshot "
          + Screens.png(shown, "target/run/wallet-next.png") + "\n" + Screens.tree(shown.getWindow().getDecorView()));
    }
  }

  /**
   * The face check as its host runs it: the user's reference photo (DatabaseImageSDK), then the liveness check
   * (LivenessDetectionSDK.init, the host adds the fragment it gives) to its result. The face engine here is a
   * stand-in that finds no face, so the check ends as a timeout. mvn -q test -Dtest=RunApp#face
   */
  @Test
  @Config(instrumentedPackages = "com.zaltevio.face.yitufaceverificationsdk.fragment") // its native library: a no-op load
  public void face() throws Exception {
    StandIn.start();
    Camera.CameraInfo front = new Camera.CameraInfo();
    front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    ShadowCamera.addCameraInfo(0, front); // the device's front camera
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the spoken prompts
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // The same user object goes to the photo upload, its status check and the liveness init below.
    com.zaltevio.face.utilities.datatype.UserInfo user = new com.zaltevio.face.utilities.datatype.UserInfo(
        new AccessInfo("youlan-face", "00112233445566778899aabbccddeeff"), "1001", "310101199805010026", "王小蓝");
    // A flat-coloured 240 by 300 bitmap, compressed to JPEG at quality 90, serves as the reference
    // photo.
    Bitmap photo = Bitmap.createBitmap(240, 300, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.rgb(200, 170, 150));
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    DatabaseImageSDK database = new DatabaseImageSDK(host);
    database.uploadDatabaseImage(user, 1, jpeg.toByteArray());
    System.out.println("Face reference photo uploaded; the user's database images: " + database.checkDatabaseImageStatus(user));

    String[] result = new String[1];
    LivenessDetectionSDK sdk = LivenessDetectionSDK.getInstance();
    // Both success and failure write one line into result[0], which the last wait polls and the
    // result screen shows.
    sdk.setVerificationResultListener(new VerificationResultListener() {
      @Override public void onVerificationSuccess(float score, String explanation, List<byte[]> images, String sessionId, String signature) {
        result[0] = "passed, score " + score + " (" + explanation + "), session " + sessionId;
      }
      @Override public void onVerificationFail(VerificationFailReason reason, float score, String explanation, List<byte[]> images, String sessionId) {
        result[0] = "failed: " + reason + ", score " + score + " (" + explanation + "), session " + sessionId;
      }
    });
    boolean[] ready = new boolean[1];
    // init reports through onFinish or onFail; a failure also fills result[0], which ends the next
    // wait early.
    sdk.init(host, user, new OnInitializeFinishEventListener() {
      @Override public void onFinish() { ready[0] = true; }
      @Override public void onFail(Exception e) { result[0] = "init failed: " + e; }
    }, true);
    Screens.idleUntil(() -> ready[0] || result[0] != null, 10000);
    // The SDK builds the fragment; the host adds it over its whole content view through the
    // platform fragment manager.
    LivenessDetectionFragment fragment = sdk.getLivenessDetectionFragment(host);
    host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    // A wait that never ends early lets the fragment run for a full second, so that its first
    // prompt shows in the tree.
    Screens.idleUntil(() -> false, 1000);
    // Prints the first view-tree line naming the instroInstruct view, or an empty line if there is
    // none.
    System.out.println("Face check asks: " + Screens.tree(host.getWindow().getDecorView()).lines()
        .filter(l -> l.contains("#instroInstruct")).findFirst().orElse(""));
    Screens.png(host, "target/run/face.png");
    // Robolectric's camera sends no preview frames: hand the opened camera grey frames as a device's would.
    Object photoModule = field(fragment, "photoModule");
    Camera camera = ((com.zaltevio.camerasdk.CameraManager.CameraProxy) field(photoModule, "cameraProxy")).getCamera();
    Camera.Size size = camera.getParameters().getPreviewSize();
    // Sized as a 4:2:0 frame such as NV21: a full luma plane plus half as many chroma bytes. For
    // 640 by 480 that is 307200 + 153600 = 460800 bytes.
    byte[] frame = new byte[size.width * size.height * 3 / 2];
    java.util.Arrays.fill(frame, (byte) 128);
    // Each poll hands one frame to the preview callback and then checks for a result, for up to 30
    // seconds.
    Screens.idleUntil(() -> { shadowOf(camera).invokePreviewCallback(frame); return result[0] != null; }, 30000);
    // The fragment is recycled before the SDK is shut down.
    sdk.recycleFragment(fragment, host);
    sdk.shutdown();
    // The host's content is replaced with a text view of the result for the last screenshot.
    TextView shown = new TextView(host);
    shown.setTextSize(16);
    shown.setPadding(24, 24, 24, 24);
    shown.setText("Face check: " + result[0]);
    host.setContentView(shown);
    Screens.idleUntil(() -> false, 200);
    System.out.println("Face check result: " + result[0] + "; screenshots target/run/face.png, "
        + Screens.png(host, "target/run/face-result.png"));
  }

  /**
   * The ID check as its host calls it: UserInfo filled with the merchant's account and the person's details, then
   * the ID + name check (IDCardRZMsgResult) and the bank card check with the SMS code sent to the card's phone
   * (getScurityCode, getCCRResult, getCCR). The host shows what came back. mvn -q test -Dtest=RunApp#idcheck
   */
  @Test
  public void idcheck() throws Exception {
    StandIn.start();
    // Fills the shared user object from getUserInfo with the merchant's account details, then the
    // person's name, ID number, phone and card number.
    com.calvonix.entry.UserInfo user = com.calvonix.entry.UserInfo.getUserInfo();
    user.setPtyacct("youlan");
    user.setPtycd("YL001");
    user.setEncrykey("7f3a9c2e5b1d4f608a2c4e6b8d0f1a3c");
    user.setBiztyp("0002");
    user.setBiztypdesc("简项查询");
    user.setUsernm("王小蓝");
    user.setCertseq("310101199805010026");
    user.setPhoneNo("13800000001");
    user.setCcrNo("6222020000000000012");
    // Made with no arguments; its error number, status and response info are read straight after.
    IDCardRZMsgResult idAndName = new IDCardRZMsgResult();
    String first = "ID + name check: error_no " + idAndName.getError_no() + ", status " + idAndName.getStatus() + ", "
        + idAndName.getRespinfo();
    System.out.println(first);

    ServerManagerImpl server = ServerManagerImpl.getNewInstence();
    // Asks for the SMS code for the card's phone; the reply is a JSON string.
    String sent = server.getScurityCode(user.getPhoneNo(), user.getPtyacct(), user.getPtycd(), user.getEncrykey());
    // The serial is sysseqnb in the first element of results, and both card calls below take it.
    String serial = new org.json.JSONObject(sent).getJSONArray("results").getJSONObject(0).getString("sysseqnb");
    String code = smsCode(user.getPhoneNo()); // what the user types from the SMS
    // getCCRResult sends the typed code with the serial; getCCR then fetches the outcome for that
    // same serial.
    String card = server.getCCRResult(user, code, serial);
    String polled = server.getCCR(user, serial);
    System.out.println("Card check SMS " + sent + "\nCard check with code " + code + ": " + card + "\nCard check result: " + polled);

    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    TextView shown = new TextView(host);
    shown.setTextSize(16);
    shown.setPadding(24, 24, 24, 24);
    // The host shows the ID check line, then respinfo from the first result of the fetched card
    // outcome.
    shown.setText(first + "\n\nCard check: " + new org.json.JSONObject(polled).getJSONArray("results").getJSONObject(0).optString("respinfo"));
    host.setContentView(shown);
    Screens.idleUntil(() -> false, 200);
    System.out.println("Screenshot " + Screens.png(host, "target/run/idcheck.png"));
  }

  /**
   * The video wall as its host shows it: an activity with TikTokListFragment2 as its root fragment; a tap on the
   * first tile opens the player (TikTokActivity56). mvn -q test -Dtest=RunApp#video
   */
  @Test
  public void video() throws Exception {
    StandIn.start();
    // VideoWall is the host screen; building it loads the wall fragment as its root.
    Activity wall = Robolectric.buildActivity(VideoWall.class).setup().get();
    RecyclerView tiles = wall.findViewById(com.renmezo.youlan.R.id.rv_tiktok);
    // Waits up to 20 seconds for an adapter and at least one laid-out tile.
    Screens.idleUntil(() -> tiles.getAdapter() != null && tiles.getChildCount() > 0, 20000);
    System.out.println("Video wall: " + tiles.getAdapter().getItemCount() + " videos; screenshot "
        + Screens.png(wall, "target/run/video.png") + "\n" + Screens.tree(tiles));
    tiles.getChildAt(0).performClick();
    // The tap is recorded as a started intent; its indexstr and indexstrnext extras are printed,
    // as -1 or null when missing.
    Intent play = shadowOf(wall).getNextStartedActivity();
    System.out.println("Tapped tile 0: " + play.getComponent().getShortClassName() + " indexstr=" + play.getIntExtra("indexstr", -1)
        + " indexstrnext=" + play.getStringExtra("indexstrnext"));
    // The player is built from the tapped tile's intent, so it opens on that tile's id.
    Activity player = Robolectric.buildActivity(Class.forName(play.getComponent().getClassName()).asSubclass(Activity.class), play)
        .setup().get();
    // the player's controller, with the company's name, comes with the first page of videos
    Screens.idleUntil(() -> player.findViewById(com.renmezo.youlan.R.id.tt1) != null
        && ((TextView) player.findViewById(com.renmezo.youlan.R.id.tt1)).length() > 0, 20000);
    TextView company = player.findViewById(com.renmezo.youlan.R.id.tt1);
    System.out.println("Player shows " + company.getText() + "; screenshot " + Screens.png(player, "target/run/video-player.png"));
  }

  /** A host's screen for the video wall. */
  public static class VideoWall extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FrameLayout container = new FrameLayout(this);
      // generateViewId gives the container a unique id, which loadRootFragment takes as the place
      // for the wall fragment.
      container.setId(View.generateViewId());
      setContentView(container);
      loadRootFragment(container.getId(), TikTokListFragment2.newInstance());
    }
  }

  /**
   * Loads standin.StandInServer through the system class loader, initialising it, and calls its
   * static walletPublicKey. Through that loader the class and its statics are that loader's copy,
   * not one Robolectric's sandbox loads for the test.
   */
  private static String walletKey() throws ReflectiveOperationException {
    return (String) Class.forName("standin.StandInServer", true, ClassLoader.getSystemClassLoader()).getMethod("walletPublicKey").invoke(null);
  }

  @SuppressWarnings("unchecked")
  private static String smsCode(String mobile) {
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      return (String) ((Map<String, Object>) ((Map<String, Object>) db.get("idSms")).get(mobile)).get("code");
    }
  }

  /**
   * getDeclaredField searches only the owner's own runtime class, not its superclasses, and throws
   * NoSuchFieldException for a name not declared there.
   */
  private static Object field(Object owner, String name) throws ReflectiveOperationException {
    java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }
}
