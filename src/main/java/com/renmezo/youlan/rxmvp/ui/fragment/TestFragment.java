/*
 * Binds a list and a refresh layout, and on first view setup asks the presenter for the shop list
 * of the current branch. The go button posts a RefreshUrl event on the default EventBus. Messages
 * from the presenter are shown as short toasts.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.TestContract;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.presenter.TestPresenter;
import com.renmezo.youlan.util.ParamUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TestFragment extends BaseMvpFragment<TestPresenter> implements TestContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refresh_Layout;
    @BindView(R.id.tv_go)
    TextView tv_go;

    public static TestFragment newInstance() {
        return new TestFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @OnClick({R.id.tv_go})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_go) {
            // Any subscriber on the default bus receives this event, carrying the value 1000.
            EventBus.getDefault().post(new RefreshUrl(1000));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        intAdapter();
        Map<String, String> map = new HashMap<>();
        map.put("branch_id", ParamUtils.getBranchId());
        // Goes through getPresenter(), so this request uses a new presenter instance rather than
        // mPresenter.
        getPresenter().requestYouLanShops(map);
    }

    private void intAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        // Only a layout manager is set; no adapter is attached to the list.
        recycler_view.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected TestPresenter getPresenter() {
        return new TestPresenter(_mActivity, this);
    }

    @Override
    public void showToast(String message) {
        // Empty or null messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            Toast toast = Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT);
            toast.show();
            // The shown toast is also passed to VdsAgent.
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Left empty: the returned shop list is not displayed.
     */
    @Override
    public void refreshYouLanShops(YanlanShopList yanlanShopList) {

    }
}
