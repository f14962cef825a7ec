/*
 * Builds a filter panel of three tag grids (top, bottom, salary) plus confirm and cancel buttons,
 * inflated from one layout and bound by ButterKnife. Each grid keeps two lists: the entries it
 * shows and the entries currently chosen. Each chosen list is handed to that grid's adapter at
 * creation and refilled in place on every selection callback. Data arrives through the set...Grid
 * methods, which append entries and build the grid's adapter on first use. Each selection change
 * reports the total chosen count to OnSelectChangeListener, and confirm passes the three chosen
 * lists to OnItemFilterClickListener and then hides filterView.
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
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.renmezo.youlan.witgets.tagview.StringHomeTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeGridView extends LinearLayout {

    @BindView(R.id.grid_top)
    TagFlowLayout mTopGrid;
    @BindView(R.id.grid_bottom)
    TagFlowLayout mBottomGrid;
    @BindView(R.id.grid_salary)
    TagFlowLayout mGridSalary;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    private Context mContext;
    private List<FilterEntity> mMobileData = new ArrayList<>();
    private List<FilterEntity> mBottomData = new ArrayList<>();
    private List<FilterEntity> msalaryData = new ArrayList<>();
    private StringHomeTagAdapter mMobileTagAdapter;
    private StringHomeTagAdapter mBottomTagAdapters;
    private StringHomeTagAdapter msalaryTagAdapters;
    /**
     * Chosen entries per grid. The same list objects go to the adapters and to the confirm
     * callback, so they are only cleared and refilled, never reassigned.
     */
    private List<FilterEntity> mMobileSelectData = new ArrayList<>();
    private List<FilterEntity> mBottomSelectData = new ArrayList<>();
    private List<FilterEntity> msalarySelectData = new ArrayList<>();
    private FilterHomeView.OnItemFilterClickListener onFilterDoneListener;
    private int positions;
    private FilterHomeView filterView;
    private String value = "";
    private String valuebootom = "";
    private String valuesalary = "";
    private OnSelectChangeListener onSelectChangeListener;

    public void setPositions(int positions) {
        this.positions = positions;
    }

    public void setFilterView(FilterHomeView filterView) {
        this.filterView = filterView;
    }

    /**
     * Delegates with null attributes so both construction paths run init.
     */
    public DoubleHomeGridView(Context context) {
        this(context, null);
    }

    public DoubleHomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Order matters here: the layout must be inflated into this view before ButterKnife binds the
     * fields, and binding must come before initAdapter, which sets listeners on bt_confirm and
     * btn_cancel.
     */
    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        inflate(mContext, R.layout.merge_filter_third_home, this);
        setBackgroundResource(android.R.color.white);
        ButterKnife.bind(this, this);
        initAdapter(context);

    }

    private void initAdapter(final Context context) {
        bt_confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a done listener the click does nothing, not even hiding the panel.
                if (onFilterDoneListener != null) {
                    onFilterDoneListener.onItemFilterClick(mMobileSelectData, mBottomSelectData, msalarySelectData);
                    filterView.hide();
                }
            }

        });
        // Notifies each adapter that has been built; grids that have not received data are skipped.
        btn_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clears the lists in place, keeping the same objects the adapters were
                // constructed with.
                mBottomSelectData.clear();
                mMobileSelectData.clear();
                msalarySelectData.clear();
                if (mMobileTagAdapter != null) {
                    mMobileTagAdapter.notifyDataSetChanged();
                }
                if (mBottomTagAdapters != null) {
                    mBottomTagAdapters.notifyDataSetChanged();
                }
                if (msalaryTagAdapters != null) {
                    msalaryTagAdapters.notifyDataSetChanged();
                }
                selecetChange();
                // Concatenates the three sizes as text rather than adding them, so sizes 1, 2 and
                // 0 log "120".
                Log.d("chanecancle===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
            }

        });
    }

    /**
     * Appends rather than replaces: two calls with 3 and then 2 entries leave 5 in mMobileData. An
     * empty input returns early and leaves the adapter untouched.
     */
    public void setTopGridData(List<FilterEntity> entities) {
        if (CommonUtil.isEmpty(entities)) {
            return;
        }
        mMobileData.addAll(entities);
        setMobileTagAdapter();
    }

    /**
     * Also appends selectData as preselected entries. When entities is empty, the selection is
     * ignored as well.
     */
    public void setTopGridData(List<FilterEntity> entities, List<FilterEntity> selectData) {
        if (CommonUtil.isEmpty(entities)) {
            return;
        }
        mMobileData.addAll(entities);
        mMobileSelectData.addAll(selectData);
        setMobileTagAdapter();
    }

    /**
     * Builds the top adapter only once, over the live lists. Later calls only notify it, because
     * the lists have already been changed in place.
     */
    private void setMobileTagAdapter() {
        if (mMobileTagAdapter == null) {
            mTopGrid.setMode(0);
            mMobileTagAdapter = new StringHomeTagAdapter(mContext, mMobileData, mMobileSelectData, 101);
            mMobileTagAdapter.setLineNum(4);
            mTopGrid.setAdapter(mMobileTagAdapter);
            // Reports the preselected count right away, so a listener set beforehand sees entries
            // passed through the two-argument setTopGridData.
            selecetChange();
            mMobileTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItemList) {
                    // Replaces the contents rather than the list, so the adapter and the confirm
                    // callback keep reading the same object.
                    mMobileSelectData.clear();
                    mMobileSelectData.addAll(selectedItemList);
                    selecetChange();
                    Log.d("chanefuli===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
                }
            });
        } else {
            mMobileTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same build-once pattern as the top grid, but with mode 1 and
     * setSingleSelectModeFalse(false). Unlike the top grid, it does not report a count on
     * creation.
     */
    private void setHighestEDUTagAdapter() {
        if (mBottomTagAdapters == null) {
            mBottomTagAdapters = new StringHomeTagAdapter(mContext, mBottomData, mBottomSelectData, 101);
            mBottomTagAdapters.setLineNum(4);
            mBottomTagAdapters.setSingleSelectModeFalse(false);
            mBottomGrid.setMode(1);
            mBottomGrid.setAdapter(mBottomTagAdapters);
            mBottomTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItemList) {
                    mBottomSelectData.clear();
                    mBottomSelectData.addAll(selectedItemList);
                    selecetChange();
                    Log.d("chanexueli===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
                }
            });
        } else {
            mBottomTagAdapters.notifyDataSetChanged();
        }
    }

    /**
     * Salary counterpart of the bottom grid setup; the only difference is setLineNum(3) instead of
     * 4.
     */
    private void setSalaryTagAdapter() {
        if (msalaryTagAdapters == null) {
            msalaryTagAdapters = new StringHomeTagAdapter(mContext, msalaryData, msalarySelectData, 101);
            msalaryTagAdapters.setLineNum(3);
            msalaryTagAdapters.setSingleSelectModeFalse(false);
            mGridSalary.setMode(1);
            mGridSalary.setAdapter(msalaryTagAdapters);
            msalaryTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItemList) {
                    msalarySelectData.clear();
                    msalarySelectData.addAll(selectedItemList);
                    selecetChange();
                    Log.d("chanexinzi===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
                }
            });
        } else {
            msalaryTagAdapters.notifyDataSetChanged();
        }
    }

    /**
     * Clears all three selections and reports a count of 0. It needs all three
     * adapters to exist.
     */
    public void resetFilterData() {
        mBottomSelectData.clear();
        mMobileSelectData.clear();
        msalarySelectData.clear();
        mMobileTagAdapter.notifyDataSetChanged();
        mBottomTagAdapters.notifyDataSetChanged();
        msalaryTagAdapters.notifyDataSetChanged();
        mMobileTagAdapter.notifyDataSetChanged();
        selecetChange();
    }

    /**
     * Sends the sum of the three selection sizes; for example, 2 top, 1 bottom and 0 salary
     * reports 3. Does nothing while no listener is set.
     */
    private void selecetChange() {
        if (onSelectChangeListener != null) {
            Log.d("chaneshezhi===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
            onSelectChangeListener.change(mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
        }
    }

    /**
     * Appends to the bottom grid's entries and builds or refreshes its adapter. Empty input is
     * ignored.
     */
    public void setBottomGridList(List<FilterEntity> entities) {
        if (CommonUtil.isEmpty(entities)) {
            return;
        }
        mBottomData.addAll(entities);
        setHighestEDUTagAdapter();
    }

    /**
     * Works like setBottomGridList, but for the salary grid.
     */
    public void setsalaryGridList(List<FilterEntity> entities) {
        if (CommonUtil.isEmpty(entities)) {
            return;
        }
        msalaryData.addAll(entities);
        setSalaryTagAdapter();
    }

    /**
     * Until this is set, the confirm button has no effect.
     */
    public void setOnFilterDoneListener(FilterHomeView.OnItemFilterClickListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
    }

    /**
     * Receives the total number of chosen entries across all three grids after a selection change,
     * cancel, reset or first top-grid build.
     */
    public interface OnSelectChangeListener {
        void change(int size);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }
}
