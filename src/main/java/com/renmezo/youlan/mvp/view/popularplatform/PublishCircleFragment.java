/*
 * Lets the user create a circle from a title, an introduction, a category picked on a separate
 * fragment and an optional cropped cover image, then sends it to the server. Picking an image goes
 * through a camera permission check, a single-photo gallery and then a crop activity. The crop
 * result comes back as an EventBus event carrying REQUEST_CROPIMAGE_CODE. Publishing validates the
 * fields and asks for confirmation, then uploads the image on a separate task if one was chosen,
 * relaying the outcome through mHandler before createCricleForServer sends the create request. The
 * publish button stays disabled while the trimmed title is empty and is re-enabled after each
 * failure path so the user can retry.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.datasource.CreateCircleTask;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.CropViewData;
import com.renmezo.youlan.mvp.model.enties.platform.CircleCategoryData;
import com.renmezo.youlan.mvp.model.task.PicPostFtpThread;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发表圈子页面
 */
public class PublishCircleFragment extends BaseFragment {

    @BindView(R.id.publish)         TextView  tvPublish;
    @BindView(R.id.circle_title)    EditText  edTitle;
    @BindView(R.id.circle_intro)    EditText  edIntro;
    @BindView(R.id.publish_toname)  TextView  tvPublishTo;
    @BindView(R.id.addlayout)       FrameLayout addPhotoLayout;
    @BindView(R.id.circle_img)      ImageView   imgAdd;
    @BindView(R.id.tip_layout)      LinearLayout    addTipLayout;
    @BindView(R.id.rl_back)         RelativeLayout  mRlBack;
    @BindView(R.id.publishto_layout) RelativeLayout publishtoLayout;

    /**
     * Path of the picked photo, replaced by the cropped file's path once the crop event arrives;
     * an empty value makes publish skip the upload and create the circle directly.
     */
    private String img_path = "";
    /**
     * Local destination for the cropped image, taken from PictureUtil's temp URI on each pick; its
     * file name also forms the remote image URL in createCricleForServer.
     */
    private String saveImagePath = "";
    /**
     * Matched against incoming CropViewData events so only crops started from this fragment are
     * applied.
     */
    public static final int REQUEST_CROPIMAGE_CODE = 901118678;
    private final int REQUEST_CODE_GALLERY = 1001; //gallery request code
    private FunctionConfig mFunctionConfig;

    private String mTitle;
    private String mPublishto;
    /**
     * Category chosen in CircleClassifyFragment; its id is sent with the create request, and null
     * means nothing has been selected.
     */
    private CircleCategoryData mCurrentCircleCategoryData;

    public static PublishCircleFragment newInstance(){
        PublishCircleFragment fragment = new PublishCircleFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_circle,container,false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so crop events only reach the
        // fragment while its view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public boolean onBackPressedSupport() {
        hideSoftInput();
        return super.onBackPressedSupport();
    }

