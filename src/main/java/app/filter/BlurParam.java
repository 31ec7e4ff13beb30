package app.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter parameter that EffectFactory can drive; it holds the value it is given.
 */
public class BlurParam extends GPUImageFilter {
    private float primaryBlur;
    private float secondaryBlur;

    public void setPrimaryBlur(float primaryBlur) {
        this.primaryBlur = primaryBlur;
    }

    public void setSecondaryBlur(float secondaryBlur) {
        this.secondaryBlur = secondaryBlur;
    }
}
