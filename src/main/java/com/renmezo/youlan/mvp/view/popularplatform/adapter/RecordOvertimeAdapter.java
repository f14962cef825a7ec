/*
 * Feeds a RecyclerView whose position 0 is a summary header and whose later positions are timeline
 * rows, each showing the date string at its own index in the list. getItemViewType picks the
 * header type for position 0 and a line type from getTimeLineViewType for the rest;
 * onCreateViewHolder uses that type to pick the layout and hand the line type to the TimelineView.
 * Header and row clicks go, behind a fast-double-click check, to the one registered
 * OnClickOvertimeDetailsListener if any.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.github.vipulasri.timelineview.TimelineView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * @desc : 工时时间线
 */
public class RecordOvertimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_HEADER must differ from every value getTimeLineViewType returns (0, 1, 2, 3), or a header
     * would be recycled as a row.
     */
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_ITEM = 1;
    public Context mContext;
    private final LayoutInflater mInflater;
    public List<String> mData;
    public String mHeaderData;
    public OnClickOvertimeDetailsListener mOnClickOvertimeDetailsListener;

    /**
     * data is kept by reference, so the owner must change that same list in place and then call
     * notifyDataSetChanged.
     */
    public RecordOvertimeAdapter(Context context, List<String> data, String headerData) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mData = data;
        this.mHeaderData = headerData;
    }


    @Override
    public int getItemCount() {
        // The count includes position 0, whose entry in mData is only a placeholder for the
        // header.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        /** 第一项是头部，其余按时间线位置取类型
         * @see #getTimeLineViewType(int, int)
         */
        return position == 0 ? TYPE_HEADER : getTimeLineViewType(position - 1, getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER) {
            View view = mInflater.inflate(R.layout.header_record_overtime, null);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_record_overtime, null);
            // Inflating with a null parent leaves the root without layout params, so rows are
            // given full width and wrapped height here.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            //构建一个ViewHolder， 并且把view传进去
            viewHolder = new ItemViewHolder(view, viewType);
        }
        return viewHolder;
    }

    /**
     * 这里对ViewHolder里面的控件进行赋值，OnClick等等
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).mTvCurrentIncome.setText(mHeaderData);
            ((HeaderViewHolder) holder).mRlWantRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (mOnClickOvertimeDetailsListener != null) {
                            mOnClickOvertimeDetailsListener.onClickOvertimeDetails();
                        }
                    }
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            //利用竖线，代表对应的位置，画小圆点。
            ((ItemViewHolder) holder).mTimelineView.setMarker(Res.getDrawable(R.drawable.bg_timeline_marker));
            ((ItemViewHolder) holder).mTvDate.setText(mData.get(position));
            ((ItemViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (mOnClickOvertimeDetailsListener!=null){
                            mOnClickOvertimeDetailsListener.onClickOvertimeDetails();
                        }
                    }
                }
            });
        }
    }

    /**
     * 构建ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDate;

        TimelineView mTimelineView;

        View mItemView;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            mItemView = itemView;
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTimelineView = (TimelineView) itemView.findViewById(R.id.timeline_marker);
            // initLine sets the TimelineView's line from the type: 1 for the first row, 2 for the
            // last, 3 for a sole row and 0 otherwise.
            mTimelineView.initLine(viewType);
        }
    }

    /**
     * OverView头部
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCurrentIncome;
        TextView mTvOvertimeIncome;
        TextView mTvOvertimeTime;
        RelativeLayout mRlWantRecord;
        TextView mTvAttendanceTimes;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mTvCurrentIncome = (TextView) itemView.findViewById(R.id.tv_current_income);
            mTvOvertimeIncome = (TextView) itemView.findViewById(R.id.tv_overtime_income);
            mTvOvertimeTime = (TextView) itemView.findViewById(R.id.tv_overtime_time);
            mRlWantRecord = (RelativeLayout) itemView.findViewById(R.id.rl_want_record);
            mTvAttendanceTimes = (TextView) itemView.findViewById(R.id.tv_attendance_times);
        }
    }

    /**
     * 时间线类型：只有一项时为3，第一项为1，最后一项为2，其余为0
     */
    public static int getTimeLineViewType(int position, int total_size) {
        // With total_size 2 the rows get 1 and 2, so no row gets 0; total_size 1 is checked first,
        // so a sole row gets 3 rather than 1.
        return total_size == 1 ? 3 :
                position == 0 ? 1 :
                        position == total_size - 1 ? 2 : 0;
    }

    public void setOnClickOvertimeDetailsListener(OnClickOvertimeDetailsListener mOnClickOvertimeDetailsListener) {
        // Only one listener is held; a new call replaces the previous one, and null turns header
        // and row clicks into no-ops.
        this.mOnClickOvertimeDetailsListener = mOnClickOvertimeDetailsListener;
    }

    public interface OnClickOvertimeDetailsListener {
        void onClickOvertimeDetails();
    }
}
