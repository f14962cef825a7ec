/*
 * Shows the signed-in user's gift tickets in a paged list with pull-to-refresh and load-more,
 * backed by a presenter that reports back through the GifTicketContract.View callbacks. Lazy init
 * sets up the refresh layout and the adapter, then starts a refresh. The refresh listener resets
 * the page and calls getGifTickets, while load-more moves to the next page instead. Each request
 * posts a JSON body through the presenter, which later calls refreshGifTicket with the rows and
 * requestGifTicketFinally at the end. The fields mIsRefresh, mIndex and mHasResponse carry state
 * between these steps: which indicator to close, which page was asked for, and whether a result
 * arrived.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.GifTicketData;
import com.renmezo.youlan.mvp.model.enties.platform.GifTicketList;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.GifTicketAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.GifTicketContract;
import com.renmezo.youlan.rxmvp.presenter.GifTicketPresenter;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ViewUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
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

/**
 * 我的gift票据
 */

public class UserGifTicketFragment extends BaseMvpFragment<GifTicketPresenter> implements GifTicketContract.View {



    /**
     * Empty-state layout shown instead of mRlTicketData when the first page comes back with no
     * rows; see setViewViable.
     */
    @BindView(R.id.ll_ticket_no_data)
    LinearLayout mLlTicketNoData;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.rl_ticket_data)
    LinearLayout mRlTicketData;
    private GifTicketAdapter mGifTicketAdapter;


    /**
     * Backing list for the adapter on refresh: it is cleared and refilled from the first page,
     * while load-more rows go through the adapter's addMoreData instead.
     */
    private List<GifTicketData> mGifTicketDatas;
    /**
     * True for a pull-to-refresh (page 1, replace rows) and false for load-more (next page,
     * append); set by the refresh listener and read by both result callbacks to pick the branch
     * and the indicator to close.
     */
    private boolean mIsRefresh = true;
    /**
     * Cleared just before each request and set when refreshGifTicket runs, so
     * requestGifTicketFinally can tell when a request produced no result callback.
     */
    private boolean mHasResponse;
    /**
     * Request codes handed to the login/bind-phone check when the user taps btn_ticket_go.
     */
    private static final int mLoginVault = 450076;
    private static final int mBindVault = 450077;
    /**
     * 1-based page number sent as pageNo; reset to 1 on refresh, incremented on load-more, and
     * rolled back if that load-more gets no response.
     */
    private Integer mIndex = 1;
    /**
     * Page size sent with each request; a first page with exactly this many rows turns on auto
     * load-more.
     */
    private Integer mPageSize = 20;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_gift_ticket;
    }

    @Override
    protected GifTicketPresenter getPresenter() {
        return new GifTicketPresenter(_mActivity, this);
    }

    public static UserGifTicketFragment newInstance(){
        UserGifTicketFragment fragment=new UserGifTicketFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Order matters: the refresh listener, the adapter and its list must all exist before
        // startRefresh, which fires onRefresh and leads to refreshGifTicket clearing and filling
        // mGifTicketDatas.
        initRefresh();
        initTicketListAdapter();
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-runs a first-page refresh whenever the hidden state changes; the null check covers
        // the case where the views are not bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * 门票列表适配器
     **/
    private void initTicketListAdapter() {

        mGifTicketDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(_mActivity,RecyclerView.VERTICAL,false);
        mGifTicketAdapter = new GifTicketAdapter<GifTicketData>(mRecycler, R.layout.item_gift_ticket) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, final GifTicketData model) {
                //门票列表
                if (model==null){
                    return;
                }
                helper.setText(R.id.tv_ticket_name,model.getPrizeName());
                helper.setText(R.id.tv_ticket_time,model.getCreateTime());
                // Listeners are reattached on every bind so each one captures the current row's
                // model; the detail link shows that row's description in a dialog.
                helper.getView(R.id.tv_see_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        showDialog(model.getDescription());
                    }
                });
                helper.getView(R.id.ll_see_ticket).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The ticket page opens only when the row has a non-empty use URL;
                        // otherwise the tap does nothing.
                        if (model.getUseUrl() != null && !TextUtils.isEmpty(model.getUseUrl())) {
                            CircledoingActivity.newIntance(_mActivity, model.getUseUrl(), model.getPrizeName(), "");
                        }
                    }
                });
            }
        };
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        // Hands the still-empty list to the adapter before any request, so the first result has a
        // list to fill.
        mGifTicketAdapter.setData(mGifTicketDatas);
        mRecycler.setAdapter(mGifTicketAdapter);
    }

    /**
     * 刷新相关
     **/
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        // Header 100 and footer 40 are the resting heights, and 120 and 80 are the pull limits
        // passed to the layout.
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull starts over at page 1 and marks the result as a replacement for the
                // current rows.
                mIsRefresh = true;
                mIndex = 1;
                getGifTickets();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the next page, for example page 2 after the first page;
                // requestGifTicketFinally undoes this increment if no response arrives.
                mIsRefresh = false;
                mIndex++;
                getGifTickets();
            }
        });


    }

    /**
     * 获取门票
     **/
    private void getGifTickets() {
        // The params become a JSON object in which numbers are sent as strings, for example pageNo
        // "2" and pageSize "20".
        Map<String, String> params = new HashMap<>();
        params.put("appUserId", ParamUtils.getUserId());
        params.put("pageNo", mIndex + "");
        params.put("pageSize", mPageSize + "");
        params.put("prizeType", "1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(params).toString());
        // Reset before the call so that a true left over from the previous request cannot hide the
        // failure of this one.
        mHasResponse = false;
        getPresenter().requestGifTicket(body);
    }

    /**
     * 设置控件是否显示
     **/
    private void setViewViable(boolean isHaveData) {
        if (isHaveData) {
            ViewUtils.setViewVisable(mRlTicketData);
            ViewUtils.setViewGone(mLlTicketNoData);
        } else {
            ViewUtils.setViewGone(mRlTicketData);
            ViewUtils.setViewVisable(mLlTicketNoData);
        }
    }

    /**
     * 规则dialog
     **/
    private void showDialog(String msg) {
        // The dialog is created before its view so the button listener can capture and dismiss it;
        // the message goes into an EditText from the inflated layout.
        final AlertDialog dialog = new AlertDialog.Builder(_mActivity)
                .create();
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_ticket_rule_show, null);
        EditText etContent = (EditText) view.findViewById(R.id.et_content);
        Button btnSum = (Button) view.findViewById(R.id.btn_sum);
        etContent.setText(msg);
        dialog.setView(view);
        btnSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.rl_back, R.id.btn_ticket_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_ticket_go:
                // The helper receives the two request codes, and its result decides whether the
                // web page opens.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginVault, mBindVault)) {
                    WebViewWithTitleActivity.newIntance(_mActivity,
                            "https://activity.example/index.html", "签到领金币", "");
                }
                break;
        }
    }

    @Override
    public void refreshGifTicket(GifTicketList entity) {
        // Set before the null check, so requestGifTicketFinally, if it runs after this, does not
        // roll back the page even when the views are already gone.
        mHasResponse = true;
        if (mRefreshLayout==null){
            return;
        }
        // Rows count as data only if the entity, its data and its rows are all non-null and the
        // rows are non-empty; anything else takes the no-data branch.
        if (entity != null && entity.getData() != null && entity.getData().getRows() != null
                && entity.getData().getRows().size() > 0) {
            if (mIsRefresh) {
                setViewViable(true);
                mGifTicketDatas.clear();
                mGifTicketDatas.addAll(entity.getData().getRows());
                // Exactly 20 rows suggest more pages and turn on auto load-more; 13 rows, for
                // example, mark the last page, so it is turned off.
                if (entity.getData().getRows().size() == mPageSize) {
                    mRefreshLayout.setAutoLoadMore(true);
                } else {
                    mRefreshLayout.setAutoLoadMore(false);
                }
                mGifTicketAdapter.setData(mGifTicketDatas);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                // Load-more pages are appended through the adapter rather than through
                // mGifTicketDatas.
                mGifTicketAdapter.addMoreData(entity.getData().getRows());
                mRefreshLayout.setEnableLoadmore(true);
                mRefreshLayout.finishLoadmore();
            }

        } else {
            // An empty first page switches to the empty-state view and disables load-more, while
            // an empty later page only disables load-more and keeps the rows shown.
            if (mIsRefresh) {
                setViewViable(false);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

    /**
     * Runs after each request. The network-error toast appears only when no response arrived and
     * the list is still empty,
     * so a failed load-more over existing rows just redraws. The indicator matching mIsRefresh is
     * then closed.
     */
    @Override
    public void requestGifTicketFinally() {
        // A failed load-more undoes its page increment: with mIndex at 3 and no response, it drops
        // back to 2, so the next load-more asks for page 3 again.
        if (!mHasResponse && !mIsRefresh) {
            mIndex--;
        }
        if (!mHasResponse && mGifTicketDatas.size() == 0) {
            ToastUtil(Res.getString(R.string.nrtwork_erro));
        } else {
            mGifTicketAdapter.notifyDataSetChanged();
        }
        // The views may be unbound by now; the toast or adapter update above has already run
        // regardless.
        if (mRefreshLayout==null){
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showToast(String message) {

    }
}
