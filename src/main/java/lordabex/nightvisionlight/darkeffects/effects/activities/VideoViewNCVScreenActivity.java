/*
 * Plays one video, whose path comes from the launching intent's "path" extra, in a
 * UniversalVideoView with its media controller. seekPosition carries the playback point: it is
 * taken when the activity pauses during playback, saved in the instance state and restored from
 * it. The next start seeks to it. Fullscreen changes come back through the view callback and
 * decide both the action bar visibility and what Back does.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import lordabex.nightvisionlight.darkeffects.effects.R;

public class VideoViewNCVScreenActivity extends AppCompatActivity
        implements UniversalVideoView.VideoViewCallback {

    UniversalVideoView videoView;
    UniversalMediaController mediaController;
    View videoContainer;

    /**
     * Milliseconds into the video; 0 on a fresh start.
     */
    private int seekPosition;
    /**
     * Last fullscreen state reported by the video view, read by onBackPressed.
     */
    private boolean fullscreen;
    String videoPath = "";


    private void startVideoPlayback() {
        // Posting defers the work until the container's view is attached, after onCreate returns.
        // By then a position restored by onRestoreInstanceState is already in seekPosition.
        videoContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams videoLayoutParams = videoContainer.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoContainer.setLayoutParams(videoLayoutParams);

                videoView.setVideoPath(videoPath);
                videoView.requestFocus();
                // resumes where the last pause left it (seekPosition survives a restart)
                videoView.seekTo(seekPosition);
                videoView.start();
                mediaController.setTitle("Video player");
            }
        });
    }

    private void setActionBarVisible(boolean show) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (show) ab.show();
            else ab.hide();
        }
    }


    @Override
    public void onScaleChange(boolean isFullscreen) {
        // Both branches below size the container to fill its parent, so only the action bar
        // visibility differs between the two modes.
        fullscreen = isFullscreen;

        if (isFullscreen) {
            ViewGroup.LayoutParams videoLayoutParams = videoContainer.getLayoutParams();
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainer.setLayoutParams(videoLayoutParams);

        } else {

            ViewGroup.LayoutParams videoLayoutParams = videoContainer.getLayoutParams();
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainer.setLayoutParams(videoLayoutParams);

        }

        setActionBarVisible(!fullscreen);
    }

    /**
     * Playback events are accepted but not acted on.
     */
    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBackPressed() {
        // While fullscreen, Back only leaves fullscreen; the resulting onScaleChange shows the
        // action bar again, and a second Back closes the activity.
        if (fullscreen) {
            videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main11);

        // A missing extra leaves the path null, which is handed on to setVideoPath unchecked.
        videoPath = getIntent().getStringExtra("path");
        videoContainer = findViewById(R.id.video_layout);
        videoView = findViewById(R.id.videoView);
        mediaController = findViewById(R.id.media_controller);
        videoView.setMediaController(mediaController);

        startVideoPlayback();


        // The callback is registered after playback was scheduled, but before the posted block
        // runs.
        videoView.setVideoViewCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The position is recorded only while playing, so pausing an already paused video keeps
        // the earlier value.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }


}
