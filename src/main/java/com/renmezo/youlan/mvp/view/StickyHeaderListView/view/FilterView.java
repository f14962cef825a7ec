/*
 * The constructor inflates the bar, sizes the drop-down panel to half the display height and sends
 * tab and mask taps to onClick. The host supplies data through setFilterData and, when a tab
 * reports, calls showFilterLayout. That method shows one of three content views, builds its
 * adapter or grid on first use and slides the panel in. Choosing a city writes it to shared
 * preferences and fires changeCityIds. Choosing a sort updates the tab text and fires
 * onItemSortClick. Both hide the panel first, and isShowing and panelHeight are shared between
 * show and hide.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.FindCityByBranchIdItem;
import com.renmezo.youlan.mvp.model.enties.FindDistrictByCityItem;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleGridView;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位列表的筛选栏：城市、排序、筛选三个页签，下拉面板盖在半透明遮罩上。
 * 点页签只回报序号，由宿主决定是否调用 showFilterLayout 打开面板。
 */
public class FilterView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private TextView tvCategory;
    private TextView tvSort;
    private TextView tvFilter;
    private ImageView ivCategoryArrow;
    private ImageView ivSortArrow;
    private ImageView ivFilterArrow;
    private LinearLayout llContentListView;
    private ListView lvLeft;
    private ListView lvRight;
    private LinearLayout mLinLeft;
    private View viewMaskBg;

    private int textColor_select;
    private int textColor_default;

    /**
     * The item click listeners index straight into this object's lists, so those lists must line
     * up with what the adapters show.
     */
    private FilterData filterData;
    /**
     * The list is final so the ArrayAdapter built over it keeps seeing new contents. It is cleared
     * and refilled, never replaced.
     */
    private final List<String> cityNames = new ArrayList<>();
    private ArrayAdapter<String> cityAdapter;
    private FilterOneHomeAdapter sortAdapter;
    private FilterEntity selectedSortEntity;
    private DoubleGridView doubleGridView;

    private boolean isShowing;
    /**
     * This is the panel height measured when the panel last opened, and hide animates by it. It
     * stays 0 until the first show has gone through layout.
     */
    private int panelHeight;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnFilterDoneListener onFilterDoneListener;
    private onChangeCityIds mOnChangeCityIds;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textColor_default = context.getResources().getColor(R.color.font_black_2);
        textColor_select = context.getResources().getColor(R.color.select_ed);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvSort = (TextView) findViewById(R.id.tv_sort);
        tvFilter = (TextView) findViewById(R.id.tv_filter);
        ivCategoryArrow = (ImageView) findViewById(R.id.iv_category_arrow);
        ivSortArrow = (ImageView) findViewById(R.id.iv_sort_arrow);
        ivFilterArrow = (ImageView) findViewById(R.id.iv_filter_arrow);
        llContentListView = (LinearLayout) findViewById(R.id.ll_content_list_view);
        lvLeft = (ListView) findViewById(R.id.lv_left);
        lvRight = (ListView) findViewById(R.id.lv_right);
        mLinLeft = (LinearLayout) findViewById(R.id.lin_left);
        viewMaskBg = findViewById(R.id.view_mask_bg);
        ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
        ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
        ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);

        // 面板高度为屏幕的一半
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContentListView.getLayoutParams();
        // Example: on a display 1920 pixels high the panel is 960 pixels tall. The cast requires
        // the panel's parent in the inflated layout to be a FrameLayout.
        layoutParams.height = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getHeight() * 50 / 100;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llContentListView.setLayoutParams(layoutParams);

        findViewById(R.id.ll_category).setOnClickListener(this);
        findViewById(R.id.ll_sort).setOnClickListener(this);
        findViewById(R.id.ll_filter).setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
    }

    /**
     * 城市、排序、筛选的数据；城市列表可在打开后更新（例如请求回来时）
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        // Only the city names are copied out, and they are redrawn at once if the city list
        // already exists. The sort list and the grid take their data from filterData only the
        // first time each one is built.
        this.filterData = filterData;
        cityNames.clear();
        if (filterData.getCategory() != null) {
            for (FindCityByBranchIdItem item : filterData.getCategory()) {
                cityNames.add(item.getDivisionsName());
            }
        }
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }
    }

    public void setTvCategoryName(String name) {
        tvCategory.setText(name);
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 打开面板：0 城市，1 排序，2 筛选。已打开时只换内容
     */
    public void showFilterLayout(int position) {
        // Without data no panel opens and no arrow changes.
        if (filterData == null) {
            return;
        }
        // For positions 0 to 2 exactly one content view stays visible. Any other position hides
        // all three but still opens the panel.
        lvLeft.setVisibility(position == 0 ? VISIBLE : GONE);
        lvRight.setVisibility(position == 1 ? VISIBLE : GONE);
        mLinLeft.setVisibility(position == 2 ? VISIBLE : GONE);
        // All arrows are reset first, so only the active tab's arrow changes, and this also holds
        // when switching tabs while the panel is open.
        ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
        ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
        ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        switch (position) {
            case 0:
                ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow_default);
                setCityAdapter();
                break;
            case 1:
                ivSortArrow.setImageResource(R.mipmap.home_up_arrow_default);
                setSortAdapter();
                break;
            case 2:
                ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
                // The grid is built once and kept. Later visits to this tab only show it again.
                if (doubleGridView == null) {
                    mLinLeft.removeAllViews();
                    mLinLeft.addView(createDoubleGrid());
                }
                break;
            default:
                break;
        }
        // Switching tabs while the panel is open swaps the content without replaying the slide-in.
        if (isShowing) {
            return;
        }
        show();
    }

    private void setCityAdapter() {
        // A reused adapter only redraws from cityNames, which setFilterData may have refilled.
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            return;
        }
        cityAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, cityNames);
        lvLeft.setAdapter(cityAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes filterData's category list directly. It matches cityNames
                // because setFilterData fills both in the same order.
                FindCityByBranchIdItem city = filterData.getCategory().get(position);
                // 与其他筛选栏的 setCity 一样记下城市，列表按它重新取数
                AbSharedUtil.putString(mContext, "cityName", city.getDivisionsName());
                AbSharedUtil.putString(mContext, "citycode", city.getDivisionsNo());
                AbSharedUtil.putString(mContext, "cityCodeSecond", city.getDivisionsNo());
                tvCategory.setText(city.getDivisionsName());
                // Hiding runs before the callback, and the preferences are already written, so the
                // host sees a closed panel and the new city when changeCityIds runs.
                hide();
                if (mOnChangeCityIds != null) {
                    mOnChangeCityIds.changeCityIds();
                }
            }
        });
    }

    private void setSortAdapter() {
        if (sortAdapter != null) {
            sortAdapter.notifyDataSetChanged();
            return;
        }
        // The adapter shares filterData's sorts list, so the rows and the click lookup below read
        // the same entries.
        sortAdapter = new FilterOneHomeAdapter(mContext, filterData.getSorts());
        lvRight.setAdapter(sortAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSortEntity = filterData.getSorts().get(position);
                // From now on the adapter highlights by this entry's key and overrides each
                // entry's own flag.
                sortAdapter.setSelectedEntity(selectedSortEntity);
                // "综合排序" 是默认排序，页签显示回 "排序"
                if (TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
                    tvSort.setText("排序");
                    tvSort.setTextColor(textColor_default);
                } else {
                    tvSort.setText(selectedSortEntity.getKey());
                    tvSort.setTextColor(textColor_select);
                }
                hide();
                if (onItemSortClickListener != null) {
                    onItemSortClickListener.onItemSortClick(selectedSortEntity);
                }
            }
        });
    }

    /**
     * 筛选面板：上面一组取 categorys 的 "1"，下面一组取 "2"
     */
    private View createDoubleGrid() {
        doubleGridView = new DoubleGridView(mContext);
        doubleGridView.setFilterView(this);
        // A missing map or key becomes an empty list through keys, so the grid gets empty data
        // rather than null.
        doubleGridView.setTopGridData(keys(filterData.getCategorys() == null ? null : filterData.getCategorys().get("1")));
        doubleGridView.setBottomGridList(keys(filterData.getCategorys() == null ? null : filterData.getCategorys().get("2")));
        // This passes the listener set at this moment. setOnFilterDoneListener forwards any later
        // listener once the grid exists.
        doubleGridView.setOnFilterDoneListener(onFilterDoneListener);
        return doubleGridView;
    }

    private static List<String> keys(List<FilterEntity> entities) {
        List<String> list = new ArrayList<>();
        if (entities != null) {
            for (FilterEntity entity : entities) {
                list.add(entity.getKey());
            }
        }
        return list;
    }

    /**
     * The panel is made visible first. Its height is known only after the next layout pass, so the
     * slide waits for a global layout callback.
     */
    private void show() {
        isShowing = true;
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the slide runs once per show
                // and not on every later layout.
                llContentListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                // The panel slides down from one panel height above its place over 200 ms. For
                // example, with a 960-pixel panel it starts at translationY -960.
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * Called from outside and after item clicks. It resets every arrow and hides the mask and
     * panel at once, and translationY ends at -panelHeight.
     */
    public void hide() {
        isShowing = false;
        ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
        ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
        ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, tab taps are dropped. The reported indices match the positions
        // showFilterLayout takes.
        switch (v.getId()) {
            case R.id.ll_category:
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(0);
                }
                break;
            case R.id.ll_sort:
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(1);
                }
                break;
            case R.id.ll_filter:
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(2);
                }
                break;
            // Tapping the dimmed mask closes whichever panel is open.
            case R.id.view_mask_bg:
                hide();
                break;
            default:
                break;
        }
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
        // If the grid already exists it is updated now; otherwise createDoubleGrid picks up the
        // stored listener when it builds the grid.
        if (doubleGridView != null) {
            doubleGridView.setOnFilterDoneListener(onFilterDoneListener);
        }
    }

    public void setOnChangeCityIds(onChangeCityIds changeCityIds) {
        this.mOnChangeCityIds = changeCityIds;
    }

    /**
     * position follows showFilterLayout: 0 is city, 1 is sort and 2 is filter.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * 选了区县
     */
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FindDistrictByCityItem entity);
    }

    /**
     * Called after the panel hides, with the chosen sort entry.
     */
    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    /**
     * 选了城市，宿主据此重新取数
     */
    public interface onChangeCityIds {
        void changeCityIds();
    }
}
