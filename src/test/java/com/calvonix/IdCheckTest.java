package com.calvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calvonix.entry.IDCardRZMsgResult;
import com.calvonix.entry.UserInfo;
import com.calvonix.utils.AESUtil;
import com.calvonix.utils.SHA512;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * C2: the ID + name check sends the name and the encrypted ID number with its SHA-512 sign, then queries the
 * result by the returned serial number. The server address setting points at a local socket that reads the posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.calvonix") // own sandbox: IConents reads its setting once
public class IdCheckTest {

  @Test
  public void idAndNameCheckIsSignedThenQueriedBySerialNumber() throws Exception {
    UserInfo user = UserInfo.getUserInfo();
    user.setUsernm("张三");
    user.setCertseq("110101199001011234");
    user.setEncrykey("0123456789abcdefXYZ");
    user.setPtyacct("acct1");
    user.setPtycd("cd1");
    user.setBiztyp("0002");
    user.setBiztypdesc("简项查询");
    user.setPlaceid("p1");
    user.setSourcechnl("1");

    List<Map<String, String>> posts = new ArrayList<>();
    ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    Thread serving = new Thread(() -> {
      String[] replies = {"{\"error_no\":\"0\",\"results\":[{\"sysseqnb\":\"S42\"}]}",
          "{\"error_no\":\"0\",\"error_info\":\"\",\"results\":[{\"status\":\"00\",\"respcd\":\"0000\",\"respinfo\":\"一致\"}]}"};
      for (String reply : replies) {
        try (Socket s = server.accept()) { posts.add(readForm(s, reply)); } catch (IOException e) { return; }
      }
    });
    serving.start();
    String old = System.getProperty("calvonix.server");
    System.setProperty("calvonix.server", "http://localhost:" + server.getLocalPort() + "/servlet/json");
    IDCardRZMsgResult result;
    try {
      result = new IDCardRZMsgResult();
    } finally {
      if (old == null) System.clearProperty("calvonix.server"); else System.setProperty("calvonix.server", old);
      server.close();
    }

    Map<String, String> check = posts.get(0);
    assertEquals("2000205", check.get("funcNo"));
    assertEquals("张三", check.get("usernm"));
    String aes = AESUtil.encrypt4AES("110101199001011234", "0123456789abcdef");
    assertEquals(aes, URLDecoder.decode(new String(Base64.getMimeDecoder().decode(check.get("certseq")), "UTF-8"), "UTF-8"));
    assertEquals(SHA512.getSHA512ofStr("biztyp0002biztypdesc简项查询certseq" + aes + "placeidp1ptyacctacct1ptycdcd1sourcechnl1timestamp"
        + check.get("timestamp") + "0123456789abcdefXYZ"), check.get("sign"));
    Map<String, String> query = posts.get(1);
    assertEquals("2000102", query.get("funcNo"));
    assertEquals("S42", query.get("sysseqnb"));
    assertEquals("0", result.getError_no());
    assertEquals("00", result.getStatus());
    assertEquals("一致", result.getRespinfo());
  }

  /** Reads one form post from the socket, answers it with reply, returns its fields. */
  private static Map<String, String> readForm(Socket s, String reply) throws IOException {
    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
    String line = in.readLine();
    assertTrue(line, line.startsWith("POST /servlet/json"));
    int length = 0;
    while (!(line = in.readLine()).isEmpty()) {
      if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
    }
    char[] body = new char[length]; // the form is url-encoded ASCII, so chars are bytes
    for (int n = 0; n < length; ) n += in.read(body, n, length - n);
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(body).split("&")) {
      String[] kv = pair.split("=", 2);
      form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
    }
    byte[] out = reply.getBytes("UTF-8");
    OutputStream o = s.getOutputStream();
    o.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nConnection: close\r\nContent-Length: " + out.length + "\r\n\r\n").getBytes("UTF-8"));
    o.write(out);
    o.flush();
    return form;
  }
}
