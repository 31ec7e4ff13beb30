/*
 * Robolectric tests of CameraMainNCVScreenActivity. phone() registers two legacy cameras with zoom
 * and focus parameters, a camera2 entry, a flash feature, a GL ES configuration and granted
 * permissions, then launches the activity and advances the main looper. Each test presses views
 * through click and clickItem, which idle the looper so posted work runs. It then compares chain()
 * with the four expected lists, or reads camera parameters, visibilities, started intents and
 * toasts. Picture saving is caught by CapturingView, after which the test writes the file and
 * calls the saved listener itself.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.FalseColorFilter;
import app.camera.MediaStore2;
import app.gallery.ColorPalette;
import app.surface.RecorderFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import lordabex.nightvisionlight.darkeffects.R;

// The camera screen driven through its controls. GL does not render here: the tests read the filter chain set on
// the GPU view, the camera's parameters, the views shown and the files named.
@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    /**
     * Expected filter classes for mode A, in order; chain() is compared with equals, so both order
     * and length must match. All four lists end with RecorderFilter.
     */
    private static final List<Class<?>> THERMAL = Arrays.asList(FalseColorFilter.class, GPUImageExposureFilter.class,
            GPUImageGammaFilter.class, RecorderFilter.class);
    /**
     * Mode B: false colour followed by saturation, exposure and gamma.
     */
    private static final List<Class<?>> GREEN = Arrays.asList(FalseColorFilter.class, GPUImageSaturationFilter.class,
            GPUImageExposureFilter.class, GPUImageGammaFilter.class, RecorderFilter.class);
    /**
     * The OFF mode and any applied palette colour: monochrome comes first, and its color field
     * holds the RGBA tint.
     */
    private static final List<Class<?>> COLOUR = Arrays.asList(GPUImageMonochromeFilter.class,
            GPUImageExposureFilter.class, GPUImageGammaFilter.class, RecorderFilter.class);
    /**
     * After the normal button: exposure at index 0 and saturation at index 1, which
     * barsDriveExposureSaturationAndZoom relies on.
     */
    private static final List<Class<?>> NORMAL = Arrays.asList(GPUImageExposureFilter.class,
            GPUImageSaturationFilter.class, RecorderFilter.class);

    private ActivityController<CameraMainNCVScreenActivity> controller;
    private CameraMainNCVScreenActivity activity;

    /** A phone: back and front camera (zoom, focus modes), flash, GLES 2, the permissions granted. */
    @Before
    public void phone() {
        Application app = RuntimeEnvironment.getApplication();
        // Back camera as id 0 and front camera as id 1; switchOpensTheOtherCamera expects these
        // ids.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        // The camera2 manager also lists one camera, id 0, with default characteristics.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // setup() takes the activity through create, start, resume and visible before any test
        // step runs.
        controller = Robolectric.buildActivity(CameraMainNCVScreenActivity.class).setup();
        activity = controller.get();
        // the phone has been up a while: reset and switch have a 2 s debounce from the last click
        idleFor(3000);
    }

    /**
     * Registers the camera info, then opens the camera once to store legacy parameters in their
     * string form. max-zoom 4 matches the five zoom-ratios, indexes 0 to 4, given in hundredths:
     * index 2 is 200, shown as x 2.0.
     */
    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
        Camera camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "4");
        parameters.set("zoom-ratios", "100,150,200,250,300");
        parameters.set("zoom", "0");
        parameters.set("focus-mode-values", "auto,continuous-picture,continuous-video");
        camera.setParameters(parameters);
        // Released so the activity can open the same camera id itself.
        camera.release();
    }

    /**
     * Advances the paused main looper's clock and runs every task posted for that span; tests use
     * this instead of real waiting wherever work goes through the main looper.
     */
    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * The short idle lets handlers posted by the click run before the test asserts.
     */
    private void click(int id) {
        view(id).performClick();
        idleFor(10);
    }

    /**
     * Scrolling and idling lay the row out first, because findViewHolderForAdapterPosition returns
     * null for a position that is not laid out.
     */
    private void clickItem(int listId, int position) {
        RecyclerView list = view(listId);
        list.scrollToPosition(position);
        idleFor(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(10);
    }

    /** The countdown and the elapsed clock tick on a java.util.Timer (real time) and post to the main looper. */
    private void awaitTick(int id) throws InterruptedException {
        // Polls every 100 ms, at most 50 times, so it waits about 5 s of real time; it returns
        // without error even if the text never changes, leaving the caller's assert to fail.
        String before = text(id);
        for (int i = 0; i < 50 && text(id).equals(before); i++) {
            Thread.sleep(100);
            idleFor(10);
        }
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * The preview's filter is cast to GPUImageFilterGroup; every chain checked here is read from
     * that group.
     */
    private List<GPUImageFilter> filters() {
        return ((GPUImageFilterGroup) activity.gpuImageView.getFilter()).getFilters();
    }

    private List<Class<?>> chain() {
        List<Class<?>> classes = new ArrayList<>();
        for (GPUImageFilter filter : filters()) {
            classes.add(filter.getClass());
        }
        return classes;
    }

    /**
     * The controller keeps its Camera in a private field named camera; parameters are read from it
     * fresh on each call.
     */
    private Camera camera() {
        return ReflectionHelpers.getField(activity.cameraController, "camera");
    }

    private File appFolder(String type) {
        return new File(Environment.getExternalStoragePublicDirectory(type), activity.getString(R.string.app_name));
    }

    /**
     * The resource id the drawable was created from, so tests compare it with R.drawable ids.
     */
    private static int drawableOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds an event with one pointer per x value, pointer ids 0, 1 and so on, all at y 200;
     * fingers(ACTION_MOVE, 100f, 350f) gives two pointers 250 px apart.
     */
    private MotionEvent fingers(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200f;
        }
        return MotionEvent.obtain(0L, 0L, action, xs.length, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /**
     * The modes tab button toggles the controls panel; tabs A, B and OFF each set the label and
     * the filter chain, and OFF also closes the panel.
     */
    @Test
    public void modeTabsApplyThermalGreenAndOff() {
        click(R.id.cam_modes_tab_button);
        assertEquals(View.VISIBLE, view(R.id.cam_controls_panel).getVisibility());
        click(R.id.cam_modes_tab_button); // a second tap closes the panel
        assertEquals(View.INVISIBLE, view(R.id.cam_controls_panel).getVisibility());
        click(R.id.cam_modes_tab_button);
        click(R.id.cam_tab_a);
        assertEquals("A", text(R.id.cam_mode_label));
        assertEquals(THERMAL, chain());
        click(R.id.cam_tab_b);
        assertEquals("B", text(R.id.cam_mode_label));
        assertEquals(GREEN, chain());
        click(R.id.cam_tab_off);
        assertEquals("OFF", text(R.id.cam_mode_label));
        assertEquals(View.INVISIBLE, view(R.id.cam_controls_panel).getVisibility());
        assertEquals(COLOUR, chain());
    }

    /**
     * After picking the top thermal colour and then mode B, a pause and resume must still leave
     * the GREEN chain.
     */
    @Test
    public void modeBStaysGreenAfterThermalColourAndAPause() {
        click(R.id.cam_modes_tab_button);
        click(R.id.cam_tab_top_colour);
        click(R.id.cam_tab_b);
        controller.pause().resume();
        assertEquals(GREEN, chain());
    }

    @Test
    public void thermalColourTabsPickTopAndBottomSwatches() {
        click(R.id.cam_modes_tab_button);
        assertEquals("Thermal Color", text(R.id.cam_mode_label));
        assertEquals(View.VISIBLE, view(R.id.cam_colour_panel).getVisibility());
        // Swatch 4 of the palette: its red and green go into colors[1] as the value divided by
        // 255, with blue fixed at 0.0; a red of 255 appears as 1.0.
        int top = (Integer) ColorPalette.buildColorPalette().get(4);
        clickItem(R.id.cam_swatches_top, 4);
        assertEquals(THERMAL, chain());
        String shader = ReflectionHelpers.getField(filters().get(0), "fragmentShader");
        // Compares exact text, so the float formatting here must match what the filter writes into
        // the shader.
        assertTrue(shader, shader.contains("colors[1] = vec3(" + Color.red(top) / 255f + ", " + Color.green(top) / 255f + ", 0.0)"));
        click(R.id.cam_tab_bottom_colour);
        // The bottom colour tab hides the top swatches entirely (GONE).
        assertEquals(View.GONE, view(R.id.cam_swatches_top).getVisibility());
        clickItem(R.id.cam_swatches_bottom, 6);
        int low = (Integer) ColorPalette.buildColorPalette().get(6);
        shader = ReflectionHelpers.getField(filters().get(0), "fragmentShader");
        // The bottom swatch lands in colors[2] with all three channels, unlike the top swatch.
        assertTrue(shader, shader.contains("colors[2] = vec3(" + Color.red(low) / 255f + ", " + Color.green(low) / 255f + ", " + Color.blue(low) / 255f + ")"));
        RecyclerView bottom = view(R.id.cam_swatches_bottom);
        ImageView picked = (ImageView) bottom.findViewHolderForAdapterPosition(6).itemView;
        // The picked swatch shows the ring drawable.
        assertEquals(R.drawable.cam_picked_ring, drawableOf(picked));
    }

    /**
     * The effects list opens with the sketch filter first; position 17 puts a 3x3 convolution
     * first and shows only icon 17, and position 0 returns to the THERMAL chain.
     */
    @Test
    public void effectsListAppliesTheEffectOfEachPosition() {
        click(R.id.cam_effects_tab_button);
        assertEquals(View.VISIBLE, view(R.id.cam_effects_list).getVisibility());
        assertEquals(GPUImageSketchFilter.class, chain().get(0));
        clickItem(R.id.cam_effects_list, 17);
        assertEquals(GPUImage3x3ConvolutionFilter.class, chain().get(0));
        assertEquals(View.VISIBLE, view(R.id.cam_effect_icon_17).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.cam_effect_icon_1).getVisibility());
        clickItem(R.id.cam_effects_list, 0);
        assertEquals(THERMAL, chain());
    }

    @Test
    public void styleAppliesTheFullGradient() {
        click(R.id.cam_modes_tab_button);
        click(R.id.cam_tab_styles);
        assertEquals(View.VISIBLE, view(R.id.cam_styles_row).getVisibility());
        // Style 7 puts a plain GPUImageFilter with its own gradient shader at the head of the
        // chain, shows its icon and switches the label to OFF.
        click(R.id.cam_style_label_7);
        GPUImageFilter gradient = filters().get(0);
        assertEquals(GPUImageFilter.class, gradient.getClass());
        String shader = ReflectionHelpers.getField(gradient, "fragmentShader");
        assertTrue(shader.contains("colors[1] = vec3("));
        assertEquals(View.VISIBLE, view(R.id.cam_style_icon_7).getVisibility());
        assertEquals("OFF", text(R.id.cam_mode_label));
    }

    @Test
    public void paletteColourOverlaysThePreview() {
        // The palette panel shows from the start; entry 0 applies the COLOUR chain tinted opaque
        // red, RGBA 1, 0, 0, 1.
        assertEquals(View.VISIBLE, view(R.id.cam_palette_panel).getVisibility());
        clickItem(R.id.cam_palette_list, 0);
        assertEquals(COLOUR, chain());
        assertArrayEquals(new float[]{1f, 0f, 0f, 1f}, ReflectionHelpers.getField(filters().get(0), "color"), 0.001f);
        // The normal button drops the tint (NORMAL chain), and apply colour brings the COLOUR
        // chain back while closing the controls.
        click(R.id.cam_normal_button);
        assertEquals(NORMAL, chain());
        click(R.id.cam_apply_colour);
        assertEquals(COLOUR, chain());
        assertEquals(View.INVISIBLE, view(R.id.cam_controls_panel).getVisibility());
    }

    @Test
    public void colourPickerAppliesThePickedColour() {
        click(R.id.cam_colour_picker);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        View square = dialog.findViewById(R.id.ambilwarna_viewSatBri);
        // A touch at (0, 0) in the saturation and brightness square; after OK, the asserted tint
        // is opaque white.
        square.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertEquals(COLOUR, chain());
        assertArrayEquals(new float[]{1f, 1f, 1f, 1f}, ReflectionHelpers.getField(filters().get(0), "color"), 0.001f);
    }

    @Test
    public void barsDriveExposureSaturationAndZoom() {
        // The NORMAL chain puts exposure at index 0 and saturation at 1; progress 50 on the alpha
        // bar gives exposure 0.15, and progress 100 on the intensity bar gives saturation 2.
        click(R.id.cam_normal_button);
        ((SeekBar) view(R.id.cam_alpha_bar)).setProgress(50);
        assertEquals(0.15f, (float) ReflectionHelpers.getField(filters().get(0), "exposure"), 0.001f);
        ((SeekBar) view(R.id.cam_intensity_bar)).setProgress(100);
        assertEquals(2f, (float) ReflectionHelpers.getField(filters().get(1), "saturation"), 0.001f);
        ((SeekBar) view(R.id.cam_zoom_bar)).setProgress(2);
        // Zoom bar progress 2 sets zoom index 2, whose ratio of 200 shows as x 2.0.
        assertEquals(2, camera().getParameters().getZoom());
        assertEquals("x 2.0", text(R.id.cam_zoom_label));
    }

    @Test
    public void pinchZoomsOneStepPerMove() {
        View preview = activity.gpuImageView;
        Camera.Parameters parameters = camera().getParameters();
        // Starts at index 3 so that both a zoom out and a zoom in can be seen.
        parameters.setZoom(3);
        camera().setParameters(parameters);
        // a touch screen sends the second finger's down with its pointer index
        int secondFingerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The fingers start 300 px apart, then move to 250 and 200 apart: two shrinking moves take
        // the zoom from 3 to 1, one step each. The last move widens the gap to 400, one step back
        // to 2.
        preview.dispatchTouchEvent(fingers(secondFingerDown, 100f, 400f));
        preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100f, 350f));
        preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100f, 300f));
        assertEquals(1, camera().getParameters().getZoom());
        preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100f, 500f));
        assertEquals(2, camera().getParameters().getZoom());
    }

    @Test
    public void tapFocusesAndShowsTheIndicator() {
        // A single-finger ACTION_UP at x 150 counts as a tap. The fake autofocus success must
        // centre the indicator on x 150, with its X at 150 minus half its width, and show the OK
        // drawable.
        activity.gpuImageView.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, 150f));
        Camera camera = camera();
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        ImageView indicator = view(R.id.cam_focus_indicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(150f - indicator.getWidth() / 2, indicator.getX(), 0.5f);
        assertEquals(R.drawable.cam_focus_ok, drawableOf(indicator));
        // the shadow drops the second autoFocus asked from inside the callback, so the cycle ends here
        assertEquals("auto", camera.getParameters().getFocusMode());
    }

    @Test
    public void flashTurnsTheTorchOnAndOff() {
        // Each flash press toggles the torch and the button's selected state.
        click(R.id.cam_flash);
        assertEquals("torch", camera().getParameters().getFlashMode());
        assertTrue(view(R.id.cam_flash).isSelected());
        click(R.id.cam_flash);
        assertEquals("off", camera().getParameters().getFlashMode());
        assertFalse(view(R.id.cam_flash).isSelected());
    }

    @Test
    public void switchOpensTheOtherCamera() {
        // The first press opens the front camera; 2500 ms of idle passes the 2 s debounce, so the
        // second press is not ignored and reopens id 0.
        click(R.id.cam_switch_camera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        idleFor(2500);
        click(R.id.cam_switch_camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void videoModeSwapsShutterAndFocus() {
        // Video mode shows the record button, hides the shutter and sets continuous-video focus;
        // the second press brings back the shutter and continuous-picture focus.
        click(R.id.cam_video_mode);
        assertEquals(View.VISIBLE, view(R.id.cam_record).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.cam_shutter).getVisibility());
        assertEquals("continuous-video", camera().getParameters().getFocusMode());
        click(R.id.cam_video_mode);
        assertEquals(View.VISIBLE, view(R.id.cam_shutter).getVisibility());
        assertEquals("continuous-picture", camera().getParameters().getFocusMode());
    }

    @Test
    public void timerChoiceStartsACountdownThatTicks() throws InterruptedException {
        click(R.id.cam_timer_tab_button);
        LinearLayout row = view(R.id.cam_timer_row);
        assertEquals(View.VISIBLE, row.getVisibility());
        // Child 1 of the timer row is the 3-second choice: its icon becomes selected and the tab
        // shows the 3-second drawable.
        row.getChildAt(1).performClick();
        assertTrue(((LinearLayout) row.getChildAt(1)).getChildAt(0).isSelected());
        assertEquals(R.drawable.cam_timer_3_off, drawableOf(view(R.id.cam_timer_tab_button)));
        click(R.id.cam_shutter);
        assertEquals(View.VISIBLE, view(R.id.cam_countdown_bar).getVisibility());
        assertEquals("00:03", text(R.id.cam_countdown_text));
        // Waits in real time for one tick, from 00:03 to 00:02.
        awaitTick(R.id.cam_countdown_text);
        assertEquals("00:02", text(R.id.cam_countdown_text));
        // Swapped in before the second shutter press, which during the countdown hides the bar and
        // asks for a capture at once.
        CapturingView capture = new CapturingView(activity);
        activity.gpuImageView = capture;
        click(R.id.cam_shutter);
        assertEquals(View.GONE, view(R.id.cam_countdown_bar).getVisibility());
        assertTrue(capture.name != null);
    }

    @Test
    public void shutterSavesThePictureAndTheThumbnailOpensIt() throws Exception {
        CapturingView capture = new CapturingView(activity);
        // The activity reads the public gpuImageView field at capture time, so replacing it routes
        // the save to the CapturingView.
        activity.gpuImageView = capture;
        click(R.id.cam_shutter);
        assertEquals(activity.getString(R.string.app_name), capture.folder);
        // The name is eight digits, an underscore, six digits and .jpg, saved under a folder named
        // after the app.
        assertTrue(capture.name, capture.name.matches("\\d{8}_\\d{6}\\.jpg"));
        File file = new File(appFolder(Environment.DIRECTORY_PICTURES), capture.name);
        assertTrue(file.createNewFile()); // what the GPU view writes
        // Simulates the save finishing; the screen then puts the path first in MediaStore2 and
        // passes it to the media scanner.
        capture.listener.onPictureSaved(Uri.parse("content://media/external/images/media/7"));
        idleFor(10);
        assertEquals(file.getAbsolutePath(), MediaStore2.getInstance().getImagePath(0));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        // With a picture stored, the thumbnail opens the photo viewer on the IMAGE tab.
        click(R.id.cam_thumbnail);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewNCVScreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("IMAGE", viewer.getStringExtra("TabValue"));
    }

    @Test
    public void thumbnailOpensTheGalleryWhenThereIsNoMedia() {
        // No picture or video is stored in this test, so the thumbnail falls back to the gallery.
        click(R.id.cam_thumbnail);
        assertEquals(Gallery2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordingHidesControlsAndStoppingStoresTheVideo() throws InterruptedException {
        click(R.id.cam_video_mode);
        click(R.id.cam_record);
        // Recording hides the controls, disables the thumbnail and has already created the .mp4 in
        // the app's Movies folder.
        assertTrue(activity.isRecording);
        assertEquals(View.INVISIBLE, view(R.id.cam_controls_panel).getVisibility());
        assertFalse(view(R.id.cam_thumbnail).isEnabled());
        File file = activity.recordingFile;
        assertEquals(appFolder(Environment.DIRECTORY_MOVIES), file.getParentFile());
        assertTrue(file.getName(), file.getName().matches("\\d{8}_\\d{6}\\.mp4") && file.exists());
        // The elapsed clock also ticks in real time; after one tick it reads 00:01.
        awaitTick(R.id.cam_elapsed);
        assertEquals("00:01", text(R.id.cam_elapsed));
        assertEquals(View.VISIBLE, view(R.id.cam_recording_dot).getVisibility());
        // Back during a recording only shows a toast, and the screen stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Video recording under processing!", ShadowToast.getTextOfLatestToast());
        // The second record press stops the recording: the video becomes MediaStore2's first entry
        // and is scanned, and the thumbnail and palette panel come back.
        click(R.id.cam_record);
        assertFalse(activity.isRecording);
        assertEquals(file.getAbsolutePath(), MediaStore2.getInstance().getVideoPath(0));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        assertTrue(view(R.id.cam_thumbnail).isEnabled());
        assertEquals(View.VISIBLE, view(R.id.cam_palette_panel).getVisibility());
    }

    @Test
    public void leavingTheScreenWhileRecordingKeepsTheVideo() {
        click(R.id.cam_video_mode);
        click(R.id.cam_record);
        File file = activity.recordingFile;
        // Pausing ends the recording and keeps the file, just as a second record press does.
        controller.pause().resume();
        idleFor(10);
        assertFalse(activity.isRecording);
        assertEquals(file.getAbsolutePath(), MediaStore2.getInstance().getVideoPath(0));
        assertTrue(view(R.id.cam_thumbnail).isEnabled());
    }

    @Test
    public void recordingWithoutAFileTellsSoAndStopsCleanly() throws Exception {
        File folder = appFolder(Environment.DIRECTORY_PICTURES);
        folder.delete();
        // a link to itself where the app's folder would be: no folder can be made there
        java.nio.file.Files.createSymbolicLink(folder.toPath(), folder.toPath());
        // With the link in place, the record press fails with a toast and leaves the screen idle;
        // a second press still neither records nor closes the screen.
        click(R.id.cam_video_mode);
        click(R.id.cam_record);
        assertEquals("Can't create file for record.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isRecording);
        assertTrue(view(R.id.cam_thumbnail).isEnabled());
        click(R.id.cam_record);
        assertFalse(activity.isRecording);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetTurnsTheFlashOffAndTheBarsBack() {
        click(R.id.cam_flash);
        ((SeekBar) view(R.id.cam_alpha_bar)).setProgress(40);
        ((SeekBar) view(R.id.cam_intensity_bar)).setProgress(90);
        // The 3000 ms idle in setup has already passed the reset debounce. Reset turns the torch
        // off, sets the alpha bar to 0 and sets the intensity bar to 50.
        click(R.id.cam_reset);
        assertEquals("off", camera().getParameters().getFlashMode());
        assertEquals(0, ((SeekBar) view(R.id.cam_alpha_bar)).getProgress());
        assertEquals(50, ((SeekBar) view(R.id.cam_intensity_bar)).getProgress());
    }

    @Test
    public void backFinishesAndSettingsOpensTheAppPage() {
        // The settings button opens this app's details page in system settings; back finishes the
        // activity.
        click(R.id.cam_app_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        click(R.id.cam_back);
        assertTrue(activity.isFinishing());
    }

    /** Stands in for the GPU view's capture, which needs GL: it keeps what the screen asked to save. */
    static class CapturingView extends GPUImageView {
        /**
         * These three fields hold the arguments of the last saveToPictures call and stay null
         * until the screen asks to save.
         */
        String folder;
        String name;
        OnPictureSavedListener listener;

        CapturingView(Context context) {
            super(context);
        }

        /**
         * Stores the arguments without calling super, so no file is written and the listener is
         * only called by the test.
         */
        @Override
        public void saveToPictures(String folderName, String fileName, int width, int height, OnPictureSavedListener listener) {
            this.folder = folderName;
            this.name = fileName;
            this.listener = listener;
        }
    }
}
