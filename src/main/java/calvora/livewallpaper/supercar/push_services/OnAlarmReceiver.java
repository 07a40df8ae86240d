package calvora.livewallpaper.supercar.push_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the daily alarm that OnBootReceiver sets.
 */
public class OnAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context _context, Intent _intent) {
        // The wake lock is taken before AppService starts, so the device stays awake until its
        // work ends.
        WakefulIntentService.sendWakefulWork(_context, AppService.class);
    }
}
