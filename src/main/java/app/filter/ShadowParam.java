package app.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter parameter that EffectFactory can drive; it holds the value it is given.
 */
public class ShadowParam extends GPUImageFilter {
    private float shadow;

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }
}
