/*
 * Clamps a value into -max to max, so clamp(12, 10) returns 10.
 */
package app.gesture;

public class MathUtils {
    public static float clamp(float value, float max) {
        return Math.min(max, Math.max(-max, value));
    }
}
