/*
 * Shows a horizontally paged list of articles loaded from an API address given at launch, with a
 * fixed endpoint used when none is given. initView builds a pull-to-refresh pager, picks the title
 * and empty-state texts by comparing the address with one fixed endpoint, and installs scroll and
 * layout listeners. Together these shrink the pages beside the centred one to 90% of full size.
 * initData, which must run after initView because it uses the empty texts and pager, wires the
 * data source and adapter into a pull-refresh helper and starts the first load. The address is
 * kept across recreation through the saved-state bundle.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.AdapterHomeFind;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.imp.FindLoadMoreView;
import com.renmezo.youlan.mvp.imp.FindLoadView;
import com.renmezo.youlan.mvp.model.datasource.HomeFindAsyncDataSource;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.CircleCasuallyStrollItem;
import com.renmezo.youlan.mvp.recyclerview.MVCPullrefshHelper;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.pulltorefresh.WanRecycleView;
import com.renmezo.youlan.witgets.pulltorefresh.library.PullToRefreshBase;
import com.renmezo.youlan.witgets.pulltorefresh.library.RecyclerViewPager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @描述 精选
 **/
public class CircleChoiceActivity extends BaseActivity {
    private Toolbar toolbar;
    private WanRecycleView mainView;
    private RecyclerViewPager recyclerView;
    private TextView tv_title;
    private List<CircleCasuallyStrollItem> circleCasuallyStrollItems;
    private LinearLayout lin_choice_find;
    private boolean isFirstUsed = true;
    private MVCHelper<List<CircleArticleListItem>> lsithelpr;
    /**
     * Address of the list endpoint; read from the saved state first, otherwise from the launch
     * intent, and may be null or empty.
     */
    private String url = "";
    private String empty_topic;
    private String emptyNomoreTopic;
    /**
     * Key shared by the launch intent extra and the saved-state bundle.
     */
    private static String APiUrl = "APIURL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_choice);
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(APiUrl);
        } else {
            url = getIntent().getStringExtra(APiUrl);
        }
        initView();
        initData();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CircleChoiceActivity.this.finish();
            }
        });
        tv_title = (TextView) toolbar.findViewById(R.id.tv_title);
        // BOTH mode enables pulling from either end, so the helper can refresh and load more
        // pages.
        mainView = new WanRecycleView(CircleChoiceActivity.this, PullToRefreshBase.Mode.BOTH, PullToRefreshBase.AnimationStyle.ROTATE);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lin_choice_find = (LinearLayout) findViewById(R.id.lin_choice_find);
        mainView.setId(R.id.re_find_circle);
        lin_choice_find.addView(mainView);
        // Scrolling is blocked while a refresh runs.
        mainView.setScrollingWhileRefreshingEnabled(false);
        mainView.setLoadingDrawable(Res.getDrawable(R.mipmap.loading_1));
        mainView.setPadding(DensityUtil.dip2px(CircleChoiceActivity.this, 30), DensityUtil.dip2px(CircleChoiceActivity.this, 0), DensityUtil.dip2px(CircleChoiceActivity.this, 30), DensityUtil.dip2px(CircleChoiceActivity.this, DensityUtil.dip2px(CircleChoiceActivity.this, 0)));
        // Only an exact match with this one endpoint switches the title and empty texts to the job
        // wording; any other address keeps the layout's title and uses the generic texts.
        if (!TextUtils.isEmpty(url) && url.equals("https://api.example/api/v1/article/dailyHotHire")) {
            tv_title.setText(Res.getString(R.string.hot_job));
            empty_topic = Res.getString(R.string.no_jobs);
            emptyNomoreTopic = Res.getString(R.string.no_nomorejob);
        } else {
            empty_topic = Res.getString(R.string.find_content_empty);
            emptyNomoreTopic = Res.getString(R.string.nonomoretopic);
        }
        recyclerView = mainView.getRefreshableView();
        recyclerView.setTriggerOffset(0.2f);
        recyclerView.setSinglePageFling(false);
        // With padding clipping off, neighbouring pages are drawn in the side padding, so they
        // peek in beside the centred page.
        recyclerView.setClipToPadding(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, DensityUtil.dip2px(this, 0)));
        recyclerView.setLayoutParams(params);
        recyclerView.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, DensityUtil.dip2px(this, 0)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The same manager is also handed to the pager through its own setlayoutManager.
        recyclerView.setlayoutManager(linearLayoutManager);
        recyclerView.setFlingFactor(0.25f);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLongClickable(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            // Scales each visible page by its left edge relative to a centred page. Example: pager
            // width 1000 and page width 800 give padding 100. A page at left 100 gets rate 0 and
            // scale 1.0; at left -300 rate is 400/800 = 0.5, so scale 0.95; at left 500 the right
            // branch gives rate 400/800 = 0.5, so scale 0.95; at left 900 or beyond the scale is
            // 0.9.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = recyclerView.getChildCount();
                // With no children there is no page width to measure, so nothing is scaled.
                if (childCount == 0) {
                    return;
                }
                int width = recyclerView.getChildAt(0).getWidth();
                int padding = (recyclerView.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    //往左 从 padding 到 -(v.getWidth()-padding) 的过程中，由大到小
                    if (v.getLeft() <= padding) {
                        float rate;
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        //往右 从 padding 到 recyclerView.getWidth()-padding 的过程中，由大到小
                        float rate;
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 0;
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }
                }
            }
        });
        // onScrolled only runs on scroll, so after each layout pass the side pages are set to 90%
        // directly to avoid them showing at full size.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // With one or two children the page that is not current is shrunk: child 1 when
                // the current position is 0, otherwise child 0.
                if (recyclerView.getChildCount() < 3) {
                    if (recyclerView.getChildAt(1) != null) {
                        if (recyclerView.getCurrentPosition() == 0) {
                            View v1 = recyclerView.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = recyclerView.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (recyclerView.getChildAt(0) != null) {
                        View v0 = recyclerView.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (recyclerView.getChildAt(2) != null) {
                        View v2 = recyclerView.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });

    }

    private void initData() {
        // The load and load-more views show empty_topic and emptyNomoreTopic, which initView has
        // already chosen.
        lsithelpr = new MVCPullrefshHelper<>(mainView, new FindLoadView(empty_topic, true), new FindLoadMoreView(emptyNomoreTopic));
        // A null or empty address falls back to a fixed endpoint.
        if (!TextUtils.isEmpty(url)) {
            lsithelpr.setDataSource(new HomeFindAsyncDataSource(this, url));
        } else {
            lsithelpr.setDataSource(new HomeFindAsyncDataSource(this, "https://api.example/api/v1/article/hotRamble"));
        }
        lsithelpr.setAdapter(new AdapterHomeFind(this, MyApplication.getmLiteOrm()));
        // Starts the first load as soon as the screen is built.
        lsithelpr.refresh();
    }

    public static void newIntance(Context context, String url) {
        Intent intent = new Intent(context, CircleChoiceActivity.class);
        intent.putExtra(APiUrl, url);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("browse_hotpic");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("browse_hotpic");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the address so a recreated activity loads the same list and picks the same title
        // and empty texts.
        outState.putString(APiUrl, url);
    }
}
