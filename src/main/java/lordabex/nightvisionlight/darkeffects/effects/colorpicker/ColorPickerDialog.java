/*
 * Builds a colour-picking AlertDialog from a hue strip, a saturation/value square and an optional
 * alpha slider. Touch handlers on those views write into the shared hsv array and alpha field,
 * move the matching cursor and repaint the preview, while getColor merges the two into one ARGB
 * int. Cursors need measured view sizes, so their first placement waits for a global layout pass.
 * OK reports the current colour through the listener; the cancel button and cancelling the dialog
 * both report onCancel.
 */
package lordabex.nightvisionlight.darkeffects.effects.colorpicker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lordabex.nightvisionlight.darkeffects.effects.R;

public class ColorPickerDialog {

    private final boolean showAlpha;
    final ColorPickerListener listener;
    final AlertDialog dialog;

    /**
     * Alpha from 0 to 255, kept apart from hsv because Color.HSVToColor yields only opaque
     * colours.
     */
    int alpha;
    /**
     * Hue in degrees [0, 360), saturation and value in [0, 1]; the handlers and getColor all read
     * and write this one array.
     */
    final float[] hsv = new float[3];

    final View alphaSliderBackground;

    final View hueView;
    final AmbilWarnaSquare satValSquare;
    final ImageView alphaSlider;
    final ImageView satValCursor;

    final ImageView hueCursor;
    final ImageView alphaCursor;

    final ViewGroup container;

    final View initialColorView;

    final View newColorView;

    private float getAlpha() {
        return alpha;
    }

    /**
     * Takes the RGB from hsv and replaces the top byte with alpha. Example: hsv {0, 1, 1} gives
     * 0xFFFF0000; with alpha 128 the result is 0x80FF0000.
     */
    private int getColor() {
        int color=Color.HSVToColor(hsv);
        color &= 0x00FFFFFF;
        color |= alpha << 24;
        return color;
    }

    private float getHue() {
        return hsv[0];
    }

    private float getSaturation() {
        return hsv[1];
    }

    private float getValue() {
        return hsv[2];
    }

    private void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    private void setHue(float hue) {
        hsv[0] = hue;
    }

    private void setSaturation(float saturation) {
        hsv[1] = saturation;
    }

    private void setValue(float value) {
        hsv[2] = value;
    }

    public interface ColorPickerListener {

        void onColorSelected(ColorPickerDialog colorPickerDialog, int newColor);

