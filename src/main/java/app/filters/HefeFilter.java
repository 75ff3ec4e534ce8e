package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Hefe: strong contrast and saturation, slightly warm. Matrix rows give the output red, green,
 * blue and alpha from the input's; with alpha 1 the last column adds a constant.
 */
public class HefeFilter extends GPUImageColorMatrixFilter {

    public HefeFilter(Context context) {
        // Example: mid-grey 0.5 gives red 0.5, green 0.5 and blue 0.37. Pure red gives red 1.25,
        // which pushes saturation.
        super(1.0F, new float[]{
                1.3F, -0.1F, -0.1F, -0.05F,
                -0.05F, 1.2F, -0.05F, -0.05F,
                -0.1F, -0.1F, 1.1F, -0.08F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
