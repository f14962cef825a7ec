/*
 * Edits one work experience attached to a skill. The form is filled from the experience argument
 * when it is present, and the delete option is shown only in that case. Save and delete both build
 * a JSON body from the arguments and stored login data and pass it to AddWorkexpressPresenter. The
 * presenter reports back through refreshUserWorkerInfo or refreshDeleteInfo. On success each of
 * these posts a ChangeUserResume event with its own type value and goes back; on failure the
 * server message is shown and the form stays open.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.model.enties.userresume.ResumeWorkExperience;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.AddWorkExpressContract;
import com.renmezo.youlan.rxmvp.presenter.AddWorkexpressPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.UserUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 技能下的一段工作经历：新增、修改或删除。保存后以 ChangeUserResume(232332245) 发回技能页，删除后发 321212245
 */
public class EditUserResumeFragment extends BaseMvpFragment<AddWorkexpressPresenter> implements AddWorkExpressContract.View, View.OnClickListener {

    private EditText edtConpanyName;
    private TextView tvSelectWorketimeOne;
    private TextView tvSelectWorketimeTwo;
    /**
     * Null when adding; it decides whether the form is filled in and whether delete is visible.
     */
    private ResumeWorkExperience mExperience;

    /**
     * @param skillName    技能名
     * @param skillRelId   技能与工作经历关系的id
     * @param relSkillName 关系上的技能名
     * @param workExpId    工作经历id，新增时为 ""
     * @param experience   修改的工作经历，新增时为 null
     * @param isAdd        是否从添加技能进来（技能页传 false）
     */
    public static EditUserResumeFragment newInstance(String skillName, String skillRelId, String relSkillName,
                                                     String workExpId, ResumeWorkExperience experience, boolean isAdd) {
        EditUserResumeFragment fragment = new EditUserResumeFragment();
        Bundle args = new Bundle();
        args.putString("skillName", skillName);
        args.putString("skillRelId", skillRelId);
        args.putString("relSkillName", relSkillName);
        args.putString("workExpId", workExpId);
        args.putSerializable("experience", experience);
        args.putBoolean("isAdd", isAdd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_work_experience;
    }

    @Override
    protected AddWorkexpressPresenter getPresenter() {
        // The presenter receives this fragment as its view, so results arrive in the refresh
        // methods below.
        return new AddWorkexpressPresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Read before any view is filled; a null value means add mode.
        mExperience = (ResumeWorkExperience) getArguments().getSerializable("experience");
        edtConpanyName = rootView.findViewById(R.id.edt_conpany_name);
        tvSelectWorketimeOne = rootView.findViewById(R.id.tv_select_worketime_one);
        tvSelectWorketimeTwo = rootView.findViewById(R.id.tv_select_worketime_two);
        View deleteTv = rootView.findViewById(R.id.delete_tv);
        rootView.findViewById(R.id.rl_back).setOnClickListener(this);
        rootView.findViewById(R.id.img_save).setOnClickListener(this);
        tvSelectWorketimeOne.setOnClickListener(this);
        tvSelectWorketimeTwo.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        if (mExperience != null) {
            // A missing enterprise leaves the company field empty, while the two dates are still
            // filled.
            if (mExperience.getEnterprise() != null) {
                edtConpanyName.setText(mExperience.getEnterprise().getEnterpriseName());
            }
            tvSelectWorketimeOne.setText(mExperience.getDateFrom());
            tvSelectWorketimeTwo.setText(mExperience.getDateTo());
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // One guard covers every clickable view here, including delete, so a fast second tap does
        // nothing.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_back) {
            _mActivity.onBackPressed();
        } else if (id == R.id.img_save) {
            save();
        } else if (id == R.id.tv_select_worketime_one) {
            pickMonth(tvSelectWorketimeOne);
        } else if (id == R.id.tv_select_worketime_two) {
            pickMonth(tvSelectWorketimeTwo);
        } else if (id == R.id.delete_tv) {
            // Delete sends only the base parameters: login values, skillRelId and, when workExpId
            // is non-empty, id.
            mPresenter.deleteInfo(body(baseParams()));
        }
    }

    private void pickMonth(final TextView target) {
        Calendar c = Calendar.getInstance();
        // The dialog opens on the current year and month with day 1 preselected. The chosen day is
        // discarded.
        new DatePickerDialog(_mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month arrives zero-based, so picking the third month (2) gives "03" after the
                // year and a dot. %02d pads single digits with a zero.
                target.setText(String.format(Locale.CHINA, "%d.%02d", year, month + 1));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1).show();
    }

    private Map<String, Object> baseParams() {
        // client_id and token come from the device and local storage, not from the arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("skillRelId", getArguments().getString("skillRelId"));
        // An empty or missing workExpId leaves id out, which is how a save for a new experience
        // differs from an update.
        if (!TextUtils.isEmpty(getArguments().getString("workExpId"))) {
            map.put("id", getArguments().getString("workExpId"));
        }
        return map;
    }

    private RequestBody body(Map<String, Object> map) {
        // The map is turned into a JSON string with org.json and sent as a UTF-8 JSON body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    private void save() {
        String company = edtConpanyName.getText().toString().trim();
        // Dates are read as displayed: in the year.month form written by pickMonth, or as loaded
        // from the experience.
        String start = tvSelectWorketimeOne.getText().toString();
        String end = tvSelectWorketimeTwo.getText().toString();
        // Validation stops at the first failure. Start and end only need to be non-empty.
        if (TextUtils.isEmpty(company)) {
            ToastUtil("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtil("请选择工作时间");
            return;
        }
        Map<String, Object> map = baseParams();
        // skillName is filled from the relSkillName argument, not from the skillName argument.
        map.put("skillName", getArguments().getString("relSkillName"));
        map.put("jobCpy", company);
        map.put("startDate", start);
        map.put("endDate", end);
        mPresenter.saveUserWorkExpress(body(map));
    }

    @Override
    public void refreshUserWorkerInfo(BaseModel mModel) {
        // On failure the form stays open with the server message, so the user can retry.
        if (!mModel.isSuccess()) {
            ToastUtil(mModel.getMessage());
            return;
        }
        ChangeUserResume changeUserResume = new ChangeUserResume();
        changeUserResume.setmTytpe(232332245);
        // The event carries workExpId, which is empty for a new record, together with the company
        // and dates read again from the form.
        changeUserResume.setResumeId(getArguments().getString("workExpId"));
        changeUserResume.setuserCompanyName(edtConpanyName.getText().toString().trim());
        changeUserResume.setUserHaveSchoolTimeFrom(tvSelectWorketimeOne.getText().toString());
        changeUserResume.setUserHaveSchoolTimeTo(tvSelectWorketimeTwo.getText().toString());
        EventBus.getDefault().post(changeUserResume);
        // The form closes only after the event has been posted.
        _mActivity.onBackPressed();
    }

    @Override
    public void refreshDeleteInfo(BaseModel mModel) {
        if (!mModel.isSuccess()) {
            ToastUtil(mModel.getMessage());
            return;
        }
        ChangeUserResume changeUserResume = new ChangeUserResume();
        // The delete event carries only its type value and no id.
        changeUserResume.setmTytpe(321212245);
        EventBus.getDefault().post(changeUserResume);
        _mActivity.onBackPressed();
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
