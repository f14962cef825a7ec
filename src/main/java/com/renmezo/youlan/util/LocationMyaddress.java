/*
 * Runs a Baidu location fix and, on a usable result, writes city, city code, address text and
 * coordinates into shared preferences before telling the registered callback. initLocation builds
 * the client and listener once, then starts the client. The listener's handler stops the client
 * again on the result it receives, so a fresh fix needs another initLocation call. The callback
 * should be set beforehand; while it is null, a successful result is still stored but no one is
 * told.
 */
package com.renmezo.youlan.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 定位一次：成功时把城市、地址和经纬度存下，再通知回调
 */
public class LocationMyaddress {

    /**
     * 定位结果回调
     */
    public interface locatioMyAddress {
        void onSuccess();

        void onFailue(String string);
    }

    private locatioMyAddress mLoactionMyAddress;
    private LocationClient mLocationClient;

    public void setmLoactionMyAddress(locatioMyAddress loactionMyAddress) {
        this.mLoactionMyAddress = loactionMyAddress;
    }

    /**
     * 开始定位
     */
    public void initLocation() {
        // The client and its listener are created only on the first call. Later calls just restart
        // the same client, so the listener is never registered twice.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(MyApplication.getContext());
            mLocationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    onLocation(location);
                }
            });
        }
        mLocationClient.start();
    }

    private void onLocation(BDLocation location) {
        mLocationClient.stop();
        // A null location is mapped to type 0. That matches none of the accepted types, so it
        // takes the failure branch and the message ends in 0.
        int type = location == null ? 0 : location.getLocType();
        // Only GPS, network and offline fixes count as success. Any other type code is passed to
        // onFailue with that code appended.
        if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation) {
            android.content.Context context = MyApplication.getContext();
            // Numbers are stored as text via + "", so a latitude of 31.2 is saved as "31.2".
            // ParamUtils reads the USERLATITUDE and USERLONGITUDE keys back.
            AbSharedUtil.putString(context, "USERCITYNAME", location.getCity());
            AbSharedUtil.putString(context, "USERADDRESS", location.getCity());
            AbSharedUtil.putString(context, "CITYCODE", location.getCityCode() + "");
            AbSharedUtil.putString(context, "ADDRESS", location.getAddrStr());
            AbSharedUtil.putString(context, "USER_ADDRESS", location.getAddrStr());
            AbSharedUtil.putString(context, "USER_PUNCH_ADDRESS", location.getAddrStr());
            AbSharedUtil.putString(context, "USERLATITUDE", location.getLatitude() + "");
            AbSharedUtil.putString(context, "USERLONGITUDE", location.getLongitude() + "");
            if (mLoactionMyAddress != null) {
                mLoactionMyAddress.onSuccess();
            }
        } else if (mLoactionMyAddress != null) {
            mLoactionMyAddress.onFailue("定位失败：" + type);
        }
    }
}
