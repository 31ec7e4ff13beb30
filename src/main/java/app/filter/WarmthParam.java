package app.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter parameter that EffectFactory can drive; it holds the value it is given.
 */
public class WarmthParam extends GPUImageFilter {
    private float warmth;

    public void setWarmth(float warmth) {
        this.warmth = warmth;
    }
}
