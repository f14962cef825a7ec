/*
 * Shows a paged, searchable list of jobs for one search type passed in as a fragment argument,
 * with a presenter performing each request. The keyboard search action starts a pull refresh,
 * whose listener resets to page 1 and calls getSearchResult, while pulling up for more raises the
 * page first. The presenter answers through refreshWeekSearch, which replaces or appends rows;
 * searchResultException, which rolls the page back and shows the error state; and
 * doSearchResultFinally, which stops the running animation. All three are steered by the shared
 * mIsRefresh and mIndex fields. Event-bus messages and the header button can open the job activity
 * after login and phone-binding checks.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.ResumeGuidanceActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.WeekSearchContract;
import com.renmezo.youlan.rxmvp.presenter.WeekSearchPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WeekSearchFragment extends BaseMvpFragment<WeekSearchPresenter> implements WeekSearchContract.View {
    /**
     * Values for mType. Each request sends the value as its type parameter, and opening an item
     * maps it to a fromWhere label; any other value gives an empty label.
     */
    public static final int                  HIGH_RETURN_SEARCH_TYPE = 1;
    public static final int                  HOUR_SALARY_SEARCH_TYPE = 2;
    public static final int                  WEEK_SARALY_SEARCH_TYPE = 3;
    /**
     * Request code that the header button passes to BindMobileActivity; a RefreshUrl event
     * carrying the same value is handled in refreshData.
     */
    public static final int                  mToBindBestJOBValue     = 624601;
    @BindView(R.id.ll_loading)
    LoadingLayout                                          ll_loading;
    @BindView(R.id.recyclerView)
    RecyclerView                                           recyclerView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;
    /**
     * Codes handed to IsLoginAndBindPhone.isLoginOrBind in refreshData and also accepted by its
     * switch, so a result reported under either code goes through the same check.
     */
    private static final int                 mBestJobValue           = 624604;
    private static final int                 mBestJobBindValue       = 624605;
    /**
     * Search type read from the arguments; -1 when none was stored, which matches none of the type
     * constants.
     */
    private              int                 mType                   = -1;
    /**
     * Page number sent with each request, starting at 1; onLoadMore raises it before requesting
     * and searchResultException lowers it again on failure.
     */
    private              int                 mIndex                  = 1;
    /**
     * True while the current request is a pull refresh and false for load-more; it decides whether
     * results replace or append rows and which animation is finished.
     */
    private              boolean             mIsRefresh              = true;
    @BindView(R.id.et_search)
    EditText  et_search;
    @BindView(R.id.iv_search_clear)
    ImageView iv_search_clear;
    @BindView(R.id.tv_gojob_home)
    TextView  tv_gojob_home;

    /**
     * The type goes into the arguments bundle, so it is kept when the system recreates the
     * fragment and is read back in onCreate.
     */
    public static WeekSearchFragment newInstance(int type) {
        WeekSearchFragment mWeekSearchFragment = new WeekSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mWeekSearchFragment.setArguments(bundle);
        return mWeekSearchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt("type", -1);
        // The type number, turned into a string, becomes the analytics page name.
        GrowingIO.getInstance().setPageName(this, mType + "");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_search;
    }

    @Override
    protected WeekSearchPresenter getPresenter() {
        return new WeekSearchPresenter(_mActivity, this);
    }


    /**
     * The search action starts a refresh whose listener is installed only by initRefresh, and
     * results land in the adapter built by initRecycleView. All three setups therefore must run
     * before the user can search.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        tv_gojob_home.setText("快速找工作");

        initSearchEdittext();
        initRecycleView();
        initRefresh();
    }


    /**
     * Each of the three handled codes opens the job activity, but only when isLoginOrBind returns
     * true for the current activity with mBestJobValue and mBestJobBindValue. Any other code is
     * ignored.
     */
    @Subscribe
    public void refreshData(RefreshUrl mRefreshUrl) {
        switch (mRefreshUrl.getmValue()) {

            case mBestJobBindValue:
            case mToBindBestJOBValue:
            case mBestJobValue:
                //绑定手机号或登录成功

                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String str) {
        ToastUtilMsg.showToast(_mActivity, str);
    }

    /**
     * Non-empty data replaces the list when mIsRefresh is true and is appended otherwise. A null
     * or empty reply clears the list and shows the empty state only on refresh, so a load-more
     * that runs out keeps the rows already shown. The first check skips replies that arrive after
     * unbind has nulled the views.
     */
    @Override
    public void refreshWeekSearch(JobDataModel response) {
        if (null == mRefreshLayout) {
            return;
        }
        if (null != response && null != response.getData() && response.getData().size() > 0) {
            setViewViable(true);
            if (mIsRefresh) {
                mJobDataAdapter.getData().clear();
                mJobDataAdapter.getData().addAll(response.getData());
            } else {
                mJobDataAdapter.getData().addAll(response.getData());
            }
            mJobDataAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            if (mIsRefresh) {
                setViewViable(false);
                mJobDataAdapter.getData().clear();
                mJobDataAdapter.notifyDataSetChanged();
            }
            // Load-more stays enabled after an empty page, so a further pull-up asks for the next
            // page again.
            mRefreshLayout.setEnableLoadmore(true);
        }
    }

    /**
     * Ends whichever animation the request started, chosen by mIsRefresh; the null check skips
     * calls after the views were unbound.
     */
    @Override
    public void doSearchResultFinally() {
        if (null == mRefreshLayout) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void searchResultException() {
        // A failed load-more leaves the page number where it was before that request.
        if (!mIsRefresh && mIndex > 1) {
            mIndex -= 1;
        }
        // The page rollback above runs even after unbind; only the toast and the error state need
        // the views. For example, load-more from page 3 requests page 4, and on failure the index
        // returns to 3, so the next pull asks for page 4 again.
        if (null == ll_loading) {
            return;
        }
        showToast("出错了！");
        setViewViable(false);
    }

    /**
     * Builds the request from the current state: a fixed page size of 10, the page from mIndex,
     * the type from mType, and the trimmed search text. For example, the second page of type 3
     * sends page "2" and type "3".
     */
    private void getSearchResult() {
        Map<String, String> map = new HashMap<>();
        map.put("branch_id", ParamUtils.getBranchId());
        map.put("size", "10");
        map.put("page", mIndex + "");
        map.put("type", mType + "");
        //search_param为变量把获取到的内容放到这
        map.put("search_param", et_search.getText().toString().trim());
        getPresenter().requestWeekSearch(map);
    }


    @OnClick({R.id.img_back, R.id.iv_search_clear, R.id.tv_gojob_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_search_clear:
                // Emptying the text also hides the clear button through the text watcher. Status 0
                // restores the same loading-layout state used when results exist.
                et_search.setText("");
                ll_loading.setStatus(0);
                break;
            case R.id.tv_gojob_home:
                // With no stored token, the guidance screen opens. With a token but no stored
                // securityMobile, phone binding opens with mToBindBestJOBValue. With both present,
                // the job activity opens directly.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    Intent intent = new Intent(_mActivity, ResumeGuidanceActivity.class);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    } else {
                        Intent intent = new Intent(_mActivity, BestJobActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void initSearchEdittext() {
        //EditText搜索框加监听
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_search_clear.setVisibility(View.GONE);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        //点击回车时
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank input only shows a toast. Otherwise startRefresh triggers onRefresh, which
                // resets to page 1 and sends the search. Returning true consumes the search
                // action; other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        Toast.makeText(_mActivity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        mRefreshLayout.startRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Status 0 is used when results exist and status 1 for both the empty and the error case.
     */
    private void setViewViable(boolean hasData) {
        if (hasData) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);

        }
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Binds one job row. Each view it touches is set in both branches, because rows are reused
        // and would otherwise keep the previous job's state.
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(recyclerView, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                if (TextUtils.equals(model.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }

                //最高返佣/时薪/日薪
                if (TextUtils.equals(model.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(model.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, model.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                }
                //判断日薪
                if (TextUtils.equals(model.getIsWeekSalary(), "1") && !TextUtils.isEmpty(model.getSalaryCardinality())) {
                    helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
                    helper.setText(R.id.tv_reward, Double.valueOf(Double.parseDouble(model.getSalaryCardinality())).intValue() + "");
                    helper.setText(R.id.tv_reward_title, "元/日");
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(model.getRewardPrice())) {
                        helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_jaingli_bg);
                        helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_reward, model.getRewardPrice());
                        helper.setText(R.id.tv_reward_title, "元");
                    } else {
                        if (!TextUtils.isEmpty(model.getWorkType()) && model.getWorkType().equals("5")) {
                            helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
                            helper.setText(R.id.tv_reward, model.getSalaryStandard());
                            helper.setText(R.id.tv_reward_title, "元/时");
                            helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.fl_reward).setVisibility(View.GONE);
                        }
                    }
                }
                // Location text falls back in order: city and county on two lines, then city
                // alone, then county alone, then the stored cityName, then an empty string.
                helper.setText(R.id.tv_focus, (!TextUtils.isEmpty(model.getCountyText()) && !TextUtils.isEmpty(model.getCityText())) ?
                        (model.getCityText() + "\n" + model.getCountyText()) : (!TextUtils.isEmpty(model.getCityText()) ? model.getCityText() :
                        (!TextUtils.isEmpty(model.getCountyText()) ? model.getCountyText() :
                                (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName")) ? AbSharedUtil.getString(_mActivity, "cityName") : ""))));
                if (TextUtils.isEmpty(model.getJobLabel())) {//设置标签
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // Labels are split on commas and at most the first three are shown. Unused
                    // slots become INVISIBLE so they keep their space; for example, "a,b" fills
                    // two slots and hides the third. Text without a comma fills only the first
                    // slot.
                    if (model.getJobLabel().contains(",")) {
                        String[] str = model.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(str.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, str.length >= 1 ? (str[0].toString() + "") : "");
                        helper.getView(R.id.tv_label02).setVisibility(str.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, str.length >= 2 ? (str[1].toString() + "") : "");
                        helper.getView(R.id.tv_label03).setVisibility(str.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, str.length >= 3 ? (str[2].toString() + "") : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, model.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }
                helper.setText(R.id.tv_company_name, model.getTitle());
                //设置公司名称
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }
                //设置年龄范围
                if (TextUtils.isEmpty(model.getAgeStr())) {
                    helper.setText(R.id.tv_age_range_detail, "");
                } else {
                    helper.setText(R.id.tv_age_range_detail, "年龄 | " + model.getAgeStr());
                }
                // The placeholder image is shown both while the logo loads and when loading fails.
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }

        };
        recyclerView.setAdapter(mJobDataAdapter);

        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0) {
                    //数据异常
                    return;
                }
                // Returns early when isFastDoubleClick reports a repeated tap.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }

                UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                UserUtils.getWaparameter(_mActivity, false);
                MyApplication.getmAppQD();
                Bundle mBundle = new Bundle();
                // Opens the detail screen with type 55, the tapped row's job and branch IDs, and a
                // fromWhere label from mType: 2 gives HourWork, 1 HighReturn, 3 FullDaySalary, and
                // anything else an empty string.
                mBundle.putInt("type", 55);
                mBundle.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                mBundle.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());
                mBundle.putString("fromWhere", mType == HOUR_SALARY_SEARCH_TYPE ? "HourWork" : (mType == HIGH_RETURN_SEARCH_TYPE ? "HighReturn" : (mType == WEEK_SARALY_SEARCH_TYPE ? "FullDaySalary" : "")));
                PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100.f);
        mRefreshLayout.setMaxHeadHeight(120.f);
        mRefreshLayout.setBottomHeight(40.f);
        mRefreshLayout.setMaxBottomHeight(80.f);
        mRefreshLayout.setTargetView(recyclerView);
        // Load-more starts disabled and is turned on only when a reply reaches refreshWeekSearch,
        // so no page beyond 1 is requested before a first search.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh resets paging, so the reply replaces the list starting from page 1.
                mIsRefresh = true;
                mIndex = 1;
                getSearchResult();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more advances the page before requesting; searchResultException undoes this
                // if the request fails.
                mIsRefresh = false;
                mIndex += 1;
                getSearchResult();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
