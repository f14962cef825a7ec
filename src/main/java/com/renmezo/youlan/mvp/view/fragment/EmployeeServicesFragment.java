/*
 * Builds the employee service list: one header row and three item rows in an
 * EmployeeServicesAdapter. A tap opens PlatformForFragmentActivity with a route type. The header
 * title starts as 员工服务 and changes to the company name when a CompanyData event arrives with one.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.EmployeeServicesAdapter;
import com.renmezo.youlan.mvp.data.CompanyData;
import com.renmezo.youlan.mvp.model.enties.EmployeeServiceWrapperItem;
import com.renmezo.youlan.mvp.model.enties.InnerCircleMenu;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.LinkedHashMap;

/**
 * 员工服务列表：一个分组头和入职信息、社保信息、劳动合同三项（图标是本地资源 id，适配器按 1~3 位解析），
 * 点开各项走 M 路由 61、62、63。所属企业变了（CompanyData）标题换成企业名
 */
public class EmployeeServicesFragment extends BaseMvpFragment {

    /**
     * Indexed by position - 1, so rows 1, 2 and 3 map to 61, 62 and 63.
     */
    private static final int[] ROUTE_TYPES = {61, 62, 63};
    private RelativeLayout mRlBack;
    private TextView mTvTitle;
    private RecyclerView mRvService;
    private EmployeeServicesAdapter mAdapter;

    public static EmployeeServicesFragment newInstance() {
        EmployeeServicesFragment fragment = new EmployeeServicesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_employee_services;
    }

    @Override
    public void initView(View rootView) {
        mRlBack = rootView.findViewById(R.id.rl_back);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mRvService = rootView.findViewById(R.id.rv_employee_service);
        mTvTitle.setText("员工服务");
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        // LinkedHashMap keeps insertion order, so the keys 0 to 3 give the row order. View type 0
        // is the header and view type 1 is an item.
        LinkedHashMap<Integer, EmployeeServiceWrapperItem> data = new LinkedHashMap<>();
        data.put(0, new EmployeeServiceWrapperItem(0, menu("员工服务", "")));
        // Icons are passed as the decimal string of a local resource id, not as a URL.
        data.put(1, new EmployeeServiceWrapperItem(1, menu("入职信息", String.valueOf(R.mipmap.entry))));
        data.put(2, new EmployeeServiceWrapperItem(1, menu("社保信息", String.valueOf(R.mipmap.checkwage))));
        data.put(3, new EmployeeServiceWrapperItem(1, menu("劳动合同", String.valueOf(R.mipmap.dimission))));
        mAdapter = new EmployeeServicesAdapter(_mActivity);
        mRvService.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRvService.setAdapter(mAdapter);
        mAdapter.addData(data);
        mAdapter.setOnItemClickListener(new EmployeeServicesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Assumes clicks come only from rows 1 to 3; for example, position 2 gives
                // ROUTE_TYPES[1], which is 62.
                bundle.putInt("type", ROUTE_TYPES[position - 1]);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
    }

    /**
     * Builds a menu entry holding only a title and an icon string.
     */
    private static InnerCircleMenu menu(String title, String icon) {
        InnerCircleMenu menu = new InnerCircleMenu();
        menu.setTitle(title);
        menu.setIcon(icon);
        return menu;
    }

    @Subscribe
    public void refreshData(CompanyData companyData) {
        // A null event or an empty company name leaves the current title unchanged.
        if (companyData != null && !StringUtils.isEmpty(companyData.getCompanyName())) {
            mTvTitle.setText(companyData.getCompanyName());
        }
    }
}
