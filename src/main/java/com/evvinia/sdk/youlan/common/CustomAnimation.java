/*
 * Static view animations: a horizontal shake that marks a text field in red, and 500 ms slides
 * that hide or reveal a view sideways by its own width. The slide helpers pick a direction from
 * BaseStyle.TranslateType, attach the animation to the view, then change its visibility. Any
 * listener the caller passes is handed on to the animation.
 */
package com.evvinia.sdk.youlan.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.fragment.BaseStyle;

/**
 * @category 自定义动画
 */
public class CustomAnimation {

    /**
     * 文本框晃动效果
     * 
     * @param mActivity
     * @param view
     */
    public static void animShake(final Activity mActivity, final TextView view) {
        Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake_x);
        // The listener ties the colour to the animation: red while it runs, then back to the
        // pay_password_text_color resource when it ends, so the normal colour returns only after
        // the shake finishes.
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setTextColor(Color.RED);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setTextColor(mActivity.getResources().getColor(R.color.pay_password_text_color));
            }
        });
        view.startAnimation(shake);
    }

    /**
     * @Description: 页面隐藏动画
     * @param view
     * @param type
     * @return void
     */
    public static void hiddenView(View view, BaseStyle.TranslateType type, Animation.AnimationListener al) {

        final TranslateAnimation mHiddenAction;
        // Rigth moves the view from its place to one width to the left (-1.0), and Left moves it
        // one width to the right (1.0). The Y values are all 0, so the motion is only horizontal.
        if (type == BaseStyle.TranslateType.Rigth) {

            mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,

            Animation.RELATIVE_TO_SELF, -1.0f,

            Animation.RELATIVE_TO_SELF, 0.0f,

            Animation.RELATIVE_TO_SELF, 0.0f);

        } else if (type == BaseStyle.TranslateType.Left) {

            mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,

            Animation.RELATIVE_TO_SELF, 1.0f,

            Animation.RELATIVE_TO_SELF, 0.0f,

            Animation.RELATIVE_TO_SELF, 0.0f);

        } else {

            mHiddenAction = null;

        }

        mHiddenAction.setDuration(500);

        if (al != null) {
            mHiddenAction.setAnimationListener(al);
        }

        // The animation is attached before visibility is set to GONE, so it is already in place
        // when the view is hidden.
        view.setAnimation(mHiddenAction);

        view.setVisibility(View.GONE);

    }

    /**
     * @Description: 页面显示动画
     * @param view
     * @param type
     * @return void
     */
    public static void showView(View view, BaseStyle.TranslateType type, Animation.AnimationListener al) {

        final TranslateAnimation mHiddenAction;
        // The reverse of hiddenView: Rigth slides in from one width to the right (1.0 to 0), and
        // Left slides in from one width to the left (-1.0 to 0). Both end at the view's own
        // position.
        if (type == BaseStyle.TranslateType.Rigth) {

            mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,

            Animation.RELATIVE_TO_SELF, 0.0f,

            Animation.RELATIVE_TO_SELF, 0.0f,

            Animation.RELATIVE_TO_SELF, 0.0f);

        } else if (type == BaseStyle.TranslateType.Left) {

            mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,

            Animation.RELATIVE_TO_SELF, 0.0f,

            Animation.RELATIVE_TO_SELF, 0.0f,

            Animation.RELATIVE_TO_SELF, 0.0f);

        } else {

            mHiddenAction = null;

        }

        mHiddenAction.setDuration(500);

        if (al != null) {
            mHiddenAction.setAnimationListener(al);
        }

        view.setAnimation(mHiddenAction);

        view.setVisibility(View.VISIBLE);

    }

}
