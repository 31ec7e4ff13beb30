/*
 * Shows the image or video list held by the MediaStore2 singleton as full-screen pages, with
 * share, delete and edit actions. onCreate reads the tab flag and start position from the intent
 * and builds PageAdapter, which loads the matching list. After that, every path and count is read
 * from the singleton by pager index, so the store's list and the pager's positions must stay in
 * step. On Android 11+ deletion goes through a system confirmation whose result reaches
 * onActivityResult together with pendingPosition. On older versions a dialog confirms and the file
 * is deleted here.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdProceedCallback;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;
import widget.PhotoImageView;

public class PhotoViewNCVScreenActivity extends AppCompatActivity {

    /**
     * Request code for a system delete while other items remain; on approval onActivityResult
     * drops the entry and rebuilds the pages.
     */
    private final int requestCodeDelete = 1010;
    /**
     * Request code used when the item being deleted is the only one in its list, so
     * onActivityResult closes the viewer after removing it instead of refreshing an empty pager.
     */
    private final int requestCodeDeleteLast = 1011;
    View topBar, bottomBar;
    TextView counterText;
    /**
     * Chooses which MediaStore2 list, videos or images, every index on this screen refers to.
     * onCreate sets it from the "isTabVideo" extra before the adapter is built.
     */
    private boolean isVideoTab = false;
    ViewPager viewPager;
    ImageView backButton, shareButton, deleteButton, editButton;
