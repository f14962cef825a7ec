/*
 * Shows one paged list of search results, either jobs or companies depending on the search_type
 * argument ("1" selects jobs), and opens a job detail or a company home page when a row is tapped.
 * newInstance stores the two search arguments; onLazyInitView reads them, builds the adapter over
 * mDataResults and sets up the pull-to-refresh layout. Each request goes through the presenter,
 * and the View callbacks refreshSearchResult and requestSearchResultFinally receive the outcome.
 * isRefresh and pageIndex are shared between the refresh listener, requestSearch and both
 * callbacks, so the mode set before a request decides how its result is merged.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.SearchingResult;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneMultiBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.SearchMoreResultContract;
import com.renmezo.youlan.rxmvp.presenter.SearchMoreResultPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.haozhang.lib.SlantedTextView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取更多搜索结果界面
 */
public class SearchMoreResultFragment extends BaseMvpFragment<SearchMoreResultPresenter> implements SearchMoreResultContract.View {

    @BindView(R.id.recycler_result_job)
    RecyclerView recycler_result_job;
    @BindView(R.id.refreshLayout_result)
    TwinklingRefreshLayout refreshLayout_result;

    /**
     * Built in initPlanDAdapter before initSearchingResultAdapter uses it; both its row layout and
     * its binding switch on search_type.
     */
    private JoneMultiBaseAdapter<SearchingResult.SearchingResultInfo> searchingResultAdapter;

    /**
     * True while the current request is a pull-to-refresh; requestSearch reads it to pick the page
     * number, and both callbacks read it to choose between replacing and appending and to choose
     * which spinner to stop.
     */
    private boolean isRefresh;
    /**
     * Last page merged into mDataResults, counted from 1; set to 1 on refresh and incremented only
     * after a load-more page succeeds.
     */
    private int pageIndex;
    /**
     * Sent as "size"; a reply with fewer items than this turns load-more off.
     */
    private int mDefaultPageSize = 20;
    private String search_param;
    private String search_type;
    /**
     * refreshSearchResult clears and fills this list in place and then calls notifyDataSetChanged
     * on the adapter.
     */
    private List<SearchingResult.SearchingResultInfo> mDataResults = new ArrayList<SearchingResult.SearchingResultInfo>();

