/*
 * Lets the user pick one circle from a list and hands it back to the screen that asked. Rows show
 * a name and an avatar. A tap on a row puts its SearchSubclass into the result intent under "CA",
 * sets result code 100010 and finishes. The context passed in must be an Activity, since the click
 * casts it to one. notifyDataChanged replaces or appends the items.
 */
package com.renmezo.youlan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.SearchSubclass;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SelectCircleListAdapter extends HFAdapter implements IDataAdapter<List<SearchSubclass>> {
    private Context context;
    /**
     * Shared with the caller and changed in place by notifyDataChanged.
     */
    private List<SearchSubclass> mlist;

    public SelectCircleListAdapter(Context context, List<SearchSubclass> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_circle_list, parent, false);
        return new getCircleListViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        getCircleListViewHolder circleListViewHolder = (getCircleListViewHolder) holder;
        // Reads the holder's layout position instead of the position argument, and uses it with no
        // offset into mlist.
        final SearchSubclass searchSubclass = mlist.get(circleListViewHolder.getLayoutPosition());
        circleListViewHolder.tv_title.setText(searchSubclass.getName());

        // centerCrop fills the view; the default avatar shows if the icon fails to load.
        Glide.with(context).load(searchSubclass.getIcon()).centerCrop().error(R.mipmap.icon_default_avatar).into(circleListViewHolder.img_circle_avatar);

        // The whole row is the tap target; each bind replaces the listener with one capturing this
        // row's item.
        circleListViewHolder.More_list_lishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent();
                // putExtra takes the item as a Serializable or Parcelable, so SearchSubclass must
                // be one of these.
                intent.putExtra("CA", searchSubclass);
                ((Activity) context).setResult(100010, intent);
                ((Activity) context).finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    @Override
    public void notifyDataChanged(List<SearchSubclass> datas, boolean isRefresh) {
        // A refresh clears the old items first; otherwise the new page is appended.
        if (isRefresh) {
            mlist.clear();
        }
        mlist.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<SearchSubclass> getData() {
        return mlist;
    }

    @Override
    public boolean isEmpty() {
        // Unlike SearchMoreAdapter, reports whether mlist is actually empty.
        return mlist.isEmpty();
    }


    /**
     * 圈子列表项的ViewHolder
     */
    public class getCircleListViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public RelativeLayout rl_add_circle;                      //添加状态listheader
        public LinearLayout More_list_lishi;                      //更多列表整一行
        public TextView tv_title;                                 //三级列表名字
        public ImageView img_circle_avatar;                       //三级列表圈子头像
        public ImageView img_valiate_circle;                      //圈子认证标签

        public getCircleListViewHolder(View itemView) {
            super(itemView);
            rl_add_circle = (RelativeLayout) itemView.findViewById(R.id.rl_add_circle);
            More_list_lishi = (LinearLayout) itemView.findViewById(R.id.More_list_lishi);
            tv_title = (TextView) itemView.findViewById(R.id.tv_subclass_title);
            img_circle_avatar = (ImageView) itemView.findViewById(R.id.img_circle_avatar);
            img_valiate_circle = (ImageView) itemView.findViewById(R.id.img_valiate_circle);
        }
    }
}
