/*
 * Lets a company fill in the pay and welfare part of a job that already has an id, prefilled from
 * a detail bean passed in through the fragment arguments. onCreate copies pay cycle, salary unit,
 * salary and labels from that bean. onLazyInitView builds the two selector arrays and then
 * highlights the stored choices, and taps on the selector views update payCycle and
 * salaryStandardUnit through switchTextSelected. Save first checks login and phone binding, then
 * posts the whole job as JSON through the presenter. A successful reply leads to a recruiter card
 * request, and the four card fields in that reply decide whether to go back or open the card page.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.CompanyIssueJobContract;
import com.renmezo.youlan.rxmvp.data.model.IssueWorkDetailModel;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.data.model.TencentMapBean;
import com.renmezo.youlan.rxmvp.presenter.CompanyIssueJobPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.SoftHideKeyBoardUtil;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 发布职位信息填写
 */

public class CompanyIssueJobAddFragment extends BaseMvpFragment<CompanyIssueJobPresenter> implements CompanyIssueJobContract.View {

    /**
     * Settlement cycle choices; their order in settleTextVws fixes the payCycle values 1 to 3.
     */
    @BindView(R.id.tv_settle_month)
    TextView tv_settle_month;
    @BindView(R.id.tv_settle_week)
    TextView tv_settle_week;
    @BindView(R.id.tv_settle_day)
    TextView tv_settle_day;
    @BindView(R.id.et_salary)
    EditText et_salary;
    /**
     * Salary unit choices; salaryUnitTextVws orders them so that month, week, hour, piece, metric,
     * day and project map to unit values 1 to 7.
     */
    @BindView(R.id.tv_salary_month)
    TextView tv_salary_month;
    @BindView(R.id.tv_salary_week)
    TextView tv_salary_week;
    @BindView(R.id.tv_salary_day)
    TextView tv_salary_day;
    @BindView(R.id.tv_salary_hour)
    TextView tv_salary_hour;
    @BindView(R.id.tv_salary_piece)
    TextView tv_salary_piece;
    @BindView(R.id.tv_salary_metric)
    TextView tv_salary_metric;
    @BindView(R.id.tv_salary_project)
    TextView tv_salary_project;

    @BindView(R.id.grid_features)
    TagFlowLayout grid_features;

    /**
     * Working copies of the job id and of the label and salary fields; jobLabel is rebuilt by the
     * tag listener, and salaryFrom is only read to prefill the salary box.
     */
    private String workId, jobLabel,salaryFrom;
    /**
     * Zero means nothing selected: initView skips highlighting, and issueWork leaves payCycle out
     * of the request.
     */
    private int payCycle=0, salaryStandardUnit=0;
    /**
     * Passed as codes to the login and phone-binding check on save, and mToLoginAdd also to
     * toLogin when the server answers EX999.
     */
    private int mToLoginAdd=644666;
    private int mToBindAdd=644667;
    /**
     * Job detail handed in through newInstance; issueWork copies its location, type and
     * description fields into every save request.
     */
    private IssueWorkDetailModel.DataBean issueWorkDetailData;
    private StringTagAdapter mAdapter;
    /**
     * Filled by initData; switchTextSelected indexes them with value minus one.
     */
    private TextView[] settleTextVws,salaryUnitTextVws;
    /**
     * Select which array and which field switchTextSelected updates.
     */
    private int TEXT_SETTLE_TAG=1,TEXT_SALARY_TAG=2;

    /**
     * Labels preselected in the tag grid, split from jobLabel in initView.
     */
    private List<String> selectItem=new ArrayList<>();

