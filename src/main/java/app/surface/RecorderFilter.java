package app.surface;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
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
 * more into the input surface of an H.264 encoder. The microphone, read on a thread of its own,
 * feeds an AAC encoder. Both encoders' output goes into one MP4 file, whose muxer starts once both
 * have given their format; until then their output waits in the encoders. Both take their
 * presentation times from System.nanoTime, so picture and sound stay together.
 * startRecording and stopRecording run on the caller's thread, the drawing on GPUImage's GL thread;
 * the lock keeps them apart, and the muxer lock keeps the two encoders' writes apart.
 */
public class RecorderFilter extends GPUImageFilter {
    private static final String TAG = "RecorderFilter";
    private static final int FRAME_RATE = 30;
    private static final int SAMPLE_RATE = 44100;
    private static final int AUDIO_BIT_RATE = 128000;
    private static final long DRAIN_TIMEOUT_US = 10000L;
    private static final int DRAIN_MAX_TRIES = 100;

    private final Object lock = new Object();
    private final Object muxerLock = new Object();
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private final MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec encoder;
    private MediaCodec audioEncoder;
    private AudioRecord audioRecord;
    private Thread audioThread;
    private volatile boolean audioRunning;
    private MediaMuxer muxer;
    private Surface inputSurface;
    private SurfaceConfig surfaceConfig;
    private ReleasableSurface encoderSurface;
    private int trackIndex;
    private int audioTrackIndex;
    private volatile boolean muxerStarted;
    private int width;
    private int height;

    public RecorderFilter() {
        super();
    }

    /**
     * Opens the MP4 at path and starts the encoders and the microphone; the frames follow from
     * onDraw. A call while recording is ignored. On failure nothing is recorded and no file is
     * left behind.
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
                MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1);
                audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BIT_RATE);
                audioEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                audioEncoder.start();
                int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
                audioRecord.startRecording();
                trackIndex = -1;
                audioTrackIndex = -1;
                audioRunning = true;
                audioThread = new Thread(this::recordAudio, TAG);
                audioThread.start();
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "Can't start recording to " + path, e);
                releaseEncoder();
                new File(path).delete();
            }
        }
    }

    /**
     * Finishes the file: the sound's thread ended, both ends of stream drained into the muxer, muxer
     * stopped, encoders, microphone and surfaces released.
     */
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
                drainEncoder(encoder, bufferInfo, false);
            }
        }
    }

    // Reads the microphone into the AAC encoder until stopRecording, then ends its stream. The times
    // count the samples read from the start of the recording.
    private void recordAudio() {
        long startUs = System.nanoTime() / 1000;
        long bytesRead = 0;
        try {
            while (audioRunning) {
                int index = audioEncoder.dequeueInputBuffer(DRAIN_TIMEOUT_US);
                if (index >= 0) {
                    ByteBuffer buffer = audioEncoder.getInputBuffer(index);
                    int read = Math.max(audioRecord.read(buffer, buffer.remaining()), 0);
                    audioEncoder.queueInputBuffer(index, 0, read, startUs + bytesRead * 1000000L / (SAMPLE_RATE * 2), 0);
                    bytesRead += read;
                }
                drainEncoder(audioEncoder, audioBufferInfo, false);
            }
            int index = audioEncoder.dequeueInputBuffer(DRAIN_TIMEOUT_US * DRAIN_MAX_TRIES);
            if (index >= 0) {
                audioEncoder.queueInputBuffer(index, 0, 0, startUs + bytesRead * 1000000L / (SAMPLE_RATE * 2),
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                drainEncoder(audioEncoder, audioBufferInfo, true);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Can't record the sound", e);
        }
    }

    // Moves an encoder's output to the muxer; at the end of stream waits until the encoder has
    // handed on the last one. The muxer starts once both tracks are added; until then the output
    // is left in the encoder.
    private void drainEncoder(MediaCodec codec, MediaCodec.BufferInfo info, boolean endOfStream) {
        boolean video = codec == encoder;
        int tries = 0;
        while (true) {
            if (!muxerStarted && (video ? trackIndex : audioTrackIndex) >= 0) {
                return;
            }
            int index = codec.dequeueOutputBuffer(info, endOfStream ? DRAIN_TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++tries > DRAIN_MAX_TRIES) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                synchronized (muxerLock) {
                    int track = muxer.addTrack(codec.getOutputFormat());
                    if (video) {
                        trackIndex = track;
                    } else {
                        audioTrackIndex = track;
                    }
                    if (trackIndex >= 0 && audioTrackIndex >= 0) {
                        muxer.start();
                        muxerStarted = true;
                    }
                }
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                // The codec config is already in the format given to addTrack.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && data != null) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    synchronized (muxerLock) {
                        muxer.writeSampleData(video ? trackIndex : audioTrackIndex, data, info);
                    }
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void finishRecording() {
        // The sound's thread ends its stream and drains it before it ends.
        audioRunning = false;
        try {
            audioThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioThread = null;
        try {
            // Only frames drawn into the encoder's surface leave anything to drain.
            if (encoderSurface != null) {
                encoder.signalEndOfInputStream();
                drainEncoder(encoder, bufferInfo, true);
            }
            encoder.stop();
            audioEncoder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "Can't stop the encoders", e);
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
        if (audioEncoder != null) {
            audioEncoder.release();
            audioEncoder = null;
        }
        // Stops the microphone too.
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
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
