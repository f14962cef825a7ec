/*
 * Shows one employee record fetched through EmploHelpInfoPresenter. initView finds the seven views
 * and sets the title from getTitle, which subclasses override to reuse the screen. onLazyInitView
 * sends a request carrying the stored bound mobile and credentials from ParamUtils. Of the
 * contract callbacks, only refreshEmploInfo(EmploHelpInfo) fills the views; the rest do nothing
 * here.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpInfo;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.EmploHelpContract;
import com.renmezo.youlan.rxmvp.presenter.EmploHelpInfoPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工服务-入职信息：按绑定手机号取员工助手的员工资料（所属企业、姓名、身份证、入职时间、在职状态）。
 * 劳动合同、社保/公积金页显示同一份资料，只是标题不同
 */
public class EmployeeEntryinfoFragment extends BaseMvpFragment<EmploHelpInfoPresenter> implements EmploHelpContract.View {

    /**
     * Protected so subclasses that reuse this layout can reach the views; all are null until
     * initView runs.
     */
    protected RelativeLayout mRlBack;
    protected TextView mTvTitle;
    protected TextView mTvCompanyName;
    protected TextView mTvUserName;
    protected TextView mTvIdCard;
    protected TextView mTvEntryTime;
    protected TextView mTvEntryState;

    public static EmployeeEntryinfoFragment newInstance() {
        EmployeeEntryinfoFragment fragment = new EmployeeEntryinfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Hook for subclasses; initView calls it once to set the header.
     */
    protected String getTitle() {
        return "入职信息";
    }

    @Override
    protected EmploHelpInfoPresenter getPresenter() {
        // The presenter receives this fragment as its view, which is how results come back through
        // the callbacks below.
        return new EmploHelpInfoPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_employee_entryinfo;
    }

    @Override
    public void initView(View rootView) {
        mRlBack = rootView.findViewById(R.id.rl_back);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvCompanyName = rootView.findViewById(R.id.tv_company_name);
        mTvUserName = rootView.findViewById(R.id.tv_user_name);
        mTvIdCard = rootView.findViewById(R.id.tv_id_card);
        mTvEntryTime = rootView.findViewById(R.id.tv_entry_time);
        mTvEntryState = rootView.findViewById(R.id.tv_entry_state);
        // Runs after the views are found, so a subclass title is in place before any data arrives.
        mTvTitle.setText(getTitle());
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 没有绑定手机号时不请求，页面保持空白
        String mobile = AbSharedUtil.getString("securityMobile");
        if (!StringUtils.isEmpty(mobile)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", ParamUtils.getToken());
            params.put("client_id", ParamUtils.getClientId());
            params.put("appkey", ParamUtils.getAppKey());
            params.put("mobile", mobile);
            // Passes the token, client id, app key and mobile to the presenter in one map; the
            // result is expected through the View callbacks.
            mPresenter.setEmploParames(params);
        }
    }

    @Override
    public void refreshEmploInfo(EmploHelpInfo data) {
        // A null at any of the three levels returns early and leaves the views as they were.
        if (data == null || data.getData() == null || data.getData().getStaffAssistantVo() == null) {
            return;
        }
        EmploHelpInfo.DataBean.StaffAssistantVoBean staff = data.getData().getStaffAssistantVo();
        // An empty company name is replaced by a prompt saying the user has joined no company.
        mTvCompanyName.setText(StringUtils.isEmpty(staff.getCompanyName()) ? "你还没有入职任何企业" : staff.getCompanyName());
        mTvUserName.setText(staff.getFullName());
        mTvIdCard.setText(staff.getIdCards());
        String applyTime = staff.getEhrJobApplyTime();
        // 与员工助手一致：带“年”的已是格式化好的日期，否则是毫秒数
        if (!StringUtils.isEmpty(applyTime)) {
            // A value containing 年 is shown as is. Any other value is parsed as a millisecond
            // count and formatted as yyyy-MM-dd.
            mTvEntryTime.setText(applyTime.contains("年") ? applyTime
                    : DateUtils.formatMilliseconds(Long.valueOf(applyTime), "yyyy-MM-dd"));
        }
        // A checkStatus of 1 shows 在职; any other value, including 0, shows 离职.
        mTvEntryState.setText(staff.getCheckStatus() == 1 ? "在职" : "离职");
    }

    /**
     * The remaining contract callbacks are not used on this screen and are left empty.
     */
    @Override
    public void refreshEmploInfo(EmploInterviewBean result) {

    }

    @Override
    public void refreshEmploEntryInfo(EmploEntryInfoBean result) {

    }

    @Override
    public void refreshLeaveCompanyInfo(EmploHelpLeaveBean result) {

    }

    @Override
    public void refreshRellaynfo(UserReallyIdcardBean result) {

    }

    @Override
    public void refreshChaxungongzi(LanBeiSalaryUrl result) {

    }

    @Override
    public void showToast(String msg) {
        // Shows presenter messages as a toast on the host activity.
        ToastUtilMsg.showToast(_mActivity, msg);
    }
}
