/*
 * Holds one mutable static camera id, starting at 0, shared across the process.
 */
package app.camera;

public abstract class CameraConstants {

    public static int cameraIdCache = 0;

}
