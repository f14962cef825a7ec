package com.renmezo.youlan.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.util.DragPhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图：从缩略图的位置放大进入，轻点或下拉松手缩回缩略图的位置退出；多张时可左右翻
 */
public class DragPhotoActivity extends AppCompatActivity {

    ViewPager mViewPager;
    List<String> mList;
    DragPhotoView[] mPhotoViews;

    int mOriginLeft;
    int mOriginTop;
    int mOriginHeight;
    int mOriginWidth;
    int mOriginCenterX;
    int mOriginCenterY;
    float mTargetHeight;
    float mTargetWidth;
    float mScaleX;
    float mScaleY;
    float mTranslationX;
    float mTranslationY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_photo);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mList = getIntent().getStringArrayListExtra("IMGURL");
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mPhotoViews = new DragPhotoView[mList.size()];
        for (int i = 0; i < mPhotoViews.length; i++) {
            mPhotoViews[i] = (DragPhotoView) getLayoutInflater().inflate(R.layout.item_viewpager_drag_photo, mViewPager, false);
            Glide.with(this).load(mList.get(i)).into(mPhotoViews[i]);
            mPhotoViews[i].setOnTapListener(new TapFinishListener(this));
            mPhotoViews[i].setOnExitListener(new DragExitListener(this));
        }
        mViewPager.setAdapter(new DragPhotoPagerAdapter(this));
        if (mPhotoViews.length > 0) {
            mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new EnterAnimationLayoutListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    /**
     * 从缩略图处放大到全屏
     */
    void performEnterAnimation() {
        DragPhotoView view = mPhotoViews[0];
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", mTranslationX, 0),
                ObjectAnimator.ofFloat(view, "translationY", mTranslationY, 0),
                ObjectAnimator.ofFloat(view, "scaleX", mScaleX, 1),
                ObjectAnimator.ofFloat(view, "scaleY", mScaleY, 1));
        set.setDuration(300);
        set.start();
    }

    /**
     * 缩回缩略图处后关闭; 没有缩略图位置时直接关闭
     */
    void finishWithAnimation() {
        if (mPhotoViews.length == 0 || mTargetWidth == 0) {
            finishNow();
            return;
        }
        DragPhotoView view = mPhotoViews[mViewPager.getCurrentItem()];
        animateTo(view, view.getTranslationX(), view.getTranslationY(), view.getScaleX(), view.getScaleY());
    }

    /**
     * 下拉松手: 从松手处(图片当时的缩放)缩回缩略图处
     */
    void performExitAnimation(DragPhotoView view, float x, float y, float w, float h) {
        if (mTargetWidth == 0) {
            finishNow();
            return;
        }
        animateTo(view, x, y, view.getScaleX(), view.getScaleY());
    }

    private void animateTo(DragPhotoView view, float fromX, float fromY, float fromScaleX, float fromScaleY) {
        ((ViewGroup) mViewPager.getParent()).setBackgroundColor(Color.TRANSPARENT);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", fromX, mTranslationX),
                ObjectAnimator.ofFloat(view, "translationY", fromY, mTranslationY),
                ObjectAnimator.ofFloat(view, "scaleX", fromScaleX, mScaleX),
                ObjectAnimator.ofFloat(view, "scaleY", fromScaleY, mScaleY));
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishNow();
            }
        });
        set.start();
    }

    private void finishNow() {
        finish();
        overridePendingTransition(0, 0);
    }

    static class TapFinishListener implements DragPhotoView.OnTapListener {
        final DragPhotoActivity activity;

        TapFinishListener(DragPhotoActivity dragPhotoActivity) {
            activity = dragPhotoActivity;
        }

        /**
         * A single tap closes the viewer with the exit animation rather than a plain finish.
         */
        public void onTap(DragPhotoView view) {
            activity.finishWithAnimation();
        }
    }

    static class DragExitListener implements DragPhotoView.OnExitListener {
        final DragPhotoActivity activity;

        DragExitListener(DragPhotoActivity dragPhotoActivity) {
            activity = dragPhotoActivity;
        }

        /**
         * Passes the four floats from the view, unchanged and in order, to the activity's exit
         * animation.
         */
        public void onExit(DragPhotoView view, float translateX, float translateY, float width, float height) {
            activity.performExitAnimation(view, translateX, translateY, width, height);
        }
    }

    /**
     * Pages come from a prebuilt view array, so mPhotoViews must hold at least as many views as mList
     * has items.
     */
    static class DragPhotoPagerAdapter extends PagerAdapter {
        final DragPhotoActivity activity;

        DragPhotoPagerAdapter(DragPhotoActivity dragPhotoActivity) {
            activity = dragPhotoActivity;
        }

        public int getCount() {
            return activity.mList.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(activity.mPhotoViews[position]);
            return activity.mPhotoViews[position];
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same prebuilt view that instantiateItem added, because views are reused and
            // never recreated.
            container.removeView(activity.mPhotoViews[position]);
        }

        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the view itself as the page key.
            return view == object;
        }
    }

    static class EnterAnimationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final DragPhotoActivity activity;

        EnterAnimationLayoutListener(DragPhotoActivity dragPhotoActivity) {
            activity = dragPhotoActivity;
        }

        public void onGlobalLayout() {
            // Runs once. The listener is removed first so that later layout passes do not restart the
            // enter animation.
            activity.mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Thumbnail bounds come from intent extras. A missing extra defaults to 0, which places
            // the origin at the top-left corner.
            activity.mOriginLeft = activity.getIntent().getIntExtra("left", 0);
            activity.mOriginTop = activity.getIntent().getIntExtra("top", 0);
            activity.mOriginHeight = activity.getIntent().getIntExtra("height", 0);
            activity.mOriginWidth = activity.getIntent().getIntExtra("width", 0);
            activity.mOriginCenterX = activity.mOriginLeft + activity.mOriginWidth / 2;
            activity.mOriginCenterY = activity.mOriginTop + activity.mOriginHeight / 2;
            int location[] = new int[2];
            // Needs at least one photo view, and only this first one is measured.
            DragPhotoView view = activity.mPhotoViews[0];
            view.getLocationOnScreen(location);
            activity.mTargetHeight = view.getHeight();
            activity.mTargetWidth = view.getWidth();
            activity.mScaleX = activity.mOriginWidth / activity.mTargetWidth;
            activity.mScaleY = activity.mOriginHeight / activity.mTargetHeight;
            float targetCenterX = location[0] + activity.mTargetWidth / 2.0F;
            float targetCenterY = location[1] + activity.mTargetHeight / 2.0F;
            // This moves the photo centre onto the thumbnail centre. For example, a thumbnail 200 wide
            // at left 100 and a target 1000 wide at x 0 give centres 200 and 500, so the translation
            // is -300.
            activity.mTranslationX = activity.mOriginCenterX - targetCenterX;
            activity.mTranslationY = activity.mOriginCenterY - targetCenterY;
            // Start the first photo over the thumbnail it was opened from, then animate it in
            view.setTranslationX(activity.mTranslationX);
            view.setTranslationY(activity.mTranslationY);
            view.setScaleX(activity.mScaleX);
            view.setScaleY(activity.mScaleY);
            // The enter animation starts from the transform just set, so it must follow those setters.
            activity.performEnterAnimation();
            int i = 0;
            // Every page gets the thumbnail's horizontal scale as its lower zoom limit.
            while (i < activity.mPhotoViews.length) {
                activity.mPhotoViews[i].setMinScale(activity.mScaleX);
                i++;
            }
        }
    }
}