    /**
     * Runs from onLazyInitView, after onCreateView has bound the views, so every view field used
     * here is already set.
     */
    private void initView(){
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后退
                mTitle = edTitle.getText().toString().trim();
                edIntro.getText().toString().trim();
                mPublishto = tvPublishTo.getText().toString().trim();
                // Asks before leaving only if a title was typed and the category label is empty or
                // no longer the placeholder; for example, a typed title with the label still at
                // please_choose leaves without a prompt.
                if(!TextUtils.isEmpty(mTitle) && (TextUtils.isEmpty(mPublishto) || !mPublishto.equals(Res.getString(R.string.please_choose)))){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
                    dialog.setMessage(Res.getString(R.string.quit_edit));
                    dialog.setPositiveButton(Res.getString(R.string.quit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //点击退出
                            _mActivity.onBackPressed();
                        }
                    });
                    dialog.setNegativeButton(Res.getString(R.string.cancel), null);
                    AlertDialog alertDialog = dialog.create();
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }else{
                    _mActivity.onBackPressed();
                }
            }
        });
        // Publish starts disabled until the watcher below sees a non-blank title.
        tvPublish.setEnabled(false);
        tvPublish.setTextColor(Res.getColor(R.color.color_999999));
        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Enables publish when the trimmed title has at least one character, so a title of
                // only spaces keeps it disabled.
                if(s.toString().trim().length() >= 1){
                    tvPublish.setEnabled(true);
                    tvPublish.setTextColor(Res.getColor(R.color.color_333333));
                }else{
                    tvPublish.setEnabled(false);
                    tvPublish.setTextColor(Res.getColor(R.color.color_999999));
                }
            }
        });
        // Options for the single-photo picker opened from onClick, with camera, edit and preview
        // turned on.
        mFunctionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnablePreview(true)
                .setEnablePreview(true)
                .build();

    }
    /**
     * Shared handler for the publish button, the image, the tip layout and the category row; the
     * view binding routes those clicks here.
     */
    @OnClick({R.id.publish,R.id.addlayout,R.id.tip_layout,R.id.publishto_layout,R.id.circle_img})
    public void onClick(View v) {
        // Drops rapid repeat taps so a double tap cannot open two pickers or two confirmation
        // dialogs.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        // Reads the fields before the switch so the publish checks see the latest title and
        // category label.
        mTitle = edTitle.getText().toString().trim();
        edIntro.getText().toString().trim();
        mPublishto = tvPublishTo.getText().toString().trim();
        switch (v.getId()) {
            case R.id.circle_img:
            case R.id.tip_layout:
                // Without camera permission it only requests it; the user has to tap again to open
                // the gallery.
                if (PermissionsUtil.lacksPermission(_mActivity, "android.permission.CAMERA")) {
                    PermissionsUtil.checkPermissions(_mActivity, "相机", "android.permission.CAMERA");
                } else {
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mFunctionConfig, mOnHanlderResultCallback);
                }
                break;
            case R.id.publishto_layout:
                // Opens the category list, which reports the choice back through
                // mCircleClassifyCallBack.
                start(CircleClassifyFragment.newInstance(mCircleClassifyCallBack));
                break;
            case R.id.publish:
                //点击发布
                if(TextUtils.isEmpty(mTitle)){
                    Toast.makeText(_mActivity,Res.getString(R.string.circle_title_not_empty),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Titles longer than 12 characters after trimming are rejected; for example, 13
                // characters fails and 12 passes.
                if(!TextUtils.isEmpty(mTitle)&&mTitle.length()>12){
                    Toast.makeText(_mActivity,Res.getString(R.string.circle_length_less_twelve),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Blocks publishing when the category label still shows the placeholder and no
                // category has been picked.
                if(!TextUtils.isEmpty(mPublishto)&&mPublishto.equals(Res.getString(R.string.please_choose))&&mCurrentCircleCategoryData==null){
                    Toast.makeText(_mActivity,Res.getString(R.string.please_choose_circletype),Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
                dialog.setMessage(Res.getString(R.string.verified_visiable));
                dialog.setPositiveButton(Res.getString(R.string.publish_tip), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Non-cancelable loading that stays up until the upload error message or
                        // the create-request callback stops it.
                        CustomProgressDialog.showLoading(_mActivity,false);
                        if(!TextUtils.isEmpty(img_path)){
                            // Uploads into a date-named remote folder; createCricleForServer
                            // rebuilds the image URL with the same o/img/article/ prefix and date
                            // string, so the two must stay in step.
                            PicPostFtpThread task = new PicPostFtpThread(_mActivity,
                                    "o/img/article/" + DateUtils.getDateString(),
                                    img_path,
                                    saveImagePath);
                            // The upload callbacks only post messages, so the follow-up work runs
                            // on the handler's thread rather than inside the upload task.
                            task.setUploadSucess(new PicPostFtpThread.uploadSucess() {
                                @Override
                                public void uploadSucess() {
                                    mHandler.sendEmptyMessage(MSG_CREATE_CIRCLE);
                                }
                                @Override
                                public void upLoadFailued() {
                                    mHandler.sendEmptyMessage(MSG_UPLOAD_ERROR);
                                }
                            });
                            task.start();
                        }
                        else{
                            createCricleForServer();
                        }
                    }
                });
                dialog.setNegativeButton(Res.getString(R.string.cancel), null);
                AlertDialog alertDialog = dialog.create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                break;
        }
    }

    private final int MSG_UPLOAD_ERROR = 0x00000001;
    private final int MSG_CREATE_CIRCLE = 0x00000002;
    /**
     * Bound to the looper of the thread that constructs the fragment, so both messages are handled
     * on that thread; onDestroyView clears any still pending.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_ERROR:
                    //图片上传失败
                    CustomProgressDialog.stopLoading();
                    ToastUtil(Res.getString(R.string.err_tryagain));
                    // Re-enables publish so the user can retry after a failed upload.
                    tvPublish.setEnabled(true);
                    tvPublish.setTextColor(Res.getColor(R.color.color_333333));
                    break;
                case MSG_CREATE_CIRCLE:
                    createCricleForServer();
                    break;
            }
        }
    };
    private Callback<BasicRequestResult,String> postCreateCricleCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
            Log.v("PublishCircle","onPreExecute");
        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String exData) {
            Log.v("PublishCircle","onPostExecute.code="+code);
            CustomProgressDialog.stopLoading();
            // SUCESS only means the request completed; the server status below still decides
            // whether the circle was created.
            switch(code){
                case SUCESS:
                    // A status of forbidde or failure counts as a rejection: publish is re-enabled
                    // and the server's own message is shown.
                    if(result.getStatus().equals("forbidde") || result.getStatus().equals("failure")){
                        tvPublish.setEnabled(true);
                        tvPublish.setTextColor(Res.getColor(R.color.color_333333));
                        Toast.makeText(_mActivity, result.getMsg(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    ToastUtil(Res.getString(R.string.create_circleclassify_success));
                    // Leaves the page once the circle is created.
                    _mActivity.onBackPressed();
                    break;
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.err_tryagain));
                    tvPublish.setEnabled(true);
                    tvPublish.setTextColor(Res.getColor(R.color.color_333333));
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int progress, long max, long cur, Object extData) {

        }
    };

    /**
     * 发布圈子请求网络
     * */
    private void createCricleForServer(){
        TaskHelper helper = new TaskHelper<>();
        // Empty when no image was chosen; otherwise the image host plus the same o/img/article/
        // prefix and date string used for the upload, then the name FileUtils derives from
        // saveImagePath and .jpg. For example, date string D and file name abc end the URL in
        // o/img/article/Dabc.jpg.
        String circleImgUrl = TextUtils.isEmpty(saveImagePath)?"":"https://img.appcdn.example/o/img/article/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg";
        // The request carries the trimmed title and intro, the selected category's id and the
        // image URL; its outcome arrives in postCreateCricleCallback.
        helper.setTask(new CreateCircleTask(_mActivity,"CreateCircleTask",edTitle.getText().toString().trim(),edIntro.getText().toString().trim(),mCurrentCircleCategoryData.getId(),circleImgUrl));
        helper.setCallback(postCreateCricleCallback);
        helper.execute();
    }

    private CircleClassifyFragment.CircleClassifyCallBack mCircleClassifyCallBack=  new CircleClassifyFragment.CircleClassifyCallBack() {
        @Override
        public void CircleClassifySeleted(CircleCategoryData circleCategoryData) {
            // A null selection resets the label to the placeholder, which the publish check then
            // treats as no category chosen.
            mCurrentCircleCategoryData = circleCategoryData;
            if(mCurrentCircleCategoryData != null){
                tvPublishTo.setText(mCurrentCircleCategoryData.getName());
            }else{
                tvPublishTo.setText(Res.getString(R.string.please_choose));
            }
        }
    };
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Listeners and the disabled publish state are set up here, so they take effect only once
        // lazy init runs.
        initView();
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used; a null or empty result leaves the current image
            // unchanged.
            if (resultList != null && resultList.size() > 0) {
                // A fresh temp path is taken on each pick as the crop output target.
                saveImagePath = PictureUtil.getTempUri().getPath();
                img_path = resultList.get(0).getPhotoPath();
                Intent intent = new Intent(_mActivity, CropViewSingleActivity.class);
                // Requests a 680 by 280 crop. The result returns as a CropViewData event rather
                // than an activity result, since the crop screen is opened with startActivity.
                intent.putExtra("width", 680);
                intent.putExtra("height", 280);
                intent.putExtra("path", img_path);
                intent.putExtra("crop_view_request_code", REQUEST_CROPIMAGE_CODE);
                _mActivity.startActivity(intent);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(_mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * 裁剪图片后
     * */
    @Subscribe
    public void refreshData(CropViewData cropViewData) {
        // Events carrying any other request code are ignored.
        if (cropViewData.getRequestCode() == REQUEST_CROPIMAGE_CODE) {
            img_path = cropViewData.getUri().getPath();
            if (img_path == null) {
                return;
            }
            if (saveImagePath == null) {
                ToastUtil("图片保存路径无效");
                return;
            }
            // Swaps the add tip for the preview image, which falls back to the default icon if
            // loading fails.
            addTipLayout.setVisibility(View.GONE);
            imgAdd.setVisibility(View.VISIBLE);
            Glide.with(_mActivity).load("file://" + img_path).error(R.mipmap.icon_default_avatar).centerCrop().into(imgAdd);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending upload messages so none are handled after the view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking start here is paired with the end call in onPause.
        MobclickAgent.onPageStart(MobEventConstant.shequ_huatiquan_chuangjian);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_huatiquan_chuangjian);
    }
}
