// Small replacement for the colour picker library (see README).
package com.flask.colorpicker.renderer;

import com.flask.colorpicker.ColorPickerView;

/**
 * Gives the renderer for a wheel type.
 */
public class ColorWheelRendererBuilder {

    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        // The type is ignored, unlike the library.
        return new ColorWheelRenderer() {
        };
    }
}
