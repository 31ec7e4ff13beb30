/*
 * GPUImage filter whose fragment shader recolours each pixel by its mean RGB value, blending from
 * blue through yellow to red with full alpha. The constructors store an intensity and a four-float
 * colour. onInit looks up uniforms named intensity and filterColor in the program.
 */
package app.camera;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FalseColorFilter extends GPUImageFilter {
    /**
     * A mean below 0.5 blends blue toward yellow, and a mean from 0.5 up blends yellow toward red.
     * For example, a mean of 0.75 gives ix 1 and weight (0.75 - 0.5) / 0.5 = 0.5, halfway between
     * yellow and red.
     */
    public static String FALSE_COLOR_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\nvoid main()\n{\n    lowp vec3 tc = vec3(1.0, 0.0, 0.0);\n\n    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n    lowp vec3 colors[3];\n    colors[0] = vec3(0.0, 0.0, 1.0);\n    colors[1] = vec3(1.0, 1.0, 0.0);\n    colors[2] = vec3(1.0, 0.0, 0.0);\n    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n    int ix = (lum < 0.5)? 0:1;\n    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n\n    gl_FragColor = vec4(tc, 1.0);\n}";
    private float[] filterColor;

    private int intensityLocation;
    private int filterColorLocation;
    private float intensity;

    public FalseColorFilter(float firstColor, float secondColor, float thirdColor, float fourthColor) {
        // Takes the four colour components separately and fixes intensity at 1.0.
        this(1.0f, new float[]{firstColor, secondColor, thirdColor, fourthColor});
    }

    public FalseColorFilter() {
        this(1.0f, new float[]{0.60f, 0.45f, 0.30f, 1.0f});
    }

    public FalseColorFilter(float intensity, float[] filterColor) {
        super(NO_FILTER_VERTEX_SHADER,
                FALSE_COLOR_FRAGMENT_SHADER);

        this.intensity = intensity;
        this.filterColor = filterColor;
    }

    @Override
    public void onInit() {
        super.onInit();

        // super.onInit runs first so getProgram refers to the built program these lookups query.
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
        filterColorLocation = GLES20.glGetUniformLocation(getProgram(), "filterColor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();

    }
}
