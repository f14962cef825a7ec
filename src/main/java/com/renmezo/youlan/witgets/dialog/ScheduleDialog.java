/*
 * Shows a full-width bottom dialog with up to six schedule slots in a two-column grid, each
 * labeled with its start date and time and its end time. onCreateData builds the grid and the
 * adapter, so setData and setBGAOnRVItemClickListener must be called after it. Cancel clicks reach
 * the base dialog's listener with their type, and slot taps reach the listener set on the adapter.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.GoodJobDetail;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.StringUtils;
import com.player.GridSpacingItemDecoration;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDialog<D extends ScheduleDialog> extends BaseDialog<D> {

    RecyclerView recyclerView;
    JoneBaseAdapter<GoodJobDetail.Schedule> joneBaseAdapter;
    Context mContext;

    public ScheduleDialog(Context context) {
        super(context);
        this.setScaleWidth(1f);
        setGravity(Gravity.BOTTOM);
        mContext = context;
    }


    @Override
    public void onClick(View view, int type) {
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, type);
        }
    }


    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener bgaOnRVItemClickListener) {
        joneBaseAdapter.setOnRVItemClickListener(bgaOnRVItemClickListener);
    }

    /**
     * Copies at most the first six entries into a new list; with eight entries, indices 0 to 5 are
     * shown. A null list returns early and leaves the adapter's previous data in place, while an
     * empty list empties the adapter.
     */
    public void setData(List<GoodJobDetail.Schedule> list){
        List<GoodJobDetail.Schedule> list1 = new ArrayList<>();
        list1.clear();
        if (list==null||list.size()<0){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Stops before the seventh item, giving at most three rows of two.
            if (i == 6) {
                break;
            }
            list1.add(list.get(i));
        }
        joneBaseAdapter.setData(list1);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.cancle_schedule);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two columns, with a spacing of 12dp converted to pixels in the matching decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(getContext(), 12), false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        joneBaseAdapter = new JoneBaseAdapter<GoodJobDetail.Schedule>(recyclerView, R.layout.item_schedule) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, GoodJobDetail.Schedule model) {
                // The label reads "MM月dd日 HH:mm-HH:mm". An empty end time leaves a trailing "-".
                // An empty start time clears tv_name.
                String startime=model.getStartTime();
                String endtime=model.getEndTime();
                String hourTime="";
                if (!TextUtils.isEmpty(endtime)){
                    // Only the hour and minute of the end time are kept; the date appears once,
                    // taken from the start time.
                    hourTime=DateUtils.reformatTime(endtime,"HH:mm");
                }
                if(!StringUtils.isEmpty(startime)){
                    helper.setText(R.id.tv_name, DateUtils.reformatTime(startime, "MM月dd日 HH:mm") + "-" + hourTime);
                } else {
                    helper.setText(R.id.tv_name, "");
                }
            }

        };
        recyclerView.setAdapter(joneBaseAdapter);
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_schedule;
    }
}
