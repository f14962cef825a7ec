/*
 * Holds the state of one identity-check session in a single process-wide instance. The state
 * covers card fields, capture file paths, server account values, request defaults and result
 * flags. getUserInfo creates that instance lazily under the class lock, and setUserInfo can
 * replace it or set it to null. Classes such as HTMsgResult and IDCardRZMsgResult read ptyacct and
 * encrykey from it and write flow numbers back into it. Some getters and setters normalize values:
 * names and card numbers never come back null, card numbers come back upper-cased, and empty error
 * texts are ignored. clearDate and clear4elements reset separate groups of fields between
 * sessions.
 */
package com.calvonix.entry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

/**
 * 用户信息的主要包括：姓名、身份证、有效期等
 */
@SuppressLint("DefaultLocale")
public class UserInfo {

    /**
     * volatile makes a replacement through setUserInfo visible to other threads on their next
     * getUserInfo call.
     */
    private static volatile UserInfo userInfo;

    /**
     * Package-private with a false default; outside this package it is read with isKF() and
     * written with setIsKF.
     */
    boolean isKF = false;

    /**
     * 代表是否是测试环境
     */
    private boolean isTest = true;

    /**
     * 保存拍摄的头像
     */
    protected String jpgFile = "";

    /**
     * 正面照片
     */
    private String imageIdFront;

    /**
     * 反面照片
     */
    private String imageIdBehand;

    /**
     * 请求颜值时获取的流水号
     */
    private String ht_flowno = "";

    /**
     * 判断是否开启log
     */
    private boolean isLog = true;

    /**
     * 正面
     */
    private String cerfront;

    /**
     * 反面
     */
    private String certnegative;

    /**
     * 签发机关
     */
    private String issue;

    /**
     * 生日
     */
    private String birthday;

    /**
     * 姓名
     */
    private String usernm;

    /**
     * cardImage
     */
    private String iv_idcard;

    /**
     * 性别
     */
    private String sex;

    /**
     * 民族
     */
    private String nation;

    /**
     * 有效日期
     */
    private String expirydate;

    /**
     * 证件号码
     */
    private String certseq;

    /**
     * 地址
     */
    private String addr;

    /**
     * 进入主页时的Activity
     */
    private Activity goActivity;

    /**
     * 跳入手动页面
     */
    private Activity manualActivity;

    /**
     * Defaults to "", so requests sent before setPtyacct is called carry an empty account value.
     */
    private String ptyacct = "";

    /**
     * Defaults to "" rather than null, like ptyacct and encrykey.
     */
    private String ptycd = "";

    /**
     * 加密key
     */
    private String encrykey = "";

    /**
     * 营业厅名称
     */
    private String placeid = "示例";

    /**
     * 业务类型
     */
    private String biztyp = "0001";

    /**
     * 渠道标志
     */
    private String sourcechnl = "1";

    /**
     * 业务类型描述
     */
    private String biztypdesc = "开户(推广)";

    /**
     * 流水号
     */
    private String sysseqnb;

    /**
     * 返回值信息
     */
    private String returnStr = "";

    /**
     * 证件密钥
     */
    private String cerkey;

    /**
     * 投顾账号
     */
    private String ccrNo = "";

    /**
     * 手机号
     */
    private String phoneNo = "";

    /**
     * Null until set; unlike jpgFile, it has no "" default.
     */
    private String faceImgCaptureFile;

    private String fundCode = "";

    /**
     * 结果页面提示字符
     */
    private String error_info = "网络异常，请重新尝试";

    /**
     * Null by default, while error_info starts with a fallback message, so callers must check this
     * one for null.
     */
    private String error_no;

    /**
     * Reset to false by clearDate as well as by setIsSuccess.
     */
    private boolean isSuccess = false;

    /**
     * Plain int that starts at 0 until setAntiFakeIsSucceed is called.
     */
    private int antiFakeIsSucceed;

    private String actionImgCaptureFile;

    private String videoFile;

    /**
     * Separate from ht_flowno and sysseqnb; HTMsgResult writes ht_flowno, not this field.
     */
    private String flowno;

    /**
     * A private constructor means instances come only from getUserInfo, or from one handed to
     * setUserInfo.
     */
    private UserInfo() {
    }

