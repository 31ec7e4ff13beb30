/*
 * Builds a fixed list of opaque colours by stepping through HSV values, and holds palette state in
 * static fields that every caller shares: colour lists, a ready flag, a selected index, a scale
 * and five bitmap slots.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

public abstract class ColorPalette {
    public static ArrayList colors = new ArrayList();
    public static ArrayList cachedColors = null;

    public static boolean ready = false;
    public static int selectedIndex = 0;

    public static float scale = 0.9f;

    public static Bitmap bitmapFirst = null;
    public static Bitmap bitmapSecond = null;
    public static Bitmap bitmapThird = null;
    public static Bitmap bitmapFourth = null;
    public static Bitmap bitmapFifth = null;

    public static int hsvToColor(float h, float s, float v) {
        // Alpha 255 makes every colour fully opaque. The array holds hue in degrees, then
        // saturation and value in 0..1.
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    /**
     * Each hue loop covers 0 to 360 in steps of 20, which is 19 hues. The list holds 19 saturated
     * colours, then 57 pastels, then 38 darker shades, then the grays. Hue 360 gives the same
     * colour as hue 0. A new list is returned on each call.
     */
    public static ArrayList buildColorPalette() {
        ArrayList<Integer> outColor = new ArrayList<>();

        // -- fully saturated hues
        for (int i = 0; i <= 360; i = i + 20) {
            outColor.add(hsvToColor(i, 1, 1));
        }

        // -- pastels
        for (int i = 0; i <= 360; i = i + 20) {
            outColor.add(hsvToColor(i, 1 * 0.25f, 1));
            outColor.add(hsvToColor(i, 1 * 0.5f, 1));
            outColor.add(hsvToColor(i, 1 * 0.75f, 1));
        }

        // -- darker shades
        for (int i = 0; i <= 360; i = i + 20) {
            outColor.add(hsvToColor(i, 1, 0.5f));
            outColor.add(hsvToColor(i, 1, 0.75f));
        }

        // -- grayscale
        for (float i = 0; i <= 1f; i = i + 0.1f) {
            outColor.add(hsvToColor(0, 0, i));
        }

        return outColor;
    }
}
