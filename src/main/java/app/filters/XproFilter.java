package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * X-Pro II: strong contrast, yellow highlights, blue shadows. Matrix rows give the output red,
 * green, blue and alpha from the input's; with alpha 1 the last column adds a constant.
 */
public class XproFilter extends GPUImageColorMatrixFilter {

    public XproFilter(Context context) {
        // Black gets blue 0.1 with negative red and green, and white gets red 1.15, green 1.12 and
        // blue 0.95.
        super(1.0F, new float[]{
                1.2F, 0.0F, 0.0F, -0.05F,
                0.0F, 1.15F, 0.0F, -0.03F,
                0.0F, 0.0F, 0.85F, 0.1F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