    /**
     * Arguments go through the Bundle so they are kept when the system re-creates the fragment;
     * onLazyInitView reads them back under the same keys.
     */
    public static SearchMoreResultFragment newInstance(String search_param, String search_type) {
        SearchMoreResultFragment fragment = new SearchMoreResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_param", search_param);
        bundle.putString("search_type", search_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // Taps that CommonUtils.isFastDoubleClick flags are dropped before the switch runs.
        VdsAgent.onClick(this, view); if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                // The back row hands off to the host activity's back handling.
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without arguments both search fields stay null; they are then put into the request map
        // as null, and no "1" check matches, so the company layout and company tap handling are
        // used.
        if (getArguments() != null) {
            search_param = getArguments().getString("search_param");
            search_type = getArguments().getString("search_type");
        }

        // The adapter is set up first because initRefresh ends with startRefresh, which begins
        // loading results into it.
        initSearchingResultAdapter();
        initRefresh();
    }

    /**
     * 初始化数据适配
     */
    private void initSearchingResultAdapter() {
        //1.创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler_result_job.setLayoutManager(layoutManager);

        // Creates searchingResultAdapter; the setData and setAdapter calls below need it to be
        // non-null.
        initPlanDAdapter();

        //3.给recyclerview设置适配器
        searchingResultAdapter.setData(mDataResults);
        recycler_result_job.setHasFixedSize(false);
        recycler_result_job.setAdapter(searchingResultAdapter);

        searchingResultAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Jobs ("1") open PlatformForFragmentActivity with type 55 plus the row's job id
                // and the branch id; any other search type opens the company home page.
                if (TextUtils.equals("1", search_type)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", searchingResultAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", ParamUtils.getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                } else {
                    // The URL is built before the check, but the page opens only when the company
                    // id is non-empty, so rows without one do nothing on tap.
                    String url = StringUtils.getCompanyHomeUrl(_mActivity, searchingResultAdapter.getItem(position).getCompanyId(), ParamUtils.getBranchId(), "");
                    if (!StringUtils.isEmpty(searchingResultAdapter.getItem(position).getCompanyId())) {
                        CircledoingActivity.newIntance(_mActivity, url, "企业主页", "企业主页", searchingResultAdapter.getItem(position).getCompanyId(), "zhiwei");
                    }
                }
            }
        });
    }

    private void initPlanDAdapter() {
        searchingResultAdapter = new JoneMultiBaseAdapter<SearchingResult.SearchingResultInfo>(recycler_result_job) {
            @Override
            public int getMultiItemViewType(int position) {
                // The layout resource id doubles as the view type; since search_type is fixed for
                // the fragment, every row uses the same layout.
                if (TextUtils.equals("1", search_type)) {
                    return R.layout.item_good_job_forth;
                } else {
                    return R.layout.adapter_search_result_company_item;
                }
            }

            @Override
            public void fillMultiItemData(BGAViewHolderHelper helper, int position, SearchingResult.SearchingResultInfo model) {
                if (TextUtils.equals("1", search_type)) {
                    //热门
                    helper.getImageView(R.id.type_img).setVisibility(View.GONE);
                    if (TextUtils.equals(model.getIsHot(), "1")) {
                        View hotView = helper.getView(R.id.img_hot);
                        hotView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(hotView, View.VISIBLE);
                    } else {
                        View hotView = helper.getView(R.id.img_hot);
                        hotView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(hotView, View.GONE);
                    }
                    // The slanted tag is hidden in both branches; only the week-salary flag
                    // decides whether img_fullday shows.
                    if (TextUtils.equals(model.getIsWeekSalary(), "1")) {
                        View slantedView = helper.getView(R.id.slanted_tv_hot);
                        slantedView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(slantedView, View.GONE);
                        View fulldayView = helper.getView(R.id.img_fullday);
                        fulldayView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(fulldayView, View.VISIBLE);
                    } else {
                        View slantedView = helper.getView(R.id.slanted_tv_hot);
                        slantedView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(slantedView, View.GONE);
                        View fulldayView = helper.getView(R.id.img_fullday);
                        fulldayView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(fulldayView, View.GONE);
                    }
                    //酬金
                    if (TextUtils.equals(model.getIsWeekSalary(), "1") && !TextUtils.isEmpty(model.getSalaryCardinality())) {
                        helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
                        // The cardinality is parsed as a double and truncated, e.g. "180.5" shows
                        // as "180" above "元/日".
                        helper.setText(R.id.tv_reward, "" + Double.valueOf("" + model.getSalaryCardinality()).intValue());
                        helper.setText(R.id.tv_reward_title, "元/日");
                        View rewardView = helper.getView(R.id.fl_reward);
                        rewardView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(rewardView, View.VISIBLE);
                    } else if (!TextUtils.isEmpty(model.getRewardPrice())) {
                        helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_jaingli_bg);
                        View rewardView = helper.getView(R.id.fl_reward);
                        rewardView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(rewardView, View.VISIBLE);
                        helper.setText(R.id.tv_reward, model.getRewardPrice());
                        helper.setText(R.id.tv_reward_title, "元");
                    } else if (!TextUtils.isEmpty(model.getWorkType()) && model.getWorkType().equals("5")) {
                        helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
                        helper.setText(R.id.tv_reward, model.getSalaryStandard()); // 对应的面价工价上面显示的只是数字字段  下面再添加一个字段写明 元/时
                        helper.setText(R.id.tv_reward_title, "元/时");
                        View rewardView = helper.getView(R.id.fl_reward);
                        rewardView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(rewardView, View.VISIBLE);
                    } else {
                        View rewardView = helper.getView(R.id.fl_reward);
                        rewardView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rewardView, View.GONE);
                    }
                    //所在区域
                    helper.setText(R.id.tv_focus, TextUtils.isEmpty(model.getCountyText()) ? (TextUtils.isEmpty(model.getCityText()) ? "" : "" + model.getCityText()) : "" + model.getCountyText());
                    //标签
                    if (TextUtils.isEmpty(model.getJobLabel())) {
                        View tagLayout = helper.getView(R.id.ll_tag_layout);
                        tagLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tagLayout, View.GONE);
                        View label01 = helper.getView(R.id.tv_label01);
                        label01.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(label01, View.INVISIBLE);
                        View label02 = helper.getView(R.id.tv_label02);
                        label02.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(label02, View.INVISIBLE);
                        View label03 = helper.getView(R.id.tv_label03);
                        label03.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(label03, View.INVISIBLE);
                    } else {
                        View tagLayout = helper.getView(R.id.ll_tag_layout);
                        tagLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tagLayout, View.VISIBLE);
                        // Up to three comma-separated labels are shown; extra ones are dropped,
                        // and unused slots go INVISIBLE so they keep their space. For "a,b" the
                        // split has length 2, so label01 and label02 show and label03 hides; "a,"
                        // splits to ["a"] and shows only label01.
                        if (model.getJobLabel().contains(",")) {
                            String[] split = model.getJobLabel().split(",");
                            View label01 = helper.getView(R.id.tv_label01);
                            int label01Visibility = split.length >= 1 ? View.VISIBLE : View.INVISIBLE;
                            label01.setVisibility(label01Visibility);
                            VdsAgent.onSetViewVisibility(label01, label01Visibility);
                            helper.setText(R.id.tv_label01, split.length >= 1 ? split[0] : "");
                            View label02 = helper.getView(R.id.tv_label02);
                            int label02Visibility = split.length >= 2 ? View.VISIBLE : View.INVISIBLE;
                            label02.setVisibility(label02Visibility);
                            VdsAgent.onSetViewVisibility(label02, label02Visibility);
                            helper.setText(R.id.tv_label02, split.length >= 2 ? split[1] : "");
                            View label03 = helper.getView(R.id.tv_label03);
                            int label03Visibility = split.length >= 3 ? View.VISIBLE : View.INVISIBLE;
                            label03.setVisibility(label03Visibility);
                            VdsAgent.onSetViewVisibility(label03, label03Visibility);
                            helper.setText(R.id.tv_label03, split.length >= 3 ? split[2] : "");
                        } else {
                            // Without a comma the whole label string goes into the first slot.
                            View label01 = helper.getView(R.id.tv_label01);
                            label01.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(label01, View.VISIBLE);
                            helper.setText(R.id.tv_label01, model.getJobLabel());
                            View label02 = helper.getView(R.id.tv_label02);
                            label02.setVisibility(View.INVISIBLE);
                            VdsAgent.onSetViewVisibility(label02, View.INVISIBLE);
                            View label03 = helper.getView(R.id.tv_label03);
                            label03.setVisibility(View.INVISIBLE);
                            VdsAgent.onSetViewVisibility(label03, View.INVISIBLE);
                        }
                    }
                    //职位名称
                    helper.setText(R.id.tv_company_name, model.getTitle());
                    //企业名称
                    if (TextUtils.isEmpty(model.getCompanyName())) {
                        helper.setText(R.id.tv_company_name_detail, "");
                    } else {
                        helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                    }
                    //图片
                    Glide.with(_mActivity)
                            .load(model.getCompanyLogo())
                            .placeholder(R.mipmap.job_placeholder_img)
                            .error(R.mipmap.job_placeholder_img)
                            .dontAnimate()
                            .into(helper.getImageView(R.id.img_logo));
                } else {
                    helper.setText(R.id.tv_company_name, model.companyName);
                    // Nature, industry and staff scale are joined with " | ", skipping empty
                    // parts, e.g. nature "A", empty industry and scale "C" give "A | C".
                    String msg = "";
                    if (!TextUtils.isEmpty(model.getNature())) {
                        msg = msg + model.getNature();
                    }
                    if (!TextUtils.isEmpty(model.getIndustry())) {
                        if (msg.length() > 0) {
                            msg = msg + " | " + model.getIndustry();
                        } else {
                            msg = msg + model.getIndustry();
                        }
                    }
                    if (!TextUtils.isEmpty(model.getStaffscaleString())) {
                        if (msg.length() > 0) {
                            msg = msg + " | " + model.getStaffscaleString();
                        } else {
                            msg = msg + model.getStaffscaleString();
                        }
                    }
                    // The job count text is only shown when the total is nonzero.
                    if (model.getTotalJob() != 0) {
                        helper.setText(R.id.tv_company_job_num, model.getTotalJob() + "个岗位");
                    } else {
                        helper.setText(R.id.tv_company_job_num, "");
                    }
                    helper.setText(R.id.tv_company_attribute, msg);
                    // City and district names are joined with two spaces as they are.
                    helper.setText(R.id.tv_company_address, model.getCityName() + "  " + model.getDistName());
                    // Cooperation types "1", "5" and "6" all show the same slanted tag; any other
                    // value hides it.
                    if (TextUtils.equals(model.getCooperationType(), "1")) {
                        View tagView = helper.getView(R.id.tv_tag);
                        tagView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tagView, View.VISIBLE);
                        ((SlantedTextView) helper.getView(R.id.tv_tag)).setText("名企");
                    } else if (TextUtils.equals(model.getCooperationType(), "5")) {
                        View tagView = helper.getView(R.id.tv_tag);
                        tagView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tagView, View.VISIBLE);
                        ((SlantedTextView) helper.getView(R.id.tv_tag)).setText("名企");
                    } else if (TextUtils.equals(model.getCooperationType(), "6")) {
                        View tagView = helper.getView(R.id.tv_tag);
                        tagView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tagView, View.VISIBLE);
                        ((SlantedTextView) helper.getView(R.id.tv_tag)).setText("名企");
                    } else {
                        View tagView = helper.getView(R.id.tv_tag);
                        tagView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tagView, View.GONE);
                    }

                    // Company rows take their avatar from realLogoPath, with a company placeholder
                    // for loading and errors.
                    Glide.with(_mActivity)
                            .load(model.realLogoPath)
                            .placeholder(R.mipmap.enterprise_placehold)
                            .error(R.mipmap.enterprise_placehold)
                            .dontAnimate()
                            .into(helper.getImageView(R.id.img_company_avatar));
                }
            }
        };
    }

    /**
     * 初始化刷新控制
     */
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        refreshLayout_result.setHeaderView(header);
        refreshLayout_result.setFloatRefresh(true);
        // Load-more starts off; only refreshSearchResult turns it on, once a full page arrives.
        refreshLayout_result.setEnableLoadmore(false);
        refreshLayout_result.setEnableOverScroll(false);
        refreshLayout_result.setHeaderHeight(100);
        refreshLayout_result.setMaxHeadHeight(120);
        refreshLayout_result.setBottomHeight(40);
        refreshLayout_result.setMaxBottomHeight(80);

        // The refresh gestures act on the result list.
        refreshLayout_result.setTargetView(recycler_result_job);
        refreshLayout_result.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // Refresh always restarts at page 1 and marks the request so that its result
                // replaces the list.
                pageIndex = 1;
                isRefresh = true;
                requestSearch();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                // The request asks for the page after pageIndex, which advances only once that page arrives.
                isRefresh = false;
                requestSearch();
            }
        });
        // Starts a refresh as soon as the views are set up, so the first page loads without a
        // pull.
        refreshLayout_result.startRefresh();
    }

    @Override
    protected SearchMoreResultPresenter getPresenter() {
        // requestSearch calls this for each request, and each call builds a presenter bound to
        // this view and the host activity.
        return new SearchMoreResultPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moresearch_result;
    }

    /**
     * Builds the query for one page and passes it to the presenter's getSearchingResult.
     */
    private void requestSearch() {
        Map<String, String> param = new HashMap<>();
        param.put("appkey", "YOUR_APP_KEY");
        param.put("branch_id", ParamUtils.getBranchId());
        param.put("search_param", search_param);            //搜索参数
        param.put("search_type", search_type);
        // Refresh asks for pageIndex, which is 1; load-more asks for pageIndex + 1, e.g. after
        // pages 1 and 2 have merged, load-more asks for page 3.
        param.put("page", (isRefresh ? pageIndex : pageIndex + 1) + "");
        param.put("size", mDefaultPageSize + "");
        getPresenter().getSearchingResult(param);
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    @Override
    public void requestSearchResultFinally() {
        // isRefresh still holds the mode of the request that just finished, so the matching
        // spinner is stopped.
        if (isRefresh) {
            refreshLayout_result.finishRefreshing();
        } else {
            refreshLayout_result.finishLoadmore();
        }
    }

    @Override
    public void refreshSearchResult(SearchingResult mDatas) {
        // Null replies, replies without data and non-success replies leave the list, pageIndex and
        // the load-more setting as they were.
        if (mDatas == null || mDatas.data == null) {
            return;
        }
        // Success means status equals the app's R.string.sucess text.
        if (!TextUtils.equals(Res.getString(R.string.sucess), (mDatas.status))) {
            return;
        }

        // Refresh replaces the whole list; load-more appends and records the page just received as
        // pageIndex.
        if (isRefresh) {
            mDataResults.clear();
            mDataResults.addAll(mDatas.data);
        } else {
            pageIndex++;
            mDataResults.addAll(mDatas.data);
        }
        // A short page ends paging: with size 20, a reply of 7 items turns load-more off, while
        // exactly 20 keeps it on, so a final page of exactly 20 needs one more, shorter reply to
        // stop.
        if (mDatas.data.size() < mDefaultPageSize)
            refreshLayout_result.setEnableLoadmore(false);                  //没有更多数据不进行加载
        else
            refreshLayout_result.setEnableLoadmore(true);
        // A whole-list notify covers both the replace and the append case.
        searchingResultAdapter.notifyDataSetChanged();
    }

}
