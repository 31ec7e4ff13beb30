/*
 * Sends every camera query and open call to a backend, which the constructor fixes to
 * CameraApiBackend. getCameraDisplayOrientation combines the display's current rotation with the
 * camera's mounting orientation to get the degrees a preview must be turned.
 */
package app.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

// Wraps the deprecated android.hardware.Camera API.
public class CameraManager2 {

    /**
     * Output holder that fillCameraInfo fills in place; both fields stay 0 until it is filled.
     */
    public static class CameraInfoHolder {
        public int facing;
        public int orientation;
    }

    public interface CameraBackend {
        boolean hasCameraFacing(int facing);

        Camera openCamera(int cameraId);

        int getCameraCount();

        void fillCameraInfo(int cameraId, CameraInfoHolder dst);
    }

    private final CameraBackend backend;

    public CameraManager2() {
        backend = new CameraApiBackend();
    }


    public int getCameraDisplayOrientation(Activity activity, int cameraId) {
        WindowManager wm = activity.getWindowManager();
        int rotation = wm.getDefaultDisplay().getRotation();
        // A rotation outside the four cases leaves degrees at 0.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // If the backend fails to read the info, the holder keeps its zero defaults, and facing 0
        // is the back-facing constant, so the back branch is taken.
        CameraInfoHolder cameraInfo = new CameraInfoHolder();
        fillCameraInfo(cameraId, cameraInfo);
        // Front cameras add the rotation and back cameras subtract it. For example, a front camera
        // at 270 with ROTATION_90 gives (270 + 90) % 360 = 0, and a back camera at 90 with
        // ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (cameraInfo.orientation + degrees) % 360;
        } else { // back-facing
            return (cameraInfo.orientation - degrees + 360) % 360;
        }
    }

    public void fillCameraInfo(int cameraId, CameraInfoHolder dst) {
        backend.fillCameraInfo(cameraId, dst);
    }

    public int getCameraCount() {
        return backend.getCameraCount();
    }

    public boolean hasBackCamera() {
        return backend.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public boolean hasFrontCamera() {
        return backend.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public Camera openCamera(int cameraId) {
        return backend.openCamera(cameraId);
    }
}
