/*
 * Declares a fragment for service order details that inflates fragment_homeservice_orderdetails
 * and binds a close button, a title, a list and a refresh layout. It adds no behaviour of its own:
 * lazy init only calls the base class, and newInstance attaches an empty argument bundle.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeServiceOrderDetailsFragment extends BaseMvpFragment {

    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order_details)
    RecyclerView rvOrderDetails;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinklingRefreshLayout;

    public static HomeServiceOrderDetailsFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeServiceOrderDetailsFragment fragment = new HomeServiceOrderDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homeservice_orderdetails;
    }
}
