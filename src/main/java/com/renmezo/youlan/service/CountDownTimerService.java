/*
 * Runs a one-minute countdown each time the service is started. When it ends, the service checks
 * the stored token and the application's shown-dialog flag. If there is no token and no dialog is
 * showing, it sets the flag and posts SetValue(0) on the default EventBus. It then stops itself. A
 * new start restarts the countdown from a full minute.
 */
package com.renmezo.youlan.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.renmezo.youlan.mvp.data.SetValue;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 未登录用户浏览一段时间后提醒登录：倒计时结束时仍未登录、且没有提示框在显示，就发 SetValue，
 * 首页据此弹出登录提示。登录后由登录流程停止本服务。
 */
public class CountDownTimerService extends Service {

    // 倒计时时长
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private CountDownTimer mTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancelling the running timer first means a repeated start leaves only one countdown that
        // can fire.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (StringUtils.isEmpty(AbSharedUtil.getString(CountDownTimerService.this, "token"))
                        && !MyApplication.isIsShowDialog()) {
                    // The flag is set before posting, so another finish cannot post a second event
                    // while the dialog is up.
                    MyApplication.setIsShowDialog(true);
                    EventBus.getDefault().post(new SetValue(0));
                }
                stopSelf();
            }
        };
        mTimer.start();
        // Not sticky: if the process is killed, the system does not recreate the service, and the
        // countdown is lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from running after the service is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
