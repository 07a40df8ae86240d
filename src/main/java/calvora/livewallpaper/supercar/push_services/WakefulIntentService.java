/*
 * Runs a subclass's work on IntentService's worker thread while a partial wake lock keeps the CPU
 * on. sendWakefulWork acquires the single shared lock and then starts the service. onHandleIntent
 * runs doWakefulWork and releases the lock in a finally block, so the lock is released even when
 * the work throws. The lock is created on first use and shared by all subclasses.
 */
package calvora.livewallpaper.supercar.push_services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * IntentService whose work runs under a partial wake lock, taken by sendWakefulWork.
 */
public abstract class WakefulIntentService extends IntentService {
    /**
     * Created lazily by getLock. It is static, so every subclass and every call shares the same
     * lock.
     */
    private static PowerManager.WakeLock mLock;

    public WakefulIntentService(String name) {
        super(name);
    }

    protected abstract void doWakefulWork(Intent intent);

    /**
     * Synchronized so that two first calls at the same moment cannot create two locks.
     */
    private static synchronized PowerManager.WakeLock getLock(Context _context) {
        if (mLock == null) {
            PowerManager mgr = (PowerManager) _context.getSystemService(Context.POWER_SERVICE);
            mLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakefulIntentService");
        }
        return mLock;
    }

    public static void sendWakefulWork(Context _context, Class<?> _service) {
        // The lock is acquired before the service starts, so the CPU cannot sleep in between. Wake
        // locks count by default, so each acquire here is matched by one release in
        // onHandleIntent.
        getLock(_context.getApplicationContext()).acquire();
        _context.startService(new Intent(_context, _service));
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            doWakefulWork(intent);
        } finally {
            // the service may also be started without sendWakefulWork
            PowerManager.WakeLock lock = getLock(getApplicationContext());
            // Calling release on a lock that is not held would throw.
            if (lock.isHeld()) {
                lock.release();
            }
        }
    }
}
