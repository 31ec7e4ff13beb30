/*
 * Tests VideoViewNCVScreenActivity, which is started with a "path" extra. It checks that the
 * activity plays that path, that the controller bar's Pause and Play labels toggle playback, and
 * that Full screen hides the action bar while the first back press only restores it. It also
 * checks that a saved state brings back the seek position after the activity is destroyed and
 * rebuilt. Each test builds the activity through player, which passes the same intent and
 * optionally a saved Bundle, then idles the main looper.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import static lordabex.nightvisionlight.darkeffects.effects.activities.TestMedia.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.universalvideoview.UniversalVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import lordabex.nightvisionlight.darkeffects.effects.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * No file is created at this path. The tests only compare it with the path recorded on the
     * video view's shadow.
     */
    private static final String PATH = "/storage/emulated/0/Movies/Night Vision Camera/20240101.mp4";

    private static ActivityController<VideoViewNCVScreenActivity> player(Bundle state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewNCVScreenActivity.class).putExtra("path", PATH);
        ActivityController<VideoViewNCVScreenActivity> controller = Robolectric.buildActivity(VideoViewNCVScreenActivity.class, intent);
        // setup(state) hands the Bundle to the activity's creation and restore callbacks, which is
        // how the restart test brings back the position.
        if (state == null) controller.setup();
        else controller.setup(state);
        idle();
        return controller;
    }

    /** The controller bar's text that starts with the given word. */
    private static TextView bar(VideoViewNCVScreenActivity activity, String label) {
        // The search is depth first and returns the first match, so each label must be a prefix of
        // only one TextView. It returns null when none matches.
        return find(activity.findViewById(R.id.media_controller), TextView.class, t -> t.getText().toString().startsWith(label));
    }

    @Test
    public void playsThePathItIsGiven() {
        VideoViewNCVScreenActivity activity = player(null).get();
        UniversalVideoView video = activity.findViewById(R.id.videoView);
        assertEquals(PATH, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        assertNotNull(bar(activity, "Video player"));
        bar(activity, "Pause").performClick();
        assertFalse(video.isPlaying());
        bar(activity, "Play").performClick();
        assertTrue(video.isPlaying());
    }

    @Test
    public void fullScreenHidesTheActionBarAndBackLeavesItFirst() {
        VideoViewNCVScreenActivity activity = player(null).get();
        assertTrue(activity.getSupportActionBar().isShowing());
        bar(activity, "Full screen").performClick();
        idle();
        assertFalse(activity.getSupportActionBar().isShowing());

        // The first back press leaves full screen and shows the action bar again without
        // finishing; only the second one finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseKeepsThePositionAcrossARestart() {
        ActivityController<VideoViewNCVScreenActivity> first = player(null);
        UniversalVideoView video = first.get().findViewById(R.id.videoView);
        video.seekTo(4200);
        Bundle state = new Bundle();
        // Pausing before saveInstanceState lets the activity record the 4200 ms position, and the
        // rebuilt player must resume from it and play.
        first.pause().saveInstanceState(state).stop().destroy();
        assertFalse(video.isPlaying());

        UniversalVideoView restarted = player(state).get().findViewById(R.id.videoView);
        assertEquals(4200, restarted.getCurrentPosition());
        assertTrue(restarted.isPlaying());
    }
}
