/*
 * Drives the photo editor under Robolectric, opened each time at pos 0, which is the 200x100
 * picture, as the crop and save sizes show. The tests check the sliders against the filter group
 * behind the shown GPUImageView, the fitted size of that view, the UCrop round trip, saving, and
 * the back dialog. GL rendering is replaced by ShadowGPUImage. The static shown helper reads the
 * bitmap a GPUImage holds, so the crop and save tests can check pixel sizes without a GL context.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import static lordabex.nightvisionlight.darkeffects.effects.activities.TestMedia.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.*;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.yalantis.ucrop.*;

import jp.co.cyberagent.android.gpuimage.*;
import jp.co.cyberagent.android.gpuimage.filter.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.R;

/**
 * Robolectric applies a shadow of a non-Android class only when that class's package is
 * instrumented. Without instrumentedPackages, GPUImage's own getBitmapWithFilterApplied would run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditPhotoTest.ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class EditPhotoTest {

    /** GL cannot render here: the filtered picture GPUImage hands back is the picture it was given. */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        /**
         * Robolectric injects the GPUImage instance this shadow stands for, so the replacement
         * method can read that instance's state.
         */
        @RealObject GPUImage real;

        @Implementation
        public Bitmap getBitmapWithFilterApplied() {
            // Bitmap.copy returns a separate ARGB_8888 bitmap that is not mutable, so the result
            // never shares memory with the bitmap GPUImage keeps showing.
            return shown(real).copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    static Bitmap shown(GPUImage image) {
        // Reads GPUImage's private currentBitmap field by reflection. The crop test uses it to see
        // which picture the editor displays after a result.
        return ReflectionHelpers.getField(image, "currentBitmap");
    }

    @Before
    public void setUp() throws Exception {
        reset();
        // Every test starts from this same pair of pictures. The save test's count of three is
        // this pair plus the saved file.
        picture("20240101_100000.jpg", 20, 20);
        picture("20240102_100000.jpg", 200, 100);
        reload();
        // the device offers OpenGL ES 2.0, which GPUImage asks for
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        // The configuration must be in place before any test opens the editor, which is why it is
        // set here in setUp.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
    }

    private static EditPhotoNCVScreenActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoNCVScreenActivity.class).putExtra("pos", 0);
        // setup() moves the activity through create, start, resume and visible before the test
        // touches its views.
        EditPhotoNCVScreenActivity activity = Robolectric.buildActivity(EditPhotoNCVScreenActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static GPUImageView image(Activity activity) {
        // The predicate accepts any view, so this returns the first GPUImageView under
        // imageContainer. After a crop, the container also holds the progress overlay.
        return find(activity.findViewById(R.id.imageContainer), GPUImageView.class, v -> true);
    }

    /** A value of the index-th filter of the group the picture is shown through. */
    private static float value(Activity activity, int index, String name) {
        // Filter order in the group, as the assertions use it: 0 brightness, 1 contrast, 2
        // saturation, 3 hue.
        GPUImageFilter filter = ((GPUImageFilterGroup) image(activity).getFilter()).getFilters().get(index);
        // Reads the filter's private float field of that name by reflection.
        return ReflectionHelpers.<Float>getField(filter, name);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void slidersSetTheirFilterAndEachToolKeepsItsValue() {
        EditPhotoNCVScreenActivity activity = open();
        SeekBar bar = activity.findViewById(R.id.seekBar);
        // On opening, the brightness tool is selected with the bar at its midpoint 50. Moving to
        // 100 must give brightness 1.0.
        assertTrue(activity.findViewById(R.id.brightnessLayout).isSelected());
        assertEquals(50, bar.getProgress());
        bar.setProgress(100);
        assertEquals(1f, value(activity, 0, "brightness"), 1e-6);

        click(activity, R.id.contrastLayout);
        // Contrast starts at 25 and reads 2.0 at 50. The reset check below shows that 25 maps to
        // 1.0.
        assertEquals(25, bar.getProgress());
        bar.setProgress(50);
        assertEquals(2f, value(activity, 1, "contrast"), 1e-6);
        click(activity, R.id.hueLayout);
        // Hue starts at 0, and progress 50 maps to 180 degrees.
        assertEquals(0, bar.getProgress());
        bar.setProgress(50);
        assertEquals(180f, value(activity, 3, "hue"), 1e-6);
        click(activity, R.id.saturationLayout);
        bar.setProgress(0);
        assertEquals(0f, value(activity, 2, "saturation"), 1e-6);

        click(activity, R.id.contrastLayout);
        // Going back to contrast restores its 50 rather than saturation's 0, so each tool keeps
        // its own progress.
        assertEquals(50, bar.getProgress());
        // Reset returns only the selected tool, contrast, to 25 and 1.0. Hue stays at 180.
        click(activity, R.id.resetButton);
        assertEquals(25, bar.getProgress());
        assertEquals(1f, value(activity, 1, "contrast"), 1e-6);
        assertEquals(180f, value(activity, 3, "hue"), 1e-6);
    }

    @Test
    public void thePictureFitsInsideItsAreaWithItsShape() throws Exception {
        for (String name : new String[]{"20240103_100000.jpg", "20240104_100000.jpg"}) {
            // The first name gets a landscape 400x300 picture and the second a portrait 300x400
            // one, so both fitting directions are checked.
            int[] size = name.contains("03") ? new int[]{400, 300} : new int[]{300, 400};
            picture(name, size[0], size[1]);
            reload();
            EditPhotoNCVScreenActivity activity = open();
            View area = activity.findViewById(R.id.imageContainer);
            GPUImageView view = image(activity);
            assertTrue(view.getX() >= 0 && view.getX() + view.getWidth() <= area.getWidth());
            assertTrue(view.getY() >= 0 && view.getY() + view.getHeight() <= area.getHeight());
            // The view keeps the picture's shape within 0.02. For example, 400/300 is about 1.333,
            // so the view's width over height must fall between about 1.313 and 1.353.
            assertEquals((float) size[0] / size[1], (float) view.getWidth() / view.getHeight(), 0.02f);
        }
    }

    @Test
    public void cropWritesTheFramedPartAndTheEditorShowsIt() {
        EditPhotoNCVScreenActivity activity = open();
        click(activity, R.id.cropLayout);
        // Choosing crop starts UCrop for a result, tagged with UCrop.REQUEST_CROP.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);

        // The cropper is built from the very intent the editor sent, so it works on the picture
        // and output path the editor chose.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        View root = cropper.findViewById(android.R.id.content);
        find(root, SeekBar.class, v -> true).setProgress(100); // 4x zoom
        // UCrop's confirm control is found by its visible text "Done".
        find(root, TextView.class, v -> "Done".contentEquals(v.getText())).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        File output = new File(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath());
        // The cropped file lands in a temp folder under the pictures directory.
        assertEquals(new File(folder(Environment.DIRECTORY_PICTURES), "temp"), output.getParentFile());
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        // A 4x zoom on the 200x100 source leaves a 200/4 by 100/4 frame, which is 50x25.
        assertEquals(50, cropped.getWidth());
        assertEquals(25, cropped.getHeight());

        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The editor now shows a bitmap 50 wide instead of 200, so it loaded the crop output.
        assertEquals(50, shown(image(activity).getGPUImage()).getWidth());
        // the new GPUImageView replaced the old one, beneath the progress overlay
        assertEquals(2, activity.<ViewGroup>findViewById(R.id.imageContainer).getChildCount());
    }

    @Test
    public void saveWritesAJpegIntoTheAppFolderAndMediaStoreAndReturnsOk() throws Exception {
        EditPhotoNCVScreenActivity activity = open();
        click(activity, R.id.saveButton);
        // Saving finishes in the background. The loop polls up to 300 times at 50 ms each, about
        // 15 s, and idles in between so posted completion work can run.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The two setUp pictures plus the newly saved one.
        assertEquals(3, MediaStore2.getInstance().getImageCount());
        File saved = new File(MediaStore2.getInstance().getImagePath(0));
        assertEquals(folder(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        // The saved JPEG has the source's full 200-pixel width.
        assertEquals(200, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void backAsksBeforeDiscardingTheEdit() {
        EditPhotoNCVScreenActivity activity = open();
        // The first press answers negative, and the assertFalse at the top of the next pass shows
        // the editor stayed open. The second press answers positive and must finish it.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            click(activity, R.id.backButton);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
        }
        assertTrue(activity.isFinishing());
    }
}
