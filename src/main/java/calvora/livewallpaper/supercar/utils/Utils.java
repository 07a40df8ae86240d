/*
 * Collects static helpers for unit conversion, view positions, the last-run timestamp, sharing and
 * home screen shortcuts. runApp and isAboveTwoDay share one timestamp in the package-named
 * preferences file. runApp records when the app ran, and isAboveTwoDay, which AppService calls,
 * tests whether a whole day has passed since then.
 */
package calvora.livewallpaper.supercar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.activity.MainActivity;
import calvora.livewallpaper.supercar.global.Constants;

public abstract class Utils {
    public static int dpToPx(float dp, Resources resources) {
        // Converts with the display density, then the cast truncates toward zero; example: 10.5 dp
        // at density 1.5 gives 15.75, returned as 15.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return (int) px;
    }

    public static int getRelativeTop(View myView) {
        // Adds getTop at each level while walking up the parents, stopping at the view whose id is
        // android.R.id.content and counting that view's own top too; the view must sit inside that
        // content view, otherwise the walk reaches a parent that is not a View and the cast fails.
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    /**
     * Same walk as getRelativeTop, summing left offsets instead.
     */
    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }


    public static void runApp(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        long time = System.currentTimeMillis();
        prefs.edit().putLong(Constants.RUN_APP_KEY, time).apply();
    }

    public static boolean isAboveTwoDay(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // -1 stands for runApp never having been called, and the method then returns false.
        long lastRunTime = prefs.getLong(Constants.RUN_APP_KEY, -1);
        // Integer division drops partial days, so the result is true from 24 hours on; example: 30
        // hours is 108000000 ms, which divides down to 108000 s, 1800 min, 30 h and finally 1 day.
        return lastRunTime != -1 &&
                ((now - lastRunTime) / 1000 / 60 / 60 / 24 >= 1);
    }

    public static void share(Activity activity) {
        // Any exception while building or starting the chooser is caught and dropped, so in that
        // case share does nothing visible.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            String sAux = "Look, the best of the best live wallpaper in Google play:";
            sAux = sAux + "https://play.google.com/store/apps/details?id=calvora.livewallpaper.supercar";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            activity.startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

    public static void addShortcut(Activity _activity) {
        //Adding shortcut for MainActivity on Home screen
        Intent shortcutIntent = new Intent(_activity, MainActivity.class);

        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent addIntent = new Intent();
        addIntent
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, _activity.getString(R.string.app_name));
        Intent.ShortcutIconResource iconResources = Intent.ShortcutIconResource.fromContext(
                _activity, R.drawable.ic_launcher
        );
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                iconResources);
        // The request goes out as a broadcast with this action; if no launcher receives it,
        // nothing happens and no error comes back.
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        _activity.sendBroadcast(addIntent);
    }
}
