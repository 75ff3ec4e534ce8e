package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Toaster: a burnt orange tone. Matrix rows give the output red, green, blue and alpha from the
 * input's; with alpha 1 the last column adds a constant.
 */
public class ToasterFilter extends GPUImageColorMatrixFilter {

    public ToasterFilter(Context context) {
        // Example: mid-grey 0.5 becomes red 0.75, green 0.48 and blue 0.3, which is the orange
        // tone.
        super(1.0F, new float[]{
                1.2F, 0.1F, 0.0F, 0.1F,
                0.0F, 0.9F, 0.0F, 0.03F,
                0.0F, 0.0F, 0.6F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
