/*
 * A white scrolling filter panel with three tag grids: the top grid takes several choices, while
 * the bottom and salary grids each take one. Each grid's select listener turns the chosen labels
 * into one of three string fields. The confirm handler sends those strings to the filter-done
 * listener and hides the filter view. Cancel clears the strings and two stored keys. Callers fill
 * the grids through the set methods, and must set filterView whenever they set a listener, because
 * confirm calls hide on it.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.library.FlowTagLayout;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.library.OnTagSelectListener;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.library.TagAdapter;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterView;
import com.renmezo.youlan.mvp.view.dropmenu.entity.FilterUrl;
import com.renmezo.youlan.util.AbSharedUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class DoubleGridView extends ScrollView implements View.OnClickListener {
    /**
     * This panel is hidden after a choice is confirmed.
     */
    private FilterView filterView;

    /**
     * The value is only stored: the adapters are built during construction, before any caller can
     * run this, so a later call does not reach them.
     */
    public void setPositions(int positions) {
        this.positions = positions;
    }

    private int positions;

    public void setFilterView(FilterView filterView) {
        this.filterView = filterView;
    }

    /**
     * These fields are filled by ButterKnife.bind in init and stay null until then.
     */
    @Bind(R.id.grid_top)
    FlowTagLayout mTopGrid;
    @Bind(R.id.grid_bottom)
    FlowTagLayout mBottomGrid;
    @Bind(R.id.grid_salary)
    FlowTagLayout mGridSalary;
    @Bind(R.id.bt_confirm)
    Button bt_confirm;
    @Bind(R.id.btn_cancel)
    Button btn_cancel;

    /**
     * Adapter for the top grid, which allows multiple selections.
     */
    private TagAdapter<String> mMobileTagAdapter;
    private TagAdapter<String> mAdapters;
    private TagAdapter<String> msalaryAdapters;

    private TagAdapter<String> mBottomAdapters;

    private SimpleTextAdapter<String> mTopAdapter;
    private SimpleTextAdapter<String> mBottomAdapter;

    private OnFilterDoneListener onFilterDoneListener;
    /**
     * The current selection text of the top, bottom and salary grids; each starts empty and is
     * read by the confirm handler.
     */
    private String value = "";
    private String valuebootom = "";
    private String valuesalary = "";

    public DoubleGridView(Context context) {
        this(context, null);
    }

    public DoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Steps run in order: inflate, then bind the views, then initAdapter. Adapters and listeners
     * can only attach once the bound fields exist.
     */
    private void init(final Context context) {
        inflate(context, R.layout.merge_filter_third, this);
        setBackgroundResource(android.R.color.white);
        ButterKnife.bind(this, this);
        bt_confirm.setOnClickListener(this);
        initAdapter(context);
    }

    private void initAdapter(final Context context) {
        // positions is still 0 here, because this runs from the constructor; the salary adapter is
        // given 100 instead.
        mMobileTagAdapter = new TagAdapter<>(context, positions);
        mBottomAdapters = new TagAdapter<>(context, positions);
        msalaryAdapters = new TagAdapter<>(context, 100);
        mTopGrid.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        mTopGrid.setAdapter(mMobileTagAdapter);

        mBottomGrid.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mBottomGrid.setAdapter(mBottomAdapters);
        mGridSalary.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mGridSalary.setAdapter(msalaryAdapters);
        // Replaces the listener set in init, so the confirm button runs this handler and not the
        // view's own onClick.
        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onFilterDoneListener != null) {
                    // Passes the fixed code 3 with the top, bottom and salary strings, in that
                    // order. With no listener set, nothing is sent and the panel stays open.
                    onFilterDoneListener.onFilterDone(3, value, valuebootom, valuesalary);
                    filterView.hide();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Resets the three grids, the captured strings and the stored "nature" and
                // "server" values.
                value = "";
                valuebootom = "";
                valuesalary = "";
                // isSelectedPosition(0) is called on the top and bottom adapters only; after that,
                // all three adapters are notified so their grids redraw.
                mMobileTagAdapter.isSelectedPosition(0);
                mBottomAdapters.isSelectedPosition(0);
                mMobileTagAdapter.notifyDataSetChanged();
                mBottomAdapters.notifyDataSetChanged();
                msalaryAdapters.notifyDataSetChanged();
                AbSharedUtil.putString(context, "nature", "");
                AbSharedUtil.putString(context, "server", "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTopGrid.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Labels are joined with commas, so selecting "A" and "B" gives "A,B". A null
                // or empty selection yields "".
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder tip = new StringBuilder();
                    for (int index : selectedList) {
                        tip.append(tip.length() > 0 ? "," : "").append(parent.getAdapter().getItem(index));
                    }
                    value = tip.toString();
                } else {
                    value = "";
                }
            }
        });
        mBottomGrid.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Labels are joined with no separator, and appending "" adds nothing, so indices
                // for "A" and "B" would give "AB".
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder tip = new StringBuilder();
                    for (int index : selectedList) {
                        tip.append(parent.getAdapter().getItem(index)).append("");
                    }
                    valuebootom = tip.toString();
                } else {
                    valuebootom = "";
                }
            }
        });

        mGridSalary.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Built the same way as the bottom grid: labels are concatenated with no
                // separator, and an empty or null selection gives "".
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder tip = new StringBuilder();
                    for (int index : selectedList) {
                        tip.append(parent.getAdapter().getItem(index)).append("");
                    }
                    valuesalary = tip.toString();
                } else {
                    valuesalary = "";
                }
            }
        });
    }

    /**
     * A null or empty list is ignored and the current items stay; otherwise the list goes to the
     * top adapter through onlyAddAll.
     */
    public void setTopGridData(List<String> list) {
        if (CommonUtil.isEmpty(list)) return;

        mMobileTagAdapter.onlyAddAll(list);
    }

    /**
     * Same rule as for the top grid: empty or null input is skipped, and any other list goes to
     * the bottom adapter.
     */
    public void setBottomGridList(List<String> list) {
        if (CommonUtil.isEmpty(list)) return;

        mBottomAdapters.onlyAddAll(list);
    }

    /**
     * Same rule: empty or null input is skipped, and any other list goes to the salary adapter.
     */
    public void setsalaryGridList(List<String> list) {
        if (CommonUtil.isEmpty(list)) return;

        msalaryAdapters.onlyAddAll(list);
    }

    /**
     * bt_confirm no longer calls this once initAdapter has replaced its listener.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FilterUrl.instance().doubleGridTop = value;
        // Both shared FilterUrl fields get the top-grid string, and the listener below receives
        // empty strings rather than the selections.
        FilterUrl.instance().doubleGridBottom = value;


        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(3, "", "", "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The panel keeps this listener, and confirm checks it for null before sending results.
     */
    public void setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
    }
}
