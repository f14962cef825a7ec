/*
 * Supplies common request parameters. Most getters read shared preferences on each call, so a
 * value saved after login or a city change is seen at once. getClientId asks UserUtils for the
 * device id instead.
 */
package com.renmezo.youlan.util;

/**
 * 请求的公共参数：登录后存下的 token、用户 id，设备的 clientId，以及所选城市和定位
 */
public class ParamUtils {

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    public static String getToken() {
        return AbSharedUtil.getString("token");
    }

    /**
     * 登录时保存的用户 id
     */
    public static String getUserId() {
        return AbSharedUtil.getString("ylUserId");
    }

    /**
     * 用户 uid，未单独保存时用登录的用户 id
     */
    public static String getUid() {
        // Falls back to the login user id when the stored uid is null, empty or only whitespace,
        // as StringUtils.isEmpty decides.
        String uid = AbSharedUtil.getString("uid");
        return StringUtils.isEmpty(uid) ? getUserId() : uid;
    }

    /**
     * 设备 id
     */
    public static String getClientId() {
        return UserUtils.getDeviceIds(MyApplication.getContext());
    }

    /**
     * 所选城市的分支 id
     */
    public static String getBranchId() {
        return AbSharedUtil.getString("cityCodeSecond");
    }

    public static String getCityName() {
        return AbSharedUtil.getString("cityName");
    }

    /**
     * These are the strings LocationMyaddress writes after a successful fix. Before any fix they
     * are whatever AbSharedUtil returns for a missing key.
     */
    public static String getLatitude() {
        return AbSharedUtil.getString("USERLATITUDE");
    }

    public static String getLongitude() {
        return AbSharedUtil.getString("USERLONGITUDE");
    }

    public static String getMobilePhone() {
        return AbSharedUtil.getString("securityMobile");
    }

    public static String getNickName() {
        return AbSharedUtil.getString("USERNAME");
    }

    public static String getResumeId() {
        return AbSharedUtil.getString("resume_id");
    }
}
