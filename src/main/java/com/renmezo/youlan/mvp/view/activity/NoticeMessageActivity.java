/*
 * Shows a pull-to-refresh list of notices loaded from a remote endpoint. onCreate sets the layout,
 * then initView sets up the toolbar, the refresh header and the list's layout manager. After that,
 * initEnent connects the item list, adapter and data source through an MVC helper and starts the
 * first refresh. initEnent reads mPtrFrameLayout, so it must run after initView. onResume and
 * onPause report page start and end to an analytics agent.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.NoticeMeaasgeAdapter;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.imp.BasicLoadMoreView;
import com.renmezo.youlan.mvp.imp.BasicLoadView;
import com.renmezo.youlan.mvp.model.datasource.GetSystemAnnountDataSource;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIstItem;
import com.renmezo.youlan.mvp.recyclerview.MVCUltraHelper;
import com.renmezo.youlan.ptr.PtrClassicFrameLayout;
import com.renmezo.youlan.ptr.PtrFrameLayout;
import com.renmezo.youlan.ptr.header.MaterialHeader;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NoticeMessageActivity extends BaseActivity {
    private Toolbar toolbar;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; the cast in initEnent relies on it being an ArrayList.
     */
    private List<SystemAnnountLIstItem> lIstItems;
    private NoticeMeaasgeAdapter noticeMeaasgeAdapter;
    private MVCHelper<List<SystemAnnountLIstItem>> listMVCHelper;
    /**
     * Tag string handed to the data source together with the request URL.
     */
    private static final String Tag = "getpersoncenter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_message);
        // Order matters: initEnent passes mPtrFrameLayout, which initView assigns, to the helper.
        initView();
        initEnent();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the analytics agent before finishing, so back taps are
                // tracked.
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        final MaterialHeader header = new MaterialHeader(getApplicationContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header fills the width and wraps its
        // height.
        ViewGroup.LayoutParams layoutParams = new PtrFrameLayout
                .LayoutParams(-1, -2);
        header.setLayoutParams(layoutParams);
        // Converts 15 dp of top and 10 dp of bottom padding to pixels for the current screen
        // density.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // The refresh indicator stays visible for at least 800 ms and then takes 800 ms to close,
        // even if loading finishes sooner.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        // Registering the header as a UI handler lets it receive the frame's pull and refresh
        // callbacks so it can animate.
        mPtrFrameLayout.addPtrUIHandler(header);


        recyclerView = (RecyclerView) findViewById(R.id.re_notice_message);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initEnent() {
        lIstItems = new ArrayList<>();
        noticeMeaasgeAdapter = new NoticeMeaasgeAdapter(this, (ArrayList<SystemAnnountLIstItem>) lIstItems);
        // Inflated with no parent, so the root's layout_ attributes are not applied; this view is
        // given to the load view.
        View herad = LayoutInflater.from(this).inflate(R.layout.empty_nobutton_view, null);
        listMVCHelper = new MVCUltraHelper<>(mPtrFrameLayout, new BasicLoadView(herad), new BasicLoadMoreView());
        String url = "https://life-api.uat.jobs.example/api/v1/notice/myList";
        listMVCHelper.setDataSource(new GetSystemAnnountDataSource(this, url, Tag));
        listMVCHelper.setAdapter(noticeMeaasgeAdapter);
        // Data source and adapter must be set before this call, which starts the first load.
        listMVCHelper.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd for the page visit to pair up.
        MobclickAgent.onPageStart("message_notifi");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("message_notifi");
        MobclickAgent.onPause(this);
    }
}
