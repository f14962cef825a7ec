/*
 * A video player controller overlay built on BaseVideoController. It names its layout, and
 * initView then caches that layout's child views in fields. setPlayState shows or hides the
 * thumbnail and the pause icon according to the player state. All other views are only handed out
 * through getters, so outside code fills and controls them. The fields stay null until initView
 * has run, so calling setPlayState or using a getter's result before then would fail with a
 * NullPointerException.
 */
package com.player.recyclervideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * 仿抖音播放控制器
 */
public class TikTokController2 extends BaseVideoController {

    private ImageView thumb;
    private ImageView mPause;
    private RelativeLayout relC;
    private RelativeLayout reXG;
    private SelectableRoundedImageView xgImg2;
    private TextView tt1;
    private TextView tt2;
    private RelativeLayout alphaRel;
    private RelativeLayout jdRel;
    private ImageView xxImg;
    private Love mLove;
    private RelativeLayout alphaOneRel;//透明的布局
    private RecyclerView job_recyclerView;

    public TikTokController2(Context context) {
        super(context);
    }

    public TikTokController2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Every id looked up in initView must exist in this layout, or the matching field stays
        // null.
        return R.layout.layout_tiktok_controller2;
    }

    @Override
    protected void initView() {
        super.initView();
        // mControllerView is the inflated layout, and each lookup below is scoped to it.
        thumb = mControllerView.findViewById(R.id.iv_thumb);
        mPause = mControllerView.findViewById(R.id.mPause);
        relC = mControllerView.findViewById(R.id.relC);
        reXG = mControllerView.findViewById(R.id.reXG);
        xgImg2 = mControllerView.findViewById(R.id.xgImg2);
        tt1 = mControllerView.findViewById(R.id.tt1);
        tt2 = mControllerView.findViewById(R.id.tt2);
        alphaRel = mControllerView.findViewById(R.id.alphaRel);
        jdRel = mControllerView.findViewById(R.id.jdRel);
        xxImg = mControllerView.findViewById(R.id.xxImg);
        alphaOneRel = mControllerView.findViewById(R.id.alphaOneRel);
        job_recyclerView = mControllerView.findViewById(R.id.job_recyclerView);
    }

    @Override
    public void setPlayState(int playState) {
        // The base controller receives the state before this overlay changes its own views.
        super.setPlayState(playState);
        // Only idle shows the thumbnail and only playing hides it. The pause icon shows only when
        // paused. Error, completed, buffering and buffered only log and leave both views alone.
        switch (playState) {
            case IjkVideoView.STATE_IDLE://空闲
                thumb.setVisibility(View.VISIBLE);
                // INVISIBLE hides the pause icon but keeps its space, so the layout does not shift
                // when it toggles.
                mPause.setVisibility(View.INVISIBLE);
                Log.i("GGG", "STATE_IDLE ");
                break;
            case IjkVideoView.STATE_PLAYING://开始播放
                // GONE comes from View, which this controller extends; it hides the thumbnail and
                // releases its layout space. Only STATE_IDLE brings it back.
                thumb.setVisibility(GONE);
                mPause.setVisibility(View.INVISIBLE);
                Log.i("GGG", "STATE_PLAYING  播放状态下开始播放");
                break;
            case IjkVideoView.STATE_PAUSED://暂停，显示暂停图标
                // The thumbnail is left alone here, so after playing it stays hidden while paused.
                mPause.setVisibility(View.VISIBLE);
                Log.i("GGG", "STATE_PAUSED ");
                break;
            // The thumbnail is not touched during preparation. Tracing idle, then preparing, then
            // prepared, it stays visible through all three and is hidden only at playing.
            case IjkVideoView.STATE_PREPARING://开始准备播放（直接播放）
                mPause.setVisibility(View.INVISIBLE);
                Log.i("GGG", "STATE_PREPARING  开始准备播放（直接播放）");
                break;
            case IjkVideoView.STATE_PREPARED://视频缓冲完毕，准备开始播放时回调
                mPause.setVisibility(View.INVISIBLE);
                Log.i("GGG", "STATE_PREPARED 视频缓冲完毕，准备开始播放时回调");
                break;
            case IjkVideoView.STATE_ERROR://播放错误
                Log.i("GGG", "STATE_ERROR ");
                break;
            case IjkVideoView.STATE_BUFFERING://正在缓冲
                Log.i("GGG", "STATE_BUFFERING ");
                break;
            case IjkVideoView.STATE_BUFFERED://缓冲结束
                Log.i("GGG", "STATE_BUFFERED ");
                break;
            case IjkVideoView.STATE_PLAYBACK_COMPLETED://播放完成
                Log.i("GGG", "STATE_PLAYBACK_COMPLETED ");
                break;
        }
    }

    /**
     * Returns the cached view itself, not a copy, so callers can change its visibility or
     * listeners directly.
     */
    public ImageView getmPause() {
        return mPause;
    }

    public ImageView getThumb() {
        return thumb;
    }

    public RelativeLayout getRelC() {
        return relC;
    }

    /**
     * Returns the view found under R.id.reXG.
     */
    public RelativeLayout getReXC() {
        return reXG;
    }

    public SelectableRoundedImageView getXgImg2() {
        return xgImg2;
    }

    public TextView getTt1() {
        return tt1;
    }

    public TextView getTt2() {
        return tt2;
    }

    public RelativeLayout getAlphaRel() {
        return alphaRel;
    }

    public RelativeLayout getJdRel() {
        return jdRel;
    }

    public RelativeLayout getAlphaOneRel() {
        return alphaOneRel;
    }

    public ImageView getXxImg() {
        return xxImg;
    }

    public RecyclerView getJob_recyclerView() {
        return job_recyclerView;
    }
}
