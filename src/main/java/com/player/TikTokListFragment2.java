/*
 * Shows a two-column grid of company videos, loaded page by page through AutoCompanyPresenter2,
 * with pull-to-refresh and load-more. A refresh or load-more gesture sets the page index and the
 * replace-or-append flag, builds the request parameters and asks the presenter for that page. The
 * presenter calls refreshVideoList or stopResfrshAndLoadMore back on this fragment, and these
 * update the shared data list, the adapter and the refresh layout. Each response also stores a
 * live broadcast path and title, which the live button uses. A popup menu picks which of three
 * player screens a tapped item opens.
 */
package com.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.UserUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.player.activity.list.TikTok2Activity;
import com.player.newRecycler.newActivityTry.DemandSearchActivity2;
import com.player.recyclervideo.TikTokActivity56;
import com.player.sample.adapter.TikTokListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the contract's view, so the presenter's results and errors arrive through
 * refreshVideoList and stopResfrshAndLoadMore.
 */
public class TikTokListFragment2 extends BaseMvpFragment<AutoCompanyPresenter2> implements AutoCompanyContract2.View {
    private RecyclerView mRecyclerView;
    /**
     * Backed by the data list below; the item click handler reads items from data by adapter
     * position.
     */
    private TikTokListAdapter<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean> mAdapter;
    private Button mSwitchImpl;
    /**
     * Holds the menu item id last picked in the popup; the item click switch compares against it
     * to choose the screen to open.
     */
    private int mId;
    private TextView mT1;
    private ImageView mCompanylogo;
    private TextView goZhiBoTxt;
    /**
     * Replaced on every response and left null when the response has no broadcast; the live button
     * checks it before opening the detail screen.
     */
    private String liveBroadcastPath;
    private String liveBroadcastTitle;
    /**
     * Shared by the adapter, the refresh handling and the click handler; on a refresh it is
     * cleared and refilled rather than replaced.
     */
    private List<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean> data = new ArrayList<>();
    /**
     * A page shorter than this is taken as the last page and turns load-more off.
     */
    private final int mPageSize = 10;

    /**
     * Page numbers start at 1; onRefresh resets it and onLoadMore advances it before each request.
     */
    private int mIndex = 1;
    /**
     * Set by the refresh listener before every request and read by refreshVideoList to replace the
     * list (true) or append to it (false).
     */
    private boolean mIsRefresh = true;
    TwinklingRefreshLayout twinkling_refreshlayout;
    private ProgressLayout mProgressLayout;
    private TwinklingRefreshLayout clHe;


    public static TikTokListFragment2 newInstance() {
        Bundle args = new Bundle();

        TikTokListFragment2 fragment = new TikTokListFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Finds and wires the views here, because onLazyInitView later relies on
     * twinkling_refreshlayout and mRecyclerView being set.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initView2(rootView);
        Log.d("leoinitData"," initView2(rootView); initView2(rootView);");
        getMer();
    }


