/*
 * Shows a paged list of people who applied to one job inside a pull-to-refresh layout, and lets
 * the user phone any of them. Refresh and load-more share mIndex and mIsRefresh: refresh resets
 * the page to 1 and replaces the list, load-more advances the page and appends, and
 * refreshSendPersonList reads mIsRefresh to pick which. Tapping a row's call area starts a chain
 * of calls. callPhone asks for a secret number, refreshSerectPhoneData checks it and the
 * CALL_PHONE permission, telPhone checks for a SIM and records the contact, and
 * refreshAddUserConcatCount dials and updates that row. A progress dialog opened at the start is
 * stopped on each branch here that ends the chain.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.SendWorkPersonAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.SendPersonContract;
import com.renmezo.youlan.rxmvp.data.model.SecrectPhoneModel;
import com.renmezo.youlan.rxmvp.data.model.SendPersonModel;
import com.renmezo.youlan.rxmvp.presenter.SendPersonPresenter;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SendWorkPeopleFragment extends BaseMvpFragment<SendPersonPresenter> implements SendPersonContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @BindView(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    private static final int PHONE_STATE_PREM = 0x7e;//拨打电话权限
    /**
     * Read from the fragment arguments and sent as "jobId" in every list request.
     */
    private String jobId;//岗位Id
    private SendWorkPersonAdapter sendWorkPersonAdapter;
    /**
     * Backing list given to the adapter; a refresh clears and refills it, while load-more pages go
     * through the adapter's addMoreData.
     */
    private List<SendPersonModel.DataBean> mSendPersonModelList;
    /**
     * One-based page number. A refresh sets it to 1, and each load-more increments it before the
     * request, so two load-mores after a refresh ask for pages 2 and 3.
     */
    private int mIndex = 1;
    /**
     * A page shorter than this is taken as the last one. For example, 12 rows back when 20 were
     * asked for turns load-more off.
     */
    private final int mPageSize = 20;
    /**
     * Set before each list request and read when the reply arrives, choosing between replacing the
     * list and appending to it.
     */
    private boolean mIsRefresh;

    /**
     * The "jobId" key here must match the one read back in onLazyInitView.
     */
    public static SendWorkPeopleFragment newInstance(String jobId) {
        SendWorkPeopleFragment sendWorkPeopleFragment = new SendWorkPeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jobId", jobId);
        sendWorkPeopleFragment.setArguments(bundle);
        return sendWorkPeopleFragment;
    }

    @Override
    public void showToast(String message) {
        // The presenter reports a failed request here, so the call's loading dialog is stopped too.
        CustomProgressDialog.stopLoading();
        ToastUtil(message);
    }

    /**
     * Builds a new presenter on every call; telPhone calls this instead of using mPresenter, so
     * its request goes through a separate instance bound to this view.
     */
    @Override
    protected SendPersonPresenter getPresenter() {
        return new SendPersonPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // jobId is read before initRefresh, which starts a refresh whose request includes it.
        jobId = getArguments().getString("jobId");
        initRefresh();
        initManageWorkListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(sendWorkPersonAdapter);
    }

    /**
     * 初始化投递人员列表
     */
    private void initManageWorkListAdapter() {
        // The list starts empty, so the adapter has nothing to show until the first reply.
        mSendPersonModelList = new ArrayList<>();
        sendWorkPersonAdapter = new SendWorkPersonAdapter(mRecycler);
        sendWorkPersonAdapter.setData(mSendPersonModelList);
        sendWorkPersonAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the call-phone child reacts; position indexes the list the adapter was
                // given.
                if (childView.getId() == R.id.ll_call_phone) {
                    callPhone(mSendPersonModelList.get(position).getUserid(), position);
                }
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(headerView);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);//设置是否开启越界回弹功能
        twinkling_refreshlayout.setHeaderHeight(100);//顶部刷新头部的高度：单位为像素 px，可以根据手机的分辨率换算自己需要的高度。
        twinkling_refreshlayout.setMaxHeadHeight(120);//头部最大可以拖动的高度，它是 setHeaderHeight 的1.2倍
        twinkling_refreshlayout.setBottomHeight(40);//底部加载更多的高度：单位为像素 px，可以根据手机的分辨率转换
        twinkling_refreshlayout.setMaxBottomHeight(80);//底部最大可以拖动的高度，是setBottomHeight()的2倍
        twinkling_refreshlayout.setTargetView(mRecycler);//如果设置了该字段[第0个孩子位置为头部View，第1个位置为内容View]如果设置了其他的Listener，需要将其他的Listener设置给这个target，否则会失效，或没有惯性滑动的效果
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Start over at page 1 and mark the reply as a replacement.
                mIsRefresh = true;
                mIndex = 1;
                getManageWorkList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Mark the reply as an append, then ask for the next page.
                mIsRefresh = false;
                mIndex++;
                getManageWorkList();
            }
        });
        // Loads the first page as soon as the view is set up; onResume also starts a refresh.
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * 获取投递人员列表
     */
    private void getManageWorkList() {
        // All values are sent as strings. With mIndex 2 the body holds "pageNo":"2" and
        // "pageSize":"20", plus the job and publisher ids.
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId);
        map.put("pageNo", mIndex + "");
        map.put("pageSize", mPageSize + "");
        map.put("jobPublishUser", ParamUtils.getUserId());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new JSONObject(map).toString());
        mPresenter.getSendPersonList(body);
    }

    @Override
    public void refreshSendPersonList(SendPersonModel sendPersonModel) {
        // Returns early if the layout field is null, leaving the list and spinners untouched.
        if (twinkling_refreshlayout == null) {
            return;
        }
        if (sendPersonModel.isSuccess()) {
            // A successful reply with rows either replaces the list (refresh) or appends to it
            // (load-more); an empty or failed reply instead ends the spinner and turns load-more
            // off.
            if (sendPersonModel.getData() != null && sendPersonModel.getData().size() > 0) {
                if (mIsRefresh) {
                    mSendPersonModelList.clear();
                    mSendPersonModelList.addAll(sendPersonModel.getData());
                    twinkling_refreshlayout.finishRefreshing();
                    // A full page of 20 keeps load-more on, while 7 rows turns it off.
                    if (sendPersonModel.getData().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);//数据小于每页显示数量，不能加载更多
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                    sendWorkPersonAdapter.setData(mSendPersonModelList);
                    setViewViable(true);
                } else {
                    // Appends this page's rows after those already shown.
                    sendWorkPersonAdapter.addMoreData(sendPersonModel.getData());
                    twinkling_refreshlayout.finishLoadmore();
                    if (sendPersonModel.getData().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);//数据小于每页显示数量，不能加载更多
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                }
            } else {
                // An empty first page clears the list and swaps in the no-data layout.
                if (mIsRefresh) {
                    twinkling_refreshlayout.finishRefreshing();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                    mSendPersonModelList.clear();
                    sendWorkPersonAdapter.setData(mSendPersonModelList);
                    setViewViable(false);
                } else {
                    // An empty later page keeps the rows already shown; mIndex stays advanced
                    // until the next refresh sets it back to 1.
                    twinkling_refreshlayout.finishLoadmore();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }
            }
        } else {
            // A failed reply is handled like an empty one, then its message is shown.
            if (mIsRefresh) {
                twinkling_refreshlayout.finishRefreshing();
                twinkling_refreshlayout.setEnableLoadmore(false);
                mSendPersonModelList.clear();
                sendWorkPersonAdapter.setData(mSendPersonModelList);
                setViewViable(false);
            } else {
                twinkling_refreshlayout.finishLoadmore();
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
            // showToast also stops the progress dialog.
            showToast(sendPersonModel.getMessage());
        }
    }

    /**
     * 设置当前页面的数据填充
     *
     * @param hasData
     */
    private void setViewViable(boolean hasData) {
        // Shows exactly one of the data container and the no-data layout.
        if (hasData) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    @Override
    public void stopResfrshAndLoadMore() {
        // Ends both spinners whichever one is running, and does nothing once the layout field is
        // null.
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    /**
     * 投递人员电话
     *
     * @param userId
     */
    private void callPhone(String userId, int position) {
        // The dialog stays up across the following requests until a later step stops it.
        CustomProgressDialog.showLoading(mContext, "正在拨打...");
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("client_id", ParamUtils.getClientId());
        map.put("otherUserType", "1");
        // userId comes from the tapped row, and position is passed along so the reply can find
        // that row again.
        map.put("otherUserId", userId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new JSONObject(map).toString());
        mPresenter.getSerectPhone(body, position);
    }

    @Override
    public void refreshSerectPhoneData(SecrectPhoneModel secrectPhoneModel, int position) {
        // Continues only when data, the bind DTO and a non-empty secretNo are all present.
        // Otherwise the dialog is stopped and nothing further happens.
        if (secrectPhoneModel.isSuccess()) {
            // The number is used only when the CALL_PHONE permission is already held.
            if (secrectPhoneModel.getData() != null && secrectPhoneModel.getData().getSecretBindDTO() != null && !TextUtils.isEmpty(secrectPhoneModel.getData().getSecretBindDTO().getSecretNo())) {
                if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE)) {
                    // Passes the row's id as applyId and the secret number to dial; the dialog
                    // stays open.
                    telPhone(sendWorkPersonAdapter.getItem(position).getId(), secrectPhoneModel.getData().getSecretBindDTO().getSecretNo(), position);
                } else {
                    CustomProgressDialog.stopLoading();
                    // After stopping the dialog, it asks for the permission. Nothing here resumes
                    // the call after a grant, so the user has to tap again.
                    EasyPermissions.requestPermissions(_mActivity, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
                }
            } else {
                CustomProgressDialog.stopLoading();
            }
        } else {
            CustomProgressDialog.stopLoading();
            showToast(secrectPhoneModel.getMessage());
        }
    }

    /**
     * 拨打电话
     */
    private void telPhone(String applyId, final String tel1, int position) {
        //检测SIM卡是否存在
        if (UserUtils.hasSimCard()) {
            // Records the contact for this application; the number and position ride along to
            // refreshAddUserConcatCount.
            Map<String, String> map = new HashMap<>();
            map.put("applyId", applyId);
            getPresenter().addUserConcatCount(map, tel1, position);
        } else {
            // With no SIM the chain ends here with a message and no request.
            CustomProgressDialog.stopLoading();
            ToastUtil(Res.getString(R.string.nosim));
        }
    }

    @Override
    public void refreshAddUserConcatCount(BaseModel baseModel, String phone, int position) {
        // The dialog is stopped first on both branches, since this is the end of the chain.
        CustomProgressDialog.stopLoading();
        if (baseModel.isSuccess()) {
            // ACTION_CALL dials at once rather than opening the dialer, which relies on the
            // permission checked earlier.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            // data holds the new count as a string. For example, "3" sets the row's count to 3 and
            // redraws only that row, while a non-numeric string makes parseInt throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(baseModel.getData())) {
                sendWorkPersonAdapter.getItem(position).setConcatCount(Integer.parseInt(baseModel.getData()));
                sendWorkPersonAdapter.notifyItemChanged(position);
            }
        }else {
            ToastUtil(baseModel.getMessage());
        }
    }

    /**
     * Left empty: a grant or denial from the request in refreshSerectPhoneData triggers no action
     * here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Forwarding the result lets EasyPermissions call the callbacks above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            _mActivity.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_work_person;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes; the null check skips this while the
        // layout is not bound.
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.startRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
