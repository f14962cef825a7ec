package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.CompanyData;
import com.renmezo.youlan.mvp.data.LoadMessage;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.SigndActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.HomeGoodjobAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformSearchingFragment;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版首页：城市、搜索栏、签到、消息红点，下面是当前城市的职位（下拉刷新、上拉加载），回到顶部。
 * 换城市（changeCity）或公司数据变了（CompanyData）重新拉职位；聊天消息到了（LoadMessage）亮红点；
 * 签到要登录并绑定手机，登录回来（RefreshUrl）接着打开签到。第二、三版首页沿用这里的职位列表和入口。
 */
public class PlatformHomeFragment extends BaseFragment {

    static class Result {
        String status;
        String msg;
        List<JobDataModel.JobModel> data;
    }

    private static final String TAG = "getPlatformHomeJobs";
    private static final int pageSize = 20;
    private static final int mToLoginSignin = 3150001;
    private static final int mToBindSignin = 3150002;

    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_home_city)
    TextView mTvHomeCity;
    @Bind(R.id.ll_top_layout)
    LinearLayout mLlTopLayout;
    @Bind(R.id.lin_serch)
    LinearLayout mLinSerch;
    @Bind(R.id.lin_select_city)
    LinearLayout mLinSelectCity;
    @Bind(R.id.fl_top_title_container)
    FrameLayout mFlTopTitleContainer;
    @Bind(R.id.recycler_advs)
    RecyclerView mRecyclerAdvs;
    @Bind(R.id.edt_search_job)
    TextView mEdtSearchJob;
    @Bind(R.id.iv_down_arrow)
    ImageView mIvDownArrow;
    @Bind(R.id.iv_home_message)
    ImageView mIvHomeMessage;
    @Bind(R.id.view_unread)
    View mViewUnread;
    @Bind(R.id.tv_signd)
    TextView mTvSignd;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;

    private HomeGoodjobAdapter mJobAdapter;
    private int mPage = 1;
    private String mCityName;

    public static PlatformHomeFragment newInstance() {
        return new PlatformHomeFragment();
    }

    protected int getLayoutId() {
        return R.layout.fragment_platform_home;
    }

    protected TwinklingRefreshLayout refreshView() {
        return mRefreshLayout;
    }

    protected RecyclerView jobListView() {
        return mRecyclerAdvs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mCityName = ParamUtils.getCityName();
        //无缓存城市时默认为全国, 与职位标签页相同
        if (TextUtils.isEmpty(mCityName)) {
            mCityName = Res.getString(R.string.all_city);
            AbSharedUtil.putString(_mActivity, "citycode", "1");
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            AbSharedUtil.putString(_mActivity, "cityName", mCityName);
        }
        mTvHomeCity.setText(mCityName);
        final RecyclerView list = jobListView();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        mJobAdapter = new HomeGoodjobAdapter(list);
        list.setAdapter(mJobAdapter);
        mJobAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (!CommonUtils.isFastDoubleClick()) {
                    // 职位详情
                    JobDataModel.JobModel job = mJobAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", job.getJobId());
                    bundle.putString("branchId", job.getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
        if (mIvHomeTop != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    mIvHomeTop.setVisibility(layoutManager.findFirstVisibleItemPosition() > 5 ? View.VISIBLE : View.GONE);
                }
            });
        }
        refreshView().setTargetView(list);
        refreshView().setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestJobs(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                requestJobs(mPage + 1);
            }
        });
        refreshView().startRefresh();
    }

    private void requestJobs(final int page) {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/rest/job/v4/findJobList").buildUpon();
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("branchId", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        builder.appendQueryParameter("pageNumber", String.valueOf(page));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));
        TaskHelper<Result, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG, 0, Result.class));
        task.setCallback(new Callback<Result, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, Result result, String s) {
                TwinklingRefreshLayout refresh = refreshView();
                if (refresh == null) {
                    return;
                }
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                if (code != Code.SUCESS) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    return;
                }
                List<JobDataModel.JobModel> data = result == null || result.data == null ? new ArrayList<JobDataModel.JobModel>() : result.data;
                mPage = page;
                if (page == 1) {
                    mJobAdapter.setData(data);
                    // 没有职位时显示提示; 第二、三版首页的布局没有这个控件
                    View noJobs = getView().findViewById(R.id.tv_job_no_data);
                    if (noJobs != null) {
                        noJobs.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } else {
                    mJobAdapter.addMoreData(data);
                }
                refresh.setEnableLoadmore(data.size() >= pageSize);
            }
        });
        task.execute();
    }

    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_home_city:
            case R.id.lin_select_city:
                startActivityForResult(new Intent(_mActivity, CityPickerActivity.class), 233);
                break;
            case R.id.lin_serch:
                start(PlatformSearchingFragment.newInstance());
                break;
            case R.id.tv_signd:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSignin, mToBindSignin)) {
                    SigndActivity.newInstance(_mActivity, "");
                }
                break;
            case R.id.iv_home_top:
                jobListView().scrollToPosition(0);
                break;
        }
    }

    /** 选好的城市存下并通知（changeCity），changeCityd 按它刷新 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String city = data.getStringExtra(CityPickerActivity.KEY_PICKED_CITY);
        String cityCode = data.getStringExtra(CityPickerActivity.KEY_PICKED_CITY_ID);
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityCode)) {
            AbSharedUtil.putString(_mActivity, "cityName", city);
            AbSharedUtil.putString(_mActivity, "citycode", cityCode);
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", cityCode);
            EventBus.getDefault().post(new changeCity(city));
        }
    }

    /** 有新的聊天消息：消息图标上亮红点 */
    @Subscribe
    public void LoadHXMesage(LoadMessage loadMessage) {
        if (mViewUnread != null) {
            mViewUnread.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginSignin:
            case mToBindSignin:
                SigndActivity.newInstance(_mActivity, "");
                break;
        }
    }

    @Subscribe
    public void changeCityd(changeCity city) {
        if (TextUtils.isEmpty(city.getmCityName()) || mTvHomeCity == null) {
            return;
        }
        mCityName = city.getmCityName();
        mTvHomeCity.setText(mCityName);
        refreshView().startRefresh();
    }

    @Subscribe
    public void refreshCompanyData(CompanyData companyData) {
        if (refreshView() != null) {
            refreshView().startRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue(TAG);
        ButterKnife.unbind(this);
    }
}
