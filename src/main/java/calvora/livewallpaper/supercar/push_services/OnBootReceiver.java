/*
 * Schedules a daily repeating wake-up alarm that broadcasts to OnAlarmReceiver, first due at
 * 21:28:00 local time on the current day.
 */
package calvora.livewallpaper.supercar.push_services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class OnBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context _context, Intent _intent) {
        AlarmManager mgr = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);

        Intent i = new Intent(_context, OnAlarmReceiver.class);
        // Request code 0 with flags 0 yields the same pending intent each time, so scheduling
        // again replaces the earlier alarm rather than adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(_context,
                0,
                i,
                0);

        Calendar calendar = Calendar.getInstance();
        // Only hour, minute and second change, so the date stays today and milliseconds keep their
        // current value; if 21:28 has already passed, the first trigger is in the past and
        // AlarmManager fires it right away.
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 28);
        calendar.set(Calendar.SECOND, 0);

        mgr.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pi);
    }
}
