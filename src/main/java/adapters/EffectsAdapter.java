/*
 * Shows each string of the array as one text row, coloured by whether its index equals
 * selectedPosition. Binding sets the text and colour and hooks a click that only forwards the
 * row's index to the listener. The adapter never changes selectedPosition itself, so a tap
 * recolours nothing until the caller updates the field and notifies the adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.OnPositionListener;
import lordabex.nightvisionlight.darkeffects.R;

/**
 * The camera screen's effects list: one name per row. A tap only reports the row's position; the
 * screen then sets selectedPosition, which shows that row as picked.
 */
public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.Holder> {

    /**
     * Row shown as picked; below 0 until the first pick.
     */
    public int selectedPosition = -1;

    private final Context context;
    /**
     * Row count and texts come from this array, so a change in its length needs a notify to the
     * adapter.
     */
    private final String[] names;
    private final OnPositionListener listener;

    public EffectsAdapter(Context context, String[] names, OnPositionListener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still resolves the layout's params against it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.cam_item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The cast holds only while cam_item_effect's root view is a TextView; otherwise binding
        // throws ClassCastException.
        TextView name = (TextView) holder.itemView;
        name.setText(names[position]);
        // Example: with selectedPosition 2, row 2 gets cam_label_picked and every other row
        // cam_label_idle; at -1 no row matches.
        name.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.cam_label_picked : R.color.cam_label_idle));
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after rows move; it is RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                listener.onPositionSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
