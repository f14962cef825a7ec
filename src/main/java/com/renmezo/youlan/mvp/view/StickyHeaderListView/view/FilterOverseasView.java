/*
 * A two-tab filter header with a drop-down panel that lists either "type" entries (left list) or
 * "scale" entries (right list) from a FilterJobData. Clicking a header tab only reports its index
 * through OnFilterClickListener. The caller then opens the panel with showFilterLayout, which
 * builds the matching adapter on first use, shows a dim mask and slides the panel down. Choosing
 * an item updates the tab label and colour, closes the panel and reports the entity through the
 * item listeners. Closing restores the arrow icons and reports through OnHideChangeListener.
 * setFilterData must be called with data before showFilterLayout does anything beyond resetting
 * the arrows.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterJobData;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FilterOverseasView extends LinearLayout {
    public OnFilterClickListener mOnFilterClickListener;
    public OnHideChangeListener mOnHideChangeListener;
    private int mFilterPosition = -1;

    /**
     * Labels shown on a tab when its list's "不限" entry is picked. Both setFilterData overloads set
     * them.
     */
    private String mType_default;
    private String mScale_default;
    @BindView(R.id.fl_parent)
    FrameLayout mFlParent;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_type_arrow)
    ImageView mIvTypeArrow;
    @BindView(R.id.tv_scale)
    TextView mTvScale;
    @BindView(R.id.iv_scale_arrow)
    ImageView mIvScaleArrow;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.rl_scale)
    RelativeLayout mRlScale;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @BindView(R.id.view_mask_bg)
    View mViewMaskBg;
    @BindView(R.id.lv_left)
    ListView mLvLeft;
    @BindView(R.id.lv_right)
    ListView mLvRight;
    @BindView(R.id.ll_content_list_view)
    LinearLayout mLlContentListView;
    /**
     * Built on the first opening of each list. The three-argument setFilterData sets them back to
     * null, so the next opening builds them again from the new data.
     */
    private FilterOneHomeAdapter mTypesAdapter;
    private FilterOneHomeAdapter mScaleAdapter;

    /**
     * True from show() until hide(). showFilterLayout uses it to swap lists inside an open panel
     * without replaying the open animation.
     */
    private boolean isShowing = false;
    /**
     * Height measured during the first layout after a show, and used as the off-screen offset by
     * both animations. It is 0 until the first show has measured it.
     */
    private int mPanelHeight;
    private FilterJobData mFilterJobData;
    /**
     * Current pick for each list. Null or a "不限" key counts as no active filter, which selects the
     * default colour and default arrow icons.
     */
    private FilterEntity mFilterTypeEntity;
    private FilterEntity mFilterScaleEntity;
    private int mTextColorDefault;
    private int mTextColorSelected;

    private Context mContext;
    public OnItemScaleClickListener mOnItemScaleClickListener;
    public OnItemTypeClickListener mOnItemTypeClickListener;

    public FilterOverseasView(Context context) {
        this(context, null);
    }

    public FilterOverseasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so inflation and binding run once per instance.
     */
    public FilterOverseasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Colours are read first so they are ready for any later status reset. The layout is inflated
     * into this view as its parent, then bound, then the panel is hidden and sized.
     */
    private void init() {
        mTextColorDefault = mContext.getResources().getColor(R.color.font_black_2);
        mTextColorSelected = mContext.getResources().getColor(R.color.select_ed);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_overseas_work, this);
        ButterKnife.bind(this, inflate);
        initView();
    }

    /**
     * Replaces the data source and drops both adapters, so each list is rebuilt from the new data
     * when it is next opened. The chosen entities are not cleared here.
     */
    public void setFilterData(FilterJobData filterJobData, String type_default_filter, String scale_default_filter) {
        mFilterJobData = filterJobData;
        mTypesAdapter = null;
        mScaleAdapter = null;
        mType_default = type_default_filter;
        mTvType.setText(type_default_filter);

        mScale_default = scale_default_filter;
        mTvScale.setText(scale_default_filter);
    }

    /**
     * Only changes the default labels and the text shown now. The data, adapters and chosen
     * entities are kept.
     */
    public void setFilterData( String type_default_filter, String scale_default_filter) {

        mType_default = type_default_filter;
        mTvType.setText(type_default_filter);

        mScale_default = scale_default_filter;
        mTvScale.setText(scale_default_filter);
    }

    /**
     * Position 0 opens the type list and 1 opens the scale list. Any other value changes no list
     * but still shows the panel if it was closed. The arrows are reset first, so only the opened
     * tab ends up with an up arrow.
     */
    public void showFilterLayout(int position) {
        resetFilterViewStatus();
        // Without data the method stops after the arrow reset and the panel stays as it was.
        if (mFilterJobData==null)return;
        switch (position) {
            case 0:
                setTypeAdapter();
                break;
            case 1:
                setScaleAdapter();
                break;
        }
        // When the panel is already open, the list swap above is enough. Calling show again would
        // add a second layout listener and replay the slide.
        if (isShowing) {
            return;
        }
        show();
    }

    public boolean isShowing() {
        return isShowing;
    }

    private void setScaleAdapter() {
        // The open tab gets an up arrow: the highlighted one if a real scale is chosen, otherwise
        // the default one.
        if (mFilterScaleEntity == null || TextUtils.equals(mFilterScaleEntity.getKey(), "不限")) {
            mTvScale.setTextColor(mTextColorDefault);
            mIvScaleArrow.setImageResource(R.mipmap.home_up_arrow_default);
        } else {
            mTvScale.setTextColor(mTextColorSelected);
            mIvScaleArrow.setImageResource(R.mipmap.home_up_arrow);
        }

        // Only one list is visible at a time. The VdsAgent calls after each visibility change
        // report it to the GrowingIO SDK.
        mLvLeft.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLvLeft, GONE);
        mLvRight.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLvRight, VISIBLE);
        // The adapter is created once per data set. Later openings only refresh it, which keeps
        // the selection made earlier.
        if (mScaleAdapter == null) {
            mScaleAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getScales());
            mLvRight.setAdapter(mScaleAdapter);
            // If no entry is already flagged selected, the first entry becomes the pick. For
            // example, with scales [不限, A, B] and none flagged, 不限 is marked.
            if (mFilterJobData.getScales() != null && !mFilterJobData.getScales().isEmpty()) {
                boolean isSelect = false;
                for (int i = 0; i < mFilterJobData.getScales().size(); i++) {
                    FilterEntity filterEntity = mFilterJobData.getScales().get(i);
                    if (filterEntity.isSelected()) {
                        isSelect = true;
                        break;
                    }
                }
                if (!isSelect) {
                    mFilterScaleEntity = mFilterJobData.getScales().get(0);
                    mScaleAdapter.setSelectedEntity(mFilterScaleEntity);
                }
            } else {
                // An empty or null list returns here before an item listener is attached.
                return;
            }
            mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // The pick is looked up by the clicked position in the data list, so the
                    // adapter must show that list in the same order.
                    mFilterScaleEntity = mFilterJobData.getScales().get(position);
                    mScaleAdapter.setSelectedEntity(mFilterScaleEntity);
                    if (TextUtils.equals(mFilterScaleEntity.getKey(), "不限")) {
                        mTvScale.setText(mScale_default);
                        mTvScale.setTextColor(mTextColorDefault);
                    } else {
                        mTvScale.setText(mFilterScaleEntity.getKey());
                        mTvScale.setTextColor(mTextColorSelected);
                    }
                    // hide() runs before the listener is called, so the listener sees isShowing()
                    // as false and the arrows already reset.
                    hide();
                    if (mOnItemScaleClickListener != null) {
                        mOnItemScaleClickListener.onItemScaleClick(mFilterScaleEntity);
                    }
                }
            });
        } else {
            // The adapter already exists, so it is only told to redraw.
            mScaleAdapter.notifyDataSetChanged();
        }
    }

    private void setTypeAdapter() {
        // Mirrors setScaleAdapter for the type list, shown in the left list view.
        if (mFilterTypeEntity == null || TextUtils.equals(mFilterTypeEntity.getKey(), "不限")) {
            mTvType.setTextColor(mTextColorDefault);
            mIvTypeArrow.setImageResource(R.mipmap.home_up_arrow_default);
        } else {
            mTvType.setTextColor(mTextColorSelected);
            mIvTypeArrow.setImageResource(R.mipmap.home_up_arrow);
        }

        // Hides the right list and shows the left one. Each change is reported to VdsAgent.
        mLvRight.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLvRight, GONE);
        mLvLeft.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLvLeft, VISIBLE);
        if (mTypesAdapter == null) {
            mTypesAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getTypes());
            mLvLeft.setAdapter(mTypesAdapter);
            if (mFilterJobData.getTypes() != null && !mFilterJobData.getTypes().isEmpty()) {
                boolean isSelect = false;
                for (int i = 0; i < mFilterJobData.getTypes().size(); i++) {
                    FilterEntity filterEntity = mFilterJobData.getTypes().get(i);
                    if (filterEntity.isSelected()) {
                        isSelect = true;
                        break;
                    }
                }
                if (!isSelect) {
                    // With types [X, Y] and neither flagged selected, X becomes mFilterTypeEntity
                    // and is marked in the adapter.
                    mFilterTypeEntity = mFilterJobData.getTypes().get(0);
                    mTypesAdapter.setSelectedEntity(mFilterTypeEntity);
                }
            } else {
                return;
            }
            mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // Same position-to-entity lookup as the scale list, against getTypes().
                    mFilterTypeEntity = mFilterJobData.getTypes().get(position);
                    mTypesAdapter.setSelectedEntity(mFilterTypeEntity);
                    if (TextUtils.equals(mFilterTypeEntity.getKey(), "不限")) {
                        mTvType.setText(mType_default);
                        mTvType.setTextColor(mTextColorDefault);
                    } else {
                        mTvType.setText(mFilterTypeEntity.getKey());
                        mTvType.setTextColor(mTextColorSelected);
                    }
                    hide();
                    if (mOnItemTypeClickListener!=null){
                        mOnItemTypeClickListener.onItemTypeClick(mFilterTypeEntity);
                    }
                }

            });
        } else {
            mTypesAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Puts both tabs in the closed state, with down arrows, highlighted only where a real pick
     * exists. Both showFilterLayout and hide call it.
     */
    private void resetFilterViewStatus() {
        if (mFilterTypeEntity == null || TextUtils.equals(mFilterTypeEntity.getKey(), "不限")) {
            mTvType.setTextColor(mTextColorDefault);
            mIvTypeArrow.setImageResource(R.mipmap.home_down_arrow_default);
        } else {
            mTvType.setTextColor(mTextColorSelected);
            mIvTypeArrow.setImageResource(R.mipmap.home_down_arrow_select);
        }

        if (mFilterScaleEntity == null || TextUtils.equals(mFilterScaleEntity.getKey(), "不限")) {
            mTvScale.setTextColor(mTextColorDefault);
            mIvScaleArrow.setImageResource(R.mipmap.home_down_arrow_default);
        } else {
            mTvScale.setTextColor(mTextColorSelected);
            mIvScaleArrow.setImageResource(R.mipmap.home_down_arrow_select);
        }

    }

    /**
     * Marks the panel open, reports change(false), then makes the mask and panel visible.
     */
    private void show() {
        isShowing = true;
        if (mOnHideChangeListener != null) {
            mOnHideChangeListener.change(false);
        }
        mViewMaskBg.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mViewMaskBg, VISIBLE);
        mLlContentListView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLlContentListView, VISIBLE);
        // The panel has no height until it is laid out after becoming visible, so the slide waits
        // for the next global layout.
        mLlContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so the measurement and animation run only once per show.
                mLlContentListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPanelHeight = mLlContentListView.getHeight();
                // Slides from one panel height above its place down to 0 over 200 ms. With a 960
                // px panel it starts at translationY -960.
                ObjectAnimator.ofFloat(mLlContentListView, "translationY", -mPanelHeight, 0).setDuration(200).start();
            }
        });

    }

    /**
     * Marks the panel closed, restores the down arrows and reports change(true) before hiding the
     * mask and the panel.
     */
    public void hide() {
        isShowing = false;
        resetFilterViewStatus();
        if (mOnHideChangeListener != null) {
            mOnHideChangeListener.change(true);
        }
        mViewMaskBg.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mViewMaskBg, GONE);
        mLlContentListView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLlContentListView, GONE);
        ObjectAnimator.ofFloat(mLlContentListView, "translationY", 0, -mPanelHeight).setDuration(200).start();
    }

    /**
     * Starts closed and sizes the panel once from the display metrics.
     */
    private void initView() {
        mViewMaskBg.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mViewMaskBg, GONE);
        mLlContentListView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLlContentListView, GONE);
        // The cast requires the panel's parent in the layout to be a FrameLayout, otherwise this
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlContentListView.getLayoutParams();
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = DensityUtil.getWindowManger(mContext).getDefaultDisplay();
        display.getMetrics(outMetrics);
        //设置弹窗区域 大小
        layoutParams.height = outMetrics.heightPixels * 50 / 100;
        // The height above uses integer maths, multiplying before dividing. A 1921 px display
        // gives 96050 / 100 = 960 px. The width fills the parent.
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mLlContentListView.setLayoutParams(layoutParams);
    }

    /**
     * Tab clicks only record the index and forward it to OnFilterClickListener; they do not open
     * the panel themselves.
     */
    @OnClick({R.id.rl_type, R.id.rl_scale, R.id.view_mask_bg,R.id.ll_content_list_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                mFilterPosition = 0;
                if (mOnFilterClickListener!=null){
                    mOnFilterClickListener.onFilterClick(0);
                }
                break;
            case R.id.rl_scale:
                mFilterPosition = 1;
                if (mOnFilterClickListener!=null){
                    mOnFilterClickListener.onFilterClick(1);
                }
                break;
            // A click on the mask, or on the panel area outside a list item, closes the panel.
            case R.id.view_mask_bg:
            case R.id.ll_content_list_view:
                hide();
                break;
        }
    }
    /**
     * Each setter replaces the single listener of its kind. Passing null stops those callbacks,
     * since every call site checks for null.
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.mOnFilterClickListener = onFilterClickListener;
    }
    public void setOnHideChangeListener(OnHideChangeListener onHideChangeListener) {
        this.mOnHideChangeListener = onHideChangeListener;
    }

    public void setOnItemTypeClickListener(OnItemTypeClickListener onItemTypeClickListener) {
        mOnItemTypeClickListener = onItemTypeClickListener;
    }

    public void setOnItemScaleClickListener(OnItemScaleClickListener onItemScaleClickListener) {
        mOnItemScaleClickListener = onItemScaleClickListener;
    }

    /**
     * Receives the chosen type after the panel has closed. A "不限" pick is passed through as well.
     */
    public interface OnItemTypeClickListener {
        void onItemTypeClick(FilterEntity filterEntity);
    }

    public interface OnItemScaleClickListener {
        void onItemScaleClick(FilterEntity filterEntity);
    }

    /**
     * Receives 0 for the type tab and 1 for the scale tab.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * Gets true when the panel closes and false when it opens.
     */
    public interface OnHideChangeListener {
        void change(boolean hide);
    }

}
