/*
 * Collects a borrower's job details (company, factory area, department, production line, employee
 * number, entry date and income) as one step of a loan flow. On create, the screen shows the
 * company name passed in the intent and starts a task whose callback fills the fields from the
 * borrower record it returns. A company picked elsewhere can arrive through onActivityResult with
 * result code 100. On "next", onNext checks the fields in a fixed order, stores them in shared
 * preferences under fixed keys and opens LenderUserInfoActivity. The activity is registered on
 * EventBus from onCreate to onDestroy, so a posted FinishActivity event closes it while it exists.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.FinishActivity;
import com.renmezo.youlan.mvp.model.enties.BankBorrowerBase;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.GetLendedUserInfoTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Constant;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobInfoActivity extends BaseActivity {

    private EditText mEdtUserFactoryYard;    //厂区
    private EditText mEdtUserDepartment;     //部门
    private EditText mEdtUserProductionLine; //生产线
    private EditText mEdtUserJobNumber;      //员工工号
    private EditText mEdtUserMoney;          //综合收入

    private Button mBtnNext;
    private RelativeLayout mRlBack;
    private TextView mTvTakeOffeiceData;   //入职日期

    private TimePickerView pvTime;
    private RelativeLayout mRlJobTime; //选择入职时间
    private RelativeLayout mRlSelectCompany;

    private TextView mTvSelectCompanyName;
    /**
     * Taken from the "companyid" extra and replaced by onActivityResult; onNext validates the
     * displayed company name rather than this field.
     */
    private String companyId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_info);
        initView();
        // These extras are the ones newIntace writes; the name is shown only when it is non-empty,
        // so the layout's own text stays otherwise.
        companyId = getIntent().getStringExtra("companyid");
        String companyName = getIntent().getStringExtra("companyName");
        if(!TextUtils.isEmpty(companyName)){
            mTvSelectCompanyName.setText(companyName);
        }
        // Registration must precede any FinishActivity post this screen should react to, and it is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Runs after initView because its callback writes straight into the views found there.
        getLendUserInfo();
    }
    private void initView(){

        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mEdtUserDepartment =  (EditText) findViewById(R.id.edt_bumen);
        mEdtUserFactoryYard =  (EditText) findViewById(R.id.edt_cq);
        mEdtUserJobNumber = (EditText) findViewById(R.id.edt_user_job_number);
        mEdtUserMoney = (EditText) findViewById(R.id.edt_monry_level);
        mEdtUserProductionLine = (EditText) findViewById(R.id.edt_sc);
        mTvTakeOffeiceData = (TextView) findViewById(R.id.tv_take_offeice_data);
        mRlJobTime = (RelativeLayout) findViewById(R.id.rl_join_job);
        mTvSelectCompanyName = (TextView) findViewById(R.id.tv_user_job_compamyname);
        mRlSelectCompany = (RelativeLayout) findViewById(R.id.rl_select_company);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A tap flagged as a fast double click does nothing, so rapid repeated taps
                // neither log the event nor call finish again.
                if(CommonUtil.isFastDoubleClick()){

                }else {
                    MobclickAgent.onEvent(JobInfoActivity.this,"loan_workinfo_fanhui");
                    finish();
                }
            }
        });

        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The picker opens on today's date, does not wrap past the ends of its wheels and can be
        // dismissed without choosing.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is written as text through getTime, and onNext later reads that
                // text as the entry date.
                mTvTakeOffeiceData.setText(getTime(date));
            }
        });
        mRlJobTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The soft keyboard is hidden first so it does not cover the picker.
                CommonUtils.hideSoftKeybord(JobInfoActivity.this);
                pvTime.show();
            }
        });
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MobclickAgent.onEvent(JobInfoActivity.this,"loan_workinfo_xiayibu");
                onNext();
            }
        });
        mRlSelectCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // This handler only logs an analytics event; the company itself comes from the
                // intent, the fetched record or onActivityResult.
                MobclickAgent.onEvent(JobInfoActivity.this,"loan_workinfo_qiye");
            }
        });
    }

    /**
     * 下一步
     */
    private void onNext(){

        // Each edit field is trimmed and then stripped of every space, e.g. " A 3 " becomes "A3";
        // the date text is taken unchanged because only the picker writes it.
        String factoryYard = mEdtUserFactoryYard.getText().toString().trim().replace(" ","");

        String department= mEdtUserDepartment.getText().toString().trim().replace(" ","");

        String productionLine= mEdtUserProductionLine.getText().toString().trim().replace(" ","");

        String jobNumber= mEdtUserJobNumber.getText().toString().trim().replace(" ","");

        String takeOfficeDate = mTvTakeOffeiceData.getText().toString();

        String money= mEdtUserMoney.getText().toString().trim().replace(" ","");

        // The company is validated by its displayed name. It is checked first, so a missing
        // company is reported before any other empty field.
        String companyid = mTvSelectCompanyName.getText().toString().trim().replace(" ","");
        if(TextUtils.isEmpty(companyid)){
             Toast toast = Toast.makeText(JobInfoActivity.this,Res.getString(R.string.plese_select_company),Toast.LENGTH_SHORT);
             toast.show();
             // The toast is shown and then reported to the GrowingIO agent; the return means
             // nothing is saved until every check passes.
             VdsAgent.showToast(toast);
             return;
        }
        if(TextUtils.isEmpty(factoryYard)){
            Toast toast = Toast.makeText(JobInfoActivity.this,Res.getString(R.string.plese_input_cq),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(department)){
            Toast toast = Toast.makeText(JobInfoActivity.this,Res.getString(R.string.plese_input_department),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(productionLine)){
            Toast toast = Toast.makeText(JobInfoActivity.this,Res.getString(R.string.plese_input_production_line),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(jobNumber)){
            Toast toast = Toast.makeText(JobInfoActivity.this,Res.getString(R.string.plese_input_user_job_number),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(takeOfficeDate)){
            Toast toast = Toast.makeText(JobInfoActivity.this,Res.getString(R.string.plese_select_you_take_office_data),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(money)){
            Toast toast = Toast.makeText(JobInfoActivity.this,Res.getString(R.string.plese_input_money),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        // The six values go to shared preferences under these fixed keys, and nothing is put in
        // the intent, so the next screen receives them only through these entries.
        AbSharedUtil.putString(JobInfoActivity.this,"USERFACTORYYARD", factoryYard);
        AbSharedUtil.putString(JobInfoActivity.this,"USERDEPARTMENT", department);
        AbSharedUtil.putString(JobInfoActivity.this,"USERRODUCTIONLINE", productionLine);
        AbSharedUtil.putString(JobInfoActivity.this,"USERWORKCODE", jobNumber);
        AbSharedUtil.putString(JobInfoActivity.this,"USERJOINJOB", takeOfficeDate);
        AbSharedUtil.putString(JobInfoActivity.this,"USERSYNTHESIZE",money);

        Intent intent = new Intent(JobInfoActivity.this, LenderUserInfoActivity.class);
        startActivity(intent);

    }



    /**
     * Entry point for other screens; the extra keys "companyid" and "companyName" must match the
     * ones read in onCreate.
     */
    public static void newIntace(Context mContext,String companyid,String companyName){
        Intent intent = new Intent(mContext,JobInfoActivity.class);
        intent.putExtra("companyid",companyid);
        intent.putExtra("companyName",companyName);

        mContext.startActivity(intent);
    }

    /**
     * Builds a new formatter on each call and returns a four-digit year, two-digit month and
     * two-digit day joined by hyphens, with zero padding (month 3 becomes "03").
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    Callback<BasicRequestResult,String>mSumbitJobInfoCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 marks a returned company choice. The id always replaces companyId, while
        // the name replaces the shown text only when it is non-empty.
        if(resultCode==100){
            String company_name = data.getStringExtra("USERCOMPANYNAME");
            companyId =  data.getStringExtra(Constant.USERCOMPANYID);
            if(!TextUtils.isEmpty(company_name)){
                mTvSelectCompanyName.setText(company_name);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same constant, so Umeng can pair
        // them and time the visit.
        MobclickAgent.onPageStart(MobEventConstant.chuangxin_jiedai_gongzuo);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.chuangxin_jiedai_gongzuo);
        MobclickAgent.onPause(this);
    }

    /**
     * Called for each FinishActivity event posted while this activity is registered, closing the
     * screen.
     */
    @Subscribe
    public void finishThis(FinishActivity a){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void getLendUserInfo(){
        // The task is built with this activity and the "userinfo" string, and its result reaches
        // the views only through the callback set below.
        TaskHelper<BankBorrowerBase,String>taskHelper = new TaskHelper<>();
        taskHelper.setTask(new GetLendedUserInfoTask(this, "userinfo"));
        taskHelper.setCallback(new Callback<BankBorrowerBase, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BankBorrowerBase bankBorrowerBase, String s) {
                // With no record the fields keep whatever they already show, including the
                // intent's company name.
                if(bankBorrowerBase==null){
                    return;
                }
                // A record overwrites every field, and its company name replaces the one passed in
                // the intent.
                mTvSelectCompanyName.setText(bankBorrowerBase.getCompanyName());
                mEdtUserFactoryYard.setText(bankBorrowerBase.getFactory());
                mEdtUserDepartment.setText(bankBorrowerBase.getDept());
                mEdtUserProductionLine.setText(bankBorrowerBase.getBeltline());
                mEdtUserJobNumber.setText(bankBorrowerBase.getEmpno());
                // The entry time comes as a numeric string. It is parsed to a long and formatted
                // by DateUtils, and it is skipped when empty so the date view keeps its current
                // text.
                if(!TextUtils.isEmpty(bankBorrowerBase.getEntryTime())){
                    mTvTakeOffeiceData.setText(DateUtils.getStringByFormat(Long.parseLong(bankBorrowerBase.getEntryTime())));
                }
                mEdtUserMoney.setText(bankBorrowerBase.getSalary());

            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        // Starts the fetch; the callback above is the only place its result is applied.
        taskHelper.execute();
    }
}
