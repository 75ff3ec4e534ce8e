package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Inkwell: black and white, by luminance. Matrix rows give the output red, green, blue and alpha
 * from the input's; with alpha 1 the last column adds a constant.
 */
public class InkwellFilter extends GPUImageColorMatrixFilter {

    public InkwellFilter(Context context) {
        // Each row sums to 1 (0.299 + 0.587 + 0.114), so greys and white are unchanged and pure
        // red becomes 0.299.
        super(1.0F, new float[]{
                0.299F, 0.587F, 0.114F, 0.0F,
                0.299F, 0.587F, 0.114F, 0.0F,
                0.299F, 0.587F, 0.114F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
