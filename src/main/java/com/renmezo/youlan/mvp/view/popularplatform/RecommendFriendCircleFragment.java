/*
 * Shows a paged list of recommended circles in a pull-to-refresh list, opens a circle or an
 * article when tapped, and joins or leaves a circle through a network request. onLazyInitView sets
 * up the toolbar, the refresh layout and the list, then starts a refresh, which loads page 1
 * through getRecommendList. A refresh replaces the rows and a load-more appends them. A follow tap
 * that is stopped by the login or phone-binding check is resumed when a RefreshUrl event carrying
 * one of the two request codes arrives. An UpdateFollowStatus event updates the row that was last
 * opened. EventBus registration is made in onCreateView and undone in onDestroyView.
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
import com.renmezo.youlan.mvp.model.enties.platform.RecomendFriendCircleList;
import com.renmezo.youlan.mvp.model.enties.platform.RecommendFriendCircleData;
import com.renmezo.youlan.mvp.model.enties.platform.TopicCircleHasAttention;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.RecommendFirendCircleListAdapter;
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

public class RecommendFriendCircleFragment extends BaseFragment {


    @BindView(R.id.fl_close)
    FrameLayout mFlColse;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * These request codes go to IsLoginAndBindPhone.isLoginOrBind, and refreshData compares
     * RefreshUrl values against them, so a follow interrupted by login or binding can be resumed.
     */
    public static final int toFollowLogin = 4450100;
    public static final int toFollwBind = 4450102;
    /**
     * Rows handed to the adapter; the click handlers index this list with adapter positions, so it
     * has to match what the adapter shows.
     */
    private List<RecommendFriendCircleData> mDataList;
    private RecommendFirendCircleListAdapter mCircleListAdapter;
    /**
     * Page number sent to the server: 1 on refresh, raised before each load-more and lowered again
     * when that load-more fails. For example, if loading page 3 fails it drops back to 2, so the
     * next load-more asks for page 3 again.
     */
    private int mIndex;
    /**
     * Chooses whether a response replaces or appends rows and whether finishRefreshing or
     * finishLoadmore ends the animation.
     */
    private boolean mIsRefresh;
    /**
     * Row of the last follow tap, stored before any check so refreshData can repeat the action
     * after login.
     */
    private int mFollowPosition;
    /**
     * Row opened by an item click; followStatus writes the follow state that comes back into this
     * row.
     */
    private int mClickItemPosition;
    /**
     * The back-to-top button is shown once the first visible position reaches this value.
     */
    private int topShowNeedNum = 10;
    /**
     * Latest unfollow confirmation dialog, kept so its own buttons can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static RecommendFriendCircleFragment newInstance() {
        RecommendFriendCircleFragment fragment = new RecommendFriendCircleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recommend_friend_circle, container, false);
        ButterKnife.bind(this, inflate);
        // Registered once per created view and matched by unregister in onDestroyView, so events
        // reach only a live view.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Order matters: the list and adapter must exist before startRefresh, because the refresh
        // listener set in initRefresh loads data whose result is written into mDataList and the
        // adapter.
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initRecycleView();
        mRefreshLayout.startRefresh();
    }

    private void initRecycleView() {
        mDataList = new ArrayList<>();
        // Kept in a field so the scroll listener can read the first visible position.
        mLinearLayoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        mRvDetails.setLayoutManager(mLinearLayoutManager);
        mCircleListAdapter = new RecommendFirendCircleListAdapter(mRvDetails);
        // The RecyclerView holds the header/footer wrapper, so row updates go through
        // notifyItemChangedWrapper.
        mRvDetails.setAdapter(mCircleListAdapter.getHeaderAndFooterAdapter());
        mCircleListAdapter.setData(mDataList);
        mCircleListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Drops a quick second tap so the detail screen is not opened twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Rows without a circle id cannot be opened and are ignored.
                if (mDataList == null || mDataList.get(position) == null || TextUtils.isEmpty(mDataList.get(position).getCircleId())){
                    return;
                }
                // Remembered so an UpdateFollowStatus event from the opened screen updates this
                // row.
                mClickItemPosition = position;
                Bundle bundle = new Bundle();
                // Opens PlatformForFragmentActivity with type 30 and the circle id.
                bundle.putInt("type", 30);
                bundle.putString("circle_id", mDataList.get(position).getCircleId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        mCircleListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Child clicks are dispatched by view id: content opens the article, follow joins
                // or leaves the circle.
                switch (childView.getId()) {
                    case R.id.tv_content:
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        if (mDataList == null || mDataList.get(position) == null || TextUtils.isEmpty(mDataList.get(position).getArticleId())){
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Opens PlatformForFragmentActivity with type 21 and the article id.
                        bundle.putInt("type", 21);
                        bundle.putString("article_id",mDataList.get(position).getArticleId() );
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                    case R.id.tv_follow:
                        // Stored before the checks so the row is known if the login check stops
                        // the tap and refreshData later resumes it.
                        mFollowPosition = position;
                        if (mDataList == null || mDataList.get(position) == null || TextUtils.isEmpty(mDataList.get(position).getCircleId())){
                            return;
                        }
                        // When this returns false the tap ends here; the two codes are what
                        // refreshData later waits for.
                        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toFollowLogin, toFollwBind)){
                            return;
                        }

                        // An already joined circle asks for confirmation before leaving; a circle
                        // not yet joined is joined at once with status "true".
                        if (mDataList.get(position).isJoin()){
                            showCancleChoiceDialog(mDataList.get(position).getCircleId(), position);
                        }else {
                            joinInOrCancle("true", mDataList.get(position).getCircleId(), position);
                        }
                        break;
                }
            }
        });

        mRvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLinearLayoutManager != null){
                        // For example, first visible position 12 shows the button and position 3
                        // hides it.
                        if (mLinearLayoutManager.findFirstVisibleItemPosition() >= topShowNeedNum) {
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            ViewUtils.setInVisible(mIvHomeTop);
                        }
                    }
                }
            }
        });
    }

    /**
     * 取消关注dialog
     * @param circleId
     */
    private void showCancleChoiceDialog(final String circleId, final int position) {
        // Full-screen styled dialog; it is cancelable, so back or an outside tap closes it without
        // any request.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity, R.style.Dialog_Fullscreen);
        builder.setCancelable(true);
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_attention_cancle_choice, null);
        // Confirm closes the dialog first, then sends status "false" to leave the circle.
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (alertDialog != null){
                    alertDialog.dismiss();
                }
                joinInOrCancle("false", circleId, position);
            }
        });
        inflate.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (alertDialog != null){
                    alertDialog.dismiss();
                }
            }
        });

        builder.setView(inflate);
        // Assigned before show so both button listeners can dismiss this instance.
        alertDialog = builder.create();
        alertDialog.show();
        // Passes the shown dialog to the GrowingIO agent.
        VdsAgent.showDialog((Dialog) alertDialog);
    }

    /**
     * The list can change while a request runs, for example after a refresh, so the old position
     * is used only if it still holds the same circle id; otherwise a linear scan finds it, and -1
     * means it is gone. For example, if row 4 now holds another circle and the target moved to row
     * 7, this returns 7.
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
     * status is "true" to join and "false" to leave; the response's data flag gives the resulting
     * follow state.
     */
    private void joinInOrCancle(String status, final String circleId, final int position) {
        Uri.Builder builder = Uri.parse("https://life-api.uat.app-host.example/api/platform/v1/joinCircle").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("circle_id", circleId);
        builder.appendQueryParameter("status", status);
        // log only the path so the token stays out of the log
        LogJoneUtil.d("url==", builder.build().getPath());
        TaskHelper<TopicCircleHasAttention, String> taskHelper = new TaskHelper<TopicCircleHasAttention, String>();
        // Request tagged "joinInOrCancle" and parsed into TopicCircleHasAttention.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "joinInOrCancle", 0, TopicCircleHasAttention.class));
        taskHelper.setCallback(new Callback<TopicCircleHasAttention, String>() {
            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {

            }

            @Override
            public void onPreExecute() {
                // The loading dialog is shown before the request and is stopped first in
                // onPostExecute for every result code.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleHasAttention topicCircleHasAttention, String s) {
                CustomProgressDialog.stopLoading();
                // Only SUCESS is handled; any other code only closes the loading dialog.
                switch (code){
                    case SUCESS:
                        if(topicCircleHasAttention == null){
                            return;
                        }
                        // The reply counts only when its status equals the R.string.sucess text.
                        if (!TextUtils.equals(Res.getString(R.string.sucess), topicCircleHasAttention.status)){
                            return;
                        }
                        int index = findCirclePosition(circleId, position);
                        // The row takes the state the server reports rather than the requested
                        // one. The toast appears even when the circle is no longer in the list.
                        if (topicCircleHasAttention.data){
                            if (index >= 0){
                                mDataList.get(index).setJoin(true);
                                mCircleListAdapter.notifyItemChangedWrapper(index);
                            }
                            ToastUtil("关注成功");
                        }else {
                            if (index >= 0){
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
     * Sets up the progress header, floating refresh, no overscroll, and header and footer heights;
     * the refresh layout drives the list view.
     */
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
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
                // A refresh always restarts from page 1 in replace mode.
                mIsRefresh = true;
                mIndex = 1;
                getRecommendList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page number is raised before the request and lowered again if it fails.
                mIndex++;
                getRecommendList();
            }
        });
    }

    /**
     * Requests page mIndex with 10 rows. The tag "getrecommendworkcircleList" is the one
     * onDestroyView cancels.
     */
    private void getRecommendList() {
        Uri.Builder builder = Uri.parse("https://life-api.uat.app-host.example/api/plat/v2/community/workCircleList").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("page", String.valueOf(mIndex));
        builder.appendQueryParameter("limit", "10");
        // log only the path so the token stays out of the log
        Log.d("builder==", builder.build().getPath());
        TaskHelper<RecomendFriendCircleList, String> taskHelper = new TaskHelper<RecomendFriendCircleList, String>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getrecommendworkcircleList", 0, RecomendFriendCircleList.class));
        taskHelper.setCallback(new Callback<RecomendFriendCircleList, String>() {
            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, RecomendFriendCircleList recomendFriendCircleList, String s) {
                switch (code) {
                    case SUCESS:
                        // Stops if the layout field is null when the response arrives.
                        if (mRefreshLayout == null){
                            return;
                        }
                        // A non-empty page keeps load-more enabled. A null or empty page turns it
                        // off until a later refresh returns rows. For example, with 25 items,
                        // pages 1 and 2 bring 10 rows each, page 3 brings 5 and keeps load-more
                        // on, and page 4 is empty and turns it off.
                        if (recomendFriendCircleList != null && recomendFriendCircleList.getData() != null && recomendFriendCircleList.getData().size() > 0){
                            if (mIsRefresh){
                                // Clears and refills the same list object, then hands it to the
                                // adapter again.
                                mDataList.clear();
                                mDataList.addAll(recomendFriendCircleList.getData());
                                mCircleListAdapter.setData(mDataList);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            }else {
                                // Rows from the next page are appended through the adapter.
                                mCircleListAdapter.addMoreData(recomendFriendCircleList.getData());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        }else {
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
                        // FAIL and EXCEPTION show a toast, end the running animation and undo
                        // the page advance made by onLoadMore.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mRefreshLayout != null){
                            if (mIsRefresh){
                                mRefreshLayout.finishRefreshing();
                            }else {
                                mRefreshLayout.finishLoadmore();
                                mIndex--;
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Subscribe
    public void refreshData(RefreshUrl result) {
        int getmValue = result.getmValue();
        if (getmValue == toFollowLogin || getmValue == toFollwBind) {
            if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toFollowLogin, toFollwBind)){
                return;
            }
            RecommendFriendCircleData followData = mDataList.get(mFollowPosition);
            mRefreshLayout.startRefresh();
            mRvDetails.scrollToPosition(mFollowPosition);
            if (followData.isJoin()){
                showCancleChoiceDialog(followData.getCircleId(), mFollowPosition);
            }else {
                joinInOrCancle("true", followData.getCircleId(), mFollowPosition);
            }
        }
    }

    @Subscribe
    public void followStatus(UpdateFollowStatus updateFollowStatus){
        if (updateFollowStatus != null){
            mDataList.get(mClickItemPosition).setJoin(updateFollowStatus.isFollow());
            mCircleListAdapter.notifyItemChangedWrapper(mClickItemPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus and cancels any pending list request by its tag, so the list
        // callback does not run against a destroyed view.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getrecommendworkcircleList");
    }

    private void initToolbar() {
        // Sets the title; the close button acts like the back button.
        mTvTitle.setText("推荐工友圈");
        mFlColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                _mActivity.onBackPressed();
            }
        });
    }


    /**
     * Back-to-top jumps to the first row and hides the button directly instead of waiting for the
     * scroll listener.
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
