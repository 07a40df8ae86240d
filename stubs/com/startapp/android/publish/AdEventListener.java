package com.startapp.android.publish;

/**
 * Stand-in for the StartApp ad network's load callback.
 */
public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
