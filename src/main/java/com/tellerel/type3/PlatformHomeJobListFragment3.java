/*
 * Shows a paged job list filtered by three horizontal rows of choices: cities, types and education
 * levels. initPage wires the pull-to-refresh layout, the job adapter and the filter rows, then
 * starts a refresh. Each refresh or load-more sets mIsRefresh and mIndex before calling
 * getJobList, and the resulting page arrives in refreshJobList. The three rows share the arrays
 * mSelected and mSearchKeys, indexed by row 0 to 2. A tap updates them and starts a new refresh
 * from page 1. Tapping a job opens PlatformForFragmentActivity with that job's ids.
 */
package com.tellerel.type3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.tellerel.BasePlatformHomeJobListFragment;
import com.tellerel.LeftAdapter;
import com.tellerel.SimpleRecyclerAdapter;
import com.tellerel.SortBean;
import com.tellerel.type2.LeftAdapter2;
import com.tellerel.type4and5.JobDataModel4;
import com.tellerel.type4and5.PlatformHomeJobListPresenter4;
import com.tellerel.type4and5.PlatformJobListContract4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 院校搜索 (type 417): 按城市 / 类型 / 学历三排筛选的岗位列表; 下拉刷新, 上拉加载下一页.
 */
public class PlatformHomeJobListFragment3 extends BasePlatformHomeJobListFragment<PlatformHomeJobListPresenter4> implements PlatformJobListContract4.View {
    /**
     * 每页条数; 返回不满一页即最后一页
     */
    private final int mPageSize = 20;
    /**
     * Page number sent as pageNumber. It is reset to 1 on refresh and raised by one before each
     * load-more request, so the first load-more asks for page 2.
     */
    private int mIndex = 1;
    /**
     * Tells refreshJobList whether to replace the list or append to it.
     */
    private boolean mIsRefresh = true;
    /**
     * One adapter per filter row, in row order 0, 1, 2, which is the order select() uses to pick
     * one.
     */
    private final LeftAdapter leftAdapter = new LeftAdapter();
    private final LeftAdapter2 leftAdapter2 = new LeftAdapter2();
    private final LeftAdapter3 leftAdapter3 = new LeftAdapter3();
    /**
     * 三排各自选中的位置和条件
     */
    private final int[] mSelected = new int[3];
    /**
     * Index 0 feeds cityName, 1 feeds jobType and 2 feeds education in getJobList. Every row
     * starts with no condition.
     */
    private final String[] mSearchKeys = {"全部", "全部", "全部"};
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;
    private final List<JobDataModel.JobModel> mJobListData = new ArrayList<>();

    /**
     * tv_left, tv_left2 and tv_left3 are the "全部" buttons of rows 0, 1 and 2. Their background
     * switches between shpe1 and shpe2.
     */
    @Bind(R.id.tv_left)
    TextView tv_left;
    @Bind(R.id.tv_left2)
    TextView tv_left2;
    @Bind(R.id.backImg)
    ImageView im_backImg;
    @Bind(R.id.tv_left3)
    TextView tv_left3;
    @Bind(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    @Bind(R.id.rv_sort_left2)
    RecyclerView leftRecyclerView2;
    @Bind(R.id.rv_sort_left3)
    RecyclerView leftRecyclerView3;

    /**
     * No arguments are needed, so the bundle is left empty.
     */
    public static PlatformHomeJobListFragment3 newInstance() {
        PlatformHomeJobListFragment3 fragment = new PlatformHomeJobListFragment3();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition3;
    }

    @Override
    protected PlatformHomeJobListPresenter4 getPresenter() {
        return new PlatformHomeJobListPresenter4(_mActivity, this);
    }

    @Override
    protected void initPage() {
        initRefresh(job_recyclerView, true, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset to page 1 before the request, so the reply replaces the whole list.
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getJobList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // mIsRefresh is set first, so refreshJobList appends this page.
                mIsRefresh = false;
                mIndex++;
                getJobList();
            }
        });
        // The job adapter must exist before the first refresh, because refreshJobList writes into
        // it.
        initJobAdapter();
        initLeftView();
        // The first load goes through the refresh listener above, with page 1 and every row at
        // "全部".
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * 三排筛选: 城市 / 类型 / 学历. 点一项选中它并重新搜索, 点"全部"取消这一排的选择.
     */
    private void initLeftView() {
        initLeftRow(leftRecyclerView, tv_left, leftAdapter, new String[]{"北京市", "上海市", "天津市", "江苏省", "河北省", "陕西省", "山西省", "浙江省", "广东省", "江西省"}, 0);
        initLeftRow(leftRecyclerView2, tv_left2, leftAdapter2, new String[]{"成考", "自考", "远程"}, 1);
        initLeftRow(leftRecyclerView3, tv_left3, leftAdapter3, new String[]{"专升本", "高起专", "中专"}, 2);
    }

