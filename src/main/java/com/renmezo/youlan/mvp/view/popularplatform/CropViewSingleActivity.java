/*
 * Lets the user crop one image file in free-form mode, then optionally rescales the saved crop and
 * hands its Uri back to the caller through EventBus. onCreate reads the file path, target size and
 * request code from the intent. Tapping confirm shows a loading dialog and starts the crop into a
 * temporary Uri, and SaveCallback ends the flow by resizing and posting CropViewData. Any other
 * click, including cancel and toolbar navigation, just finishes the activity.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CropViewData;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.witgets.cropview.CropImageView;
import com.renmezo.youlan.witgets.cropview.callback.CropCallback;
import com.renmezo.youlan.witgets.cropview.callback.SaveCallback;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪一张图（extra "path"），按比例缩放到 width x height（extra，像素）以内存下，和调用方给的
 * crop_view_request_code 一起以 CropViewData 发到 EventBus。
 */
public class CropViewSingleActivity extends AppCompatActivity implements View.OnClickListener {

    private CropImageView mCropImageView;
    /**
     * mWidth and mHeight form the target box in pixels. Zero, which is also the value when the
     * extra is missing, turns resizing off in toSize.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Copied into every CropViewData this screen posts, so the subscriber can tell which request
     * the crop answers.
     */
    private int mRequest_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_view);
        mCropImageView = findViewById(R.id.cropImageView);
        findViewById(R.id.iv_cropfragment_cancel).setOnClickListener(this);
        findViewById(R.id.iv_cropfragment_sure).setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(this);

        mWidth = getIntent().getIntExtra("width", 0);
        mHeight = getIntent().getIntExtra("height", 0);
        mRequest_code = getIntent().getIntExtra("crop_view_request_code", 0);
        mCropImageView.setCropMode(CropImageView.CropMode.FREE);
        mCropImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cropfragment_sure) {
            CustomProgressDialog.showLoading(this, false);
            // The loading dialog stays up until a callback stops it. A crop error, a save error
            // and a save success each stop it.
            mCropImageView.startCrop(PictureUtil.getCropTempUri(), mCropCallback, mSaveCallback);
        } else {
            finish();
        }
    }

    /**
     * Only onError acts: a failed crop closes the dialog and leaves the screen open. The result is
     * taken from the saved file in SaveCallback, not from the bitmap passed here.
     */
    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
        }

        @Override
        public void onError() {
            CustomProgressDialog.stopLoading();
        }
    };

    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            CustomProgressDialog.stopLoading();
            // If resizing fails, no event is posted and the activity stays open, so the user can
            // confirm again.
            if (!toSize(outputUri)) {
                return;
            }
            // The event is posted before finish, and its Uri points at the file toSize may have
            // rewritten in place.
            EventBus.getDefault().post(new CropViewData(mRequest_code, outputUri));
            finish();
        }

        @Override
        public void onError() {
            // 保存失败时留在本页，可以再点确定
            CustomProgressDialog.stopLoading();
        }
    };

    /** 把裁剪结果按比例缩放到要求的尺寸以内，覆盖原文件；没给尺寸时原样保留 */
    private boolean toSize(Uri outputUri) {
        // A missing or non-positive width or height skips resizing and counts as success, so the
        // crop is posted as saved.
        if (mWidth <= 0 || mHeight <= 0) {
            return true;
        }
        Bitmap cropped = BitmapFactory.decodeFile(outputUri.getPath());
        if (cropped == null) {
            return false;
        }
        // The smaller ratio is used so both sides fit the box. For example, a 400x300 target and
        // an 800x800 crop give min(0.5, 0.375) = 0.375, which yields 300x300. A crop smaller than
        // the box gets a ratio above 1 and is enlarged.
        float scale = Math.min(mWidth / (float) cropped.getWidth(), mHeight / (float) cropped.getHeight());
        Bitmap sized = Bitmap.createScaledBitmap(cropped, Math.round(cropped.getWidth() * scale), Math.round(cropped.getHeight() * scale), true);
        // The image is re-encoded as JPEG at quality 90 over the same path. A false result from
        // compress or an IOException makes the caller keep the screen open.
        try (OutputStream out = new FileOutputStream(outputUri.getPath())) {
            return sized.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
