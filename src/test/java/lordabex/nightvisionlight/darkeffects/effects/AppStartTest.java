/*
 * Robolectric checks of start-up pieces. AdConfigLoader.getAdData must store settings that AdPrefs
 * can read back, and it must run its callback before returning. MediaStore2 must list only the
 * image and video files in the app-named Pictures and Movies folders, latest name first.
 */
package lordabex.nightvisionlight.darkeffects.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdConfigLoader;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdPrefs;
import lordabex.nightvisionlight.darkeffects.effects.ads.AppController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void adConfigLoaderWritesConfigurationAndCallsBack() {
        AtomicBoolean called = new AtomicBoolean();
        // The flag is read right after the call with no looper idling, so the callback has to run
        // synchronously.
        AdConfigLoader.getAdData(RuntimeEnvironment.getApplication(), () -> called.set(true));
        assertTrue(called.get());
        assertEquals("88251311", AdPrefs.getAdmobAppId());
        assertEquals(6, AdPrefs.getAppOpenCount());
        assertTrue(AdPrefs.getCameraIsInterAd());
    }

    @Test
    public void mediaStoreListsAppFolderNewestFirst() throws Exception {
        // The app_name string names the subfolder scanned in both public directories.
        String folder = AppController.getContext().getString(R.string.app_name);
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        File movies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder);
        pictures.mkdirs();
        movies.mkdirs();
        // Of these four files, the text file and the dot-prefixed file must be skipped, leaving
        // two images.
        for (String name : new String[]{"20240101_100000.jpg", "20240301_100000.png", "notes.txt", ".hidden.jpg"}) {
            new File(pictures, name).createNewFile();
        }
        new File(movies, "20240101_100000.mp4").createNewFile();
        new File(movies, "20240201_100000.mp4").createNewFile();

        // The shared MediaStore2 instance is filled by the two load calls; index 0 must hold the
        // file whose timestamp name sorts latest.
        MediaStore2 store = MediaStore2.getInstance();
        store.loadImages();
        store.loadVideos();

        assertEquals(2, store.getImageCount());
        assertEquals(new File(pictures, "20240301_100000.png").getAbsolutePath(), store.getImagePath(0));
        assertEquals(2, store.getVideoCount());
        assertEquals(new File(movies, "20240201_100000.mp4").getAbsolutePath(), store.getVideoPath(0));
    }
}
