/*
 * Full-screen page that shows a fixed title and a close button that goes back. ButterKnife binds
 * the close frame and title after inflation, and they are unbound when the view is destroyed. The
 * title text is set in onLazyInitView, so the title view must be bound before that callback runs.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;

public class SamedayInterviewExplainFragment extends BaseFragment {
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    public static SamedayInterviewExplainFragment newInstance() {
        return new SamedayInterviewExplainFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment framework adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_sameday_interview_explain, container, false);
        // Binding here fills mFlClose and mTvTitle, which initToolbar and the click handler need
        // later.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The title is set lazily and not in onCreateView, so it is applied when the fragment
        // first becomes visible.
        initToolbar();
    }

    private void initToolbar() {
        mTvTitle.setText("当天面试说明");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the destroyed view hierarchy is not kept alive.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.fl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                // Closing goes through the host activity's back handling, which pops this fragment
                // as a system back press would.
                _mActivity.onBackPressed();
                break;
        }
    }

}
