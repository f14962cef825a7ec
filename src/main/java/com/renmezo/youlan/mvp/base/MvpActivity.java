/*
 * Base activity that pairs itself with a presenter. Subclasses supply the presenter through
 * createPresenter, onCreate attaches this activity as its view, and onDestroy detaches it. For its
 * whole lifetime the activity is locked to portrait and registered with AppManager. It also offers
 * toast and progress-dialog helpers.
 */
package com.renmezo.youlan.mvp.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renmezo.youlan.util.AppManager;
import com.renmezo.youlan.util.applib.controller.HXSDKHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;

public abstract class MvpActivity<P extends MvpPresenter> extends AppCompatActivity implements MvpView {
    public P presenter;
    private ProgressDialog progressDialog;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must return a non-null presenter before attachView is called.
        // setPresenter can swap it later, but onDestroy then detaches whichever presenter is held
        // at that point.
        presenter = createPresenter();
        presenter.attachView(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
    }
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
    public P getPresenter() {
        return presenter;
    }


    @Override
    protected void onResume() {
        super.onResume();
            // Resets the notifier from HXSDKHelper on every resume.
            HXSDKHelper.getInstance().getNotifier().reset();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes false for retainInstance, unlike MvpFragment, which passes true.
        presenter.detachView(false);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * second is passed unchanged to Toast.makeText as its duration value, and the toast is also
     * reported to VdsAgent.
     */
    public void showToast(String msg, int second) {

        Toast toast = Toast.makeText(this, msg, second);
        toast.show();
        VdsAgent.showToast(toast);
    }

    public void showProgressDialog() {
        // Cancels any earlier dialog first, so only the newest dialog is held and shown.
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍候，正在努力加载。。");
        progressDialog.show();
        VdsAgent.showDialog((Dialog) progressDialog);
    }
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
