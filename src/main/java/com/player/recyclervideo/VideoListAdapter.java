/*
 * Adapter that binds each VideoBean item by loading its thumb into the item's thumb ImageView with
 * Glide. Binding reaches fillItemData through the base class's fillData. It also shows a short
 * toast each time an item-child touch listener is installed.
 */
package com.player.recyclervideo;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemChildTouchListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.player.recyclervideo.adapter.TikTokOneVideoAdapter;
import com.player.recyclervideo.bean.VideoBean;

/**
 * <p>
 * 描述：适配器实现
 * </p>
 */

class VideoListAdapter extends TikTokOneVideoAdapter<VideoBean> {

    final TikTokActivity56 activity;
    VideoListAdapter(TikTokActivity56 tikTokActivity56,RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        this.activity = tikTokActivity56;
    }

    /**
     * The same drawable serves as both placeholder and error image, and dontAnimate skips the
     * transition. Passing the application context ties the load to the application rather than to
     * the activity.
     */
    @Override
    public void fillItemData(BGAViewHolderHelper helper, int position, VideoBean model) {
        Log.d("adapter","onBindViewHolder: "+model.getLike());
        //加载封面图 状态
        Glide.with(activity.getApplication()).load(model.getThumb())
                .placeholder(R.mipmap.bg_one_digital_job)
                .error(R.mipmap.bg_one_digital_job)
                .dontAnimate()
                .into(helper.getImageView(R.id.thumb));
    }
    @Override
    public void setOnRVItemChildTouchListener(BGAOnRVItemChildTouchListener onRVItemChildTouchListener) {
        super.setOnRVItemChildTouchListener(onRVItemChildTouchListener);
        Toast.makeText(mContext, "touch", Toast.LENGTH_SHORT).show();
    }
}