    /**
     * The argument keys here must match the ones read back in onCreate.
     */
    public static CompanyIssueJobAddFragment newInstance(String workId,IssueWorkDetailModel.DataBean dataBean) {
        CompanyIssueJobAddFragment companyIssueJobAddFragment = new CompanyIssueJobAddFragment();
        Bundle args = new Bundle();
        args.putString("workId", workId);
        args.putSerializable("databean", dataBean);
        companyIssueJobAddFragment.setArguments(args);
        return companyIssueJobAddFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(_mActivity);
        this.workId = getArguments().getString("workId");
        this.issueWorkDetailData = (IssueWorkDetailModel.DataBean) getArguments().getSerializable("databean");
        // Without a detail bean the fields keep their defaults, so no choice is highlighted and
        // the form starts empty.
        if (issueWorkDetailData!=null){
            payCycle=issueWorkDetailData.getPayCycle();
            salaryStandardUnit=issueWorkDetailData.getSalaryStandardUnit();
            jobLabel=issueWorkDetailData.getJobLabel();
            salaryFrom=issueWorkDetailData.getSalaryfrom();
        }
    }

    @Override
    protected CompanyIssueJobPresenter getPresenter() {
        return new CompanyIssueJobPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_issue_job_add;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initData must run first, because the highlighting in initView indexes the arrays it
        // builds.
        initData();
        initView();
    }

    private void initData() {
        settleTextVws=new TextView[]{
                tv_settle_month,
                tv_settle_week,
                tv_settle_day
        };
        salaryUnitTextVws=new TextView[]{
                tv_salary_month,
                tv_salary_week,
                tv_salary_hour,
                tv_salary_piece,
                tv_salary_metric,
                tv_salary_day,
                tv_salary_project
        };
    }

    private void initView(){
        // A stored value outside 1 to 3 for the cycle, or outside 1 to 7 for the unit, would index
        // past the arrays in switchTextSelected.
        if (payCycle!=0){
            switchTextSelected(payCycle,TEXT_SETTLE_TAG);
        }
        if (salaryStandardUnit!=0){
            switchTextSelected(salaryStandardUnit,TEXT_SALARY_TAG);
        }
        if (!TextUtils.isEmpty(salaryFrom)){
            et_salary.setText(salaryFrom);
        }
        if (!TextUtils.isEmpty(jobLabel)){
            // For example "A,B," splits into A and B, since String.split drops the trailing empty
            // entry.
            selectItem= Arrays.asList(jobLabel.split( "," ));
        }

        grid_features.setMode(0);
        // Builds the welfare tag grid from the fixed list in ModelUtil, marking the entries found
        // in selectItem as selected.
        mAdapter = new StringTagAdapter(_mActivity, ModelUtil.getCompanyWelfareDataString(),selectItem,110);
        mAdapter.setLineNum( 4 );
        grid_features.setAdapter(mAdapter);
        mAdapter.setOnSubscribeListener(onFlexboxSubscribeListener);
    }

    private OnFlexboxSubscribeListener<String> onFlexboxSubscribeListener=new OnFlexboxSubscribeListener<String>() {
        @Override
        public void onSubscribe(List<String> selectedItem) {
            // Rebuilds jobLabel from the whole selection on each change, putting each item in
            // front with a comma after it: selecting A and then B gives "A," and then "B,A,". A
            // null or empty selection leaves an empty string, which issueWork then omits.
            if (grid_features.getMode()==0) {
                jobLabel = "";
                if(selectedItem!=null && selectedItem.size()>0) {
                    for (String item : selectedItem){
                        jobLabel=item+","+jobLabel;
                    }
                }
            }
        }
    };

