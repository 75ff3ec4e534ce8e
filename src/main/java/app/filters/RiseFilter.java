package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Rise: a soft golden glow. Matrix rows give the output red, green, blue and alpha from the
 * input's; with alpha 1 the last column adds a constant.
 */
public class RiseFilter extends GPUImageColorMatrixFilter {

    public RiseFilter(Context context) {
        // Example: mid-grey 0.5 becomes red 0.61, green 0.555 and blue 0.47, which gives the
        // golden cast.
        super(1.0F, new float[]{
                1.05F, 0.05F, 0.0F, 0.06F,
                0.03F, 1.0F, 0.0F, 0.04F,
                0.0F, 0.0F, 0.9F, 0.02F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
