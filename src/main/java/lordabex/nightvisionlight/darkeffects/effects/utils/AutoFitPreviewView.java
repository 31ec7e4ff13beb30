package lordabex.nightvisionlight.darkeffects.effects.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent view over the camera screen's preview area; the GPU view beneath draws the picture.
 */
public class AutoFitPreviewView extends View {

    public AutoFitPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
