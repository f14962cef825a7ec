/*
 * Lists the work-time choices from the user_jobs_worktimes array resource and returns a tap as the
 * chosen work experience. A row tap and a ChangeUserResume event both end in sendWorkExperience,
 * which posts the bean and pops this fragment.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.data.EmploEditInfoBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.util.Res;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 入职登记的工作经验：从工作年限里选一项，以 EmploEditInfoBean（类型 8）发回入职页后出栈；
 * 简历那边改了工作年限（ChangeUserResume）也按同样方式带回
 */
public class AutoIntoCompanySkillFragment extends BaseMvpFragment {

    private RelativeLayout mRlBack;
    private TextView mTvTitle;
    private ListView mLvWorkTimes;

    public static AutoIntoCompanySkillFragment newInstance() {
        return new AutoIntoCompanySkillFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_autointo_company_skill;
    }

    @Override
    public void initView(View rootView) {
        mRlBack = rootView.findViewById(R.id.rl_back);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mLvWorkTimes = rootView.findViewById(R.id.lv_work_times);
        mTvTitle.setText(Res.getString(R.string.work_experience));
        // Declared final so the click listener can read it. The adapter shows this same array, so
        // position maps straight to the tapped text.
        final String[] workTimes = _mActivity.getResources().getStringArray(R.array.user_jobs_worktimes);
        mLvWorkTimes.setAdapter(new ArrayAdapter<String>(_mActivity, android.R.layout.simple_list_item_1, workTimes));
        mLvWorkTimes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sendWorkExperience(workTimes[position]);
            }
        });
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    private void sendWorkExperience(String workExperience) {
        EmploEditInfoBean bean = new EmploEditInfoBean();
        // Type 8 is how the receiver tells this bean apart from beans posted by the other edit
        // pages, which use other type values.
        bean.setmTytpe(8);
        bean.setWorkexper(workExperience);
        EventBus.getDefault().post(bean);
        pop();
    }

    @Subscribe
    public void changeResumeUserEducation(ChangeUserResume changeUserResume) {
        // getUserWorkerTime() is dereferenced after the event null check, so it must not be null.
        // An empty string is ignored, and the page stays open.
        if (changeUserResume != null && !changeUserResume.getUserWorkerTime().isEmpty()) {
            sendWorkExperience(changeUserResume.getUserWorkerTime());
        }
    }
}
