/*
 * Turns every posted notification into an app-internal broadcast. The broadcast has action
 * SEND_WX_BROADCAST and carries the posting app's package name under "packageName". Only the
 * two-argument RankingMap overload of onNotificationPosted has a body; both removal overloads and
 * the one-argument onNotificationPosted are empty.
 */
package com.melririx.walltrend.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

@SuppressLint("OverrideAbstract")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationMessageService extends NotificationListenerService {

    public final static String TAG = "NotificationService";

    /**
     * Senders and receivers must both use this exact action string.
     */
    public static final String ACTION_SEND_WX_BROADCAST = "SEND_WX_BROADCAST";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        /**
         * 此处屏蔽 过滤掉 新增的 通知，其他app新增通知时，默认 走该方法
         */
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        /**
         * 此处屏蔽 过滤掉 移除 的通知，其他app移除通知时，默认 走该方法
         */
    }

    //其他api被重写--------------------------------------------------------------------------------------------------------------

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {


        // No filtering by package happens here: every posted notification is forwarded, and
        // receivers pick the packages they care about.
        String pkg = sbn.getPackageName();
        Intent msgrcv = new Intent();
        msgrcv.setAction(ACTION_SEND_WX_BROADCAST);//广播标识（发送与接收都要）
        // Limits delivery to this app, so other apps never get the forwarded package names.
        msgrcv.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("packageName", pkg);
        msgrcv.putExtras(bundle);
        sendBroadcast(msgrcv);//发送广播
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
    }


}
