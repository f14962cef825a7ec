/*
 * Gathers a borrower's identity details: three ID photos, plus phone, name and ID number. On
 * create it fetches any existing borrower record and fills the previews, fields and per-photo
 * uploaded flags from it. Tapping a photo frame records the slot in index and opens the camera.
 * The camera callback stores a temp save path, shows a preview and posts a start message to
 * mHandler. The handler starts an upload thread bound to that slot, whose result comes back as
 * another handler message that sets or clears the slot's flag and remote URL. onNext needs all
 * three flags and valid text before it saves everything to shared preferences and opens
 * ContactPeopleActivity, and a FinishActivity event on EventBus closes the screen.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.FinishActivity;
import com.renmezo.youlan.mvp.model.enties.BankBorrowerBase;
import com.renmezo.youlan.mvp.model.task.GetLendedUserInfoTask;
import com.renmezo.youlan.mvp.model.task.PicPostFtpThread;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.util.RegularUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.DivisionEditText;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Collects three ID photos and the borrower's phone, name and ID number. Each photo is uploaded on
 * its own PicPostFtpThread, and results come back through that thread's SlotUpload.
 */
public class LenderUserInfoActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolbar;

    /**
     * The three frames are the tap targets that open the camera, one per photo slot; the image
     * views below them show the preview for the same slots.
     */
    private FrameLayout mFrameOne;
    private FrameLayout mFrameTwo;
    private FrameLayout mFrameThree;
    private ImageView mImgUserBackIdCard;
    private ImageView mImgUserHandlderdIdCard;
    private ImageView mImgUserFrontIDCard;
    /**
     * Prefilled from the "securityMobile" preference in initView, then overwritten by the server
     * record if one arrives; onNext strips its spaces before validating.
     */
    private DivisionEditText mEdtUserPhoneNumber;
    //用户身份证号码
    private EditText mEdtUserIdCard;
    private EditText mEdtUserName;
    private Button mBtnNext;
    /**
     * Replaced by each successful camera result; only the first entry's path is used.
     */
    private List<PhotoInfo> mPhotoList;
    /**
     * Temp save paths for each slot, taken from PictureUtil.getTempUri() when the photo arrives.
     * Each is passed to that slot's upload thread and later fed to FileUtils.getFileName to build
     * the slot's remote URL.
     */
    private String mSaveUserHandleIdCardImagePath;
    private String mSaveUserFrontIdCardImagePath;
    private String mSaveUserBackIdCardImagePath;
    /**
     * Path of the most recently captured photo, shared by all three slots; it is read when
     * mHandler builds an upload thread, not when the photo is taken.
     */
    private String mImgUserPath;
    /**
     * Passed to GalleryFinal.openCamera; the result callback does not check it.
     */
    private final int REQUEST_CODE_CAMERA = 1000;

    /**
     * Slot that the next camera result belongs to, set just before the camera opens; it holds one
     * value, so the latest tap decides the routing. It starts at 1, the handheld slot.
     */
    private int index = 1;

    /**
     * Slot ids, also used as a SlotUpload's slot and as arg1 of the failure message.
     */
    private static final int mHandleIDCard = 1;
    private static final int mIDCardFront = 2;
    private static final int mIDCardBack = 3;

    // Handler 消息：开始上传对应照片
    private static final int mThreadMessage_01 = 10001;
    private static final int mThreadMessage_02 = 10002;
    private static final int mThreadMessage_03 = 10003;
    // Handler 消息：对应照片上传成功
    private static final int mHandleIDCardTag = 1111;
    private static final int mFrontIDCardTag = 1112;
    private static final int mBackIDCardTag = 1113;
    // Handler 消息：上传失败
    private static final int mThreadMessage_000 = 123;

    //是否已经上传手持身份证照片
    private boolean isHanlderdIdCard;
    //是否上传身份证正面照片
    private boolean isFrontIdCard;
    //是否上传身份证反面照片
    private boolean isBackIdCard;
    /**
     * Remote image URLs per slot, set either from the server record or on upload success, always
     * together with the matching flag. They are written to shared preferences in onNext.
     */
    private String mIdCardBackeImgPath;
    private String mIdCardFrontImgPath;
    private String mIdCardHandleImgPath;
    /**
     * Set to the start-message code last handled by mHandler.
     */
    private int mIndex;

    private final int finshs = 1010101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getLendUserInfo because the fetch callback writes into the
        // views it looks up. The EventBus registration is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lender_user_info);
        initView();
        getLendUserInfo();
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化UI
     */
    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(Res.getDrawable(R.mipmap.menu_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back arrow reports an analytics event and then closes the screen without
                // saving anything.
                MobclickAgent.onEvent(LenderUserInfoActivity.this,"loan_personinfo_fanhui");
                finish();
            }
        });
        mFrameOne = (FrameLayout) findViewById(R.id.fram_one);
        mFrameTwo = (FrameLayout) findViewById(R.id.fram_two);
        mFrameThree = (FrameLayout) findViewById(R.id.fram_three);
        mImgUserBackIdCard = (ImageView) findViewById(R.id.img_user_back_id_card);
        mImgUserFrontIDCard = (ImageView) findViewById(R.id.img_front_id_card);
        mImgUserHandlderdIdCard = (ImageView) findViewById(R.id.img_user_hanlder_id_card);
        mEdtUserPhoneNumber = (DivisionEditText) findViewById(R.id.edt_input_phone_number);
        mEdtUserPhoneNumber.setText(AbSharedUtil.getString(this, "securityMobile"));
        mEdtUserIdCard = (EditText) findViewById(R.id.edt_user_id_card);
        mEdtUserName = (EditText) findViewById(R.id.edt_user_name);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);
        mFrameThree.setOnClickListener(this);
        mFrameTwo.setOnClickListener(this);
        mFrameOne.setOnClickListener(this);
        mPhotoList = new ArrayList<PhotoInfo>();
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.fram_one:
                if (PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)) {
                    PermissionsUtil.checkPermissions(this, "相机", Manifest.permission.CAMERA);
                    return;
                }
                index = mHandleIDCard;
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                MobclickAgent.onEvent(this,"loan_personinfo_shouchisfz");
                break;
            case R.id.fram_two:
                if (PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)) {
                    PermissionsUtil.checkPermissions(this, "相机", Manifest.permission.CAMERA);
                    return;
                }
                index = mIDCardFront;
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                MobclickAgent.onEvent(this,"loan_personinfo_zhengsfz");
                break;
            case R.id.fram_three:
                if (PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)) {
                    PermissionsUtil.checkPermissions(this, "相机", Manifest.permission.CAMERA);
                    return;
                }
                index = mIDCardBack;
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                MobclickAgent.onEvent(this,"loan_personinfo_fansfz");
                break;
            case R.id.btn_next:
                // isFastDoubleClick drops rapid repeat taps so onNext is not run twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    onNext();
                }
                break;
            default:
                break;
        }
    }


    /**
     * One callback serves all three frames, so the slot comes from index rather than from the
     * request code.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Cleared first, so the list holds only the latest capture.
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                String path = resultList.get(0).getPhotoPath();
                mImgUserPath = "";
                mImgUserPath = path;
                // Routes by index, which was set when the camera was opened.
                switch (index) {
                    case mHandleIDCard:
                        // The save path is stored before the start message is posted, so the
                        // thread that mHandler builds can read it.
                        mSaveUserHandleIdCardImagePath = PictureUtil.getTempUri().getPath();
                        Glide.with(LenderUserInfoActivity.this).load("file://" + path).error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserHandlderdIdCard);
                        // The upload is not started here. The message makes mHandler create and
                        // start the thread in a later main-thread pass.
                        mHandler.sendEmptyMessage(mThreadMessage_01);
                        break;
                    case mIDCardFront:
                        mSaveUserFrontIdCardImagePath = PictureUtil.getTempUri().getPath();
                        Glide.with(LenderUserInfoActivity.this).load("file://" + path).error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserFrontIDCard);
                        mHandler.sendEmptyMessage(mThreadMessage_02);
                        break;
                    case mIDCardBack:
                        mSaveUserBackIdCardImagePath = PictureUtil.getTempUri().getPath();
                        mHandler.sendEmptyMessage(mThreadMessage_03);
                        Glide.with(LenderUserInfoActivity.this).load("file://" + path).error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserBackIdCard);
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast toast = Toast.makeText(LenderUserInfoActivity.this, errorMsg, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

    };

    /**
     * 上传结果回调 of one upload thread: it keeps the slot whose photo that thread uploads, so the
     * result reaches that slot even when another photo was taken meanwhile.
     */
    private class SlotUpload implements PicPostFtpThread.uploadSucess {
        /**
         * Fixed when the upload thread is created, so a later change of index cannot redirect this
         * thread's result.
         */
        private final int slot;

        SlotUpload(int slot) {
            this.slot = slot;
        }

        @Override
        public void uploadSucess() {
            // Runs on whatever thread the upload reports from. Only a message is posted here, so
            // flags and views change on the main thread inside mHandler.
            switch (slot) {
                case mHandleIDCard:
                    mHandler.sendEmptyMessage(mHandleIDCardTag);
                    break;
                case mIDCardFront:
                    mHandler.sendEmptyMessage(mFrontIDCardTag);
                    break;
                case mIDCardBack:
                    mHandler.sendEmptyMessage(mBackIDCardTag);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void upLoadFailued() {
            // The handler resets the slot given in arg1.
            mHandler.obtainMessage(mThreadMessage_000, slot, 0).sendToTarget();
        }
    }

    @Subscribe
    public void finishActivty(FinishActivity activity) {
        this.finish();
    }


    /**
     * Checks run in a fixed order (photo flags, then phone, name and ID number), and the first
     * failure shows its toast and returns. The ID must be 15 to 19 characters long and must also
     * match isIDCard15 or isIDCard18. A 16-character value, for example, passes the length check
     * but fails unless one of those two checks accepts it.
     */
    private void onNext() {
        if (!isHanlderdIdCard) {
            Toast toast = Toast.makeText(this, "请上传您的手持身份证照片", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (!isFrontIdCard) {
            Toast toast = Toast.makeText(this, "请上传您的身份证正面照片", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (!isBackIdCard) {
            Toast toast = Toast.makeText(this, "请上传您的身份证反面照片", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        // Spaces are removed from the phone and name, so "138 1234 5678" is checked as
        // "13812345678". The ID number is only trimmed, so any inner spaces count toward its
        // length.
        String mUserPhoneNumber = mEdtUserPhoneNumber.getText().toString().trim().replace(" ", "");
        String mName = mEdtUserName.getText().toString().trim().replace(" ", "");
        String mIdCardNotmber = mEdtUserIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(mUserPhoneNumber)) {
            Toast toast = Toast.makeText(this, Res.getString(R.string.plese_input_user_phone_number), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (!UserUtils.isMobileNo(mUserPhoneNumber)) {
            Toast toast = Toast.makeText(this, Res.getString(R.string.input_you_ok_phonenumber), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (TextUtils.isEmpty(mName)) {
            Toast toast = Toast.makeText(this, Res.getString(R.string.inout_user_name), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (TextUtils.isEmpty(mIdCardNotmber)) {
            Toast toast = Toast.makeText(this, Res.getString(R.string.input_user_id_card), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (mIdCardNotmber.length() < 15 || mIdCardNotmber.length() > 19) {
            Toast toast = Toast.makeText(this, Res.getString(R.string.input_ok_user_id_card), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        } else {
            boolean isIDCard15 = RegularUtils.isIDCard15(mIdCardNotmber);
            boolean isIDCard18 = RegularUtils.isIDCard18(mIdCardNotmber);
            if (!isIDCard15 && !isIDCard18) {
                Toast toast = Toast.makeText(this, Res.getString(R.string.input_ok_user_id_card), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
        }
        // Every flag is set together with its URL, so once the three photo checks pass, all three
        // URLs here have been assigned. The following screen is reached with no intent extras;
        // these values go only through shared preferences under these keys.
        AbSharedUtil.putString(LenderUserInfoActivity.this, "IDCARDFROUNTURL", mIdCardFrontImgPath);
        AbSharedUtil.putString(LenderUserInfoActivity.this, "IDCARDBACKURL", mIdCardBackeImgPath);
        AbSharedUtil.putString(LenderUserInfoActivity.this, "IDCARDHANDLEURL", mIdCardHandleImgPath);
        AbSharedUtil.putString(LenderUserInfoActivity.this, "USERLENDPHONENUMBER", mUserPhoneNumber);
        AbSharedUtil.putString(LenderUserInfoActivity.this, "USERLENDIDCARD", mIdCardNotmber);
        AbSharedUtil.putString(LenderUserInfoActivity.this, "USERLENDNAME", mName);
        startActivity(new Intent(LenderUserInfoActivity.this, ContactPeopleActivity.class));
    }


    /**
     * 创建Handler用于子线程和主线程数据交互
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case mThreadMessage_01:
                    mIndex = 10001;
                    // The thread is built now, reading mImgUserPath and the slot's save path as
                    // they stand when this message is handled.
                    PicPostFtpThread ftpThreadOne = getFtpThreadOne();
                    ftpThreadOne.start();
                    break;
                case mThreadMessage_02:
                    mIndex = 10002;
                    PicPostFtpThread ftpThreadTwo = getFtpThreadTwo();
                    ftpThreadTwo.start();
                    break;
                case mThreadMessage_03:
                    mIndex = 10003;
                    PicPostFtpThread ftpThreadThree = getFtpThreadThree();
                    ftpThreadThree.start();
                    break;
                case mHandleIDCardTag:
                    isHanlderdIdCard = true;
                    // The URL is the image host prefix plus the same directory form the thread was
                    // given ("o/img/loan/" plus DateUtils.getDateString()), then the temp file's
                    // name, then ".jpg". With date string D and file name F it ends in
                    // "o/img/loan/" + D + F + ".jpg".
                    mIdCardHandleImgPath = "https://img.photohost.example/o/img/loan/" + DateUtils.getDateString() + FileUtils.getFileName(mSaveUserHandleIdCardImagePath) + ".jpg";
                    break;
                case mFrontIDCardTag:
                    isFrontIdCard = true;
                    mIdCardFrontImgPath = "https://img.photohost.example/o/img/loan/" + DateUtils.getDateString() + FileUtils.getFileName(mSaveUserFrontIdCardImagePath) + ".jpg";
                    break;
                case mBackIDCardTag:
                    isBackIdCard = true;
                    mIdCardBackeImgPath = "https://img.photohost.example/o/img/loan/" + DateUtils.getDateString() + FileUtils.getFileName(mSaveUserBackIdCardImagePath) + ".jpg";
                    break;
                // On failure the slot in arg1 is marked not uploaded and its preview goes back to
                // the camera icon, so the user has to retake that photo; a form already closed
                // has nothing to reset.
                case mThreadMessage_000:
                    // Upload threads keep running after the activity is destroyed, so a late
                    // failure message skips the view reset.
                    if (isDestroyed()) {
                        break;
                    }
                    switch (msg.arg1) {
                        case mHandleIDCard:
                            isHanlderdIdCard = false;
                            Glide.with(LenderUserInfoActivity.this).load(R.mipmap.icon_camera).error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserHandlderdIdCard);
                            break;
                        case mIDCardFront:
                            isFrontIdCard = false;
                            Glide.with(LenderUserInfoActivity.this).load(R.mipmap.icon_camera).error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserFrontIDCard);
                            break;
                        case mIDCardBack:
                            isBackIdCard = false;
                            Glide.with(LenderUserInfoActivity.this).load(R.mipmap.icon_camera).error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserBackIdCard);
                            break;
                        default:
                            break;
                    }
            }
        }
    };

    /**
     * 创建手持身份证照片的上传线程
     */
    private PicPostFtpThread getFtpThreadOne() {
        // Upload thread for the handheld slot. It uses the dated "o/img/loan/" directory, the last
        // captured photo as source and the slot's temp path, and its callback is bound to that
        // slot. The next two builders differ only in the save path and the slot.
        PicPostFtpThread ftpThread = new PicPostFtpThread(this, "o/img/loan/" + DateUtils.getDateString(), mImgUserPath, mSaveUserHandleIdCardImagePath);
        ftpThread.setUploadSucess(new SlotUpload(mHandleIDCard));
        return ftpThread;
    }

    /**
     * 创建身份证正面照片的上传线程
     */
    private PicPostFtpThread getFtpThreadTwo() {
        PicPostFtpThread ftpThread = new PicPostFtpThread(this, "o/img/loan/" + DateUtils.getDateString(), mImgUserPath, mSaveUserFrontIdCardImagePath);
        ftpThread.setUploadSucess(new SlotUpload(mIDCardFront));
        return ftpThread;
    }

    /**
     * 创建身份证反面照片的上传线程
     */
    private PicPostFtpThread getFtpThreadThree() {
        PicPostFtpThread ftpThread = new PicPostFtpThread(this, "o/img/loan/" + DateUtils.getDateString(), mImgUserPath, mSaveUserBackIdCardImagePath);
        ftpThread.setUploadSucess(new SlotUpload(mIDCardBack));
        return ftpThread;
    }


    /**
     * 获取个人信息
     */
    private void getLendUserInfo() {
        // The task tag "userinfo" matches the tag whose queue onDestroy cancels.
        TaskHelper<BankBorrowerBase, String> helper = new TaskHelper<BankBorrowerBase, String>();
        helper.setTask(new GetLendedUserInfoTask(this, "userinfo"));
        helper.setCallback(new Callback<BankBorrowerBase, String>() {
            @Override
            public void onPostExecute(Code code, Exception e, BankBorrowerBase result, String extData) {
                // A null result leaves the form as the user sees it; the code and exception
                // arguments are not read.
                if (result == null) {
                    return;
                }
                Glide.with(LenderUserInfoActivity.this).load(result.getIdCardBackImg()).centerCrop().into(mImgUserBackIdCard);
                Glide.with(LenderUserInfoActivity.this).load(result.getHeldIdCardImg()).centerCrop().into(mImgUserHandlderdIdCard);
                Glide.with(LenderUserInfoActivity.this).load(result.getIdCardFrontImg()).centerCrop().into(mImgUserFrontIDCard);
                // A flag is set only when its URL is non-empty, so a slot missing from the record
                // must still be photographed and uploaded before onNext passes.
                if (!TextUtils.isEmpty(result.getHeldIdCardImg())) {
                    mIdCardHandleImgPath = result.getHeldIdCardImg();
                    isHanlderdIdCard = true;
                }
                if (!TextUtils.isEmpty(result.getIdCardFrontImg())) {
                    mIdCardFrontImgPath = result.getIdCardFrontImg();
                    isFrontIdCard = true;
                }
                if (!TextUtils.isEmpty(result.getIdCardBackImg())) {
                    mIdCardBackeImgPath = result.getIdCardBackImg();
                    isBackIdCard = true;
                }
                // These overwrite the phone number prefilled from preferences in initView.
                mEdtUserIdCard.setText(result.getIdCard());
                mEdtUserName.setText(result.getName());
                mEdtUserPhoneNumber.setText(result.getMobile());
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object exraData) {

            }
        });
        helper.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, so each visible period is reported once.
        MobclickAgent.onPageStart(MobEventConstant.chuangxin_jiedai_geren);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.chuangxin_jiedai_geren);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Only the fetch queue is cancelled; running upload threads are not stopped, and their
        // messages still reach mHandler.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("userinfo");
    }
}
