/*
 * Base fragment that creates and attaches its presenter when its view is created and detaches it
 * on destroy. It also opens a LiteOrm database once storage write permission is held. getPhoneData
 * either opens the database at once, when the permission is already granted, or asks for the
 * permission. Permission results are handed to EasyPermissions with this fragment as the callback.
 */
package com.renmezo.youlan.mvp.base;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.permission.AfterPermissionGranted;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class MvpFragment<P extends MvpPresenter> extends SupportFragment implements MvpView, EasyPermissions.PermissionCallbacks {

    /**
     * Stays null until onPermissionsGranted runs with PHONE_STATE_PREM.
     */
    public LiteOrm liteOrm;
    public abstract P createPresenter();
    /**
     * Request code shared by the permission request, the annotation on getPhoneData and the switch
     * in onPermissionsGranted.
     */
    private static final int PHONE_STATE_PREM = 0x7e;
    public P presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is attached here rather than in onCreate. This method returns null, so any
        // layout must come from a subclass override.
        presenter = createPresenter();
        presenter.attachView(this);
        return null;
    }
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
    public P getPresenter() {
        return presenter;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes true for retainInstance. presenter is used without a null check, so it must be
        // set by this point.
        presenter.detachView(true);
    }
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData(){
        if(EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                getActivity().getCacheDir();
            }
            onPermissionsGranted(PHONE_STATE_PREM, null); // the permission is held already: the store opens now, as after a grant
        }else{
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data),
                    PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        Log.d("SplashActivity", "haahahahahahah");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults,this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only PHONE_STATE_PREM opens the database; other request codes fall through to an empty
        // default. perms is never read here, which is why getPhoneData can pass null.
        switch (requestCode) {
            case PHONE_STATE_PREM:
                // When external storage is mounted, the database goes to the fixed path
                // /sdcard/youlanw/orm/renmezo.db; otherwise it goes under the app cache dir. For
                // example, a cache dir of /data/app-cache gives
                // /data/app-cache/youlanw/orm/renmezo.db.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 优先保存到SD卡中
                    liteOrm = LiteOrm.newSingleInstance(getActivity(), "/sdcard/youlanw/orm/renmezo.db");
                } else {
                        // 如果SD卡不存在或无法使用，则进入手机内存
                        File cache = getActivity().getCacheDir();
                        liteOrm = LiteOrm.newSingleInstance(getActivity(), cache.getAbsolutePath() + "/youlanw/orm/renmezo.db");
                       }
            default:
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
