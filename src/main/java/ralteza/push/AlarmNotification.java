/*
 * Shows and removes a single alarm notification under a fixed id, so a new alarm replaces any
 * earlier one instead of adding another. create_notf uses the app name as both ticker and title
 * and the alarm's text as the body. It adds sound, lights and vibration, plus a tap action that
 * opens the class registered in AlarmHelper.
 */
package ralteza.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.ldsg.easygame.R;

import ralteza.local.Native;

@SuppressLint("NewApi")
public class AlarmNotification {
    /**
     * Shared by show and cancel, so both act on the same single slot.
     */
    private static final int ALARM_NOTIFY_ID = 1;

    public final static void show(Context context, String alarmContextName) {
        if (null == context) return;

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notf = create_notf(context, alarmContextName);
        // The previous notification is removed before the new one is posted under the same id.
        nm.cancel(ALARM_NOTIFY_ID);
        nm.notify(ALARM_NOTIFY_ID, notf);
    }

    public final static void cancel(Context context) {
        if (null == context) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(ALARM_NOTIFY_ID);
    }

    private final static Notification create_notf(Context context, String context_name) {
        String appName = Native.getAppName();
        // Uses the legacy constructor, which takes an icon, ticker text and a timestamp of now.
        Notification notification = new Notification(R.drawable.ic_launcher, appName, System.currentTimeMillis());

        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 5000;    //闪光时间，毫秒

        // AUTO_CANCEL removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // The app name is the title and the alarm's text the text.
        notification.extras.putString(Notification.EXTRA_TITLE, appName);
        notification.extras.putString(Notification.EXTRA_TEXT, context_name);

        // Tapping opens the class stored by AlarmHelper.init. SINGLE_TOP with CLEAR_TOP reuses a
        // running instance instead of stacking a new one.
        Intent intent = new Intent(context, AlarmHelper.getMainClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, refreshed with this intent.
        notification.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return notification;
    }
}
