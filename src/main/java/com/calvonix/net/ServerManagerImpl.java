/*
 * Sends signed HTTPS form posts for ID-card OCR upload, ID and account verification, SMS codes and
 * result polling, and returns either the raw response text or a filled-in UserInfo. Each method
 * puts its fields into a HashMap and builds a SHA-512 sign from key+value pairs in alphabetical
 * key order, with the encryption key appended last. Only some of the posted fields go into the
 * sign. ID and account numbers are AES-encrypted with the first 16 characters of encrykey. The
 * form carries those values URL-encoded and then Base64-encoded, while the sign uses the plain AES
 * output. The UserInfo fields that the upload methods fill in, such as usernm and certseq, are the
 * ones the later request builders read. The three polling methods repeat one query up to eight
 * times, two seconds apart.
 */
package com.calvonix.net;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.calvonix.entry.UserInfo;
import com.calvonix.util.IConents;
import com.calvonix.util.LogUtils;
import com.calvonix.utils.AESUtil;
import com.calvonix.utils.Base64;
import com.calvonix.utils.HttpsURLConnectionPostMap;
import com.calvonix.utils.SHA512;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerManagerImpl implements ServerManager {
	
	/**
	 * Volatile, so an instance written inside the synchronized block is visible to threads that
	 * read it later.
	 */
	private volatile static ServerManagerImpl serverManager;	// 单例
	
	/**
	 * Every call takes the class lock, so only one instance is ever created. Despite the name,
	 * calls after the first return that same instance.
	 */
	public static ServerManagerImpl getNewInstence() {
		synchronized (ServerManagerImpl.class) {	// 线程同步
			if (serverManager == null) {
				serverManager = new ServerManagerImpl();
			}
		}
		return serverManager;
	}
	
	/**
	 * Uploads both ID card images for OCR and copies the parsed fields into the same UserInfo it
	 * returns. Exceptions are printed and swallowed, so the caller always gets the object back and
	 * must check isSuccess and error_info.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public UserInfo upLoadIDCard(UserInfo userInfo) {
		try {
			//上传身份证信息并获取返回的基本信息
			String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

			// Keys and values are joined with no separators, and encrykey is appended last. The
			// biztyp and biztypdesc literals here must stay identical to the ones put into the
			// map, or the server's recomputed sign will differ. A null getter result is
			// concatenated as the text "null".
			String orgin = "biztyp"		+ "0003"
					+ "biztypdesc"		+ "身份证校验"
					+ "placeid"			+ userInfo.getPlaceid()
					+ "ptyacct"			+ userInfo.getPtyacct()
					+ "ptycd"			+ userInfo.getPtycd()
					+ "sourcechnl"		+ userInfo.getSourcechnl()
					+ "timestamp"		+ timestamp
					+ userInfo.getEncrykey();
			
			String sign = SHA512.getSHA512ofStr(orgin);
			
			// If reading the images throws, the value not yet read stays null and the upload still
			// proceeds.
			String imagebaseFront = null;
			String imagebaseBehand = null;
			try {
				imagebaseFront = userInfo.getImageIdFront();
				imagebaseBehand = userInfo.getImageIdBehand();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
			HashMap<String, String> codeMap = new HashMap<String, String>();
			codeMap.put("ptyacct", userInfo.getPtyacct());
			codeMap.put("ptycd", userInfo.getPtycd());
			codeMap.put("placeid", userInfo.getPlaceid());
			codeMap.put("biztyp", "0003");
			codeMap.put("sourcechnl", userInfo.getSourcechnl());
			codeMap.put("biztypdesc", "身份证校验");
			codeMap.put("timestamp", timestamp);
			codeMap.put("funcNo", "2000201");
			codeMap.put("sign", sign);
			codeMap.put("cerfront", imagebaseFront);
			codeMap.put("certnegative", imagebaseBehand);
			
			String message = HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OCRService, codeMap);
			
			// The raw response is stored before parsing, so callers can inspect it even when
			// parsing throws.
			userInfo.setReturnStr(message);
			
			LogUtils.d("上传身份证正反面后，后台返回的信息--->", message);
			// Reset to false first, so every path that does not reach the end of result parsing
			// reports failure.
			userInfo.setIsSuccess(false);
			if (TextUtils.isEmpty(message)) {
				userInfo.setError_info("网络异常，请重新尝试");
			}else if (!TextUtils.isEmpty(message)) {
				JSONObject obj = new JSONObject(message);
				// The server's error_info is stored first; when error_no is "0" it is replaced by
				// respinfo, so getError_info holds the message for whichever path applied.
				userInfo.setError_info(obj.optString("error_info"));
				userInfo.setError_no(obj.optString("error_no"));
				
				if ("0".equals(userInfo.getError_no())) {
					userInfo.setError_info(obj.optString("respinfo"));
					// getJSONArray throws when results is missing; the catch below then leaves
					// isSuccess false.
					JSONArray array = obj.getJSONArray("results");
					if (array.length()>0) {
						// Only the first result entry is used; an empty array leaves isSuccess
						// false even though error_no was "0".
						JSONObject idDetailObject = array.getJSONObject(0);
						userInfo.setUsernm(idDetailObject.optString("usernm"));
						userInfo.setAddr(idDetailObject.optString("addr"));
						userInfo.setSex(idDetailObject.optString("sex"));
						userInfo.setNation(idDetailObject.optString("nation"));
						userInfo.setCertseq(idDetailObject.optString("certseq"));
						userInfo.setSysseqnb(idDetailObject.optString("sysseqnb"));
						userInfo.setExpirydate(idDetailObject.optString("expirydate"));
						userInfo.setBirthday(idDetailObject.optString("birthday"));
						userInfo.setIssue(idDetailObject.optString("issue"));
						userInfo.setCerfront(idDetailObject.optString("cerfront"));
						userInfo.setCertnegative(idDetailObject.optString("certnegative"));
						userInfo.setIsSuccess(true);
					}
				}
			}else {
				userInfo.setError_info("信息上传失败");
				LogUtils.d("", "上传后台信息失败");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}
	
	
	/**
	 * Sends the face-flow request with the encrypted ID number, a sign and the captured face image
	 * as videopic, and returns the raw response. If encryption or signing throws, the exception is
	 * printed and the request is still posted without certseq, sign and videopic.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public String getFlowno(UserInfo userInfo) {
		HashMap<String, String> codeMap = new HashMap<String, String>();
		
		// actionpic and cerkey are posted as empty strings and are not part of the sign.
		codeMap.put("actionpic", "");
		
		
		// Formatted once, outside the try, so the posted timestamp and the signed one are always
		// the same string.
		String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		try {
			// 身份证号先用key前16位AES加密，再URL编码后Base64编码
			String seqBase64 = AESUtil.encrypt4AES(userInfo.getCertseq(), userInfo.getEncrykey().substring(0, 16));
			// For an AES output such as "a+b=", URLEncoder gives "a%2Bb%3D" and Base64 then
			// encodes those bytes. The receiver must undo Base64, then URL encoding, before AES
			// decryption.
			String cer = new String(Base64.encode(URLEncoder.encode(seqBase64, "utf-8").getBytes("utf-8")),"utf-8");
			
			LogUtils.d("身份证号--->", userInfo.getCertseq());
			LogUtils.d("身份证号加密第一遍的数据--->", seqBase64);
			LogUtils.d("身份证号加密第2遍的数据--->", cer);
			
			codeMap.put("certseq", cer);
			
			// certseq is signed as seqBase64, the plain AES output, not the wrapped cer value that
			// is posted.
			String orgin = "biztyp"		+ userInfo.getBiztyp()
					+ "biztypdesc"		+ userInfo.getBiztypdesc()
					+ "certseq"			+ seqBase64
					+ "placeid"			+ userInfo.getPlaceid()
					+ "ptyacct"			+ userInfo.getPtyacct()
					+ "ptycd"			+ userInfo.getPtycd()
					+ "sourcechnl"		+ userInfo.getSourcechnl()
					+ "timestamp"		+ timestamp
					+ userInfo.getEncrykey();
			
			String sign = SHA512.getSHA512ofStr(orgin);
			
			codeMap.put("sign", sign);
			
			codeMap.put("videopic", userInfo.getFaceImgCaptureFile());
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		// These fields are put after the try, so they are sent even when encryption failed.
		codeMap.put("usernm", userInfo.getUsernm());

		codeMap.put("cerkey", "");
		codeMap.put("timestamp", timestamp);
		codeMap.put("function", "request");
		codeMap.put("funcNo", "2000101");
		
		codeMap.put("ptyacct", userInfo.getPtyacct());
		codeMap.put("biztyp", userInfo.getBiztyp());
		codeMap.put("ptycd", userInfo.getPtycd());
		codeMap.put("placeid", userInfo.getPlaceid());
		codeMap.put("sourcechnl", userInfo.getSourcechnl());
		codeMap.put("biztypdesc", userInfo.getBiztypdesc());
		
		return HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OneRequestServlet, codeMap);
	}
	
	/**
	 * Sends the SMS code and the encrypted ID and account numbers with sysseqnb, and returns the
	 * raw response. No timestamp is posted or signed. A failure in encryption or signing is
	 * printed and the request goes out without certseq, acctno and sign.
	 */
	@Override
	public String getCCRResult(UserInfo userInfo, String security_code,
			String sysseqnb) {
		
		HashMap<String, String> codeMap = new HashMap<String, String>();

		codeMap.put("usernm", userInfo.getUsernm());
		codeMap.put("funcNo", "2000203");
		codeMap.put("ptyacct", userInfo.getPtyacct());
		codeMap.put("biztyp", userInfo.getBiztyp());
		codeMap.put("ptycd", userInfo.getPtycd());
		codeMap.put("placeid", userInfo.getPlaceid());
		codeMap.put("sourcechnl", userInfo.getSourcechnl());
		codeMap.put("biztypdesc", userInfo.getBiztypdesc());
		
		codeMap.put("phoneno", userInfo.getPhoneNo());
		codeMap.put("code", security_code);
		codeMap.put("sysseqnb", sysseqnb);

		try {
			String seqBase64 = AESUtil.encrypt4AES(userInfo.getCertseq(), userInfo.getEncrykey().substring(0, 16));
			String cer = new String(Base64.encode(URLEncoder.encode(seqBase64, "utf-8").getBytes("utf-8")),"utf-8");
			
			// The account number is wrapped the same way as certseq and uses the same 16-character
			// key.
			String acctnoBase64 = AESUtil.encrypt4AES(userInfo.getCcrNo(), userInfo.getEncrykey().substring(0, 16));
			String acctnocer = new String(Base64.encode(URLEncoder.encode(acctnoBase64, "utf-8").getBytes("utf-8")),"utf-8");
			
			codeMap.put("certseq", cer);
			codeMap.put("acctno", acctnocer);
			
			// acctno sorts first alphabetically. Both encrypted values are signed in their plain
			// AES form.
			String orgin = "acctno"			+ acctnoBase64
					+ "biztyp"				+ userInfo.getBiztyp()
					+ "biztypdesc"			+ userInfo.getBiztypdesc()
					+ "certseq"				+ seqBase64
					+ "code"				+ security_code
					+ "phoneno"				+ userInfo.getPhoneNo()
					+ "placeid"				+ userInfo.getPlaceid()
					+ "ptyacct"				+ userInfo.getPtyacct()
					+ "ptycd"				+ userInfo.getPtycd()
					+ "sourcechnl"			+ userInfo.getSourcechnl()
					+ "sysseqnb"			+ sysseqnb
					+ userInfo.getEncrykey();
			
			String sign = SHA512.getSHA512ofStr(orgin);
			
			codeMap.put("sign", sign);
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		return HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OCRService, codeMap);
	}
	
	
	
	/**
	 * Polls the query endpoint for flowno and returns the first final response. The sign and
	 * timestamp are built once, so every attempt resends identical values.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public String getMpssim(String flowno, String ptyacct, String encrykey) {
		String jsonMessageQueryByFlowno = "";
		int index = 0;// 限制轮询次数为8次
		// 根据id获取服务器写入的结果
		HashMap<String, String> codeMapQuery = new HashMap<String, String>();
		codeMapQuery.put("sysseqnb", flowno);
		codeMapQuery.put("ptyacct", ptyacct);
		codeMapQuery.put("funcNo", "2000102");

		String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		
		String orgin = "ptyacct"		+ ptyacct
				+ "sysseqnb"			+ flowno
				+ "timestamp"			+ timestamp
				+ encrykey;
		
		String sign = SHA512.getSHA512ofStr(orgin);
		
		codeMapQuery.put("sign", sign);
		codeMapQuery.put("timestamp", timestamp);
		
		// Pre-increment runs the body for index 1 through 8. A sleep follows each attempt that
		// does not return, including the eighth, so a query that never finishes takes 8 requests
		// plus 16 seconds of sleep before the last response is returned.
		while (++index <= 8) {
			jsonMessageQueryByFlowno = HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OneQueryServlet, codeMapQuery);
			LogUtils.d("获取颜值后台路径--->", IConents.SERVER.add_OneQueryServlet);
			LogUtils.d("获取颜值后台第" + index + "次返回的数据--->", jsonMessageQueryByFlowno);
			JSONObject objQuery;
			try {
				// An empty or non-JSON response throws JSONException, which ends polling at once
				// and returns that text without retrying.
				objQuery = new JSONObject(jsonMessageQueryByFlowno);
				if (objQuery != null) {
					// 0-成功、其它值都是失败
					String error_no_query = objQuery.getString("error_no");
					if (!"0".equals(error_no_query)) {
						
						return jsonMessageQueryByFlowno;
					}
					JSONArray arrayQuery = objQuery.getJSONArray("results");
					// Empty results, or a status other than "00" or "03", mean the result is not
					// final yet, so the loop falls through to the sleep and retries.
					if (arrayQuery.length() > 0) {
						String status = arrayQuery.getJSONObject(0).getString("status");
						if ("00".equals(status)) {
							return jsonMessageQueryByFlowno;
						}else if ("03".equals(status)) {
							return jsonMessageQueryByFlowno;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return jsonMessageQueryByFlowno;
			}
			try {
				// An interrupt during the pause is printed and polling continues.
				Thread.sleep(2 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return jsonMessageQueryByFlowno;
	}
	
	/**
	 * Requests an SMS code. sourcechnl is fixed to "1" in both the form and the sign, and key is
	 * appended last as the signing key. No timestamp is involved.
	 */
	@Override
	public String getScurityCode(String phoneno, String ptyacct, String ptycd, String key) {
		
		HashMap<String, String> codeMapQuery = new HashMap<String, String>();
		codeMapQuery.put("phoneno", phoneno);
		codeMapQuery.put("ptyacct", ptyacct);
		codeMapQuery.put("ptycd", ptycd);
		codeMapQuery.put("sourcechnl", "1");
		codeMapQuery.put("funcNo", "2000204");
		
		String orgin = "phoneno"		+ phoneno
				+ "ptyacct"			+ ptyacct
				+ "ptycd"			+ ptycd
				+ "sourcechnl"		+ "1"
				+ key;
		
		String sign = SHA512.getSHA512ofStr(orgin);
		
		codeMapQuery.put("sign", sign);

		return HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OCRService, codeMapQuery);
	}
	
	/**
	 * Follows the same polling rules as getMpssim but takes ptyacct and encrykey from userInfo. It
	 * posts the same funcNo to the same query endpoint.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public String getCCR(UserInfo userInfo, String flowno) {
		String jsonMessageQueryByFlowno = "";
		int index = 0;// 限制轮询次数为8次
		// 根据id获取服务器写入的结果
		HashMap<String, String> codeMapQuery = new HashMap<String, String>();

		String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		
		String orgin = "ptyacct"		+ userInfo.getPtyacct()
				+ "sysseqnb"			+ flowno
				+ "timestamp"			+ timestamp
				+ userInfo.getEncrykey();
		String sign = SHA512.getSHA512ofStr(orgin);
		
		codeMapQuery.put("sign", sign);
		codeMapQuery.put("timestamp", timestamp);
		
		codeMapQuery.put("ptyacct", userInfo.getPtyacct());
		codeMapQuery.put("sysseqnb", flowno);
		codeMapQuery.put("funcNo", "2000102");
		
		while (++index <= 8) {
			jsonMessageQueryByFlowno = HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OneQueryServlet, codeMapQuery);
			LogUtils.d("获取颜值后台路径--->", IConents.SERVER.add_OneQueryServlet);
			LogUtils.d("获取颜值后台第" + index + "次返回的数据--->", jsonMessageQueryByFlowno);
			JSONObject objQuery;
			try {
				objQuery = new JSONObject(jsonMessageQueryByFlowno);
				if (objQuery != null) {
					// 0-成功、其它值都是失败
					String error_no_query = objQuery.getString("error_no");
					if (!"0".equals(error_no_query)) {
						return jsonMessageQueryByFlowno;
					}
					JSONArray arrayQuery = objQuery.getJSONArray("results");
					if (arrayQuery.length() > 0) {
						String status = arrayQuery.getJSONObject(0).getString("status");
						// 00：验证成功 03：验证失败
						if ("00".equals(status)) {
							return jsonMessageQueryByFlowno;
						}else if ("03".equals(status)) {
							return jsonMessageQueryByFlowno;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return jsonMessageQueryByFlowno;
			}
			try {
				Thread.sleep(2 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return jsonMessageQueryByFlowno;
	}

	/**
	 * Sends an ID-number verification request without images and returns the raw response.
	 * Encryption runs outside the try, so an exception from it, such as from an encrykey shorter
	 * than 16 characters, propagates to the caller. Only the URL-encoding step is caught.
	 */
	@Override
	public String getIDCardIsTrue(UserInfo userInfo) {
		
		HashMap<String, String> codeMap = new HashMap<String, String>();
		
		String seqBase64 = AESUtil.encrypt4AES(userInfo.getCertseq(), userInfo.getEncrykey().substring(0, 16));
		try {
			String cer = new String(Base64.encode(URLEncoder.encode(seqBase64, "utf-8").getBytes("utf-8")),"utf-8");
			
			LogUtils.d("身份证号--->", userInfo.getCertseq());
			LogUtils.d("身份证号加密第一遍的数据--->", seqBase64);
			LogUtils.d("身份证号加密第2遍的数据--->", cer);
			
			// If encoding fails, certseq is left out of the form, but the sign below still
			// includes seqBase64.
			codeMap.put("certseq", cer);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		codeMap.put("usernm", userInfo.getUsernm());
		codeMap.put("function", "request");
		codeMap.put("funcNo", "2000205");
		
		codeMap.put("ptyacct", userInfo.getPtyacct());
		codeMap.put("biztyp", userInfo.getBiztyp());
		codeMap.put("ptycd", userInfo.getPtycd());
		codeMap.put("placeid", userInfo.getPlaceid());
		codeMap.put("sourcechnl", userInfo.getSourcechnl());
		codeMap.put("biztypdesc", userInfo.getBiztypdesc());
		// The timestamp is formatted once and used for both the field and the sign.
		String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		codeMap.put("timestamp", timestamp);
		
		String orgin = "biztyp"		+ userInfo.getBiztyp()
				+ "biztypdesc"		+ userInfo.getBiztypdesc()
				+ "certseq"			+ seqBase64
				+ "placeid"			+ userInfo.getPlaceid()
				+ "ptyacct"			+ userInfo.getPtyacct()
				+ "ptycd"			+ userInfo.getPtycd()
				+ "sourcechnl"		+ userInfo.getSourcechnl()
				+ "timestamp"		+ timestamp
				+ userInfo.getEncrykey();
		
		String sign = SHA512.getSHA512ofStr(orgin);
		
		codeMap.put("sign", sign);
		
		return HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OneRequestServlet, codeMap);
	}
	

	/**
	 * Follows the same polling and return rules as getMpssim, except that each response is logged
	 * through LogUtils.d_Long, and the endpoint path is not logged.
	 */
	@Override
	public String getIDCardFromFlowno(String flowno, String ptyacct, String encrykey) {
		String jsonMessageQueryByFlowno = "";
		int index = 0;// 限制轮询次数为8次
		// 根据id获取服务器写入的结果
		HashMap<String, String> codeMapQuery = new HashMap<String, String>();
		codeMapQuery.put("sysseqnb", flowno);
		codeMapQuery.put("ptyacct", ptyacct);
		codeMapQuery.put("funcNo", "2000102");
		
		String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		
		String orgin = "ptyacct"		+ ptyacct
				+ "sysseqnb"			+ flowno
				+ "timestamp"			+ timestamp
				+ encrykey;
		
		String sign = SHA512.getSHA512ofStr(orgin);
		
		codeMapQuery.put("sign", sign);
		codeMapQuery.put("timestamp", timestamp);

		while (++index <= 8) {
			jsonMessageQueryByFlowno = HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OneQueryServlet, codeMapQuery);
			
			LogUtils.d_Long("获取颜值后台第" + index + "次返回的数据--->",jsonMessageQueryByFlowno);
			
			JSONObject objQuery;
			try {
				objQuery = new JSONObject(jsonMessageQueryByFlowno);
				if (objQuery != null) {
					// 0-成功、其它值都是失败
					String error_no_query = objQuery.getString("error_no");
					if (!"0".equals(error_no_query)) {
						return jsonMessageQueryByFlowno;
					}
					JSONArray arrayQuery = objQuery.getJSONArray("results");
					if (arrayQuery.length() > 0) {
						String status = arrayQuery.getJSONObject(0).getString("status");
						if ("00".equals(status)) {
							
							return jsonMessageQueryByFlowno;
						}else if ("03".equals(status)) {
							return jsonMessageQueryByFlowno;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return jsonMessageQueryByFlowno;
			}
			try {
				Thread.sleep(2 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return jsonMessageQueryByFlowno;
	}

	/**
	 * Matches upLoadIDCard in signing, posting and parsing, except for the funcNo value sent.
	 */
	@Override
	public UserInfo upLoadIDCard202(UserInfo userInfo) {
		try {
			//上传身份证信息并获取返回的基本信息
			String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

			String orgin = "biztyp"		+ "0003"
					+ "biztypdesc"		+ "身份证校验"
					+ "placeid"			+ userInfo.getPlaceid()
					+ "ptyacct"			+ userInfo.getPtyacct()
					+ "ptycd"			+ userInfo.getPtycd()
					+ "sourcechnl"		+ userInfo.getSourcechnl()
					+ "timestamp"		+ timestamp
					+ userInfo.getEncrykey();

			// funcNo is not in the sign source, so for the same inputs within the same second this
			// sign equals the one upLoadIDCard computes.
			String sign = SHA512.getSHA512ofStr(orgin);

			String imagebaseFront = null;
			String imagebaseBehand = null;
			try {
				imagebaseFront = userInfo.getImageIdFront();
				imagebaseBehand = userInfo.getImageIdBehand();
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			HashMap<String, String> codeMap = new HashMap<String, String>();
			codeMap.put("ptyacct", userInfo.getPtyacct());
			codeMap.put("ptycd", userInfo.getPtycd());
			codeMap.put("placeid", userInfo.getPlaceid());
			codeMap.put("biztyp", "0003");
			codeMap.put("sourcechnl", userInfo.getSourcechnl());
			codeMap.put("biztypdesc", "身份证校验");
			codeMap.put("timestamp", timestamp);
			// The only field that differs from upLoadIDCard.
			codeMap.put("funcNo", "2000202");
			codeMap.put("sign", sign);
			codeMap.put("cerfront", imagebaseFront);
			codeMap.put("certnegative", imagebaseBehand);

			String message = HttpsURLConnectionPostMap.SendHttpsPOST(IConents.SERVER.add_OCRService, codeMap);

			userInfo.setReturnStr(message);

			LogUtils.d("上传身份证正反面后，后台返回的信息--->", message);
			userInfo.setIsSuccess(false);
			if (TextUtils.isEmpty(message)) {
				userInfo.setError_info("网络异常，请重新尝试");
			}else if (!TextUtils.isEmpty(message)) {
				JSONObject obj = new JSONObject(message);
				userInfo.setError_info(obj.optString("error_info"));
				userInfo.setError_no(obj.optString("error_no"));

				if ("0".equals(userInfo.getError_no())) {
					userInfo.setError_info(obj.optString("respinfo"));
					JSONArray array = obj.getJSONArray("results");
					// As in upLoadIDCard, only the first entry is read, and isSuccess becomes true
					// only here.
					if (array.length()>0) {
						JSONObject idDetailObject = array.getJSONObject(0);
						userInfo.setUsernm(idDetailObject.optString("usernm"));
						userInfo.setAddr(idDetailObject.optString("addr"));
						userInfo.setSex(idDetailObject.optString("sex"));
						userInfo.setNation(idDetailObject.optString("nation"));
						userInfo.setCertseq(idDetailObject.optString("certseq"));
						userInfo.setSysseqnb(idDetailObject.optString("sysseqnb"));
						userInfo.setExpirydate(idDetailObject.optString("expirydate"));
						userInfo.setBirthday(idDetailObject.optString("birthday"));
						userInfo.setIssue(idDetailObject.optString("issue"));
						userInfo.setCerfront(idDetailObject.optString("cerfront"));
						userInfo.setCertnegative(idDetailObject.optString("certnegative"));
						userInfo.setIsSuccess(true);
					}
				}
			}else {
				userInfo.setError_info("信息上传失败");
				LogUtils.d("", "上传后台信息失败");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}
}
