/*
 * Reads and writes the user's video settings and the shortcut flag in the SharedPreferences file
 * named after the package, the same file Utils uses for the run time. Each setting has a save and
 * read pair keyed by Constants. Saves use apply, so the disk write happens in the background,
 * while reads in the same process see the new value at once.
 */
package calvora.livewallpaper.supercar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import calvora.livewallpaper.supercar.global.Constants;

public abstract class PreferenceManager {

    public static void saveVideoFrameFPS(Context _context, int _fps){
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(Constants.SETTINGS_KEY_VIDEO_FPS, _fps).apply();
    }

    public static int readVideoFrameFPS(Context _context){
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 30 when no rate has been saved.
        return prefs.getInt(Constants.SETTINGS_KEY_VIDEO_FPS, 30);
    }

    public static void saveOpenDoubleTab(Context _context, boolean _open2Tab){
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Constants.SETTINGS_KEY_OPEN_2_TAB, _open2Tab).apply();
    }

    public static boolean readOpenDoubleTab(Context _context){
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to true when unset, while span video below defaults to false.
        return prefs.getBoolean(Constants.SETTINGS_KEY_OPEN_2_TAB, true);
    }

    public static void saveSpanVideo(Context _context, boolean _spanVideo){
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Constants.SETTINGS_KEY_SPAN_VIDEO, _spanVideo).apply();
    }

    public static boolean readSpanVideo(Context _context){
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(Constants.SETTINGS_KEY_SPAN_VIDEO, false);
    }

	/**
	 * Always writes false, never true, so isInstallShortCut reads true on a fresh install and
	 * false for good after the first call; callers can use the pair as a run-once check.
	 */
	public static void saveInstallShortCut(Context _context){
		SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putBoolean(Constants.INSTALL_SHORT_CUT, false).apply();
	}

	public static boolean isInstallShortCut(Context _context){
		SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
		return prefs.getBoolean(Constants.INSTALL_SHORT_CUT, true);
	}
}
