/*
 * Reuses PlatformHomeFragment's home screen with its own layout, pointing the base class at this
 * layout's refresh view and job list through the two overrides. A click on the career-counselor
 * image opens the job-adviser page, and every other click id goes to the parent handler.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * 第二版首页：与旧版首页相同的城市、搜索、签到和职位列表，多一个职业顾问入口。
 */
public class PlatformHomeSecondEditionFragment extends PlatformHomeFragment {

    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @Bind(R.id.recycler_seletedtopics)
    RecyclerView recycler_seletedtopics;

    public static PlatformHomeSecondEditionFragment newInstance() {
        return new PlatformHomeSecondEditionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_home_second_edition;
    }

    @Override
    protected TwinklingRefreshLayout refreshView() {
        return twinkling_refreshlayout;
    }

    @Override
    protected RecyclerView jobListView() {
        return recycler_seletedtopics;
    }

    @Override
    public void onViewClicked(View view) {
        // Checked before calling the parent, so this id never reaches the parent handler; the
        // adviser page gets an empty Bundle.
        if (view.getId() == R.id.img_career_counselor) {
            start(MyJobAdviserFragment.newInstance(new Bundle()));
            return;
        }
        super.onViewClicked(view);
    }
}
