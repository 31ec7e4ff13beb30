/*
 * Shows a gallery as a ViewPager whose pages are chosen by a custom header of two tappable
 * layouts, with page 0 labelled as images and page 1 as videos. A page-change listener restyles
 * the two header labels so the active page's label is highlighted, and a TabLayout is also linked
 * to the pager. The "TabValue" intent extra picks the starting page, and a banner ad is requested
 * each time the screen resumes.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.gallery.TabPagerAdapter;
import lordabex.nightvisionlight.darkeffects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdPrefs;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;

public class Gallery2Activity extends AppCompatActivity {
    private ImageView backButton;
    private LinearLayout imageTabLayout;
    private LinearLayout videoTabLayout;
    private TextView imageTabText;
    private TextView videoTabText;
    private ProgressDialog adLoadingDialog;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private final int requestCode = 111;
    private int currentTab = 0;

    private void setUpViews() {
        adLoadingDialog = new ProgressDialog(this);
        adLoadingDialog.setMessage("Ad Loading...");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        backButton = findViewById(R.id.btnBack);
        imageTabLayout = findViewById(R.id.imageTabLayout);
        videoTabLayout = findViewById(R.id.videoTabLayout);
        imageTabText = findViewById(R.id.imageTabText);
        videoTabText = findViewById(R.id.videoTabText);

        // Method references route each click to a handler that ignores the clicked view.
        backButton.setOnClickListener(this::handleBackClick);
        imageTabLayout.setOnClickListener(this::selectImageTab);
        videoTabLayout.setOnClickListener(this::selectVideoTab);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The active label becomes pink on a rounded white background and the other
                // becomes white with no background; positions other than 0 and 1 leave both labels
                // unchanged.
                if(position==0)
                {
                    imageTabText.setTextColor(ContextCompat.getColor(Gallery2Activity.this,R.color.bright_pink));
                    imageTabText.setBackground(ContextCompat.getDrawable(Gallery2Activity.this,R.drawable.rounded_white));
                    videoTabText.setTextColor(ContextCompat.getColor(Gallery2Activity.this,R.color.whiteOnly));
                    videoTabText.setBackground(null);
                }
                if(position==1)
                {
                    imageTabText.setTextColor(ContextCompat.getColor(Gallery2Activity.this,R.color.whiteOnly));
                    imageTabText.setBackground(null);
                    videoTabText.setTextColor(ContextCompat.getColor(Gallery2Activity.this,R.color.bright_pink));
                    videoTabText.setBackground(ContextCompat.getDrawable(Gallery2Activity.this,R.drawable.rounded_white));
                }
            }
        });
    }

    private void handleBackClick(View it) {
        onBackPressed();
    }

    private void selectImageTab(View it) {
        // Passing true animates the page change, which then triggers onPageSelected to restyle the
        // labels.
        viewPager.setCurrentItem(0, true);
    }

    private void selectVideoTab(View it) {
        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        setUpViews();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // A failure while attaching the adapter is only logged, and setup continues with the
        // TabLayout link.
        try {
            viewPager.setAdapter(pagerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabLayout.setupWithViewPager(viewPager);
        Bundle extras = getIntent().getExtras();
        // Only the exact string "VIDEO" opens page 1; any other value, or a missing key (read as
        // ""), selects page 0, and with no extras at all the pager keeps its initial page.
        if (extras != null) {
            if (extras.getString("TabValue", "").equals("VIDEO")) {
                viewPager.setCurrentItem(1, true);
            } else {
                viewPager.setCurrentItem(0, true);
            }
        }
        // Logs the stored ad preference at error level on every creation.
        Log.e("msg","getMycreationIsNativeBannerAd(): "+ AdPrefs.getMycreationIsNativeBannerAd());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the banner is refreshed each time the user returns to this
        // screen.
        AdsUtils.showAdmobBannerAds(Gallery2Activity.this,
                findViewById(R.id.bannerAdLayout), true);
    }
}
