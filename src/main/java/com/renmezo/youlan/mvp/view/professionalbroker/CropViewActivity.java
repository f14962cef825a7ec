/*
 * Shows an image file in a freely resizable crop frame. On confirm it crops and saves the result
 * to a temporary Uri, posts that Uri on EventBus and closes. The caller passes the file path as
 * "path" and a request code as "crop_view_request_code". The code is sent back inside the posted
 * CropViewData so subscribers can match the Uri to their request. A progress dialog is shown when
 * startCrop begins and is dismissed by the save callback on either success or error.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CropViewData;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.witgets.cropview.CropImageView;
import com.renmezo.youlan.witgets.cropview.callback.CropCallback;
import com.renmezo.youlan.witgets.cropview.callback.SaveCallback;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

public class CropViewActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.cropImageView)
    CropImageView mCropImageView;
    @Bind(R.id.iv_cropfragment_cancel)
    ImageView mIvCropfragmentCancel;
    @Bind(R.id.iv_cropfragment_sure)
    ImageView mIvCropfragmentSure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_view);
        // Binding has to come before initView and initData, because both use the bound toolbar and
        // crop view directly.
        ButterKnife.bind(this);
        initView();
        initData();

    }


    private void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        // The back arrow closes the activity the same way the cancel icon does, and posts no
        // result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private String mPath;
    private int mRequest_code;

    private void initData() {

        mCropImageView.setCropMode(CropImageView.CropMode.FREE);//自由裁剪模式。
        // Missing extras leave the path null and the request code 0.
        mPath = getIntent().getStringExtra("path");
        mRequest_code =getIntent().getIntExtra("crop_view_request_code", 0);
        // decodeFile returns null for a missing or undecodable path, and that null is then handed
        // to the crop view.
        Bitmap bitmap = BitmapFactory.decodeFile(mPath);
        mCropImageView.setImageBitmap(bitmap);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is being destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_cropfragment_cancel, R.id.iv_cropfragment_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cropfragment_cancel:
                finish();
                break;
            case R.id.iv_cropfragment_sure:
                //保存图片，传递地址
                cropImageView();

                break;
        }
    }

    private void cropImageView() {
        // The dialog goes up before startCrop so that it covers both the crop step and the save
        // step; only mSaveCallback takes it down.
        CustomProgressDialog.showLoading(CropViewActivity.this, false);
        mCropImageView.startCrop(createSaveUri(), mCropCallback, mSaveCallback);
    }
    /**
     * Both crop-stage handlers are empty, so the activity reacts only to the save stage.
     */
    private CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * On success, the saved Uri is paired with the request code read in initData and posted before
     * finish. On error, only the dialog is dismissed and the activity stays open.
     */
    private SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            CropViewData cropViewData =new CropViewData(mRequest_code, outputUri);
            EventBus.getDefault().post(cropViewData);
            CustomProgressDialog.stopLoading();
            finish();
        }

        @Override
        public void onError() {
            CustomProgressDialog.stopLoading();
        }
    };
    /**
     * Every confirmed crop saves to whatever Uri PictureUtil.getCropTempUri returns at that
     * moment.
     */
    private Uri createSaveUri() {
        return PictureUtil.getCropTempUri();
    }
}
