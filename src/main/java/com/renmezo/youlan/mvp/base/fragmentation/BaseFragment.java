/*
 * Base fragment with a back-arrow toolbar helper, a toast helper, and storage-permission handling
 * that opens a LiteOrm database and shares it through MyApplication. When write permission is
 * already held, getPhoneData opens the database itself: on external storage when it is mounted,
 * otherwise in the app cache dir. A failure to open is logged and does not throw. Without the
 * permission, getPhoneData requests it, and results are forwarded to EasyPermissions with this
 * fragment as the callback. Destroying the view stops any CustomProgressDialog loading indicator.
 */
package com.renmezo.youlan.mvp.base.fragmentation;

import android.Manifest;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.permission.AfterPermissionGranted;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment implements EasyPermissions.PermissionCallbacks{

    private static final String TAG = "Fragmentation";

        /**
         * Set only inside getPhoneData, and stays null until a database opens.
         */
        public LiteOrm liteOrm;
    private Toast toast;
    /**
     * Request code used for the permission request and by the annotation on getPhoneData.
     */
    private static final int PHONE_STATE_PREM = 0x7e;
    protected void initToolbarMenu(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        // The navigation icon acts as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData(){
        if(EasyPermissions.hasPermissions(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                // A SQLiteCantOpenDatabaseException is logged and swallowed, which leaves liteOrm
                // at whatever value it held before.
                try {
                    liteOrm=LiteOrm.newSingleInstance(_mActivity, "/sdcard/youlanw/orm/renmezo.db");
                }catch (SQLiteCantOpenDatabaseException e){
                    Log.e(TAG, "Cannot open database on external storage", e);

                }
            }else {

                File cache=_mActivity.getCacheDir();
                try {
                    liteOrm=LiteOrm.newSingleInstance(_mActivity,cache.getAbsolutePath()+"/youlanw/orm/renmezo.db");
                }
                catch (SQLiteCantOpenDatabaseException e){
                    Log.e(TAG, "Cannot open database in cache directory", e);
                }
            }
            // Only a non-null store is published. If this open failed but an earlier call had
            // succeeded, that earlier instance is published again.
            if(liteOrm!=null){
                MyApplication.setmLiteOrm(liteOrm);
            }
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
        // Other request codes fall through to an empty default.
        switch (requestCode) {
            case PHONE_STATE_PREM:
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    getActivity().getCacheDir();
                }
            default:
        }
    }

    /**
     * Shows toastMsg through ToastUtilMsg, using the host activity as context.
     */
    public void ToastUtil(String toastMsg) {
        ToastUtilMsg.showToast(_mActivity,toastMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the static stopLoading every time the view is destroyed, whether or not this
        // fragment started a loading dialog.
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
