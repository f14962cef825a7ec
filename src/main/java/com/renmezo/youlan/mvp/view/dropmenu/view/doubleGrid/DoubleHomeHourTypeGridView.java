/*
 * Drop-down filter panel that stacks four tag grids (top, bottom, settlement and salary) above
 * confirm and reset buttons. Callers feed option lists through the public setters, and each setter
 * builds that grid's StringHomeTagAdapter the first time over a data list and a selection list.
 * Tag taps refill a selection list and report the total selected count to the
 * OnSelectChangeListener. Picking a settlement entry reloads the salary grid from the month, hour
 * or day list stored earlier, so those lists must be set before the user picks. Confirm passes all
 * four selections and salaryType to the filter-done listener, then hides filterView.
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
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.renmezo.youlan.witgets.tagview.StringHomeTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeHourTypeGridView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.grid_top)
    TagFlowLayout mTopGrid;
    @BindView(R.id.grid_bottom)
    TagFlowLayout mBottomGrid;
    @BindView(R.id.grid_salary)
    TagFlowLayout mGridSalary;
    @BindView(R.id.grid_jiesuan)
    TagFlowLayout grid_jiesuan;
    private StringHomeTagAdapter mMobileTagAdapter;
    /**
     * Each adapter is built once. setsalaryGridList discards msalaryTagAdapters so that a new one
     * is built over the refilled salary list.
     */
    private StringHomeTagAdapter mBottomTagAdapters, msalaryTagAdapters, accountTagAdapter;


    @BindView(R.id.bt_confirm)
    TextView bt_confirm;//提交
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;//重置

    /**
     * Option lists shown by the grids. Every setter except setsalaryGridList appends, so passing
     * the same list twice shows each tag twice.
     */
    private List<FilterEntity> mMobileData = new ArrayList<>();
    private List<FilterEntity> mBottomData = new ArrayList<>();
    private List<FilterEntity> msalaryData = new ArrayList<>();
    private List<FilterEntity> maccountData = new ArrayList<>();
    private List<FilterEntity> defaultCurrent = new ArrayList<>();
    /**
     * Salary option sets kept for the three settlement keys. They are only stored here and are
     * copied into msalaryData when a settlement tag is picked or the reset button is pressed.
     */
    private List<FilterEntity> maccount_mouthData = new ArrayList<>();//month
    private List<FilterEntity> maccount_DayData = new ArrayList<>();//day
    private List<FilterEntity> maccount_HourData = new ArrayList<>();//hour


    /**
     * Current selection of each grid, handed to its adapter at construction. Tap callbacks refill
     * these lists with clear and addAll instead of reassigning them, so the adapter and confirm
     * keep working on the same list objects.
     */
    private List<FilterEntity> mMobileSelectData = new ArrayList<>();
    private List<FilterEntity> mBottomSelectData = new ArrayList<>();
    private List<FilterEntity> msalarySelectData = new ArrayList<>();
    private List<FilterEntity> maccountSelectData = new ArrayList<>();//结算


    private FilterHomeHourTypeView.OnItemFilterClickListener onFilterDoneListener;
    private FilterHomeHourTypeView filterView;
    private int positions;
    private OnSelectChangeListener onSelectChangeListener;
    private String value = "";
    private String valuebootom = "";
    private String valuesalary = "";
    /**
     * Value of the last chosen settlement entry. It is set to "2" by the reset button, and by
     * confirm when neither the settlement nor the salary grid has a selection.
     */
    private String salaryType = "";

    public void setPositions(int positions) {
        this.positions = positions;
    }


    public void setFilterView(FilterHomeHourTypeView filterView) {
        this.filterView = filterView;
    }

    public DoubleHomeHourTypeGridView(Context context) {
        this(context, null);
    }

    public DoubleHomeHourTypeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // The layout must be inflated into this view before ButterKnife.bind looks up the grids
        // and buttons by id. initAdapter runs after the bind because it attaches listeners to the
        // bound buttons.
        inflate(mContext, R.layout.merge_filter_hourtype_home, this);
        setBackgroundResource(android.R.color.white);



        ButterKnife.bind(this, DoubleHomeHourTypeGridView.this);

        initAdapter(context);
    }


    private void initAdapter(final Context context) {

        // Confirm does nothing unless a filter-done listener is set. When one is set, filterView
        // must also be set, because hide is called on it after the listener runs.
        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onFilterDoneListener != null) {
                    if(maccountSelectData.size() == 0 && msalarySelectData.size() == 0){
                        salaryType = "2";
                    }
                    onFilterDoneListener.onItemFilterClick(mMobileSelectData, mBottomSelectData, msalarySelectData, maccountSelectData, salaryType);
                    filterView.hide();
                }
            }
        });
        // Reset empties all four selections, refreshes every grid and reloads the month salary
        // options. Every adapter must already exist, because each one is called without a null
        // check. If no month options were stored, setsalaryGridList returns early and the salary
        // grid keeps its current options.
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mBottomSelectData.clear();
                mMobileSelectData.clear();
                msalarySelectData.clear();
                salaryType = "2";
                maccountSelectData.clear();
                mMobileTagAdapter.notifyDataSetChanged();
                mBottomTagAdapters.notifyDataSetChanged();
                msalaryTagAdapters.notifyDataSetChanged();
                mMobileTagAdapter.notifyDataSetChanged();
                accountTagAdapter.notifyDataSetChanged();
                setsalaryGridList(maccount_mouthData);
                selecetChange();
                Log.d("chanecancle===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());

            }
        });
    }

    /**
     * Returns early when CommonUtil.isEmpty reports the list empty, so an empty call neither
     * clears the grid nor builds its adapter.
     */
    public void setTopGridData(List<FilterEntity> data) {
        if (CommonUtil.isEmpty(data)) {
            return;
        }
        mMobileData.addAll(data);
        setMobileTagAdapter();
    }


    /**
     * Preselected entries are added before the adapter is built, so the first build shows them as
     * selected. On later calls the adapter is only refreshed.
     */
    public void setTopGridData(List<FilterEntity> data, List<FilterEntity> selectData) {
        if (CommonUtil.isEmpty(data)) {
            return;
        }
        mMobileData.addAll(data);
        mMobileSelectData.addAll(selectData);
        setMobileTagAdapter();
    }


    /**
     * The first call builds the adapter with 4 tags per line and reports the count right away, so
     * a preselection passed to setTopGridData reaches the change listener. Later calls only
     * refresh the grid.
     */
    private void setMobileTagAdapter() {
        if (mMobileTagAdapter == null) {
            mTopGrid.setMode(0);
            mMobileTagAdapter = new StringHomeTagAdapter(mContext, mMobileData, mMobileSelectData,101);
            mMobileTagAdapter.setLineNum(4);
            mTopGrid.setAdapter(mMobileTagAdapter);

            selecetChange();
            mMobileTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> data) {

                    // The list is refilled in place rather than replaced, so the object the
                    // adapter holds and the one confirm sends stay the same.
                    mMobileSelectData.clear();
                    mMobileSelectData.addAll(data);
                    selecetChange();
                    Log.d("chanefuli===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());


                }
            });
        } else {
            mMobileTagAdapter.notifyDataSetChanged();
        }

    }


    private void setHighestEDUTagAdapter() {
        if (mBottomTagAdapters == null) {

            mBottomTagAdapters = new StringHomeTagAdapter(mContext, mBottomData, mBottomSelectData,101);
            mBottomTagAdapters.setLineNum(4);
            mBottomTagAdapters.setSingleSelectModeFalse(false);
            mBottomGrid.setMode(1);
            mBottomGrid.setAdapter(mBottomTagAdapters);
            mBottomTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> data) {
                    mBottomSelectData.clear();
                    mBottomSelectData.addAll(data);
                    selecetChange();

                    Log.d("chanexueli===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size() + maccountSelectData.size());
                }
            });

        } else {
            mBottomTagAdapters.notifyDataSetChanged();
        }
    }

    /**
     * Builds the settlement grid once, with 4 tags per line. Its tap callback also swaps the
     * salary options to match the chosen entry.
     */
    private void setAccountType() {
        if (accountTagAdapter == null) {

            accountTagAdapter = new StringHomeTagAdapter(mContext, maccountData, maccountSelectData,101);
            accountTagAdapter.setLineNum(4);
            accountTagAdapter.setSingleSelectModeFalse(false);
            grid_jiesuan.setMode(1);
            grid_jiesuan.setAdapter(accountTagAdapter);
            accountTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> data) {
                    maccountSelectData.clear();
                    maccountSelectData.addAll(data);
                    selecetChange();

                    Log.d("chanexueli===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size() + maccountSelectData.size());

                    // Clearing the settlement selection leaves both the salary options and
                    // salaryType as they were.
                    if (CommonUtil.isEmpty(data)) {
                        return;
                    }
                    // Only the first selected entry decides the salary list. Its key picks the
                    // month, hour or day set, and its value becomes salaryType. Any other key
                    // changes nothing.
                    FilterEntity filter = data.get(0);

                    // switch the salary options to match the chosen settlement period
                    if (filter != null) {
                        String key = filter.getKey();
                        switch (key) {
                            case "按月结":
                                salaryType = filter.getValue();
                                setsalaryGridList(maccount_mouthData);
                                break;
                            case "按小时结":
                                salaryType = filter.getValue();
                                setsalaryGridList(maccount_HourData);
                                break;
                            case "按天结":
                                salaryType = filter.getValue();
                                setsalaryGridList(maccount_DayData);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

        } else {
            accountTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the salary grid with 3 tags per line. It is normally reached through
     * setsalaryGridList, which nulls the adapter first so that this branch runs again.
     */
    private void setSalaryTagAdapter() {
        if (msalaryTagAdapters == null) {

            msalaryTagAdapters = new StringHomeTagAdapter(mContext, msalaryData, msalarySelectData,101);
            msalaryTagAdapters.setLineNum(3);
            msalaryTagAdapters.setSingleSelectModeFalse(false);
            mGridSalary.setMode(1);
            mGridSalary.setAdapter(msalaryTagAdapters);
            msalaryTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> data) {
                    msalarySelectData.clear();
                    msalarySelectData.addAll(data);
                    selecetChange();

                    Log.d("chanexinzi===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size() + maccountSelectData.size());
                }
            });

        } else {
            msalaryTagAdapters.notifyDataSetChanged();
        }
    }


    /**
     * Unlike the reset button, this leaves the settlement selection, salaryType and salary options
     * untouched. The top, bottom and salary adapters must already exist.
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
     * Reports the sum of the four selection sizes. For example, 1 top, 2 bottom, 1 salary and 1
     * settlement gives 5.
     */
    private void selecetChange() {
        if (onSelectChangeListener != null) {
            Log.d("chaneshezhi===", "" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size()+maccountSelectData.size());
            onSelectChangeListener.change(mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size()+maccountSelectData.size());
        }
    }


    public void setBottomGridList(List<FilterEntity> data) {
        if (CommonUtil.isEmpty(data)) {
            return;
        }

        mBottomData.addAll(data);
        setHighestEDUTagAdapter();
    }

    /**
     * Replaces the salary options instead of appending to them: it clears the options and the
     * selection, drops the adapter, rebuilds it over the new list and reports the count. For
     * example, with 1 top, 2 salary and 1 settlement selected, switching to the day list reports
     * 2.
     */
    public void setsalaryGridList(List<FilterEntity> data) {
        if (CommonUtil.isEmpty(data)) {
            return;
        }
        msalarySelectData.clear();
        msalaryData.clear();
        msalaryData.addAll(data);
        msalaryTagAdapters = null;
        setSalaryTagAdapter();
        selecetChange();
    }

    public void setaccountGridList(List<FilterEntity> data) {
        if (CommonUtil.isEmpty(data)) {
            return;
        }
        maccountData.addAll(data);

        setAccountType();
    }

    /**
     * Only stores the month salary options. They appear when the monthly settlement tag is picked
     * or the reset button is pressed.
     */
    public void setchoosesalaryGridList(List<FilterEntity> data) {
        if (CommonUtil.isEmpty(data)) {
            return;
        }
        maccount_mouthData.addAll(data);

    }

    public void setDayType(List<FilterEntity> data) {
        if (CommonUtil.isEmpty(data)) {
            return;
        }
        maccount_DayData.addAll(data);

    }

    /**
     * Like setDayType, this only stores options. They reach the salary grid only when the hourly
     * settlement tag is picked.
     */
    public void setHourType(List<FilterEntity> data) {
        if (CommonUtil.isEmpty(data)) {
            return;
        }
        maccount_HourData.addAll(data);

    }


    public void setOnFilterDoneListener(FilterHomeHourTypeView.OnItemFilterClickListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Receives the total number of selected tags across all four grids, recomputed after every
     * change.
     */
    public interface OnSelectChangeListener {
        void change(int size);
    }

}
