package com.calvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calvonix.entry.IDCardRZMsgResult;
import com.calvonix.entry.UserInfo;
import com.calvonix.net.ServerManagerImpl;
import com.renmezo.youlan.StandIn;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ID check as a host calls it, against the stand-in (-Dcalvonix.server points the ID check at it), each call signed with the
 * merchant's key: the ID photos fill in the identity (a photo that does not decode fails), the ID + name check is
 * queried by its serial number (a wrong ID number stops at the request), the bank card check by its SMS code's serial
 * number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdCheckTest {

  private final UserInfo user = UserInfo.getUserInfo();
  private final ServerManagerImpl server = ServerManagerImpl.getNewInstence();

  @Before
  public void setUp() {
    StandIn.start();
    user.setPtyacct("youlan");
    user.setPtycd("YL001");
    user.setEncrykey("7f3a9c2e5b1d4f608a2c4e6b8d0f1a3c");
    user.setBiztyp("0002");
    user.setBiztypdesc("简项查询");
  }

  @Test
  public void idPhotosFillInTheIdentityAndPhotosThatDoNotDecodeFail() throws Exception {
    user.setImageIdFront(photo());
    user.setImageIdBehand(photo());
    server.upLoadIDCard(user);
    assertTrue(user.getError_info(), user.isSuccess());
    assertEquals("王小蓝", user.getUsernm());
    assertEquals("310101199805010026", user.getCertseq());
    assertEquals("上海市黄浦区南京东路100号", user.getAddr());

    user.setImageIdFront(Base64.getEncoder().encodeToString("not a photo".getBytes("UTF-8")));
    server.upLoadIDCard(user);
    assertFalse(user.isSuccess());
    assertEquals("身份证图片无法识别", user.getError_info());
  }

  @Test
  public void idAndNameCheckIsQueriedBySerialNumberAndABadNumberStopsAtTheRequest() {
    user.setUsernm("王小蓝");
    user.setCertseq("310101199805010026");
    IDCardRZMsgResult result = new IDCardRZMsgResult();
    assertEquals("0", result.getError_no());
    assertEquals("00", result.getStatus());
    assertEquals("姓名与身份证号码一致", result.getRespinfo());

    user.setCertseq("310101199805010027");
    result = new IDCardRZMsgResult();
    assertEquals("-5", result.getError_no());
    assertEquals("身份证号码不正确", result.getError_info());
    assertEquals("", result.getStatus());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void cardCheckWithTheSmsCodeIsPolledByItsSerialNumber() throws Exception {
    user.setUsernm("王小蓝");
    user.setCertseq("310101199805010026");
    user.setPhoneNo("13800000001");
    user.setCcrNo("6222020000000000012");
    JSONObject sent = new JSONObject(server.getScurityCode(user.getPhoneNo(), user.getPtyacct(), user.getPtycd(), user.getEncrykey()));
    String serial = sent.getJSONArray("results").getJSONObject(0).getString("sysseqnb");
    Map<String, Object> db = StandIn.store();
    String code;
    synchronized (db) {
      code = (String) ((Map<String, Object>) ((Map<String, Object>) db.get("idSms")).get(user.getPhoneNo())).get("code");
    }
    assertEquals("0", new JSONObject(server.getCCRResult(user, code, serial)).getString("error_no"));

    JSONObject polled = new JSONObject(server.getCCR(user, serial)).getJSONArray("results").getJSONObject(0);
    assertEquals("00", polled.getString("status"));
    assertEquals("验证通过", polled.getString("respinfo"));
  }

  /** A small photo as the host sends it: Base64 of the image file. */
  private static String photo() throws Exception {
    BufferedImage image = new BufferedImage(86, 54, BufferedImage.TYPE_INT_RGB);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    return Base64.getEncoder().encodeToString(png.toByteArray());
  }
}
