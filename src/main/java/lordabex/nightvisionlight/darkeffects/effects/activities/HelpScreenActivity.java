/*
 * Shows a three-page introduction in a ViewPager2 with a slider indicator and a banner ad, then
 * hands off to StartNCVScreenActivity. currentPage is shared by the Next button, which advances
 * it, and by the page-change callback, which overwrites it on swipes so the button continues from
 * the visible page. Leaving the last page stores isIntroductionVisible as false in the app's
 * preferences, starts the next screen and finishes this one.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import adapters.IntroPagerAdapter;
import databinding.ActivityHelpBinding;
import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;
import lordabex.nightvisionlight.darkeffects.effects.model.ThemeItem;
import com.zhpan.indicator.option.IndicatorOptions;

public class HelpScreenActivity extends AppCompatActivity {
    /**
     * Filled with ThemeItem pages in addIntroPages; its size also drives the indicator and the
     * last-page check.
     */
    ArrayList pages;
    /**
     * Index of the visible page, starting at 0.
     */
    int currentPage;

    ActivityHelpBinding binding;

    public HelpScreenActivity() {
        pages = new ArrayList<>();
        currentPage = 0;
    }

    /**
     * Each page pairs a title, a description and a drawable; the order added is the order shown.
     */
    void addIntroPages() {
        pages.add(new ThemeItem("Auto-correct", "Best camera level auto correction in seconds. Just apply this and you will get beautiful results in seconds. We will take care of effects precisely", ContextCompat.getDrawable(this, R.drawable.gif_help_one)));
        pages.add(new ThemeItem("Filters", "Make your pics more delightful and enrich by using our wide range of filters from retro to modern to give an explicit look to your picture.", ContextCompat.getDrawable(this, R.drawable.gif_help_three)));
        pages.add(new ThemeItem("Night mode", "Apply night mode to dark images to increase the background brightness and overall color gamut. Shoot at night full and organically", ContextCompat.getDrawable(this, R.drawable.gif_help_two)));
    }

    void setupNextButton() {
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With three pages the button advances from 0 to 1 and from 1 to 2; pressing it on
                // page 2 falls through to finish the introduction.
                if (currentPage < pages.size() - 1) {
                    currentPage = currentPage + 1;
                    binding.viewPager.setCurrentItem(currentPage);
                    return;
                }
                // Marks the introduction as seen in the preferences file named by
                // value_preferences_name, committed asynchronously with apply.
                HelpScreenActivity.this.getApplicationContext().getSharedPreferences(HelpScreenActivity.this.getResources().getString(R.string.value_preferences_name), MODE_PRIVATE).edit().putBoolean("isIntroductionVisible", false).apply();
                HelpScreenActivity.this.startActivity(new Intent(HelpScreenActivity.this, StartNCVScreenActivity.class));
                HelpScreenActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addIntroPages();
        setupNextButton();
        // pages must be filled before setItems, since addIntroPages ran just above.
        IntroPagerAdapter adapter = new IntroPagerAdapter(this);
        adapter.setItems(pages);
        binding.viewPager.setAdapter(adapter);


        IndicatorOptions indicatorOptions = new IndicatorOptions();
        indicatorOptions.setSliderColor(ContextCompat.getColor(this, R.color.colorPrimery), ContextCompat.getColor(this, R.color.colorDivider));
        indicatorOptions.setSliderWidth(getResources().getDimension(R.dimen.dp_30));
        indicatorOptions.setSliderHeight(getResources().getDimension(R.dimen.dp_5));
        indicatorOptions.setIndicatorStyle(2);
        indicatorOptions.setSlideMode(0);
        // The indicator draws one slot per page, so it matches the adapter's three items.
        indicatorOptions.setPageSize(pages.size());

        binding.indicator.setIndicatorOptions(indicatorOptions);
        binding.indicator.notifyDataChanged();

        Handler handler = new Handler();
        // Forwards scroll and selection events to the indicator so it tracks both swipes and Next
        // presses.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int i) {
                super.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int position, final float positionOffset, final int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                binding.indicator.onPageScrolled(
                        position, positionOffset, positionOffsetPixels
                );
            }

            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Keeps the Next button in step with swipes, so it continues from the page
                // actually shown.
                currentPage = i;
                binding.indicator.onPageSelected(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner is requested on every resume into the banner_container layout.
        AdsUtils.showAdmobBannerAds(this, ((RelativeLayout) findViewById(R.id.banner_container)), true);
    }
}
