/*
 * Shows a screen for posting a star-rated text review with up to four photos, built on
 * BaseMvpActivity with PostCommentPresenter. Identifiers arrive as intent extras written by
 * newIntance and survive recreation through the saved-state bundle. Each picked photo comes back
 * through onActivityResult and is uploaded from the handler through AliyunUploadFile, and every
 * returned remote path is appended to mPicList. Publishing validates the ratings and text, copies
 * up to four uploaded paths into the mImgpath fields and posts a JSON body through the presenter.
 * refreshPostStatus then closes the screen on success after broadcasting refresh events.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.PIcGllaryAdpter;
import com.renmezo.youlan.mvp.data.PageInterViewRefresh;
import com.renmezo.youlan.mvp.data.RefreshUserStatusData;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.PostCommentContract;
import com.renmezo.youlan.rxmvp.presenter.PostCommentPresenter;
import com.renmezo.youlan.rxmvp.util.PhotoGalleryUtil;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AliyunUploadFile;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.MaxLengthWatcher;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as the upload callback (UploadSuccess, Uploaddefeated), as the adapter's delete callback
 * (removeData) and as the contract View the presenter reports back to.
 */
public class PostcommentActivity extends BaseMvpActivity<PostCommentPresenter> implements AliyunUploadFile.AliyunUploadView, PIcGllaryAdpter.deletData,PostCommentContract.View {

