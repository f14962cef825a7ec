/*
 * Lets a company create or edit a job posting by choosing a job type, a work nature and a work
 * location, and typing a description, then submitting it through the presenter. If opened with a
 * workId, it first loads the existing posting and fills every field from it. The fragment's fields
 * hold the shared form state. The tag grid, the type picker result, the location banner, the map
 * picker and the loaded detail all write into that state, and issueWork reads it back into a JSON
 * body. Presenter results come back through the refresh callbacks, which stop the loading dialog,
 * update the form or route to login when the code is EX999.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.userresume.ProvinceCityAreaBean;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.CompanyIssueJobContract;
import com.renmezo.youlan.rxmvp.data.model.IssueWorkDetailModel;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.data.model.TencentMapBean;
import com.renmezo.youlan.rxmvp.presenter.CompanyIssueJobPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.MapWebViewActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.SoftHideKeyBoardUtil;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.MyImageSpan;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class CompanyIssueJobFragment extends BaseMvpFragment<CompanyIssueJobPresenter> implements EasyPermissions.PermissionCallbacks,CompanyIssueJobContract.View,LocationMyaddress.locatioMyAddress {
    /**
     * Request code passed to EasyPermissions for the coarse and fine location request;
     * onPermissionsGranted reacts only to this code.
     */
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;

    @BindView(R.id.et_work_detail)
    EditText et_work_detail;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_all_job)
    TextView tv_all_job;
    @BindView(R.id.tv_half_job)
    TextView tv_half_job;
    @BindView(R.id.tv_practise_job)
    TextView tv_practise_job;
    @BindView(R.id.tv_select_type_content)
    TextView tv_select_type_content;
    @BindView(R.id.tv_select_address_content)
    TextView tv_select_address_content;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_work_type)
    LinearLayout ll_work_type;
    @BindView(R.id.ll_work_nature)
    LinearLayout ll_work_nature;
    @BindView(R.id.ll_work_address)
    LinearLayout ll_work_address;
    @BindView(R.id.ll_work_detail)
    LinearLayout ll_work_detail;
    @BindView(R.id.ll_botttomlayout)
    LinearLayout ll_botttomlayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Work-nature toggles in index order full-time, part-time, practice, so an index 0 to 2 in
     * workNature picks the matching view, as refreshIssueWorkDetail does with
     * textViews[workNature].
     */
    private TextView[] textViews;

    private String tip ="发布招工信息即表示遵守《优蓝招聘招工信息发布规则》，如果违反规则可能导致您的账号异常。";
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    /**
     * Selected type name and its three-level code string, for example "10,1010,101010"; both must
     * be non-empty for the picker to receive a preselected tag.
     */
    private String jobType,jobTypeCode;//工种
    /**
     * Taken when the fragment is constructed; issueWork reads it again if no existing posting was
     * loaded, and refreshIssueWorkDetail overwrites it with the posting's owner.
     */
    private String createUserId = ParamUtils.getUserId();
    /**
     * Index into textViews, sent to the server as a string; 0 is the default that initView
     * selects.
     */
    private int workNature = 0;
    private String workId;
    /**
     * Address text returned by the map picker; refreshAddressAnalysis prefers it over the
     * looked-up address when the lookup came from that picker (type 0).
     */
    private String addr;
    private StringTagAdapter mAdapter;
    /**
     * Non-null once a posting has been loaded or just submitted; its presence decides whether
     * issueWork refreshes createUserId and whether refreshIssueWork builds a new DataBean.
     */
    private IssueWorkDetailModel.DataBean issueWorkDetailData;

    /**
     * Request codes handed to the login and bind-phone helper, so the login or bind screen opened
     * for a submit attempt can be told apart.
     */
    private int mToLoginIssue = 644666;
    private int mToBindIssue = 644667;
    /**
     * Hot job types shown as tags, each pairing a name with a code list of two, four and six
     * digits, where each code is a prefix of the next, for example 10, 1010, 101010.
     */
    private String[][] jobTypeArr = {{"操作工", "10,1010,101010"}, {"分拣员", "12,1211,121110"},
            {"电话客服", "17,1715,171514"}, {"客服专员/助理", "17,1715,171510"},
            {"焊工", "10,1011,101119"}, {"其它", "19,1911,191113"},
            {"销售代表", "11,1111,111115"}, {"服务员", "17,1712,171210"},
            {"市场专员", "11,1111,111111"}};
    /**
     * Built from jobTypeArr in initData: the tag names in order, and a map from name to code used
     * when a tag gives no code of its own.
     */
    private Map<String, String> hotWorkMap = new HashMap<>();
    private ArrayList<String> hotWorks = new ArrayList<>();
    private LocationMyaddress mLocationMyAddress;

    /**
     * Current work location, written only through changeAddress; province, city and district codes
     * come from the area lookup, or from a loaded posting.
     */
    private String workProvinceCode;
    private String workAddress;
    private String workLongitude;
    private String workLatitudes;
    private String workCityCode;
    private String workDistCode;


    /**
     * Puts the id into the arguments bundle that onCreate reads; pass null or an empty string to
     * create a new posting instead of editing one.
     */
    public static CompanyIssueJobFragment newInstance(String workId){
        CompanyIssueJobFragment companyIssueJobFragment = new CompanyIssueJobFragment();
        Bundle args = new Bundle();
        args.putString("workId",workId);
        companyIssueJobFragment.setArguments(args);
        return companyIssueJobFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the helper on the hosting activity when the fragment is created. getArguments()
        // must be non-null here, so the fragment has to be built through newInstance.
        SoftHideKeyBoardUtil.assistActivity(_mActivity);
        Bundle args = getArguments();
        workId = args.getString("workId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_issue_job;
    }



    @Override
    protected CompanyIssueJobPresenter getPresenter() {
        return new CompanyIssueJobPresenter(_mActivity,this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // initData must run before initView, because switchTextSelected walks textViews and the
        // tag adapter is built from hotWorks, and both are filled in initData. Location starts
        // after the form is ready, whether or not a posting is being loaded.
        super.onLazyInitView(savedInstanceState);
        initData();
        initView();
        if (!TextUtils.isEmpty(workId)){
            getIssueWork();
        }
        startLoction();

    }

    private void initData() {
        for (String[] ss : jobTypeArr) {
            hotWorks.add(ss[0]);
            hotWorkMap.put(ss[0], ss[1]);
        }
        // Order must match the workNature values 0, 1 and 2 that onViewClicked assigns.
        textViews = new TextView[]{tv_all_job,tv_half_job,tv_practise_job};

    }

    private void initView() {
        switchTextSelected(tv_all_job);
        // The clickable span covers indexes 0 to 14, the full length of this 14-character
        // bracketed title, so the whole title opens the rules page.
        SpannableString ss = new SpannableString("《优蓝招聘招工信息发布规则》");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                CircledoingActivity.newIntance(_mActivity,"https://act.recruit.example/appHtml/releaseRules.html","优蓝招聘招工信息发布规则","");
            }
        },0,14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_tip.append("发布招工信息即表示遵守");
        tv_tip.append(ss);
        tv_tip.append("，如果违反规则可能导致您的账号异常。");
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tv_tip.setMovementMethod(LinkMovementMethod.getInstance());

        et_work_detail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 一定要在edittext里面有滑动事件
                boolean canScrollVertically = v.canScrollVertically(1);
                boolean canScrollVertically1 = v.canScrollVertically(-1);
                // When the text cannot scroll further down on ACTION_DOWN, or further up on
                // ACTION_UP, the parent scroll view may take the gesture; otherwise the parent is
                // told not to intercept. Returning false lets the EditText still handle the event
                // itself.
                if ((!canScrollVertically&&event.getAction()==MotionEvent.ACTION_DOWN)||(!canScrollVertically1&&event.getAction()==MotionEvent.ACTION_UP)) {
                    // 在edittext底部向下滑动，还要让外层scrollview 滑动
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }else{
                    // 让自己edittext 滚动，不要传递给父容器
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


        // The subscribe listener reacts only while the layout's mode equals this value 1.
        flow_layout.setMode(1);
        mAdapter = new StringTagAdapter(_mActivity,hotWorks,null,109);
        // The adapter is given the hot-work names with no initial selection, and selection changes
        // are sent to onFlexboxSubscribeListener.
        mAdapter.setLineNum(3);
        flow_layout.setAdapter(mAdapter);
        mAdapter.setOnSubscribeListener(onFlexboxSubscribeListener);
    }

    private OnFlexboxSubscribeListener<String> onFlexboxSubscribeListener = new OnFlexboxSubscribeListener<String>() {
        @Override
        public void onSubscribe(List<String> selectedItem) {
            if (flow_layout.getMode() == 1) {
                // Passes an empty code so changeJobType looks the code up in hotWorkMap by the
                // tapped name.
                changeJobType(selectedItem.get(0),"");
            }
        }
    };

    /**
     * 选择工种
     * @param mJobType
     */
    public void changeJobType(String mJobType,String mJobTypeCode){
        // An empty mJobTypeCode means the name came from a hot tag, so the code is taken from
        // hotWorkMap. The tag stays highlighted only when the final code equals that tag's table
        // code. For example, the picker returning the welder name with "10,1011,101119" highlights
        // it, while any other code clears every tag selection.
        jobType = mJobType;
        if (TextUtils.isEmpty(mJobTypeCode)){
            jobTypeCode = hotWorkMap.get(jobType);
        }else{
            jobTypeCode = mJobTypeCode;
        }
        tv_select_type_content.setText(jobType);
        tv_select_type_content.setTextColor(getResources().getColor(R.color.color_333333));
        ArrayList<String> selectItems = new ArrayList<>();
        if (jobTypeCode.equals(hotWorkMap.get(jobType))) {
            selectItems.add(mJobType);
        }
        mAdapter.setSelectItems(selectItems);
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ll_close, R.id.ll_location,R.id.ll_select_work_type, R.id.tv_all_job, R.id.tv_half_job, R.id.tv_practise_job,R.id.ll_more_job_type,R.id.tv_select_type,R.id.ll_select_work_address,R.id.tv_select_address,R.id.ll_issue,R.id.rl_back})
    public void onViewClicked(View view) {
        //防止双击操作
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_close:
                ll_location.setVisibility(View.GONE);
                break;
            case R.id.ll_issue:
                // Submits only when the helper confirms the user is logged in and has a bound
                // phone; it is given the login and bind request codes for the screens it may open.
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mToLoginIssue, mToBindIssue)) {
                    issueWork();
                }
                break;
            case R.id.ll_location:
                // Builds a "latitude,longitude" string from the position stored under USERLATITUDE
                // and USERLONGITUDE; type 1 marks a lookup from the current-location banner, which
                // is hidden on success.
                getAddressAnalysis(AbSharedUtil.getString(_mActivity, "USERLATITUDE") + "," + AbSharedUtil.getString(_mActivity, "USERLONGITUDE"),1);
                break;
            case R.id.tv_select_type:
            case R.id.ll_select_work_type:
            case R.id.ll_more_job_type:
                // Opens the full job-type picker (type 100, request 101) with the current choice
                // as a single preselected tag, or with an empty list when nothing is chosen yet.
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 100);
                    ArrayList<JobTypeDataModel.JobTypeThree> mSelectTag = new ArrayList<>();
                    if (!TextUtils.isEmpty(jobType)&&!TextUtils.isEmpty(jobTypeCode)){
                        JobTypeDataModel.JobTypeThree jobTypeThree = new JobTypeDataModel.JobTypeThree();
                        jobTypeThree.setPostName(jobType);
                        jobTypeThree.setCode(jobTypeCode);
                        mSelectTag.add(jobTypeThree);
                    }
                    intent.putExtra("mSelectTag", mSelectTag);
                    intent.putExtra("fromPage", "issue");
                    startActivityForResult(intent, 101);
                }

                break;
            case R.id.tv_select_address:
            case R.id.ll_select_work_address:
                // The map picker (request 102) opens only when both location permissions are held;
                // otherwise permission is requested, and a later grant runs initLocation rather
                // than opening the picker.
                if (EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.d("tag", "手机有定位权限，开始定位");
                    startActivityForResult(new Intent(_mActivity,MapWebViewActivity.class),102);
                } else {
                    Log.d("tag", "手机无定位权限，开始申请定位权限");
                    EasyPermissions.requestPermissions(mContext
                            , getString(R.string.phone_location), RC_LOCATION_CONTACTS_PERM
                            , Manifest.permission.ACCESS_COARSE_LOCATION
                            , Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            // Each nature toggle stores its index and moves the highlight; the index matches the
            // textViews position.
            case R.id.tv_all_job:
                workNature=0;
                switchTextSelected(tv_all_job);

                break;
            case R.id.tv_half_job:
                workNature=1;
                switchTextSelected(tv_half_job);

                break;
            case R.id.tv_practise_job:
                workNature=2;
                switchTextSelected(tv_practise_job);

                break;
        }

    }
    /**
     * Clears all three toggles and then selects one, so exactly one nature shows as selected.
     */
    private void switchTextSelected(TextView view){
        for (TextView textView : textViews) {
            setTextSelected(textView,false);
        }
        setTextSelected(view,true);
    }
    public void setTextSelected(TextView textView, boolean isSelected) {

        textView.setSelected(isSelected);
        // Selected views use the accent color, the rest the grey color.
        textView.setTextColor(isSelected ? getResources().getColor(R.color.color_11BCB6)
                : getResources().getColor(R.color.color_666666));
    }
    // 权限
    private void startLoction() {
        // Locates at once if both location permissions are held; otherwise the result arrives
        // through onRequestPermissionsResult and then onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.d("tag", "手机有定位权限，开始定位");
            initLocation();
        } else {
            Log.d("tag", "手机无定位权限，开始申请定位权限");
            EasyPermissions.requestPermissions(mContext
                    , getString(R.string.phone_location), RC_LOCATION_CONTACTS_PERM
                    , Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }
    public void initLocation() {//开始定位
        // Registers this fragment as the callback, so onSuccess or onFailue runs when locating
        // ends.
        mLocationMyAddress = new LocationMyaddress();
        mLocationMyAddress.setmLoactionMyAddress(this);
        mLocationMyAddress.initLocation();
    }
    @Override
    public void onSuccess() {
        try {
            // View changes are posted to the UI thread. Any exception thrown while posting is
            // caught and ignored.
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String address = AbSharedUtil.getString(_mActivity, "USER_ADDRESS");
                    // The banner is shown only when a USER_ADDRESS value is stored.
                    ll_location.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
                    //设置图片
                    SpannableString spannableString = new SpannableString("  选择 " + address + " 为工作地点");
                    MyImageSpan span = new MyImageSpan(mContext, R.mipmap.now_location);
                    spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_location.setText(spannableString);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailue(String desc) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed location hides the banner; the reason text is not shown.
                ll_location.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //申请成功
        if (requestCode == RC_LOCATION_CONTACTS_PERM) {
            //定位权限申请成功
            initLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hides the current-location banner for any denied request, whatever its request code.
        ll_location.setVisibility(View.GONE);
    }

    /**
     * 获取发布的招工信息
     */
    public void getIssueWork() {
        // The posting id is the only parameter; the reply arrives in refreshIssueWorkDetail.
        Map<String, String> map = new HashMap<>();
        map.put("id", workId);
        getPresenter().getIssueWorkDetail(map);
    }

    @Override
    public void refreshIssueWorkDetail(IssueWorkDetailModel issueWorkDetailModel) {
        // On success, the loaded values replace the form state before the views are updated, so
        // the later changeJobType and changeAddress calls receive the server's codes. On failure,
        // code EX999 leads to login with the submit request code, and any other failure shows the
        // server message.
        if (issueWorkDetailModel.isSuccess() && issueWorkDetailModel.getData()!=null) {
            issueWorkDetailData = issueWorkDetailModel.getData();

            workId = issueWorkDetailData.getId();
            workNature = issueWorkDetailData.getWorkNature();
            jobType = issueWorkDetailData.getJobType();
            jobTypeCode = issueWorkDetailData.getJobTypeCode();
            workProvinceCode = issueWorkDetailData.getWorkProvinceCode();
            workCityCode = issueWorkDetailData.getWorkCityCode();
            workDistCode = issueWorkDetailData.getWorkDistCode();
            workAddress = issueWorkDetailData.getWorkAddress();
            workLongitude = issueWorkDetailData.getWorkLongitude();
            workLatitudes = issueWorkDetailData.getWorkLatitude();
            createUserId = issueWorkDetailData.getCreateUserId();
            // Relies on the server's workNature being 0, 1 or 2 to index textViews.
            switchTextSelected(textViews[workNature]);
            changeJobType(jobType,jobTypeCode);
            changeAddress(workProvinceCode, workCityCode, workDistCode, workAddress, workLatitudes, workLongitude);

            et_work_detail.setText(issueWorkDetailData.getWorkdesc());
        }else{
            if (issueWorkDetailModel.getCode().equals("EX999")){
                toLogin(_mActivity, mToLoginIssue );
            }else{
                showToast(issueWorkDetailModel.getMessage());
            }
        }
    }

    @Override
    public void refreshGetRecruiterCard(RecruiterCardModel recruiterCardModel) {

    }

    /**
     * 地址解析
     * @param latng
     */
    public void getAddressAnalysis(String latng,int type) {
        // An empty coordinate string is rejected with a toast before the loading dialog opens, so
        // no dialog is left showing.
        if (TextUtils.isEmpty(latng)) {
            showToast("经纬度为空！");
            return;
        }
        CustomProgressDialog.showLoading(mContext, "请稍后...");
        Map<String, String> map = new HashMap<>();
        // The lookup asks for the address of one location without points of interest; type is
        // passed through unchanged to refreshAddressAnalysis.
        map.put("key", "YOUR_TENCENT_MAP_KEY");
        map.put("location", latng);
        map.put("get_poi", "0");
        getPresenter().getAddressAnalysis(map,type);
    }
    @Override
    public void refreshAddressAnalysis(TencentMapBean tencentMapBean,int type) {
        // The dialog opened in getAddressAnalysis is stopped before the result is checked, so it
        // closes on both success and error.
        CustomProgressDialog.stopLoading();
        if (tencentMapBean.getStatus()==0&&tencentMapBean.getResult()!=null) {
            TencentMapBean.AddressComponentBean address_component = tencentMapBean.getResult().getAddress_component();
            TencentMapBean.LocationBean location = tencentMapBean.getResult().getLocation();
            // Maps the returned province, city and district names to local area records; the codes
            // are read from indexes 0, 1 and 2.
            ArrayList<ProvinceCityAreaBean.AreaBean> area = ModelUtil.getArea(mContext, address_component.getProvince(), address_component.getCity(), address_component.getDistrict()); //解析地址

            // Fewer than three area records means the names could not all be matched, so the
            // address is left unchanged and an error toast is shown.
            if (area.size()>2) {
                String address = "";
                // A map-picker lookup (type 0) keeps the picker's own address text when one was
                // returned; the banner lookup (type 1), or a picker result without text, uses the
                // service's address.
                if (type==0&&!TextUtils.isEmpty(addr)){
                    address = addr;
                }else{
                    address = tencentMapBean.getResult().getAddress();
                }

                changeAddress(area.get(0).getCode(), area.get(1).getCode(), area.get(2).getCode(), address, location.getLat(), location.getLng());
                if (type==1) {
                    ll_location.setVisibility(View.GONE);
                }
            } else {
                showToast("地址解析错误！");
            }
        }else{
            showToast(tencentMapBean.getMessage());
        }


    }

    /**
     * 发布|编辑招工信息
     */
    private void issueWork() {

        // The three checks run in order and stop at the first missing value: job type, then work
        // address, then description.
        if (TextUtils.isEmpty(jobType)) {
            showToast("请选择工种！");
            return;
        }
        if (TextUtils.isEmpty(workAddress)) {
            showToast("请选择工作地点！");
            return;
        }
        if (TextUtils.isEmpty(et_work_detail.getText().toString())) {
            showToast("请输入招工详情！");
            return;
        }

        CustomProgressDialog.showLoading(_mActivity, "发布中...");
        Map<String, String> map = new HashMap<>();
        // An id is sent only when editing, so the request creates a new posting when no workId is
        // set.
        if (!TextUtils.isEmpty(workId)) {
            map.put("id", workId);
        }
        // With no loaded posting, the current user id is read again instead of keeping the one
        // captured at construction.
        if (issueWorkDetailData == null) {
            createUserId = ParamUtils.getUserId();
        }
        map.put("createUserId", createUserId);
        map.put("workNature", workNature + "");
        map.put("jobType", jobType);
        map.put("jobTypeCode", jobTypeCode);
        map.put("workCityCode", workCityCode);
        map.put("workDistCode", workDistCode);
        map.put("workProvinceCode", workProvinceCode);
        map.put("workAddress", workAddress);
        map.put("workLongitude", workLongitude);
        // The latitude is sent under the key workLatitudes.
        map.put("workLatitudes", workLatitudes);
        map.put("workdesc", et_work_detail.getText().toString());

        JSONObject object = null;
        RequestBody body = null;

        // The JSON object is built from the map, so every value is sent as a string, including
        // workNature.
        object = new JSONObject(map);
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        getPresenter().issueWork(body);
    }

    @Override
    public void refreshIssueWork(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        // On success, the returned data is passed on as the workId, and the platform page is
        // opened with type 104 and the posting details. If the posting was new, a DataBean is
        // first built from the submitted form state. The fragment then goes back.
        if (baseModel != null && baseModel.isSuccess()) {
            showToast("提交成功！");

            Bundle bundle = new Bundle();
            bundle.putInt("type", 104);
            bundle.putString("workId", baseModel.getData());
            if (issueWorkDetailData == null) {
                issueWorkDetailData = new IssueWorkDetailModel.DataBean();
                issueWorkDetailData.setCreateUserId(createUserId);
                issueWorkDetailData.setWorkNature(workNature);
                issueWorkDetailData.setJobType(jobType);
                issueWorkDetailData.setJobTypeCode(jobTypeCode);
                issueWorkDetailData.setWorkProvinceCode(workProvinceCode);
                issueWorkDetailData.setWorkCityCode(workCityCode);
                issueWorkDetailData.setWorkDistCode(workDistCode);
                issueWorkDetailData.setWorkAddress(workAddress);
                issueWorkDetailData.setWorkLatitude(workLatitudes);
                issueWorkDetailData.setWorkLongitude(workLongitude);
                issueWorkDetailData.setWorkdesc(et_work_detail.getText().toString());
            }
            bundle.putSerializable("databean", issueWorkDetailData);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            _mActivity.onBackPressed();
        } else {
            // Failure handling follows refreshIssueWorkDetail: code EX999 leads to login, and any
            // other failure shows the server message.
            if (baseModel.getCode().equals("EX999")) {
                toLogin(_mActivity, mToLoginIssue);
            } else {
                showToast(baseModel.getMessage());
            }
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        refreshUrl.getmValue();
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
    public void showToast(String value) {
        ToastUtil(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns a list, and its last entry is used. Codes shorter than six characters
        // are ignored. A six-digit code is expanded into the three-level form, so "101010" becomes
        // "10,1010,101010", matching the format in jobTypeArr.
        if (requestCode == 101 && data != null) {
            //工种
            ArrayList<JobTypeDataModel.JobTypeThree> selectJobType = (ArrayList<JobTypeDataModel.JobTypeThree>) data.getSerializableExtra("selectJobType");
            if (selectJobType.size() > 0) {
                JobTypeDataModel.JobTypeThree jobTypeThree = selectJobType.get(selectJobType.size() - 1);
                if (jobTypeThree.getCode().length() >= 6) {
                    String code = jobTypeThree.getCode().substring(0, 2) + "," + jobTypeThree.getCode().substring(0, 4) + "," + jobTypeThree.getCode();
                    changeJobType(jobTypeThree.getPostName(),code);
                }
            }
        } else if (requestCode == 102&&data!=null) {//地址选择
            // The picker's coordinate string goes to the address lookup as type 0, and its address
            // text is kept in addr for refreshAddressAnalysis.
            String latng = data.getStringExtra("latng");
            addr = data.getStringExtra("addr");
            getAddressAnalysis(latng,0);

        }else {
            SupportActivity activity = _mActivity;
        }
    }


    /**
     * The single place that sets all six location fields together and shows the address in the
     * dark text color, used for both loaded postings and lookup results.
     */
    private void changeAddress(String provinceCode,String cityCode,String areaCode,String address,String lat, String lng){
        workProvinceCode = provinceCode;
        workCityCode = cityCode;
        workDistCode = areaCode;
        workAddress = address;
        workLatitudes = lat;
        workLongitude = lng;
        tv_select_address_content.setText(workAddress);
        tv_select_address_content.setTextColor(getResources().getColor(R.color.color_333333));
    }

}
