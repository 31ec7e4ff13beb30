/*
 * Wraps one EGL window surface that uses the display, config and context held in a SurfaceConfig.
 * bindSurface has to run before the surface is drawn to. Until then, and after releaseResources,
 * the handle is EGL_NO_SURFACE, so releaseResources does nothing and can be called twice.
 */
package app.surface;

import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

// An EGL window surface over a Surface, drawn with the context of its SurfaceConfig.
public class SurfaceBase {
    protected SurfaceConfig config;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public SurfaceBase(SurfaceConfig config) {
        this.config = config;
    }

    public void bindSurface(Surface surface) {
        eglSurface = EGL14.eglCreateWindowSurface(config.display, config.config, surface,
                new int[]{EGL14.EGL_NONE}, 0);
        // A failed create leaves the handle at EGL_NO_SURFACE, so a later releaseResources does
        // not try to destroy it.
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            eglSurface = EGL14.EGL_NO_SURFACE;
            throw new RuntimeException("eglCreateWindowSurface failed");
        }
    }

    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(config.display, eglSurface, eglSurface, config.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    // Time stamp, in nanoseconds, of the frame the next swapBuffers hands on.
    public void setPresentationTime(long nanos) {
        EGLExt.eglPresentationTimeANDROID(config.display, eglSurface, nanos);
    }

    /**
     * Returns false instead of throwing when the swap fails, leaving the reaction to the caller.
     */
    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(config.display, eglSurface);
    }

    public void releaseResources() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(config.display, eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
