/*
 * Shows the user's interaction messages in a pull-to-refresh list. onLazyInitView sets up the
 * RecyclerView, the refresh layout and an adapter over messageDataallItemList, and that one list
 * is shared with every later server result. A refresh can be started in three ways: by the first
 * setup, by any hide/show change, or by startRefresh. Each refresh calls getMessage, which asks
 * the presenter only when a token exists. The view callbacks refreHomeMessage and
 * requestMessageFinally then refill the list, post the total count on EventBus, toggle the empty
 * view and stop the spinner. The static instance refers to this fragment from lazy init until
 * destroy.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.HomeMessageContract;
import com.renmezo.youlan.rxmvp.data.model.HomeMessageData;
import com.renmezo.youlan.rxmvp.data.model.HomeMessageDataallItem;
import com.renmezo.youlan.rxmvp.presenter.HomeMessagePresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeInteractionFragment extends BaseMvpFragment<HomeMessagePresenter> implements HomeMessageContract.View {

    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.lin_empty_view)
    LinearLayout linEmptyView;
    @Bind(R.id.tv_tips_content)
    TextView textView;

    private JoneBaseAdapter<HomeMessageDataallItem> adapter;
    /**
     * This is the adapter's backing list. refreHomeMessage clears and refills it in place, so
     * notifyDataSetChanged is enough to show new rows without another setData.
     */
    private List<HomeMessageDataallItem> messageDataallItemList = new ArrayList<>();

    /**
     * Set in onLazyInitView. onDestroy clears it only while it still refers to this fragment, so
     * destroying an older fragment does not wipe a newer one's reference.
     */
    public static HomeInteractionFragment instance;

    public static HomeInteractionFragment newInstance(Bundle args) {
        HomeInteractionFragment fragment = new HomeInteractionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void startRefresh() {
        // mRefreshLayout is null before binding and after unbind, so the call is skipped then.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mRefreshLayout == null) {
            return;
        }
        // hidden is not checked, so hiding the fragment refreshes just as showing it does.
        mRefreshLayout.startRefresh();
    }

    @Override
    protected HomeMessagePresenter getPresenter() {
        // getMessage calls getPresenter for each request, so each request builds a new presenter
        // with this fragment as its view.
        return new HomeMessagePresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // instance is published only once the bound views exist.
        instance = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvMessage.setLayoutManager(linearLayoutManager);
        initRefresh();
        adapter = new JoneBaseAdapter<HomeMessageDataallItem>(rvMessage, R.layout.adapter_homeinteraction_message) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, HomeMessageDataallItem model) {
                helper.setItemChildLongClickListener(R.id.rl_detaillayout);
                helper.setItemChildClickListener(R.id.rl_detaillayout);
                helper.setText(R.id.tv_name, model.getSendUserName());
                helper.setText(R.id.tv_content, model.getContent());
                helper.setText(R.id.tv_status_content, model.getTitle());
                // img_content is shown and loaded only when there is a thumbImage. The sender icon
                // load below runs either way.
                if (TextUtils.isEmpty(model.getThumbImage())) {
                    helper.setVisibility(R.id.img_content, View.GONE);
                } else {
                    helper.setVisibility(R.id.img_content, View.VISIBLE);
                    Glide.with(_mActivity).load(model.getThumbImage())
                            .error(R.mipmap.app_icon)
                            .centerCrop()
                            .into(helper.getImageView(R.id.img_content));
                }
                GlideUtils.loadRoundImageByUrl(model.getSendUserIcon(), helper.getImageView(R.id.img_head));
                // createTime is parsed as a long and shown as month-day. When it is empty, tv_time
                // is cleared for this row.
                if (!TextUtils.isEmpty(model.getCreateTime())) {
                    // A createTime that is not a whole number makes Long.parseLong throw while
                    // this row is being bound.
                    helper.setText(R.id.tv_time, CommonUtils.getStringByFormat(Long.parseLong(model.getCreateTime()), "MM-dd"));
                } else {
                    helper.setText(R.id.tv_time, "");
                }
            }
        };
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The position indexes the adapter's data, which is messageDataallItemList. Rows
                // with no articleId open nothing.
                if (TextUtils.isEmpty(adapter.getData().get(position).getArticleId())) {
                    //不做跳转
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 21);
                bundle.putString("article_id", adapter.getData().get(position).getArticleId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        // Because the adapter gets the shared list, the later clear and addAll calls in
        // refreHomeMessage change its rows directly.
        adapter.setData(messageDataallItemList);
        rvMessage.setAdapter(adapter);
    }

    private void initRefresh() {
        final ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(rvMessage);
        // Load-more is off, so only onRefresh does any work. onLoadMore only calls the base
        // adapter.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getMessage();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        // Starts the first refresh as soon as the layout is configured, which leads through
        // onRefresh to getMessage.
        mRefreshLayout.startRefresh();
    }

    /**
     * 请求首页消息
     */
    private void getMessage() {
        // Without a token no request is sent. The spinner is stopped here because no presenter
        // callback will come to stop it.
        if (TextUtils.isEmpty(ParamUtils.getToken())) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefreshing();
            }
            return;
        }
        // The request carries two parameters: the token stored in shared preferences under
        // "token", and the client id.
        Map<String, String> map = new HashMap<>();
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("clientId", ParamUtils.getClientId());
        getPresenter().getUserServserNotice(map);
    }


    @Override
    public void refreHomeMessage(HomeMessageData data) {
        // Results that arrive after the views are unbound are dropped.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefreshing();
        // The list is cleared before the payload is checked, so a response with null data leaves
        // an empty list behind the empty view.
        messageDataallItemList.clear();
        if (data.getData() != null) {
            if (data.getData().getAllCount() != null) {
                try {
                    // Example: an allCount of "7" posts RefreshUrl(10009921, 7). A non-numeric
                    // count is caught, nothing is posted, and the list still refreshes.
                    EventBus.getDefault().post(new RefreshUrl(10009921, Integer.parseInt(data.getData().getAllCount())));
                } catch (Exception e) {

                }

            }
            if (data.getData().getInteractive() != null) {
                messageDataallItemList.addAll(data.getData().getInteractive());
            }
            adapter.notifyDataSetChanged();
            // The list field is never reassigned, so only the size decides: zero interactive items
            // shows the empty view with its tips text and hides the list.
            if (messageDataallItemList == null || messageDataallItemList.size() == 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                textView.setText("暂无互动消息");
                rvMessage.setVisibility(View.GONE);
            } else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // A response without data shows the same empty state as an empty list.
            linEmptyView.setVisibility(View.VISIBLE);
            textView.setText("暂无互动消息");
            rvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * refreshReadStatus and showToast have empty bodies, so these contract calls have no effect in
     * this view.
     */
    @Override
    public void refreshReadStatus(int position) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homemessage_child2;
    }

    @Override
    public void requestMessageFinally() {
        // Ends the refresh animation once a request is finished, unless the views are already
        // unbound.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefreshing();
    }
}
