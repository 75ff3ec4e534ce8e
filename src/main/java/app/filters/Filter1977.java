package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * 1977: a faded look with a pink cast. Matrix rows give the output red, green, blue and alpha
 * from the input's; with alpha 1 the last column adds a constant.
 */
public class Filter1977 extends GPUImageColorMatrixFilter {

    public Filter1977(Context context) {
        // Example: mid-grey 0.5 becomes red 0.65, green 0.52 and blue 0.58, so red and blue sit
        // above green.
        super(1.0F, new float[]{
                1.1F, 0.05F, 0.05F, 0.05F,
                0.0F, 0.95F, 0.05F, 0.02F,
                0.05F, 0.05F, 0.9F, 0.08F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
