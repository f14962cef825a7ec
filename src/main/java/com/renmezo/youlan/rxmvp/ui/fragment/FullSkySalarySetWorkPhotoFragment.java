/*
 * Loads, edits and saves a user's company and work photo. onLazyInitView fetches the saved record,
 * and refreshUserWorkerInfo fills the company id, name and photo URL and then asks for the
 * company's address. A company picked on the search page arrives as an EmploEditInfoBean event and
 * also triggers the address request. A photo is taken with the system camera into a DCIM file and
 * uploaded, and the returned URL replaces mPhotoUrl. save sends the company id and URL and leaves
 * the page on success.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.AliyunUploadFile;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.EmploEditInfoBean;
import com.renmezo.youlan.mvp.view.fragment.AutoIntoCompanySearchFragment;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySettingContract;
import com.renmezo.youlan.rxmvp.data.model.CurrencyModel;
import com.renmezo.youlan.rxmvp.data.model.UserCompanyAddres;
import com.renmezo.youlan.rxmvp.data.model.UserWorkCardInfo;
import com.renmezo.youlan.rxmvp.presenter.FullSkySettingPresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 日薪打卡的工作照: 选公司(带出打卡地址), 拍工作照上传, 保存为打卡比对照片
 */
public class FullSkySalarySetWorkPhotoFragment extends BaseMvpFragment<FullSkySettingPresenter> implements FullSkySettingContract.View,
        AliyunUploadFile.AliyunUploadView, View.OnClickListener {

    /**
     * Request code matched in onActivityResult to pick out the camera result.
     */
    private static final int REQUEST_TAKE_PHOTO = 7601;
    private TextView mTvTitle, mTvCompanyName, mTvCompanyAddress;
    private ImageView mImgWorkPhoto;
    private Button mBtnSave;
    /**
     * Empty until a company is loaded or picked; save refuses to run while it is empty.
     */
    private String mCompanyId = "";
    /**
     * Set when the camera is launched and read when it returns. It lives only in this field, so a
     * recreated fragment sees null and skips the upload.
     */
    private String mPhotoPath;
    /**
     * Holds an uploaded or previously saved URL, never a local path; save needs it non-empty.
     */
    private String mPhotoUrl = "";

    public static FullSkySalarySetWorkPhotoFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalarySetWorkPhotoFragment fragment = new FullSkySalarySetWorkPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary_set_workphoto;
    }

    @Override
    protected FullSkySettingPresenter getPresenter() {
        return new FullSkySettingPresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvCompanyName = rootView.findViewById(R.id.tv_company_name);
        mTvCompanyAddress = rootView.findViewById(R.id.tv_company_address);
        mImgWorkPhoto = rootView.findViewById(R.id.img_work_photo);
        mBtnSave = rootView.findViewById(R.id.btn_save);
        // All four clickable views share onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.rl_back, R.id.tv_company_name, R.id.img_work_photo, R.id.btn_save}) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        mTvTitle.setText("工作照");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The saved record is requested with user id and token; its reply goes to
        // refreshUserWorkerInfo.
        Map<String, String> map = new HashMap<>();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        getPresenter().getUserWorker(map);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_back) {
            _mActivity.onBackPressed();
        } else if (id == R.id.tv_company_name) {
            // 选中的公司以EmploEditInfoBean(类型9)发回
            start(AutoIntoCompanySearchFragment.newInstance(1));
        } else if (id == R.id.img_work_photo) {
            takePhoto();
        } else if (id == R.id.btn_save) {
            save();
        }
    }

    private void takePhoto() {
        // File names have one-second resolution, so two captures in the same second use the same
        // file.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_" + timeStamp + ".jpg");
        mPhotoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this file, which is why the result
        // is read from mPhotoPath and not from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored, and the loading dialog shows
        // only when an upload actually starts.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK && mPhotoPath != null) {
            CustomProgressDialog.showLoading(_mActivity);
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // The upload reports back through UploadSuccess or Uploaddefeated, and both dismiss
            // the loading dialog.
            new AliyunUploadFile(this).UploadFile(_mActivity, "YOUR_ACCESS_KEY_ID",
                    "YOUR_ACCESS_KEY_SECRET", "http://oss-cn-hangzhou.aliyuncs.com",
                    "yl-saas", "images/YL_IMG_" + timeStamp + ".jpg", mPhotoPath);
        }
    }

    @Override
    public void UploadSuccess(String url) {
        CustomProgressDialog.stopLoading();
        // Replaces any earlier URL, including one loaded from the server, so save sends the latest
        // upload.
        mPhotoUrl = url;
        GlideUtils.loadImageByUrl(url, mImgWorkPhoto, R.mipmap.ic_launcher);
    }

    @Override
    public void Uploaddefeated(String defeatedMsg) {
        CustomProgressDialog.stopLoading();
        ToastUtil(defeatedMsg);
    }

    private void save() {
        // Checks run in order, so when neither is set only the company prompt shows.
        if (TextUtils.isEmpty(mCompanyId)) {
            ToastUtil("请选择公司");
            return;
        }
        if (TextUtils.isEmpty(mPhotoUrl)) {
            ToastUtil("请拍摄工作照");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        map.put("companyId", mCompanyId);
        map.put("workPhoto", mPhotoUrl);
        getPresenter().saveUserWorkerPhotoInfo(map);
    }

    @Override
    public void refreshUserWorkerInfo(UserWorkCardInfo model) {
        // A failed or empty reply leaves the fields as they were, so a user with no saved record
        // starts with an empty form.
        if (!model.isSuccess() || model.getData() == null) {
            return;
        }
        mCompanyId = model.getData().getCompanyId();
        mTvCompanyName.setText(model.getData().getCompanyName());
        mPhotoUrl = model.getData().getWorkPhoto();
        if (!TextUtils.isEmpty(mPhotoUrl)) {
            GlideUtils.loadImageByUrl(mPhotoUrl, mImgWorkPhoto, R.mipmap.ic_launcher);
        }
        // Runs after mCompanyId is set; requestCompanyAddress returns early when the loaded id is
        // empty or null.
        requestCompanyAddress();
    }

    private void requestCompanyAddress() {
        if (TextUtils.isEmpty(mCompanyId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("companyId", mCompanyId);
        getPresenter().getCompanyAddress(map);
    }

    @Override
    public void refreshCompanyAddress(UserCompanyAddres model) {
        if (model.isSuccess() && model.getData() != null) {
            // A failed reply leaves the address text unchanged.
            mTvCompanyAddress.setText(model.getData().getAddress());
        }
    }

    @Override
    public void reFreshSaveStatus(CurrencyModel model) {
        if (model.isSuccess()) {
            ToastUtil("保存成功");
            _mActivity.onBackPressed();
        } else {
            ToastUtil(model.getMsg());
        }
    }

    @Subscribe
    public void changeEmploInfo(final EmploEditInfoBean emploEditInfo) {
        // Only type 9 events are handled; other EmploEditInfoBean events are ignored.
        if (emploEditInfo == null || emploEditInfo.getmTytpe() != 9) {
            return;
        }
        // Deferred through enqueueAction instead of touching views directly from the event call.
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                mCompanyId = emploEditInfo.getCompanyID();
                mTvCompanyName.setText(emploEditInfo.getCompanyName());
                requestCompanyAddress();
            }
        });
    }

    @Override
    public void showToast(String message) {
        // Also clears the loading dialog, so an error reported this way does not leave it on
        // screen.
        CustomProgressDialog.stopLoading();
        ToastUtil(message);
    }
}
