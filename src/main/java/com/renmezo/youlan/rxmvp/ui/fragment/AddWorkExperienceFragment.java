/*
 * Edits one work-experience entry of a resume: a company name, a start month, an end month and a
 * photo list, and can delete an existing entry. The entry passed to newInstance sets the mode.
 * When it is present, its fields fill the form, its id goes into every request and the delete view
 * shows. save checks the form and sends a JSON body to the presenter. The save and delete
 * callbacks both end in done, which broadcasts an AddWorkChangeBean and leaves the page on
 * success, while photos arrive through an AddWorkChangeBean event and replace the adapter's list.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.AddWorkChangeBean;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.AddWorkExpressContract;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.presenter.AddWorkexpressPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 添加/编辑一段工作经历: 公司名, 起止年月, 工作照; 编辑时可删除
 */
public class AddWorkExperienceFragment extends BaseMvpFragment<AddWorkexpressPresenter> implements AddWorkExpressContract.View {

    RecyclerView rvAddPhotos;
    TextView delete_tv;
    EditText edtConpanyName;
    TextView tvSelectWorketimeOne;
    TextView tvSelectWorketimeTwo;
    TextView img_save;

    private String resumeId;
    /**
     * Null for a new entry; non-null switches the page into edit mode.
     */
    private UserResume.Experience mExperience;
    private JoneBaseAdapter<PhotoInfo> mPhotoAdapter;

    public static AddWorkExperienceFragment newInstance(String resumeId, UserResume.Experience experience) {
        Bundle args = new Bundle();
        args.putString("resumeId", resumeId);
        args.putSerializable("experience", experience);
        AddWorkExperienceFragment fragment = new AddWorkExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come only from newInstance; if the fragment is created another way,
        // getArguments() is null and this line throws.
        resumeId = getArguments().getString("resumeId");
        mExperience = (UserResume.Experience) getArguments().getSerializable("experience");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_work_experience;
    }

    @Override
    protected AddWorkexpressPresenter getPresenter() {
        return new AddWorkexpressPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rvAddPhotos.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        mPhotoAdapter = new JoneBaseAdapter<PhotoInfo>(rvAddPhotos, R.layout.item_job_detail_line) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, PhotoInfo model) {
                helper.setText(R.id.tv_title, model.getPhotoPath());
            }
        };
        rvAddPhotos.setAdapter(mPhotoAdapter);
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that isFastDoubleClick reports as repeats are ignored, which keeps
                // duplicate save requests from being sent.
                if (!CommonUtils.isFastDoubleClick()) {
                    save();
                }
            }
        });
        // Fills the form from the entry being edited; its stored dates are shown as they are, not
        // reformatted.
        if (mExperience != null) {
            edtConpanyName.setText(mExperience.getJobCpy());
            tvSelectWorketimeOne.setText(mExperience.getStartDate());
            tvSelectWorketimeTwo.setText(mExperience.getEndDate());
            delete_tv.setVisibility(View.VISIBLE);
        } else {
            delete_tv.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_back) {
            _mActivity.onBackPressed();
        } else if (id == R.id.tv_select_worketime_one) {
            pickMonth(tvSelectWorketimeOne);
        } else if (id == R.id.tv_select_worketime_two) {
            pickMonth(tvSelectWorketimeTwo);
        } else if (id == R.id.delete_tv) {
            // Delete sends only the base fields, whose id names the entry; delete_tv is visible
            // only in edit mode.
            getPresenter().deleteInfo(body(baseParams()));
        }
    }

    /**
     * The dialog starts at the current year and month on day 1; only the year and month are kept.
     */
    private void pickMonth(final TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(_mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1, and %02d pads them: month index
                // 2 is written as .03 and index 10 as .11.
                target.setText(String.format(Locale.CHINA, "%d.%02d", year, month + 1));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1).show();
    }

    /**
     * Shared request fields; "id" is added only when editing, so requests for a new entry carry no
     * id.
     */
    private Map<String, Object> baseParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("resumeId", resumeId);
        if (mExperience != null) {
            map.put("id", mExperience.getId());
        }
        return map;
    }

    private RequestBody body(Map<String, Object> map) {
        // Serializes the map with org.json into a UTF-8 JSON body; the photos JSONArray stays a
        // real JSON array, not a string.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    private void save() {
        String company = edtConpanyName.getText().toString().trim();
        String start = tvSelectWorketimeOne.getText().toString();
        String end = tvSelectWorketimeTwo.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ToastUtil("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtil("请选择工作时间");
            return;
        }
        // A plain string comparison works as a date check because pickMonth writes zero-padded
        // year.month text: for the same year, .03 against .11 differs at '0' < '1', so that order
        // passes and the reverse is rejected. Equal months pass.
        if (start.compareTo(end) > 0) {
            ToastUtil("开始时间不能晚于结束时间");
            return;
        }
        Map<String, Object> map = baseParams();
        map.put("jobCpy", company);
        map.put("startDate", start);
        map.put("endDate", end);
        // Sends the path of each photo now in the adapter, in list order; with no photos an empty
        // array is sent.
        List<String> photos = new ArrayList<>();
        for (PhotoInfo info : mPhotoAdapter.getData()) {
            photos.add(info.getPhotoPath());
        }
        map.put("photos", new org.json.JSONArray(photos));
        getPresenter().saveUserWorkExpress(body(map));
    }

    @Override
    public void refreshUserWorkerInfo(BaseModel mModel) {
        done(mModel);
    }

    @Override
    public void refreshDeleteInfo(BaseModel mModel) {
        done(mModel);
    }

    /**
     * 保存或删除成功: 通知简历页刷新并返回
     */
    private void done(BaseModel model) {
        // On failure the page stays open and shows the server message.
        if (model.isSuccess()) {
            EventBus.getDefault().post(new AddWorkChangeBean());
            _mActivity.onBackPressed();
        } else {
            ToastUtil(model.getMessage());
        }
    }

    /**
     * 选好的工作照
     */
    @Subscribe
    public void changeUserResume(final AddWorkChangeBean changeBean) {
        if (changeBean.getPhotoInfo() == null) {
            return;
        }
        // The update is handed to enqueueAction instead of being applied here. The list is copied,
        // so later changes to the event's list do not reach the adapter.
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                mPhotoAdapter.setData(new ArrayList<>(changeBean.getPhotoInfo()));
            }
        });
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
