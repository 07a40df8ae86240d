/*
 * Callback fired once the AdColony SDK has finished initialising.
 */
package calvora.livewallpaper.supercar.events;

public interface IOnAdColonyInit {
	void onInit();
}
