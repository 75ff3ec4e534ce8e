package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Hudson: cool, with a blue tint. Matrix rows give the output red, green, blue and alpha from
 * the input's; with alpha 1 the last column adds a constant.
 */
public class HudsonFilter extends GPUImageColorMatrixFilter {

    public HudsonFilter(Context context) {
        // Example: mid-grey 0.5 becomes red 0.45, green 0.545 and blue 0.65, which is the blue
        // tint.
        super(1.0F, new float[]{
                0.9F, 0.0F, 0.0F, 0.0F,
                0.0F, 1.0F, 0.05F, 0.02F,
                0.0F, 0.05F, 1.15F, 0.05F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
