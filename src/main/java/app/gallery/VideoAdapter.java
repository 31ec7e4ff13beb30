/*
 * Feeds a grid RecyclerView with the videos listed by the MediaStore2 singleton. When that list is
 * empty it shows one placeholder row from empty_view. Each bound row gets a Glide thumbnail, the
 * file name and a readable file size. Paths not ending in jpg or png also get a duration, read
 * through one shared MediaMetadataRetriever. Count and view type are both read fresh from
 * MediaStore2 on each call, so they agree. Tapping a thumbnail shows an interstitial and then
 * opens PhotoViewNCVScreenActivity with the position and video flags.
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

import java.io.File;
import java.util.Locale;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdProceedCallback;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;
import lordabex.nightvisionlight.darkeffects.effects.activities.PhotoViewNCVScreenActivity;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;
    /**
     * Reused for every bind, and each setDataSource call replaces the previous row's source.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public boolean enabled = true;
    private Activity activity;
    private int thumbWidth;
    private int thumbHeight;

    public VideoAdapter(final Activity activity, int thumbWidth, int thumbHeight) {
        this.activity = activity;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    /**
     * Takes the text after the last '/'. With no '/', lastIndexOf gives -1 and the whole path
     * comes back. A trailing '/' yields "".
     */
    private String getFileName(String path) {

        return path.substring(path.lastIndexOf("/") + 1);

    }

    /**
     * Each unit step divides by 1024. For example, 2048 gives "2.00KB", 3145728 gives "3.00MB" and
     * 2147483648 gives "2.00GB". Below 1000 the float prints as is, e.g. "512.0Byte".
     * String.format without a locale uses the device's decimal separator.
     */
    private String formatFileSize(float fileSizeInBytes) {
        String result = "";
        // Sizes from 1000 to 1023 bytes already use KB. For example, 1000 gives 1000 / 1024 =
        // 0.977, printed as "0.98KB".
        if (fileSizeInBytes < 1000) {
            result = fileSizeInBytes + "Byte";
        } else if (fileSizeInBytes >= 1000 && fileSizeInBytes < 1024 * 1024) {
            result = String.format("%.2f", fileSizeInBytes / 1024) + "KB";
        } else if (fileSizeInBytes >= 1024 * 1024f && fileSizeInBytes < 1024 * 1024 * 1024f) {
            result = String.format("%.2f", fileSizeInBytes / 1024 / 1024f) + "MB";
        } else if (fileSizeInBytes >= 1024 * 1024 * 1024f) {
            result = String.format("%.2f", fileSizeInBytes / 1024 / 1024 / 1024f) + "GB";
        } else {
            result = "error";
        }
        return result;
    }


    @Override
    public int getItemCount() {
        int count = MediaStore2.getInstance().getVideoCount();

        // a single empty placeholder item when there are no videos
        if (count <= 0) {
            return 1;
        } else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int count = MediaStore2.getInstance().getVideoCount();
        // All positions share one view type: the placeholder while the count is zero or less, the
        // thumbnail otherwise.
        if (count <= 0) {
            return viewTypeHeader;
        } else {
            return viewTypeItem;
        }
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        bindVideoItem(holder, position);
    }

    public void bindVideoItem(VideoViewHolder holder, int position) {
        // The placeholder row has no video to bind. Returning here also keeps getVideoPath from
        // being asked for position 0 of an empty list.
        if (holder.getItemViewType() == viewTypeHeader) {
            return;
        }
        // Positions map straight to video indexes, since there is no header row when videos exist.
        String path = MediaStore2.getInstance().getVideoPath(position);
        Glide.with(activity).load(path).into(holder.thumbnail);

        holder.nameText.setText(getFileName(path));
        // File.length returns 0 for a file it cannot find, which formats as "0.0Byte". The long
        // widens to float for formatFileSize.
        holder.sizeText.setText(formatFileSize(new File(path).length()));

        // Paths ending in jpg or png, matched case-sensitively, hide the size, duration and name
        // views.
        if (path.endsWith("jpg")) {
            holder.sizeText.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
        } else if (path.endsWith("png")) {
            holder.sizeText.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
        } else {
            // Every other path shows the size, duration, name and play icon before the duration is
            // read.
            holder.sizeText.setVisibility(View.VISIBLE);
            holder.durationText.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
            // Failures while reading or parsing the duration are only logged. A missing duration
            // makes Long.parseLong throw. The text then keeps "00:00".
            try {
                // Reset first, so a recycled row never shows the previous item's duration when the
                // lookup fails.
                holder.durationText.setText("00:00");
                retriever.setDataSource(activity, Uri.parse(path));
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration metadata is in milliseconds. For example, "59000" gives 59 s, so hours
                // and minutes are 0 and seconds is 59, shown as "00:59".
                long timeInSec = Long.parseLong(time) / 1000;
                long hours = timeInSec / 3600;
                long minutes = (timeInSec - hours * 3600) / 60;
                long seconds = timeInSec - (hours * 3600 + minutes * 60);

                String min;
                // Values under 10 get a leading zero, so 5 becomes "05". Locale.US keeps the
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
                // At one hour or more a literal "0" goes before the hour count, so 3725 s gives
                // "01:02:05".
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
                            i.putExtra("isTabVideo", true);
                            activity.startActivity(i);
                        }
                    });
                }
            });
        }
        // This is set for every bound video, whichever branch ran. The position is stored as the
        // tag and read back inside the click.
        holder.thumbnail.setTag(position);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Nothing opens until AdsUtils calls goAhead. The extras carry the tapped
                // position, TabValue "VIDEO" and isTabVideo true.
                AdsUtils.showInterstitial(activity, false, new AdProceedCallback() {
                    @Override
                    public void goAhead() {
                        Intent i = new Intent(activity, PhotoViewNCVScreenActivity.class);
                        i.putExtra("pos", (Integer) view.getTag());
                        i.putExtra("TabValue", "VIDEO");
                        i.putExtra("isTabVideo", true);
                        activity.startActivity(i);
                    }
                });

                if ((int) view.getTag() == 0) {

                }
            }
        });
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // bindVideoItem returns before touching any holder view for the placeholder type, so
        // empty_view needs none of the looked-up ids.
        if (viewType == viewTypeHeader) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_view, parent, false);
            return new VideoViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_thumbnail_grid, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView durationText;
        TextView sizeText;
        TextView nameText;
        ImageView playIcon;
        ImageView overlayIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumbnail);
            playIcon = itemView.findViewById(R.id.play_icon);
            overlayIcon = itemView.findViewById(R.id.overlay_icon);
            durationText = itemView.findViewById(R.id.duration);
            // sizeText is the tv_date view and nameText the tv_title view, the same ids that
            // ImageAdapter reads as its date and title.
            sizeText = itemView.findViewById(R.id.tv_date);
            nameText = itemView.findViewById(R.id.tv_title);
        }


    }
}
