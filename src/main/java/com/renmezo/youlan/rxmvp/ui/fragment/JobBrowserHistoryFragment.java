/*
 * Shows the jobs a user has viewed before and opens a job's detail screen when a row is tapped. On
 * its first lazy initialisation it builds the RecyclerView and its adapter, then asks a presenter
 * for the history stored under "JOB_BROWSER_HISTORY". The presenter answers through
 * refreshBrowserHistory. That method copies matching entries into mJobListData, hands the list to
 * the adapter and switches the loading layout between content and empty state. initRecycleView
 * must run before refreshBrowserHistory, because the latter uses mJobDataAdapter.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.JobBrowserHistoryContract;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.presenter.JobBrowserHistoryPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class JobBrowserHistoryFragment extends BaseMvpFragment<JobBrowserHistoryPresenter> implements JobBrowserHistoryContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_loading)
    LoadingLayout ll_loading;
    /**
     * Backing list handed to the adapter. refreshBrowserHistory only ever appends to it and never
     * clears it.
     */
    List<HomeJobDataModel.HomeJobModel> mJobListData = new ArrayList<>();
    private JoneBaseAdapter<HomeJobDataModel.HomeJobModel> mJobDataAdapter;

    public static JobBrowserHistoryFragment newInstance() {
        return new JobBrowserHistoryFragment();
    }

    @Override
    public void showToast(String content) {
        // Shows the toast, then passes the same Toast object to VdsAgent.showToast.
        Toast toast=Toast.makeText(_mActivity, content, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jobbrowser_history;
    }

    @Override
    protected JobBrowserHistoryPresenter getPresenter() {
        // Returns a fresh presenter on every call, built with the host activity and this view.
        return new JobBrowserHistoryPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list is set up before the request so that the adapter already exists when the result
        // comes back.
        initRecycleView();
        getPresenter().getJobBrowserHistory("JOB_BROWSER_HISTORY");
    }

    @Override
    public void refreshBrowserHistory(ArrayList<HomeJobDataModel.HomeJobModel> jobModelList) {
        // Keeps an entry only if its runtime class is exactly HomeJobDataModel.HomeJobModel, so an
        // instance of a subclass fails equals and is skipped. An empty input adds nothing; the
        // empty state then shows only if the list was already empty.
        for (int j = 0; j < jobModelList.size(); j++) {
            if (jobModelList.get(j).getClass().equals(HomeJobDataModel.HomeJobModel.class)) {
                mJobListData.add(jobModelList.get(j));
            }
        }
        mJobDataAdapter.setData(mJobListData);
        if (mJobListData.size()>0) {
            setViewViable(true);
        }
        else {
            setViewViable(false);
        }
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Delegates to the activity's back handling, with no extra step in this fragment.
                _mActivity.onBackPressed();
                break;
        }
    }

    private void setViewViable(boolean isView) {
        // 0 shows the content, 1 the empty state
        if (isView) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    private void initRecycleView(){
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        recyclerView.setLayoutManager(mLinearLayoutManager);

        //创建并设置Adapter
        mJobDataAdapter = new JoneBaseAdapter<HomeJobDataModel.HomeJobModel>(recyclerView, R.layout.item_browser_history) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, HomeJobDataModel.HomeJobModel model) {

                // The salary shows as a range when both bounds are non-empty; for example, 3000
                // and 5000 give "3000-5000". Otherwise it shows the total salary. When neither is
                // set, both the amount and its unit text are blanked.
                if (!StringUtils.isEmpty(model.getShowSalaryFrom()) && !StringUtils.isEmpty(model.getShowSalaryTo())) {
                    helper.setText(R.id.tv_money, model.getShowSalaryFrom() + "-" + model.getShowSalaryTo());
                } else if (!StringUtils.isEmpty(model.getTotalsalary())) {
                    helper.setText(R.id.tv_money, model.getTotalsalary());
                } else {
                    helper.setText(R.id.tv_money, "");
                    helper.setText(R.id.unit_money, "");
                }

                String workLocCityText = "";
                // When both are present, the city and district go on two lines; for example, city
                // A and district B give "A\nB". If only one is present, that one is shown. With
                // neither, the text falls back to the "cityName" value saved through AbSharedUtil,
                // and otherwise stays empty.
                if (!TextUtils.isEmpty(model.getWorkDistText()) && !TextUtils.isEmpty(model.getWorkCityText())) {
                    workLocCityText = model.getWorkCityText() + "\n" + model.getWorkDistText();
                } else if (!TextUtils.isEmpty(model.getWorkDistText())) {
                    workLocCityText = model.getWorkDistText();
                } else if (!TextUtils.isEmpty(model.getWorkCityText())) {
                    workLocCityText = model.getWorkCityText();
                }else if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"cityName"))){
                    workLocCityText = AbSharedUtil.getString(_mActivity,"cityName");
                }
                helper.setText(R.id.tv_loc, workLocCityText);
                helper.setText(R.id.tv_name, model.getTitle());
                // The placeholder image is shown while the logo loads and again if loading fails.
                // dontAnimate turns off Glide's transition into the ImageView.
                Glide.with(_mActivity).load(model.getLogoImgPath()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
        recyclerView.setAdapter(mJobDataAdapter);

        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position is rejected before it is used to index the adapter's data.
                if (position < 0) {
                    return;
                }
                // A tap inside CommonUtils' fast double-click window is ignored. Otherwise the job
                // type is recorded, and the host activity is launched with type 55, the job id and
                // the work city code passed as branchId.
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mJobDataAdapter.getData().get(position).getId());
                    bundle.putString("branchId", mJobDataAdapter.getData().get(position).getWorkCityCode());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
    }
}
