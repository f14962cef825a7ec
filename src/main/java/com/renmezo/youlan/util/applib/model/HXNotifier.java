/*
 * Turns each incoming chat message into one system notification, plus vibration and sound. init
 * must run first, because without a context both paths return without doing anything. Every
 * message updates the same notification id, so the shade shows a single entry whose text the
 * provider can build from the running message count and the distinct-sender count. reset clears
 * both counts and removes the entry. Sound and vibration fire at most once per second.
 */
package com.renmezo.youlan.util.applib.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.Message;
import com.renmezo.youlan.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 新消息通知：通知栏提示、震动和提示音
 */
public class HXNotifier {

    /**
     * One shared id, so each notify call replaces the previous message's entry instead of adding a
     * new one.
     */
    private static final int NOTIFY_ID = 0x0365;
    private static final String CHANNEL_ID = "hx_message";
    // 两次提示音的最小间隔
    private static final long TONE_INTERVAL = 1000;

    /**
     * 通知的内容由应用提供
     */
    public interface HXNotificationInfoProvider {
        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        String getTitle(Message message);

        int getSmallIcon(Message message);

        Intent getLaunchIntent(Message message);
    }

    protected Context appContext;
    protected NotificationManager notificationManager;
    protected HXNotificationInfoProvider notificationInfoProvider;
    protected int notificationNum = 0;
    /**
     * Holds distinct senders since the last reset. Its size and notificationNum are passed to
     * getLatestText; for example, three messages from two users give (2, 3).
     */
    protected final Set<String> fromUsers = new HashSet<>();
    private long lastNotifyTime;

    public HXNotifier init(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return this;
    }

    public void setNotificationInfoProvider(HXNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * 清掉通知和计数
     */
    public void reset() {
        notificationNum = 0;
        fromUsers.clear();
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }

    /**
     * 收到一条新消息
     */
    public synchronized void onNewMsg(Message message) {
        sendNotification(message, false);
        viberateAndPlayTone(message);
    }

    /**
     * @param isForeground 应用在前台时只计数，不发通知
     */
    protected void sendNotification(Message message, boolean isForeground) {
        if (appContext == null) {
            return;
        }
        // The counts grow even in the foreground case, so the next background notification covers
        // every message since reset.
        notificationNum++;
        fromUsers.add(message.getFrom());
        if (isForeground) {
            return;
        }
        // Without a provider every field falls back: the app's launch intent, the app icon, the
        // app name as title, and the ticker as text.
        String ticker = notificationInfoProvider != null ? notificationInfoProvider.getDisplayedText(message) : null;
        String text = notificationInfoProvider != null
                ? notificationInfoProvider.getLatestText(message, fromUsers.size(), notificationNum) : null;
        String title = notificationInfoProvider != null ? notificationInfoProvider.getTitle(message) : null;
        int icon = notificationInfoProvider != null ? notificationInfoProvider.getSmallIcon(message) : 0;
        Intent intent = notificationInfoProvider != null ? notificationInfoProvider.getLaunchIntent(message) : null;
        if (intent == null) {
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not add another, so repeating this for
            // each message keeps a single channel.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, appContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // With the fixed request code, FLAG_UPDATE_CURRENT replaces the earlier intent's extras
        // with those of the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : appContext.getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setTicker(ticker)
                .setContentTitle(title != null ? title : appContext.getString(R.string.app_name))
                .setContentText(text != null ? text : ticker)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * 震动并播放提示音；静音模式下不响
     */
    public void viberateAndPlayTone(Message message) {
        // Rate limit example: with TONE_INTERVAL at 1000, messages at 0, 400 and 1200 ms alert
        // only at 0 and 1200, because 400 - 0 is below the interval.
        if (appContext == null || System.currentTimeMillis() - lastNotifyTime < TONE_INTERVAL) {
            return;
        }
        // The time is recorded before the ringer check, so a message that arrives in silent mode
        // still starts a new one-second window.
        lastNotifyTime = System.currentTimeMillis();
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Pattern: no delay, 180 ms on, 80 ms off, 120 ms on. The -1 makes it play once.
            vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
        }
        // Vibrate mode reaches this point but gets no sound; only normal mode plays the default
        // notification tone.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            android.media.Ringtone ringtone = RingtoneManager.getRingtone(appContext,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
