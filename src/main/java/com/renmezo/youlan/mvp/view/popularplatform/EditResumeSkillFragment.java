/*
 * Lets the user add a skill certificate to a résumé, or edit or delete an existing one, with one
 * certificate photo at a time. newInstance puts either an existing ResumeSkill or a résumé id,
 * plus an add flag, into the arguments; onCreate reads them, and onLazyInitView fills the form and
 * the horizontal photo list. A picked photo is shown at once and uploaded on a background thread,
 * and its remote URL is kept in mPicList, which saveSkill joins into the certFile parameter of the
 * insert or update request. Delete asks for confirmation first. After a successful save or delete,
 * the code sets a shared flag, posts a ChangeUserResume event and goes back.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserResumeSkillPhotoAdapter;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.userresume.ResumeSkill;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.model.task.PicPostFtpThread;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.fragment.UserResumeSkillPhotoDetailFragment;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 修改个人技能经验的界面fragment
 */
public class EditResumeSkillFragment extends BaseFragment {
    private ResumeSkill mResumeSkill;//技能证书

    private View mView;//容器view
    /**
     * These are argument keys; the "resume_id" key is written as a literal by the second factory
     * and read the same way in onCreate.
     */
    public static final String SKILL_ITEM_DATA = "skill_item_data";
    public static final String IS_ADD = "is_add";
    @Bind(R.id.img_colose)
    ImageView mImgColose;
    @Bind(R.id.img_save)
    ImageView mImgSave;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_skill_certificate_name)
    EditText mEtSkillCertificateName;
    @Bind(R.id.tv_skill_obtain_time)
    TextView mTvSkillObtainTime;
    @Bind(R.id.img_edit_resume)
    ImageView mImgEditResume;
    @Bind(R.id.rv_add_photos)
    RecyclerView mRvAddPhotos;
    @Bind(R.id.button_delete_skill_exprence)
    Button mButtonDeleteSkillExprence;
    private UserResumeSkillPhotoAdapter mPhotoAdapter;
    /**
     * Shown photos backing the adapter; in practice holds zero or one item, because the footer
     * only opens the gallery while it is empty.
     */
    private ArrayList<PhotoInfo> mList;
    private AlertDialog alertDialog;
    /**
     * Résumé id passed to the id-based factory; it is used as resume_id only when adding.
     */
    private String mResumeId;
    private View mFootView;
    /**
     * True for a new skill: it picks the insert URL, hides the delete button and skips loading
     * existing data.
     */
    private boolean mIsAdd;
    private TimePickerView mPvTime;

    /**
     * Factory that carries an existing skill as a Serializable argument; the resume_id argument
     * stays unset.
     */
    public static EditResumeSkillFragment newInstance(ResumeSkill mSkill, boolean mIsAdd) {
        EditResumeSkillFragment mFragment = new EditResumeSkillFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SKILL_ITEM_DATA, mSkill);
        bundle.putBoolean(IS_ADD, mIsAdd);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Factory for adding to a résumé known only by its id; no skill is stored, so mResumeSkill
     * will be null.
     */
    public static EditResumeSkillFragment newInstance(String mResumeId, boolean mIsAdd) {
        EditResumeSkillFragment mFragment = new EditResumeSkillFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_ADD, mIsAdd);
        bundle.putString("resume_id", mResumeId);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys read as null, so the id-based factory leaves mResumeSkill null and the
        // skill factory leaves mResumeId null.
        mResumeSkill = (ResumeSkill) getArguments().getSerializable(SKILL_ITEM_DATA);
        mIsAdd = getArguments().getBoolean(IS_ADD);
        mResumeId = getArguments().getString("resume_id");
        // Gallery settings used by the footer click: camera and preview on, in-gallery editing
        // off.
        mFunctionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)//是否开启摄像头功能
                .setEnableEdit(false)
                .setEnablePreview(true)
                .setEnablePreview(true)
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.item_user_skill_experence, container, false);
        // The footer is inflated without a parent because the adapter attaches it later as the
        // add-photo tile.
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_add_skill_photo, null);
        ButterKnife.bind(this, mView);
        // Registered here and unregistered in onDestroyView, so changeUserResume is only delivered
        // while the views are bound.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // These tags match the ones given to the save and delete tasks, so pending requests from
        // this screen are cancelled along with its view.
        MyVolley.cancleQueue("saveskill");
        MyVolley.cancleQueue("deletekill");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView must run first: it creates mPicList, which initRecycleView fills when an
        // existing certificate is shown.
        initView();
        initPickerView();
        initRecycleView();
    }

    private void initRecycleView() {
        mList = new ArrayList<>();
        mPhotoAdapter = new UserResumeSkillPhotoAdapter(_mActivity, mList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mLinearLayoutManager.setSmoothScrollbarEnabled(false);
        mRvAddPhotos.setLayoutManager(mLinearLayoutManager);
        mRvAddPhotos.setAdapter(mPhotoAdapter);
        mPhotoAdapter.addFooter(mFootView);
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the click only requests it and opens nothing; the user
                // has to tap again.
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CAMERA)) {
                    PermissionsUtil.checkPermissions(_mActivity, "相机", Manifest.permission.CAMERA);
                } else {
                    // Only one photo is allowed: the gallery opens only while the list is empty,
                    // and otherwise the footer is hidden.
                    if (mList.size() < 1) {
                        mFootView.setVisibility(View.VISIBLE);
                        GalleryFinal.openGallerySingle(FUNCTION_REQUEST_CODE, mFunctionConfig, mOnHanlderResultCallback);
                    } else {
                        mFootView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mPhotoAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                if (!CommonUtil.isFastDoubleClick()) {
                    //跳入大图
                    mPosition = position;
                    // mPosition records which photo was opened, so changeUserResume can later
                    // remove that same entry.
                    start(UserResumeSkillPhotoDetailFragment.newInstance("", "", mPhotoAdapter.getmList().get(position).getPhotoPath(), true));
                }
            }
        });

        //判断当前的界面状态
        if (!mIsAdd) {
            // In edit mode with a stored certificate file, that path becomes the single shown
            // photo and seeds mPicList, so saving without changes sends the same certFile; the
            // footer is hidden.
            if (mResumeSkill != null) {
                //如果是编辑界面不是是添加界面，则将附件中的数据展示出来
                String mCertFile = mResumeSkill.getCertFile();
                if (!TextUtils.isEmpty(mCertFile)) {
                    //说明含有图片，将图片赋值下来
                    PhotoInfo mPhotoInfo = new PhotoInfo();
                    mPhotoInfo.setPhotoPath(mCertFile);
                    mList.add(mPhotoInfo);
                    mPicList.add(mPhotoInfo.getPhotoPath());
                    mFootView.setVisibility(View.GONE);
                }
            }
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    private void initPickerView() {
        Calendar mInstance = Calendar.getInstance();
        //获取证书获取的时间
        mPvTime = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);
        mPvTime.setCyclic(false);
        // With current year Y, the picker offers Y-100 through Y, at year and month precision
        // only.
        mPvTime.setRange(mInstance.get(Calendar.YEAR) - 100, mInstance.get(Calendar.YEAR));
        mPvTime.setTime(new Date());
        //时间选择后回调
        mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                int mYear = DateUtils.getYear(date);
                int mMonth = DateUtils.getMonth(date);
                // The month is not padded, so a year Y with month 3 gives "Y.3"; this text is what
                // saveSkill sends as gainTime.
                mTvSkillObtainTime.setText(mYear + "." + mMonth);
            }
        });
    }

    /**
     * 获取界面传递过来的值，展示到对应的属性上
     */
    private void initView() {
        // Both lists are created here and later filled by initRecycleView and the gallery
        // callback.
        mPhotoList = new ArrayList<>();
        mPicList = new ArrayList<>();
        if (mIsAdd) {
            //添加界面
            mButtonDeleteSkillExprence.setVisibility(View.GONE);
        } else {
            //编辑界面
            mButtonDeleteSkillExprence.setVisibility(View.VISIBLE);
            if (mResumeSkill != null) {
                //编辑界面将数据展示出来
                mEtSkillCertificateName.setText(mResumeSkill.getSkillName());
                // The server's gainTime text is shown as is and sent back unchanged unless a new
                // date is picked.
                mTvSkillObtainTime.setText(mResumeSkill.getGainTime());
            }
        }
    }

    /**
     * Clicks reach here through the generated binder's debouncing listeners; close and delete add
     * a fast-double-click check on top.
     */
    @OnClick({R.id.img_colose, R.id.img_save, R.id.tv_skill_obtain_time, R.id.img_edit_resume, R.id.button_delete_skill_exprence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_colose:
                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.img_save:
                //保存内容
                saveSkill(mIsAdd);
                break;
            case R.id.tv_skill_obtain_time:
            // The date text and the edit icon both open the same year-month picker.
            case R.id.img_edit_resume:
                hideSoftInput();
                mPvTime.show();
                break;
            case R.id.button_delete_skill_exprence:
                if (!CommonUtil.isFastDoubleClick()) {
                    showDialog();
                }
                break;
        }
    }

    @Subscribe
    public void changeUserResume(ChangeUserResume mResume) {
        // Only events of type 13434 are handled; others, including the save and delete events this
        // screen posts itself, are ignored here.
        if (mResume.getmTytpe() == 13434) {
            //说明页面数据需要更新
            if (mList.size() > mPosition) {
                mList.remove(mPosition);
            }
            if (mPicList.size() > mPosition) {
                mPicList.remove(mPosition);
            }
            // The footer is shown again so another photo can be picked.
            mFootView.setVisibility(View.VISIBLE);
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    //保存内容
    private void saveSkill(boolean mIsAdd) {
        //添加一份经验，证书
        //需要参数：1、resume_id 2、skill_name 3、gainTime 4、certFile
        //先将上传图片的服务器地址拼接好，逗号分隔
        String mObtainTime = mTvSkillObtainTime.getText().toString();
        // The name is trimmed, so a name made only of spaces counts as empty and stops the save;
        // the time text is checked untrimmed.
        String mCertificateName = mEtSkillCertificateName.getText().toString().trim();
        if (TextUtils.isEmpty(mCertificateName)) {
            ToastUtil(Res.getString(R.string.user_skill_certificate_name));
            return;
        }

        if (TextUtils.isEmpty(mObtainTime)) {
            ToastUtil(Res.getString(R.string.user_skill_obtain_time));
            return;
        }
        // Add and edit use different endpoints; the rest of the query is built the same way.
        String mUrl = "";
        if (mIsAdd) {
            mUrl = "https://api.resume.example/api/platform/v1/ResumeRelated/insertSkill";
        } else {
            mUrl = "https://api.resume.example/api/platform/v1/ResumeRelated/updateSkill";
        }
        Uri.Builder mBuilder = Uri.parse(mUrl).buildUpon();
        mBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        mBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        mBuilder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        mBuilder.appendQueryParameter("skill_name", mCertificateName);
        // Edit takes skill_id and resume_id from mResumeSkill, so it must be set whenever mIsAdd
        // is false; add uses the id given to the factory.
        if (!mIsAdd) {
            mBuilder.appendQueryParameter("skill_id", mResumeSkill.getId());
            mBuilder.appendQueryParameter("resume_id", mResumeSkill.getResumeInfoId());
        } else {
            mBuilder.appendQueryParameter("resume_id", mResumeId);
        }
        mBuilder.appendQueryParameter("gainTime", mObtainTime);
        //拼接上传图片的地址
        url = "";
        // The URLs are joined with commas and no trailing comma: ["a","b"] gives "a,b", one item
        // gives "a", and none leaves certFile empty.
        if (!mPicList.isEmpty()) {
            for (int i = 0; i < mPicList.size(); i++) {
                if (i == mPicList.size() - 1) {
                    url = url + mPicList.get(i);
                } else {
                    url = url + mPicList.get(i) + ",";
                }
            }
        }
        mBuilder.appendQueryParameter("certFile", url);
        Log.d("builder==", mBuilder.build().getPath());
        //保存技能证书的请求
        TaskHelper<BasicRequestResult, String> mTaskHelper = new TaskHelper<>();
        // The "saveskill" tag is the one onDestroyView cancels.
        mTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, mBuilder, "saveskill", 1, BasicRequestResult.class));
        mTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object msg) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String attch) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // SUCESS only means the call completed; the body's status must also equal
                        // "success" before the screen closes.
                        if (result.getStatus().equals("success")) {
                            //说明保存成功，关闭界面
                            //记录下简历需要刷新的
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
                            ChangeUserResume mResume = new ChangeUserResume();
                            // A save posts type 4449201 and a delete posts 4449200, so listeners
                            // can tell the two results apart.
                            mResume.setmTytpe(4449201);
                            EventBus.getDefault().post(mResume);
                            _mActivity.onBackPressed();
                        } else {
                            // This mIsAdd is the method parameter; it picks the add or the update
                            // failure message.
                            if (mIsAdd) {
                                ToastUtil("保存失败了");
                            } else {
                                ToastUtil("更新失败了");
                            }
                        }
                        break;
                }
            }
        });
        mTaskHelper.execute();
    }


    // 弹出删除证书经验的提示框
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(Res.getString(R.string.tips));
        builder.setMessage(Res.getString(R.string.did_you_delete_skill_true));
        // Confirm sits on the negative button and cancel on the neutral one; only confirm sends
        // the delete request.
        builder.setNegativeButton(Res.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击“确定”后的操作
                        deleteSkill();
                    }
                });

        builder.setNeutralButton(Res.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击“取消”后没有任何操作
                    }
                });
        alertDialog = builder.create();
        // A new dialog is built on every call, so repeat taps are filtered earlier, by the
        // double-click check in onViewClicked.
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * 删除证书经验请求
     */
    private void deleteSkill() {
        Uri.Builder mBuilder = Uri.parse("https://api.resume.example/api/platform/v1/ResumeRelated/removeSkillWorkExp").buildUpon();
        mBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        mBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        mBuilder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        // The delete button is visible only in edit mode; both ids come from mResumeSkill, which
        // must be set then.
        mBuilder.appendQueryParameter("resume_id", mResumeSkill.getResumeInfoId());
        mBuilder.appendQueryParameter("skill_id", mResumeSkill.getId());
        Log.d("builder==", mBuilder.build().getPath());
        //删除技能证书的请求
        TaskHelper<BasicRequestResult, String> mTaskHelper = new TaskHelper<>();
        // The "deletekill" tag matches the cancel in onDestroyView.
        mTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, mBuilder, "deletekill", 1, BasicRequestResult.class));
        mTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object msg) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String attch) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // This uses the same status check as save; on success, the shared flag and
                        // the 4449200 event are sent before going back.
                        if (result.getStatus().equals("success")) {
                            //说明删除成功，关闭界面
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
                            ChangeUserResume mResume = new ChangeUserResume();
                            mResume.setmTytpe(4449200);
                            EventBus.getDefault().post(mResume);
                            _mActivity.onBackPressed();
                        } else {
                            ToastUtil("删除失败了");
                        }
                        break;
                }
            }
        });
        mTaskHelper.execute();
    }

    private List<PhotoInfo> mPhotoList;
    private FunctionConfig mFunctionConfig;
    private final static int FUNCTION_REQUEST_CODE = 1000;
    /**
     * Local path of the first picked photo, which is passed to the upload thread.
     */
    private String img_path;
    private String saveImagePath;//上传图片的路径
    /**
     * Remote photo URLs, or the stored certificate path in edit mode; saveSkill joins them into
     * certFile.
     */
    private List<String> mPicList;
    private int mPosition;//当前展示图片的位置
    private String url;//每次点击之后当前的图片的url地址

    //gallery选择图片后的回调方法
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            //显示load圈开始上传图片
            CustomProgressDialog.showLoading(_mActivity, false);
            //选取图片后，显示到界面上，
            if (resultList != null) {
                // The pick replaces mPhotoList, which the failure branch later uses to take
                // exactly this batch back out of mList.
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                //给相机返回的path裁切后的路径赋值
                saveImagePath = PictureUtil.getTempUri().getPath();
                img_path = mPhotoList.get(0).getPhotoPath();
            }
            // Photos appear before the upload finishes; if the upload fails, they are removed
            // again.
            mList.addAll(mPhotoList);
            mPhotoAdapter.notifyDataSetChanged();
            if (mList.size() >= 1) {
                mFootView.setVisibility(View.GONE);
            }

            // The remote folder is the fixed prefix plus DateUtils.getDateString(); the success
            // URL is built from the same prefix and date string.
            PicPostFtpThread mThread = new PicPostFtpThread(_mActivity, "o/img/article/yyyymm/" + DateUtils.getDateString(),
                    img_path, saveImagePath);
            //上传图片成功之后调用
            mThread.setUploadSucess(new PicPostFtpThread.uploadSucess() {
                @Override
                public void uploadSucess() {
                    enqueueAction(new Runnable() {
                        @Override
                        public void run() {
                            url = "";
                            // URL = image host prefix + date string + file name of saveImagePath +
                            // ".jpg"; each successful upload appends one entry to mPicList.
                            url = "https://img.resume.example/o/img/article/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg";
                            mPicList.add(url);
                            CustomProgressDialog.stopLoading();
                        }
                    });
                }

                @Override
                public void upLoadFailued() {
                    enqueueAction(new Runnable() {
                        @Override
                        public void run() {
                            CustomProgressDialog.stopLoading();
                            // Removes the batch added above and shows the footer so the user can
                            // pick again; mPicList is untouched, since nothing was appended to it.
                            mList.removeAll(mPhotoList);
                            mFootView.setVisibility(View.VISIBLE);
                            mPhotoAdapter.notifyDataSetChanged();
                            Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            mThread.start();
            Log.d("usersavePath111==", saveImagePath + "   " + img_path);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // This path opened no loading dialog, so it only shows the gallery's message.
            Toast.makeText(_mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onResume() {
        // The page start here is paired with the page end in onPause under the same page constant.
        super.onResume();
        //mobclick渠道统计
        MobclickAgent.onPause(getContext());
        //页面开始统计
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_jinengzhengshu);
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面结束统计
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_jinengzhengshu);
        //mobclick渠道统计
        MobclickAgent.onPause(getContext());
        MobclickAgent.onResume(getContext());
    }
}