    @OnClick({R.id.ll_next, R.id.tv_salary_month, R.id.tv_salary_week, R.id.tv_salary_day,
            R.id.tv_salary_hour, R.id.tv_salary_piece, R.id.tv_salary_metric,R.id.tv_salary_project,R.id.tv_settle_month,
            R.id.tv_settle_week,R.id.tv_settle_day,R.id.rl_back,R.id.ll_save})
    public void onViewClicked(View view) {
        // Returns early on taps that CommonUtil reports as coming too fast after the previous one.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            // Skips saving and goes straight to the recruiter card request.
            case R.id.ll_next:
                getRecruiterCard();
                break;
            // Choosing a settlement cycle also moves the salary unit to the matching one: month to
            // 1, week to 2, and day to 6, because the day view sits sixth in salaryUnitTextVws.
            case R.id.tv_settle_month:
                switchTextSelected(1,TEXT_SETTLE_TAG);
                switchTextSelected(1,TEXT_SALARY_TAG);
                break;
            case R.id.tv_settle_week:
                payCycle=2;
                switchTextSelected(2,TEXT_SETTLE_TAG);
                switchTextSelected(2,TEXT_SALARY_TAG);
                break;
            case R.id.tv_settle_day:
                switchTextSelected(3,TEXT_SETTLE_TAG);
                switchTextSelected(6,TEXT_SALARY_TAG);
                break;
            case R.id.tv_salary_month:
                switchTextSelected(1,TEXT_SALARY_TAG);
                break;
            case R.id.tv_salary_week:
                switchTextSelected(2,TEXT_SALARY_TAG);
                break;
            case R.id.tv_salary_day:
                switchTextSelected(6,TEXT_SALARY_TAG);
                break;
            case R.id.tv_salary_hour:
                switchTextSelected(3,TEXT_SALARY_TAG);
                break;
            case R.id.tv_salary_piece:
                switchTextSelected(4,TEXT_SALARY_TAG);
                break;
            case R.id.tv_salary_metric:
                switchTextSelected(5,TEXT_SALARY_TAG);
                break;
            case R.id.tv_salary_project:
                switchTextSelected(7,TEXT_SALARY_TAG);
                break;
            case R.id.ll_save:
                  // Saves only when IsLoginAndBindPhone.isLoginOrBind returns true.
                  if(IsLoginAndBindPhone.isLoginOrBind(true,getActivity(),mToLoginAdd,mToBindAdd)) {
                  issueWork();
                  }
                break;
        }
    }

    /**
     * Stores value in payCycle or salaryStandardUnit depending on type, clears every view in that
     * group and highlights the one at index value minus one. For example, (6, TEXT_SALARY_TAG)
     * sets the unit to 6 and highlights tv_salary_day.
     */
    private void switchTextSelected(int value,int type){
        if (type==TEXT_SETTLE_TAG){
            payCycle=value;
        }else {
            salaryStandardUnit=value;
        }
        TextView[] itemVws=type==TEXT_SETTLE_TAG?settleTextVws:salaryUnitTextVws;
        //先将所有textView重置
        for (int i=0,j=itemVws.length;i<j;i++){
            setTextSelected(itemVws[i],false);
        }
        //再将选中的TextView高亮
       setTextSelected(itemVws[value - 1],true);
    }
    /**
     * Keeps the selected state and the text colour in step, switching between the two colour
     * resources.
     */
    public void setTextSelected(TextView textView,boolean state){
        textView.setSelected(state);
        textView.setTextColor(state?getResources().getColor(R.color.color_11BCB6):getResources().getColor(R.color.color_666666));
    }

    /**
     * 提交保存地址工作
     */
    private void issueWork(){
        //判断Id是否为空
        CustomProgressDialog.showLoading(_mActivity,"保存中...");
        // The loading dialog is already showing, so each early return below must stop it before
        // the toast.
        Map map=new HashMap<>();
        if(TextUtils.isEmpty(workId)){
            CustomProgressDialog.stopLoading();
            showToast("id为空");
            return;
        }
        // Rejects a save only when pay cycle, salary text and labels are all empty; any one of
        // them is enough.
        if (payCycle==0&&TextUtils.isEmpty(et_salary.getText().toString())&&TextUtils.isEmpty(jobLabel)){
            CustomProgressDialog.stopLoading();
            showToast("请至少选择一项内容！");
            return;
        }
        // Every save resends the job's existing fields from issueWorkDetailData, with the pay and
        // label choices added on top.
        map.put("id",workId);
        map.put("createUserId",issueWorkDetailData.getCreateUserId());
        map.put("workNature",""+issueWorkDetailData.getWorkNature());
        map.put("jobType",issueWorkDetailData.getJobType());
        map.put("jobTypeCode",issueWorkDetailData.getJobTypeCode());
        map.put("workCityCode",issueWorkDetailData.getWorkCityCode());
        map.put("workDistCode",issueWorkDetailData.getWorkDistCode());
        map.put("workProvinceCode",issueWorkDetailData.getWorkProvinceCode());
        map.put("workAddress",issueWorkDetailData.getWorkAddress());
        map.put("workLongitude",issueWorkDetailData.getWorkLongitude());
        map.put("workLatitudes",issueWorkDetailData.getWorkLatitude());
        map.put("workdesc",issueWorkDetailData.getWorkdesc());
        if (payCycle!=0){
            map.put("payCycle",""+payCycle);
        }
        // The salary unit is sent only together with a salary amount, so a unit picked while the
        // box is empty is not sent.
        if (!TextUtils.isEmpty(et_salary.getText().toString())){
            map.put("salaryStandardUnit",""+salaryStandardUnit);
            map.put("salaryfrom",et_salary.getText().toString());
        }
        if (!TextUtils.isEmpty(jobLabel)){
            map.put("jobLabel",jobLabel);
        }
        // Serialises the map into a JSON request body for the presenter.
        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json"),
                new JSONObject(map).toString());
        getPresenter().issueWork(body);
    }

    /**
     * 刷新提交地址工作
     * @param baseModel
     */
    @Override
    public void refreshIssueWork(BaseModel baseModel) {
        // Stops the dialog that issueWork opened, before branching on the reply.
        CustomProgressDialog.stopLoading();
        if (baseModel!=null&&baseModel.isSuccess()){
            // A successful save continues to the recruiter card request, whose reply decides where
            // to go next.
            getRecruiterCard();
        }else {
            // Code EX999 sends the user to login with mToLoginAdd; any other failure shows the
            // server message.
            if(baseModel.getCode().equals("EX999")){
                toLogin(_mActivity,mToLoginAdd);
            }else {
                showToast(baseModel.getMessage());
            }
        }

    }

    /**
     * 获取猎头名片
     */
    private void getRecruiterCard(){
        // Requests the recruiter card with the stored token and client id; the reply arrives in
        // refreshGetRecruiterCard.
        Map map=new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("client_id", ParamUtils.getClientId());
        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json"),
                new JSONObject(map).toString());
        getPresenter().getRecruiterCard(body);
    }

    @Override
    public void refreshGetRecruiterCard(RecruiterCardModel recruiterCardModel) {
        // Shown on every reply, including after the ll_next path, where nothing was saved.
        showToast("保存成功！");
        // Counts how many of avatar, name, company and position are non-empty; a failed reply or
        // missing data leaves num at 0.
        int num=0;
        if (recruiterCardModel.isSuccess()&&recruiterCardModel.getData()!=null){
            if (!TextUtils.isEmpty(recruiterCardModel.getData().getAvatar())){
                num =num+1;
            }
            if (!TextUtils.isEmpty(recruiterCardModel.getData().getName())){
                num =num+1;
            }
            if (!TextUtils.isEmpty(recruiterCardModel.getData().getWorkingCompany())){
                num =num+1;
            }
            if (!TextUtils.isEmpty(recruiterCardModel.getData().getPosition())){
                num =num+1;
            }
        }
        // Only a complete card (num 4) returns to the previous screen. A card with just avatar and
        // name gives num 2 and opens PlatformForFragmentActivity with the extras below.
        if(num==4){
            _mActivity.onBackPressed();
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 105);
            bundle.putString("frompage", "home");
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    @Override
    public void refreshAddressAnalysis(TencentMapBean mapModel, int tag) {

    }

    @Override
    public void refreshIssueWorkDetail(IssueWorkDetailModel indexPositionDetailModel) {

    }

    /**
     * Receives RefreshUrl events through EventBus.
     */
    @Subscribe
    public void refreshData(RefreshUrl event) {
        event.getmValue();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        Log.v("TAG", "GOOD onDestroyView start");
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showToast(String message) {
        // Routes the view's toasts through the base class's ToastUtil.
        ToastUtil(message);
    }

}
