/*
 * Clips each draw to a rectangle the size of the view with 10dp corners, then lets ImageView paint
 * inside that clip.
 */
package com.belrevan.villagephotoframe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn clipped to a rectangle with 10dp round corners.
 */
public class RoundImageView extends ImageView {

    public Path clipPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts 10dp to pixels; at a density of 2.0 the radius is 20px. It is recomputed on
        // every draw.
        float radius = 10 * getResources().getDisplayMetrics().density;
        // The reset clears the previous draw's rectangle, so the clip always matches the current
        // width and height.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
