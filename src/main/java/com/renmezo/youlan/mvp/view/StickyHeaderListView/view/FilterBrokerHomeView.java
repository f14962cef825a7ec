/*
 * A filter bar for a home list, with a city tab, a job-post tab and a drop-down panel that slides
 * down from the bar over a dim mask. Tapping a tab only reports its index (0 for city, 1 for post)
 * to OnFilterItemClickListener. showFilterLayout(1) fills the post list from the data given to
 * setFilterData and reveals the panel. Picking a post updates the tab's label and colour, hides
 * the panel and reports the entity through OnItemPostClickListener. HideChange is told each time
 * the panel opens or closes, and setFilterData must be called before showFilterLayout(1).
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FilterBrokerHomeView extends LinearLayout {
    @Bind(R.id.tv_home_job_city)
    TextView mTvHomeJobCity;
    @Bind(R.id.iv_home_job_city)
    ImageView mIvHomeJobCity;
    @Bind(R.id.ll_home_job_city)
    LinearLayout mLlHomeJobCity;
    /**
     * 职位
     */
    @Bind(R.id.tv_home_job_post)
    TextView mTvHomeJobPost;
    @Bind(R.id.iv_home_job_post)
    ImageView mIvHomeJobPost;
    @Bind(R.id.ll_home_job_post)
    LinearLayout mLlHomeJobPost;

    @Bind(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @Bind(R.id.view_mask_bg)
    View mViewMaskBg;
    @Bind(R.id.lv_left)
    ListView mLvLeft;
    @Bind(R.id.lv_right)
    ListView mLvRight;
    @Bind(R.id.ll_content_list_view)
    LinearLayout mLlContentListView;

    /**
     * Created on the first showFilterLayout(1) and reused afterwards; the null check on it is what
     * keeps the item listener from being attached twice.
     */
    private FilterOneHomeAdapter mPostAdapter;

    /**
     * Index of the last tapped tab: 0 for city, 1 for post.
     */
    private int filterPosition;
    /**
     * The current post choice; the tab styling code reads it, so a choice other than "不限" keeps
     * the tab highlighted after the panel closes.
     */
    private FilterEntity mSelectedPostEntity;

    private int mTextColor_default;
    private int mTextColor_selected;

    /**
     * Source of the post categories; it is dereferenced on the first showFilterLayout(1), so it
     * must be set before then.
     */
    private FilterHomeData filterData;

    public OnFilterItemClickListener mOnFilterItemClickListener;
    public OnItemPostClickListener mOnItemPostClickListener;
    public HideChange mHideChange;

    private Context mContext;

    public interface OnFilterItemClickListener {
        void onFilterItemClick(int position);
    }

    public interface OnItemPostClickListener {
        void onItemPostClick(FilterEntity entity);
    }

    public interface HideChange {
        void change(boolean ishide);
    }

    public FilterBrokerHomeView(Context context) {
        this(context, null);
    }

    public FilterBrokerHomeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view itself, so binding against it fills the annotated
     * fields before initView uses them.
     */
    public FilterBrokerHomeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_broker_filter_home, this);
        mTextColor_default = ContextCompat.getColor(mContext, R.color.text_comment);
        mTextColor_selected = ContextCompat.getColor(mContext, R.color.theme_color);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        mViewMaskBg.setVisibility(View.GONE);
        mLlContentListView.setVisibility(View.GONE);
        // The cast requires the panel's parent in the layout to be a FrameLayout, or it throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlContentListView.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // The panel height is half the display height, e.g. a 1920 px display gives a 960 px
        // panel.
        layoutParams.height = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getHeight() * 50 / 100;
        mLlContentListView.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.view_mask_bg, R.id.ll_content_list_view, R.id.ll_home_job_city, R.id.ll_home_job_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.view_mask_bg:
            // Both the mask and the panel itself close on a tap, so a tap anywhere outside a list
            // row dismisses the drop-down.
            case R.id.ll_content_list_view://点击遮罩或内容布局 隐藏布局

                hide();
                break;

            // Tab taps open nothing here; they only record the index and pass it to the listener
            // if one is set.
            case R.id.ll_home_job_city:
                filterPosition = 0;
                if (mOnFilterItemClickListener != null) {
                    mOnFilterItemClickListener.onFilterItemClick(filterPosition);//0 城市
                }
                break;
            case R.id.ll_home_job_post:
                filterPosition = 1;
                if (mOnFilterItemClickListener != null) {
                    mOnFilterItemClickListener.onFilterItemClick(filterPosition); //1 职位
                }
                break;
        }
    }

    /**
     * Only position 1 has a panel: 0 and any other value do nothing, so the city tab gets no
     * drop-down from this view.
     */
    public void showFilterLayout(int position) {
        switch (position) {

            case 1:
                setPostAdapter();
                show();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the name under "cityName" and the id under both "citycode" and "cityCodeSecond"
     * before updating the tab text.
     */
    public void setCity(String cityName, String cityId) {
        AbSharedUtil.putString(mContext, "cityName", cityName);
        AbSharedUtil.putString(mContext, "citycode", cityId);
        AbSharedUtil.putString(mContext,"cityCodeSecond",cityId);
        mTvHomeJobCity.setText(cityName);
    }


    /**
     * Height captured at the last show and reused by hide to slide the panel back up; it is 0
     * until the first show has laid the panel out.
     */
    private int mLlContentListViewHeight;

    private void show() {
        mViewMaskBg.setVisibility(View.VISIBLE);
        mLlContentListView.setVisibility(View.VISIBLE);
        if (mHideChange != null) {
            mHideChange.change(false);
        }
        //设置动画
        mLlContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLlContentListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLlContentListViewHeight = mLlContentListView.getHeight();
                // The panel starts one full height above its place and slides to 0 over 200 ms;
                // e.g. a 960 px panel moves from -960 to 0.
                ObjectAnimator.ofFloat(mLlContentListView, "translationY", -mLlContentListViewHeight, 0).setDuration(200).start();
            }
        });
    }


    private void setPostAdapter() {
        // First restores the tab's look from the previous choice: "不限" or no choice gives the
        // default colour and arrow.
        if (mSelectedPostEntity != null && !TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {
            mTvHomeJobPost.setTextColor(mTextColor_selected);
            mIvHomeJobPost.setImageResource(R.mipmap.broker_down_select_arrow);
        } else {
            mTvHomeJobPost.setTextColor(mTextColor_default);
            mIvHomeJobPost.setImageResource(R.mipmap.broker_down_arrow);
        }
        mLvLeft.setVisibility(View.GONE);
        mLvRight.setVisibility(View.VISIBLE);
        // Only the first call builds the adapter and the item listener; later calls just refresh
        // the list the adapter already holds.
        if (mPostAdapter == null) {
            mPostAdapter = new FilterOneHomeAdapter(mContext, filterData.getCategorys());
            mLvRight.setAdapter(mPostAdapter);

            boolean haveSelected = false;
            // Takes the first category flagged as selected as the current choice; with none
            // flagged it falls back to index 0, so the category list must not be empty.
            for (int i = 0; i < filterData.getCategorys().size(); i++) {
                FilterEntity entity = filterData.getCategorys().get(i);
                if (entity.isSelected()) {
                    mSelectedPostEntity = entity;
                    haveSelected = true;
                    break;
                }
            }
            if (!haveSelected) {
                mSelectedPostEntity = filterData.getCategorys().get(0);
                mPostAdapter.setSelectedEntity(mSelectedPostEntity);
            }

            mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // position indexes filterData's category list directly, which matches the
                    // adapter built from that same list.
                    mSelectedPostEntity = filterData.getCategorys().get(position);
                    mPostAdapter.setSelectedEntity(mSelectedPostEntity);

                    // The "不限" key restores the default label string and look; any other key
                    // becomes the tab text, in the selected colour with the selected arrow.
                    if (TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {//不限
                        mTvHomeJobPost.setText(R.string.broker_home_job_post);
                        mTvHomeJobPost.setTextColor(mTextColor_default);
                        mIvHomeJobPost.setImageResource(R.mipmap.broker_down_arrow);
                    } else {
                        mTvHomeJobPost.setText(mSelectedPostEntity.getKey());
                        mTvHomeJobPost.setTextColor(mTextColor_selected);
                        mIvHomeJobPost.setImageResource(R.mipmap.broker_down_select_arrow);
                    }
                    // The panel closes before the callback runs, so the listener sees it already
                    // gone.
                    hide();
                    if (mOnItemPostClickListener != null) {
                        mOnItemPostClickListener.onItemPostClick(mSelectedPostEntity);
                    }
                }
            });

        } else {
            mPostAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports true to HideChange; it is reached from mask and panel taps, item picks and
     * resetAllStatus.
     */
    private void hide() {
        mLlContentListView.setVisibility(View.GONE);
        mViewMaskBg.setVisibility(View.GONE);
        if (mHideChange != null) {
            mHideChange.change(true);
        }
        // Uses the height from the last show; before any show that height is 0, so the view stays
        // where it is.
        ObjectAnimator.ofFloat(mLlContentListView, "translationY", 0, -mLlContentListViewHeight).setDuration(200).start();
    }

    //设置总类型
    public void setFilterData(FilterHomeData data) {
        this.filterData = data;
    }

    /**
     * Re-applies the post tab styling from the current choice and closes the panel; the choice
     * itself is kept.
     */
    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }

    private void resetFilterStatus() {
        // Same rule as at the start of setPostAdapter: only a choice other than "不限" keeps the
        // selected colour and arrow.
        if (mSelectedPostEntity != null && !TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {
            mTvHomeJobPost.setTextColor(mTextColor_selected);
            mIvHomeJobPost.setImageResource(R.mipmap.broker_down_select_arrow);
        } else {
            mTvHomeJobPost.setTextColor(mTextColor_default);
            mIvHomeJobPost.setImageResource(R.mipmap.broker_down_arrow);
        }
    }


    public void setOnFilterItemClickListener(OnFilterItemClickListener clickListener) {
        mOnFilterItemClickListener = clickListener;
    }

    public void setOnItemPostClickListener(OnItemPostClickListener clickListener) {
        mOnItemPostClickListener = clickListener;
    }

    public void setHideChange(HideChange hideChange) {
        mHideChange = hideChange;
    }
}
