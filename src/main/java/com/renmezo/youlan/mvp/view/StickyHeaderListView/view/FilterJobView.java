/*
 * A two-tab filter bar with a drop-down panel for picking a job category from a FilterHomeData
 * list. A tap on a tab only reports a position to OnFilterClickListener. The caller opens the
 * panel through showFilterLayout(), which fills the right-hand list and slides the content area in
 * under a dimming mask. Picking a row updates the category label, closes the panel and reports the
 * chosen FilterEntity. setFilterData() must be called before the panel can open, and it forces the
 * list adapter to be rebuilt on the next open.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FilterJobView extends LinearLayout {

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_city_arrow)
    ImageView mIvCityArrow;
    @BindView(R.id.ll_city)
    LinearLayout mLlCity;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category_arrow)
    ImageView mIvCategoryArrow;
    @BindView(R.id.ll_category)
    LinearLayout mLlCategory;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @BindView(R.id.lv_left)
    ListView mLvLeft;
    @BindView(R.id.lv_right)
    ListView mLvRight;
    @BindView(R.id.ll_content_list_view)
    LinearLayout mLlContentListView;
    @BindView(R.id.view_mask_bg)
    View mViewMaskBg;
    /**
     * Set to true by show() and back to false by hide().
     */
    private boolean isShowing = false;

    /**
     * The content height measured during the last show(); it stays 0 until the first show() has
     * laid the panel out.
     */
    private int mPanelHeight;
    private int mFilterPosition;
    private FilterHomeData mFilterJobData;
    private Context mContext;

    /**
     * null means the list must be rebuilt; setFilterData() resets it to null.
     */
    private FilterOneHomeAdapter mPostAdapter;
    private FilterEntity mSelectedPostEntity;

    private int mTextColorDefault;
    private int mTextColorSelect;
    /**
     * The category label shown when nothing is chosen, or when the "不限" entry is chosen.
     */
    private String mCategory_default = "职位";

    public FilterJobView(Context context) {
        this(context, null);
    }

    public FilterJobView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterJobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mTextColorDefault=context.getResources().getColor(R.color.text_comment);
        mTextColorSelect = mContext.getResources().getColor(R.color.select_ed);
        // Inflation must come before ButterKnife.bind, which resolves the @BindView fields among
        // the children just added. initView() runs after both because it uses those fields.
        LayoutInflater.from(mContext).inflate(R.layout.layout_filter_jobs, this);
        ButterKnife.bind(this);
        initView(mContext);
    }

    private void initView(Context context) {
        mViewMaskBg.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mViewMaskBg, GONE);
        mLlContentListView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLlContentListView, GONE);
        //动态改变内容view的高度为屏幕的50%
        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) mLlContentListView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        DensityUtil.getWindowManger(mContext).getDefaultDisplay().getMetrics(dm);
        // Integer percentage: a 1920-pixel-tall screen gives 1920 * 50 / 100 = 960 pixels of panel
        // height.
        contentLayoutParams.height = dm.heightPixels * 50 / 100;
        contentLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLlContentListView.setLayoutParams(contentLayoutParams);
    }

    @OnClick({R.id.ll_city, R.id.ll_category,R.id.ll_content_list_view,R.id.view_mask_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // Tabs do not open the panel themselves; they record the position and report 0 for
                // the city tab or 1 for the category tab.
                mFilterPosition = 0;
                if(mOnFilterClickListener!=null){
                    mOnFilterClickListener.onFilterClick(0);
                }
                break;
            case R.id.ll_category:
                mFilterPosition = 1;
                if(mOnFilterClickListener!=null){
                    mOnFilterClickListener.onFilterClick(1);
                }
                break;
            // Taps on the dimming mask or on the content area both close the panel.
            case R.id.view_mask_bg:
            case R.id.ll_content_list_view:
                hide();
                break;
        }
    }

    public void setCity(String name, String cityCode) {
        // The same code is stored under both "citycode" and "cityCodeSecond", then the label is
        // updated; the one-argument overload below only changes the label.
        AbSharedUtil.putString(mContext, "cityName", name);
        AbSharedUtil.putString(mContext, "citycode", cityCode);
        AbSharedUtil.putString(mContext, "cityCodeSecond", cityCode);
        mTvCity.setText(name);
    }

    public void setCity(String name) {
        mTvCity.setText(name);
    }

    public String getCity() {
        // Returns an empty string instead of failing while the label field is unbound.
        if (mTvCity == null) {
            return "";
        }
        return mTvCity.getText().toString();
    }

    public void hide() {
        isShowing = false;
        // Resetting here turns the category arrow back to a down arrow, coloured by the current
        // selection.
        resetFilterViewStatus();
        if (null != mOnHideChangeListener) {
            mOnHideChangeListener.change(true);
        }
        mViewMaskBg.setVisibility(GONE);//隐藏背景
        VdsAgent.onSetViewVisibility(mViewMaskBg, GONE);
        mLlContentListView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLlContentListView, GONE);
        // Slides the panel up by its last measured height over 200 ms.
        ObjectAnimator.ofFloat(mLlContentListView, "translationY", 0, -mPanelHeight).setDuration(200).start();

    }

    private void show() {
        isShowing = true;
        if (null != mOnHideChangeListener) {
            mOnHideChangeListener.change(false);
        }
        mViewMaskBg.setVisibility(VISIBLE);//显示背景
        VdsAgent.onSetViewVisibility(mViewMaskBg, VISIBLE);
        mLlContentListView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLlContentListView, VISIBLE);

        // The height is unknown until the next layout pass, so the slide-in waits for it. The
        // listener removes itself first, so that later layouts do not replay the animation.
        mLlContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = mLlContentListView.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
                mPanelHeight = mLlContentListView.getHeight();

                ObjectAnimator.ofFloat(mLlContentListView, "translationY", -mPanelHeight, 0).setDuration(200).start();
            }
        });

    }

    /**
     * 根据选中项重置职位按钮状态
     */
    private void resetFilterViewStatus() {
        // Any selection except "不限" highlights the tab; no selection or "不限" shows the default
        // colour and arrow.
        if (mSelectedPostEntity != null && !TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {
            mTvCategory.setTextColor(mTextColorSelect);
            mIvCategoryArrow.setImageResource(R.mipmap.home_down_arrow_select);
        } else {
            mTvCategory.setTextColor(mTextColorDefault);
            mIvCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }

    }

    public void setFilterData(FilterHomeData data, String default_value) {
        mFilterJobData = data;
        // Dropping the adapter makes the next category open rebuild the list from the new data.
        mPostAdapter = null;
        mCategory_default = default_value;
        mTvCategory.setText(default_value);
    }

    public void setTvCategor(String str) {
        mTvCategory.setText(str);
    }

    public void showFilterLayout(int filterPosition) {

        // The arrows are reset even when there is no data and the method returns without opening
        // the panel.
        resetFilterViewStatus();

        if (mFilterJobData == null) {
            return;
        }

        // Only position 1 rebuilds or refreshes the list; any other position opens the panel
        // unchanged.
        if (filterPosition == 1) {
            setPostAdapter();
        }
        show();
    }

    private void setPostAdapter() {
        // Same colour rule as resetFilterViewStatus(), but with up arrows to show the panel is
        // open.
        if (mSelectedPostEntity != null && !TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {
            mIvCategoryArrow.setImageResource(R.mipmap.home_up_arrow);
            mTvCategory.setTextColor(mTextColorSelect);
        } else {
            mIvCategoryArrow.setImageResource(R.mipmap.home_up_arrow_default);
            mTvCategory.setTextColor(mTextColorDefault);
        }
        // Category picking uses only the right-hand list, so the left list is hidden.
        mLvLeft.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLvLeft, GONE);
        mLvRight.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLvRight, VISIBLE);

        // The adapter and the click handler are created on the first open after setFilterData().
        // Later opens just refresh the list.
        if (mPostAdapter == null) {
            mPostAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getCategorys());
            mLvRight.setAdapter(mPostAdapter);

            // If no entry is marked selected, the first entry becomes the selection; an empty or
            // null category list leaves the selection alone.
            if (mFilterJobData.getCategorys() != null && !mFilterJobData.getCategorys().isEmpty()) {

                boolean isSelectedOne = false;
                for (int i = 0; i < mFilterJobData.getCategorys().size(); i++) {//显示选中项
                    if (mFilterJobData.getCategorys().get(i).isSelected()) {
                        isSelectedOne = true;
                        break;
                    }
                }

                if (!isSelectedOne) {
                    mSelectedPostEntity = mFilterJobData.getCategorys().get(0);
                    mPostAdapter.setSelectedEntity(mSelectedPostEntity);
                }

            }
            mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    VdsAgent.onItemClick(this, adapterView, view, position, id);
                    // The position indexes straight into getCategorys(), so the list must still
                    // match what the adapter shows.
                    mSelectedPostEntity = mFilterJobData.getCategorys().get(position);
                    mPostAdapter.setSelectedEntity(mSelectedPostEntity);
                    // Choosing "不限" restores the default label passed to setFilterData(); any
                    // other entry shows its key.
                    if (TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {
                        mTvCategory.setText(mCategory_default);
                        mTvCategory.setTextColor(mTextColorDefault);
                    } else {
                        mTvCategory.setText(mSelectedPostEntity.getKey());
                        mTvCategory.setTextColor(mTextColorSelect);
                    }
                    // hide() runs before the listener is told. It re-runs resetFilterViewStatus(),
                    // which already sees the new mSelectedPostEntity, so the tab colour and arrow
                    // match the choice.
                    hide();

                    if (mOnItemCategoryClickListener != null) {
                        mOnItemCategoryClickListener.onItemCategoryClick(mSelectedPostEntity);
                    }
                }
            });

        } else {
            // Reuses the existing adapter and only redraws its rows.
            mPostAdapter.notifyDataSetChanged();
        }
    }

    public OnFilterClickListener mOnFilterClickListener;

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.mOnFilterClickListener = listener;
    }

    /**
     * This field is typed with FilterHomeView's interface, so callers must implement
     * FilterHomeView.OnItemCategoryClickListener.
     */
    private FilterHomeView.OnItemCategoryClickListener mOnItemCategoryClickListener;

    public void setOnItemCategoryClickListener(FilterHomeView.OnItemCategoryClickListener listener) {
        this.mOnItemCategoryClickListener = listener;
    }

    public OnHideChangeListener mOnHideChangeListener;

    public void setOnHideChangeListener(OnHideChangeListener listener) {
        this.mOnHideChangeListener = listener;
    }

    public interface OnFilterClickListener {
        void onFilterClick(int filterPosition);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity filterEntity);
    }

    public interface OnHideChangeListener {
        /**
         * hide() passes true and show() passes false.
         */
        void change(boolean ishow);
    }
}
