/*
 * Holds the app's shared compile-time values: web addresses, SharedPreferences keys, feature
 * switches and ad network identifiers. The class is abstract and has only static final members, so
 * callers read its fields directly and never create an instance. PreferenceManager uses the three
 * settings keys and the shortcut key to store user choices. Utils stores the last run time under
 * the run key, and AppService relies on that time through Utils.
 */
package calvora.livewallpaper.supercar.global;

public abstract class Constants {

    public static final String FACEBOOK = "https://plus.google.com/u/1/communities/100000000000000000000";
    public static final String GOOGLE_PLUS = "https://plus.google.com/u/1/+ExampleDev-dev/posts";
    public static final String YOU_TUBE = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
    public static final String TWITTER = "https://twitter.com/ExampleDev";
    public static final String VK = "https://vk.com/example_dev";


    /**
     * Store page addresses, each a fixed string; nothing here checks or builds them, so a changed
     * value only takes effect after a rebuild.
     */
    public static final String POPULAR_ENGINE = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.lickscreendog";
    public static final String POPULAR_TRANSFORMER = "https://play.google.com/store/apps/details?id=";
     public static final String POPULAR_DINOTREX = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.asteroidbelt";

    public static final String RECOMMENDED_ROBOT_SKULL = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.engine";
    public static final String RECOMMENDED_FISH = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.heavenlybirdfly";
    public static final String RECOMMENDED_PARADISE_ISLAND = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.supercar";

    public static final String TOP_NEW_DOG_SMILE = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.iront100";
    public static final String TOP_NEW_ISLAND = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.heavenlywalk";
	public static final String TOP_NEW_DOLPHIN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.asteroidbelt";
    public static final String TURTLE = "https://play.google.com/store/apps/details?id=";


    public static final String SKULL = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.engine";
    public static final String DOLPHIN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.zombiehand";
	public static final String DOG_UNDERWATER = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.halloween";
	public static final String EDEN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dino";
    public static final String EARTH_CLOUDS = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.puppylicksscreen";
    public static final String INK_IN_WATER = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dancingmonkey";

    public static final String MORE_SETTINGS = "https://play.google.com/store/apps/developer?id=Happy+Friday";
    public static final String MORE_LINK = "https://play.google.com/store/apps/developer?id=Amazing+LWP";

    /**
     * Keys into the SharedPreferences file named after the package; PreferenceManager falls back
     * to 30, true and false for them, in this order, when nothing has been saved.
     */
    public static final String SETTINGS_KEY_VIDEO_FPS = "settings_key_video_fps";
    public static final String SETTINGS_KEY_OPEN_2_TAB = "settings_key_video_open_double_tab";
    public static final String SETTINGS_KEY_SPAN_VIDEO = "settings_key_video_span";

    /**
     * Utils.runApp stores the current time in milliseconds under this key, and Utils.isAboveTwoDay
     * reads it back with -1 meaning never run.
     */
    public static final String RUN_APP_KEY = "run_app_key";

    /**
     * These are compile-time constant booleans, so the compiler copies their values into every
     * class that reads them, and changing one needs those classes rebuilt.
     */
    public static final boolean showFPS = false;
    public static final boolean VLW = false;
    public static final boolean VR = false;

    public static final String START_APP_APPID = "YOUR_START_APP_APP_ID";
    public static final String START_APP_ACCOUNT_ID = "YOUR_START_APP_ACCOUNT_ID";

    public static final String AD_COLONY_APP_ID = "YOUR_AD_COLONY_APP_ID";
    public static final String ZONE_ID = "YOUR_AD_COLONY_ZONE_ID";

    /**
     * PreferenceManager reads this key as true when absent, and saveInstallShortCut only ever
     * writes false, so it reads true until the first save.
     */
    public static final String INSTALL_SHORT_CUT = "install_short_cut";

}
