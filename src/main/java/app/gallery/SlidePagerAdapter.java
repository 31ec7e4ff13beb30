package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.model.ThemeItem;

/**
 * Home-screen slides for a ViewPager2: each shows a ThemeItem's picture.
 */
public class SlidePagerAdapter extends RecyclerView.Adapter<SlidePagerAdapter.SlideHolder> {
    private final Context context;
    private List<ThemeItem> items = new ArrayList<>();

    public SlidePagerAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ThemeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlideHolder(LayoutInflater.from(context).inflate(R.layout.item_slide, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        holder.image.setImageDrawable(items.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SlideHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        SlideHolder(View view) {
            super(view);
            image = view.findViewById(R.id.slide_image);
        }
    }
}
