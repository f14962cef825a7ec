/*
 * A pre-login screen where the user picks preferred jobs from the jobsexp string array, shown as
 * tags in a flow layout that allows at most three selections. Views are bound in onCreateView, and
 * all setup and listeners are attached later in onLazyInitView, so no handler exists before lazy
 * init runs. Each change in the tag selection rebuilds the comma-joined mLabes string. The next
 * button stores that string in shared preferences, opens PlatformForFragmentActivity and backs out
 * of this screen. Analytics page start and end calls in onResume and onPause bracket the visible
 * period.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 未登录时的跳转页面
 */
public class UserExpectJobWithoutLoginFragment extends BaseFragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    private StringTagAdapter mAdapter;
    @BindView(R.id.img_colose)
    ImageView imgColose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Starts empty so that tapping next before any tag is chosen shows the prompt toast instead of
     * saving.
     */
    private String mLabes = "";
    /**
     * Copied into an ArrayList so the adapter gets a mutable list rather than the fixed-size view
     * returned by Arrays.asList.
     */
    private List<String> mlistJOb;
    @BindView(R.id.lin_nomor)
    LinearLayout linNomor;
    @BindView(R.id.tv_title_exp)
    TextView tvTitleExp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_save)
    ImageView imgSave;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    public static UserExpectJobWithoutLoginFragment newInstance() {
        UserExpectJobWithoutLoginFragment fragment = new UserExpectJobWithoutLoginFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_expect_job, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The expect-job layout carries extra controls; this screen shows the next button and
        // hides the others.
        tvNext.setVisibility(View.VISIBLE);
        linNomor.setVisibility(View.GONE);
        imgSave.setVisibility(View.GONE);
        tvToolbarTitle.setText(Res.getString(R.string.expect_job));
        tvTitle.setText(Res.getString(R.string.select_you_want_job));  //选择你期望或者喜欢的岗位
        //需要3个期望的岗位
        mlistJOb = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
        imgColose.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.GONE);
        // The value 0 here is the flow layout's selection mode; the max-selection limit on the
        // following line caps how many tags can be chosen.
        flowLayout.setMode(0);  //单选还是多选
        flowLayout.setMaxSelection(3); // 最多选3个工作
        mAdapter = new StringTagAdapter(_mActivity, mlistJOb, new ArrayList<String>());
        flowLayout.setAdapter(mAdapter);
        mAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItem) {
                // The string is rebuilt from scratch on every callback so that deselected tags
                // drop out. For example, ["A","B"] gives "A,B", because only the last item gets no
                // trailing comma. An empty selection leaves "", which the next button rejects.
                mLabes = "";
                for (int i = 0; i < selectedItem.size(); i++) {
                    if (i == selectedItem.size() - 1)
                        mLabes = mLabes + selectedItem.get(i);
                    else
                        mLabes = mLabes + selectedItem.get(i) + ",";
                }

            }
        });
        imgColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are ignored so the back action is not fired twice.
                if (!CommonUtil.isFastDoubleClick())
                    _mActivity.onBackPressed();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastDoubleClick()) {
                    //保存期望岗位
                    if (!TextUtils.isEmpty(mLabes)) {
                        // The selection is saved before the next screen starts, so that screen can
                        // read "user_expect_job" from preferences.
                        AbSharedUtil.putString(_mActivity, "user_expect_job", mLabes);
                        Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                        intent.putExtra("type", 42);
                        startActivity(intent);
                        // After the next screen is launched, this one is dismissed through the
                        // host's back handling.
                        _mActivity.onBackPressed();
                    } else {
                        // Runs when no tag is selected: nothing is saved or launched.
                        ToastUtil(Res.getString(R.string.plese_select_next));
                    }
                }
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Must pair with the onPageEnd call in onPause, which uses the same event key.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaogangwei);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaogangwei);
    }

}
