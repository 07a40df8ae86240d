package com.jirbo.adcolony;

import android.util.Log;

/**
 * Stand-in for an AdColony video ad: show() logs its zone and plays nothing.
 */
public class AdColonyVideoAd {
    private final String mZoneId;

    public AdColonyVideoAd(String zoneId) {
        mZoneId = zoneId;
    }

    public void show() {
        Log.i("AdColony", "show video ad of zone " + mZoneId);
    }
}
