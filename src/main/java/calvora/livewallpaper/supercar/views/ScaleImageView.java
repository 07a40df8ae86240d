/*
 * Makes the view's height follow the given width so that the image keeps its aspect ratio; FIT_XY
 * then fills that exact box.
 */
package calvora.livewallpaper.supercar.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image whose height follows its width by the image's aspect ratio.
 */
public class ScaleImageView extends ImageView {

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_XY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		// Without a drawable, or with an intrinsic width of zero or less (a color drawable reports
		// -1), the ratio cannot be computed, so normal measuring is used.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The height spec is ignored. A 400×300 image given 600 px wide measures 600 × 300 / 400 =
		// 450 px tall. Multiplying before dividing keeps integer precision.
		setMeasuredDimension(width,
				width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
	}
}
