/*
 * Holds shared constants: SERVER fixes one JSON servlet address when it is first initialized and
 * reuses it for every service name, while CONFIG holds request codes, side labels, a network
 * result code and two comparison thresholds used elsewhere.
 */
package com.calvonix.util;

import com.calvonix.entry.UserInfo;

public class IConents {

	public interface SERVER {
		/**
		 * UserInfo.getUserInfo() runs when SERVER is first initialized, so HttpAdd is computed
		 * once from the user state at that moment and does not follow later changes.
		 */
		public static final UserInfo user = UserInfo.getUserInfo();// 用于获取测试/安全/开发的对象！
		// 服务器地址可用系统属性 calvonix.server 指定（测试时指向本机的替身服务器）
		public static final String HttpAdd = System.getProperty("calvonix.server", user.isKF() ? "http://203.0.113.10:9090/servlet/json" :
				user.isTest() ? "https://203.0.113.19:9085/servlet/json" : "https://auth-server.example:9090/servlet/json");
		public static final String add_OCRService = HttpAdd;
		public static final String add_GetKeyService = HttpAdd;
		public static final String add_OneQueryServlet = HttpAdd;
		public static final String add_OneRequestServlet = HttpAdd;
	}

	public interface CONFIG {
		// 以下是人脸身份验证涉及到的参数 并且通过请求码来区分是从 面部采集进的还是 身份证登录进的
		int FACE_LOGIN = 1;
		String ISFAKEBODY = "ISFAKEBODY";
		int behandLabel = 1, frontLabel = 0;
		int isNetAvailable = 0;                // 用于区分调用网络成功或失败，成功调用为0
		int REQUEST_CAPTURE_PHOTO = 111; // 用于区别正面拍照或者反面拍照的当前的值
		int REQUEST_CAPTURE_PHOTO_BEHAND = 222;

		int REQUEST_NATIVE_FRONT_PHOTO = 21;
		int REQUEST_NATIVE_PHOTO_BEHAND = 22;

		// ---------------------进行图片比对的相关参数-------------------------
		double MISSP_CRITERIA = 45;
		double MPSSIM = 45;
	}

}
