package com.belrevan.villagephotoframe.Utils;

import android.graphics.PointF;

/**
 * A 2-D vector; the span between the two fingers of a gesture.
 */
public class Vector2D extends PointF {

    /**
     * Signed angle in degrees from a to b, between -360 and 360. With screen y pointing down, a
     * positive angle is clockwise, as in View.setRotation.
     */
    public static float getAngle(Vector2D a, Vector2D b) {
        // Example: a = (1, 0) and b = (0, 1) give atan2 values 0° and 90°, so the angle is 90.
        return (float) Math.toDegrees(Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
    }
}
