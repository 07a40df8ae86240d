/*
 * Top-apps page showing three wallpaper images, a "more" button and a native ad view. The layout
 * is inflated once, the views are looked up, and this fragment becomes the click listener for the
 * images and the button. onClick matches the view id to pick a link constant, and the button opens
 * the general more link.
 */
package calvora.livewallpaper.supercar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.global.Constants;
import calvora.livewallpaper.supercar.views.ButtonRectangle;
import calvora.livewallpaper.supercar.views.NativeAdView;
import calvora.livewallpaper.supercar.views.ScaleImageView;

public final class TopAppFragment extends BaseFragment implements
		View.OnClickListener {
	public static final String TAG = TopAppFragment.class.getSimpleName();

	private ScaleImageView ivDog_FTA, ivDolphin_FTA, ivFantasyIsland_FTA;
	private NativeAdView mNativeAdView; // native ad view
	private ButtonRectangle brMore_FTA;

	public TopAppFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (mInflaterView == null) {
			mInflaterView = inflater.inflate(R.layout.fragment_top_app,
					container, false);
		}
		// These run on every onCreateView call, so a reused view has its fields and listeners set
		// again. findViews must come first because setListener uses the fields it fills.
		findViews();
		setListener();

		return mInflaterView;
	}

	private void setListener() {
		ivDog_FTA.setOnClickListener(this);
		ivDolphin_FTA.setOnClickListener(this);
		ivFantasyIsland_FTA.setOnClickListener(this);
		brMore_FTA.setOnClickListener(this);
	}

	private void findViews() {
		// ImageView
		ivDog_FTA = (ScaleImageView) findViewById(R.id.ivDog_FTA);
		ivDolphin_FTA = (ScaleImageView) findViewById(R.id.ivDolphin_FTA);
		ivFantasyIsland_FTA = (ScaleImageView) findViewById(R.id.ivFantasyIsland_FTA);
		// Button
		brMore_FTA = (ButtonRectangle) findViewById(R.id.brMore_FTA);
		// NativeAdView
		mNativeAdView = (NativeAdView) findViewById(R.id.nativeAdView_FTA);
	}

	@Override
	public final void onClick(View _view) {
		// Any id outside these four cases is ignored.
		switch (_view.getId()) {
		case R.id.ivDog_FTA:
			openLink(Constants.TOP_NEW_DOG_SMILE);
			break;
		case R.id.ivDolphin_FTA:
			openLink(Constants.TOP_NEW_DOLPHIN);
			break;
		case R.id.ivFantasyIsland_FTA:
			openLink(Constants.TOP_NEW_ISLAND);
			break;
		case R.id.brMore_FTA:
			openLink(Constants.MORE_LINK);
			break;
		}
	}
}
