/*
 * Renders a three-tab filter bar (address, welfare tags, sort) over a drop-down panel that is
 * inflated from one layout and bound by ButterKnife in init. Tab clicks only report a position (0
 * address, 1 welfare, 2 sort) to OnFilterClickListener. The public showFilterLayout takes the same
 * numbers for its panels, swaps which list or grid is visible inside the panel, and slides the
 * panel in with show(). Choosing a sort entry or tapping the mask hides the panel, and hide()
 * recomputes tab highlighting from the shared selection state (selectedAddressEntity,
 * selectedSortEntity, welfareSelectNum). setFilterData and setHideChange must be called before the
 * sort panel or show/hide are used, because both read those fields without null checks.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterCompanyData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleCompayWelfareGridView;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.StringUtils;

import java.util.List;

/**
 * Acts as its own click listener for the tabs, the mask and the panel containers, all routed
 * through onClick.
 */
public class FilterCompanyTypeView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_welfaretype)
    RelativeLayout rl_welfaretype;
    @BindView(R.id.tv_welfaretype)
    TextView tv_welfaretype;
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.lv_address)
    ListView lvAddress;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.lin_left)
    LinearLayout mLInLeft;
    @BindView(R.id.lin_right)
    LinearLayout mLInRight;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;

    private FilterOneHomeAdapter addressAdapter;
    private FilterOneHomeAdapter sortAdapter;

    /**
     * Last tab clicked: 0 address, 1 welfare, 2 sort, and -1 before any click.
     */
    private int filterPosition = -1;

    private boolean mIsSelectItems;

    /**
     * Panel height measured during the latest show(). It is 0 until the panel has been laid out
     * once, which makes the slide-out distance in hide zero.
     */
    private int panelHeight;
    private FilterEntity selectedAddressEntity;
    private FilterEntity selectedSortEntity;
    private FilterCompanyData filterData;
    private OnItemAddressClickListener onItemAddressClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemWelfareClickListener onWelfareClickListener;
    private OnFilterDoneListener onWelfareDoneListener;

    private OnFilterClickListener onFilterClickListener;
    private Context mContext;
    private DoubleCompayWelfareGridView welfareGridView;
    private List<FilterEntity> mSelectItems;
    /**
     * True between show() and hide(). showFilterLayout uses it to switch panels without replaying
     * the slide-in.
     */
    private boolean isShowing = false;
    /**
     * Count of chosen welfare tags, as last reported by the grid's select-change callback. A
     * nonzero count keeps the welfare tab highlighted.
     */
    private int welfareSelectNum;
    private hideChange hideChange;

    private boolean isChange;

    public void setChange(boolean change) {
        isChange = change;
    }

    public FilterCompanyTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterCompanyTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as its parent and binds the fields before initView
     * touches them, so this order matters.
     */
    private void init(Context context) {

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout_company, this);
        ButterKnife.bind(this, view);

        initData();
        initView();
        initListener();
    }

    private void initView() {

        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        // The address tab shows the stored city name, or a fixed default city when none is stored.
        if (!StringUtils.isEmpty(AbSharedUtil.getString(mContext, "cityName"))) {
            tv_address.setText(AbSharedUtil.getString(mContext, "cityName"));
        } else {
            tv_address.setText("上海");
        }

        FrameLayout.LayoutParams builder = (FrameLayout.LayoutParams) llContentListView.getLayoutParams();
        // Panel height is three quarters of the display height, with the division done first: 1920
        // px gives 1920/4 = 480, times 3 = 1440 px.
        builder.height = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getHeight() / 4 * 3;    // 高度
        builder.width = android.widget.FrameLayout.LayoutParams.MATCH_PARENT;                // 宽度

        llContentListView.setLayoutParams(builder);


    }

    private void initListener() {
        rl_address.setOnClickListener(this);
        rl_sort.setOnClickListener(this);
        rl_welfaretype.setOnClickListener(this);
        mLInLeft.setOnClickListener(this);
        mLInRight.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        llContentListView.setOnClickListener(this);
    }

    /**
     * Clears each filter only when something is chosen and its adapter or grid exists. It restores
     * the default labels and unhighlights the tabs.
     */
    public void resetAllFilterData() {
        if (addressAdapter != null) {
            if (selectedAddressEntity != null) {
                addressAdapter.setSelectedEntity(selectedAddressEntity);
                tv_address.setText("上海");
                tv_address.setSelected(false);
                selectedAddressEntity = null;
            }
        }

        if (welfareGridView != null) {
            if (welfareSelectNum != 0) {
                welfareGridView.resetFilterData();
                tv_welfaretype.setText("福利标签");
                tv_welfaretype.setSelected(false);
            }
        }

        if (sortAdapter != null) {
            if (selectedSortEntity != null) {
                // Marks the first sort entry in the adapter as the visible choice, then clears the
                // field so resetFilterStatus treats sort as unfiltered. This needs filterData to
                // be set.
                selectedSortEntity = filterData.getSorts().get(0);
                sortAdapter.setSelectedEntity(selectedSortEntity);
                tv_sort.setSelected(false);
                tv_sort.setText("智能排序");
                selectedSortEntity = null;
            }
        }
    }

    /**
     * Highlights the address tab only when neither the address nor the stored user city contains
     * the other. For example, stored "Abc" and address "Abc North" match, so the tab stays
     * unhighlighted. It also clears the address list's selection.
     */
    public void updateAddress(String address) {
        tv_address.setText(address);
        if (address.equals(AbSharedUtil.getString("USERCITYNAME"))) {
            tv_address.setSelected(false);
        } else if (address.contains(AbSharedUtil.getString("USERCITYNAME"))) {
            tv_address.setSelected(false);
        } else if (AbSharedUtil.getString("USERCITYNAME").contains(address)) {
            tv_address.setSelected(false);
        } else {
            tv_address.setSelected(true);
        }
        if (null != addressAdapter) {
            addressAdapter.clearAll();
        }

    }

    /**
     * Recomputes tab highlighting from the stored selections. Sort counts as active only when its
     * key differs from the default sort label.
     */
    public void resetFilterStatus() {
        tv_address.setSelected(selectedAddressEntity != null);
        tv_welfaretype.setSelected(welfareGridView != null&&welfareSelectNum != 0);
        tv_sort.setSelected(selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "智能排序"));

    }

    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }

    /**
     * Type 1 shows the welfare grid and 2 shows the sort list; any other value changes no panel.
     * When the panel is already open, its content is switched in place and show() is skipped.
     */
    public void showFilterLayout(int type) {
        resetFilterStatus();
        switch (type) {
            case 1:
                setWelfareAdapter();
                break;
            case 2:
                setSortAdapter();
                break;
        }
        if (isShowing == true) {
            return;
        }
        show();
    }

    /**
     * Shows only the address list. No adapter is created here, so addressAdapter stays as it is.
     */
    public void setAddressAdapter() {
        tv_address.setSelected(true);
        mLInLeft.setVisibility(GONE);
        mLInRight.setVisibility(GONE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(GONE);
        lvAddress.setVisibility(VISIBLE);
    }

    public void setSortAdapter() {
        tv_sort.setSelected(true);
        lvAddress.setVisibility(GONE);
        mLInLeft.setVisibility(GONE);
        mLInRight.setVisibility(GONE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        // Builds the sort adapter once from filterData's sorts; later calls only refresh it. To
        // use a new sort list, call updateSortAdapter first.
        if (sortAdapter == null) {


            sortAdapter = new FilterOneHomeAdapter(mContext, filterData.getSorts());
            lvRight.setAdapter(sortAdapter);

            boolean isSelect = false;
            if (filterData.getSorts() != null && !filterData.getSorts().isEmpty()) {
                for (int i = 0; i < filterData.getSorts().size(); i++) {
                    if (filterData.getSorts().get(i).isSelected()) {
                        isSelect = true;
                    }
                }
                // When no entry comes pre-flagged as selected, the first one is shown as chosen.
                if (!isSelect) {
                    selectedSortEntity = filterData.getSorts().get(0);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                }

            }
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    selectedSortEntity = filterData.getSorts().get(position);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                    // Picking the default sort label leaves the tab unhighlighted; any other key
                    // highlights it.
                    if (TextUtils.equals(selectedSortEntity.getKey(), "智能排序")) {
                        tv_sort.setText(selectedSortEntity.getKey());
                        tv_sort.setSelected(false);
                    } else {
                        tv_sort.setText(selectedSortEntity.getKey());
                        tv_sort.setSelected(true);
                    }

                    // The panel is hidden before the listener is told, so the callback already
                    // sees isShowing as false.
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

    private void setWelfareAdapter() {
        tv_welfaretype.setSelected(true);
        lvAddress.setVisibility(GONE);
        mLInRight.setVisibility(VISIBLE);
        mLInLeft.setVisibility(GONE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(GONE);
        // The grid is created only once and then kept, so its selections survive across openings.
        if (welfareGridView == null) {
            mLInRight.removeAllViews();
            mLInRight.addView(createWelfareDoubleGrid());
        }
    }

    /**
     * Builds the welfare grid from ModelUtil's company welfare data. The done listener passed in
     * is whatever setOnItemFeatureClickListener set before this first call; later changes do not
     * reach the grid.
     */
    private View createWelfareDoubleGrid() {
        MyApplication.setmNumber(6);
        welfareGridView = new DoubleCompayWelfareGridView(mContext);
        welfareGridView.setPositions(100);
        List<FilterEntity> filterFeatureEntityExpandArray = ModelUtil.getCompanyWelfareDataFilter();
        welfareGridView.setFilterView(this);
        welfareGridView.setFeatureGridData(filterFeatureEntityExpandArray);
        welfareGridView.setOnFeatureDoneListener(onWelfareClickListener);
        // Keeps the tab label in step with the selection count. For example, 3 chosen tags appends
        // "(3)" to the label and highlights the tab, while 0 restores the plain label.
        welfareGridView.setOnSelectChangeListener(change -> {
            Log.d("changefliter====", change + "");
            welfareSelectNum = change;
            if (change != 0) {
                tv_welfaretype.setText("福利标签(" + change + ")");
                tv_welfaretype.setSelected(true);
            } else {
                tv_welfaretype.setText("福利标签");
                tv_welfaretype.setSelected(false);
            }

        });
        return welfareGridView;
    }

    public DoubleCompayWelfareGridView getWelfareGridView() {
        return welfareGridView;
    }

    /**
     * Calls hideChange with false, so setHideChange must be called first.
     */
    private void show() {
        isShowing = true;
        hideChange.change(false);
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);
        // The height is only known after layout, so the 200 ms slide from -panelHeight to 0 waits
        // for the next global layout. The listener removes itself so it runs only once.
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * Hides the mask and panel at once, then runs the reverse slide using the height from the last
     * show. hideChange receives true.
     */
    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
        hideChange.change(true);
    }

    public void setFilterData(FilterCompanyData filterData) {
        this.filterData = filterData;
    }

    /**
     * Ignores its argument and drops the data. The sort panel and resetAllFilterData need
     * setFilterData again before use.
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
     * Tab clicks only record and report a position; opening a panel is left to the listener. Taps
     * on the left container, the mask or the panel area close the panel. The right container is
     * not handled here.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_address:
                filterPosition = 0;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(0);
                }

                break;
            case R.id.rl_sort:
                filterPosition = 2;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(2);
                }

                break;
            case R.id.rl_welfaretype:
                filterPosition = 1;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(1);
                }

                break;
            case R.id.lin_left:
            case R.id.view_mask_bg:
            case R.id.ll_content_list_view:
                hide();
                break;
        }
    }

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public void setOnItemAddressClickListener(OnItemAddressClickListener onItemAddressClickListener) {
        this.onItemAddressClickListener = onItemAddressClickListener;
    }

    public void setOnItemFeatureClickListener(OnItemWelfareClickListener onWelfareClickListener) {
        this.onWelfareClickListener = onWelfareClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnWelfareDoneListener(OnFilterDoneListener onWelfareDoneListener) {
        this.onWelfareDoneListener = onWelfareDoneListener;
    }

    private void initData() {
    }

    public hideChange getHideChange() {
        return hideChange;
    }

    public void setHideChange(FilterCompanyTypeView.hideChange hideChange) {
        this.hideChange = hideChange;
    }

    /**
     * Drops the sort adapter so the next setSortAdapter rebuilds it from the current filterData.
     * Because the adapter is already null when resetAllFilterData runs, its sort branch is skipped
     * and selectedSortEntity keeps its value.
     */
    public void updateSortAdapter() {
        sortAdapter = null;
        resetAllFilterData();
        if (isShowing) {
            hide();
        }
    }

    public interface OnItemAddressClickListener {
        void onItemAddressClick(FilterEntity selectedCircleEntity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity selectedSortEntity);
    }

    public interface OnItemWelfareClickListener {
        void onItemWelfareClick(List<FilterEntity> featureEntity);
    }

    /**
     * Receives false when the panel opens and true when it closes.
     */
    public interface hideChange {
        void change(boolean change);
    }
}
