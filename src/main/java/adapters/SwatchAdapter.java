package adapters;

import android.content.Context;

import java.util.List;

import lordabex.nightvisionlight.darkeffects.R;

/**
 * A row of colour swatches for the top or bottom thermal colour; items carry the swatch id.
 */
public class SwatchAdapter extends PaletteAdapter {

    public SwatchAdapter(Context context, List<Integer> colors, List<Boolean> picked) {
        super(context, colors, picked, R.layout.cam_item_swatch);
    }
}
