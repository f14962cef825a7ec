/*
 * Binds fourteen views of a PostcommentActivity layout by id into fields of the target with
 * ButterKnife. The views are three RatingBars each paired with a text view, a RecyclerView, an
 * EditText, a CheckBox, several text views and a back area. No click listeners are attached, so
 * bind only assigns fields and unbind sets the same fourteen back to null.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class PostcommentActivity$$ViewBinder<T extends PostcommentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder and target are not final here because no anonymous class captures them. An id missing
     * from source, or a view of another class, makes bind throw at that line, leaving earlier
     * fields assigned and later ones null.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tvComplete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'"), R.id.tv_complete, "field 'tvComplete'");
        // In bind order each RatingBar is followed by one TextView: rb_one_pj by tv_one_hj,
        // rb_two_dy by tv_two_dy, and rb_three_fl by tv_three_fl.
        target.rbOnePj = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_one_pj, "field 'rbOnePj'"), R.id.rb_one_pj, "field 'rbOnePj'");
        target.tvOneHj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_hj, "field 'tvOneHj'"), R.id.tv_one_hj, "field 'tvOneHj'");
        target.rbTwoDy = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_two_dy, "field 'rbTwoDy'"), R.id.rb_two_dy, "field 'rbTwoDy'");
        target.tvTwoDy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two_dy, "field 'tvTwoDy'"), R.id.tv_two_dy, "field 'tvTwoDy'");
        target.rbThreeFl = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_three_fl, "field 'rbThreeFl'"), R.id.rb_three_fl, "field 'rbThreeFl'");
        target.tvThreeFl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_three_fl, "field 'tvThreeFl'"), R.id.tv_three_fl, "field 'tvThreeFl'");
        target.rvGllaryPic = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_gllary_pic, "field 'rvGllaryPic'"), R.id.rv_gllary_pic, "field 'rvGllaryPic'");
        // rl_back is kept only as a field, and this binder sets up no click handling for it.
        target.mRlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
        target.edtContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'"), R.id.edt_content, "field 'edtContent'");
        target.tvSy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'"), R.id.tv_sy, "field 'tvSy'");
        target.ckIsNm = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.ck_is_nm, "field 'ckIsNm'"), R.id.ck_is_nm, "field 'ckIsNm'");
        target.tv_publish = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'"), R.id.tv_publish, "field 'tv_publish'");
    }

    /**
     * Clears the same fourteen fields that bind set, in the same order.
     */
    public void unbind(T target) {
        target.tv_title = null;
        target.tvComplete = null;
        target.rbOnePj = null;
        target.tvOneHj = null;
        target.rbTwoDy = null;
        target.tvTwoDy = null;
        target.rbThreeFl = null;
        target.tvThreeFl = null;
        target.rvGllaryPic = null;
        target.mRlBack = null;
        target.edtContent = null;
        target.tvSy = null;
        target.ckIsNm = null;
        target.tv_publish = null;
    }
}
