/*
 * Shows an AdMob ad tied to FPS and reports whether one is shown.
 */
package calvora.livewallpaper.supercar.events;

public interface OnShowAdMobFPS {
	void showAdMobForFPS();

	boolean isShowAdMob();
}
