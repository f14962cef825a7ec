/*
 * Runs an employee-assistant screen: a five-row list of self-service actions (clock-in, salary
 * check, interview, entry and leave registration) and a header with the user's company, name, ID
 * number and job state. Most requests go through the presenter, which answers through the refresh…
 * methods of EmploHelpContract.View. Three other requests use TaskHelper directly, and
 * onDestroyView cancels their Volley tags. Actions that need a login or a bound phone are checked
 * by IsLoginAndBindPhone with a pair of request codes, and refreshData resumes an action when a
 * RefreshUrl event carries one of those codes back. mCurrentClickId carries the tapped row from
 * requestRealName to refreshRellaynfo.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.AutoIntoCompanyIfBean;
import com.renmezo.youlan.mvp.model.enties.WelfareExchangeUrlData;
import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpInfo;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelperModel;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.mvp.model.enties.platform.WorkInfoData;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.renmezo.youlan.mvp.view.popularplatform.WebviewForPaltformActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.EmploHelper2Adapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.EmploHelpContract;
import com.renmezo.youlan.rxmvp.presenter.EmploHelpInfoPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.BasisTimesUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class EmploHelperFragement2 extends BaseMvpFragment<EmploHelpInfoPresenter> implements EmploHelpContract.View {


    /**
     * The ButterKnife-bound views are filled by the generated ViewBinder and nulled in its unbind,
     * so they can be used only while the fragment's view exists.
     */
    @Bind(R.id.employee_recyview)
    RecyclerView employee_recyview;
    private EmploHelper2Adapter emploHelper2Adapter;
    /**
     * These are the list rows built in initEmploHelperAdapter. Row index i is the position that
     * the click switch acts on, so reordering the source arrays changes which action a row runs.
     */
    private List<EmploHelperModel> emploHelperModels;
    private LinearLayoutManager mLayoutManager;
    @Bind(R.id.company_logo)
    ImageView company_logo;
    @Bind(R.id.img_assistant_go)
    ImageView img_assistant_go;
    @Bind(R.id.beloong_company)
    TextView beloong_company;
    @Bind(R.id.rl_userInfo)
    RelativeLayout rl_userInfo;
    @Bind(R.id.user_idcarrd)
    TextView user_idcarrd;
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.state_post_relat)
    RelativeLayout state_post_relat;
    @Bind(R.id.post_time)
    TextView post_time;
    @Bind(R.id.post_state)
    TextView post_state;
    /**
     * CompanyId and iscompany are written by refreshEmploInfo(EmploHelpInfo) and read by the
     * company-detail click. Until that response arrives, iscompany is false and the click does
     * nothing.
     */
    private String CompanyId;
    private boolean iscompany;
    /**
     * isOnJob is set to true only by requestWorkInfo, when isEntry is "1", and nothing here sets
     * it back to false.
     */
    private boolean isOnJob = false;//是否在职

    /**
     * These codes come in login/bind pairs, and each pair is a case in refreshData. The values
     * must stay distinct, because that switch cannot hold duplicate case labels.
     */
    private static final int mLoginEmployeeArchives = 45008000;//雇员-员工资料
    private static final int mBindEmployeeArchives = 45008101;//雇员-员工资料
    private static final int mLoginEmployeeSocial = 45008200;//雇员-社保
    private static final int mBindEmployeeSocial = 45008301;//雇员-社保
    private static final int mToLoginSalaryCheck = 45008800;//雇员-查询工资
    private static final int mToBindSalaryCheck = 45008901;//雇员-查询工资
    private static final int mLoginAutoLeave = 45008879;//雇员-自助离职
    private static final int mBindAutoLeave = 45008878;//雇员-自助离职
    private static final int mLoginAutoInto = 4500990;//雇员-自助入职
    private static final int mBindAutoInto = 4500991;//雇员-自助入职
    private static final int mLoginWelfareExchange = 4500992;//雇员-福利兑换
    private static final int mBindWelfareExchange = 4500993;//雇员-福利兑换

    /**
     * The customer-service chat code is paired with 0 as its bind code wherever it is passed to
     * isLoginOrBind.
     */
    private static final int mLoginKFValue = 908876600;//客服聊天

    /**
     * The sign pair is passed to isLoginOrBind for the clock-in row but has no case in
     * refreshData, so an event carrying it is ignored here. The three registration codes are
     * handled only by refreshData.
     */
    public static final int mToLoginSign = 45099898;//打卡
    public static final int mToBindSign = 45099897;//打卡
    public static final int mBindInterview = 90000000;//面试登记
    public static final int mBindentry = 90000001;//入职登记
    public static final int mBindleave = 90000002;//离职登记

    /**
     * -1 means no row has been tapped yet. refreshRellaynfo acts only on the values 2, 3 and 4.
     */
    private int mCurrentClickId = -1;

    /**
     * The arguments Bundle is empty. The fragment reads no arguments.
     */
    public static EmploHelperFragement2 newInstance() {
        Bundle args = new Bundle();
        EmploHelperFragement2 fragment = new EmploHelperFragement2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is built before the header request is sent, and both need the bound views, so this
     * must run after binding.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initEmploHelperAdapter();
        loadEmploInfo();
    }

    //初始化适配器
    public void initEmploHelperAdapter() {
        emploHelperModels = new ArrayList<>();
        // The five parallel arrays are read by the same index. loans sets the row count, so
        // titles, subTitles or contents being shorter would throw ArrayIndexOutOfBoundsException
        // in the loop.
        int[] loans = new int[]{R.mipmap.pushcard, R.mipmap.checkwage, R.mipmap.interview, R.mipmap.entry, R.mipmap.dimission};

        String[] titles = new String[]{"打卡", "查工资", "面试登记", "入职登记", "自助离职"};

        String[] subTitles = new String[]{"满天薪", "薪资福利", "自助服务", "自助服务", "自助服务"};

        String[] contents = new String[]{
                "自从有了满天薪，从此工资都能日结啦",
                "每月工资明细一目了然",
                "线上自助面试登记",
                "线上自助入职登记",
                "线上自助离职"
        };

        for (int i = 0; i < loans.length; i++) {
            EmploHelperModel emploHelperModel = new EmploHelperModel();
            emploHelperModel.setImageResource(loans[i]);
            emploHelperModel.setTitle(titles[i]);
            emploHelperModel.setSubTitle(subTitles[i]);
            emploHelperModel.setContent(contents[i]);
            emploHelperModels.add(emploHelperModel);
        }


        // This is a vertical layout that is not reversed, so row 0 is at the top.
        mLayoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);

        emploHelper2Adapter = new EmploHelper2Adapter(employee_recyview);
        // setHasFixedSize tells RecyclerView that changes to the adapter's content do not change
        // the list's own size.
        employee_recyview.setHasFixedSize(true);
        employee_recyview.setLayoutManager(mLayoutManager);
        emploHelper2Adapter.setData(emploHelperModels);
        employee_recyview.setAdapter(emploHelper2Adapter);
        emploHelper2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Row 0 opens the platform activity with type 74 once the login and phone-binding
                // check passes. Row 1 opens the month picker. Rows 2 to 4 first request real-name
                // data, and the reply chooses the registration query.
                switch (position) {
                    case 0: {//打卡
                        // When the check returns false, nothing more happens here. A later event
                        // carrying the sign codes is not handled by refreshData, whereas the
                        // salary codes used for row 1 are.
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 74);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                    }
                    break;
                    case 1: {//查工资
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                            showMonthDayPicker();
                            Log.d("gongzi", "onViewClicked: case R.id.ll_check_salary_two: ");

                        }
                    }
                    break;
                    // Cases 2 and 3 fall through to case 4, so the three rows share one call that
                    // receives their position.
                    case 2://面试登记
                    case 3://入职登记
                    case 4: {//自助离职
                        requestRealName(position);
                    }
                    break;
                }
            }
        });
    }

    //获取打卡信息
    public void loadEmploInfo() {
        // The request is sent only when a security mobile is stored. Without one, the header keeps
        // its layout defaults.
        String mobile = AbSharedUtil.getString("securityMobile");
        if (!StringUtils.isEmpty(mobile)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", ParamUtils.getToken());
            params.put("client_id", ParamUtils.getClientId());
            params.put("appkey", ParamUtils.getAppKey());
            params.put("mobile", mobile);
            // getPresenter builds a new EmploHelpInfoPresenter bound to this fragment on every
            // call.
            getPresenter().setEmploParames(params);
        }
    }

    @Override
    protected EmploHelpInfoPresenter getPresenter() {
        // This creates a fresh presenter on each call, with this fragment as its view.
        // requestRealName uses the mPresenter field of BaseMvpFragment instead.
        return new EmploHelpInfoPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.employee_helper2;
    }

    @Subscribe
    public void refreshData(RefreshUrl url) {
        if (url == null) {
            return;
        }
        switch (url.getmValue()) {
            case mLoginEmployeeArchives://雇员-员工资料
            case mBindEmployeeArchives://雇员-员工资料
            {
                // The staff-archive and social-security codes both trigger only requestWorkInfo,
                // which updates isOnJob.
                requestWorkInfo();
                break;
            }
            case mLoginEmployeeSocial://雇员-社保
            case mBindEmployeeSocial: {//雇员-社保
                requestWorkInfo();
                break;
            }
            case mToLoginSalaryCheck:
            case mToBindSalaryCheck: {
                showMonthDayPicker();
            }
            break;
            case mLoginAutoInto:
            case mBindAutoInto:
                // An empty id is sent to the entry-redirect request.
                dealAutoeIntoCompany("");
                break;
            case mLoginWelfareExchange:
            case mBindWelfareExchange:
                requestWelfareExchangeUrl();
                break;
            //自助离职
            case mLoginAutoLeave:
            case mBindAutoLeave: {
                // The leave codes open AutoJobFragment directly, with no allowStatus check,
                // whereas the leave row goes through refreshLeaveCompanyInfo.
                start(AutoJobFragment.newInstance("", true));
                break;
            }
            case mBindInterview:
                // The header reload and the registration query are sent one after the other
                // without waiting, so their replies can arrive in either order.
                loadEmploInfo();
                setEmploInterviewParams();
                break;
            case mBindentry:
                loadEmploInfo();
                setEntryCompanyParams();
                break;
            case mBindleave:
                loadEmploInfo();
                setLeaveCompanyParams();
                break;
            case mLoginKFValue: {
                // The check runs again with the same code and 0. If it still fails, the chat is
                // not opened.
                if (!IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mLoginKFValue, 0)) {
                    return;
                }
                // This intent carries the same extras as the tv_kefu_tv click: a fixed service
                // user id under three keys, plus the stored user name and, when one is stored, the
                // avatar path.
                Intent intent_kefu = new Intent(_mActivity, ChatActivity.class);
                intent_kefu.putExtra("toUserName", Res.getString(R.string.ylkf));
                intent_kefu.putExtra("userId", "youlankefu");
                intent_kefu.putExtra("userid", "youlankefu");
                intent_kefu.putExtra("fromUserid", "youlankefu");
                intent_kefu.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                    intent_kefu.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
                }
                intent_kefu.putExtra("toUserLogo", "");
                startActivity(intent_kefu);
            }
            break;

        }
    }

    @OnClick({R.id.rl_back, R.id.tv_kefu_tv, R.id.intocompanydetail_rela})
    public void onViewClicked(View view) {
        // This check adds a second guard on top of the DebouncingOnClickListener that the binder
        // attaches.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back: {
                _mActivity.onBackPressed();
            }
            break;
            case R.id.tv_kefu_tv: {
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mLoginKFValue, 0)) {
                    Intent intent_kefu = new Intent(_mActivity, ChatActivity.class);
                    intent_kefu.putExtra("toUserName", Res.getString(R.string.ylkf));
                    intent_kefu.putExtra("userId", "youlankefu");
                    intent_kefu.putExtra("userid", "youlankefu");
                    intent_kefu.putExtra("fromUserid", "youlankefu");
                    intent_kefu.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                        intent_kefu.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
                    }
                    intent_kefu.putExtra("toUserLogo", "");
                    startActivity(intent_kefu);
                }
            }
            break;
            case R.id.intocompanydetail_rela: {
                // The company page opens only when the last header response had a company name and
                // a non-empty company id.
                if (iscompany && !StringUtils.isEmpty(CompanyId)) {
                    intoCompanyDetail(CompanyId, "");
                }
            }
            break;
        }
    }


    private void requestRealName(int position) {
        // The position is stored before the request so that the reply can tell which registration
        // query to send.
        mCurrentClickId = position;
        Map<String, String> params = new HashMap<>();
        params.put("clientId", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        mPresenter.setRellayParames(params);
    }

    @Override
    public void refreshRellaynfo(UserReallyIdcardBean data) {
        // The returned data is not read. The last tapped row alone decides the follow-up: for
        // example, tapping row 3 stores 3, and the reply starts setEntryCompanyParams. A value
        // outside 2 to 4 does nothing.
        switch (mCurrentClickId) {
            case 2: {//面试登记
                setEmploInterviewParams();
            }
            break;
            case 3: {//入职登记
                setEntryCompanyParams();
            }
            break;
            case 4: {//自助离职
                setLeaveCompanyParams();
            }
            break;
        }
    }

    //实名认证
    public void intoReallyUserName(int formType) {
        Bundle bundle = new Bundle();
        bundle.putInt("formType", formType);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    //面试登记
    public void setEmploInterviewParams() {
        // Only the interview query needs the stored security mobile. Without one, no request is
        // sent and no message is shown.
        String mobile = AbSharedUtil.getString("securityMobile");
        if (!StringUtils.isEmpty(mobile)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", ParamUtils.getToken());
            params.put("client_id", ParamUtils.getClientId());
            params.put("appkey", ParamUtils.getAppKey());
            params.put("mobile", mobile);
            getPresenter().setEmploInterviewParames(params);
        }
    }

    //入职登记
    public void setEntryCompanyParams() {
        // Unlike the interview query, entry and leave registration send only the token, client id
        // and app key.
        Map<String, String> params = new HashMap<>();
        params.put("token", ParamUtils.getToken());
        params.put("client_id", ParamUtils.getClientId());
        params.put("appkey", ParamUtils.getAppKey());
        getPresenter().setEmploEntryParames(params);
    }

    //离职登记
    public void setLeaveCompanyParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ParamUtils.getToken());
        params.put("client_id", ParamUtils.getClientId());
        params.put("appkey", ParamUtils.getAppKey());
        getPresenter().setEmploLeaveParames(params);
    }

    /**
     * 请求员工信息
     */
    private void requestWorkInfo() {
        // The tag "requestWorkInfo" ties this request to both the dialog's cancel listener and
        // onDestroyView, so either can drop it.
        Uri.Builder builder = Uri.parse("https://life-api.uat.app.example/api/hro/employeeserver/employeeServerHome").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper taskHelper = new TaskHelper<>();

        Log.d("dev builder=", builder.build().getPath());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder,
                "requestWorkInfo", 0, WorkInfoData.class));
        taskHelper.setCallback(new Callback<WorkInfoData, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog can be cancelled. Cancelling it closes the dialog and cancels
                // the tagged request.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestWorkInfo");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, WorkInfoData data, String taskId) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // isOnJob changes only when the status is "success" and isEntry is "1".
                        // Any other reply leaves it as it was.
                        if (data != null && data.getStatus() != null && data.getStatus().equals("success")) {
                            if (data.getIsEntry() != null && data.getIsEntry().equals("1")) {
                                isOnJob = true;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int taskId, long total, long pos, Object data) {

            }
        });
        taskHelper.execute();
    }

    @Override
    public void refreshChaxungongzi(LanBeiSalaryUrl data) {
        Log.d("gongzi", "SUCESS   data.getStatus(): " + data.getStatus() + "getDetailsUrl" + data.getDetailsUrl());
        // When the status is "success", the detail URL opens in WebViewForIntroInfoActivity with
        // type 17. Any other status shows a failure toast.
        if (data.getStatus().equals("success")) {
            Bundle bundle = new Bundle();
            bundle.putString("weburl", data.getDetailsUrl());
            bundle.putString("title", "工资详情");
            bundle.putInt("type", 17);
            WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
        } else
            ToastUtil("工资查询失败");
    }

    /**
     * 选择年月
     */
    private void showMonthDayPicker() {
        // The day is hidden, so only the year and month matter. For example, confirming year 2021
        // and month 3 yields "2021-03", because %02d pads the month to two digits.
        BasisTimesUtils.showDatePickerDialog(getContext(), true, "请选择年月", 2020, 6, 28, new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                Log.d("tag", year + "-" + month + "-" + day);
                String time = String.format("%d-%02d", year, month);
                isCheckSalaryPasswordSet(time);
            }

            @Override
            public void onCancel() {
                Log.d("tag", "cancle");
            }
        }).setDayGone();//设置不显示day，显示"年-月"
    }


    //查询工资
    private void isCheckSalaryPasswordSet(String months) {
        // This sends the selected month with the client id, token and app key to the presenter's
        // chaxungongzi.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        params.put("appkey", "YOUR_APP_KEY");
        params.put("month", months);
        getPresenter().chaxungongzi(params);
    }

    /**
     * 请求福利兑换url
     */
    private void requestWelfareExchangeUrl() {
        TaskHelper taskHelper = new TaskHelper<>();
        // The request sends only the app key and branch id. The first banner's resource link
        // becomes the page URL.
        Uri.Builder builder = Uri.parse("https://life-api.uat.app.example/api/platform/v6/index/findCompanyWelfareBanner").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("branch_id", ParamUtils.getBranchId());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity,
                builder, "requestWelfareExchangeUrl", 0, WelfareExchangeUrlData.class));
        taskHelper.setCallback(new Callback<WelfareExchangeUrlData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, WelfareExchangeUrlData data, String taskId) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // The checks run in order, and each one guards the dereference in the
                        // next, so a null body, a non-success status, an empty list or a missing
                        // resource all end in the same error toast.
                        if (data == null || !TextUtils.equals(data.getStatus(), "success") || data.getData() == null || data.getData().size() == 0 || data.getData().get(0).getResource() == null) {
                            Toast.makeText(_mActivity, "出错了！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", data.getData().get(0).getResource().getLinkUrl());
                        bundle.putString("title", "福利兑换");
                        // The link opens in WebviewForPaltformActivity with type 15.
                        bundle.putInt("type", 15);
                        WebviewForPaltformActivity.newIntance(_mActivity, bundle);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int taskId, long total, long pos, Object data) {

            }
        });
        taskHelper.execute();
    }

    /**
     * 自助入职：简历和身份证都已完善时进入入职页，否则先完善简历
     *
     * @param id 入职id
     */
    public void dealAutoeIntoCompany(String id) {
        TaskHelper taskHelper = new TaskHelper<>();
        // Unlike the other requests, this one takes the client id from UserUtils.getDeviceIds and
        // the token from shared preferences.
        Uri.Builder builder = Uri.parse("https://life-api.uat.app.example/rest/v1/entryDimissionInfo/entryInfoRedirect").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("id", id);
        Log.d("builder=", builder.build().getPath());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder,
                "dealAutoeIntoCompany", 1, AutoIntoCompanyIfBean.class));
        taskHelper.setCallback(new Callback<AutoIntoCompanyIfBean, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, AutoIntoCompanyIfBean data, String taskId) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // Only code 10000 is acted on. Any other code, or a null body, ends
                        // silently.
                        if (data != null && data.getCode() == 10000) {
                            if (data.getData() != null) {
                                AutoIntoCompanyIfBean.DataBean bean = data.getData();
                                if (bean != null) {
                                    boolean resume = bean.isIsResumePerf();
                                    boolean idCard = bean.isIsIdCardPerf();
                                    // With both the resume and the ID card complete, the entry
                                    // page opens. With the resume missing, the resume editor
                                    // opens. With the resume complete but the ID card missing,
                                    // nothing happens.
                                    if (resume && idCard) {
                                        start(AutoIntoCompanyFragment.newInstance("", true));
                                    } else {
                                        if (!resume) {//先完成简历
                                            start(MyUserBasicResumeInfoFragment.newInstance("directbaseresume", 0, 2));
                                        }
                                    }

                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int taskId, long total, long pos, Object data) {

            }
        });
        taskHelper.execute();


    }

    @Override
    public void onDestroyView() {
        // The tagged requests are cancelled when the view is destroyed. Requests sent through the
        // presenter are not cancelled here.
        super.onDestroyView();
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
        MyVolley.cancleQueue("requestBannerInfo");
        MyVolley.cancleQueue("requestWorkInfo");
        MyVolley.cancleQueue("dealAutoeIntoCompany");
        MyVolley.cancleQueue("requestWelfareExchangeUrl");
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    @Override
    public void refreshEmploInfo(EmploHelpInfo data) {
        // CompanyId is overwritten on every valid response, even with null. The name and ID rows
        // are only ever made visible here, never hidden again.
        if (data != null && data.getData() != null) {
            EmploHelpInfo.DataBean bean = data.getData();
            EmploHelpInfo.DataBean.StaffAssistantVoBean staffAssistantVo = bean.getStaffAssistantVo();
            if (staffAssistantVo != null) {
                String companyName = staffAssistantVo.getCompanyName();
                String EhrJobApplyTime = staffAssistantVo.getEhrJobApplyTime();
                String companyLogo = staffAssistantVo.getCompanyLogo();
                int checkStatus = staffAssistantVo.getCheckStatus();
                CompanyId = staffAssistantVo.getCompanyId();
                // A company counts as known only when its name is non-empty. An id without a name
                // still leaves the company-detail click inactive.
                if (!StringUtils.isEmpty(companyName)) {
                    iscompany = true;
                } else {
                    iscompany = false;
                }
                if (!StringUtils.isEmpty(staffAssistantVo.getIdCards())) {
                    rl_userInfo.setVisibility(View.VISIBLE);
                    user_idcarrd.setText(staffAssistantVo.getIdCards());
                }
                if (!StringUtils.isEmpty(staffAssistantVo.getFullName())) {
                    rl_userInfo.setVisibility(View.VISIBLE);
                    username.setText(staffAssistantVo.getFullName());
                }
                dealIntoCompanyState(iscompany, companyName, EhrJobApplyTime, companyLogo, checkStatus);
            }
        }
    }

    @Override
    public void refreshEmploInfo(EmploInterviewBean data) {
        if (data != null) {
            EmploInterviewBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                // allowStatus 1 opens the interview form, 2 shows a toast, and any other value
                // does nothing. Unlike the entry and leave replies, no code check is made.
                int status = dataBean.getAllowStatus();
                if (status == 1) {//允许登记
                    start(EmploInterviewRegiterFragment.newInstance("", false, null));
                } else if (status == 2) {
                    Toast.makeText(_mActivity, "当前没有面试登记..", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void refreshEmploEntryInfo(EmploEntryInfoBean data) {
        // A reply is used only when its code is 10000.
        if (data != null && data.getCode() == 10000) {
            EmploEntryInfoBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                int status = dataBean.getAllowStatus();
                if (status == 1) {//允许登记
                    start(EmploIntoCompanyFragment.newInstance("", false, null));
                } else if (status == 2) {
                    Toast.makeText(_mActivity, "当前没有入职登记..", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void refreshLeaveCompanyInfo(EmploHelpLeaveBean data) {
        // As with entry registration, the reply needs code 10000, and an allowed status opens
        // AutoJobFragment.
        if (data != null && data.getCode() == 10000) {
            EmploHelpLeaveBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                int status = dataBean.getAllowStatus();
                if (status == 1) {//允许登记
                    start(AutoJobFragment.newInstance("", true));
                } else if (status == 2) {
                    Toast.makeText(_mActivity, "当前没有离职登记..", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //处理入职信息
    public void dealIntoCompanyState(boolean iscompany, String companyname, String ehrJobApplyTime, String logourl, int checkstatus) {
        if (iscompany) {
            // A space is appended after the company name. The logo URL goes straight to Glide.
            beloong_company.setText(companyname + " ");
            company_logo.setVisibility(View.VISIBLE);
            Glide.with(_mActivity).load(logourl).into(company_logo);
            if (!StringUtils.isEmpty(ehrJobApplyTime)) {
                state_post_relat.setVisibility(View.VISIBLE);
                // A time containing "年" counts as already formatted and is shown as it is. Any
                // other value is parsed as epoch milliseconds and shown as yyyy-MM-dd followed by
                // "-至今".
                boolean isTime = ehrJobApplyTime.contains("年");
                if (isTime) {
                    post_time.setText(ehrJobApplyTime);
                } else {
                    String time = DateUtils.formatMilliseconds(Long.valueOf(ehrJobApplyTime), "yyyy-MM-dd");
                    post_time.setText(time + "-至今");
                }
                // checkStatus 1 shows the on-job label, and any other value shows the left-job
                // label.
                if (checkstatus == 1) {
                    post_state.setText("在职");
                } else {
                    post_state.setText("离职");
                }
            } else {
                // Without an apply time, the state row is still shown, but post_time keeps its
                // layout text.
                state_post_relat.setVisibility(View.VISIBLE);
                if (checkstatus == 1) {
                    post_state.setText("在职");
                } else {
                    post_state.setText("离职");
                }
            }
        } else {
            // With no company, the logo, the state row and the assistant arrow are hidden. Nothing
            // in this method shows the arrow again.
            beloong_company.setText("你还没有入职任何企业，找个好工作报名啊...");
            state_post_relat.setVisibility(View.GONE);
            company_logo.setVisibility(View.GONE);
            img_assistant_go.setVisibility(View.GONE);
        }
    }

    //企业主页
    public void intoCompanyDetail(String companyId, String brachId) {
        // The URL is built before the empty-id check. CircledoingActivity opens only for a
        // non-empty id.
        String companyurl = StringUtils.getCompanyHomeUrl(_mActivity, companyId, brachId, "");
        if (!StringUtils.isEmpty(companyId)) {
            CircledoingActivity.newIntance(_mActivity, companyurl, "企业主页", "企业主页", companyId, "zhiwei");
        }
    }
}
