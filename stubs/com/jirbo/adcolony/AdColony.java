package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the AdColony video ad network, which is not rebuilt here: configure reports
 * each zone ready to the availability listeners, on the main thread.
 */
public class AdColony {
    private static final ArrayList<AdColonyAdAvailabilityListener> mListeners = new ArrayList<>();

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        mListeners.add(listener);
    }

    public static void configure(Activity activity, String clientOptions, String appId,
            final String... zoneIds) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String zoneId : zoneIds) {
                    for (AdColonyAdAvailabilityListener listener : new ArrayList<>(mListeners)) {
                        // Every zone is reported available at once, whereas the SDK waits for
                        // fetched ads.
                        listener.onAdColonyAdAvailabilityChange(true, zoneId);
                    }
                }
            }
        });
    }
}
