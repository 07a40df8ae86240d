/*
 * A TextView that belongs to StartAppNativeAdManager while it is attached to a window. Attaching
 * registers the view and gets a slot; detaching unregisters that slot. The manager calls
 * onLoadNativeAd, which fills the text with the ad title and the top drawable with the ad image.
 */
package calvora.livewallpaper.supercar.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.startapp.android.publish.nativead.NativeAdDetails;

import calvora.livewallpaper.supercar.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.supercar.utils.StartAppNativeAdManager;

/**
 * Shows the title and image of its own native ad slot; empty until the ads arrive.
 */
public class NativeAdView extends TextView implements IOnLoadNativeAdListener {
	/**
	 * The slot index from registerNativeAd. It has meaning only between attach and detach.
	 */
	private int mSlot;

	public NativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mSlot = StartAppNativeAdManager.getInstance().registerNativeAd(getContext(), this);
	}

	@Override
	protected void onDetachedFromWindow() {
		StartAppNativeAdManager.getInstance().unregisterNativeAd(getContext(), mSlot);
		super.onDetachedFromWindow();
	}

	@Override
	public void onLoadNativeAd() {
		NativeAdDetails details = StartAppNativeAdManager.getInstance().getNativeAdDetails(mSlot);
		// Null when the slot has no ad, for example after the slot is unregistered, and then the
		// view stays as it was.
		if (details != null) {
			setText(details.getTitle());
			setCompoundDrawablesWithIntrinsicBounds(null,
					new BitmapDrawable(getResources(), details.getImageBitmap()), null, null);
		}
	}
}