        void onCancel(ColorPickerDialog colorPickerDialog);
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})

    public ColorPickerDialog(Context context, int color, boolean showAlpha, ColorPickerListener listener) {
        this.showAlpha = showAlpha;
        this.listener = listener;

        // Without an alpha slider the colour is forced opaque, so alpha becomes 255 and stays
        // there; 0x00123456 becomes 0xFF123456.
        if (!showAlpha) {
            color |= 0xff000000;
        }

        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_color_picker, null);
        hueView = view.findViewById(R.id.ambilwarna_viewHue);
        satValSquare = view.findViewById(R.id.ambilwarna_viewSatBri);
        hueCursor = view.findViewById(R.id.ambilwarna_cursor);
        initialColorView = view.findViewById(R.id.ambilwarna_oldColor);
        newColorView = view.findViewById(R.id.ambilwarna_newColor);
        satValCursor = view.findViewById(R.id.ambilwarna_sat_val_cursor);
        container = view.findViewById(R.id.ambilwarna_bg_layout);
        alphaSliderBackground = view.findViewById(R.id.ambilwarna_alphaSliderBg);
        alphaCursor = view.findViewById(R.id.ambilwarna_alphaCursor);
        alphaSlider = view.findViewById(R.id.ambilwarna_alphaSlider);
        alphaSliderBackground.setVisibility(showAlpha ? View.VISIBLE : View.GONE);
        alphaCursor.setVisibility(showAlpha ? View.VISIBLE : View.GONE);
        alphaSlider.setVisibility(showAlpha ? View.VISIBLE : View.GONE);

        // Gives the square the starting hue before any touch arrives.
        satValSquare.setHue(getHue());
        initialColorView.setBackgroundColor(color);
        newColorView.setBackgroundColor(color);

        hueView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only down, move and up are handled; any other action returns false and changes
                // nothing.
                if ((event.getAction() != MotionEvent.ACTION_MOVE)
                        && (event.getAction() != MotionEvent.ACTION_DOWN) && (event.getAction() != MotionEvent.ACTION_UP)) {
                    return false;
                }

                float y = event.getY();

                // A touch outside the view is clamped to [0, height - 0.001], so the hue for a
                // touch below the strip stays just above 0.
                if (y < 0.f) y = 0.f;
                if (y > hueView.getMeasuredHeight()) {
                    y = hueView.getMeasuredHeight() - 0.001f;
                }

                // The top of the strip maps to 360 and the bottom to 0. Example with height 360: y
                // 90 gives hue 270; y 0 gives 360, which the next line turns into 0 so the hue
                // stays below 360.
                float hue = 360f - 360f / hueView.getMeasuredHeight() * y;
                if (hue == 360f) hue = 0f;

                setHue(hue);
                // update view
                satValSquare.setHue(getHue());
                moveHueCursor();
                newColorView.setBackgroundColor(getColor());
                // The alpha gradient is redrawn because its top colour follows the hue.
                updateAlphaSliderBackground();
                return true;
            }
        });

        if (showAlpha) {
            alphaSlider.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if ((event.getAction() != MotionEvent.ACTION_MOVE)
                            && (event.getAction() != MotionEvent.ACTION_DOWN) && (event.getAction() != MotionEvent.ACTION_UP)) {
                        return false;
                    }

                    float y = event.getY();
                    if (y < 0.f) y = 0f;
                    if (y > alphaSlider.getMeasuredHeight()) {
                        y = alphaSlider.getMeasuredHeight() - 0.001f;
                    }

                    // The top means opaque and the bottom transparent. Example with height 255: y
                    // 51 gives 255 - 51 = 204.
                    int alpha = Math.round(255f - 255f / alphaSlider.getMeasuredHeight() * y);

                    setAlpha(alpha);

                    // update view
                    moveAlphaCursor();

                    // Same composition as getColor, using the alpha just set.
                    int color = alpha << 24 | (getColor() & 0x00ffffff);
                    newColorView.setBackgroundColor(color);

                    return true;
                }
            });
        }

        satValSquare.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() != MotionEvent.ACTION_MOVE)
                        && (event.getAction() != MotionEvent.ACTION_DOWN) && (event.getAction() != MotionEvent.ACTION_UP)) {
                    return false;
                }

                float x = event.getX();
                float y = event.getY();

                // Clamped to the square's bounds, so saturation and value stay within [0, 1].
                if (x < 0.f) x = 0.f;
                if (x > satValSquare.getMeasuredWidth()) x = satValSquare.getMeasuredWidth();
                if (y < 0.f) y = 0.f;
                if (y > satValSquare.getMeasuredHeight()) y = satValSquare.getMeasuredHeight();

                // Saturation grows left to right and value falls top to bottom. Example on a 200
                // by 200 square: x 50, y 150 gives saturation 0.25 and value 0.25.
                setSaturation(1.f / satValSquare.getMeasuredWidth() * x);
                setValue(1.f - (1.f / satValSquare.getMeasuredHeight() * y));

                // update view
                moveSatValCursor();
                newColorView.setBackgroundColor(getColor());
                return true;
            }
        });

        // The cancel button and the dialog's own cancel both call onCancel, so the listener
        // receives it on either path; every call is skipped when listener is null.
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onColorSelected(ColorPickerDialog.this, getColor());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onCancel(ColorPickerDialog.this);

                        }
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onCancel(ColorPickerDialog.this);
                        }
                    }
                })
                .create();
        // Zero spacing places the inflated layout flush with the dialog frame.
        dialog.setView(view, 0, 0, 0, 0);

        // move cursor & other stuff after measuring
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                moveHueCursor();
                if (ColorPickerDialog.this.showAlpha) moveAlphaCursor();
                moveSatValCursor();
                if (ColorPickerDialog.this.showAlpha) updateAlphaSliderBackground();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void updateAlphaSliderBackground() {
        // The top stop is the opaque colour for the current hsv and the bottom is transparent,
        // matching the slider mapping where the top means alpha 255.
        int[] colors = {Color.HSVToColor(hsv), Color.TRANSPARENT};

        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        alphaSliderBackground.setBackgroundDrawable(gradient);
    }

    protected void moveAlphaCursor() {
        // Inverse of the slider touch mapping: alpha 255 puts the cursor at the top and 0 at the
        // bottom.
        float y = alphaSlider.getMeasuredHeight() - (getAlpha() * alphaSlider.getMeasuredHeight() / 255f);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) alphaCursor.getLayoutParams();
        // Margins are relative to the container's content area, so its padding is subtracted, and
        // half the cursor size is subtracted to centre the cursor on the point.
        layoutParams.leftMargin = (int) (alphaSlider.getLeft() - Math.floor(alphaCursor.getMeasuredWidth() / 2) - container.getPaddingLeft());
        layoutParams.topMargin = (int) (alphaSlider.getTop() + y - Math.floor(alphaCursor.getMeasuredHeight() / 2) - container.getPaddingTop());
        alphaCursor.setLayoutParams(layoutParams);
    }

    protected void moveHueCursor() {
        // Inverse of the hue touch mapping. Hue 0 gives y equal to the height, which the next line
        // moves to the top, matching the touch handler that turns 360 into 0.
        float y = hueView.getMeasuredHeight() - (getHue() * hueView.getMeasuredHeight() / 360f);
        // cursor precision offset
        if (y == hueView.getMeasuredHeight()) y = 0f;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
        layoutParams.leftMargin = (int) (hueView.getLeft() - Math.floor(hueCursor.getMeasuredWidth() / 2) - container.getPaddingLeft());
        layoutParams.topMargin = (int) (hueView.getTop() + y - Math.floor(hueCursor.getMeasuredHeight() / 2) - container.getPaddingTop());
        hueCursor.setLayoutParams(layoutParams);
    }

    protected void moveSatValCursor() {
        // Inverse of the square's touch mapping: saturation 0.25 on a width of 200 puts x at 50,
        // and value 1 puts y at 0, the top edge.
        float x = getSaturation() * satValSquare.getMeasuredWidth();
        float y = (1f - getValue()) * satValSquare.getMeasuredHeight();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) satValCursor.getLayoutParams();
        lp.leftMargin = (int) (satValSquare.getLeft() + x - Math.floor(satValCursor.getMeasuredWidth() / 2) - container.getPaddingLeft());
        lp.topMargin = (int) (satValSquare.getTop() + y - Math.floor(satValCursor.getMeasuredHeight() / 2) - container.getPaddingTop());
        satValCursor.setLayoutParams(lp);
    }

    /**
     * Shows the dialog built in the constructor; the cursors are placed on its first layout pass.
     */
    public void show() {
        dialog.show();
    }

}
