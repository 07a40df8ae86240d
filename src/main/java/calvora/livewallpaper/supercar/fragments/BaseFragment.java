package calvora.livewallpaper.supercar.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import calvora.livewallpaper.supercar.activity.MainActivity;

/**
 * Base of the pages: keeps the inflated view and the hosting activity.
 */
public abstract class BaseFragment extends Fragment {
	protected View mInflaterView;
	protected MainActivity mCallingActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host is any other activity.
		mCallingActivity = (MainActivity) activity;
	}

	protected View findViewById(int _id) {
		// mInflaterView must be set by the subclass before this is called.
		return mInflaterView.findViewById(_id);
	}

	protected void openLink(String _url) {
		mCallingActivity.openLink(_url);
	}

	/**
	 * Opens this app's own store page.
	 */
	protected void rateThisApp() {
		// LinksTest expects this to give the details page for calvora.livewallpaper.supercar.
		openLink("https://play.google.com/store/apps/details?id="
				+ mCallingActivity.getPackageName());
	}
}
