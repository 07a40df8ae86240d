/*
 * Checks, under Robolectric, that the set-wallpaper button opens the system chooser on
 * LiveWallpaperService, that the settings dialog saves only on its positive button, and that the
 * engine follows the saved double-tap, frame-rate and span settings. Engine tests save preferences
 * first, then build a visible engine.
 */
package calvora.livewallpaper.supercar.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import calvora.livewallpaper.supercar.LinksTest;
import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.activity.MainActivity;
import calvora.livewallpaper.supercar.utils.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Preferences saved through it before visibleEngine are the values the engine tests expect the
     * engine to use.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void setWallpaperNamesTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinksTest.tap(activity.findViewById(R.id.brSetWallpaper_MF));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void settingsDialogSavesOnOkOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = openSettings(activity);
        // Robolectric gives each test fresh preferences, so the dialog opens on the defaults: 30
        // fps, double-tap on and span off.
        assertEquals("30", ((TextView) dialog.findViewById(R.id.tvFps_SD)).getText().toString());
        assertTrue(((CheckBox) dialog.findViewById(R.id.cbOpenDoubleTap_SD)).isChecked());
        assertFalse(((CheckBox) dialog.findViewById(R.id.cbSpan_SD)).isChecked());
        change(dialog, 9, false, true);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Running the queued main-thread work lets anything the button posted finish before the
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, PreferenceManager.readVideoFrameFPS(activity));
        assertTrue(PreferenceManager.readOpenDoubleTab(activity));
        assertFalse(PreferenceManager.readSpanVideo(activity));

        dialog = openSettings(activity);
        change(dialog, 9, false, true);
        // Seek bar progress 9 shows as 10 fps, so the shown rate is one more than the progress.
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tvFps_SD)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, PreferenceManager.readVideoFrameFPS(activity));
        assertFalse(PreferenceManager.readOpenDoubleTab(activity));
        assertTrue(PreferenceManager.readSpanVideo(activity));
    }

    private static AlertDialog openSettings(MainActivity _activity) {
        LinksTest.tap(_activity.findViewById(R.id.ievSettings_MF));
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void change(AlertDialog _dialog, int _progress, boolean _doubleTap, boolean _span) {
        ((SeekBar) _dialog.findViewById(R.id.sbFps_SD)).setProgress(_progress);
        ((CheckBox) _dialog.findViewById(R.id.cbOpenDoubleTap_SD)).setChecked(_doubleTap);
        ((CheckBox) _dialog.findViewById(R.id.cbSpan_SD)).setChecked(_span);
    }

    /**
     * Gives the surface a size of 480 by 800 before making it visible. The span test's rectangles
     * are worked from that width.
     */
    private LiveWallpaperService.LiveWallpaperEngine visibleEngine() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        LiveWallpaperService.LiveWallpaperEngine engine =
                (LiveWallpaperService.LiveWallpaperEngine) service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Test
    public void doubleTapOpensTheAppOnlyWhenSet() {
        // Each pass saves the setting and then builds a new engine. Reading the next started
        // activity also removes it, so the second pass never sees the first pass's intent.
        for (boolean open : new boolean[] {true, false}) {
            PreferenceManager.saveOpenDoubleTab(mContext, open);
            LiveWallpaperService.LiveWallpaperEngine engine = visibleEngine();
            long now = SystemClock.uptimeMillis();
            // Two taps at one point, 150 ms apart. The check comes right after the second down,
            // and no second up is sent.
            engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            engine.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            engine.onTouchEvent(MotionEvent.obtain(now + 150, now + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (open) {
                assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
                assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            } else {
                assertNull(started);
            }
        }
    }

    @Test
    public void redrawFollowsTheSavedRateWhileVisible() {
        PreferenceManager.saveVideoFrameFPS(mContext, 10);
        LiveWallpaperService.LiveWallpaperEngine engine = visibleEngine();
        // At 10 fps the next redraw is due 1000 / 10 = 100 ms after now. The paused main looper
        // keeps the clock still, so now is the time the engine scheduled from.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 100),
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        engine.onVisibilityChanged(false);
        // Duration.ZERO means nothing is queued, so hiding the engine drops its pending redraw.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void spanFollowsTheOffset() {
        LiveWallpaperService.LiveWallpaperEngine engine = visibleEngine();
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        // Without span, the picture fills the 480 by 800 surface whatever the offset.
        assertEquals(new Rect(0, 0, 480, 800), engine.mDestination);

        PreferenceManager.saveSpanVideo(mContext, true);
        // The engine is shown again so it takes up the new span setting, and the earlier 0.5
        // offset still holds.
        engine.onVisibilityChanged(true);
        // With span, the picture is 960 wide, twice the surface, and moved left by xOffset times
        // the extra 480: 0.5 × 480 = 240.
        assertEquals(new Rect(-240, 0, 720, 800), engine.mDestination);
        engine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
        // Offset 1 moves it the full 480, which leaves only its right half on screen.
        assertEquals(new Rect(-480, 0, 480, 800), engine.mDestination);
    }
}
