package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import lordabex.nightvisionlight.darkeffects.effects.R;

/**
 * View binding of activity_help, written by hand: no binding compiler runs in this build.
 */
public final class ActivityHelpBinding {
    private final RelativeLayout rootView;
    public final TextView nextButton;
    public final ViewPager2 viewPager;
    public final IndicatorView indicator;

    private ActivityHelpBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        nextButton = rootView.findViewById(R.id.nextButton);
        viewPager = rootView.findViewById(R.id.viewPager);
        indicator = rootView.findViewById(R.id.indicator);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return new ActivityHelpBinding((RelativeLayout) inflater.inflate(R.layout.activity_help, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
