/*
 * Hosts the five-tab home screen and a right-hand filter drawer. The bottom bar switches between
 * five child fragments held in one array, and the drawer's tag groups build job-filter strings.
 * Tag taps write into string fields (job type, label, education, settlement, salary, weekly pay),
 * and the OK and reset buttons post those fields as one ChangeDataHomePage event. EventBus events
 * received here open or close the drawer, preselect welfare tags, switch tabs after login or phone
 * binding, clear the session on an expired token and set the message tab's unread badge. The
 * fragment registers on EventBus in onViewCreated and unregisters in onDestroyView.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.renmezo.youlan.R;
import com.renmezo.youlan.dao.UserDao;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChangeDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeDataHomePageOpen;
import com.renmezo.youlan.mvp.data.ChangeJobWafreDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeWeekSalaryDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeWorkTypeDataHomePage;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.SetValue;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.ToHomePage;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeCompanyFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeFullskySalaryFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeJobListFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeMessageFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformUserCenterFragment;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.domian.User;
import com.renmezo.youlan.util.statusbar.SystemBarTintManager;
import com.renmezo.youlan.witgets.BottomBar;
import com.renmezo.youlan.witgets.BottomBarTab;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * Outer fragment that owns the bottom bar, the five tab fragments and the filter drawer; filter
 * state lives in its string fields until a button posts it.
 */
public class PopularPlatformHomeFragment extends BaseFragment {

    /**
     * Holds the instance that addHXListener registers with EMClient, so removeHXListener removes
     * that same instance; it stays null until addHXListener runs.
     */
    private MyConnectionListener connectionListener;


    /**
     * Kept as fields, like the monthly range adapter, because the settlement listener clears their
     * selections whenever the settlement method changes.
     */
    private StringTagAdapter mAdapterSalaryDay;
    private StringTagAdapter mAdapterSalaryHour;

    public static PopularPlatformHomeFragment newInstance() {
        return new PopularPlatformHomeFragment();
    }

    private int index = 0;

    private String mLable = "";//工作   福利 标签
    private String mJobType = "";//职位类别
    private String mEducation = "";//学历
    private String mSalary = "";//月工资
    private String mOderType = "0";//排序
    private String mWeekSalary = "";//是否为周薪

