/*
 * Feeds a grid RecyclerView with the images listed by the MediaStore2 singleton. When that list is
 * empty it shows one placeholder row from empty_view. Binding loads the thumbnail with Glide. For
 * paths ending in jpg or png it hides the text and overlay views. For any other path it shows a
 * duration read through one shared MediaMetadataRetriever. Tapping a thumbnail shows an
 * interstitial and then opens PhotoViewNCVScreenActivity at that position.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdProceedCallback;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;
import lordabex.nightvisionlight.darkeffects.effects.activities.PhotoViewNCVScreenActivity;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /**
     * View type of the placeholder row, which is the only row while there are no images.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;
    /**
     * One retriever serves every bind, and each setDataSource call replaces the source left by the
     * previously bound item.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public boolean enabled = true;
    private Activity activity;
    private int thumbWidth;
    private int thumbHeight;

    public ImageAdapter(final Activity activity, int thumbWidth, int thumbHeight) {
        this.activity = activity;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    @Override
    public int getItemCount() {

        int count = MediaStore2.getInstance().getImageCountOrZero();

        // a single empty placeholder item when there are no images
        if (count <= 0) {
            return 1;
        } else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one view type: the placeholder type while the count is zero or less,
        // the thumbnail type otherwise. This matches the single row that getItemCount reports in
        // the empty case.
        int count = MediaStore2.getInstance().getImageCountOrZero();
        if (count <= 0) {
            return viewTypeHeader;
        } else {
            return viewTypeItem;
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindImageItem(holder, position);
    }

    public void bindImageItem(ImageViewHolder holder, int position) {
        // Placeholder rows have nothing to bind. Returning here also keeps getImageUri from being
        // asked for position 0 of an empty list.
        if (holder.getItemViewType() == viewTypeHeader) {
            return;
        }
        String path = MediaStore2.getInstance().getImageUri(position);
        Glide.with(activity).load(path).into(holder.thumbnail);

        // endsWith is case sensitive, so a path ending in "JPG" or "jpeg" takes the final branch
        // and is shown with a duration overlay.
        if (path.endsWith("jpg")) {
            holder.titleText.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);
            holder.overlayIcon.setVisibility(View.GONE);
        } else if (path.endsWith("png")) {
            holder.titleText.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);
            holder.overlayIcon.setVisibility(View.GONE);
        } else {

            holder.overlayIcon.setVisibility(View.VISIBLE);
            holder.durationText.setVisibility(View.VISIBLE);
            // Any failure reading or parsing the duration is only logged. A missing duration makes
            // Long.parseLong throw. The text then keeps "00:00".
            try {
                // Reset first, so a recycled holder never shows the previous item's duration when
                // the lookup below fails.
                holder.durationText.setText("00:00");
                retriever.setDataSource(activity, Uri.parse(path));
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration metadata is in milliseconds. For example, "3725000" gives 3725 s.
                // Then hours is 1, minutes is (3725 - 3600) / 60 = 2 and seconds is 3725 - 3720 =
                // 5, shown as "01:02:05".
                long timeInSec = Long.parseLong(time) / 1000;
                long hours = timeInSec / 3600;
                long minutes = (timeInSec - hours * 3600) / 60;
                long seconds = timeInSec - (hours * 3600 + minutes * 60);

                String min;
                // Values below 10 get a leading zero, so 7 prints as "07". Locale.US keeps the
                // digits ASCII.
                if (minutes < 10) {
                    min = String.format(Locale.US, "0%d", minutes);
                } else {
                    min = String.valueOf(minutes);
                }

                String sec;
                if (seconds < 10) {
                    sec = String.format(Locale.US, "0%d", seconds);
                } else {
                    sec = String.valueOf(seconds);
                }
                // Under one hour only minutes and seconds show, so 65 s gives "01:05". Otherwise a
                // literal "0" goes before the hour count.
                if (hours == 0) {
                    holder.durationText.setText(min + ":" + sec);
                } else {
                    holder.durationText.setText("0" + hours + ":" + min + ":" + sec);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.thumbnail.setTag(position);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    AdsUtils.showInterstitial(activity, false, new AdProceedCallback() {
                        @Override
                        public void goAhead() {
                            Intent i = new Intent(activity, PhotoViewNCVScreenActivity.class);
                            i.putExtra("pos", (Integer) view.getTag());
                            i.putExtra("isTabVideo", false);
                            activity.startActivity(i);
                        }
                    });
                }
            });
        }
        // This runs for every bound image, whichever branch ran above. The position is stored as
        // the view's tag and read back at click time.
        holder.thumbnail.setTag(position);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The activity starts only inside goAhead, once AdsUtils calls back. The extras
                // carry the tapped position, isTabVideo false and TabValue "IMAGE".
                AdsUtils.showInterstitial(activity, false, new AdProceedCallback() {
                    @Override
                    public void goAhead() {
                        Intent i = new Intent(activity, PhotoViewNCVScreenActivity.class);
                        i.putExtra("pos", (Integer) view.getTag());
                        i.putExtra("isTabVideo", false);
                        i.putExtra("TabValue", "IMAGE");
                        activity.startActivity(i);
                    }
                });

                if ((int) view.getTag() == 0) {

                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // bindImageItem returns before touching any holder view for the placeholder type, so
        // empty_view needs none of the ids looked up below.
        if (viewType == viewTypeHeader) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_view, parent, false);
            return new ImageViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_thumbnail_grid, parent, false);
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView durationText;
        TextView dateText;
        TextView titleText;
        ImageView overlayIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumbnail);
            overlayIcon = itemView.findViewById(R.id.overlay_icon);
            durationText = itemView.findViewById(R.id.duration);
            dateText = itemView.findViewById(R.id.tv_date);
            titleText = itemView.findViewById(R.id.tv_title);
        }


    }
}
