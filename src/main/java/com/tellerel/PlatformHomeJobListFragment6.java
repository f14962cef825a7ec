/*
 * Shows the education home. initPage sets the city label, binds the banner, a two-column grid and
 * pull-down refresh, and starts a refresh whose listener calls getHomeJY. The presenter answers in
 * refreshHomeJY, which replaces the banner list and the major list as a whole. Those two lists are
 * the state shared with the click handlers: banner clicks index mTopBannerLists by position, and
 * grid clicks read the adapter's data. Each handler opens PlatformForFragmentActivity with its own
 * type and a majorId extra, and red packet dialog clicks go to a static nested listener that holds
 * this fragment.
 */
package com.tellerel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.SmallTopBannerAdapter;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.tellerel.type2.BannerListModel2;
import com.tellerel.type2.JobDataModel2;
import com.tellerel.type2.MajorVolistModel2;
import com.tellerel.type2.PlatformHomeJobListPresenter2;
import com.tellerel.type2.PlatformJobListContract2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教育首页: 当前城市的顶部banner和专业推荐, 点专业进入专业详情; 下拉重新加载. 院校详情 (6_YX) 也这样显示一所学校的专业.
 */
public class PlatformHomeJobListFragment6 extends BasePlatformHomeJobListFragment<PlatformHomeJobListPresenter2> implements PlatformJobListContract2.View {
    private JoneBaseAdapter<MajorVolistModel2> mMajorAdapter;
    /**
     * Filled only by refreshHomeJY and handed to the adapter with setData.
     */
    private final List<MajorVolistModel2> mMajorListData = new ArrayList<>();
    /**
     * Kept in the same order as the images given to the banner, so a click position maps to the
     * jump URL of that banner.
     */
    private final List<BannerListModel2> mTopBannerLists = new ArrayList<>();

    public static PlatformHomeJobListFragment6 newInstance() {
        PlatformHomeJobListFragment6 fragment = new PlatformHomeJobListFragment6();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition6;
    }

    @Override
    protected PlatformHomeJobListPresenter2 getPresenter() {
        return new PlatformHomeJobListPresenter2(_mActivity, this);
    }

    @Override
    protected void initPage() {
        String cityName = AbSharedUtil.getString(_mActivity, "cityName");
        // getHomeJY later uses this label's text as the key for looking up the city code.
        mTvHomeCity.setText(TextUtils.isEmpty(cityName) ? Res.getString(R.string.sh) : cityName);
        initMajors();
    }

