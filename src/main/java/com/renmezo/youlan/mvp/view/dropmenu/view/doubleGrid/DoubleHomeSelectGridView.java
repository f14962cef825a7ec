/*
 * A white, vertical panel with one tag grid whose options are appended through setFeatureGridData.
 * The first non-empty call builds a StringHomeTagAdapter over the option list and the
 * mSelectedData selection list, and later calls only refresh it. Each subscribe callback replaces
 * mSelectedData, and no listener is told about the change.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.witgets.tagview.StringHomeTagAdapter;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeSelectGridView extends LinearLayout  {

    private List<FilterEntity> mSelectData=new ArrayList<>();
    private List<FilterEntity> mSelectedData=new ArrayList<>();
    private Context mContext;

    private StringHomeTagAdapter mSelectTagAdapter;



    @BindView(R.id.grid_select)
    TagFlowLayout mSelectGrid;
    private int positions;

    public DoubleHomeSelectGridView(Context context) {
        this(context, null);
    }

    public DoubleHomeSelectGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



    public void setPositions(int positions) {
        this.positions = positions;
    }

    /**
     * The layout must be inflated before ButterKnife.bind so that mSelectGrid exists to be bound.
     */
    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        inflate(mContext, R.layout.item_home_job_select, this);

        setBackgroundResource(android.R.color.white);
        ButterKnife.bind(this,this);

    }


    private void setSelectedTagAdapter() {

        if (mSelectTagAdapter == null) {
            mSelectGrid.setMode(0);
            mSelectTagAdapter = new StringHomeTagAdapter(mContext, this.mSelectData, mSelectedData, 101);
            mSelectTagAdapter.setLineNum(4);
            mSelectGrid.setAdapter(mSelectTagAdapter);

            mSelectTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> selectedItem) {
                    // Replaced wholesale, so mSelectedData always mirrors the adapter's reported
                    // selection.
                    mSelectedData.clear();
                    mSelectedData.addAll(selectedItem);

                    Log.d("chanefuli===", mSelectedData.size() + "");
                }
            });
        } else {
            mSelectTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty input is ignored; otherwise the options are appended, so repeated calls accumulate,
     * and only the first builds the adapter.
     */
    public void setFeatureGridData(List<FilterEntity> mSelectData) {
        if (CommonUtil.isEmpty(mSelectData)) {
            return;
        }
        this.mSelectData.addAll(mSelectData);

        setSelectedTagAdapter();
    }




}
