/*
 * Turns a single 0..100 intensity into settings for one filter. The constructor picks an applier
 * subclass by the filter's runtime type and binds it to that filter, and applyIntensity passes the
 * value to it. Each applier maps the intensity linearly onto its own range and calls the filter's
 * setter. A filter of an unlisted type gets no applier, so applyIntensity then does nothing.
 */
package app.camera;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import app.filter.ContrastParam;
import app.filter.EdgeParam;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import app.filter.FalseColorParam;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import app.filter.GrainParam;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import app.filter.LevelsParam;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import app.filter.SepiaParam;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import app.filter.ShadowParam;
import app.filter.VignetteParam;
import app.filter.WarmthParam;
import app.filter.BlurParam;

public class EffectFactory {

    /**
     * Base for the appliers; holds the filter being adjusted and the shared interpolation helpers.
     */
    private abstract class ParamApplier {

        private GPUImageFilter target;

        public abstract void applyIntensity(int intensity);

        /**
         * Returns this so an applier can be created and bound in one expression.
         */
        public ParamApplier bindTarget(GPUImageFilter target) {
            this.target = target;
            return this;
        }

        public GPUImageFilter getTarget() {
            return this.target;
        }

        // Maps an intensity of 0..100 linearly onto start..end.
        protected float interpolateFloat(int intensity, float start, float end) {
            // Values outside 0..100 are not clamped and extrapolate past the range: 150 over 0..4
            // gives 6.
            return ((end - start) * intensity / 100.0f) + start;
        }
        /**
         * Integer version; the division truncates. Intensity 50 over 1..50 gives 49 * 50 / 100 + 1
         * = 24 + 1 = 25.
         */
        protected int interpolateInt(int intensity, int start, int end) {
            return ((end - start) * intensity) / 100 + start;
        }
    }

    private final ParamApplier applier;

    public EffectFactory(GPUImageFilter filter) {
        // The checks run in order and the first match wins, so a filter matching two branches gets
        // the earlier one.
        if (filter instanceof ShadowParam) {
            applier = new ShadowApplier().bindTarget(filter);
        } else if (filter instanceof GPUImageContrastFilter) {
            applier = new ContrastApplier().bindTarget(filter);
        } else if (filter instanceof GPUImageExposureFilter) {
            applier = new ExposureApplier().bindTarget(filter);
        } else if (filter instanceof GPUImageBrightnessFilter) {
            applier = new BrightnessApplier().bindTarget(filter);
        } else if (filter instanceof ContrastParam) {
            applier = new ContrastParamApplier().bindTarget(filter);
        } else if (filter instanceof VignetteParam) {
            applier = new VignetteApplier().bindTarget(filter);
        } else if (filter instanceof GrainParam) {
            applier = new GrainApplier().bindTarget(filter);
        } else if (filter instanceof GPUImageHueFilter) {
            applier = new HueApplier().bindTarget(filter);
        } else if (filter instanceof GPUImageSharpenFilter) {
            applier = new SharpnessApplier().bindTarget(filter);
        } else if (filter instanceof WarmthParam) {
            applier = new WarmthApplier().bindTarget(filter);
        } else if (filter instanceof GPUImageSaturationFilter) {
            applier = new SaturationApplier().bindTarget(filter);
        } else if (filter instanceof SepiaParam) {
            applier = new SepiaApplier().bindTarget(filter);
        } else if (filter instanceof GPUImagePixelationFilter) {
            applier = new PixelateApplier().bindTarget(filter);
        } else if (filter instanceof FalseColorParam) {
            applier = new FalseColorApplier().bindTarget(filter);
        } else if (filter instanceof BlurParam) {
            applier = new BlurApplier().bindTarget(filter);
        } else if (filter instanceof LevelsParam) {
            applier = new LevelsApplier().bindTarget(filter);
        } else if (filter instanceof EdgeParam) {
            applier = new EdgeApplier().bindTarget(filter);
        } else {
            // Leaves applier null, which applyIntensity checks on every call.
            applier = null;
        }
    }

    public void applyIntensity(int intensity) {
        if (applier != null) {
            applier.applyIntensity(intensity);
        }
    }

    private class ContrastApplier extends ParamApplier {
        private ContrastApplier() {
        }

        /**
         * Library contrast spans 0 to 4, so intensity 25 gives 1.0.
         */
        public void applyIntensity(int intensity) {
            ((GPUImageContrastFilter) getTarget()).setContrast(interpolateFloat(intensity, 0.0f, 4.0f));
        }
    }

    private class ShadowApplier extends ParamApplier {
        private ShadowApplier() {
        }

        /**
         * Shadow spans 0 to 2; intensity 50 gives 1.0.
         */
        public void applyIntensity(int intensity) {
            ((ShadowParam) getTarget()).setShadow(interpolateFloat(intensity, 0.0f, 2.0f));
        }
    }

    private class BrightnessApplier extends ParamApplier {
        private BrightnessApplier() {
        }

        /**
         * Centred mapping: 0 gives -1.0, 50 gives 0.0 and 100 gives 1.0.
         */
        public void applyIntensity(int intensity) {
            ((GPUImageBrightnessFilter) getTarget()).setBrightness(interpolateFloat(intensity, -1.0f, 1.0f));
        }
    }

    private class ExposureApplier extends ParamApplier {
        private ExposureApplier() {
        }

