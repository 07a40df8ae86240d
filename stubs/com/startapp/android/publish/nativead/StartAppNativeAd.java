package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

/**
 * Stand-in for the StartApp native ad network, which is not rebuilt here: loadAd answers on the
 * main thread with as many plain ads as asked, or a failure when asked for none.
 */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> mNativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only a count of zero or less fails here, whereas the real network can also fail
                // for lack of ads.
                if (preferences.mAdsNumber <= 0) {
                    listener.onFailedToReceiveAd(StartAppNativeAd.this);
                    return;
                }
                for (int i = 1; i <= preferences.mAdsNumber; i++) {
                    Bitmap image = null;
                    if (preferences.mAutoBitmapDownload) {
                        int side = preferences.mImageSize.mSide;
                        image = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                        image.eraseColor(Color.rgb(255, 112, 67));
                    }
                    mNativeAds.add(new NativeAdDetails("Ad " + i, image));
                }
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return mNativeAds;
    }
}
