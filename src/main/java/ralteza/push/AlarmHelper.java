/*
 * Holds the context and activity class that the alarm code uses; launchAlarmSender cancels the
 * scheduled alarms and the shown notification, then schedules the alarms in its JSON.
 */
package ralteza.push;

import android.content.Context;

public class AlarmHelper {
    private static Context mainContext;
    private static Class<?> mainClass;

    /**
     * Must run before an alarm fires, since AlarmNotification builds its tap intent from
     * getMainClass().
     */
    public static void init(Context context, Class<?> _mainClass) {
        mainContext = context;
        mainClass = _mainClass;
    }

    public static Class<?> getMainClass() { return mainClass; }


    private static void launchAlarmSender(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) return;
        cancelAlarmSender();

        AlarmSender.init(mainContext, jsonString);
    }

    private static void cancelAlarmSender() {
        AlarmSender.cancel(mainContext);
        AlarmNotification.cancel(mainContext);
    }
}
