/*
 * Robolectric tests of the ad features. The menu footer appears once AdColony reports it is ready,
 * whether the report comes before or after the menu page resumes. The footer and the Recommended
 * page's more button each show one video ad. The Top apps page shows a native ad. Native ad slots
 * stop notifying once they are unregistered. Video ads are checked through log lines under the
 * "AdColony" tag.
 */
package calvora.livewallpaper.supercar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jirbo.adcolony.AdColony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import calvora.livewallpaper.supercar.activity.MainActivity;
import calvora.livewallpaper.supercar.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.supercar.global.Constants;
import calvora.livewallpaper.supercar.global.Variables;
import calvora.livewallpaper.supercar.utils.StartAppNativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Leaves the menu page for the last one and comes back, so that a new menu page resumes.
     */
    private static View menuFooter(MainActivity _activity) {
        ViewPager pager = (ViewPager) _activity.findViewById(R.id.pager);
        // Without animation, so the page change happens at once.
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(0, false);
        return _activity.findViewById(R.id.slFooter_MF);
    }

    @Test
    public void footerShowsOnceVideoAdsAreReadyInEitherOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup already ran configure, and its availability report has set the flag.
        assertTrue(Variables.isEnableAdColony);

        // ready before the menu page resumes
        assertEquals(View.VISIBLE, menuFooter(activity).getVisibility());

        // the menu page resumes, then the zone is reported ready
        Variables.isEnableAdColony = false;
        // With the flag cleared, the menu page that has just resumed keeps its footer hidden.
        View footer = menuFooter(activity);
        assertEquals(View.GONE, footer.getVisibility());
        // A second configure causes a new availability report; idle runs the main-looper tasks it
        // posted, so the listener fires.
        AdColony.configure(activity, "", Constants.AD_COLONY_APP_ID, Constants.ZONE_ID);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    @Test
    public void footerAndRecommendedMoreShowAVideoAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Each pair is a page index and the view to click on that page.
        for (int[] page : new int[][] {{0, R.id.slFooter_MF}, {3, R.id.brMore_FR}}) {
            pager.setCurrentItem(page[0], false);
            // Cleared so that only this click's log lines are counted.
            ShadowLog.clear();
            activity.findViewById(page[1]).performClick();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdColony");
            // One click must show exactly one ad.
            assertEquals(1, logs.size());
            assertEquals("show video ad of zone " + Constants.ZONE_ID, logs.get(0).msg);
        }
    }

    @Test
    public void topAppsShowsItsNativeAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the native ad load finish before the view is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView nativeAd = (TextView) activity.findViewById(R.id.nativeAdView_FTA);
        assertTrue(nativeAd.getText().toString().startsWith("Ad "));
        // Index 1 is the top drawable, which onLoadNativeAd sets from the ad image.
        assertNotNull(nativeAd.getCompoundDrawables()[1]);
    }

    @Test
    public void nativeAdSlotsFollowRegistration() {
        StartAppNativeAdManager manager = StartAppNativeAdManager.getInstance();
        // Load counts for each listener. The array is final so that the anonymous listeners can
        // change it.
        final int[] loads = new int[3];
        int[] slots = new int[3];
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            final int listener = i;
            slots[i] = manager.registerNativeAd(activity, new IOnLoadNativeAdListener() {
                @Override
                public void onLoadNativeAd() {
                    loads[listener]++;
                }
            });
            // Idle after each registration, so each load arrives before the next registration.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The third listener was told exactly once.
        assertEquals(1, loads[2]);
        // Different slots hold different ads.
        assertNotEquals(manager.getNativeAdDetails(slots[1]).getTitle(),
                manager.getNativeAdDetails(slots[2]).getTitle());

        // The first and then the third unregister: the second keeps its ad, the others hear no more.
        Arrays.fill(loads, 0);
        // The second slot stays registered throughout.
        manager.unregisterNativeAd(activity, slots[0]);
        manager.unregisterNativeAd(activity, slots[2]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loads[0] + loads[2]);
        assertNotNull(manager.getNativeAdDetails(slots[1]));
        // An unregistered slot has no details any more.
        assertNull(manager.getNativeAdDetails(slots[2]));
    }
}
