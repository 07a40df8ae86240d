/*
 * Registers a native ad listener for a slot and later releases that slot.
 */
package calvora.livewallpaper.supercar.events;

import android.content.Context;

public interface IOnStartAppNative {
	int registerNativeAd(Context context, IOnLoadNativeAdListener listener);

	void unregisterNativeAd(Context context, int slot);
}
