package app.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter parameter that EffectFactory can drive; it holds the value it is given.
 */
public class LevelsParam extends GPUImageFilter {
    private float level;
    private float offset;

    public void setLevel(float level) {
        this.level = level;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
