package app.surface;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Last filter of a chain: draws each frame as a plain filter and, while recording, draws it once
 * more into the input surface of an H.264 encoder whose output goes into an MP4 file (video only).
 * startRecording and stopRecording run on the caller's thread, the drawing on GPUImage's GL thread;
 * the lock keeps them apart.
 */
public class RecorderFilter extends GPUImageFilter {
    private static final String TAG = "RecorderFilter";
    private static final int FRAME_RATE = 30;
    private static final long DRAIN_TIMEOUT_US = 10000L;
    private static final int DRAIN_MAX_TRIES = 100;

    private final Object lock = new Object();
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec encoder;
    private MediaMuxer muxer;
    private Surface inputSurface;
    private SurfaceConfig surfaceConfig;
    private ReleasableSurface encoderSurface;
    private int trackIndex;
    private boolean muxerStarted;
    private int width;
    private int height;

    public RecorderFilter() {
        super();
    }

    /**
     * Opens the MP4 at path and starts the encoder; the frames follow from onDraw. A call while
     * recording is ignored. On failure nothing is recorded and no file is left behind.
     */
    public void startRecording(String path, int width, int height) {
        synchronized (lock) {
            if (encoder != null) {
                return;
            }
            // The encoder takes even sizes only.
            this.width = width & ~1;
            this.height = height & ~1;
            try {
                MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, this.width, this.height);
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                format.setInteger(MediaFormat.KEY_BIT_RATE, this.width * this.height * 4);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                inputSurface = encoder.createInputSurface();
                encoder.start();
                trackIndex = -1;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "Can't start recording to " + path, e);
                releaseEncoder();
                new File(path).delete();
            }
        }
    }

    /** Finishes the file: end of stream drained into the muxer, muxer stopped, surfaces released. */
    public void stopRecording() {
        synchronized (lock) {
            if (encoder != null) {
                finishRecording();
            }
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        synchronized (lock) {
            if (encoder == null) {
                return;
            }
            // GPUImage's own display, surfaces and context, made current again afterwards.
            EGLDisplay display = EGL14.eglGetCurrentDisplay();
            EGLSurface drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
            EGLSurface readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
            EGLContext context = EGL14.eglGetCurrentContext();
            boolean failed = false;
            try {
                if (encoderSurface == null) {
                    surfaceConfig = new SurfaceConfig(context);
                    encoderSurface = new ReleasableSurface(surfaceConfig, inputSurface, true);
                }
                encoderSurface.makeCurrent();
                GLES20.glViewport(0, 0, width, height);
                super.onDraw(textureId, cubeBuffer, textureBuffer);
                encoderSurface.setPresentationTime(System.nanoTime());
                encoderSurface.swapBuffers();
            } catch (RuntimeException e) {
                Log.e(TAG, "Can't draw the frame to the encoder", e);
                failed = true;
            }
            EGL14.eglMakeCurrent(display, drawSurface, readSurface, context);
            if (failed) {
                finishRecording();
            } else {
                drainEncoder(false);
            }
        }
    }

    // Moves the encoded frames to the muxer; at the end of stream waits until the encoder has
    // handed on the last one.
    private void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            encoder.signalEndOfInputStream();
        }
        int tries = 0;
        while (true) {
            int index = encoder.dequeueOutputBuffer(bufferInfo, endOfStream ? DRAIN_TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++tries > DRAIN_MAX_TRIES) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(index);
                // The codec config is already in the format given to addTrack.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0
                        && muxerStarted && data != null) {
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(trackIndex, data, bufferInfo);
                }
                encoder.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void finishRecording() {
        try {
            // Only frames drawn into the encoder's surface leave anything to drain.
            if (encoderSurface != null) {
                drainEncoder(true);
            }
            encoder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "Can't stop the encoder", e);
        }
        try {
            if (muxerStarted) {
                muxer.stop();
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Can't stop the muxer", e);
        }
        releaseEncoder();
    }

    private void releaseEncoder() {
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        if (encoderSurface != null) {
            encoderSurface.release();
            encoderSurface = null;
        } else if (inputSurface != null) {
            inputSurface.release();
        }
        inputSurface = null;
        if (surfaceConfig != null) {
            surfaceConfig.release();
            surfaceConfig = null;
        }
        if (muxer != null) {
            try {
                muxer.release();
            } catch (RuntimeException e) {
                Log.e(TAG, "Can't release the muxer", e);
            }
            muxer = null;
        }
        muxerStarted = false;
    }
}
