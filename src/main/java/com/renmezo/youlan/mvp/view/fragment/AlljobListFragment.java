/*
 * Shows the full job list in a swipe-to-refresh RecyclerView under a filter bar with city, sort
 * and category tabs. Each filter handler stores its choice in AbSharedUtil under a key
 * (district_no, SEQUENCE, nature, server) and then calls refresh on mMvcHelper. The helper gets
 * its data from GetAlljobListSource and fills mAdapter. The city tab's options come from
 * FindCityByBrachIdTask, whose result refills the shared findCityByBranchIdItems list and is
 * pushed back into the FilterView. The fragment stays registered with EventBus from onCreate to
 * onDestroy, so it can relabel the city tab and open the support chat after a login started from
 * the empty view.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.AlljobListAdapter;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.imp.BasicLoadMoreView;
import com.renmezo.youlan.mvp.imp.BasicLoadView;
import com.renmezo.youlan.mvp.model.datasource.GetAlljobListSource;
import com.renmezo.youlan.mvp.model.enties.EnterpriseItem;
import com.renmezo.youlan.mvp.model.enties.FindCityByBranchId;
import com.renmezo.youlan.mvp.model.enties.FindCityByBranchIdItem;
import com.renmezo.youlan.mvp.model.enties.FindDistrictByCityItem;
import com.renmezo.youlan.mvp.model.task.FindCityByBrachIdTask;
import com.renmezo.youlan.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterView;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.HeaderFilterViewView;
import com.renmezo.youlan.rxmvp.ui.activity.ChatActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.Res;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全部职位
 */

public class AlljobListFragment extends BaseFragment implements OnFilterDoneListener, FilterView.onChangeCityIds {
    @BindView(R.id.re_refresh)
    SwipeRefreshLayout mReRefresh;
    @BindView(R.id.rv_all_job)
    RecyclerView mListView;
    @BindView(R.id.fv_top_filter)
    FilterView mFvTopFilter;
    @BindView(R.id.go_top)
    FloatingActionButton mFabGoTop;

    private AlljobListAdapter mAdapter;

