/*
 * Main menu page that inflates its layout once, looks up the wallpaper button, four menu items, an
 * ad footer and a social strip, and routes their clicks to the hosting activity or to link, share
 * and rate helpers. A click is acted on only when the id last stored by onActionUp matches the
 * clicked view. While resumed, the page is registered with the activity as the AdColony init
 * callback. The footer is switched on at resume if AdColony is already enabled, or later through
 * onInit.
 */
package calvora.livewallpaper.supercar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.events.IOnAdColonyInit;
import calvora.livewallpaper.supercar.events.OnButtonTouch;
import calvora.livewallpaper.supercar.global.Constants;
import calvora.livewallpaper.supercar.global.Variables;
import calvora.livewallpaper.supercar.utils.Utils;
import calvora.livewallpaper.supercar.views.ButtonRectangle;
import calvora.livewallpaper.supercar.views.ItemElementView;
import calvora.livewallpaper.supercar.widget.SocialView;
import calvora.livewallpaper.supercar.widget.SquareLayout;

public final class MenuFragments extends BaseFragment implements
		IOnAdColonyInit, OnButtonTouch, View.OnClickListener {
	private ButtonRectangle mBtnSetWallpaper;

	private ItemElementView mSettingsView, mMoreWallpaperView, mShareView,
			mRateThisAppView;

	private SquareLayout slFooter_MF;
	private SocialView mSocialView;

	/**
	 * The field is static, so every instance shares it. The constructor resets it to 0 so a newly
	 * built page starts with no recorded touch.
	 */
	private static int lastID;

	public MenuFragments() {
		lastID = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is kept across calls, so findViews and setListener run again on that
		// same view each time.
		if (mInflaterView == null) {
			mInflaterView = inflater.inflate(R.layout.fragment_main,
					container, false);
		}
		findViews();
		setListener();
		return mInflaterView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Clearing the registration on pause means the activity holds no init callback to this
		// page while it is paused.
		mCallingActivity.setIOnAdColonyInit(null);

	}

	@Override
	public final void onResume() {
		super.onResume();
		// Registration has to happen before the flag check, so an init that finishes after resume
		// still reaches onInit.
		mCallingActivity.setIOnAdColonyInit(this);
		if (Variables.isEnableAdColony) {
			enableFooter();
		}
	}

	private void findViews() {
		// init action buttons
		mBtnSetWallpaper = (ButtonRectangle) findViewById(R.id.brSetWallpaper_MF);

		// init action menu items
		mSettingsView = (ItemElementView) findViewById(R.id.ievSettings_MF);
		mMoreWallpaperView = (ItemElementView) findViewById(R.id.ievMoreWallpaper_MF);
		mShareView = (ItemElementView) findViewById(R.id.ievShare_MF);
		mRateThisAppView = (ItemElementView) findViewById(R.id.ievRateThisApp_MF);

		// init footer
		slFooter_MF = (SquareLayout) findViewById(R.id.slFooter_MF);

		// init social menu
		mSocialView = (SocialView) findViewById(R.id.social_SA);
	}

	private void setListener() {
		mBtnSetWallpaper.setOnClickListener(this);

		mSettingsView.setOnClickListener(this);
		mMoreWallpaperView.setOnClickListener(this);
		mShareView.setOnClickListener(this);
		mRateThisAppView.setOnClickListener(this);

		mSettingsView.setOnButtonTouchListener(this);
		mMoreWallpaperView.setOnButtonTouchListener(this);
		mShareView.setOnButtonTouchListener(this);
		mRateThisAppView.setOnButtonTouchListener(this);
		mBtnSetWallpaper.setOnButtonTouchListener(this);

		mSocialView.setListener(mCallingActivity);
	}

	@Override
	public final void onInit() {
		// The callback can arrive before onCreateView has found the footer, and in that case
		// nothing is done here.
		if (slFooter_MF != null) {
			enableFooter();
		}
	}

	private void enableFooter() {
		// onResume calls this without a null check, which relies on onCreateView having run
		// findViews first.
		slFooter_MF.enableAdColony();
		slFooter_MF.setOnClickListener(mCallingActivity.getAdColonyListener());
	}

	@Override
	public final void onActionUp(int _id) {
		// This stores the id reported when a touch on a registered view ends, and onClick compares
		// the clicked view's id against it.
		lastID = _id;
	}

	@Override
	public void onClick(View _view) {
		// only react when the touch was released on the same view
		if (lastID == _view.getId()) {
			// An id that is not listed in this switch is ignored.
			switch (lastID) {
			case R.id.brSetWallpaper_MF:
				mCallingActivity.onClickSetWallpaper();
				break;
			case R.id.ievSettings_MF:
				mCallingActivity.onClickSettings();
				break;
			case R.id.ievMoreWallpaper_MF:
				openLink(Constants.MORE_LINK);
				break;
			case R.id.ievShare_MF:
				Utils.share(mCallingActivity);
				break;
			case R.id.ievRateThisApp_MF:
				rateThisApp();
				break;
			}
		}
	}
}
