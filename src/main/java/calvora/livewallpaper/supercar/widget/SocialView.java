/*
 * Builds one equal-width button for each entry of social_names and sends a click to one of
 * OnSocialListener's five methods, chosen by the button's index tag. The order of the names must
 * match cases 0 to 4; an index of 5 or more does nothing. setListener must be called before any
 * click, because onClick uses the listener without a null check.
 */
package calvora.livewallpaper.supercar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.events.OnSocialListener;

/**
 * Row of the five social network buttons.
 */
public class SocialView extends LinearLayout implements View.OnClickListener {
	private OnSocialListener mListener;

	public SocialView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// one button per name, its position kept as the tag
		String[] names = getResources().getStringArray(R.array.social_names);
		for (int i = 0; i < names.length; i++) {
			Button button = new Button(context);
			button.setText(names[i]);
			button.setAllCaps(false);
			button.setTextSize(12);
			button.setPadding(0, 0, 0, 0);
			// The position in the array is kept as the tag, and onClick later uses it to choose
			// the callback.
			button.setTag(i);
			button.setOnClickListener(this);
			// A width of 0 with weight 1 gives every button the same share of the row.
			addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setListener(OnSocialListener _listener) {
		mListener = _listener;
	}

	@Override
	public void onClick(View _view) {
		// Unboxes the Integer tag that the constructor set. For example, the third button has tag
		// 2 and calls onClickTwitter.
		switch ((Integer) _view.getTag()) {
		case 0:
			mListener.onClickGplus();
			break;
		case 1:
			mListener.onClickVK();
			break;
		case 2:
			mListener.onClickTwitter();
			break;
		case 3:
			mListener.onClickFacebook();
			break;
		case 4:
			mListener.onClickYouTube();
			break;
		}
	}
}
