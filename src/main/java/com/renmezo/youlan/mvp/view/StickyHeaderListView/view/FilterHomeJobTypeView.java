/*
 * Runs a four-tab job filter bar (sort, address, feature and more) with a drop-down panel and a
 * dimming mask beneath it. A tab tap only reports its index 0 to 3 through OnFilterClickListener,
 * and the host is expected to call showFilterLayout with that index, which swaps the panel content
 * and opens it. Sort and address use single-choice lists built from the FilterHomeJobData passed
 * to setFilterData. Feature and more use grid views that are built the first time their tab opens,
 * and the selection counts those grids report drive the tab labels and highlights. Picking a list
 * item or tapping the mask calls hide(), which recomputes every tab highlight and reports the
 * close through hideChange, so setFilterData and setHideChange must come before the first
 * showFilterLayout.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeJobData;
import com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleHomeFeatureGridView;
import com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleHomeJobGridView;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the four tabs, the mask and the panel containers, all
 * registered in initListener, and onClick tells them apart by view id.
 */
public class FilterHomeJobTypeView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.fl_parent)
    FrameLayout flParent;

    /**
     * Receives the tapped tab index; this view never opens the panel by itself when a tab is
     * tapped.
     */
    private OnFilterClickListener onFilterClickListener;

    private Context mContext;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;

    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.lin_left)
    LinearLayout mLInLeft;
    @BindView(R.id.lin_right)
    LinearLayout mLInRight;
    @BindView(R.id.rl_feature)
    RelativeLayout rlFeature;


    @BindView(R.id.view_mask_bg)
    View viewMaskBg;

    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;

    @BindView(R.id.lv_address)
    ListView lvAddress;

    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;

    @BindView(R.id.tv_sort)
    TextView tvSort;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_feature)
    TextView tvFeature;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private FilterHomeJobData filterData;

    /**
     * Measured height of the content panel, captured in show() after layout and used as the slide
     * offset by both animations; it stays 0 until show() has run once.
     */
    private int panelHeight;

    /**
     * Lets showFilterLayout skip show() while the panel is open, so switching tabs only swaps the
     * content and does not animate again.
     */
    private boolean isShowing = false;
    /**
     * Selection count of the more grid, set by setFilterAdapter or by the grid's change callback;
     * a nonzero value highlights the more tab in resetFilterStatus.
     */
    private int filterSelectNum;
    /**
     * Selection count of the feature grid, written only by that grid's change callback.
     */
    private int featureSelectNum;
    private OnFilterDoneListener onFeatureDoneListener;
    private OnItemFeatureClickListener onItemFeatureClickListener;
    /**
     * A null value means no sort choice is recorded, and resetFilterStatus treats that as
     * unfiltered.
     */
    private FilterEntity selectedSortEntity;
    private FilterEntity selectedAddressEntity;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemAddressClickListener onItemAddressClickListener;
    private OnItemMoreClickListener onItemMoreClickListener;
    private FilterOneHomeAdapter sortAdapter;
    private FilterOneHomeAdapter addressAdapter;
    private OnFilterDoneListener onMoreDoneListener;
    /**
     * The preselected items from setFilterAdapter; they are read only when createDoubleGrid builds
     * the more grid, so they have no effect once that grid exists.
     */
    private boolean mIsSelectItems;
    private List<FilterEntity> mSelectItems;
    /**
     * Built on the first feature open and kept afterwards, so a non-null value also means the
     * feature tab has been opened at least once.
     */
    private DoubleHomeFeatureGridView featureGridView;
    private DoubleHomeJobGridView moreGridView;
    private boolean isChange;
    /**
     * Told change(false) when the panel opens and change(true) when it closes; it must be set
     * before show() or hide() run, because both call it directly.
     */
    private hideChange hideChange;

    public void setChange(boolean change) {
        isChange = change;
    }

    public FilterHomeJobTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterHomeJobTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Index of the last tapped tab, or -1 before any tab tap.
     */
    private int filterPosition = -1;

    /**
     * The steps run in order: the layout is inflated and bound before initView touches the bound
     * fields, and the listeners are attached last.
     */
    private void init(Context context) {
        mContext = context;
        // Passing this as root attaches the inflated layout as children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout_home_type, this);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
    }

    private void initView() {
        viewMaskBg.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(viewMaskBg, GONE);
        llContentListView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(llContentListView, GONE);
        // The address label starts from the stored "cityName" preference and falls back to the
        // fixed label when that preference is empty.
        if (!StringUtils.isEmpty(AbSharedUtil.getString(mContext, "cityName"))) {
            tvAddress.setText(AbSharedUtil.getString(mContext, "cityName"));
        } else {
            tvAddress.setText("全上海");
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContentListView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        DensityUtil.getWindowManger(mContext).getDefaultDisplay().getMetrics(dm);
        // The division happens before the multiplication, so a 1920 px screen gives 640 * 2 = 1280
        // px, and a 1921 px screen also gives 1280 px.
        layoutParams.height = (dm.heightPixels / 3) * 2;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        llContentListView.setLayoutParams(layoutParams);
    }

    private void initListener() {
        llSort.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlFeature.setOnClickListener(this);
        llMore.setOnClickListener(this);
        mLInLeft.setOnClickListener(this);
        mLInRight.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // A tap on the panel container outside the list rows closes the panel the same way the
        // mask does, while taps on rows go to the item listeners.
        llContentListView.setOnClickListener(this);
    }

    private void initData() {

    }

    /**
     * Each list is reset only when its adapter exists and a choice is recorded; the first entry is
     * marked in the adapter, the label is restored and the recorded choice goes back to null. A
     * grid is reset only when its selection count is nonzero, and that count is not changed here.
     */
    public void resetAllFilterData() {
        if (sortAdapter != null && selectedSortEntity != null) {
            // Marks the first entry in the adapter so that the list shows it checked on the next
            // open.
            selectedSortEntity = filterData.getSorts().get(0);
            sortAdapter.setSelectedEntity(selectedSortEntity);
            tvSort.setText("默认排序");
            tvSort.setSelected(false);
            setTvDrawableRight(false);
            // Setting the choice back to null afterwards makes resetFilterStatus treat sort as
            // unfiltered, even though the adapter still marks the first entry.
            selectedSortEntity = null;
        }
        if (addressAdapter != null && selectedAddressEntity != null) {
            selectedAddressEntity = filterData.getAddress().get(0);
            addressAdapter.setSelectedEntity(selectedAddressEntity);
            // The address label is reset from getKey() of the first entry, as item clicks and
            // updateAddress() do.
            tvAddress.setText(selectedAddressEntity.getKey());
            tvAddress.setSelected(false);
            selectedAddressEntity = null;
        }
        if (featureGridView != null && featureSelectNum != 0) {
            featureGridView.resetFilterData();
            tvFeature.setSelected(false);
        }
        if (moreGridView != null && filterSelectNum != 0) {
            moreGridView.resetFilterData();
            tvMore.setSelected(false);
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
     * first from the drawable's minimum size.
     */
    public void setTvDrawableRight(boolean isSelected) {
        Drawable selectedDrawable;
        if (!isSelected) {
            selectedDrawable = getResources().getDrawable(R.mipmap.home_order);
        } else {
            selectedDrawable = getResources().getDrawable(R.mipmap.home_down_selected);
        }
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        tvSort.setCompoundDrawables(null, null, selectedDrawable, null);
    }

    /**
     * Replaces the address list and shows its first key as the label, so an empty list throws
     * IndexOutOfBoundsException. An existing adapter is refilled from the new list; if no adapter
     * exists yet, it is built from this list on the first address open.
     */
    public void updateAddress(List<FilterEntity> address) {
        filterData.setAddress(address);
        tvAddress.setText(address.get(0).getKey());
        if (addressAdapter != null) {
            addressAdapter.clearAll();
            addressAdapter.addALL(filterData.getAddress());
        }
    }

    /**
     * Only the selected state is recomputed here, never the label text. Sort counts as unfiltered
     * when its choice is null or equals the default-sort label, and address counts as unfiltered
     * when its choice is null or its key contains "全". The feature and more tabs count as
     * unfiltered when their grid is missing or their count is 0. This runs on every open and
     * close, which clears the highlight a tab setter placed on the open tab.
     */
    public void resetFilterStatus() {

        //排序
        if (selectedSortEntity == null || TextUtils.equals(selectedSortEntity.getKey(), "默认排序")) {
            //未筛选
            tvSort.setSelected(false);
            setTvDrawableRight(false);
        } else {
            //已筛选
            tvSort.setSelected(true);
            setTvDrawableRight(true);
        }
        //地址
        if (selectedAddressEntity == null || selectedAddressEntity.getKey().contains("全")) {
            //未筛选
            tvAddress.setSelected(false);
        } else {
            //已筛选
            tvAddress.setSelected(true);
        }
        //热门
        if (featureGridView == null || featureSelectNum == 0) {
            //未筛选
            tvFeature.setSelected(false);
        } else {
            //已筛选
            tvFeature.setSelected(true);
        }
        //更多
        if (moreGridView == null || filterSelectNum == 0) {
            //未筛选
            tvMore.setSelected(false);
        } else {
            //已筛选
            tvMore.setSelected(true);
        }
    }


    /**
     * Recomputes the tab highlights and then closes the panel; hide() runs resetFilterStatus again
     * itself.
     */
    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }

    /**
     * Positions 0 to 3 select sort, address, feature and more. Any other value leaves the panel
     * content unchanged but still opens the panel. The reset runs first so the previously open tab
     * loses its highlight before the new tab's setter highlights itself.
     */
    public void showFilterLayout(int position) {
        resetFilterStatus();
        switch (position) {
            case 0:
                setSortAdapter();
                break;
            case 1:
                setAddressAdapter();
                break;
            case 2:
                setFeatureAdapter();
                break;
            case 3:
                setMoreAdapter();
                break;
        }

        // When the panel is already open, only the content changes, and no second layout listener
        // or animation is started.
        if (isShowing) {
            return;
        }
        show();
    }

    /**
     * Shows only the sort list. The adapter and its item listener are created once from
     * filterData, so filterData must be set before the first sort open; later opens only redraw
     * the list.
     */
    public void setSortAdapter() {
        tvSort.setSelected(true);
        setTvDrawableRight(true);
        lvAddress.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(lvAddress, GONE);
        mLInLeft.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLInLeft, GONE);
        mLInRight.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLInRight, GONE);
        lvLeft.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(lvLeft, GONE);
        lvRight.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(lvRight, VISIBLE);
        if (sortAdapter == null) {
            sortAdapter = new FilterOneHomeAdapter(mContext, filterData.getSorts());
            lvRight.setAdapter(sortAdapter);
            // On the first build, when no entry is flagged selected, the first entry becomes the
            // recorded choice. When some entry is flagged, the choice stays null and the tab reads
            // as unfiltered.
            if (filterData.getSorts() != null && !filterData.getSorts().isEmpty()) {
                boolean mIsSelected = false;
                for (int i = 0; i < filterData.getSorts().size(); i++) {
                    if (filterData.getSorts().get(i).isSelected()) {
                        mIsSelected = true;
                    }
                }
                if (!mIsSelected) {
                    selectedSortEntity = filterData.getSorts().get(0);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                }
            }
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // The position indexes filterData.getSorts() directly, so it assumes the
                    // adapter still shows that same list.
                    selectedSortEntity = filterData.getSorts().get(position);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                    // The "智能排序" key leaves the tab unhighlighted with the plain arrow, any other
                    // key highlights it, and both branches copy the key into the label.
                    if (TextUtils.equals(selectedSortEntity.getKey(), "智能排序")) {
                        //未筛选
                        tvSort.setText(selectedSortEntity.getKey());
                        tvSort.setSelected(false);
                        setTvDrawableRight(false);
                    } else {
                        //已筛选
                        tvSort.setText(selectedSortEntity.getKey());
                        tvSort.setSelected(true);
                        setTvDrawableRight(true);
                    }
                    // hide() reruns resetFilterStatus, so the highlight left afterwards is
                    // whatever that method derives from selectedSortEntity; the listener is called
                    // after the panel has closed.
                    hide();
                    if (onItemSortClickListener != null) {
                        onItemSortClickListener.onItemSortClick(selectedSortEntity);
                    }
                }
            });
        } else {
            // Redraws the list so a selection changed elsewhere, for example by
            // resetAllFilterData, shows up.
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same pattern as setSortAdapter for lvAddress: it shows only the address list and
     * builds the adapter and listener once from filterData.getAddress().
     */
    public void setAddressAdapter() {
        tvAddress.setSelected(true);
        mLInLeft.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLInLeft, GONE);
        mLInRight.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLInRight, GONE);
        lvLeft.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(lvLeft, GONE);
        lvRight.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(lvRight, GONE);
        lvAddress.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(lvAddress, VISIBLE);
        if (addressAdapter == null) {
            addressAdapter = new FilterOneHomeAdapter(mContext, filterData.getAddress());
            lvAddress.setAdapter(addressAdapter);
            if (filterData.getAddress() != null && !filterData.getAddress().isEmpty()) {
                boolean mIsSelected = false;
                for (int i = 0; i < filterData.getAddress().size(); i++) {
                    if (filterData.getAddress().get(i).isSelected()) {
                        mIsSelected = true;
                    }
                }
                // When no address entry is flagged selected, the first one is recorded as the
                // choice and marked in the adapter.
                if (!mIsSelected) {
                    selectedAddressEntity = filterData.getAddress().get(0);
                    addressAdapter.setSelectedEntity(selectedAddressEntity);
                }
            }
            lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    selectedAddressEntity = filterData.getAddress().get(position);
                    addressAdapter.setSelectedEntity(selectedAddressEntity);
                    // A key containing "全", such as the fallback city label, counts as unfiltered;
                    // any other key highlights the tab.
                    if (selectedAddressEntity.getKey().contains("全")) {
                        //未筛选
                        tvAddress.setText(selectedAddressEntity.getKey());
                        tvAddress.setSelected(false);
                    } else {
                        //已筛选
                        tvAddress.setText(selectedAddressEntity.getKey());
                        tvAddress.setSelected(true);
                    }
                    // Closes the panel before reporting the chosen entity to the host.
                    hide();
                    if (onItemAddressClickListener != null) {
                        onItemAddressClickListener.onItemAddressClick(selectedAddressEntity);
                    }
                }
            });
        } else {
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 热门
     */
    private void setFeatureAdapter() {
        // Shows the right container, which holds the feature grid, and hides the sort and address
        // lists.
        tvFeature.setSelected(true);
        lvAddress.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(lvAddress, GONE);
        mLInRight.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLInRight, VISIBLE);
        mLInLeft.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLInLeft, GONE);
        lvRight.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(lvRight, GONE);
        // The grid is added only on the first open; afterwards the same instance stays, with its
        // selections, and the container is cleared just before that single add.
        if (featureGridView == null) {
            mLInRight.removeAllViews();
            mLInRight.addView(createFeatureDoubleGrid());
        }
    }

    /**
     * 更多
     */
    private void setMoreAdapter() {
        // Shows the left container, which holds the more grid, and hides the right container and
        // the sort list.
        tvMore.setSelected(true);
        mLInRight.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLInRight, GONE);
        mLInLeft.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLInLeft, VISIBLE);
        lvRight.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(lvRight, GONE);
        // The more grid is built once, on whichever comes first: this open or setFilterAdapter.
        if (moreGridView == null) {
            mLInLeft.removeAllViews();
            mLInLeft.addView(createDoubleGrid());
        }
    }

    /**
     * Null or empty input is ignored entirely. Otherwise the items are stored for the grid and
     * their count goes into the label, so three items give "更多(3)" with the tab highlighted.
     */
    public void setFilterAdapter(List<FilterEntity> selectItems) {
        if (selectItems != null && selectItems.size() > 0) {
            mIsSelectItems = true;
            mSelectItems = selectItems;
            filterSelectNum = mSelectItems.size();
            if (filterSelectNum != 0) {
                tvMore.setText("更多(" + filterSelectNum + ")");
                tvMore.setSelected(true);
            } else {
                tvMore.setText("更多");
                tvMore.setSelected(false);
            }
            // Builds the grid now, while mIsSelectItems is set, so the preselection reaches it; if
            // the grid already exists, only the label and the count change.
            mLInLeft.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mLInLeft, VISIBLE);
            lvRight.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(lvRight, GONE);
            if (moreGridView == null) {
                mLInLeft.removeAllViews();
                mLInLeft.addView(createDoubleGrid());
            }
        }
    }

    /**
     * Builds the feature grid with four fixed options whose values are "1" to "4" and attaches
     * this view to it.
     */
    private View createFeatureDoubleGrid() {
        MyApplication.setmNumber(6);
        featureGridView = new DoubleHomeFeatureGridView(mContext);
        featureGridView.setPositions(100);
        List<FilterEntity> featureEntities = new ArrayList<>();
        featureEntities.add(new FilterEntity("日结", "1"));
        featureEntities.add(new FilterEntity("小时工", "2"));
        featureEntities.add(new FilterEntity("高返费", "3"));
        featureEntities.add(new FilterEntity("人气高", "4"));
        featureGridView.setFilterView(this);
        featureGridView.setFeatureGridData(featureEntities);
        // The listener is captured when the grid is built, so a later
        // setOnItemFeatureClickListener does not reach an existing grid.
        featureGridView.setOnFeatureDoneListener(onItemFeatureClickListener);

        // The grid reports its selection count; a nonzero count highlights the feature tab, and 0
        // clears the highlight.
        featureGridView.setOnSelectChangeListener(new DoubleHomeFeatureGridView.OnSelectChangeListener() {
            @Override
            public void change(int no) {
                Log.d("changefliter====", "" + no);
                featureSelectNum = no;
                if (featureSelectNum != 0) {
                    //已筛选
                    tvFeature.setSelected(true);
                } else {
                    //未筛选
                    tvFeature.setSelected(false);
                }
            }
        });
        return featureGridView;
    }

    public DoubleHomeFeatureGridView getDoubleHomeFeatureGridView() {
        return featureGridView;
    }

    /**
     * Builds the more grid from fixed lists in which each key is the shown label and each value is
     * what the grid passes on; some differ, such as "包住宿" mapping to "包住".
     */
    private View createDoubleGrid() {
        MyApplication.setmNumber(6);
        moreGridView = new DoubleHomeJobGridView(mContext);
        moreGridView.setPositions(100);
        List<FilterEntity> jobEntities = new ArrayList<>();
        jobEntities.add(new FilterEntity("普工", "普工"));
        jobEntities.add(new FilterEntity("客服", "客服"));
        jobEntities.add(new FilterEntity("销售", "销售"));
        jobEntities.add(new FilterEntity("服务员", "服务员"));
        jobEntities.add(new FilterEntity("物流仓储", "物流仓储"));
        jobEntities.add(new FilterEntity("司机", "司机"));
        jobEntities.add(new FilterEntity("车床工", "车床工"));
        jobEntities.add(new FilterEntity("机修汽修", "机修汽修"));
        jobEntities.add(new FilterEntity("电焊工", "电焊工"));
        jobEntities.add(new FilterEntity("营业员", "营业员"));
        jobEntities.add(new FilterEntity("市场公关", "市场公关"));
        jobEntities.add(new FilterEntity("财务会计", "财务会计"));
        jobEntities.add(new FilterEntity("行政后勤", "行政后勤"));
        jobEntities.add(new FilterEntity("贸易采购", "贸易采购"));
        jobEntities.add(new FilterEntity("建筑工", "建筑工"));
        jobEntities.add(new FilterEntity("后厨", "后厨"));
        jobEntities.add(new FilterEntity("家政保洁", "家政保洁"));
        jobEntities.add(new FilterEntity("印刷工", "印刷工"));
        jobEntities.add(new FilterEntity("纺织工", "纺织工"));
        jobEntities.add(new FilterEntity("其它", "其它"));
        List<FilterEntity> welfareEntities = new ArrayList<>();
        welfareEntities.add(new FilterEntity("包住宿", "包住"));
        welfareEntities.add(new FilterEntity("包用餐", "包吃"));
        welfareEntities.add(new FilterEntity("缴纳社保", "缴纳社保"));
        welfareEntities.add(new FilterEntity("免费体检", "免费体检"));
        welfareEntities.add(new FilterEntity("用餐补贴", "餐补"));
        welfareEntities.add(new FilterEntity("住房补贴", "住房补贴"));
        welfareEntities.add(new FilterEntity("班车接送", "班车"));
        List<FilterEntity> eList = new ArrayList<>();
        eList.add(new FilterEntity("学历不限", "学历不限"));
        eList.add(new FilterEntity("初中", "初中"));
        eList.add(new FilterEntity("高中", "高中"));
        eList.add(new FilterEntity("中专/技校", "中专/技校"));
        eList.add(new FilterEntity("大专", "大专"));
        eList.add(new FilterEntity("本科及以上", "本科及以上"));
        List<FilterEntity> salaryKids = new ArrayList<>();
        salaryKids.add(new FilterEntity("按月结", "2"));
        salaryKids.add(new FilterEntity("按天结", "4"));
        salaryKids.add(new FilterEntity("按小时结", "5"));
        List<FilterEntity> juliEntities = new ArrayList<>();
        // The "薪资不限" choice carries the four-letter string "null", not a Java null. The open top
        // range carries only its lower bound, as in "8000".
        juliEntities.add(new FilterEntity("薪资不限", "null"));
        juliEntities.add(new FilterEntity("2000以下", "0~2000"));
        juliEntities.add(new FilterEntity("2000~3000", "2000~3000"));
        juliEntities.add(new FilterEntity("3000~4000", "3000~4000"));
        juliEntities.add(new FilterEntity("4000~5000", "4000~5000"));
        juliEntities.add(new FilterEntity("5000~6000", "5000~6000"));
        juliEntities.add(new FilterEntity("6000~7000", "6000~7000"));
        juliEntities.add(new FilterEntity("7000~8000", "7000~8000"));
        juliEntities.add(new FilterEntity("8000以上", "8000"));
        List<FilterEntity> selectJuliEntities = new ArrayList<>();
        selectJuliEntities.add(new FilterEntity("薪资不限", "null"));
        selectJuliEntities.add(new FilterEntity("100以下", "0~100"));
        selectJuliEntities.add(new FilterEntity("100~150", "100~150"));
        selectJuliEntities.add(new FilterEntity("150~200", "150~200"));
        selectJuliEntities.add(new FilterEntity("200~250", "200~250"));
        selectJuliEntities.add(new FilterEntity("250~300", "250~300"));
        selectJuliEntities.add(new FilterEntity("300以上", "300"));
        List<FilterEntity> hourKids = new ArrayList<>();
        hourKids.add(new FilterEntity("薪资不限", "null"));
        hourKids.add(new FilterEntity("10以下", "0~10"));
        hourKids.add(new FilterEntity("10~15", "10~15"));
        hourKids.add(new FilterEntity("15~20", "15~20"));
        hourKids.add(new FilterEntity("20~25", "20~25"));
        hourKids.add(new FilterEntity("25~30", "25~30"));
        hourKids.add(new FilterEntity("30以上", "30"));
        moreGridView.setFilterView(this);
        moreGridView.setJobGridData(jobEntities);
        // The stored preselection is applied only if setFilterAdapter ran before this build.
        if (mIsSelectItems) {
            moreGridView.setTopGridData(welfareEntities, mSelectItems);
        } else {
            moreGridView.setTopGridData(welfareEntities);
        }
        moreGridView.setBottomGridList(eList);
        moreGridView.setsalaryGridList(juliEntities);
        moreGridView.setaccountGridList(salaryKids);
        // The same monthly range list instance is handed to both setsalaryGridList and
        // setchoosesalaryGridList.
        moreGridView.setchoosesalaryGridList(juliEntities);
        moreGridView.setDayType(selectJuliEntities);
        moreGridView.setHourType(hourKids);
        // Like the feature listener, this is captured at build time, so setOnItemMoreClickListener
        // must be called before the more grid is first built.
        moreGridView.setOnMoreDoneListener(onItemMoreClickListener);

        // Mirrors the count into the label, so 2 gives "更多(2)" highlighted and 0 gives the plain
        // label unhighlighted.
        moreGridView.setOnSelectChangeListener(new DoubleHomeJobGridView.OnSelectChangeListener() {
            @Override
            public void change(int no) {
                Log.d("changefliter=", "" + no);
                filterSelectNum = no;

                if (filterSelectNum != 0) {
                    tvMore.setText("更多(" + no + ")");
                    //已筛选
                    tvMore.setSelected(true);
                } else {
                    //未筛选
                    tvMore.setText("更多");
                    tvMore.setSelected(false);
                }
            }
        });
        return moreGridView;
    }

    public DoubleHomeJobGridView getDoubleHomeGridView() {
        return moreGridView;
    }

    /**
     * The mask and panel are made visible first, so they can be laid out and measured before the
     * slide-in starts.
     */
    private void show() {
        this.isShowing = true;
        hideChange.change(false);
        viewMaskBg.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(viewMaskBg, VISIBLE);
        llContentListView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(llContentListView, VISIBLE);
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs once for each show() call.
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The height is known only after layout; a 1280 px panel starts 1280 px above its
                // place and slides to 0 over 200 ms.
                panelHeight = llContentListView.getHeight();
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * Runs the same steps when the panel is already closed. The views go GONE at once, before the
     * slide-out animation starts, and hideChange hears true last.
     */
    public void hide() {
        this.isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(viewMaskBg, GONE);
        llContentListView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(llContentListView, GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
        hideChange.change(true);
    }

    /**
     * Must come before the first sort or address open, because those adapters are built from the
     * lists held at that time.
     */
    public void setFilterData(FilterHomeJobData filterData) {
        this.filterData = filterData;
    }

    /**
     * Drops the data reference, so filterData must be set again before a first-time sort or
     * address open or a resetAllFilterData call that touches the lists.
     */
    public void cleanFilterData(FilterHomeJobData filterData) {
        this.filterData = null;
    }

    public boolean isShowing() {
        return isShowing;
    }


    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * The four tabs only record and report their index. The mask, both grid containers and the
     * panel container close the panel instead.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_sort:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(0);
                }
                break;
            case R.id.rl_address:
                filterPosition = 1;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(1);
                }
                break;
            case R.id.rl_feature:
                filterPosition = 2;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(2);
                }
                break;
            case R.id.ll_more:
                filterPosition = 3;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(3);
                }
                break;
            case R.id.view_mask_bg:
            case R.id.lin_left:
            case R.id.lin_right:
            case R.id.ll_content_list_view:
                hide();
                break;
        }

    }

    /**
     * 点击回调
     */
    public interface OnFilterClickListener {
        /**
         * The position is 0 for sort, 1 for address, 2 for feature and 3 for more, matching
         * showFilterLayout.
         */
        void onFilterClick(int position);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity data);
    }

    public interface OnItemAddressClickListener {
        void onItemAddressClick(FilterEntity data);
    }

    public interface OnItemFeatureClickListener {
        void onItemFeatureClick(List<FilterEntity> list);
    }

    /**
     * DoubleHomeJobGridView invokes this; this view only hands the listener to that grid when it
     * builds it.
     */
    public interface OnItemMoreClickListener {
        void onItemMoreClick(List<FilterEntity> listJobs, List<FilterEntity> listWelfares, List<FilterEntity> listEducations, List<FilterEntity> listSalarys, List<FilterEntity> listDayPersons, String listDayPerson);
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemAddressClickListener(OnItemAddressClickListener onItemAddressClickListener) {
        this.onItemAddressClickListener = onItemAddressClickListener;
    }

    public void setOnItemFeatureClickListener(OnItemFeatureClickListener onItemFeatureClickListener) {
        this.onItemFeatureClickListener = onItemFeatureClickListener;
    }

    public void setOnItemMoreClickListener(OnItemMoreClickListener onItemMoreClickListener) {
        this.onItemMoreClickListener = onItemMoreClickListener;
    }

    public void setOnMoreDoneListener(OnFilterDoneListener onMoreDoneListeners) {
        onMoreDoneListener = onMoreDoneListeners;
    }

    public void setOnFeatureDoneListener(OnFilterDoneListener onFeatureDoneListeners) {
        onFeatureDoneListener = onFeatureDoneListeners;
    }

    public hideChange getHideChange() {
        return hideChange;
    }

    public void setHideChange(hideChange hideChange) {
        this.hideChange = hideChange;
    }

    /**
     * hide is false when the panel opens and true when it closes.
     */
    public interface hideChange {
        void change(boolean hide);
    }

    /**
     * With sortAdapter already null, the sort branch of resetAllFilterData is skipped, so the sort
     * label and choice stay as they were. The next sort open then builds a new adapter and
     * listener from the current filterData sorts, and the panel closes if it is open.
     */
    public void updateSortAdapter() {
        sortAdapter = null;
        resetAllFilterData();
        if (isShowing) {
            hide();
        }
    }
}
