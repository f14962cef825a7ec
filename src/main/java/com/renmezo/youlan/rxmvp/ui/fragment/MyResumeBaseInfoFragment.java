/*
 * Shows the signed-in user's resume: it requests the resume with the device id and token, then
 * fills the personal, job-intention and work-experience sections from the reply. The loaded resume
 * info is kept in mResumeInfo, and resumeId reads it so the edit pages opened through
 * StartBrotherEventResume events know which resume to change. A save on those pages comes back as
 * an AddWorkChangeBean event, which triggers a fresh request and redraw. Taps go through onClick,
 * which drops fast repeat taps before choosing a page by view id.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.AddWorkChangeBean;
import com.renmezo.youlan.mvp.data.StartBrotherEventResume;
import com.renmezo.youlan.mvp.model.enties.userresume.GetJsonDataUtil;
import com.renmezo.youlan.mvp.model.enties.userresume.JsonBean;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.MyUserBasicResumeContract;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.presenter.UserBasicResumePresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 我的简历首页: 基本信息, 求职意向, 工作经历; 各项编辑页保存后以AddWorkChangeBean通知刷新
 */
public class MyResumeBaseInfoFragment extends BaseMvpFragment<UserBasicResumePresenter> implements MyUserBasicResumeContract.View {

    LinearLayout birth_lin;
    View work_experience_tv_line;
    TextView job_statr_tv;
    TextView job_post_tv;
    TextView job_salary_tv;
    SelectableRoundedImageView sriUserAvator;
    TextView tvRealUserName;
    TextView tvRealUserAmount;
    LinearLayout person_data_lin;
    TextView user_sex;
    TextView birthday_date_tv;
    TextView education_high_tv;
    TextView work_time_tv;
    TextView phone_info_tv;
    TextView user_info_no;
    LinearLayout apply_intention_lin;
    TextView apply_intention_add_tv;
    TextView intent_city_tv;
    TextView job_label_tv;
    TextView sal_tv;
    TextView apply_intention_alert_tv;
    TextView name_sex_tv;
    RecyclerView rvUserExpreience;

    /**
     * Last resume info that arrived with data; null until the first successful load, and not
     * cleared when a later reply is empty.
     */
    private UserResume.ResumeInfo mResumeInfo;
    private JoneBaseAdapter<UserResume.Experience> mExperienceAdapter;

    public static MyResumeBaseInfoFragment newInstance() {
        Bundle args = new Bundle();
        MyResumeBaseInfoFragment fragment = new MyResumeBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_resume_base_info;
    }

