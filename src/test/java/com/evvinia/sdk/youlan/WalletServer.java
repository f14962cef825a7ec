package com.evvinia.sdk.youlan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.NetConstent;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.SecureEngine;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.password.GridPasswordView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Test helper: a local socket that the wallet's server address points at. Each request the wallet
 * sends is held until the test answers it ({@link Req#reply} a plain BODY, or {@link Req#fail}).
 */
final class WalletServer implements Closeable {

  /** One captured request: its first line, headers (names lower-cased) and the JSON it sent. */
  static final class Req {
    String line;
    final Map<String, String> headers = new HashMap<>();
    JSONObject sent;
    final CompletableFuture<String[]> answer = new CompletableFuture<>();
    final CountDownLatch read = new CountDownLatch(1);

    String route() { return headers.get("x-aproute"); }

    /** The service asked for: INFO's YWMA_JYMA_CZMA, else BODY's serviceCode, else the action. */
    String code() {
      JSONObject info = sent.optJSONObject("INFO");
      if (info != null && info.has("YWMA")) return info.optString("YWMA") + "_" + info.optString("JYMA") + "_" + info.optString("CZMA");
      JSONObject body = sent.optJSONObject("BODY");
      return body != null && body.has("serviceCode") ? body.optString("serviceCode") : sent.optString("action");
    }

    /** The envelope's BODY, or for the product gateway its BODY.parameters. */
    JSONObject body() {
      JSONObject body = sent.optJSONObject("BODY");
      return body != null && body.optJSONObject("parameters") != null ? body.optJSONObject("parameters") : body;
    }

    /** Answers in the wallet's plain form: responseCode 0 and the given BODY. */
    void reply(String body) throws InterruptedException {
      answer.complete(new String[] {"200 OK\r\nX-APresCryptic: 1", "[{\"responseCode\":\"0\",\"BODY\":" + body + "}]"});
      read.await(10, TimeUnit.SECONDS);
      for (int i = 0; i < 5; i++) {
        sleep();
        shadowOf(Looper.getMainLooper()).idle();
      }
    }

    void fail() { answer.complete(new String[] {"503 Service Unavailable", ""}); }
  }

  private final ServerSocket server;
  private final BlockingQueue<Req> requests = new LinkedBlockingQueue<>();
  private final List<Req> all = new CopyOnWriteArrayList<>();

  WalletServer() throws Exception {
    server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
    NetConstent.setSERVICE_URL("http://127.0.0.1:" + server.getLocalPort() + "/wallet");
    Thread t = new Thread(this::accept, "wallet-server");
    t.setDaemon(true);
    t.start();
  }

  private void accept() {
    while (!server.isClosed()) {
      try {
        Socket s = server.accept();
        new Thread(() -> serve(s)).start();
      } catch (Exception closed) {
        return;
      }
    }
  }

  private void serve(Socket s) {
    try (Socket socket = s) {
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
      Req req = new Req();
      req.line = in.readLine();
      int length = 0;
      for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
        int i = h.indexOf(':');
        req.headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
      }
      if (req.headers.containsKey("content-length")) length = Integer.parseInt(req.headers.get("content-length"));
      char[] chars = new char[length];
      for (int n = 0; n < length; ) n += in.read(chars, n, length - n);
      String body = new String(chars);
      if (body.startsWith("params=")) {
        req.sent = new JSONArray(SecureEngine.instance().paramDataDecrypt(Uri.decode(body.substring(7)))).getJSONObject(0);
      } else if (body.startsWith("{")) {
        req.sent = new JSONObject(body);
      } else {
        req.sent = new JSONObject();
        Uri uri = Uri.parse(req.line.split(" ")[1]);
        for (String name : uri.getQueryParameterNames()) req.sent.put(name, uri.getQueryParameter(name));
      }
      all.add(req);
      requests.add(req);
      String[] answer = req.answer.get(60, TimeUnit.SECONDS);
      byte[] text = answer[1].getBytes(StandardCharsets.UTF_8);
      s.getOutputStream().write(("HTTP/1.1 " + answer[0] + "\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: "
          + text.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
      s.getOutputStream().write(text);
      s.getOutputStream().flush();
      s.setSoTimeout(10_000);
      while (s.getInputStream().read() != -1) { }
      req.read.countDown();
    } catch (Exception e) {
      // the test has ended or the client has gone
    }
  }

  /** Runs the main looper until the next request arrives (10 s at most). */
  Req take() throws InterruptedException {
    Req[] got = new Req[1];
    idleUntil(() -> (got[0] = requests.poll()) != null);
    if (got[0] == null) throw new AssertionError("no request reached the wallet server");
    return got[0];
  }

  /** A signed-in wallet user (the state the login-info reply leaves), as the wallet's screens expect. */
  static void signIn() throws Exception {
    YouLanHomeActivity.mAccountInfo.setAccountInfo(true, new JSONObject("{\"YHBH\":\"Y100\",\"SJHM\":\"13800000000\",\"MC\":\"张三\"}"));
  }

  /** Builds and shows the activity that {@code from} started last. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T opened(Activity from) throws ClassNotFoundException {
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
    return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
  }

  /** Types six digits into a pay password grid and presses the keyboard's OK key. */
  static void typePassword(View grid, String digits) {
    int[] boxes = {R.id.password_001, R.id.password_002, R.id.password_003, R.id.password_004, R.id.password_005, R.id.password_006};
    for (int i = 0; i < 6; i++) ((EditText) grid.findViewById(boxes[i])).setText(digits.substring(i, i + 1));
    ((GridPasswordView) grid).onKeyboardOKAction();
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  static void idleUntil(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    do {
      shadowOf(Looper.getMainLooper()).idle();
    } while (!done.getAsBoolean() && System.currentTimeMillis() < end && sleep());
  }

  private static boolean sleep() throws InterruptedException {
    Thread.sleep(20);
    return true;
  }

  @Override
  public void close() {
    try {
      server.close();
    } catch (Exception ignored) {
    }
    for (Req r : all) r.fail();
  }
}
