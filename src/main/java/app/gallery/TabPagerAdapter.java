package app.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import lordabex.nightvisionlight.darkeffects.effects.R;

/**
 * The gallery's two pages: page 0 the pictures, page 1 the videos. The titles feed
 * TabLayout.setupWithViewPager.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        // Only the page on screen is resumed, so a grid refreshes when its page is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return MediaGridFragment.newInstance(position == 1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 1 ? R.string.gallery_tab_videos : R.string.gallery_tab_images);
    }
}