    @Override
    public void onResume() {
        Log.d("xiancheng", "onResume: ");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("xiancheng", "onPause: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("xiancheng", "onDestroy: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("xiancheng", "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("xiancheng", "onStop: ");
    }

    /**
     * Only logs the display density and size. If the window manager is null, the logged values are
     * the defaults of a fresh DisplayMetrics.
     */
    private void getMer() {
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        if (wm != null) wm.getDefaultDisplay().getMetrics(dm);
        Log.d("zyb", "方式1:" + "==density:::::::" + dm.density);
        Log.d("zyb", "方式1:" + "==screenWidth:::::::" + dm.widthPixels);
        Log.d("zyb", "方式1:" + "==screenHeight:::::::" + dm.heightPixels);
    }


    /**
     * The order matters: initRefresh attaches the listener and target view, then the adapter is
     * installed, and only then does startRefresh fire onRefresh, which requests page 1.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefresh();
        initGlobalRecycleView();
        twinkling_refreshlayout.startRefresh();

    }



    public void initView2(View rootView) {
        twinkling_refreshlayout = rootView.findViewById(R.id.twinkling_refreshlayouttiktok);

        mRecyclerView = rootView.findViewById(R.id.rv_tiktok);
        mSwitchImpl = rootView.findViewById(R.id.btn_switch_impl);

        mT1 = rootView.findViewById(R.id.t1);
        goZhiBoTxt = rootView.findViewById(R.id.goZhiBoTxt);

        // Opens the web detail screen with the live broadcast path from the last response; when no
        // broadcast was returned the path is empty and only a toast is shown.
        goZhiBoTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("leoinitData", "onClick:-- " + liveBroadcastPath);
                if (TextUtils.isEmpty(liveBroadcastPath)) {
                    ToastUtil("当前没有直播");
                    return;
                }
                Intent SchoolGoodsIntent = new Intent(mContext, SchoolCooperaDetailActivity.class);
                SchoolGoodsIntent.putExtra("liveBroadcastPath", liveBroadcastPath);
                startActivity(SchoolGoodsIntent);


            }
        });



        // Picking an item stores its id through setImpl and shows the chosen name on the button.
        // Returning false reports the click as not consumed.
        PopupMenu popupMenu = new PopupMenu(getContext(), mSwitchImpl);
        popupMenu.inflate(R.menu.tiktok_impl_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                setImpl(item.getItemId());
                switch (item.getItemId()) {
                    case R.id.impl_recycler_view:
                        mSwitchImpl.setText("RecyclerView");
                        break;
                    case R.id.impl_view_pager_2:
                        mSwitchImpl.setText("ViewPager2");
                        break;
                    case R.id.impl_vertical_view_pager:
                        mSwitchImpl.setText("VerticalViewPager");
                        break;
                }
                return false;
            }
        });
        mSwitchImpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });
        // Defaults to the RecyclerView player, so taps work before the menu is ever opened.
        setImpl(R.id.impl_recycler_view);
        mSwitchImpl.setText("RecyclerView");
    }


    public void setImpl(int id) {
        mId = id;
    }

    /**
     * Called only from the refresh listener, after mIndex and mIsRefresh have been set for the
     * request.
     */
    protected void initData() {
        setVideoListParames();
    }

    private void initGlobalRecycleView() {
        initJobAdapter();
        // The span count of 2 must match the decoration's spanCount, otherwise the column offsets
        // are computed for the wrong column. The spacing of 10 is in pixels.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initJobAdapter() {
        // Empties the shared list first, so the grid starts blank until the first page arrives.
        data.clear();

        Log.d("leoinitData", "initJobAdapterinitJobAdapterinitJobAdapter");

        // Binds company name, city, logo and video thumbnail for each row, with the same
        // placeholder image while loading and on error.
        mAdapter = new TikTokListAdapter<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean>(mRecyclerView, R.layout.item_tiktok_list) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, AutoDefaultResumeBean2.DataBean.CompanyVideoListBean model) {

                helper.setText(R.id.tv_titlet, model.getCompanyName());
                helper.setText(R.id.tv_titlet2, model.getCityName());

                Glide.with(helper.getImageView(R.id.company_logo2).getContext())
                        .load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img).dontAnimate()
                        .into(helper.getImageView(R.id.company_logo2));



                Glide.with(helper.getImageView(R.id.iv_thumb2).getContext())
                        .load(model.getCompanyVideoLogoPath()).placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img).dontAnimate()
                        .into(helper.getImageView(R.id.iv_thumb2));

                Log.d("leoinitData", "Glide:getCompanyLogo-----" + model.getCompanyLogo());
                Log.d("leoinitData", "Glide:getCompanyVideoLogoPath-----" + model.getCompanyVideoLogoPath());
                Log.d("leoinitData", "Glide:getCompanyVideoPath-----" + model.getCompanyVideoPath());

            }
        };
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative adapter position means the view is no longer bound to an item, so the
                // tap is ignored.
                if (position < 0) {
                    return;
                }
                // Taps reported as a fast double click do nothing, which keeps one tap from
                // opening the player twice.
                if (CommonUtils.isFastDoubleClick()) {
                } else {
                    switch (mId) {
                        case R.id.impl_recycler_view: {
                            int size = mAdapter.getData().size();

                            Log.d("haha", "onRVItemClick: " + size + "position:--" + position);
                            // Passes the item after the tapped one unless the tap is on the last
                            // item. With 10 items, position 3 sends data[4]'s id and next value,
                            // while position 9 sends data[9]'s. The id string must parse as an
                            // int, or parseInt throws.
                            if (size == position + 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexstr", Integer.parseInt(data.get(position).getId()));
                                bundle.putString("indexstrnext", data.get(position).getNextData());
                                TikTokActivity56.newInstance(mContext, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexstr", Integer.parseInt(data.get(position + 1).getId()));
                                bundle.putString("indexstrnext", data.get(position + 1).getNextData());
                                TikTokActivity56.newInstance(mContext, bundle);
                            }
                        }
                        break;
                        case R.id.impl_view_pager_2: {
                            Log.d("leo", "onClick: impl_view_pager_2-----" + data.get(position).getId());
                            Bundle bundle = new Bundle();
                            // Uses the same next-or-last index rule as the RecyclerView case, but
                            // sends only the id.
                            bundle.putInt("indexstr", Integer.parseInt(data.get(mAdapter.getData().size() == position + 1 ? position : position + 1).getId()));
                            DemandSearchActivity2.newInstance(mContext, bundle);
                        }
                        break;
                        case R.id.impl_vertical_view_pager: {
                            Bundle bundle = new Bundle();

                            // Passes the whole data list together with the tapped position, so the
                            // vertical pager receives every loaded item. ArrayList itself is
                            // Serializable.
                            bundle.putSerializable("mVideoListStr", (Serializable) data);
                            TikTok2Activity.start(itemView.getContext(), position, bundle);

                            Log.d("tiaozhuan", "onClick: impl_vertical_view_pager传递么？？？position------" + position);
                        }
                        break;
                    }
                }

            }
        });

        // Hands the adapter the same list object that refreshVideoList later clears and refills.
        mAdapter.setData(data);

        Log.d("leoinitData", "mAdapter.setData(data)mAdapter.setData(data)");

    }

    /**
     * Configures the header, the pull heights and the target view, and turns load-more on.
     * Load-more is switched off again once a short or empty page arrives.
     */
    private void initRefresh() {

        ProgressLayout Header = new ProgressLayout(_mActivity);
        Log.d("leoinitData", "initRefresh:");
        twinkling_refreshlayout.setHeaderView(Header);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(40);
        twinkling_refreshlayout.setMaxBottomHeight(80);
        twinkling_refreshlayout.setTargetView(mRecyclerView);
        twinkling_refreshlayout.setEnableLoadmore(true);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The flag and page are set before initData so that refreshVideoList, when the
                // response comes back, knows to replace page 1.
                mIsRefresh = true;
                mIndex = 1;


                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                mIsRefresh = false;
                // A load-more request asks for the next page in append mode; for example, after
                // pages 1 and 2 it requests pageNumber 3.
                mIndex += 1;
                initData();
            }
        });
    }
    /**
     * Builds the request parameters from the stored token, the device id and the current page.
     * With mIndex 2 it sends pageNumber "2" and pageSize "10".
     */
    public void setVideoListParames() {
        Log.d("leoinitData", "setVideoListParames:");
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        params.put("client_id", UserUtils.getDeviceIds(_mActivity));
        params.put("pageNumber", mIndex + "");
        params.put("pageSize", mPageSize + "");

        // getPresenter creates a new presenter each time it is called, so every request goes
        // through a fresh presenter instance.
        getPresenter().setVideoListParames(params);

    }
    @Override
    public void stopResfrshAndLoadMore() {
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();

        }
    }

    @Override
    public void refreshVideoList(AutoDefaultResumeBean2 response) {
        // A missing data or broadcast object leaves the broadcast fields empty.
        AutoDefaultResumeBean2.DataBean dataBean = response.getData();
        List<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean> result = dataBean != null ? dataBean.getCompanyVideoList() : null;
        AutoDefaultResumeBean2.DataBean.LiveBroadcastBean liveBroadcastStr = dataBean != null ? dataBean.getLiveBroadcast() : null;
        liveBroadcastPath = liveBroadcastStr != null ? liveBroadcastStr.getLiveBroadcastPath() : null;
        liveBroadcastTitle = liveBroadcastStr != null ? liveBroadcastStr.getLiveBroadcastTitle() : null;
        Log.d("zhibo", "refreshVideoList: ----直播地址-----" + liveBroadcastPath+ "直播Title" + liveBroadcastTitle);
        // The title label shows the latest broadcast title, or is cleared when the response
        // carries none.
        mT1.setText(liveBroadcastTitle);
        if (result != null) {
            Log.d("leoinitData", "refreshVideoList: ----当前页视频个数size()-----" + result.size());

            if (!result.isEmpty()) {
                Log.d("leoinitData", "第一个公司的视频地址URL-----" + result.get(0).getCompanyVideoPath());
                Log.d("leoinitData", "第一个公司Logo地址URL-----" + result.get(0).getCompanyVideoLogoPath());
            }
        }

        // Returns when the refresh layout was never found; the adapter and list are then left
        // unchanged.
        if (twinkling_refreshlayout == null)
            return;

        // A non-empty page either replaces the list (refresh) or is appended through the adapter
        // (load more). Either way only the matching indicator is finished.
        if (data != null && response.getData() != null && response.getData().getCompanyVideoList() != null && response.getData().getCompanyVideoList().size() > 0) {
                if (mIsRefresh) {
                    data.clear();
                    data.addAll(response.getData().getCompanyVideoList());
                    mAdapter.setData(data);
                    twinkling_refreshlayout.finishRefreshing();
                    // A short page ends paging: 7 items against a page size of 10 disables
                    // load-more, while a full 10 keeps it enabled.
                    if (response.getData().getCompanyVideoList().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                } else {
                    mAdapter.addMoreData(response.getData().getCompanyVideoList());
                    twinkling_refreshlayout.finishLoadmore();
                    if (response.getData().getCompanyVideoList().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                }
            } else {
                // An empty or missing page on refresh clears the list and resets the adapter to
                // it, so old items disappear; on load more it only stops the spinner and disables
                // further loading.
                if (mIsRefresh) {
                    twinkling_refreshlayout.finishRefreshing();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                    data.clear();
                    if (response != null && TextUtils.equals(response.getMsg(), "error") && TextUtils.equals(response.getMsg(), "操作错误")) {
                        mAdapter.setData(data);
                        showToast("哎呀，没有找到你想要找的职位视频");
                    } else {
                        showToast("哎呀，没有找到你想要找的职位视频");
                        if (response != null && response.getData() != null && response.getData().getCompanyVideoList() != null) {
                            data.addAll(response.getData().getCompanyVideoList());
                            mAdapter.setData(data);
                        } else {
                            mAdapter.setData(data);
                        }
                    }
                } else {
                    twinkling_refreshlayout.finishLoadmore();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }
            }
    }


    @Override
    protected AutoCompanyPresenter2 getPresenter() {
        return new AutoCompanyPresenter2(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiktok_list;
    }

    @Override
    public void showToast(String msg) {

    }

}
