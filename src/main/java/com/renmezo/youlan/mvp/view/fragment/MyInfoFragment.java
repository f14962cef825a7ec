/*
 * Shows the user's name, company and job and lets the user change them. The initial values come
 * from a MyInfoData passed in the arguments. The company and job can later be replaced by
 * CompanyData and JobData events on the default EventBus, which the fragment listens to between
 * onCreateView and onDestroyView. The company row opens a company search activity, and the job row
 * opens a job-selection fragment with the current job preselected. Save checks that all three
 * values are filled in before it shows its message.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.CompanyData;
import com.renmezo.youlan.mvp.data.JobData;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.MyInfoData;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.SearcCompanyActivity;
import com.renmezo.youlan.util.Res;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  个人中心-个人信息页面
 */

public class MyInfoFragment extends BaseFragment {

    @Bind(R.id.company_name)
    TextView tv_companyName;
    @Bind(R.id.job_choose)
    TextView tv_jobChoose;
    @Bind(R.id.name)
    EditText edName;

    private static final String MY_INFO = "myinfo";


    /**
     * Stays null when the arguments hold no entry under MY_INFO, and initView then leaves the
     * fields as the layout defines them.
     */
    private MyInfoData myInfoData;

    public static MyInfoFragment newInstance(MyInfoData myInfoData) {
        Bundle args = new Bundle();
        args.putSerializable(MY_INFO, myInfoData);

        MyInfoFragment fragment = new MyInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TaskHelper<BasicRequestResult, String> taskHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get returns null when newInstance was given a null MyInfoData; the check keeps
        // myInfoData null in that case rather than casting.
        Object object = getArguments().get(MY_INFO);
        if (object != null) {
            myInfoData = (MyInfoData) object;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myinfo, container, false);
        // This registration is paired with the unregister in onDestroyView. The subscriber methods
        // write into bound views, so events are only handled while the view exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    private void initView() {
        if (myInfoData != null) {
            edName.setText(myInfoData.getName());
            tv_companyName.setText(myInfoData.getCompany());
            tv_jobChoose.setText(myInfoData.getJob());
        }
    }


    @OnClick({R.id.back, R.id.save,R.id.job_choose_layout,R.id.company_name_layout})
    public void onViewClicked(View view) {
        // A single guard covers all four clickable views, so a quick second tap on any of them is
        // ignored.
        if (!CommonUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.back:
                    _mActivity.onBackPressed();
                    break;

                case R.id.save:
                    // The checks run in the order name, company, job, and the first empty one
                    // shows its message and returns, so a tap shows only one message. A value made
                    // only of spaces counts as empty because of trim.
                    if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                        Toast.makeText(_mActivity, Res.getString(R.string.name_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tv_companyName.getText().toString().trim())) {
                        Toast.makeText(_mActivity, Res.getString(R.string.company_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tv_jobChoose.getText().toString().trim())) {
                        Toast.makeText(_mActivity, Res.getString(R.string.job_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(_mActivity, "coming soon", Toast.LENGTH_SHORT).show();

                    break;

                case R.id.company_name_layout:
                    // The activity is given the host activity and a fixed string argument. The
                    // chosen company can come back through the CompanyData subscriber below.
                    SearcCompanyActivity.newIntance(_mActivity,"130");
                    break;
                case R.id.job_choose_layout:
                    // Holds at most one entry, the job now shown, and stays empty when no job is
                    // set, so the picker starts with either that job or nothing selected.
                    ArrayList<String> mList=new ArrayList<>();
                    String job=tv_jobChoose.getText().toString().trim();
                    if (!TextUtils.isEmpty(job)){
                        mList.add(job);
                    }
                    start(UserExpectJobFragment.newInstance(Res.getString(R.string.job_selection),null,"",mList));
                    break;
            }
        }

    }

    Callback<BasicRequestResult, String> postCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        // 进度更新
        @Override
        public void onProgressUpdate(int percent, long current, long total, Object exraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception exception, BasicRequestResult uploadResult, String rawResultJson) {
            // uploadResult must be non-null on SUCESS because its status is read at once. A status
            // equal to the one matched here shows the server's message and keeps the screen open.
            // Any other status shows the upload-success text and goes back. FAIL and EXCEPTION
            // both show the network-failure text.
            switch (code) {
                case SUCESS:
                    if (uploadResult.getStatus().equals("forbidde")){
                        Toast.makeText(_mActivity, uploadResult.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(_mActivity, Res.getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
                    _mActivity.onBackPressed();
                    break;
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * The two refreshData overloads are told apart by parameter type; EventBus delivers each
     * posted event to the subscriber whose parameter matches its class.
     */
    @Subscribe
    public void refreshData(JobData jobItem) {
        if (jobItem != null) {
            tv_jobChoose.setText(jobItem.getJobName());
        }


    }
    @Subscribe
    public void refreshData(CompanyData companyData) {
        if (companyData != null) {
            tv_companyName.setText(companyData.getCompanyName());
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment unregisters here as well as unbinding, so no further events reach the
        // subscribers once the view fields have been cleared.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
