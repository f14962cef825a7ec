/*
 * Shows the broker's monthly income as a paged, pull-to-refresh list and opens a month's details
 * when a row is tapped. When the fragment is first shown, onLazyInitView sets up the toolbar, the
 * refresh layout and the adapter, then starts a refresh. The refresh listener sets the page number
 * and the isRefresh flag, and getIncomeData sends the request. getCallback reads the same flag to
 * either replace the list or append a page. A back-to-top button appears once the list stops
 * scrolling far enough down, and onDestroyView releases the bound views and cancels the request
 * queue.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerIncomeListData;
import com.renmezo.youlan.mvp.model.task.BrokerIncomeListTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.BrokerIncomeListAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人中心 - 收入列表界面 - 只有月度
 */
public class BrokerIncomeListFragment extends BaseFragment {

    @Bind(R.id.img_close)
    ImageView mImgClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar_top)
    Toolbar mToolbarTop;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;

    /**
     * Created in initIncomeAdapter and refilled by each successful refresh. The item click handler
     * reads a row's month from it by position.
     */
    private List<BrokerIncomeListData.DataBean> mData;
    private BrokerIncomeListAdapter mIncomeListAdapter;
    @Bind(R.id.rl_data)
    RelativeLayout mRlData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * Page number sent to the server, counted from 1. A refresh resets it to 1 and a load-more
     * adds 1. A failed load-more takes that 1 back, so the same page is asked for next time.
     */
    private int mIndex;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static BrokerIncomeListFragment newInstance() {
        Bundle args = new Bundle();
        BrokerIncomeListFragment fragment = new BrokerIncomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. ButterKnife.bind must fill the @Bind fields here, before
        // onLazyInitView uses them.
        View view = inflater.inflate(R.layout.fragment_broker_income_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: the refresh layout and the adapter must exist before startRefresh, which
     * drives the onRefresh callback and so the request for page 1.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initRefresh();
        initIncomeAdapter();
        mRefresh.startRefresh();
    }

    private void initIncomeAdapter() {
        mData = new ArrayList<>();
        mIncomeListAdapter = new BrokerIncomeListAdapter(mRecyclerView);
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The RecyclerView gets the wrapper adapter that carries headers and footers, while the
        // rows are set on the inner adapter.
        mRecyclerView.setAdapter(mIncomeListAdapter.getHeaderAndFooterAdapter());
        mIncomeListAdapter.setData(mData);
        //滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断滑动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked only when scrolling stops. If the first visible row is past index
                    // 16, the back-to-top image is shown, otherwise it is hidden. For example,
                    // stopping with row 20 on top shows it, and stopping with row 10 hides it.
                    if (manager.findFirstVisibleItemPosition() > 16) {
                        ViewUtils.setViewVisable(mIvHomeTop);
                    } else {
                        ViewUtils.setViewGone(mIvHomeTop);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mIncomeListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The clicked position indexes mData, and that row's month string is passed to the
                // details fragment.
                String month = mData.get(position).getMonth();
                start(BrokerIncomeDetailsFragment.newInstance(month));
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);//是否开启越界回弹
        mRefresh.setHeaderHeight(100);
        mRefresh.setMaxHeadHeight(120);
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        // The pull gestures and the float header act on the RecyclerView, with overscroll bounce
        // switched off.
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // isRefresh tells the shared callback whether the reply should replace the list
                // (true) or be appended as a further page (false).
                isRefresh = true;
                mIndex = 1;
                getIncomeData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mIndex = mIndex + 1;//翻页
                getIncomeData();
            }
        });
    }

    private boolean isRefresh;

    /**
     * Builds the query from the app key, the device id, and the token and broker id saved in
     * shared preferences, then adds the current page and a page size of 20. It runs the request as
     * a BrokerIncomeListTask and reports to getCallback.
     */
    private void getIncomeData() {
        TaskHelper<BrokerIncomeListData, String> taskHelper = new TaskHelper<>();
        String path = "https://api.example/api/agent/v1/reward/findAgentRemitRecordsMonth";
        Uri.Builder builder = Uri.parse(path).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(_mActivity));//设备唯一标识
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("agent_id", AbSharedUtil.getString(_mActivity, "broker_id"));//经济人id
        builder.appendQueryParameter("page", String.valueOf(mIndex));//页数
        builder.appendQueryParameter("size", 20 + "");//分页大小
        LogJoneUtil.d("builder==", path);
        taskHelper.setTask(new BrokerIncomeListTask(_mActivity, builder, 1));
        taskHelper.setCallback(getCallback);
        taskHelper.execute();
    }

    /**
     * Handles the reply on the fragment's side. onPreExecute and onProgressUpdate do nothing.
     */
    Callback<BrokerIncomeListData, String> getCallback = new Callback<BrokerIncomeListData, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object exraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception exception, BrokerIncomeListData result, String resulterr) {
            switch (code) {
                // On a network failure or an exception, a toast is shown, a load-more page is
                // rolled back, and whichever animation is running is ended. The rollback comes
                // before the null check, so the page count stays right even after the view is
                // gone.
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(_mActivity, Res.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                    if (!isRefresh) {
                        mIndex = mIndex - 1;
                    }
                    // mRefresh is null after unbind, which means the view was destroyed while the
                    // request ran.
                    if (mRefresh == null) {
                        break;
                    }
                    if (isRefresh) {
                        mRefresh.finishRefreshing();
                    } else {
                        mRefresh.finishLoadmore();
                    }
                    break;
                case SUCESS:
                    // A null bound view means onDestroyView has already run, so nothing is
                    // updated.
                    if (mRefresh == null || mRlData == null || mLlNoData == null) {
                        break;
                    }
                    if (result.getData() != null && result.getData().size() > 0) {
                        //有数据，显示列表
                        setIncomeListVisable(true);
                        if (isRefresh) {
                            mData.clear();
                            mData.addAll(result.getData());
                            //多于14条时开启自动加载更多
                            if (result.getData().size() > 14) {
                                mRefresh.setAutoLoadMore(true);
                            } else {
                                mRefresh.setAutoLoadMore(false);
                            }
                            mIncomeListAdapter.setData(mData);
                            mRefresh.setEnableLoadmore(true);
                            mRefresh.finishRefreshing();
                        } else {
                            // A further page is appended through the adapter. Load-more stays
                            // enabled so the next page can still be asked for.
                            mIncomeListAdapter.addMoreData(result.getData());
                            mRefresh.setEnableLoadmore(true);
                            mRefresh.finishLoadmore();
                        }
                    } else {
                        //没有数据，显示空数据界面
                        if (isRefresh) {
                            mRefresh.finishRefreshing();
                            mRefresh.setEnableLoadmore(false);
                            setIncomeListVisable(false);
                        } else {
                            mRefresh.finishLoadmore();
                            mRefresh.setEnableLoadmore(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //设置收入列表和空数据界面显示
    private void setIncomeListVisable(boolean visable) {
        // Guards against calls made after the views were unbound.
        if (mRlData == null || mLlNoData == null) {
            return;
        }
        // Exactly one of the list container and the empty-state view is visible at a time.
        if (visable) {
            ViewUtils.setViewVisable(mRlData);
            ViewUtils.setViewGone(mLlNoData);
        } else {
            ViewUtils.setViewVisable(mLlNoData);
            ViewUtils.setViewGone(mRlData);
        }
    }

    private void initToolbar() {
        mTvTitle.setText("月度收入");
    }

    @OnClick({R.id.img_close, R.id.iv_home_top})
    public void onViewClicked(View view) {
        // Close acts like the back key. Back-to-top jumps to the first row and hides the button
        // directly instead of waiting for the scroll listener to do it.
        switch (view.getId()) {
            case R.id.img_close:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_home_top:
                //点击回到顶部
                mRecyclerView.scrollToPosition(0);
                ViewUtils.setViewGone(mIvHomeTop);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.unbind nulls the bound views, which the callback's null checks rely on if a
        // reply arrives later. The queue named after the endpoint is then cancelled.
        super.onDestroyView();
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("findAgentRemitRecordsMonth");
    }
}
