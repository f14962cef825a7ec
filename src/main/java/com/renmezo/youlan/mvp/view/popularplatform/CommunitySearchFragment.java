/*
 * Runs a search screen that looks up users (type "1") and companies (type "2") and offers recent
 * search names as tags. onLazyInitView loads up to five saved names, sets up the input box, result
 * adapters and pull-to-refresh, then requests search-box info. A search starts from the keyboard
 * search key or a history tag: it stores searchCondition, saves the name, sets isInputSearch, and
 * clears and shows the results before starting a refresh. Each refresh sends one request per type,
 * and each callback fills its own list. The shared isRefresh, pageIndex and two done flags decide
 * whether results replace or append, and when the empty-result placeholder appears. EventBus
 * registration in onCreateView is undone in onDestroyView.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.UserSearchingHabits;
import com.renmezo.youlan.mvp.model.enties.platform.SearchingResult;
import com.renmezo.youlan.mvp.model.enties.platform.SearchingShowInfo;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserSearchingHabitsUtil;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.haozhang.lib.SlantedTextView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 搜索页面
 */
@NBSInstrumented
public class CommunitySearchFragment extends BaseFragment {


    /**
     * In onClick, tapping this tab sets searchType to "1" and restyles both tabs; the right tab
     * does the same with "2".
     */
    @Bind(R.id.tv_search_left)
    TextView tv_search_left;
    @Bind(R.id.tv_search_right)
    TextView tv_search_right;

    @Bind(R.id.et_search)
    EditText et_search;                                      //搜索输入框
    @Bind(R.id.iv_search_clear)
    ImageView iv_search_clear;                               //清除搜索内容
    /**
     * Set to status 0 whenever a search starts or the input becomes empty.
     */
    @Bind(R.id.ll_loading_select_search)
    LoadingLayout ll_loading_select_search;                  //加载搜索历史工具
    @Bind(R.id.flow_layout_history)
    TagFlowLayout flow_layout_history;                       //搜索历史工具

    /**
     * dealSearchingResult toggles this container's visibility. Its refresh listener is what
     * actually sends the search requests.
     */
    @Bind(R.id.refreshLayout_result)
    TwinklingRefreshLayout refreshLayout_result;             //搜索结果容器

    /**
     * Status 1 shows the zero-result placeholder, as the comment above that check says. Status 0
     * is set when a new search starts or the input is cleared.
     */
    @Bind(R.id.ll_loading_result)
    LoadingLayout ll_loading_result;                         //加载结果工具
    @Bind(R.id.recycler_result)
    RecyclerView recycler_result;                            //搜索列表
    @Bind(R.id.ll_search_result)
    LinearLayout ll_search_result;                           //搜索列表加载容器

    /**
     * Sent as search_param. It changes only when a search is submitted from the keyboard or a
     * history tag, not on every keystroke.
     */
    private String searchCondition;                          //搜索内容
    /**
     * Starts as "2" in initData and is switched by the two tabs in onClick.
     */
    private String searchType;                               //搜索类型
    /**
     * Event value that refreshData answers by opening BestJobActivity.
     */
    private static final int mToBindBestJOBValue = 50085;    //跳转至最佳职位

