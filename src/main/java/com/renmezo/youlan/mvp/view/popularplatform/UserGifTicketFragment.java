/*
 * Shows the user's ticket list in a RecyclerView with pull-to-refresh and paged load-more, or an
 * empty placeholder when there are no rows. onLazyInitView sets up the refresh layout and adapter
 * and then starts a refresh. The onRefresh and onLoadMore callbacks set mIsRefresh and call
 * getGifTickets, which posts a JSON body through the presenter. The reply arrives through
 * refreshGifTicket and requestGifTicketFinally, which read the same mIsRefresh and mIndex to
 * decide whether to replace or append rows. Views are assigned by the ViewBinder and nulled in
 * onDestroyView, so the reply handlers check mRefreshLayout before touching the UI.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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

public class UserGifTicketFragment extends BaseMvpFragment<GifTicketPresenter> implements GifTicketContract.View {

    LinearLayout mLlTicketNoData;
    RecyclerView mRecycler;
    LinearLayout mRlTicketData;
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * True means the current request reloads page one and replaces the list; false means it
     * fetches the next page and appends. It is set before each request and read again when the
     * reply arrives.
     */
    private boolean                      mIsRefresh         = true;
    /**
     * Page numbers start at 1. A refresh resets to 1 and each load-more requests the next page,
     * adding one only once that page has arrived.
     */
    private Integer                      mIndex             = 1;
    /**
     * Rows asked for per page; a first page of exactly this many rows turns on auto load-more.
     */
    private Integer                      mPageSize          = 20;
    /**
     * Backing list handed to the adapter. Refresh replies clear and refill it, and
     * requestGifTicketFinally checks its size to decide whether to show the error toast.
     */
    private List<GifTicketData>          mGifTicketDatas;
    private GifTicketAdapter mGifTicketAdapter;
    private LinearLayoutManager          mLayoutManager;
    private GifTicketPresenter           mGifTicketPresenter;
    // request codes passed to the login / bind-phone check
    private static final int             mLoginVault        = 450076;
    private static final int             mBindVault          = 450077;

    public static UserGifTicketFragment newInstance() {

        UserGifTicketFragment     fragment = new UserGifTicketFragment();
        // The arguments bundle stays empty; the fragment reads no parameters.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected GifTicketPresenter getPresenter() {
        // Created once on first use and then reused, so every request goes through the same
        // presenter instance.
        if (mGifTicketPresenter == null) {
            mGifTicketPresenter = new GifTicketPresenter(_mActivity, this);
        }
        return mGifTicketPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_gift_ticket;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The refresh listener and mGifTicketDatas must exist before startRefresh, because the
        // first load and its reply depend on both.
        initRefresh();
        initTicketListAdapter();
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Null before onLazyInitView has run and after onDestroyView has unbound the views.
        // Otherwise, both hiding and showing the fragment trigger a reload from page one.
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    private void initTicketListAdapter() {
        mGifTicketDatas = new ArrayList<>();
        mLayoutManager = new  LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mGifTicketAdapter = new GifTicketAdapter<GifTicketData>(mRecycler, R.layout.item_gift_ticket) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, final GifTicketData model) {
                // A null row is skipped, so the holder keeps whatever it showed before.
                if (model == null) {
                    return;
                }
                helper.setText(R.id.tv_ticket_name, model.getPrizeName());
                helper.setText(R.id.tv_ticket_time, model.getCreateTime());
                final View tvSeeDetail = helper.getView(R.id.tv_see_detail);
                tvSeeDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(  model.getDescription());
                    }
                });
                helper.getView(R.id.ll_see_ticket).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a use URL ignore taps on the ticket area.
                        if (model.getUseUrl() != null && !TextUtils.isEmpty(model.getUseUrl())) {
                            CircledoingActivity.newIntance(_mActivity, model.getUseUrl(), model.getPrizeName(), "");
                        }
                    }
                });

            }
        };
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        mGifTicketAdapter.setData(mGifTicketDatas);
        mRecycler.setAdapter(mGifTicketAdapter);
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        // Load-more starts enabled here; refreshGifTicket switches it off when a reply has no
        // rows.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                    mIsRefresh = true;
                    // A refresh restarts paging, so the request sends pageNo 1.
                    mIndex = 1;
                    getGifTickets();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                    mIsRefresh = false;
                    // mIndex is not changed here. getGifTickets asks for mIndex + 1, and
                    // refreshGifTicket advances mIndex only when that page has rows.
                    getGifTickets();
            }

        });
    }
 private void getGifTickets() {
     Map<String, Object> params = new HashMap<>();
     params.put("appUserId", ParamUtils.getUserId());
     // After a refresh, mIndex is 1 and pageNo is "1". The next load-more sends "2", and a
     // non-empty reply sets mIndex to 2, so the following load-more sends "3". An empty reply, or
     // one that never reaches refreshGifTicket, leaves mIndex unchanged, so a retry asks for the
     // same page.
     params.put("pageNo", (mIsRefresh ? mIndex : mIndex + 1) + "");
     params.put("pageSize",  (mPageSize + ""));
     params.put("prizeType", "1");

     // The map is serialized as a JSON object; pageNo and pageSize are concatenated with "" and so
     // go out as strings.
     RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
             new JSONObject(params).toString());
   getPresenter().requestGifTicket( body );
 }

    /**
     * Exactly one of the data container and the empty placeholder is visible after each call.
     */
    private void setViewViable(boolean isData) {
        if(isData){
            ViewUtils.setViewVisable(mRlTicketData);
            ViewUtils.setViewGone(mLlTicketNoData);
        }else{
            ViewUtils.setViewGone(mRlTicketData);
            ViewUtils.setViewVisable(mLlTicketNoData);
        }

    }
    private  void showDialog( String content) {
        final AlertDialog dialog = new AlertDialog.Builder(_mActivity).create();
        View dialogView = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_ticket_rule_show, null);
        EditText ctv_dialog_score =  dialogView.findViewById(R.id.et_content);
        Button btn_sum =  dialogView.findViewById(R.id.btn_sum);
        // The ticket description is shown in the dialog's text field, and the single button only
        // dismisses the dialog.
        ctv_dialog_score.setText(content);
        dialog.setView(dialogView);
        btn_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_ticket_go:
                // When isLoginOrBind returns false, the click stops here, and the two request
                // codes are handed to that check.
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginVault, mBindVault)) {
                    return;
                }
                WebViewWithTitleActivity.newIntance(_mActivity,"https://events.example/index.html","签到领金币","");
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }
    @Override
    public void showToast(String content) {
    }
    @Override
    public void refreshGifTicket(GifTicketList gifTicketList) {
        // The reply can arrive after onDestroyView has nulled the bound views.
        if (mRefreshLayout == null) {
            return;
        }

        // Counts as data only when the list, its data object and its rows are all present and
        // there is at least one row; anything else is handled as no rows.
        if ((gifTicketList != null) && (gifTicketList.getData() != null)
                && (gifTicketList.getData().getRows() != null) && (gifTicketList.getData().getRows().size() > 0)) {
            if (mIsRefresh) {
                setViewViable(true);
                mGifTicketDatas.clear();
                mGifTicketDatas.addAll(gifTicketList.getData().getRows());
                // With pageSize 20, a first page of 20 rows turns auto load-more on, while 13 rows
                // turns it off because a short page is taken as the last.
                if (gifTicketList.getData().getRows().size() == mPageSize) {
                    mRefreshLayout.setAutoLoadMore(true);
                } else {
                    mRefreshLayout.setAutoLoadMore(false);
                }
                mGifTicketAdapter.setData(mGifTicketDatas);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                // The page counter advances only here, after a non-empty next page has arrived.
                mIndex = mIndex + 1;
                mGifTicketAdapter.addMoreData(gifTicketList.getData().getRows());
                mRefreshLayout.setEnableLoadmore(true);
                mRefreshLayout.finishLoadmore();
            }
        } else {
            // An empty refresh shows the placeholder, while an empty load-more keeps the current
            // rows. Both disable further load-more.
            if (mIsRefresh) {
                setViewViable( false);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void requestGifTicketFinally() {
        // An empty backing list shows the network-error string, even when the reply simply had no
        // rows. Otherwise the adapter is told to redraw.
        if (mGifTicketDatas.size() == 0) {
            ToastUtil(Res.getString(R.string.nrtwork_erro));
        } else {
            mGifTicketAdapter.notifyDataSetChanged();
        }

        if (mRefreshLayout == null) {
            return;
        }
        // Ends whichever indicator matches the last request's mode, including when
        // refreshGifTicket did not run for it.
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }

    }

}
