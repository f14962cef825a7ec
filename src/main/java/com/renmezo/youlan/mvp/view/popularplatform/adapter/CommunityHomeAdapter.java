/*
 * Binds a community post row made of an optional large image, the publisher's avatar and name, the
 * time, the circle title, the content, like and comment counts, a hot tag, a play icon or action
 * button, and a location. Each optional view is set to VISIBLE or GONE on every bind, so recycled
 * rows do not keep the last item's state. Which bottom control appears depends on the action code
 * first and then on the article type. Child taps are only registered here, and the adapter's
 * item-child click listener tells them apart by id.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityHomeSaysData;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.Res;

public class CommunityHomeAdapter extends BGARecyclerViewAdapter<CommunityHomeSaysData> {

    public CommunityHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_home);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityHomeSaysData model) {

        if (model == null) {
            return;
        }

        // When there is no image, the default is set before hiding the view, so any cached bitmap
        // from a recycled row is replaced.
        if (!TextUtils.isEmpty(model.getLargeImage())) {
            helper.setVisibility(R.id.iv_large_img, View.VISIBLE);
            GlideUtils.loadImageByUrl(model.getLargeImage(), helper.getImageView(R.id.iv_large_img),R.mipmap.bg_community_topic_default);
        } else {
            helper.getImageView(R.id.iv_large_img).setImageResource(R.mipmap.bg_community_topic_default);
            helper.setVisibility(R.id.iv_large_img, View.GONE);
        }
        if (model.getCreateUser()!=null){
            helper.getImageView(R.id.riv_community_publisher_avater).setImageResource(R.mipmap.icon_user_avator_default);
            // 加载用户头像
            if (!TextUtils.isEmpty(model.getCreateUser().getIcon())) {
                GlideUtils.loadImageByUrl(model.getCreateUser().getIcon(), helper.getImageView(R.id.riv_community_publisher_avater),R.mipmap.icon_user_avator_default);
            }
        }else {
            helper.getImageView(R.id.riv_community_publisher_avater).setImageResource(R.mipmap.icon_user_avator_default);
        }
        helper.setText(R.id.tv_publisher_name, model.getCreateUser() != null ? model.getCreateUser().getName() : "");
        String date = CommonUtils.getStandardDate(String.valueOf(model.getPublishTime()));
        helper.setText(R.id.tv_publish_time, date);
        // The title shows only when the circle name is non-empty, and a tap on it is registered
        // below.
        if (model.getCircleName() != null && !TextUtils.isEmpty(model.getCircleName())) {
            helper.setVisibility(R.id.tv_publish_title, View.VISIBLE);
            helper.setText(R.id.tv_publish_title, model.getCircleName());
        } else {
            helper.setVisibility(R.id.tv_publish_title, View.GONE);
        }
        if (!TextUtils.isEmpty(model.getContent())) {
            helper.setVisibility(R.id.tv_publish_content, View.VISIBLE);
            helper.setText(R.id.tv_publish_content, model.getContent());
        } else {
            helper.setVisibility(R.id.tv_publish_content, View.GONE);
        }
        helper.setText(R.id.tv_like_count, String.valueOf(model.getPraiseCount()));
        helper.setText(R.id.tv_commemt_count, String.valueOf(model.getCommentCount()));
        // The tv_talk_type label is driven only by the hot flag.
        if (model.isHotShow()){
            helper.setVisibility(R.id.tv_talk_type,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.tv_talk_type,View.GONE);
        }
        TextView view = helper.getTextView(R.id.tv_like_count);
        if (model.isIsPraise()) {
            helper.setVisibility(R.id.iv_like_selected, View.VISIBLE);
            helper.setVisibility(R.id.iv_like_normal, View.GONE);
            view.setTextColor(Res.getColor(R.color.color_fbbc62));
        } else {
            helper.setVisibility(R.id.iv_like_selected, View.GONE);
            helper.setVisibility(R.id.iv_like_normal, View.VISIBLE);
            view.setTextColor(Res.getColor(R.color.color_ff666666));
        }
        // Action "22" shows the play icon and always hides the sign-up button, whatever the
        // article type.
        if ("22".equals(model.getAction())) {

            helper.setVisibility(R.id.tv_free_signup,View.GONE);
            helper.setVisibility(R.id.img_play,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.img_play,View.GONE);
            // The article type is parsed as an integer, and only type 2 shows the button. btnName1
            // is then read without a null check.
            if (!TextUtils.isEmpty(model.getArticleType()) && Integer.parseInt(model.getArticleType())==2) {
                helper.setVisibility(R.id.tv_free_signup,View.VISIBLE);
                String btnName1 = model.getBtnName1();
                // Names longer than 12 characters are cut to 12 and followed by "..."; a
                // 15-character name shows as its first 12 characters plus "...".
                if (btnName1.length()>12){
                    btnName1 = btnName1.substring(0,12);
                    btnName1 +="...";
                }
                helper.setText(R.id.tv_free_signup,btnName1);
            }else {
                helper.setVisibility(R.id.tv_free_signup,View.GONE);
            }
        }
        // iv_interval is toggled together with the address because it is only needed when the
        // address is shown.
        if (!TextUtils.isEmpty(model.getProvince()) && !TextUtils.isEmpty(model.getArea())){
            helper.setVisibility(R.id.tv_address,View.VISIBLE);
            helper.setVisibility(R.id.iv_interval,View.VISIBLE);
            helper.setText(R.id.tv_address,model.getProvince()+" • "+model.getArea());
        }else {
            helper.setVisibility(R.id.tv_address,View.GONE);
            helper.setVisibility(R.id.iv_interval,View.GONE);
        }

        // These ids are reported to the adapter's item-child click listener, and handling happens
        // there.
        helper.setItemChildClickListener(R.id.tv_free_signup);
        helper.setItemChildClickListener(R.id.riv_community_publisher_avater);
        helper.setItemChildClickListener(R.id.ll_like);
        helper.setItemChildClickListener(R.id.ll_comment);
        helper.setItemChildClickListener(R.id.ll_top_layout);
        helper.setItemChildClickListener(R.id.tv_publish_title);
        helper.setItemChildClickListener(R.id.img_play);
        helper.setItemChildClickListener(R.id.iv_large_img);


    }
}
