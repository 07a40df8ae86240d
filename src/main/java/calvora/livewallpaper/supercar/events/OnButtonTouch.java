/*
 * Receives a view id when a touch on that view ends.
 */
package calvora.livewallpaper.supercar.events;

public interface OnButtonTouch {
	void onActionUp(int _id);
}
