/*
 * Hosts a four-page ViewPager and carries out the actions that its pages and the social row hand
 * on: opening web links, opening the system live wallpaper chooser, editing the wallpaper settings
 * in a dialog and showing a video ad. onCreate sets up the pager, calls Utils.runApp, adds a home
 * screen shortcut when the preference allows it, and then starts AdColony. When AdColony reports
 * an available zone, the shared flag Variables.isEnableAdColony is set and the registered
 * IOnAdColonyInit is told. The flag stays set, so code that checks it later still sees the ad as
 * ready.
 */
package calvora.livewallpaper.supercar.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyVideoAd;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.adapter.MainPagerAdapter;
import calvora.livewallpaper.supercar.events.IOnAdColonyInit;
import calvora.livewallpaper.supercar.events.OnSocialListener;
import calvora.livewallpaper.supercar.global.Constants;
import calvora.livewallpaper.supercar.global.Variables;
import calvora.livewallpaper.supercar.utils.PreferenceManager;
import calvora.livewallpaper.supercar.utils.Utils;
import calvora.livewallpaper.supercar.wallpaper.LiveWallpaperService;

/**
 * Pager of the four pages; hosts the actions that the pages hand on.
 */
public class MainActivity extends FragmentActivity implements OnSocialListener {
	/**
	 * Only one listener is held. It can be null, and then an availability report only sets the
	 * flag.
	 */
	private IOnAdColonyInit mIOnAdColonyInit;

	/**
	 * One instance is handed out by getAdColonyListener, so every view that uses it shows a video
	 * from the same zone.
	 */
	private final View.OnClickListener mAdColonyListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			new AdColonyVideoAd(Constants.ZONE_ID).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
				getResources().getTextArray(R.array.page_titles)));

		Utils.runApp(this);
		// the shortcut is added on the first launch only
		if (PreferenceManager.isInstallShortCut(this)) {
			Utils.addShortcut(this);
			// Saved right after the shortcut is added, so a later onCreate skips this block and
			// the shortcut broadcast goes out only once.
			PreferenceManager.saveInstallShortCut(this);
		}
		initAdColony();
	}

	private void initAdColony() {
		// Registered before configure is called, so that reports raised by the configuration reach
		// it.
		AdColony.addAdAvailabilityListener(new AdColonyAdAvailabilityListener() {
			@Override
			public void onAdColonyAdAvailabilityChange(boolean _available, String _zoneId) {
				// Only a report that the zone is available does anything; a later report that it
				// is not available leaves the flag true.
				if (_available) {
					Variables.isEnableAdColony = true;
					if (mIOnAdColonyInit != null) {
						mIOnAdColonyInit.onInit();
					}
				}
			}
		});
		AdColony.configure(this, "version:1.0,store:google", Constants.AD_COLONY_APP_ID,
				Constants.ZONE_ID);
	}

	/**
	 * A later call replaces the earlier listener.
	 */
	public void setIOnAdColonyInit(IOnAdColonyInit _onAdColonyInit) {
		mIOnAdColonyInit = _onAdColonyInit;
	}

	public View.OnClickListener getAdColonyListener() {
		return mAdColonyListener;
	}

	/**
	 * The URL is given to whatever activity handles ACTION_VIEW for it; startActivity throws
	 * ActivityNotFoundException if no activity can handle it.
	 */
	public void openLink(String _url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_url)));
	}

	public void onClickSetWallpaper() {
		// Opens the system preview with this app's LiveWallpaperService already chosen, rather
		// than the general wallpaper list.
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, LiveWallpaperService.class));
		startActivity(intent);
	}

	/**
	 * Opens with the saved settings; only OK saves them.
	 */
	public void onClickSettings() {
		View view = getLayoutInflater().inflate(R.layout.dialog_settings, null);
		final SeekBar sbFps = (SeekBar) view.findViewById(R.id.sbFps_SD);
		final TextView tvFps = (TextView) view.findViewById(R.id.tvFps_SD);
		final CheckBox cbOpenDoubleTap = (CheckBox) view.findViewById(R.id.cbOpenDoubleTap_SD);
		final CheckBox cbSpan = (CheckBox) view.findViewById(R.id.cbSpan_SD);

		// the bar runs from 0 to 59 for 1 to 60 frames per second
		sbFps.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _seekBar, int _progress, boolean _fromUser) {
				tvFps.setText(String.valueOf(_progress + 1));
			}

			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
			}
		});
		// The text is set directly because setProgress does not call the listener when the
		// progress is unchanged. For example, a saved 1 gives progress 0, which is the bar's
		// current value. A saved 30 gives progress 29 and the text "30".
		int fps = PreferenceManager.readVideoFrameFPS(this);
		sbFps.setProgress(fps - 1);
		tvFps.setText(String.valueOf(fps));
		cbOpenDoubleTap.setChecked(PreferenceManager.readOpenDoubleTab(this));
		cbSpan.setChecked(PreferenceManager.readSpanVideo(this));

		new AlertDialog.Builder(this)
				.setTitle(R.string.settings)
				.setView(view)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// The progress is turned back into frames per second: progress 29 is saved
						// as 30. Cancel has no listener, so nothing is written.
						PreferenceManager.saveVideoFrameFPS(MainActivity.this, sbFps.getProgress() + 1);
						PreferenceManager.saveOpenDoubleTab(MainActivity.this, cbOpenDoubleTap.isChecked());
						PreferenceManager.saveSpanVideo(MainActivity.this, cbSpan.isChecked());
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/**
	 * Not part of OnSocialListener; the pages call it directly.
	 */
	public void onMorePopular() {
		openLink(Constants.MORE_LINK);
	}

	/**
	 * Each of the five social callbacks opens one fixed constant link.
	 */
	@Override
	public void onClickGplus() {
		openLink(Constants.GOOGLE_PLUS);
	}

	@Override
	public void onClickVK() {
		openLink(Constants.VK);
	}

	@Override
	public void onClickTwitter() {
		openLink(Constants.TWITTER);
	}

	@Override
	public void onClickFacebook() {
		openLink(Constants.FACEBOOK);
	}

	@Override
	public void onClickYouTube() {
		openLink(Constants.YOU_TUBE);
	}
}
