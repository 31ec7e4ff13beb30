package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.gallery.OnItemClickListener;
import lordabex.nightvisionlight.darkeffects.R;

/**
 * A row of colour swatches for the camera screen's solid overlay colour. The screen owns both
 * lists and edits the picked one in place: an entry is FALSE for the picked colour, TRUE
 * otherwise. The item view's id (palette or swatch) tells the listener which row was tapped.
 */
public class PaletteAdapter extends RecyclerView.Adapter<PaletteAdapter.Holder> {

    private final Context context;
    private final List<Integer> colors;
    private final List<Boolean> picked;
    private final int itemLayout;
    private OnItemClickListener listener;

    public PaletteAdapter(Context context, List<Integer> colors, List<Boolean> picked) {
        this(context, colors, picked, R.layout.cam_item_palette);
    }

    protected PaletteAdapter(Context context, List<Integer> colors, List<Boolean> picked, int itemLayout) {
        this.context = context;
        this.colors = colors;
        this.picked = picked;
        this.itemLayout = itemLayout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reports position as tapped, with view standing for the tapped item (its id routes the
     * pick), the colour as #AARRGGBB and whether it was already the picked one.
     */
    public void selectItem(int position, View view) {
        if (listener != null) {
            listener.onItemClicked(position, view, String.format(Locale.US, "#%08X", colors.get(position)),
                    !picked.get(position));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageView swatch = (ImageView) holder.itemView;
        swatch.setBackgroundColor(colors.get(position));
        if (picked.get(position)) {
            swatch.setImageDrawable(null);
        } else {
            swatch.setImageResource(R.drawable.cam_picked_ring);
        }
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(holder.getAdapterPosition(), view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
