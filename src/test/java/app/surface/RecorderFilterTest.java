package app.surface;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// GL does not run here: these check the recorder's start/stop rules and the file it opens.
@RunWith(RobolectricTestRunner.class)
public class RecorderFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startOpensTheFileAndIgnoresASecondStartUntilStopped() {
        File first = new File(folder.getRoot(), "first.mp4");
        File second = new File(folder.getRoot(), "second.mp4");
        RecorderFilter recorder = new RecorderFilter();
        recorder.startRecording(first.getAbsolutePath(), 1080, 1921);
        assertTrue(first.exists());
        recorder.startRecording(second.getAbsolutePath(), 1080, 1920);
        assertFalse(second.exists());
        recorder.stopRecording();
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
        recorder.stopRecording();
        assertTrue(file.exists());
    }

    @Test
    public void failedStartLeavesNoFileAndTheRecorderIdle() {
        File missingDir = new File(folder.getRoot(), "missing/video.mp4");
        File file = new File(folder.getRoot(), "video.mp4");
        RecorderFilter recorder = new RecorderFilter();
        recorder.startRecording(missingDir.getAbsolutePath(), 640, 480);
        assertFalse(missingDir.exists());
        recorder.stopRecording();
        recorder.startRecording(file.getAbsolutePath(), 640, 480);
        assertTrue(file.exists());
        recorder.stopRecording();
    }
}
