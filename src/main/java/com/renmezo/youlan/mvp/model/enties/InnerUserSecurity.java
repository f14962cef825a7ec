/*
 * Serializable holder for one member's account credentials and the contact and social-login
 * identifiers bound to the account. It carries data only. Each of the eleven private fields has a
 * plain getter and setter that stores or returns the value unchanged, with no checks or
 * transformation.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class InnerUserSecurity implements Serializable {

    /**
     * 会员ID
     */
    private String uid;
    /**
     * 密码盐
     */
    private String salt;
    /**
     * 密码
     */
    private String password;
    /**
     * 账号绑定手机号
     */
    private String securityMobile;
    /**
     * 账号绑定邮箱
     */
    private String securityEmail;
    /**
     * 真实名称
     */
    private String fullName;
    /**
     * 微信openId
     */
    private String securityWechatOpenId;
    /**
     * 微信uniid
     */
    private String securityWechatUniId;
    /**
     * 微信昵称
     */
    private String securityWechatNickName;
    /**
     * qq openId
     */
    private String securityQqOpenId;
    /**
     * qq昵称
     */
    private String securityQqNickName;
    /**
     * Leaves every field null so the object can be filled through setters alone.
     */
    public InnerUserSecurity(){

    }
    /**
     * Sets only the account, credential and contact fields; fullName and the WeChat and QQ fields
     * stay null until their setters are called. The arguments are five Strings in the order uid,
     * salt, password, mobile, email, so swapped arguments compile without error.
     */
    public InnerUserSecurity(String uid, String salt, String password, String securityMobile, String securityEmail) {
        this.uid = uid;
        this.salt = salt;
        this.password = password;
        this.securityMobile = securityMobile;
        this.securityEmail = securityEmail;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * Salt and password are kept as separate fields and returned as stored. Nothing in this class
     * combines or transforms them.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSecurityMobile() {
        return securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    public String getSecurityEmail() {
        return securityEmail;
    }

    public void setSecurityEmail(String securityEmail) {
        this.securityEmail = securityEmail;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * The WeChat openId and uniId are kept in separate fields and set independently. Nothing here
     * ties one to the other.
     */
    public String getSecurityWechatOpenId() {
        return securityWechatOpenId;
    }

    public void setSecurityWechatOpenId(String securityWechatOpenId) {
        this.securityWechatOpenId = securityWechatOpenId;
    }

    public String getSecurityWechatUniId() {
        return securityWechatUniId;
    }

    public void setSecurityWechatUniId(String securityWechatUniId) {
        this.securityWechatUniId = securityWechatUniId;
    }

    public String getSecurityWechatNickName() {
        return securityWechatNickName;
    }

    public void setSecurityWechatNickName(String securityWechatNickName) {
        this.securityWechatNickName = securityWechatNickName;
    }

    public String getSecurityQqOpenId() {
        return securityQqOpenId;
    }

    public void setSecurityQqOpenId(String securityQqOpenId) {
        this.securityQqOpenId = securityQqOpenId;
    }

    public String getSecurityQqNickName() {
        return securityQqNickName;
    }

    public void setSecurityQqNickName(String securityQqNickName) {
        this.securityQqNickName = securityQqNickName;
    }
}