    /**
     * These keys are shared by the launch intent extras and the saved-state bundle, so both
     * restore paths in initViewAndData read the same names.
     */
    private static String ENTERPRISEID = "ENTERPRISEID";
    private static String JOBNAME = "JOBNAME";
    private static String JOBID = "JOBID";
    private static String APPLYID = "APPLYID";
    private static String INTERVIEWID = "INTERVIEWID";


    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    @BindView(R.id.rb_one_pj)
    public RatingBar rbOnePj;
    @BindView(R.id.tv_one_hj)
    public TextView tvOneHj;
    @BindView(R.id.rb_two_dy)
    public RatingBar rbTwoDy;
    @BindView(R.id.tv_two_dy)
    public TextView tvTwoDy;
    @BindView(R.id.rb_three_fl)
    public RatingBar rbThreeFl;
    @BindView(R.id.tv_three_fl)
    public TextView tvThreeFl;
    @BindView(R.id.rv_gllary_pic)
    public RecyclerView rvGllaryPic;
    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.edt_content)
    public EditText edtContent;
    @BindView(R.id.tv_sy)
    public TextView tvSy;
    @BindView(R.id.ck_is_nm)
    public CheckBox ckIsNm;
    @BindView(R.id.tv_publish)
    public TextView tv_publish;

    private String mEnterpriseId;
    private String mjobName;
    private String mJobId;
    private String applyId;

    private PIcGllaryAdpter mPIcGllaryAdpter;

    private final int REQUEST_CODE_GALLERY = 10011;
    /**
     * Holds only the latest picked local path; it is cleared before each add so the adapter
     * receives one new photo per pick.
     */
    private List<String> mPhotoList;

    private String saveImagePath;
    /**
     * Remote paths from successful uploads, in completion order; the same list object is handed to
     * the adapter, and getImgPath maps its first four entries to imgPath1 to imgPath4.
     */
    private List<String> mPicList;
    /**
     * Local path of the most recently picked photo, read by the handler's 1001 case when it starts
     * the upload.
     */
    private String img_path;
    private int index;
    private View mFootView;


    /**
     * Each holds the last rating as String.valueOf(float), so a bar set to 3 stars stores "3.0";
     * "0.0" marks an unrated bar, which btCompleteClick rejects.
     */
    private String   mOneStart = "0.0";
    private String   mTwoStart = "0.0";
    private String   mThreeStart = "0.0";
    private String mInterViewId = "";
    private boolean isHideName;


    /**
     * Reset to empty on every getImgPath call, so a removed picture does not linger from an
     * earlier attempt; empty values are left out of the request.
     */
    private String   mImgpath1="";
    private String   mImgpath2="";
    private String   mImgpath3="";
    private String   mImgpath4="";

    @Override
    protected PostCommentPresenter getPresenter() {
        return new PostCommentPresenter(this,this);
    }

    /**
     * Starts this screen with the five values as string extras under the keys above; any of them
     * may be null.
     */
    public static void newIntance(Context context, String enterpriseId, String jobName, String jobId, String applyId, String interviewid) {
        Intent intent = new Intent(context, PostcommentActivity.class);
        intent.putExtra(ENTERPRISEID, enterpriseId);
        intent.putExtra(JOBNAME, jobName);
        intent.putExtra(JOBID, jobId);
        intent.putExtra(APPLYID, applyId);
        intent.putExtra(INTERVIEWID, interviewid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_postcomment;
    }


    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // A null bundle means a fresh launch, so values come from the intent; after recreation
        // they come from what onSaveInstanceState stored under the same keys.
        if (savedInstanceState == null) {
            applyId = getIntent().getStringExtra(APPLYID);
            mEnterpriseId = getIntent().getStringExtra(ENTERPRISEID);
            mJobId = getIntent().getStringExtra(JOBID);
            mjobName = getIntent().getStringExtra(JOBNAME);
            mInterViewId = getIntent().getStringExtra(INTERVIEWID);
        } else {
            mEnterpriseId = savedInstanceState.getString(ENTERPRISEID);
            mjobName = savedInstanceState.getString(JOBNAME);
            mJobId = savedInstanceState.getString(JOBID);
            applyId = savedInstanceState.getString(APPLYID);
            mInterViewId = savedInstanceState.getString(INTERVIEWID);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        // With no job name but a company id the title falls back to a generic string; in every
        // other case the job name is shown.
        if (TextUtils.isEmpty(mjobName) && !TextUtils.isEmpty(mEnterpriseId)) {
            tv_title.setText(Res.getString(R.string.platform_community_comment));
        } else {
            tv_title.setText(mjobName + "");
        }
        // Inflated without a parent and attached to the adapter as its footer; tapping it opens
        // the photo picker.
        mFootView = LayoutInflater.from(this).inflate(R.layout.footview_addphoto, null);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The fast double-click guard keeps a quick second tap from closing the screen
                // twice.
                if (!CommonUtil.isFastDoubleClick())
                    finish();
            }
        });
        mPhotoList = new ArrayList<>();
        mPicList = new ArrayList<>();
        // The adapter and this activity are handed the same list object, which removeData and
        // UploadSuccess change.
        mPIcGllaryAdpter = new PIcGllaryAdpter(this, (ArrayList<String>) mPicList);
        mPIcGllaryAdpter.setRemoveData(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvGllaryPic.setLayoutManager(linearLayoutManager);
        // The counter starts at the full 140, and MaxLengthWatcher is given the same limit and the
        // handler, whose case 2 redraws the remaining count.
        tvSy.setText(String.format(Res.getString(R.string.syzl), "140"));
        edtContent.addTextChangedListener(new MaxLengthWatcher(140, edtContent, handler));
        rvGllaryPic.setAdapter(mPIcGllaryAdpter);
        mPIcGllaryAdpter.addFooter(mFootView);
        // Each bar stores its value for the request and shows a word from floatToComment; for
        // example, 3.5 stars stores "3.5" and shows 满意.
        rbOnePj.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                VdsAgent.onRatingChanged(this, ratingBar, v, b);
                mOneStart = String.valueOf(v);
                tvOneHj.setText(floatToComment(v));
            }
        });
        rbTwoDy.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                VdsAgent.onRatingChanged(this, ratingBar, v, b);
                mTwoStart = String.valueOf(v);
                tvTwoDy.setText(floatToComment(v));
            }
        });
        rbThreeFl.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                VdsAgent.onRatingChanged(this, ratingBar, v, b);
                mThreeStart = String.valueOf(v);
                tvThreeFl.setText(floatToComment(v));
            }
        });

        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!CommonUtils.isFastDoubleClick()) {
                    // Caps photos at four using the adapter's getItemCountHF; the picker opens in
                    // single-pick mode, so each pick adds one photo.
                    if (mPIcGllaryAdpter.getItemCountHF() >= 4) {
                        ToastUtil("只能上传四张图片");
                        return;
                    }
                    // When camera or storage permission is missing it only requests them, so the
                    // user must tap again after granting to open the picker.
                    if (PermissionsUtil.lacksPermissions(PostcommentActivity.this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionsUtil.checkPermissions(PostcommentActivity.this, "相机,存储", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    } else {
                        PhotoGalleryUtil.openPhotoGallery(PostcommentActivity.this, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                    }
                }
            }
        });

        ckIsNm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                // postComment reads ckIsNm.isChecked() itself when it builds isAnonymous.
                isHideName = isChecked;
            }
        });
        // The complete button and the publish button both run the same validation and posting
        // path.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                btCompleteClick();
            }
        });
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                btCompleteClick();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast. All three ratings must be
     * non-zero, and the text must be non-empty and at least 15 characters once spaces are removed;
     * for example, "good job  " has 7 non-space characters and is rejected.
     */
    private void btCompleteClick(){
        if (mOneStart.equals("0.0")) {
            Log.d("msta====", mOneStart);
            ToastUtil("星级评价不能为空");
            return;
        }
        if (mTwoStart.equals("0.0")) {
            ToastUtil("星级评价不能为空");
            return;
        }
        if (mThreeStart.equals("0.0")) {
            ToastUtil("星级评价不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtContent.getText().toString())) {
            ToastUtil("星级评价内容不能为空");
            return;
        }
        if (edtContent.getText().toString().replace(" ", "").length() < 15) {
            ToastUtil("评价不能少于15个字符");
            return;
        }
        postComment();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same five keys that initViewAndData reads back.
        if (outState != null) {
            outState.putString(ENTERPRISEID, mEnterpriseId);
            outState.putString(JOBNAME, mjobName);
            outState.putString(JOBID, mJobId);
            outState.putString(APPLYID, applyId);
            outState.putString(INTERVIEWID, mInterViewId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 10607 are handled, and the first entry of the
        // "data" string list is taken as the chosen file.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10607:
                    ArrayList<String> photoSelectList1 = data.getStringArrayListExtra("data");
                    File file = new File(photoSelectList1.get(0).toString() + "");
                    mPhotoList.clear();
                    mPhotoList.add(file.getPath());
                    saveImagePath = PictureUtil.getTempUri().getPath();
                    img_path = file.getPath();
                    // The local path is shown right away, then message 1001 makes the handler
                    // start uploading img_path.
                    mPIcGllaryAdpter.addPhotoData(mPhotoList);
                    handler.sendEmptyMessage(1001);
                    break;
            }
        }
    }

    /**
     * Clears the four fields, then copies mPicList positions 0 to 3 into them. Entries past the
     * fourth are ignored and missing ones stay empty; for example, two uploads fill mImgpath1 and
     * mImgpath2 and leave the other two empty.
     */
    private void getImgPath(){
        mImgpath1 = "";
        mImgpath2 = "";
        mImgpath3 = "";
        mImgpath4 = "";
        for (int i = 0; i < mPicList.size(); i++) {
           switch (i){
               case 0:
                   mImgpath1 = mPicList.get(i);
                   break;
               case 1:
                   mImgpath2 = mPicList.get(i);
                   break;
               case 2:
                   mImgpath3 = mPicList.get(i);
                   break;
               case 3:
                   mImgpath4 = mPicList.get(i);
                   break;
           }
        }

    }
    @Override
    public void removeData(int position) {
        mPicList.remove(position);
    }

    @Override
    public void UploadSuccess(String path) {
        mPicList.add(path);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void Uploaddefeated(String msg) {
        // Posts message 10012, whose handler case shows a toast asking for a valid picture.
        handler.sendEmptyMessage(10012);
    }

    /**
     * Created without an explicit Looper, so it is bound to the looper of the thread constructing
     * the activity, and every message below runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // The remote name joins the date string, the local file name and ".jpg" under
                    // o/img/comments/, and the result arrives through UploadSuccess or
                    // Uploaddefeated.
                    AliyunUploadFile file = new AliyunUploadFile(PostcommentActivity.this);
                    file.UploadFile(PostcommentActivity.this, img_path,
                            "o/img/comments/" + DateUtils.getDateString() + FileUtils.getFileName(img_path) + ".jpg");
                    break;
                case 10012:
                    PostcommentActivity.this.ToastUtil("请选择一张有效图片");
                    break;
                case 2:
                    // remaining character count, sent by MaxLengthWatcher
                    if (edtContent.length() <= 140) {
                        // For example, 25 typed characters show 115 remaining; a length over 140
                        // leaves the label unchanged.
                        tvSy.setText("剩余" + (140 - edtContent.length()) + "/140字完成评价");
                    }
                    break;
                default:
                    Log.d("成功了哈哈", "default");
                    break;
            }
        }
    };

    /**
     * Builds the request from stored fields. Image keys with empty paths are omitted, jobId and
     * orderId become "" when absent, ratings are sent as their strings and isAnonymous as "true"
     * or "false".
     */
    private void postComment(){
        getImgPath();
        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("userId",AbSharedUtil.getString((Context)this, "ylUserId"));
        paramsMap.put("appkey", "YOUR_APP_KEY");
        paramsMap.put("clientId",UserUtils.getDeviceIds(this));
        paramsMap.put("jobName", "");
        if(!StringUtils.isEmpty(mJobId)){
            paramsMap.put("jobId", ""+mJobId);
        }else {
            paramsMap.put("jobId", "");
        }
        paramsMap.put("interviewId",mInterViewId);
        paramsMap.put("clientVersion",APPConfig.getVersionCode(this));
        if (!TextUtils.isEmpty(mImgpath1)) {
            paramsMap.put("imgPath1",mImgpath1);
        }
        if (!TextUtils.isEmpty(mImgpath2)) {
            paramsMap.put("imgPath2",mImgpath2);
        }
        if (!TextUtils.isEmpty(mImgpath3)) {
            paramsMap.put("imgPath3",mImgpath3);
        }
        if (!TextUtils.isEmpty(mImgpath4)) {
            paramsMap.put("imgPath4",mImgpath4);
        }
        paramsMap.put("evaluationExt1",mOneStart);
        paramsMap.put("evaluationExt2",mTwoStart);
        paramsMap.put("evaluationExt3",mThreeStart);
        Log.d("start==",mOneStart+" "+mTwoStart+" "+mThreeStart);
        paramsMap.put("content",edtContent.getText().toString());
        paramsMap.put("isAnonymous", ""+ckIsNm.isChecked());
        paramsMap.put("companyId",mEnterpriseId);
        if (!StringUtils.isEmpty(applyId)){
            paramsMap.put("orderId", ""+applyId);
        }else {
            paramsMap.put("orderId","");
        }
        // The loading dialog stays up until refreshPostStatus stops it.
        CustomProgressDialog.showLoading(this);
        // The map is serialized with org.json and sent as a UTF-8 JSON body.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new JSONObject(paramsMap).toString());
        getPresenter().postComment(requestBody);
        Log.d("发布点评==",paramsMap.toString());
    }

    @Override
    public void refreshPostStatus(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        if(baseModel.isSuccess()){
            ToastUtil("发表评价成功");
            EventBus.getDefault().post(new PageInterViewRefresh());
            EventBus.getDefault().post(new RefreshUserStatusData());
            finish();
        }else {
            ToastUtil(!TextUtils.isEmpty(baseModel.getMessage())?baseModel.getMessage() : Res.getString(R.string.nrtwork_erro));
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtil(toast);
    }

    /**
     * Maps a rating to a word in one-star bands with inclusive upper bounds: 0 to 1 差, above 1 to
     * 2 一般, up to 3 还不错, up to 4 满意, up to 5 推荐, and "" outside 0 to 5. For example, 2.0 gives 一般
     * and 2.5 gives 还不错.
     */
    private String floatToComment(float mStart) {
        if (0 <= mStart && mStart <= 1) {
            return "差";
        } else if (1 < mStart && mStart <= 2) {
            return "一般";
        } else if (2 < mStart && mStart <= 3) {
            return "还不错";
        } else if (3 < mStart && mStart <= 4) {
            return "满意";
        } else if (4 < mStart && mStart <= 5) {
            return "推荐";
        } else {
            return "";
        }
    }
}
