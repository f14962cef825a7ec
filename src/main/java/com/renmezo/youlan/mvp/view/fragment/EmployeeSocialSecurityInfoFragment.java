/*
 * Shows a titled screen with two tabs, each backed by its own child fragment in the content frame.
 * The view is bound on creation. The lazy-init callback then creates both children or recovers the
 * restored ones, and builds the tabs. Switching tabs hides the old child and shows the new one,
 * using the index kept in prePosition.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 员工社保信息里部
 */
@NBSInstrumented
public class EmployeeSocialSecurityInfoFragment extends BaseFragment {


    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.fl_content)
    FrameLayout fl_content;


    /**
     * Indexed by tab position: 0 for the first tab, 1 for the second.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    private int prePosition = 0;

    public static EmployeeSocialSecurityInfoFragment newInstance() {
        return new EmployeeSocialSecurityInfoFragment();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_socialsecurity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (savedInstanceState == null) {
            mFragments[0] = SocialSecurityChildFragment.newInstance(0);
            mFragments[1] = SocialSecurityChildFragment.newInstance(1);
            // Adds both children to the frame and shows index 0 with index 1 hidden, matching the
            // first tab.
            loadMultipleRootFragment(R.id.fl_content, 0, mFragments);
        } else {
            // After recreation the child manager already holds the restored children, so they are
            // copied back in list order rather than added again.
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (int i = 0; i < mFragments.length && i < children.size(); i++) {
                mFragments[i] = (SupportFragment) children.get(i);
            }
        }
        initView();
    }


    private void initView() {
        tv_title.setText("社保信息");
        tab_layout.addTab(tab_layout.newTab().setText("社保"));
        tab_layout.addTab(tab_layout.newTab().setText("公积金"));
        // Set after both tabs exist, so the first tab's automatic selection on add does not reach
        // it.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout reports the unselected tab before the selected one, so prePosition
                // already holds the old index; going from tab 0 to 1 shows mFragments[1] and hides
                // mFragments[0].
                showHideFragment(mFragments[tab.getPosition()],mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                prePosition = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }




    @OnClick({R.id.fl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Clears the bound view fields so they do not hold the destroyed view.
        ButterKnife.unbind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
