package app.filters;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.data.AppUtils;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * Builds the blend filters, which mix the photo with a second image: the first overlay.
 */
public class BlendFilters {

    /**
     * filterClass must be a GPUImageTwoInputFilter with a no-argument constructor.
     */
    public static GPUImageFilter create(Context context, Class<?> filterClass) {
        try {
            // A class that is not a GPUImageTwoInputFilter fails this cast with a
            // ClassCastException, which is not caught below.
            GPUImageTwoInputFilter filter =
                    (GPUImageTwoInputFilter) filterClass.getDeclaredConstructor().newInstance();
            // The overlay is decoded again on every call, so each filter gets its own bitmap.
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(),
                    AppUtils.overlayDrawables[0]));
            return filter;
        } catch (ReflectiveOperationException e) {
            // Reflective failures such as a missing constructor are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
