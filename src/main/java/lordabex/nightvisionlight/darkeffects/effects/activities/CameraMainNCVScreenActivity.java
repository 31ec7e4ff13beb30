/*
 * Runs a full-screen camera screen in which the legacy camera feeds a GPUImageView, and each apply
 * method builds a new GPUImageFilterGroup that ends in a fresh RecorderFilter used for video: a
 * solid tint, a thermal gradient, a two-color gradient, a library effect, a style or the default
 * chain. Taps on tabs and panels change view visibility, record the open panel in four flags and
 * choose the chain. restorePanels and onResume read those flags and the tabs' selected states back
 * to rebuild the same screen. The shutter goes through an optional Timer countdown, then either
 * saves a still through the view or starts or stops a recording. setupPreview, called from
 * onResume, must have created gpuImageView before any apply method other than applyColorFilter
 * runs, because only applyColorFilter creates the view when it is null.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import app.gallery.ColorPalette;
import adapters.EffectsAdapter;
import app.gallery.OnItemClickListener;
import app.gallery.OnPositionListener;
import adapters.PaletteAdapter;
import adapters.SwatchAdapter;

import android.animation.Animator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.camera.AppSettingsKeys;
import app.camera.CameraManager2;
import app.camera.CountdownView;
import app.camera.EffectFactory;
import app.camera.FalseColorFilter;
import app.camera.MediaScanner;
import app.camera.MediaStore2;
import app.surface.RecorderFilter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdProceedCallback;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;
import lordabex.nightvisionlight.darkeffects.effects.colorpicker.ColorPickerDialog;
import lordabex.nightvisionlight.darkeffects.effects.utils.AutoFitPreviewView;

/**
 * Acts as the listener for its own seek bars, button clicks, countdown view, adapter item clicks
 * and effect position picks. Every adapter and view wired in bindViews and bindClickListeners
 * therefore reports back to this one instance, and all state lives in the fields below.
 */
