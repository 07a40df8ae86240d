/*
 * Tests the daily reminder chain. A boot broadcast schedules a repeating RTC_WAKEUP alarm for
 * 21:28 that targets OnAlarmReceiver. Firing the alarm starts AppService under a held wake lock,
 * and handling the intent releases that lock. AppService posts a notification only when the stored
 * launch time is more than 24 hours old, and tapping it opens MainActivity.
 */
package calvora.livewallpaper.supercar.push_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Calendar;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.global.Constants;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void bootSchedulesTheDailyAlarmThatStartsTheService() throws Exception {
        // Idle delivers the broadcast, so the boot receiver has run before the alarm is read.
        mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
                (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(28, time.get(Calendar.MINUTE));
        assertEquals(OnAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Sends the alarm's PendingIntent by hand in place of the alarm firing; OnAlarmReceiver
        // then calls sendWakefulWork.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppService.class.getName(),
                shadowOf(mApp).getNextStartedService().getComponent().getClassName());
        // Still held, because the service has been started but has not yet handled the intent.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // Handling the intent directly runs the finally block that releases the lock.
        Robolectric.buildService(AppService.class).create().get().onHandleIntent(new Intent());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void reminderOnlyAfterADaySinceLaunch() {
        NotificationManager manager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        AppService service = Robolectric.buildService(AppService.class).create().get();
        // No launch time is stored yet, so no notification is posted.
        service.onHandleIntent(new Intent());
        assertEquals(0, shadowOf(manager).size());

        long hour = 60 * 60 * 1000;
        // 23 hours ago posts nothing. 25 hours ago posts one notification, so the count goes from
        // 0 to 1.
        for (long hoursAgo : new long[] {23, 25}) {
            mApp.getSharedPreferences(mApp.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putLong(Constants.RUN_APP_KEY, System.currentTimeMillis() - hoursAgo * hour).apply();
            service.onHandleIntent(new Intent());
            assertEquals(hoursAgo > 24 ? 1 : 0, shadowOf(manager).size());
        }
        // Notification id 1 is the reminder.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(mApp.getString(R.string.app_name),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(mApp.getString(R.string.local_push_message),
                notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the reminder opens MainActivity.
        assertEquals("calvora.livewallpaper.supercar.activity.MainActivity", shadowOf(
                notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
