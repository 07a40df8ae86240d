/*
 * Page with three recommended wallpaper images and a "more" button. It is built once from its
 * layout and kept when the view is recreated. Clicking an image opens the link constant that
 * onClick picks by view id. The button works differently: setListener gives it the activity's
 * AdColony listener instead of this fragment, so its clicks go to the activity.
 */
package calvora.livewallpaper.supercar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.global.Constants;
import calvora.livewallpaper.supercar.views.ButtonRectangle;
import calvora.livewallpaper.supercar.views.ScaleImageView;

public final class RecommendedFragment extends BaseFragment implements
		View.OnClickListener {
	private ScaleImageView ivFish_FR, ivFantasyIsland_FR, ivRobotScull_FR;
	private ButtonRectangle brMore_FR;

	public RecommendedFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (mInflaterView == null) {
			mInflaterView = inflater.inflate(R.layout.fragment_recommended,
					container, false);
		}
		// The order matters because setListener uses the fields that findViews sets. Both run on
		// every onCreateView call against the kept view.
		findViews();
		setListener();
		return mInflaterView;
	}

	private void setListener() {
		ivFish_FR.setOnClickListener(this);
		ivFantasyIsland_FR.setOnClickListener(this);
		ivRobotScull_FR.setOnClickListener(this);
		// Setting a click listener replaces any earlier one on the view, so this button reports to
		// the activity's listener and not to this fragment.
		brMore_FR.setOnClickListener(mCallingActivity.getAdColonyListener());
	}

	private void findViews() {
		// ImageView
		ivFish_FR = (ScaleImageView) findViewById(R.id.ivFish_FR);
		ivFantasyIsland_FR = (ScaleImageView) findViewById(R.id.ivFantasyIsland_FR);
		ivRobotScull_FR = (ScaleImageView) findViewById(R.id.ivRobotScull_FR);
		// Button
		brMore_FR = (ButtonRectangle) findViewById(R.id.brMore_FR);
	}

	@Override
	public final void onClick(View _view) {
		switch (_view.getId()) {
		case R.id.ivFish_FR:
			// Each case passes one fixed link constant to openLink in the base fragment.
			openLink(Constants.RECOMMENDED_FISH);
			break;
		case R.id.ivFantasyIsland_FR:
			openLink(Constants.RECOMMENDED_PARADISE_ISLAND);
			break;
		case R.id.ivRobotScull_FR:
			openLink(Constants.RECOMMENDED_ROBOT_SKULL);
			break;
		case R.id.brMore_FR:
			openLink(Constants.MORE_LINK);
			break;
		}
	}
}
