/*
 * Wraps one focusable PopupWindow, sized to wrap its content, around a given view. The show
 * methods pass straight through to the window, except showAsPopUp, which measures the content
 * first so it can be placed centred above the anchor.
 */
package com.renmezo.youlan.witgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 对 PopupWindow 的简单封装：以给定的布局为内容，可在控件下方、上方或指定位置弹出
 */
public class PopupWindowHelper {

    private final View popupView;
    private final PopupWindow mPopupWindow;

    public PopupWindowHelper(View view) {
        popupView = view;
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent, so only the content view's own background shows.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 点击弹框外部或返回键是否关闭弹框
     */
    public void setCancelable(boolean cancelable) {
        mPopupWindow.setOutsideTouchable(cancelable);
        mPopupWindow.setFocusable(cancelable);
        // Applies the new flags to a window that is already showing.
        mPopupWindow.update();
    }

    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 在控件上方弹出，水平居中对齐控件
     */
    public void showAsPopUp(View anchor) {
        // The content is measured before showing because the popup has no size yet. An anchor at x
        // 100 that is 200 px wide, with a 120-px popup, gives x = 100 + (200 - 120) / 2 = 140; y
        // is the anchor top minus the popup height.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - popupView.getMeasuredWidth()) / 2;
        int y = location[1] - popupView.getMeasuredHeight();
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        // Does nothing when the window is not showing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
