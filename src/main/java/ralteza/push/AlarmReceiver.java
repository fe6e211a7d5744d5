/*
 * Receives each alarm broadcast that AlarmSender schedules and decides whether to show the
 * notification. For alarms whose repeat cycle is exclude_week, it compares today's weekday in
 * GMT+8 with the listed weekday numbers and stays silent on a match. Otherwise it shows the
 * alarm's text, or the app name when no text was attached.
 */
package ralteza.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ralteza.local.Native;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isAlarm = true;

        // 判断是否是计划排除日
        boolean is_exclude = AlarmSender.repeat_cycle_value_exclude_week.equals(intent.getStringExtra(AlarmSender.IntentRepeatCycleKey));
        if (is_exclude) {
            String exclude_week = intent.getStringExtra(AlarmSender.IntentExcludeWeekKey);
            if (exclude_week != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7, so an exclude list of
                // [1,7] silences the alarm on weekends in GMT+8.
                String today = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
                try {
                    JSONArray jsonArray = new JSONArray(exclude_week);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String week = String.valueOf(jsonArray.getInt(i));
                        if (week.equals(today)) {
                            isAlarm = false;
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // A malformed list is only logged and leaves isAlarm true, so the alarm still
                    // fires.
                    e.printStackTrace();
                }
            }
        }

        if (isAlarm) {
            String context_name = intent.getStringExtra(AlarmSender.IntentContextKey);
            if (null == context_name) context_name = Native.getAppName();

            AlarmNotification.show(context, context_name);
        }
    }
}
