/*
 * Shows a banner's target page in the web view of the base job-list fragment. newInstance stores
 * the address in the arguments under "majorId", and initPage reads it back, turns off
 * pull-to-refresh and load-more, hides webLin2, prepares the web view and loads the address.
 */
package com.tellerel.type2;

import android.os.Bundle;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.base.IPresenter;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.tellerel.BasePlatformHomeJobListFragment;

/**
 * banner页 (type 41623): 在网页视图中打开banner的跳转地址 (以 "majorId" 传入).
 */
public class PlatformHomeJobListFragment7_Banner extends BasePlatformHomeJobListFragment<IPresenter> {
    private String mJumpUrl;

    /**
     * "majorId" is kept in the arguments and read when the page first shows.
     */
    public static PlatformHomeJobListFragment7_Banner newInstance(String majorId) {
        Bundle bundle = new Bundle();
        bundle.putString("majorId", majorId);
        PlatformHomeJobListFragment7_Banner fragment = new PlatformHomeJobListFragment7_Banner();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition7_banner;
    }

    @Override
    protected void initPage() {
        // The arguments come from newInstance; a fragment created without them has none, and this
        // call then throws.
        mJumpUrl = getArguments().getString("majorId");
        twinkling_refreshlayout.setEnableRefresh(false);
        twinkling_refreshlayout.setEnableLoadmore(false);
        webLin2.setVisibility(View.GONE);
        initWebView(mWebDetail, progressBar);
        // 页内的链接仍在本页打开
        mWebDetail.loadUrl(mJumpUrl);
    }

    @Override
    protected OnDialogClickListener redPacketListener() {
        // Red-packet dialog clicks go to a listener bound to this fragment.
        return new RedPacketDialogClickListener(this);
    }
}
