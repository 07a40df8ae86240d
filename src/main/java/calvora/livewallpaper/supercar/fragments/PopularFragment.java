/*
 * Page with three promoted wallpaper images and a "more" button. The layout is inflated once and
 * kept, the views are looked up, and then this fragment is set as their click listener. onClick
 * maps each image id to a link constant, while the button hands off to the activity's
 * onMorePopular.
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

public final class PopularFragment extends BaseFragment implements
		View.OnClickListener {
	private ScaleImageView ivEngine_FP, ivTRex_FP, ivTransformer_FP;
	private ButtonRectangle brMore_FP;

	public PopularFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (mInflaterView == null) {
			mInflaterView = inflater.inflate(R.layout.fragment_popular,
					container, false);
		}
		// findViews must run before setListener because the listeners are set on the fields it
		// fills. Both run on every call, so a reused view has its listeners set again.
		findViews();
		setListener();
		return mInflaterView;
	}

	private void setListener() {
		ivEngine_FP.setOnClickListener(this);
		ivTRex_FP.setOnClickListener(this);
		ivTransformer_FP.setOnClickListener(this);
		brMore_FP.setOnClickListener(this);
	}

	private void findViews() {
		// ImageView
		ivEngine_FP = (ScaleImageView) findViewById(R.id.ivEngine_FP);
		ivTRex_FP = (ScaleImageView) findViewById(R.id.ivTRex_FP);
		ivTransformer_FP = (ScaleImageView) findViewById(R.id.ivTransformer_FP);
		// Button
		brMore_FP = (ButtonRectangle) findViewById(R.id.brMore_FP);
	}

	@Override
	public final void onClick(View _view) {
		switch (_view.getId()) {
		case R.id.ivEngine_FP:
			openLink(Constants.POPULAR_ENGINE);
			break;
		case R.id.ivTRex_FP:
			openLink(Constants.POPULAR_DINOTREX);
			break;
		case R.id.ivTransformer_FP:
			openLink(Constants.POPULAR_TRANSFORMER);
			break;
		case R.id.brMore_FP:
			// Unlike the images, this button opens no link itself, and the activity decides what
			// "more" shows.
			mCallingActivity.onMorePopular();
			break;
		}
	}
}
