/*
 * Lets a recruiter view and edit a card made of an avatar, name, company and position. On lazy
 * init the fields are first filled from locally saved user data and then overwritten by any
 * non-empty values in the server's card. The save button checks all four values and sends them
 * through the presenter. The avatar URL in avater is set only from the server card or from a
 * successful upload, and saving stops without it. A picked photo returns through onActivityResult,
 * which uploads it, and fromPage decides whether the next button also opens the home activity.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.MyInviteCardContract;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.presenter.MyInviteCardPresenter;
import com.renmezo.youlan.rxmvp.util.PhotoGalleryUtil;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AliyunUploadFile;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.SoftHideKeyBoardUtil;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 招聘官名片
 */
public class MyInviteCardFragment extends BaseMvpFragment<MyInviteCardPresenter> implements MyInviteCardContract.View ,AliyunUploadFile.AliyunUploadView {


    /**
     * Shows the avatar and is also the click target for choosing a new photo.
     */
    @BindView(R.id.img_head_icon)
    ImageView img_head_icon;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_post)
    EditText et_post;


    /**
     * Sent as "avatar" when saving; while it is empty, saving stops at the first check.
     */
    private String avater;
    /**
     * Local path of the picked image; it must be set before upLoadPic runs.
     */
    private String img_path;
    /**
     * Read from the arguments in onCreate; only the value "home" changes what the next button
     * does.
     */
    private String fromPage;
    /**
     * The "frompage" key has to match the key that onCreate reads.
     */
    public static MyInviteCardFragment newInstance(String fromPage) {
        MyInviteCardFragment fragment = new MyInviteCardFragment();
        Bundle args = new Bundle();
        args.putString("frompage", fromPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(_mActivity);//软键盘弹出时调整布局
        // getArguments() holds this value only when the fragment was built through newInstance.
        fromPage=getArguments().getString("frompage");

    }


    @Override
    protected MyInviteCardPresenter getPresenter() {
        return new MyInviteCardPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Local values are filled in before the server request, so server values replace them when
        // the response arrives.
        initView();
        getRecruiterCard();
    }


    private void initView() {
        setDefaultCard();

    }

    @OnClick({R.id.ll_save, R.id.img_head_icon,R.id.ll_next})
    public void onViewClicked(View view) {
        if (CommonUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.ll_save:
                saveRecruiterCard();
                break;
            case R.id.img_head_icon:
                if (!CommonUtil.isFastDoubleClick()){
                    //向用户获取权限
                    if(PermissionsUtil.lacksPermissions(_mActivity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        // If any of the three permissions is missing, they are requested and the
                        // gallery does not open on this tap; the user has to tap again once they
                        // are granted.
                        PermissionsUtil.checkPermissions(_mActivity, "相机,存储", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);}
                    else
                    {
                        PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                    }
                }
                break;
            case R.id.ll_next:
                // Coming from "home", the home activity is started first; in every case the screen
                // then goes back.
                if (fromPage.equals("home"))
                {
                    Intent mShumintent=new Intent(_mActivity,HomeAlexLazzyActivity.class );
                    startActivity(mShumintent);
                }
               _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }
    private void setDefaultCard() {
        // Only non-empty saved values replace what the layout shows by default.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"USERIMGPATH")))
        {
            Glide.with(_mActivity).load(AbSharedUtil.getString(_mActivity,"USERIMGPATH")).centerCrop()
                    .error(R.mipmap.img_default_male).into(img_head_icon);
        }
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"USERNAME")))
        {
            et_name.setText(AbSharedUtil.getString(_mActivity,"USERNAME"));
        }
    }
    //获取招聘官名片
    private void getRecruiterCard() {
        Map<String, String> maps = new HashMap<>();
        // The token and client_id are the only fields in the request body.
        maps.put("token", ParamUtils.getToken());
        maps.put("client_id", ParamUtils.getClientId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(maps).toString());

        getPresenter().getRecruiterCard(body);
    }
    @Override
    public void refreshGetRecruiterCard(RecruiterCardModel recruiterCardModel) {
        // A success needs non-null data, and each field is set only when its value is non-empty,
        // so blank server fields do not erase the local prefill.
        if (recruiterCardModel.isSuccess()&&recruiterCardModel.getData()!=null) {

            if (!TextUtils.isEmpty(recruiterCardModel.getData().getAvatar()))
            {
                // Storing the server avatar here lets the user save without uploading a new photo.
                avater=recruiterCardModel.getData().getAvatar();
                Glide.with(_mActivity).load(recruiterCardModel.getData().getAvatar()).centerCrop()
                        .error(R.mipmap.img_default_male).into(img_head_icon);
            }
            if (!TextUtils.isEmpty(recruiterCardModel.getData().getName()))
            {
                et_name.setText(recruiterCardModel.getData().getName());
            }
            if (!TextUtils.isEmpty(recruiterCardModel.getData().getWorkingCompany()))
            {
                et_company.setText(recruiterCardModel.getData().getWorkingCompany());
            }
            if (!TextUtils.isEmpty(recruiterCardModel.getData().getPosition()))
            {
                et_post.setText(recruiterCardModel.getData().getPosition());
            }

        } else if (recruiterCardModel.getCode().equals("EX999")) {
            // The code "EX999" sends the user to the login screen instead of showing a message.
            toLogin(_mActivity, 0);
        } else {
            ToastUtil(recruiterCardModel.getMessage());
        }
    }
    //保存招聘官名片
    private void saveRecruiterCard() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", ParamUtils.getToken());
        maps.put("client_id", ParamUtils.getClientId());
        // Checks run in the order avatar, name, company, position; the first empty value shows a
        // toast and nothing is sent.
        if (TextUtils.isEmpty(avater))
        {
            showToast("请上传头像！");
            return;
        }else if (TextUtils.isEmpty(et_name.getText().toString()))
        {
            showToast("请输入姓名！");
            return;
        }
        else if (TextUtils.isEmpty(et_company.getText().toString()))
        {
            showToast("请输入公司名称！");
            return;
        }
        else if (TextUtils.isEmpty(et_post.getText().toString()))
        {
            showToast("请输入个人职务！");
            return;
        }

        // The map already holds token and client_id, so the body carries those plus the four card
        // fields.
        maps.put("avatar", avater);
        maps.put("name", et_name.getText().toString());
        maps.put("workingCompany", et_company.getText().toString());
        maps.put("position", et_post.getText().toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(maps).toString());

        getPresenter().saveRecruiterCard(body);
    }

    @Override
    public void refreshSaveRecruiterCard(BaseModel baseModel) {
       // A null result is ignored, which also protects the getCode() call further down.
       if (baseModel == null) return;
       if (baseModel!=null&&baseModel.isSuccess()) {

           showToast("保存成功");
           // After a successful save the screen closes.
           _mActivity.onBackPressed();
        } else if (baseModel.getCode().equals("EX999")) {
            toLogin(_mActivity, 0);
        } else {
            ToastUtil(baseModel.getMessage());
        }
    }


    //开始上传图片
    private void upLoadPic() {
        // The loading dialog stays open until either UploadSuccess or Uploaddefeated closes it.
        CustomProgressDialog.showLoading(_mActivity, "上传中");
        AliyunUploadFile mAliyunUploadFile = new AliyunUploadFile(this);
        // The remote name is "o/img/head/" followed by the date string, the picked file's name and
        // ".jpg".
        mAliyunUploadFile.UploadFile(_mActivity, img_path, "o/img/head/" + DateUtils.getDateString() + FileUtils.getFileName(img_path) + ".jpg");
    }
    @Override
    public void UploadSuccess(String filepath) {
        CustomProgressDialog.stopLoading();
        // The uploaded path replaces avater, so the next save sends the new photo.
        avater = filepath;
        Glide.with(_mActivity).load(filepath).centerCrop().error(R.mipmap.img_default_male).into(img_head_icon);
    }

    @Override
    public void Uploaddefeated(String error) {
        CustomProgressDialog.stopLoading();
        ToastUtil(error);
    }


    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Logs at verbose level before the base class removes the view.
        Log.v("TAG", "GOOD onDestroyView start");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 10607:
                    // Only the first entry of the returned "data" list is used, and its path
                    // starts the upload.
                    ArrayList<String> selectList_top = data.getStringArrayListExtra("data");
                    File mfile_top = new File("" + selectList_top.get(0).toString());
                    img_path = mfile_top.getPath();
                    upLoadPic();
                    break;
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_card;
    }

}
