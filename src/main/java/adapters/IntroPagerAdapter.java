/*
 * Binds a list of ThemeItems to pages inflated from a layout resource, one page per item. The
 * public constructor uses item_intro_page, and the protected one lets a subclass change the
 * layout. Any such layout must still hold views with the intro_title, intro_description and
 * intro_image ids. The list starts empty, so no pages show until setItems is called.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.model.ThemeItem;

/**
 * Intro pages for a ViewPager2: each shows a ThemeItem's title, text and picture.
 */
public class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.PageHolder> {
    private final Context context;
    private final int itemLayout;
    /**
     * Held by reference, not copied: a change made to the list outside setItems only shows after
     * the caller notifies the adapter.
     */
    private List<ThemeItem> items = new ArrayList<>();

    public IntroPagerAdapter(Context context) {
        this(context, R.layout.item_intro_page);
    }

    protected IntroPagerAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    public void setItems(List<ThemeItem> items) {
        this.items = items;
        // A full refresh: every page rebinds, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        ThemeItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        holder.image.setImageDrawable(item.getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final ImageView image;

        PageHolder(View view) {
            super(view);
            // Views are looked up once per holder so binding only sets content; a missing id
            // leaves a field null, and binding then throws.
            title = view.findViewById(R.id.intro_title);
            description = view.findViewById(R.id.intro_description);
            image = view.findViewById(R.id.intro_image);
        }
    }
}
