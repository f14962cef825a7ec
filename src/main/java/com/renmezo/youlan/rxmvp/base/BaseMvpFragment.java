/*
 * Abstract base for fragments. onAttach stores the host activity and presenter, onCreateView
 * inflates the subclass layout, binds it, registers with EventBus and calls initView, and
 * onDestroyView tears the presenter down and unregisters. It also opens the LiteOrm database once
 * storage permission is held, places phone calls after checking CALL_PHONE and a SIM card, and
 * offers toast and logout helpers.
 */
package com.renmezo.youlan.rxmvp.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.permission.AfterPermissionGranted;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * T works as in the activity base: the presenter comes from getPresenter, which subclasses
 * override.
 */
public abstract class BaseMvpFragment<T extends IPresenter> extends SupportFragment implements EasyPermissions.PermissionCallbacks {

    protected Activity mContext;
    protected T mPresenter;
    protected View rootView;
    public LiteOrm liteOrm;
    private static final int PHONE_STATE_PREM = 126;
    private static final int PHONE_CALL = 127;

    protected abstract int getLayoutId();

    public void initView(View rootView) {

    }

    /**
     * Runs before onCreate, so mContext is set by the time onCreate forces portrait on the host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mPresenter = getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroyView, so a view rebuilt from the back stack registers
        // again without a duplicate.
        EventBus.getDefault().register(this);
        initView(rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onViewDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshObject(Object object) {

    }
    /**
     * Uses the same database location choice as the activity base, with the host activity as
     * context; without permission it requests it from this fragment under PHONE_STATE_PREM.
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    liteOrm = LiteOrm.newSingleInstance(_mActivity, "/sdcard/youlanw/orm/renmezo.db");
                } catch (SQLiteCantOpenDatabaseException e) {

                }

            } else {
                File cache = _mActivity.getCacheDir();//获得缓存目录
                try {
                    liteOrm = LiteOrm.newSingleInstance(_mActivity, cache.getAbsolutePath() +
                            "/youlanw/orm/renmezo.db");
                } catch (SQLiteCantOpenDatabaseException e) {

                }

            }
            if (liteOrm != null) {
                MyApplication.setmLiteOrm(liteOrm);
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data),
                    PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PHONE_STATE_PREM:
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File cache = getActivity().getCacheDir();//获得缓存目录
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
    /**
     * The request is made through the host activity, so its result reaches the activity's
     * onRequestPermissionsResult and not this fragment's; telPhone runs here only when the
     * permission was already held.
     */
    public void handleClickTelLayout(String phone) {
        if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE)) {
            //已经获得权限
            telPhone(phone);
        } else {
            //没有权限
            EasyPermissions.requestPermissions(_mActivity, getString(R.string.phone_telpe), PHONE_CALL, Manifest.permission.CALL_PHONE);
        }
    }
    private void telPhone(String phone) {
        if (UserUtils.hasSimCard()) {
            // ACTION_CALL dials at once without a dialer confirmation, which is why CALL_PHONE is
            // checked first.
            startActivity(new Intent(
                    Intent.ACTION_CALL,
                    Uri.parse("tel:" + phone)));
        } else {
            ToastUtil(Res.getString(R.string.nosim));

        }
    }
    public void ToastUtil(String toastMsg) {
        // _mActivity is null while the fragment is not attached, and the toast is skipped then.
        if (_mActivity == null) {
            return;
        }
        Toast toast = Toast.makeText(_mActivity, toastMsg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected T getPresenter() {
        return mPresenter;
    }

    /**
     * Calls LoginWithThirdActivity.newIntent with the given index, then clears WebView cookies and
     * logs out through MyApplication using the host activity.
     */
    public void toLogin(Context context, int toLoginIndex) {

        LoginWithThirdActivity.newIntent(context, toLoginIndex);

        MyApplication.getInstance().removeAllWebViewCookie();
        MyApplication.getInstance().logout(mContext, false, null);
    }
}
