/*
 * Shows a full-screen camera preview with a live clock and the stored address and user name, takes
 * a photo, and writes it as a JPEG to the public DCIM folder. It then uploads the photo through
 * AliyunUploadFile and sends a clock-in request with the returned URL. The surface callback and
 * onResume open a camera, while onPause and surface destruction release it. isPreview switches the
 * two buttons between preview mode (take picture or go back) and captured mode (confirm the upload
 * or retake). refreshUserSignStatue leaves the screen when the clock-in model reports success.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.AliyunUploadFile;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.SensorCameraHelper;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalarySignContract;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.CurrencyModel;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.data.model.UserSignInfoModel;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalarySignPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.tellerel.type2_location.view.Utils.ToastUtil;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CustomCameraFragment extends BaseMvpFragment implements FullSkySalarySignContract.View, AliyunUploadFile.AliyunUploadView {

    SurfaceView surfaceView;
    TextView tv_camera_time;
    TextView tv_camera_date;
    TextView tv_camera_address;
    TextView tv_camera_name;
    Button btn_camera_sure;

    TextView tv_camera_restart;
    SensorCameraHelper helper;
    /**
     * True while the live preview runs, because initCamera sets it, and false after a picture was
     * taken; onViewClicked picks each button's action from it.
     */
    private boolean isPreview = false;
    /**
     * Handle to the once-per-second clock timer, disposed in onDestroyView.
     */
    private Disposable subscribe;
    private SurfaceHolder surfaceHolder;
    /**
     * Ties the camera to the surface: a camera is opened only once the surface exists and released
     * when it goes away; size changes are ignored.
     */
    private SurfaceHolder.Callback SurfaceHolder_Callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            startPreview();
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            stopPreview();
        }
    };

    /**
     * Starts at 0, so the first switch in changeCamera looks for a back camera.
     */
    private int cameraPosition = 0;//0代表前置镜头,1代表后置镜头
    private Camera camera;
    private String savePath;
    private String img_path;

    public static CustomCameraFragment newInstance() {
        return new CustomCameraFragment();
    }

    @Override
    protected FullSkySalarySignPresenter getPresenter() {
        // Creates a new presenter bound to this view; userSign calls this method as well.
        return new FullSkySalarySignPresenter(_mActivity, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_camera;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        surfaceHolder = surfaceView.getHolder();// 取得holder
        // Push-buffer type is what camera preview surfaces needed on old platform versions; newer
        // versions ignore the call.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(SurfaceHolder_Callback); // holder加入回调接口
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        // Date and time are filled once here; the timer below refreshes only the time, so the date
        // keeps the value from when the view was created.
        long currentTimeMillis = System.currentTimeMillis();
        tv_camera_date.setText(CommonUtils.getStringByFormat(currentTimeMillis, "yyyy.MM.dd"));
        tv_camera_time.setText(CommonUtils.getStringByFormat(currentTimeMillis, "HH:mm"));
        try {
            // Emits at once and then every second on the io scheduler, and the text is set on the
            // main thread; with HH:mm the label only visibly changes when the minute turns.
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            long currentTimeMillis = System.currentTimeMillis();
                            tv_camera_time.setText(CommonUtils.getStringByFormat(currentTimeMillis, "HH:mm"));
                        }
                    });
        } catch (Exception e) {

        }

        // Address and name are read from shared preferences and shown as stored.
        tv_camera_address.setText(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS"));
        tv_camera_name.setText(AbSharedUtil.getString(mContext, "full_name"));


    }

    @Override
    public void loadView() {

    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void refreshUserSignStatus(CurrencyModel currencyModel) {

    }

    /**
     * On success the screen is closed through the activity's back handling; otherwise the server's
     * message is shown as a toast.
     */
    @Override
    public void refreshUserSignStatue(BaseModel baseModel) {
        if (baseModel.isSuccess()) {
            _mActivity.onBackPressed();
        } else {
            ToastUtil.showShort(_mActivity, baseModel.getMessage());
        }

    }

    @Override
    public void refreshUserPreSignStatue(BaseModel baseModel) {

    }

    @Override
    public void refreshNewUserSignInfo(FullskySalarySignData fullskySalarySignData) {

    }

    @Override
    public void reFreshUserSignWoekInfo(UserSignInfoModel currencyModel) {

    }

    @Override
    public void refreshDayClockRecordList(FullskyClockRecordList fullskyClockRecordList) {

    }

    @Override
    public void hideView() {
        CommonProgressDialog.stopLoading();
    }

    @Override
    public void UploadSuccess(String url) {
        Log.d("UploadSuccess", url);
        userSign(url, 1);
    }

    @Override
    public void Uploaddefeated(String defeatedMsg) {
        // Closes the loading dialog and shows the message; img_path and isPreview stay unchanged,
        // so pressing confirm again retries the same file.
        Log.d("Uploaddefeated", defeatedMsg);
        CommonProgressDialog.stopLoading();
        ToastUtil.showShort(_mActivity, defeatedMsg);
    }

    public void onViewClicked(View view) {
        // Every branch first drops clicks that isFastDoubleClick rejects. With isPreview true,
        // confirm takes a picture and restart leaves the screen; with isPreview false, confirm
        // uploads the captured file and restart brings the preview back.
        switch (view.getId()) {
            case R.id.btn_camera_sure:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                if (isPreview) {
                    //拍照并保存
                    if (camera != null)
                        camera.takePicture(null, null, Camera_PictureCallback);
                } else {
                    upLoadPic();
                }
                break;
            case R.id.tv_camera_restart:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                if (isPreview) {
                    //返回上一界面
                    _mActivity.onBackPressed();
                    return;
                }
                //拍照后重新预览
                if (camera != null) {
                    // After a capture the camera is still open and only its preview is stopped, so
                    // initCamera restarts preview on it and sets isPreview back to true.
                    initCamera();
                }
                break;
            case R.id.img_camera_camera:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                changeCamera();
                break;
        }
    }

    // 开始预览
    public void startPreview() {
        int numberOfCameras;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // 得到摄像头的个数
        numberOfCameras = Camera.getNumberOfCameras();

        // Opens only front-facing cameras, whatever cameraPosition says. If an open fails, the
        // error is ignored, and preview is not started when no camera is open.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { // 代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                try {
                    camera = Camera.open(i); // 打开指定摄像头
                } catch (RuntimeException e) {

                }
            }
        }
        // With no front camera opened, isPreview and the labels stay as they were.
        if (camera == null) {
            return;
        }
        initCamera();
    }

    private void initCamera() {
        // Attaches the preview to the surface holder, turns the display 90 degrees and starts
        // preview. An IOException from setPreviewDisplay is only logged, and isPreview still
        // becomes true after it.
        try {
            this.camera.cancelAutoFocus();
            this.camera.setPreviewDisplay(this.surfaceHolder); // 通过surfaceview显示取景画面
            this.camera.setDisplayOrientation(90);//控制图像的正确显示方向
            this.camera.startPreview(); //开始预览
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.isPreview = true;
        // Preview-mode labels: the confirm button takes the picture and the restart text goes
        // back.
        btn_camera_sure.setText("拍照");
        tv_camera_restart.setText("返回");
    }


    // 停止预览，释放Camera
    public void stopPreview() {
        // Releasing and nulling the camera lets startPreview or onResume open a new one later; the
        // labels are then set to the captured-mode text.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
        btn_camera_sure.setText("确认");
        tv_camera_restart.setText("重拍");
    }


    /**
     * Runs after takePicture: decodes the JPEG bytes, stops preview, switches to captured mode and
     * writes the image to a new DCIM file.
     */
    final Camera.PictureCallback Camera_PictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera c) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            //让Camera停止预览
            c.stopPreview();
            CustomCameraFragment.this.isPreview = false;
            //重新设置按钮的内容
            btn_camera_sure.setText("确认");
            tv_camera_restart.setText("重拍");
            File file = getTempFile();
            //把图片旋转为正的方向
            Bitmap btp = (bitmap.getWidth() > bitmap.getHeight()) ? BitmapLoadUtils.rotateToDegrees(bitmap, 90) : bitmap;
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                // 把源图片变成压缩过的,并且是有失真压缩法压缩的图片.quality = 50
                btp.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                // On a write failure, preview restarts and the method returns before img_path
                // changes, so any earlier photo path is kept.
                e.printStackTrace();
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                initCamera();
                return;
            }
            // savePath comes from PictureUtil's temp URI, not from the file written above.
            CustomCameraFragment.this.savePath = PictureUtil.getTempUri().getPath();
            // upLoadPic sends this path. It is set only when the file was written.
            CustomCameraFragment.this.img_path = file.getPath();
        }
    };

    @Override
    public void onPause() {
        // Releases the camera while paused; the surface can outlive a pause without surfaceCreated
        // firing again, which is why onResume reopens the camera.
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens a camera only when none is held and the surface is already valid; otherwise
        // surfaceCreated starts preview once the surface appears.
        if (camera == null && surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            startPreview();
        }
    }

    private void changeCamera() {
        // Does nothing when no camera is open. With cameraPosition 1 it looks for the first front
        // camera, otherwise for the first back camera; it then releases the current camera, opens
        // the found one, restarts preview and flips cameraPosition. If no camera with the wanted
        // facing exists, nothing changes.
        int numberOfCameras;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        if (camera == null) {
            return;
        }
        // 得到摄像头的个数
        numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraPosition == 1) {
                //现在是后置, 变更为前置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { // 代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    //打开当前选中的摄像头
                    camera = Camera.open(i);
                    //通过surfaceview显示取景画面
                    initCamera();
                    cameraPosition = 0;
                    break;
                }
            } else {
                //现在是前置, 变更为后置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) { // 代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                    camera.stopPreview();//停掉原来摄像头的预览
                    camera.release();//释放资源
                    camera = null;//取消原来摄像头
                    camera = Camera.open(i);//打开当前选中的摄像头
                    initCamera();
                    cameraPosition = 1;
                    break;
                }
            }
        }
    }

    public File getTempFile() {
        //以时间命名
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date(System.currentTimeMillis()));
        File dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);
        return new File(dir,
                "IMG_" + timeStamp + ".jpg");
    }

    private void upLoadPic() {
        // Shows a cancellable loading dialog, then uploads the file at img_path under a
        // timestamped object name in the images folder of the bucket; the result arrives in
        // UploadSuccess or Uploaddefeated. Cancelling only closes the dialog and does not stop the
        // upload.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date(System.currentTimeMillis()));
        CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonProgressDialog.stopLoading();
            }
        });
        new AliyunUploadFile(this).UploadFile(_mActivity, "YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET", "http://oss-cn-hangzhou.aliyuncs.com",
                "yl-saas", "images/YL_IMG_" + timeStamp + ".jpg", img_path);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the clock timer so it no longer writes to the TextView of the destroyed view.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    public void userSign(String url, int clockWay) {
        // Longitude and latitude are each sent as "0.00" when the stored string is empty, and
        // clockWay is sent as a string. clockPhoto is added only when clockWay is 1 and url is
        // non-empty: clockWay 1 with a URL and no stored longitude gives clockLongitude "0.00"
        // plus a clockPhoto entry.
        Map<String, Object> params = new HashMap<>();
        params.put("ylUserId", ParamUtils.getUserId());
        params.put("clockLongitude", AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));
        params.put("clockLatitude", !AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty() ? AbSharedUtil.getString(_mActivity, "USERLATITUDE") : "0.00");
        // The address sent is read from the USER_ADDRESS key, not the USER_PUNCH_ADDRESS key shown
        // on screen.
        params.put("clockAddress", AbSharedUtil.getString(_mActivity, "USER_ADDRESS"));
        params.put("clockWay", clockWay + "");
        if (clockWay == 1 && !TextUtils.isEmpty(url)) {
            params.put("clockPhoto", url);
        }
        // The map is turned into JSON by org.json and posted as an application/json body through
        // the presenter's userSign.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(params).toString());
        getPresenter().userSign(body);
    }
}
