/*
 * SurfaceBase built on a Surface that binds it at construction. On release it frees the base
 * resources, and it releases the Surface itself only when releaseOnClose was set.
 */
package app.surface;

import android.view.Surface;

public class ReleasableSurface extends SurfaceBase {
    private boolean releaseOnClose;
    private Surface surface;

    public ReleasableSurface(SurfaceConfig config, Surface surface, boolean releaseOnClose) {
        super(config);
        bindSurface(surface);
        this.surface = surface;
        this.releaseOnClose = releaseOnClose;
    }

    // Frees the base resources and, if owned, the surface itself.
    public void release() {
        releaseResources();
        if (surface != null) {
            if (releaseOnClose) {
                surface.release();
            }
            // Clearing the reference makes a later release call skip the surface.
            surface = null;
        }
    }
}
