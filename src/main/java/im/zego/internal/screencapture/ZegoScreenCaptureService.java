/*
 * Keeps screen capture running as a bound service that moves itself to the foreground, under a
 * low-importance notification, when a client binds, and leaves the foreground again on unbind.
 * Binding returns a local binder whose getService hands back this instance, so callers in the same
 * process can check occurSecurityException after binding to learn whether the foreground start was
 * refused.
 */
package im.zego.internal.screencapture;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ZegoScreenCaptureService extends Service {

    /**
     * Set only when startForeground throws a SecurityException and never cleared afterwards.
     */
    private boolean occurSecurityException = false;

    public class ZegoScreenCaptureLocalBinder extends Binder {
        public ZegoScreenCaptureService getService() {
            return ZegoScreenCaptureService.this;
        }
    }

    private void startForegroundWithNotification() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        String id = "notification_id";
        String name = "notification_name";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Adapting to Android O+ notification bar
            builder.setChannelId(id);
        }

        // On Android O and later the channel matching the builder's id must be registered before
        // the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = builder.build();
        // Use the default notification sound
        notification.defaults = Notification.DEFAULT_SOUND;

        try {
            // 110 is the notification id bound to the service, to stop this service use: stopForeground(true)
            startForeground(110, notification);
        } catch (SecurityException se) {
            occurSecurityException = true;
        }
    }

    public boolean occurSecurityException() {
        return occurSecurityException;
    }

    @Override
    public IBinder onBind(Intent intent) {
        startForegroundWithNotification();
        return new ZegoScreenCaptureLocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Passing true also removes the notification started in onBind.
        this.stopForeground(true);
        return super.onUnbind(intent);
    }
}
