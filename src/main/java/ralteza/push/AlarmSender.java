/*
 * Schedules daily repeating alarms from a JSON array and cancels them again. init walks each alarm
 * entry, and for every "HH:mm" string in its time list it computes the next occurrence with
 * getNextAlarmTime and passes it to send. send allocates a request code, builds the broadcast
 * PendingIntent for AlarmReceiver and registers a repeating RTC alarm every 24 hours. The codes
 * live in the static requestCodeList, which cancel replays to rebuild matching PendingIntents
 * before clearing it; the list exists only in this process's memory.
 */
package ralteza.push;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class AlarmSender {
    static final String ACTION_ALARM = "push_alarm_action";
    public static final String IntentContextKey = "Key_AlarmContext";
    public static final String IntentRequestCodeKey = "Key_AlarmRequestCode";
    public static final String IntentRepeatCycleKey = "Key_RepeatCycle";
    public static final String IntentExcludeWeekKey = "Key_ExcludeWeek";
    public static final String repeat_cycle_value_exclude_week = "exclude_week";

    /**
     * Equals 24 × 60 × 60 × 1000 ms and serves both to push a past time to tomorrow and as the
     * repeat interval.
     */
    public static final long PER_DAY_TIME = 86400000;

    // request codes of the scheduled alarms
    static ArrayList<Integer> requestCodeList = new ArrayList<Integer>();


    public final static void init(Context context, String jsonString) {
        if (jsonString == null) return;
        if (jsonString.isEmpty()) return;
        try {
            JSONArray allAlarms = new JSONArray(jsonString);
            for (int i = 0; i < allAlarms.length(); i++) {
                // A missing context, repeat_cycle or time key throws JSONException, which abandons
                // the remaining entries, while entries already scheduled stay in place.
                JSONObject jsonObj = (JSONObject) allAlarms.get(i);
                if (jsonObj == null) continue;
                String context_name = jsonObj.getString("context");
                String repeat_cycle_value = jsonObj.getString("repeat_cycle");

                // Entries with empty text or an empty cycle are skipped.
                if (context_name == null || repeat_cycle_value == null || context_name.isEmpty() || repeat_cycle_value.isEmpty()) continue;

                String exclude_week_value = null;
                // exclude_week is carried only for this cycle value. It is stored as the array's
                // JSON text, such as "[1,7]", and parsed again in AlarmReceiver.
                if (repeat_cycle_value_exclude_week.equals(repeat_cycle_value)) {
                    if (jsonObj.has("exclude_week"))
                        exclude_week_value = jsonObj.getJSONArray("exclude_week").toString();
                }

                JSONArray timeList = jsonObj.getJSONArray("time");
                // Each time string becomes its own alarm, so times ["08:00","20:00"] use two
                // request codes.
                for (int j = 0; j < timeList.length(); j++) {
                    String timeString = timeList.getString(j);
                    if (timeString == null || timeString.isEmpty()) continue;
                    long firstAlarmTime = AlarmSender.getNextAlarmTime(timeString);
                    AlarmSender.send(context, firstAlarmTime, context_name, repeat_cycle_value, exclude_week_value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final static long getNextAlarmTime(String timeString) {
        // 获取当前时间UTC时间戳
        long now = System.currentTimeMillis();

        // 取当前日历
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM--dd");
        // Formatting and then parsing today's date with the same pattern truncates the current
        // time to midnight in the device's default zone.
        String todayString = sdf.format(new Date());

        try {
            Date todayDate = sdf.parse(todayString);
            cal.setTimeInMillis(todayDate.getTime());

            sdf.applyPattern("HH:mm");
            // Only the hour and minute of a string such as "20:30" are copied onto the GMT+8
            // calendar, with seconds and milliseconds zeroed.
            Date alarmTime = sdf.parse(timeString);
            cal.set(Calendar.HOUR_OF_DAY, alarmTime.getHours());
            cal.set(Calendar.MINUTE, alarmTime.getMinutes());
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            // On a parse failure the calendar keeps whatever instant it was set to before, and
            // that instant is used.
            e.printStackTrace();
        }


        long nextAlarmTime = cal.getTimeInMillis();
        // A time already past moves one day ahead: at 21:00 GMT+8 with "20:30", the first alarm is
        // at 20:30 the next day.
        if (nextAlarmTime < now) {
            nextAlarmTime += PER_DAY_TIME;
        }
        return nextAlarmTime;
    }

    public final static void send(Context context, long first_alarm_time, String context_name, String repeat_cycle_value, String exclude_week_value) {
        if (null == context) return;

        // Codes run 1, 2, 3 in scheduling order, and numbering restarts at 1 after cancel clears
        // the list.
        int request_code = requestCodeList.size() + 1;
        requestCodeList.add(request_code);

        PendingIntent pendingIntent = createIntent(context, request_code, context_name, repeat_cycle_value, exclude_week_value);

        AlarmManager mgr = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        // RTC alarms do not wake the device; this one repeats every PER_DAY_TIME ms from the first
        // time.
        mgr.setRepeating(AlarmManager.RTC, first_alarm_time, PER_DAY_TIME, pendingIntent);
    }


    private final static PendingIntent createIntent(Context context, int request_code, String static_context, String repeat_cycle, String exclude_week) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        if (static_context != null && !static_context.isEmpty()) intent.putExtra(IntentContextKey, static_context);
        if (repeat_cycle != null && !repeat_cycle.isEmpty()) intent.putExtra(IntentRepeatCycleKey, repeat_cycle);
        if (exclude_week != null && !exclude_week.isEmpty()) intent.putExtra(IntentExcludeWeekKey, exclude_week);
        intent.putExtra(IntentRequestCodeKey, String.valueOf(request_code));
        intent.setAction(ACTION_ALARM);
        // The request code keeps each alarm's PendingIntent distinct, and FLAG_UPDATE_CURRENT
        // replaces the extras when a code is reused.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, request_code,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    public final static void cancel(Context context) {
        if (null == context) return;

        for (int i = 0; i < requestCodeList.size(); i++) {
            int request_code = requestCodeList.get(i);

            // PendingIntent matching ignores extras, so an intent rebuilt with the same action,
            // receiver and request code but no extras still matches the scheduled one.
            PendingIntent pendingIntent = createIntent(context, request_code, null, null, null);

            AlarmManager mgr = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
            mgr.cancel(pendingIntent);
        }
        // Clearing the list resets request-code numbering for the next send.
        requestCodeList.clear();
    }
}
