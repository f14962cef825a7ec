/*
 * View helpers: visibility setters that skip no-op changes, screen width, three ways to fill a
 * CustomShareBoard bundle, a job-status dialog, and a drop-down menu that flips the stored job
 * status. The static helpers share no state. An instance is needed only for showPopView, which
 * keeps its PopupWindow and reports a status choice through the listener given to setStatus.
 * Status is read from the STATUSUSER preference: the menu treats the value 求职 as seeking and
 * anything else as employed.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.CircleDetails;
import com.renmezo.youlan.witgets.CustomShareBoard;

/**
 * 视图工具：显隐、屏宽、分享、求职状态的弹框与菜单
 */
public class ViewUtils {

    /**
     * 求职状态改变：1 求职，2 在职
     */
    public interface chageStatus {
        void chageStatus(int status);
    }

    /**
     * Set through setStatus before the menu is used. While it is null, a tap on the status item
     * only closes the menu.
     */
    private chageStatus mStatus;
    private PopupWindow mPopupWindow;

    public void setStatus(chageStatus status) {
        this.mStatus = status;
    }

    public static void setViewGone(View view) {
        // Null views are ignored, and visibility is written only when it differs from the current
        // value.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setViewVisable(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setInVisible(View view) {
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static int getScreenWidth() {
        // Width in pixels from the current display metrics, so it follows the present orientation.
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 分享一篇文章
     */
    public static void sharTopic(CircleArticleListItem item, String shareTarget, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(CustomShareBoard.TYPE, shareTarget);
        // Only this share passes a share type; the circle and invite shares leave that key unset.
        bundle.putString(CustomShareBoard.TITLE, item.title);
        bundle.putString(CustomShareBoard.CONTENT, item.content);
        bundle.putString(CustomShareBoard.TARGETURL, item.weburl);
        bundle.putString(CustomShareBoard.IMAGEURL, item.thumbImage);
        CustomShareBoard.share(context, bundle);
    }

    /**
     * 分享一个圈子；私密圈子分享时带上标记
     */
    public static void shareCircle(CircleDetails details, boolean isPrivateCircle, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(CustomShareBoard.TITLE, details.entity.name);
        bundle.putString(CustomShareBoard.CONTENT, details.entity.name);
        // The link carries the circle id and private=1 for a private circle, private=0 otherwise.
        // The name serves as both title and text, and the image URL is empty.
        bundle.putString(CustomShareBoard.TARGETURL, APPConfig.H5_HOST + "circle/detail.html?id=" + details.entity.id
                + "&private=" + (isPrivateCircle ? 1 : 0));
        bundle.putString(CustomShareBoard.IMAGEURL, "");
        CustomShareBoard.share(context, bundle);
    }

    /**
     * 邀请好友：分享一个链接
     */
    public static void invalidFriend(String title, String content, Context context, String targetUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(CustomShareBoard.TITLE, title);
        bundle.putString(CustomShareBoard.CONTENT, content);
        bundle.putString(CustomShareBoard.TARGETURL, targetUrl);
        // An empty image URL is put in rather than leaving the key out.
        bundle.putString(CustomShareBoard.IMAGEURL, "");
        CustomShareBoard.share(context, bundle);
    }

    /**
     * 询问求职状态的弹框；用户还没选过状态时弹出
     */
    public static AlertDialog showDiaglog(Activity activity, View.OnClickListener findJobListener,
                                          View.OnClickListener notFindJobListener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dip2px(activity, 16);
        layout.setPadding(padding, padding, padding, padding);
        // Nothing here dismisses the dialog when an item is tapped. The returned object is how the
        // caller's listeners can close it.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("您当前的状态").setView(layout).create();
        layout.addView(statusItem(activity, "求职中", findJobListener));
        layout.addView(statusItem(activity, "已在职", notFindJobListener));
        // The dialog is always returned but shown only while no status is stored. Once STATUSUSER
        // holds a value, the caller gets a dialog that was never shown.
        if (StringUtils.isEmpty(AbSharedUtil.getString(activity, "STATUSUSER"))) {
            dialog.show();
        }
        return dialog;
    }

    private static TextView statusItem(Context context, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        int padding = DensityUtil.dip2px(context, 12);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(listener);
        return item;
    }

    /**
     * 右上角菜单：在 anchor 下方弹出 menuView，点“状态”切换求职/在职
     */
    public void showPopView(final Activity activity, View anchor, View menuView) {
        // The popup is built once. menuView is detached from any parent first, since a view can
        // have only one parent. Later calls reuse this popup, so a different menuView passed later
        // is not what appears.
        if (mPopupWindow == null) {
            if (menuView.getParent() instanceof ViewGroup) {
                ((ViewGroup) menuView.getParent()).removeView(menuView);
            }
            mPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mPopupWindow.setOutsideTouchable(true);
        }
        final TextView tvStatus = (TextView) menuView.findViewById(R.id.tv_status);
        // Read on every call, so the label and the tap action follow the latest stored status.
        // When seeking, the item offers 已在职 and reports 2; otherwise it offers 求职中 and reports 1.
        final boolean seeking = "求职".equals(AbSharedUtil.getString(activity, "STATUSUSER"));
        if (tvStatus != null) {
            tvStatus.setText(seeking ? "已在职" : "求职中");
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if (mStatus != null) {
                        mStatus.chageStatus(seeking ? 2 : 1);
                    }
                }
            });
        }
        // Calling again while the menu is showing closes it, so repeated taps on the anchor toggle
        // it.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(anchor);
        }
    }
}
