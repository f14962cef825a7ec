/*
 * Lets the user pick job-search conditions (intention city, expected job, extra demands and
 * expected pay) and fills four text views with the choices before a search. The job and demand
 * choices share one popup view, one multi-select tag layout and one adapter. The index field
 * records which row opened the popup, and mContent holds the semicolon-joined tags until the
 * popup's confirm button writes them to the matching text view. Pay comes from an options picker.
 * The city comes back from CityListViewActivity through onActivityResult and shared preferences.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.TagAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseFragment;
import com.renmezo.youlan.mvp.view.activity.CityListViewActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.FlowTagLayout;
import com.renmezo.youlan.witgets.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 找工作 采用popupwindow显示选项
 */
public class SearchJobFtagment extends BaseFragment {
    private Button mBtnAttachdemand;
    private Button mBtnExprectJob;
    private LinearLayout mRlAttachDemand;
    private LinearLayout mRlExpectJob;
    private LinearLayout mRlExpectMoney;
    private LinearLayout mRlIntentionCity;
    private TextView mTvAttachDemand;
    private TextView mTvExpectJob;
    private TextView mTvExpectMoney;
    private TextView mTvIntentionCity;
    //点击搜索
    private Button mBtnSearch;
    /**
     * Shared by the job and demand popups; each row's click handler swaps its data with
     * clearAndAddAll before showing the popup.
     */
    private TagAdapter<String> mMobileTagAdapter;
    private ArrayList<String> mJobs;
    private ArrayList<String> mAttachDement;
    private PopupWindow mExpectJobPop;
    private View mExpectJob;