    @Override
    protected UserBasicResumePresenter getPresenter() {
        // A new presenter tied to this view is built on every call, including the one in
        // requestResume.
        return new UserBasicResumePresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list, adapter and click hooks are set up before requestResume so the reply always
        // finds an adapter to fill.
        rvUserExpreience.setLayoutManager(new LinearLayoutManager(_mActivity));
        mExperienceAdapter = new JoneBaseAdapter<UserResume.Experience>(rvUserExpreience, R.layout.item_job_detail_line) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserResume.Experience model) {
                helper.setText(R.id.tv_title, model.getJobCpy());
                // Start and end values are joined by a dash as they arrive, with no date
                // formatting.
                helper.setText(R.id.tv_content, model.getStartDate() + "-" + model.getEndDate());
            }
        };
        mExperienceAdapter.setOnRVItemClickListener(new cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(android.view.ViewGroup parent, View itemView, int position) {
                // Tapping a row opens the experience editor with that entry, so it edits the
                // record instead of adding one.
                EventBus.getDefault().post(new StartBrotherEventResume(AddWorkExperienceFragment.newInstance(resumeId(), mExperienceAdapter.getItem(position))));
            }
        });
        rvUserExpreience.setAdapter(mExperienceAdapter);
        // In onClick this title opens the experience editor with no entry, which adds a new one.
        rootView.findViewById(R.id.work_experience_tv).setOnClickListener(this::onClick);
        requestResume();
    }

    private void requestResume() {
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", UserUtils.getDeviceIds(_mActivity));
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        // The device id and token are sent as one JSON object body; the key order in that text
        // follows the HashMap and is not fixed.
        getPresenter().showUserBasicInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString()));
    }

    private String resumeId() {
        // Before any resume has loaded, the id stored in shared preferences under resume_id is
        // used instead.
        return mResumeInfo == null ? AbSharedUtil.getString(_mActivity, "resume_id") : mResumeInfo.getId();
    }

    @Override
    public void refreshBasicResumeInfo(UserResume userResume) {
        // A reply without data or resume info shows the empty-state text and hides the personal
        // block, leaving every other view as it was.
        if (userResume.getData() == null || userResume.getData().getSaasResumeInfoResult() == null) {
            user_info_no.setVisibility(View.VISIBLE);
            person_data_lin.setVisibility(View.GONE);
            return;
        }
        user_info_no.setVisibility(View.GONE);
        person_data_lin.setVisibility(View.VISIBLE);
        mResumeInfo = userResume.getData().getSaasResumeInfoResult();
        GlideUtils.loadImageByUrl(mResumeInfo.getAvatar(), sriUserAvator, R.mipmap.ic_launcher);
        tvRealUserName.setText(mResumeInfo.getName());
        tvRealUserAmount.setText("简历完整度" + userResume.getData().getIntegrity() + "%");
        name_sex_tv.setText(mResumeInfo.getName());
        // Sex code 1 shows 男 (male), 2 shows 女 (female), and any other value is shown as received.
        user_sex.setText("1".equals(mResumeInfo.getSex()) ? "男" : "2".equals(mResumeInfo.getSex()) ? "女" : mResumeInfo.getSex());
        birthday_date_tv.setText(mResumeInfo.getBirthDay());
        // The birthday text is set first either way; only the row's visibility depends on the
        // value being empty.
        birth_lin.setVisibility(TextUtils.isEmpty(mResumeInfo.getBirthDay()) ? View.GONE : View.VISIBLE);
        education_high_tv.setText(educationName(mResumeInfo.getEducation()));
        work_time_tv.setText(mResumeInfo.getWorkYear());
        // The phone comes from the value stored locally under securityMobile, not from the resume
        // reply.
        phone_info_tv.setText(AbSharedUtil.getString(_mActivity, "securityMobile"));
        // A non-empty expected job counts as having an intention: the intention block shows and
        // the add prompt hides, and the reverse when it is empty.
        boolean hasIntention = !TextUtils.isEmpty(mResumeInfo.getExpectJob());
        apply_intention_lin.setVisibility(hasIntention ? View.VISIBLE : View.GONE);
        apply_intention_add_tv.setVisibility(hasIntention ? View.GONE : View.VISIBLE);
        intent_city_tv.setText(cityName(mResumeInfo.getExpectCityCode()));
        job_label_tv.setText(mResumeInfo.getExpectJob());
        // The salary range is min and max joined by a dash, so 5000 and 8000 read 5000-8000.
        sal_tv.setText(mResumeInfo.getExpectSalaryMin() + "-" + mResumeInfo.getExpectSalaryMax());
        // The same city, job and salary are written again into a second set of text views.
        job_statr_tv.setText(cityName(mResumeInfo.getExpectCityCode()));
        job_post_tv.setText(mResumeInfo.getExpectJob());
        job_salary_tv.setText(mResumeInfo.getExpectSalaryMin() + "-" + mResumeInfo.getExpectSalaryMax());
        List<UserResume.Experience> experiences = mResumeInfo.getExperienceResultList();
        work_experience_tv_line.setVisibility(experiences == null || experiences.isEmpty() ? View.GONE : View.VISIBLE);
        // A null list becomes an empty one, so the adapter is cleared and the divider hidden
        // rather than old rows staying on screen.
        mExperienceAdapter.setData(experiences == null ? new ArrayList<UserResume.Experience>() : experiences);
    }

    /**
     * 学历: 基本信息页保存的是学历列表中从1起的位置(如"6"为大专), 已是名称的原样显示
     */
    private String educationName(String code) {
        String[] names = getResources().getStringArray(R.array.user_education);
        // Only a single digit 1 to 9 is mapped: "6" reads names[5], while "10" or a name passes
        // through unchanged, and a digit beyond the array length would throw
        // ArrayIndexOutOfBoundsException.
        return code != null && code.matches("[1-9]") ? names[Integer.parseInt(code) - 1] : code;
    }

    /**
     * 意向城市: 按城市代码在resume_province.json中查出"省 市", 与求职意向页显示的一样
     */
    private String cityName(String code) {
        // The province file is read and parsed on every call, and refreshBasicResumeInfo calls
        // this twice per reply.
        List<JsonBean> provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(_mActivity, "resume_province.json"),
                new TypeToken<List<JsonBean>>() { }.getType());
        for (JsonBean province : provinces) {
            for (JsonBean.CityListBean city : province.getCityList()) {
                // The first city whose code matches wins and yields province and city separated by
                // a space; with no match the raw code is returned.
                if (city.getCode().equals(code)) {
                    return province.getName() + " " + city.getName();
                }
            }
        }
        return code;
    }

    public void onClick(View view) {
        // The GrowingIO agent is called before the double-click check, so it also sees taps that
        // the check then drops.
        VdsAgent.onClick(this, view);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_back) {
            _mActivity.finish();
        } else if (id == R.id.ll_user_base_resume) {
            EventBus.getDefault().post(new StartBrotherEventResume(MyUserBasicResumeInfoFragment.newInstance("USER_Resume_info", 1, "")));
        } else if (id == R.id.apply_intention_add_tv || id == R.id.apply_intention_alert_tv
                || id == R.id.job_statr_tv || id == R.id.job_post_tv || id == R.id.job_salary_tv) {
            // All five intention views open the same intention editor for the current resume id.
            EventBus.getDefault().post(new StartBrotherEventResume(ApplyIntentionFragment.newInstance(resumeId())));
        } else if (id == R.id.work_experience_tv) {
            // 工作经历标题: 经历为空即新增一条
            EventBus.getDefault().post(new StartBrotherEventResume(AddWorkExperienceFragment.newInstance(resumeId(), null)));
        }
    }

    /**
     * 编辑页保存后刷新简历
     */
    @Subscribe
    public void updateResumeUserEducation(AddWorkChangeBean changeBean) {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                requestResume();
            }
        });
    }

    @Override
    public void refreshSaveBasicInfo(BaseModel baseModel) {

    }

    @Override
    public void updateUserHead(BaseModel baseModel) {

    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
