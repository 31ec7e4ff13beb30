package app.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter parameter that EffectFactory can drive; it holds the value it is given.
 */
public class VignetteParam extends GPUImageFilter {
    private float vignette;

    public void setVignette(float vignette) {
        this.vignette = vignette;
    }
}