    private StringTagAdapter searchingHistoryAdapter;        //选择搜索历史工具adapter
    private List<String> searchingHistoryStringData = new ArrayList<>(); //搜索历史工具数据
    /**
     * Becomes true once a search is submitted. The refresh listener sends requests only while it
     * is true, so a pull before any search sends nothing.
     */
    private boolean isInputSearch;
    /**
     * Shared by both concurrent requests and read as each response arrives. True means replace the
     * list and finish the refresh; false means append and finish load-more.
     */
    private boolean isRefresh;
    /**
     * Sent as the page parameter. onRefresh resets it to 1 and onLoadMore adds one, so the first
     * search always asks for page 1.
     */
    private int pageIndex;
    /**
     * Each flag is cleared when its type's request is sent and set when that callback runs,
     * whatever the outcome. Both must be true before the empty placeholder can appear.
     */
    private boolean isRequestFriendDone;
    private boolean isRequestCompanyDone;
    /**
     * Backing lists that the response code clears, refills and passes to the adapters through
     * setData.
     */
    private List<SearchingResult.SearchingResultInfo> mFriendDataResults = new ArrayList<>(); //用户搜索结果
    private List<SearchingResult.SearchingResultInfo> mCompanyDataResults = new ArrayList<>(); //企业搜索结果
    private JoneBaseAdapter<SearchingResult.SearchingResultInfo> searchingResultFriendAdapter;  //搜索结果adapter
    private JoneBaseAdapter<SearchingResult.SearchingResultInfo> searchingResultCompanyAdapter;  //搜索结果adapter


    public static CommunitySearchFragment newInstance() {
        return new CommunitySearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is bound before returning, so the fields are set by the time onLazyInitView
        // uses them. This registration is paired with the unregister in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_community_searching, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        getPhoneData();

        // initData must run before initAdapter, because the history tag adapter is built on
        // searchingHistoryStringData, which initData fills.
        initData();
        initSearchEdittext();//初始化搜索输入框 弹出键盘
        initAdapter();//初始化搜索工具
        initRefresh();

        //请求搜索框内容
        getSearchBoxInfo();


    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);

        refreshLayout_result.setHeaderView(headerView);
        refreshLayout_result.setFloatRefresh(true);
        // Load-more starts disabled, and a refresh that returns data disables it again.
        refreshLayout_result.setEnableLoadmore(false);
        refreshLayout_result.setEnableOverScroll(false);

        refreshLayout_result.setHeaderHeight(100);
        refreshLayout_result.setMaxHeadHeight(120);
        refreshLayout_result.setBottomHeight(40);
        refreshLayout_result.setMaxBottomHeight(80);
        refreshLayout_result.setTargetView(recycler_result);

        refreshLayout_result.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // Both types are requested with the same page, and each response updates only its
                // own list. isRefresh set here tells both responses to replace rather than append.
                pageIndex = 1;
                isRefresh = true;

