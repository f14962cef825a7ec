/*
 * Video controller that keeps the three view constructors of BaseVideoController, turns off the
 * network warning, and gives 0 as its layout id.
 */
package com.player.others;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.player.java.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean showNetWarning() {
        // Always false, whatever the network state.
        return false;
    }

    @Override
    protected int getLayoutId() {
        // 0 is Android's null resource id, so no layout resource is named.
        return 0;
    }
}
