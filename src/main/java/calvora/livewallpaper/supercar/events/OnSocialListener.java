/*
 * Receives click events from the social network buttons.
 */
package calvora.livewallpaper.supercar.events;

public interface OnSocialListener {
	void onClickGplus();

	void onClickVK();

	void onClickTwitter();

	void onClickFacebook();

	void onClickYouTube();
}