        /**
         * Exposure spans 0 to 3; intensity 50 gives 1.5.
         */
        public void applyIntensity(int intensity) {
            ((GPUImageExposureFilter) getTarget()).setExposure(interpolateFloat(intensity, 0.0f, 3.0f));
        }
    }

    private class ContrastParamApplier extends ParamApplier {
        private ContrastParamApplier() {
        }

        /**
         * This contrast spans 0 to 5, wider than the library contrast's 0 to 4; intensity 20 gives
         * 1.0.
         */
        public void applyIntensity(int intensity) {
            ((ContrastParam) getTarget()).setContrast(interpolateFloat(intensity, 0.0f, 5.0f));
        }
    }

    private class VignetteApplier extends ParamApplier {
        private VignetteApplier() {
        }

        /**
         * Vignette spans 0 to 4; intensity 50 gives 2.0.
         */
        public void applyIntensity(int intensity) {
            ((VignetteParam) getTarget()).setVignette(interpolateFloat(intensity, 0.0f, 4.0f));
        }
    }

    private class GrainApplier extends ParamApplier {
        private GrainApplier() {
        }

        /**
         * Grain spans 0 to 5; intensity 40 gives 2.0.
         */
        public void applyIntensity(int intensity) {
            ((GrainParam) getTarget()).setGrain(interpolateFloat(intensity, 0.0f, 5.0f));
        }
    }

    private class HueApplier extends ParamApplier {
        private HueApplier() {
        }

        /**
         * Covers a full turn of hue; intensity 50 gives 180.
         */
        public void applyIntensity(int intensity) {
            ((GPUImageHueFilter) getTarget()).setHue(interpolateFloat(intensity, 0.0f, 360.0f));
        }
    }

    private class SharpnessApplier extends ParamApplier {
        private SharpnessApplier() {
        }

        /**
         * Only applier using integer interpolation: 0 gives 1 and 100 gives 50.
         */
        public void applyIntensity(int intensity) {
            ((GPUImageSharpenFilter) getTarget()).setSharpness(interpolateInt(intensity, 1, 50));
        }
    }

    private class WarmthApplier extends ParamApplier {
        private WarmthApplier() {
        }

        /**
         * Starts at 1, not 0: intensity 50 gives 99 * 50 / 100 + 1 = 50.5.
         */
        public void applyIntensity(int intensity) {
            ((WarmthParam) getTarget()).setWarmth(interpolateFloat(intensity, 1.0f, 100.0f ));
        }
    }

    private class SaturationApplier extends ParamApplier {
        private SaturationApplier() {
        }

        /**
         * Saturation spans 0 to 2; intensity 50 gives 1.0.
         */
        public void applyIntensity(int intensity) {
            ((GPUImageSaturationFilter) getTarget()).setSaturation(interpolateFloat(intensity, 0.0f, 2.0f));
        }
    }

    private class SepiaApplier extends ParamApplier {
        private SepiaApplier() {
        }

        /**
         * Sepia spans 0 to 5; intensity 20 gives 1.0.
         */
        public void applyIntensity(int intensity) {
            ((SepiaParam) getTarget()).setSepia(interpolateFloat(intensity, 0.0f, 5.0f));
        }
    }

    private class PixelateApplier extends ParamApplier {
        private PixelateApplier() {
        }

        /**
         * Pixel size spans 0 to 1; intensity 50 gives 0.5.
         */
        public void applyIntensity(int intensity) {
            ((GPUImagePixelationFilter) getTarget()).setPixel(interpolateFloat(intensity, 0.0f, 1.0f));
        }
    }

    private class FalseColorApplier extends ParamApplier {
        private FalseColorApplier() {
        }

        /**
         * Intensity maps straight to 0..1; 50 gives 0.5.
         */
        public void applyIntensity(int intensity) {
            ((FalseColorParam) getTarget()).setIntensity(interpolateFloat(intensity, 0.0f, 1.0f));
        }
    }

    private class BlurApplier extends ParamApplier {
        private BlurApplier() {
        }

        /**
         * Both blurs scale together, the secondary always a tenth of the primary; intensity 50
         * gives 0.03 and 0.003.
         */
        public void applyIntensity(int intensity) {
            ((BlurParam) getTarget()).setPrimaryBlur(interpolateFloat(intensity, 0.0f, 0.06f));
            ((BlurParam) getTarget()).setSecondaryBlur(interpolateFloat(intensity, 0.0f, 0.006f));
        }
    }

    private class LevelsApplier extends ParamApplier {
        private LevelsApplier() {
        }

        /**
         * Level and offset move together from different bases: intensity 50 gives level 0.5 and
         * offset 0.0, and 100 gives 1.0 and 1.0.
         */
        public void applyIntensity(int intensity) {
            ((LevelsParam) getTarget()).setLevel(interpolateFloat(intensity, 0.0f, 1.0f));
            ((LevelsParam) getTarget()).setOffset(interpolateFloat(intensity, -1.0f, 1.0f));
        }
    }

    private class EdgeApplier extends ParamApplier {
        private EdgeApplier() {
        }

        /**
         * Both edges get the same value, from -0.3 to 0.3; intensity 50 gives 0.
         */
        public void applyIntensity(int intensity) {
            ((EdgeParam) getTarget()).setPrimaryEdge(interpolateFloat(intensity, -0.3f, 0.3f));
            ((EdgeParam) getTarget()).setSecondaryEdge(interpolateFloat(intensity, -0.3f, 0.3f));
        }
    }
}
