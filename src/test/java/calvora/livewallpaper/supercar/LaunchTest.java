/*
 * One test checks launch. The pager shows four pages with fixed titles, and each page shows its
 * key view. Launch stores a positive time under RUN_APP_KEY in the preferences named after the
 * package. Across two launches, the launcher's install-shortcut broadcast is sent only once.
 */
package calvora.livewallpaper.supercar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import calvora.livewallpaper.supercar.activity.MainActivity;
import calvora.livewallpaper.supercar.global.Constants;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsFourPagesRecordsTimeAndAddsShortcutOnce() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] titles = {"Menu", "Top apps", "Popular", "Recommended"};
        // Kept in parallel with titles: one view id that each page must contain.
        int[] pageViews = {R.id.social_SA, R.id.nativeAdView_FTA, R.id.brMore_FP, R.id.ivFish_FR};
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            // The page is selected first so that its fragment view exists before it is searched.
            pager.setCurrentItem(i, false);
            assertNotNull(titles[i], activity.findViewById(pageViews[i]));
        }
        // -1 is the default when the key is missing, so the check fails if nothing was stored.
        assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getLong(Constants.RUN_APP_KEY, -1) > 0);
        assertEquals(1, shortcutBroadcasts().size());

        // A second launch shares the same application and preferences, so the saved preference
        // stops a second broadcast.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, shortcutBroadcasts().size());
    }

    /**
     * Keeps only the application's broadcasts that use the launcher's install-shortcut action.
     */
    private static List<Intent> shortcutBroadcasts() {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }
}
