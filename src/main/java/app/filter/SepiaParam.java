package app.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter parameter that EffectFactory can drive; it holds the value it is given.
 */
public class SepiaParam extends GPUImageFilter {
    private float sepia;

    public void setSepia(float sepia) {
        this.sepia = sepia;
    }
}
