package app.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Nashville: a faded peach tone with lifted shadows. Matrix rows give the output red, green,
 * blue and alpha from the input's; with alpha 1 the last column adds a constant.
 */
public class NashvilleFilter extends GPUImageColorMatrixFilter {

    public NashvilleFilter(Context context) {
        // Through the last column, black becomes 0.1, 0.08 and 0.15, which lifts the shadows.
        // Mid-grey 0.5 becomes 0.65, 0.555 and 0.55.
        super(1.0F, new float[]{
                1.05F, 0.05F, 0.0F, 0.1F,
                0.0F, 0.9F, 0.05F, 0.08F,
                0.0F, 0.0F, 0.8F, 0.15F,
                0.0F, 0.0F, 0.0F, 1.0F});
    }
}
