package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Brannan: harsh and yellowish, with muted blues. Matrix rows give the output red, green, blue
 * and alpha from the input's; with alpha 1 the last column adds a constant.
 */
public class BrannanFilter extends GPUImageColorMatrixFilter {

    public BrannanFilter(Context context) {
        // Example: mid-grey 0.5 becomes red 0.55, green 0.5 and blue 0.45. The negative last
        // column darkens red and green.
        super(1.0F, new float[]{
                1.1F, 0.1F, 0.0F, -0.05F,
                0.05F, 1.05F, 0.0F, -0.05F,
                0.0F, 0.1F, 0.8F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
