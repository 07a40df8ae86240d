/*
 * Callback notifying that a native ad has finished loading.
 */
package calvora.livewallpaper.supercar.events;

public interface IOnLoadNativeAdListener {
	void onLoadNativeAd();
}
