/* Small working replacement for UniversalVideoView's media controller (not served here): a bar with play/pause, the title and a fullscreen switch. */
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UniversalMediaController extends LinearLayout {
    private final TextView playButton;
    private final TextView titleView;
    private final TextView fullscreenButton;
    private UniversalVideoView videoView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xCC000000);
        playButton = addText();
        titleView = addText();
        ((LayoutParams) titleView.getLayoutParams()).weight = 1;
        fullscreenButton = addText();
        playButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        fullscreenButton.setOnClickListener(v -> videoView.setFullscreen(!videoView.isFullscreen()));
        refresh();
    }

    private TextView addText() {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    void attach(UniversalVideoView videoView) {
        this.videoView = videoView;
        refresh();
    }

    void refresh() {
        boolean playing = videoView != null && videoView.isPlaying();
        playButton.setText(playing ? "Pause" : "Play");
        fullscreenButton.setText(videoView != null && videoView.isFullscreen() ? "Exit full screen" : "Full screen");
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
