/*
 * Lets a broker enter and submit real-name verification: a name, an ID number, photos of both ID
 * card sides and, for institutional brokers, a company name and a business licence photo. After
 * lazy init it loads the user's agent account, and setUserinfo shows the licence section according
 * to the account type and locks the form once an ID front image is on record. Each photo goes from
 * the picker to CropViewActivity, comes back as a CropViewData event in refreshData, and is then
 * sent by upLoadPic, which assigns a remote folder and uploads on a background thread.
 * saveAgentInfo checks the fields and upload state and asks for confirmation, then updateAgentInfo
 * sends everything as query parameters and leaves the screen on success.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.CropViewData;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.model.task.GetUserInfoTask;
import com.renmezo.youlan.mvp.model.task.PicPostFtpThread;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.IdcardValidator;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.util.permission.PermissionsUtil;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 经纪人实名信息认证
 */

public class AgentInfoFragment extends BaseFragment {
    /**
     * These fields are assigned by the generated ViewBinder in onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView, which is why the asynchronous callbacks below
     * null-check a view before touching the UI.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_agent_name)
    EditText mEtAgentName;
    @Bind(R.id.et_agent_id)
    EditText mEtAgentId;
    @Bind(R.id.iv_id_card_front)
    ImageView mIvIdCardFront;
    @Bind(R.id.iv_upload_front)
    ImageView mIvUploadFront;
    @Bind(R.id.iv_id_card_opposite)
    ImageView mIvIdCardOpposite;
    @Bind(R.id.iv_upload_opposite)
    ImageView mIvUploadOpposite;
    @Bind(R.id.et_company_name)
    EditText mEtCompanyName;
    @Bind(R.id.iv_business_license)
    ImageView mIvBusinessLicense;
    @Bind(R.id.iv_business_license_upload)
    ImageView mIvBusinessLicenseUpload;
    @Bind(R.id.ll_business_license_layout)
    LinearLayout mLlBusinessLicenseLayout;
    @Bind(R.id.tv_agent_type)
    TextView mTvAgentType;
    @Bind(R.id.tv_customer_service)
    TextView mTvCustomerService;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.rl_id_card_front)
    RelativeLayout mRlIdCardFront;
    @Bind(R.id.rl_id_card_opposite)
    RelativeLayout mRlIdCardOpposite;
    @Bind(R.id.rl_business_lisence)
    RelativeLayout mRlBusinessLisence;

    /**
     * saveAgentInfo captures the trimmed name and ID number here, and updateAgentInfo sends them
     * after the user confirms.
     */
    private String mName;
    private String mId;
    /**
     * Remote folders for the three images. upLoadPic sets each one when an upload starts, and it
     * is cleared when a new photo is picked or the upload fails. updateAgentInfo joins each folder
     * with the file name of its save path to build the image URL.
     */
    private String mIdFrontFtpPath;
    private String mIdOppositeFtpPath;
    private String mBlFtpPath;

    /**
     * Created in initData and used only by saveAgentInfo to check the ID number.
     */
    private IdcardValidator mIdcardValidator;
    private String mBroker_type;
    private String mCompanyName;
    /**
     * Index posted in a RefreshUrl event after a successful save. A value of -1, set when
     * arguments exist without the key, suppresses the event. With no arguments at all the field
     * stays 0.
     */
    private int improveinfoIndex;

    /**
     * Request codes handed to GalleryFinal; the shared picker callback switches on them to tell
     * which image was chosen.
     */
    public static final int REQUESET_CODE_ID_FRONT = 100;
    public static final int REQUESET_CODE_ID_OPPOSITE = 200;
    public static final int REQUESET_CODE_BUSINESS_LICENSE = 300;
    /**
     * Paths of the picked originals, which are handed to the crop screen, plus the licence's save
     * path and cropped path.
     */
    private String mIdCardFrontPath,mIdCardOppositePath,mIdBlPath,mBlSavePath,mBlCropPath;

    /**
     * Agent account types as the server reports them. setUserinfo and saveAgentInfo compare
     * against these values, and type 2 also requires a company name and a licence image.
     */
    public static final int PERSONAL_BROKER = 1;
    public static final int INSTITUTIONAL_BROKER = 2;