    protected void initMajors() {
        // Banner and adapter are set up before startRefresh, because the request that follows
        // writes into both.
        initBanner();
        initMajorAdapter();
        // Load more is off, so each request reloads the whole page.
        initRefresh(job_recyclerView, false, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getHomeJY();
            }
        });
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * 当前城市的专业推荐和banner. 城市编码取按城市名保存的编码, 没有时用上海的.
     */
    protected void getHomeJY() {
        String cityName = mTvHomeCity.getText().toString();
        // Saved codes are stored under the city name itself; when no code is saved, the request
        // falls back to 310100.
        String cityCode = AbSharedUtil.getString(_mActivity, cityName);
        Map<String, String> params = new HashMap<>();
        // The phone number comes from the PHONENUMBER preference, and promotionLevel is always 1.
        params.put("mobile", AbSharedUtil.getString("PHONENUMBER"));
        params.put("cityCode", TextUtils.isEmpty(cityCode) ? "310100" : cityCode);
        params.put("promotionLevel", "1");
        mPresenter.getHomeJY(params);
    }

    /**
     * 专业格子: 点一个专业进入专业详情 (41622)
     */
    private void initMajorAdapter() {
        mMajorAdapter = new JoneBaseAdapter<MajorVolistModel2>(job_recyclerView, R.layout.item_good_job_forth2) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, MajorVolistModel2 model) {
                // Null or empty names become an empty string, so a recycled row never keeps text
                // from an earlier item.
                helper.setText(R.id.tv_company_name, TextUtils.isEmpty(model.getMajorName()) ? "" : model.getMajorName());
                helper.setText(R.id.tv_company_name_detail, TextUtils.isEmpty(model.getSchoolName()) ? "" : model.getSchoolName());
                Glide.with(_mActivity).load(model.getLogo()).placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
        mMajorAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Negative positions and fast second clicks are ignored.
                if (position < 0 || CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // A major without an id shows a toast instead of opening the detail page; the id
                // goes in as an Intent extra rather than through a newInstance bundle.
                if (mMajorAdapter.getData().get(position).getId() != null) {
                    Intent it = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    it.putExtra("type", 41622);
                    it.putExtra("majorId", mMajorAdapter.getData().get(position).getId());
                    startActivity(it);
                } else {
                    ToastUtil("暂无专业详情信息！");
                }
            }
        });
        job_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        job_recyclerView.setAdapter(mMajorAdapter);
        mMajorAdapter.setData(mMajorListData);
    }

    /**
     * 专业列表整页替换; 顶部banner有图时显示, 点图进入banner页 (41623)
     */
    @Override
    public void refreshHomeJY(JobDataModel2 model) {
        // Refreshing stops first, so the spinner ends even when the response is then ignored.
        stopResfrshAndLoadMore();
        // mBannerHomeTop is null once the view is unbound, so a late response changes nothing.
        if (mBannerHomeTop == null || model.getData() == null) {
            return;
        }
        List<BannerListModel2> bannerList = model.getData().getBannerList();
        // Both lists are cleared and refilled, never appended to: a response with no banners,
        // arriving after one with three, hides the banner and shows mLlNoBanner.
        mTopBannerLists.clear();
        if (bannerList != null) {
            mTopBannerLists.addAll(bannerList);
        }
        List<String> images = new ArrayList<>();
        for (BannerListModel2 banner : mTopBannerLists) {
            images.add(banner.getImgUrl());
        }
        mBannerHomeTop.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        mLlNoBanner.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        // Passing null as the second argument gives the banner no tip texts.
        mBannerHomeTop.setData(images, null);
        mMajorListData.clear();
        if (model.getData().getMajorVolist() != null) {
            mMajorListData.addAll(model.getData().getMajorVolist());
        }
        mMajorAdapter.setData(mMajorListData);
        if (mMajorListData.isEmpty()) {
            // An empty major list still clears the grid before the toast appears.
            showToast("暂无推荐专业");
        }
    }

    private void initBanner() {
        mBannerHomeTop.setAdapter(new SmallTopBannerAdapter<>());
        mBannerHomeTop.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // A position indexes mTopBannerLists directly, which works because the images were
                // built from that list in the same order.
                String jumpUrl = mTopBannerLists.get(position).getJumpUrl();
                // A null jump URL does nothing; a non-null one is sent under the majorId key with
                // type 41623.
                if (jumpUrl != null) {
                    Intent it = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    it.putExtra("type", 41623);
                    it.putExtra("majorId", jumpUrl);
                    startActivity(it);
                }
            }
        });
    }

    @Override
    protected OnDialogClickListener redPacketListener() {
        // The base showRedBao calls this only when it creates the dialog.
        return new RedPacketClickListener(this);
    }

    /**
     * Handles clicks in redPacketCenterDialog. Any id other than the two below is ignored and leaves
     * the dialog open.
     */
    static class RedPacketClickListener implements OnDialogClickListener {
        /**
         * Holds the fragment so the listener can reach its activity and its dialog field.
         */
        final PlatformHomeJobListFragment6 fragment;

        RedPacketClickListener(final PlatformHomeJobListFragment6 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDialogClick(Dialog dialog, int viewId) {

            switch (viewId) {
                // Starts PlatformForFragmentActivity with type 70 first, then dismisses the dialog.
                case R.id.img_go:
                    Bundle b = new Bundle();
                    b.putInt("type", 70);
                    PlatformForFragmentActivity.newInstance(fragment._mActivity, b);
                    fragment.redPacketCenterDialog.dismiss();
                    break;
                case R.id.img_colose:
                    fragment.redPacketCenterDialog.dismiss();
                    break;
            }
        }
    }
}
