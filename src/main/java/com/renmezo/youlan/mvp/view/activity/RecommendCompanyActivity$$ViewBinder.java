/*
 * Binds six views of a RecommendCompanyActivity by id into fields of the target using ButterKnife,
 * without any listeners, and unbind sets those six fields back to null.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class RecommendCompanyActivity$$ViewBinder<T extends RecommendCompanyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if its id is missing from source or the view has a different class.
     * btnAttarch and recyclerView are cast to Button and RecyclerView, so the layout must use
     * those types.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvChangeOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change_one, "field 'tvChangeOne'"), R.id.tv_change_one, "field 'tvChangeOne'");
        target.linChangeOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_change_one, "field 'linChangeOne'"), R.id.lin_change_one, "field 'linChangeOne'");
        target.btnAttarch = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_attarch, "field 'btnAttarch'"), R.id.btn_attarch, "field 'btnAttarch'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.img_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'img_back'"), R.id.img_back, "field 'img_back'");
        // Both img_back and rl_back are bound as fields, and neither gets a click listener here.
        target.mRlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
    }

    /**
     * Nulls the six fields in the order bind assigned them.
     */
    public void unbind(T target) {
        target.tvChangeOne = null;
        target.linChangeOne = null;
        target.btnAttarch = null;
        target.recyclerView = null;
        target.img_back = null;
        target.mRlBack = null;
    }
}
