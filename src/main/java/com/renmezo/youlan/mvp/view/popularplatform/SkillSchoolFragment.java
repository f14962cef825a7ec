/*
 * Training screen with a titled toolbar and two swipeable pages, courses and institutions, tied to
 * a tab strip. ButterKnife binds the views in onCreateView. The toolbar and the tabs are set up
 * only in onLazyInitView, so that ordering is required. The page fragments are built by class
 * through the library's adapter, each with its own empty argument bundle, and are hosted by this
 * fragment's child fragment manager.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.witgets.NoscrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class SkillSchoolFragment extends BaseFragment {
    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.viewpager)
    NoscrollViewPager mViewpager;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.line)
    View mLine;

    /**
     * An empty arguments bundle is attached even though no values are put into it.
     */
    public static SkillSchoolFragment newInstance() {
        SkillSchoolFragment fragment = new SkillSchoolFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout must contain all eight ids bound by the view binder, or binding fails.
        View view = inflater.inflate(R.layout.fragment_skill_school, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The toolbar is set up before the tabs. Both read bound views, so they run after
        // onCreateView has bound them.
        initToolbar();
        initTablayout();
    }

    private void initToolbar() {
        mTvTitle.setText("机构培训");
        // The close handler is attached here directly because the view binder sets no listener on
        // the close frame.
        mFlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 _mActivity.onBackPressed();
            }
        });


    }

    /**
     * The titles list fixes the number of pages and their order. Index 0 maps to
     * TrainingCourseFragment and index 1 to TrainingInstitutionFragment. A title added without a
     * matching switch case would produce no page.
     */
    private void initTablayout() {
        List<String> pageTitleList = new ArrayList<>();
        pageTitleList.add("课程");
        pageTitleList.add("机构");
        // The items are made from the activity context so the library can create the page
        // fragments later.
        FragmentPagerItems pages = new FragmentPagerItems(_mActivity);
        for (int i = 0; i < pageTitleList.size(); i++) {
            String pageTitle = pageTitleList.get(i);
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    pages.add(FragmentPagerItem.of(pageTitle, TrainingCourseFragment.class, bundle));
                    break;
                case 1:
                    pages.add(FragmentPagerItem.of(pageTitle, TrainingInstitutionFragment.class, bundle));
                    break;
            }
        }
        // The child fragment manager makes the pages nested fragments owned by this fragment, so
        // they follow its lifecycle.
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        mViewpager.setAdapter(adapter);
        // The adapter is set on the pager before it is handed to the tab strip, because the tab
        // strip builds its tabs from the pager's adapter.
        mViewpagertab.setViewPager(mViewpager);
        // The listener is registered on the tab strip, which keeps its own pager listener and
        // forwards events here. It only logs the selected index.
        mViewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("position:", position + "");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Clears the bound view fields once the view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
