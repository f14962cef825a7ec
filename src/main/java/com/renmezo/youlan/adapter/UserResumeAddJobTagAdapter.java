/*
 * Shows a list of strings in a RecyclerView, one inflated row per string, through the HF-suffixed
 * create, bind and count hooks of HFAdapter. The row count is the list size, and each bound
 * position reads the same index, so the list must not shrink between counting and binding. The
 * list is held by reference and exposed through getMlist, so callers and the adapter share one
 * list.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

import java.util.ArrayList;

public class UserResumeAddJobTagAdapter extends HFAdapter {
    private Context mContext;
    private ArrayList<String> mlist;


    /**
     * Keeps the caller's list itself, not a copy, so later edits to it change the rows the adapter
     * reports.
     */
    public UserResumeAddJobTagAdapter(Context mContext, ArrayList<String> list) {
        this.mContext = mContext;
        this.mlist = list;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it here.
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_userresume_addtags, parent, false);
        return new ViewHolderResume(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolderHF creates only ViewHolderResume.
        ViewHolderResume mHolder = (ViewHolderResume) holder;
        mHolder.tvTitle.setText(mlist.get(position));
    }

    public ArrayList<String> getMlist() {
        return mlist;
    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    public static class ViewHolderResume extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public ViewHolderResume(View itemView) {
            super(itemView);
            // Fills tvTitle from the row view, which must happen before onBindViewHolderHF sets
            // its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
