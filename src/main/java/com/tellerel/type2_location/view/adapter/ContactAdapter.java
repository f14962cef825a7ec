/*
 * Index-bar list adapter for UserEntity rows. It builds two kinds of rows, letter title rows and
 * content rows, from two layouts that both hold a tv_name TextView. That shared id lets one holder
 * class serve both kinds. Title rows show the index string and content rows show getNick().
 */
package com.tellerel.type2_location.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.tellerel.type2_location.view.Bean.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 按字母索引的城市列表: 字母标题行 + 城市行
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {

    private final LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The title layout differs from the content layout but still needs a tv_name view, or
        // TextVH's tv is null and binding fails.
        return new TextVH(mInflater.inflate(R.layout.item_index_contact_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new TextVH(mInflater.inflate(R.layout.item_index_contact, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ((TextVH) holder).tv.setText(entity.getNick());
    }

    /**
     * One holder for both row kinds. It looks up tv_name once at creation, so binds skip
     * findViewById.
     */
    private static class TextVH extends RecyclerView.ViewHolder {
        final TextView tv;

        TextVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
        }
    }
}
