/*
 * Binds a community post to a row made of an optional single image, the publisher's avatar and
 * name, the time, the content, like and comment counts, and a location. Each optional part is
 * shown or hidden on every bind, so recycled rows do not carry over state. Taps on the image open
 * a full-screen preview. Taps on the avatar, like, comment, share and top areas are only
 * registered here, and the adapter's item-child click listener handles them.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityHomeSaysData;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityFourHomeAdapter extends BGARecyclerViewAdapter<CommunityHomeSaysData> {

    public CommunityFourHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_home_four);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityHomeSaysData model) {

        if (model == null) {
            return;
        }

        // Only the large image is used, wrapped in a one-element list because MultiImageView takes
        // a list.
        if (!TextUtils.isEmpty(model.getLargeImage())) {
            helper.setVisibility(R.id.multi_image, View.VISIBLE);
            final List<String> photoPaths = new ArrayList<>();
            photoPaths.add(model.getLargeImage());

            //设置图片集合
            MultiImageView multiImageView = helper.getView(R.id.multi_image);
            multiImageView.setList(photoPaths);
            // 点击事件
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The preview opens at the tapped index within photoPaths, which here holds
                    // the single large image.
                    ImagePreview.getInstance()
                            // 上下文
                            .setContext(mContext)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            // 加载网络图片的Path
                            .setImageList(photoPaths)
                            // 开启预览
                            .start();
                }
            });
        }else {
            helper.setVisibility(R.id.multi_image, View.GONE);
        }
        if (model.getCreateUser()!=null){
            // The default avatar is set before any network load, so a recycled row never shows the
            // previous publisher while loading or when the icon is empty.
            helper.getImageView(R.id.riv_community_publisher_avater).setImageResource(R.mipmap.icon_user_avator_default);
            if (!TextUtils.isEmpty(model.getCreateUser().getIcon())) {
                GlideUtils.loadImageByUrl(model.getCreateUser().getIcon(), helper.getImageView(R.id.riv_community_publisher_avater),R.mipmap.icon_user_avator_default);
            }
        }else {
            helper.getImageView(R.id.riv_community_publisher_avater).setImageResource(R.mipmap.icon_user_avator_default);
        }
        // With no creator, the name is cleared rather than left from the previous row.
        helper.setText(R.id.tv_publisher_name, model.getCreateUser() != null ? model.getCreateUser().getName() : "");
        // publishTime is formatted through its string form.
        String date = CommonUtils.getStandardDate(String.valueOf(model.getPublishTime()));
        helper.setText(R.id.tv_publish_time, date);
        if (!TextUtils.isEmpty(model.getContent())) {
            helper.setVisibility(R.id.tv_publish_content, View.VISIBLE);
            helper.setText(R.id.tv_publish_content, model.getContent());
        } else {
            helper.setVisibility(R.id.tv_publish_content, View.GONE);
        }
        helper.setText(R.id.tv_like_count, String.valueOf(model.getPraiseCount()));
        helper.setText(R.id.tv_commemt_count, String.valueOf(model.getCommentCount()));
        // The count colour follows the praise state, highlighted when the current post is praised
        // and grey otherwise.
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
        // The address shows only when both province and area are non-empty, for example "Guangdong
        // • Shenzhen".
        if (!TextUtils.isEmpty(model.getProvince()) && !TextUtils.isEmpty(model.getArea())){
            helper.setVisibility(R.id.tv_address,View.VISIBLE);
            helper.setText(R.id.tv_address,model.getProvince()+" • "+model.getArea());
        }else {
            helper.setVisibility(R.id.tv_address,View.GONE);
        }

        // These ids are reported to the item-child click listener, which tells them apart by view
        // id.
        helper.setItemChildClickListener(R.id.riv_community_publisher_avater);
        helper.setItemChildClickListener(R.id.ll_like);
        helper.setItemChildClickListener(R.id.ll_comment);
        helper.setItemChildClickListener(R.id.ll_share);
        helper.setItemChildClickListener(R.id.ll_top_layout);


    }
}