    private String jiesuantype = "0";//结算方式
    /**
     * Starts as "2" and is replaced only by the settlement listener, with the value
     * UserUtils.getAccount() holds at the chosen tag's position.
     */
    private String salaryTypes = "2";
    @BindView(R.id.flow_jobs)
    TagFlowLayout flow_jobs;
    @BindView(R.id.flow_basic_welfare)
    TagFlowLayout flow_basic_welfare;
    @BindView(R.id.flow_academic_requirements)
    TagFlowLayout flow_academic_requirements;
    @BindView(R.id.flow_settlement_method)
    TagFlowLayout flow_settlement_method;
    @BindView(R.id.flow_salary_range)
    TagFlowLayout flow_salary_range;
    /**
     * The filter drawer; it is locked closed below, so it opens only through a
     * ChangeDataHomePageOpen event handled in changeData.
     */
    @BindView(R.id.dl_left)
    DrawerLayout lin_drawlayout;
    @BindView(R.id.flow_salary_day)
    TagFlowLayout flow_salary_day;
    @BindView(R.id.flow_salary_hour)
    TagFlowLayout flow_salary_hour;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_ok)
    Button btn_ok;


    private StringTagAdapter mJobsAdapter;
    private StringTagAdapter mBeaseWarfeAdapter;
    private StringTagAdapter mSalaryRangeAdapter;
    private StringTagAdapter mAcademicRequirementsAdapter;
    private StringTagAdapter mSettlementMethodAdapter;
    /**
     * Tag texts shown in the drawer; a tag's position in each list is also used as the index into
     * the matching UserUtils list, so both lists must keep the same order.
     */
    private List<String> mSelectJobData = new ArrayList<>();
    private List<String> mBeseWafareData = new ArrayList<>();
    private List<String> mSalaryRangeData = new ArrayList<>();
    private List<String> mAcademicRequirements = new ArrayList<>();
    private List<String> mSettlementMethod = new ArrayList<>();
    private List<String> mSalaryDay = new ArrayList<>();
    private List<String> mSalaryHour = new ArrayList<>();

    /**
     * Both buttons post the current filter fields as one ChangeDataHomePage; a tap that
     * CommonUtils.isFastDoubleClick reports as a fast repeat is dropped.
     */
    @OnClick({R.id.btn_ok, R.id.btn_reset})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_reset:
                mLable = "";//工作   福利 标签
                mEducation = "";//学历
                mSalary = "";//月工资
                mWeekSalary = "";//是否为周薪
                mJobType = "";//职位类别
                // Rebuilding all adapters drops every visible selection and attaches fresh
                // listeners; salaryTypes and the visibility of the three salary groups are left as
                // they were.
                initTagScreenData();
                // Reset posts at once, so the list reloads with cleared filters without OK being
                // pressed and the drawer stays open.
                EventBus.getDefault().post(new ChangeDataHomePage(mJobType, mLable, mEducation, jiesuantype, mSalary, salaryTypes, mOderType, mWeekSalary));
                break;
            case R.id.btn_ok:
                // OK posts the same fields as reset does, then closes the drawer.
                EventBus.getDefault().post(new ChangeDataHomePage(mJobType, mLable, mEducation, jiesuantype, mSalary, salaryTypes, mOderType, mWeekSalary));
                lin_drawlayout.closeDrawers();
                break;
        }
    }

    @BindView(R.id.bottombar)
    BottomBar mBottombar;

    /**
     * Indexed by FIRST to FIVE, which equal the bottom bar positions because initView adds the
     * tabs in that order.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    /**
     * Tab positions 0 to 4; refreshData, onResume and onTabSelected compare bar positions against
     * these.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;

    /**
     * Set on every tab change: mShowPostion is the new tab and mHiddenPostion the one left, which
     * refreshData and onResume pass as the fragment to hide.
     */
    private int mShowPostion = 0;
    private int mHiddenPostion = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("woshi ssss", "asdas");
        }
    };

    private BottomBar.OnTabSelectedListener listener;
    private SystemBarTintManager tintManager;


    private boolean isShowDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token"))) {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular_platform_home, container, false);
        // Binding must happen before onViewCreated, whose setup reads the bound drawer, bottom bar
        // and tag layouts.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation the five children are built and loaded with position 0 (the job list)
        // shown; on restore the existing children are looked up by class so no second set is
        // added.
        if (savedInstanceState == null) {
            ParamUtils.getAppKey();
            ParamUtils.getToken();
            ParamUtils.getClientId();
            ParamUtils.getMobilePhone();
            ParamUtils.getLongitude();
            ParamUtils.getLatitude();

            mFragments[FIRST] = PlatformHomeJobListFragment.newInstance();
            mFragments[SECOND] = PlatformHomeCompanyFragment.newInstance();
            mFragments[THIRD] = PlatformHomeFullskySalaryFragment.newInstance(false);
            mFragments[FOUR] = PlatformHomeMessageFragment.newInstance();
            mFragments[FIVE] = PlatformUserCenterFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_tab_container, 0, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOUR], mFragments[FIVE]);
        } else {
            // Each lookup relies on exactly one child of that class, since findChildFragment is
            // keyed by class alone.
            mFragments[FIRST] = findChildFragment(PlatformHomeJobListFragment.class);
            mFragments[SECOND] = findChildFragment(PlatformHomeCompanyFragment.class);
            mFragments[THIRD] = findChildFragment(PlatformHomeFullskySalaryFragment.class);
            mFragments[FOUR] = findChildFragment(PlatformHomeMessageFragment.class);
            mFragments[FIVE] = findChildFragment(PlatformUserCenterFragment.class);
        }

        // Registered here and unregistered in onDestroyView, so a rebuilt view registers again
        // only after the old registration is gone; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);

        initView();
        // Runs after initView and after binding, because it ends in initTagScreenData, which sets
        // adapters on the bound tag layouts.
        initArrayListData();
        // In locked-closed mode a swipe cannot open the drawer, but openDrawer in changeData still
        // opens it from code.
        lin_drawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//限制侧滑
        lin_drawlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                lin_drawlayout.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        initStatusBar(R.color.theme_color);
    }

    /**
     * 是否开启左滑窗口
     *
     * @param changeDataHomePage
     */
    @Subscribe
    public void changeData(ChangeDataHomePageOpen changeDataHomePage) {
        // An open request slides the drawer in from the right edge; any other value closes every
        // open drawer.
        if (changeDataHomePage.isOpen()) {
            lin_drawlayout.openDrawer(Gravity.RIGHT);
        } else {
            lin_drawlayout.closeDrawers();
        }
    }

    /**
     * 选择福利显示当前选择目标
     *
     * @param changeJobWafreDataHomePage
     */
    @Subscribe
    public void changeJobWafreDataHomePage(ChangeJobWafreDataHomePage changeJobWafreDataHomePage) {
        // Only the welfare adapter's selection changes here; mLable, mWeekSalary and mJobType are
        // not written by this method. An empty value clears the selection.
        if (TextUtils.isEmpty(changeJobWafreDataHomePage.getJobWafre())) {
            mBeaseWarfeAdapter.setSelectItems(null);
        } else {
            List<String> lists = new ArrayList<>();
            // Removes the "首选" prefix so the text can equal a welfare tag; for example "首选包吃住"
            // becomes "包吃住", which is one of the welfare tags.
            lists.add(changeJobWafreDataHomePage.getJobWafre().replace("首选", ""));
            mBeaseWarfeAdapter.setSelectItems(lists);
        }
        mBeaseWarfeAdapter.notifyDataSetChanged();//流式布局
    }

    @Subscribe
    public void ChangeWeekSalaryDataHomePage(ChangeWeekSalaryDataHomePage changeWeekSalaryDataHomePage) {
        // Uses the same welfare adapter as above; the weekly-salary text is used as the tag text
        // with no change.
        if (TextUtils.isEmpty(changeWeekSalaryDataHomePage.getWeekSalary())) {
            mBeaseWarfeAdapter.setSelectItems(null);
        } else {
            List<String> lists = new ArrayList<>();
            lists.add(changeWeekSalaryDataHomePage.getWeekSalary());
            mBeaseWarfeAdapter.setSelectItems(lists);
        }
        mBeaseWarfeAdapter.notifyDataSetChanged();//流式布局
    }

    @Subscribe
    public void ChangeWorkTypeDataHomePage(ChangeWorkTypeDataHomePage changeWorkTypeDataHomePage) {
        // Selects the work-type text in the welfare group; an empty value clears the group's
        // selection.
        if (TextUtils.isEmpty(changeWorkTypeDataHomePage.getWorkType())) {
            mBeaseWarfeAdapter.setSelectItems(null);
        } else {
            List<String> lists = new ArrayList<>();
            lists.add(changeWorkTypeDataHomePage.getWorkType());
            mBeaseWarfeAdapter.setSelectItems(lists);
        }
        mBeaseWarfeAdapter.notifyDataSetChanged();//流式布局
    }

    /**
     * 初始化数据
     */
    private void initArrayListData() {
        mSelectJobData.add("普工");
        mSelectJobData.add("客服");
        mSelectJobData.add("销售");
        mSelectJobData.add("服务员");
        mSelectJobData.add("物流仓储");
        mSelectJobData.add("司机");
        mSelectJobData.add("司机车床工");
        mSelectJobData.add("机械汽修");
        mSelectJobData.add("电焊工");
        mSelectJobData.add("营业员");
        mSelectJobData.add("市场公关");
        mSelectJobData.add("财务会计");
        mSelectJobData.add("行政后勤");
        mSelectJobData.add("贸易采购");
        mSelectJobData.add("建筑工");
        mSelectJobData.add("后厨");
        mSelectJobData.add("家政保洁");
        mSelectJobData.add("印刷工");
        mSelectJobData.add("纺织工");
        mSelectJobData.add("其它");

        // The first two entries are read by position in the welfare listener: index 0 sets
        // mWeekSalary and index 1 sets mJobType, while the rest map to UserUtils.getJobWarfa() at
        // the same index.
        mBeseWafareData.add("日结");
        mBeseWafareData.add("小时工");
        mBeseWafareData.add("包吃住");
        mBeseWafareData.add("大龄工");
        mBeseWafareData.add("缴纳社保");
        mBeseWafareData.add("免费体检");
        mBeseWafareData.add("用餐补贴");
        mBeseWafareData.add("住房补贴");
        mBeseWafareData.add("班车接送");

        mAcademicRequirements.add("学历不限");
        mAcademicRequirements.add("初中");
        mAcademicRequirements.add("中专/技校");
        mAcademicRequirements.add("高中");
        mAcademicRequirements.add("大专");
        mAcademicRequirements.add("本科及以上");


        // The order must match UserUtils.getAccount(), and the texts must equal the case labels of
        // the settlement listener's switch.
        mSettlementMethod.add("按月结");
        mSettlementMethod.add("按天结");
        mSettlementMethod.add("按小时结");
        // Position i maps to UserUtils.getSalayMontn().get(i); "薪资不限" at index 0 is looked up like
        // any other entry.
        mSalaryRangeData.add("薪资不限");
        mSalaryRangeData.add("2000以下");
        mSalaryRangeData.add("2000-3000");
        mSalaryRangeData.add("3000-4000");
        mSalaryRangeData.add("4000-5000");
        mSalaryRangeData.add("5000-6000");
        mSalaryRangeData.add("6000-7000");
        mSalaryRangeData.add("7000-8000");
        mSalaryRangeData.add("8000以上");

        // Daily ranges; position i maps to UserUtils.getSalayDay().get(i).
        mSalaryDay.add("薪资不限");
        mSalaryDay.add("100以下");
        mSalaryDay.add("100~150");
        mSalaryDay.add("150~200");
        mSalaryDay.add("200~250");
        mSalaryDay.add("250~300");
        mSalaryDay.add("300以上");

        // Hourly ranges; position i maps to UserUtils.getSalayhour().get(i).
        mSalaryHour.add("薪资不限");
        mSalaryHour.add("10以下");
        mSalaryHour.add("10~15");
        mSalaryHour.add("15~20");
        mSalaryHour.add("20~25");
        mSalaryHour.add("25~30");
        mSalaryHour.add("30以上");

        initTagScreenData();
    }

    /**
     * 初始化标签内容
     */
    private void initTagScreenData() {
        // Uses mode 0, unlike the mode 1 groups below that take one choice, and its listener
        // handles any number of selected items.
        flow_jobs.setMode(0);
        mJobsAdapter = new StringTagAdapter(_mActivity, mSelectJobData, null, 104);
        mJobsAdapter.setLineNum(3);
        flow_jobs.setAdapter(mJobsAdapter);
        mJobsAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectItems) {

                // Several choices are joined into one comma-separated string; an empty selection
                // leaves mJobType empty.
                if (selectItems != null && selectItems.size() > 0) {
                    mJobType = "";
                    if (selectItems.size() == 1) {
                        mJobType = selectItems.get(0);
                    } else {
                        for (String selectItem : selectItems) {
                            // Each item is put in front of the string so far, then the trailing
                            // comma is cut. For example, [普工, 客服] gives "普工," then "客服,普工," and
                            // finally "客服,普工", in reverse order.
                            mJobType = selectItem + "," + mJobType;
                        }
                        if (!TextUtils.isEmpty(mJobType) && mJobType.endsWith(",")) {
                            mJobType = mJobType.substring(0, mJobType.length() - 1);
                        }
                    }
                } else {
                    mJobType = "";
                }
            }
        });

        flow_basic_welfare.setMode(0);
        List<String> selectAll = new ArrayList<>();
        mBeaseWarfeAdapter = new StringTagAdapter(_mActivity, mBeseWafareData, null, 104);
        mBeaseWarfeAdapter.setLineNum(3);
        flow_basic_welfare.setAdapter(mBeaseWarfeAdapter);
        mBeaseWarfeAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectItems) {
                // Rebuilds mLable and mWeekSalary from the full current selection, so a deselected
                // tag disappears from both.
                if (selectItems != null && selectItems.size() > 0) {
                    mLable = "";
                    mWeekSalary = "";
                    // The welfare group also writes mJobType ("5" for its second tag), so a "5"
                    // left by an earlier pick is cleared first; a job category chosen in the jobs
                    // group is kept.
                    if ("5".equals(mJobType)) {
                        mJobType = "";
                    }
                    for (String selectItem : selectItems) {
                        // The first two welfare tags become flags and never enter mLable.
                        if (selectItem.equals(mBeseWafareData.get(0)) || selectItem.equals(mBeseWafareData.get(1))) {
                            if (selectItem.equals(mBeseWafareData.get(0))) {
                                mWeekSalary = "1";
                            }
                            if (selectItem.equals(mBeseWafareData.get(1))) {
                                mJobType = "5";
                            }
                        } else {

                            // Position in the tag list is the index into getJobWarfa(); for
                            // example "包吃住" at index 2 reads getJobWarfa().get(2). This local
                            // index hides the field of the same name.
                            int index = mBeseWafareData.indexOf(selectItem);
                            FilterEntity jobWarfaEntity = UserUtils.getJobWarfa().get(index);
                            // Values are put in front and joined like the job type, so the
                            // trailing comma cut below turns "b,a," into "b,a".
                            mLable = jobWarfaEntity.getValue() + "," + mLable;
                        }

                    }
                    if (!TextUtils.isEmpty(mLable) && mLable.endsWith(",")) {
                        mLable = mLable.substring(0, mLable.length() - 1);
                    }
                } else {
                    // Clearing the welfare group empties mJobType only when it holds the
                    // hourly-work type "5", so a job category picked in its own group stays.
                    mLable = "";
                    mWeekSalary = "";
                    if ("5".equals(mJobType)) {
                        mJobType = "";
                    }
                }
            }
        });

        //只能选一个
        flow_academic_requirements.setMode(1);
        List<String> mAcademicRequirementsSelect = new ArrayList<>();
        mAcademicRequirementsAdapter = new StringTagAdapter(_mActivity, mAcademicRequirements, mAcademicRequirementsSelect, 104);
        mAcademicRequirementsAdapter.setLineNum(3);
        flow_academic_requirements.setAdapter(mAcademicRequirementsAdapter);
        mAcademicRequirementsAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectItems) {
                if (selectItems != null && selectItems.size() > 0) {
                    // Single-choice group, so only the first item is read; for example "高中" at
                    // index 3 sets mEducation to getEducaion().get(3).getValue().
                    int index = mAcademicRequirements.indexOf(selectItems.get(0));
                    FilterEntity jobWarfaEntity = UserUtils.getEducaion().get(index);

                    mEducation = jobWarfaEntity.getValue();
                } else {
                    mEducation = "";
                }
            }
        });

        //只能选一个
        flow_settlement_method.setMode(1);
        List<String> mSettlementMethodSelect = new ArrayList<>();
        //结算方式
        mSettlementMethodAdapter = new StringTagAdapter(_mActivity, mSettlementMethod, null, 104);
        mSettlementMethodAdapter.setLineNum(3);
        flow_settlement_method.setAdapter(mSettlementMethodAdapter);
        mSettlementMethodAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectItems) {
                // An emptied selection does nothing: salaryTypes, mSalary and the visible salary
                // group keep their last state.
                if (selectItems != null && selectItems.size() > 0) {
                    int index = mSettlementMethod.indexOf(selectItems.get(0));
                    FilterEntity jobWarfaEntity = UserUtils.getAccount().get(index);
                    salaryTypes = jobWarfaEntity.getValue();
                    mSalary = "";
                    // Changing the settlement method drops any salary already picked in all three
                    // groups, because mSalary holds one value shared by them. These adapters are
                    // assigned later in this method, so they must exist before a settlement tap
                    // arrives.
                    mSalaryRangeAdapter.setSelectItems(null);
                    mSalaryRangeAdapter.notifyDataSetChanged();
                    mAdapterSalaryDay.setSelectItems(null);
                    mAdapterSalaryDay.notifyDataSetChanged();
                    mAdapterSalaryHour.setSelectItems(null);
                    mAdapterSalaryHour.notifyDataSetChanged();
                    // Chooses by tag text; each case shows only its own salary group, so just one
                    // group can supply mSalary.
                    switch (selectItems.get(0)) {
                        case "按月结":
                            flow_salary_range.setVisibility(View.VISIBLE);
                            flow_salary_day.setVisibility(View.GONE);
                            flow_salary_hour.setVisibility(View.GONE);
                            break;
                        case "按天结":
                            flow_salary_range.setVisibility(View.GONE);
                            flow_salary_day.setVisibility(View.VISIBLE);
                            flow_salary_hour.setVisibility(View.GONE);
                            break;
                        case "按小时结":
                            flow_salary_range.setVisibility(View.GONE);
                            flow_salary_day.setVisibility(View.GONE);
                            flow_salary_hour.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });

        //只能选一个
        flow_salary_range.setMode(1);
        List<String> mSalaryRangeSelect = new ArrayList<>();

        //月结
        mSalaryRangeAdapter = new StringTagAdapter(_mActivity, mSalaryRangeData, null, 104);
        mSalaryRangeAdapter.setLineNum(3);
        flow_salary_range.setAdapter(mSalaryRangeAdapter);
        mSalaryRangeAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectItems) {
                // The monthly, daily and hourly listeners all overwrite mSalary; the last group
                // tapped decides the value that is posted.
                mSalary = "";
                if (selectItems != null && selectItems.size() > 0) {
                    int index = mSalaryRangeData.indexOf(selectItems.get(0));
                    // For example "3000-4000" at index 3 sets mSalary to
                    // getSalayMontn().get(3).getValue().
                    FilterEntity jobWarfaEntity = UserUtils.getSalayMontn().get(index);
                    mSalary = jobWarfaEntity.getValue();
                } else {
                    mSalary = "";
                }
            }
        });

        //按天结
        flow_salary_day.setMode(1);
        List<String> mSalaryRangeSelectDay = new ArrayList<>();

        mAdapterSalaryDay = new StringTagAdapter(_mActivity, mSalaryDay, null, 104);
        mAdapterSalaryDay.setLineNum(3);
        flow_salary_day.setAdapter(mAdapterSalaryDay);
        mAdapterSalaryDay.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectItems) {
                mSalary = "";
                if (selectItems != null && selectItems.size() > 0) {
                    int index = mSalaryDay.indexOf(selectItems.get(0));
                    FilterEntity jobWarfaEntity = UserUtils.getSalayDay().get(index);
                    mSalary = jobWarfaEntity.getValue();
                } else {
                    mSalary = "";
                }
            }
        });

        //按小时结
        flow_salary_hour.setMode(1);
        List<String> mSalaryRangeSelectHour = new ArrayList<>();

        mAdapterSalaryHour = new StringTagAdapter(_mActivity, mSalaryHour, null, 104);
        mAdapterSalaryHour.setLineNum(3);
        flow_salary_hour.setAdapter(mAdapterSalaryHour);
        mAdapterSalaryHour.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectItems) {
                mSalary = "";
                if (selectItems != null && selectItems.size() > 0) {
                    int index = mSalaryHour.indexOf(selectItems.get(0));
                    FilterEntity jobWarfaEntity = UserUtils.getSalayhour().get(index);
                    mSalary = jobWarfaEntity.getValue();
                } else {
                    mSalary = "";
                }
            }
        });
    }

    /**
     * Tries the chat login only when a session token exists and both stored chat credentials,
     * HXUSERNAME and HXPASSWORD, are non-empty.
     */
    private void checkLoginHX() {
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            String easemobUserName = AbSharedUtil.getString(_mActivity, "HXUSERNAME");
            String easeMobPassWord = AbSharedUtil.getString(_mActivity, "HXPASSWORD");
            if (!TextUtils.isEmpty(easemobUserName) && !TextUtils.isEmpty(easeMobPassWord)) {
                Log.d("EMConnectionListener", "hx login");
                Log.d("easemobUserName", easemobUserName);
                loginHX(easemobUserName, easeMobPassWord);
            }
        }
    }

    /**
     * Logs in to EMClient; on success it loads local groups and conversations, syncs contacts,
     * then sets the nickname, while a failure during loading or sync logs the user out instead.
     */
    public void loginHX(String username, String password) {
        final String currentUsername = username;
        final String currentPassword = password;
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Stores the credentials on the application object before the sync steps, which
                // read them from there.
                MyApplication.getInstance().setUserName(currentUsername);
                MyApplication.getInstance().setPassword(currentPassword);

                try {
                    _mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                    // Loads groups and conversations into memory before processContactsAndGroups
                    // replaces the contact list.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    // 更新demohx里面的联系人和群
                    processContactsAndGroups();
                } catch (Exception e) {
                    // Any failure from loading or contact sync, including the HyphenateException
                    // from processContactsAndGroups, logs out on the UI thread and returns, so the
                    // nickname update below is skipped.
                    e.printStackTrace();
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.getInstance().logout(getContext(), false, null);
                        }
                    });
                    return;
                }

                // Sends MyApplication.currentUserNick, trimmed, as the NICKNAME attribute; a
                // failure is only logged.
                EMClient.getInstance().userInfoManager().updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType.NICKNAME,MyApplication.currentUserNick.trim(), new EMValueCallBack<String>() {

                    @Override
                    public void onSuccess(String value) {
                    }
                    @Override
                    public void onError(int error, String errorMsg) {
                        Log.e("LoginActivity","update current user nick fail");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {
                try {
                    _mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Runs on the login callback's thread and makes blocking server calls: it fetches contacts,
     * builds a map keyed by username, adds two fixed entries, stores the map in memory and in
     * UserDao, then saves the server blacklist.
     */
    private void processContactsAndGroups() throws HyphenateException {
        // 每次登陆都去获取好友username
        List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
        // Each contact's nickname is its username, so setUserHearder takes the header from the
        // username.
        EMLog.d("roster", "contacts size: " + usernames.size());
        Map<String, User> userlist = new HashMap<String, User>();
        for (String username : usernames) {
            User user = new User();
            user.setNickname(username);
            setUserHearder(username, user);
            userlist.put(username, user);
        }
        // 添加user"申请与通知"
        User newFriends = new User();
        // The two fixed keys "item_new_friends" and "item_groups" share the map with real
        // usernames, and their display texts come from string resources.
        newFriends.setNickname("item_new_friends");
        String strChat = getResources().getString(
                R.string.Application_and_notify);
        newFriends.setNick(strChat);

        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setNickname("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 存入内存
        MyApplication.getInstance().setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(_mActivity);
        // Saves the same User objects that were stored in memory, including the two fixed entries.
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);

        // 获取黑名单列表
        List<String> blackList = EMClient.getInstance().contactManager()
                .getBlackListUsernames();
        // Reads the blacklist from the server and writes it back through saveBlackList.
        EMClient.getInstance().contactManager().saveBlackList(blackList);
    }

    /**
     * Gives a one-letter index header: nick if set, else nickname. "item_new_friends" gets an
     * empty header, a leading digit gets "#", and anything else takes the uppercase first pinyin
     * letter.
     */
    protected void setUserHearder(String username, User user) {
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getNickname();
        }
        // The key is checked before charAt(0), so this entry never reaches the pinyin lookup.
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            // Converts only the first character; for example "张三" gives the pinyin "zhang" and the
            // header "Z".
            user.setHeader(HanziToPinyin.getInstance()
                    .get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            // A first letter outside a to z, after lowercasing, is grouped under "#".
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }


    /**
     * Uses the stored ylUserId as the push alias so pushes can reach this user; deleteUserInfo
     * deletes the alias on token expiry.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        //推送通知
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "ylUserId"))) {
            String userId = AbSharedUtil.getString(_mActivity, "ylUserId");
            Log.d("useruid", "uid=" + userId);
            // Sequence 0 is passed each time; only the alias value changes between users.
            JPushInterface.setAlias(_mActivity, 0, userId);
        }
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "ylUserId"))) {
            Log.d("userToken", "失败了UID");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a token, a bar left on a login-gated tab (2 or 3, the tabs onTabSelected checks)
        // is moved back to the job list.
        if (TextUtils.isEmpty(ParamUtils.getToken())) {
            int currentItemPosition = mBottombar.getCurrentItemPosition();
            if (currentItemPosition == 2 || currentItemPosition == 3) {
                showHideFragment(mFragments[FIRST], mFragments[mHiddenPostion]);
                mBottombar.setCurrentItem(0);
            }
        } else {
            // The posted code has no case in refreshData here, so only other subscribers act on
            // it.
            EventBus.getDefault().post(new RefreshUrl(1242123));
            // The unread count is refreshed only while the message tab itself is not shown.
            if (mBottombar.getCurrentItemPosition() != 3) {
                ((PlatformHomeMessageFragment) mFragments[FOUR]).getUnreadCount();
            }
        }
    }

    /**
     * Request codes passed to IsLoginAndBindPhone.isLoginOrBind and matched in refreshData:
     * Message codes open tab FOUR, SheQu SECOND, ShouYe FIRST and Sign THIRD.
     */
    public static final int mToBindMessage = 99891;
    public static final int mToLoginMessage = 99892;
    public static final int mToBindSheQu = 99893;
    public static final int mToLoginSheQu = 99894;
    public static final int mToBindShouYe = 99895;
    public static final int mToLoginShouYe = 99896;
    public static final int mToBindSign = 99897;
    public static final int mToLoginSign = 99898;

    /**
     * refreshData maps this code to tab THIRD.
     */
    public static final int mToDouYinMessage = 998912;

    private int mToLogin = 78652323;


    /**
     * 初始化主页的五个框架
     */

    private void initView() {

        // Tabs are added in this order, which fixes positions 0 to 4 to match FIRST to FIVE and
        // the fragment array.
        BottomBarTab bottomBarTab1 = new BottomBarTab(_mActivity, R.mipmap.tab_work_gif, R.mipmap.tab_work_u, R.mipmap.tab_work_s, "找工作", true);
        BottomBarTab bottomBarTab2 = new BottomBarTab(_mActivity, R.mipmap.tab_company_gif, R.mipmap.tab_company_u, R.mipmap.tab_company_s, "看企业", false);
        BottomBarTab bottomBarTab3 = new BottomBarTab(_mActivity, R.mipmap.tab_daysalary_gif, R.mipmap.tab_daysalary_u, R.mipmap.tab_daysalary_s, "领日薪", false);
        BottomBarTab bottomBarTab4 = new BottomBarTab(_mActivity, R.mipmap.tab_message_gif, R.mipmap.tab_message_u, R.mipmap.tab_message_s, "消息", false);
        BottomBarTab bottomBarTab5 = new BottomBarTab(_mActivity, R.mipmap.tab_mine_gif, R.mipmap.tab_mine_u, R.mipmap.tab_mine_s, Res.getString(R.string.home_me), false);


        mBottombar.addItem(bottomBarTab1).
                addItem(bottomBarTab2).
                addItem(bottomBarTab3).
                addItem(bottomBarTab4).
                addItem(bottomBarTab5);


        // Records the new and previous positions, refreshes the message badge when logged in and
        // not on the message tab, and swaps fragments; tabs THIRD and FOUR swap only when
        // isLoginOrBind returns true.
        listener = new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                if (!TextUtils.isEmpty(ParamUtils.getToken())) {
                    if (position != 3) {
                        ((PlatformHomeMessageFragment) mFragments[FOUR]).getUnreadCount();
                    }
                }
                mShowPostion = position;
                mHiddenPostion = prePosition;
                // Cases use the tab constants, which match bar positions; for example tapping
                // position 3 goes through the FOUR branch.
                switch (position) {
                    case FOUR:
                        Log.d("loginto", "22onTabSelected: " + position);
                        //消息
                        if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginMessage, mToBindMessage)) {
                            showHideFragment(mFragments[position], mFragments[prePosition]);
                        }
                        break;
                    case THIRD:
                        Log.d("loginto", "11onTabSelected: " + position);
                        if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginSign, mToLoginSign)) {
                            showHideFragment(mFragments[position], mFragments[prePosition]);
                        }
                        break;
                    default:
                        Log.d("loginto", "else  onTabSelected: " + position);
                        showHideFragment(mFragments[position], mFragments[prePosition]);
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        };
        mBottombar.setOnTabSelectedListener(listener);

        // Gives the user-center fragment this bar through a static setter.
        PlatformUserCenterFragment.setBaseBottomBar(mBottombar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onBackPressedSupport() {
        // Returns true so the back press is consumed here after APPConfig.exit runs.
        APPConfig.exit(_mActivity);
        return true;
    }

    /**
     * Logs chat connection changes; onDisconnected also logs the error code and the calling
     * thread's name.
     */
    public class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
            LogJoneUtil.e("EMConnectionListener","<onConnected>");
        }

        /**
         * Checks _mActivity for null before posting to the UI thread.
         */
        @Override
        public void onDisconnected(final int error) {
            LogJoneUtil.e("EMConnectionListener","<onDisconnected>"+error+"<thread>"+Thread.currentThread().getName());
            if (_mActivity!=null){
                _mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                    }

                });

            }
        }
    }

    //移除环信监听
    private void removeHXListener() {
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
    }

    private void addHXListener() {
        connectionListener = new MyConnectionListener();
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * Makes sure the last tab (user center) is selected and shows a dialog whose click resets the
     * login index and dialog flag, then posts a RefreshUrl.
     */
    @Subscribe
    public void setTovalue(SetValue value) {
        if (mBottombar != null) {
            // If the last tab is already selected, only the dialog is shown and the bar is not
            // moved.
            if (mBottombar.getCurrentItemPosition() == mBottombar.getItemCount() - 1) {
                if (mBottombar != null) {
                    AppUtils.showDialog(_mActivity, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyApplication.setmToLoginIndex(0);
                            MyApplication.setIsShowDialog(false);
                            EventBus.getDefault().post(new RefreshUrl(1290823));
                        }
                    });
                }
            } else {
                // Guards against an empty bar, where getItemCount() - 1 would be -1.
                if (mBottombar.getItemCount() - 1 >= 0) {
                    mBottombar.setCurrentItem(mBottombar.getItemCount() - 1);
                }

                AppUtils.showDialog(_mActivity, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyApplication.setmToLoginIndex(0);
                        MyApplication.setIsShowDialog(false);
                        EventBus.getDefault().post(new RefreshUrl(1290823));
                    }
                });
            }
        }

    }

    /**
     * Routes a code from a RefreshUrl event to a tab. Login and bind codes show the fragment for
     * the tab that asked, hiding mHiddenPostion, then move the bar.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToBindMessage:
            case mToLoginMessage:
                Log.d("loginto", "refreshData: " + mToBindMessage);
                //到第四个
                showHideFragment(mFragments[FOUR], mFragments[mHiddenPostion]);
                mBottombar.setCurrentItem(FOUR);
                break;
            case mToDouYinMessage:
                Log.d("loginto", "refreshData: " + mToDouYinMessage);
                showHideFragment(mFragments[THIRD], mFragments[mHiddenPostion]);
                mBottombar.setCurrentItem(THIRD);
                break;
            case mToBindSheQu:
            case mToLoginSheQu:
                showHideFragment(mFragments[SECOND], mFragments[mHiddenPostion]);
                mBottombar.setCurrentItem(SECOND);
                // After showing the SECOND tab, posts another RefreshUrl for other subscribers.
                EventBus.getDefault().post(new RefreshUrl(4449491));
                break;
            case mToBindShouYe:
            case mToLoginShouYe:
                Log.d("loginto", "refreshData: " + mToBindShouYe);
                // The home tab is selected only if login and binding both pass now.
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginShouYe, mToBindShouYe)) {
                    mBottombar.setCurrentItem(FIRST);
                }
                break;
            case mToBindSign:
            case mToLoginSign:
                Log.d("loginto", "refreshData: " + mToBindSign);
                showHideFragment(mFragments[THIRD], mFragments[mHiddenPostion]);
                mBottombar.setCurrentItem(THIRD);
                break;
            case 744602:
                //token过期处理
                try {
                    deleteUserInfo(_mActivity);
                    // The index and dialog flag in MyApplication let only the first expiry event
                    // open the login screen; they stay set until the setTovalue dialog resets
                    // them.
                    if (MyApplication.getmToLoginIndex() == 0) {
                        if (!isShowDialog) {
                            ToastUtil(Res.getString(R.string.msg));
                            LoginWithThirdActivity.newIntent(_mActivity, 1000023, true);
                            MyApplication.setmToLoginIndex(1);
                            MyApplication.setIsShowDialog(true);
                        }
                    }
                } catch (Exception e) {
                }
                break;

            // Sets the badge on item 3, the message tab, from the event's unread count; an
            // exception is ignored.
            case 10009921:
                if (mBottombar != null) {
                    try {
                        // A missing item or a bad count is swallowed by the catch, so the badge is
                        // simply left as it was.
                        mBottombar.getItem(3).setUnreadCount("2", refreshUrl.getunReadCount());
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    /**
     * Clears the stored session: empty strings for token, user id, chat credentials and the other
     * keys, "0" for ISFRIST and USERGETMESSAGE, then removes WebView cookies.
     */
    private void deleteUserInfo(Context context) {
        //清除用户信息
        AbSharedUtil.putString(context, "ISFRIST", "0");//非第一次进入APP
        AbSharedUtil.putString(context, "ylUserId", "");
        AbSharedUtil.putString(context, "token", "");
        AbSharedUtil.putString(context, "USERGOLD", "");
        AbSharedUtil.putString(context, "qq_nickname", "");
        AbSharedUtil.putString(context, "wx_nickname", "");
        AbSharedUtil.putString(context, "broker_id", "");//退出清掉
        AbSharedUtil.putString(context, "USERGETMESSAGE", "0");//退出清掉
        AbSharedUtil.putString(context, "HXUSERNAME", "");//退出清掉
        AbSharedUtil.putString(context, "HXPASSWORD", "");//退出清掉
        AbSharedUtil.putString(context, "resume_id", "");//退出清掉
        AbSharedUtil.putString(context, "ylUserId", "");//退出清掉
        AbSharedUtil.putString(context, "securityMobile", "");//退出清掉
        MyApplication.getInstance().removeAllWebViewCookie();
        // Deletes the push alias that onLazyInitView set from ylUserId.
        JPushInterface.deleteAlias(context, 0);

    }


    /**
     * Moves the bar back to the job list; it does nothing if the bar has not been bound.
     */
    @Subscribe
    public void ToHomePage(ToHomePage toHomePage) {
        if (mBottombar != null) {
            mBottombar.setCurrentItem(0);
        }
    }

    private void initStatusBar(int colorId) {
    }

}
