package com.renmezo.youlan.mvp.view.professionalbroker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.IsLoginAndBindPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 经纪人首页：底部四个页签——职位、面试管理、客服（需登录）、我的
 */
public class ProfessionalBrokerHomeFragment extends BaseFragment implements View.OnClickListener {

    public static final int JOB = 0;
    public static final int INTERVIEW = 1;
    public static final int SERVICE = 2;
    public static final int ME = 3;
    /** 点客服页签去登录、绑定后回到客服页签的值 */
    private static final int mToLoginService = 50201;
    private static final int mToBindService = 50202;

    private final SupportFragment[] mFragments = new SupportFragment[4];
    private final TextView[] mTabs = new TextView[4];
    private int mCurrent = JOB;

    public static ProfessionalBrokerHomeFragment newInstance() {
        Bundle args = new Bundle();
        ProfessionalBrokerHomeFragment fragment = new ProfessionalBrokerHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_broker_home, container, false);
        mTabs[JOB] = (TextView) view.findViewById(R.id.tv_tab_job);
        mTabs[INTERVIEW] = (TextView) view.findViewById(R.id.tv_tab_interview);
        mTabs[SERVICE] = (TextView) view.findViewById(R.id.tv_tab_service);
        mTabs[ME] = (TextView) view.findViewById(R.id.tv_tab_me);
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mFragments[JOB] = HomeJobFragment.newInstance();
        mFragments[INTERVIEW] = HomeInterviewFragment.newInstance();
        mFragments[SERVICE] = PBCustomerServiceFragment.newInstance(null);
        mFragments[ME] = HomeMeFragment.newInstance();
        loadMultipleRootFragment(R.id.fl_broker_home, JOB, mFragments);
        selectTab(JOB);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_job:
                showTab(JOB);
                break;
            case R.id.tv_tab_interview:
                showTab(INTERVIEW);
                break;
            case R.id.tv_tab_service:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginService, mToBindService)) {
                    showTab(SERVICE);
                }
                break;
            case R.id.tv_tab_me:
                showTab(ME);
                break;
        }
    }

    private void showTab(int index) {
        if (index == mCurrent || mFragments[index] == null) {
            return;
        }
        showHideFragment(mFragments[index], mFragments[mCurrent]);
        selectTab(index);
    }

    private void selectTab(int index) {
        mCurrent = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
    }

    /**
     * 从客服页签去登录、绑定回来后打开客服页签
     */
    @Subscribe
    public void getUser(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mToLoginService || refreshUrl.getmValue() == mToBindService) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginService, mToBindService)) {
                showTab(SERVICE);
            }
        }
    }

    /**
     * 切到“我的”页签
     */
    @Subscribe
    public void changeTab(ChangeMe changeMe) {
        showTab(ME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