    /**
     * Every call takes the class lock, so two threads calling at once still end up with the same
     * instance. After setUserInfo(null), the next call builds a fresh instance with all defaults
     * restored.
     */
    public static UserInfo getUserInfo() {
        synchronized (UserInfo.class) {
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            return userInfo;
        }
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getPtycd() {
        return ptycd;
    }

    public String getHt_flowno() {
        return ht_flowno;
    }

    public void setHt_flowno(String htString) {
        this.ht_flowno = htString;
    }

    public String getPtyacct() {
        return ptyacct;
    }

    public String getEncrykey() {
        return encrykey;
    }

    public boolean isKF() {
        return isKF;
    }

    public void setIsKF(boolean iskf) {
        this.isKF = iskf;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCcrNo() {
        return ccrNo;
    }

    public void setCcrNo(String ccrNo) {
        this.ccrNo = ccrNo;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setIsTest(boolean isTest) {
        this.isTest = isTest;
    }

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }

    public String getBiztyp() {
        return biztyp;
    }

    public void setBiztyp(String biztyp) {
        this.biztyp = biztyp;
    }

    public String getSourcechnl() {
        return sourcechnl;
    }

    public void setSourcechnl(String sourcechnl) {
        this.sourcechnl = sourcechnl;
    }

    public String getBiztypdesc() {
        return biztypdesc;
    }

    public void setBiztypdesc(String biztypdesc) {
        this.biztypdesc = biztypdesc;
    }

    public void setPtycd(String ptycd) {
        this.ptycd = ptycd;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public String getSysseqnb() {
        return sysseqnb;
    }

    public void setSysseqnb(String sysseqnb) {
        this.sysseqnb = sysseqnb;
    }

    public Activity getManualActivity() {
        return manualActivity;
    }

    public void setManualActivity(Activity manualActivity) {
        this.manualActivity = manualActivity;
    }

    public String getFaceImgCaptureFile() {
        return faceImgCaptureFile;
    }

    public void setFaceImgCaptureFile(String faceImgCaptureFile) {
        this.faceImgCaptureFile = faceImgCaptureFile;
    }

    public String getReturnStr() {
        return returnStr;
    }

    public void setReturnStr(String returnStr) {
        this.returnStr = returnStr;
    }

    public void setPtyacct(String ptyacct) {
        this.ptyacct = ptyacct;
    }

    public Activity getGoActivity() {
        return goActivity;
    }

    public void setGoActivity(Activity goActivity) {
        this.goActivity = goActivity;
    }

    public void setEncrykey(String encrykey) {
        this.encrykey = encrykey;
    }

    public String getImageIdFront() {
        return imageIdFront;
    }

    public void setImageIdFront(String imageIdFront) {
        this.imageIdFront = imageIdFront;
    }

    public String getImageIdBehand() {
        return imageIdBehand;
    }

    public void setImageIdBehand(String imageIdBehand) {
        this.imageIdBehand = imageIdBehand;
    }

    public String getJpgFile() {
        return jpgFile;
    }

    public void setJpgFile(String jpgFile) {
        this.jpgFile = jpgFile;
    }

    public String getCerfront() {
        return cerfront;
    }

    public void setCerfront(String cerfront) {
        this.cerfront = cerfront;
    }

    public String getCertnegative() {
        return certnegative;
    }

    public void setCertnegative(String certnegative) {
        this.certnegative = certnegative;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUsernm() {
        // Returns "" when unset, so callers can concatenate or compare without a null check.
        return usernm != null ? usernm : "";
    }

    public void setUsernm(String usernm) {
        this.usernm = usernm;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCertseq() {
        // Upper-cases on every read, so a stored "12345x" is returned as "12345X". The case rule
        // comes from the default locale, which the class-level DefaultLocale suppression allows.
        // An unset value returns "".
        return certseq != null ? certseq.toUpperCase() : "";
    }

    public void setCertseq(String certseq) {
        this.certseq = certseq;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Swaps the shared instance; objects that already captured the old one in their initializer,
     * such as HTMsgResult, keep using it.
     */
    public static void setUserInfo(UserInfo userInfo) {
        UserInfo.userInfo = userInfo;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    /**
     * Resets the success flag and both image and both certificate fields to "", not null; name,
     * card number and flow numbers are left as they are.
     */
    public void clearDate() {
        isSuccess = false;
        imageIdFront = "";
        imageIdBehand = "";
        cerfront = "";
        certnegative = "";
    }

    /**
     * Resets name, card number, ccrNo and phoneNo to ""; after this, getCertseq and getUsernm
     * return "".
     */
    public void clear4elements() {
        usernm = "";
        certseq = "";
        ccrNo = "";
        phoneNo = "";
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        // A null or empty message is ignored, so the previous text, initially the fallback network
        // message, stays in place.
        if (!TextUtils.isEmpty(error_info)) {
            this.error_info = error_info;
        }
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getFlowno() {
        return flowno;
    }

    public void setFlowno(String flowno) {
        this.flowno = flowno;
    }

    public String getActionImgCaptureFile() {
        return actionImgCaptureFile;
    }

    public void setActionImgCaptureFile(String actionImgCaptureFile) {
        this.actionImgCaptureFile = actionImgCaptureFile;
    }

    public boolean isLog() {
        return isLog;
    }

    public void setLog(boolean isLog) {
        this.isLog = isLog;
    }

    public String getCerkey() {
        return cerkey;
    }

    public void setCerkey(String cerkey) {
        this.cerkey = cerkey;
    }

    public int getAntiFakeIsSucceed() {
        return antiFakeIsSucceed;
    }

    public void setAntiFakeIsSucceed(int antiFakeIsSucceed) {
        this.antiFakeIsSucceed = antiFakeIsSucceed;
    }

    public String getIv_idcard() {
        return iv_idcard;
    }

    public void setIv_idcard(String iv_idcard) {
        this.iv_idcard = iv_idcard;
    }

}
