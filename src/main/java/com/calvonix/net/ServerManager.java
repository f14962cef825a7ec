package com.calvonix.net;

import com.calvonix.entry.UserInfo;

/**
 * The ID card, face and card check calls to the verification server; ServerManagerImpl builds and signs each post.
 */
public interface ServerManager {

	UserInfo upLoadIDCard(UserInfo userInfo);

	UserInfo upLoadIDCard202(UserInfo userInfo);

	String getFlowno(UserInfo userInfo);

	String getCCRResult(UserInfo userInfo, String security_code, String sysseqnb);

	String getMpssim(String flowno, String ptyacct, String encrykey);

	String getScurityCode(String phoneno, String ptyacct, String ptycd, String key);

	String getCCR(UserInfo userInfo, String flowno);

	String getIDCardIsTrue(UserInfo userInfo);

	String getIDCardFromFlowno(String flowno, String ptyacct, String encrykey);
}
