package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.NetConstent;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.SecureEngine;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * B1: the wallet's public start sends the user check (78) to the wallet server, encrypted under the
 * work key it exchanges in the same request. A local socket captures the request; it answers 503.
 * The wallet needs nothing from its host's Application, so a plain one hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletStartTest {

  private ServerSocket server;

  @Before
  public void setUp() throws Exception {
    server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    NetConstent.setSERVICE_URL("http://127.0.0.1:" + server.getLocalPort() + "/wallet");
  }

  @After
  public void tearDown() throws Exception {
    server.close();
  }

  /** Reads one HTTP request: "headers" map (names lower-cased), "line" and "body". */
  private CompletableFuture<Map<String, String>> capture() {
    return CompletableFuture.supplyAsync(() -> {
      try (Socket s = server.accept()) {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        Map<String, String> req = new HashMap<>();
        req.put("line", in.readLine());
        int length = 0;
        for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
          int i = h.indexOf(':');
          req.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
          if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
        }
        char[] body = new char[length];
        for (int n = 0; n < length; ) n += in.read(body, n, length - n);
        req.put("body", new String(body));
        OutputStream out = s.getOutputStream();
        out.write("HTTP/1.1 503 Service Unavailable\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
        out.flush();
        return req;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }

  @Test
  public void startSendsUserCheck() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    CompletableFuture<Map<String, String>> request = capture();

    YouLanHomeActivity.jump2YouLanHomeActivity(host, "13800000000", "u1", "tok-1", "M001", "张三", null);
    Intent started = shadowOf(host).getNextStartedActivity();
    assertEquals(YouLanHomeActivity.class.getName(), started.getComponent().getClassName());
    YouLanHomeActivity home = Robolectric.buildActivity(YouLanHomeActivity.class, started).setup().get();

    Map<String, String> req = request.get(10, TimeUnit.SECONDS);
    assertTrue(req.get("line"), req.get("line").startsWith("POST /wallet"));
    assertEquals("member", req.get("x-aproute"));
    assertTrue(req.get("x-apsignature").length() > 0);
    String body = req.get("body");
    assertTrue(body.startsWith("params="));
    String plain = SecureEngine.instance().paramDataDecrypt(Uri.decode(body.substring(7)));
    JSONObject sent = new JSONArray(plain).getJSONObject(0);
    assertEquals("member/login", sent.optString("action"));
    assertEquals("78", sent.getJSONObject("INFO").optString("CZMA"));
    JSONObject check = sent.getJSONObject("BODY");
    assertEquals("13800000000", check.optString("SJHM"));
    assertEquals("tok-1", check.optString("TOKE"));
    assertEquals("M001", check.optString("SHHYID"));

    // the failed check reaches the screen on the main thread, which then closes
    for (int i = 0; i < 250 && !home.isFinishing(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue(home.isFinishing());
  }
}