    /**
     * Result of getuserInfo. It is null until that request succeeds, which leaves mType at 0 in
     * saveAgentInfo.
     */
    private UserInfo mUserInfos;
    /**
     * Set from PictureUtil.getTempUri() when a photo is picked, before cropping or upload.
     * saveAgentInfo treats a non-empty value, together with its remote folder, as the image being
     * present.
     */
    private String mIdCardFrontSavePath,mIdCardOppositeSavePath;
    /**
     * Cropped-image paths taken from the CropViewData URI in refreshData and passed to upLoadPic
     * as the source file.
     */
    private String mIdCardFrontCropPath,mIdCardOppositeCropPath;
    /**
     * Agent type captured in saveAgentInfo and sent by updateAgentInfo; 0 means no account was
     * loaded.
     */
    private int mType;
    /**
     * Picker settings built in initData and reused by all three upload buttons.
     */
    private FunctionConfig mFunctionConfig;
    /**
     * Request codes for the crop round trip. Each is passed to CropViewActivity as the
     * crop_view_request_code extra and matched in refreshData, so the three must stay distinct for
     * results to reach the right image.
     */
    public static final int mToCropViewIdFront = 901118675;
    public static final int mToCropViewIdOpposite = 901118676;
    public static final int mToCropViewIdBl = 901118677;
    /**
     * A single callback serves all three upload buttons; the request code it receives selects the
     * branch.
     */
    private GalleryFinal.OnHanlderResultCallback mIdFrontCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // For each code it records a fresh temp save path and drops the previous remote
            // folder, so the image counts as not uploaded. It then opens the crop screen with the
            // first picked photo, so resultList must hold at least one entry.
            switch (reqeustCode){
                case REQUESET_CODE_ID_FRONT:
                    mIdCardFrontSavePath = PictureUtil.getTempUri().getPath();
                    mIdFrontFtpPath = null;
                    mIdCardFrontPath = resultList.get(0).getPhotoPath();
                    LogJoneUtil.d("Agentimage==","mIdCardFrontPath:"+mIdCardFrontPath);
                    // The crop screen is started from the activity rather than for a result; its
                    // output comes back only through the EventBus event handled in refreshData.
                    Intent intent = new Intent(_mActivity, CropViewActivity.class);
                    intent.putExtra("path",mIdCardFrontPath);
                    intent.putExtra("crop_view_request_code",mToCropViewIdFront);
                    _mActivity.startActivity(intent);
                    break;
                case REQUESET_CODE_ID_OPPOSITE:
                    mIdCardOppositeSavePath = PictureUtil.getTempUri().getPath();
                    mIdOppositeFtpPath = null;
                    mIdCardOppositePath = resultList.get(0).getPhotoPath();
                    LogJoneUtil.d("Agentimage==","mIdCardOppositePath:"+mIdCardOppositePath);
                    Intent intentOpposite = new Intent(_mActivity, CropViewActivity.class);
                    intentOpposite.putExtra("path",mIdCardOppositePath);
                    intentOpposite.putExtra("crop_view_request_code",mToCropViewIdOpposite);
                    _mActivity.startActivity(intentOpposite);
                    break;
                case REQUESET_CODE_BUSINESS_LICENSE:
                    mBlSavePath = PictureUtil.getTempUri().getPath();
                    mBlFtpPath = null;
                    mIdBlPath = resultList.get(0).getPhotoPath();
                    LogJoneUtil.d("Agentimage==","mBlSavePath:"+mIdBlPath);
                    Intent intentBl = new Intent(_mActivity, CropViewActivity.class);
                    intentBl.putExtra("path",mIdBlPath);
                    intentBl.putExtra("crop_view_request_code",mToCropViewIdBl);
                    _mActivity.startActivity(intentBl);
                    break;
            }
        }

        // Picker errors only show the message as a toast; no path fields change.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil(errorMsg);
        }
    };

    /**
     * The index is stored in the fragment's arguments, which survive re-creation; onCreate reads
     * it back.
     */
    public static AgentInfoFragment newInstance(int improveinfoIndex) {
        AgentInfoFragment mAgentInfoFragmeent = new AgentInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("improveinfoIndex",improveinfoIndex);
        mAgentInfoFragmeent.setArguments(bundle);
        return mAgentInfoFragmeent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to -1 when the key is missing, which disables the RefreshUrl event after
            // saving.
            improveinfoIndex = getArguments().getInt("improveinfoIndex", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_info, container, false);
        // Binding here, before onLazyInitView, ensures mToolbar and the other views exist when
        // initView and setUserinfo use them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * EventBus registration, picker configuration and the user-info request are all deferred to
     * lazy init rather than done in onCreateView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //注册使用eventBus
        EventBus.getDefault().register(this);
        mIdcardValidator = new IdcardValidator();
        // Sets a crop size of 160 by 100 with camera, editing and preview enabled; the same config
        // is passed every time the picker opens.
        mFunctionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnablePreview(true)
                .setCropWidth(160)
                .setCropHeight(100)
                .setEnablePreview(true)
                .build();
        // The loaded account decides whether the licence section is shown and whether the form is
        // locked as already submitted.
        getuserInfo();
    }



    /**
     * 初始化view
     */
    private void initView() {
        setHasOptionsMenu(true);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        // Makes the toolbar the activity's action bar; its back arrow forwards to the activity's
        // back handling, the same path used after a successful save.
        _mActivity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, and unregistering stops refreshData from receiving
        // crop events. The user-info request is cancelled by the same tag that getuserInfo gives
        // GetUserInfoTask.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getUserAgentInfo");
    }
    /**
     * Receives cropped images posted on EventBus. Only events carrying one of the three crop
     * request codes do anything; any other code falls through to default.
     */
    @Subscribe
    public void refreshData(CropViewData cropViewData) {
        switch (cropViewData.getRequestCode()){
            case mToCropViewIdFront:
                Uri uriIdFront = cropViewData.getUri();
                mIdCardFrontCropPath = uriIdFront.getPath();
                // An upload starts only when both the cropped path and the picker's save path
                // exist; a missing save path shows a toast instead. For example, picking the front
                // photo sets mIdCardFrontSavePath, so a crop result with mToCropViewIdFront leads
                // to upLoadPic(cropPath, savePath, 1).
                if(mIdCardFrontCropPath!=null){
                    if(mIdCardFrontSavePath!=null){
                        upLoadPic(mIdCardFrontCropPath,mIdCardFrontSavePath,1);// rquestCode 1表示正面
                    }else{
                        ToastUtil("图片保存路径无效");
                    }
                }
                break;
            case mToCropViewIdOpposite:
                Uri uriIdOpposite = cropViewData.getUri();
                mIdCardOppositeCropPath = uriIdOpposite.getPath();
                if(mIdCardOppositeCropPath!=null){
                    if(mIdCardOppositeSavePath!=null){
                        upLoadPic(mIdCardOppositeCropPath,mIdCardOppositeSavePath,2); //rquestCode 2表示反面
                    }else{
                        ToastUtil("图片保存路径无效");
                    }
                }
                break;
            case mToCropViewIdBl:
                Uri uriIdBl = cropViewData.getUri();
                mBlCropPath = uriIdBl.getPath();
                if(mBlCropPath!=null){
                    if(mBlSavePath!=null){
                        upLoadPic(mBlCropPath,mBlSavePath,3); //rquestCode 3表示营业执照
                    }else{
                        ToastUtil("图片保存路径无效");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 控件点击事件
     * @param view 被点击的控件
*/

    @OnClick({R.id.iv_upload_front, R.id.iv_upload_opposite, R.id.iv_business_license_upload, R.id.tv_customer_service, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Each upload button is guarded by a fast-double-click check and needs both camera and
        // storage permission. If either is missing, permission is requested and the picker does
        // not open, so the user must tap again after granting.
        switch (view.getId()) {
            case R.id.iv_upload_front:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (PermissionsUtil.lacksPermissions(_mActivity, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        GalleryFinal.openGallerySingle(REQUESET_CODE_ID_FRONT, mFunctionConfig, mIdFrontCallback);
                    }
                }
                break;
            case R.id.iv_upload_opposite:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (PermissionsUtil.lacksPermissions(_mActivity, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        // Passes the same callback as the front button; only the request code
                        // distinguishes the result.
                        GalleryFinal.openGallerySingle(REQUESET_CODE_ID_OPPOSITE, mFunctionConfig, mIdFrontCallback);

                    }
                }
                break;
            case R.id.iv_business_license_upload:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (PermissionsUtil.lacksPermissions(_mActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        GalleryFinal.openGallerySingle(REQUESET_CODE_BUSINESS_LICENSE, mFunctionConfig, mIdFrontCallback);
                    }
                }
                break;


            case R.id.tv_customer_service:
                showDialog();
                break;
            case R.id.tv_submit:
                saveAgentInfo();
                break;
        }
    }

/**
     * 对话框中点击拨打客服电话
*/

    private void showDialog() {
        // The dialog asks for confirmation before calling customer service; only the positive
        // button does anything.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(Res.getString(R.string.call_s));
        builder.setPositiveButton(R.string.call_phone, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Without call permission this only requests it, and the call happens on a later
                // tap. ACTION_CALL dials straight away rather than opening the dialer, so a SIM
                // card is checked first.
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CALL_PHONE)) {
                    PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CALL_PHONE);
                } else {
                    if (UserUtils.hasSimCard()) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                        startActivity(intent);
                    } else {
                        Toast.makeText(_mActivity,Res.getString(R.string.nosim),Toast.LENGTH_SHORT).show();//"没有sim卡";
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

    /**
     * 保存信息
     */
    private void saveAgentInfo() {
        // Reads both fields fresh on each tap and stores them for updateAgentInfo.
        mName = mEtAgentName.getText().toString().trim();
        // mType is reset to 0 on every tap and takes the server's agent type only if the account
        // was loaded.
        mType = 0;
        if(mUserInfos!=null&&mUserInfos.getAgentAccount()!=null){
            mType = mUserInfos.getAgentAccount().getType();
        }
        mId = mEtAgentId.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure with its toast: empty name,
        // invalid name, then ID number, ID front and ID back, and for type 2 also company name and
        // licence. For any type other than 1 or 2, valid names lead to no further action and no
        // request.
        if (TextUtils.isEmpty(mName)) {
            ToastUtil(getString(R.string.write_name));
        } else if (!StringUtils.verifyRealName(mName)) {
            ToastUtil(getString(R.string.write_valid_name));
        } else if (mType == PERSONAL_BROKER || mType == INSTITUTIONAL_BROKER) {
            if (TextUtils.isEmpty(mId)) {
                ToastUtil(getString(R.string.write_id_number));
            } else if (!mIdcardValidator.isValidatedAllIdcard(mId)) {
                ToastUtil(getString(R.string.write_right_id_number));
            } else if (TextUtils.isEmpty(mIdCardFrontSavePath) || mIdFrontFtpPath == null) {
                ToastUtil(getString(R.string.upload_id_front_image));
            } else if (TextUtils.isEmpty(mIdCardOppositeSavePath) || mIdOppositeFtpPath == null) {
                ToastUtil(getString(R.string.upload_id_opposite_image));
            } else {

                if (mType == INSTITUTIONAL_BROKER) {
                    mCompanyName = mEtCompanyName.getText().toString().trim();
                    // The company name must be at least two characters after trimming; for example
                    // " A " trims to "A" and is rejected.
                    if (TextUtils.isEmpty(mCompanyName)|| mCompanyName.length()<2) {
                        ToastUtil(getString(R.string.write_company_name));
                        return;
                    }

                    if (TextUtils.isEmpty(mBlSavePath) || mBlFtpPath == null) {
                        ToastUtil(getString(R.string.upload_bl_image));
                        return;
                    }
                }

                // Nothing is sent until the user confirms; cancelling leaves all captured values
                // as they are.
                final AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
                dialog.setMessage(getString(R.string.save_info_remind));
                dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateAgentInfo();
                    }
                });

                dialog.setNegativeButton(getString(R.string.cancel), null);
                dialog.create().show();
            }
        }
    }

    /**
     * 保存经纪人信息
     */

    private void updateAgentInfo() {
        // Every value travels as a query parameter on the request URI, including the token and uid
        // read from stored preferences and the device id.
        TaskHelper<BasicRequestResult,String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/agent/v1/account/updateAgentAccount").buildUpon();
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(_mActivity));
        builder.appendQueryParameter("token",AbSharedUtil.getString(_mActivity,"token") );
        builder.appendQueryParameter("type", String.valueOf(mType));
        builder.appendQueryParameter("uid", AbSharedUtil.getString(_mActivity,"uid"));
        builder.appendQueryParameter("name",mName);
        builder.appendQueryParameter("idCard",mId);
        // Each image URL is built as the image host, then the remote folder, then the file name
        // FileUtils.getFileName takes from the save path, then ".jpg". For example, folder F and
        // file name N give host + F + N + ".jpg".
        builder.appendQueryParameter("idCardFrontImg","http://img.example/"+mIdFrontFtpPath+ FileUtils.getFileName(mIdCardFrontSavePath)+".jpg");
        builder.appendQueryParameter("idCardBackImg","http://img.example/"+mIdOppositeFtpPath+FileUtils.getFileName(mIdCardOppositeSavePath)+".jpg");

        // Company name and licence URL are added only for type 2, matching the extra checks in
        // saveAgentInfo.
        if(mType == INSTITUTIONAL_BROKER){
            builder.appendQueryParameter("companyName",mCompanyName);
            builder.appendQueryParameter("businessLicenseImg","http://img.example/"+mBlFtpPath+FileUtils.getFileName(mBlSavePath)+".jpg");
        }

        // 只记录路径，不记录带 token 和身份证号的参数
        LogJoneUtil.d("AgentInfoFragment", builder.build().getPath());
        helper.setTask(new RequestBasicTask(_mActivity,"update_agent_info",builder,1));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog opened here is closed at the start of onPostExecute whatever
                // the result code.
                CustomProgressDialog.showLoading(_mActivity,false);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                CustomProgressDialog.stopLoading();
                switch (code){
                    case SUCESS:
                        // A SUCESS code alone is not enough: the response status must equal the
                        // success string, otherwise a failure toast shows and the screen stays
                        // open.
                        if (TextUtils.equals(basicRequestResult.getStatus(), Res.getString(R.string.sucess))){
                            ToastUtil(Res.getString(R.string.savesucess));//"保存成功"
                            // Stores the same completion flag that setUserinfo writes from server
                            // data.
                            AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", true);
                            // Notifies whichever screen supplied the index that it should refresh,
                            // then leaves this screen.
                            if(improveinfoIndex!=-1){
                                EventBus.getDefault().post(new RefreshUrl(improveinfoIndex));
                            }
                            _mActivity.onBackPressed();
                        }else{
                            ToastUtil(Res.getString(R.string.sava_failue));//"保存失败！"
                        }
                        break;
                    // FAIL and EXCEPTION both show the network error toast; any other code only
                    // closes the loading dialog.
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity,Res.getString(R.string.error_network),Toast.LENGTH_SHORT).show();//网络超时
                        break;

                }
            }
        });
        helper.execute();
    }

    /**
     * 上传经纪人照片
     */
    private void upLoadPic(final String img_path,final String savePath,final int uploadImageType) {

        // The loading dialog stays up until the upload thread reports success or failure.
        CustomProgressDialog.showLoading(_mActivity, false);
        PicPostFtpThread picPostFtpThread = null;
        // The uid prefix gives each user their own folders. A uid of 42 gives
        // "o/img/authentication/42_" followed by the date-time string, while an empty uid gives no
        // prefix.
        String uid = AbSharedUtil.getString(_mActivity, "uid");
        String user_id = "";
        if (!TextUtils.isEmpty(uid)) {
            user_id = uid + "_";
        }

        // The folder is stored in the matching field before the upload starts, so saveAgentInfo
        // treats the image as present from this point on unless the failure callback clears it.
        if(uploadImageType ==1 ){
            mIdFrontFtpPath = "o/img/authentication/" + user_id + DateUtils.getDateTimeString();
            picPostFtpThread = new PicPostFtpThread(_mActivity, mIdFrontFtpPath , img_path, savePath);
        }else if(uploadImageType ==2 ){
            mIdOppositeFtpPath = "o/img/authentication/" + user_id + DateUtils.getDateTimeString();
            picPostFtpThread = new PicPostFtpThread(_mActivity, mIdOppositeFtpPath , img_path, savePath);
        }else if(uploadImageType ==3 ){
            mBlFtpPath = "o/img/authentication/" + user_id + DateUtils.getDateTimeString();
            picPostFtpThread = new PicPostFtpThread(_mActivity, mBlFtpPath , img_path, savePath);
        }
        // Both callbacks arrive from the upload thread and switch to the UI thread. If _mActivity
        // is null they do nothing, and the loading dialog is not closed either.
        picPostFtpThread.setUploadSucess(new PicPostFtpThread.uploadSucess() {
            @Override
            public void uploadSucess() {
                if(_mActivity!=null){
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomProgressDialog.stopLoading();
                            LogJoneUtil.d("tag","uploadSucess");
                            // A null view field means the fragment's views have been unbound, so
                            // no preview is updated.
                            if (mRlIdCardFront == null) {
                                return;
                            }
                            if(uploadImageType ==1 ){ //身份证前面
                                setIdCardFront("file://"+mIdCardFrontSavePath);
                                mRlIdCardFront.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.mask_agent_info_white));
                                mRlIdCardFront.setAlpha(1f);

                            }else if(uploadImageType == 2){//身份证反面
                                setIdCardOpposite("file://"+mIdCardOppositeSavePath);
                                mRlIdCardOpposite.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.mask_agent_info_white));
                                mRlIdCardOpposite.setAlpha(1f);
                            }else if(uploadImageType ==3 ){ //营业执照
                                setIdCardBl("file://"+mBlSavePath);
                                mRlBusinessLisence.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.mask_agent_info_white));
                                mRlBusinessLisence.setAlpha(1f);
                            }
                        }
                    });
                }

            }

            @Override
            public void upLoadFailued() {
                if(_mActivity!=null){
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomProgressDialog.stopLoading();
                            LogJoneUtil.d("tag","upLoadFailued");
                            // On failure a toast is shown and the remote folder is cleared, so the
                            // image counts as missing.
                            if(uploadImageType ==1 ){
                                mIdFrontFtpPath = null;
                            }else if(uploadImageType ==2 ){
                                mIdOppositeFtpPath = null;
                            }else if(uploadImageType ==3 ){
                                mBlFtpPath = null;
                            }
                            ToastUtil(Res.getString(R.string.choosephoto));
                        }
                    });
                }

            }
        });
        picPostFtpThread.start();
    }

    /**
     * 设置身份证反面图片
     */

    private void setIdCardOpposite(String url) {
        Glide.with(_mActivity).load(url).fitCenter().into(mIvIdCardOpposite);
    }
    private void setIdCardBl(String url) {
        Glide.with(_mActivity).load(url).fitCenter().into(mIvBusinessLicense);
    }

    /**
     * 设置身份证正面图片
     */

    private void setIdCardFront(String url) {
        Glide.with(_mActivity).load(url).fitCenter().into(mIvIdCardFront);
    }
    /**
     * 获取用户信息
     */
    public void getuserInfo(){
        // The request is tagged getUserAgentInfo so onDestroyView can cancel it; the uid comes
        // from stored preferences.
        TaskHelper<UserInfo,String> getUserInfoHelper = new TaskHelper<UserInfo,String>();
        getUserInfoHelper.setTask(new GetUserInfoTask(_mActivity,"getUserAgentInfo", AbSharedUtil.getString(_mActivity,"uid")));
        getUserInfoHelper.setCallback(getUserInfoCallback);
        getUserInfoHelper.execute();
    }
    /**
     * On success this callback stores the result for saveAgentInfo and fills the form through
     * setUserinfo.
     */
    private Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {
        @Override
        public void onPreExecute() {
            CustomProgressDialog.showLoading(_mActivity);
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object exraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception exception, UserInfo result, String exraData) {
            CustomProgressDialog.stopLoading();
            switch (code){
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(_mActivity,Res.getString(R.string.networkfailure),Toast.LENGTH_SHORT).show();//网络超时
                    break;
                case SUCESS:
                    mUserInfos = result;
                    // A null result, or a status equal to the failure string, counts as a failure
                    // and shows a toast. In the second case mUserInfos still holds that result.
                    if (mUserInfos == null) {
                        ToastUtil(Res.getString(R.string.getuserinf_failue));
                        return;
                    }
                    if (mUserInfos.getStatus().equals(Res.getString(R.string.statusfaliure))) {
                        ToastUtil(Res.getString(R.string.getuserinf_failue));
                        return;
                    }
                    setUserinfo();
                    break;
            }


        }
    };

    /**
     * 设置用户信息
     */
    private void setUserinfo(){
        // When the account is missing nothing happens: the form stays editable and the stored
        // completion flag is left unchanged.
        UserInfo.AgentAccount agentAccount = mUserInfos.getAgentAccount();
        if(agentAccount!=null){
            // Type 1 hides the licence section and type 2 shows it and prefills the company name;
            // any other type leaves both the section and the type label as they are.
            if(agentAccount.getType() == PERSONAL_BROKER && mTvAgentType!=null){
                mTvAgentType.setText(R.string.personal_broker);
                ViewUtils.setViewGone(mLlBusinessLicenseLayout);
            }else if(agentAccount.getType() == INSTITUTIONAL_BROKER){
                ViewUtils.setViewVisable(mLlBusinessLicenseLayout);
                mTvAgentType.setText(R.string.institutional_broker);
                if(!TextUtils.isEmpty(agentAccount.getCompanyName())){
                    if(mEtCompanyName!=null)
                        mEtCompanyName.setText(agentAccount.getCompanyName());
                }
            }
            // Name and ID are prefilled only when the server holds a non-empty value.
            if(!TextUtils.isEmpty(agentAccount.getName())){
                if(mEtAgentName!=null)
                    mEtAgentName.setText(agentAccount.getName());
            }
            if(!TextUtils.isEmpty(agentAccount.getIdCard())){
                if(mEtAgentId!=null)
                    mEtAgentId.setText(agentAccount.getIdCard());
            }
            // A non-empty front image URL marks the information as already submitted. The flag is
            // stored as true, the submit and upload buttons are hidden, the text fields are
            // disabled and the server images are loaded; otherwise the flag is stored as false.
            if(!TextUtils.isEmpty(agentAccount.getIdCardFrontImg()) && mTvSubmit!=null){
                AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", true);
                mTvSubmit.setVisibility(View.GONE);
                mEtAgentName.setEnabled(false);
                mEtAgentId.setEnabled(false);
                mIvUploadFront.setVisibility(View.GONE);
                mIvUploadOpposite.setVisibility(View.GONE);
                mRlIdCardFront.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.mask_agent_info_white));
                mRlIdCardOpposite.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.mask_agent_info_white));
                mRlIdCardFront.setAlpha(1f);
                mRlIdCardOpposite.setAlpha(1f);
                Glide.with(_mActivity).load(agentAccount.getIdCardFrontImg()).fitCenter().into(mIvIdCardFront);
                Glide.with(_mActivity).load(agentAccount.getIdCardBackImg()).fitCenter().into(mIvIdCardOpposite);
                // Institutional accounts also lock the licence slot and the company name field.
                if(agentAccount.getType()==INSTITUTIONAL_BROKER){
                    mIvBusinessLicenseUpload.setVisibility(View.GONE);
                    mRlBusinessLisence.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.mask_agent_info_white));
                    mRlBusinessLisence.setAlpha(1f);
                    mEtCompanyName.setEnabled(false);
                    Glide.with(_mActivity).load(agentAccount.getBusinessLicenseImg()).fitCenter().into(mIvBusinessLicense);
                }
            }else{
                AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", false);
            }


        }
    }
    
}
