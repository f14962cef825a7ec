/*
 * Shows a paged list of broker jobs, filtered by city and post, along with hot-city tags, a banner
 * for completing the user profile, and a button to switch identity. onLazyInitView wires the
 * refresh layout, filter, list, app bar and tags, then calls startRefresh. That fires onRefresh,
 * which calls getJObList, whose callback either replaces or appends rows depending on isRefresh
 * and mIndex. City choice comes from saved preferences, the location callback, the city picker
 * result or a hot-city tag; each path sets the filter's city and most then trigger a refresh. The
 * user-info and reward requests write values into AbSharedUtil preferences, and getuserInfo reads
 * them back to decide whether the banner shows. EventBus RefreshUrl events re-run the profile
 * checks or re-resolve the city.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.dao.ACache;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.model.enties.broker.BorkerJobsList;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobData;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerReward;
import com.renmezo.youlan.mvp.model.enties.broker.HomeJobHotCity;
import com.renmezo.youlan.mvp.model.task.BrokerJobsTask;
import com.renmezo.youlan.mvp.model.task.GetUserInfoTask;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterBrokerHomeView;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.BrokerJobListAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.update.UpdateChecker;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * Implements the LocationMyaddress callback. onSuccess re-resolves the city and refreshes the
 * list; onFailue does nothing.
 */
public class HomeJobFragment extends BaseFragment implements LocationMyaddress.locatioMyAddress
{

    @Bind(R.id.filterBroker)
    FilterBrokerHomeView mFilterBroker;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @Bind(R.id.rl_jobs)
    RelativeLayout mRlJobs;
    @Bind(R.id.ll_no_jobs)
    NestedScrollView mLlNoJobs;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @Bind(R.id.rl_perfect_userinfo)
    RelativeLayout mRlPerfectUserinfo;
    @Bind(R.id.flow_layout)
    TagFlowLayout flow_layout;

    private LocationMyaddress mLocationMyAddress;
    private LinearLayoutManager mLayoutManager;

    private List<BrokerJobData> mData;
    private BrokerJobListAdapter mJobListAdapter;
    /**
     * Whether pull-to-refresh may be enabled. The filter's HideChange callback sets it, and the
     * app bar listener reads it, so refresh is only possible while the filter layout reports true.
     */
    private boolean isRefreshing = true;

    /**
     * Tab index of the filter panel currently open, or -1 when none is open. Tapping the same tab
     * a second time compares against this value and closes the panel.
     */
    private int filterPosition;

    /**
     * Sent as the job_name parameter on every list request. A choice in the post filter replaces
     * it.
     */
    private String mCurrentPost = "不限";

    /**
     * Page number sent as "page". It is reset to 1 on every refresh and raised by one per
     * load-more (lowered again if that load-more fails), so after two successful load-mores the
     * next request asks for page 3.
     */
    private int mIndex = 1;
    /**
     * true means the next result replaces the list; false means it is appended as the next page.
     * Each caller sets it before getJObList runs, and the request callback reads it to choose its
     * branch.
     */
    private boolean isRefresh;

    private int scrollStatus;

    /**
     * City entries read from branch.json. isContant and getCityId search them to turn a city name
     * into a branch id.
     */
    private List<CityId> cityIds = new ArrayList<>();


    private StringTagAdapter mAdapter;
    /**
     * Maps each hot city's abbr to its full record so a tag click can find the branchId. The tag
     * adapter displays hotCityStringLists, and both collections are filled together.
     */
    private Map<String, HomeJobHotCity.CityInfo> hotCityLists = new HashMap<>();
    private List<String> hotCityStringLists = new ArrayList<>();

    /**
     * Request codes handed to the IsLoginAndBindPhone checks. refreshUrl compares incoming
     * RefreshUrl values against them to know which step of the profile check to resume from.
     */
    public static int mToLogin = 444001;
    public static int mToBind = 444002;
    public static int mToPerfectdInfo = 444003;
    public static int mToOpenBroker = 444004;

    private UserInfo userInfos;