    private FlowTagLayout mTag;
    private LinearLayout mLinParent;
    /**
     * Text built from the current tag selection, such as "普工;销售;"; it is reset to empty each time
     * the popup opens.
     */
    private String mContent;
    //选择期望薪资的选择器
    private OptionsPickerView mSelectExpectMoney;
    private ArrayList<String> mExpectMoneyList;
    /**
     * Records which row opened the popup: 1 means expected job and 2 means demands. The confirm
     * button reads it to choose the target text view.
     */
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_job_ftagment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because initView calls getView(), which returns
        // the inflated layout only after onCreateView has returned.
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        mSelectExpectMoney = new OptionsPickerView(getActivity());
        // The popup content is inflated with no parent, so the tag layout and confirm button are
        // looked up in it and not in the fragment's view.
        mExpectJob = LayoutInflater.from(getActivity()).inflate(R.layout.popview_expect_job, null);
        mTag = (FlowTagLayout) mExpectJob.findViewById(R.id.tag_job);
        mBtnExprectJob = (Button) mExpectJob.findViewById(R.id.btn_ok);
        mRlAttachDemand = (LinearLayout) getView().findViewById(R.id.rl_attach_demand);
        mRlExpectJob = (LinearLayout) getView().findViewById(R.id.rl_expect_job);
        mRlExpectMoney = (LinearLayout) getView().findViewById(R.id.rl_expect_money);
        mRlIntentionCity = (LinearLayout) getView().findViewById(R.id.rl_intention_city);
        mTvAttachDemand = (TextView) getView().findViewById(R.id.tv_attach_demand);
        mTvExpectJob = (TextView) getView().findViewById(R.id.tv_expect_job);
        mTvExpectMoney = (TextView) getView().findViewById(R.id.tv_expect_money);
        mTvIntentionCity = (TextView) getView().findViewById(R.id.tv_intention_city);
        mBtnSearch = (Button) getView().findViewById(R.id.btn_search_job);
        mLinParent = (LinearLayout) getView().findViewById(R.id.lin_parent);
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchjob();
            }
        });
        //选择期望工作
        mRlExpectJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler uses mMobileTagAdapter, which is assigned further down in initView;
                // that works because a click can only arrive after initView returns.
                mMobileTagAdapter.clearAndAddAll(mJobs);
                index = 1;
                showPopExpectjob();
            }
        });
        //选择期望福利
        mRlAttachDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMobileTagAdapter.clearAndAddAll(mAttachDement);
                index = 2;
                showPopExpectjob();
            }
        });
        mMobileTagAdapter = new TagAdapter<String>(getActivity());
        //初始化期望工作数据
        mJobs = new ArrayList<>();
        mJobs.add("普工");
        mJobs.add("客服");
        mJobs.add("销售");
        mJobs.add("服务员");
        mJobs.add("仓储物流");
        mJobs.add("司机");
        mJobs.add("车床工");
        mJobs.add("机修汽车");
        mJobs.add("电焊工");
        mJobs.add("营业员");
        mJobs.add("市场公关");
        mJobs.add("财务会计");
        mJobs.add("行政后勤");
        mJobs.add("贸易采购");
        mJobs.add("后厨");
        mJobs.add("家政安保");
        mJobs.add("印刷工");
        mJobs.add("技工求职");
        //初始化期望福利数据
        mAttachDement = new ArrayList<>();
        mAttachDement.add("包吃");
        mAttachDement.add("包住");
        mAttachDement.add("美女多");
        mAttachDement.add("当日进");
        mAttachDement.add("高工资");
        mAttachDement.add("五险一金");
        //初始化期望薪资
        mExpectMoneyList = new ArrayList<>();
        mExpectMoneyList.add("1000元以上");
        mExpectMoneyList.add("2000元以上");
        mExpectMoneyList.add("3000元以上");
        mExpectMoneyList.add("4000元以上");
        mExpectMoneyList.add("5000元以上");
        mExpectMoneyList.add("6000元以上");

        // Single-level picker, so only the first selected index returned by the picker is used.
        mSelectExpectMoney.setPicker(mExpectMoneyList);
        //设置为复选框的模式
        mTag.setTagCheckedMode(2);
        mTag.setAdapter(mMobileTagAdapter);
        mRlIntentionCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 20 is not checked when the result comes back; onActivityResult
                // looks only at the result code.
                startActivityForResult(new Intent(getActivity(), CityListViewActivity.class), 20);
            }
        });
        mTag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Up to five selections: every selected item is joined with a trailing ";". An
                // empty list skips the loop and leaves mContent as "". A null list matches neither
                // branch, so mContent keeps its last value.
                if (selectedList != null && selectedList.size() < 6) {
                    StringBuilder sb = new StringBuilder();
                    mContent = "";
                    for (int index : selectedList) {
                        sb.append(parent.getAdapter().getItem(index));
                        //每个职位之间采用分号隔开
                        sb.append(";");
                        mContent = sb.toString();
                    }
                }
                //如果选择超过5项
                else if (selectedList != null && selectedList.size() > 5) {
                    StringBuilder sb = new StringBuilder();
                    mContent = "";
                    // More than five selections: only the first five entries of the list are kept.
                    // For example, seven selected indices give five items and five semicolons, and
                    // a toast is shown.
                    for (int index : selectedList.subList(0, 5)) {
                        sb.append(parent.getAdapter().getItem(index));
                        sb.append(";");
                        mContent = sb.toString();
                    }
                    Toast.makeText(getActivity(), Res.getString(R.string.most_job), Toast.LENGTH_SHORT).show();
                }

            }
        });
        //选择期望工资
        mRlExpectMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectExpectMoney.show();
            }
        });


        //选择期望月薪的回调
        mSelectExpectMoney.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes mExpectMoneyList directly, so options1 = 2 shows "3000元以上".
                mTvExpectMoney.setText(mExpectMoneyList.get(options1));
            }
        });
        //确认所选标签
        mBtnExprectJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button lives inside the popup view, so the popup has already been built by
                // showPopExpectjob whenever it can be clicked.
                if (mExpectJobPop != null) {
                    mExpectJobPop.dismiss();
                    // Any index other than 1 or 2 only dismisses the popup; index is never set to
                    // another value in this class.
                    switch (index) {
                        case 1:
                            // If the user confirms without touching a tag, mContent is the "" set
                            // when the popup opened, so the field is cleared.
                            mTvExpectJob.setText(mContent);
                            break;
                        //期望福利
                        case 2:
                            mTvAttachDemand.setText(mContent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 点击搜索，校验所选条件
     */
    private void searchjob() {
        // The demand text is read but no check uses it, so an empty value does not block the
        // search.
        String mAttachDemander = mTvAttachDemand.getText().toString();
        String mIntentionCity = mTvIntentionCity.getText().toString();
        String mExpectJob = mTvExpectJob.getText().toString();
        String mExpectMoney = mTvExpectMoney.getText().toString();
        // Checks run in order city, job, pay. The first empty one shows its toast and stops the
        // remaining checks.
        if (TextUtils.isEmpty(mIntentionCity)) {
            Toast.makeText(getActivity(), Res.getString(R.string.select_intention_city), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mExpectJob)) {
            Toast.makeText(getActivity(), Res.getString(R.string.select_expect_job), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mExpectMoney)) {
            Toast.makeText(getActivity(), Res.getString(R.string.select_expect_money), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击之后弹出窗口(期望工作，期望福利)
     */
    private void showPopExpectjob() {
        // Built once and reused, so both the job and demand rows show the same window and view.
        if (mExpectJobPop == null) {
            mExpectJobPop = new PopupWindow(mExpectJob, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Clears text left from the previous popup so it cannot be written into the other row's
        // field.
        mContent = "";
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mExpectJobPop.setBackgroundDrawable(dw);
        // Anchored to the fragment's root layout and filling the screen, so the popup covers the
        // whole fragment.
        mExpectJobPop.showAtLocation(mLinParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates the city. A cancelled result leaves the current text as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The city is not taken from the returned Intent; it is read from shared
                // preferences under "cityName", and every "市" character is removed before it is
                // shown.
                mTvIntentionCity.setText(AbSharedUtil.getString(getActivity(), "cityName").replace("市",""));
                break;
            default:
                break;
        }
    }
}
