/*
 * Robolectric tests of RecorderFilter's recording lifecycle. The first three tests call
 * startRecording and stopRecording in different orders and check only whether the output file
 * exists, so the file must be created inside startRecording itself. The last test installs a fake
 * microphone source and a codec shadow that logs native stop and release. It then reads the
 * filter's private audioRecord and audioEncoder fields to check that sound flows while recording
 * and that both are shut down in order after stopRecording.
 */
package app.surface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

// GL does not run here: these check the recorder's start/stop rules, the file it opens and the sound.
@RunWith(RobolectricTestRunner.class)
public class RecorderFilterTest {
    /**
     * A fresh directory for each test, so a file left by one test can never satisfy another test's
     * exists check.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startOpensTheFileAndIgnoresASecondStartUntilStopped() {
        File first = new File(folder.getRoot(), "first.mp4");
        File second = new File(folder.getRoot(), "second.mp4");
        RecorderFilter recorder = new RecorderFilter();
        // The first start must create first.mp4 at once, even though no frame is drawn in this
        // test.
        recorder.startRecording(first.getAbsolutePath(), 1080, 1921);
        assertTrue(first.exists());
        // A second start while recording is ignored, so second.mp4 must not appear.
        recorder.startRecording(second.getAbsolutePath(), 1080, 1920);
        assertFalse(second.exists());
        recorder.stopRecording();
        // Only after stopRecording does a new start take effect, here with another size.
        recorder.startRecording(second.getAbsolutePath(), 720, 1280);
        assertTrue(second.exists());
        recorder.stopRecording();
    }

    @Test
    public void stopWithoutStartAndRepeatedStopAreHarmless() {
        File file = new File(folder.getRoot(), "video.mp4");
        RecorderFilter recorder = new RecorderFilter();
        recorder.stopRecording();
        recorder.startRecording(file.getAbsolutePath(), 640, 480);
        recorder.stopRecording();
        // Stopping twice after one recording must not throw or remove the file.
        recorder.stopRecording();
        assertTrue(file.exists());
    }

    @Test
    public void failedStartLeavesNoFileAndTheRecorderIdle() {
        // The directory "missing" is never made, so opening this output fails.
        File missingDir = new File(folder.getRoot(), "missing/video.mp4");
        File file = new File(folder.getRoot(), "video.mp4");
        RecorderFilter recorder = new RecorderFilter();
        recorder.startRecording(missingDir.getAbsolutePath(), 640, 480);
        assertFalse(missingDir.exists());
        // After the failed start, stop must be harmless and the next start must succeed; this
        // fails if the failed start left the recorder marked busy.
        recorder.stopRecording();
        recorder.startRecording(file.getAbsolutePath(), 640, 480);
        assertTrue(file.exists());
        recorder.stopRecording();
    }

    /** The platform codec, telling whether it was stopped and released. */
    @Implements(MediaCodec.class)
    public static class ShadowEndedCodec extends ShadowMediaCodec {
        /**
         * Native calls in the order made, one list per codec; the test expects exactly stop then
         * release.
         */
        final List<String> ended = new ArrayList<>();

        @Implementation
        protected void native_stop() {
            ended.add("stop");
        }

        @Implementation
        protected void native_release() {
            ended.add("release");
        }
    }

    @Test
    @Config(shadows = ShadowEndedCodec.class)
    public void theMicrophoneFeedsAnAacEncoderUntilStopped() throws Exception {
        // The latch needs two reads, so a single read cannot pass: the loop must keep pulling
        // audio.
        CountDownLatch reads = new CountDownLatch(2);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                reads.countDown();
                return sizeInBytes;
            }
        });
        RecorderFilter recorder = new RecorderFilter();
        recorder.startRecording(new File(folder.getRoot(), "video.mp4").getAbsolutePath(), 640, 480);
        // Read by reflection, so these strings must match RecorderFilter's field names.
        AudioRecord microphone = ReflectionHelpers.getField(recorder, "audioRecord");
        MediaCodec aac = ReflectionHelpers.getField(recorder, "audioEncoder");
        assertEquals(MediaRecorder.AudioSource.MIC, microphone.getAudioSource());
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, microphone.getRecordingState());
        assertEquals(MediaFormat.MIMETYPE_AUDIO_AAC, aac.getOutputFormat().getString(MediaFormat.KEY_MIME));
        assertTrue(reads.await(5, TimeUnit.SECONDS)); // read on and on into the running encoder

        recorder.stopRecording();
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, microphone.getRecordingState());
        // STATE_UNINITIALIZED after stop shows the AudioRecord was released as well as stopped.
        assertEquals(AudioRecord.STATE_UNINITIALIZED, microphone.getState());
        assertEquals(Arrays.asList("stop", "release"), Shadow.<ShadowEndedCodec>extract(aac).ended);
        ShadowAudioRecord.clearSource();
    }
}
