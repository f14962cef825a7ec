/*
 * Reads the saved latitude and longitude and reports them on the calling thread, before getInfo
 * returns.
 */
package com.tellerel.type2_location.view;

import android.text.TextUtils;

import com.renmezo.youlan.util.ParamUtils;
import com.tellerel.type2_location.OnInfoFetchCallback;

/**
 * 取当前定位信息: 有保存的经纬度时回调 "纬度,经度", 否则回调失败
 */
public class InfoService {

    private final OnInfoFetchCallback mCallback;

    public InfoService(OnInfoFetchCallback callback) {
        mCallback = callback;
    }

    public void getInfo() {
        String latitude = ParamUtils.getLatitude();
        String longitude = ParamUtils.getLongitude();
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            mCallback.failure();
        } else {
            // For example, 31.2 and 121.5 give "31.2,121.5"; an empty or null part calls failure
            // instead.
            mCallback.onSuccess(latitude + "," + longitude);
        }
    }
}
