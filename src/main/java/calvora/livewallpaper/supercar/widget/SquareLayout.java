package calvora.livewallpaper.supercar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Footer as tall as it is wide; hidden until the video ads are ready.
 */
public class SquareLayout extends FrameLayout {

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The footer starts GONE; enableAdColony is the only place here that shows it.
		setVisibility(GONE);
	}

	public void enableAdColony() {
		setVisibility(VISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed as the height spec too, so an exact width gives an equal
		// height.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
