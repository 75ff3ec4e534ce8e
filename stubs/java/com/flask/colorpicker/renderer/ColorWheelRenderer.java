// Small replacement for the colour picker library (see README).
package com.flask.colorpicker.renderer;

/**
 * A wheel style; ColorPickerView draws the same wheel for every style.
 */
public interface ColorWheelRenderer {
}
