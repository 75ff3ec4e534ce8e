// Small replacement for the colour picker library (see README).
package com.flask.colorpicker.slider;

import android.content.Context;
import android.view.View;

/**
 * The lightness slider under the wheel; it keeps the colour it is given and draws nothing.
 */
public class LightnessSlider extends View {

    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int color;
}
