/*
 * Shows the media that MediaStore2 lists as a grid, with a full-width spacer row after every nine
 * entries, and opens a tapped entry in PhotoViewNCVScreenActivity from an interstitial-ad
 * callback. onCreate sizes the grid from the screen width and rotation, builds the adapter from
 * MediaStore2 and restores the first visible position saved in onSaveInstanceState. The inner
 * holders read the activity's screenWidth, spanCount, retriever and progressDialog directly. When
 * the viewer returns, onActivityReenter scrolls to the reported position and keeps it in
 * pendingPosition, which the exit shared-element callback uses once to map the "photo" transition
 * view.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.app.ProgressDialog;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdProceedCallback;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;

public class GalleryNCVScreenActivity extends AppCompatActivity {
    /**
     * Bundle key for the first visible grid position, written in onSaveInstanceState and read back
     * in onCreate.
     */
    private static String LAST_POS_KEY = "lastPos";
    RecyclerView recyclerView;
    ImageView backButton;
    GridLayoutManager layoutManager;
    public boolean needsRefresh = true;
    GalleryAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Stays -1 unless a saved state supplied a position; it is also the fallback when the
     * returning intent carries no "newPosition".
     */
    int savedPosition = -1;
    /**
     * A value above -1 means a return transition still needs its shared view mapped; the exit
     * callback resets it to -1 after one use.
     */
    int pendingPosition = -1;
    /**
     * Pixel width of the default display; MediaViewHolder divides it by spanCount, so it must be
     * set before any holder is created.
     */
    int screenWidth;
    /**
     * One retriever is shared by every video cell for reading durations and is released in
     * onDestroy.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Number of grid columns: 3 in portrait, raised to 5 in onCreate for landscape rotations.
     */
    int spanCount = 3;

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void findViews() {
        recyclerView = findViewById(R.id.recyclerview);
        backButton = findViewById(R.id.back);
    }

    public void measureScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    @Override
    public void onActivityReenter(int requestCode, Intent intent) {
        super.onActivityReenter(requestCode, intent);
        // Scrolls first so the view at the returned position is laid out when onMapSharedElements
        // asks the layout manager for it.
        pendingPosition = intent.getIntExtra("newPosition", savedPosition);
        layoutManager.scrollToPosition(pendingPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_gallery_new_cutvideoeffect_media);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Data Loading....");

        // Runs before the adapter is built, because thumbnail sizes are computed from screenWidth
        // when holders are created.
        measureScreenWidth();
        findViews();
        setupBackButton();
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt(LAST_POS_KEY, -1);
        }
        spanCount = 3;
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = display.getRotation();
        // A display turned 90 or 270 degrees is wider than tall, so two more columns are used.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            spanCount = 5;
        }
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, spanCount);
        // spacer rows (801) take the full width, media cells (802) one column
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Uses adapter, which is assigned below before the grid gets its first layout
                // pass.
                switch (adapter.getItemViewType(i)) {
                    case 801:
                        return spanCount;
                    case 802:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GalleryAdapter(getApplicationContext());
        recyclerView.setAdapter(adapter);
        // On a fresh start savedPosition is still -1 here.
        layoutManager.scrollToPosition(savedPosition);
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> list, Map<String, View> map) {
                if (pendingPosition > -1) {
                    // Points the "photo" transition at the cell now at pendingPosition, so the
                    // return animation lands on the entry the viewer ended on rather than the one
                    // first tapped.
                    map.put("photo", layoutManager.findViewByPosition(pendingPosition));
                    pendingPosition = -1;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so a later resume reloads only if MediaStore2 sets
        // it again.
        if (MediaStore2.getInstance().imagesChanged) {
            MediaStore2.getInstance().imagesChanged = false;
            adapter.reloadItems();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // release() declares IOException here, so it is caught and only logged while the
            // activity is being destroyed.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records where the grid currently is, so a recreated activity can scroll back to the same
        // row.
        savedPosition = layoutManager.findFirstVisibleItemPosition();
        outState.putInt(LAST_POS_KEY, savedPosition);
    }

    /**
     * Holds a flat list of strings: media URIs from MediaStore2 and "-1" markers for spacer rows;
     * the view type and span size are both derived from that marker.
     */
    public class GalleryAdapter extends RecyclerView.Adapter {
        private ArrayList items = new ArrayList();
        private Context context;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int i) {
            if (items != null && ((String) items.get(i)).equals("-1")) {
                return 801;
            }
            return 802;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindItem((BaseViewHolder) viewHolder, i);
        }

        /**
         * Dismisses the loading dialog shown just before this call, then starts the viewer with
         * request code 100 so a result can come back.
         */
        public void prepareReturnTransition(Intent intent) {
            progressDialog.dismiss();
            startActivityForResult(intent, 100);
        }

        public void bindItem(BaseViewHolder baseViewHolder, int i) {
            baseViewHolder.bind(items.get(i));
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Only type 802 gets the media layout; any other type, meaning the spacer, gets an
            // empty bare view whose bind does nothing.
            switch (i) {
                case 802:
                    return new MediaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_cutvideoeffect_media, viewGroup, false));
                default:
                    return new BaseViewHolder(new View(context));
            }
        }

        /**
         * Rebuilds the list from scratch; with 20 paths, markers go before indexes 9 and 18,
         * giving 22 entries and spacers at positions 9 and 19.
         */
        public void reloadItems() {
            items = new ArrayList();
            ArrayList list = MediaStore2.getInstance().getImagePaths();
            for (int i = 0; i < list.size(); i++) {
                // a "-1" entry marks a full-width spacer row after every nine items
                if (!(i == 0 || i % 9 != 0)) {
                    items.add("-1");
                }
                items.add(MediaStore2.getInstance().getImageUri(i));
            }
            notifyDataSetChanged();
        }

        /**
         * Builds the list the same way as reloadItems but without notifying, because the adapter
         * is not yet attached to the grid.
         */
        private GalleryAdapter(Context context) {
            this.context = context;
            ArrayList list = MediaStore2.getInstance().getImagePaths();
            for (int i = 0; i < list.size(); i++) {
                if (!(i == 0 || i % 9 != 0)) {
                    items.add("-1");
                }
                items.add(MediaStore2.getInstance().getImageUri(i));
            }
        }

        /**
         * Holder for spacer rows; bind is a no-op that MediaViewHolder overrides.
         */
        class BaseViewHolder extends RecyclerView.ViewHolder {
            BaseViewHolder(View view) {
                super(view);
            }

            void bind(Object obj) {
            }
        }

        public class MediaViewHolder extends BaseViewHolder {
            ImageView thumbnailView;
            ImageView typeOverlay;
            TextView durationView;

            MediaViewHolder(View view) {
                super(view);
                thumbnailView = view.findViewById(R.id.grid_item_thumbnail);
                typeOverlay = view.findViewById(R.id.grid_item_type_overlay);
                durationView = view.findViewById(R.id.grid_item_video_duration);
                // Each cell is one column wide and 100 pixels taller than wide; on a 1080-pixel
                // portrait screen that is 360 by 460.
                thumbnailView.getLayoutParams().width = screenWidth / spanCount;
                thumbnailView.getLayoutParams().height = thumbnailView.getLayoutParams().width + 100;
            }

            @Override
            void bind(Object obj) {
                long minutes;
                String str = (String) obj;
                // Only these three suffixes are handed to ImageLoader for a thumbnail.
                if (str.endsWith("jpg") || str.endsWith("png") || str.endsWith("mp4")) {
                    ImageLoader.getInstance().displayImage(str, thumbnailView);
                }
                if (!str.equals("-1")) {
                    if (str.endsWith("jpg")) {
                        typeOverlay.setVisibility(View.GONE);
                        durationView.setVisibility(View.GONE);
                    } else if (str.endsWith("png")) {
                        typeOverlay.setVisibility(View.GONE);
                        durationView.setVisibility(View.GONE);
                    } else if (str.endsWith("mp4")) {
                        typeOverlay.setVisibility(View.VISIBLE);
                        durationView.setVisibility(View.VISIBLE);
                        try {
                            // Points the shared retriever at this video so the duration below is
                            // read from it.
                            outerActivity().retriever.setDataSource(context, Uri.parse(str));
                            // The duration is in milliseconds.
                            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // The placeholder stays if the duration is missing or unparsable,
                            // because the exception is caught below.
                            durationView.setText("00:00");
                            // Example: 3725000 ms gives 3725 s, 1 hour, 2 minutes and 5 seconds,
                            // shown as "01:02:05"; 65000 ms gives "01:05".
                            long totalSeconds = Long.parseLong(durationMs) / 1000;
                            long hours = totalSeconds / 3600;
                            minutes = (totalSeconds - (hours * 3600)) / 60;
                            long seconds = totalSeconds - ((hours * 3600) + (minutes * 60));
                            String minutesText = minutes < 10 ? String.format(Locale.US, "0%d", minutes) : String.valueOf(minutes);
                            String secondsText = seconds < 10 ? String.format(Locale.US, "0%d", seconds) : String.valueOf(seconds);
                            if (hours == 0) {
                                durationView.setText(minutesText + ":" + secondsText);
                            } else {
                                durationView.setText("0" + hours + ":" + minutesText + ":" + secondsText);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Videos are tagged with their raw adapter position, spacer entries
                        // included.
                        thumbnailView.setTag(getAdapterPosition());
                        thumbnailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Navigation happens only in goAhead, which AdsUtils invokes
                                // through the callback.
                                AdsUtils.showInterstitial(GalleryNCVScreenActivity.this, false, new AdProceedCallback() {
                                    @Override
                                    public void goAhead() {
                                        Intent intent = new Intent(GalleryNCVScreenActivity.this, PhotoViewNCVScreenActivity.class);
                                        intent.putExtra("pos", (Integer) view.getTag());
                                        GalleryNCVScreenActivity.this.startActivityForResult(intent, 100,
                                                ActivityOptionsCompat.makeSceneTransitionAnimation(GalleryNCVScreenActivity.this, view, "photo").toBundle());
                                    }
                                });
                            }
                        });
                        // A video keeps this listener, with the scene transition.
                        return;
                    }
                    // one adapter position in ten is a spacer row: the tag is the picture's index
                    thumbnailView.setTag(getLayoutPosition() - getLayoutPosition() / 10);
                    thumbnailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdsUtils.showInterstitial(GalleryNCVScreenActivity.this, false, new AdProceedCallback() {
                                @Override
                                public void goAhead() {
                                    // Even indexes show the loading dialog and open the viewer for
                                    // a result through prepareReturnTransition; odd indexes start
                                    // it with a plain startActivity and no result.
                                    if ((int) view.getTag() % 2 == 0) {
                                        progressDialog.show();
                                        Intent intent = new Intent(GalleryNCVScreenActivity.this, PhotoViewNCVScreenActivity.class);
                                        intent.putExtra("pos", (Integer) view.getTag());
                                        prepareReturnTransition(intent);
                                        return;
                                    }
                                    Intent intent = new Intent(GalleryNCVScreenActivity.this, PhotoViewNCVScreenActivity.class);
                                    intent.putExtra("pos", (Integer) view.getTag());
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                }
            }
        }
        /**
         * Gives the inner holders an explicit reference to the enclosing activity, used to reach
         * its retriever.
         */
        final GalleryNCVScreenActivity outerActivity() {
            return GalleryNCVScreenActivity.this;
        }
    }
}
