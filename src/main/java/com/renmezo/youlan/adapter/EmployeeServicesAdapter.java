/*
 * Shows a grouped service list with two row kinds: headers whose entry type is 0 and items of any
 * other type. addData replaces the map, getItemViewType picks the row kind from each entry, and
 * onBindViewHolder fills titles and icons and sets dividers by looking at neighbouring entries.
 * Clicks on item rows go to the listener registered with setOnItemClickListener, filtered by
 * CommonUtils.isFastDoubleClick.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.EmployeeServiceWrapperItem;
import com.renmezo.youlan.util.CommonUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.LinkedHashMap;

public class EmployeeServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int EMPLOY_TYPE_HEADER = 0;

    public static final int EMPLOY_TYPE_ITEM = 1;
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Read with get(position), so the keys must be the adapter positions 0 to size-1; a missing
     * key makes get return null and the bind fails.
     */
    private LinkedHashMap<Integer, EmployeeServiceWrapperItem> mData;
    private OnItemClickListener mOnItemClickListener;

    public EmployeeServicesAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = new LinkedHashMap<>();
    }

    /**
     * Keeps the given map itself rather than a copy and redraws every row.
     */
    public void addData(LinkedHashMap<Integer, EmployeeServiceWrapperItem> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, in a map {0: header, 1: item, 2: item, 3: header, 4: item}, positions 0 and
        // 3 get EMPLOY_TYPE_HEADER and the rest EMPLOY_TYPE_ITEM.
        return mData.get(position).getType() == 0 ? EMPLOY_TYPE_HEADER : EMPLOY_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The view type decides both the layout and the holder class, which lets onBindViewHolder
        // branch on the holder's class.
        if (viewType == EMPLOY_TYPE_HEADER) {
            itemView = mInflater.inflate(R.layout.item_employeeservice_header, parent, false);
            return new HeaderViewHolder(itemView);
        }else {
            itemView = mInflater.inflate(R.layout.item_employeeservice_item, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmployeeServicesAdapter.HeaderViewHolder){
            ((HeaderViewHolder)holder).mTvType.setText(mData.get(position).getInnerCircleMenu().getTitle());
            // The header's separator line is hidden only for the first row, so no line is drawn
            // above the whole list.
            if(position == 0){
                ((HeaderViewHolder)holder).lineView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((HeaderViewHolder)holder).lineView, View.GONE);
            }else {
                ((HeaderViewHolder)holder).lineView.setVisibility(View.VISIBLE);
            }
        }
       else if (holder instanceof EmployeeServicesAdapter.ItemViewHolder){
            ((ItemViewHolder)holder).mTvName.setText(mData.get(position).getInnerCircleMenu().getTitle());
            // At positions 1 to 3 the icon string is parsed as an integer and loaded as a drawable
            // resource id; text that is not a number throws NumberFormatException.
            if(position >= 1 && position <= 3){
                int drawable = Integer.parseInt(mData.get(position).getInnerCircleMenu().getIcon());
                Glide.with(mContext).load(drawable)
                        .placeholder(R.mipmap.service_card_holder)
                        .error(R.mipmap.service_card_holder)
                        .centerCrop()
                        .into(((ItemViewHolder) holder).mIvIcon);
            }else {
                // At all other positions the icon string is passed to Glide as it is, with the
                // same placeholder and error image.
                Glide.with(mContext).load(mData.get(position).getInnerCircleMenu().getIcon())
                        .placeholder(R.mipmap.service_card_holder)
                        .error(R.mipmap.service_card_holder)
                        .centerCrop()
                        .into(((ItemViewHolder)holder).mIvIcon);
            }
            // The bottom divider is hidden on the last row and on an item directly followed by a
            // header; in the example map, positions 2 and 4 hide it and position 1 shows it.
            if(position==mData.size()-1){
                ((ItemViewHolder)holder).mView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(((ItemViewHolder)holder).mView, View.INVISIBLE);
            }else if(mData.get(position+1).getType() == 0){
                ((ItemViewHolder)holder).mView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(((ItemViewHolder)holder).mView, View.INVISIBLE);
            }else {
                ((ItemViewHolder)holder).mView.setVisibility(View.VISIBLE);
            }

            ((ItemViewHolder)holder).mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Repeated taps are dropped while isFastDoubleClick reports true, and nothing
                    // happens if no listener is set.
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (mOnItemClickListener != null) {
                            // Reports the position captured when this row was last bound, not the
                            // position read at click time.
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the root view as the click target and mView as the bottom divider that
     * onBindViewHolder shows or hides.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName ;
        ImageView mIvIcon;
        View mItemView,mView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mTvName = (TextView) itemView.findViewById(R.id.tv_employee_service_name);
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_employee_service_icon);
            mView = itemView.findViewById(R.id.view_item_line);
        }
    }

    /**
     * lineView is the separator above the group title, hidden only for the header at position 0.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView mTvType;
        View lineView;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            mTvType = (TextView) itemView.findViewById(R.id.employee_service_type);
            lineView = itemView.findViewById(R.id.view_type_line);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