    /**
     * Builds one filter row. Each name becomes a SortBean whose bigSortId is its array index, for
     * example "天津市" in row 0 gets id 2. The row parameter picks the slots of mSelected and
     * mSearchKeys that its clicks write.
     */
    private void initLeftRow(RecyclerView recyclerView, final TextView allView, final SimpleRecyclerAdapter<SortBean> adapter,
                             String[] names, final int row) {
        List<SortBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            SortBean sortBean = new SortBean();
            sortBean.bigSortId = i;
            sortBean.bigSortName = names[i];
            list.add(sortBean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setListData(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortBean>() {
            @Override
            public void onItemClick(SortBean sort, int index) {
                // Store the choice before the refresh, because getJobList reads mSearchKeys. For
                // example, tapping "上海市" in row 0 sets mSelected[0] to 1 and later sends
                // cityName=上海市.
                mSelected[row] = index;
                mSearchKeys[row] = sort.bigSortName;
                allView.setBackgroundResource(R.drawable.shpe1);
                select(row, index, 0);
                twinkling_refreshlayout.startRefresh();
            }
        });
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select() must run before the key is reset and uses the stored index, so the item
                // chosen earlier is the one that gets cleared. mSelected[row] keeps that old
                // index.
                allView.setBackgroundResource(R.drawable.shpe2);
                select(row, mSelected[row], 9);
                mSearchKeys[row] = "全部";
                twinkling_refreshlayout.startRefresh();
            }
        });
    }

    /**
     * Any row other than 0 or 1 is sent to leftAdapter3.
     */
    private void select(int row, int index, int type) {
        if (row == 0) {
            leftAdapter.setSelectedPosition(index, type);
        } else if (row == 1) {
            leftAdapter2.setSelectedPosition(index, type);
        } else {
            leftAdapter3.setSelectedPosition(index, type);
        }
    }

    /**
     * "全部" 不作为条件发送
     */
    private void getJobList() {
        // Example: with keys {"上海市", "全部", "专升本"} on a refresh, the map holds branchId,
        // cityName=上海市, education=专升本, pageNumber "1" and pageSize "20", and has no jobType.
        Map<String, String> params = new HashMap<>();
        params.put("branchId", ParamUtils.getBranchId());
        if (!"全部".equals(mSearchKeys[0])) {
            params.put("cityName", mSearchKeys[0]);
        }
        if (!"全部".equals(mSearchKeys[1])) {
            params.put("jobType", mSearchKeys[1]);
        }
        if (!"全部".equals(mSearchKeys[2])) {
            params.put("education", mSearchKeys[2]);
        }
        params.put("pageNumber", mIndex + "");
        params.put("pageSize", mPageSize + "");
        mPresenter.getJobList(params);
    }

    /**
     * 刷新时整页替换, 加载更多时接在后面; 不满一页即最后一页, 关掉加载更多
     */
    @Override
    public void refreshJobList(JobDataModel jobData) {
        // A null refresh layout means the view is gone, so the result is dropped before any view
        // is touched.
        if (twinkling_refreshlayout == null) {
            return;
        }
        // The spinner is stopped first, so it ends even when the page is empty.
        stopResfrshAndLoadMore();
        // Null data is treated as an empty page. On refresh this empties the list and shows the
        // not-found toast.
        List<JobDataModel.JobModel> rows = jobData.getData() == null ? new ArrayList<JobDataModel.JobModel>() : jobData.getData();
        if (mIsRefresh) {
            mJobListData.clear();
            mJobListData.addAll(rows);
            mJobDataAdapter.setData(mJobListData);
            if (rows.isEmpty()) {
                showToast("哎呀，没有找到你想要找的职位");
            }
        } else {
            mJobDataAdapter.addMoreData(rows);
        }
        // A full page may have more behind it. For example, 20 rows keeps load-more on, while 7
        // rows turns it off until the next result of 20 or more.
        twinkling_refreshlayout.setEnableLoadmore(rows.size() >= mPageSize);
    }

    /**
     * This screen never asks for that search, so the callback has nothing to do.
     */
    @Override
    public void refreshJobList_SEARCH_SY(JobDataModel4 data) {
    }

    private void initJobAdapter() {
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(job_recyclerView, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel jobModel) {
                helper.setText(R.id.tv_company_name, jobModel.getTitle());
                helper.setText(R.id.tv_company_name_detail, TextUtils.isEmpty(jobModel.getCompanyName()) ? "" : jobModel.getCompanyName());
                // 优先显示区县，否则显示城市
                helper.setText(R.id.tv_focus, TextUtils.isEmpty(jobModel.getCountyText())
                        ? (TextUtils.isEmpty(jobModel.getCityText()) ? "" : jobModel.getCityText()) : jobModel.getCountyText());
                // The salary view is hidden when the salary text is empty and shown again
                // otherwise. Both branches are needed because recycled rows keep their last
                // visibility.
                if (TextUtils.isEmpty(jobModel.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, jobModel.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                }
                // The same placeholder image is used while loading and on a failed or missing
                // logo. dontAnimate avoids a fade when a recycled row gets a new image.
                Glide.with(_mActivity).load(jobModel.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Negative positions and taps that come too quickly in a row are ignored.
                if (position < 0 || CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Each value is read from the adapter's current data at the clicked position, not
                // from mJobListData.
                UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                bundle.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());
                bundle.putString("fromWhere", "HomePage");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        job_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        job_recyclerView.setAdapter(mJobDataAdapter);
        // The list is handed over at creation, so the first refresh fills the same list instance.
        mJobDataAdapter.setData(mJobListData);
    }

    @Override
    protected void delayToWeChat() {
        mPresenter.delayToweChat(1500L);
    }

    @Override
    protected OnDialogClickListener redPacketListener() {
        return new RedPacketDialogClickListener(this);
    }
}
