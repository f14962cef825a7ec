/*
 * Lists system announcements, each row showing a thumbnail and a title. Tapping a row with a web
 * URL opens CampaignActivity on that address with the title and content. ButterKnife fills the row
 * views into SystemAnnounViewHolder when the holder is created. notifyDataChanged either replaces
 * the list on refresh or appends a page, and isEmpty reflects the real list.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIstItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CampaignActivity;
import com.renmezo.youlan.util.UserUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 系统公告 Adapters
 */

public class SystemAnnouncementAdapters extends HFAdapter implements IDataAdapter<List<SystemAnnountLIstItem>> {
    private Context context;
    /**
     * Shared with the caller and changed in place.
     */
    private List<SystemAnnountLIstItem> lIstItems;

    public SystemAnnouncementAdapters(Context context, List<SystemAnnountLIstItem> lIstItems) {
        this.context = context;
        this.lIstItems = lIstItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_system_announts, parent, false);
        return new SystemAnnounViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        SystemAnnounViewHolder systemAnnounViewHolder = (SystemAnnounViewHolder) holder;
        // The layout position is shifted down by one before indexing: position 1 reads item 0,
        // position 2 reads item 1.
        final SystemAnnountLIstItem systemAnnountLIstItem = lIstItems.get(systemAnnounViewHolder.getLayoutPosition() - 1);
        //系统新闻头像widget
        Glide.with(context).load(systemAnnountLIstItem.getThumbImage()).fitCenter().error(R.mipmap.icon_default_avatar).into(systemAnnounViewHolder.img_avatar);
        systemAnnounViewHolder.tv_content.setText(systemAnnountLIstItem.getTitle());
        systemAnnounViewHolder.lin_system_annount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A null or empty weburl makes the tap do nothing.
                if (!TextUtils.isEmpty(systemAnnountLIstItem.weburl)){
                    // The stored URL goes through getWaparameter first, and the page opens on that
                    // result rather than the raw weburl.
                    String url=UserUtils.getWaparameter(context, systemAnnountLIstItem.weburl, false);
                    CampaignActivity.newIntance(context, url, systemAnnountLIstItem.getTitle() ,systemAnnountLIstItem.getContent() ,true);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return lIstItems.size();
    }

    @Override
    public void notifyDataChanged(List<SystemAnnountLIstItem> datas, boolean isRefresh) {
        // A refresh empties the list before the new page is added.
        if (isRefresh) {
            lIstItems.clear();
        }
        lIstItems.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<SystemAnnountLIstItem> getData() {
        return lIstItems;
    }

    @Override
    public boolean isEmpty() {
        return lIstItems.isEmpty();
    }

    public class SystemAnnounViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)TextView tv_content;                        //系统公告内容
        @Bind(R.id.lin_system_annount)FrameLayout lin_system_annount;     //系统公告内容整个容器
        @Bind(R.id.img_avatar)ImageView img_avatar;                       //系统新闻头像widget

        public SystemAnnounViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder; the fields are
            // package-visible so it can assign them.
            ButterKnife.bind(this, itemView);
        }
    }
}
