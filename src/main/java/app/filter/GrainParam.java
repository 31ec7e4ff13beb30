package app.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter parameter that EffectFactory can drive; it holds the value it is given.
 */
public class GrainParam extends GPUImageFilter {
    private float grain;

    public void setGrain(float grain) {
        this.grain = grain;
    }
}
