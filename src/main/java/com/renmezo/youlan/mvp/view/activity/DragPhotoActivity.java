package com.renmezo.youlan.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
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
            mPhotoViews[i].setOnTapListener(new DragPhotoActivity$1(this));
            mPhotoViews[i].setOnExitListener(new DragPhotoActivity$2(this));
        }
        mViewPager.setAdapter(new DragPhotoActivity$3(this));
        if (mPhotoViews.length > 0) {
            mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new DragPhotoActivity$4(this));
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
}
