/*
 * A sticky filter header with three tabs (category, sort and a multi-choice filter) and a
 * drop-down panel that slides in from above over a dimming mask. Tab clicks only report the index
 * 0, 1 or 2 through OnFilterClickListener; the panel opens through showFilterLayout, which shows
 * one of three content views: lvLeft for categories, lvRight for sorts, or mLInLeft holding a
 * lazily built DoubleHomeHourTypeGridView. Picking an item updates the tab's label, colour and
 * arrow, closes the panel and notifies the matching item listener. The selected entities,
 * filterSelectNum, isShowing and panelHeight are shared by all these paths. setFilterData must run
 * before the category or sort tab is opened, and setHideChange must run before the panel is shown
 * or hidden.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleHomeHourTypeGridView;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick serves the three tabs and the three dismiss targets (mask, panel, grid container);
 * list rows are handled by the lists' own item listeners.
 */
public class FilterHomeHourTypeView extends LinearLayout implements View.OnClickListener {


    /**
     * Bound views are filled by ButterKnife.bind in init and are null before that call.
     */
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.ll_sort)
    RelativeLayout llSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    /**
     * Category list, shown only when the category tab is active.
     */
    @BindView(R.id.lv_left)
    ListView lvLeft;
    /**
     * Sort list, shown only when the sort tab is active.
     */
    @BindView(R.id.lv_right)
    ListView lvRight;
    /**
     * The sliding panel; its height is fixed in initView and measured again in show for the slide
     * distance.
     */
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    /**
     * Dimming mask behind the panel; visible exactly while the panel is shown.
     */
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;
    /**
     * Container for the filter grid; emptied and refilled only when the grid is first created.
     */
    @BindView(R.id.lin_left)
    LinearLayout mLInLeft;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;

    private Context mContext;
    private FilterHomeData filterData;

    private FilterOneHomeAdapter categoryAdapter;
    private FilterOneHomeAdapter sortAdapter;
    private DoubleHomeHourTypeGridView doubleGridView;

    /**
     * Index of the last tab clicked in onClick, or -1 if no tab has been clicked yet.
     */
    private int filterPosition = -1;
    /**
     * Number of chosen filter options, taken from the grid's change callback or from the size of a
     * preselected list; a non-zero value gives the label "筛选(n)" and the selected filter icon.
     */
    private int filterSelectNum; // 记录筛选的个数

    /**
     * Current choices for the category and sort tabs; null means nothing chosen, or a reset.
     */
    private FilterEntity selectedCategoryEntity;
    private FilterEntity selectedSortEntity;
    private FilterEntity selectedFilterEntity;

    /**
     * Guards show so a second showFilterLayout call swaps the content without replaying the
     * slide-in.
     */
    private boolean isShowing = false;
    /**
     * Slide distance, measured in show after layout; it stays 0 until the panel has been laid out
     * once, so an earlier hide animates by 0.
     */
    private int panelHeight;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Receives false when the panel opens and true when it closes; both show and hide call it
     * directly, so it must be set first.
     */
    private hideChange hideChange;

    private int textColor_select;//选中文字颜色
    private int textColor_default;//默认文字颜色

    /**
     * Preselected filter items; they reach the grid only if setFilterAdapter(List) runs before the
     * grid is created.
     */
    private List<FilterEntity> mSelectItems;// 默认已选的筛选项
    private boolean mIsSelectItems;
    private boolean isChange;

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public FilterHomeHourTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors share init, so the bound views exist as soon as construction ends.
        init(context);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public FilterHomeHourTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the colours are read first, then the layout is inflated and bound, and only
     * then can initView and initListener touch the bound views without a NullPointerException.
     */
    private void init(Context context) {
        this.mContext = context;
        textColor_default = context.getResources().getColor(R.color.font_black_2); // 默认 文本颜色
        textColor_select = mContext.getResources().getColor(R.color.select_ed); // 按下 文本颜色
        // Inflating with this as root attaches the layout to this LinearLayout, so the returned
        // root is this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.view_filter_layout_home, this);
        ButterKnife.bind(this, root);
        initData();
        initView();
        initListener();
    }

    private void initData() {
    }



    /**
     * The panel starts hidden, and its height is set to three quarters of the display height,
     * dividing before multiplying: 1920 gives 480 * 3 = 1440, and 1001 gives 250 * 3 = 750. The
     * cast requires the panel's parent in the layout to be a FrameLayout.
     */
    private void initView() {
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llContentListView.getLayoutParams();
        params.height = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getHeight() / 4 * 3;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llContentListView.setLayoutParams(params);
    }

    /**
     * Taps on the mask, on the panel background or on the grid container close the panel through
     * onClick.
     */
    private void initListener() {
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        mLInLeft.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        llContentListView.setOnClickListener(this);
    }

    /**
     * Puts the tabs back to their placeholder labels and default colours. The category branch
     * needs filterData with at least one category: it highlights the first entry in the adapter,
     * then nulls the field, so the adapter shows the first row while the view reports no choice.
     * The sort branch changes only the tab and leaves the adapter's highlight as it was. The
     * filter branch delegates to the grid and runs only once the grid exists.
     */
    public void resetAllFilterData() {
        if (categoryAdapter != null && selectedCategoryEntity != null) { // 已更新筛选项数据到 筛选视图
            selectedCategoryEntity = filterData.getCategorys().get(0);
            categoryAdapter.setSelectedEntity(selectedCategoryEntity);
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
            tvCategory.setText("职位");
            tvCategory.setTextColor(textColor_default);
            selectedCategoryEntity = null;
        }
        if (selectedSortEntity != null) {
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
            tvSort.setText("排序");
            tvSort.setTextColor(textColor_default);
            selectedSortEntity = null;
        }
        if (doubleGridView != null) {
            doubleGridView.resetFilterData();
            tvFilter.setText("筛选");
            tvFilter.setTextColor(textColor_default);
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }
    }

    /**
     * Sets the closed-state arrows: the selected variant only when a choice exists and is not the
     * default key (不限 for category, 综合排序 for sort), otherwise the default one. The filter icon is
     * not touched here.
     */
    public void resetFilterStatus() {
        if (selectedCategoryEntity != null && !TextUtils.equals(selectedCategoryEntity.getKey(), "不限"))
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_select);
        else
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);

        if (selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "综合排序"))
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_select);
        else
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
    }

    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }

    /**
     * Positions 0 to 2 configure the matching content view; any other value only resets the arrows
     * and still opens an empty panel. If the panel is already open, only the content switches and
     * show is skipped.
     */
    public void showFilterLayout(int position) {
        resetFilterStatus();
        switch (position) {
            case 0:
                setCategoryAdapter();  // 类别
                break;
            case 1:
                setSortAdapter(); // 排序
                break;
            case 2:
                setFilterAdapter(); // 筛选
                break;
        }
        if (isShowing) {
            return;
        }
        show();
    }



    /**
     * Shows lvLeft with an up arrow, highlighted only for a real, non-default choice. The adapter
     * is built once from filterData's category list; later calls reuse it and only refresh it.
     */
    private void setCategoryAdapter() {
        if (selectedCategoryEntity != null && !TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) { // 已选中文本颜色
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow);
            tvCategory.setTextColor(textColor_select);
        } else {
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        lvLeft.setVisibility(View.VISIBLE);
        lvRight.setVisibility(View.GONE);
        mLInLeft.setVisibility(View.GONE);
        if (categoryAdapter == null) {
            categoryAdapter = new FilterOneHomeAdapter(mContext, filterData.getCategorys());
            lvLeft.setAdapter(categoryAdapter);
            if (filterData.getCategorys() != null && !filterData.getCategorys().isEmpty()) {
                boolean hasSelect = false;
                // The loop does not stop at the first match; any entry already marked selected
                // sets hasSelect, and in that case selectedCategoryEntity keeps its current value.
                for (int i = 0; i < filterData.getCategorys().size(); i++) { // 查看是否有选中项
                    if (filterData.getCategorys().get(i).isSelected()) {
                        hasSelect = true;
                    }
                }
                // With no preselected entry, the first category becomes the choice; if that
                // entry's key is 不限, the arrow logic treats it as no choice.
                if (!hasSelect) {
                    // 默认取第一个
                    selectedCategoryEntity = filterData.getCategorys().get(0);
                    categoryAdapter.setSelectedEntity(selectedCategoryEntity);
                }
            }

            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes filterData.getCategorys() directly; this is correct because
                    // the adapter was built on that same list.
                    selectedCategoryEntity = filterData.getCategorys().get(position);
                    categoryAdapter.setSelectedEntity(selectedCategoryEntity);

                    // Picking 不限 restores the placeholder label 职位 instead of showing the key.
                    if (TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {
                        tvCategory.setText("职位");
                        tvCategory.setTextColor(textColor_default);
                    } else {
                        tvCategory.setText(selectedCategoryEntity.getKey());
                        tvCategory.setTextColor(textColor_select);
                    }
                    // Hiding comes before the callback, so the listener already sees isShowing
                    // false and the arrows reset.
                    hide();

                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                    }
                }
            });

        } else {
            categoryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 排序 Adapter
     */
    public void setSortAdapter() {
        // Same scheme as the category tab, using lvRight and filterData's sort list, with 综合排序 as
        // the default key that restores the placeholder 排序.
        if (selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
            ivSortArrow.setImageResource(R.mipmap.home_up_arrow);
            tvSort.setTextColor(textColor_select);
        } else {
            ivSortArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        mLInLeft.setVisibility(View.GONE);
        lvLeft.setVisibility(View.GONE);
        lvRight.setVisibility(View.VISIBLE);
        if (sortAdapter == null) {
            sortAdapter = new FilterOneHomeAdapter(mContext, filterData.getSorts());
            lvRight.setAdapter(sortAdapter);
            if (filterData.getSorts() != null && !filterData.getSorts().isEmpty()) {
                boolean hasSelect = false;
                for (int i = 0; i < filterData.getSorts().size(); i++) {
                    if (filterData.getSorts().get(i).isSelected()) {
                        hasSelect = true;
                    }
                }
                if (!hasSelect) {
                    // With no preselected sort entry, the first one becomes the choice.
                    selectedSortEntity = filterData.getSorts().get(0);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                }
            }
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedSortEntity = filterData.getSorts().get(position);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                    if (TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
                        tvSort.setText("排序");
                        tvSort.setTextColor(textColor_default);
                    } else {
                        tvSort.setText(selectedSortEntity.getKey());
                        tvSort.setTextColor(textColor_select);
                    }
                    // Close the panel first, then report the pick, as in the category list.
                    hide();
                    if (onItemSortClickListener != null) {
                        onItemSortClickListener.onItemSortClick(selectedSortEntity);
                    }
                }
            });
        } else {
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 筛选
     */
    private void setFilterAdapter() {
        // The icon and colour follow filterSelectNum; the grid is built on the first call only, so
        // later openings show the same grid with its choices kept.
        if (filterSelectNum != 0) { // 已选中文本颜色
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
            tvFilter.setTextColor(textColor_select);
        } else {
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }
        mLInLeft.setVisibility(View.VISIBLE);
        lvLeft.setVisibility(View.GONE);
        lvRight.setVisibility(View.GONE);
        if (doubleGridView == null) { // 视图为 null ，才进行数据加载更新
            // Clearing first leaves the grid as the container's only child.
            mLInLeft.removeAllViews();
            mLInLeft.addView(createDoubleGrid());
        }
    }


    /**
     * 默认已选的筛选项
     *
     * @param selectItems 筛选项
     */
    public void setFilterAdapter(List<FilterEntity> selectItems) {

        // A null or empty list does nothing, so it cannot clear an earlier count. Otherwise the
        // label shows the list size (three items give 筛选(3)), and the list is stored for a grid
        // not yet created. If the grid already exists, only the label and visibility change.
        // lvLeft's visibility is left as it was, and the panel is not opened.
        if (selectItems != null && selectItems.size() > 0) {
            mIsSelectItems = true;
            mSelectItems = selectItems;
            filterSelectNum = mSelectItems.size();
            if (filterSelectNum != 0) {
                tvFilter.setText("筛选(" + filterSelectNum + ")");
                tvFilter.setTextColor(textColor_select);
                ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
            } else {
                tvFilter.setText("筛选");
                tvFilter.setTextColor(textColor_default);
                ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
            }
            mLInLeft.setVisibility(View.VISIBLE);
            lvRight.setVisibility(View.GONE);
            if (doubleGridView == null) {
                mLInLeft.removeAllViews();
                mLInLeft.addView(createDoubleGrid());
            }
        }
    }


    /**
     * Builds the filter grid with fixed option lists and wires its callbacks. In each salary entry
     * the second argument is written as a lower-upper range, with an open end such as 8000- for
     * the top band.
     */
    private View createDoubleGrid() {
        MyApplication.setmNumber(6);
        doubleGridView = new DoubleHomeHourTypeGridView(mContext);
        doubleGridView.setPositions(100);

        List<FilterEntity> topGridList = new ArrayList<>();

        topGridList.add(new FilterEntity("包住宿", "包住"));
        topGridList.add(new FilterEntity("包用餐", "包吃"));
        topGridList.add(new FilterEntity("缴纳社保", "缴纳社保"));
        topGridList.add(new FilterEntity("免费体检", "免费体检"));
        topGridList.add(new FilterEntity("用餐补贴", "餐补"));
        topGridList.add(new FilterEntity("住房补贴", "住房补贴"));
        topGridList.add(new FilterEntity("班车接送", "班车"));

        List<FilterEntity> bottomGridList = new ArrayList<>();
        bottomGridList.add(new FilterEntity("学历不限", "不限"));
        bottomGridList.add(new FilterEntity("初中", "初中"));
        bottomGridList.add(new FilterEntity("高中", "高中"));
        bottomGridList.add(new FilterEntity("中专/技校", "中专/技校"));
        bottomGridList.add(new FilterEntity("大专", "大专"));
        bottomGridList.add(new FilterEntity("本科及以上", "本科及以上"));

        List<FilterEntity> accountGridList = new ArrayList<>();
        accountGridList.add(new FilterEntity("按月结", "2"));
        accountGridList.add(new FilterEntity("按天结", "4"));
        accountGridList.add(new FilterEntity("按小时结", "5"));

        List<FilterEntity> salaryGridList = new ArrayList<>();
        salaryGridList.add(new FilterEntity("薪资不限", "0"));
        salaryGridList.add(new FilterEntity("2000以下", "0-2000"));
        salaryGridList.add(new FilterEntity("2000~3000", "2000-3000"));
        salaryGridList.add(new FilterEntity("3000~4000", "3000-4000"));
        salaryGridList.add(new FilterEntity("4000~5000", "4000-5000"));
        salaryGridList.add(new FilterEntity("5000~6000", "5000-6000"));
        salaryGridList.add(new FilterEntity("6000~7000", "6000-7000"));
        salaryGridList.add(new FilterEntity("7000~8000", "7000-8000"));
        salaryGridList.add(new FilterEntity("8000以上", "8000-"));

        List<FilterEntity> dayList = new ArrayList<>();
        dayList.add(new FilterEntity("薪资不限", "0"));
        dayList.add(new FilterEntity("100以下", "0-100"));
        dayList.add(new FilterEntity("100~150", "100-150"));
        dayList.add(new FilterEntity("150~200", "150-200"));
        dayList.add(new FilterEntity("200~250", "200-250"));
        dayList.add(new FilterEntity("250~300", "250-300"));
        dayList.add(new FilterEntity("300以上", "300-"));

        List<FilterEntity> hourList = new ArrayList<>();
        hourList.add(new FilterEntity("薪资不限", "0"));
        hourList.add(new FilterEntity("10以下", "0-10"));
        hourList.add(new FilterEntity("10~15", "10-15"));
        hourList.add(new FilterEntity("15~20", "15-20"));
        hourList.add(new FilterEntity("20~25", "20-25"));
        hourList.add(new FilterEntity("25~30", "25-30"));
        hourList.add(new FilterEntity("30以上", "30-"));

        // Gives the grid a reference back to this view.
        doubleGridView.setFilterView(this);
        // Preselected items are applied only when setFilterAdapter(List) stored them earlier.
        if (mIsSelectItems) {

            doubleGridView.setTopGridData(topGridList, mSelectItems);
        } else {

            doubleGridView.setTopGridData(topGridList);
        }

        doubleGridView.setBottomGridList(bottomGridList);
        doubleGridView.setsalaryGridList(salaryGridList);
        doubleGridView.setaccountGridList(accountGridList);
        // The same salaryGridList instance goes to two setters, so both hold one shared list.
        doubleGridView.setchoosesalaryGridList(salaryGridList);
        doubleGridView.setDayType(dayList);
        doubleGridView.setHourType(hourList);
        // The grid keeps the item-filter listener that was set at creation time; setting the
        // listener later does not reach an existing grid.
        doubleGridView.setOnFilterDoneListener(onItemFilterClickListener);

        // The grid reports its current count of chosen options; a change of 2 gives 筛选(2) in the
        // selected colour, and 0 restores 筛选 with the default colour and icon.
        doubleGridView.setOnSelectChangeListener(new DoubleHomeHourTypeGridView.OnSelectChangeListener() {
            @Override
            public void change(int change) {
                Log.d("changefliter=", change + "");
                filterSelectNum = change;
                if (filterSelectNum != 0) {
                    tvFilter.setText("筛选(" + filterSelectNum + ")");
                    tvFilter.setTextColor(textColor_select);
                    ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
                } else {
                    tvFilter.setText("筛选");
                    tvFilter.setTextColor(textColor_default);
                    ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
                }
            }
        });

        return doubleGridView;
    }

    /**
     * Returns null until the filter content has been built once.
     */
    public DoubleHomeHourTypeGridView getDoubleHomeGridView() {
        return doubleGridView;
    }


    /**
     * Marks the panel open and makes it visible, then waits for a layout pass so getHeight returns
     * the real height before the slide-in (for example, from -1440 to 0 over 200 ms).
     */
    private void show() {
        isShowing = true;
        hideChange.change(false);
        viewMaskBg.setVisibility(View.VISIBLE);
        llContentListView.setVisibility(View.VISIBLE);

        // 布局完成后取得面板高度，再从上方滑入
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not restart the
                // animation.
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();//获取ListView高度
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * Views go to GONE at once and arrows return to the closed state; translationY ends at
     * -panelHeight, and the next show animates from -panelHeight back to 0.
     */
    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
        hideChange.change(true);
    }

    /**
     * 必须设置数据！！！
     *
     * @param filterData
     */
    public void setFilterData(FilterHomeData filterData) {
        this.filterData = filterData;
    }

    /**
     * The argument is not read; filterData is set to null, so setFilterData must run again before
     * any category or sort list is built or clicked.
     */
    public void cleanFilterData(FilterHomeData filterData) {
        this.filterData = null;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * Tab clicks record filterPosition and report the index but do not open the panel themselves;
     * the mask, panel and grid container close it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_category:
                filterPosition = 0;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterClick(0);
                break;
            case R.id.ll_sort:  // 排序
                filterPosition = 1;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterClick(1);
                break;
            case R.id.ll_filter:  // 筛选
                filterPosition = 2;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterClick(2);
                break;
            case R.id.view_mask_bg:  // 背景
            case R.id.ll_content_list_view:
            case R.id.lin_left:
                hide();
                break;
        }
    }

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    public void setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListeners) {
        this.onFilterDoneListener = onFilterDoneListeners;
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity filterEntity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity filterEntity);
    }

    /**
     * Passed to the grid in createDoubleGrid; this class never invokes it itself.
     */
    public interface OnItemFilterClickListener {

        void onItemFilterClick(List<FilterEntity> firstGridMultiChoose, List<FilterEntity> bottomResult, List<FilterEntity> SalaryResult, List<FilterEntity> chooseSalaryResult, String positionStatus);
    }

    /**
     * Called with false when the panel opens and true when it closes.
     */
    public interface hideChange {
        void change(boolean val);
    }

    public hideChange getHideChange() {
        return hideChange;
    }

    public void setHideChange(hideChange hideChange) {
        this.hideChange = hideChange;
    }

    /**
     * Dropping sortAdapter makes the next sort opening build a fresh adapter from the current sort
     * list, which re-runs the default-first choice and replaces lvRight's item listener; it also
     * resets the labels and closes the panel if it is open.
     */
    public void updateSortAdapter() {
        sortAdapter = null;
        resetAllFilterData();
        if (isShowing)
            hide();
    }
}
