/*
 * Searches companies by keyword and pages through the results. Typing updates the search
 * condition, the keyword label and the clear button. The IME search action saves the term, shows
 * the result list and starts a pull-refresh, which asks the presenter for page 1; load-more then
 * asks for the following pages. Replies come back through refreshCompanys, which replaces or
 * appends rows depending on isRefresh and turns load-more on only after a full page. pageIndex,
 * isRefresh and searchCondition are shared by the refresh listener, the request builder and those
 * callbacks, so each request must be set up through onRefresh or onLoadMore.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.rxmvp.adapter.CompanyAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.CompanyContract;
import com.renmezo.youlan.rxmvp.data.model.CompanyDataModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.presenter.CompanyPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.UserSearchingHabitsUtil;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class PlatformCompanySearchingFragment extends BaseMvpFragment<CompanyPresenter> implements CompanyContract.View {
    /**
     * refreshData compares incoming RefreshUrl values with this one.
     */
    private static final int mToBindBestJOBValue = 50085;
    @BindView(R.id.et_search)
    EditText et_search;//搜索条件
    @BindView(R.id.iv_search_clear)
    ImageView iv_search_clear;//搜索条件-清除
    @BindView(R.id.ll_loading_select_search)
    LoadingLayout ll_loading_select_search;

    @BindView(R.id.tv_select_job)
    TextView tv_select_job;//搜索结果-关键词

    @BindView(R.id.ll_loading_result)
    LoadingLayout ll_loading_result;//搜索结果-填充页
    @BindView(R.id.refreshLayout_result)
    TwinklingRefreshLayout refreshLayout_result;//搜索结果-下拉刷新
    @BindView(R.id.ll_company_result)
    LinearLayout ll_company_result;
    @BindView(R.id.recycler_result_company)
    RecyclerView recycler_result_company;
    /**
     * This count is sent as pageSize, and a reply holding at least this many rows turns load-more
     * on.
     */
    private static final int mDefaultPageSize = 20;//默认数据集合长度
    private CompanyAdapter mCompanyAdapter;
    private List<CompanyDataModel.CompanyModel> mCompanyDatas;

    /**
     * Holds the box text with every space removed; each keystroke updates it, so the next page
     * request uses the current text.
     */
    private String searchCondition;//用户输入的条件

    /**
     * onRefresh resets this to 1, onLoadMore increments it before requesting, and getCompanys
     * sends it as pageNo.
     */
    private int pageIndex;//request的页码
    /**
     * Decides whether a reply replaces or extends the list, and which finish call ends the refresh
     * indicator.
     */
    private boolean isRefresh;//是否是刷新操作

    /**
     * Puts the search string in the argument bundle under the key "searchStr".
     */
    public static PlatformCompanySearchingFragment newInstance(String searchStr) {
        Bundle args = new Bundle();
        PlatformCompanySearchingFragment fragment = new PlatformCompanySearchingFragment();
        args.putString("searchStr",searchStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_company_searching;
    }

    @Override
    protected CompanyPresenter getPresenter() {
        return new CompanyPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getPhoneData();
        initSearchEdittext();
        initAdapter();
        initRefresh();
    }

    /**
     * 初始化控件
     */
    private void initRefresh() {

        // Load-more starts switched off and is enabled only after a reply returns a full page of
        // rows.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout_result.setHeaderView(headerView);
        refreshLayout_result.setFloatRefresh(true);
        refreshLayout_result.setEnableLoadmore(false);
        refreshLayout_result.setEnableOverScroll(false);
        refreshLayout_result.setHeaderHeight(100);
        refreshLayout_result.setMaxHeadHeight(120);
        refreshLayout_result.setBottomHeight(40);
        refreshLayout_result.setMaxBottomHeight(80);
        // Pull gestures are tracked on the company list.
        refreshLayout_result.setTargetView(recycler_result_company);
        refreshLayout_result.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // An empty box starts no request. A refresh resets to page 1 and sets isRefresh,
                // so the reply replaces the current rows.
                if (et_search.getText().toString().length() > 0) {
                    pageIndex = 1;
                    isRefresh = true;
                    getCompanys();
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Requests the next page with isRefresh false, so refreshCompanys appends the rows
                // instead of clearing them.
                if (et_search.getText().toString().length() > 0) {
                    pageIndex++;
                    isRefresh = false;
                    getCompanys();
                }


            }
        });

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.fl_close, R.id.tv_cancle, R.id.iv_search_clear})
    public void onClick(View view) {
        // This tracking call runs before the double-click check, so clicks dropped by that check
        // are still reported.
        VdsAgent.onClick(this,view);
        //防抖动处理
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                //关闭界面
                _mActivity.finish();
                break;
            case R.id.tv_cancle:

                // Cancel closes the screen when the box is already empty. Otherwise it hides the
                // results and clears the text. Clearing the text also runs the watcher's empty
                // branch, which hides the results and resets the suggestion layout a second time.
                if (TextUtils.isEmpty(et_search.getText())) {
                    _mActivity.finish();
                } else {
                    dealSearchingResult(false);
                    et_search.setText("");
                    ll_loading_result.setStatus(0);
                }
                break;
            case R.id.iv_search_clear:
                //清除输入item
                et_search.setText("");
                ll_loading_result.setStatus(0);
                break;
        }

    }

    /**
     * 输入框监听
     */
    private void initSearchEdittext() {
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text resets the search state. Otherwise spaces are stripped: typing "tech
                // co" makes searchCondition "techco", which is also shown in tv_select_job.
                if (TextUtils.isEmpty(s.toString())) {
                    ll_loading_select_search.setStatus(0);
                    iv_search_clear.setVisibility(View.GONE);
                    dealSearchingResult(false);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                    searchCondition = s.toString().replaceAll(" ", "");
                    tv_select_job.setText(searchCondition);
                }

            }
        });
        GrowingIO.getInstance().trackEditText(et_search);
        initSoftInputEvent();
    }

    /**
     * 输入法监听
     */
    private void initSoftInputEvent() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-empty text runs a search. Returning false leaves
                // the event unconsumed, so the IME's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        searchCondition = et_search.getText().toString().replaceAll(" ", "");
                        hideSoftInput();
                        ll_loading_select_search.setStatus(0);
                        ll_loading_result.setStatus(0);
                        // The term is saved before the search starts. dealSearchingResult(true)
                        // calls startRefresh, which reaches onRefresh and then getCompanys.
                        UserSearchingHabitsUtil.saveSearchingName(searchCondition);
                        dealSearchingResult(true);
                    }
                }
                return false;
            }
        });

    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        initSearchingResultAdapter();
    }

    /**
     * 初始化搜索结果adapter
     */
    private void initSearchingResultAdapter() {

        // refreshCompanys clears and fills this same list and then calls notifyDataSetChanged to
        // redraw it.
        mCompanyDatas = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mCompanyAdapter = new CompanyAdapter(recycler_result_company);
        recycler_result_company.setHasFixedSize(true);
        recycler_result_company.setLayoutManager(mLayoutManager);
        mCompanyAdapter.setData(mCompanyDatas);
        recycler_result_company.setAdapter(mCompanyAdapter);
        mCompanyAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    // The "more jobs" child opens PlatformForFragmentActivity with type 101 and
                    // the company id of the clicked row.
                    case R.id.ll_job_more:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 101);
                        bundle.putString("companyId",mCompanyDatas.get(position).getCompanyId());
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                }
            }
        });

    }

    /**
     * 搜索结果页状态修改
     **/
    private void dealSearchingResult(boolean isHandleSearching) {
        // true shows the list, empties its rows and starts a refresh, which issues the request.
        // false only hides the list.
        if (isHandleSearching) {
            if (refreshLayout_result.getVisibility() != View.VISIBLE) {
                refreshLayout_result.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(refreshLayout_result, View.VISIBLE);
            }
            // The null check covers the case where the search runs before
            // initSearchingResultAdapter has created mCompanyDatas.
            if (mCompanyAdapter != null) {
                mCompanyDatas.clear();
                mCompanyAdapter.setData(mCompanyDatas);
            }
            refreshLayout_result.startRefresh();
        } else {
            if (refreshLayout_result.getVisibility() != View.GONE) {
                refreshLayout_result.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(refreshLayout_result, View.GONE);
            }
        }

    }

    private void getCompanys() {
        //公司列表信息
        CustomProgressDialog.showLoading(_mActivity, "加载中");
        // The saved coordinates are read from shared preferences, and an unset value stays as the
        // empty string.
        String longitude = "";
        if (!AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty()) {
            longitude = AbSharedUtil.getString(_mActivity, "USERLONGITUDE");
        }
        String latitude = "";
        if (!AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty()) {
            latitude = AbSharedUtil.getString(_mActivity, "USERLATITUDE");
        }

        // With pageIndex 2 this sends pageNo "2" and pageSize "20". The coordinate keys are added
        // only when both values are present.
        Map<String, String> mapStr = new HashMap<>();
        mapStr.put("pageSize", mDefaultPageSize + "");
        mapStr.put("pageNo", pageIndex + "");
        mapStr.put("jobLabel", "");
        mapStr.put("publishCity", "");
        mapStr.put("keyWord", searchCondition);
        if (!TextUtils.isEmpty(longitude)&&!TextUtils.isEmpty(latitude)){
            mapStr.put("workLongitude", longitude);
            mapStr.put("workLatitudes", latitude);
        }
        mapStr.put("sort", "1");

        // The map is posted as a JSON body. The reply arrives through refreshCompanys, with
        // requestCompanysFinally as a further callback.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(mapStr).toString());
        getPresenter().requestCompanys(body);
    }

    @Override
    public void refreshJobList(HomeJobDataModel data) {

    }

    @Override
    public void refreshCompanys(CompanyDataModel companyDataModel) {
        // The loading dialog is stopped before the null check, so it closes even when the view is
        // gone.
        CustomProgressDialog.stopLoading();
        //刷新数据界面
        if (refreshLayout_result == null) {
            return;
        }
        if (companyDataModel.isSuccess()) {
            if (companyDataModel.getData() != null) {
                if (isRefresh) {
                    refreshLayout_result.finishRefreshing();
                    mCompanyDatas.clear();
                } else {
                    refreshLayout_result.finishLoadmore();
                }
                // For example, 20 rows turn load-more on, while 7 rows turn it off because no
                // further page is expected.
                if (companyDataModel.getData().getRows().size() >= mDefaultPageSize) {
                    refreshLayout_result.setEnableLoadmore(true);
                } else {
                    refreshLayout_result.setEnableLoadmore(false);
                }
                mCompanyDatas.addAll(companyDataModel.getData().getRows());
                mCompanyAdapter.notifyDataSetChanged();
            }
        } else {
            // Error code "EX999" sends the user to login with request code 99892; any other
            // failure shows the server message.
            if (TextUtils.equals(companyDataModel.getCode(), "EX999")) {
                toLogin(_mActivity, 99892);

            } else
                showToast(companyDataModel.getMessage());
        }

        // Status 1 shows whenever the list is empty after a reply, including a failed one;
        // otherwise status 0 shows.
        ll_loading_result.setStatus(mCompanyDatas.size() > 0 ? 0 : 1);
    }

    @Override
    public void stopResfrshAndLoadMore() {

    }

    /**
     * Ends whichever indicator matches isRefresh, so the spinner stops even when refreshCompanys
     * did not reach its finish calls.
     */
    @Override
    public void requestCompanysFinally() {
        if (refreshLayout_result == null) {
            return;
        }
        if (isRefresh) {
            refreshLayout_result.finishRefreshing();
        } else {
            refreshLayout_result.finishLoadmore();
        }
    }

    @Override
    public void showToast(String s) {
        ToastUtil(s);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl ){
        int value = refreshUrl.getmValue();
        if (value ==mToBindBestJOBValue){
            Intent intent = new Intent(getActivity(), BestJobActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page time covers only the period when
        // the fragment is visible.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_sousuo);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_sousuo);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, RefreshUrl events no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

}