    /**
     * Owns loading for the list by pairing the swipe layout, the empty view and the load-more view
     * with the data source and adapter; created in initData and released in onDestroyView.
     */
    private MVCHelper<List<EnterpriseItem>> mMvcHelper;
    /**
     * Handed to BasicLoadView; holds the "not found" text and the chat button.
     */
    private View mEmptyViwe;//无数据页面
    private TextView mTvFindCompany;
    private Button mBtnGoChat;
    private int mindex;
    private boolean isRefresh;//是否刷新本页
    private HeaderFilterViewView headerFilterViewView;
    private LinearLayoutManager mLinearLayoutManager;
    private int filterPosition;//记录点击筛选type
    /**
     * Request code passed to the login check from the empty view's chat button; a RefreshUrl event
     * carrying this same value makes reFreshData open the chat.
     */
    private static final int mLoginChatValue = 9012213;
    /**
     * The same instance is set as filterData's category, so findCityByBranchid clears and refills
     * it in place. While it is empty, tapping the city tab fetches again.
     */
    private List<FindCityByBranchIdItem> findCityByBranchIdItems;
    /**
     * Kept so onDestroyView can cancel the city request; each findCityByBranchid call replaces it.
     */
    private TaskHelper<FindCityByBranchId, String> findCityByBranchIdTaskHelper;
    private FilterData filterData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both @Subscribe methods receive events
        // for the whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alljob_list, container, false);
        // Binding must come before initData, which uses all four bound views.
        ButterKnife.bind(this, view);
        initData();
        // Started after initData because its callback writes into findCityByBranchIdItems and
        // filterData, which initData creates.
        findCityByBranchid();
        return view;
    }

    @Override
    public void onDestroyView() {
        mMvcHelper.destory();
        // Null only if findCityByBranchid never ran; otherwise this cancels the most recent
        // request.
        if (findCityByBranchIdTaskHelper != null) {
            findCityByBranchIdTaskHelper.cancle();
        }
        super.onDestroyView();
    }

    private void initData() {
        // Inflated with a null parent, so the root layout params of item_no_data_layout are not
        // applied.
        mEmptyViwe = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_data_layout, null);
        mTvFindCompany = (TextView) mEmptyViwe.findViewById(R.id.tv_look);
        mBtnGoChat = (Button) mEmptyViwe.findViewById(R.id.btn_lx);
        mTvFindCompany.setText(Res.getString(R.string.not_find_company));
        mBtnGoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Chat opens at once only when isLoginOrBind returns true; otherwise reFreshData
                // opens it if a RefreshUrl event carrying mLoginChatValue arrives.
                if (IsLoginAndBindPhone.isLoginOrBind(false, getActivity(), mLoginChatValue, 0)) {
                    goChat();
                }
            }
        });
        mFabGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                smoothMoveToPosition(0);
            }
        });
        findCityByBranchIdItems = new ArrayList<>();
        filterData = new FilterData();
        // The category list is attached while still empty; the city fetch fills it later.
        filterData.setCategory(findCityByBranchIdItems);
        String cityName;
        // The tab label is the stored cityName with every 市 removed, or 上海 if none is stored; 市 is
        // appended once when set, so a stored 上海市 shows as 上海市.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getContext(), "cityName"))) {
            cityName = AbSharedUtil.getString(getActivity(), "cityName").replace("市", "");


        } else {
            cityName = "上海";
        }
        headerFilterViewView = new HeaderFilterViewView(getActivity());
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setCategorys(ModelUtil.getCatesxData());
        mFvTopFilter.setFilterData(_mActivity, filterData);
        mFvTopFilter.setOnFilterDoneListener(this);
        mFvTopFilter.setOnChangeCityIds(this);
        mFvTopFilter.setTvCategoryName(cityName + "市");
        mAdapter = new AlljobListAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(mLinearLayoutManager);
        mMvcHelper = new MVCSwipeRefreshHelper<>(mReRefresh, new BasicLoadView(mEmptyViwe), new BasicLoadMoreView());
        mMvcHelper.setDataSource(new GetAlljobListSource(getActivity()));
        mMvcHelper.setAdapter(mAdapter);
        // First load runs as soon as the helper is wired, before any filter handler in this view
        // has stored a choice.
        mMvcHelper.refresh();
        mFvTopFilter.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FindDistrictByCityItem district) {
                // The chosen district's number is kept for later loads, then the list reloads.
                AbSharedUtil.putString(getActivity(), "district_no", district.getDivisionsNo());
                mindex = 1;
                isRefresh = true;
                mMvcHelper.refresh();
            }
        });
        mFvTopFilter.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                AbSharedUtil.putString(getActivity(), "SEQUENCE", entity.getValue());
                Log.d("suerEn", entity.getValue());
                mindex = 1;
                isRefresh = true;
                mMvcHelper.refresh();
            }
        });
        mFvTopFilter.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                //0,城市，1，页签
                filterPosition = position;
                // Tab 0 is the city list: while it is empty (no fetch done, fetch failed, or no
                // data), a tap only retries the fetch and opens nothing. Otherwise it behaves like
                // the other tabs: it shows the panel and reloads the list.
                if (position == 0) {
                    if (findCityByBranchIdItems.isEmpty()) {
                        findCityByBranchid();
                    } else {
                        mFvTopFilter.showFilterLayout(position);
                        mMvcHelper.refresh();
                    }
                } else {
                    mFvTopFilter.showFilterLayout(position);
                    mMvcHelper.refresh();
                }
            }
        });
    }


    /**
     * Each call creates a new TaskHelper in the field, so only the latest request can be
     * cancelled. On completion, the callback rebinds the shared list through filterData into the
     * FilterView.
     */
    public void findCityByBranchid() {
        findCityByBranchIdTaskHelper = new TaskHelper<>();
        findCityByBranchIdTaskHelper.setTask(new FindCityByBrachIdTask(getActivity()));
        findCityByBranchIdTaskHelper.setCallback(new Callback<FindCityByBranchId, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, FindCityByBranchId findCityByBranchId, String s) {
                switch (code) {

                    case SUCESS:
                        // On success, null or empty data empties the list and any data replaces
                        // its contents. Either way the same list object is set back and the
                        // FilterView rebuilt.
                        if (findCityByBranchId.data == null || findCityByBranchId.data.isEmpty()) {
                            Log.d("城市分站size", "为空了");
                            findCityByBranchIdItems.clear();
                            filterData.setCategory(findCityByBranchIdItems);
                            mFvTopFilter.setFilterData(_mActivity, filterData);
                        } else {
                            findCityByBranchIdItems.clear();
                            findCityByBranchIdItems.addAll(findCityByBranchId.data);
                            Log.d("城市分站size", "" + findCityByBranchId.data.size());
                            filterData.setCategory(findCityByBranchIdItems);
                            mFvTopFilter.setFilterData(_mActivity, filterData);
                        }
                        break;
                    case FAIL:
                    // On failure or exception the earlier items are kept and only rebound to the
                    // view.
                    case EXCEPTION:
                        Log.d("城市分站size", "失败了");
                        filterData.setCategory(findCityByBranchIdItems);
                        mFvTopFilter.setFilterData(_mActivity, filterData);
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int total, long current, long progress, Object tag) {

            }
        });
        findCityByBranchIdTaskHelper.execute();
    }


    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue, String s) {
        AbSharedUtil.putString(getActivity(), "nature", positionTitle);
        if (urlValue.equals("在招")) {
            AbSharedUtil.putString(getActivity(), "server", "recruit");
        } else if (urlValue.equals("借贷")) {
            AbSharedUtil.putString(getActivity(), "server", "loan");
        } else if (urlValue.equals("返现")) {
            AbSharedUtil.putString(getActivity(), "server", "kickback");
        } else {
            AbSharedUtil.putString(getActivity(), "server", "");
        }

        mMvcHelper.refresh();
    }


    @Override
    public void changeCityIds() {
        // Only reloads; no city value is read or stored here.
        mMvcHelper.refresh();
    }

    /**
     * 去聊天
     */
    private void goChat() {
        // Opens the chat with a fixed service account. nickName comes from the stored USERNAME,
        // userLogo is sent only when a stored image path exists, and toUserLogo is always empty.
        MobclickAgent.onEvent(getActivity(), "home_index_qiuzhiguwen");
        Intent mChatIntent = new Intent(getActivity(), ChatActivity.class);
        mChatIntent.putExtra("toUserName", Res.getString(R.string.ylkf));
        mChatIntent.putExtra("userId", "youlankefu");
        // 同一个id以不同大小写的键各传一份
        mChatIntent.putExtra("userid", "youlankefu");
        mChatIntent.putExtra("fromUserid", "youlankefu");
        mChatIntent.putExtra("nickName", AbSharedUtil.getString(getActivity(), "USERNAME"));//用户本地昵称
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "USERIMGPATH"))) {
            mChatIntent.putExtra("userLogo", AbSharedUtil.getString(getActivity(), "USERIMGPATH"));
        }
        mChatIntent.putExtra("toUserLogo", "");
        getActivity().startActivity(mChatIntent);
    }

    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl) {
        // Other RefreshUrl values are ignored by this fragment.
        if (refreshUrl.getmValue() == mLoginChatValue) {
            goChat();
        }
    }

    /**
     * 平滑滚动到指定位置
     *
     * @param n 目标位置
     */
    private void smoothMoveToPosition(int n) {
        // The branch depends on where n sits against the visible range. If n is at or above the
        // first visible item, or below the last, smoothScrollToPosition is used. If n is visible,
        // the list scrolls by that child's top offset so it lands at the top: with first 3, last 8
        // and n 5, child index 2's top is used. With an empty list both positions are -1, so n = 0
        // takes the last branch.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mListView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mListView.getChildAt(n - firstItem).getTop();
            mListView.smoothScrollBy(0, top);
        } else {
            mListView.smoothScrollToPosition(n);
        }
    }

    @Subscribe
    public void changeCityd(changeCity city) {
        // Only the tab label changes; this event does not reload the list.
        mFvTopFilter.setTvCategoryName(city.getmCityName() + "市");
    }

}
