/*
 * Supplies rows of tag-and-message notices to an AutoScrollLinearLayout, which is handed in at
 * construction and has setupAdapter called on it each time setData runs. getCount, getItem,
 * getView and setItem expose a count, a notice by index, a freshly inflated row, and a way to fill
 * that row with a notice.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.MsgScrollNotice;
import com.renmezo.youlan.witgets.AutoScrollLinearLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class MsgScrollAdapter {

    private final LayoutInflater mInflater;
    public Context mContext;
    public List<MsgScrollNotice> mData;
    private AutoScrollLinearLayout autoScrollLinearLayout;
    public MsgScrollAdapter(Context context, AutoScrollLinearLayout scrollLinearLayout) {
        mContext=context;
        mData=new ArrayList<>();
        mInflater=LayoutInflater.from(mContext);
        autoScrollLinearLayout=scrollLinearLayout;
    }

    public void setData(List<MsgScrollNotice> notices){
        // A null argument empties the current list in place. Any other list replaces it by
        // reference, so later changes made by the caller show through here.
        if (notices==null){
            mData.clear();
        }else {
            mData=notices;
        }
        autoScrollLinearLayout.setupAdapter();
    }


    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public MsgScrollNotice getItem(int position) {
        return mData.get(position);
    }

    public View getView() {

        // Because the row is inflated with a null parent, the layout_ attributes on the row's root
        // are not applied.
        return mInflater.inflate(R.layout.item_scroll_meg_linearlayout, null);
    }

    public void setItem(View view, MsgScrollNotice data) {
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_tag.setText(data.getTag());
        tv_msg.setText(data.getMsg());
        // The click listener does nothing beyond passing the click to GrowingIO's VdsAgent.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

    }
}
