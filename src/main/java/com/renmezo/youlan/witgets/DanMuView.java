/*
 * Runs a scrolling comment overlay. initDanmuItemViews takes the strings and builds one white
 * TextView per row, up to mMaxShowNum rows, and adds each to this layout with a TranslateAnimation
 * that crosses the screen. When a row's animation ends, its view is removed and a new one is built
 * in the same row with the next string from the shared mPosition cursor, which wraps to 0, so the
 * rows keep cycling through the array. mChildList holds the current view of each row by row index.
 * stop() cancels everything, empties the list and hides the layout, while start() only shows it
 * and sets the working flag.
 */
package com.renmezo.youlan.witgets;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DanMuView extends RelativeLayout {
    /**
     * 弹幕是否正在播放
     */
    private boolean mIsWorking = false;

    /**
     * 最大显示弹幕行数
     */
    private int mMaxShowNum = 2;

    private int mRowNum = 2;

    /**
     * 控件宽度
     */
    private int mWidth, mScreenWidth;
    /**
     * 子项集合
     */
    private List<View> mChildList;

    /***
     * 弹幕动画执行时长
     */
    private int[] mSpeeds = {7500, 7800, 8000, 8200, 8500};

    /***
     * 弹幕延时执行时间
     */
    private int mDelayDuration =500;

    /***
     * 随机数
     */
    private Random mRandom;

    /***
     * 弹幕内容
     */
    private String[] mStrContents;

    /**
     * 弹幕的显示方向
     */
    private XCDirection mDirection = XCDirection.FROM_RIGHT_TO_LEFT;

    /**
     * 弹幕默认从右到左显示，也可从左至右显示
     */
    public enum XCDirection {
        FROM_RIGHT_TO_LEFT, FORM_LEFT_TO_RIGHT
    }

    /**
     * msg.what is a row index. The handler slides that row's current view by screen width plus
     * view width in the chosen direction. When the slide ends it replaces the row and posts the
     * same row again after mDelayDuration, so each message keeps its own row looping. The Handler
     * is bound to the looper of the thread that builds this view.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final int pos = msg.what;
            ViewPropertyAnimator viewPropertyAnimator;
            if(mDirection == XCDirection.FROM_RIGHT_TO_LEFT){
                viewPropertyAnimator = mChildList.get(msg.what).animate()
                        .translationXBy(-(mScreenWidth + mChildList.get(msg.what).getWidth()));
            }else{
                viewPropertyAnimator = mChildList.get(msg.what).animate()
                        .translationXBy((mScreenWidth + mChildList.get(msg.what).getWidth()));
            }
            // The clock-seeded nextInt(100) gives 0 to 99, and the modulo maps that to an index 0
            // to 4; for example 37 % 5 = 2 selects 8000 ms.
            int speed = new Random(System.currentTimeMillis()).nextInt(100) % mSpeeds.length;
            viewPropertyAnimator.setDuration(mSpeeds[speed]);
            viewPropertyAnimator.setInterpolator(new LinearInterpolator());
            viewPropertyAnimator.setListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // pos is used instead of msg.what because the Message is recycled after
                    // handleMessage returns, long before the animation ends.
                    removeView(mChildList.get(pos));
                    mPosition++;
                    if (mPosition >= mStrContents.length) {
                        mPosition = 0;
                    }
                    // With isAdd true, createDanmuView overwrites this row's slot in mChildList,
                    // so the delayed message animates the new view.
                    createDanmuView(pos, mStrContents[mPosition] , true);
                    mHandler.sendEmptyMessageDelayed(pos,mDelayDuration);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            viewPropertyAnimator.start();

        }
    };
    public DanMuView(Context context) {
        this(context, null);
    }

    private Context mContext;

    public DanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public boolean isWorking() {
        return mIsWorking;
    }

    private void init() {
        // Read only here, so a later rotation or resize does not change the slide distance.
        mScreenWidth = getScreenWidth();
        mChildList = new ArrayList<View>();
        mRandom = new Random();
    }

    /**
     * 弹幕显示方向：支持从右至左、或从左到右，默认为从右至左边弹出
     *
     * @param direction 从右至左、或从左到右
     */
    public void setDirection(XCDirection direction) {
        this.mDirection = direction;
    }

    /**
     * 显示弹幕
     */
    public void initDanmuItemViews(String[] strContents) {
        this.mStrContents = strContents;
        // Caps the row count at the number of strings for this call only, and
        // an empty array creates no rows.
        int showNum = mMaxShowNum;
        if (mStrContents.length <= showNum) {
            showNum = mStrContents.length;
        }
        // Indices run upward from 0, so each add(pos, ...) in createDanmuView appends at the end
        // of mChildList.
        for (int i = 0; i < showNum; i++) {
            createDanmuView(i, strContents[i], false);
        }
        // mPosition is left on the last string shown, so the first row to finish advances to index
        // showNum. Example: with 5 strings, the 2 rows show strings 0 and 1, mPosition is 1, and
        // the next row to finish gets string 2.
        mPosition = showNum - 1;
    }

    /***
     * 为TextView创建动画
     * @param textView::textView对象
     */
    private void createTransAnim(final int pos, final TextView textView) {
        // Moves on X from mScreenWidth to minus (screen width plus the view's width as read now)
        // and holds Y at getY(), so the view starts off the right edge and ends past the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                mScreenWidth, -mScreenWidth - textView.getWidth(), textView.getY(),
                textView.getY());
        int randomIndex = new Random(System.currentTimeMillis()).nextInt(100);
        translateAnimation.setDuration(mSpeeds[randomIndex % mSpeeds.length]);
        translateAnimation.setInterpolator(new LinearInterpolator());

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The finished view leaves the layout, mPosition advances with wrap-around, and a
                // fresh view with the next string takes the same row; this listener alone keeps
                // the rows cycling.
                removeView(textView);
                mPosition++;
                if (mPosition >= mStrContents.length) {
                    mPosition = 0;
                }
                createDanmuView(pos, mStrContents[mPosition], true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        // setAnimation attaches the animation and start() resets its start time, so it runs from
        // its first frame at the next draw.
        textView.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    /**
     * Follows the same row cycling as createTransAnim, but uses a ViewPropertyAnimator that
     * honours mDirection and shifts translationX by screen width plus view width.
     */
    private void createViewPropertyAnimator(final int pos, final TextView textView){
        ViewPropertyAnimator viewPropertyAnimator;
        if(mDirection == XCDirection.FROM_RIGHT_TO_LEFT){
            viewPropertyAnimator = textView.animate()
                    .translationXBy(-(mScreenWidth + textView.getWidth()));
        }else{
            viewPropertyAnimator = textView.animate()
                    .translationXBy((mScreenWidth + textView.getWidth()));
        }
        int randomIndex = new Random(System.currentTimeMillis()).nextInt(100);
        viewPropertyAnimator.setDuration(mSpeeds[randomIndex % mSpeeds.length]);
        viewPropertyAnimator.setInterpolator(new LinearInterpolator());
        viewPropertyAnimator.setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(textView);
                mPosition++;
                if (mPosition >= mStrContents.length) {
                    mPosition = 0;
                }
                createDanmuView(pos, mStrContents[mPosition] , true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        viewPropertyAnimator.start();
    }


    /**
     * Index in mStrContents of the string handed out most recently. It is shared by all rows, so
     * strings go to rows in the order the rows finish.
     */
    private int mPosition = 0;

    /***
     * 创建评论View
     * @param strContent 评论内容
     */
    public void createDanmuView(int pos, String strContent , boolean isAdd) {
        // With isAdd false, pos is inserted into mChildList and must be no greater than its size.
        // With isAdd true, the entry at pos is replaced and pos must be below the size.
        TextView itemView = new TextView(mContext);
        itemView.setTextColor(Color.WHITE);
        itemView.setBackgroundResource(R.drawable.bg_item_danmu);
        itemView.setText(strContent);
        itemView.setTextSize(10f);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int mMeasuredHeight = itemView.getMeasuredHeight();

        // The top margins are raw pixels: 2 for row 0 and 100 for every other row.
        if (pos == 0) {
            params.topMargin = 2;
        } else {
            params.topMargin = 100;
        }

        itemView.setLayoutParams(params);
        // Padding is 10 dp left and right and 2 dp top and bottom, converted to pixels.
        itemView.setPadding(DensityUtil.dpToPx(getResources(),10), DensityUtil.dpToPx(getResources(),2), DensityUtil.dpToPx(getResources(),10),
                DensityUtil.dpToPx(getResources(),2));
        this.addView(itemView);
        if(isAdd){
            mChildList.set(pos, itemView);
        }else{
            mChildList.add(pos, itemView);
        }
        // The view is added to the layout before its animation is created, so the animation runs
        // on an attached child.
        createTransAnim(pos , itemView);
    }

    boolean isFirst = true;

    /***
     * 开始弹幕
     */
    public void start() {
        // Only shows the layout and sets mIsWorking; the rows start their animations as soon as
        // initDanmuItemViews builds them.
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        if (isFirst){
            for (int i = 0; i < mChildList.size(); i++) {
            }
            isFirst = false;
        }
        mIsWorking = true;
    }

    /***
     * 停止弹幕
     */
    public void stop() {
        // Pending row messages are dropped first, so no delayed message runs against the emptied
        // list.
        this.mHandler.removeCallbacksAndMessages(null);
        for (int i = 0; i < mChildList.size(); i++) {
            if (mChildList.get(i).getAnimation() != null) {
                // The listener is cleared before cancel because cancelling a running animation
                // reports it as ended, and the end listener would add a replacement view and write
                // into mChildList.
                mChildList.get(i).getAnimation().setAnimationListener(null);
                mChildList.get(i).getAnimation().cancel();
                mChildList.get(i).clearAnimation();
            }
        }
        // After this, the next initDanmuItemViews fills the list again from index 0.
        mChildList.clear();
        this.removeAllViews();
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);

        mIsWorking = false;
    }

    /**
     * 弹幕隐藏、显示动画（alpha透明变化）
     *
     * @param action 动画的类型
     */
    private void switchAnimation(final XCAction action) {
        AlphaAnimation animation = null;

        // HIDE fades out over 400 ms and then sets GONE; SHOW fades in over 1000 ms and then sets
        // VISIBLE.
        if (action == XCAction.HIDE) {
            animation = new AlphaAnimation(1.0f, 0f);
            animation.setDuration(400L);
        } else {
            animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000L);
        }

        startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (action == XCAction.HIDE) {
                    setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(DanMuView.this, View.GONE);
                } else {
                    setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(DanMuView.this, View.VISIBLE);
                }
            }
        });
    }

    /**
     * 弹幕的开启显示、隐藏显示的动画类型标识
     */
    public enum XCAction {
        SHOW, HIDE
    }

    private int getScreenWidth() {
        // Width in pixels of the default display, read from WindowManager display metrics.
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
