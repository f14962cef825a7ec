/*
 * A vertical panel shows FilterEntity tags in a TagFlowLayout above confirm and cancel buttons,
 * and keeps the current choice in mFeatureSelectData. setFeatureGridData appends items and builds
 * the StringHomeTagAdapter the first time it runs. After that, the adapter's subscribe callback
 * replaces the selection, and every change is reported as a count through OnSelectChangeListener.
 * Confirm hands the selection list to the welfare listener and hides the filter view. Cancel and
 * resetFilterData empty the selection and refresh the tags.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterCompanyTypeView;
import com.renmezo.youlan.witgets.tagview.StringHomeTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 公司筛选-fuli
 */

public class DoubleCompayWelfareGridView extends LinearLayout {
    private Context mContext;

    @BindView(R.id.grid_features)
    TagFlowLayout mFeatureGrid;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    /**
     * Every item passed to setFeatureGridData piles up here, and this list is handed to the
     * adapter when the adapter is created.
     */
    private List<FilterEntity> mFatureData = new ArrayList<>();
    private StringHomeTagAdapter mFeatureTagAdapter;


    /**
     * Current selection. It is cleared and refilled in place and never reassigned, so the same
     * list object goes to the adapter and to the confirm listener.
     */
    private List<FilterEntity> mFeatureSelectData = new ArrayList<>();
    private FilterCompanyTypeView.OnItemWelfareClickListener onItemWelfareClickListener;
    private FilterCompanyTypeView filterView;
    private OnSelectChangeListener onSelectChangeListener;
    private int positions;

    public void setPositions(int positions) {
        this.positions = positions;
    }

    public void setFilterView(FilterCompanyTypeView filterView) {
        this.filterView = filterView;
    }

    public DoubleCompayWelfareGridView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in init, so the layout and the click handlers exist before any setter
     * is called.
     */
    public DoubleCompayWelfareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // Inflating must happen before ButterKnife.bind, which looks up grid_features, bt_confirm
        // and btn_cancel among the children added here.
        inflate(mContext, R.layout.merge_filter_jobfeature_home, this);
        setBackgroundResource(android.R.color.white);
        ButterKnife.bind(this, this);
        // Runs after binding because it attaches handlers to the bound buttons.
        initAdapter(context);

    }

    private void initAdapter(final Context context) {

        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, confirm does nothing, not even hide the panel. When a
                // listener is set, filterView is expected to have been set too.
                if (onItemWelfareClickListener != null) {
                    onItemWelfareClickListener.onItemWelfareClick(mFeatureSelectData);
                    filterView.hide();
                }
            }
        });
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel works even before any data arrives: the adapter refresh is skipped while
                // the adapter is null, and the count is still reported, so three selected tags
                // become change(0).
                mFeatureSelectData.clear();
                if (mFeatureTagAdapter != null) {
                    mFeatureTagAdapter.notifyDataSetChanged();
                }
                selecetChange();
                Log.d("chanecancle===",mFeatureSelectData.size()+"");

            }
        });

    }

    /**
     * Builds the adapter once over mFatureData and mFeatureSelectData. Later calls only ask it to
     * redraw, so items appended by setFeatureGridData appear without a new adapter.
     */
    private void setFeatureTagAdapter() {
        if (mFeatureTagAdapter == null) {
            mFeatureGrid.setMode(0);
            mFeatureTagAdapter = new StringHomeTagAdapter(mContext, mFatureData, mFeatureSelectData, 101);
            mFeatureTagAdapter.setLineNum(4);
            mFeatureGrid.setAdapter(mFeatureTagAdapter);
            // Reports the starting count as soon as the adapter is attached. That count is 0,
            // because the selection can only be filled through the callback registered below.
            selecetChange();
            mFeatureTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItem) {
                    // Copies the adapter's selection into the shared list instead of keeping
                    // selectedItem, then reports the new size.
                    mFeatureSelectData.clear();
                    mFeatureSelectData.addAll(selectedItem);
                    selecetChange();
                    Log.d("chanefuli===",mFeatureSelectData.size()+"");

                }
            });
        } else {
            mFeatureTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the cancel handler, this does not check for the adapter, so setFeatureGridData must
     * first have run with a non-empty list.
     */
    public void resetFilterData() {
        mFeatureSelectData.clear();
        mFeatureTagAdapter.notifyDataSetChanged();
        selecetChange();

    }
    /**
     * Single place that forwards the selection size. It stays silent until a listener is
     * registered, so a listener set after data loads misses the starting count.
     */
    private void selecetChange(){
        if (onSelectChangeListener != null){
            Log.d("chaneshezhi===",mFeatureSelectData.size()+"");

            onSelectChangeListener.change( mFeatureSelectData.size());
        }
    }

    /**
     * Appends instead of replacing, so passing the same list twice leaves each item twice in
     * mFatureData. A list that CommonUtil.isEmpty reports as empty returns before anything
     * changes.
     */
    public void setFeatureGridData(List<FilterEntity> list) {
        if (CommonUtil.isEmpty(list)) {
            return;
        }
        mFatureData.addAll(list);
        setFeatureTagAdapter();
    }


    /**
     * Listener that receives the selection list when confirm is tapped.
     */
    public void setOnFeatureDoneListener(FilterCompanyTypeView.OnItemWelfareClickListener listener) {
        onItemWelfareClickListener = listener;
    }
    /**
     * Receives the number of selected tags after each selection change.
     */
    public interface OnSelectChangeListener{
        void change(int count);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        this.onSelectChangeListener = selectChangeListener;
    }
}
