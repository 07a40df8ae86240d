package calvora.livewallpaper.supercar.utils;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import calvora.livewallpaper.supercar.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.supercar.events.IOnStartAppNative;

import java.util.ArrayList;

/**
 * Process-wide holder for one StartApp native ad batch. The batch size equals the number of
 * registered listeners.
 */
public final class StartAppNativeAdManager implements IOnStartAppNative {
    private static final String TAG = StartAppNativeAdManager.class.getSimpleName();
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile StartAppNativeAdManager mInstance;
    /**
     * The registered listener count, which is also the ad count requested on each load.
     */
    private static volatile int mAdsNumber = 0;
    private StartAppNativeAd mStartAppNativeAd;
    private NativeAdPreferences mNativePrefs;
    private ArrayList<NativeAdDetails> mAdsList;
    private ArrayList<IOnLoadNativeAdListener> mOnLoadNativeAdList = new ArrayList<>();
    private AdEventListener adListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad _ad) {
            // Replaces the whole batch. Every registered listener is then told to re-read its own
            // slot. A load that a later load replaced is ignored, as its batch is out of date.
            if (_ad != mStartAppNativeAd) {
                return;
            }
            mAdsList = mStartAppNativeAd.getNativeAds(); // get NativeAds list
            for (IOnLoadNativeAdListener element : mOnLoadNativeAdList) {
                if (element != null) {
                    element.onLoadNativeAd();
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad _ad) {
            // On failure listeners are not notified, and mAdsList keeps the previous batch, or
            // null if none has loaded yet.
            Log.e(TAG, "Error while loading Ad");
        }
    };

    private StartAppNativeAdManager() {

    }

    public static StartAppNativeAdManager getInstance() {
        // Reading the volatile field into a local means the common path reads it only once.
        StartAppNativeAdManager localInstance = mInstance;
        if (localInstance == null) {
            synchronized (StartAppNativeAdManager.class) {
                localInstance = mInstance;
                if (localInstance == null) {
                    mInstance = localInstance = new StartAppNativeAdManager();
                }
            }
        }
        return localInstance;
    }

    /**
     * Registers a listener and reloads the native ads.
     * @param _context: context.
     * @param _onLoadNativeAdListener: callback of onReceived Ads.
     * */
    public int registerNativeAd(Context _context, IOnLoadNativeAdListener _onLoadNativeAdListener) {
        // The returned value is the listener's 1-based slot, which stays its own until it
        // unregisters. Example: the third registration returns 3.
        mAdsNumber++;
        mOnLoadNativeAdList.add(_onLoadNativeAdListener);
        // Every registration reloads a fresh batch sized to the new count.
        initNativeAd(_context);
        return mOnLoadNativeAdList.size();
    }

    public void unregisterNativeAd(Context _context, int _pos) {
        // _pos is the 1-based slot from registerNativeAd. A removal frees the slot, so the other
        // slots keep their numbers, shrinks the count and reloads the batch.
        if ((_pos - 1) < mOnLoadNativeAdList.size()) {
            mOnLoadNativeAdList.set(_pos - 1, null);
            mAdsNumber--;
            initNativeAd(_context);
        }
    }

    public NativeAdDetails getNativeAdDetails(int _pos) {
        // The batch holds one ad per registered listener, in slot order, so freed slots before
        // this one are skipped. Returns null before the first batch arrives, or when the slot
        // lies past the received ads.
        int index = _pos - 1;
        for (int i = 0; i < _pos - 1 && i < mOnLoadNativeAdList.size(); i++) {
            if (mOnLoadNativeAdList.get(i) == null) {
                index--;
            }
        }
        if (mAdsList != null && index >= 0 && (index < mAdsList.size())) {
            return mAdsList.get(index);
        }
        return null;
    }

    public void initNativeAd(Context _context) {
        initNativePref(_context);
        // A new ad object is created on each load, so only the latest load's callback is used.
        mStartAppNativeAd = new StartAppNativeAd(_context);
        mStartAppNativeAd.loadAd(mNativePrefs, adListener);
    }

    private void initNativePref(Context _context) {
        WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        NativeAdPreferences.NativeAdBitmapSize size;
        // Screens taller than 1700 px get 150x150 bitmaps. Example: 1920 px gives 150x150, and
        // 1280 px gives 100x100.
        if (display.getHeight() > 1700) {
            size = NativeAdPreferences.NativeAdBitmapSize.SIZE150X150;
        } else {
            size = NativeAdPreferences.NativeAdBitmapSize.SIZE100X100;
        }
        mNativePrefs = new NativeAdPreferences()
                .setAdsNumber(mAdsNumber)
                .setAutoBitmapDownload(true) //retrieve the image bitmap
                .setImageSize(size);
    }
}
