/*
 * Launch screen that plays a Lottie animation and then either moves on or asks for runtime
 * permissions. On creation it applies the theme, resets the cached camera id, starts a media scan
 * and requests ad configuration. When the animation ends, checkPermissions decides what happens:
 * if all four permissions are granted, proceedToNextScreen runs. Otherwise requestAppPermissions
 * asks, and onRequestPermissionsResult continues only when all four come back granted. The next
 * screen is the help screen unless the "isIntroductionVisible" preference is false, in which case
 * it is the start screen.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import lordabex.nightvisionlight.darkeffects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdConfigLoader;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdPrefs;
import lordabex.nightvisionlight.darkeffects.effects.ads.AdsUtils;

import app.camera.CameraConstants;
import app.camera.MediaScanner;

public class SplashNCVScreenActivity extends Activity {
    LottieAnimationView animationView;
    Activity activity=this;
    /**
     * Android 13+ uses per-media read permissions in place of the storage pair, so the checked set
     * depends on the SDK level. It must match the array in requestAppPermissions.
     */
    private boolean checkPermissions() {
        int result,result1,result2,result3;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
             result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_MEDIA_IMAGES);
             result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_VIDEO);
             result2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
             result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        }
        else
        {
            result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
            result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        }
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED &&
                result3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Passed to AdConfigLoader.getAdData in onCreate as the completion callback.
     */
    public void onAdDataLoaded() {
        AdPrefs.getAdmobAppId().isEmpty();
    }

    @Override
    public void onBackPressed() {
        // finish followed by System.exit ends the whole process, not just this screen.
        finish();
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaScanner.applyTheme(this);
        setContentView(R.layout.activity_splash_ncv);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        CameraConstants.cameraIdCache = 0;
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bottom_sheet_color));


        MediaScanner.scanMedia(this);


        animationView=findViewById(R.id.lottieAnimationView);
        // The ad data request starts alongside the animation, and navigation is not tied to its
        // callback.
        AdConfigLoader.getAdData(this,this::onAdDataLoaded);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Permissions are checked only once the animation finishes, so the splash always
                // plays before any prompt or navigation.
                if (checkPermissions()) {

                    proceedToNextScreen();

                } else {
                    requestAppPermissions();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Preloads an interstitial, then finishes, so pressing back on the next screen does not return
     * to the splash.
     */
    private void proceedToNextScreen() {
        AdsUtils.loadAdMobInterstitialAds(this);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(this.getResources().getString(R.string.preferenceKey), MODE_PRIVATE);
        // A missing preference defaults to true, so a fresh install sees the help screen first.
        boolean isIntro = preferences.getBoolean("isIntroductionVisible", true);
        if (isIntro) {
            startActivity(new Intent(SplashNCVScreenActivity.this, HelpScreenActivity.class));
        } else {
            startActivity(new Intent(SplashNCVScreenActivity.this, StartNCVScreenActivity.class));
        }
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

        /**
         * Request code 200 links this request to onRequestPermissionsResult, and the array order
         * fixes the grantResults indices read there.
         */
        private void requestAppPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            }, 200);

        }else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            }, 200);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        try {
            if (requestCode == 200) {
                // An empty grantResults array means the request was interrupted; nothing happens
                // then and the splash stays on screen.
                if (grantResults.length > 0) {
                    // Indices follow the array order in requestAppPermissions. Slot 0 is
                    // WRITE_EXTERNAL_STORAGE, or READ_MEDIA_IMAGES on Android 13+. All four must be
                    // granted to continue.
                    boolean isWriteOrImages = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean isReadOrVideo = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean isCamera = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean isRec = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    if (isWriteOrImages && isReadOrVideo && isCamera && isRec) {
                        Toast.makeText(SplashNCVScreenActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                        proceedToNextScreen();
                    } else {
                        Toast.makeText(SplashNCVScreenActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();

                        // The dialog offers to ask again only when the system would show a
                        // rationale for all four permissions; otherwise only the toast appears and
                        // the screen stays.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
                                    && shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)
                                    && shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                                    && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                showPermissionDialog("You need to allow access to both the permissions", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestAppPermissions();
                                    }
                                });
                            }
                        }else {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    && shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                showPermissionDialog("You need to allow access to both the permissions", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestAppPermissions();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * OK runs the given listener, which asks again; Cancel only dismisses the dialog.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null).create().show();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