private String tabValue="IMAGE";
    private AdsUtils adManager;
    /**
     * Index saved by requestDelete so onActivityResult knows which store entry to remove once the
     * system answers; only the latest request's index is kept.
     */
    private int pendingPosition;
    private ProgressDialog loadingDialog;
    private boolean showControls = true;
    /**
     * Created in onCreate; refreshData followed by notifyDataSetChanged on it is how deletions and
     * edits reach the pager.
     */
    PageAdapter adapter;

    /**
     * Wires the four toolbar buttons; it must run after initViews, because until then the button
     * fields are still null.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareItem();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen is started only from the callback's goAhead. The current page
                // index goes along as "pos", and request code 100 routes the result back to
                // onActivityResult.
                AdsUtils.showInterstitial(PhotoViewNCVScreenActivity.this, false, new AdProceedCallback() {
                    @Override
                    public void goAhead() {
                        Intent in = new Intent(PhotoViewNCVScreenActivity.this, EditPhotoNCVScreenActivity.class);
                        in.putExtra("pos", viewPager.getCurrentItem());
                        startActivityForResult(in, 100);
                    }
                });
            }
        });
    }

    /**
     * Looks up the views and installs the page listener; onCreate calls it right after
     * setContentView, because every lookup needs the inflated layout.
     */
    private void initViews() {
        AdsUtils.loadUnityInterstitialAds(this);
        counterText = findViewById(R.id.counter_text);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        viewPager = findViewById(R.id.view_pager);
        backButton = findViewById(R.id.back_button);
        shareButton = findViewById(R.id.share_button);
        deleteButton = findViewById(R.id.delete_button);
        editButton = findViewById(R.id.edit_button);
        loadingDialog = new ProgressDialog(PhotoViewNCVScreenActivity.this);
        loadingDialog.setMessage("AdsLoading");
        adManager = new AdsUtils();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {

                // Each time onPageSelected fires, an interstitial is attempted first, and the counter updates
                // only when goAhead is called.
                AdsUtils.showUnityInterstitialAds(PhotoViewNCVScreenActivity.this, new AdProceedCallback() {
                    @Override
                    public void goAhead() {

                updateCounter(position);
                    }
                });


            }
        });
    }

    /**
     * Display delete image options.
     */
    private void confirmDelete() {
        // path is used only by the pre-Android-11 branch, to pick the dialog wording and to skip
        // the dialog when the store has no path at this index.
        String path = "";
        if (isVideoTab) {
            path = MediaStore2.getInstance().getVideoPathOrNull(viewPager.getCurrentItem());
        } else {
            path = MediaStore2.getInstance().getImagePath(viewPager.getCurrentItem());

        }
        int currentPosition = viewPager.getCurrentItem();
        // On Android 11+ the system shows its own confirmation, so no dialog is built here; the
        // count check only picks the request code. Example: one image left gives count 1, so
        // requestCodeDeleteLast is used and the viewer finishes after approval.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isVideoTab) {
                if (MediaStore2.getInstance().getVideoCount() == 1) {
                    requestDelete(currentPosition, requestCodeDeleteLast, isVideoTab);
                } else {
                    requestDelete(currentPosition, requestCodeDelete, isVideoTab);
                }
            } else {
                if (MediaStore2.getInstance().getImageCount() == 1) {
                    requestDelete(currentPosition, requestCodeDeleteLast, isVideoTab);
                } else {
                    requestDelete(currentPosition, requestCodeDelete, isVideoTab);
                }
            }
        } else {
            if (path != null) {
                String type = "photo";
                // Only the file ending decides the label: a path ending in jpg or png is called a
                // photo, and anything else, such as .mp4, is called a video.
                if (path.endsWith("jpg") || path.endsWith("png")) {
                    type = "photo";
                } else {
                    type = "video";
                }
                new AlertDialog.Builder(PhotoViewNCVScreenActivity.this).setTitle("Delete "+ type).setMessage("Are you sure you want to delete this " + type + "?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int currentPosition = viewPager.getCurrentItem();
                        if (isVideoTab) {
                            // Deleting the only item would leave a pager with no pages, so the
                            // screen closes instead of refreshing.
                            if (MediaStore2.getInstance().getVideoCount() == 1) {
                                deleteItem(currentPosition);
                                finish();
                                return;
                            }
                        } else {
                            if (MediaStore2.getInstance().getImageCount() == 1) {
                                deleteItem(currentPosition);
                                finish();
                                return;
                            }
                        }


                        deleteItem(currentPosition);
                        // Reloads the store list. Because getItemPosition returns POSITION_NONE,
                        // notifyDataSetChanged then rebuilds every page, so the indices match the
                        // shortened list before the counter is redrawn.
                        adapter.refreshData();
                        adapter.notifyDataSetChanged();
                        updateCounter(viewPager.getCurrentItem());
                    }
                }).setNegativeButton("No", null).show();
            }
        }

    }

    /**
     * Delete the item at the given position.
     */
    private void deleteItem(int currentPosition) {
        // Deletes the file on disk, then removes the store entry at the same index. The entry is
        // removed whatever File.delete returns, and the toast appears even when no path was found.
        if (isVideoTab) {
            String path = MediaStore2.getInstance().getVideoPathOrNull(currentPosition);
            if (path != null) {
                File f = new File(path);
                f.delete();
                MediaStore2.getInstance().removeVideo(currentPosition);
            }
            Toast.makeText(PhotoViewNCVScreenActivity.this, "Video deleted", Toast.LENGTH_SHORT).show();
        } else {
            String path = MediaStore2.getInstance().getImagePath(currentPosition);
            if (path != null) {
                File f = new File(path);
                f.delete();
                MediaStore2.getInstance().removeImage(currentPosition);
            }
            Toast.makeText(PhotoViewNCVScreenActivity.this, "Image deleted", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Hides both bars and turns the background black; showControlsBars reverses all three changes.
     */
    private void hideControls() {
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        viewPager.setBackgroundColor(Color.BLACK);
    }

    /**
     * The isVideoTab parameter shadows the field of the same name; both callers pass the field's
     * value.
     */
    private void requestDelete(int position, int requestCode, boolean isVideoTab) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // Saved before launching because the system's answer arrives later in
            // onActivityResult, which reads only this field to find the index.
            pendingPosition = position;
            // Android 11+: ask the system to delete the media item
            List<Uri> items = new ArrayList<>();
            String path = "";
            if(isVideoTab) {
                path = MediaStore2.getInstance().getVideoPathOrNull(pendingPosition);
            }else{
                path = MediaStore2.getInstance().getImagePath(pendingPosition);

            }
            // The uri combines the external collection for the current tab with the row id that
            // getMediaId finds by matching the file path.
            Uri uri = null;
            if (isVideoTab) {
                uri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"),
                        getMediaId(path, PhotoViewNCVScreenActivity.this, isVideoTab));
            } else {
                uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"),
                        getMediaId(path, PhotoViewNCVScreenActivity.this, isVideoTab));


            }
            // getMediaId gives 0 for a file the media index does not hold: no row to delete.
            if (ContentUris.parseId(uri) != 0) {
                items.add(uri);

                // createDeleteRequest exists only on Android 11+, which the outer check
                // guarantees. The user's choice in the system dialog comes back through
                // onActivityResult under the given request code.
                PendingIntent intent = MediaStore.createDeleteRequest(getContentResolver(), items);
                try {
                    startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Below Android 11, delete the file directly
            deleteItem(position);
        }
    }

    private void shareItem() {
        // Hides the bars before the chooser opens; onResume shows them again when the user
        // returns.
        hideControls();
        String path = "";
        if (isVideoTab) {
            path = MediaStore2.getInstance().getVideoPathOrNull(viewPager.getCurrentItem());
        } else {
            path = MediaStore2.getInstance().getImagePath(viewPager.getCurrentItem());

        }
        if (path != null) {
            try {
                // FileProvider turns the file into a content uri that the receiving app can read.
                // getUriForFile throws if the path lies outside the provider's configured roots,
                // and the catch below turns that into a toast.
                Uri uri = FileProvider.getUriForFile(this, "lordabex.nightvisionlight.darkeffects.provider", new File(path));
                if (path.endsWith("jpg") || path.endsWith("png")) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } else {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "Share Video"));

                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(PhotoViewNCVScreenActivity.this, "Sorry something went wrong.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void showControlsBars() {
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        viewPager.setBackgroundColor(Color.WHITE);
    }

    private void toggleControls() {

        // Hide the control bars if they are visible, else show them
        if (topBar.getVisibility() == View.VISIBLE) {

            hideControls();

        } else {
            showControlsBars();
        }

    }

    /**
     * Writes "n/total" with a 1-based n and the store's current count, and shows the edit button
     * only for jpg or png pages. Example: index 2 in a list of 5 images gives "3/5". Locale.US
     * keeps the digits ASCII. If the store has no path at that index, nothing on screen changes.
     */
    private void updateCounter(int currentPage) {
        String path = "";
        if (isVideoTab) {
            path = MediaStore2.getInstance().getVideoPathOrNull(currentPage);
        } else {
            path = MediaStore2.getInstance().getImagePath(currentPage);
        }
        if (path != null) {
            if (path.endsWith("jpg") || path.endsWith("png")) {
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
                if (isVideoTab) {
                    counterText.setText(String.format(Locale.US, "%d/%d", currentPage + 1,
                            MediaStore2.getInstance().getVideoCount()));
                } else {
                    counterText.setText(String.format(Locale.US, "%d/%d", currentPage + 1,
                            MediaStore2.getInstance().getImageCount()));
                }
                editButton.setVisibility(View.INVISIBLE);
            }
            if (isVideoTab) {
                counterText.setText(String.format(Locale.US, "%d/%d", currentPage + 1,
                        MediaStore2.getInstance().getVideoCount()));
            } else {
                counterText.setText(String.format(Locale.US, "%d/%d", currentPage + 1,
                        MediaStore2.getInstance().getImageCount()));

            }
        }


    }

    /**
     * Returns the _ID of the media row whose DATA column equals filePath. It returns 0 when the
     * cursor is null or empty, and if several rows match, the last one read wins. Videos are
     * looked up in the video collection and images in the general files collection, and both
     * cursors are closed before returning.
     */
    public long getMediaId(String filePath, Context context, boolean isVideoTab) {
        ContentResolver cr = context.getContentResolver();
        long id = 0;
        if (isVideoTab) {
            Uri videosUri = MediaStore.Video.Media.getContentUri("external");
            Log.d("VIDEO_URI", "videosUri = " + videosUri.toString());
            // Columns to query
            String[] projection = new String[]{BaseColumns._ID};
            String videosWhere = MediaStore.Video.Media.DATA + " =?";
            // Expects a String[] of arguments to replace the ? in the *Where strings
            String[] videosWhereArgs = new String[]{filePath};
            Cursor cur = cr.query(videosUri, projection, videosWhere, videosWhereArgs, null);
            if(cur!=null) {
                while (cur.moveToNext()) {
                    id = Long.parseLong(cur.getString(cur.getColumnIndex(BaseColumns._ID)));
                }
            }
            if(cur!=null){
                cur.close();
            }
        }else {
            Uri imagesUri = MediaStore.Files.getContentUri("external");
            String[] projection = {MediaStore.Files.FileColumns._ID};
            String selection = MediaStore.Files.FileColumns.DATA + "=?";
            String[] selectionArgs = new String[]{filePath};
            Cursor imagecursor = cr.query(imagesUri,
                    projection, selection, selectionArgs, null);
            if (imagecursor != null) {
                while (imagecursor.moveToNext()) {
                    id = Long.parseLong(imagecursor.getString(imagecursor.getColumnIndex(BaseColumns._ID)));
                }
            }
            if (imagecursor != null) {
                imagecursor.close();
            }
        }

        return id;
    }

    /**
     * Handles three request codes: the two system delete confirmations and the edit screen (100).
     * Only RESULT_OK is acted on, so a cancelled delete or edit leaves the store and the pager
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestCodeDelete) {

            if (resultCode == RESULT_OK) {
                String path = "";
                if(isVideoTab) {
                    // The system has already removed the media item on approval, so only the
                    // in-memory store entry at pendingPosition is dropped here.
                    path = MediaStore2.getInstance().getVideoPathOrNull(pendingPosition);
                    if(path!=null) {
                        MediaStore2.getInstance().removeVideo(pendingPosition);
                    }
                    Toast.makeText(PhotoViewNCVScreenActivity.this, "Video deleted", Toast.LENGTH_SHORT).show();
                }else{
                     path = MediaStore2.getInstance().getImagePath(pendingPosition);
                    if(path!=null) {
                        MediaStore2.getInstance().removeImage(pendingPosition);
                    }
                    Toast.makeText(PhotoViewNCVScreenActivity.this, "Image deleted", Toast.LENGTH_SHORT).show();
                }
                // updateCounter reads the store directly, so it already reflects the removed entry
                // before the adapter reloads. When the removed page was the last, it finds no path;
                // the reload then moves the pager back a page, whose listener updates the counter.
                updateCounter(viewPager.getCurrentItem());
                adapter.refreshData();
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == requestCodeDeleteLast) {

            if (resultCode == RESULT_OK) {
                String path = "";
                if(isVideoTab) {
                    path = MediaStore2.getInstance().getVideoPathOrNull(pendingPosition);
                    if(path!=null) {
                        MediaStore2.getInstance().removeVideo(pendingPosition);
                    }
                    Toast.makeText(PhotoViewNCVScreenActivity.this, "Video deleted", Toast.LENGTH_SHORT).show();

                }else {
                    path = MediaStore2.getInstance().getImagePath(pendingPosition);
                    if (path != null) {
                        MediaStore2.getInstance().removeImage(pendingPosition);
                    }
                    Toast.makeText(PhotoViewNCVScreenActivity.this, "Image deleted", Toast.LENGTH_SHORT).show();

                }
                // The list is now empty, so the viewer closes instead of showing a pager with no
                // pages.
                finish();
            }
        }
        if (requestCode == 100) {

            if (resultCode == RESULT_OK) {
                // Sets the store's imagesChanged flag, then reloads and rebuilds the pages and
                // returns to the first page with a matching counter.
                MediaStore2.getInstance().imagesChanged=true;
                adapter.refreshData();
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                updateCounter(0);
            }
        }
    }

    /**
     * Back button closes the viewer with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Create views and check if images were provided in the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_media_photo_view_nvc);
        initViews();

        // Runs after initViews, because the listeners attach to views that initViews looks up.
        setClickListeners();

        //Get intent
        int currentPosition = 0;
        Intent i = getIntent();
        if (i != null) {
            if (getIntent().getExtras() != null) {
                // If there are no extras, the defaults stay in place: the image tab at position 0.
                tabValue = getIntent().getExtras().getString("TabValue", "");


                //Select the correct page
                currentPosition = getIntent().getIntExtra("pos", 0);
                isVideoTab = getIntent().getExtras().getBoolean("isTabVideo", false);

            }
        }

        // Created only after isVideoTab is known, because its constructor loads the matching list.
        adapter = new PageAdapter();
        //Update view pager
        try {
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set directly because setCurrentItem does not fire onPageSelected when the target is
        // already the current page, for example position 0 on a fresh pager.
        updateCounter(currentPosition);

        viewPager.setCurrentItem(currentPosition);


    }


    @Override
    protected void onResume() {
        super.onResume();
        AdsUtils.showAdmobBannerAds(PhotoViewNCVScreenActivity.this, (RelativeLayout) findViewById(R.id.adsView), true);

        // Each resume shows the bars again, so bars hidden for sharing come back when the user
        // returns from the chooser.
        showControlsBars();

    }

    /**
     * This adapter displays images and videos full screen
     */
    class PageAdapter extends PagerAdapter {
        /**
         * Loading in the constructor makes getCount valid by the time setAdapter runs.
         */
        private PageAdapter() {
            refreshData();
        }

        /**
         * Reloads only the list the screen shows; callers follow it with notifyDataSetChanged so
         * the pages are rebuilt.
         */
        public void refreshData() {
            if (isVideoTab) {
                MediaStore2.getInstance().loadVideos();
            } else {
                MediaStore2.getInstance().loadImages();
            }
        }

        /**
         * Reads the live store count, so removals show up as soon as notifyDataSetChanged is
         * called.
         */
        @Override
        public int getCount() {
            if (isVideoTab) {
                return MediaStore2.getInstance().getVideoCount();
            } else {
                return MediaStore2.getInstance().getImageCount();
            }
        }

        /**
         * instantiateItem returns the page view itself as the key object, so an identity check is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // causes adapter to reload views when notifyDataSetChanged is called
            return POSITION_NONE;
        }

        /**
         * Calls getVideoPath and getImageUri rather than the null-checked getters and uses
         * endsWith on the result directly, so both must return a non-null string for every index
         * below getCount. Photos get a PhotoImageView; videos get a thumbnail with a centred play
         * button.
         */
        @Override
        public View instantiateItem(ViewGroup container, final int position) {

            String path = "";
            if (isVideoTab) {
                path = MediaStore2.getInstance().getVideoPath(position);
            } else {
                path = MediaStore2.getInstance().getImageUri(position);
            }
            if (path.endsWith("jpg") || path.endsWith("png")) {
                PhotoImageView photoView = new PhotoImageView(container.getContext());

                Glide.with(PhotoViewNCVScreenActivity.this).load(path).into(photoView);
                photoView.setOnClickListener(this::onPhotoClick);
                container.addView(photoView);
                return photoView;
            } else {
                FrameLayout frameLayout = new FrameLayout(container.getContext());
                ImageView imageview = new ImageView(container.getContext());
                ImageView button = new ImageView(container.getContext());
                button.setImageResource(R.drawable.ic_play_video);
                // The thumbnail fills the frame and the play button sits centred on top.
                frameLayout.addView(imageview, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // Glide loads the video path into a plain ImageView, which here serves as the
                // still thumbnail behind the play button.
                Glide.with(PhotoViewNCVScreenActivity.this).load(path).into(imageview);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                button.setLayoutParams(params);
                frameLayout.addView(button);
                // The path travels on the button's tag so that VideoOpenCallback can read it back
                // when the button is tapped.
                button.setTag(path);
                button.setOnClickListener(this::onVideoClick);
                // A tap on the frame outside the button toggles the bars, just as a tap on a photo
                // does.
                frameLayout.setOnClickListener(this::onLayoutClick);
                container.addView(frameLayout);
                return frameLayout;
            }


        }

        private void onLayoutClick(View view) {
            toggleControls();
        }

        /**
         * The player opens only through VideoOpenCallback's goAhead, which receives the tapped
         * button.
         */
        private void onVideoClick(View v) {
            AdsUtils.showInterstitial(PhotoViewNCVScreenActivity.this, false, new VideoOpenCallback(PhotoViewNCVScreenActivity.this, v));
        }

        private void onPhotoClick(View v) {
            toggleControls();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Balances the addView in instantiateItem; with POSITION_NONE every page passes
            // through here on each notifyDataSetChanged.
            container.removeView((View) object);
        }
    }
}
