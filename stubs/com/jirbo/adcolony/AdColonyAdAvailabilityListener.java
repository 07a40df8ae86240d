package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's listener of zone availability.
 */
public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
