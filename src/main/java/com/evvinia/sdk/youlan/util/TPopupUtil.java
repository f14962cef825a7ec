/*
 * Holds one static PopupWindow shared by every caller and by subclasses such as TKeyboardUtil.
 * getPopupWindow creates and stores it, the show methods display whatever is stored, and
 * hideAtLocation dismisses it and clears the reference. Callers dismiss first, then create, then
 * show. The LCB variant also dims the activity window while the popup is open and restores it on
 * dismiss.
 */
package com.evvinia.sdk.youlan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evvinia.sdk.youlan.R;

/**
 * 封装PopupWindow
 * 
 */
public class TPopupUtil {

    /**
     * Replaced by each getPopupWindow call and cleared only by hideAtLocation; every show method
     * does nothing while it is null.
     */
    private static PopupWindow mPopupWindow = null;

    public static PopupWindow getPopupWindow(View view) {
        // A fully transparent background, so only the content view is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(dw);
        // Neither outside-touchable nor focusable, so the activity below keeps focus and touches
        // outside do not close it.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setFocusable(false);
        mPopupWindow.update();
        return mPopupWindow;
    }
    
    /**
     * Same as the one-argument version but with a given width, and an outside touch can close it.
     */
    public static PopupWindow getPopupWindow(View view, int w) {
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow = new PopupWindow(view, w,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setFocusable(false);
        mPopupWindow.update();
        return mPopupWindow;
    }

    public static void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * Hides the system IME for the focused view before showing, so it does not cover the popup or
     * appear beside a custom keyboard.
     */
    public static void showAtLocation(View parent, int gravity, int x, int y, Activity activity) {
        if (mPopupWindow != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive and both null checks guard the hide call; with no focused view the IME is
            // left alone.
            if (imm.isActive() && activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    public static void showLCBPop(View parent, int gravity, int x, int y, final Activity activity) {
        if (mPopupWindow != null) {
            // Gives the window a background and turns on outside touch, so tapping outside closes
            // the LCB keyboard.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);

            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            mPopupWindow.showAtLocation(parent, gravity, x, y);

            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Dims the whole activity to 70% opacity; the dismiss listener below sets it back to
            // 1.
            lp.alpha = 0.7f;
            activity.getWindow().setAttributes(lp);

            // Registered on each show; whatever way the popup closes, including hideAtLocation,
            // restores full opacity.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);
                }
            });
        }
    }

    /**
     * Acts only on a window that is showing; a created but unshown window keeps its reference.
     */
    public static void hideAtLocation() {
        try {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        } catch (Exception e) {
            // If dismiss throws, the reference is still dropped so later calls start fresh.
            mPopupWindow = null;
        }
    }

    public static boolean isPopuoWinShow() {
        // True only when a window exists and is showing; a null or hidden window gives false.
        return !(mPopupWindow == null || (mPopupWindow != null && !mPopupWindow.isShowing()));
    }
}
