/*
 * Base fragment that opens a LiteOrm database once write access to external storage is available,
 * and reports lifecycle and visibility changes to VdsAgent. getPhoneData checks the permission and
 * either opens the database at once or starts a request tagged PHONE_STATE_PREM. The system answer
 * comes back through onRequestPermissionsResult, which passes it to EasyPermissions with this
 * fragment as the callback receiver. onPermissionsGranted then runs the same open logic for that
 * request code. Subclasses read the public liteOrm field, which is null until an open succeeds.
 */
package com.renmezo.youlan.mvp.base.lce;

import android.Manifest;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.permission.AfterPermissionGranted;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.util.List;

public class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code linking the storage request in getPhoneData to the check in
     * onPermissionsGranted and to the annotation on getPhoneData.
     */
    private static final int PHONE_STATE_PREM = 126;
    /**
     * Left unchanged when LiteOrm throws SQLiteCantOpenDatabaseException, so after a failed open
     * it may still be null.
     */
    public LiteOrm liteOrm;
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        if (EasyPermissions.hasPermissions(getActivity(),
                 Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //create db file on the sdcard, or in the cache dir when it is not mounted
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    liteOrm = LiteOrm.newSingleInstance(getActivity(), "/sdcard/youlanw/orm/renmezo.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            } else {
                // The fallback path is the cache dir plus "/youlanw/orm/renmezo.db", used when
                // external storage is not mounted.
                File dir = getActivity().getCacheDir();
                try {
                    liteOrm = LiteOrm.newSingleInstance(getActivity(),
                            dir.getAbsolutePath() + "/youlanw/orm/renmezo.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            }
        } else {
            // Passes the R.string.phone_data text and the PHONE_STATE_PREM code with the request
            // so the result can be matched later.
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data),
                     PHONE_STATE_PREM,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
             @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("SplashActivity", "haahahahahahah");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only PHONE_STATE_PREM is handled; for it, the mounted-or-cache path choice of getPhoneData
     * is repeated, and other codes do nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PHONE_STATE_PREM) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    liteOrm = LiteOrm.newSingleInstance(getActivity(), "/sdcard/youlanw/orm/renmezo.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            } else {
                File dir = getActivity().getCacheDir();
                try {
                    liteOrm = LiteOrm.newSingleInstance(getActivity(),
                            dir.getAbsolutePath() + "/youlanw/orm/renmezo.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
    /**
     * Each override from here on calls the superclass first, then reports the same event to
     * VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
