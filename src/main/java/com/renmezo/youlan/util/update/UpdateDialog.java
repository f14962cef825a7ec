/*
 * Shows an app-update prompt over a running Activity and, once the user accepts, downloads and
 * installs the package through DownloadInstaller. show builds a custom-layout dialog whose ways of
 * closing depend on type, while show2 builds a plain titled AlertDialog with a single download
 * button. Both return without showing anything unless isContextValid passes, and both send the
 * download button to goToDownload.
 */
package com.renmezo.youlan.util.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.zenglb.downloadinstaller.DownloadInstaller;
import com.zenglb.downloadinstaller.DownloadProgressCallBack;

class UpdateDialog {


    /**
     * 显示 Dialog
     */
    static void show(final Context context, String content, final String downloadUrl, final int type) {
        if (isContextValid(context)) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.update_manage_dialog, null);
        final TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        final TextView tv_update = (TextView) contentView.findViewById(R.id.tv_update);
        final ImageView imgColose = (ImageView) contentView.findViewById(R.id.img_colose);
        tv_content.setText(Html.fromHtml(content));
        final Dialog dialog = builder.create();
        dialog.show();
        // The content view is swapped in only after show(), because the dialog window's decor is
        // created by show; this replaces the builder's default layout with the inflated one.
        dialog.getWindow().setContentView(contentView);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the dialog stays open; only type 1 lets
                // back close it. For example, type 2 logs "onKey: true2" and the back key is
                // ignored.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (type == 1) {
                        Log.d("shengji", "onKey: false1");
                        return false;
                    } else {
                        Log.d("shengji", "onKey: true2");
                        return true;
                    }
                } else {
                    return false; //默认返回 false
                }
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                UpdateDialog.goToDownload(context, downloadUrl);
            }
        });
        // With type 2 the close icon is hidden, back is blocked and outside touches are off, so
        // the update button is the only way out. Any type other than 1 or 2 leaves the icon
        // visible but without a click handler.
        switch (type) {
            case 1:
                imgColose.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                imgColose.setVisibility(View.GONE);
                break;
        }
        }
    }

    /**
     * 显示 Dialog
     */
    static void show2(final Context context, String content, final String downloadUrl) {
        if (isContextValid(context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.android_auto_update_dialog_title);
            builder.setMessage(Html.fromHtml(content))
                    .setPositiveButton(R.string.android_auto_update_dialog_btn_download, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            UpdateDialog.goToDownload(context, downloadUrl);
                        }
                    });
            AlertDialog dialog = builder.create();
            // No key listener is set here, so back can still cancel this dialog; only outside
            // touches are ignored.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * 验证当前 Context 是否有效
     */
    private static boolean isContextValid(Context context) {
        // Any Context that is not an Activity, such as an application context, returns false, and
        // so does an Activity that is finishing, because a dialog cannot be attached to either.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing();
        }
        return false;
    }


    private static void goToDownload(Context context, String downloadUrl) {
        // The callback only logs: progress values go to the log, exceptions print their stack
        // trace, and onInstallStart does nothing.
        new DownloadInstaller(context, downloadUrl, false, new DownloadProgressCallBack() {
            @Override
            public void downloadProgress(int i) {
                Log.e("PROGRESS", "Progress" + i);
            }

            @Override
            public void onInstallStart() {

            }

            @Override
            public void downloadException(Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

}
