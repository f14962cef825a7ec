/*
 * A filter bar with three tabs (a city label, a company type and a company size) sits over a
 * drop-down panel that holds two lists, one for types and one for sizes. Tapping a tab only
 * records its index and passes it to OnFilterClickListener. The host then calls showFilterLayout,
 * which restyles the tabs, fills the matching list from the FilterJobData given to setFilterData,
 * and slides the panel in. Picking a row stores that entity, relabels its tab, hides the panel and
 * reports the pick. State shared across methods is isShowing, the two chosen entities and the
 * panel height, which show measures and hide reuses.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Every constructor ends in init, which inflates the layout into this view and fills the bound
 * fields below through ButterKnife.bind.
 */
public class FilterFamousCorpView extends LinearLayout {

    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category_arrow)
    ImageView mIvCategoryArrow;
    @BindView(R.id.ll_category)
    LinearLayout mLlCategory;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_type_arrow)
    ImageView mIvTypeArrow;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.iv_scale_arrow)
    ImageView mIvScaleArrow;
    @BindView(R.id.tv_scale)
    TextView mTvScale;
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
    @BindView(R.id.fl_parent)
    FrameLayout mFlParent;

    /**
     * Tab labels that are restored when the row with the sentinel key is picked; only
     * setFilterData sets them.
     */
    private String mType_default;
    private String mScale_default;

    /**
     * Resolved once in init from color resources; the selected color marks a tab that holds a
     * non-default choice.
     */
    private int mTextColorDefault;
    private int mTextColorSelected;
    /**
     * Index of the last tapped tab, 0 to 2, written in onViewClicked.
     */
    private int mFilterPosition = -1;
    /**
     * True from show() until hide(). showFilterLayout checks it to skip a second slide-in, and the
     * hide animation's end listener checks it so the panel stays visible if it is reopened during
     * the slide-up.
     */
    private boolean isShowing = false;


    //定义一个 构造函数  一个参数的 (new的时候 用)
    public FilterFamousCorpView(Context context) {
        this(context, null);
    }

    //定义一个 带有  两个参数的 构造器 Activity 调用的时候 用的
    public FilterFamousCorpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //带有 三个参数的
    public FilterFamousCorpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before init(), which reads colors and inflates the layout through it.
        mContext = context;
        init();
    }

    /**
     * 筛选类型
     */
    private FilterEntity mFilterTypeEntity;
    /**
     * 显示/隐藏变化的 回调
     */
    public OnHideChangeListener mOnHideChangeListener;
    /**
     * 点击之后 定义一个回调
     */
    public OnItemTypeClickListener mOnItemTypeClickListener;

    /*
     * 规模筛选器
     */
    private FilterEntity mFilterScaleEntity;
    /**
     * 规模回调
     */
    public OnItemScaleClickListener mOnItemScaleClickListener;

    public OnFilterClickListener mOnFilterClickListener;

    /**
     * Null until setFilterData is called; showFilterLayout returns early while it is null.
     */
    private FilterJobData mFilterJobData;
    /**
     * Each adapter is created on the first open of its list and cleared by setFilterData, so new
     * data gets a fresh adapter and click listener.
     */
    private FilterOneHomeAdapter mTypesAdapter;
    private FilterOneHomeAdapter mScaleAdapter;
    private Context mContext;
    /**
     * Measured in show() after layout. Before the first show it is 0, so hide() then animates from
     * 0 to 0.
     */
    private int mPanelHeight;
    /**
     * Kept so show() can cancel a slide-up that is still running; the end listener then sees
     * isShowing as true and leaves the panel visible.
     */
    private ObjectAnimator mHideAnimator;

    /**
     * Order matters: colors and inflation come before binding, and binding must finish before
     * initView touches the bound views.
     */
    private void init() {
        mTextColorDefault = mContext.getResources().getColor(R.color.font_black_2);
        mTextColorSelected = mContext.getResources().getColor(R.color.select_ed);
        LayoutInflater.from(mContext).inflate(R.layout.layout_filter_famous_crop, this);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Replaces the data and drops both adapters, so the next showFilterLayout rebuilds them. The
     * chosen entities are kept, while both tab labels reset to the given defaults.
     */
    public void setFilterData(FilterJobData filterJobData, String type_default,String scale_default){
        mFilterJobData = filterJobData;
        mTypesAdapter = null;
        mScaleAdapter = null;
        mType_default = type_default;
        mTvType.setText(type_default);
        mScale_default = scale_default;
        mTvScale.setText(mScale_default);
    }


    /**
     * Stores the code under both citycode and cityCodeSecond in addition to the name, then shows
     * the name on the first tab.
     */
    public void setCity(String cityName, String code) {
        AbSharedUtil.putString(mContext, "cityName", cityName);
        AbSharedUtil.putString(mContext, "citycode", code);
        AbSharedUtil.putString(mContext, "cityCodeSecond", code);
        mTvCategory.setText(cityName);
    }

    /**
     * Only relabels the first tab and stores nothing.
     */
    public void setCity(String cityName) {
        mTvCategory.setText(cityName);
    }


    /**
     * 展示筛选框
     *
     * @param position 0=地点，1=公司类型，2=公司规模
     */
    public void showFilterLayout(int position) {
        // Runs before the null check, so tab styling is reset even when no data is set and the
        // method returns early.
        resetFilterViewStatus();
        if (null == mFilterJobData)
            return;
        switch (position) {
            // Position 0 fills no list, so the panel shows whatever list visibility an earlier
            // call left behind.
            case 0:
                break;
            case 1:
                setTypeAdapter();
                break;
            case 2:
                setScaleAdapter();
                break;
        }
        // If the panel is already open, the list swap above still happens but the panel is not
        // animated again. For example, tapping size while the type list is open switches lists in
        // place.
        if (isShowing) {
            return;
        }
        show();
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 公司规模适配器
     */
    private void setScaleAdapter() {
        // Open state shows an up arrow, highlighted only when a size has been chosen and its key
        // differs from the sentinel string.
        if (null != mFilterScaleEntity && !TextUtils.equals(mFilterScaleEntity.getKey(), "\u4e0d\u9650")) {
            mTvScale.setTextColor(mTextColorSelected);
            mIvScaleArrow.setImageResource(R.mipmap.home_up_arrow);
        } else {
            mTvScale.setTextColor(mTextColorDefault);
            mIvScaleArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        // Both lists share the panel, and only one is visible at a time.
        mLvLeft.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLvLeft, View.GONE);
        mLvRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLvRight, View.VISIBLE);
        // The adapter is built from the data present at the first open after setFilterData().
        // Later calls only refresh it in place.
        if (null == mScaleAdapter) {
            mScaleAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getScales());
            mLvRight.setAdapter(mScaleAdapter);
            // For a null or empty list the adapter is still set but no click listener is attached,
            // so no row can be picked until setFilterData supplies new data and an adapter is
            // rebuilt.
            if (null != mFilterJobData.getScales() && !mFilterJobData.getScales().isEmpty()) {
                //没有选中项时 让第一个选中
                boolean hasSelected = false;
                // Scans for an entity already flagged as selected. If none is found, the first
                // entry becomes the chosen one: for sizes [A, B, C] with none selected,
                // mFilterScaleEntity becomes A.
                for (int i = 0; i < mFilterJobData.getScales().size(); i++) {
                    FilterEntity scale = mFilterJobData.getScales().get(i);
                    if (scale.isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }
                if (!hasSelected) {
                    mFilterScaleEntity = mFilterJobData.getScales().get(0);
                    mScaleAdapter.setSelectedEntity(mFilterScaleEntity);
                }
                mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        // Looks up the tapped row index in the current mFilterJobData's size list.
                        mFilterScaleEntity = mFilterJobData.getScales().get(position);
                        mScaleAdapter.setSelectedEntity(mFilterScaleEntity);
                        // The sentinel key restores the default label and color; any other key
                        // becomes the tab text, highlighted.
                        if (TextUtils.equals(mFilterScaleEntity.getKey(), "\u4e0d\u9650")) {
                            mTvScale.setText(mScale_default);
                            mTvScale.setTextColor(mTextColorDefault);
                        } else{
                            mTvScale.setText(mFilterScaleEntity.getKey());
                            mTvScale.setTextColor(mTextColorSelected);
                        }

                        // hide() runs before the callback, so the listener sees isShowing already
                        // false and the tab styles already reset.
                        hide();
                        if (null != mOnItemScaleClickListener) {
                            mOnItemScaleClickListener.onItemScaleClick(mFilterScaleEntity);
                        }
                    }
                });
            }
        } else {
            // With an existing adapter this only redraws the rows; the click listener attached at
            // creation stays in place.
            mScaleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 公司类型适配器
     */
    private void setTypeAdapter() {
        // Follows the same steps as setScaleAdapter, using the left list: restyle the tab, swap
        // list visibility, build the adapter once with a first-row default, and only refresh it on
        // later calls.
        if (null != mFilterTypeEntity && !TextUtils.equals(mFilterTypeEntity.getKey(), "\u4e0d\u9650")) {
            mTvType.setTextColor(mTextColorSelected);
            mIvTypeArrow.setImageResource(R.mipmap.home_up_arrow);
        } else {
            mTvType.setTextColor(mTextColorDefault);
            mIvTypeArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        mLvRight.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLvRight, View.GONE);
        mLvLeft.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLvLeft, View.VISIBLE);
        if (null == mTypesAdapter) {
            mTypesAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getTypes());
            mLvLeft.setAdapter(mTypesAdapter);
            if (null != mFilterJobData.getTypes() && !mFilterJobData.getTypes().isEmpty()) {
                //没有选中项时 让第一个选中
                boolean hasSelected = false;
                for (int i = 0; i < mFilterJobData.getTypes().size(); i++) {
                    FilterEntity type = mFilterJobData.getTypes().get(i);
                    if (type.isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }
                if (!hasSelected) {
                    mFilterTypeEntity = mFilterJobData.getTypes().get(0);
                    mTypesAdapter.setSelectedEntity(mFilterTypeEntity);
                }
                mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        // The entity is stored before the tab is relabeled, so the
                        // resetFilterViewStatus call inside hide() styles the tab from the new
                        // choice.
                        mFilterTypeEntity = mFilterJobData.getTypes().get(position);
                        mTypesAdapter.setSelectedEntity(mFilterTypeEntity);
                        if (TextUtils.equals(mFilterTypeEntity.getKey(), "\u4e0d\u9650")) {
                            mTvType.setText(mType_default);
                            mTvType.setTextColor(mTextColorDefault);
                        } else {
                            mTvType.setText(mFilterTypeEntity.getKey());
                            mTvType.setTextColor(mTextColorSelected);
                        }
                        hide();
                        if (null != mOnItemTypeClickListener) {
                            mOnItemTypeClickListener.onItemTypeClick(mFilterTypeEntity);
                        }
                    }
                });
            }
        } else {
            mTypesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 恢复 筛选器的样式
     */
    private void resetFilterViewStatus() {
        // Closed state shows down arrows. The selected arrow and the highlight apply only to a
        // stored entity whose key differs from the sentinel; a null entity counts as unselected.
        if (null != mFilterTypeEntity && !TextUtils.equals(mFilterTypeEntity.getKey(), "\u4e0d\u9650")) {
            mTvType.setTextColor(mTextColorSelected);
            mIvTypeArrow.setImageResource(R.mipmap.home_down_arrow_select);
        } else {
            mTvType.setTextColor(mTextColorDefault);
            mIvTypeArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }
        if (null != mFilterScaleEntity && !TextUtils.equals(mFilterScaleEntity.getKey(), "\u4e0d\u9650")) {
            mTvScale.setTextColor(mTextColorSelected);
            mIvScaleArrow.setImageResource(R.mipmap.home_down_arrow_select);
        } else {
            mTvScale.setTextColor(mTextColorDefault);
            mIvScaleArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }
    }

    /**
     * 显示
     */
    private void show() {
        // The flag is set first so that the end callback of the hide animation, which cancel below
        // triggers, leaves the panel visible.
        isShowing = true;
        if (null != mHideAnimator) {
            mHideAnimator.cancel();
        }
        //显示/隐藏变化的 回调
        if (null != mOnHideChangeListener) {
            // false signals that the panel is opening; hide() passes true.
            mOnHideChangeListener.change(false);
        }
        mViewMaskBg.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mViewMaskBg, View.VISIBLE);
        mLlContentListView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLlContentListView, View.VISIBLE);
        // The height is only known after layout, so the slide-in waits for the next global layout
        // pass. The listener removes itself so it runs once per show.
        mLlContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLlContentListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPanelHeight = mLlContentListView.getHeight();//获取高度作准备(ps：view绘制完成后就可以获取到高度了)
                // The panel starts one panel-height above its place and moves to 0 over 200 ms;
                // with a height of 960 px, translationY goes from -960 to 0.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mLlContentListView, "translationY", -mPanelHeight, 0).setDuration(200);
                animator.start();
            }
        });
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Called from row picks and from taps on the mask or panel. It does not check isShowing,
        // so calling it while closed still fires the callback and runs the animation.
        isShowing = false;
        resetFilterViewStatus();
        //显示/隐藏变化的 回调
        if (null != mOnHideChangeListener) {
            mOnHideChangeListener.change(true);
        }
        // The mask disappears at once while the panel slides out.
        mViewMaskBg.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mViewMaskBg, View.GONE);
        // Reuses the height measured during the last show(). The panel is made gone once the
        // slide-up ends.
        mHideAnimator = ObjectAnimator.ofFloat(mLlContentListView, "translationY", 0, -mPanelHeight).setDuration(200);
        mHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips hiding the panel if show() ran again before the animation ended.
                if (!isShowing) {
                    mLlContentListView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mLlContentListView, View.GONE);
                }
            }
        });
        mHideAnimator.start();
    }

    /**
     * Mask and panel both start gone, and the panel height is fixed at half the screen height in
     * whole pixels: a 1920 px screen gives 1920 * 50 / 100 = 960 px.
     */
    private void initView() {
        mViewMaskBg.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mViewMaskBg, GONE);
        mLlContentListView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLlContentListView, GONE);
        // The cast requires the panel's parent in the inflated layout to be a FrameLayout; any
        // other parent makes it throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlContentListView.getLayoutParams();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager windowManager = DensityUtil.getWindowManger(mContext);
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        layoutParams.height = outMetrics.heightPixels * 50 / 100;
        // LayoutParams here is LinearLayout's, whose MATCH_PARENT comes from
        // ViewGroup.LayoutParams and so equals FrameLayout's.
        layoutParams.width = LayoutParams.MATCH_PARENT;
        mLlContentListView.setLayoutParams(layoutParams);
    }

    /**
     * The binding class wires these clicks. Tab taps show nothing themselves and only report an
     * index, while taps on the mask or on the panel container close the panel.
     */
    @OnClick({R.id.ll_category, R.id.ll_content_list_view, R.id.rl_type, R.id.rl_scale, R.id.view_mask_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                mFilterPosition = 0;
                if (null != mOnFilterClickListener) {
                    mOnFilterClickListener.onFilterClick(0);
                }
                break;
            case R.id.rl_type:
                mFilterPosition = 1;
                if (null != mOnFilterClickListener) {
                    mOnFilterClickListener.onFilterClick(1);
                }
                break;
            case R.id.rl_scale:
                mFilterPosition = 2;
                if (null != mOnFilterClickListener) {
                    mOnFilterClickListener.onFilterClick(2);
                }
                break;
            // Taps that reach the panel container itself also close it; taps on list rows are
            // handled by the lists' own listeners.
            case R.id.ll_content_list_view:
            case R.id.view_mask_bg:
                hide();
                break;
        }
    }

    /**
     * 筛选条 的点击回调
     *
     * @param onFilterClickListener
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        mOnFilterClickListener = onFilterClickListener;
    }

    /**
     * 显示/隐藏变化的 回调 简单起见 取名为 HideChange
     *
     * @param onHideChangeListener
     */
    public void setOnHideChangeListener(OnHideChangeListener onHideChangeListener) {
        this.mOnHideChangeListener = onHideChangeListener;
    }

    /**
     * 点击之后 定义一个回调
     *
     * @param onItemTypeClickListener
     */
    public void setOnItemTypeClickListener(OnItemTypeClickListener onItemTypeClickListener) {
        mOnItemTypeClickListener = onItemTypeClickListener;
    }

    public void setOnItemScaleClickListener(OnItemScaleClickListener onItemScaleClickListener) {
        this.mOnItemScaleClickListener = onItemScaleClickListener;
    }

    /**
     * Receives 0 for the category tab, 1 for the type tab and 2 for the scale tab.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnHideChangeListener {
        /**
         * isHide is true when the call comes from hide() and false when it comes from show().
         */
        void change(boolean isHide);
    }


    public interface OnItemScaleClickListener {
        /**
         * Called with the picked entity after the tab is relabeled and the hide animation has
         * started.
         */
        void onItemScaleClick(FilterEntity data);
    }

    public interface OnItemTypeClickListener {
        void onItemTypeClick(FilterEntity data);
    }
}
