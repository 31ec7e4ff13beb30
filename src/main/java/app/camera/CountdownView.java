/*
 * Shows a countdown of seconds in a given TextView. start posts one tick at once and one more each
 * second after, all to the same Runnable. Each tick shows the remaining number with a fade and
 * decrements it. The tick after reaching zero hides the view and tells the listener.
 */
package app.camera;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class CountdownView {

    public interface CountdownListener {
        void onCountdownFinished(CountdownView countdownView);
    }

    private TextView textView;
    private int totalSeconds;
    private int remainingSeconds;
    /**
     * Built with the constructing thread's Looper, so the object must be created on a thread that
     * has one, and every tick runs on that thread.
     */
    private Handler handler = new Handler();
    private CountdownListener listener;

    private Animation fadeAnimation;

    public CountdownView(TextView textView, int countdownFrom) {
        this.textView = textView;
        this.totalSeconds = countdownFrom;

        this.fadeAnimation = new AlphaAnimation(1, 0); // Default animation made with alpha it goes from visible to transparent
        fadeAnimation.setDuration(1000);
    }

    public void setFadeAnimation(Animation fadeAnimation) {
        this.fadeAnimation = fadeAnimation;

        // A zero duration becomes one second, so each fade spans one tick.
        if (fadeAnimation.getDuration() == 0) {
            this.fadeAnimation.setDuration(1000);
        }
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void start() {
        // Clears pending ticks first so a restart does not run alongside a countdown already in
        // progress.
        handler.removeCallbacks(tickRunnable);

        textView.setText(totalSeconds + "");
        textView.setVisibility(View.VISIBLE);

        remainingSeconds = totalSeconds;
        handler.post(tickRunnable); // tick the first one immediately
        // totalSeconds + 1 ticks are posted in all. For totalSeconds 3, ticks at 0, 1, 2 and 3
        // seconds show 3, 2 and 1, then hide the view and notify. For 0, only the immediate tick
        // runs, and it hides the view and notifies.
        for (int i = 1; i <= totalSeconds; i++) {
            handler.postDelayed(tickRunnable, i * 1000);
        }
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                textView.setText(remainingSeconds + "");
                textView.startAnimation(fadeAnimation);
                remainingSeconds--;
            } else {
                textView.setVisibility(View.GONE);

                if (listener != null) {
                    listener.onCountdownFinished(CountdownView.this);
                }
            }
        }
    };

}
