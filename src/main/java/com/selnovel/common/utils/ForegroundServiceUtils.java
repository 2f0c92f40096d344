/*
 * Helpers for starting a service in the foreground. startServiceCompat uses startForegroundService
 * on Android O and later. startForegroundNotification gives the service the notification it must
 * then post.
 */
package com.selnovel.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class ForegroundServiceUtils {
    public static void startForegroundNotification(Service service) {
        // Below Android O nothing is posted, and the service stays a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel("app_service_id",
                    "app_service_name", NotificationManager.IMPORTANCE_NONE);

            manager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(service.getApplicationContext(), channel.getId());
            Notification notification = builder.build();
            // The notification is built with no title, text or icon, on the channel created above.
            service.startForeground(0x1010, notification);
        }
    }

    public static void startServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
