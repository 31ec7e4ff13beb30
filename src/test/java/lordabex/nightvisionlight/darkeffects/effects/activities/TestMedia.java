package lordabex.nightvisionlight.darkeffects.effects.activities;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AppController;

/** Pictures and videos in the app's folders, and small view helpers, for the gallery-area tests. */
final class TestMedia {
    static File folder(String type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), AppController.getContext().getString(R.string.app_name));
        dir.mkdirs();
        return dir;
    }

    /**
     * Puts Pictures/ under the storage root as on a device (FileProvider's external-path, whose
     * cached roots go stale per test), empties the app folders and reloads MediaStore2.
     */
    static void reset() {
        ShadowEnvironment.setExternalStorageDirectory(folder(Environment.DIRECTORY_PICTURES).getParentFile().getParentFile().toPath());
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        for (String type : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            File[] files = folder(type).listFiles();
            for (File f : files) f.delete();
        }
        reload();
    }

    static void reload() {
        MediaStore2.getInstance().loadImages();
        MediaStore2.getInstance().loadVideos();
    }

    /** A real decodable picture; the name's ending (.png/.jpg) picks the format. */
    static File picture(String name, int w, int h) throws Exception {
        File file = new File(folder(Environment.DIRECTORY_PICTURES), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static File video(String name) throws Exception {
        File file = new File(folder(Environment.DIRECTORY_MOVIES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First view under root (depth first) of the given class that passes the test. */
    static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
