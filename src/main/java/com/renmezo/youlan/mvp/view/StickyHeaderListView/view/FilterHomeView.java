/*
 * A LinearLayout that shows a header of three tabs (category, sort, filter) over a drop-down panel
 * with a dimming mask behind it. A tab click does not open anything by itself: onClick records the
 * tab index and forwards it to OnFilterClickListener, and the host is expected to call
 * showFilterLayout with that index. showFilterLayout swaps in the matching list or grid and slides
 * the panel in if it is not already open. Choices update the tab's title, colour and icon, close
 * the panel through hide, and report to the item listeners. setFilterData must run before the
 * category or sort tab first opens, and setHideChange before show or hide, since both read these
 * without a null check.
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
import com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleHomeGridView;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class FilterHomeView extends LinearLayout implements View.OnClickListener {

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * Registered through setHideChange; show passes false and hide passes true, so the argument
     * tells the host whether the panel has just been hidden.
     */
    public interface hideChange{
        void change(boolean hide);
    }

    /**
     * Both show and hide call this directly, so it must be set before the panel is opened or
     * closed.
     */
    private hideChange hideChange;

    private OnFilterClickListener onFilterClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;

    private OnItemFilterClickListener onItemFilterClickListener;

    private OnFilterDoneListener onFilterDoneListener;

    private Context mContext;

    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_sort)
    RelativeLayout llSort;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.lin_left)
    LinearLayout mLInLeft;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;

    private int filterPosition = -1;

    private int textColor_select;//选中之后的颜色
    private int textColor_default;//默认的颜色

    /**
     * Number of options chosen in the filter grid, set by the grid's change callback or by a
     * history restore; it drives the "(n)" suffix on the filter tab.
     */
    private int filterSelectNum;//筛选选中数目


    /**
     * Each adapter is created on the first showFilterLayout for its tab and then reused, so later
     * openings only call notifyDataSetChanged.
     */
    private FilterOneHomeAdapter categoryAdapter, sortAdapter;


    //选中的条目（单列表时候用）
    private FilterEntity selectedCategoryEntity;
    /**
     * Current choices for the category and sort lists; null counts the same as the default "不限" or
     * "综合排序" entry when resetFilterStatus picks arrow icons.
     */
    private FilterEntity selectedSortEntity;
    private FilterEntity selectedFilterEntity;
    /**
     * Source of the category and sort lists, supplied by setFilterData and dereferenced without a
     * check when those tabs first open.
     */
    private FilterHomeData filterData;

    /**
     * True between show and hide; showFilterLayout uses it so switching tabs while open only swaps
     * the content and does not replay the slide-in.
     */
    private boolean isShowing;


    /**
     * Built on the first opening of the filter tab or on a history restore, then kept so its
     * selections survive closing and reopening.
     */
    private DoubleHomeGridView doubleGridView;

    //弹框内容区域的高度
    private int panelHeight;

    private boolean isChange;

    /**
     * Used when inflating from XML; shares init with the three-argument constructor.
     */
    public FilterHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public FilterHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        isShowing = false;
        mContext = context;

        textColor_default = context.getResources().getColor(R.color.font_black_2);
        //选中之后的颜色
        textColor_select = mContext.getResources().getColor(R.color.select_ed);

        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout_home, this);

        // Binding must come before initView and initListener, which use the bound fields;
        // inflating with this as root attaches the layout directly into this view.
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();

    }

    private void initData() {
    }

    private void initView() {
        // Mask and panel start hidden, so only the tab header shows until show runs.
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContentListView.getLayoutParams();
        // Panel height is half the display height with integer math, multiplied first: 1920 gives
        // 960, and 1921 gives 96050 / 100 = 960. The cast above requires the panel's parent in the
        // layout to be a FrameLayout.
        layoutParams.height = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getHeight() * 50 / 100;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llContentListView.setLayoutParams(layoutParams);
    }

    private void initListener() {
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);

        // The filter grid container, the mask and the panel background all close the panel when
        // clicked (see onClick).
        mLInLeft.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        llContentListView.setOnClickListener(this);
    }

    /**
     * 重置全部,顶部
     */
    public void resetAllFilterData() {

        //职业
        if (categoryAdapter != null && selectedCategoryEntity != null) {
            // Runs only once the category adapter exists and a choice is held; the first entry is
            // pushed to the adapter as the highlighted row and the field is then cleared, so
            // resetFilterStatus later shows the default arrow.
            FilterEntity entity = filterData.getCategorys().get(0);
            selectedCategoryEntity = entity;
            categoryAdapter.setSelectedEntity(entity);
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
            tvCategory.setText("职位");
            tvCategory.setTextColor(textColor_default);
            selectedCategoryEntity = null;
        }
        //排序
        if (sortAdapter != null && selectedSortEntity != null) {
            // Same reset as for category, using the first sort entry and the "排序" title.
            FilterEntity entity = filterData.getSorts().get(0);
            selectedSortEntity = entity;
            sortAdapter.setSelectedEntity(entity);
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
            tvSort.setText("排序");
            tvSort.setTextColor(textColor_default);
            selectedSortEntity = null;
        }
        //筛选
        if (doubleGridView != null) {
            // The grid clears its own selection; the tab goes back to its plain title, colour and
            // icon.
            doubleGridView.resetFilterData();
            tvFilter.setText("筛选");
            tvFilter.setTextColor(textColor_default);
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }
    }

    /**
     * 重置筛选条件的状态
     */
    public void resetFilterStatus() {


        //获取职业选择的状态（"不限"说明没有数据选择）
        if (selectedCategoryEntity != null && !TextUtils.equals(selectedCategoryEntity.getKey(), "不限"))
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_select);
        else {
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }

        //获取排序选择的状态（"综合排序"说明没有数据选择）
        if (selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "综合排序"))
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_select);
        else
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);

    }

    /**
     * 重置（筛选条件，弹框状态）
     */
    public void resetAllStatus() {
        // resetFilterStatus also runs inside hide, so the arrows end in the closed state either
        // way.
        resetFilterStatus();
        hide();
    }

    /**
     * 显示布局
     *
     * @param position
     */
    public void showFilterLayout(int position) {

        // All arrows return to their closed icons first; the adapter call below then switches only
        // the chosen tab's arrow to its open icon.
        resetFilterStatus();
        //根据点击位置设置相应的adapter
        switch (position) {
            // Indices 0, 1 and 2 match what onClick passes to OnFilterClickListener; any other
            // value swaps nothing but still opens the panel if it is closed.
            case 0:
                setCategoryAdapter();
                break;
            case 1:
                setSortAdapter();
                break;
            case 2:
                setFilterAdapter();
                break;
            default:
                break;
        }
        // When already open, only the content was swapped; calling show again would register
        // another layout listener and replay the slide-in.
        if (isShowing) return;
        show();

    }

    /**
     * 设置职业adapter
     */
    private void setCategoryAdapter() {
        //设置图标为上
        if (selectedCategoryEntity != null && !TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {
            // Open-state icon: the highlighted variant when a real category is chosen, the default
            // variant when nothing or "不限" is chosen.
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow);
            tvCategory.setTextColor(textColor_select);
        } else {
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }

        // Category uses lvLeft, sort uses lvRight and the filter grid uses mLInLeft, so each tab
        // hides the other two containers.
        lvLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(GONE);
        mLInLeft.setVisibility(GONE);

        if (categoryAdapter == null) {
            // The adapter is built from the list filterData holds now; a later setFilterData does
            // not rebuild it because this branch runs only while categoryAdapter is null.
            categoryAdapter = new FilterOneHomeAdapter(mContext, filterData.getCategorys());
            lvLeft.setAdapter(categoryAdapter);

            if (filterData.getCategorys() != null && !filterData.getCategorys().isEmpty()) {
                // The loop only sets a flag, so several preselected entries act like one; with
                // none preselected, index 0 becomes both the stored choice and the highlighted
                // row.
                boolean has_selected = false;
                for (int i = 0; i < filterData.getCategorys().size(); i++) {
                    if (filterData.getCategorys().get(i).isSelected()) {
                        has_selected = true;
                    }
                }

                if (!has_selected) {
                    FilterEntity entity = filterData.getCategorys().get(0);
                    selectedCategoryEntity = entity;
                    categoryAdapter.setSelectedEntity(entity);
                }
            }
            //条目点击事件
            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position indexes getCategorys() directly, which relies on each
                    // list row matching one entry of that list.
                    selectedCategoryEntity = filterData.getCategorys().get(position);
                    //设置点击时候为选中状态
                    categoryAdapter.setSelectedEntity(selectedCategoryEntity);

                    // "不限" puts back the default title and colour; any other entry shows its own
                    // key as the tab title.
                    if (TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {
                        tvCategory.setText("职位");
                        tvCategory.setTextColor(textColor_default);
                    } else {
                        tvCategory.setText(selectedCategoryEntity.getKey());
                        tvCategory.setTextColor(textColor_select);
                    }

                    //弹框布局消失
                    hide();
                    //使用接口监听器
                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                    }
                }
            });
        } else {
            // On reopening, the preselection and click listener from the first opening stay in
            // place and only the rows are redrawn.
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置排序adapter
     */
    private void setSortAdapter() {
        //设置排序状态图为上
        if (selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
            // Same rule as for category, with "综合排序" as the entry that means no choice.
            ivSortArrow.setImageResource(R.mipmap.home_up_arrow);
            tvSort.setTextColor(textColor_select);
        } else {
            ivSortArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }

        mLInLeft.setVisibility(GONE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        if (sortAdapter == null) {
            sortAdapter = new FilterOneHomeAdapter(mContext, filterData.getSorts());
            lvRight.setAdapter(sortAdapter);
            // As with category: with no preselected sort entry, the first becomes the stored and
            // highlighted choice.
            if (filterData.getSorts() != null && !filterData.getSorts().isEmpty()) {
                boolean has_selected = false;
                for (int i = 0; i < filterData.getSorts().size(); i++) {
                    if (filterData.getSorts().get(i).isSelected()) {
                        has_selected = true;
                    }
                }

                if (!has_selected) {
                    FilterEntity entity = filterData.getSorts().get(0);
                    selectedSortEntity = entity;
                    sortAdapter.setSelectedEntity(entity);
                }
            }

            //条目监听
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //记录选中的条目
                    selectedSortEntity = filterData.getSorts().get(position);
                    //设置为选中状态
                    sortAdapter.setSelectedEntity(selectedSortEntity);

                    // "综合排序" restores the "排序" title in the default colour; any other entry's key
                    // becomes the title.
                    if (TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
                        tvSort.setText("排序");
                        tvSort.setTextColor(textColor_default);
                    } else {
                        tvSort.setText(selectedSortEntity.getKey());
                        tvSort.setTextColor(textColor_select);
                    }

                    hide();
                    //接口监听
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
     * 设置删选adapter
     */
    private void setFilterAdapter() {
        // The filter tab has no up/down arrow; its icon only reflects whether any option is
        // chosen.
        if (filterSelectNum != 0) {
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
            tvFilter.setTextColor(textColor_select);
        } else {
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }

        mLInLeft.setVisibility(VISIBLE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(GONE);

        //只创建一次
        if (doubleGridView == null) {
            // Whatever the layout placed in mLInLeft is cleared once before the grid is added;
            // afterwards the same grid instance is shown each time.
            mLInLeft.removeAllViews();
            mLInLeft.addView(createDoubleGrid());
        }
    }

    /**
     * 历史数据回填
     *
     * @param list
     */
    public void setFilterAdapter(List<FilterEntity> list) {
        // Null or empty lists return at once, so an empty restore does not undo an earlier one;
        // the count is the list size, e.g. three entries give "筛选(3)".
        if (list == null || list.size() <= 0) return;
        // These flags must be set before createDoubleGrid reads them to preselect the top grid; if
        // the grid already exists, the list is only stored and not applied to it.
        mIsSelectItems = true;
        mSelectItems = list;
        filterSelectNum = list.size();
        if (filterSelectNum != 0) {
            tvFilter.setText("筛选(" + filterSelectNum + ")");
            tvFilter.setTextColor(textColor_select);
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
        } else {
            tvFilter.setText("筛选");
            tvFilter.setTextColor(textColor_default);
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }
        mLInLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(GONE);

        //只创建一次
        if (doubleGridView == null) {
            mLInLeft.removeAllViews();
            mLInLeft.addView(createDoubleGrid());
        }
    }

    /**
     * Saved selection from setFilterAdapter(List), read only inside createDoubleGrid.
     */
    private boolean mIsSelectItems;
    private List<FilterEntity> mSelectItems;

    /**
     * 创建多列表布局（筛选按钮）
     *
     * @return
     */
    private View createDoubleGrid() {
        MyApplication.setmNumber(6);
        //创建自定义view（就是筛选弹框布局）
        doubleGridView = new DoubleHomeGridView(mContext);

        //设置positon
        doubleGridView.setPositions(100);

        // The option lists are built here and not taken from filterData, so the filter tab does
        // not depend on setFilterData.
        List<FilterEntity> topList = new ArrayList<>();
        topList.add(new FilterEntity("包住宿", "包住"));
        topList.add(new FilterEntity("包用餐", "包吃"));
        topList.add(new FilterEntity("缴纳社保", "缴纳社保"));
        topList.add(new FilterEntity("免费体检", "免费体检"));
        topList.add(new FilterEntity("用餐补贴", "餐补"));
        topList.add(new FilterEntity("住房补贴", "住房补贴"));
        topList.add(new FilterEntity("班车接送", "班车"));

        List<FilterEntity> bottomList = new ArrayList<>();
        bottomList.add(new FilterEntity("学历不限", "不限"));
        bottomList.add(new FilterEntity("初中", "初中"));
        bottomList.add(new FilterEntity("高中", "高中"));
        bottomList.add(new FilterEntity("中专/技校", "中专/技校"));
        bottomList.add(new FilterEntity("大专", "大专"));
        bottomList.add(new FilterEntity("本科及以上", "本科及以上"));

        List<FilterEntity> salaryList = new ArrayList<>();
        salaryList.add(new FilterEntity("薪资不限", "0-0"));
        salaryList.add(new FilterEntity("2000以下", "0-2000"));
        salaryList.add(new FilterEntity("2000~3000", "2000-3000"));
        salaryList.add(new FilterEntity("3000~4000", "3000-4000"));
        salaryList.add(new FilterEntity("4000~5000", "4000-5000"));
        salaryList.add(new FilterEntity("5000~6000", "5000-6000"));
        salaryList.add(new FilterEntity("6000~7000", "6000-7000"));
        salaryList.add(new FilterEntity("7000~8000", "7000-8000"));
        salaryList.add(new FilterEntity("8000以上", "8000-0"));

        // Gives the grid a reference back to this header view.
        doubleGridView.setFilterView(this);


        //设置数据
        if (mIsSelectItems) {
            // After a history restore, the top grid receives the saved entries along with its
            // options.
            doubleGridView.setTopGridData(topList, mSelectItems);

        } else {
            doubleGridView.setTopGridData(topList);
        }
        doubleGridView.setBottomGridList(bottomList);

        doubleGridView.setsalaryGridList(salaryList);
        //设置监听器
        doubleGridView.setOnFilterDoneListener(onItemFilterClickListener);
        // Each change in the grid reports the new count: 0 restores "筛选", any other n shows
        // "筛选(n)", e.g. picking two options gives "筛选(2)" in the selected colour.
        doubleGridView.setOnSelectChangeListener(new DoubleHomeGridView.OnSelectChangeListener() {
            @Override
            public void change(int selectNum) {
                Log.d("changefliter=",selectNum+"");
                filterSelectNum = selectNum;
                if (filterSelectNum != 0) {
                    tvFilter.setText("筛选(" + selectNum + ")");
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
     * Null until the filter tab has been opened or a history restore has built the grid.
     */
    public DoubleHomeGridView getDoubleHomeGridView() {
        return doubleGridView;
    }

    /**
     * 显示
     */
    private void show() {
        isShowing = true;
        // Tells the host the panel is now open; throws if setHideChange was never called.
        hideChange.change(false);



        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);

        //测量高度
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                //从上往下的动画
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * 隐藏
     */
    public void hide() {
        // hide is also reached when the panel is already closed, e.g. from the mask or container
        // clicks, and simply applies the closed state again.
        isShowing = false;

        //重置选择条件
        resetFilterStatus();


        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);

        //从下往上的动画
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();

        // Tells the host the panel is now closed; like show, this needs setHideChange to have been
        // called.
        hideChange.change(true);
    }

    /**
     * 初始化过滤数据
     *
     * @param filterData
     */
    public void setFilterData(FilterHomeData filterData) {
        // Must be called before the category or sort tab first opens; replacing it later does not
        // rebuild adapters that already exist.
        this.filterData = filterData;
    }

    /**
     * 是否正在显示
     *
     * @return
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 设置点击
     *
     * @param onFilterClickListener
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    //点击监听事件
    @Override
    public void onClick(View v) {
        // Tab clicks only record the index and forward it; opening the panel is left to the host,
        // which calls showFilterLayout.
        switch (v.getId()) {
            case R.id.ll_category:
                filterPosition = 0;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(0);
                }
                break;
            case R.id.ll_sort:
                filterPosition = 1;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(1);
                }
                break;
            case R.id.ll_filter:
                filterPosition = 2;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(2);
                }
                break;
            // No break here, so a click on the grid container falls through to the mask case and
            // closes the panel.
            case R.id.lin_left:

            case R.id.view_mask_bg:
                hide();
                break;
            case R.id.ll_content_list_view:
                hide();
                break;
            default:

        }
    }

    /**
     * 点击接口（职业，排序，筛选）
     */
    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    /**
     * 设置监听器
     */
    public void setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
    }

    public com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeView.hideChange getHideChange() {
        return hideChange;
    }

    public void setHideChange(com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeView.hideChange hideChange) {
        this.hideChange = hideChange;
    }

    /*******************************   OnClickListeners      ******************************************************/
    //筛选接口，点击事件处理
    public interface OnFilterClickListener {
        /**
         * Receives 0 for category, 1 for sort and 2 for filter, from onClick.
         */
        void onFilterClick(int position);
    }

    //职业点击
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity categoryEntity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity sortEntity);
    }
    //筛选接口
    public static interface OnItemFilterClickListener {
        /**
         * Handed to DoubleHomeGridView when the grid is created; no method in this class calls it
         * directly.
         */
        void onItemFilterClick(List<FilterEntity> topList, List<FilterEntity> bottomList, List<FilterEntity> salaryList);
    }

}
