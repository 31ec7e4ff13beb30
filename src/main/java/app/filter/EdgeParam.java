package app.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter parameter that EffectFactory can drive; it holds the value it is given.
 */
public class EdgeParam extends GPUImageFilter {
    private float primaryEdge;
    private float secondaryEdge;

    public void setPrimaryEdge(float primaryEdge) {
        this.primaryEdge = primaryEdge;
    }

    public void setSecondaryEdge(float secondaryEdge) {
        this.secondaryEdge = secondaryEdge;
    }
}