public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.CountdownListener, OnItemClickListener, OnPositionListener {
    /**
     * Holds one degree value per Surface rotation constant, following (90 − rotation in degrees)
     * mod 360. For example, ROTATION_180 gives (90 − 180) mod 360 = 270, and ROTATION_90 gives 0.
     */
    private static final SparseIntArray orientationMap = new SparseIntArray();
    static {
        orientationMap.append(Surface.ROTATION_0, 90);
        orientationMap.append(Surface.ROTATION_90, 0);
        orientationMap.append(Surface.ROTATION_180, 270);
        orientationMap.append(Surface.ROTATION_270, 180);
    }

    // Fragment shader mapping luminance onto a blue-to-yellow-to-red gradient
    private static final String GRADIENT_SHADER = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\n void main()\n{\n    lowp vec3 tc = vec3(1.0, 0.0, 0.0);\n\n    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n    lowp vec3 colors[3];\n    colors[0] = vec3(0.0, 0.0, 1.0);\n    colors[1] = vec3(1.0, 1.0, 0.0);\n    colors[2] = vec3(1.0, 0.0, 0.0);\n    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n    int ix = (lum < 0.5)? 0:1;\n    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n\n    gl_FragColor = vec4(tc, 1.0);\n}";

    private final boolean showHints = true;
    /**
     * Kept so the anonymous listeners can pass the activity to Toast without writing the
     * outer-class this.
     */
    private final Activity activity = this;
    private final MediaActionSound shutterSound = new MediaActionSound();
    private final boolean lockOrientation = false;
    private final boolean simulateCapture = false;
    private final Executor executor = Executors.newCachedThreadPool();

    /**
     * The mode tabs in the effects panel. Their selected flags, not a separate field, record the
     * current mode. onResume and the modes tab handler read those flags to decide which chain to
     * rebuild.
     */
    TextView tabGreen;
    TextView tabOff;
    TextView tabThermalColor;
    TextView tabEffects;
    TextView tabColor2;
    TextView tabThermal;
    TextView modeLabel;
    TextView modesTabLabel;
    TextView colorTabLabel;
    TextView effectsTabLabel;
    TextView timerTabLabel;
    TextView elapsedText;
    TextView countdownText;
    TextView zoomLabel;
    TextView countdownSecondsText;

    /**
     * Effect label N and effect icon N form a pair. markEffect shows icon N and colors label N,
     * and selectEffect passes the pair whose number matches the effect number it applies, not the
     * adapter position.
     */
    TextView effectLabel1;
    TextView effectLabel2;
    TextView effectLabel3;
    TextView effectLabel4;
    TextView effectLabel5;
    TextView effectLabel6;
    TextView effectLabel7;
    TextView effectLabel8;
    TextView effectLabel9;
    TextView effectLabel10;
    TextView effectLabel11;
    TextView effectLabel12;
    TextView effectLabel13;
    TextView effectLabel14;
    TextView effectLabel15;
    TextView effectLabel16;
    TextView effectLabel17;
    TextView effectLabel18;
    TextView effectLabel19;
    ImageView effectIcon1;
    ImageView effectIcon2;
    ImageView effectIcon3;
    ImageView effectIcon4;
    ImageView effectIcon5;
    ImageView effectIcon6;
    ImageView effectIcon7;
    ImageView effectIcon8;
    ImageView effectIcon9;
    ImageView effectIcon10;
    ImageView effectIcon11;
    ImageView effectIcon12;
    ImageView effectIcon13;
    ImageView effectIcon14;
    ImageView effectIcon15;
    ImageView effectIcon16;
    ImageView effectIcon17;
    ImageView effectIcon18;
    ImageView effectIcon19;

    /**
     * Style label N and style icon N form the pair that onClick hands to selectStyle when style N
     * is tapped.
     */
    TextView styleLabel1;
    TextView styleLabel2;
    TextView styleLabel3;
    TextView styleLabel4;
    TextView styleLabel5;
    TextView styleLabel6;
    TextView styleLabel7;
    TextView styleLabel8;
    TextView styleLabel9;
    TextView styleLabel10;
    TextView styleLabel11;
    TextView styleLabel12;
    TextView styleLabel13;
    TextView styleLabel14;
    TextView styleLabel15;
    TextView styleLabel16;
    TextView styleLabel17;
    TextView styleLabel18;
    TextView styleLabel19;
    TextView styleLabel20;
    ImageView styleIcon1;
    ImageView styleIcon2;
    ImageView styleIcon3;
    ImageView styleIcon4;
    ImageView styleIcon5;
    ImageView styleIcon6;
    ImageView styleIcon7;
    ImageView styleIcon8;
    ImageView styleIcon9;
    ImageView styleIcon10;
    ImageView styleIcon11;
    ImageView styleIcon12;
    ImageView styleIcon13;
    ImageView styleIcon14;
    ImageView styleIcon15;
    ImageView styleIcon16;
    ImageView styleIcon17;
    ImageView styleIcon18;
    ImageView styleIcon19;
    ImageView styleIcon20;

    private ImageView backButton;
    ImageView colorPickerButton;
    ImageView recordingDot;
    ImageView focusIndicator;
    CircleImageView thumbnailView;
    ImageView modesTabButton;
    ImageView effectsTabButton;
    ImageView closeColorPanelButton;
    ImageView closeEffectsRowButton;
    ImageView recordingIndicator;
    ImageView adjustButton;
    ImageView toolsButton;
    ImageView shutterButton;
    ImageView videoModeButton;
    ImageView normalButton;
    ImageView flashButton;
    ImageView colorTabButton;
    ImageView recordButton;
    ImageView resetButton;
    ImageView switchCameraButton;
    ImageView timerTabButton;
    /**
     * These are the timer tab images for the chosen countdown length. offDrawable shows while the
     * timer row is open, and onDrawable shows whenever another panel takes over. setupTimerOptions
     * swaps both when a new length is picked.
     */
    private Drawable onDrawable;
    private Drawable offDrawable;

    RelativeLayout controlsPanel;
    RelativeLayout previewContainer;
    RelativeLayout countdownBar;
    RelativeLayout palettePanel;
    RelativeLayout colorPanel;
    LinearLayout modesRow;
    LinearLayout chooserPanel;
    LinearLayout recordingInfoRow;
    LinearLayout effectsRow;
    LinearLayout timerRow;
    HorizontalScrollView effectsScroll;
    View effectsPanel;
    View toolsPanel;
    View adjustPanel;
    View captureOverlay;
    private RecyclerView effectsList;
    RecyclerView paletteRecycler;
    RecyclerView swatchRecyclerA;
    RecyclerView swatchRecyclerB;
    private AutoFitPreviewView previewView;
    VerticalSeekBar intensitySeekBar;
    SeekBar alphaSeekBar;
    SeekBar zoomSeekBar;
    private ProgressDialog loadingDialog;

    /**
     * These three adapters share the paletteColors list, and each has its own list of Booleans. In
     * each list TRUE means not picked, and the single FALSE entry, if any, marks the picked color
     * at the same index.
     */
    PaletteAdapter paletteAdapter;
    SwatchAdapter swatchAdapterA;
    SwatchAdapter swatchAdapterB;
    private EffectsAdapter effectsAdapter;
    /**
     * Loaded from the cam_effect_names array. Its length bounds the search for the adapter's
     * selected position when the effects tab opens.
     */
    private String[] effectNames;
    private AdsUtils adsUtils;
    private CountdownView countdown;

    CameraController cameraController;
    CameraManager2 cameraHelper;
    CameraManager cameraManager;
    private CameraManager cameraService;
    private CaptureRequest.Builder captureRequestBuilder;
    private Handler backgroundHandler;
    private CameraCaptureSession captureSession;

    /**
     * The chain on screen and its adjustable members. Every apply method replaces currentFilter,
     * alphaFilter and recorder together, so code that needs one of them must read the field again
     * after any filter change.
     */
    GPUImageFilter currentFilter;
    GPUImageExposureFilter alphaFilter;
    GPUImageSaturationFilter intensityFilter;
    /**
     * onProgressChanged drives these EffectFactory wrappers. alphaAdjuster is rebuilt with every
     * chain, while intensityAdjuster is built only by applyDefaultFilter. Both are null until such
     * a call, and onProgressChanged checks for that.
     */
    EffectFactory alphaAdjuster;
    EffectFactory intensityAdjuster;
    GPUImageView gpuImageView;
    /**
     * The RecorderFilter at the tail of the current chain. toggleRecording starts and stops
     * whichever instance is current when it runs.
     */
    RecorderFilter recorder;
    File recordingFile;
    OrientationEventListener orientationListener;

    /**
     * Filled from the display metrics in initScreenSize. They set the pixel size of both
     * recordings and saved pictures.
     */
    int screenHeight;
    int screenWidth;
    /**
     * hasFlash comes from the package manager's camera-flash feature. flashOn tracks whether this
     * activity last put the camera in torch mode.
     */
    boolean hasFlash;
    boolean flashOn;
    /**
     * The two Timers are created once in onCreate and cancelled in onDestroy. The tasks are
     * replaced for each countdown or recording, and a null task means that kind of run is not in
     * progress.
     */
    TimerTask elapsedTimerTask;
    TimerTask countdownTask;
    Timer elapsedTimer;
    Timer countdownTimer;

    boolean isInitialized = true;
    /**
     * timerSeconds is the countdown length picked in the timer row, 0 meaning none.
     * remainingSeconds counts down during a run, and elapsedSeconds counts recording time on the
     * Timer thread.
     */
    int timerSeconds = 0;
    int remainingSeconds = 0;
    long elapsedSeconds = 0L;
    /**
     * The Handler is bound to the looper of the thread that constructs the activity, the main
     * thread. This lets hideFocusTask touch focusIndicator directly.
     */
    Handler focusHandler = new Handler();
    Runnable hideFocusTask = new ClearIndicatorTask();
    /**
     * True while the default exposure-saturation chain is the chosen base. The tabOff handler and
     * selectOffTab use it to choose between that chain and the solid tint.
     */
    boolean isDefaultFilter = true;
    /**
     * Picked lists for the palette and the two swatch rows, filled in bindViews with one TRUE per
     * palette color.
     */
    List palettePicked = new ArrayList<>();
    List swatchPickedA = new ArrayList<>();
    List swatchPickedB = new ArrayList<>();
    /**
     * Finger distance from the previous pinch event. handleZoom compares against it to decide
     * whether to step the zoom in or out.
     */
    float lastPinchDistance = 0.0F;
    /**
     * While true, the back key, the thumbnail, the normal, colour, timer and reset buttons, and
     * the modes and effects tabs only show a toast.
     */
    boolean isRecording = false;
    int cameraRotation = 0;
    boolean captureRequested = false;
    /**
     * The effect number last applied through selectEffect, which is the applyEffectFilter argument
     * and not the adapter position. It stays -1 until an effect is applied.
     */
    int lastEffectIndex = -1;
    boolean pendingPanelReset = false;
    private List paletteColors = new ArrayList<>();
    /**
     * Debounce time shared by reset and camera switch, compared with SystemClock.elapsedRealtime.
     */
    private long lastClickTime = 0L;
    /**
     * Components of the solid tint in 0 to 1, starting at opaque pure green. The palette and the
     * colour picker overwrite them.
     */
    private float colorRed = 0.0F;
    private float colorGreen = 1.0F;
    private float colorBlue = 0.0F;
    private float colorAlpha = 1.0F;
    /**
     * Top and bottom colors for the two-color gradient in 0 to 1. The swatch rows overwrite them,
     * and reset sets new values without rebuilding the chain.
     */
    private float topRed = 0.6F;
    private float topGreen = 0.45F;
    private float topBlue = 0.3F;
    private float bottomRed = 1.0F;
    private float bottomGreen = 0.0F;
    private float bottomBlue = 0.0F;
    private float topAlpha = 1.0F;
    private float bottomAlpha = 1.0F;
    /**
     * Decides whether a swatch pick becomes the top or bottom color and which picked list it
     * updates. tabThermalColor sets it true and tabColor2 sets it false.
     */
    private boolean isTopColorSelected = true;
    /**
     * lastMediaPath stays empty until updateThumbnail finds a latest item. While it is empty, a
     * thumbnail tap opens the gallery instead of the viewer.
     */
    private String lastThumbnailPath = null;
    private String lastMediaPath = "";
    /**
     * Each tab that opens a panel sets its own flag and clears the other three. After a recording,
     * restorePanels reopens whichever panel is flagged.
     */
    private boolean timerRowOpen = false;
    private boolean palettePanelOpen = false;
    private boolean effectsPanelOpen = false;
    private boolean effectsListOpen = false;

    /**
     * A camera2 session callback. On success it keeps the session and starts a repeating request
     * built from captureRequestBuilder on backgroundHandler; a configure failure is only logged.
     */
    CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            Log.e("TAG", "onConfigureFailed: createVideoPreview()");
        }

        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            captureSession = session;
            try {
                captureSession.setRepeatingRequest(captureRequestBuilder.build(), null, backgroundHandler);
                if (isRecording) {
                    Log.e("TAG", "onConfigured: Preparing media Recorder");
                }
            } catch (CameraAccessException exception) {
                exception.printStackTrace();
            }
        }
    };

    /**
     * Mirrors flashOn into the button's selected state, so the button's look follows the torch
     * flag.
     */
    private void updateFlashButton() {
        flashButton.setSelected(flashOn);
    }

    /**
     * Writes FLASH_MODE_OFF only when flashOn says the torch is on. Any camera or parameter
     * exception is printed and leaves flashOn unchanged, because the flag is cleared only after
     * setParameters succeeds.
     */
    private void turnOffFlash() {
        try {
            Camera.Parameters p = cameraController.camera.getParameters();
            if (flashOn) {
                String cameraId = cameraManager.getCameraIdList()[0];
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                cameraController.camera.setParameters(p);
                flashOn = false;
                updateFlashButton();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Torch mode keeps the light on during preview, not only at capture. flashOn becomes true only
     * after setParameters returns, so a failure leaves the flag false and prints "Error".
     */
    private void turnOnFlash() {
        try {
            Camera.Parameters p = cameraController.camera.getParameters();
            if (cameraController.cameraId == 1) {
                Toast.makeText(activity, "Front camera dont have flash", Toast.LENGTH_SHORT).show();
            }
            if (!flashOn) {
                String cameraId = cameraManager.getCameraIdList()[0];
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                cameraController.camera.setParameters(p);
                flashOn = true;
                Log.d("flash", "turnOnFlash: Flash is on ");
                updateFlashButton();
            }
        } catch (Exception e) {
            Log.d("flash", "Error");
            e.printStackTrace();
        }
    }

    /**
     * Routes the labels and buttons to onClick, then attaches separate listeners to the mode tabs
     * and to the effects and modes tab buttons. It must run after bindViews, because every field
     * it touches is looked up there, and before the colour tab is clicked in onCreate.
     */
    private void bindClickListeners() {
        effectLabel1.setOnClickListener(this);
        effectLabel2.setOnClickListener(this);
        effectLabel3.setOnClickListener(this);
        effectLabel4.setOnClickListener(this);
        effectLabel5.setOnClickListener(this);
        effectLabel6.setOnClickListener(this);
        effectLabel7.setOnClickListener(this);
        effectLabel8.setOnClickListener(this);
        effectLabel9.setOnClickListener(this);
        effectLabel10.setOnClickListener(this);
        effectLabel11.setOnClickListener(this);
        effectLabel12.setOnClickListener(this);
        effectLabel13.setOnClickListener(this);
        effectLabel14.setOnClickListener(this);
        effectLabel15.setOnClickListener(this);
        effectLabel16.setOnClickListener(this);
        effectLabel17.setOnClickListener(this);
        effectLabel18.setOnClickListener(this);
        effectLabel19.setOnClickListener(this);
        styleLabel1.setOnClickListener(this);
        styleLabel2.setOnClickListener(this);
        styleLabel3.setOnClickListener(this);
        styleLabel4.setOnClickListener(this);
        styleLabel5.setOnClickListener(this);
        styleLabel6.setOnClickListener(this);
        styleLabel7.setOnClickListener(this);
        styleLabel8.setOnClickListener(this);
        styleLabel9.setOnClickListener(this);
        styleLabel10.setOnClickListener(this);
        styleLabel11.setOnClickListener(this);
        styleLabel12.setOnClickListener(this);
        styleLabel13.setOnClickListener(this);
        styleLabel14.setOnClickListener(this);
        styleLabel15.setOnClickListener(this);
        styleLabel16.setOnClickListener(this);
        styleLabel17.setOnClickListener(this);
        styleLabel18.setOnClickListener(this);
        styleLabel19.setOnClickListener(this);
        styleLabel20.setOnClickListener(this);
        toolsButton.setOnClickListener(this);
        adjustButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeColorPanelButton.setOnClickListener(this);
        closeEffectsRowButton.setOnClickListener(this);
        normalButton.setOnClickListener(this);
        shutterButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        colorTabButton.setOnClickListener(this);
        videoModeButton.setOnClickListener(this);
        thumbnailView.setOnClickListener(this);
        normalButton.setSelected(true);
        effectsTabButton.setSelected(false);
        timerTabButton.setOnClickListener(this);
        colorPickerButton.setOnClickListener(this);
        findViewById(R.id.cam_apply_colour).setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);

        // The listener is enabled in onResume when the sensor can report orientation and disabled
        // in onPause. While enabled, it writes cameraRotation.
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    if (orientation < 315 && orientation >= 45) {
                        if (orientation >= 45 && orientation < 135) {
                            cameraRotation = 90;
                        } else if (orientation >= 135 && orientation < 225) {
                            cameraRotation = 0;
                        } else if (orientation >= 225 && orientation < 315) {
                            cameraRotation = 270;
                        }
                    }
                    cameraRotation = 0;
                }
            }
        };
        chooserPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                chooserPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Opens the effects list only when the list is hidden; a tap while it already shows
        // changes nothing. While recording, only a toast appears.
        effectsTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRecording) {
                    Toast.makeText(activity, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                } else if (effectsList.getVisibility() != View.VISIBLE) {
                    highlightTab(effectsTabLabel);
                    if (effectsAdapter != null) {
                        if (effectsAdapter.selectedPosition >= 0) {
                            // The loop applies selectedPosition only when it lies inside
                            // effectNames. A stored position at or past the array's end therefore
                            // applies no effect, though the panels still switch.
                            for (int i = 0; i < effectNames.length; i++) {
                                if (i == effectsAdapter.selectedPosition) {
                                    selectEffect(i);
                                    break;
                                }
                            }
                        } else {
                            // With nothing selected yet, position AppSettingsKeys.defaultPosition
                            // is selected.
                            selectEffect(AppSettingsKeys.defaultPosition);
                        }
                    }
                    // Only effectsListOpen stays true, so restorePanels reopens the list after a
                    // recording ends.
                    timerRowOpen = false;
                    palettePanelOpen = false;
                    effectsPanelOpen = false;
                    effectsListOpen = true;
                    effectsTabButton.setSelected(true);
                    effectsScroll.setVisibility(View.INVISIBLE);
                    effectsRow.setVisibility(View.INVISIBLE);
                    effectsPanel.setVisibility(View.INVISIBLE);
                    effectsList.setVisibility(View.VISIBLE);
                    controlsPanel.setVisibility(View.VISIBLE);
                    toolsPanel.setVisibility(View.INVISIBLE);
                    timerRow.setVisibility(View.INVISIBLE);
                    palettePanel.setVisibility(View.INVISIBLE);
                    colorPanel.setVisibility(View.INVISIBLE);
                    adjustPanel.setVisibility(View.INVISIBLE);
                    timerTabButton.setImageDrawable(onDrawable);
                    adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                    toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                    normalButton.setImageResource(R.drawable.cam_ic_normal_idle);
                    colorTabButton.setImageResource(R.drawable.cam_ic_colour_idle);
                    modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                    effectsTabButton.setImageResource(R.drawable.cam_ic_effects_active);
                }
            }
        });

        // Toggles the effects panel. When the panel shows, a tap hides it together with the
        // controls; otherwise the tap hides every other panel and reapplies the current mode's
        // filter.
        modesTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    Toast.makeText(activity, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                } else {
                    // effectsTabButton is deselected, so a later onResume will not reapply
                    // lastEffectIndex while a mode tab is in use.
                    effectsTabButton.setSelected(false);
                    tabThermalColor.setSelected(true);
                    highlightTab(modesTabLabel);
                    if (effectsPanel.getVisibility() == View.VISIBLE) {
                        modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                        effectsPanel.setVisibility(View.INVISIBLE);
                        controlsPanel.setVisibility(View.INVISIBLE);
                        effectsPanelOpen = false;
                    } else {
                        timerRowOpen = false;
                        palettePanelOpen = false;
                        effectsPanelOpen = true;
                        effectsListOpen = false;
                        effectsScroll.setVisibility(View.INVISIBLE);
                        effectsList.setVisibility(View.INVISIBLE);
                        effectsRow.setVisibility(View.INVISIBLE);
                        controlsPanel.setVisibility(View.VISIBLE);
                        toolsPanel.setVisibility(View.INVISIBLE);
                        timerRow.setVisibility(View.INVISIBLE);
                        palettePanel.setVisibility(View.INVISIBLE);
                        colorPanel.setVisibility(View.INVISIBLE);
                        adjustPanel.setVisibility(View.INVISIBLE);
                        timerTabButton.setImageDrawable(onDrawable);
                        adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                        toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                        normalButton.setImageResource(R.drawable.cam_ic_normal_idle);
                        effectsTabButton.setImageResource(R.drawable.cam_ic_effects_idle);
                        colorTabButton.setImageResource(R.drawable.cam_ic_colour_idle);
                        // Reapplies the selected mode tab's filter by clicking that tab.
                        // tabThermalColor was marked selected a few lines up, so when neither
                        // tabThermal nor tabGreen is selected, the thermal color filter is the one
                        // applied.
                        if (tabThermal.isSelected()) {
                            tabThermal.performClick();
                        } else if (tabGreen.isSelected()) {
                            tabGreen.performClick();
                        } else if (tabThermalColor.isSelected()) {
                            tabThermalColor.performClick();
                        }
                        // Shown after that click, whose handler hides it, so a second tap on this
                        // tab takes the closing branch.
                        effectsPanel.setVisibility(View.VISIBLE);
                        modesTabButton.setImageResource(R.drawable.cam_ic_modes_active);
                    }
                }
            }
        });

        // Every mode tab handler follows the same steps. It gives its own label the picked color
        // and the others the idle color, moves the selection to itself, and deselects the normal
        // and effects buttons. It then hides the panel and applies its chain with keepProgress
        // false, which returns the seek bars to 50 and 0.
        tabThermal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabThermal.setTextColor(getResources().getColor(R.color.cam_tab_picked));
                tabGreen.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabOff.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabThermalColor.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabColor2.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabEffects.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabThermal.setSelected(true);
                tabGreen.setSelected(false);
                tabOff.setSelected(false);
                normalButton.setSelected(false);
                effectsTabButton.setSelected(false);
                tabThermalColor.setSelected(false);
                tabColor2.setSelected(false);
                tabEffects.setSelected(false);
                effectsPanel.setVisibility(View.INVISIBLE);
                controlsPanel.setVisibility(View.VISIBLE);
                modeLabel.setText("A");
                applyThermalFilter(false);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_active);
                colorPanel.setVisibility(View.INVISIBLE);
            }
        });

        // Same steps as tabThermal, labelled B, and building the applyGreenFilter chain instead of
        // the thermal one.
        tabGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabThermal.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabGreen.setTextColor(getResources().getColor(R.color.cam_tab_picked));
                tabOff.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabThermalColor.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabColor2.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabEffects.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabThermal.setSelected(false);
                tabGreen.setSelected(true);
                tabOff.setSelected(false);
                normalButton.setSelected(false);
                effectsTabButton.setSelected(false);
                tabThermalColor.setSelected(false);
                tabColor2.setSelected(false);
                tabEffects.setSelected(false);
                effectsPanel.setVisibility(View.INVISIBLE);
                controlsPanel.setVisibility(View.VISIBLE);
                modeLabel.setText("B");
                applyGreenFilter(false);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_active);
                colorPanel.setVisibility(View.INVISIBLE);
            }
        });

        // Selects the top color for editing and applies the two-color gradient from the stored top
        // and bottom colors. It then shows the colour panel with only the top swatch row.
        tabThermalColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabThermal.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabGreen.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabOff.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabThermalColor.setTextColor(getResources().getColor(R.color.cam_tab_picked));
                tabColor2.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabEffects.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabThermal.setSelected(false);
                tabGreen.setSelected(false);
                tabOff.setSelected(false);
                normalButton.setSelected(false);
                effectsTabButton.setSelected(false);
                tabThermalColor.setSelected(true);
                tabColor2.setSelected(false);
                tabEffects.setSelected(false);
                effectsPanel.setVisibility(View.INVISIBLE);
                controlsPanel.setVisibility(View.VISIBLE);
                modeLabel.setText("Thermal Color");
                // Set before any swatch pick below, so the default pick and later taps in the top
                // row overwrite the top color and list A.
                isTopColorSelected = true;
                // When no swatch is picked yet, one is picked through selectItem with a throwaway
                // view carrying the swatch id, the id that onItemClicked routes to
                // onSwatchColorSelected.
                if (!hasUncheckedItem(swatchPickedA)) {
                    View swatch = new ImageView(CameraMainNCVScreenActivity.this);
                    swatch.setId(R.id.cam_swatch_item);
                    swatchAdapterA.selectItem(AppSettingsKeys.defaultPosition, swatch);
                }
                try {
                    applyThermalColorFilter(false, topAlpha, topRed, topGreen, topBlue, bottomAlpha, bottomRed, bottomGreen, bottomBlue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_active);
                colorPanel.setVisibility(View.VISIBLE);
                swatchRecyclerA.setVisibility(View.VISIBLE);
                swatchRecyclerB.setVisibility(View.GONE);
            }
        });

        // Shows the styles row instead of applying a chain. The style is applied later, when a
        // style label reaches onClick, and the mode label keeps its previous text.
        tabEffects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabThermal.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabGreen.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabOff.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabEffects.setTextColor(getResources().getColor(R.color.cam_tab_picked));
                tabThermalColor.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabColor2.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabThermal.setSelected(false);
                tabGreen.setSelected(false);
                tabOff.setSelected(false);
                normalButton.setSelected(false);
                effectsTabButton.setSelected(false);
                tabEffects.setSelected(true);
                tabThermalColor.setSelected(false);
                tabColor2.setSelected(false);
                effectsPanel.setVisibility(View.INVISIBLE);
                controlsPanel.setVisibility(View.VISIBLE);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_active);
                colorPanel.setVisibility(View.INVISIBLE);
                effectsScroll.setVisibility(View.INVISIBLE);
                effectsList.setVisibility(View.INVISIBLE);
                effectsRow.setVisibility(View.VISIBLE);
                swatchRecyclerA.setVisibility(View.VISIBLE);
                swatchRecyclerB.setVisibility(View.GONE);
            }
        });

        // Does the same as tabThermalColor for the bottom color. With isTopColorSelected false,
        // swatch picks go to the bottom color and list B, and only the bottom swatch row is shown.
        tabColor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabThermal.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabGreen.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabOff.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabColor2.setTextColor(getResources().getColor(R.color.cam_tab_picked));
                tabThermalColor.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabEffects.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabThermal.setSelected(false);
                tabGreen.setSelected(false);
                tabOff.setSelected(false);
                normalButton.setSelected(false);
                tabThermalColor.setSelected(false);
                tabColor2.setSelected(true);
                tabEffects.setSelected(false);
                effectsPanel.setVisibility(View.INVISIBLE);
                controlsPanel.setVisibility(View.VISIBLE);
                modeLabel.setText("Color2");
                isTopColorSelected = false;
                try {
                    applyThermalColorFilter(false, topAlpha, topRed, topGreen, topBlue, bottomAlpha, bottomRed, bottomGreen, bottomBlue);
                } catch (Exception e) {
                }
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_active);
                colorPanel.setVisibility(View.VISIBLE);
                swatchRecyclerA.setVisibility(View.GONE);
                swatchRecyclerB.setVisibility(View.VISIBLE);
            }
        });

        // Turns the mode off and returns to the base chain with keepProgress true, so the seek bar
        // positions carry over. This also hides the controls and colour panels and shows the modes
        // tab as idle.
        tabOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabThermal.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabGreen.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabOff.setTextColor(getResources().getColor(R.color.cam_tab_off_picked));
                tabThermalColor.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabColor2.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                tabEffects.setTextColor(getResources().getColor(R.color.cam_tab_idle));
                controlsPanel.setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                selectOffTab();
                // isDefaultFilter chooses the base chain. It is true after the normal button, and
                // false after a palette, picker or apply-colour choice, which leads to the stored
                // solid tint.
                if (isDefaultFilter) {
                    try {
                        applyDefaultFilter(true);
                    } catch (Exception e) {
                    }
                } else {
                    applyColorFilter(true, colorAlpha, colorRed, colorGreen, colorBlue);
                }
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
            }
        });
    }

    /**
     * Looks up every view, loads the first timer images and builds the three color adapters and
     * the effects adapter. Each picked list is filled before its adapter is created, because each
     * adapter is handed both paletteColors and its picked list.
     */
    private void bindViews() {
        adsUtils = new AdsUtils();
        effectsTabButton = findViewById(R.id.cam_effects_tab_button);
        backButton = findViewById(R.id.cam_back);
        modesTabLabel = findViewById(R.id.cam_modes_tab_label);
        colorTabLabel = findViewById(R.id.cam_colour_tab_label);
        timerTabLabel = findViewById(R.id.cam_timer_tab_label);
        effectsTabLabel = findViewById(R.id.cam_effects_tab_label);
        modesTabButton = findViewById(R.id.cam_modes_tab_button);
        controlsPanel = findViewById(R.id.cam_controls_panel);
        countdownBar = findViewById(R.id.cam_countdown_bar);
        modesRow = findViewById(R.id.cam_modes_row);
        modeLabel = findViewById(R.id.cam_mode_label);
        effectsPanel = findViewById(R.id.cam_effects_panel);
        effectsScroll = findViewById(R.id.cam_effects_scroll);
        effectsList = findViewById(R.id.cam_effects_list);
        effectsRow = findViewById(R.id.cam_styles_row);
        previewView = findViewById(R.id.cam_preview);
        tabThermal = findViewById(R.id.cam_tab_a);
        tabGreen = findViewById(R.id.cam_tab_b);
        tabThermalColor = findViewById(R.id.cam_tab_top_colour);
        tabEffects = findViewById(R.id.cam_tab_styles);
        tabColor2 = findViewById(R.id.cam_tab_bottom_colour);
        tabOff = findViewById(R.id.cam_tab_off);
        countdownText = findViewById(R.id.cam_countdown_text);
        countdownSecondsText = findViewById(R.id.cam_countdown_seconds);
        elapsedText = findViewById(R.id.cam_elapsed);
        recordingIndicator = findViewById(R.id.cam_recording_indicator);
        recordingInfoRow = findViewById(R.id.cam_recording_row);
        captureOverlay = findViewById(R.id.cam_capture_overlay);
        previewContainer = findViewById(R.id.cam_preview_container);
        palettePanel = findViewById(R.id.cam_palette_panel);
        colorPanel = findViewById(R.id.cam_colour_panel);
        chooserPanel = findViewById(R.id.cam_chooser_panel);
        focusIndicator = findViewById(R.id.cam_focus_indicator);
        flashButton = findViewById(R.id.cam_flash);
        closeColorPanelButton = findViewById(R.id.cam_close_colour_panel);
        closeEffectsRowButton = findViewById(R.id.cam_close_styles_row);
        normalButton = findViewById(R.id.cam_normal_button);
        shutterButton = findViewById(R.id.cam_shutter);
        recordButton = findViewById(R.id.cam_record);
        colorTabButton = findViewById(R.id.cam_colour_tab_button);
        colorPickerButton = findViewById(R.id.cam_colour_picker);
        videoModeButton = findViewById(R.id.cam_video_mode);
        thumbnailView = findViewById(R.id.cam_thumbnail);
        resetButton = findViewById(R.id.cam_reset);
        recordingDot = findViewById(R.id.cam_recording_dot);
        timerTabButton = findViewById(R.id.cam_timer_tab_button);
        timerRow = findViewById(R.id.cam_timer_row);
        zoomSeekBar = findViewById(R.id.cam_zoom_bar);
        toolsPanel = findViewById(R.id.cam_tools_panel);
        adjustPanel = findViewById(R.id.cam_adjust_panel);
        zoomLabel = findViewById(R.id.cam_zoom_label);
        alphaSeekBar = findViewById(R.id.cam_alpha_bar);
        intensitySeekBar = findViewById(R.id.cam_intensity_bar);
        switchCameraButton = findViewById(R.id.cam_switch_camera);
        adjustButton = findViewById(R.id.cam_adjust_button);
        toolsButton = findViewById(R.id.cam_tools_button);
        onDrawable = ContextCompat.getDrawable(this, R.drawable.cam_timer_0_on);
        offDrawable = ContextCompat.getDrawable(this, R.drawable.cam_timer_default_off);
        paletteRecycler = findViewById(R.id.cam_palette_list);
        swatchRecyclerA = findViewById(R.id.cam_swatches_top);
        swatchRecyclerB = findViewById(R.id.cam_swatches_bottom);
        paletteRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        swatchRecyclerA.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        swatchRecyclerB.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Ads Loading...");
        // Every picked list gets one TRUE per palette color, so all colors start unpicked and
        // every list shares paletteColors' indexing. A click at position p later reads
        // paletteColors.get(p).
        paletteColors.clear();
        paletteColors = ColorPalette.buildColorPalette();
        for (int i = 0; i < paletteColors.size(); i++) {
            palettePicked.add(i, Boolean.TRUE);
            swatchPickedA.add(i, Boolean.TRUE);
            swatchPickedB.add(i, Boolean.TRUE);
        }
        // All three adapters report to this activity, and onItemClicked tells the palette from the
        // swatch rows by the clicked view's id.
        paletteAdapter = new PaletteAdapter(this, paletteColors, palettePicked);
        paletteAdapter.setOnItemClickListener(this);
        paletteRecycler.setAdapter(paletteAdapter);
        swatchAdapterA = new SwatchAdapter(this, paletteColors, swatchPickedA);
        swatchAdapterA.setOnItemClickListener(this);
        swatchRecyclerA.setAdapter(swatchAdapterA);
        swatchAdapterB = new SwatchAdapter(this, paletteColors, swatchPickedB);
        swatchAdapterB.setOnItemClickListener(this);
        swatchRecyclerB.setAdapter(swatchAdapterB);
        effectNames = getResources().getStringArray(R.array.cam_effect_names);
        effectsAdapter = new EffectsAdapter(this, effectNames, this);
        effectsList.setAdapter(effectsAdapter);
        Log.w("msg", "drawingEffectsItemListAdapter: " + effectNames);
        effectLabel1 = findViewById(R.id.cam_effect_label_1);
        effectLabel2 = findViewById(R.id.cam_effect_label_2);
        effectLabel3 = findViewById(R.id.cam_effect_label_3);
        effectLabel4 = findViewById(R.id.cam_effect_label_4);
        effectLabel5 = findViewById(R.id.cam_effect_label_5);
        effectLabel6 = findViewById(R.id.cam_effect_label_6);
        effectLabel7 = findViewById(R.id.cam_effect_label_7);
        effectLabel8 = findViewById(R.id.cam_effect_label_8);
        effectLabel9 = findViewById(R.id.cam_effect_label_9);
        effectLabel10 = findViewById(R.id.cam_effect_label_10);
        effectLabel11 = findViewById(R.id.cam_effect_label_11);
        effectLabel12 = findViewById(R.id.cam_effect_label_12);
        effectLabel13 = findViewById(R.id.cam_effect_label_13);
        effectLabel14 = findViewById(R.id.cam_effect_label_14);
        effectLabel15 = findViewById(R.id.cam_effect_label_15);
        effectLabel16 = findViewById(R.id.cam_effect_label_16);
        effectLabel17 = findViewById(R.id.cam_effect_label_17);
        effectLabel18 = findViewById(R.id.cam_effect_label_18);
        effectLabel19 = findViewById(R.id.cam_effect_label_19);
        effectIcon1 = findViewById(R.id.cam_effect_icon_1);
        effectIcon2 = findViewById(R.id.cam_effect_icon_2);
        effectIcon3 = findViewById(R.id.cam_effect_icon_3);
        effectIcon4 = findViewById(R.id.cam_effect_icon_4);
        effectIcon5 = findViewById(R.id.cam_effect_icon_5);
        effectIcon6 = findViewById(R.id.cam_effect_icon_6);
        effectIcon7 = findViewById(R.id.cam_effect_icon_7);
        effectIcon8 = findViewById(R.id.cam_effect_icon_8);
        effectIcon9 = findViewById(R.id.cam_effect_icon_9);
        effectIcon10 = findViewById(R.id.cam_effect_icon_10);
        effectIcon11 = findViewById(R.id.cam_effect_icon_11);
        effectIcon12 = findViewById(R.id.cam_effect_icon_12);
        effectIcon13 = findViewById(R.id.cam_effect_icon_13);
        effectIcon14 = findViewById(R.id.cam_effect_icon_14);
        effectIcon15 = findViewById(R.id.cam_effect_icon_15);
        effectIcon16 = findViewById(R.id.cam_effect_icon_16);
        effectIcon17 = findViewById(R.id.cam_effect_icon_17);
        effectIcon18 = findViewById(R.id.cam_effect_icon_18);
        effectIcon19 = findViewById(R.id.cam_effect_icon_19);
        styleLabel1 = findViewById(R.id.cam_style_label_1);
        styleLabel2 = findViewById(R.id.cam_style_label_2);
        styleLabel3 = findViewById(R.id.cam_style_label_3);
        styleLabel4 = findViewById(R.id.cam_style_label_4);
        styleLabel5 = findViewById(R.id.cam_style_label_5);
        styleLabel6 = findViewById(R.id.cam_style_label_6);
        styleLabel7 = findViewById(R.id.cam_style_label_7);
        styleLabel8 = findViewById(R.id.cam_style_label_8);
        styleLabel9 = findViewById(R.id.cam_style_label_9);
        styleLabel10 = findViewById(R.id.cam_style_label_10);
        styleLabel11 = findViewById(R.id.cam_style_label_11);
        styleLabel12 = findViewById(R.id.cam_style_label_12);
        styleLabel13 = findViewById(R.id.cam_style_label_13);
        styleLabel14 = findViewById(R.id.cam_style_label_14);
        styleLabel15 = findViewById(R.id.cam_style_label_15);
        styleLabel16 = findViewById(R.id.cam_style_label_16);
        styleLabel17 = findViewById(R.id.cam_style_label_17);
        styleLabel18 = findViewById(R.id.cam_style_label_18);
        styleLabel19 = findViewById(R.id.cam_style_label_19);
        styleLabel20 = findViewById(R.id.cam_style_label_20);
        styleIcon1 = findViewById(R.id.cam_style_icon_1);
        styleIcon2 = findViewById(R.id.cam_style_icon_2);
        styleIcon3 = findViewById(R.id.cam_style_icon_3);
        styleIcon4 = findViewById(R.id.cam_style_icon_4);
        styleIcon5 = findViewById(R.id.cam_style_icon_5);
        styleIcon6 = findViewById(R.id.cam_style_icon_6);
        styleIcon7 = findViewById(R.id.cam_style_icon_7);
        styleIcon8 = findViewById(R.id.cam_style_icon_8);
        styleIcon9 = findViewById(R.id.cam_style_icon_9);
        styleIcon10 = findViewById(R.id.cam_style_icon_10);
        styleIcon11 = findViewById(R.id.cam_style_icon_11);
        styleIcon12 = findViewById(R.id.cam_style_icon_12);
        styleIcon13 = findViewById(R.id.cam_style_icon_13);
        styleIcon14 = findViewById(R.id.cam_style_icon_14);
        styleIcon15 = findViewById(R.id.cam_style_icon_15);
        styleIcon16 = findViewById(R.id.cam_style_icon_16);
        styleIcon17 = findViewById(R.id.cam_style_icon_17);
        styleIcon18 = findViewById(R.id.cam_style_icon_18);
        styleIcon19 = findViewById(R.id.cam_style_icon_19);
        styleIcon20 = findViewById(R.id.cam_style_icon_20);
    }

    /**
     * Hides all twenty style icons and sets all style labels to the idle color, so markStyle can
     * then mark exactly one pair.
     */
    private void resetStyleLabels() {
        styleIcon1.setVisibility(View.INVISIBLE);
        styleIcon2.setVisibility(View.INVISIBLE);
        styleIcon3.setVisibility(View.INVISIBLE);
        styleIcon4.setVisibility(View.INVISIBLE);
        styleIcon5.setVisibility(View.INVISIBLE);
        styleIcon6.setVisibility(View.INVISIBLE);
        styleIcon7.setVisibility(View.INVISIBLE);
        styleIcon8.setVisibility(View.INVISIBLE);
        styleIcon9.setVisibility(View.INVISIBLE);
        styleIcon10.setVisibility(View.INVISIBLE);
        styleIcon11.setVisibility(View.INVISIBLE);
        styleIcon12.setVisibility(View.INVISIBLE);
        styleIcon13.setVisibility(View.INVISIBLE);
        styleIcon14.setVisibility(View.INVISIBLE);
        styleIcon15.setVisibility(View.INVISIBLE);
        styleIcon16.setVisibility(View.INVISIBLE);
        styleIcon17.setVisibility(View.INVISIBLE);
        styleIcon18.setVisibility(View.INVISIBLE);
        styleIcon19.setVisibility(View.INVISIBLE);
        styleIcon20.setVisibility(View.INVISIBLE);
        styleLabel1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel13.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel14.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel15.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel16.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel17.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel18.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel19.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        styleLabel20.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
    }

    /**
     * Hides all nineteen effect icons and idles their labels, so markEffect leaves a single pair
     * highlighted.
     */
    private void resetEffectLabels() {
        effectIcon1.setVisibility(View.INVISIBLE);
        effectIcon2.setVisibility(View.INVISIBLE);
        effectIcon3.setVisibility(View.INVISIBLE);
        effectIcon4.setVisibility(View.INVISIBLE);
        effectIcon5.setVisibility(View.INVISIBLE);
        effectIcon6.setVisibility(View.INVISIBLE);
        effectIcon7.setVisibility(View.INVISIBLE);
        effectIcon8.setVisibility(View.INVISIBLE);
        effectIcon9.setVisibility(View.INVISIBLE);
        effectIcon10.setVisibility(View.INVISIBLE);
        effectIcon11.setVisibility(View.INVISIBLE);
        effectIcon12.setVisibility(View.INVISIBLE);
        effectIcon13.setVisibility(View.INVISIBLE);
        effectIcon14.setVisibility(View.INVISIBLE);
        effectIcon15.setVisibility(View.INVISIBLE);
        effectIcon16.setVisibility(View.INVISIBLE);
        effectIcon17.setVisibility(View.INVISIBLE);
        effectIcon18.setVisibility(View.INVISIBLE);
        effectIcon19.setVisibility(View.INVISIBLE);
        effectLabel1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel13.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel14.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel15.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel16.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel17.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel18.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
        effectLabel19.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_idle));
    }

    /**
     * Called in onCreate after the bars were set to 50 and 0, so those first setProgress calls
     * reach no listener and no adjuster.
     */
    private void setupSeekBars() {
        zoomSeekBar.setOnSeekBarChangeListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        intensitySeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * The record button's visibility stands for video mode: setVideoFocusMode shows it and
     * setPhotoFocusMode hides it. This check therefore decides between toggling a recording and
     * saving a still.
     */
    private void captureOrRecord() {
        if (recordButton.getVisibility() == View.VISIBLE) {
            captureRequested = false;
            toggleRecording();
        } else {
            takePicture();
        }
    }

    /**
     * Tags the timer row's children 1, 2 and onward in child order, because i is incremented
     * before setTag. Each child gets a handler that highlights it and sets the countdown length.
     * For example, the third child has tag 3, which picks 10 seconds and the matching pair of
     * images.
     */
    private void setupTimerOptions() {
        int i = 0;
        // Only the row's first option starts selected, matching the zero-second default of
        // timerSeconds.
        timerRow.getChildAt(0).setSelected(true);
        while (i < timerRow.getChildCount()) {
            View childAt = timerRow.getChildAt(i);
            i++;
            childAt.setTag(Integer.valueOf(i));
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < timerRow.getChildCount(); j++) {
                        // Every child of timerRow must be a LinearLayout with at least two
                        // children; otherwise the cast or getChildAt(1) fails.
                        ViewGroup child = (LinearLayout) timerRow.getChildAt(j);
                        child.getChildAt(0).setSelected(false);
                        child.getChildAt(1).setSelected(false);
                    }
                    ViewGroup group = (LinearLayout) view;
                    group.getChildAt(0).setSelected(true);
                    group.getChildAt(1).setSelected(true);
                    // Tags 1 to 7 map to 0, 3, 10, 15, 20, 25 and 30 seconds. A higher tag changes
                    // only the highlight and keeps the previous length and images.
                    switch ((Integer) view.getTag()) {
                        case 1:
                            onDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_0_on);
                            offDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_0_off);
                            timerTabButton.setImageDrawable(offDrawable);
                            timerSeconds = 0;
                            return;
                        case 2:
                            onDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_3_on);
                            offDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_3_off);
                            timerTabButton.setImageDrawable(offDrawable);
                            timerSeconds = 3;
                            return;
                        case 3:
                            onDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_10_on);
                            offDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_10_off);
                            timerTabButton.setImageDrawable(offDrawable);
                            timerSeconds = 10;
                            return;
                        case 4:
                            onDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_15_on);
                            offDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_15_off);
                            timerTabButton.setImageDrawable(offDrawable);
                            timerSeconds = 15;
                            return;
                        case 5:
                            onDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_20_on);
                            offDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_20_off);
                            timerTabButton.setImageDrawable(offDrawable);
                            timerSeconds = 20;
                            return;
                        case 6:
                            onDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_25_on);
                            offDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_25_off);
                            timerTabButton.setImageDrawable(offDrawable);
                            timerSeconds = 25;
                            return;
                        case 7:
                            onDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_30_on);
                            offDrawable = ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, R.drawable.cam_timer_30_off);
                            timerTabButton.setImageDrawable(offDrawable);
                            timerSeconds = 30;
                            return;
                        default:
                            return;
                    }
                }
            });
        }
    }

    /**
     * While recording, a tap stops the recording at once. While a countdown runs, a tap cancels it
     * and captures now. With timerSeconds above 0, a tap starts a countdown whose end calls
     * captureOrRecord; otherwise it captures immediately.
     */
    private void onShutterClick() {
        if (isRecording) {
            captureOrRecord();
        } else if (countdownTask != null) {
            stopCountdown();
            captureOrRecord();
        } else if (timerSeconds > 0) {
            startCountdown();
        } else {
            captureOrRecord();
        }
    }

    /**
     * Switches the screen to photo mode. The shutter shows, the record button and recording
     * readouts hide, and the camera gets continuous-picture focus where supported.
     */
    private void setPhotoFocusMode() {
        shutterButton.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.INVISIBLE);
        cameraController.setPictureFocus();
        elapsedText.setVisibility(View.GONE);
        recordingInfoRow.setVisibility(View.GONE);
        recordingIndicator.setVisibility(View.GONE);
    }

    /**
     * Switches the screen to video mode. The record button and recording readouts show, the
     * shutter hides, and the camera gets continuous-video focus where supported.
     */
    private void setVideoFocusMode() {
        shutterButton.setVisibility(View.INVISIBLE);
        recordButton.setVisibility(View.VISIBLE);
        cameraController.setVideoFocus();
        elapsedText.setVisibility(View.VISIBLE);
        recordingInfoRow.setVisibility(View.VISIBLE);
        recordingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Marks tabOff as current; the normal button shows as selected only while the default chain
     * is active.
     */
    private void selectOffTab() {
        tabColor2.setSelected(false);
        tabOff.setSelected(true);
        effectsPanel.setVisibility(View.INVISIBLE);
        modeLabel.setText("OFF");
        normalButton.setSelected(isDefaultFilter);
    }

    /**
     * Loads the newest item's Uri from MediaStore2 into the thumbnail, taking photos through
     * getLatestUri and other items through getLatestMediaUri(fromVideo). It stores the latest
     * path, which the thumbnail click uses to pick a viewer.
     */
    private void updateThumbnail(boolean animate, boolean fromVideo, boolean isPhoto) {
        String thumbnailPath;
        if (isPhoto) {
            thumbnailPath = MediaStore2.getInstance().getLatestUri();
        } else {
            thumbnailPath = MediaStore2.getInstance().getLatestMediaUri(fromVideo);
        }
        String mediaPath = MediaStore2.getInstance().getLatestPath();
        lastThumbnailPath = thumbnailPath;
        lastMediaPath = mediaPath;
        Glide.with(this).load(thumbnailPath).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.d("Glide", "onLoadFailed: " + e.getMessage());
                // Returning false from both callbacks leaves Glide to deliver the result to
                // thumbnailView as usual. The listener only adds logging.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return onDrawableReady(resource, model, target, dataSource, isFirstResource);
            }

            public boolean onDrawableReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Log.d("Glide", "onResourceReady: " + drawable.toString());
                return false;
            }
        }).into(thumbnailView);
        // With animate set, the capture overlay rises to full alpha over 200 ms, giving a brief
        // flash over the preview.
        if (animate) {
            captureOverlay.animate().alpha(1.0F).setDuration(200L).setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Resetting to 0 when the fade ends makes each capture a one-off flash and
                    // lets the next animation start from transparent.
                    captureOverlay.setAlpha(0.0F);
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}

                @Override
                public void onAnimationStart(Animator animator) {}
            }).start();
        }
    }

    /**
     * Returns the Euclidean distance between pointers 0 and 1; for example, dx 30 and dy 40 give
     * 50. The event must carry at least two pointers.
     */
    private float getFingerSpacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Type 1 gives Pictures/<app name>/<timestamp>.jpg, type 2 gives Movies/<app
     * name>/<timestamp>.mp4, and any other type gives null.
     */
    private File getOutputMediaFile(int type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        // The Pictures folder is created first for both types. A failure there returns null even
        // when a video file was asked for.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            return null;
        }
        // Names have one-second resolution, so two files of the same type made within the same
        // second get the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(dir.getPath() + File.separator + timeStamp + ".jpg");
        } else {
            if (type != 2) {
                return null;
            }
            File movieDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    getString(R.string.app_name));
            if (!movieDir.exists()) {
                movieDir.mkdirs();
            }
            mediaFile = new File(movieDir.getPath() + File.separator + timeStamp + ".mp4");
        }
        return mediaFile;
    }

    private int getTimerSeconds() {
        return timerSeconds;
    }

    /**
     * Moves the zoom by one step per move event, bounded by 0 and getMaxZoom. For example, with
     * zoom 5, maximum 30 and the finger spacing growing from 200 to 210, the zoom becomes 6. Equal
     * spacing leaves it unchanged.
     */
    private void handleZoom(MotionEvent event, Camera.Parameters parameters) {
        int maxZoom = parameters.getMaxZoom();
        int zoom = parameters.getZoom();
        float spacing = getFingerSpacing(event);
        // A shrinking spacing at zoom 0, or a growing one at the maximum, still writes the
        // unchanged zoom back below.
        if (spacing > lastPinchDistance) {
            if (zoom < maxZoom) {
                zoom++;
            }
        } else if (spacing < lastPinchDistance && zoom > 0) {
            zoom--;
        }
        lastPinchDistance = spacing;
        parameters.setZoom(zoom);
        cameraController.camera.setParameters(parameters);
    }

    /**
     * This activity is the countdown view's listener. onCountdownFinished is empty, so the capture
     * at the end of a run comes from countdownTask in startCountdown.
     */
    private void setupCountdown() {
        countdown = new CountdownView(countdownSecondsText, 10);
        countdown.setListener(this);
    }

    /**
     * Reports whether any entry is FALSE, which in these lists marks a picked color. For example,
     * [TRUE, FALSE, TRUE] gives true, while a null, empty or all-TRUE list gives false.
     */
    private boolean hasUncheckedItem(List list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!(Boolean) list.get(i)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stopping ends the recorder, records and shows the file, unlocks the controls and restarts
     * the preview through onResume, which builds a new chain and recorder. Starting hides all
     * panels, opens an mp4 file and locks the controls that would change the camera, the mode or
     * the screen.
     */
    private void toggleRecording() {
        if (isRecording) {
            // Cleared first, so restorePanels and the modesTabButton click it may trigger are not
            // blocked by the recording guard.
            isRecording = false;
            // The torch goes off whenever a recording ends, and flashOn becomes false with it.
            turnOffFlash();
            // The recorder stops first, before the file is registered with MediaStore2,
            // the camera is released and the file is scanned.
            recorder.stopRecording();
            MediaStore2.getInstance().addVideo(recordingFile);
            // A second, unanimated thumbnail refresh runs 500 ms later on the main thread. By then
            // the camera restart and the media scan below have been started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateThumbnail(false, true, false);
                }
            }, 500L);
            updateThumbnail(true, true, false);
            stopElapsedTimer();
            resetButton.setVisibility(View.VISIBLE);
            thumbnailView.setEnabled(true);
            normalButton.setEnabled(true);
            videoModeButton.setEnabled(true);
            switchCameraButton.setEnabled(true);
            modesTabButton.setEnabled(true);
            // The camera is released and the old view removed before onResume, because
            // setupPreview adds a new GPUImageView at index 0. Without this, two views would stack
            // in previewContainer.
            cameraController.stop();
            previewContainer.removeView(gpuImageView);
            // isRecording is already false here, so this onResume does not call toggleRecording
            // again.
            onResume();
            MediaScanner.scanFile(recordingFile, this);
            restorePanels();
        } else {
            // Set before the file is created, so the panel guards apply at once. The failure
            // branch below clears it again.
            isRecording = true;
            controlsPanel.setVisibility(View.INVISIBLE);
            timerRow.setVisibility(View.INVISIBLE);
            adjustPanel.setVisibility(View.INVISIBLE);
            toolsPanel.setVisibility(View.INVISIBLE);
            palettePanel.setVisibility(View.INVISIBLE);
            colorPanel.setVisibility(View.INVISIBLE);
            effectsPanel.setVisibility(View.INVISIBLE);
            effectsRow.setVisibility(View.INVISIBLE);
            timerTabButton.setImageDrawable(onDrawable);
            adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
            toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
            modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
            normalButton.setImageResource(R.drawable.cam_ic_normal_idle);
            effectsTabButton.setImageResource(R.drawable.cam_ic_effects_idle);
            colorTabButton.setImageResource(R.drawable.cam_ic_colour_idle);
            // The recording is sized to the full screen from initScreenSize and is written by
            // whichever RecorderFilter ends the current chain.
            File file = getOutputMediaFile(2);
            recordingFile = file;
            if (file != null) {
                recorder.startRecording(file.getAbsolutePath(), screenWidth, screenHeight);
            } else {
                // Nothing is recorded: the screen leaves the recording state it entered above.
                Toast.makeText(this, "Can't create file for record.", Toast.LENGTH_SHORT).show();
                isRecording = false;
                restorePanels();
                return;
            }
            // These controls stay disabled until the stop branch enables them again. The switch
            // camera button is hidden by startElapsedTimer, not here.
            resetButton.setVisibility(View.GONE);
            thumbnailView.setEnabled(false);
            normalButton.setEnabled(false);
            videoModeButton.setEnabled(false);
            switchCameraButton.setEnabled(false);
            modesTabButton.setEnabled(false);
            startElapsedTimer();
        }
    }

    /**
     * Brings back the one panel recorded in the four open flags after a recording ends.
     * controlsPanel is shown in every case, even when no flag is set.
     */
    private void restorePanels() {
        controlsPanel.setVisibility(View.VISIBLE);
        // The timer tab shows offDrawable while its row is open, matching what the timer tab click
        // sets.
        if (timerRowOpen) {
            timerTabButton.setImageDrawable(offDrawable);
            timerRow.setVisibility(View.VISIBLE);
        }
        if (palettePanelOpen) {
            colorTabButton.setImageResource(R.drawable.cam_ic_colour_active);
            palettePanel.setVisibility(View.VISIBLE);
        }
        if (effectsPanelOpen) {
            modesTabButton.setImageResource(R.drawable.cam_ic_modes_active);
            effectsPanel.setVisibility(View.INVISIBLE);
            // The effects panel was hidden on the line above, so this performClick takes the
            // opening branch of the modesTabButton handler and reapplies the selected mode tab's filter.
            // isRecording is already false when restorePanels runs, so the recording guard does
            // not block it.
            modesTabButton.performClick();
        }
        if (effectsListOpen) {
            effectsTabButton.setImageResource(R.drawable.cam_ic_effects_active);
            effectsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the tapped palette color as the single pick, clears isDefaultFilter and the normal
     * button's selection, and applies the new solid tint with keepProgress true.
     */
    private void onPaletteColorSelected(int position) {
        // The previous pick is cleared first, so the list keeps at most one FALSE entry. Picking
        // the same color twice leaves it picked.
        for (int i = 0; i < palettePicked.size(); i++) {
            if (!(Boolean) palettePicked.get(i)) {
                palettePicked.set(i, Boolean.TRUE);
                break;
            }
        }
        palettePicked.set(position, Boolean.FALSE);
        paletteAdapter.notifyDataSetChanged();
        isDefaultFilter = false;
        normalButton.setSelected(false);
        int color = (Integer) paletteColors.get(position);
        Log.d("Alpha", Integer.toString(Color.alpha(color)));
        Log.d("Red", Integer.toString(Color.red(color)));
        Log.d("Green", Integer.toString(Color.green(color)));
        Log.d("Blue", Integer.toString(Color.blue(color)));
        Log.d("Pure Hex", Integer.toHexString(color));
        Log.d("#Hex no alpha", String.format("#%06X", Integer.valueOf(0xffffff & color)));
        Log.d("#Hex with alpha", String.format("#%08X", Integer.valueOf(color)));
        // Channels are divided by 255 into 0 to 1. For 0xFF3366CC: alpha 255 gives 1.0, red 0x33 =
        // 51 gives 0.2, green 0x66 = 102 gives 0.4, and blue 0xCC = 204 gives 0.8.
        colorAlpha = Color.alpha(color) / 255.0F;
        colorRed = Color.red(color) / 255.0F;
        colorGreen = Color.green(color) / 255.0F;
        colorBlue = Color.blue(color) / 255.0F;
        Log.e("a", " " + colorAlpha);
        Log.e("#r", " " + colorRed);
        Log.e("#g", " " + colorGreen);
        Log.e("#b", " " + colorBlue);
        applyColorFilter(true, colorAlpha, colorRed, colorGreen, colorBlue);
        selectOffTab();
    }

    /**
     * Tints the preview with a monochrome filter at full intensity in the given color. It is the
     * one apply method that creates gpuImageView when it is missing, so it can run before
     * setupPreview has added a view.
     */
    private void applyColorFilter(boolean keepProgress, float alpha, float red, float green, float blue) {
        // Every apply method hides chooserPanel first, so building any chain also closes that
        // panel.
        chooserPanel.setVisibility(View.GONE);
        List list = new LinkedList<>();
        list.add(new GPUImageMonochromeFilter(1.0F, new float[]{red, green, blue, alpha}));
        // Most chains end with alphaFilter, a gamma filter at 1.0 and a new recorder, in that order.
        // alphaAdjuster is rebuilt to point at the new alphaFilter, and the recorder field is
        // replaced on every filter change.
        list.add(alphaFilter = new GPUImageExposureFilter(0.0F));
        list.add(new GPUImageGammaFilter(1.0F));
        list.add(recorder = new RecorderFilter());
        alphaAdjuster = new EffectFactory(alphaFilter);
        currentFilter = new GPUImageFilterGroup(list);
        // A view created here is not added to previewContainer. setupPreview replaces it with a
        // view that is placed on screen.
        if (gpuImageView == null) {
            gpuImageView = new GPUImageView(this);
        }
        gpuImageView.setFilter(currentFilter);
        applySeekBars(keepProgress);
    }

    // Re-applies the current seek bar positions, or resets them to their defaults
    private void applySeekBars(boolean keepProgress) {
        if (keepProgress) {
            // Replayed with fromUser false, so the new adjusters take the positions the user left.
            // For example, the alpha bar at 30 reaches alphaAdjuster as applyIntensity(3).
            onProgressChanged(intensitySeekBar, intensitySeekBar.getProgress(), false);
            onProgressChanged(alphaSeekBar, alphaSeekBar.getProgress(), false);
            return;
        }
        // Otherwise the bars go back to 50 and 0, the same values that onCreate and reset use.
        intensitySeekBar.setProgress(50);
        alphaSeekBar.setProgress(0);
    }

    /**
     * Applies the same single-pick rule as the palette, kept in list A or list B according to
     * isTopColorSelected. The color's channels over 255 become the top or bottom color, and the
     * gradient is rebuilt with keepProgress false, so the seek bars reset.
     */
    private void onSwatchColorSelected(int position) {
        if (isTopColorSelected) {
            for (int i = 0; i < swatchPickedA.size(); i++) {
                if (!(Boolean) swatchPickedA.get(i)) {
                    swatchPickedA.set(i, Boolean.TRUE);
                    break;
                }
            }
            swatchPickedA.set(position, Boolean.FALSE);
            swatchAdapterA.notifyDataSetChanged();
        } else {
            for (int i = 0; i < swatchPickedB.size(); i++) {
                if (!(Boolean) swatchPickedB.get(i)) {
                    swatchPickedB.set(i, Boolean.TRUE);
                    break;
                }
            }
            swatchPickedB.set(position, Boolean.FALSE);
            swatchAdapterB.notifyDataSetChanged();
        }
        // The swatch rows use the palette's colors, so position p here reads the same entry that
        // position p reads in the palette row.
        int color = (Integer) paletteColors.get(position);
        Log.d("Alpha", Integer.toString(Color.alpha(color)));
        Log.d("Red", Integer.toString(Color.red(color)));
        Log.d("Green", Integer.toString(Color.green(color)));
        Log.d("Blue", Integer.toString(Color.blue(color)));
        Log.d("Pure Hex", Integer.toHexString(color));
        Log.d("#Hex no alpha", String.format("#%06X", Integer.valueOf(0xffffff & color)));
        Log.d("#Hex with alpha", String.format("#%08X", Integer.valueOf(color)));
        if (isTopColorSelected) {
            topAlpha = Color.alpha(color) / 255.0F;
            topRed = Color.red(color) / 255.0F;
            topGreen = Color.green(color) / 255.0F;
            topBlue = Color.blue(color) / 255.0F;
        } else {
            bottomAlpha = Color.alpha(color) / 255.0F;
            bottomRed = Color.red(color) / 255.0F;
            bottomGreen = Color.green(color) / 255.0F;
            bottomBlue = Color.blue(color) / 255.0F;
        }
        Log.e("a", " " + topAlpha);
        Log.e("#r", " " + topRed);
        Log.e("#g", " " + topGreen);
        Log.e("#b", " " + topBlue);
        Log.e("a1", " " + bottomAlpha);
        Log.e("#r1", " " + bottomRed);
        Log.e("#g1", " " + bottomGreen);
        Log.e("#b1", " " + bottomBlue);
        applyThermalColorFilter(false, topAlpha, topRed, topGreen, topBlue, bottomAlpha, bottomRed, bottomGreen, bottomBlue);
    }

    /**
     * Places one library effect, chosen by number, in front of the exposure, gamma and recorder
     * filters. A number outside 1 to 19 adds no effect and leaves just those three.
     */
    private void applyEffectFilter(boolean keepProgress, int effect) {
        chooserPanel.setVisibility(View.GONE);
        List list = new LinkedList<>();
        switch (effect) {
            case 1:
                list.add(new GPUImageSketchFilter());
                break;
            case 2:
                list.add(new GPUImageHalftoneFilter());
                break;
            case 3:
                list.add(new GPUImageSepiaToneFilter());
                break;
            case 4:
                list.add(new GPUImageGrayscaleFilter());
                break;
            case 5:
                list.add(new GPUImageEmbossFilter());
                break;
            case 6:
                list.add(new GPUImageSmoothToonFilter());
                break;
            case 7:
                list.add(new GPUImageSobelEdgeDetectionFilter());
                break;
            case 8:
                list.add(new GPUImageSolarizeFilter());
                break;
            case 9:
                list.add(new GPUImageCrosshatchFilter());
                break;
            case 10:
                list.add(new GPUImageToonFilter());
                break;
            case 11:
                list.add(new GPUImageColorInvertFilter());
                break;
            case 12:
                list.add(new GPUImageCGAColorspaceFilter());
                break;
            case 13:
                list.add(new GPUImageHighlightShadowFilter(0.4F, 0.1F));
                break;
            case 14:
                // The same gradient shader as applyStyleFilter.
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 15: {
                GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
                filter.setPixel(10.0F);
                list.add(filter);
                break;
            }
            case 16:
                list.add(new GPUImageVignetteFilter());
                break;
            case 17: {
                GPUImage3x3ConvolutionFilter filter = new GPUImage3x3ConvolutionFilter();
                // Only entries 0 and 4 of the nine are 1.0, so each output pixel sums the center
                // sample and one corner sample of its 3x3 neighborhood.
                filter.setConvolutionKernel(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F});
                list.add(filter);
                break;
            }
            case 18: {
                GPUImagePosterizeFilter filter = new GPUImagePosterizeFilter();
                // setColorLevels(6) sets the posterize filter to six levels.
                filter.setColorLevels(6);
                list.add(filter);
                break;
            }
            case 19: {
                GPUImageGaussianBlurFilter filter = new GPUImageGaussianBlurFilter();
                filter.setBlurSize(2.0F);
                list.add(filter);
                break;
            }
            // This branch is taken when onResume passes a lastEffectIndex above 19 or when any
            // other unmatched number arrives.
            default:
                break;
        }
        list.add(alphaFilter = new GPUImageExposureFilter(0.0F));
        list.add(new GPUImageGammaFilter(1.0F));
        list.add(recorder = new RecorderFilter());
        alphaAdjuster = new EffectFactory(alphaFilter);
        currentFilter = new GPUImageFilterGroup(list);
        gpuImageView.setFilter(currentFilter);
        applySeekBars(keepProgress);
    }

    /**
     * The base chain has exposure for the alpha bar and saturation for the intensity bar, followed
     * by the recorder.
     */
    private void applyDefaultFilter(boolean keepProgress) {
        chooserPanel.setVisibility(View.GONE);
        List list = new LinkedList<>();
        list.add(alphaFilter = new GPUImageExposureFilter(0.0F));
        // intensityAdjuster is assigned only here, tied to intensitySeekBar. This chain has no gamma
        // entry.
        list.add(intensityFilter = new GPUImageSaturationFilter(1.0F));
        list.add(recorder = new RecorderFilter());
        intensityAdjuster = new EffectFactory(intensityFilter);
        alphaAdjuster = new EffectFactory(alphaFilter);
        currentFilter = new GPUImageFilterGroup(list);
        gpuImageView.setFilter(currentFilter);
        applySeekBars(keepProgress);
    }

    /**
     * Styles 1 through 20 all add the same gradient filter, so the style number only changes which
     * icon and label markStyle highlights.
     */
    private void applyStyleFilter(boolean keepProgress, int style) {
        chooserPanel.setVisibility(View.GONE);
        List list = new LinkedList<>();
        switch (style) {
            case 1:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 2:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 3:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 4:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 5:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 6:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 7:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 8:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 9:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 10:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 11:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 12:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 13:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 14:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 15:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 16:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 17:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 18:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 19:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            case 20:
                list.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GRADIENT_SHADER));
                break;
            // Any other style number leaves just the exposure, gamma and recorder filters.
            default:
                break;
        }
        list.add(alphaFilter = new GPUImageExposureFilter(0.0F));
        list.add(new GPUImageGammaFilter(1.0F));
        list.add(recorder = new RecorderFilter());
        alphaAdjuster = new EffectFactory(alphaFilter);
        currentFilter = new GPUImageFilterGroup(list);
        gpuImageView.setFilter(currentFilter);
        applySeekBars(keepProgress);
    }

    /**
     * Unlike applyThermalFilter and applyThermalColorFilter, this method writes no
     * FALSE_COLOR_FRAGMENT_SHADER. The static field keeps the value that whichever of those two
     * ran last left there.
     */
    private void applyGreenFilter(boolean keepProgress) {
        chooserPanel.setVisibility(View.GONE);
        List list = new LinkedList<>();
        list.add(new FalseColorFilter());
        // This saturation filter starts at 0.0 and, unlike the one in applyDefaultFilter, is not tied to an
        // adjuster.
        list.add(new GPUImageSaturationFilter(0.0F));
        list.add(alphaFilter = new GPUImageExposureFilter(0.0F));
        list.add(new GPUImageGammaFilter(1.0F));
        list.add(recorder = new RecorderFilter());
        alphaAdjuster = new EffectFactory(alphaFilter);
        currentFilter = new GPUImageFilterGroup(list);
        gpuImageView.setFilter(currentFilter);
        applySeekBars(keepProgress);
    }

    /**
     * Builds a two-color gradient from the top and bottom colors. Any exception inside is caught
     * and dropped, so callers see no failure.
     */
    private void applyThermalColorFilter(boolean keepProgress, float topA, float topR, float topG, float topB,
                                         float bottomA, float bottomR, float bottomG, float bottomB) {
        try {
            chooserPanel.setVisibility(View.GONE);
            List list = new LinkedList<>();
            new FalseColorFilter(topR, topG, topB, topA);
            // The static shader is rebuilt from the top color before the FalseColorFilter below is
            // constructed. With the default top color 0.6, 0.45, 0.3 and bottom color 1, 0, 0, the
            // three stops are (0, 0, 0.3), (0.6, 0.45, 0) and (1, 0, 0). The components come from
            // channel/255, so they print in plain decimal form such as 0.6 or 1.0.
            FalseColorFilter.FALSE_COLOR_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\nvoid main()\n{\n    lowp vec3 tc = vec3("
                    + topR + ", " + topG + ", " + topB
                    + ");\n\n    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n    lowp vec3 colors[3];\n    colors[0] = vec3(0.0, 0.0, "
                    + topB + ");\n    colors[1] = vec3(" + topR + ", " + topG + ", 0.0);\n    colors[2] = vec3(" + bottomR
                    + ", " + bottomG + ", " + bottomB + ");\n    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n    int ix = (lum < 0.5)? 0:1;\n    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n\n    gl_FragColor = vec4(tc, 1.0);\n}";
            // topA is the only alpha passed on. bottomA does not reach the filter or the shader.
            list.add(new FalseColorFilter(topR, topG, topB, topA));
            list.add(alphaFilter = new GPUImageExposureFilter(0.0F));
            list.add(new GPUImageGammaFilter(1.0F));
            list.add(recorder = new RecorderFilter());
            alphaAdjuster = new EffectFactory(alphaFilter);
            currentFilter = new GPUImageFilterGroup(list);
            gpuImageView.setFilter(currentFilter);
            applySeekBars(keepProgress);
        } catch (Exception e) {
        }
    }

    /**
     * Writes the fixed blue, yellow and red gradient into the shared shader before building the
     * filter. This replaces any two-color shader that applyThermalColorFilter left.
     */
    private void applyThermalFilter(boolean keepProgress) {
        chooserPanel.setVisibility(View.GONE);
        List list = new LinkedList<>();
        // The stops are blue, yellow and red. Luminance is the mean of r, g and b. Below 0.5 the
        // shader blends blue to yellow with t = lum/0.5; otherwise it blends yellow to red with t
        // = (lum - 0.5)/0.5. So lum 0.25 gives (0.5, 0.5, 0.5) and lum 0.75 gives (1, 0.5, 0). The
        // static field stays set for later FalseColorFilter constructions.
        FalseColorFilter.FALSE_COLOR_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\nvoid main()\n{\n    lowp vec3 tc = vec3(1.0, 0.0, 0.0);\n\n    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n    lowp vec3 colors[3];\n    colors[0] = vec3(0.0, 0.0, 1.0);\n    colors[1] = vec3(1.0, 1.0, 0.0);\n    colors[2] = vec3(1.0, 0.0, 0.0);\n    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n    int ix = (lum < 0.5)? 0:1;\n    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n\n    gl_FragColor = vec4(tc, 1.0);\n}";
        list.add(new FalseColorFilter());
        list.add(alphaFilter = new GPUImageExposureFilter(0.0F));
        list.add(new GPUImageGammaFilter(1.0F));
        list.add(recorder = new RecorderFilter());
        alphaAdjuster = new EffectFactory(alphaFilter);
        currentFilter = new GPUImageFilterGroup(list);
        gpuImageView.setFilter(currentFilter);
        applySeekBars(keepProgress);
    }

    /**
     * Sets all four bottom tab labels to idle and then highlights the given one, so exactly one
     * label stands out.
     */
    private void highlightTab(TextView selected) {
        modesTabLabel.setTextColor(ContextCompat.getColor(this, R.color.cam_tab_idle));
        colorTabLabel.setTextColor(ContextCompat.getColor(this, R.color.cam_tab_idle));
        effectsTabLabel.setTextColor(ContextCompat.getColor(this, R.color.cam_tab_idle));
        timerTabLabel.setTextColor(ContextCompat.getColor(this, R.color.cam_tab_idle));
        selected.setTextColor(ContextCompat.getColor(this, R.color.cam_tab_highlight));
    }

    /**
     * Clears every effect pair before marking one, so only the latest effect's icon is visible.
     */
    private void markEffect(ImageView icon, TextView label) {
        resetEffectLabels();
        icon.setVisibility(View.VISIBLE);
        label.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_picked));
    }

    /**
     * Stores the position in the effects adapter, then applies the chain for that position.
     * Callers are the effects tab button and onPositionSelected.
     */
    private void selectEffect(int position) {
        if (effectsAdapter != null) {
            effectsAdapter.selectedPosition = position;
            effectsAdapter.notifyDataSetChanged();
        }
        switch (position) {
            // Positions 0 and 1 apply the thermal and green chains with keepProgress false and
            // mark no effect label. Every later position goes through selectOffTab, applies an
            // effect with keepProgress true, stores lastEffectIndex and marks the pair with the
            // same number.
            case 0:
                applyThermalFilter(false);
                break;
            case 1:
                applyGreenFilter(false);
                break;
            // From position 2 on, the position and the effect number can differ. Position 2 is
            // effect 1, 5 is 6, 6 is 5, 7 is 8, 8 is 7 and 11 is 2, while positions 12 to 16 are
            // effects 11 to 15. No position maps to effect 16.
            case 2:
                selectOffTab();
                try {
                    applyEffectFilter(true, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lastEffectIndex = 1;
                markEffect(effectIcon1, effectLabel1);
                break;
            case 3:
                selectOffTab();
                try {
                    applyEffectFilter(true, 3);
                } catch (Exception e) {}
                lastEffectIndex = 3;
                markEffect(effectIcon3, effectLabel3);
                break;
            case 4:
                selectOffTab();
                try {
                    applyEffectFilter(true, 4);
                } catch (Exception e) {}
                lastEffectIndex = 4;
                markEffect(effectIcon4, effectLabel4);
                break;
            case 5:
                selectOffTab();
                try {
                    applyEffectFilter(true, 6);
                } catch (Exception e) {}
                lastEffectIndex = 6;
                markEffect(effectIcon6, effectLabel6);
                break;
            case 6:
                selectOffTab();
                try {
                    applyEffectFilter(true, 5);
                } catch (Exception e) {}
                lastEffectIndex = 5;
                markEffect(effectIcon5, effectLabel5);
                break;
            case 7:
                selectOffTab();
                try {
                    applyEffectFilter(true, 8);
                } catch (Exception e) {}
                lastEffectIndex = 8;
                markEffect(effectIcon8, effectLabel8);
                break;
            case 8:
                selectOffTab();
                try {
                    applyEffectFilter(true, 7);
                } catch (Exception e) {}
                lastEffectIndex = 7;
                markEffect(effectIcon7, effectLabel7);
                break;
            case 9:
                selectOffTab();
                try {
                    applyEffectFilter(true, 9);
                } catch (Exception e) {}
                lastEffectIndex = 9;
                markEffect(effectIcon9, effectLabel9);
                break;
            case 10:
                selectOffTab();
                try {
                    applyEffectFilter(true, 10);
                } catch (Exception e) {}
                lastEffectIndex = 10;
                markEffect(effectIcon10, effectLabel10);
                break;
            case 11:
                selectOffTab();
                try {
                    applyEffectFilter(true, 2);
                } catch (Exception e) {}
                lastEffectIndex = 2;
                markEffect(effectIcon2, effectLabel2);
                break;
            case 12:
                selectOffTab();
                try {
                    applyEffectFilter(true, 11);
                } catch (Exception e) {}
                lastEffectIndex = 11;
                markEffect(effectIcon11, effectLabel11);
                break;
            case 13:
                selectOffTab();
                try {
                    applyEffectFilter(true, 12);
                } catch (Exception e) {}
                lastEffectIndex = 12;
                markEffect(effectIcon12, effectLabel12);
                break;
            case 14:
                selectOffTab();
                try {
                    applyEffectFilter(true, 13);
                } catch (Exception e) {}
                lastEffectIndex = 13;
                markEffect(effectIcon13, effectLabel13);
                break;
            case 15:
                selectOffTab();
                try {
                    applyEffectFilter(true, 14);
                } catch (Exception e) {}
                lastEffectIndex = 14;
                markEffect(effectIcon14, effectLabel14);
                break;
            case 16:
                selectOffTab();
                try {
                    applyEffectFilter(true, 15);
                } catch (Exception e) {}
                lastEffectIndex = 15;
                markEffect(effectIcon15, effectLabel15);
                break;
            case 17:
                selectOffTab();
                try {
                    applyEffectFilter(true, 17);
                } catch (Exception e) {}
                lastEffectIndex = 17;
                markEffect(effectIcon17, effectLabel17);
                break;
            case 18:
                selectOffTab();
                try {
                    applyEffectFilter(true, 18);
                } catch (Exception e) {}
                lastEffectIndex = 18;
                markEffect(effectIcon18, effectLabel18);
                break;
            case 19:
                selectOffTab();
                try {
                    applyEffectFilter(true, 19);
                } catch (Exception e) {}
                lastEffectIndex = 19;
                markEffect(effectIcon19, effectLabel19);
                break;
            // Any other position, including one past 19 or below 0, only updates the adapter's
            // selection.
            default:
                break;
        }
    }

    /**
     * Shrinks the countdown digit toward its center while fading it out, then starts the countdown
     * view with the chosen length.
     */
    private void animateCountdown() {
        ScaleAnimation scale = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
        // Passing false gives each animation in the set its own interpolator instead of a shared
        // one.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scale);
        set.addAnimation(fade);
        countdown.setFadeAnimation(set);
        countdown.setTotalSeconds(getTimerSeconds());
        countdown.start();
    }

    /**
     * Always saves a still; the video path goes through toggleRecording in captureOrRecord
     * instead.
     */
    private void takePicture() {
        savePicture();
    }

    /**
     * Renders the filtered frame at screen size into the app-named Pictures folder. When saving
     * completes, the listener registers the file with MediaStore2, refreshes the thumbnail with
     * the flash and scans the file.
     */
    private void savePicture() {
        // Uses the same timestamp pattern as getOutputMediaFile, so stills from both paths share
        // one naming scheme.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name)), fileName);
        gpuImageView.saveToPictures(getString(R.string.app_name), fileName, screenWidth, screenHeight, new GPUImageView.OnPictureSavedListener() {
            @Override
            public void onPictureSaved(Uri uri) {
                // The Uri is the media store's; the file is the one asked for above.
                MediaStore2.getInstance().addImage(file);
                updateThumbnail(true, false, true);
                MediaScanner.scanFile(file, CameraMainNCVScreenActivity.this);
            }
        });
    }

    /**
     * Reads the display size once in onCreate; later rotations do not update these fields.
     */
    public void initScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Places the focus ring at the tap and runs one autofocus cycle in plain auto mode. It does
     * nothing unless the controller holds an open camera.
     */
    void showFocusAt(Float x, Float y) {
        if (cameraController != null && cameraController.camera != null) {
            focusHandler.removeCallbacks(hideFocusTask);
            // Subtracting half the size centers the ring on the tap. For example, an 80-pixel-wide
            // ring at x 300 is placed at 260.
            focusIndicator.setX(x - focusIndicator.getWidth() / 2);
            focusIndicator.setY(y - focusIndicator.getHeight() / 2);
            focusIndicator.setImageResource(R.drawable.cam_focus_ok);
            focusIndicator.setVisibility(View.VISIBLE);
            try {
                Camera camera = cameraController.camera;
                camera.cancelAutoFocus();
                Camera.Parameters parameters = camera.getParameters();
                // Plain auto mode is forced for this one-shot focus. The callback then restores
                // continuous focus through the photo or video mode setter.
                if (!parameters.getFocusMode().contentEquals("auto")) {
                    parameters.setFocusMode("auto");
                }
                camera.cancelAutoFocus();
                camera.setParameters(parameters);
                camera.startPreview();
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        // videoModeButton's selected state picks the setter, so the restored focus
                        // mode matches the current capture mode.
                        if (videoModeButton.isSelected()) {
                            setVideoFocusMode();
                        } else {
                            setPhotoFocusMode();
                        }
                        focusIndicator.setImageResource(R.drawable.cam_focus_ok);
                        // A pending hide is removed at the start of showFocusAt, so a new tap
                        // within this second keeps its own ring visible.
                        focusHandler.postDelayed(hideFocusTask, 1000L);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                focusIndicator.setImageResource(R.drawable.cam_focus_failed);
                focusHandler.postDelayed(hideFocusTask, 1000L);
            }
        }
    }

    /**
     * On a tap, runs one autofocus when the camera supports "auto", then calls showFocusAt from
     * its callback, which starts a second cycle and shows the ring.
     */
    public void handleFocus(MotionEvent event, Camera.Parameters parameters) {
        // Resolves the first pointer's id back to its index, giving that pointer's coordinates.
        int pointerIndex = event.findPointerIndex(event.getPointerId(0));
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        // When the mode list is null or lacks "auto", a tap does nothing.
        if (supportedFocusModes != null && supportedFocusModes.contains("auto")) {
            cameraController.camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    showFocusAt(x, y);
                }
            });
        }
    }

    /**
     * Opens this app's page in the system settings, addressed by a package: URI built from
     * getPackageName.
     */
    public void btnTurnOn_Click(View view) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Receives effect picks from the effects list and applies them through selectEffect.
     */
    @Override
    public void onPositionSelected(int position) {
        shutterButton.setTag(Integer.valueOf(position));
        selectEffect(position);
    }

    /**
     * Both volume keys are consumed for down and up events and do nothing else, so they neither
     * change the volume nor reach other handlers.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    /**
     * Creates a fresh preview view for each resume, because onPause and the recording stop path
     * remove the previous one.
     */
    void setupPreview() {
        gpuImageView = new GPUImageView(this);
        // Index 0 puts the view first in previewContainer, so the children after it draw on top.
        previewContainer.addView(gpuImageView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gpuImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                try {
                    Camera.Parameters parameters = cameraController.camera.getParameters();
                    int action = event.getActionMasked();
                    // Two or more fingers pinch-zoom, and a single finger lifting triggers
                    // tap-to-focus. Other actions are ignored.
                    if (event.getPointerCount() > 1) {
                        // The spacing when the second finger lands sets the baseline, so the first
                        // move compares against it.
                        if (action == MotionEvent.ACTION_POINTER_DOWN) {
                            lastPinchDistance = getFingerSpacing(event);
                        } else if (action == MotionEvent.ACTION_MOVE && parameters.isZoomSupported()) {
                            cameraController.camera.cancelAutoFocus();
                            handleZoom(event, parameters);
                        }
                    } else if (action == MotionEvent.ACTION_UP) {
                        handleFocus(event, parameters);
                    }
                } catch (Exception e) {}
                // Every event is consumed, including failed ones, so the rest of each gesture
                // keeps arriving here.
                return true;
            }
        });
    }

    /**
     * Finishing is blocked while recording, so the back key cannot leave a recording running in a
     * closed screen.
     */
    @Override
    public void onBackPressed() {
        if (isRecording) {
            Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    /**
     * Clears every style pair, then marks the given one.
     */
    private void markStyle(ImageView icon, TextView label) {
        resetStyleLabels();
        icon.setVisibility(View.VISIBLE);
        label.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cam_label_picked));
    }

    /**
     * A style always sits on top of the off state: selectOffTab runs first, then the style chain
     * is applied with keepProgress true, and any exception is dropped.
     */
    private void selectStyle(int style, ImageView icon, TextView label) {
        selectOffTab();
        try {
            applyStyleFilter(true, style);
        } catch (Exception e) {}
        markStyle(icon, label);
    }

    /**
     * Handles the buttons and labels registered in bindClickListeners by view id. Most cases
     * return; only camera switch and reset break out to the shared code after the switch.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Used only by the thumbnail case, to tell the viewer whether the latest item is a video.
        boolean isVideo = false;
        switch (id) {
            case R.id.cam_back:
                onBackPressed();
                return;
            // Returns to the default chain with keepProgress true and closes the controls. The
            // normal button's image marks the default as active.
            case R.id.cam_normal_button:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                effectsTabButton.setSelected(false);
                isDefaultFilter = true;
                normalButton.setVisibility(View.VISIBLE);
                try {
                    applyDefaultFilter(true);
                } catch (Exception e) {}
                selectOffTab();
                controlsPanel.setVisibility(View.INVISIBLE);
                timerTabButton.setImageDrawable(onDrawable);
                adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                normalButton.setImageResource(R.drawable.cam_ic_normal_active);
                colorTabButton.setImageResource(R.drawable.cam_ic_colour_idle);
                return;
            case R.id.cam_flash:
                // The camera is reopened before the torch is toggled, so the new flash mode is
                // written to a freshly started camera.
                cameraController.restart();
                if (hasFlash) {
                    if (!flashOn) {
                        turnOnFlash();
                        return;
                    }
                    turnOffFlash();
                    return;
                }
                Toast.makeText(this, "Sorry, your device doesn't support flash light!", Toast.LENGTH_SHORT).show();
                return;
            // Applies the stored solid tint as the base and closes the controls. It clears
            // isDefaultFilter just as a palette pick does.
            case R.id.cam_apply_colour:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                normalButton.setVisibility(View.VISIBLE);
                isDefaultFilter = false;
                normalButton.setSelected(false);
                applyColorFilter(true, colorAlpha, colorRed, colorGreen, colorBlue);
                selectOffTab();
                controlsPanel.setVisibility(View.INVISIBLE);
                timerTabButton.setImageDrawable(onDrawable);
                adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                effectsTabButton.setImageResource(R.drawable.cam_ic_effects_idle);
                return;
            // Breaks out of the switch to the debounced camera switch below the switch statement.
            case R.id.cam_switch_camera:
                break;
            case R.id.cam_colour_picker: {
                // The stored 0 to 1 components are scaled back to 0 to 255 and truncated to seed
                // the picker. The default opaque green gives argb(255, 0, 255, 0).
                int argb = Color.argb((int) (colorAlpha * 255.0F), (int) (colorRed * 255.0F), (int) (colorGreen * 255.0F),
                        (int) (colorBlue * 255.0F));
                new ColorPickerDialog(this, argb, false, new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public void onCancel(ColorPickerDialog dialog) {}

                    @Override
                    public void onColorSelected(ColorPickerDialog dialog, int color) {
                        isDefaultFilter = false;
                        normalButton.setSelected(false);
                        Log.d("Alpha", Integer.toString(Color.alpha(color)));
                        Log.d("Red", Integer.toString(Color.red(color)));
                        Log.d("Green", Integer.toString(Color.green(color)));
                        Log.d("Blue", Integer.toString(Color.blue(color)));
                        Log.d("Pure Hex", Integer.toHexString(color));
                        Log.d("#Hex no alpha", String.format("#%06X", Integer.valueOf(0xffffff & color)));
                        Log.d("#Hex with alpha", String.format("#%08X", Integer.valueOf(color)));
                        colorAlpha = Color.alpha(color) / 255.0F;
                        colorRed = Color.red(color) / 255.0F;
                        colorGreen = Color.green(color) / 255.0F;
                        colorBlue = Color.blue(color) / 255.0F;
                        Log.e("a", " " + colorAlpha);
                        Log.e("#r", " " + colorRed);
                        Log.e("#g", " " + colorGreen);
                        Log.e("#b", " " + colorBlue);
                        applyColorFilter(true, colorAlpha, colorRed, colorGreen, colorBlue);
                        selectOffTab();
                    }
                }).show();
                return;
            }
            // Opens the latest capture in the viewer, or the gallery when nothing has been
            // captured yet. The intent is built here and started after the interstitial step.
            case R.id.cam_thumbnail: {
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean empty = lastMediaPath.isEmpty();
                String tabValue = "IMAGE";
                Intent intent;
                if (!empty) {
                    // The extension is taken from the last dot on. For example, ".mp4" is neither
                    // ".jpg" nor ".jpeg", so the tab becomes VIDEO and isTabVideo is true.
                    String extension = lastMediaPath.substring(lastMediaPath.lastIndexOf("."));
                    intent = new Intent(this, PhotoViewNCVScreenActivity.class);
                    if (!extension.equals(".jpg") && !extension.equals(".jpeg")) {
                        tabValue = "VIDEO";
                        isVideo = true;
                    }
                } else {
                    intent = new Intent(this, Gallery2Activity.class);
                }
                final Intent target = intent;
                final String tab = tabValue;
                final boolean tabVideo = isVideo;
                // The viewer starts only from goAhead, and the extras are added there, so nothing
                // opens until that callback runs.
                AdsUtils.showInterstitial(this, true, new AdProceedCallback() {
                    @Override
                    public void goAhead() {
                        target.putExtra("TabValue", tab);
                        target.putExtra("pos", 0);
                        target.putExtra("isTabVideo", tabVideo);
                        startActivity(target);
                    }
                });
                return;
            }
            // Toggles the tools panel. A second tap hides it with the controls, and opening it
            // hides every other panel.
            case R.id.cam_tools_button:
                if (toolsPanel.getVisibility() == View.VISIBLE) {
                    toolsPanel.setVisibility(View.INVISIBLE);
                    toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                    controlsPanel.setVisibility(View.INVISIBLE);
                    return;
                }
                toolsPanel.setVisibility(View.VISIBLE);
                timerRow.setVisibility(View.INVISIBLE);
                palettePanel.setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                adjustPanel.setVisibility(View.INVISIBLE);
                controlsPanel.setVisibility(View.VISIBLE);
                effectsPanel.setVisibility(View.INVISIBLE);
                effectsScroll.setVisibility(View.INVISIBLE);
                effectsList.setVisibility(View.INVISIBLE);
                effectsRow.setVisibility(View.INVISIBLE);
                toolsButton.setImageResource(R.drawable.cam_ic_tools_active);
                timerTabButton.setImageDrawable(onDrawable);
                adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                normalButton.setImageResource(R.drawable.cam_ic_normal_idle);
                colorTabButton.setImageResource(R.drawable.cam_ic_colour_idle);
                effectsTabButton.setImageResource(R.drawable.cam_ic_effects_idle);
                return;
            case R.id.cam_shutter:
                onShutterClick();
                return;
            // Ignored while a countdown runs. Otherwise each tap flips between video and photo
            // mode and sets the matching focus mode.
            case R.id.cam_video_mode:
                if (countdownTask == null) {
                    videoModeButton.setSelected(!videoModeButton.isSelected());
                    if (!videoModeButton.isSelected()) {
                        setPhotoFocusMode();
                        return;
                    }
                    setVideoFocusMode();
                    return;
                }
                return;
            case R.id.cam_close_colour_panel:
                controlsPanel.setVisibility(View.VISIBLE);
                effectsPanel.setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                return;
            case R.id.cam_close_styles_row:
                controlsPanel.setVisibility(View.VISIBLE);
                effectsPanel.setVisibility(View.INVISIBLE);
                effectsRow.setVisibility(View.INVISIBLE);
                return;
            // Opens the palette panel and makes the solid tint the base, so isDefaultFilter and
            // the normal button's selection are cleared.
            case R.id.cam_colour_tab_button:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With nothing picked yet, the default palette position is selected through a
                // throwaway view carrying the palette item id. onItemClicked routes that id to
                // onPaletteColorSelected.
                if (!hasUncheckedItem(palettePicked)) {
                    View swatch = new ImageView(this);
                    swatch.setId(R.id.cam_palette_item);
                    paletteAdapter.selectItem(AppSettingsKeys.defaultPosition, swatch);
                }
                highlightTab(colorTabLabel);
                timerRowOpen = false;
                palettePanelOpen = true;
                effectsPanelOpen = false;
                effectsListOpen = false;
                effectsTabButton.setSelected(false);
                normalButton.setVisibility(View.VISIBLE);
                palettePanel.setVisibility(View.VISIBLE);
                isDefaultFilter = false;
                normalButton.setSelected(false);
                controlsPanel.setVisibility(View.VISIBLE);
                chooserPanel.setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                toolsPanel.setVisibility(View.INVISIBLE);
                effectsPanel.setVisibility(View.INVISIBLE);
                effectsScroll.setVisibility(View.INVISIBLE);
                effectsList.setVisibility(View.INVISIBLE);
                effectsRow.setVisibility(View.INVISIBLE);
                timerRow.setVisibility(View.INVISIBLE);
                timerTabButton.setImageDrawable(onDrawable);
                adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                normalButton.setImageResource(R.drawable.cam_ic_normal_idle);
                effectsTabButton.setImageResource(R.drawable.cam_ic_effects_idle);
                colorTabButton.setImageResource(R.drawable.cam_ic_colour_active);
                return;
            // Each style label passes its own number and pair to selectStyle.
            case R.id.cam_style_label_1:
                selectStyle(1, styleIcon1, styleLabel1);
                return;
            case R.id.cam_style_label_10:
                selectStyle(10, styleIcon10, styleLabel10);
                return;
            case R.id.cam_style_label_11:
                selectStyle(11, styleIcon11, styleLabel11);
                return;
            case R.id.cam_style_label_12:
                selectStyle(12, styleIcon12, styleLabel12);
                return;
            case R.id.cam_style_label_13:
                selectStyle(13, styleIcon13, styleLabel13);
                return;
            case R.id.cam_style_label_14:
                selectStyle(14, styleIcon14, styleLabel14);
                return;
            case R.id.cam_style_label_15:
                selectStyle(15, styleIcon15, styleLabel15);
                return;
            case R.id.cam_style_label_16:
                selectStyle(16, styleIcon16, styleLabel16);
                return;
            case R.id.cam_style_label_17:
                selectStyle(17, styleIcon17, styleLabel17);
                return;
            case R.id.cam_style_label_18:
                selectStyle(18, styleIcon18, styleLabel18);
                return;
            case R.id.cam_style_label_19:
                selectStyle(19, styleIcon19, styleLabel19);
                return;
            case R.id.cam_style_label_2:
                selectStyle(2, styleIcon2, styleLabel2);
                return;
            case R.id.cam_style_label_20:
                selectStyle(20, styleIcon20, styleLabel20);
                return;
            case R.id.cam_style_label_3:
                selectStyle(3, styleIcon3, styleLabel3);
                return;
            case R.id.cam_style_label_4:
                selectStyle(4, styleIcon4, styleLabel4);
                return;
            case R.id.cam_style_label_5:
                selectStyle(5, styleIcon5, styleLabel5);
                return;
            case R.id.cam_style_label_6:
                selectStyle(6, styleIcon6, styleLabel6);
                return;
            case R.id.cam_style_label_7:
                selectStyle(7, styleIcon7, styleLabel7);
                return;
            case R.id.cam_style_label_8:
                selectStyle(8, styleIcon8, styleLabel8);
                return;
            case R.id.cam_style_label_9:
                selectStyle(9, styleIcon9, styleLabel9);
                return;
            // The record button goes through the same path as the shutter, so a set timer also
            // delays the start of a recording.
            case R.id.cam_record:
                onShutterClick();
                return;
            // Resets the icons, seek bars, torch and stored colors. It is blocked while recording
            // and for 2000 ms after the last accepted reset or switch.
            case R.id.cam_reset:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return;
                }
                effectsTabButton.setSelected(false);
                timerTabButton.setImageDrawable(onDrawable);
                adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                normalButton.setImageResource(R.drawable.cam_ic_normal_idle);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                effectsTabButton.setImageResource(R.drawable.cam_ic_effects_idle);
                colorTabButton.setImageResource(R.drawable.cam_ic_colour_idle);
                lastClickTime = SystemClock.elapsedRealtime();
                intensitySeekBar.setProgress(50);
                alphaSeekBar.setProgress(0);
                if (flashOn) {
                    turnOffFlash();
                }
                // Only the stored colors change here. No chain is rebuilt, so the preview keeps
                // its filter until a palette, swatch or mode tab builds a new one.
                colorRed = 0.0F;
                colorGreen = 1.0F;
                colorBlue = 0.0F;
                colorAlpha = 1.0F;
                topRed = 0.0F;
                topGreen = 0.0F;
                topBlue = 0.5F;
                bottomRed = 1.0F;
                bottomGreen = 0.0F;
                bottomBlue = 0.0F;
                topAlpha = 1.0F;
                // This breaks to the shared code below. lastClickTime was just set, so that code
                // finds under 2000 ms elapsed and returns without switching cameras.
                break;
            // Only opens the timer row; a tap while it is visible returns at once and leaves the
            // row open.
            case R.id.cam_timer_tab_button:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The timer tab cannot close its own row. Another tab or panel must hide it.
                if (timerRow.getVisibility() == View.VISIBLE) {
                    return;
                }
                highlightTab(timerTabLabel);
                timerRowOpen = true;
                palettePanelOpen = false;
                effectsPanelOpen = false;
                effectsListOpen = false;
                timerTabButton.setImageDrawable(offDrawable);
                adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                normalButton.setImageResource(R.drawable.cam_ic_normal_idle);
                colorTabButton.setImageResource(R.drawable.cam_ic_colour_idle);
                effectsTabButton.setImageResource(R.drawable.cam_ic_effects_idle);
                controlsPanel.setVisibility(View.VISIBLE);
                timerRow.setVisibility(View.VISIBLE);
                adjustPanel.setVisibility(View.INVISIBLE);
                toolsPanel.setVisibility(View.INVISIBLE);
                palettePanel.setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                effectsPanel.setVisibility(View.INVISIBLE);
                effectsScroll.setVisibility(View.INVISIBLE);
                effectsList.setVisibility(View.INVISIBLE);
                effectsRow.setVisibility(View.INVISIBLE);
                return;
            // Toggles the adjust panel that holds the seek bars. A second tap hides it with the
            // controls.
            case R.id.cam_adjust_button:
                if (adjustPanel.getVisibility() == View.VISIBLE) {
                    adjustPanel.setVisibility(View.INVISIBLE);
                    adjustButton.setImageResource(R.drawable.cam_ic_adjust_idle);
                    controlsPanel.setVisibility(View.INVISIBLE);
                    return;
                }
                adjustPanel.setVisibility(View.VISIBLE);
                timerRow.setVisibility(View.INVISIBLE);
                toolsPanel.setVisibility(View.INVISIBLE);
                effectsPanel.setVisibility(View.INVISIBLE);
                effectsScroll.setVisibility(View.INVISIBLE);
                effectsList.setVisibility(View.INVISIBLE);
                effectsRow.setVisibility(View.INVISIBLE);
                palettePanel.setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                controlsPanel.setVisibility(View.VISIBLE);
                adjustButton.setImageResource(R.drawable.cam_ic_adjust_active);
                timerTabButton.setImageDrawable(onDrawable);
                toolsButton.setImageResource(R.drawable.cam_ic_tools_idle);
                modesTabButton.setImageResource(R.drawable.cam_ic_modes_idle);
                normalButton.setImageResource(R.drawable.cam_ic_normal_idle);
                colorTabButton.setImageResource(R.drawable.cam_ic_colour_idle);
                effectsTabButton.setImageResource(R.drawable.cam_ic_effects_idle);
                return;
            default:
                return;
        }
        // Camera switch, also reached after a reset
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // A running countdown also blocks the switch, so the capture it ends in uses the camera it
        // started with.
        if (countdownTask != null) {
            return;
        }
        if (flashOn) {
            turnOffFlash();
        }
        // The torch is turned off first, so flashOn is false once the camera that held it is
        // released by the switch.
        cameraController.switchCamera();
    }

    /**
     * The order of calls matters here. Views are bound before listeners, listeners before the
     * colour tab click that depends on them, and the seek bars are set before their listener is
     * attached.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fullscreen, hidden navigation and screen-on flags are set before setContentView, so the
        // first layout already uses the full display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera_main);
        initScreenSize();
        bindViews();
        setupTimerOptions();
        bindClickListeners();
        updateThumbnail(true, false, true);
        cameraHelper = new CameraManager2();
        cameraController = new CameraController();
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Switching needs both a back and a front camera, so the button is hidden if either is
        // missing.
        if (!cameraHelper.hasBackCamera() || !cameraHelper.hasFrontCamera()) {
            switchCameraButton.setVisibility(View.GONE);
        }
        // Checks the device feature only; the flash click handler shows its toast when this is
        // false.
        hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // These values are set before setupSeekBars attaches the listener, so no adjuster receives
        // them.
        intensitySeekBar.setProgress(50);
        alphaSeekBar.setProgress(0);
        tabOff.setSelected(true);
        tabOff.setTextColor(getResources().getColor(R.color.cam_tab_off_picked));
        // Each Timer is created once here and cancelled in onDestroy; a cancelled Timer accepts no
        // further tasks.
        elapsedTimer = new Timer();
        countdownTimer = new Timer();
        setupSeekBars();
        // Opens the palette as the starting panel before the first onResume. Its handler clears
        // isDefaultFilter and the normal button's selection, so that first onResume rebuilds the
        // solid tint.
        colorTabButton.performClick();
        setupCountdown();
    }

    /**
     * Cancels both Timers, ending any countdown or elapsed task still scheduled on them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        elapsedTimer.cancel();
        countdownTimer.cancel();
    }

    /**
     * Stops the torch, recorder, timers and camera and removes the preview view. onResume builds
     * all of these again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The torch is switched off before the camera is released below, so the flash mode is
        // written while the camera is still open.
        turnOffFlash();
        // isRecording is not cleared here, which is what lets onResume finish the recording
        // through toggleRecording.
        if (isRecording) {
            recorder.stopRecording();
        }
        stopElapsedTimer();
        stopCountdown();
        cameraController.stop();
        previewContainer.removeView(gpuImageView);
        orientationListener.disable();
    }

    /**
     * Dispatches on the bar's id. Alpha feeds alphaAdjuster at a tenth of the progress, zoom
     * writes the camera zoom and its label, and intensity feeds intensityAdjuster unscaled.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (bar.getId() == R.id.cam_alpha_bar) {
            if (alphaAdjuster != null) {
                // Integer division makes the alpha step coarse: progress 0 to 9 gives 0, and 37
                // gives 3.
                alphaAdjuster.applyIntensity(progress / 10);
            }
        } else if (bar.getId() == R.id.cam_zoom_bar) {
            try {
                Camera.Parameters parameters = cameraController.camera.getParameters();
                parameters.setZoom(progress);
                cameraController.camera.setParameters(parameters);
                // getZoomRatios lists each zoom level's ratio times 100. For example, an entry of
                // 150 at this index shows "x 1.5". An index past the list is caught and printed.
                float ratio = parameters.getZoomRatios().get(progress) / 100.0F;
                zoomLabel.setText(String.format(Locale.US, "x %.1f", ratio));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bar.getId() == R.id.cam_intensity_bar) {
            if (intensityAdjuster != null) {
                // Nothing happens until applyDefaultFilter has built intensityAdjuster, because
                // the adjuster is null before then.
                intensityAdjuster.applyIntensity(progress);
            }
        }
    }

    /**
     * Rebuilds the preview, starts the camera and refreshes the thumbnail, then applies the chain
     * for the selected tab. Toggling recording here also calls this method.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // setupPreview runs first because the chain builders below call setFilter on the view it
        // creates. cameraController.start then hands the camera to that view's GPUImage.
        setupPreview();
        cameraController.start();
        updateThumbnail(true, false, true);
        // Choosing the filter after resume depends on the selected tab. With tabOff selected:
        // an active effects list reapplies lastEffectIndex (or the default chain when it is not
        // above 0); an unselected normal button reapplies the solid color; otherwise the default
        // chain. tabThermal gives the thermal filter. When neither color tab is selected, the green
        // filter is used; otherwise the thermal color filter.
        if (tabOff.isSelected()) {
            Log.e("Thermal Off", "Thermal Off");
            if (effectsTabButton.isSelected()) {
                if (lastEffectIndex > 0) {
                    applyEffectFilter(true, lastEffectIndex);
                } else {
                    applyDefaultFilter(true);
                }
            } else if (!normalButton.isSelected()) {
                Log.e("Green Selected", "Yes");
                applyColorFilter(true, colorAlpha, colorRed, colorGreen, colorBlue);
            } else {
                Log.e("Green Selected", ">>>No");
                try {
                    applyDefaultFilter(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (tabThermal.isSelected()) {
            // The thermal and two-color branches use keepProgress false, so returning to the app
            // in those modes resets the bars to 50 and 0.
            applyThermalFilter(false);
        } else if (!tabThermalColor.isSelected() && !tabColor2.isSelected()) {
            // This branch keeps the bar positions, unlike the thermal branches around it.
            applyGreenFilter(true);
        } else {
            applyThermalColorFilter(false, topAlpha, topRed, topGreen, topBlue, bottomAlpha, bottomRed, bottomGreen, bottomBlue);
        }
        // The listener is enabled only when the device can report orientation. onPause disables it
        // again.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        // onPause stopped the recorder: the recording ends here as the record button ends it, so
        // the file is kept and the controls are unlocked.
        if (isRecording) {
            toggleRecording();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each time the window regains focus, it returns to immersive sticky fullscreen with the
     * navigation hidden.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Left empty: the capture at the end of a countdown comes from countdownTask, not from this
     * callback.
     */
    @Override
    public void onCountdownFinished(CountdownView countdownView) {}

    /**
     * Sends swatch clicks to onSwatchColorSelected and palette clicks to onPaletteColorSelected by
     * the clicked view's id. Any other id is ignored.
     */
    @Override
    public void onItemClicked(int position, View view, String color, boolean selected) {
        shutterButton.setTag(Integer.valueOf(position));
        int id = view.getId();
        if (id != R.id.cam_swatch_item) {
            if (id == R.id.cam_palette_item) {
                onPaletteColorSelected(position);
            }
        } else {
            onSwatchColorSelected(position);
        }
    }

    /**
     * Shows the countdown bar and text, starts the shrinking digit and schedules a task every
     * second on countdownTimer. Each tick is posted to the UI thread.
     */
    void startCountdown() {
        countdownText.setVisibility(View.VISIBLE);
        countdownBar.setVisibility(View.VISIBLE);
        // With timerSeconds 3, the ticks at 1, 2 and 3 seconds show 2, 1 and 0. The tick at 4
        // seconds finds 0, stops the countdown and captures.
        remainingSeconds = timerSeconds;
        animateCountdown();
        countdownText.setText(String.format(Locale.US, "00:%02d", Integer.valueOf(timerSeconds)));
        countdownSecondsText.setText(String.valueOf(timerSeconds));
        // Any earlier task is cancelled, so only one countdown ticks at a time.
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (remainingSeconds > 0) {
                            remainingSeconds--;
                            countdownText.setText(String.format(Locale.US, "00:%02d", Integer.valueOf(remainingSeconds)));
                            countdownSecondsText.setText(String.valueOf(remainingSeconds));
                            return;
                        }
                        stopCountdown();
                        captureOrRecord();
                    }
                });
            }
        };
        // The first tick comes after one second, so the starting value stays on screen for a full
        // second.
        countdownTimer.schedule(countdownTask, 1000L, 1000L);
    }

    /**
     * Shows the recording readouts, hides the switch camera button and ticks once a second. Each
     * tick formats the elapsed time on the UI thread.
     */
    void startElapsedTimer() {
        elapsedText.setVisibility(View.VISIBLE);
        recordingInfoRow.setVisibility(View.VISIBLE);
        recordingIndicator.setVisibility(View.VISIBLE);
        switchCameraButton.setVisibility(View.GONE);
        if (elapsedTimerTask != null) {
            elapsedTimerTask.cancel();
        }
        elapsedTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The counter is incremented on the Timer thread, and the formatting below reads
                // it on the UI thread.
                elapsedSeconds += 1L;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 3725 seconds gives hours 1, minutes 2 and seconds 5, shown
                        // as 01:02:05; 65 seconds gives 01:05.
                        long total = elapsedSeconds;
                        long hours = total / 3600L;
                        long hourSeconds = 3600L * hours;
                        long minutes = (total - hourSeconds) / 60L;
                        long seconds = total - (hourSeconds + 60L * minutes);
                        String minuteText;
                        if (minutes < 10L) {
                            minuteText = String.format(Locale.US, "0%d", Long.valueOf(minutes));
                        } else {
                            minuteText = String.valueOf(minutes);
                        }
                        String secondText;
                        if (seconds < 10L) {
                            secondText = String.format(Locale.US, "0%d", Long.valueOf(seconds));
                        } else {
                            secondText = String.valueOf(seconds);
                        }
                        // Below one hour, the hour field is left out and the text reads mm:ss.
                        if (hours == 0L) {
                            elapsedText.setText(minuteText + ":" + secondText);
                        } else {
                            elapsedText.setText("0" + hours + ":" + minuteText + ":" + secondText);
                        }
                        // The dot flips on every tick, so it is visible one second and hidden the
                        // next.
                        if (recordingDot.getVisibility() != View.VISIBLE) {
                            recordingDot.setVisibility(View.VISIBLE);
                        } else {
                            recordingDot.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        elapsedTimer.schedule(elapsedTimerTask, 1000L, 1000L);
    }

    /**
     * Acts only when a countdown task exists. It resets the texts, hides the bar and nulls the
     * task, and that null is what other handlers check to mean no countdown is running.
     */
    void stopCountdown() {
        if (countdownTask != null) {
            countdownText.setText("00:00");
            countdownSecondsText.setText("0");
            countdownText.setVisibility(View.GONE);
            countdownBar.setVisibility(View.GONE);
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Resetting elapsedSeconds makes the next recording start from zero. The placeholder text is
     * written only when a task was running.
     */
    void stopElapsedTimer() {
        if (elapsedTimerTask != null) {
            elapsedSeconds = 0L;
            elapsedText.setText("00:00:00");
            recordingDot.setVisibility(View.GONE);
            elapsedTimerTask.cancel();
            elapsedTimerTask = null;
        }
        switchCameraButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {}

    @Override
    public void onStopTrackingTouch(SeekBar bar) {}

    /**
     * Posted 1000 ms after a focus attempt to hide the ring. showFocusAt removes it before showing
     * a new ring.
     */
    class ClearIndicatorTask implements Runnable {
        @Override
        public void run() {
            focusIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Owns the legacy Camera and its id. Each open goes through releaseCamera first, so at most
     * one camera is held, and each start hands the new camera to the view's GPUImage for preview.
     */
    private class CameraController {
        private Camera camera;
        /**
         * Index into cameraHelper's cameras, starting at 0 and advanced by switchCamera.
         * turnOnFlash shows its no-flash notice for id 1.
         */
        private int cameraId = 0;

        /**
         * Returns null when cameraHelper fails to open the camera, after printing the exception.
         */
        private Camera openCamera(int id) {
            try {
                return cameraHelper.openCamera(id);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Opens the camera, prefers continuous-picture focus, then passes the display orientation
         * and mirroring to the GPUImage. Parameter errors are printed and do not stop the setup.
         */
        private void startCamera(int id) {
            camera = openCamera(id);
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.get("iso-values");
                // Continuous-picture focus is set only when the camera lists it; otherwise the
                // camera keeps its current mode.
                if (parameters.getSupportedFocusModes().contains("continuous-picture")) {
                    parameters.setFocusMode("continuous-picture");
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int orientation = cameraHelper.getCameraDisplayOrientation(CameraMainNCVScreenActivity.this, cameraId);
            CameraManager2.CameraInfoHolder info = new CameraManager2.CameraInfoHolder();
            cameraHelper.fillCameraInfo(cameraId, info);
            // A facing value of 1 mirrors the preview horizontally. The final false passed to
            // setUpCamera leaves it unflipped vertically.
            boolean flipHorizontal = info.facing == 1;
            gpuImageView.getGPUImage().setUpCamera(camera, orientation, flipHorizontal, false);
        }

        /**
         * Returns the camera to continuous-picture focus where supported and clears the focus
         * areas when the camera supports any.
         */
        void setPictureFocus() {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFocusModes().contains("continuous-picture")) {
                    parameters.setFocusMode("continuous-picture");
                }
                // Passing null focus areas leaves the choice of area to the camera driver.
                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(null);
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same steps as setPictureFocus, with continuous-video focus for recording.
         */
        void setVideoFocus() {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFocusModes().contains("continuous-video")) {
                    parameters.setFocusMode("continuous-video");
                }
                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(null);
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Releases the camera, then pauses the GPU view if there is one. Removing the view
         * from its container is left to the caller.
         */
        void stop() {
            releaseCamera();
            if (gpuImageView != null) {
                gpuImageView.onPause();
            }
        }

        /**
         * Also used by onResume, which calls it after setupPreview has created the view that
         * startCamera needs.
         */
        void start() {
            releaseCamera();
            startCamera(cameraId);
        }

        /**
         * Does the same as start and reopens the current camera. The flash click uses it before
         * changing the torch.
         */
        void restart() {
            releaseCamera();
            startCamera(cameraId);
        }

        /**
         * Resets the zoom bar and releases the camera if one is held. It is safe to call
         * repeatedly, since a null camera is skipped.
         */
        void releaseCamera() {
            // The bar is reset while the camera is still open, so if this reset fires
            // onProgressChanged, the zoom-0 write reaches the camera before it is released.
            zoomSeekBar.setProgress(0);
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        }

        /**
         * Cycles to the next camera id. When cameraHelper reports no cameras, it hides the switch
         * button and returns without releasing anything.
         */
        void switchCamera() {
            if (cameraHelper.getCameraCount() == 0) {
                switchCameraButton.setVisibility(View.GONE);
                return;
            }
            releaseCamera();
            try {
                // The id wraps modulo the camera count. For example, with 2 cameras, id 1 becomes
                // 0 and id 0 becomes 1.
                cameraId = (cameraId + 1) % cameraHelper.getCameraCount();
                Log.d("camera Id", "switchCamera: " + cameraId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startCamera(cameraId);
        }
    }
}
