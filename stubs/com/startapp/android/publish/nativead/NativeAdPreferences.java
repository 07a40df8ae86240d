package com.startapp.android.publish.nativead;

/**
 * Stand-in for the StartApp ad network's native ad request: how many ads, and their images.
 */
public class NativeAdPreferences {
    int mAdsNumber;
    boolean mAutoBitmapDownload;
    NativeAdBitmapSize mImageSize = NativeAdBitmapSize.SIZE100X100;

    public enum NativeAdBitmapSize {
        SIZE100X100(100), SIZE150X150(150);

        final int mSide;

        NativeAdBitmapSize(int side) {
            mSide = side;
        }
    }

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        mAdsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        mAutoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setImageSize(NativeAdBitmapSize imageSize) {
        mImageSize = imageSize;
        return this;
    }
}
