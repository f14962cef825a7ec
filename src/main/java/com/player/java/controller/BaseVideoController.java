/*
 * Subclass of the player library's video controller that keeps all three constructors and adds one
 * check, showNetWarning, which reports whether the active connection is mobile data.
 */
package com.player.java.controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 视频控制器基类: 在播放器的控制器之上加了移动网络提示的判断
 */
public abstract class BaseVideoController extends com.dueeeke.videoplayer.controller.BaseVideoController {

    public BaseVideoController(@NonNull Context context) {
        super(context);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否在播放前提示正在使用移动网络: 当前连接的是移动网络时为true
     */
    public boolean showNetWarning() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false, so no warning
        // appears when offline. Only a connected TYPE_MOBILE network gives true, so Wi-Fi and
        // other types never warn.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
