/*
 * Shows a paged list of broker interview records with pull-to-refresh and load-more, gated on a
 * stored preference string "alex_make_money_s". The integer passed to newInstance selects the
 * request filters, what an item tap opens, whether a title bar is shown, and three codes used for
 * the login, bind and authorization steps. onCreate reads that integer and registers with
 * EventBus; onCreateView binds the views; onLazyInitView builds the toolbar, empty views, list and
 * refresh layout and starts the first refresh; onSupportVisible switches between the list and a
 * placeholder on each show. RefreshUrl events carrying a matching code resume the permission
 * chain, and onDestroyView cancels the pending request.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.broker.ItemCountChange;
import com.renmezo.youlan.mvp.model.enties.broker.UserInterViewData;
import com.renmezo.youlan.mvp.model.enties.broker.UserInterViewList;
import com.renmezo.youlan.mvp.model.task.GetBorkerInterViewListTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.BrokerInterviewListAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Use the {@link ProkerInterviewChildFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class ProkerInterviewChildFragment extends BaseFragment implements BGAOnItemChildClickListener{

    /**
     * Bundle key under which newInstance stores the source index that onCreate reads back.
     */
    private static final String ARG_FROM = "arg_from";
    /**
     * Source index: 0 and 5 change the request and item taps, 4 shows the title bar, and 0, 1, 2,
     * 3 and 5 pick the request codes in onCreate.
     */
    private int mFrom;

    @Bind(R.id.view_include)
    View view_include;
    @Bind(R.id.img_close)
    ImageView img_close;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_empty_data)
    LinearLayout ll_empty_data;
    @Bind(R.id.ll_really_empty_data)
    LinearLayout ll_really_empty_data;
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.tv_open_broker)
    TextView mTvOpenBroker;
    /**
     * Created in initRecycleView; the request callback checks it for null because a result may
     * arrive before or after the list exists.
     */
    private BrokerInterviewListAdapter adapter;
    /**
     * Chosen in onCreate from mFrom, passed to the authorization screen, and compared with
     * incoming RefreshUrl values.
     */
    private int toAuthorSignUp;//权限配置
    /**
     * Login code chosen in onCreate from the One to Five fields below; passed to
     * IsLoginAndBindPhone and matched against RefreshUrl values.
     */
    private int toLoginSignUp;//登录配置
    /**
     * Fixed per-source codes: mFrom 0 takes One, 1 Two, 2 Three, 3 Four and 5 Five, for the login,
     * bind and authorization groups alike.
     */
    private int toLoginSignUpOne = 907873241;//登录配置
    private int toLoginSignUpTwo = 907873242;//登录配置
    private int toLoginSignUpThree = 907873243;//登录配置
    private int toLoginSignUpFour = 907873244;//登录配置
    private int toLoginSignUpFive = 907873245;//登录配置
    /**
     * Bind code, chosen and used the same way as toLoginSignUp.
     */
    private int toBindSignUp; //绑定配置
    private int toBindSignUpOne =907245121; //绑定配置
    private int toBindSignUpTwo =907245122; //绑定配置
    private int toBindSignUpThree =907245123; //绑定配置
    private int toBindSignUpFour =907245124; //绑定配置
    private int toBindSignUpFive =907245125; //绑定配置
    private final int toAuthorSignUpOne = 2345121;//权限配置
    private final int toAuthorSignUpTwo = 2345122;//权限配置
    private final int toAuthorSignUpThree = 234513;//权限配置
    private final int toAuthorSignUpFour = 2345124;//权限配置
    private final int toAuthorSignUpFive = 2345125;//权限配置

    /**
     * Rows from the latest successful refresh; the adapter is given this list, and item taps read
     * record ids from it by position.
     */
    private List<UserInterViewData> mDatas = new ArrayList<>();
    /**
     * Next page to request: reset to 1 by a refresh and incremented before each load-more request.
     */
    private int mPages=1;
    private boolean isCurrentFragment=false;
    /**
     * Set by the refresh listener just before each request and read in the callback to choose
     * finishRefreshing or finishLoadmore and to replace or append rows.
     */
    private boolean isRefresh;
    /**
     * Set on every show from the preference; while false, setEmptyViewVisible does nothing so the
     * permission placeholder stays in place.
     */
    private boolean hasPermission;
    private ItemCountChange itemCountChange;

    /**
     * Use this instead of the constructor; without arguments onCreate leaves mFrom at 0 and the
     * three request codes at 0.
     */
    public static ProkerInterviewChildFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        ProkerInterviewChildFragment fragment = new ProkerInterviewChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ProkerInterviewChildFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mFrom = args.getInt(ARG_FROM);
            // Example: from 2 gives the Three codes for authorization, login and bind. Any value
            // without a case, including 4, leaves all three at 0.
            switch (mFrom) {
                case 0:
                    this.toAuthorSignUp = toAuthorSignUpOne;
                    this.toLoginSignUp = toLoginSignUpOne;
                    this.toBindSignUp = toBindSignUpOne;
                    break;
                case 1:
                    this.toAuthorSignUp = toAuthorSignUpTwo;
                    this.toLoginSignUp = toLoginSignUpTwo;
                    this.toBindSignUp = toBindSignUpTwo;
                    break;
                case 2:
                    this.toAuthorSignUp = toAuthorSignUpThree;
                    this.toLoginSignUp = toLoginSignUpThree;
                    this.toBindSignUp = toBindSignUpThree;
                    break;
                case 3:
                    this.toAuthorSignUp = toAuthorSignUpFour;
                    this.toLoginSignUp = toLoginSignUpFour;
                    this.toBindSignUp = toBindSignUpFour;
                    break;
                case 5:
                    this.toAuthorSignUp = toAuthorSignUpFive;
                    this.toLoginSignUp = toLoginSignUpFive;
                    this.toBindSignUp = toBindSignUpFive;
                    break;
            }
        }
        // Registration lasts until onDestroy, past onDestroyView, so RefreshUrl events can arrive
        // while the bound views are null.
        EventBus.getDefault().register(this);
        LogJoneUtil.d("tag","ProkerInterviewChildFragment<>"+mFrom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_broker_child, container, false);
        // Runs the generated binder; the annotated view fields are null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A non-empty preference switches to list mode: the placeholder is hidden and either the
        // list or the no-data view is shown, depending on whether rows are already held.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "alex_make_money_s"))) {
            hasPermission = true;
            ll_empty_data.setVisibility(View.GONE);
            if (mDatas.size() > 0) setEmptyViewGone();
            else setEmptyViewVisible();
            // Every show triggers a fresh page-1 load through the listener's onRefresh.
            if (mRefreshLayout!=null) mRefreshLayout.startRefresh();
        }else{
            // Without the preference, the list and no-data view are hidden and only the
            // placeholder with the open button is shown.
            hasPermission = false;
            rv_list.setVisibility(View.GONE);
            ll_empty_data.setVisibility(View.VISIBLE);
            ll_really_empty_data.setVisibility(View.GONE);
        }
    }



    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        this.itemCountChange = new ItemCountChange("broker_interview_count");
        initView();
    }
    /**
     * initRefreshVIew runs last because its startRefresh issues the first request, whose result
     * goes into the adapter built by initRecycleView.
     */
    private void initView() {
            initToolsbar();//初始化标题栏
            initEmptyViewData();
            // The list starts visible and the no-data view hidden until a result says otherwise.
            setEmptyViewGone();
            initRecycleView();
            initRefreshVIew();
    }

    private void initToolsbar() {
        // Only source 4 shows the included title bar, whose close icon finishes the host activity;
        // every other source hides it.
        if(mFrom == 4){
            view_include.setVisibility(View.VISIBLE);
            tv_title.setText("历史记录");
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _mActivity.finish();
                }
            });
        }else{
            view_include.setVisibility(View.GONE);
        }
    }

    private void initRefreshVIew() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);//HeaderView的高度
        mRefreshLayout.setMaxHeadHeight(120);//头部最大高度
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        // Pull gestures are tracked against the RecyclerView, so refresh and load-more trigger at
        // its top and bottom edges.
        mRefreshLayout.setTargetView(rv_list);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // A refresh always restarts at page 1, and the callback then replaces the held
                // rows.
                mPages = 1;
                getListInterviewData(mPages);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // Incremented before the request: after a refresh at page 1, two load-mores ask
                // for pages 2 and then 3.
                mPages++;
                getListInterviewData(mPages);
            }
        });
        // Triggers onRefresh, so the first page loads as soon as the view is set up.
        mRefreshLayout.startRefresh();
    }
    //获取面试列表数据
    private void getListInterviewData(int mPage) {
            // Query carries the device id, the stored token, the page, a fixed size of 25 and an
            // empty uid.
            Uri uri = Uri.parse("https://life-api.jobs.example/api/agent/v1/job/findAgentRecommendRecords");
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
            builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
            builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
            builder.appendQueryParameter("page", mPage+"");
            builder.appendQueryParameter("size", "25");
            builder.appendQueryParameter("uid", "");
            // Source 0 asks for isValid 1 and all others for isValid 2.
            switch (mFrom){
                case 0:
                    builder.appendQueryParameter("isValid", "1");
                    break;
                default:
                    builder.appendQueryParameter("isValid", "2");
                    break;
            }
            // Source 5 sends no applyStatus; others send their own index, so source 2 on page 3
            // sends isValid 2, applyStatus 2 and page 3.
            if (mFrom != 5){
                builder.appendQueryParameter("applyStatus", String.valueOf(mFrom));
            }

            // only the path is logged so the token stays out of the log
            LogJoneUtil.d("build==",builder.build().getPath());
            TaskHelper<UserInterViewList, String> getAdResourcesHelper = new TaskHelper<>();
            // The tag "getAd" plus the source index is the same string onDestroyView passes to
            // MyVolley.cancleQueue.
            getAdResourcesHelper.setTask(new GetBorkerInterViewListTask(_mActivity, builder,"getAd"+mFrom));
            getAdResourcesHelper.setCallback(new Callback<UserInterViewList, String>() {
                @Override
                public void onPreExecute() {

                }

                @Override
                public void onProgressUpdate(int progress, long speed, long downLoadseize, Object extraData) {

                }

                @Override
                public void onPostExecute(Code code, Exception e, UserInterViewList advResourcePubRecordList, String fromCache) {
                    // The indicator is stopped before the result is checked, so it also stops when
                    // the request fails.
                    if (isRefresh) {
                        if (mRefreshLayout != null)
                            mRefreshLayout.finishRefreshing();
                    } else {
                        if (mRefreshLayout != null)
                            mRefreshLayout.finishLoadmore();
                    }
                    // Only SUCESS is handled; any other code just ends the indicator and leaves
                    // the rows as they were.
                    switch (code) {
                        case SUCESS:
                            if (advResourcePubRecordList != null && advResourcePubRecordList.getData() != null) {
                                // Rows are used only when the response status equals the
                                // R.string.sucess text; otherwise nothing changes.
                                if (TextUtils.equals(Res.getString(R.string.sucess), advResourcePubRecordList.getStatus())) {
                                    if (advResourcePubRecordList.getData().size() > 0) {
                                        // A refresh replaces mDatas, hands it to the adapter and
                                        // reopens load-more.
                                        if (isRefresh) {
                                            mDatas.clear();
                                            mDatas.addAll(advResourcePubRecordList.getData());
                                            if (adapter != null)
                                                adapter.setData(mDatas);
                                            if (mRefreshLayout != null)
                                                mRefreshLayout.setEnableLoadmore(true);
                                            setEmptyViewGone();
                                        } else{
                                            // Load-more pages go to the adapter through
                                            // addMoreData; mDatas itself is not extended here.
                                            if (adapter != null)
                                                adapter.addMoreData(advResourcePubRecordList.getData());
                                            if (mRefreshLayout != null)
                                                mRefreshLayout.setEnableLoadmore(true);
                                        }
                                    } else {
                                        // An empty first page clears the rows, stops load-more and
                                        // shows the no-data view; an empty later page only stops
                                        // load-more.
                                        if(isRefresh){
                                           mDatas.clear();
                                            if (mRefreshLayout != null)
                                                mRefreshLayout.setEnableLoadmore(false);
                                            // Shows nothing while hasPermission is false, so the
                                            // placeholder keeps priority.
                                            setEmptyViewVisible();
                                        }else {
                                            if (mRefreshLayout != null)
                                                mRefreshLayout.setEnableLoadmore(false);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            });
            getAdResourcesHelper.execute();
    }

    private void initRecycleView() {
        LinearLayoutManager llm = new LinearLayoutManager(_mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(llm);
        adapter = new BrokerInterviewListAdapter(rv_list,mFrom);
        adapter.setOnItemChildClickListener(this);
        rv_list.setAdapter(adapter);
        // The adapter starts from the held rows, which are empty on first creation.
        adapter.setData(mDatas);
        //设置点击事件
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Source 0 opens UserOpenBrokerActivity with type 5 and the tapped record id;
                // source 5 does nothing; any other source opens a web page built from the row's
                // job apply id.
                if (mFrom == 0) {
                    Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("positionId", mDatas.get(position).getRecordId());
                    startActivity(intent);
                }else{
                    if(mFrom != 5) {
                        WebviewForRecruitmentActivity.newIntance(_mActivity, "http://app.m.jobs.example/app/job/agent/schedule/" + mDatas.get(position).getJobApplyId() + ".html", 0);
                    }
                }
            }
        });
    }

    private void initEmptyViewData() {
        mTvOpenBroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-double-click guard stops one tap from starting the check twice.
                if (!CommonUtil.isFastDoubleClick()) {
                    toCheckPermission();
                }
            }
        });
    }

    private void toCheckPermission(){
        // Only when IsLoginAndBindPhone.isLoginOrBind returns true, given this instance's login
        // and bind codes, does the authorization step run.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toLoginSignUp, toBindSignUp)) {
            hasPermissionForAgent(toAuthorSignUp);
        }
    }
    //通过一个返回值确定是否需要跳转到授权界面
    private boolean hasPermissionForAgent(int index) {
        // An empty preference opens UserOpenBrokerActivity with authorValue set to the given code
        // and returns false; a stored value returns true with no navigation.
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "alex_make_money_s"))) {
            Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
            intent.putExtra("authorValue", index);
            startActivity(intent);
            return false;
        }
        return true;
    }
    @Subscribe
    public void RefreshUrl(RefreshUrl refreshUrl) {
        int i = refreshUrl.getmValue();
        if (i == toLoginSignUp|| i == toBindSignUp||i == toAuthorSignUp) {
            toCheckPermission();
        }
        // Runs apart from the code check above: any RefreshUrl event while the preference is set
        // restarts the refresh. mRefreshLayout is null after unbind.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "alex_make_money_s"))) {
            LogJoneUtil.d("Tag==gun", "开通了 都刷新");
            if (mRefreshLayout != null)
                mRefreshLayout.startRefresh();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
            // Cancels any request still queued under the tag used when this fragment built its
            // task.
            MyVolley.cancleQueue("getAd"+mFrom);
    }

    private void setEmptyViewVisible() {
        // Ignored without permission, so a refresh result cannot hide the placeholder behind a
        // no-data view.
        if(!hasPermission)return;
        // Each view is null-checked because this can run after ButterKnife.unbind, and visibility
        // is changed only when it differs.
        if (ll_really_empty_data!= null&&ll_really_empty_data.getVisibility() != View.VISIBLE)
            ll_really_empty_data.setVisibility(View.VISIBLE);
        if (rv_list!= null&&rv_list.getVisibility() != View.GONE)
            rv_list.setVisibility(View.GONE);

    }

    private void setEmptyViewGone() {
        // Shows the list and hides the no-data view; unlike setEmptyViewVisible it has no
        // permission check.
        if (ll_really_empty_data!= null&&ll_really_empty_data.getVisibility() != View.GONE)
            ll_really_empty_data.setVisibility(View.GONE);
        if(rv_list!= null&&rv_list.getVisibility() != View.VISIBLE)
            rv_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, final int position) {
        switch (childView.getId()) {
            // Opens UserOpenBrokerActivity with type 9 and, unlike the other two cases, has no
            // double-click guard.
            case R.id.tv_jd:
                //去加盟
                Intent intent2 = new Intent(_mActivity, UserOpenBrokerActivity.class);
                intent2.putExtra("type", 9);
                _mActivity.startActivity(intent2);
                break;
                case R.id.tv_yq:
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent1 = new Intent(_mActivity, UserOpenBrokerActivity.class);
                    intent1.putExtra("type", 5);
                    // The record id is read from mDatas by the adapter position of the tapped row.
                    intent1.putExtra("positionId", mDatas.get(position).getRecordId());
                    startActivity(intent1);
                }
                break;
            case R.id.img_call_user:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Logs an analytics event, then asks for confirmation with the row's number
                    // read from the adapter's data.
                    MobclickAgent.onEvent(_mActivity,"ucenter_index_callinterview");
                    //对话框拨打电话
                    AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
                    builder.setMessage("是否拨打 " + adapter.getData().get(position).getBeRecMobile());
                    builder.setNegativeButton(Res.getString(R.string.call_phone), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Without CALL_PHONE the tap only requests the permission; the call is
                            // not placed, so the user must confirm again after granting it.
                            if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CALL_PHONE)) {
                                PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CALL_PHONE);
                            } else {
                                // With no SIM card a short toast is shown instead of starting
                                // ACTION_CALL.
                                if (UserUtils.hasSimCard()) {
                                    Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + adapter.getData().get(position).getBeRecMobile()));
                                    startActivity(phoneIntent);
                                } else {
                                    Toast.makeText(_mActivity,Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    // The cancel button has a null listener, so pressing it only dismisses the
                    // dialog.
                    builder.setPositiveButton(Res.getString(R.string.cancel), null);
                    builder.create().show();
                }
                break;
        }
    }
}
