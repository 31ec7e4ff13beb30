/*
 * Ad callback that opens the video player for a tapped play button. goAhead reads the path from
 * the view's tag, which PageAdapter sets, and passes it on as the "path" extra; failures while
 * starting are logged.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lordabex.nightvisionlight.darkeffects.effects.ads.AdProceedCallback;

class VideoOpenCallback implements AdProceedCallback {
    final PhotoViewNCVScreenActivity activity;
    final View view;

    VideoOpenCallback(PhotoViewNCVScreenActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void goAhead() {
        try {
            Intent i = new Intent(activity, VideoViewNCVScreenActivity.class);
            i.putExtra("path", Uri.parse((String) view.getTag()).toString());
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
