package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Lord Kelvin: a strong orange warmth. Matrix rows give the output red, green, blue and alpha
 * from the input's; with alpha 1 the last column adds a constant.
 */
public class LordKelvinFilter extends GPUImageColorMatrixFilter {

    public LordKelvinFilter(Context context) {
        // Example: mid-grey 0.5 becomes red 0.7, green 0.545 and blue 0.35, which is the orange
        // cast.
        super(1.0F, new float[]{
                1.2F, 0.1F, 0.0F, 0.05F,
                0.05F, 1.0F, 0.0F, 0.02F,
                0.0F, 0.0F, 0.7F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
