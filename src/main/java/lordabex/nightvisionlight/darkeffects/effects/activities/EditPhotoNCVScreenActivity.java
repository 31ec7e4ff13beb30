/*
 * Lets the user tune the brightness, contrast, saturation and hue of one image, crop it, and save
 * the filtered result as a JPEG. onCreate reads the image index from the intent and restores saved
 * slider values and the source Uri. It then measures the screen, finds the views and builds one
 * filter group of four GPUImage filters before setUpListeners wires the controls and loads and
 * places the image. A single seek bar drives whichever of the four EffectFactory objects is
 * selected, and each adjustment keeps its own progress field. Cropping goes through UCrop and
 * replaces both the displayed bitmap and sourceUri; saving renders the filters on a background
 * task, registers the file with MediaStore2 and finishes with RESULT_OK.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import lordabex.nightvisionlight.darkeffects.R;
import app.camera.EffectFactory;
import app.camera.MediaScanner;
import app.camera.MediaStore2;

public class EditPhotoNCVScreenActivity extends AppCompatActivity {
    ImageView backButton;
    ImageView saveButton;
    ImageView resetButton;
    ImageView brightnessButton;
    ImageView contrastButton;
    ImageView saturationButton;
    ImageView hueButton;
    ImageView cropButton;
    SeekBar seekBar;
    EffectFactory brightnessFactory;
    EffectFactory contrastFactory;
    EffectFactory saturationFactory;
    EffectFactory hueFactory;
    /**
     * Starting progress for each adjustment; these equal the defaultProgress each tab sets (50,
     * 25, 50, 0), so reset returns a slider to its start.
     */
    int brightnessProgress = 50;
    int contrastProgress = 25;
    int saturationProgress = 50;
    int hueProgress = 0;
    /**
     * Selected adjustment, where 0 is brightness, 1 contrast, 2 saturation and 3 hue; it is saved
     * under "selectedButtonTag" so onCreate can click the same tab again after recreation.
     */
    int selectedTab = 0;
    Bitmap sourceBitmap;
    RelativeLayout imageContainer;
    GPUImageView gpuImageView;
    /**
     * Shared by every GPUImageView that displayBitmap creates, so filter settings survive a crop
     * that replaces the view.
     */
    GPUImageFilterGroup filterGroup;
    /**
     * Index handed to MediaStore2.getImagePath when no sourceUri was restored from saved state.
     */
    int selectedPosition;
    private Context context = this;
    public boolean isReady = true;
    int screenWidth;
    int screenHeight;
    int defaultProgress;
    ProgressDialog progressDialog;
    View progressOverlay;
    /**
     * Uri of the image being edited; it changes after each successful crop and is kept across
     * recreation.
     */
    Uri sourceUri;

    /**
     * Also loads and displays the image, so it must run after loadScreenSize, initViews and
     * createFilters, because displayBitmap reads the screen size, imageContainer and filterGroup.
     */
    private void setUpListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the selected tab's factory and progress field change; if no tab is selected
                // yet, the move only re-renders.
                if (brightnessButton.isSelected()) {
                    brightnessFactory.applyIntensity(progress);
                    brightnessProgress = progress;
                } else if (contrastButton.isSelected()) {
                    contrastFactory.applyIntensity(progress);
                    contrastProgress = progress;
                } else if (saturationButton.isSelected()) {
                    saturationFactory.applyIntensity(progress);
                    saturationProgress = progress;
                } else if (hueButton.isSelected()) {
                    hueFactory.applyIntensity(progress);
                    hueProgress = progress;
                }
                // gpuImageView stays null when the bitmap could not be loaded, because
                // displayBitmap creates it only for a non-null bitmap, so the screen closes
                // instead of rendering nothing.
                if (gpuImageView == null) {
                    finish();
                } else {
                    gpuImageView.requestRender();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm leaves through onBackPressed, which only finishes with no result set;
                // Cancel just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(EditPhotoNCVScreenActivity.this);
                builder.setMessage("The edited image is not saved. Do you want to exit?");
                builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onBackPressed();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.create().show();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving the bar fires onProgressChanged when the value differs, which applies the
                // default to the selected filter and stores it in that tab's progress field.
                seekBar.setProgress(defaultProgress);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed in onPictureSaved, in saveBitmap's catch block, or in
                // onPostExecute.
                progressDialog.show();
                saveImage();
            }
        });
        try {
            // A Uri restored from the bundle takes precedence, so a cropped image survives
            // recreation; otherwise the stored path is exposed through FileProvider, which throws
            // when the file lies outside its configured roots, and that exception is only logged.
            if (sourceUri == null) {
                sourceUri = FileProvider.getUriForFile(this, "lordabex.nightvisionlight.darkeffects.provider",
                        new File(MediaStore2.getInstance().getImagePath(selectedPosition)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // On IOException the bitmap stays unset and no GPUImageView is made, so the first seek
            // bar change closes the activity.
            sourceBitmap = loadBitmap(sourceUri);
            displayBitmap(sourceBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        brightnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab click selects exactly one of the four buttons, sets the reset value and
                // moves the bar to that tab's stored progress. When the value differs, this fires
                // onProgressChanged for the newly selected filter.
                brightnessButton.setSelected(true);
                contrastButton.setSelected(false);
                saturationButton.setSelected(false);
                hueButton.setSelected(false);
                defaultProgress = 50;
                seekBar.setProgress(brightnessProgress);
                selectedTab = 0;
            }
        });
        contrastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessButton.setSelected(false);
                contrastButton.setSelected(true);
                saturationButton.setSelected(false);
                hueButton.setSelected(false);
                defaultProgress = 25;
                seekBar.setProgress(contrastProgress);
                selectedTab = 1;
            }
        });
        saturationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessButton.setSelected(false);
                contrastButton.setSelected(false);
                saturationButton.setSelected(true);
                hueButton.setSelected(false);
                defaultProgress = 50;
                seekBar.setProgress(saturationProgress);
                selectedTab = 2;
            }
        });
        hueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessButton.setSelected(false);
                contrastButton.setSelected(false);
                saturationButton.setSelected(false);
                hueButton.setSelected(true);
                defaultProgress = 0;
                seekBar.setProgress(hueProgress);
                selectedTab = 3;
            }
        });
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Crop output goes to a temp folder under the public Pictures directory, named
                // after the app, and the folder is created on first use.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name) + "/temp");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name is the time as day, month, two-digit year, hour, minute and second
                // joined by underscores, followed by "temp.jpg", so crops made in different
                // seconds do not overwrite each other.
                Uri destinationUri = Uri.fromFile(new File(file.getAbsoluteFile(), getCurrentTimestamp("dd_MM_yy_HH_mm_ss") + "temp.jpg"));
                UCrop.Options options = new UCrop.Options();
                options.setActiveControlsWidgetColor(ContextCompat.getColor(getApplicationContext(), R.color.bright_pink));
                options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.bright_pink2));
                options.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.bright_pink));
                options.setToolbarWidgetColor(ContextCompat.getColor(getApplicationContext(), R.color.bright_pink));
                // The cropped result returns through onActivityResult with UCrop.REQUEST_CROP.
                UCrop.of(sourceUri, destinationUri).withOptions(options).start(EditPhotoNCVScreenActivity.this);

            }
        });
    }

    private void initViews() {
        backButton = findViewById(R.id.backButton);
        saveButton = findViewById(R.id.saveButton);
        resetButton = findViewById(R.id.resetButton);
        brightnessButton = findViewById(R.id.brightnessLayout);
        contrastButton = findViewById(R.id.contrastLayout);
        saturationButton = findViewById(R.id.saturationLayout);
        hueButton = findViewById(R.id.hueLayout);
        cropButton = findViewById(R.id.cropLayout);
        seekBar = findViewById(R.id.seekBar);
        imageContainer = findViewById(R.id.imageContainer);
        progressOverlay = findViewById(R.id.progressOverlay);
    }

    /**
     * The factories wrap the same filter objects that go into the group, so an intensity change
     * shows on the next requestRender without rebuilding the group. The group runs the filters in
     * list order: brightness, contrast, saturation, then hue.
     */
    private void createFilters() {

        GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
        // Contrast starts at 1.0 and hue at 0.0; brightness and saturation use the library's own
        // defaults.
        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(1.0f);
        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
        GPUImageHueFilter hueFilter = new GPUImageHueFilter(0.0f);
        brightnessFactory = new EffectFactory(brightnessFilter);
        contrastFactory = new EffectFactory(contrastFilter);
        saturationFactory = new EffectFactory(saturationFilter);
        hueFactory = new EffectFactory(hueFilter);
        List list = new LinkedList();
        list.add(brightnessFilter);
        list.add(contrastFilter);
        list.add(saturationFilter);
        list.add(hueFilter);
        filterGroup = new GPUImageFilterGroup(list);
    }

    /**
     * Decodes at full resolution with no sampling options; decodeStream returns null for data it
     * cannot decode, and try-with-resources closes the stream either way.
     */
    private Bitmap loadBitmap(Uri uri) throws IOException {
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(inputStream, null, null);
        }
    }

    /**
     * Uses the default locale, unlike saveImage, which pins Locale.US for its file name.
     */
    public static String getCurrentTimestamp(String dateFormat) {
        return new SimpleDateFormat(dateFormat).format(new Date(System.currentTimeMillis()));
    }

    private void saveImage() {
        // Locale.US keeps the digits of the yyyyMMdd_HHmmss name ASCII; the rotation of 0 means
        // the rendered bitmap is saved as is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        saveImageAsync(getString(R.string.app_name), timeStamp + ".jpg", 0,
                new GPUImageView.OnPictureSavedListener() {
                    @Override
                    public void onPictureSaved(Uri uri) {
                        // This runs on the main thread because SaveImageTask posts it through its
                        // Handler; it records the file in MediaStore2, reports RESULT_OK and
                        // closes the editor.
                        File file = new File(uri.getPath());
                        MediaStore2.getInstance().addImage(file);
                        progressDialog.dismiss();
                        setResult(RESULT_OK);
                        onBackPressed();
                    }
                });
    }

    // Fits the image to the screen, centering it along the remaining axis
    private void displayBitmap(Bitmap bitmap) {
        // Both sides are halved with integer division, which cancels out in the scaling below
        // apart from losing a pixel on odd sizes. For example, on a 2340x1080 landscape screen a
        // 4000x3000 bitmap becomes 2000x1500, then 1440x1080, placed at x = (2340 - 1440) / 2 =
        // 450.
        float imageHeight;
        float imageWidth;
        float x;
        float y;
        if (bitmap != null) {
            imageHeight = bitmap.getHeight() / 2;
            imageWidth = bitmap.getWidth() / 2;
            // A landscape screen fits the image to the screen height and centres it horizontally;
            // otherwise it fits the width and centres it vertically. An offset that would be
            // negative is clamped to 0, so an image too large for the other axis runs past the
            // screen edge instead of being centred.
            if (screenWidth > screenHeight) {
                float fittedHeight = screenHeight;
                float fittedWidth = (fittedHeight / imageHeight) * imageWidth;
                y = 0.0f;
                float left = (screenWidth - fittedWidth) / 2.0f;
                if (left < 0.0f) {
                    left = 0.0f;
                }
                x = left;
                imageWidth = fittedWidth;
                imageHeight = fittedHeight;
            } else {
                imageHeight = imageHeight * (((float) screenWidth) / imageWidth);
                float top = (screenHeight - imageHeight) / 2.0f;
                if (top < 0.0f) {
                    top = 0.0f;
                }
                x = 0.0f;
                y = top;
                imageWidth = screenWidth;
            }
            // The old view is removed so that repeated loads after cropping do not stack views;
            // the new one goes in at index 0, below the container's other children.
            if (gpuImageView != null) {
                imageContainer.removeView(gpuImageView);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) imageWidth, (int) imageHeight);
            gpuImageView = new GPUImageView(this);
            imageContainer.addView(gpuImageView, 0, params);
            gpuImageView.setX(x);
            gpuImageView.setY(y);
            gpuImageView.setImage(bitmap);
            gpuImageView.setFilter(filterGroup);
        }
    }

    /**
     * Reads the full display size in pixels; it must run before the first displayBitmap, which
     * sizes the view from these fields.
     */
    public void loadScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void saveImageAsync(String folder, String fileName, int rotateValue,
                               GPUImageView.OnPictureSavedListener saveCallback) {
        // The overlay is hidden again in SaveImageTask.onPostExecute; rotateValue is a rotation in
        // degrees applied before writing.
        progressOverlay.setVisibility(View.VISIBLE);
        new SaveImageTask(folder, fileName, rotateValue, saveCallback).execute(new Void[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed crop leaves the current image untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            Uri output = UCrop.getOutput(intent);
            try {
                // sourceUri is replaced only after the cropped file loads, so a failure keeps the
                // previous source and the next crop starts from the last image that loaded.
                sourceBitmap = loadBitmap(output);
                displayBitmap(sourceBitmap);
                sourceUri = output;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_photo_ncv_screen);
        // Index 0 is used when the intent has no "pos" extra.
        selectedPosition = 0;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Data Loading....");
        Intent getIntent = getIntent();
        if (getIntent != null && getIntent.getExtras() != null) {
            selectedPosition = getIntent.getIntExtra("pos", 0);
        }
        // Values must be restored before setUpListeners, which reads sourceUri to choose the
        // image.
        if (bundle != null) {
            brightnessProgress =
                    bundle.getInt("brightnessProgress",
                            brightnessProgress);
            contrastProgress =
                    bundle.getInt("contrastProgress",
                            contrastProgress);
            saturationProgress =
                    bundle.getInt("saturationProgress",
                            saturationProgress);
            hueProgress =
                    bundle.getInt("hueProgress",
                            hueProgress);
            selectedTab =
                    bundle.getInt("selectedButtonTag",
                            selectedTab);
            sourceUri = bundle.getParcelable("sourceUri");
        }
        loadScreenSize();
        initViews();
        createFilters();
        setUpListeners();
        // Clicking the saved tab applies only that filter, and only when the bar actually moves,
        // so all four intensities are then applied explicitly. A selectedTab outside 0 to 3 clicks
        // no tab.
        if (bundle != null) {
            int i = selectedTab;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            hueButton.performClick();
                        }
                    } else {
                        saturationButton.performClick();
                    }
                } else {
                    contrastButton.performClick();
                }
            } else {
                brightnessButton.performClick();
            }
            brightnessFactory.applyIntensity(brightnessProgress);
            contrastFactory.applyIntensity(contrastProgress);
            saturationFactory.applyIntensity(saturationProgress);
            hueFactory.applyIntensity(hueProgress);
            if (gpuImageView == null) {
                finish();
                return;
            } else {
                gpuImageView.requestRender();
                return;
            }
        }
        // A fresh start opens on the brightness tab.
        this.brightnessButton.performClick();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Keys must match those read in onCreate; selectedTab is stored under "selectedButtonTag".
        bundle.putInt("brightnessProgress", brightnessProgress);
        bundle.putInt("contrastProgress", contrastProgress);
        bundle.putInt("saturationProgress", saturationProgress);
        bundle.putInt("hueProgress", hueProgress);
        bundle.putInt("selectedButtonTag", selectedTab);
        Uri uri = sourceUri;
        if (uri != null) {
            bundle.putParcelable("sourceUri", uri);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Sticky immersive full screen with hidden navigation bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Renders the filtered image off the main thread, optionally rotates it, and writes it as a
     * quality-100 JPEG.
     */
    private class SaveImageTask extends AsyncTask<Void, Void, Void> {
        private final GPUImageView.OnPictureSavedListener callback;
        private final String folder;
        private final String fileName;
        private final Handler handler;
        private final int offsetX;
        private final int offsetY;
        private final int rotation;


        public SaveImageTask(String folder, String fileName, int rotateValue,
                             GPUImageView.OnPictureSavedListener saveCallback) {
            // Delegates with both offsets set to 0.
            this(folder, fileName, 0, 0, rotateValue, saveCallback);
        }

        private void saveBitmap(String folder, String fileName, Bitmap bitmap) {
            // The file lands at Pictures/<folder>/<fileName>; an existing file of that name is
            // overwritten because FileOutputStream truncates it.
            final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder + "/" + fileName);
            try {
                file.getParentFile().mkdirs();
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                            outputStream);
                }
                // Handler posts the callback to the looper of the thread that built this task;
                // saveImageAsync builds it on the main thread, so onPictureSaved runs there.
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPictureSaved(Uri.fromFile(file));
                        }
                    });
                }
                MediaScanner.scanFile(file, EditPhotoNCVScreenActivity.this);
            } catch (Exception e) {
                // On failure the dialog is closed and the callback is never posted, so the
                // activity stays open.
                progressDialog.dismiss();
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            try {
                // Renders the current filter group onto the loaded image rather than taking a copy
                // of the on-screen view.
                Bitmap captureBitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
                // postRotate takes degrees; with a value of 0, as saveImage passes, the bitmap is
                // kept unchanged.
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    captureBitmap = Bitmap.createBitmap(captureBitmap, 0, 0,
                            captureBitmap.getWidth(), captureBitmap.getHeight(), matrix, true);
                }
                saveBitmap(folder, fileName, captureBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            progressOverlay.setVisibility(View.GONE);
            progressDialog.dismiss();
        }

        public SaveImageTask(String folder, String fileName, int offsetX, int offsetY, int rotation, GPUImageView.OnPictureSavedListener saveCallback) {
            this.folder = folder;
            this.fileName = fileName;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.rotation = rotation;
            callback = saveCallback;
            // Created on the constructing thread, which ties callback delivery to that thread's
            // looper.
            handler = new Handler();
        }
    }
}
