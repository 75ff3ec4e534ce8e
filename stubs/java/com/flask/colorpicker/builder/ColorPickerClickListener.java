// Small replacement for the colour picker library (see README).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Told of the picked colour when the dialog's positive button is pressed; does nothing unless
 * overridden.
 */
public interface ColorPickerClickListener {

    default void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
    }
}
