/*
 * Shows the topic circle screen: a back button, a publish button and a tab strip whose tabs come
 * from a category list fetched from the server. The tabs are built on the first lazy init, one
 * TopicListFragment per category with the category id stored under circle_type, and they are
 * attached to the ViewPager through a child FragmentManager adapter. The publish screen opens only
 * for a logged-in user with a bound phone, either on the tap itself or when a RefreshUrl event
 * carries one of this screen's request codes. Page start and end analytics are paired with resume
 * and pause.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.CircleCategoryData;
import com.renmezo.youlan.mvp.model.enties.platform.TopicCircleTypesList;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicCircleFragment extends BaseFragment {


    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Request codes passed to the login/bind check; refreshData reacts only to RefreshUrl events
     * that carry one of these.
     */
    private static final int mToLoginCircle = 5550001;
    private static final int mToBindCircle = 5550002;


    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static TopicCircleFragment newInstance() {

        Bundle args = new Bundle();

        TopicCircleFragment fragment = new TopicCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_circle, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so RefreshUrl events are received only while
        // the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initTabLayout();
    }

    /**
     * Fetches the categories under the tag getCommunitytopbanner and builds one tab per category,
     * in list order.
     */
    private void initTabLayout() {
        Uri.Builder uriBuild = Uri.parse("https://life-api.uat.example/api/platform/v1/queryCategoryList").buildUpon();
        Log.d("builder==",uriBuild.toString());
        TaskHelper<TopicCircleTypesList, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, uriBuild, "getCommunitytopbanner", 0, TopicCircleTypesList.class));
        taskHelper.setCallback(new Callback<TopicCircleTypesList, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleTypesList list, String s) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // A null or empty category list leaves the ViewPager without an adapter,
                        // so no tabs appear and no message is shown.
                        if (list != null && list.getResponseKey() != null && list.getResponseKey().size() > 0) {
                            List<CircleCategoryData> circleCategoryDataList = list.getResponseKey();
                            FragmentPagerItems.Creator creator = FragmentPagerItems.with(_mActivity);

                            FragmentPagerItems pages = null;
                            if (circleCategoryDataList != null && circleCategoryDataList.size() > 0) {
                                for (int i = 0; i < circleCategoryDataList.size(); i++) {
                                    CircleCategoryData categoryData = circleCategoryDataList.get(i);
                                    final String title = categoryData.getName();
                                    // Each tab gets its own bundle: the category id is passed as
                                    // circle_type, and the category name becomes the tab title.
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("circle_type", categoryData.getId());
                                    creator.add(FragmentPagerItem.of(title, TopicListFragment.class, bundle));
                                }
                                pages = creator.create();
                                // The child FragmentManager is used because the tab pages are
                                // nested inside this fragment.
                                final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                                        getChildFragmentManager(), pages);
                                mViewpager.setAdapter(adapter);
                                // The tab strip is bound after the adapter is set, so it can read
                                // the page titles from that adapter.
                                mViewpagertab.setViewPager(mViewpager);
                            }

                        }
                        break;

                    // Failures show a network-error toast; any other result code does nothing.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    private void initToolbar() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Back is handed to the hosting activity rather than handled by this fragment.
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

        // Runs the same login/bind check as the publish tap; if it passes, the publish screen
        // opens, and any other code value is ignored.
        switch (refreshUrl.getmValue()) {
            case mToLoginCircle:
            case mToBindCircle:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCircle, mToBindCircle)) {
                    start(PublishCircleFragment.newInstance());
                }
                break;
        }
    }

    @OnClick(R.id.tv_publish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCircle, mToBindCircle)) {
                    start(PublishCircleFragment.newInstance());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same constant, so each visible
        // stretch of the page is recorded as one start/end pair.
        MobclickAgent.onPageStart(MobEventConstant.shequ_huatiquan);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_huatiquan);
    }

}
