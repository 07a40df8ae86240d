package com.startapp.android.publish;

/**
 * Stand-in for the StartApp ad network's base class of a loaded ad.
 */
public abstract class Ad {
}
