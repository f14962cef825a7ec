/*
 * Connects the feed post row's views to the fields of HomeTolkListAdapter.TolkViewHolde. bind
 * looks each view up in the inflated row by resource id and stores it, cast to the field's
 * declared type. unbind sets the same fields back to null. Every lookup uses findRequiredView, so
 * a layout that lacks any of these ids makes binding fail with an error naming the field, rather
 * than leaving a null field behind. The ids here must match the @Bind annotations on the holder,
 * whose constructor reaches this class through ButterKnife.bind.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.BabushkaText;

/**
 * The type parameter lets the same binder serve the holder class and any subclass of it, since it
 * only writes the holder's fields.
 */
public class HomeTolkListAdapter$TolkViewHolde$$ViewBinder<T extends HomeTolkListAdapter.TolkViewHolde> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
        target.imgUserAvatar = finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // The layout id ing_tolk_content is paired with the field imgTolkContent, so renaming
        // either side means editing both this pair and the holder's @Bind.
        view = finder.findRequiredView(source, R.id.ing_tolk_content, "field 'imgTolkContent'");
        target.imgTolkContent = finder.castView(view, R.id.ing_tolk_content, "field 'imgTolkContent'");
        view = finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName'");
        target.tvCircleName = finder.castView(view, R.id.tv_circle_name, "field 'tvCircleName'");
        view = finder.findRequiredView(source, R.id.img_do_prise, "field 'imgDoPrise'");
        target.imgDoPrise = finder.castView(view, R.id.img_do_prise, "field 'imgDoPrise'");
        view = finder.findRequiredView(source, R.id.tv_do_prise, "field 'tvDoPrise'");
        target.tvDoPrise = finder.castView(view, R.id.tv_do_prise, "field 'tvDoPrise'");
        view = finder.findRequiredView(source, R.id.lin_do_prise, "field 'linDoPrise'");
        target.linDoPrise = finder.castView(view, R.id.lin_do_prise, "field 'linDoPrise'");
        view = finder.findRequiredView(source, R.id.tv_re_peply, "field 'tvRePeply'");
        target.tvRePeply = finder.castView(view, R.id.tv_re_peply, "field 'tvRePeply'");
        view = finder.findRequiredView(source, R.id.lin_reply, "field 'linReply'");
        target.linReply = finder.castView(view, R.id.lin_reply, "field 'linReply'");
        view = finder.findRequiredView(source, R.id.tv_hf_content, "field 'tvHfContent'");
        target.tvHfContent = finder.castView(view, R.id.tv_hf_content, "field 'tvHfContent'");
        view = finder.findRequiredView(source, R.id.tv_hf_content1, "field 'tvHfContent1'");
        target.tvHfContent1 = finder.castView(view, R.id.tv_hf_content1, "field 'tvHfContent1'");
        view = finder.findRequiredView(source, R.id.rla_hf, "field 'rlaHf'");
        target.rlaHf = finder.castView(view, R.id.rla_hf, "field 'rlaHf'");
        // lin_parent is the row's clickable container. The message row binder maps the same id to
        // a RelativeLayout, so each layout keeps its own view class under this id.
        view = finder.findRequiredView(source, R.id.lin_parent, "field 'linParent'");
        target.linParent = finder.castView(view, R.id.lin_parent, "field 'linParent'");
        view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
        target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
        view = finder.findRequiredView(source, R.id.lin_activity, "field 'linActivity'");
        target.linActivity = finder.castView(view, R.id.lin_activity, "field 'linActivity'");
        view = finder.findRequiredView(source, R.id.img_activity_avatar, "field 'ImgActivityAvatar'");
        target.ImgActivityAvatar = finder.castView(view, R.id.img_activity_avatar, "field 'ImgActivityAvatar'");
        view = finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'");
        target.tvActivityTitle = finder.castView(view, R.id.tv_activity_title, "field 'tvActivityTitle'");
        view = finder.findRequiredView(source, R.id.tv_activity_content, "field 'tvActivityContent'");
        target.tvActivityContent = finder.castView(view, R.id.tv_activity_content, "field 'tvActivityContent'");
    }

    @Override
    public void unbind(T target) {
        target.imgUserAvatar = null;
        target.tvUsername = null;
        target.tvTime = null;
        target.tvContent = null;
        target.imgTolkContent = null;
        target.tvCircleName = null;
        target.imgDoPrise = null;
        target.tvDoPrise = null;
        target.linDoPrise = null;
        target.tvRePeply = null;
        target.linReply = null;
        target.tvHfContent = null;
        target.tvHfContent1 = null;
        target.rlaHf = null;
        target.linParent = null;
        target.mTvLookMore = null;
        target.linActivity = null;
        target.ImgActivityAvatar = null;
        target.tvActivityTitle = null;
        target.tvActivityContent = null;
    }
}
