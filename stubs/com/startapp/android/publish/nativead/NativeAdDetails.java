package com.startapp.android.publish.nativead;

import android.graphics.Bitmap;

/**
 * Stand-in for one StartApp native ad: a title and, when asked for, an image.
 */
public class NativeAdDetails {
    private final String mTitle;
    private final Bitmap mImageBitmap;

    NativeAdDetails(String title, Bitmap imageBitmap) {
        mTitle = title;
        mImageBitmap = imageBitmap;
    }

    public String getTitle() {
        return mTitle;
    }

    public Bitmap getImageBitmap() {
        return mImageBitmap;
    }
}
