/*
 * Checks where each link leads. Menu items act only after a touch that is released inside them.
 * The social buttons open their five constants in order. The store pages' images and more buttons
 * open their links. Each link is read as the data string of the next activity that Robolectric
 * recorded as started.
 */
package calvora.livewallpaper.supercar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calvora.livewallpaper.supercar.activity.MainActivity;
import calvora.livewallpaper.supercar.global.Constants;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /**
     * The developer page that More wallpaper and the Top apps more button are expected to open.
     */
    private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=Amazing+LWP";
    /**
     * The store details prefix; the tests add the package name to it.
     */
    private static final String DETAILS = "https://play.google.com/store/apps/details?id=";
    private MainActivity mActivity;

    @Before
    public void setUp() {
        // A new activity for each test, so no started intents carry over.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A touch pressed and released inside the view, as a finger gives it.
     */
    public static void tap(View _view) {
        long now = SystemClock.uptimeMillis();
        // Point (1, 1) lies inside the view. The up event follows 50 ms later, which is quick
        // enough to count as a tap.
        _view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        _view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the click that the view posts after the release.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextLink() {
        // Removes the intent from Robolectric's queue, so each call returns the next one, or null
        // when none is left.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void menuItemsActOnlyOnAReleasedTouch() {
        tap(mActivity.findViewById(R.id.ievMoreWallpaper_MF));
        assertEquals(DEVELOPER, nextLink());

        tap(mActivity.findViewById(R.id.ievRateThisApp_MF));
        assertEquals(DETAILS + "calvora.livewallpaper.supercar", nextLink());

        // a click that no released touch on the same item came before does nothing
        mActivity.findViewById(R.id.ievShare_MF).performClick();
        // A plain performClick sends no released touch first, so no activity starts.
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        tap(mActivity.findViewById(R.id.ievShare_MF));
        // The share intent is wrapped in a chooser; the inner intent travels in EXTRA_INTENT.
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The message is followed directly by the store link, with no space between them.
        assertEquals("Look, the best of the best live wallpaper in Google play:" + DETAILS
                + "calvora.livewallpaper.supercar", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void socialButtonsOpenTheirLinks() {
        ViewGroup social = (ViewGroup) mActivity.findViewById(R.id.social_SA);
        String[] links = {Constants.GOOGLE_PLUS, Constants.VK, Constants.TWITTER,
                Constants.FACEBOOK, Constants.YOU_TUBE};
        // The count check makes sure the children line up one for one with the links.
        assertEquals(links.length, social.getChildCount());
        for (int i = 0; i < links.length; i++) {
            // Child order follows social_names, which matches the callback order 0 to 4.
            social.getChildAt(i).performClick();
            assertEquals(links[i], nextLink());
        }
    }

    @Test
    public void storePagesOpenTheirLinks() {
        ViewPager pager = (ViewPager) mActivity.findViewById(R.id.pager);
        // In each row, the first number is the page index and the rest are view ids. Id i matches
        // links[p][i - 1].
        int[][] pages = {
                {1, R.id.ivDog_FTA, R.id.ivDolphin_FTA, R.id.ivFantasyIsland_FTA, R.id.brMore_FTA},
                {2, R.id.ivEngine_FP, R.id.ivTRex_FP, R.id.ivTransformer_FP, R.id.brMore_FP},
                {3, R.id.ivFish_FR, R.id.ivFantasyIsland_FR, R.id.ivRobotScull_FR}};
        String[][] links = {
                {Constants.TOP_NEW_DOG_SMILE, Constants.TOP_NEW_DOLPHIN, Constants.TOP_NEW_ISLAND, DEVELOPER},
                {Constants.POPULAR_ENGINE, Constants.POPULAR_DINOTREX, Constants.POPULAR_TRANSFORMER, Constants.MORE_LINK},
                {Constants.RECOMMENDED_FISH, Constants.RECOMMENDED_PARADISE_ISLAND, Constants.RECOMMENDED_ROBOT_SKULL}};
        for (int p = 0; p < pages.length; p++) {
            // Selected first so that the page's fragment views exist.
            pager.setCurrentItem(pages[p][0], false);
            for (int i = 1; i < pages[p].length; i++) {
                mActivity.findViewById(pages[p][i]).performClick();
                assertEquals(links[p][i - 1], nextLink());
            }
        }
    }
}
