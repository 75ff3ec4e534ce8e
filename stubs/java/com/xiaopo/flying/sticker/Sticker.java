// Small replacement for the sticker view library (see README).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Something drawn over a StickerView: draw paints it from (0, 0) to (width, height), and matrix
 * (a scale and a shift) places that box in the view.
 */
public abstract class Sticker {

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /**
     * The sticker's box in view coordinates.
     */
    public RectF getBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    public boolean contains(float x, float y) {
        return getBounds().contains(x, y);
    }

    public final Matrix matrix = new Matrix();
}
