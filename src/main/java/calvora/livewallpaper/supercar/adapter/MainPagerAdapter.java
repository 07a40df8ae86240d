/*
 * Supplies the main screen's pages: getItem builds a new fragment for each position, and the
 * titles array passed in sets both the page count and each page's title. Positions 0 to 3 map to
 * the menu, top-app, popular and recommended pages.
 */
package calvora.livewallpaper.supercar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import calvora.livewallpaper.supercar.fragments.BaseFragment;
import calvora.livewallpaper.supercar.fragments.MenuFragments;
import calvora.livewallpaper.supercar.fragments.PopularFragment;
import calvora.livewallpaper.supercar.fragments.RecommendedFragment;
import calvora.livewallpaper.supercar.fragments.TopAppFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
	private CharSequence[] mTitles;

	public MainPagerAdapter(FragmentManager fm, CharSequence[] titles) {
		super(fm);
		mTitles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		// The state-pager base decides when to call this, and a new instance is built on each
		// call. For example, with five titles, position 4 falls to the default case and shows a
		// second menu page.
		BaseFragment baseFragment;
		switch (position) {
		case 0:
			baseFragment = new MenuFragments();
			break;
		case 1:
			baseFragment = new TopAppFragment();
			break;
		case 2:
			baseFragment = new PopularFragment();
			break;
		case 3:
			baseFragment = new RecommendedFragment();
			break;
		default:
			baseFragment = new MenuFragments();
			break;
		}
		return baseFragment;
	}

	@Override
	public int getCount() {
		// The page count comes only from the titles array, so it stays in step with getPageTitle's
		// indexing.
		return mTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles[position];
	}
}
