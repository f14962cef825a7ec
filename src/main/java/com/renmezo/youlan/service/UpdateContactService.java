/*
 * Reads the contact list through UserDao on a new thread, stores it on the application instance,
 * then stops the service. The database read runs off the main thread, so setContactList is called
 * from that worker thread, not the main thread.
 */
package com.renmezo.youlan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renmezo.youlan.dao.UserDao;
import com.renmezo.youlan.util.MyApplication;

/**
 * 把本地库里的聊天好友列表读进内存，完成后停止
 */
public class UpdateContactService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().setContactList(new UserDao(UpdateContactService.this).getContactList());
                stopSelf();
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
