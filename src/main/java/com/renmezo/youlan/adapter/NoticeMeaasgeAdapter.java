/*
 * Lists notices in a RecyclerView through HFAdapter's hooks, showing each notice's title and
 * content. Tapping a row whose weburl is set passes that url through UserUtils.getWaparameter and
 * opens CampaignActivity with it. Rows without a url do nothing when tapped. The list given to the
 * constructor is the adapter's own store: notifyDataChanged clears or appends to it in place, and
 * getData returns it.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIstItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CampaignActivity;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的通知列表：标题和内容，带链接的通知点击后打开网页
 */
public class NoticeMeaasgeAdapter extends HFAdapter implements IDataAdapter<List<SystemAnnountLIstItem>> {
    private Context context;
    /**
     * This is the caller's list itself, so the caller sees every change notifyDataChanged makes.
     */
    private ArrayList<SystemAnnountLIstItem> lIstItems;

    public NoticeMeaasgeAdapter(Context context, ArrayList<SystemAnnountLIstItem> lIstItems) {
        this.context = context;
        this.lIstItems = lIstItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_notice_message, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
        final SystemAnnountLIstItem item = lIstItems.get(position);
        noticeViewHolder.tv_title.setText(item.getTitle());
        noticeViewHolder.tv_content.setText(item.getContent());
        // The listener is replaced on each bind, so a recycled row always acts on the item it now
        // shows.
        noticeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.weburl)) {
                    String url = UserUtils.getWaparameter(context, item.weburl, false);
                    CampaignActivity.newIntance(context, url, item.getTitle(), item.getContent(), true);
                }
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return lIstItems.size();
    }

    @Override
    public void notifyDataChanged(List<SystemAnnountLIstItem> datas, boolean isRefresh) {
        // A refresh replaces all rows and load-more appends to the end. Either way the whole list
        // is redrawn.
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

    private static class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;

        NoticeViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_notice_content);
        }
    }
}