    //初始化实现
    public static HomeJobFragment newInstance() {
        // Creates the fragment with an empty argument bundle; none of its state comes from
        // arguments.
        Bundle args = new Bundle();

        HomeJobFragment fragment = new HomeJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_home_job, container, false);
        // Binding must happen before onLazyInitView, which uses the bound views directly. The
        // EventBus registration here is matched by unregister in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The order matters. initRefresh must install the refresh listener before startRefresh.
        // initLoacationAddress fills cityIds before the location callback can call getBranchId.
        // initHotCityAdapter creates mAdapter before the hot-city result arrives.
        initRefresh();
        initLoacationAddress();
        initFilter();
        initJobsAdapter();
        initAppBarChangeListener();
        initHotCityAdapter();
        getHotCityResurce();
        mRefresh.startRefresh();
        getuserInfo();
        getRedPackage();
        UpdateChecker.checkForDialog(_mActivity,0);
    }

    private void initHotCityAdapter() {
        flow_layout.setMode(1);//单选模式
        // The adapter is given hotCityStringLists itself, so getHotCityResurce can clear and
        // refill that list and then call notifyDataSetChanged to redraw the tags.
        mAdapter = new StringTagAdapter(_mActivity, hotCityStringLists, null,104);
        mAdapter.notifyDataSetChanged();
        mAdapter.setLineNum(3);//显示行数
        flow_layout.setAdapter(mAdapter);

        mAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItem) {
                // Only the first selected tag is used. Its text is looked up in hotCityLists. If
                // it is found and the views still exist, the filter's city is set and a refresh
                // runs with that city.
                if(selectedItem != null && selectedItem.size() > 0){
                    HomeJobHotCity.CityInfo cityInfo = hotCityLists.get(selectedItem.get(0));
                    if(cityInfo != null && mFilterBroker != null){
                        mFilterBroker.setCity(cityInfo.abbr,cityInfo.branchId);
                        if(mRefresh != null){
                            mRefresh.startRefresh();
                        }
                    }
                }
            }
        });
    }

    private void getuserInfo() {
        // With no saved token the banner is shown and no request is sent. With a token, the banner
        // hides only when alex_make_money_s is non-empty and alex_make_money_improveinfo is true;
        // otherwise it shows. The user-info request then runs, and its callback updates those
        // preferences, so the next call (for example from onResume) reflects the new values.
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            setViewVisable(mRlPerfectUserinfo);
        } else {
            if(!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"alex_make_money_s"))){
                if(AbSharedUtil.getBoolean(_mActivity,"alex_make_money_improveinfo",false)){
                    setViewGone(mRlPerfectUserinfo);
                }else{
                    setViewVisable(mRlPerfectUserinfo);
                }
            }else{
                setViewVisable(mRlPerfectUserinfo);
            }
            TaskHelper getUserInfoHelper = new TaskHelper<>();
            getUserInfoHelper.setTask(new GetUserInfoTask(_mActivity, "getUserAgentInfo", AbSharedUtil.getString(_mActivity, "uid")));
            getUserInfoHelper.setCallback(getUserInfoCallback);
            getUserInfoHelper.execute();
        }
    }

    private void initAppBarChangeListener() {
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A verticalOffset of 0 means the app bar is fully expanded. Refresh is enabled
                // only in that state and only while isRefreshing is true; any collapse, or a
                // filter that is showing, disables it.
                if(verticalOffset >= 0 && isRefreshing){
                    mRefresh.setEnableRefresh(true);
                }else{
                    mRefresh.setEnableRefresh(false);
                }
            }
        });
    }

    private void initJobsAdapter() {
        mData = new ArrayList<>();
        // The adapter shares the mData list. RecyclerView is given the header-and-footer wrapper
        // rather than the adapter itself.
        mJobListAdapter = new BrokerJobListAdapter(mRecyclerView);
        mJobListAdapter.setData(mData);
        mLayoutManager = new LinearLayoutManager(_mActivity,LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mJobListAdapter.getHeaderAndFooterAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is the idle scroll state, so visibility of the back-to-top button is only
                // recomputed when scrolling stops. For example, a first visible row at position 17
                // shows the button, while position 16 hides it.
                if(newState == 0){
                    scrollStatus = newState;
                    if(mLayoutManager.findFirstVisibleItemPosition() > 16){
                        setViewVisable(mIvHomeTop);
                    }else{
                        setViewGone(mIvHomeTop);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mJobListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(!CommonUtil.isFastDoubleClick()){
                    // position indexes straight into mData. The row click is guarded against fast
                    // double taps, but the child-view click below is not. Both open the same
                    // screen with type 3 and the row's baseId.
                    String baseId = mData.get(position).getBaseId();
                    Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("positionId", baseId);
                    startActivity(intent);
                }
            }
        });
        mJobListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                String baseId = mData.get(position).getBaseId();
                Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("positionId",baseId);
                startActivity(intent);
            }
        });
    }

    private void initFilter() {
        FilterHomeData filterHomeData = new FilterHomeData();
        filterHomeData.setCategorys(ModelUtil.getHomeCategoryData());
        mFilterBroker.setFilterData(filterHomeData);
        mFilterBroker.setOnFilterItemClickListener(new FilterBrokerHomeView.OnFilterItemClickListener() {
            @Override
            public void onFilterItemClick(int position) {
                // Tab 0 opens the city picker with request code 233 instead of a filter panel. The
                // chosen city comes back through onActivityResult.
                if(position == 0){
                    startActivityForResult(new Intent(_mActivity, CityPickerActivity.class),233);
                    mFilterBroker.resetAllStatus();
                    filterPosition = -1;
                }else{
                    // Other tabs toggle: tapping the open tab closes every panel and resets
                    // filterPosition to -1, while tapping another tab opens that one. The app bar
                    // is collapsed in every case so the panel has room.
                    if(filterPosition == position){
                        mFilterBroker.resetAllStatus();
                        filterPosition = -1;
                    }else{
                        filterPosition = position;
                        mFilterBroker.showFilterLayout(position);
                    }
                }
                mAppbar.setExpanded(false);
            }
        });
        mFilterBroker.setHideChange(new FilterBrokerHomeView.HideChange() {
            @Override
            public void change(boolean ischange) {
                // Mirrors the filter's hidden state into the refresh layout and into isRefreshing,
                // which is what the app bar listener later checks.
                if(ischange){
                    mRefresh.setEnableRefresh(true);
                }else{
                    mRefresh.setEnableRefresh(false);
                }
                isRefreshing = ischange;
            }
        });
        mFilterBroker.setOnItemPostClickListener(new FilterBrokerHomeView.OnItemPostClickListener() {
            @Override
            public void onItemPostClick(FilterEntity filterEntity) {
                // Choosing a post closes the panel state, resets paging to page 1 in replace mode,
                // and refreshes with the new job_name.
                filterPosition = -1;
                mCurrentPost = filterEntity.getValue();
                isRefresh = true;
                mIndex = 1;
                mRefresh.startRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on any request code, as long as the result is OK and both the city name and id
        // extras are non-empty. It reloads through getJObList directly without the refresh
        // animation; finishRefreshing is then called on the layout in the callback.
        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
            String cityName = data.getStringExtra("picked_city");
            String cityId = data.getStringExtra("picked_city_id");
            if (mFilterBroker != null) {
                mFilterBroker.setCity(cityName, cityId);
            }
            isRefresh = true;
            mIndex = 1;
            getJObList();
        }
    }

    private void initRefresh() {
        // Sets up a floating progress header with header heights of 100 to 120 and footer heights
        // of 40 to 80, targeting the job list. onRefresh starts over at page 1 in replace mode;
        // onLoadMore moves to the next page in append mode.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setHeaderHeight(100.f);
        mRefresh.setMaxHeadHeight(120.f);
        mRefresh.setBottomHeight(40.f);
        mRefresh.setMaxBottomHeight(80.f);
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mIndex = 1;
                getJObList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mIndex++;
                getJObList();
            }
        });
    }

    private void getJObList() {
        TaskHelper<BorkerJobsList,String> taskHelper = new TaskHelper<>();
        // Request parameters: the branch id saved under cityCodeSecond, the current post filter,
        // page mIndex, and a fixed page size of 20.
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/agent/v1/job/findHomePageJobs").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity,"cityCodeSecond"));
        builder.appendQueryParameter("job_name",mCurrentPost);
        builder.appendQueryParameter("page",String.valueOf(mIndex));
        builder.appendQueryParameter("size","20");
        LogJoneUtil.d("builder==",builder.toString());
        taskHelper.setTask(new BrokerJobsTask(_mActivity,builder,1));
        taskHelper.setCallback(new Callback<BorkerJobsList, String>()
        {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, BorkerJobsList borkerJobsList, String msg) {
                switch (code)
                {
                    case SUCESS:
                        if(mRefresh != null){
                            // Every branch here first checks that mRefresh is still non-null,
                            // since the response can arrive after onDestroyView has unbound the
                            // views.
                            if(borkerJobsList.getData() != null && borkerJobsList.getData().size() > 0){
                                setJobListVisable(true);
                                if(isRefresh){
                                    mData.clear();
                                    mData.addAll(borkerJobsList.getData());
                                    // Auto load-more stays on only when the first page holds more
                                    // than 14 rows. For example, a full page of 20 turns it on,
                                    // while 10 rows turn it off because there is probably no next
                                    // page.
                                    if(borkerJobsList.getData().size() > 14){
                                        mRefresh.setAutoLoadMore(true);
                                    }else{
                                        mRefresh.setAutoLoadMore(false);
                                    }
                                    mJobListAdapter.setData(mData);
                                    mRefresh.setEnableLoadmore(true);
                                    mRefresh.finishRefreshing();
                                }else{
                                    // Appends through the adapter. mData is the adapter's list, so
                                    // the rows end up there as well.
                                    mJobListAdapter.addMoreData(borkerJobsList.getData());
                                    mRefresh.setEnableLoadmore(true);
                                    mRefresh.finishLoadmore();
                                }
                            }else{
                                // An empty result on refresh shows the no-jobs view and disables
                                // load-more. An empty result on load-more only stops further
                                // loading and keeps the rows already shown.
                                if(isRefresh){
                                    mRefresh.finishRefreshing();
                                    mRefresh.setEnableLoadmore(false);
                                    setJobListVisable(false);
                                }else{
                                    mRefresh.finishLoadmore();
                                    mRefresh.setEnableLoadmore(false);
                                }
                            }

                        }

                        break;
                    case EXCEPTION:
                    case FAIL:
                        // Shows a network-error toast. A failed load-more lowers mIndex again so
                        // the next attempt asks for the same page, and the matching refresh or
                        // load-more animation is finished.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if(mRefresh != null){
                            if(isRefresh){
                                mRefresh.finishRefreshing();
                            }else{
                                mIndex--;
                                mRefresh.finishLoadmore();
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    private void setJobListVisable(boolean visable){
        // Shows exactly one of the job list container and the no-jobs view.
        if(visable){
            setViewVisable(mRlJobs);
            setViewGone(mLlNoJobs);
        }else{
            setViewVisable(mLlNoJobs);
            setViewGone(mRlJobs);
        }
    }

    /**
     * Null-tolerant because callbacks can run after unbind has nulled the fields. Visibility is
     * only set when it actually changes.
     */
    private void setViewVisable(View view){
        if(view != null && view.getVisibility() != View.VISIBLE){
            view.setVisibility(View.VISIBLE);
        }
    }

    private void setViewGone(View view){
        if(view != null && view.getVisibility() != View.GONE){
            view.setVisibility(View.GONE);
        }
    }

    private void initLoacationAddress() {
        // Reloads cityIds on each call, then starts location lookup with this fragment as the
        // listener. The listener object is created only once.
        cityIds.clear();
        cityIds.addAll(UserUtils.getProvince("branch.json"));
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }
        mLocationMyAddress.initLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views, then cancels the pending update check and the Volley requests by tag,
        // so their callbacks run less often against a view that is gone.
        ButterKnife.unbind(this);
        UpdateChecker.cancleCheckUpdateTask();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getUserAgentInfo");
        MyVolley.cancleQueue("getRedPackage");
        MyVolley.cancleQueue("findHomepagejobs");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-resolves the city and re-checks the user info every time the fragment resumes,
        // picking up preferences changed on other screens.
        getBranchId();
        getuserInfo();
    }

    @Override
    public void onSuccess() {
        // Any exception during city resolution or refresh is swallowed, so a failure in this
        // callback leaves the list as it was.
        try {
            getBranchId();
            if(mRefresh != null){
                mRefresh.startRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailue(String s) {

    }

    private void getBranchId() {
        // Priority order: the city the user picked (cityName), then the located address with 市
        // removed, then the R.string.sh city with branch id "1". A name that is not found in
        // cityIds also falls back to that default.
        String userSelectAddress = AbSharedUtil.getString(_mActivity, "cityName");
        String userAddress = AbSharedUtil.getString(_mActivity, "USERADDRESS");
        userAddress = userAddress.replace("市", "");
        if (!TextUtils.isEmpty(userSelectAddress)) {
            if (isContant(cityIds,userSelectAddress)) {
                String cityId = getCityId(userSelectAddress);
                mFilterBroker.setCity(userSelectAddress,cityId);
            }else{
                mFilterBroker.setCity(Res.getString(R.string.sh),"1");
            }
        } else if (!TextUtils.isEmpty(userAddress)) {
            if (isContant(cityIds,userAddress)) {
                String cityId = getCityId(userAddress);
                mFilterBroker.setCity(userAddress,cityId);
            }else{
                mFilterBroker.setCity(Res.getString(R.string.sh),"1");
            }
        }else{
            mFilterBroker.setCity(Res.getString(R.string.sh),"1");
        }
    }

    private boolean isContant(List<CityId> list,String code)
    {
        // Matches only the text before the first "&" in each entry's name, and requires an exact
        // match. For example, an entry "A&x" matches "A" but not "A&x" or "AB".
        boolean isContant=false;
        if(list !=null) {
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i).getCityName().split("\\&")[0].equals(code)) {
                    isContant = true;
                    return isContant;
                }
            }
        }
        return isContant;
    }

    public String getCityId(String cityName) {
        // Returns the id of the first entry whose full name equals cityName or merely contains it,
        // or "1" if none does. Because of the substring test a short name can match an earlier,
        // longer entry, which is looser than the check in isContant.
        String cityId = "1";
        if (cityIds != null)
            for (int i = 0; i < cityIds.size(); i++) {
                CityId dis = cityIds.get(i);
                if (TextUtils.equals(dis.getCityName(), cityName) || dis.getCityName().contains(cityName)) {
                    cityId = dis.getId();
                    return cityId;
                }
            }
        return cityId;
    }

    @OnClick({R.id.iv_home_top,R.id.rl_perfect_userinfo,R.id.ll_home_change_identity})
    public void onViewClicked(View view) {
        // Handles clicks from the three bound views: scroll the list back to the top and hide the
        // button, run the profile check for the banner, or open identity switching.
        switch (view.getId()) {
            case R.id.iv_home_top:
                mRecyclerView.scrollToPosition(0);
                setViewGone(mIvHomeTop);
                break;
            case R.id.rl_perfect_userinfo:
                if (!CommonUtils.isFastDoubleClick()) {
                    // The checks run in sequence: logged in with a bound phone, broker permission,
                    // then complete broker info. Each one is given its own request code. The
                    // banner is hidden only when all three pass; otherwise the first failing check
                    // takes over.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLogin, mToBind)) {
                        if (IsLoginAndBindPhone.hasBrokerPermission(_mActivity, mToOpenBroker)) {
                            if (IsLoginAndBindPhone.hasBrokerPerfectInfo(_mActivity, mToPerfectdInfo)) {
                                setViewGone(mRlPerfectUserinfo);
                            }
                        }
                    }
                }
                break;
            case R.id.ll_home_change_identity:
                //切换身份
                UserChangeIdentityBrokerActivity.newInstance(_mActivity,UserChangeIdentityBrokerActivity.BROKER);
                break;
        }
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        if (refreshUrl != null) {
            if (refreshUrl.getmValue() == mToLogin || refreshUrl.getmValue() == mToBind) {
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLogin, mToBind)) {
                    if (IsLoginAndBindPhone.hasBrokerPermission(_mActivity, mToOpenBroker)) {
                        if (IsLoginAndBindPhone.hasBrokerPerfectInfo(_mActivity, mToPerfectdInfo)) {
                            setViewGone(mRlPerfectUserinfo);
                        }
                    }
                }
            } else if (refreshUrl.getmValue() == mToOpenBroker) {
                if (IsLoginAndBindPhone.hasBrokerPermission(_mActivity, mToOpenBroker)) {
                    if (IsLoginAndBindPhone.hasBrokerPerfectInfo(_mActivity, mToPerfectdInfo)) {
                        setViewGone(mRlPerfectUserinfo);
                    }
                }
            }else if(refreshUrl.getmValue() == mToPerfectdInfo){
                if (IsLoginAndBindPhone.hasBrokerPerfectInfo(_mActivity, mToPerfectdInfo)) {
                    setViewGone(mRlPerfectUserinfo);
                }
            }
        }
    }

    /**
     * Writes the returned profile into preferences. getuserInfo, and later calls elsewhere, read
     * from there. Only the SUCESS case is handled; failures leave the stored values as they are.
     */
    private Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object exraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception exception, UserInfo userInfo, String msg) {
            switch (code) {
                case SUCESS:
                    userInfos = userInfo;
                    if (userInfos != null) {
                        // The record is skipped when its status equals R.string.statusfaliure. Any
                        // exception raised while writing fields is logged and stops the remaining
                        // writes.
                        if (!userInfos.getStatus().equals(Res.getString(R.string.statusfaliure))) {
                            try {
                                if (userInfo.resume != null && !TextUtils.isEmpty(userInfo.resume.getFullName())) {
                                    AbSharedUtil.putString(_mActivity, "USERNAME", userInfo.resume.getFullName());
                                } else {
                                    AbSharedUtil.putString(_mActivity, "USERNAME", "");
                                }

                                if (userInfo.resume != null && !TextUtils.isEmpty(userInfo.resume.getAvatar())) {
                                    AbSharedUtil.putString(_mActivity, "USERIMGPATH", userInfo.resume.getAvatar());
                                } else {
                                    AbSharedUtil.putString(_mActivity, "USERIMGPATH", "");
                                }

                                AbSharedUtil.putString(_mActivity, "uid", userInfos.entity.id);
                                if (userInfo.getProfile() != null && !TextUtils.isEmpty(userInfo.getProfile().getUserId())) {
                                    AbSharedUtil.putString(_mActivity, "userId", userInfo.getProfile().getUserId());
                                }

                                if(userInfo.profile != null){
                                    AbSharedUtil.putString(_mActivity, "USERGOLD", userInfo.profile.getIntegral()+"");
                                }
                                if(userInfo.agentAccount != null){
                                    AbSharedUtil.putString(_mActivity, "broker_id", userInfo.agentAccount.getId()+"");
                                    // alex_make_money_improveinfo is true only when the agent
                                    // account has an id card front image. getuserInfo uses this
                                    // flag to hide the banner.
                                    if(!TextUtils.isEmpty(userInfo.agentAccount.getIdCardFrontImg())){
                                        AbSharedUtil.putBoolean(_mActivity,"alex_make_money_improveinfo",true);
                                    }else{
                                        AbSharedUtil.putBoolean(_mActivity,"alex_make_money_improveinfo",false);
                                    }

                                    // Agent type 2 and type 1 each store a different
                                    // alex_make_money_s value. Any other type stores an empty
                                    // string, which makes getuserInfo show the banner.
                                    if(userInfo.agentAccount.type == 2){
                                        AbSharedUtil.putString(_mActivity,"alex_make_money_s","alex_make_money_company");
                                    }else if(userInfo.agentAccount.type == 1){
                                        AbSharedUtil.putString(_mActivity,"alex_make_money_s","alex_make_money_oneself");
                                    }else{
                                        AbSharedUtil.putString(_mActivity,"alex_make_money_s","");
                                    }

                                }else{
                                    // With no agent account, the broker id, type and improve-info
                                    // flag are all cleared.
                                    AbSharedUtil.putString(_mActivity, "broker_id", "");
                                    AbSharedUtil.putString(_mActivity,"alex_make_money_s","");
                                    AbSharedUtil.putBoolean(_mActivity,"alex_make_money_improveinfo",false);
                                }

                                if(userInfo.sign != null && userInfo.sign.status){
                                    AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", true);
                                }else{
                                    AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", false);
                                }

                                if (userInfo.entity.userSecurity != null) {
                                    try {
                                        if (!TextUtils.isEmpty(userInfo.entity.userSecurity.getSecurityMobile())) {
                                            AbSharedUtil.putString(_mActivity, "securityMobile", userInfo.entity.userSecurity.getSecurityMobile());
                                        }
                                    } catch (Exception e) {
                                        LogJoneUtil.d("ex==", e.toString());
                                    }
                                }
                                if (userInfo.entity.location != null) {
                                    // Province and city ids are saved only when both are
                                    // non-empty. A partial location leaves the old values in
                                    // place, while a missing location clears both.
                                    if (!TextUtils.isEmpty(userInfo.entity.location.provinceId) && !TextUtils.isEmpty(userInfo.entity.location.cityId)) {
                                        AbSharedUtil.putString(_mActivity, "PROVINCEID", userInfo.entity.location.provinceId);
                                        AbSharedUtil.putString(_mActivity, "CITYID", userInfo.entity.location.cityId);
                                    }
                                }else{
                                    AbSharedUtil.putString(_mActivity, "PROVINCEID", "");
                                    AbSharedUtil.putString(_mActivity, "CITYID", "");
                                }

                                // ISCOMPLETE is set in the app cache only when the nickname, icon
                                // and gender are all non-empty. It is never reset to false here.
                                if (!TextUtils.isEmpty(userInfo.entity.nickName) && !TextUtils.isEmpty(userInfo.entity.icon) && !TextUtils.isEmpty(userInfo.entity.gender)) {
                                    MyApplication.getInstance();
                                    ACache mCache = MyApplication.getAcache();
                                    mCache.put("ISCOMPLETE", true);
                                }
                            } catch (Exception e) {
                                LogJoneUtil.d("userinfo==", e.toString());
                            }
                        }

                    }
                    break;
            }
        }
    };

    private void getRedPackage(){
        // Requests the reward quota with no query parameters. reward_quota is stored only when the
        // response status equals R.string.sucess.
        TaskHelper<BrokerReward,String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/agent/v1/reward/findRewardQuotaAmount").buildUpon();
        LogJoneUtil.d("tag","uri=="+builder.toString());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity,builder,"getRedPackage",0, BrokerReward.class));
        taskHelper.setCallback(new Callback<BrokerReward, String>()
        {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, BrokerReward brokerReward, String msg) {
                switch (code)
                {
                    case SUCESS:
                        if(TextUtils.equals(brokerReward.status,Res.getString(R.string.sucess))){
                            AbSharedUtil.putString(_mActivity,"reward_quota",brokerReward.getRewardQuotaAmount());
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl)
    {
        // Receives the same RefreshUrl events as refreshUrl, since both are subscribers for that
        // type. Value 50015 re-resolves the city through getBranchId.
        switch (refreshUrl.getmValue()){
            case 50015:
                //获取定位授权成功
                LogJoneUtil.d("tag", "定位授权获取后重新定位完成的回调，确定是有授权的,经纪人页面");
                getBranchId();
                break;
        }
    }

    private void getHotCityResurce(){
        TaskHelper<HomeJobHotCity,String> helper = new TaskHelper<>();
        // Fetches the first 15 hot cities for the tag list.
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/agent/v1/job/findCorrelationAgentcity").buildUpon();
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("page","1");
        builder.appendQueryParameter("size","15");
        LogJoneUtil.d("tag","uri==getHotCityResurce=="+builder.toString());
        helper.setTask(new JoneBaseRequestTask(_mActivity,builder,"getHotCityResurce",0, HomeJobHotCity.class));
        helper.setCallback(new Callback<HomeJobHotCity, String>()
        {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, HomeJobHotCity homeJobHotCity, String msg) {
                switch (code)
                {
                    case SUCESS:
                        // The tag list is replaced only when the response succeeds and has data.
                        // hotCityLists is not cleared, so entries from earlier responses remain,
                        // and a repeated abbr overwrites its entry.
                        if(homeJobHotCity != null && TextUtils.equals(Res.getString(R.string.sucess),homeJobHotCity.status) && homeJobHotCity.data != null && homeJobHotCity.data.size() > 0){
                            hotCityStringLists.clear();
                            for (HomeJobHotCity.CityInfo cityInfo : homeJobHotCity.data){
                                hotCityStringLists.add(cityInfo.abbr);
                                hotCityLists.put(cityInfo.abbr,cityInfo);
                            }
                            if(mAdapter != null){
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });
        helper.execute();
    }


}
