package calvora.livewallpaper.supercar.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Menu row with a title; reports touches as ButtonRectangle does.
 */
public class ItemElementView extends ButtonRectangle {

	/**
	 * This constructor lets the view be inflated from XML.
	 */
	public ItemElementView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
