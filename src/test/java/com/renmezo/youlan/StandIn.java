package com.renmezo.youlan;

import android.content.Context;

import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.SecureEngine;
import com.renmezo.youlan.util.AbSharedUtil;

import java.util.Map;
import java.util.UUID;

/**
 * Test helper for the stand-in server (stubs/server/standin): the program's hosts resolve to it in every test
 * run (surefire's -Djdk.net.hosts.file and trust store), so a test calls {@link #start()} once (e.g. in
 * a @Before) and then drives the screen or presenter as the program does; the app's own Retrofit and Volley
 * calls get their answers from the server's store, seeded from stubs/server/data.json (user 1001 with mobile
 * 13800000001, jobs 301-305, companies 201-203, stores, notices, the day-pay clock job 303…). What a test does
 * stays there for the rest of the JVM (a sign-up shows under my applications in a later test), so a test
 * checks what it added rather than counts. {@link #signIn} makes a test start as a signed-in user without
 * going through the login screen; {@link #smsCode} reads the code the server "sent" by SMS; {@link #store()}
 * gives the live store (maps and lists of JSON values) to read what a request changed. The wallet's gateway
 * (NetConstent's default service URL) answers through the same server with seeded merchant YL0001 and wallet
 * user Y1001 (13800000001, no pay password yet).
 */
public final class StandIn {

  private StandIn() {
  }

  /**
   * Starts the server once per JVM, through the system class loader so that every Robolectric sandbox shares it,
   * and gives the wallet's SecureEngine the gateway's public key.
   */
  @SuppressWarnings("unchecked")
  public static Map<String, Object> start() {
    try {
      Class<?> server = Class.forName("standin.StandInServer", true, ClassLoader.getSystemClassLoader());
      Map<String, Object> db = (Map<String, Object>) server.getMethod("start").invoke(null);
      SecureEngine.setServerPublicKey((String) server.getMethod("walletPublicKey").invoke(null));
      return db;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("stand-in server did not start", e.getCause() == null ? e : e.getCause());
    }
  }

  /** The live store; hold its lock while reading it. */
  public static Map<String, Object> store() {
    return start();
  }

  /** The SMS code last sent to this number, or null. */
  @SuppressWarnings("unchecked")
  public static String smsCode(String mobile) {
    Map<String, Object> db = start();
    synchronized (db) {
      Map<String, Object> sent = (Map<String, Object>) ((Map<String, Object>) db.get("sms")).get(mobile);
      return sent == null ? null : (String) sent.get("code");
    }
  }

  /**
   * Signs the seeded user 1001 in: a session token on the server and the keys the login screen saves
   * (token, ylUserId, securityMobile, resume_id). Returns the token.
   */
  @SuppressWarnings("unchecked")
  public static String signIn(Context context) {
    Map<String, Object> db = start();
    String token = UUID.randomUUID().toString().replace("-", "");
    synchronized (db) {
      ((Map<String, Object>) db.get("tokens")).put(token, "1001");
    }
    AbSharedUtil.putString(context, "token", token);
    AbSharedUtil.putString(context, "ylUserId", "1001");
    AbSharedUtil.putString(context, "securityMobile", "13800000001");
    AbSharedUtil.putString(context, "resume_id", "5001");
    AbSharedUtil.putBoolean(context, "phone_status", true);
    return token;
  }
}
