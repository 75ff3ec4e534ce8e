// Small replacement for the colour picker library (see README).
package com.flask.colorpicker;

/**
 * Told of each colour the user picks.
 */
public interface OnColorSelectedListener {

    void onColorSelected(int color);
}
