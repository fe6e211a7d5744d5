/*
 * Calls AlarmHelper's Lua-facing methods and checks the alarms and notifications they produce.
 * Every test runs in GMT+8. Each test ends by cancelling all alarms and restoring the machine's
 * time zone, so neither the scheduled state nor the default zone leaks into other tests.
 */
package ralteza.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ldsg.easygame.AppActivity;
import com.ldsg.easygame.GameTest;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class AlarmTest extends GameTest {
    /**
     * The machine's default zone, saved so it can be restored after each test.
     */
    private TimeZone machineZone;

    @Before
    public void playersTimeZone() {
        machineZone = TimeZone.getDefault();
        // A fixed zone makes the HH:mm times and the weekday come out the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8:00"));
    }

    @After
    public void cancelAndRestoreTimeZone() throws Exception {
        // Alarms are cancelled before the zone is restored, which also clears alarms left by a
        // failed test.
        fromLua("cancelAlarmSender", null);
        TimeZone.setDefault(machineZone);
    }

    /** Lua reaches AlarmHelper's private methods through the bridge. */
    private static void fromLua(String method, String json) throws Exception {
        // A null json selects the no-argument overload; otherwise the overload taking one String
        // is used.
        Method m = json == null ? AlarmHelper.class.getDeclaredMethod(method)
                : AlarmHelper.class.getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        if (json == null) m.invoke(null); else m.invoke(null, json);
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String alarm(String text, String cycle, String times) {
        // Builds one entry, with times inserted as raw JSON. For example,
        // alarm("a","day","[\"08:00\"]") gives
        // {"context":"a","repeat_cycle":"day","time":["08:00"]}.
        return "{\"context\":\"" + text + "\",\"repeat_cycle\":\"" + cycle + "\",\"time\":" + times + "}";
    }

    @Test
    public void launchSchedulesOneDailyAlarmPerTimeAndReplacesTheLast() throws Exception {
        // Two entries with two times and one time give one alarm per time, three in all, each
        // repeating every PER_DAY_TIME.
        fromLua("launchAlarmSender", "[" + alarm("Energy is full", "day", "[\"08:00\",\"20:30\"]") + ","
                + alarm("Boss is here", "day", "[\"12:00\"]") + "]");
        List<Long> times = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms()) {
            assertEquals(AlarmSender.PER_DAY_TIME, alarm.interval);
            times.add(alarm.triggerAtTime);
        }
        assertEquals(3, times.size());
        for (String time : new String[] {"08:00", "20:30", "12:00"}) {
            assertTrue(times.contains(AlarmSender.getNextAlarmTime(time)));
        }

        // Launching again replaces all earlier alarms instead of adding to them, so only the
        // single 12:00 alarm remains.
        fromLua("launchAlarmSender", "[" + alarm("Boss is here", "day", "[\"12:00\"]") + "]");
        assertEquals(1, alarms().size());

        // A notification is shown first, so the test can see that cancelling clears notifications
        // as well as alarms.
        AlarmNotification.show(activity, "shown");
        fromLua("cancelAlarmSender", null);
        assertEquals(0, alarms().size());
        assertEquals(0, notifications().size());
    }

    @Test
    public void anEntryMissingAKeyStopsTheRest() throws Exception {
        // The middle entry lacks repeat_cycle and time. Parsing stops there, so only the first
        // entry's 08:00 alarm is scheduled and entry c is never reached.
        fromLua("launchAlarmSender", "[" + alarm("a", "day", "[\"08:00\"]") + ",{\"context\":\"b\"},"
                + alarm("c", "day", "[\"09:00\"]") + "]");
        assertEquals(1, alarms().size());
    }

    @Test
    public void nextAlarmTimeIsTodayWhileAheadAndTomorrowOncePassed() {
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        // The time is one hour ahead on a whole minute; HH:mm drops the seconds, so the expected
        // value must have zero seconds and milliseconds too.
        Calendar ahead = Calendar.getInstance();
        ahead.add(Calendar.HOUR_OF_DAY, 1);
        ahead.set(Calendar.SECOND, 0);
        ahead.set(Calendar.MILLISECOND, 0);
        assertEquals(ahead.getTimeInMillis(), AlarmSender.getNextAlarmTime(hhmm.format(ahead.getTime())));

        // Two hours back from the ahead time is one hour in the past, so the next fire is that
        // time tomorrow, which is PER_DAY_TIME later.
        Calendar passed = (Calendar) ahead.clone();
        passed.add(Calendar.HOUR_OF_DAY, -2);
        assertEquals(passed.getTimeInMillis() + AlarmSender.PER_DAY_TIME,
                AlarmSender.getNextAlarmTime(hhmm.format(passed.getTime())));
    }

    @Test
    public void aFiredAlarmShowsItsTextAndOpensTheGame() throws Exception {
        fromLua("launchAlarmSender", "[" + alarm("Energy is full", "day", "[\"08:00\"]") + "]");
        // Fires the alarm's PendingIntent by hand instead of waiting for its time, then idles so
        // the receiver's work completes.
        alarms().get(0).operation.send();
        idle();
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        // The title is the app name, and the text is the entry's context.
        assertEquals("EasyGame", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Energy is full", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void noNotificationOnAnExcludedWeekday() throws Exception {
        // Today's weekday uses Calendar's numbering, where Sunday is 1. Listing it as excluded
        // means an alarm fired today shows nothing.
        int today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_WEEK);
        fromLua("launchAlarmSender", "[{\"context\":\"Rest day\",\"repeat_cycle\":\"exclude_week\",\"exclude_week\":["
                + today + "],\"time\":[\"08:00\"]}]");
        alarms().get(0).operation.send();
        idle();
        assertEquals(0, notifications().size());
    }

    @Test
    public void anAlarmWithoutTextShowsTheAppName() {
        // The intent carries no extras, so the notification text falls back to the app name.
        new AlarmReceiver().onReceive(activity, new Intent());
        assertEquals("EasyGame", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
