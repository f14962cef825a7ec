/*
 * Detail page for one major. The major id comes in through the arguments. initPage sets up two web
 * views and a pull-to-refresh whose only action is to request the detail for that id.
 * refreshHomeJY_ZYXQ puts the major name in the title and loads the introduction and employment
 * HTML into the two web views. The red packet dialog uses the nested listener.
 */
package com.tellerel.type7;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.tellerel.BasePlatformHomeJobListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 专业详情 (type 41622): 专业名做标题, 专业介绍和就业方向 (HTML) 分别显示在两个网页视图中; 下拉重新加载.
 */
public class PlatformHomeJobListFragment7 extends BasePlatformHomeJobListFragment<PlatformHomeJobListPresenter7> implements PlatformJobListContract7.View {
    /**
     * Read from the arguments in initPage. Every detail request sends it.
     */
    private String majorId;

    /**
     * "majorId" is kept in the arguments and read when the page first shows.
     */
    public static PlatformHomeJobListFragment7 newInstance(String majorId) {
        Bundle bundle = new Bundle();
        bundle.putString("majorId", majorId);
        PlatformHomeJobListFragment7 fragment = new PlatformHomeJobListFragment7();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition7;
    }

    @Override
    protected PlatformHomeJobListPresenter7 getPresenter() {
        return new PlatformHomeJobListPresenter7(_mActivity, this);
    }

    @Override
    protected void initPage() {
        // Needs the arguments bundle from newInstance. The id must be set before the refresh below
        // fires a request.
        majorId = getArguments().getString("majorId");
        // Each web view is paired with its own progress bar.
        initWebView(mWebDetail, progressBar);
        initWebView(mWebDetail2, progressBar2);
        initRefresh(l2, false, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every pull reloads the same detail; there is no paging here.
                getHomeJY_ZYXQ();
            }
        });
        // Starts the first request through the refresh listener above.
        twinkling_refreshlayout.startRefresh();
    }

    private void getHomeJY_ZYXQ() {
        Map<String, String> params = new HashMap<>();
        params.put("majorId", majorId);
        mPresenter.getHomeJY_ZYXQ(params);
    }

    /**
     * 标题换成专业名; 专业介绍和就业方向各自为空时收起那一块
     */
    @Override
    public void refreshHomeJY_ZYXQ(JobDataModel7 model) {
        // The spinner is stopped before the guards, so it ends even when the result is dropped.
        stopResfrshAndLoadMore();
        // A null title view means the view is gone, so nothing is updated.
        if (tv_t2 == null) {
            return;
        }
        if (model.getData() == null) {
            showToast(model.getMsg());
            return;
        }
        tv_t2.setText(model.getData().getMajorName());
        showHtml(webLin, mWebDetail, model.getData().getIntroduce());
        showHtml(webLin2, mWebDetail2, model.getData().getEmployment());
    }

    /**
     * When the HTML is empty or null its block is hidden. The web view still loads "" for null, so
     * text from an earlier load does not remain. A null base URL gives relative links in the HTML
     * nothing to resolve against.
     */
    private void showHtml(View block, WebView webView, String html) {
        block.setVisibility(TextUtils.isEmpty(html) ? View.GONE : View.VISIBLE);
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    @Override
    public void refreshJobList(JobDataModel model) {
    }

    @Override
    protected void delayToWeChat() {
        mPresenter.delayToweChat(1500L);
    }

    @Override
    protected OnDialogClickListener redPacketListener() {
        return new RedPacketClickListener(this);
    }

    /**
     * Listener for the red packet dialog held in redPacketCenterDialog. Only the two ids below do
     * anything; any other view id leaves the dialog open.
     */
    static class RedPacketClickListener implements OnDialogClickListener {
        /**
         * Supplies both the dialog field and the activity for the launch.
         */
        final PlatformHomeJobListFragment7 fragment;

        RedPacketClickListener(final PlatformHomeJobListFragment7 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDialogClick(Dialog dialog, int viewId) {
            if (viewId == R.id.img_colose) {
                fragment.redPacketCenterDialog.dismiss();
            } else if (viewId == R.id.img_go) {
                Bundle bundle = new Bundle();
                // The value 70 under "type" is what PlatformForFragmentActivity receives for this
                // entry; the dialog is dismissed only after the launch call.
                bundle.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(fragment._mActivity, bundle);
                fragment.redPacketCenterDialog.dismiss();
            }
        }
    }
}
