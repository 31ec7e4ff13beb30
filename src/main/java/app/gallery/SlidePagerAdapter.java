package app.gallery;

import android.content.Context;

import adapters.IntroPagerAdapter;
import lordabex.nightvisionlight.darkeffects.effects.R;

/**
 * Home-screen slides for a ViewPager2: the intro pages' adapter over a full-width picture layout.
 */
public class SlidePagerAdapter extends IntroPagerAdapter {

    public SlidePagerAdapter(Context context) {
        super(context, R.layout.item_slide);
    }
}
