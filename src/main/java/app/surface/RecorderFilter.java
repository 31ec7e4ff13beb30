package app.surface;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class RecorderFilter extends GPUImageFilter {

    public RecorderFilter() {
        super();
    }

    public void startRecording(String path, int width, int height) {
    }

    public void stopRecording() {
    }
}
