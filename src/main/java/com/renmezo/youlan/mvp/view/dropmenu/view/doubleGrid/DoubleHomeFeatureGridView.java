/*
 * A vertical panel lists FilterEntity tags for the home job filter in a TagFlowLayout with confirm
 * and cancel buttons. The chosen tags live in mFeatureSelectData. setFeatureGridData appends items
 * and creates the StringHomeTagAdapter the first time it runs, and the adapter's subscribe
 * callback then overwrites the selection. Each change is pushed out as a count through
 * OnSelectChangeListener. Confirm passes the selection to the feature listener and hides the
 * filter view, while cancel and resetFilterData empty it.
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
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeJobTypeView;
import com.renmezo.youlan.witgets.tagview.StringHomeTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 首页岗位类筛选-fuli
 */

public class DoubleHomeFeatureGridView extends LinearLayout {
    private Context mContext;

    @BindView(R.id.grid_features)
    TagFlowLayout mFeatureGrid;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    /**
     * Accumulates every list given to setFeatureGridData and serves as the adapter's item list.
     */
    private List<FilterEntity> mFatureData = new ArrayList<>();
    private StringHomeTagAdapter mFeatureTagAdapter;


    /**
     * Always the same list object: cleared and refilled, never replaced, so the adapter and the
     * confirm listener see one shared selection.
     */
    private List<FilterEntity> mFeatureSelectData = new ArrayList<>();
    private FilterHomeJobTypeView.OnItemFeatureClickListener onFeatureClickListener;
    private FilterHomeJobTypeView filterView;
    private OnSelectChangeListener onSelectChangeListener;
    private int positions;

    public void setPositions(int positions) {
        this.positions = positions;
    }

    public void setFilterView(FilterHomeJobTypeView filterView) {
        this.filterView = filterView;
    }

    public DoubleHomeFeatureGridView(Context context) {
        this(context, null);
    }

    /**
     * init runs from both constructors, so the views and handlers are ready before any setter.
     */
    public DoubleHomeFeatureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // The layout has to be inflated before ButterKnife.bind can find grid_features, bt_confirm
        // and btn_cancel.
        inflate(mContext, R.layout.merge_filter_jobfeature_home, this);
        setBackgroundResource(android.R.color.white);
        ButterKnife.bind(this, this);
        // Must follow binding, since it sets handlers on the bound buttons.
        initAdapter(context);

    }

    private void initAdapter(final Context context) {

        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a feature listener the tap is ignored and the panel stays open. With one
                // set, filterView must also be set.
                if (onFeatureClickListener != null) {
                    onFeatureClickListener.onItemFeatureClick(mFeatureSelectData);
                    filterView.hide();
                }
            }
        });
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Safe before data loads: the refresh is skipped while the adapter is null, and
                // the listener still hears the new count, for example 2 selected becoming
                // change(0).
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
     * The first call creates the adapter over the two shared lists. Later calls only redraw it, so
     * data appended through setFeatureGridData is shown by the same adapter.
     */
    private void setFeatureTagAdapter() {
        if (mFeatureTagAdapter == null) {
            mFeatureGrid.setMode(1);
            mFeatureTagAdapter = new StringHomeTagAdapter(mContext, mFatureData, mFeatureSelectData, 101);
            mFeatureTagAdapter.setLineNum(4);
            mFeatureGrid.setAdapter(mFeatureTagAdapter);
            // The starting count sent here is always 0, since only the callback registered below
            // ever adds to the selection.
            selecetChange();
            mFeatureTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItem) {
                    // Copies selectedItem into the shared list instead of storing it, keeping one
                    // list reference, then reports the size.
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
     * Calls the adapter without a null check, so it is meant for use after setFeatureGridData has
     * created the adapter.
     */
    public void resetFilterData() {
        mFeatureSelectData.clear();
        mFeatureTagAdapter.notifyDataSetChanged();
        selecetChange();

    }
    /**
     * Forwards the selection size only when a listener exists, so a listener registered late never
     * receives the starting count.
     */
    private void selecetChange(){
        if (onSelectChangeListener != null){
            Log.d("chaneshezhi===",mFeatureSelectData.size()+"");

            onSelectChangeListener.change( mFeatureSelectData.size());
        }
    }

    /**
     * Adds to what is already there instead of replacing it, so repeated calls keep earlier items.
     * An empty list leaves everything untouched, including the adapter.
     */
    public void setFeatureGridData(List<FilterEntity> list) {

        if (CommonUtil.isEmpty(list)) {
            return;
        }
        mFatureData.addAll(list);
        setFeatureTagAdapter();
    }


    /**
     * Receives the selection list when confirm is tapped.
     */
    public void setOnFeatureDoneListener(FilterHomeJobTypeView.OnItemFeatureClickListener listener) {
        onFeatureClickListener = listener;
    }
    /**
     * Called with the number of selected tags after each change.
     */
    public interface OnSelectChangeListener{
        void change(int count);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        this.onSelectChangeListener = selectChangeListener;
    }
}
