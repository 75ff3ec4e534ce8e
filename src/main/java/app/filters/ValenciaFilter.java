package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Valencia: warm and slightly faded. Matrix rows give the output red, green, blue and alpha from
 * the input's; with alpha 1 the last column adds a constant.
 */
public class ValenciaFilter extends GPUImageColorMatrixFilter {

    public ValenciaFilter(Context context) {
        // Example: mid-grey 0.5 becomes red 0.6, green 0.53 and blue 0.5, slightly warm.
        super(1.0F, new float[]{
                1.05F, 0.05F, 0.0F, 0.05F,
                0.02F, 0.95F, 0.03F, 0.03F,
                0.0F, 0.05F, 0.85F, 0.05F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
