/*
 * A white, vertical filter panel that inflates a layout holding five tag grids (top, jobs, bottom,
 * salary and settlement) plus confirm and reset buttons. Callers push option lists through the
 * public setters. Each setter appends to a backing list, then either builds that grid's
 * StringHomeTagAdapter once or refreshes it. Each adapter is given the view's selection list for
 * its grid. Its subscribe callback replaces that list and calls selecetChange, which reports the
 * summed selection count. Picking a settlement type swaps the salary grid to one of three stored
 * salary lists. Confirm hands all five selection lists and salaryType to the
 * OnItemMoreClickListener.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeJobTypeView;
import com.renmezo.youlan.witgets.tagview.StringHomeTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeJobGridView extends LinearLayout {

    /**
     * Option lists handed to the adapters; the setters append to them, so repeated calls
     * accumulate options instead of replacing them (msalaryData is the exception and is cleared
     * first).
     */
    private List<FilterEntity> mJobData = new ArrayList<>();
    private List<FilterEntity> mMobileData = new ArrayList<>();
    private List<FilterEntity> mBottomData = new ArrayList<>();
    private List<FilterEntity> msalaryData = new ArrayList<>();
    private List<FilterEntity> maccountData = new ArrayList<>();
    private List<FilterEntity> defaultCurrent = new ArrayList<>();
    /**
     * Salary options kept per settlement type, filled by setchoosesalaryGridList, setDayType and
     * setHourType; they reach the salary grid only through setsalaryGridList.
     */
    private List<FilterEntity> maccount_mouthData = new ArrayList<>();
    private List<FilterEntity> maccount_DayData = new ArrayList<>();
    private List<FilterEntity> maccount_HourData = new ArrayList<>();
    /**
     * Current selection for each grid, given to the matching adapter and replaced wholesale by its
     * subscribe callback; the sum of these five sizes is the count selecetChange reports.
     */
    private List<FilterEntity> mJobSelectData = new ArrayList<>();
    private List<FilterEntity> mMobileSelectData = new ArrayList<>();
    private List<FilterEntity> mBottomSelectData = new ArrayList<>();
    private List<FilterEntity> msalarySelectData = new ArrayList<>();
    private List<FilterEntity> maccountSelectData = new ArrayList<>();
    private StringHomeTagAdapter accountTagAdapter;
    private StringHomeTagAdapter mMobileTagAdapter;
    private StringHomeTagAdapter mJobTagAdapter;
    private StringHomeTagAdapter mBottomTagAdapters;
    private StringHomeTagAdapter msalaryTagAdapters;
    private Context mContext;
    /**
     * Hidden after confirm and dereferenced without a check, so it must be set through
     * setFilterView before confirm is tapped while a listener is present.
     */
    private FilterHomeJobTypeView filterView;

    @BindView(R.id.grid_top)
    TagFlowLayout mTopGrid;
    @BindView(R.id.grid_jobs)
    TagFlowLayout mJobGrid;
    @BindView(R.id.grid_bottom)
    TagFlowLayout mBottomGrid;
    @BindView(R.id.grid_salary)
    TagFlowLayout mGridSalary;
    @BindView(R.id.grid_jiesuan)
    TagFlowLayout grid_jiesuan;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    private OnSelectChangeListener onSelectChangeListener;
    private int positions;
    private FilterHomeJobTypeView.OnItemMoreClickListener onMoreDoneListener;
    private String value = "";;
    private String valuebootom = "";;
    private String valuesalary = "";;
    /**
     * Sent with confirm; it takes the picked settlement entity's value, and becomes "2" on reset
     * or when confirm finds neither a settlement nor a salary picked.
     */
    private String salaryType = "";;

    public DoubleHomeJobGridView(Context context) {
        this(context, null);
    }

    public DoubleHomeJobGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public void setPositions(int positions) {
        this.positions = positions;
    }

    public void setFilterView(FilterHomeJobTypeView filterView) {
        this.filterView = filterView;
    }

    /**
     * Inflating must come before ButterKnife.bind so the grids and buttons exist to be bound, and
     * binding must come before initAdapter, which sets listeners on the bound buttons.
     */
    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        inflate(mContext, R.layout.merge_filter_hourtype_home, this);

        setBackgroundResource(android.R.color.white);
        ButterKnife.bind(this, this);
        initAdapter(context);

    }

    private void initAdapter(Context context) {

        //确定
        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onMoreDoneListener != null) {
                    // With neither a settlement type nor a salary picked, salaryType falls back to
                    // "2"; otherwise it keeps whatever the last settlement pick set, starting from
                    // "" if none was made.
                    if (maccountSelectData.size() == 0 && msalarySelectData.size() == 0) {

                        salaryType = "2";

                    }
                    // The listener gets the view's own selection lists, so later taps in the panel
                    // still change the lists it holds.
                    onMoreDoneListener.onItemMoreClick(mJobSelectData, mMobileSelectData, mBottomSelectData, msalarySelectData, maccountSelectData, salaryType);
                    // The panel is hidden only when a listener is set; without one, confirm does
                    // nothing.
                    filterView.hide();
                }
            }
        });
        //重置
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // The other adapters are dereferenced below, so the job, top, bottom and settlement
                // grids must have received data before reset is tapped.
                mJobSelectData.clear();
                mBottomSelectData.clear();
                mMobileSelectData.clear();
                msalarySelectData.clear();
                salaryType = "2";
                maccountSelectData.clear();
                mJobTagAdapter.notifyDataSetChanged();
                mMobileTagAdapter.notifyDataSetChanged();
                mBottomTagAdapters.notifyDataSetChanged();
                if (msalaryTagAdapters != null) {
                    msalaryTagAdapters.notifyDataSetChanged();
                }
                mMobileTagAdapter.notifyDataSetChanged();
                accountTagAdapter.notifyDataSetChanged();
                // Restores the month salary options; setsalaryGridList rebuilds the salary adapter
                // and sends a count itself, so with all lists cleared the listener sees 0 twice
                // (once if the month list is empty and setsalaryGridList returns early).
                setsalaryGridList(maccount_mouthData);
                selecetChange();
                Log.d("chanecancle===", mMobileSelectData.size() + "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
            }
        });
    }


    /**
     * Overload that also preselects: the items in value join the top grid's selection list, which
     * the adapter is given and which selecetChange counts. Nothing happens when key is empty, even
     * if value has items.
     */
    public void setTopGridData(List<FilterEntity> key,List<FilterEntity> value) {
        if (CommonUtil.isEmpty(key)) {
            return;
        }
        mMobileData.addAll(key);
        mMobileSelectData.addAll(value);

        setMobileTagAdapter();
    }

    /**
     * Builds the job grid adapter on the first call only and sends the current count then; later
     * calls just refresh it over the grown mJobData.
     */
    private void setJobTagAdapter() {

        if (mJobTagAdapter == null) {
            mJobGrid.setMode(0);
            mJobTagAdapter = new StringHomeTagAdapter(mContext, this.mJobData, mJobSelectData, 101);
            mJobTagAdapter.setLineNum(4);
            mJobGrid.setAdapter(mJobTagAdapter);
            selecetChange();
            // The callback replaces the selection with the adapter's reported list rather than
            // adding to it, so the list always mirrors the grid.
            mJobTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItem) {
                    mJobSelectData.clear();
                    mJobSelectData.addAll(selectedItem);
                    selecetChange();
                    Log.d("chanefuli===", mJobSelectData.size() + "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
                }
            });
        } else {
            mJobTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as the job grid, for the top grid and mMobileData.
     */
    private void setMobileTagAdapter() {

        if (mMobileTagAdapter == null) {
            mTopGrid.setMode(0);
            mMobileTagAdapter = new StringHomeTagAdapter(mContext, this.mMobileData, mMobileSelectData, 101);
            mMobileTagAdapter.setLineNum(4);
            mTopGrid.setAdapter(mMobileTagAdapter);
            selecetChange();
            mMobileTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItem) {
                    mMobileSelectData.clear();
                    mMobileSelectData.addAll(selectedItem);
                    selecetChange();
                    Log.d("chanefuli===", mMobileSelectData.size() + "" + mBottomSelectData.size() + msalarySelectData.size());
                }
            });
        } else {
            mMobileTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the job and top grids, it applies setSingleSelectModeFalse(false) and mode 1, and
     * sends no count when the adapter is first built.
     */
    private void setHighestEDUTagAdapter() {

        if (mBottomTagAdapters == null) {
            mBottomTagAdapters = new StringHomeTagAdapter(mContext, this.mBottomData, mBottomSelectData, 101);
            mBottomTagAdapters.setLineNum(4);
            mBottomTagAdapters.setSingleSelectModeFalse(false);
            mBottomGrid.setMode(1);
            mBottomGrid.setAdapter(mBottomTagAdapters);
            mBottomTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItem) {
                    mBottomSelectData.clear();
                    mBottomSelectData.addAll(selectedItem);
                    selecetChange();
                    Log.d("chanexueli===", mJobSelectData.size() + "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size()+ maccountSelectData.size());
                }
            });
        } else {
            mBottomTagAdapters.notifyDataSetChanged();
        }
    }

    /**
     * Settlement grid; beyond recording its selection, a pick here drives which salary options the
     * salary grid shows.
     */
    private void setAccountType() {

        if (accountTagAdapter == null) {
            accountTagAdapter = new StringHomeTagAdapter(mContext, this.maccountData, maccountSelectData, 101);
            accountTagAdapter.setLineNum(4);
            accountTagAdapter.setSingleSelectModeFalse(false);
            grid_jiesuan.setMode(1);
            grid_jiesuan.setAdapter(accountTagAdapter);
            accountTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItem) {
                    maccountSelectData.clear();
                    maccountSelectData.addAll(selectedItem);
                    selecetChange();
                    Log.d("chanexueli===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size() + maccountSelectData.size());
                    // The count is sent before this check, so clearing the settlement choice still
                    // updates the count, but the salary grid keeps its current options.
                    if (CommonUtil.isEmpty(selectedItem)) {
                        return;
                    }
                    FilterEntity entity = selectedItem.get(0);
                    if (entity != null) {
                        // The chosen settlement type decides which salary options are shown
                        switch (entity.getKey()) {
                            case "按月结":
                                salaryType = entity.getValue();
                                setsalaryGridList(maccount_mouthData);
                                return;
                            case "按天结":
                                salaryType = entity.getValue();
                                setsalaryGridList(maccount_DayData);
                                return;
                            case "按小时结":
                                salaryType = entity.getValue();
                                setsalaryGridList(maccount_HourData);
                                return;
                        }
                    }
                }
            });

        } else {
            accountTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Salary grid built like the bottom grid, but with setLineNum(3) where the others use 4;
     * setsalaryGridList nulls the adapter first, so each call here creates a new one.
     */
    private void setSalaryTagAdapter() {

        if (msalaryTagAdapters == null) {
            msalaryTagAdapters = new StringHomeTagAdapter(mContext, this.msalaryData, msalarySelectData, 101);
            msalaryTagAdapters.setLineNum(3);
            msalaryTagAdapters.setSingleSelectModeFalse(false);
            mGridSalary.setMode(1);
            mGridSalary.setAdapter(msalaryTagAdapters);
            msalaryTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItem) {
                    msalarySelectData.clear();
                    msalarySelectData.addAll(selectedItem);
                    selecetChange();
                    Log.d("chanexinzi===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size() + maccountSelectData.size());
                }
            });

        } else {
            msalaryTagAdapters.notifyDataSetChanged();
        }
    }

    /**
     * Public reset that clears four selection lists. Unlike the reset button, it keeps the
     * settlement selection, salaryType and salary options, and it needs every adapter, salary
     * included, to exist already.
     */
    public void resetFilterData() {
        mJobSelectData.clear();
        mBottomSelectData.clear();
        mMobileSelectData.clear();
        msalarySelectData.clear();
        mJobTagAdapter.notifyDataSetChanged();
        mMobileTagAdapter.notifyDataSetChanged();
        mBottomTagAdapters.notifyDataSetChanged();
        msalaryTagAdapters.notifyDataSetChanged();
        mMobileTagAdapter.notifyDataSetChanged();
        selecetChange();
    }

    /**
     * Sums the five list sizes; for example 2 jobs, 1 top, 0 bottom, 1 salary and 1 settlement
     * gives 5. Nothing is sent before setOnSelectChangeListener is called, so counts from earlier
     * adapter builds are not delivered.
     */
    private void selecetChange() {
        if (onSelectChangeListener != null) {
            Log.d("chaneshezhi===", mJobSelectData.size() + mMobileSelectData.size() + "" + mBottomSelectData.size() + msalarySelectData.size() + maccountSelectData.size());
            onSelectChangeListener.change(mJobSelectData.size() + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size() + maccountSelectData.size());
        }
    }

    /**
     * Empty input is ignored; otherwise the items are appended, so passing the same list twice
     * shows each option twice.
     */
    public void setJobGridData(List<FilterEntity> mJobData) {
        if (CommonUtil.isEmpty(mJobData)) {
            return;
        }
        this.mJobData.addAll(mJobData);

        setJobTagAdapter();
    }


    public void setTopGridData(List<FilterEntity> mMobileData) {
        if (CommonUtil.isEmpty(mMobileData)) {
            return;
        }
        this.mMobileData.addAll(mMobileData);
        setMobileTagAdapter();
    }

    public void setBottomGridList(List<FilterEntity> mBottomData) {
        if (CommonUtil.isEmpty(mBottomData)) {
            return;
        }
        this.mBottomData.addAll(mBottomData);

        setHighestEDUTagAdapter();
    }

    /**
     * Unlike the other setters, this replaces the options and clears the salary selection, then
     * drops the old adapter so a new one is built on the same grid. The count is re-sent because a
     * salary pick may have been removed.
     */
    public void setsalaryGridList(List<FilterEntity> mallSalaryKey) {
        if (CommonUtil.isEmpty(mallSalaryKey)) {
            return;
        }
        msalarySelectData.clear();
        msalaryData.clear();
        this.msalaryData.addAll(mallSalaryKey);
        msalaryTagAdapters = null;
        setSalaryTagAdapter();
        selecetChange();
    }

    public void setaccountGridList(List<FilterEntity> mallaccountKey) {
        if (CommonUtil.isEmpty(mallaccountKey)) {
            return;
        }
        this.maccountData.addAll(mallaccountKey);

        setAccountType();
    }

    /**
     * Only stores the month salary options; they are shown once a settlement pick or reset passes
     * them to setsalaryGridList.
     */
    public void setchoosesalaryGridList(List<FilterEntity> mallSalaryKey) {
        if (CommonUtil.isEmpty(mallSalaryKey)) {
            return;
        }
        this.maccount_mouthData.addAll(mallSalaryKey);
    }

    /**
     * Stores the day salary options, shown when the day settlement key is picked.
     */
    public void setDayType(List<FilterEntity> mallSalaryKey) {
        if (CommonUtil.isEmpty(mallSalaryKey)) {
            return;
        }
        this.maccount_DayData.addAll(mallSalaryKey);
    }

    /**
     * Stores the hour salary options, shown when the hour settlement key is picked.
     */
    public void setHourType(List<FilterEntity> mallSalaryKey) {
        if (CommonUtil.isEmpty(mallSalaryKey)) {
            return;
        }
        this.maccount_HourData.addAll(mallSalaryKey);
    }

    public void setOnMoreDoneListener(FilterHomeJobTypeView.OnItemMoreClickListener onMoreDoneListener) {
        this.onMoreDoneListener = onMoreDoneListener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }


    /**
     * Receives the total number of selected items across all five grids whenever a selection or
     * the salary options change.
     */
    public interface OnSelectChangeListener {
        void change(int count);
    }
}
