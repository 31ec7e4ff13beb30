/*
 * Implements the camera backend on the android.hardware.Camera API. It counts devices, opens one
 * by id, copies facing and orientation into a holder, and checks for a camera with a given facing
 * by scanning ids in order.
 */
package app.camera;

import android.hardware.Camera;

public class CameraApiBackend implements CameraManager2.CameraBackend {

    /**
     * Returns the first camera id whose facing matches, or -1 when none matches or querying
     * throws. One CameraInfo object is reused for every id in the loop.
     */
    private int findCameraIdByFacing(int facing) {
        int result = -1;
        try {
            int numberOfCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == facing) {
                    result = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean hasCameraFacing(int facing) {
        return findCameraIdByFacing(facing) != -1;
    }

    @Override
    public Camera openCamera(int cameraId) {
        return Camera.open(cameraId);
    }

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public void fillCameraInfo(int cameraId, CameraManager2.CameraInfoHolder dst) {
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            dst.facing = cameraInfo.facing;
            dst.orientation = cameraInfo.orientation;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