                //请求数据
                if (isInputSearch) {
                    getInputSearchingResult("1");
                    getInputSearchingResult("2");
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                // One load-more advances the page for both types, for example from 1 to 2, and
                // asks for the next 20 rows of each.
                pageIndex++;
                isRefresh = false;

                //请求数据
                if (isInputSearch) {
                    getInputSearchingResult("1");
                    getInputSearchingResult("2");
                }

            }
        });
    }

    /**
     * One handler for all five views wired in the view binder. The instrumentation enter call is
     * matched by an exit on every return, which is why the fast-double-click return also calls
     * exit.
     */
    @OnClick({R.id.tv_cancle, R.id.fl_close, R.id.iv_search_clear, R.id.tv_search_left, R.id.tv_search_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (CommonUtils.isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        switch (view.getId()) {
            //取消
            case R.id.tv_cancle:
                // With empty input the screen closes. Otherwise the first tap hides the results
                // and clears the text, and a later tap on the now-empty input closes the screen.
                if (TextUtils.isEmpty(et_search.getText())) {
                    _mActivity.finish();
                } else {
                    //隐藏搜索结果
                    dealSearchingResult(false, 1);

                    //清空输入
                    et_search.setText("");

                    //选择搜索
                    ll_loading_result.setStatus(0);
                }

                break;
            //关闭
            case R.id.fl_close:
                _mActivity.finish();
                break;
            //清空搜索内容
            case R.id.iv_search_clear:
                // Setting empty text also fires afterTextChanged, which hides the clear icon and
                // the result container.
                et_search.setText("");
                ll_loading_result.setStatus(0);
                break;
            case R.id.tv_search_left://搜索用户
                // Only searchType, the tab styling and the hint change here. No request is sent,
                // and any results on screen stay as they are.
                searchType = "1";
                tv_search_left.setTextColor(getResources().getColor(R.color.color_34C9C4));
                tv_search_left.setBackground(getResources().getDrawable(R.drawable.community_search_left_s));
                tv_search_right.setTextColor(getResources().getColor(R.color.white));
                tv_search_right.setBackground(getResources().getDrawable(R.drawable.community_search_right_u));
                et_search.setHint("查找用户");
                break;
            case R.id.tv_search_right://搜索企业
                searchType = "2";
                tv_search_right.setTextColor(getResources().getColor(R.color.color_34C9C4));
                tv_search_right.setBackground(getResources().getDrawable(R.drawable.community_search_right_s));
                tv_search_left.setTextColor(getResources().getColor(R.color.white));
                tv_search_left.setBackground(getResources().getDrawable(R.drawable.community_search_left_u));
                et_search.setHint("查找企业");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //搜索输入框
    private void initSearchEdittext() {
        //获取焦点  弹出键盘
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        // Requesting focus here is what lets the keyboard come up for the input when the screen
        // opens, as the comment above says.
        et_search.requestFocus();
        //输入事件
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This also runs for programmatic setText calls. Empty text hides the clear icon
                // and the result container but leaves the result lists as they are.
                if (TextUtils.isEmpty(editable.toString())) {
                    ll_loading_select_search.setStatus(0);
                    iv_search_clear.setVisibility(View.GONE);

                    //隐藏搜索结果
                    dealSearchingResult(false, 1);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        GrowingIO.getInstance().trackEditText(et_search);//GrowingIO 跟踪输入框
        initSoftInputEvent();
    }

    /**
     * Fills the history tag data once, with at most five names from UserSearchingHabitsUtil, in
     * the order it returns them.
     */
    private void initData() {
        //默认搜索企业
        searchType = "2";

        //获取history
        List<UserSearchingHabits> allData = UserSearchingHabitsUtil.getAllDataLimit(5);

        // A null or empty result leaves the tag list empty.
        if (allData != null && allData.size() > 0) {
            for (int i = 0; i < allData.size(); i++) {
                searchingHistoryStringData.add(allData.get(i).getSearchName());
            }
        }


    }

    //软键盘搜索事件
    private void initSoftInputEvent() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                // Only the search action with non-empty text starts a search; other actions and
                // empty input do nothing here.
                if (actionid == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(et_search.getText().toString())) {

                    hideSoftInput();

                    // The query is captured when the search key is pressed, so later typing does
                    // not change the running search or its load-more pages.
                    searchCondition = et_search.getText().toString();
                    ll_loading_select_search.setStatus(0);
                    ll_loading_result.setStatus(0);//收回加载框
                    //加载数据
                    UserSearchingHabitsUtil.saveSearchingName(searchCondition);

                    // This must be set before dealSearchingResult, whose startRefresh leads to
                    // onRefresh, and onRefresh sends requests only while this flag is true.
                    isInputSearch = true;

                    dealSearchingResult(true, 1);

                }

                // Returning false leaves the action unconsumed, so the system's default handling
                // for the editor action still runs.
                return false;
            }
        });
    }

    /**
     * Both adapters are attached to the same recycler_result, each with a new LinearLayoutManager.
     * Because initCompanyAdapter runs second, its adapter is the one the list ends up showing.
     */
    private void initAdapter() {
        initSearchingResultAdapter();
        initCompanyAdapter();
        initSearchingHistoryAdapter();
    }

    private void initSearchingResultAdapter() {

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler_result.setLayoutManager(manager);
        initPlanDAdapter();
        // The response code refills mFriendDataResults and passes it to setData again, so updates
        // reach this adapter through setData.
        searchingResultFriendAdapter.setData(mFriendDataResults);
        recycler_result.setHasFixedSize(false);
        recycler_result.setAdapter(searchingResultFriendAdapter.getHeaderAndFooterAdapter());

        //搜索结果adapter点击跳转
        searchingResultFriendAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens PlatformForFragmentActivity for the tapped item, passing its job id and
                // the current branch id; position indexes the adapter's own data list.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", searchingResultFriendAdapter.getData().get(position).getJobId());
                bundle.putString("branchId", ParamUtils.getBranchId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });

    }

    private void initCompanyAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler_result.setLayoutManager(manager);
        // Each row shows the company name, a job count, a line of attributes joined with " | ",
        // the address, an optional tag and the logo.
        searchingResultCompanyAdapter = new JoneBaseAdapter<SearchingResult.SearchingResultInfo>(recycler_result, R.layout.adapter_search_result_company_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, SearchingResult.SearchingResultInfo model) {
                helper.setText(R.id.tv_company_name, model.companyName);
                // A separator goes only between non-empty parts. For example, nature "A", empty
                // industry and staff scale "B" give "A | B", with no leading or doubled bar.
                String content = "";
                if (!TextUtils.isEmpty(model.getNature())) {
                    content += model.getNature();
                }
                if (!TextUtils.isEmpty(model.getIndustry())) {
                    if (content.length() > 0) {
                        content = content + " | " + model.getIndustry();
                    } else {
                        content = content + model.getIndustry();
                    }
                }
                if (!TextUtils.isEmpty(model.getStaffscaleString())) {
                    if (content.length() > 0) {
                        content = content + " | " + model.getStaffscaleString();
                    } else {
                        content = content + model.getStaffscaleString();
                    }
                }
                // A count of 0 clears the text, while 12 shows "12个岗位". Setting the text in both
                // cases keeps a reused row from showing an earlier company's count.
                if (model.getTotalJob() != 0) {
                    helper.setText(R.id.tv_company_job_num, model.getTotalJob() + "个岗位");
                } else {
                    helper.setText(R.id.tv_company_job_num, "");
                }
                helper.setText(R.id.tv_company_attribute, content);
                helper.setText(R.id.tv_company_address, "地址：" + model.getCityName() + "  " + model.getDistName());
                // Only cooperation types "1", "5" and "6" show the tag. The else branch hides it
                // explicitly, because rows are reused and could still show a tag from an earlier
                // item.
                if (TextUtils.equals(model.getCooperationType(), "1") || TextUtils.equals(model.getCooperationType(), "5") || TextUtils.equals(model.getCooperationType(), "6")) {
                    helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    ((SlantedTextView) helper.getView(R.id.tv_tag)).setText("名企");
                } else {
                    helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                }
                // The same image serves as placeholder and error image, and dontAnimate shows the
                // logo without a fade.
                Glide.with(_mActivity).load(model.realLogoPath).placeholder(R.mipmap.enterprise_placehold)
                        .error(R.mipmap.enterprise_placehold).dontAnimate().into(helper.getImageView(R.id.img_company_avatar));
            }
        };
        searchingResultCompanyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                // The URL is built before the id check, but the activity opens only when the
                // company id is non-empty.
                String url = StringUtils.getCompanyHomeUrl(_mActivity, searchingResultCompanyAdapter.getItem(position).getCompanyId(), ParamUtils.getBranchId(), "");
                if (!StringUtils.isEmpty(searchingResultCompanyAdapter.getItem(position).getCompanyId())) {
                    CircledoingActivity.newIntance(_mActivity,
                            url
                            , "企业主页", "企业主页", searchingResultCompanyAdapter.getItem(position).getCompanyId(), "zhiwei");
                }
            }
        });
        searchingResultCompanyAdapter.setData(mCompanyDataResults);
        recycler_result.setHasFixedSize(true);
        recycler_result.setAdapter(searchingResultCompanyAdapter);


    }


    /**
     * Creates the friend adapter only. searchingResultFriendAdapter stays null until
     * initSearchingResultAdapter calls this.
     */
    private void initPlanDAdapter() {
        searchingResultFriendAdapter = new JoneBaseAdapter<SearchingResult.SearchingResultInfo>(recycler_result, R.layout.item_community_friend) {
            @Override
            public void fillItemData(BGAViewHolderHelper holder, int position, SearchingResult.SearchingResultInfo model) {
                String address = "";
                // The county is preferred and the city is the fallback. With an empty county and
                // city "X" the row shows "X"; with both empty it shows an empty address.
                if (!TextUtils.isEmpty(model.getCountyText())) {
                    address += model.getCountyText();
                } else if (!TextUtils.isEmpty(model.getCityText())) {
                    address += model.getCityText();
                }
                holder.setText(R.id.tv_friend_address, address);
                holder.setText(R.id.tv_company_name, model.getTitle());
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    holder.setText(R.id.tv_company_name_detail, "");
                } else {
                    holder.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }

                // An empty age clears the field instead of showing "年龄 | " with nothing after it.
                if (TextUtils.isEmpty(model.getAgeStr())) {
                    holder.setText(R.id.tv_age_range_detail, "");
                } else {
                    holder.setText(R.id.tv_age_range_detail, "年龄 | " + model.getAgeStr());
                }
                // The bottom layout is hidden only when both the reward price and the job label
                // are empty; if either has text it is shown.
                if (TextUtils.isEmpty(model.getRewardPrice()) && TextUtils.isEmpty(model.getJobLabel())) {
                    holder.getView(R.id.cell_bottom_layout).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.cell_bottom_layout).setVisibility(View.VISIBLE);
                }
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.job_placeholder_img)
                        .error(R.mipmap.job_placeholder_img).dontAnimate().into(holder.getImageView(R.id.img_logo));
            }
        };
    }

    private void initSearchingHistoryAdapter() {
        //选择搜索
        flow_layout_history.setMode(1);//标签布局模式
        searchingHistoryAdapter = new StringTagAdapter(_mActivity, searchingHistoryStringData, null, 106);
        searchingHistoryAdapter.setTextInfoFor106(11, DensityUtil.dip2px(_mActivity, 28), DensityUtil.dip2px(_mActivity, 15), DensityUtil.dip2px(_mActivity, 15));
        flow_layout_history.setAdapter(searchingHistoryAdapter);
        searchingHistoryAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // The first selected tag becomes both the input text and the query. setText fires
                // afterTextChanged, which shows the clear icon. The rest follows the keyboard
                // search path.
                et_search.setText(list.get(0));
                searchCondition = list.get(0);
                hideSoftInput();
                ll_loading_select_search.setStatus(0);
                ll_loading_result.setStatus(0);//收回加载框
                //加载数据
                UserSearchingHabitsUtil.saveSearchingName(searchCondition);

                isInputSearch = true;

                dealSearchingResult(true, 1);

            }
        });
    }

    //搜索框逻辑处理 加载输入搜索结果
    private void dealSearchingResult(boolean isShow, int num) {

        // Showing clears both lists and pushes them to the adapters before startRefresh, so old
        // rows are never shown beside new ones. The null checks cover calls made before
        // initAdapter has run.
        if (isShow) {
            if (refreshLayout_result.getVisibility() != View.VISIBLE) {
                refreshLayout_result.setVisibility(View.VISIBLE);
            }

            if (searchingResultFriendAdapter != null) {
                mFriendDataResults.clear();
                searchingResultFriendAdapter.setData(mFriendDataResults);
            }
            if (searchingResultCompanyAdapter != null) {
                mCompanyDataResults.clear();
                searchingResultCompanyAdapter.setData(mCompanyDataResults);
            }
            // startRefresh leads to the refresh listener's onRefresh, which resets pageIndex and
            // sends both requests.
            refreshLayout_result.startRefresh();
        } else {
            //隐藏结果容器
            if (refreshLayout_result.getVisibility() != View.GONE) {
                // Hiding changes visibility only; the lists keep their contents until the next
                // search clears them.
                refreshLayout_result.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Every request asks for 20 rows, though a refresh shows at most the first three of each type.
     */
    private static final int mDefaultPageSize = 20;//每页数据量

    //获取搜索框信息
    private void getSearchBoxInfo() {

        // Sends branch_id, appkey and uid. On success it copies the user's intention fields into
        // shared preferences under the five user_expect keys. The tag given to the task is the one
        // onDestroyView cancels.
        TaskHelper helper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v4/job/clickSearchBox").buildUpon();
        builder.appendQueryParameter("branch_id", ParamUtils.getBranchId());
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("uid", ParamUtils.getUid());
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "clickSerachBox", 0, SearchingShowInfo.class));
        helper.setCallback(new Callback<SearchingShowInfo, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SearchingShowInfo result, String tag) {
                switch (code) {
                    case SUCESS:
                        // A null result or a status other than the success string returns early,
                        // leaving the stored preferences unchanged.
                        if (result == null)
                            return;
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.status))
                            return;

                        //获得意向工作
                        if (result.intentonJob != null && result.intentonJob.isInfoFull()) {
                            // These keys are written only when isInfoFull reports the intention as
                            // complete, so partial data does not overwrite values stored earlier.
                            AbSharedUtil.putString(_mActivity, "user_expect_province", result.intentonJob.intentionProvinceName);
                            AbSharedUtil.putString(_mActivity, "user_expect_city", result.intentonJob.intentionCityName);
                            AbSharedUtil.putString(_mActivity, "user_expect_salary_from", result.intentonJob.salaryFrom);
                            AbSharedUtil.putString(_mActivity, "user_expect_salary_to", result.intentonJob.salaryTo);
                            AbSharedUtil.putString(_mActivity, "user_expect_job", result.intentonJob.getStringIntentionPosition());

                        }
                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();
    }

    //获取输入搜索框结果
    private void getInputSearchingResult(final String searchType) {
        // The searchType parameter, not the field of the same name, picks which done flag and
        // which list this call and its callback use.
        if (TextUtils.equals(searchType, "1")) {
            isRequestFriendDone = false;
        } else {
            isRequestCompanyDone = false;
        }

        TaskHelper helper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://api.example/rest/job/v4/inputSearchHomePage").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("branch_id", ParamUtils.getBranchId());
        builder.appendQueryParameter("search_param", searchCondition);
        builder.appendQueryParameter("search_type", searchType);
        builder.appendQueryParameter("page", "" + pageIndex);
        builder.appendQueryParameter("size", "" + mDefaultPageSize);
        LogJoneUtil.d("tag", "uri==" + builder.toString());
        // Both types' requests share this tag, so the single cancel in onDestroyView covers both.
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getInputSearchingResult", 0, SearchingResult.class));
        helper.setCallback(new Callback<SearchingResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SearchingResult result, String tag) {
                // refreshLayout_result becomes null after ButterKnife.unbind, so these checks keep
                // a late callback from using an unbound view.
                if (isRefresh) {
                    if (refreshLayout_result != null)
                        refreshLayout_result.finishRefreshing();
                } else {
                    if (refreshLayout_result != null)
                        refreshLayout_result.finishLoadmore();
                }
                // The done flag is set before the result code is examined, so a failed request
                // also counts as finished for the placeholder check.
                if (TextUtils.equals(searchType, "1")) {
                    isRequestFriendDone = true;
                } else {
                    isRequestCompanyDone = true;
                }

                // The placeholder check after each branch shows status 1 only when both callbacks
                // have run and both lists are empty. For example, users returning 0 rows and
                // companies returning 4 leaves lists of 0 and 3, so the placeholder stays hidden.
                switch (code) {
                    case SUCESS:
                        // These early returns skip the placeholder check, so a success with no
                        // data or a non-success status leaves ll_loading_result unchanged.
                        if (result == null || result.data == null) {
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            return;
                        }

                        if (result.data.size() > 0) {
                            if (isRefresh) {
                                //搜索结果
                                ll_loading_result.setStatus(0);
                                if (TextUtils.equals(searchType, "1")) {
                                    //友人
                                    mFriendDataResults.clear();
                                    // A refresh keeps at most three rows. With 20 rows only
                                    // indexes 0 to 2 are added; with 2 rows both are added.
                                    if (result.data.size() > 3) {
                                        mFriendDataResults.addAll(result.data.subList(0, 3));
                                    } else {
                                        mFriendDataResults.addAll(result.data);
                                    }
                                    if (searchingResultFriendAdapter != null)
                                        searchingResultFriendAdapter.setData(mFriendDataResults);
                                    if (refreshLayout_result != null)
                                        refreshLayout_result.setEnableLoadmore(false);

                                } else {
                                    //企业
                                    mCompanyDataResults.clear();
                                    if (result.data.size() > 3) {
                                        mCompanyDataResults.addAll(result.data.subList(0, 3));
                                    } else {
                                        mCompanyDataResults.addAll(result.data);
                                    }
                                    if (searchingResultCompanyAdapter != null)
                                        searchingResultCompanyAdapter.setData(mCompanyDataResults);
                                    if (refreshLayout_result != null)
                                        refreshLayout_result.setEnableLoadmore(false);
                                }


                            } else {
                                // Load-more rows go straight to the adapter through addMoreData
                                // and are not capped at three.
                                if (TextUtils.equals(searchType, "1")) {
                                    if (searchingResultFriendAdapter != null)
                                        searchingResultFriendAdapter.addMoreData(result.data);
                                } else {
                                    if (searchingResultCompanyAdapter != null)
                                        searchingResultCompanyAdapter.addMoreData(result.data);
                                }
                            }
                        } else {
                            // An empty refresh clears that type's list, so an earlier search's
                            // rows do not remain.
                            if (isRefresh) {
                                if (TextUtils.equals(searchType, "1")) {
                                    mFriendDataResults.clear();
                                    if (refreshLayout_result != null)
                                        refreshLayout_result.setEnableLoadmore(false);
                                    if (searchingResultFriendAdapter != null)
                                        searchingResultFriendAdapter.setData(mFriendDataResults);
                                } else {
                                    mCompanyDataResults.clear();
                                    if (searchingResultCompanyAdapter != null)
                                        searchingResultCompanyAdapter.setData(mCompanyDataResults);
                                    if (refreshLayout_result != null)
                                        refreshLayout_result.setEnableLoadmore(false);
                                }

                            } else {
                                if (refreshLayout_result != null)
                                    refreshLayout_result.setEnableLoadmore(false);

                            }

                        }
                        //根据数据总量判断是否显示  零搜索结果占位图
                        if (isRequestFriendDone && isRequestCompanyDone && mFriendDataResults.size() == 0 && mCompanyDataResults.size() == 0)
                            ll_loading_result.setStatus(1);
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // After the toast, the placeholder check runs on the lists as they stand,
                        // which dealSearchingResult emptied when the search began.
                        ToastUtil(Res.getString(R.string.networkfailure));
                        if (isRequestFriendDone && isRequestCompanyDone && mFriendDataResults.size() == 0 && mCompanyDataResults.size() == 0)
                            ll_loading_result.setStatus(1);
                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();
    }

    //EventBus 事件
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

        // No thread mode is given, so EventBus calls this on the thread that posted the event.
        switch (refreshUrl.getmValue()) {
            case mToBindBestJOBValue:
                startActivity(new Intent(getActivity(), BestJobActivity.class));
                break;
            case 50087://刷新搜索框
                getSearchBoxInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause using the same page constant, so each visible period is
        // counted once.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_sousuo); //页面统计
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_sousuo); //页面统计
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a fragment whose views are about to be
        // unbound. The cancels then drop pending requests by their task tags.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("clickSerachBox");
        MyVolley.cancleQueue("getLabSearchingResult");
        MyVolley.cancleQueue("getInputSearchingResult");//搜索结果
        // After this the bound fields are null, which is what the null checks in the result
        // callback guard against.
        ButterKnife.unbind(this);
    }
}
