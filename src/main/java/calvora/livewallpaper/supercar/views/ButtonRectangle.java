package calvora.livewallpaper.supercar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import calvora.livewallpaper.supercar.events.OnButtonTouch;

/**
 * Button with a word; reports a touch released inside it before the click happens.
 */
public class ButtonRectangle extends Button {
	/**
	 * While null, touches are not reported.
	 */
	private OnButtonTouch mOnButtonTouch;

	public ButtonRectangle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnButtonTouchListener(OnButtonTouch _onButtonTouch) {
		mOnButtonTouch = _onButtonTouch;
	}

	@Override
	public boolean onTouchEvent(MotionEvent _event) {
		// super performs the click on ACTION_UP, so the release is reported first
		if (_event.getAction() == MotionEvent.ACTION_UP && mOnButtonTouch != null
				&& _event.getX() >= 0 && _event.getX() < getWidth()
				&& _event.getY() >= 0 && _event.getY() < getHeight()) {
			mOnButtonTouch.onActionUp(getId());
		}
		// The super result is returned unchanged, so the normal click still follows.
		return super.onTouchEvent(_event);
	}
}
