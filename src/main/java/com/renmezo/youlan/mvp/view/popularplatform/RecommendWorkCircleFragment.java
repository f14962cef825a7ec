/*
 * Shows a paged list of recommended circles with pull-to-refresh and load-more, and lets the user
 * open a circle, open its article, or join and leave it. onLazyInitView builds the toolbar,
 * refresh layout and list, then starts a refresh. That leads through onRefresh to
 * getRecommendList, whose callback fills mDataList, the same list the adapter displays. Joining or
 * leaving goes through joinInOrCancle, and leaving asks for confirmation first. EventBus events
 * arrive between registration in onCreateView and unregistration in onDestroyView: RefreshUrl
 * resumes a follow after login or binding, and UpdateFollowStatus syncs the join state of the last
 * opened circle.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.UpdateFollowStatus;
import com.renmezo.youlan.mvp.model.enties.platform.RecommendWorkCircleData;
import com.renmezo.youlan.mvp.model.enties.platform.RecommendWorkCircleList;
import com.renmezo.youlan.mvp.model.enties.platform.TopicCircleHasAttention;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.RecommendCircleListAdapter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * _mActivity and onLazyInitView come from BaseFragment, and every request, dialog and navigation
 * here runs against that activity.
 */
public class RecommendWorkCircleFragment extends BaseFragment{

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView, so they can only be used
     * after that call.
     */
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.fl_close)
    FrameLayout mFlColse;
    @BindView(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_details)
    RecyclerView mRvDetails;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The adapter is given mDataList itself through setData, so a change to an element followed by
     * notifyItemChangedWrapper updates the row on screen.
     */
    private RecommendCircleListAdapter mCircleListAdapter;
    private List<RecommendWorkCircleData> mDataList;
    /**
     * Page number sent as the "page" parameter: reset to 1 on refresh, incremented on load-more
     * and stepped back when a load-more fails.
     */
    private int mIndex;
    /**
     * Set by the refresh listener before each request and read when the response arrives, to
     * choose between replacing the list and appending to it.
     */
    private boolean mIsRefresh;
    /**
     * Threshold for the back-to-top button: it shows once the first visible position is at least
     * 10 when scrolling stops.
     */
    private int topShowNeedNum = 10;
    /**
     * Request codes passed to IsLoginAndBindPhone; the same values come back in RefreshUrl events
     * and are matched in refreshData.
     */
    public static final int toFollowLogin = 4449900;
    public static final int toFollwBind = 4449901;
    /**
     * Position of the circle last opened from the list; followStatus writes the returned follow
     * state into this row.
     */
    private int mClickItemPosition;

    /**
     * The argument bundle is empty and nothing in this class reads it.
     */
    public static RecommendWorkCircleFragment newInstance() {
        RecommendWorkCircleFragment fragment = new RecommendWorkCircleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registering with EventBus here pairs with the unregister in onDestroyView, so events only
     * reach the fragment while its view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recommend_work_circle, container, false);
        ButterKnife.bind(this,inflate);
        EventBus.getDefault().register(this);
        return inflate;
    }

    /**
     * Order matters: the list and its data list must exist before startRefresh, because the
     * refresh leads to getRecommendList, whose callback writes into mDataList and the adapter.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initRecycleView();
        mRefreshLayout.startRefresh();
    }

    private void initRecycleView() {
        mDataList = new ArrayList<>();

        mLinearLayoutManager = new LinearLayoutManager(_mActivity,RecyclerView.VERTICAL,false);
        mRvDetails.setLayoutManager(mLinearLayoutManager);

        // The RecyclerView gets the header-and-footer wrapper rather than the adapter itself; row
        // updates elsewhere go through notifyItemChangedWrapper.
        mCircleListAdapter = new RecommendCircleListAdapter(mRvDetails);
        mRvDetails.setAdapter(mCircleListAdapter.getHeaderAndFooterAdapter());

        mCircleListAdapter.setData(mDataList);
        mCircleListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Repeated rapid taps are dropped so one tap opens only one screen.
                if (CommonUtils.isFastDoubleClick()){
                    return;
                }
                // A circle opens only when its id is non-empty. The position is kept so that a
                // later UpdateFollowStatus event can update this row.
                if (mDataList != null && mDataList.get(position) != null && !TextUtils.isEmpty(mDataList.get(position).getCircleId())){
                    mClickItemPosition = position;
                    Bundle bundle = new Bundle();
                    // The target screen is selected by the type value 30 together with circle_id;
                    // the content tap below uses type 21 with article_id.
                    bundle.putInt("type", 30);
                    bundle.putString("circle_id",mDataList.get(position).getCircleId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
        mCircleListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, final int position) {
                // Child taps are dispatched by view id: tv_content opens the article when an
                // article id exists, and tv_follow toggles membership.
                switch (childView.getId()){
                    case R.id.tv_content:
                        if (!CommonUtil.isFastDoubleClick()) {
                            if (mDataList != null && mDataList.get(position) != null) {
                                if (!TextUtils.isEmpty(mDataList.get(position).getArticleId())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 21);
                                    bundle.putString("article_id", mDataList.get(position).getArticleId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                }
                            }
                        }
                        break;
                    case R.id.tv_follow:
                        // The position is stored before any check so that a login or binding
                        // detour can resume the follow on this row in refreshData.
                        mFollowPosition = position;
                        if (mDataList == null || mDataList.get(position) == null || TextUtils.isEmpty(mDataList.get(position).getCircleId())){
                            return;
                        }
                        // When the user is not logged in or not bound, this returns false and the
                        // tap stops here; the follow is resumed when a RefreshUrl event carrying
                        // one of the two request codes reaches refreshData.
                        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toFollowLogin, toFollwBind)){
                            return;
                        }
                        // A joined circle needs confirmation before "false" is sent; a circle not
                        // yet joined is joined directly with "true".
                        if (mDataList.get(position).isJoin()){
                            showCancleChoiceDialog(mDataList.get(position).getCircleId(),position);
                        }else {
                            joinInOrCancle("true",mDataList.get(position).getCircleId(),position);
                        }
                        break;
                }
            }
        });

        mRvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLinearLayoutManager == null){
                        return;
                    }
                    // The position is that of the first row at least partly visible, checked only
                    // when scrolling settles.
                    int firstCompletelyVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    // For example, a first visible position of 12 shows the button, while 3 hides
                    // it.
                    if (firstCompletelyVisibleItemPosition >= topShowNeedNum){
                        ViewUtils.setViewVisable(mIvHomeTop);
                    }else {
                        ViewUtils.setInVisible(mIvHomeTop);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Holds the most recently built dialog so that both button listeners can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Confirm dismisses the dialog and then sends "false" for the captured circle and position;
     * cancel only dismisses. Tapping outside also closes the dialog because it is cancelable.
     */
    private void showCancleChoiceDialog(final String circleId, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity,R.style.Dialog_Fullscreen);
        builder.setCancelable(true);
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_attention_cancle_choice, null);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (alertDialog != null){
                    alertDialog.dismiss();
                }
                joinInOrCancle("false",circleId,position);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (alertDialog != null){
                    alertDialog.dismiss();
                }
            }
        });
        builder.setView(inflate);
        alertDialog = builder.create();
        alertDialog.show();
        VdsAgent.showDialog((Dialog) alertDialog);
    }


    /**
     * Between a request and its response the list may be refreshed or extended, so the stored
     * position is only a hint. The row there is used if its circle id still matches; otherwise the
     * list is searched in order and -1 is returned when the circle is gone. For example, a hint of
     * 5 with the circle now at 2 returns 2.
     */
    private int findCirclePosition(String circleId, int position) {
        if (position >= 0 && position < mDataList.size() && mDataList.get(position) != null
                && TextUtils.equals(circleId, mDataList.get(position).getCircleId())) {
            return position;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && TextUtils.equals(circleId, mDataList.get(i).getCircleId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends status "true" to join or "false" to leave, together with the app key, client id,
     * stored token and circle id. A loading dialog covers the request from onPreExecute until
     * onPostExecute.
     */
    private void joinInOrCancle(String status, final String circleId, final int position) {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/platform/v1/joinCircle").buildUpon();
        builder.appendQueryParameter("appkey",ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id",ParamUtils.getClientId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity,"token"));
        builder.appendQueryParameter("circle_id",circleId);
        builder.appendQueryParameter("status",status);
        // log only the path so the token stays out of the log
        LogJoneUtil.d("url==",builder.build().getPath());
        TaskHelper<TopicCircleHasAttention,String> taskHelper = new TaskHelper<>();
        // Tag "joinInOrCancle" identifies this request, and the response is parsed into
        // TopicCircleHasAttention.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity,builder,"joinInOrCancle",0, TopicCircleHasAttention.class));
        taskHelper.setCallback(new Callback<TopicCircleHasAttention, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object object) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleHasAttention topicCircleHasAttention, String extraDate) {
                CustomProgressDialog.stopLoading();
                // Only the success code is handled; for any other code the loading dialog is
                // closed and nothing else changes.
                switch (code) {
                    case SUCESS:
                        if (topicCircleHasAttention == null)
                            return;

                        // A response whose status differs from the R.string.sucess text is ignored
                        // without a message.
                        if (!TextUtils.equals(Res.getString(R.string.sucess),topicCircleHasAttention.status))
                            return;

                        // The row is located again because the list may have changed while the
                        // request was running.
                        int index = findCirclePosition(circleId, position);
                        // data is the membership after the call. The row is flipped and redrawn
                        // only if the circle was found, but the toast appears either way.
                        if (topicCircleHasAttention.data) {
                            if (index >= 0) {
                                mDataList.get(index).setJoin(true);
                                mCircleListAdapter.notifyItemChangedWrapper(index);
                            }
                            ToastUtil("关注成功");
                        } else {
                            if (index >= 0) {
                                mDataList.get(index).setJoin(false);
                                mCircleListAdapter.notifyItemChangedWrapper(index);
                            }
                            ToastUtil("已取消关注");
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Configures the pull header and footer sizes and binds the layout to the list. Refresh
     * restarts at page 1, and load-more asks for the next page.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100f);
        mRefreshLayout.setMaxHeadHeight(120f);
        mRefreshLayout.setBottomHeight(40f);
        mRefreshLayout.setMaxBottomHeight(80f);
        mRefreshLayout.setTargetView(mRvDetails);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getRecommendList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex += 1;
                getRecommendList();
            }

        });
    }

    /**
     * Requests page mIndex with 10 circles per page, sending the stored location along with the
     * credentials.
     */
    private void getRecommendList() {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/plat/v2/community/companyCircleList").buildUpon();
        builder.appendQueryParameter("appkey",ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id",ParamUtils.getClientId());
        builder.appendQueryParameter("token",ParamUtils.getToken());
        builder.appendQueryParameter("longitude",ParamUtils.getLongitude());
        builder.appendQueryParameter("latitude",ParamUtils.getLatitude());
        builder.appendQueryParameter("page", String.valueOf(mIndex));
        builder.appendQueryParameter("limit", String.valueOf(10));
        // log only the path so the token stays out of the log
        Log.d("builder==",builder.build().getPath());
        TaskHelper<RecommendWorkCircleList,String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity,builder,"getrecommendworkcircleList",0, RecommendWorkCircleList.class));
        taskHelper.setCallback(new Callback<RecommendWorkCircleList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object object) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, RecommendWorkCircleList recommendWorkCircleList, String extraDate) {
                switch (code) {
                    case SUCESS:
                        // Returns early when the refresh layout field is null, leaving the list
                        // untouched.
                        if (mRefreshLayout == null)
                            return;
                        // A non-empty page replaces the list on refresh or is appended through the
                        // adapter on load-more. A missing or empty page turns load-more off, so
                        // paging stops at the end; for example, a page 4 with no circles ends the
                        // paging.
                        if (recommendWorkCircleList != null && recommendWorkCircleList.getData() != null && recommendWorkCircleList.getData().getCircle() != null
                                &&recommendWorkCircleList.getData().getCircle().size()>0) {
                            if (mIsRefresh){
                                mDataList.clear();
                                mDataList.addAll(recommendWorkCircleList.getData().getCircle());
                                mCircleListAdapter.setData(mDataList);
                                mRefreshLayout.finishRefreshing();
                                // Load-more is enabled again after a successful refresh because an
                                // earlier empty page may have switched it off.
                                mRefreshLayout.setEnableLoadmore(true);
                            }else {
                                mCircleListAdapter.addMoreData(recommendWorkCircleList.getData().getCircle());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            if (mIsRefresh){
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            }else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // A failed refresh leaves mIndex at 1, so a retry asks for the first page
                        // again.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // The running animation is ended and a failed load-more keeps its page.
                        if (mRefreshLayout != null) {
                            if (mIsRefresh) {
                                mRefreshLayout.finishRefreshing();
                            } else {
                                mRefreshLayout.finishLoadmore();
                                // For example, a failed page 3 moves mIndex back to 2, so the next
                                // load-more asks for page 3 again.
                                mIndex -= 1;
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 重新登录刷新数据
     */

    private int mFollowPosition;
    /**
     * Resumes a follow interrupted by login or binding. The event value must be one of the two
     * request codes, and login is checked again. The stored row is read before the refresh starts,
     * so it is the circle the user tapped; joinInOrCancle later finds its new position by circle
     * id. Other event values are ignored.
     */
    @Subscribe
    public void refreshData(RefreshUrl messageEventNewOrderNum) {
        switch (messageEventNewOrderNum.getmValue()) {
            case toFollowLogin:
            case toFollwBind:
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toFollowLogin, toFollwBind)){
                    return;
                }
                RecommendWorkCircleData followData = mDataList.get(mFollowPosition);
                // The list is reloaded after login, presumably so rows reflect the now-logged-in
                // user, and is scrolled back to the tapped row.
                mRefreshLayout.startRefresh();
                mRvDetails.scrollToPosition(mFollowPosition);
                if (!followData.isJoin()){
                    joinInOrCancle("true",followData.getCircleId(),mFollowPosition);
                }else {
                    showCancleChoiceDialog(followData.getCircleId(),mFollowPosition);
                }
                break;
        }
    }

    /**
     * Applies the follow state reported by the opened circle screen to the row stored in
     * mClickItemPosition and redraws it; null events are ignored.
     */
    @Subscribe
    public void followStatus(UpdateFollowStatus updateFollowStatus){
        if (updateFollowStatus != null){
            mDataList.get(mClickItemPosition).setJoin(updateFollowStatus.isFollow());
            mCircleListAdapter.notifyItemChangedWrapper(mClickItemPosition);
        }
    }

    /**
     * Stops event delivery and cancels queued requests tagged with the list tag used in
     * getRecommendList.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getrecommendworkcircleList");
    }

    /**
     * Sets the title text and makes the close button behave like the back key of the hosting
     * activity.
     */
    private void initToolbar() {
        mTvTitle.setText("推荐企业圈");
        mFlColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * Jumps straight to the first row and hides the button at once rather than waiting for the
     * scroll listener's idle check.
     */
    @OnClick(R.id.iv_home_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                if (mRvDetails != null){
                    mRvDetails.scrollToPosition(0);
                    ViewUtils.setInVisible(mIvHomeTop);
                }
                break;
        }
    }
}
