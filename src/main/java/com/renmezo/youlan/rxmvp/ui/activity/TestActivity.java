/*
 * Minimal MVP screen on the fragment_test layout whose only action posts an event. ButterKnife
 * injects a RecyclerView, a refresh layout and the tv_go text view. Tapping tv_go sends
 * RefreshUrl(1000) on the default EventBus to any registered subscribers. Shop lists the presenter
 * delivers to refreshYouLanShops leave the screen unchanged.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.TestContract;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.presenter.TestPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class TestActivity extends BaseMvpActivity<TestPresenter>implements TestContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refresh_Layout;
    @BindView(R.id.tv_go)
    TextView tv_go;

    @OnClick({R.id.tv_go})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_go) {
            EventBus.getDefault().post(new RefreshUrl(1000));
        }
    }

    @Override
    protected TestPresenter getPresenter() {
        return new TestPresenter(this,this);
    }

    @Override
    public void showToast(String s) {
        // Null or empty messages show nothing. Others appear as a short toast, which is also
        // reported to VdsAgent.
        if(!TextUtils.isEmpty(s)){
            Toast toast=Toast.makeText(this, s, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void refreshYouLanShops(YanlanShopList yanlanShopList) {
    }

}
