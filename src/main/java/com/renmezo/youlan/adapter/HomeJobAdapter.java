/*
 * Supplies RecyclerView rows for joined circles shown under a list header, as a header-footer
 * adapter. Each row shows an item's name, description, custom text and icon, and a click opens
 * HomeCircleWebActivity for that item. notifyDataChanged() either replaces or extends the backing
 * list and then refreshes the whole adapter.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.HomeCircleWebActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class HomeJobAdapter extends HFAdapter implements IDataAdapter<List<UserAddCircleLItem>> {

    /**
     * Caller-supplied list, mutated in place by notifyDataChanged() and handed back as-is by
     * getData().
     */
    private List<UserAddCircleLItem> userAddCircleLItems;

    private Context context;

    public HomeJobAdapter(Context context, List<UserAddCircleLItem> userAddCircleLItemList) {
        this.context=context;
        this.userAddCircleLItems = userAddCircleLItemList;
    }

    /**
     * Caches the five row views found by id once per inflated row.
     */
    public class HomeJobViewHolde extends RecyclerView.ViewHolder {
        public TextView tv_job_conmtent;
        public TextView tv_job_number;
        public TextView tv_job_title;
        public SelectableRoundedImageView img_job_avatar;
        public LinearLayout lin_job_circle;


        public HomeJobViewHolde(View itemView) {
                super(itemView);
                tv_job_conmtent=(TextView)itemView.findViewById(R.id.tv_job_content);
                tv_job_number=(TextView)itemView.findViewById(R.id.tv_job_number);
                tv_job_title=(TextView)itemView.findViewById(R.id.tv_job_title);
                img_job_avatar=(SelectableRoundedImageView)itemView.findViewById(R.id.img_job_avatar_home);
                lin_job_circle=(LinearLayout)itemView.findViewById(R.id.lin_job_circle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row keeps the RecyclerView's layout
        // params.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_home_job,parent,false);
        return new HomeJobViewHolde(view);
    }


    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holderHF, int positionHF) {
        HomeJobViewHolde homeJobViewHolde=(HomeJobViewHolde)holderHF;
        // The data index is the layout position minus one, so layout position 1 reads item 0; this
        // relies on exactly one row before the data.
        final UserAddCircleLItem userAddCircleLItem = userAddCircleLItems.get(homeJobViewHolde.getLayoutPosition() - 1);
        homeJobViewHolde.tv_job_title.setText(userAddCircleLItem.getName());
        homeJobViewHolde.tv_job_conmtent.setText(userAddCircleLItem.getDescription());
        // Center-crops the icon and shows the default avatar if loading fails.
        Glide.with(context).load(userAddCircleLItem.getIcon()).centerCrop().error(R.mipmap.icon_default_avatar).into(homeJobViewHolde.img_job_avatar);
        homeJobViewHolde.tv_job_number.setText(userAddCircleLItem.getCustomText());
        homeJobViewHolde.lin_job_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    // Items whose menus field is null ignore clicks entirely.
                    if (userAddCircleLItem.menus == null)
                        return;
                    HomeCircleWebActivity.newIntance(context, userAddCircleLItem, userAddCircleLItem.getName());
                }

            }
        });
    }

    @Override
    public int getItemCountHF() {
        // Counts data items only; the header is not counted here.
        return userAddCircleLItems.size();
    }

    @Override
    public void notifyDataChanged(List<UserAddCircleLItem> userAddCircleLItemList, boolean isPullToRefresh) {
        // A pull-to-refresh replaces the contents; any other call appends, for example a second
        // page of results.
        if (isPullToRefresh)
            userAddCircleLItems.clear();
        userAddCircleLItems.addAll(userAddCircleLItemList);
        notifyDataSetChanged();
    }

    @Override
    public List<UserAddCircleLItem> getData() {
        // Returns the live list, so changes made by the caller change the adapter's data.
        return userAddCircleLItems;
    }

    @Override
    public boolean isEmpty() {
        // Reports only whether the data list is empty, whatever rows the header-footer base adds.
        return userAddCircleLItems.isEmpty();
    }

}
