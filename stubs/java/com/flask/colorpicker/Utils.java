// Small replacement for the colour picker library (see README).
package com.flask.colorpicker;

/**
 * Colour helpers.
 */
public class Utils {

    /**
     * The colour as "#AARRGGBB", or "#RRGGBB" without alpha.
     */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
